/*
 * Shows a first-run guide, or skips it. onCreate reads the "isFirstUse" flag from the
 * "sp_configure" preferences. If it is true or unset, three full-screen guide pages go into the
 * ViewPager; otherwise the activity starts SplashActivity and finishes. Selecting the third page
 * starts a slide animation on the overlay image and sets a click on the root layout. That click
 * stores the flag as false with a timestamp, then opens HomeActivity with a split animation.
 * onResume and onPause report page start, page end and lifecycle to the push and analytics SDKs.
 */
package com.velsavel.cdsf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.velsavel.cdsf.adapter.GuideAdapter;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.app.db.AppConstants;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.ui.SplashActivity;
import com.velsavel.cdsf.utils.ActivitySplitAnimationUtil;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.RandomSlideAnimations;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private MainActivity ctx;
    @Bind(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @Bind(R.id.guide_iamge)
    ImageView guideIamge;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    /**
     * Each id becomes one page, so the pager has three positions (0 to 2), which are the cases the
     * page listener switches on.
     */
    private int imageIds[] = new int[]{R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three};
    private List<View> imageList;
    private GuideAdapter guideAdapter;
    private Animation anim;
    private SharedPreferences sp;// 保存是否是第一次运行的变量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the three @Bind fields resolve against the inflated
        // layout; the guide setup and page listener read them.
        ButterKnife.bind(this);
        MobclickAgent.setScenarioType(ctx, MobclickAgent.EScenarioType.E_UM_NORMAL);
        sp = getSharedPreferences("sp_configure", MODE_PRIVATE);
        getResources();
        getPackageName();
        boolean isFirstUse = sp.getBoolean("isFirstUse", true);// 默认获取的应该是true
        CommonUtils.autoLogin(ctx);
        // A fresh install has no stored key, so the default true shows the guide; only the click
        // on the last page writes false.
        if (isFirstUse) {
            // The animation is built only on this branch, and only here is the page listener
            // registered, so anim is set whenever page 2 starts it.
            anim = RandomSlideAnimations.createAnimationSet(ctx);
            anim.setAnimationListener(new GuideAnimationListener(guideIamge));
            SetGuideViewPager();
        } else {
            IntentHelper.startActivity(this, SplashActivity.class);
            // Finishing removes this screen from the back stack once the splash screen takes over.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);       //【友盟统计】在每个Activity中的onResume进行埋点
        MobclickAgent.onPageStart("MainActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPageEnd("MainActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Builds one ImageView per id with the image as its background, hands the list to GuideAdapter
     * and attaches the page listener.
     */
    private void SetGuideViewPager() {
        imageList = new ArrayList<>();
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(ctx);
            imageView.setBackgroundResource(imageIds[i]);
            imageList.add(imageView);
        }
        guideAdapter = new GuideAdapter(imageList);
        guideViewpager.setAdapter(guideAdapter);
        guideViewpager.addOnPageChangeListener(onPageChandeListener);
    }

    private ViewPager.OnPageChangeListener onPageChandeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Leaving the last page for page 0 or 1 stops the overlay animation and hides the
            // image, so it does not linger while swiping back.
            switch (position) {
                case 0:
                    guideIamge.clearAnimation();
                    guideIamge.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    guideIamge.clearAnimation();
                    guideIamge.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    // Each time page 2 is selected, a new listener replaces any earlier one on
                    // rlMain.
                    rlMain.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            guideIamge.clearAnimation();
                            // Each edit is committed synchronously; with isFirstUse false, later
                            // launches take the SplashActivity branch in onCreate.
                            sp.edit().putBoolean("isFirstUse", false).commit();
                            sp.edit().putLong(AppConstants.MY_MESSAGE_KEY, System.currentTimeMillis()).commit();
                            Intent intent = new Intent(ctx, HomeActivity.class);
                            intent.putExtra("guide", 0x3d);
                            ActivitySplitAnimationUtil.startWithSplitAnimation(ctx, intent);
                            // Finishing keeps Back from HomeActivity from returning to the guide.
                            ctx.finish();
                        }
                    });
                    guideIamge.startAnimation(anim);
                    break;
            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the image it was built with once the animation ends, so the image does not stay shown
     * in its final animated position.
     */
    class GuideAnimationListener implements Animation.AnimationListener {
        private ImageView guideImage;

        public GuideAnimationListener(ImageView guideImage) {
            this.guideImage = guideImage;
        }

        @Override
        public void onAnimationEnd(Animation arg0) {
            guideImage.clearAnimation();
            guideImage.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation arg0) {

        }

        @Override
        public void onAnimationStart(Animation arg0) {

        }

    }


}
