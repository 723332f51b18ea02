/*
 * Runs the main screen: a ViewPager of five fragments driven by a bottom row of radio buttons,
 * with the page-4 fragment chosen from the stored style value. onCreate either forwards a push key
 * to PushMessageActivity and finishes, or inflates the layout, binds views, reads the login
 * preferences and runs initView, initDatas and initEvent in that order. Tab clicks and page
 * changes both end in setRadioBackage, which restyles the buttons and moves the pager. The adapter
 * swaps a replaced page-4 fragment in through fragmentsUpdateFlag, and back needs a second press
 * within two seconds to exit.
 */
package com.velsavel.cdsf.ui;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.BaoxianFragment;
import com.velsavel.cdsf.ui.fragment.CenterFragment;
import com.velsavel.cdsf.ui.fragment.ContestFragment;
import com.velsavel.cdsf.ui.fragment.MallFragment;
import com.velsavel.cdsf.ui.fragment.TeamCenterFragment;
import com.velsavel.cdsf.ui.fragment.VideoFragment;
import com.velsavel.cdsf.utils.ActivitySplitAnimationUtil;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener itself so all five tab buttons share onClick, which forwards to
 * clickTab.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;
    @Bind(R.id.rb_one)
    RadioButton rbOne;
    @Bind(R.id.rb_tow)
    RadioButton rbTow;
    @Bind(R.id.rb_four)
    RadioButton rbFour;
    @Bind(R.id.rb_three)
    RadioButton rbThree;
    @Bind(R.id.main_radio)
    RadioGroup mainRadio;
    @Bind(android.R.id.tabhost)
    LinearLayout tabhost;
    @Bind(R.id.rb_five)
    RadioButton rbFive;
    /**
     * Read from the guide extra; only the value 61 changes behaviour, by running the split
     * animation around setContentView in onCreate.
     */
    private int guide;
    /**
     * Title and description of a pushed message; a non-empty title together with push 0 or 1 opens
     * the PopHint dialog.
     */
    private String tittle;
    /**
     * When non-empty, onCreate and onNewIntent hand this key to PushMessageActivity and finish
     * this activity instead of showing the tabs.
     */
    private String mykey;
    private String des;
    private int push;
    /**
     * Tab buttons in page order (rbOne, rbTow, rbFour, rbFive, rbThree for pages 0 to 4), filled
     * by initView.
     */
    private List<RadioButton> mTabIndicators = new ArrayList<RadioButton>();
    private ContestFragment contestFragment;
    private VideoFragment videoFragment;
    private MallFragment mallFragment;
    /**
     * Page 4 uses CenterFragment for style 1, style 3 or no style, and TeamCenterFragment for
     * style 2; each is created when first needed and then kept for later swaps.
     */
    private CenterFragment centerFragment;
    private TeamCenterFragment temCentFragment;
    private BaoxianFragment baoxianFragment;
    private MyFragmentAdatpter mAdapter;
    /**
     * Fragments served by the adapter, indexed by page; built in initDatas, after which only entry
     * 4 is replaced.
     */
    private Fragment[] mTabs;
    /**
     * Start page taken from the flag extra; initView overwrites this initial value before
     * initEvent switches on it.
     */
    private int from = 21544;
    /**
     * Icon pairs for tabs 1 to 4: the drawable without the 2 suffix is shown while any of pages 1
     * to 4 is selected, and the one ending in 2 is shown while page 0 is selected.
     */
    private Drawable drawableTwo;
    private Drawable drawableTwo2;
    private Drawable drawableFour;
    private Drawable drawableFour2;
    private Drawable drawableFive;
    private Drawable drawableFive2;
    private Drawable drawableThree;
    private Drawable drawableThree2;
    /**
     * Preferences file sp_configure; user_id, which is null when nobody is logged in, and style
     * are read on create and on every resume.
     */
    private SharedPreferences loginSp;
    private String userId;
    private String styleType;
    /**
     * One flag per page; it is set when mTabs changes at that index and cleared by instantiateItem
     * once the new fragment is swapped in.
     */
    boolean[] fragmentsUpdateFlag = {false, false, false, false, false};

    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;

    public String getStyleType() {
        return styleType;
    }

    public void setStyleType(String styleType) {
        this.styleType = styleType;
    }

    /**
     * Reflects the user_id preference as of the last onCreate or onResume, unless a caller has set
     * it since.
     */
    public String getLoginUserId() {
        return userId;
    }

    public void setLoginUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Assigned in onCreate and used inside this class as the context for dialogs, intents and
     * resource lookups.
     */
    private static HomeActivity homeContext;

    /**
     * Returns the activity stored by the last onCreate, or null if none is alive.
     */
    public static HomeActivity getInstence() {
        if (homeContext == null) {
            return null;
        } else {
            return homeContext;
        }
    }

    /**
     * Value handed to VideoFragment.skips by skip(); this class only stores it.
     */
    private int recommendLivePage;

    public int getRecommendLivePage() {
        return recommendLivePage;
    }

    public void setRecommendLivePage(int recommendLivePage) {
        this.recommendLivePage = recommendLivePage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the push-key check, so even an instance that finishes at once is what
        // getInstence returns until its onDestroy runs.
        homeContext = HomeActivity.this;
        // Kept in the field so initView can later read the flag extra from the same intent.
        intent = getIntent();
        guide = intent.getIntExtra("guide", 0);
        tittle = intent.getStringExtra("tittle");
        mykey = intent.getStringExtra("mykey");
        push = intent.getIntExtra("push", 0);
        des = intent.getStringExtra("des");
        // Only a null or empty push key shows the tabs; the null case is already covered by
        // TextUtils.isEmpty.
        if (mykey == null || TextUtils.isEmpty(mykey)) {
            if (guide == 61) {
                ActivitySplitAnimationUtil.prepareAnimation(HomeActivity.this);
                setContentView(R.layout.activity_home);
                ActivitySplitAnimationUtil.animate(HomeActivity.this, 1000);
            } else {
                setContentView(R.layout.activity_home);
            }
            // Binding must follow setContentView, because the binder looks the views up in the
            // inflated layout, and must precede every use of the bound fields below.
            ButterKnife.bind(this);
            loginSp = getSharedPreferences("sp_configure", MODE_PRIVATE);
            userId = loginSp.getString("user_id", null);
            // Read before initDatas, because styleType decides which fragment fills page 4.
            styleType = loginSp.getString("style", null);
            drawableTwo = getResources().getDrawable(R.drawable.icon_video2);
            drawableTwo2 = getResources().getDrawable(R.drawable.icon_video);
            drawableFour = getResources().getDrawable(R.drawable.icon_tow2);
            drawableFour2 = getResources().getDrawable(R.drawable.icon_tow);
            drawableFive = getResources().getDrawable(R.drawable.icon_five2);
            drawableFive2 = getResources().getDrawable(R.drawable.icon_five);
            drawableThree = getResources().getDrawable(R.drawable.icon_three2);
            drawableThree2 = getResources().getDrawable(R.drawable.icon_three);
            // A limit of 5 keeps up to five pages alive on each side of the current one, so with
            // five pages no fragment is torn down when the user switches tabs.
            idViewpager.setOffscreenPageLimit(5);
            ActivityCollector.getInstance().addActivity(HomeActivity.this);
            CommonUtils.autoLogin(homeContext);
            // initView reads the start page into from, initDatas installs the adapter, and
            // initEvent registers the page listener before moving to the start page, so that move
            // reaches onPageSelected styling.
            initView();
            initDatas();
            initEvent();
        } else {
            // The layout is never inflated on this path, so this instance has no bound views,
            // preferences or adapter.
            Intent intent1 = new Intent(homeContext, PushMessageActivity.class);
            intent1.putExtra("mykey", mykey);
            startActivity(intent1);
            //关闭本Activity
            homeContext.finish();
        }
    }

    /**
     * Jumps to page 1 without animation; if that changes the page, onPageSelected restyles the
     * tabs. The stored recommendLivePage is then forwarded to the video fragment.
     */
    @Override
    public void skip() {
        idViewpager.setCurrentItem(1, false);
        videoFragment.skips(getRecommendLivePage());
    }

    /**
     * Animated jump to page 3, the BaoxianFragment; onPageSelected then styles the bar and checks
     * rbFive.
     */
    public void skipBaoxian() {
        idViewpager.setCurrentItem(3);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            tittle = intent.getStringExtra("tittle");
            mykey = intent.getStringExtra("mykey");
            des = intent.getStringExtra("des");
            push = intent.getIntExtra("push", 0);
            if (mykey != null && !TextUtils.isEmpty(mykey)) {
                Intent intent1 = new Intent(homeContext, PushMessageActivity.class);
                intent1.putExtra("mykey", mykey);
                startActivity(intent1);
                //关闭本Activity
                homeContext.finish();
            } else {
                if (!TextUtils.isEmpty(tittle)) {
                    if (push == 0 || push == 1) {
                        PopHint();
                    }
                }
            }
        }
    }

    /**
     * Shows a fade-in dialog with the pushed title and description in black. Only the first button
     * is visible, and it dismisses the dialog; the second is set to GONE.
     */
    private void PopHint() {
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(homeContext);
        dialogBuilder
                .withTitle(tittle)
                .withTitleColor(0xff000000)
                .withMessage(des)
                .withMessageColor(0xff000000)
                .withEffect(effect)
                .withButton1Text("取消")
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .setButton2Visibilty(View.GONE)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .show();
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //也是将dialog dismiss
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so that a login or logout done in another activity counts in the
        // page-4 checks here.
        userId = loginSp.getString("user_id", null);
        styleType = loginSp.getString("style", null);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this instance, so destroying an older HomeActivity
        // after a newer one was created leaves the newer reference in place.
        if (homeContext == this) {
            homeContext = null;
        }
    }

    /**
     * Wires page changes to tab styling and login checks, then moves the pager to the start page
     * held in from.
     */
    private void initEvent() {
        idViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // While page 4 is the leftmost visible page during a scroll and nobody is logged
                // in, the user is sent to LoginActivity, the home flag is stored in the
                // preferences, and this activity finishes.
                if (i == 4) {
                    if (userId == null) {
                        IntentHelper.startActivity(homeContext, LoginActivity.class);
                        loginSp.edit().putBoolean("home", true).commit();
                        finish();
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Each case restyles the bar and checks the matching button; the setCurrentItem
                // inside setRadioBackage targets the page that is already current.
                switch (i) {
                    case 0:
                        // Page 0 uses the home_bottom background with white text and the icons
                        // ending in 2; pages 1 to 4 use a white background and mark only the
                        // selected tab with home_bottom_color2.
                        setRadioBackage(R.color.home_bottom, drawableTwo2, R.color.white, drawableFour2, R.color.white,
                                drawableFive2, R.color.white, drawableThree2, R.color.white, 0);
                        rbOne.setChecked(true);
                        break;
                    case 1:
                        setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color2, drawableFour, R.color.home_bottom_color,
                                drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color, 1);
                        rbTow.setChecked(true);
                        break;
                    case 2:
                        setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color2,
                                drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color, 2);
                        rbFour.setChecked(true);
                        break;
                    case 3:
                        setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color,
                                drawableFive, R.color.home_bottom_color2, drawableThree, R.color.home_bottom_color, 3);
                        rbFive.setChecked(true);
                        break;
                    case 4:
                        // Page 4 holds CenterFragment for styles "1" and "3" and TeamCenterFragment
                        // for style "2". A swap sets its update flag and notifies the adapter so the
                        // cached fragment gets replaced.
                        if (!TextUtils.isEmpty(styleType)) {
                            if (styleType.equals("1") || styleType.equals("3")) {
                                if (centerFragment == null) {
                                    centerFragment = new CenterFragment();
                                }
                                if (mTabs[4] != centerFragment) {
                                    mTabs[4] = centerFragment;
                                    fragmentsUpdateFlag[4] = true;
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else if (styleType.equals("2")) {
                                if (temCentFragment == null) {
                                    temCentFragment = new TeamCenterFragment();
                                }
                                if (mTabs[4] != temCentFragment) {
                                    mTabs[4] = temCentFragment;
                                    fragmentsUpdateFlag[4] = true;
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color,
                                drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color2, 4);
                        rbThree.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Values 0 and anything outside 1 to 5 leave the pager at page 0 and only check rbOne.
        switch (from) {
            case 0:
                rbOne.setChecked(true);
                break;
            case 1:
                idViewpager.setCurrentItem(1, false);
                break;
            case 2:
                idViewpager.setCurrentItem(2, false);
                break;
            case 3:
                idViewpager.setCurrentItem(3, false);
                break;
            case 4:
                idViewpager.setCurrentItem(4, false);
            case 5:
                idViewpager.setCurrentItem(5, false);
                break;
            default:
                rbOne.setChecked(true);
        }
    }

    /**
     * Shows the push dialog if the launch intent carried a title, reads the start page and makes
     * this activity the click listener of all five tabs.
     */
    private void initView() {
        if (!TextUtils.isEmpty(tittle)) {
            if (push == 0 || push == 1) {
                PopHint();
            }
        }
        // When flag is absent, this default falls outside 0 to 5, so initEvent takes the default
        // branch.
        from = intent.getIntExtra("flag", 231212);
        mTabIndicators.add(rbOne);
        mTabIndicators.add(rbTow);
        mTabIndicators.add(rbFour);
        mTabIndicators.add(rbFive);
        mTabIndicators.add(rbThree);
        rbOne.setOnClickListener(HomeActivity.this);
        rbTow.setOnClickListener(HomeActivity.this);
        rbFour.setOnClickListener(HomeActivity.this);
        rbFive.setOnClickListener(HomeActivity.this);
        rbThree.setOnClickListener(HomeActivity.this);
    }

    /**
     * Builds the page fragments, choosing page 4 from styleType, then attaches the adapter, which
     * reads mTabs as soon as the pager populates.
     */
    private void initDatas() {
        contestFragment = new ContestFragment();
        videoFragment = new VideoFragment();
        mallFragment = new MallFragment();
        baoxianFragment = new BaoxianFragment();
        if (!TextUtils.isEmpty(styleType)) {
            if (styleType.equals("1")) {
                centerFragment = new CenterFragment();
                mTabs = new Fragment[]{contestFragment, videoFragment, mallFragment, baoxianFragment, centerFragment};
            } else if (styleType.equals("2")) {
                temCentFragment = new TeamCenterFragment();
                mTabs = new Fragment[]{contestFragment, videoFragment, mallFragment, baoxianFragment, temCentFragment};
            } else if (styleType.equals("3")) {
                centerFragment = new CenterFragment();
                mTabs = new Fragment[]{contestFragment, videoFragment, mallFragment, baoxianFragment, centerFragment};
            }
        } else {
            centerFragment = new CenterFragment();
            mTabs = new Fragment[]{contestFragment, videoFragment, mallFragment, baoxianFragment, centerFragment};
        }
        mAdapter = new MyFragmentAdatpter(getSupportFragmentManager());
        idViewpager.setAdapter(mAdapter);
    }

    /**
     * Serves mTabs to the pager and replaces a cached fragment when its fragmentsUpdateFlag entry
     * is set.
     */
    class MyFragmentAdatpter extends FragmentPagerAdapter {

        /**
         * Kept because instantiateItem opens its own transaction on the same manager the base
         * class uses.
         */
        private FragmentManager fm;

        public MyFragmentAdatpter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // The modulo keeps the index in range; with five pages, position 4 gives mTabs[4].
            return mTabs[position % mTabs.length];
        }

        @Override
        public int getCount() {
            return mTabs.length;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate the
            // current items, which is what routes a page-4 swap through instantiateItem.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment already held in the manager under this page's
            // tag if one exists, so without the flag check a replaced page-4 fragment would keep
            // showing.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            String tag = fragment.getTag();
            if (fragmentsUpdateFlag[position % fragmentsUpdateFlag.length]) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                fragment = mTabs[position % mTabs.length];
                // The new fragment is added under the old tag so that later lookups by the base
                // class find it. Example: styleType changes from 1 to 2, onPageSelected(4) sets
                // flag 4, and this branch replaces CenterFragment with TeamCenterFragment, then
                // clears the flag.
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                ft.commit();
                fragmentsUpdateFlag[position % fragmentsUpdateFlag.length] = false;
            }
            return fragment;
        }
    }

    @Override
    public void onClick(View view) {
        clickTab(view);
    }

    /**
     * Maps a clicked tab id to its styling and page. When setRadioBackage changes the page,
     * onPageSelected repeats the same styling and checks the button. JELLY_BEAN_MR1 matches the
     * relative compound-drawable call in setRadioBackage.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void clickTab(View view) {
        switch (view.getId()) {
            case R.id.rb_one:
                setRadioBackage(R.color.home_bottom, drawableTwo2, R.color.white, drawableFour2, R.color.white,
                        drawableFive2, R.color.white, drawableThree2, R.color.white, 0);
                break;
            case R.id.rb_tow:
                setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color2, drawableFour, R.color.home_bottom_color,
                        drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color, 1);
                break;
            case R.id.rb_four:
                setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color2,
                        drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color, 2);

                break;
            case R.id.rb_five:
                setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color,
                        drawableFive, R.color.home_bottom_color2, drawableThree, R.color.home_bottom_color, 3);
                break;
            case R.id.rb_three:
                // The page-4 tab needs a login: with no user_id the user goes to LoginActivity and
                // this activity finishes. Otherwise page 4 gets the fragment for the current
                // style, as in onPageSelected, before switching.
                if (userId == null) {
                    IntentHelper.startActivity(HomeActivity.this, LoginActivity.class);
                    loginSp.edit().putBoolean("home", true).commit();
                    finish();
                } else {
                    if (!TextUtils.isEmpty(styleType)) {
                        if (styleType.equals("1") || styleType.equals("3")) {
                            if (centerFragment == null) {
                                centerFragment = new CenterFragment();
                            }
                            if (mTabs[4] != centerFragment) {
                                mTabs[4] = centerFragment;
                                fragmentsUpdateFlag[4] = true;
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (styleType.equals("2")) {
                            if (temCentFragment == null) {
                                temCentFragment = new TeamCenterFragment();
                            }
                            if (mTabs[4] != temCentFragment) {
                                mTabs[4] = temCentFragment;
                                fragmentsUpdateFlag[4] = true;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    setRadioBackage(R.color.white, drawableTwo, R.color.home_bottom_color, drawableFour, R.color.home_bottom_color,
                            drawableFive, R.color.home_bottom_color, drawableThree, R.color.home_bottom_color2, 4);
                }
                break;
        }
    }

    /**
     * 设置状态
     */
    public void setRadioBackage(int resId, Drawable drawable, int color, Drawable drawable1, int color1,
                                Drawable drawable2, int color2, Drawable drawable3, int color3, int page) {
        // After the group background, the arguments pair rbTow, rbFour, rbFive and rbThree each
        // with a top icon and a text color resource; rbOne is never restyled here, and the final
        // page move is unanimated.
        mainRadio.setBackgroundResource(resId);
        rbTow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        rbTow.setTextColor(homeContext.getResources().getColor(color));
        rbFour.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable1, null, null);
        rbFour.setTextColor(homeContext.getResources().getColor(color1));
        rbFive.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable2, null, null);
        rbFive.setTextColor(homeContext.getResources().getColor(color2));
        rbThree.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable3, null, null);
        rbThree.setTextColor(homeContext.getResources().getColor(color3));
        idViewpager.setCurrentItem(page, false);
    }

    /**
     * Uptime of the back press that opened the current exit window; 0 means none yet.
     */
    private long endTime = 0;

    /**
     * Back must be pressed twice within 2000 ms of uptime to reach the default handling. Example:
     * a press at 10000 ms stores endTime and shows a toast; a press at 11500 ms, 1500 ms later,
     * passes to super, while one at 12500 ms restarts the window at 12500.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rbFive.isChecked()) {
                // On the rbFive tab (BaoxianFragment), each back press first steps the web view
                // back; the exit window starts only when it has no history left.
                if (baoxianFragment.getWvInsure().canGoBack()) {
                    baoxianFragment.getWvInsure().goBack();
                } else {
                    if (endTime == 0) {
                        endTime = SystemClock.uptimeMillis();
                        Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                    } else if (SystemClock.uptimeMillis() - endTime < 2000) {
                        flag = super.onKeyDown(keyCode, event);
                    } else {
                        endTime = SystemClock.uptimeMillis();
                        Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (endTime == 0) {
                    endTime = SystemClock.uptimeMillis();
                    Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                } else if (SystemClock.uptimeMillis() - endTime < 2000) {
                    flag = super.onKeyDown(keyCode, event);
                } else {
                    endTime = SystemClock.uptimeMillis();
                    Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Keys other than back keep their default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 推送
     **/
    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION =
            "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Launch intent saved in onCreate; onNewIntent works on its own parameter and leaves this
     * unchanged.
     */
    private Intent intent;

}
