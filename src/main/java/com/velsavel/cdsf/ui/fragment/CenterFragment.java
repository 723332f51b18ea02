/*
 * Shows the signed-in user's personal center: it reads name, points, avatar URL and ids from the
 * "sp_configure" preferences into the header views, and routes taps on the menu rows to other
 * screens. Tapping the avatar starts a photo chooser, and onActivityResult moves the result
 * through crop request codes to an image file that uploadImage posts together with the user id. A
 * successful upload loads the returned URL into the avatar and writes it back under
 * "user_real_logo", where the next initHeader picks it up. initHeader must run before any click or
 * upload, since it sets the userId and loginSp fields those steps read.
 */
package com.velsavel.cdsf.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.bean.CenterImageUploadBean;
import com.velsavel.cdsf.mall.activity.AccountBalanceActivity;
import com.velsavel.cdsf.mall.activity.AuthenticateActivity;
import com.velsavel.cdsf.mall.activity.BankCardActivity;
import com.velsavel.cdsf.mall.activity.BuyActivity;
import com.velsavel.cdsf.mall.activity.CardStockPackageActivity;
import com.velsavel.cdsf.mall.activity.CreditActivity;
import com.velsavel.cdsf.mall.activity.JumpActivity;
import com.velsavel.cdsf.mall.activity.MyCollectActivity;
import com.velsavel.cdsf.mall.activity.MyGoodsActivity;
import com.velsavel.cdsf.mall.activity.SellActivity;
import com.velsavel.cdsf.mall.activity.addmallphone.activity.AddMallPhoneActivity;
import com.velsavel.cdsf.mall.activity.address.AllAddressActivity;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.ui.VipOpenActivity;
import com.velsavel.cdsf.utils.BitmapBytesUtils;
import com.velsavel.cdsf.utils.BitmapSaver;
import com.velsavel.cdsf.utils.ByteArrayFileWriter;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.FileUtils;
import com.velsavel.cdsf.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心
 */

public class CenterFragment extends Fragment implements View.OnClickListener {

    /**
     * These bound fields are set by CenterFragment$$ViewBinder in onCreateView and nulled in
     * onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.vip)
    TextView vip;
    @Bind(R.id.header)
    CircleImageView header;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.break_com)
    ImageView breakCom;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.bt_game_history)
    LinearLayout btGameHistory;
    @Bind(R.id.bt_infomation)
    LinearLayout btInfomation;
    @Bind(R.id.ll_button)
    LinearLayout llButton;
    @Bind(R.id.bt_goods)
    LinearLayout btGoods;
    @Bind(R.id.bt_buying)
    LinearLayout btBuying;
    @Bind(R.id.bt_selloff)
    LinearLayout btSelloff;
    @Bind(R.id.bt_like)
    LinearLayout btLike;
    @Bind(R.id.bt_address)
    LinearLayout btAddress;
    @Bind(R.id.bt_package)
    LinearLayout btPackage;
    @Bind(R.id.bt_jump)
    LinearLayout btJump;
    @Bind(R.id.bt_credit)
    LinearLayout btCredit;
    @Bind(R.id.bt_auth)
    LinearLayout btAuth;
    @Bind(R.id.setting)
    LinearLayout setting;

    @Bind(R.id.bt_bank)
    LinearLayout btBank;

    @Bind(R.id.bt_balance)
    LinearLayout btBalance;
    @Bind(R.id.bt_shop_phone)
    LinearLayout btShopPhone;

    /**
     * Both are read in initHeader and are null if their preference keys are absent. A null userId
     * makes uploadImage report failure and is passed as is to loadApplySeparate.
     */
    private String partner, userId;
    /**
     * Kept after initHeader so the upload callback can store the new avatar URL.
     */
    private SharedPreferences loginSp;

