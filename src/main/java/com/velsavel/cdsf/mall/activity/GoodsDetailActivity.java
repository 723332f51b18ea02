/*
 * Shows one mall item's detail screen. init reads the integer "id" extra and, only when it is
 * non-zero, requests the detail on an io thread and receives it on the main thread. The response
 * is stored in goodsBean, and fillUp fills the image pager, texts, first comment and seller header
 * and decides whether the pay bar appears. Toggling the like box only changes the local count; the
 * collect or uncollect call goes out in onPause. onDestroy cancels a pending request and closes
 * the progress dialog.
 */
package com.velsavel.cdsf.mall.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.GoodsDetialBean;
import com.velsavel.cdsf.mall.activity.bean.OrderGoodsParcel;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing both listener interfaces lets back, buy, talk and container share one onClick,
 * while likeCb's changes arrive in onCheckedChanged.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.container)
    ViewPager container;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.dlogo)
    ImageView dlogo;
    @Bind(R.id.dj)
    TextView dj;
    @Bind(R.id.wj)
    TextView wj;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.like)
    TextView like;
    @Bind(R.id.pageview)
    TextView pageview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.like_cb)
    CheckBox likeCb;
    @Bind(R.id.header)
    CircleImageView header;
    @Bind(R.id.user_ll)
    LinearLayout userLl;
    @Bind(R.id.talk)
    Button talk;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.pay_ll)
    LinearLayout payLl;
    @Bind(R.id.kd)
    TextView kd;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.comment_fl)
    FrameLayout commentFl;
    /**
     * Null until the detail response arrives; send reads it, so send needs fillUp to have run
     * first.
     */
    private GoodsDetialBean goodsBean;
    private ProgressDialog dialog;
    private Subscription subscription;
    /**
     * id comes from the intent, with 0 meaning none, and also gates the like count and the collect
     * calls. ids2 is set from the first pro entry's uid.
     */
    private int id, ids2;
    private String uid;
    /**
     * Local copy of the displayed collection count; each like toggle moves it by one.
     */
    private  int p_collection_num;


    /**
     * Image URLs in pager order. The adapter's page count and the full-screen image dialog both
     * read this list rather than the adapter's view list.
     */
    final List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_goods_detail);

        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The dialog cannot be cancelled by the user. It closes only in onCompleted, onError or
        // onDestroy.
        dialog = new ProgressDialog(this, R.style.tipsDialog_style);
        dialog.setCancelable(false);
        dialog.setMessage("loading...");
        // A missing extra yields 0, so no request is made and the views keep their layout
        // defaults.
        id = getIntent().getIntExtra("id", 0);
        if (id != 0) {
            getData(id + "");
        }
        // Snapshot of the viewer id; onPause reads it again before sending.
        uid = UserPrefs.getMallUserId(this);

        back.setOnClickListener(this);
        buy.setOnClickListener(this);
        talk.setOnClickListener(this);
        // A click on the pager itself only logs, because page clicks are handled by each page's
        // own listener.
        container.setOnClickListener(this);

    }


    // 加载请求数据
    private void getData(String s) {
        if (dialog != null) {
            dialog.show();
        }
        String id;
        // The viewer id sent with the request falls back to "0" when logged out or when the stored
        // id is empty. For example, a logged-in viewer stored as "57" sends "57".
        if (UserPrefs.isLoggedIn(this)){
            id = TextUtils.isEmpty(UserPrefs.getMallUserId(this)) ?"0": UserPrefs.getMallUserId(this);
        }else {
            id = "0";
        }
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers onNext there, which fillUp needs because it touches views. The subscription is
        // kept so onDestroy can cancel it.
        subscription = CDSFApplication.mallHttpService.goodsDetial(s,id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onNext(Object arg) {
                onDetailLoaded((GoodsDetialBean) arg);
            }

            @Override
            public void onCompleted() {
                // The isShowing check lets both onCompleted and onError close the dialog without
                // acting on one already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Errors are only printed, so the screen stays unfilled and the pay bar stays at
                // its default.
                e.printStackTrace();
            }

            public void onDetailLoaded(GoodsDetialBean goodsDetialBean) {
                goodsBean = goodsDetialBean;
                fillUp(goodsBean);
            }
        });

    }

    // 数据填充
    private void fillUp(GoodsDetialBean goodsDetialBean) {

        // Each URL is appended to list and turned into a page, in the same order, so a pager
        // position matches a dialog position.
        List<GoodsDetialBean.HaspBean.ProimgBean> imgs = goodsDetialBean.getHasp().getProimg();
        final List<GoodsDetialBean.HaspBean.ProcommentBean> procomment = goodsDetialBean.getHasp().getProcomment();


        List<View> viewPics = new ArrayList<View>();

        for (int i = 0; i < imgs.size(); i++) {
            list.add(imgs.get(i).getI_logo());
            View view = getImageView(imgs.get(i).getI_logo());
            viewPics.add(view);
        }

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(viewPics);
        container.setAdapter(sectionsPagerAdapter);
        // Only the first pro entry is used. Its uid is compared with the viewer for the pay bar
        // and used as the chat peer.
        final GoodsDetialBean.HaspBean.ProBean pro = goodsDetialBean.getHasp().getPro().get(0);
        ids2 = pro.getUid();
        // The box is pre-checked before the listener is attached, so this initial state neither
        // bumps the count nor opens login.
        if (pro.getUcid() != 0){
            likeCb.setChecked(true);
        }
        likeCb.setOnCheckedChangeListener(this);

        name.setText(pro.getU_username());
        dj.setText("￥：" + pro.getP_out_price() + "");
        wj.setText("原价：" + pro.getP_in_price() + "");
        // The h_status text is prefixed directly onto the description, with no separator.
        desc.setText(pro.getH_status()+pro.getP_desc());
        time.setText(pro.getP_create_time());
        kd.setText("快递:"+pro.getP_ems_money());
        title.setText(pro.getP_titile());
        p_collection_num = pro.getP_collection_num();
        like.setText(p_collection_num + "");
        pageview.setText(pro.getP_view_num()+"");
        // Only the first comment is shown. It is inflated with commentFl as parent for layout
        // params but not attached, then added explicitly.
        if (procomment != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.comment_item, commentFl, false);
            ImageView iv = (ImageView) view.findViewById(R.id.comment_image);
            TextView mname = (TextView) view.findViewById(R.id.comment_name);
            TextView mtime = (TextView) view.findViewById(R.id.comment_time);
            TextView desc = (TextView) view.findViewById(R.id.comment_content);
            Glide.with(this).load(procomment.get(0).getLogo()).error(R.mipmap.play_image_edit).into(iv);
            mname.setText(procomment.get(0).getUser_name());
            mtime.setText(procomment.get(0).getS_ceate_time());
            desc.setText(procomment.get(0).getS_desc());
            commentFl.addView(view);

        }
        // The seller uid is passed as a string so it can be compared with the stored viewer id.
        setBottomsVisible(UserPrefs.isLoggedIn(this),pro.getP_status(), ids2+"",UserPrefs.getMallUserId(this));
        Glide.with(this).load(pro.getDlogo()).error(R.drawable.pictures_no).into(dlogo);
        Glide.with(this).load(pro.getU_logo()).error(R.mipmap.play_image_edit).into(header);
        // Tapping the seller row opens UserGoodsActivity with the seller uid under "id".
        userLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转卖家商品列表
                IntentHelper.startActivityWithIntExtra(GoodsDetailActivity.this, UserGoodsActivity.class,"id", pro.getUid());
            }
        });

    }



    /**
     * The pay bar is only ever made visible here, never hidden, so otherwise it keeps its layout
     * default. It shows when status is 1 and the viewer is either logged out or not the seller.
     * For example, viewer "12" looking at seller "12" leaves it unchanged.
     */
    private void setBottomsVisible(boolean isLoggedIn, int status, String sellerId,String viewerId) {
           if (isLoggedIn && status == 1 && !sellerId.equals(viewerId)){
               payLl.setVisibility(View.VISIBLE);
           } else if (!isLoggedIn && status == 1){
               payLl.setVisibility(View.VISIBLE);
           }
    }


    /**
     * Builds one pager page. Glide fills it asynchronously and shows icon_error if loading fails.
     */
    private View getImageView(String s) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(s).error(R.mipmap.icon_error).into(imageView);
        return imageView;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            finish();
            break;
            case R.id.buy:
                // The activity finishes right after this call, whatever the login state.
                ValidationUtils.sendIfLoggedIn(this);
                finish();
            break;
            case R.id.talk:

                // A logged-in viewer opens a chat from their own mall id to the seller. Otherwise
                // the login screen opens on top, and this screen stays.
                if (UserPrefs.isLoggedIn(this)) {
                    BcUtil.openChat(this,UserPrefs.getMallUserId(this),ids2 + "");
                }else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.container:
                Log.d("mall","container");
                break;
        }



    }

    /**
     * Builds the order hand-off from the first image and the first pro entry. The price passed is
     * the out price plus the shipping amount, so 99.0 plus 10.0 becomes "109.0". The parcel goes
     * to ConfirmOrderActivity under "bean", which needs goodsBean loaded and at least one image.
     */
    public void send() {
        Class<ConfirmOrderActivity> cls = ConfirmOrderActivity.class;
        List<GoodsDetialBean.HaspBean.ProimgBean> imgs = goodsBean.getHasp().getProimg();
        GoodsDetialBean.HaspBean.ProBean pro = goodsBean.getHasp().getPro().get(0);
        String img = imgs.get(0).getI_logo();
        String dname = pro.getU_username();
        String gtitle = pro.getP_titile();
        // This local dlogo shadows the ImageView field and holds the seller's u_logo URL.
        String dlogo = pro.getU_logo();
        double price = pro.getP_out_price();
        double yunfei = pro.getP_ems_money();
        String size = pro.getP_desc();
        int gid = pro.getId();
        price += yunfei;
        OrderGoodsParcel b = new OrderGoodsParcel(dlogo, img, dname, gtitle, price + "", size, gid);
        IntentHelper.startActivityWithParcelableExtra(this, cls, "bean", b);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // When logged in, each toggle moves the shown count by one: 5 becomes 6 on check and
        // returns to 5 on uncheck. Nothing is sent here. When logged out, login opens and the
        // count is untouched.
        if (UserPrefs.isLoggedIn(this)){
            if (b && id != 0) {
                like.setText(++p_collection_num + "");
            } else if (!b && id != 0) {
                like.setText(--p_collection_num + "");
            }
        }else {
            IntentHelper.startActivity(this,LoginActivity.class);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the box's state every time the screen pauses, reading uid again so a login made
        // from this screen is used. Checked sends collect and unchecked sends uncollect, so a
        // second pause repeats the same call.
        if (UserPrefs.isLoggedIn(this)) {
        uid = UserPrefs.getMallUserId(this);
        if (likeCb.isChecked() && id != 0) {
            MallApiClient.collectGoods(uid, id + "");
        } else if (!likeCb.isChecked() && id != 0) {
            MallApiClient.uncollectGoods(uid, id + "");
        }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops callbacks from filling views after destruction. Dismissing a dialog
        // still showing avoids leaking its window past the activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Serves prebuilt page views. instantiateItem re-attaches the view for a position, and
     * isViewFromObject matches pages by identity.
     */
    class SectionsPagerAdapter extends PagerAdapter {

        private List<View> images;


        public SectionsPagerAdapter(List<View> pics) {
            this.images = pics;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = null;
            // With no prebuilt views, nothing is added and null is returned.
            if (images.size() > 0) {
                view = images.get(position);
                // A page can still be attached because destroyItem never removes it. Detaching it
                // first avoids addView throwing on a child that already has a parent.
                if (container.equals(view.getParent())) {
                    container.removeView(view);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the image dialog over all URLs, starting at the tapped position.
                        AlertDialogUtils.showImagePagerDialog(GoodsDetailActivity.this, list, position);
                    }
                });
                container.addView(view);
            }

            return view;
        }

        /**
         * Pages stay attached after being destroyed; instantiateItem detaches them before reuse.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
        }
    }

}
