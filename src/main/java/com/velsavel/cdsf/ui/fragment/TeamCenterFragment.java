/*
 * Shows the signed-in team's name and logo, sends taps on its entries to other screens, and lets
 * the user replace the logo by taking or picking a photo, cropping it and uploading it. onAttach
 * stores the context and onCreateView binds the views. initData then reads the saved user id, name
 * and logo, and initEvent registers this fragment as the single click listener for all 18 tappable
 * views. The photo flow runs from onClick through onActivityResult, which hands the cropped image
 * to uploadImage. The server reply updates the shown logo and the saved user_real_logo value, and
 * the bitmap and file fields carry the image between these steps.
 */
package com.velsavel.cdsf.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.TeamDateilAdapter;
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
import com.velsavel.cdsf.ui.TeamDetailActivity;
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
 * 团队个人中心栏
 */
public class TeamCenterFragment extends Fragment implements View.OnClickListener {
    @Bind(R.id.comp_detail_userphoto)
    CircleImageView compDetailUserphoto;
    @Bind(R.id.comp_detail_message)
    ImageView compDetailMessage;
    @Bind(R.id.comp_detail_backg)
    View compDetailBackg;
    @Bind(R.id.team_name)
    TextView teamName;
    @Bind(R.id.center_history)
    LinearLayout centerHistory;
    @Bind(R.id.conter_information)
    LinearLayout conterInformation;
    @Bind(R.id.conter_athlete_list)
    LinearLayout conterAthleteList;
    @Bind(R.id.center_setting)
    LinearLayout centerSetting;
    @Bind(R.id.conter_athlete_regist)
    LinearLayout conterAthleteRegist;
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
    @Bind(R.id.bt_bank)
    LinearLayout btBank;
    @Bind(R.id.bt_balance)
    LinearLayout btBalance;
    @Bind(R.id.bt_shop_phone)
    LinearLayout btShopPhone;

    private TeamDateilAdapter adapter;
    private Context context;
    /**
     * Holds the sp_configure preferences opened in initData. It is reused in the upload callback
     * to save the new logo location.
     */
    private SharedPreferences loginSp;
    /**
     * Read once in initData. If no user_id is stored it stays null, and uploadImage then refuses
     * to send.
     */
    private String userId;
    private String username;
    private String logo;
    /**
     * The six labels pair by index with the six images in teampicture. The flags 0, 2, 3 and 5
     * passed to TeamDetailActivity in onClick are the indexes of the matching labels here.
     */
    private String[] info = {"比赛历史", "照片展示", "单位信息", "运动员名单", "上传协议", "设置"};
    private int[] teampicture = {R.mipmap.team_deteil_one, R.mipmap.team_deteil_two, R.mipmap.team_deteil_three,
            R.mipmap.team_deteil_four, R.mipmap.team_deteil_five, R.mipmap.team_deteil_six};
    /**
     * Set by the crop branches of onActivityResult before uploadImage runs; uploadImage reads it
     * again.
     */
    private Bitmap bitmap;
    private File file;

