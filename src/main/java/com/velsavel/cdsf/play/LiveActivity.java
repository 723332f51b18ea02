/*
 * Plays a live stream inside a player view and, under it, shows one list that holds other live
 * items followed by the comment rows, with buttons to like, comment, reply and share. onCreate
 * reads the stored login values from the "sp_configure" preferences, initData reads the intent
 * extras and builds the list views, initEvent wires the comment box, and initView creates the
 * player; then the first comment page and the live list are requested. Every network call
 * subscribes on the io scheduler and delivers on the main thread, where it fills the
 * CircularArrays mDatas and mDatasss that the adapter shares by reference, then notifies the
 * adapter. The fields playFrom, commentId and persion, exposed through public setters, decide
 * whether the send button posts a new comment or a reply to the comment at index persion. The back
 * button and the in-player back icon both return to portrait first and close the screen only from
 * portrait.
 */
package com.velsavel.cdsf.play;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.CircularArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

import com.lecloud.sdk.videoview.VideoViewListener;
import com.lecloud.skin.ui.LetvUIListener;
import com.lecloud.skin.ui.base.BaseChgScreenBtn;
import com.lecloud.skin.ui.orientation.OrientationSensorUtils;
import com.lecloud.skin.ui.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.LiveCommentAdapter;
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
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.MyLiveView;
import com.velsavel.cdsf.view.VideoBottomLayout;
import com.velsavel.cdsf.view.heartView.PeriscopeLayout;

import java.util.List;

import rx.Observer;
import rx.schedulers.Schedulers;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