    /**
     * Hold the latest avatar image between onActivityResult and uploadImage; each new result
     * overwrites them.
     */
    private File file;
    private Bitmap bitmap;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center, null);
        // Must run before init, because init dereferences the bound fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Runs first so that userId and loginSp are set before any listener can fire.
        initHeader();
        // Every view registered here is handled by the switch in onClick; a view added here
        // without a matching case there does nothing when tapped.
        header.setOnClickListener(this);
        breakCom.setOnClickListener(this);
        vip.setOnClickListener(this);
        btGameHistory.setOnClickListener(this);
        btInfomation.setOnClickListener(this);
        btGoods.setOnClickListener(this);
        btBuying.setOnClickListener(this);
        btSelloff.setOnClickListener(this);
        btLike.setOnClickListener(this);
        btAddress.setOnClickListener(this);
        btPackage.setOnClickListener(this);
        btJump.setOnClickListener(this);
        btCredit.setOnClickListener(this);
        btAuth.setOnClickListener(this);
        btBank.setOnClickListener(this);
        setting.setOnClickListener(this);
        btBalance.setOnClickListener(this);
        btShopPhone.setOnClickListener(this);
    }

    private void initHeader() {
        // Keys that are missing read as null, except the logo, which falls back to "".
        loginSp = getActivity().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        partner = loginSp.getString("user_partner", null);
        userId = loginSp.getString("user_id", null);

        String userLogo = loginSp.getString("user_real_logo", "");
        String pointStr = loginSp.getString("user_integral", null);
        String nameStr = loginSp.getString("user_name", null);

        // The points and name strings may be null here; how they are shown is up to
        // bindPointsInfo.
        MallUiUtils.bindPointsInfo(getActivity(), userLogo, pointStr, nameStr, jifen, name, header);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case are ignored. PerInfoDetailActivity serves game history, personal info
        // and settings, told apart only by the flag: 0, 2 and 3.
        switch (v.getId()) {
            case R.id.setting://设置
                IntentHelper.startActivityWithFlag(getActivity(), PerInfoDetailActivity.class, 3);
                break;
            case R.id.bt_auth://认证中心
                IntentHelper.startActivity(getActivity(), AuthenticateActivity.class);
                break;
            case R.id.header://修改头像
                // This fragment is passed as the caller so the chooser's results come back to
                // onActivityResult below.
                CommonUtils.showPhotoChooser(getActivity(), this);
                break;
            case R.id.vip://成为vip
                IntentHelper.startActivity(getActivity(), VipOpenActivity.class);
                break;
            case R.id.break_com:
                // Passes the stored userId, which is null if "user_id" was never saved.
                MallApiClient.loadApplySeparate(getActivity(), userId);
                break;
            case R.id.bt_game_history://比赛记录

                IntentHelper.startActivityWithFlag(getActivity(), PerInfoDetailActivity.class
                        , 0);
                break;
            case R.id.bt_infomation://个人信息
                IntentHelper.startActivityWithFlag(getActivity(), PerInfoDetailActivity.class,
                        2);
                break;
            case R.id.bt_goods://我的商品
                IntentHelper.startActivity(getActivity(), MyGoodsActivity.class);
                break;
            case R.id.bt_buying://我的购买
                IntentHelper.startActivity(getActivity(), BuyActivity.class);
                break;
            case R.id.bt_selloff://我的卖出
                IntentHelper.startActivity(getActivity(), SellActivity.class);
                break;
            case R.id.bt_like://我的收藏
                IntentHelper.startActivity(getActivity(), MyCollectActivity.class);
                break;
            case R.id.bt_address://地址管理
                IntentHelper.startActivity(getActivity(), AllAddressActivity.class);
                break;
            case R.id.bt_package://卡牌库
                IntentHelper.startActivity(getActivity(), CardStockPackageActivity.class);
                break;
            case R.id.bt_jump:
                IntentHelper.startActivity(getActivity(), JumpActivity.class);
                break;

            case R.id.bt_credit: //信用额度
                IntentHelper.startActivity(getActivity(), CreditActivity.class);
                break;

            case R.id.bt_bank://银行卡
                IntentHelper.startActivity(getActivity(), BankCardActivity.class);
                break;
            case R.id.bt_balance://账户余额
                IntentHelper.startActivity(getActivity(), AccountBalanceActivity.class);
                break;
            case R.id.bt_shop_phone://商家电话绑定
                IntentHelper.startActivity(getActivity(), AddMallPhoneActivity.class);
                break;
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality of 100 has no effect on the
     * output. A null bitmap throws NullPointerException.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled chooser, skips every case and leaves file and
        // bitmap unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request 1 works from the full-size file in CommonUtils.originPhotoFile: it turns
                // the file into a content URI and hands that to the crop step.
                case 1: {
                    //裁减图片
                    CommonUtils.cropImage(CenterFragment.this, FileUtils.getUriFromFile(getActivity(), CommonUtils.originPhotoFile));
                }
                break;
                // Request 2 takes the picked image's URI from data; a null intent is skipped
                // without a message.
                case 2: {
                    if (data != null) {
                        //裁减图片
                        CommonUtils.cropAvatar(CenterFragment.this, data.getData());
                    }
                }
                break;
                // Request 3 receives the cropped image inline as the "data" extra. The image is
                // saved as header.jpg in a "pic" folder under external storage, and that file is
                // uploaded.
                case 3: {

                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        bitmap = bundle.getParcelable("data");
                        ByteArrayOutputStream os = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        String sdpath = Environment.getExternalStorageDirectory().getPath();
                        String filePath = sdpath + File.separator + "pic";

                        try {
                            file = BitmapSaver.saveBitmap(bitmap, filePath, "header.jpg");
                            uploadImage(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                break;
                case 5:

                    // A failure anywhere in decoding, converting or writing skips the upload and
                    // is reported with a message.
                    try {
                        // The full-size photo is deleted once its cropped copy exists. The boolean
                        // result of delete is ignored.
                        CommonUtils.originPhotoFile.delete();
                        String path = CommonUtils.cropPhotoFile.getAbsolutePath();
                        bitmap = BitmapFactory.decodeFile(path);
                        byte[] bytes = BitmapBytesUtils.bitmapToBytes(bitmap);
                        file = ByteArrayFileWriter.writeToFile(bytes);
                        uploadImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    }

    /**
     * Returns early with the failure message when userId is null, before any request is built or
     * sent.
     */
    private void uploadImage(File file) {
        Bitmap2Bytes(bitmap);
        if (this.userId == null) {
            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody userId = RequestBody.create(MediaType.parse("image/png"), this.userId);
        Map<String, RequestBody> imageMap = new HashMap<>();
        imageMap.put("id", userId);
        // The quotes in this key matter when it is written into a form-data name="..." header:
        // they close the name and add a filename, so the file is sent as part upload named
        // certificatepath.png.
        imageMap.put("upload\"; filename=\"certificatepath.png", fileBody);

        // The request runs on the io scheduler, and its callbacks arrive on the main thread, so
        // they can touch views and show toasts.
        CDSFApplication.httpService.upCenterImage(imageMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse error shows the same message as a non-zero errorcode.
                        // The reply may come after the fragment has left its activity.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Casts each emitted item to CenterImageUploadBean; an item of any other
                        // type throws ClassCastException.
                        handleUploadResult((CenterImageUploadBean) o);
                    }

                    public void handleUploadResult(CenterImageUploadBean bean) {
                        // An errorcode of 0 means success, and beanString then holds the URL of
                        // the new avatar.
                        if (bean.errorcode == 0) {
                            // header is null once the view is gone; the logo is stored either way.
                            if (header != null) {
                                Picasso.with(getActivity())
                                        .load(bean.beanString)
                                        .placeholder(R.mipmap.ceshi_back)
                                        .into(header);
                            }
                            // commit writes synchronously, so the next initHeader reads the new
                            // URL even if it runs right after this callback.
                            loginSp.edit().putString("user_real_logo", bean.beanString).commit();
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, which is why the upload callback checks header before loading
        // into it.
        ButterKnife.unbind(this);
    }
}
