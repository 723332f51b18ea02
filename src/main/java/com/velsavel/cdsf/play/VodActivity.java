/*
 * Plays an on-demand video and shows, below the player, one list that holds both the episode
 * choices and the comments, driven by a single adapter. Every onResume reads login state from
 * shared preferences, reads the intent extras in initData, wires the comment box in initEvent,
 * rebuilds the video view in initView, and then requests page 1 of comments and of episodes. Both
 * lists are CircularArrays shared by reference with the adapter, so network callbacks on the main
 * thread fill them and then notify it. For paid videos a once-a-second timer posts to a
 * main-thread handler, which pauses playback and asks the user to log in or open VIP once the
 * player position passes a limit. The back key and the full_back button both leave landscape
 * first, and finish the activity only from portrait.
 */
package com.velsavel.cdsf.play;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.ui.LetvUIListener;
import com.lecloud.skin.ui.base.BaseChgScreenBtn;
import com.lecloud.skin.ui.orientation.OrientationSensorUtils;
import com.lecloud.skin.ui.utils.ScreenUtils;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.VideoCommentAdapter;
import com.velsavel.cdsf.adapter.VodCommentAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.ChrooseListBean;
import com.velsavel.cdsf.bean.HuifuBean;
import com.velsavel.cdsf.bean.VideoCommentBean;
import com.velsavel.cdsf.bean.VodZanResult;
import com.velsavel.cdsf.network.ShareHelper;
import com.velsavel.cdsf.play.utils.AspectRatioParams;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.VipOpenActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.view.MyVideoView;
import com.velsavel.cdsf.view.VideoBottomLayout;
import com.velsavel.cdsf.view.heartView.PeriscopeLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 点播播放界面
 * 
 */