public class LiveActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read again in onClick, in the touch listener and in initEvent, so each action uses the login
     * values stored at that moment rather than those from onCreate.
     */
    private SharedPreferences loginSp;
    private String userName, userId, logoUrl,vip;

    private MyLiveView videoView;
    /**
     * Reference to this activity, used as the Context inside anonymous listeners and observers.
     */
    private LiveActivity liveActivity;
    private EditText commentTv;
    private Button video_commit;
    private CircleImageView userLogo;
    private TextView browse, comment_number, video_play_name, video_play_des;
    private RecyclerView recyclerView;
    /**
     * Current comment page, starting at 1; the adapter's load-more callback increments it and
     * dianboOne resets it to 1.
     */
    private int page = 1;
    private LinearLayout shareLinear;
    private String videoId, videoName, imgUrl, compName;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;
    /**
     * True means send posts a new top-level comment; false means it posts a reply to commentId. It
     * is set back to true after each successful send or page-1 refresh.
     */
    private boolean playFrom = true;
    /**
     * Id of the comment being replied to; read only when playFrom is false.
     */
    private String commentId;
    private LiveCommentAdapter liveCommentAdapter;
    /**
     * Index into mDatas of the comment being replied to; zhibo adds mDatasss.size() to get its
     * adapter position.
     */
    private int persion;
    protected LetvUIListener mLetvUIListener;
    private OrientationSensorUtils mOrientationSensorUtils;
    private BaseChgScreenBtn mBaseChgScreenBtn;
    private String mPlayUrl;
    private boolean mHasSkin, mPano;
    private Bundle mBundle;
    /**
     * Play mode from the bundle, -1 when the key is absent; initView builds a player only for mode
     * 10002.
     */
    private int mPlayMode;
    private VideoBottomLayout video_play_ll;
    private ImageView fullBack;
    private LinearLayout vodZan;
    //点赞
    private TextView goodsTv;
    /**
     * Like count shown in goodsTv; each comment page response overwrites it, and each like tap
     * adds one locally.
     */
    private int good;//赞的数量

    private String isPay, tag;
    private String name;
    /**
     * Intent extra "blive" (default 0) sent with the comment request; both the success and error
     * paths set it to 0, so every later page request sends 0.
     */
    private int blive;
    private PeriscopeLayout periscopeLayout;
    /**
     * Comment rows; the adapter holds this same array, so changes here appear after a notify call.
     */
    private CircularArray<VideoCommentBean.ResultBean> mDatas = new CircularArray<>();
    /**
     * Live list rows, also shared with the adapter and placed before the comment rows in its
     * positions.
     */
    private CircularArray<ChrooseListBean.DataBean.ResultLiveBean> mDatasss = new CircularArray<>();

    public EditText getCommentTv() {
        return commentTv;
    }

    public void setCommentTv(EditText commentTv) {
        this.commentTv = commentTv;
    }

    public int getPersion() {
        return persion;
    }

    public void setPersion(int persion) {
        this.persion = persion;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public boolean isPlayFrom() {
        return playFrom;
    }

    public void setPlayFrom(boolean playFrom) {
        this.playFrom = playFrom;
    }

    /**
     * The order of steps matters: liveActivity and loginSp are set before super.onCreate, logoUrl
     * is read before initData so initView2 can load the avatar, and initData must run before
     * initView because it sets mPlayMode, mPlayUrl and mBundle, which initView reads. initView2,
     * reached through initData, creates liveCommentAdapter before the two requests at the end can
     * answer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        liveActivity = this;
        loginSp = this.getSharedPreferences("sp_configure", MODE_PRIVATE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 设置不息屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_play);
        vodZan=(LinearLayout)findViewById(R.id.vod_zan);
        goodsTv=(TextView)findViewById(R.id.goods_tv);
        vodZan.setOnClickListener(this);
        periscopeLayout=(PeriscopeLayout)findViewById(R.id.periscope);
        logoUrl = loginSp.getString("user_logo", null);
        initData();
        initEvent();
        userId = loginSp.getString("user_id", null);
        vip = loginSp.getString("vip_member", null);
        logoUrl = loginSp.getString("user_logo", null);
        //点击登录设置
        video_play_ll = (VideoBottomLayout) findViewById(R.id.video_play_ll);
        //触摸监听设置
        video_play_ll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reads the user id fresh on each touch event, so the login prompt appears as soon
                // as the stored id is null, even after a logout in another screen.
                userId = loginSp.getString("user_id", null);
                if (userId != null) {

                } else {
                    PopHint("请先登录", "去登陆");
                }
                // Returning false leaves the touch unconsumed, so the bottom layout and its
                // children still receive it.
                return false;
            }
        });
        // Both flags come from the extra named "data", the same key as DATA used for mBundle.
        mHasSkin = getIntent().getBundleExtra("data").getBoolean("hasSkin");
        mPano = getIntent().getBundleExtra("data").getBoolean("pano");

        initView();
        // Page 1 with isLoad false, so the comment rows are replaced rather than appended.
        networkPlayComment(1, false);
        // videoId was taken from the bundle's "actionId" in initData.
        netWorkChooseList(videoId);
    }

    private void netWorkChooseList(String liveId) {
        // The raw Observer receives Object, so onNext casts the result to ChrooseListBean before
        // loading it.
        CDSFApplication.httpService.getChooseLiveData(liveId)
                .observeOn(mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(final Object o) {
                        loadLiveList((ChrooseListBean) o);
                    }

                    // Clearing first keeps one copy of the live list per response. Errors are
                    // ignored and the old list stays.
                    public void loadLiveList(ChrooseListBean chrooseListBean) {
                        mDatasss.clear();
                        for (ChrooseListBean.DataBean.ResultLiveBean model : chrooseListBean.getData().getLive()) {
                            mDatasss.addLast(model);
                        }
                        // The adapter renders mDatasss directly, so this notify is all it needs to
                        // show the new live rows.
                        liveCommentAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initData() {
        // Reads every extra the screen needs; string extras that are absent stay null and blive
        // defaults to 0.
        Intent intent = getIntent();
        if (intent != null) {
            blive = intent.getIntExtra("blive", 0);
            mBundle = intent.getBundleExtra(DATA);
            tag = intent.getStringExtra("tag");
            isPay= intent.getStringExtra("is_pay");
            imgUrl = intent.getStringExtra("imgUrl");
            compName = intent.getStringExtra("compName");
            name = intent.getStringExtra("name");
            // Runs before video_play_name.setText because initView2 is where that view is looked
            // up.
            initView2();
            videoId = mBundle.getString("actionId");
            video_play_name.setText(name);
            if (mBundle == null) {
                Toast.makeText(this, "no data", Toast.LENGTH_LONG).show();
                return;
            } else {
                // A non-empty path is preferred by initView over passing the whole bundle to the
                // player.
                mPlayUrl = mBundle.getString("path");
                mPlayMode = mBundle.getInt("playMode", -1);
            }
        }
    }

    private void initView() {
        // Only mode 10002 creates a MyLiveView and finds the screen-change button inside it, and
        // both are used later by the back handling.
        switch (mPlayMode) {
            case 10002:
                videoView = new MyLiveView(liveActivity);
                mBaseChgScreenBtn = (BaseChgScreenBtn) videoView.findViewById(R.id.vnew_chg_btn);
                break;
            default:
                break;
        }
        //返回
        fullBack = (ImageView) videoView.findViewById(R.id.full_back);
        fullBack.setOnClickListener(this);
        videoView.setVideoViewListener(mVideoViewListener);
        RelativeLayout videoContainer = (RelativeLayout) findViewById(R.id.videoContainer);
        // The player is added with layout params built from the arguments 16 and 9, inside the
        // container from the layout.
        videoContainer.addView(videoView, AspectRatioParams.create(this, 16, 9));
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to giving
        // the player the bundle itself.
        if (!TextUtils.isEmpty(mPlayUrl)) {
            videoView.setDataSource(mPlayUrl);
        } else {
            videoView.setDataSource(mBundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player's resume and pause follow the activity's own lifecycle callbacks.
        videoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because videoBack may already have destroyed the player before the activity is
        // destroyed.
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * 横竖屏切换
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != videoView) {
            videoView.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Each player state event goes to the three handlers in this order, so a handler can act on
     * any event code.
     */
    VideoViewListener mVideoViewListener = new VideoViewListener() {
        @Override
        public void onStateResult(int event, Bundle bundle) {
            handleVideoInfoEvent(event, bundle);
            handlePlayerEvent(event, bundle);
            handleLiveEvent(event, bundle);
        }
    };

    /**
     * Only event code 208 has an effect: it starts playback; all other codes fall through to
     * default.
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            case 208:
                if (videoView != null) {
                    videoView.onStart();
                }
                break;
            default:
                break;
        }
    }

    private void handleLiveEvent(int event, Bundle bundle) {
    }

    private void handleVideoInfoEvent(int event, Bundle bundle) {

    }

    /**
     * Looks up the avatar, counters, title and list views, sets a vertical LinearLayoutManager,
     * and creates the adapter once with both shared arrays; the null check keeps a second call
     * from replacing the adapter.
     */
    private void initView2() {
        userLogo = (CircleImageView) findViewById(R.id.user_logo);
        if (logoUrl != null) {
            // The stored logo path is appended to CDSFApplication.ZS to form the image address; no
            // image is requested when no logo is stored.
            ImageLoader.getInstance()
                    .displayImage(CDSFApplication.ZS + logoUrl, userLogo, CDSFApplication.options);
        }

        browse = (TextView) findViewById(R.id.browse);
        comment_number = (TextView) findViewById(R.id.comment_number);
        video_play_name = (TextView) findViewById(R.id.video_play_name);
        video_play_des = (TextView) findViewById(R.id.video_play_des);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        shareLinear = (LinearLayout) findViewById(R.id.share_url);
        shareLinear.setOnClickListener(this);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if (liveCommentAdapter == null) {
            liveCommentAdapter = new LiveCommentAdapter(liveActivity,
                    loginSp, recyclerView, mDatas,mDatasss);
            recyclerView.setAdapter(liveCommentAdapter);
        }
        // The page value passed here is the one current at registration, 1 on the first call.
        liveCommentAdapter.setOnLoadingListener(new LiveCommentAdapter.OnLoadingListener() {
            @Override
            public void loading() {
                // The page is raised before the request, so the first load-more asks for page 2
                // and its rows are appended after page 1's.
                page++;
                liveCommentAdapter.setLoadingComplete();
                networkPlayComment(page, true);
            }

            @Override
            public void fistview(boolean show) {
            }
        }, page);
    }

    @Override
    public void onClick(View v) {
        // Refreshing all four login values first means every case below sees the current stored
        // state, including userName, which zhibo uses.
        userId = loginSp.getString("user_id", null);
        userName = loginSp.getString("user_name", null);
        vip = loginSp.getString("vip_member", null);
        logoUrl = loginSp.getString("user_logo", null);

        switch (v.getId()) {
            case R.id.full_back:
                //返回
                if (ScreenUtils.getOrientation(liveActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                    if (mOrientationSensorUtils == null) {
                        mOrientationSensorUtils = new OrientationSensorUtils(liveActivity, mHandler);
                    }
                    // mBaseChgScreenBtn is assigned only when initView ran with play mode 10002.
                    mBaseChgScreenBtn.callOnClick();
                    mBaseChgScreenBtn.reset();
                }
                // This asks for portrait. A back press in landscape only
                // rotates; a back press in portrait closes the screen.
                if (ScreenUtils.screenIsLanscape(liveActivity)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    finish();
                }
                break;
            case R.id.vod_zan:
                //点赞
                periscopeLayout.addHeart();
                good++;
                goodsTv.setText(good+"");
                // Sends the like for videoId with the value 1.
                CDSFApplication.httpService.putVodZan(videoId,1)
                        .observeOn(mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(final Object o) {
                                handleZanResult((VodZanResult) o);
                            }

                            public void handleZanResult(VodZanResult result) {
                            }
                        });

                break;
            case R.id.video_commit:
                //发送
                final InputMethodManager imm = (InputMethodManager) liveActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Trimmed first, so a comment of only spaces counts as empty and is not sent.
                final String fromContent = commentTv.getText().toString().trim();
                if (TextUtils.isEmpty(fromContent)) {
                    Toast.makeText(liveActivity, "评论不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // playFrom picks between posting a new comment and replying to commentId.
                    if (isPlayFrom()) {
                        CDSFApplication.httpService.liveComment(
                                userId,
                                videoId,
                                fromContent
                                )
                                .observeOn(mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    // A failed post still refreshes page 1 and hides the keyboard,
                                    // but the typed text is kept and a notice is shown.
                                    @Override
                                    public void onError(Throwable e) {
                                        // dianboOne clears the input, so the typed text is saved
                                        // before the call and put back after it.
                                        String typed = commentTv.getText().toString();
                                        dianboOne();
                                        commentTv.setText(typed);
                                        Toast.makeText(liveActivity, "评论失败", Toast.LENGTH_SHORT).show();
                                        imm.hideSoftInputFromWindow(commentTv.getWindowToken(), 0); //强制隐藏键盘
                                    }

                                    @Override
                                    public void onNext(final Object o) {
                                        handleCommentResult((HuifuBean) o);
                                    }

                                    public void handleCommentResult(HuifuBean huifuBean) {
                                        // The string "true" in errorcode marks success; any other
                                        // value leaves the input text and keyboard as they are.
                                        if (huifuBean.errorcode.equals("true")) {
                                            dianboOne();
                                            imm.hideSoftInputFromWindow(commentTv.getWindowToken(), 0); //强制隐藏键盘
                                        }
                                    }
                                });
                    } else {
                        // Same fields as a new comment plus commentId, the comment being replied
                        // to.
                        CDSFApplication.httpService.liveHuifuComment(
                                userId,
                                videoId,
                                fromContent,
                                commentId
                                )
                                .observeOn(mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    // A failed reply keeps the typed text and shows a notice.
                                    @Override
                                    public void onError(Throwable e) {
                                        Toast.makeText(liveActivity, "评论失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(final Object o) {
                                        handleReplyResult((HuifuBean) o);
                                    }

                                    public void handleReplyResult(HuifuBean huifuBean) {
                                        if (huifuBean.errorcode.equals("true")) {
                                            // On success the reply is appended locally by zhibo
                                            // instead of reloading the comment pages.
                                            zhibo(fromContent, imm);
                                        }
                                    }
                                });
                    }
                }
                break;
            case R.id.comment_tv:
                if (userId != null) {
                } else {
                }
                break;
            case R.id.share_url:
                //分享
                ShareHelper.shareFromServer(liveActivity, 0, videoId, name, compName, imgUrl);
                break;
            default:
                break;
        }
    }

    /**
     * 创建弹出框
     */
    private void PopHint(String title, String leftBtn) {
        // Shows a fade-in dialog with the given message and first-button text. The first button
        // sends a user with no id to the login screen, and a logged-in user whose vip value is
        // null or not the activated value to the VIP screen; a logged-in VIP user only sees the
        // dialog dismissed. The second button closes the whole activity.
        effect = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(liveActivity);
        dialogBuilder
                .withTitle("提示")
                .withTitleColor(0xFF000000)
                .withMessage(title)
                .withMessageColor(0xFF000000)
                .withEffect(effect)
                .withButton1Text(leftBtn)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userId here is the field as last read, which the touch listener
                        // refreshes just before calling PopHint.
                        if (userId == null) {
                            IntentHelper
                                    .startActivityWithStringExtra(
                                            liveActivity,
                                            LoginActivity.class,
                                            "from",
                                            "video");
                            // The player is destroyed before the login screen opens, but in this
                            // branch the activity itself stays open.
                            videoBack();
                        }else{
                            if(vip==null||!vip.equals("已开通")){
                                Intent intent = new Intent(liveActivity, VipOpenActivity.class);
                                // The VIP screen receives the same bundle, tag and is_pay extras
                                // this screen received, plus from set to video.
                                intent.putExtra(DATA, mBundle);
                                intent.putExtra("tag", tag);
                                intent.putExtra("from", "video");
                                intent.putExtra("is_pay", isPay);
                                liveActivity.startActivity(intent);
                                videoBack();
                                liveActivity.finish();
                            }
                        }
                        dialogBuilder.dismiss();
                    }
                })
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel finishes the activity, not only the dialog.
                        liveActivity.finish();
                    }
                })
                .show();
    }

    /**
     * 获取评论信息
     */
    private void networkPlayComment(int page, boolean isLoad) {
            // Both first loads and load-more go through here; isLoad true appends the page and
            // false replaces the rows.
            isLivePlayCOmmen(page, isLoad);
    }

    private void isLivePlayCOmmen(int page, final boolean isLoad) {
        // Sends the page number, video id, stored user id and blive.
        CDSFApplication.httpService.getLivePlayCommen(
                page,
                videoId,
                userId,
                blive
                )
                .observeOn(mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // After each request finishes, the adapter's loading state is cleared and
                        // the list redrawn, whatever the response held.
                        liveCommentAdapter.setLoadingComplete();
                        liveCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path also resets blive, so later requests send 0 either way.
                        blive=0;
                        liveCommentAdapter.setLoadingComplete();
                        liveCommentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(final Object o) {
                        handleCommentPage((VideoCommentBean) o);
                    }

                    public void handleCommentPage(VideoCommentBean videoCommentBean) {
                        blive=0;
                        // The like count is taken from every response, even when its error code is
                        // not "0".
                        good=videoCommentBean.getGood();
                        goodsTv.setText(good+"");
                        if (videoCommentBean.getErrorCode().equals("0")) {
                            browse.setText(videoCommentBean.getTotalNumber());
                            // The adapter already exists from initView2, so isLoad normally
                            // decides: a load-more of page 2 appends its rows after page 1's,
                            // while dianboOne's page-1 request clears and refills the array.
                            if (liveCommentAdapter == null) {
                                mDatas.clear();
                                for (VideoCommentBean.ResultBean model : videoCommentBean.getResult()) {
                                    mDatas.addLast(model);
                                }
                            } else {
                                if (isLoad) {
                                    for (VideoCommentBean.ResultBean model : videoCommentBean.getResult()) {
                                        mDatas.addLast(model);
                                    }
                                } else {
                                    mDatas.clear();
                                    for (VideoCommentBean.ResultBean model : videoCommentBean.getResult()) {
                                        mDatas.addLast(model);
                                    }
                                }
                            }
                            // The comment count shown comes from the server, not from the size of
                            // mDatas.
                            comment_number.setText("" + videoCommentBean.getCommentCount());
                        } else {
                            // A non-"0" error code is treated as no more pages; the notice appears
                            // only when more than 10 rows are loaded, so a short first list shows
                            // no message.
                            if (mDatas.size() > 10) {
                                Toast.makeText(liveActivity, "没有更多评论了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Reads the preferences again and wires the comment input to the send button, which uses
        // this activity as its click listener.
        loginSp = this.getSharedPreferences("sp_configure", MODE_PRIVATE);
        userId = loginSp.getString("user_id", null);
        vip = loginSp.getString("vip_member", null);
        logoUrl = loginSp.getString("user_logo", null);
        video_commit = (Button) findViewById(R.id.video_commit);
        commentTv = (EditText) findViewById(R.id.comment_tv);
        commentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs on every edit, including setText(""), so clearing the
                // field after a send restores the empty-state background.
                if (commentTv.length() > 0) {
                    video_commit.setBackgroundResource(R.drawable.play_edit_layout2);
                } else {
                    video_commit.setBackgroundResource(R.drawable.play_edit_layout);
                }

            }
        });
        video_commit.setOnClickListener(LiveActivity.this);
    }

    /**
     * 刷新第一页评论
     */
    private void dianboOne() {
        // Scrolls to the top, resets page to 1, reloads page 1 replacing the rows, returns to
        // new-comment mode, clears the input, and hides the keyboard using the window token of the
        // view that currently has focus.
        recyclerView.scrollToPosition(0);
        page = 1;
        networkPlayComment(1, false);
        setPlayFrom(true);
        commentTv.setText("");
        ((InputMethodManager) liveActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(liveActivity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 不刷新
     */
    private void zhibo(String fromContent, InputMethodManager imm) {
        // Takes the reply list of the comment at index persion in mDatas, appends the new reply to
        // it and writes it back.
        List<VideoCommentBean.ResultBean.DateBean> model = mDatas.get(getPersion()).getDate();
        VideoCommentBean.ResultBean.DateBean dateBean = new VideoCommentBean.ResultBean.DateBean();
        // userName is the value read at the start of onClick when send was pressed.
        dateBean.setUserName(userName);
        dateBean.setContent(fromContent);
        model.add(dateBean);
        mDatas.get(getPersion()).setDate(model);
        // Live rows come before comment rows in the adapter, so with 3 live items and persion 2
        // the changed position is 5.
        liveCommentAdapter.notifyItemChanged(mDatasss.size() + getPersion());
        setPlayFrom(true);
        commentTv.setText("");
        ((InputMethodManager) liveActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(liveActivity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 播放器销毁
     */
    private void videoBack() {
        // Destroys the player without finishing the activity; onDestroy checks the same field
        // later.
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * Handles the sensor helper's messages, mapping codes 1 to 4 to reverse landscape, reverse
     * portrait, landscape and portrait; nothing happens while mLetvUIListener is null.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mLetvUIListener != null) {
                        mLetvUIListener
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                    break;
                case 2:
                    if (mLetvUIListener != null) {
                        mLetvUIListener
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    }
                    break;
                case 3:
                    if (mLetvUIListener != null) {
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    break;
                case 4:
                    if (mLetvUIListener != null) {
                        mLetvUIListener.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //重写返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same steps as the full_back icon: leave full screen in landscape, ask
        // for portrait if still landscape, otherwise finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ScreenUtils.getOrientation(liveActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                if (mOrientationSensorUtils == null) {
                    mOrientationSensorUtils = new OrientationSensorUtils(liveActivity, mHandler);
                }
                mBaseChgScreenBtn.callOnClick();
                mBaseChgScreenBtn.reset();
            }
            if (ScreenUtils.screenIsLanscape(liveActivity)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else {
            // Keys other than back keep their default handling.
            return super.onKeyDown(keyCode, event);
        }
        // Back is handled here without calling super, so the default finish does not run on top of
        // the steps above.
        return false;
    }

    /**
     * Key of the bundle extra that carries the play data, used when reading the intent and when
     * forwarding it to the VIP screen.
     */
    public final static String DATA = "data";
}