    //获取上下文
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because initData and several onClick branches use it. onAttach runs before
        // onCreateView, so it is set by the time they do.
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_detail, null);
        // Must run before initData and initEvent, since both dereference the bound fields; a
        // missing view id fails here.
        ButterKnife.bind(this,view);

        initData();
        initEvent();

        return view;
    }

    private void initData() {
        // The keys read here must match those written elsewhere in the app, and each read falls
        // back to null when its key is absent.
        loginSp=context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        userId = loginSp.getString("user_id", null);
        username = loginSp.getString("user_name", null);
        logo = loginSp.getString("user_real_logo", null);


        //将用户名和图标显示出来
        if (!TextUtils.isEmpty(username) && username != null) {
            teamName.setText(username);
        }
        if (!TextUtils.isEmpty(logo) && logo != null) {
            // The image loads asynchronously with the app-wide display options; a missing or empty
            // logo leaves the layout's image.
            ImageLoader.getInstance().displayImage(logo, compDetailUserphoto, CDSFApplication.options);
        }
    }

    private void initEvent() {
        // One listener serves every view and onClick tells them apart by id, so each id registered
        // here needs a case there.
        compDetailUserphoto.setOnClickListener(this);
        centerHistory.setOnClickListener(this);
        conterInformation.setOnClickListener(this);
        conterAthleteList.setOnClickListener(this);
        centerSetting.setOnClickListener(this);
        conterAthleteRegist.setOnClickListener(this);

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
        btBalance.setOnClickListener(this);
        btShopPhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most branches just open an activity. The profile photo starts the photo chooser, and the
        // five TeamDetailActivity branches differ only in the flag they pass.
        switch (v.getId()) {
            case R.id.bt_goods:
                //我的货源
                IntentHelper.startActivity(getActivity() , MyGoodsActivity.class);
                break;
            case R.id.bt_buying:
                IntentHelper.startActivity(getActivity(), BuyActivity.class);
                break;
            case R.id.bt_selloff:
                IntentHelper.startActivity(getActivity(),SellActivity.class);
                break;
            case R.id.bt_like:
                IntentHelper.startActivity(getActivity(),MyCollectActivity.class);
                break;
            case R.id.bt_address:
                IntentHelper.startActivity(getActivity(),AllAddressActivity.class);
                break;

            case R.id.bt_package:
                //卡包
                IntentHelper.startActivity(getActivity(), CardStockPackageActivity.class);
                break;
            case R.id.bt_jump:
                //赛事竞价
                IntentHelper.startActivity(getActivity(), JumpActivity.class);
                break;
            case R.id.bt_credit:
                //信用体系
                IntentHelper.startActivity(getActivity(), CreditActivity.class);
                break;
            case R.id.bt_auth:
                //认证
                IntentHelper.startActivity(getActivity(), AuthenticateActivity.class);
                break;
            case R.id.bt_bank:
                //银行卡
                IntentHelper.startActivity(getActivity(), BankCardActivity.class);
                break;
            case R.id.bt_balance:
                //账户余额
                IntentHelper.startActivity(getActivity(), AccountBalanceActivity.class);
                break;
            case R.id.bt_shop_phone:
                IntentHelper.startActivity(getActivity(), AddMallPhoneActivity.class);
                break;
            case R.id.comp_detail_userphoto:
                // Starts the logo change; the later steps arrive in onActivityResult.
                CommonUtils.showPhotoChooser(getActivity(), this);
                break;
            case R.id.center_setting:
                //设置
                IntentHelper.startActivityWithFlag(context , TeamDetailActivity.class ,5);
                break;
            case R.id.center_history:
                //比赛历史
                IntentHelper.startActivityWithFlag(context, TeamDetailActivity.class, 0);
                break;
            case R.id.conter_information:
                //单位信息
                IntentHelper.startActivityWithFlag(context, TeamDetailActivity.class, 2);
                break;
            case R.id.conter_athlete_list:
                // 运动员名单
               IntentHelper.startActivityWithFlag(context,TeamDetailActivity.class,3);
                break;
            case R.id.conter_athlete_regist:
                // 运动员注册
                IntentHelper.startActivityWithFlag(context,TeamDetailActivity.class,6);
                break;

            // Any other id falls through with no action.
            default:
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields through the binder's unbind. After this, compDetailUserphoto is
        // null, which the upload callback checks.
        ButterKnife.unbind(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step is ignored, so the flow just stops and the old logo stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 拍照返回，裁剪原图
                    CommonUtils.cropImage(this, FileUtils.getFileUri(getActivity(), CommonUtils.originPhotoFile));
                    break;
                case 2:
                    // 相册返回，裁剪所选图片
                    if (data != null) {
                        Uri uri = data.getData();
                        CommonUtils.cropAvatar(this, uri);
                    }
                    break;
                case 3:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        // In this branch the cropped bitmap arrives inline under the extras key
                        // data, rather than as a file.
                        bitmap = extras.getParcelable("data");
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG,100,baos);
                        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "pic";
                        try {
                            // The bitmap is saved as header.jpg in a pic folder on external
                            // storage, and that file is uploaded. A failed write is only logged,
                            // so nothing is sent and no message shows.
                            file = BitmapSaver.saveBitmap(bitmap, path, "header.jpg");
                            uploadImage(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 5:
                    try {
                        // The original camera photo is removed first; the cropped file is what
                        // gets uploaded. Any failure from decoding through upload is logged and
                        // reported with a message.
                        CommonUtils.originPhotoFile.delete();
                        // Decodes the crop output from cropPhotoFile and keeps the bitmap in the
                        // field, where uploadImage reads it.
                        bitmap = BitmapFactory.decodeFile(CommonUtils.cropPhotoFile.getAbsolutePath());
                        byte[] bytes = BitmapBytesUtils.bitmapToBytes(bitmap);
                        file = ByteArrayFileWriter.writeToFile(bytes);
                        uploadImage(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Encodes the bitmap as PNG at quality 100, a value PNG ignores, and returns the bytes. The
     * stream is in memory, so nothing needs closing.
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    private void uploadImage(File file2){
        Bitmap2Bytes(bitmap);
        // Without a stored user id nothing is sent, and the failure message shows instead.
        if (userId == null) {
            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The file's bytes form the image part, and the user id is sent as a second part under the
        // key id.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file2);
        RequestBody id = RequestBody.create(MediaType.parse("image/png"), userId);
        Map<String, RequestBody> map=new HashMap<>();
        map.put("id", id);
        // The key holds the part name upload followed by a filename attribute,
        // certificatepath.png, spliced in through the closing and opening quotes.
        String name = "upload\"; filename=\"certificatepath.png";
        map.put(name, requestFile);
        // The request runs on an IO thread while every callback runs on the main thread, so the
        // toasts and the view update below may run there.
        CDSFApplication.httpService.upCenterImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure shows the same message as a failure the
                        // server reports. The reply may come after the fragment has left its
                        // activity.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onNext(Object o) {
                        // Each reply is cast to CenterImageUploadBean, so a reply of another type
                        // throws here.
                        handleUploadResult((CenterImageUploadBean) o);
                    }
                    public void handleUploadResult(CenterImageUploadBean bean){
                        // An errorcode of 0 means success, and beanString then holds the new logo
                        // location that Picasso loads. Any other code shows the failure message.
                        if (bean.errorcode == 0) {
                            // The photo view is null once the view is gone; the logo is stored
                            // either way.
                            if (compDetailUserphoto != null) {
                                Picasso.with(getActivity()).load(bean.beanString).placeholder(R.mipmap.ceshi_back).into(compDetailUserphoto);
                            }
                            // commit writes synchronously, so the next initData shows this logo
                            // through the stored user_real_logo value.
                            loginSp.edit().putString("user_real_logo",bean.beanString).commit();
                            return;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