public class VodActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Reference to this activity, set first thing in onCreate, so anonymous listeners and
     * callbacks can pass it as the Context.
     */
    private VodActivity vodActivity;

    public EditText getCommentTv() {
        return commentTv;
    }

    public void setCommentTv(EditText commentTv) {
        this.commentTv = commentTv;
    }

    /**
     * Intent key of the Bundle that carries the player data source; the same Bundle is forwarded
     * under this key to VipOpenActivity.
     */
    public static final String DATA = "data";

    /**
     * persion is the index into mDatas of the comment being replied to; zhibo uses it both to find
     * that comment and to work out its adapter position.
     */
    public int getPersion() {
        return persion;
    }

    public void setPersion(int persion) {
        this.persion = persion;
    }

    /**
     * commentId is sent as the fourth argument of videoComment when the submit button posts a
     * reply instead of a new comment.
     */
    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * playFrom true means the submit button posts a new comment, and false means it posts a reply
     * to commentId; both success paths set it back to true.
     */
    public boolean isPlayFrom() {
        return playFrom;
    }

    public void setPlayFrom(boolean playFrom) {
        this.playFrom = playFrom;
    }

    /**
     * Read from the bundle's "playMode" with a default of -1; initView only builds a video view
     * for mode 10000.
     */
    private int mPlayMode;

    private OrientationSensorUtils mOrientationSensorUtils;
    private boolean mPano, mHasSkin;// 是否是全景，是否带皮肤
    private Bundle mBundle;
    private String mPlayUrl;
    private MyVideoView videoView;
    private RecyclerView recyclerView;
    private TextView comment_number;
    private TextView browse, video_play_name, video_play_des;
    private VideoCommentAdapter commentAdapter;
    private VodCommentAdapter vodCommentAdapter;
    private BaseChgScreenBtn mBaseChgScreenBtn; // 全屏切换按钮
    private ImageView fullBack; // 全屏情况下的返回键
    private Button video_commit; // 提交评论按钮
    private EditText commentTv;
    private SharedPreferences loginSp;// save data
    /**
     * The user fields are read again from loginSp in onResume, onClick, initEvent and the trial
     * handler, so a login or VIP change made on another screen is picked up.
     */
    private String userId, tag, imgUrl, tittleName, userName, vip, logoUrl, browseTest, isPay, compName, videoId, videoName, commentId;
    private Effectstype effect; // 弹出框的效果
    private NiftyDialogBuilder dialogBuilder; // 提示弹出框
    /**
     * resouse decides the source key for episode requests: 0 sends tittleName, and any other value
     * sends videoName.
     */
    int choosePage = 1, resouse = 0; // 选集列表的页码以及从何处点击进入的标识
    /**
     * Shared by reference with the adapter; comment rows come after the episode rows, as the
     * position arithmetic in zhibo shows.
     */
    private CircularArray<VideoCommentBean.ResultBean> mDatas = new CircularArray(); // 评论列表数据源
    private CircularArray<ChrooseListBean.DataBean.ResultBean> mDatasss = new CircularArray(); // 选集列表的数据源
    private VideoBottomLayout video_play_ll; // 判断登陆的button
    private PlayTimeTask timerTask;
    private Timer timer;
    private int recLen, persion;
    /**
     * 1 while more episode pages exist and 0 otherwise; zhibo counts it as one extra adapter row
     * before the comments.
     */
    private int showLoad = 0;
    /**
     * Current comment page; it is incremented before a load-more request and decremented again if
     * that request fails.
     */
    private int page = 1;
    private boolean playFrom = true;
    IPlayer player;
    /**
     * Sent with the first comment request only: every response or error sets it to 0, so later
     * requests send 0.
     */
    private int bvod = 956;
    private PeriscopeLayout periscopeLayout;// 赞
    private LinearLayout vodZan;
    private TextView goodsTv;
    /**
     * Like count shown in goodsTv; each tap raises it locally, and each comment response replaces
     * it with the server's value.
     */
    private int good;
    private LinearLayout shareLinear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        vodActivity=this;
        // A translucent window format and keep-screen-on are set before super.onCreate, so the
        // screen stays awake during playback.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vod_play);

        periscopeLayout = (PeriscopeLayout) findViewById(R.id.periscope);
        vodZan = (LinearLayout) findViewById(R.id.vod_zan);
        goodsTv = (TextView) findViewById(R.id.goods_tv);

        vodZan.setOnClickListener(this);

        // 登陆时的一些数据保存
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
    }

    //点播播放界面的初始化方法
    private void initData() {
        // initData runs on every onResume, so extras are read again and, for paid videos, the
        // trial timer is restarted each time the activity comes back.
        Intent intent = getIntent();
        if (intent != null) {
            mBundle = intent.getBundleExtra(DATA);
            browseTest = intent.getStringExtra("browse");
            tag = intent.getStringExtra("tag");
            resouse = intent.getIntExtra("resouse", 0);
            isPay = intent.getStringExtra("is_pay");
            imgUrl = intent.getStringExtra("imgUrl");
            tittleName = intent.getStringExtra("tittleName");
            if (isPay != null) {
                if (isPay.equals("1")) {
                    // Cancel any earlier timer before replacing it, so a resume never leaves two
                    // timers posting ticks; the first tick comes after 1000 ms, then every 1000
                    // ms.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    timerTask = new PlayTimeTask();
                    timer.schedule(timerTask, 1000, 1000);
                }
            }
            // initView2 must run before the setText calls below, because it is what looks up
            // video_play_name and video_play_des.
            initView2();
            videoName = intent.getStringExtra("videoName");
            videoId = mBundle.getString("vuid");
            compName = intent.getStringExtra("compName");
            video_play_name.setText(videoName);
            video_play_des.setVisibility(View.VISIBLE);
            video_play_des.setText(compName);

            if (mBundle == null) {
                Toast.makeText(this, "no data", Toast.LENGTH_LONG).show();
            } else {
                // When "path" is non-empty, initView plays that URL directly; otherwise the whole
                // bundle is handed to the video view as its data source.
                mPlayUrl = mBundle.getString("path");
                //判断是直播还是点播
                mPlayMode = mBundle.getInt("playMode", -1);
            }
        }
    }

    /**
     * Looks up the info views and creates the adapter once; the null check keeps the same adapter
     * and lists across resumes, while both listeners are registered again on every call.
     */
    private void initView2() {
        browse = (TextView) findViewById(R.id.browse);
        browse.setText(browseTest);
        comment_number = (TextView) findViewById(R.id.comment_number);
        video_play_name = (TextView) findViewById(R.id.video_play_name);
        video_play_des = (TextView) findViewById(R.id.video_play_des);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        shareLinear = (LinearLayout) findViewById(R.id.share_url);

        shareLinear.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        if (vodCommentAdapter == null) {
            // The adapter receives the same CircularArray instances this activity fills, so
            // changes show after notifyDataSetChanged with no copying.
            vodCommentAdapter = new VodCommentAdapter(vodActivity, loginSp, recyclerView, mDatas,
                    mDatasss, showLoad, tittleName);
            recyclerView.setAdapter(vodCommentAdapter);
        }

        // recycleView加载选集列表
        vodCommentAdapter.loadChooseData(new VodCommentAdapter.OnChooseloadListener() {
            @Override
            public void loadChoose() {
                // The page number is advanced before the request; if the request fails, onError
                // rolls it back, e.g. a failing request for page 3 sets choosePage to 2, so the
                // next scroll asks for 3 again.
                choosePage++;
                if (resouse == 0) {
                    netWorkChooseList(choosePage, resouse, tittleName);
                } else {
                    netWorkChooseList(choosePage, resouse, videoName);
                }
            }
        });
        // 评论列表加载下一页
        vodCommentAdapter.setOnLoadingListener(new VodCommentAdapter.OnLoadingListener() {
            @Override
            public void loading() {
                // The page is advanced before the request; loadVideoComments decrements it on
                // error because isLoadMore is true here.
                page++;
                vodCommentAdapter.setLoadingComplete();
                networkPlayComment(page, true);
            }

            @Override
            public void fistview(boolean showCe) {

            }

        },page);
    }

    /**
     * Because onResume calls this each time, any previous video view is destroyed and removed
     * first, so the container only ever holds one player.
     */
    private void initView() {
        if (videoView != null) {
            videoView.onDestroy();
            ((RelativeLayout) findViewById(R.id.videoContainer)).removeView(videoView);
        }
        // 根据播放模式创建播放控件
        switch (mPlayMode) {
            case 10000:
                videoView = new MyVideoView(vodActivity);
                mBaseChgScreenBtn = (BaseChgScreenBtn) videoView.findViewById(R.id.vnew_chg_btn);
                fullBack = (ImageView) videoView.findViewById(R.id.full_back);

                break;
        }
        videoView.setVideoViewListener(mVideoViewListener);
        RelativeLayout vd = (RelativeLayout) findViewById(R.id.videoContainer);
        // The player is added to the container with 16:9 layout params built by AspectRatioParams.
        vd.addView(videoView, AspectRatioParams.create(this, 16, 9));
        // A non-empty URL takes priority; without one, the bundle from the intent is used as the
        // source.
        if (!TextUtils.isEmpty((mPlayUrl))) {
            videoView.setDataSource(mPlayUrl);
        } else {
            videoView.setDataSource(mBundle);
        }

    }

    //播放界面的回调
    VideoViewListener mVideoViewListener = new VideoViewListener() {

        // Every player event goes to all three handlers in turn; only handlePlayerEvent acts on
        // any event.
        @Override
        public void onStateResult(int event, Bundle bundle) {
            handleVideoInfoEvent(event, bundle);
            handlePlayerEvent(event, bundle);
            handleLiveEvent(event, bundle);

        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The login fields are read before initData and initEvent, so the views and listeners they
        // set up see the current login state.
        userId = loginSp.getString("user_id", null);
        vip = loginSp.getString("vip_member", null);
        initData();
        initEvent();
        // 未登录时触摸底部栏提示登录
        video_play_ll = (VideoBottomLayout) findViewById(R.id.video_play_ll);
        // The touch listener returns false, so the touch still reaches the bottom bar's children;
        // it only adds the login prompt when no user is stored.
        video_play_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                userId = loginSp.getString("user_id", null);
                if (userId == null) {
                    PopHint("请先登录", "去登陆");
                }
                return false;
            }
        });
        mHasSkin = getIntent().getBundleExtra("data").getBoolean("hasSkin");
        mPano = getIntent().getBundleExtra("data").getBoolean("pano");
        // initView must run before fullBack gets its listener, because fullBack is found inside
        // the newly built video view.
        initView();
        fullBack.setOnClickListener(this);



        // 加载评论列表数据,和选集列表的数据
        page = 1;
        // Both counters go back to page 1 on each resume; a first-page request with isLoadMore
        // false clears mDatas, and chooseP 1 clears mDatasss, so the lists are replaced, not
        // appended.
        networkPlayComment(1, false);
        choosePage = 1;
        if (resouse == 0) {
            netWorkChooseList(choosePage, resouse, tittleName);
        } else {
            netWorkChooseList(choosePage, resouse, videoName);
        }

        // The video view is resumed only after initView has given it a data source.
        videoView.onResume();

    }

    // 加载选集列表信息
    private void netWorkChooseList(final int chooseP, int resouse, String srouceId) {
        // The request runs on the io scheduler and callbacks arrive on the main thread, so the
        // adapter and the shared list are only touched from the UI thread.
        CDSFApplication.httpService.getChooseData(chooseP, resouse, srouceId,videoId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ChrooseListBean>() {
                    @Override
                    public void onCompleted() {
                        vodCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Roll back to the page before the failed one, so the next load-more asks
                        // for the same page again.
                        choosePage = chooseP - 1;
                    }

                    @Override
                    public void onNext(ChrooseListBean resultBeen) {
                        handleData(resultBeen);
                    }

                    private void handleData(ChrooseListBean resultBeen) {
                        // Page 1 replaces the episode list, and later pages append to it.
                        if (chooseP == 1) {
                            mDatasss.clear();
                        }
                        for (ChrooseListBean.DataBean.ResultBean resultBeens : resultBeen.getData().getResult()) {
                            mDatasss.addLast(resultBeens);
                        }
                        // With 3 total pages, a response for chooseP 2 shows the load-more row
                        // with showLoad 1; the response for chooseP 3 hides it with showLoad 0.
                        if (resultBeen.getData().getTotalPages() > chooseP) {
                            vodCommentAdapter.setShow(true, 1);
                            showLoad = 1;
                        } else {
                            vodCommentAdapter.setShow(false, 0);
                            showLoad = 0;
                        }
                    }
                });


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses together with the activity; videoView is always set by then, because
        // onResume builds it.
        videoView.onPause();
    }


    //event 视频相关事件（liveStatus状态）、Bundle 事件对应的描述。
    private void handleLiveEvent(int event, Bundle bundle) {
        //直播相关逻辑
    }

    private void handleVideoInfoEvent(int event, Bundle bundle) {
        //视频相关逻辑

    }

    @Override
    protected void onDestroy() {
        // The player is released and the timer stopped, so no more trial ticks are posted after
        // the activity is gone.
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on, so the player can redraw for the new orientation.
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }

    }

    //播放相关的事件（状态）
    private void handlePlayerEvent(int event, Bundle bundle) {

        // Events other than 208 are ignored here.
        switch (event) {
            case 208:
                if (videoView != null) {
                    videoView.onStart();
                }

                break;

        }
    }


    /**
     * 所有的单击事件
     */
    @Override
    public void onClick(View view) {
        // Login fields are read again on each click, so the comment and VIP logic below sees
        // changes made on other screens.
        userId = loginSp.getString("user_id", null);
        userName=loginSp.getString("user_name", null);
        vip = loginSp.getString("vip_member", null);
        logoUrl = loginSp.getString("user_logo", null);
        switch (view.getId()) {
            case R.id.full_back: // 返回键的点击事件处理
                // In landscape, the player's own screen-toggle button is clicked and reset to
                // bring it back to small screen; the orientation helper is created once, lazily,
                // with mHandler.
                if (ScreenUtils.getOrientation(vodActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                    if (mOrientationSensorUtils == null) {
                        mOrientationSensorUtils = new OrientationSensorUtils(vodActivity, mHandler);
                    }
                    mBaseChgScreenBtn.callOnClick();
                    mBaseChgScreenBtn.reset();
                }
                // If the screen is still landscape it is forced to portrait; only a press made in
                // portrait releases the player, stops the timer and finishes.
                if (ScreenUtils.screenIsLanscape(vodActivity)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    if (videoView != null) {
                        videoView.onDestroy();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    vodActivity.finish();
                }
                break;
            case R.id.comment_tv:
                if (userId == null) {
                }
                break;
            //点击提交评论
            case R.id.video_commit:
                final InputMethodManager inputManager = (InputMethodManager) vodActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                final String content = commentTv.getText().toString().trim();

                // The text is trimmed first, so a comment of only spaces is rejected with a toast.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(vodActivity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Chooses between posting a new comment and posting a reply to commentId,
                    // according to playFrom.
                    if (isPlayFrom()) {
                        CDSFApplication.httpService.videoComment(userId, videoId, content)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<HuifuBean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(vodActivity, "评论失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(HuifuBean huifuBean) {
                                        handleResult(huifuBean);
                                    }

                                    private void handleResult(HuifuBean huifuBean) {
                                        // Only an errorcode of exactly "true" counts as success;
                                        // any other value leaves the box and the list unchanged
                                        // and shows no message.
                                        if (huifuBean.errorcode.equals("true")) {
                                            dianboOne(content, inputManager);
                                        }
                                    }
                                });
                    } else {  // 回复
                        CDSFApplication.httpService.videoComment(userId, videoId, content, commentId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<HuifuBean>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(vodActivity, "评论失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(HuifuBean huifuBean) {
                                        handleResult(huifuBean);
                                    }

                                    private void handleResult(HuifuBean huifuBean) {
                                        // On success the reply is added to the local list by
                                        // zhibo, not fetched again from the server.
                                        if (huifuBean.errorcode.equals("true")) {
                                            zhibo(content, inputManager);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.vod_zan:

                // The heart animation and the count update at once, without waiting for the
                // server; the next comment load replaces the count with the server's value.
                periscopeLayout.addHeart();
                ++good;
                goodsTv.setText(""+good);
                CDSFApplication.httpService.putVodZan(videoId,0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<VodZanResult>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(VodZanResult result) {
                                handleResult(result);
                            }

                            private void handleResult(VodZanResult result) {

                            }
                        });

                break;

            case R.id.share_url:
                // Shares this video through ShareHelper with type 1, using its id, name, company
                // name and image URL.
                ShareHelper.shareFromServer(vodActivity, 1, videoId, videoName, compName, imgUrl);
                break;

        }

    }

    /**
     * 提示弹出框
     */
    private void PopHint(String title, String button) {
        // The same dialog serves the login prompt and the VIP prompt; the message and first-button
        // text come from the caller.
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(vodActivity);
        dialogBuilder.withTitle("提示")
                .withTitleColor(Color.BLACK)
                .withMessage(title)
                .withMessageColor(Color.BLACK)
                .withEffect(effect)
                .withButton1Text(button)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When logged out, the user is sent to login and the player is released,
                        // but this activity stays open; a logged-in user without VIP is sent to
                        // VipOpenActivity with the same extras and this activity finishes; a VIP
                        // user just gets the dialog dismissed.
                        if (userId == null) {
                            IntentHelper.startActivityWithStringExtra(vodActivity, LoginActivity.class, "from", "video");
                            videoBack();
                        } else {
                            if (vip == null || !vip.equals("已开通")) {

                                Intent intent = new Intent(vodActivity, VipOpenActivity.class);//开通vip页面
                                intent.putExtra(DATA, mBundle);
                                intent.putExtra("tag", tag);
                                intent.putExtra("from", "video");
                                intent.putExtra("is_pay", isPay);
                                vodActivity.startActivity(intent);
                                videoBack();
                                vodActivity.finish();
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For paid videos, cancel closes the activity, so the trial cannot go on
                        // past the limit; for free videos it only dismisses the dialog.
                        if ("1".equals(isPay)) {
                            vodActivity.finish();
                        } else {
                            dialogBuilder.dismiss();
                        }
                    }
                })
                .show();
    }

    /**
     * 停止播放释放线程
     */
    private void videoBack() {
        // Releases the player and stops the trial timer before the user leaves for the login or
        // VIP screen.
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the Timer's own thread, so it only counts the tick and posts message 1; the player
     * and dialog work happens in handler on the main thread.
     */
    private class PlayTimeTask extends TimerTask {
        @Override
        public void run() {
            recLen++;

            Message message = new Message();
            message.what = 1;

            handler.sendMessage(message);
        }
    }


    /**
     * 付费视频试看超时后提示登录或开通会员
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    userId = loginSp.getString("user_id", null);
                    userName = loginSp.getString("user_name", null);
                    vip = loginSp.getString("vip_member", null);

                    // The position check below runs once a second; a VIP user gets no action,
                    // while others are paused, made unclickable and prompted.
                    player = videoView.getPlay();

                    // Since the timer keeps ticking, this check runs again on every later tick
                    // while the position stays at or past 60000.
                    if (player.getCurrentPosition() >= 60000) {
                        if (userId != null) {
                            if (!vip.equals("已开通")) {
                                videoView.onPause();
                                videoView.setClickable(false);

                                PopHint("请先开通会员", "开通VIP");

                            }
                        } else {
                            videoView.setClickable(false);
                            videoView.onPause();

                            PopHint("请先登录", "去登陆");
                        }
                    }

                    break;
            }
        }
    };

    /**
     * Both the initial load and the load-more path go through this method, which only passes its
     * arguments on to loadVideoComments.
     */
    private void networkPlayComment(int vp, boolean isLoadMore) {
        loadVideoComments(vp, isLoadMore);
    }

    // 加载评论列表信息
    private void loadVideoComments(int vp, final boolean isLoadMore) {
        // Sends the comment page, video id, user id and bvod; bvod is non-zero only on the first
        // call.
        CDSFApplication.httpService.getVideoCommen(vp, videoId,userId,bvod)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VideoCommentBean>() {
                    @Override
                    public void onCompleted() {
                        vodCommentAdapter.setLoadingComplete();
                        vodCommentAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more rolls the page back, e.g. a failed page 3 sets page
                        // to 2, so the next scroll asks for page 3 again.
                        bvod = 0;
                        if (isLoadMore) {
                            page--;
                        }
                        vodCommentAdapter.setLoadingComplete();
                        vodCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(VideoCommentBean videoCommentBean) {

                        handleData(videoCommentBean);

                    }

                    private void handleData(VideoCommentBean videoCommentBean) {
                        bvod = 0;
                        // The like count is taken from every comment response, even one whose
                        // errorCode is not "0".
                        good=videoCommentBean.getGood();
                        goodsTv.setText(""+good);
                        // Only errorCode "0" changes the comment list and the comment count.
                        if (videoCommentBean.getErrorCode().equals("0")) {
                            if (vodCommentAdapter == null) {
                                mDatas.clear();
                                for (VideoCommentBean.ResultBean resultBeans : videoCommentBean.getResult()) {
                                    mDatas.addLast(resultBeans);
                                }
                            } else {
                                // Load-more appends to the current comments, while a first-page
                                // request replaces them.
                                if (isLoadMore) {
                                    for (VideoCommentBean.ResultBean resultBeans : videoCommentBean.getResult()) {
                                        mDatas.addLast(resultBeans);
                                    }
                                } else {
                                    mDatas.clear();
                                    for (VideoCommentBean.ResultBean resultBeans : videoCommentBean.getResult()) {
                                        mDatas.addLast(resultBeans);
                                    }
                                }
                            }

                            comment_number.setText("" + videoCommentBean.getCommentCount());
                        }

                    }
                });
    }

    /**
     * Looks up the comment box and submit button and keeps the button background in step with the
     * text: play_edit_layout2 when there is text, play_edit_layout when empty.
     */
    private void initEvent() {
        userId = loginSp.getString("user_id", null);
        vip = loginSp.getString("vip_member", null);
        video_commit = (Button) findViewById(R.id.video_commit);
        commentTv = (EditText) findViewById(R.id.comment_tv);
        commentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (commentTv.length() > 0) {
                    video_commit.setBackgroundResource(R.drawable.play_edit_layout2);
                } else {
                    video_commit.setBackgroundResource(R.drawable.play_edit_layout);
                }
            }
        });
        video_commit.setOnClickListener(this);
    }

    /**
     * After a new comment is posted, page 1 is loaded again and replaces the list, the list
     * scrolls to the top, the mode goes back to new comment, the box is cleared and the keyboard
     * is hidden from the focused view's window.
     */
    private  void dianboOne(String content, final InputMethodManager inputManager) {
        page = 1;
        networkPlayComment(1, false);
        recyclerView.scrollToPosition(0);
        setPlayFrom(true);
        commentTv.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(vodActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  // 点击提交按钮之后收起键盘
    }

    /**
     * Adds the reply to the local copy of the comment at persion and refreshes only that row; its
     * adapter position is episodes plus showLoad plus persion, e.g. 5 episodes, showLoad 1 and
     * persion 2 give position 8.
     */
    private void zhibo(String content, final InputMethodManager inputManager) {
        List<VideoCommentBean.ResultBean.DateBean> dateBeans = mDatas.get(getPersion()).getDate();
        VideoCommentBean.ResultBean.DateBean dateBean = new VideoCommentBean.ResultBean.DateBean();
        dateBean.setUserName(userName);
        dateBean.setContent(content);
        dateBeans.add(dateBean);
        mDatas.get(getPersion()).setDate(dateBeans);
        vodCommentAdapter.notifyItemChanged(mDatasss.size() + showLoad + getPersion());
        setPlayFrom(true);
        commentTv.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(vodActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Given to OrientationSensorUtils; codes 1 to 4 ask for reverse landscape, reverse portrait,
     * landscape and portrait, and each is ignored while mLetvUIListener is null.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mLetvUIListener != null)
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                case 2:
                    if (mLetvUIListener != null)
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;
                case 3:
                    if (mLetvUIListener != null)
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                case 4:
                    if (mLetvUIListener != null)
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    protected LetvUIListener mLetvUIListener;

    /**
     * The back key follows the same two steps as full_back: leave landscape first, and release the
     * player, stop the timer and finish only from portrait.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 点击返回键时播放器小屏或者播放器全屏
                if (ScreenUtils.getOrientation(vodActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                    if (mOrientationSensorUtils == null) {
                        mOrientationSensorUtils = new OrientationSensorUtils(vodActivity, mHandler);
                    }
                    mBaseChgScreenBtn.callOnClick();
                    mBaseChgScreenBtn.reset();
                }
                if (ScreenUtils.screenIsLanscape(vodActivity)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    if (videoView != null) {
                        videoView.onDestroy();
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    vodActivity.finish();
                }


                // super.onKeyDown is not called for the back key, so the default back handling
                // does not run here; finishing only happens through the portrait branch above.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
