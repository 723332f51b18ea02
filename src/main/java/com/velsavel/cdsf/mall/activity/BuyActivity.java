/*
 * Shows the user's purchase orders as four fragment pages in a pager, kept in step with a radio
 * group. Checking a radio button moves the pager to that button's index, and selecting a page
 * checks the radio child at the same position. Because of this, the rg children must be in the
 * same order as the fragments list. The pager adapter serves the fragment instances that init
 * builds once.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyAll;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyDone;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyWaitDelivery;
import com.velsavel.cdsf.mall.activity.fragment.FragmentOrderBuyWaitPay;
import com.velsavel.cdsf.mall.activity.view.NoPreloadViewPager;

import java.util.ArrayList;

//我买的
public class BuyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,NoPreloadViewPager.OnPageChangeListener {

    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.vp)
    NoPreloadViewPager vp;

    /**
     * The order of insertion in init fixes the page indices 0 to 3 used by onCheckedChanged and
     * onPageSelected.
     */
    private ArrayList<Fragment> fragments;
    private FragmentOrderBuyAll fragmentBuyAll;
    private FragmentOrderBuyWaitPay fragmentBuyWaitPay;
    private FragmentOrderBuyWaitDelivery fragmentBuyWaitDelivery;
    private FragmentOrderBuyDone fragmentBuyDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_buy,"我买的",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        fragments=new ArrayList<>();
        fragmentBuyAll = new FragmentOrderBuyAll();
        fragmentBuyWaitPay = new FragmentOrderBuyWaitPay();
        fragmentBuyWaitDelivery = new FragmentOrderBuyWaitDelivery();
        fragmentBuyDone = new FragmentOrderBuyDone();
        fragments.add(fragmentBuyAll);
        fragments.add(fragmentBuyWaitPay);
        fragments.add(fragmentBuyWaitDelivery);
        fragments.add(fragmentBuyDone);
        MyPagerAdapter myPagerAdapter=new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(myPagerAdapter);
        // Each listener drives the other, so both a tap on a radio button and a swipe end with the
        // button and the page matching.
        vp.setOnPageChangeListener(this);
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id not listed here leaves the page unchanged.
        switch (checkedId){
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


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Assumes the radio group's child at this position is a RadioButton; any other view there
     * throws ClassCastException.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton)(rg.getChildAt(position))).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //ViewPager的Adapter
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Returns the same instances every time; FragmentPagerAdapter calls getItem only when
            // it holds no fragment for that position yet.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Four pages, since init adds exactly four fragments.
            return fragments.size();
        }
    }


}
