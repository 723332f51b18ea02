/*
 * Shows competition points, with one IntegralFragment per group tab in a ViewPager linked to a
 * SlidingTabLayout. getTittleData loads the group names, events and two dance-type labels,
 * rebuilds mFragments and then calls initData to attach or refresh the pager adapter. Tapping a
 * dance-type label stores the choice in the static selecterTag and makes every fragment's adapter
 * redraw. The right title button toggles a popup list filled from the last loaded data. The static
 * year and selecterTag fields are public, so they are shared by all instances and visible to other
 * classes.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.IntegralPopAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.IntegralBean2;
import com.velsavel.cdsf.ui.fragment.IntegralFragment;
import com.velsavel.cdsf.utils.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 竞赛积分
 */
public class IntegralActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Refers to this instance and is used to read colour resources in the click handler.
     */
    private IntegralActivity2 activity2;
    @Bind(R.id.video_tablayout)
    SlidingTabLayout videoTablayout;
    @Bind(R.id.video_pager)
    ViewPager videoPager;
    @Bind(R.id.tv_biaozhun)
    TextView tvBiaozhun;
    @Bind(R.id.tv_lading)
    TextView tvLading;
    /**
     * Cleared and refilled on each successful load. The pager adapter reads this list directly.
     */
    private ArrayList<IntegralFragment> mFragments = new ArrayList<>();
    /**
     * Holds the tab titles, and index i here names the fragment at index i in mFragments.
     */
    private List<String> videoHeadLiat;
    private List<List<String>> events;
    @Bind(R.id.base_right)
    RelativeLayout base_right;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;

    /**
     * Shown as the right title text at creation. setTextYear changes only the label, not this
     * field.
     */
    public static String year = "2017";
    @Bind(R.id.base_title)
    TextView base_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The group tabs are not restored: their fragments only hold what getInstance gave them,
        // and the tabs are loaded again below.
        super.onCreate(null);
        activity2 = this;
        baseCreateView(R.layout.integral_activity2, "积分查询", year, R.mipmap.dancer_type, true);
        ButterKnife.bind(this);
        videoTablayout.setTabWidth(60);
        tvBiaozhun.setOnClickListener(this);
        tvLading.setOnClickListener(this);
        base_right.setOnClickListener(this);
        getTittleData();
    }

    public void getTittleData() {
        CDSFApplication.httpService.getIntegralTittleData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(IntegralActivity2.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                showTitleData((IntegralBean2) o);
            }

            public void showTitleData(IntegralBean2 data) {
                // Only a response with error code "0" is applied. Any other code leaves the screen
                // unchanged and shows no message.
                if (data.getErrorcode().equals("0")) {
                    IntegralActivity2.this.data = data;
                    videoHeadLiat = data.getIntegralPage().getGroupName();
                    events = data.getIntegralPage().getEvents();
                    mFragments.clear();
                    // The danceType list needs at least two entries: entry 0 labels tvBiaozhun and
                    // entry 1 labels tvLading.
                    tvBiaozhun.setText(data.getIntegralPage().getDanceType().get(0));
                    tvLading.setText(data.getIntegralPage().getDanceType().get(1));
                    for (int i = 0; i < data.getIntegralPage().getGroupName().size(); i++) {
                        // Every fragment receives the same events list, together with its own
                        // group name and index.
                        mFragments.add(IntegralFragment.getInstance(
                                data.getIntegralPage().getGroupName().get(i), "41", events, i));
                    }
                    // With a limit of one less than the page count, for example 3 for 4 groups,
                    // every page stays attached. That lets refreshFragment reach each fragment.
                    videoPager.setOffscreenPageLimit(data.getIntegralPage().getGroupName().size() - 1);
                    initData();
                }
            }
        });
    }

    /**
     * Holds the last successful response and is the source for the popup list. It is null until
     * the first load succeeds.
     */
    private IntegralBean2 data;

    /**
     * The adapter is created on the first non-empty load and only notified on later loads.
     * setViewPager is called each time so the tabs follow the new pages.
     */
    private void initData() {
        if (mFragments.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                videoPager.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            videoTablayout.setViewPager(videoPager);
        }
    }

    /**
     * Reads mFragments and videoHeadLiat from the outer activity, so the two lists must keep the
     * same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size() > 0 ? mFragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return videoHeadLiat.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Null until the ViewPager reports its first primary page. getNums relies on this value.
         */
        IntegralFragment currentFragment;

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The ViewPager calls this for the page currently in view, which records which
            // fragment is showing.
            currentFragment = (IntegralFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    private MyPagerAdapter mAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_right:
                // The popup is built on the first tap and later taps toggle it. Its list is filled
                // from data when the popup is shown while the list is still empty.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View popuView = View.inflate(this, R.layout.dance_style_popu, null);
                    ListView popuList = (ListView) popuView.findViewById(R.id.popu_list);
                    popAdapter = new IntegralPopAdapter2(this);
                    popuList.setAdapter(popAdapter);
                    // If no load has succeeded yet, data is null here. The empty-list check on
                    // later taps retries the fill.
                    popAdapter.setList(data);
                    popupWindow.setContentView(popuView);
                    popupWindow.showAsDropDown(base_tv_right);
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    } else {
                        if (popAdapter.getCount() == 0) {
                            popAdapter.setList(data);
                        }
                        popupWindow.showAsDropDown(base_tv_right);
                    }
                }
                break;
            case R.id.tv_biaozhun:
                // selecterTag 1 marks the first dance type and 2 marks the second, with the chosen
                // label drawn in red. Because the field is static, its value outlives this
                // activity instance.
                selecterTag = 1;
                tvBiaozhun.setTextColor(activity2.getResources().getColor(R.color.common_red));
                tvLading.setTextColor(activity2.getResources().getColor(R.color.black));
                refreshFragment();
                break;
            case R.id.tv_lading:
                selecterTag = 2;
                tvBiaozhun.setTextColor(activity2.getResources().getColor(R.color.black));
                tvLading.setTextColor(activity2.getResources().getColor(R.color.common_red));
                refreshFragment();
                break;
        }
    }

    /**
     * Makes each fragment's own adapter redraw, so every fragment re-reads the current
     * selecterTag.
     */
    public void refreshFragment() {
        for (int i = 0; i < mFragments.size(); i++) {
            mFragments.get(i).getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Null until base_right is tapped for the first time.
     */
    PopupWindow popupWindow;
    private IntegralPopAdapter2 popAdapter;
    /**
     * Defaults to 1, which selects the first dance type.
     */
    public static int selecterTag = 1;

    /**
     * Every result is ignored, and because super is not called, the results are not passed on to
     * the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Requires the popup to exist, which means base_right must have been tapped at least once.
     */
    public void dismissPopWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Changes only the right title text and leaves the static year field as it is.
     */
    public void setTextYear(String year) {
        base_tv_right.setText(year);
    }

    /**
     * Needs a loaded adapter whose pager has already shown a page. Before that, mAdapter or
     * currentFragment is null.
     */
    public int getNums() {
        return mAdapter.currentFragment.getNum();
    }
}
