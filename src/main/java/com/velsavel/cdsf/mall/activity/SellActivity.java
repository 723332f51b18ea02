/*
 * Shows the seller's orders as four swipeable fragment pages, kept in step with a row of
 * radio-button tabs. init builds the fragments once in a fixed order and hands them to a
 * FragmentPagerAdapter over that list. Swiping to a page checks the tab at the same index in the
 * RadioGroup, and checking a tab moves the pager to that tab's page, so the two listeners drive
 * each other in both directions.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellAll;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellDone;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellReturnGoods;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderSellWaitDeliver;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;

import java.util.ArrayList;

/**
 * 我卖的
 */
public class SellActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rb_all)
    RadioButton rbAll;
    @Bind(R.id.rb_wait_pay)
    RadioButton rbWaitPay;
    @Bind(R.id.rb_wait_delivery)
    RadioButton rbWaitDelivery;
    @Bind(R.id.rb_done)
    RadioButton rbDone;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.vp)
    ViewPager vp;
    /**
     * The order of this list sets the page index that both tab listeners rely on: 0 all, 1
     * wait-deliver, 2 return-goods, 3 done.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentOrderSellAll fragmentOrderSellAll;
    private FragmentOrderSellWaitDeliver fragmentOrderSellWaitDeliver;
    private FragmentOrderSellReturnGoods fragmentOrderSellReturnGoods;
    private FragmentOrderSellDone fragmentOrderSellDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_sell, "我卖的", null, 0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        fragmentOrderSellAll = new FragmentOrderSellAll();
        fragmentOrderSellWaitDeliver = new FragmentOrderSellWaitDeliver();
        fragmentOrderSellReturnGoods = new FragmentOrderSellReturnGoods();
        fragmentOrderSellDone = new FragmentOrderSellDone();
        fragments.add(fragmentOrderSellAll);
        fragments.add(fragmentOrderSellWaitDeliver);
        fragments.add(fragmentOrderSellReturnGoods);
        fragments.add(fragmentOrderSellDone);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        vp.setOnPageChangeListener(this);
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug("SellActivity OnResume");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Assumes the RadioGroup's children are exactly the four RadioButtons in page order; a
        // child of another type at that index would throw ClassCastException. Checking the button
        // fires onCheckedChanged, which asks the pager for the page it already shows.
        RadioButton rb = (RadioButton) rg.getChildAt(position);
        rb.setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Tabs map to pages by id: rb_wait_pay selects page 1 (the wait-deliver fragment) and
        // rb_wait_delivery selects page 2 (the return-goods fragment), matching the order in which
        // init adds the fragments.
        switch (checkedId) {
            case R.id.rb_all:
                vp.setCurrentItem(0);
                break;
            case R.id.rb_wait_pay:
                vp.setCurrentItem(1);
                break;
            case R.id.rb_wait_delivery:
                vp.setCurrentItem(2);
                break;
            case R.id.rb_done:
                vp.setCurrentItem(3);
                break;
        }
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instances built in init rather than creating new ones, so fragments has
            // to be filled before the adapter is set.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
