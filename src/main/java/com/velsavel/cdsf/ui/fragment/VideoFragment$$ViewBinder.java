/*
 * Binds VideoFragment's sliding tab strip, ViewPager, search button and search field to their ids
 * in the fragment's inflated layout, and fails on any missing id. unbind resets all four fields to
 * null. VideoFragment depends on that to tell whether its view is gone: skips and initData test
 * videoPager for null before using it.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_tablayout, "field 'videoTablayout'");
        target.videoTablayout = finder.castView(view, R.id.video_tablayout, "field 'videoTablayout'");
        view = finder.findRequiredView(source, R.id.video_pager, "field 'videoPager'");
        target.videoPager = finder.castView(view, R.id.video_pager, "field 'videoPager'");
        view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
        target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    }

    @Override
    public void unbind(T target) {
        target.videoTablayout = null;
        target.videoPager = null;
        target.searchButton = null;
        target.searchEt = null;
    }
}
