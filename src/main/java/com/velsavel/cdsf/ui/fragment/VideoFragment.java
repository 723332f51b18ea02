/*
 * Hosts the video section: a search box, plus a tab strip over a ViewPager with one FragmentVideo
 * page per tab. On each onResume with a reachable network, it fetches the base data, rebuilds the
 * page list from the head entries and attaches a new pager adapter. The same head list supplies
 * the tab titles, so mFragments and videoHeadLiat always hold the same number of items after a
 * load. The host must be a HomeActivity. It is told the index of a tab whose name matches the
 * literal, and it can jump between pages through skips.
 */
package com.velsavel.cdsf.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.bean.VideoBaseBean;
import com.velsavel.cdsf.play.FragmentVideo;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.VideoListMoreActivity;
import com.velsavel.cdsf.utils.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoFragment extends Fragment implements View.OnClickListener{

    /**
     * Pages for the pager, rebuilt on each successful load. The list belongs to the fragment, not
     * the view, so it survives when the view is recreated.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private List<VideoBaseBean.HeadBean> videoHeadLiat;
    private HomeActivity activity;
    @Bind(R.id.video_tablayout)
    SlidingTabLayout videoTablayout;
    @Bind(R.id.video_pager)
    ViewPager videoPager;
    @Bind(R.id.search_button)
    Button searchButton;
    @Bind(R.id.search_et)
    EditText searchEt;

    public VideoFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a HomeActivity.
        activity = (HomeActivity) getActivity();
    }

    public void skips(int positon) {
        // videoPager is null before the view is bound and after unbind, so calls made at those
        // times are ignored.
        if (videoPager != null) {
            videoPager.setCurrentItem(positon, false);//参数1  跳转到当前viewpager对应的位置      参数2   是否需要过渡界面效果
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout parameters are not resolved against
        // container.
        View inflate = inflater.inflate(R.layout.fragment_video, null);
        ButterKnife.bind(this, inflate);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is visible only while the field holds at least one character, spaces
                // included; onClick trims the text and checks it again.
                if(searchEt.length()>0){
                    searchButton.setVisibility(View.VISIBLE);
                }else {
                    searchButton.setVisibility(View.GONE);
                }
            }
        });
        searchButton.setOnClickListener(this);
        return inflate;
    }


    private void netWork() {
        // The call runs on the io scheduler and delivers on the main thread. initData checks
        // videoPager for null, which covers a response that arrives after the view is unbound.
        CDSFApplication.httpService.getBaseData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VideoBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(VideoBaseBean videoBaseBean) {
                        loadTabs(videoBaseBean);
                    }

                    private void loadTabs(VideoBaseBean videoBaseBean) {
                        // A missing or empty head list leaves the current pages and adapter
                        // untouched.
                        if (videoBaseBean != null && videoBaseBean.getHead() != null && videoBaseBean.getHead().size() > 0) {
                            videoHeadLiat = videoBaseBean.getHead();
                            mFragments.clear();
                            for (int i = 0; i < videoBaseBean.getHead().size(); i++) {
                                VideoBaseBean.HeadBean headBean = videoBaseBean.getHead().get(i);
                                FragmentVideo fragmentcontent = FragmentVideo.getInstance(headBean.getTabName(), headBean.getUrl());
                                mFragments.add(fragmentcontent);
                                // For each tab whose name equals the literal, its index i is
                                // passed to HomeActivity.
                                if(headBean.getTabName().equals("直播")){
                                    //找到直播页面在目前集合中的位置
                                    activity.setRecommendLivePage(i);
                                }
                            }
                            initData();
                        }
                    }
                });
    }

    private void initData() {
        if (mFragments.size() > 0 && videoPager != null) {
            // A new adapter is made on every load. It uses the child fragment manager because the
            // pages are nested inside this fragment.
            mAdapter = new MyPagerAdapter(getChildFragmentManager());
            videoPager.setAdapter(mAdapter);
            videoTablayout.setViewPager(videoPager);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the tabs each time the fragment comes back to the
        // foreground.
        if (HomeActivity.isNetworkReachable(this.activity)) {
            netWork();
        } else {
            Toast.makeText(this.activity, "暂无网络!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_button:
                String content = searchEt.getText().toString().trim();
                // Text made only of spaces trims to empty and gets the toast. Otherwise
                // VideoListMoreActivity opens with the trimmed text as the content extra, plus a
                // vlaFrom extra.
                if(content==null||TextUtils.isEmpty(content)){
                    Toast.makeText(getContext(), "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    IntentHelper.startActivityWithTwoStringExtras(getContext(), VideoListMoreActivity.class, "vlaFrom","55","content",content);
                }
                break;
        }
    }


    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            // The page count equals the size of the fragment list, which is zero until a load
            // succeeds.
            return mFragments.size() > 0 ? mFragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from videoHeadLiat by the same index as getItem. This works because
            // loadTabs fills both lists from the same head list.
            return videoHeadLiat.get(position).getTabName();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the page that was already built. FragmentStatePagerAdapter may save and
            // destroy pages that scroll out of reach, then ask for them again here.
            return mFragments.get(position);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
