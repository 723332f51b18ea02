/*
 * Binds the achievements ListView of AchievementsActivity by resource id and clears it again. bind
 * finds the required view in the source and casts it, using the field description for errors, and
 * unbind sets the field back to null.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class AchievementsActivity$$ViewBinder<T extends AchievementsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.achievements_des_list_lv, "field 'achievementsDesListLv'");
    target.achievementsDesListLv = (ListView) finder.castView(view, R.id.achievements_des_list_lv, "field 'achievementsDesListLv'");
  }

  @Override public void unbind(T target) {
    target.achievementsDesListLv = null;
  }
}
