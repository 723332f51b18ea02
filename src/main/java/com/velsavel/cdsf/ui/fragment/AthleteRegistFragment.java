/*
 * Provides the form for registering one athlete, in one of two modes read from the host activity's
 * `from` value: `regist` signs a new athlete up under a chosen unit, and `teamregist` adds an
 * athlete with optional guardian details under the logged-in account. Each mode inflates its own
 * layout and binds only that layout's views, so guardian, sex and insurance views exist only in
 * `teamregist` mode. Option pickers, the unit search list and two image pickers fill fields
 * (`sexInt`, `modlValue`, `moldId`, `headerUrl`, `paperUrl`) that `athlete_commit` later reads. It
 * validates the inputs, builds a JSON object, encrypts it and posts it. Network calls run on the
 * IO scheduler and deliver results on the main thread so the handlers can touch views.
 */
package com.velsavel.cdsf.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.RegistUnitListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.base.RegistPhotoResult;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.Guardian;
import com.velsavel.cdsf.bean.ToBaoxian;
import com.velsavel.cdsf.bean.UnitBean;
import com.velsavel.cdsf.intf.OnQueryTextListener;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.TeamDetailActivity;
import com.velsavel.cdsf.ui.ToBaoxianActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;
import com.velsavel.cdsf.utils.BitmapBytesUtils;
import com.velsavel.cdsf.utils.ByteArrayFileWriter;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.DataEncryptor;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click, list-item and query listener, so each UI event is dispatched by view id
 * or position inside this class.
 */
public class AthleteRegistFragment
        extends BaseFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener, OnQueryTextListener {
    EditText athleteUsername;
    EditText athleteName;
    EditText athletePhone;
    ImageView athleteHader;
    ImageView athletePapers;
    Button athleteCommit;
    LinearLayout athleteModl;
    TextView athleteModlTv;
    EditText cdsfName;
    EditText athleteIdcard;
    FrameLayout athleteHaderFl;
    FrameLayout athletePapersFl;
    LinearLayout athleteUnit;
    ListView athleteUnitList;
    LinearLayout athleteUnitLl;
    EditText searchView;
    TextView athleteUnitTv;
    TextView athleteSexTv;
    LinearLayout athleteSex;
    FrameLayout fl;
    LinearLayout gengduo;
    LinearLayout isMore;
    EditText athleteAge;
    EditText jianhuName;
    RelativeLayout rlGuanxi;
    TextView jianhuGuanxi;
    RelativeLayout rlJianhuSex;
    TextView jianhuSex;
    EditText jianhuIdcard;
    EditText jianhuPhone;
    Button btBaoxian;

    /**
     * Host activity captured in onAttach; its `regist` and `teamregist` values are compared with
     * `from` throughout to pick the mode.
     */
    private BaseActivity activity;
    protected Bitmap bitmap;
    private File paperFile;
    private File scal;
    private SharedPreferences loginSp;
    private String userId;
    private String realName;
    private OptionsPickerView pvOptions;
    /**
     * One shared item list for every picker; each select* method clears and refills it before
     * handing it to `pvOptions`.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private String headerUrl;
    private String paperUrl;
    private String[] sex = {"男", "女"};
    private String[] guanxi = {"父母", "祖父母", "其他"};
    /**
     * Sent as "sex" on commit; only the athlete sex picker in `teamregist` mode changes it ("1"
     * for the first option, "2" otherwise), so in `regist` mode it is always sent as "2".
     */
    private String sexInt = "2";
    private String[] modl = {"职业", "专业", "业余",};
    private String modlValue;
    /**
     * Mode flag copied from the host in onAttach and read before any view is inflated.
     */
    private int from;
    private boolean tag;//true头像，false证件照
    private String savapapers;
    private String savehader;
    /**
     * Id of the unit chosen from the list; stays null until onItemClick runs, and `regist` mode
     * refuses to submit while it is null.
     */
    private String moldId;
    /**
     * Currently displayed unit list; onItemClick indexes into it, so it must always be the same
     * list the adapter shows.
     */
    private List<UnitBean> mUnitBeanList;
    /**
     * Unfiltered unit list from the server; searchItem always filters from this one so that
     * narrowing and then widening the query brings items back.
     */
    private List<UnitBean> mUnitBeanListAll;
    private RegistUnitListAdapter registUnitListAdapter;
    /**
     * Last query text seen by the text watcher, used to skip change events where the text did not
     * change.
     */
    private CharSequence mOldQueryText;
    private CharSequence mUserQuery;
    private OnQueryTextListener mOnQueryChangeListener;
    ArrayList<String> mAllList = new ArrayList<>();
    /**
     * True only while the unit list overlay is open: set when the unit row is clicked in `regist`
     * mode, cleared by onBackPressed and onItemClick.
     */
    public boolean mHandledPress = false;
    private AthleteRegistFragment athleteFragment;
    private String url;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;

    @Override
    public void onAttach(Context context) {
        // The host must be a BaseActivity; `from` is read here because onCreateView needs it to
        // choose a layout, and onAttach runs before it.
        super.onAttach(context);
        this.activity = (BaseActivity) getActivity();
        from = activity.getFrom();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The text watcher forwards query changes through this reference, so the fragment handles
        // its own search filtering.
        mOnQueryChangeListener = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays null if `from` matches neither mode, and the unconditional view calls after the
        // branches would then fail.
        View view = null;
        // The user id and display name come from the "sp_configure" preferences; either is null if
        // it was never stored.
        loginSp = getContext().getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        userId = loginSp.getString("user_id", null);
        realName = loginSp.getString("realName", null);
        athleteFragment = this;

        // `regist` mode inflates a layout with no guardian, sex or insurance views, so those
        // fields stay null in this mode.
        if (from == activity.regist) {
            view = inflater.inflate(R.layout.fragment_athlete, null);
            athleteUsername = view.findViewById(R.id.athlete_username);
            athleteName = view.findViewById(R.id.athlete_name);
            cdsfName = view.findViewById(R.id.cdsf_name);
            athletePhone = view.findViewById(R.id.athlete_phone);
            athleteHader = view.findViewById(R.id.athlete_hader);
            athletePapers = view.findViewById(R.id.athlete_papers);
            athleteCommit = view.findViewById(R.id.athlete_commit);
            athleteModlTv = view.findViewById(R.id.athlete_modl_tv);
            athleteModl = view.findViewById(R.id.athlete_modl);
            athleteIdcard = view.findViewById(R.id.athlete_idcard);
            athleteHaderFl = view.findViewById(R.id.athlete_hader_fl);
            athletePapersFl = view.findViewById(R.id.athlete_papers_fl);
            athleteUnit = view.findViewById(R.id.athlete_unit);
            athleteUnitList = view.findViewById(R.id.athlete_unit_list);
            athleteUnitLl = view.findViewById(R.id.athlete_unit_ll);
            searchView = view.findViewById(R.id.search_view);
            athleteUnitTv = view.findViewById(R.id.athlete_unit_tv);
            gengduo = view.findViewById(R.id.gengduo);
            isMore = view.findViewById(R.id.is_more);
            fl = view.findViewById(R.id.fl);
            athleteAge = view.findViewById(R.id.athlete_age);
        } else if (from == activity.teamregist) {
            super.onCreateView(inflater, container, savedInstanceState);
            view = baseCreateView(R.layout.fragment_athlete2, "添加运动员", null, 0, true);
            athleteUsername = view.findViewById(R.id.athlete_username);
            athleteName = view.findViewById(R.id.athlete_name);
            cdsfName = view.findViewById(R.id.cdsf_name);
            athletePhone = view.findViewById(R.id.athlete_phone);
            athleteHader = view.findViewById(R.id.athlete_hader);
            athletePapers = view.findViewById(R.id.athlete_papers);
            athleteCommit = view.findViewById(R.id.athlete_commit);
            athleteSex = view.findViewById(R.id.athlete_sex);
            athleteModlTv = view.findViewById(R.id.athlete_modl_tv);
            athleteModl = view.findViewById(R.id.athlete_modl);
            athleteIdcard = view.findViewById(R.id.athlete_idcard);
            athleteHaderFl = view.findViewById(R.id.athlete_hader_fl);
            athletePapersFl = view.findViewById(R.id.athlete_papers_fl);
            athleteUnit = view.findViewById(R.id.athlete_unit);
            athleteUnitList = view.findViewById(R.id.athlete_unit_list);
            athleteUnitLl = view.findViewById(R.id.athlete_unit_ll);
            searchView = view.findViewById(R.id.search_view);
            athleteUnitTv = view.findViewById(R.id.athlete_unit_tv);
            athleteSexTv = view.findViewById(R.id.athlete_sex_tv);
            gengduo = view.findViewById(R.id.gengduo);
            isMore = view.findViewById(R.id.is_more);
            fl = view.findViewById(R.id.fl);
            athleteAge = view.findViewById(R.id.athlete_age);
            jianhuName = view.findViewById(R.id.jianhu_name);
            rlGuanxi = view.findViewById(R.id.rl_guanxi);
            jianhuGuanxi = view.findViewById(R.id.jianhu_guanxi);
            rlJianhuSex = view.findViewById(R.id.rl_jianhu_sex);
            jianhuSex = view.findViewById(R.id.jianhu_sex);
            jianhuIdcard = view.findViewById(R.id.jianhu_idcard);
            jianhuPhone = view.findViewById(R.id.jianhu_phone);
            btBaoxian = view.findViewById(R.id.bt_baoxian);
            // Starts fetching the insurance page address now, so it is usually ready before the
            // insurance button is pressed.
            getTobaoxian();
        }
        // In `teamregist` mode the unit is the logged-in account itself, so its stored name is
        // shown instead of a picked unit.
        if(from==activity.teamregist){
            athleteUnitTv.setText(realName);
        }
        // One picker instance is reused for all four choice lists; each select* method
        // reconfigures it right before it is shown.
        pvOptions = new OptionsPickerView<>(getContext());
        initEvent();
        // The adapter starts empty and is filled only after the unit list request returns.
        registUnitListAdapter = new RegistUnitListAdapter(getContext());
        athleteUnitList.setAdapter(registUnitListAdapter);
        return view;
    }

    /**
     * Fetches the insurance page address for the current user id. Errors are silently ignored,
     * which leaves `url` null, and the insurance button then shows a retry toast.
     */
    private void getTobaoxian() {
        CDSFApplication.httpService.getToBaoxian(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleBaoxian((ToBaoxian) o);
                    }
                });
    }

    /**
     * Stores the address only when the error code is 0; any other code keeps the previous value,
     * null at first.
     */
    private void handleBaoxian(ToBaoxian baoxian) {
        if (baoxian.getErrorcode() == 0) {
            url = baoxian.getUrl();
        }
    }

    /**
     * The listeners for the sex, relation and insurance views are set only in `teamregist` mode,
     * because those views are null in the other layout.
     */
    private void initEvent() {
        athleteHaderFl.setOnClickListener(this);
        athleteCommit.setOnClickListener(this);
        athletePapersFl.setOnClickListener(this);
        athleteModlTv.setOnClickListener(this);
        athleteUnit.setOnClickListener(this);
        athleteUnitList.setOnItemClickListener(this);
        // Skipping this guard in `regist` mode would hit a null view, since that layout binds none
        // of these four views.
        if (from == activity.teamregist) {
            athleteSex.setOnClickListener(this);
            rlGuanxi.setOnClickListener(this);
            rlJianhuSex.setOnClickListener(this);
            btBaoxian.setOnClickListener(this);
        }
        gengduo.setOnClickListener(this);
    }

    /**
     * Closes the unit list overlay and clears the flag so the host can tell the overlay is no
     * longer open.
     */
    public void onBackPressed() {
        athleteUnitLl.setVisibility(View.GONE);
        mHandledPress = false;
    }

    //选择运动员性别
    private void selectSex() {
        // Fills the picker with the two sex options; choosing index 0 sends "1" and anything else
        // sends "2", while the label is set to match.
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        // The picker opens with the second option highlighted.
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                if (option1 == 0) {
                    sexInt = "1";
                    athleteSexTv.setText("男");
                } else {
                    sexInt = "2";
                    athleteSexTv.setText("女");
                }
            }
        });
    }

    //选择监护人性别
    private void selectSex2() {
        // Same two options as the athlete picker, but only the guardian label changes; the
        // guardian's sex is read back from that label's text on commit.
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                if (option1 == 0) {
                    jianhuSex.setText("男");
                } else {
                    jianhuSex.setText("女");
                }
            }
        });
    }

    /**
     * Stores the chosen label text itself in `modlValue`, which is sent as "danceStyle", so the
     * server receives the same text the user sees.
     */
    private void selectModl() {
        options1Items.clear();
        options1Items.add(modl[0]);
        options1Items.add(modl[1]);
        options1Items.add(modl[2]);
        pvOptions.setPicker(options1Items);

        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                switch (option1) {
                    case 0:
                        modlValue = "职业";
                        athleteModlTv.setText("职业");
                        break;
                    case 1:
                        modlValue = "专业";
                        athleteModlTv.setText("专业");
                        break;
                    case 2:
                        modlValue = "业余";
                        athleteModlTv.setText("业余");
                        break;
                }
            }
        });
    }

    //监护人关系
    private void selectGuanxi() {
        // Like the guardian sex picker, the chosen relation lives only in the label text, which
        // athlete_commit reads back.
        options1Items.clear();
        options1Items.add(guanxi[0]);
        options1Items.add(guanxi[1]);
        options1Items.add(guanxi[2]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                switch (option1) {
                    case 0:
                        jianhuGuanxi.setText("父母");
                        break;
                    case 1:
                        jianhuGuanxi.setText("祖父母");
                        break;
                    case 2:
                        jianhuGuanxi.setText("其他");
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the picker or the list that the click
        // may open.
        CommonUtils.hideKeyboard(activity);
        switch (v.getId()) {
            case R.id.rl_guanxi:
                selectGuanxi();
                // Each select* call must run before pvOptions.show(), because the picker's items and
                // listener are shared and overwritten on every call.
                pvOptions.show();
                break;
            case R.id.rl_jianhu_sex:
                selectSex2();
                pvOptions.show();
                break;
            case R.id.athlete_sex:
                selectSex();
                pvOptions.show();
                break;
            case R.id.athlete_modl_tv:
                selectModl();
                pvOptions.show();
                break;
            case R.id.athlete_unit:
                // Only `regist` mode lets the user pick a unit; in `teamregist` mode the unit row
                // is fixed to the logged-in account and the click does nothing.
                if (from == activity.regist) {
                    athleteUnitLl.setVisibility(View.VISIBLE);
                    mHandledPress = true;
                    getUnitList();
                }
                break;
            case R.id.gengduo:
                // Toggles the extra fields section between shown and gone on each press.
                if (isMore.getVisibility() == View.VISIBLE) {
                    isMore.setVisibility(View.GONE);
                } else {
                    isMore.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.athlete_hader_fl:
                // `tag` is set before the album opens because onActivityResult and uploadImage
                // read it later to tell the head photo from the ID photo; both flows use request
                // code 3024.
                tag = true;
                BitmapBytesUtils.openAlbum(athleteFragment, 3024);
                break;
            case R.id.athlete_papers_fl:
                tag = false;
                BitmapBytesUtils.openAlbum(athleteFragment, 3024);
                break;
            case R.id.athlete_commit:
                athlete_commit();
                break;
            case R.id.bt_baoxian:
                // `url` is null until getTobaoxian has succeeded, so a failed or slow fetch ends
                // in the toast instead of opening an empty page.
                if (url != null) {
                    IntentHelper.startActivityWithStringExtra(activity, ToBaoxianActivity.class, "url", url);
                } else {
                    Toast.makeText(activity, "数据获取失败，请退出重进！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 提交按钮
     */
    private void athlete_commit() {
        // All fields are trimmed, so input made only of spaces counts as empty in the length
        // checks below.
        String userName = athleteUsername.getText().toString().trim();
        // This local shadows the `realName` field, which holds the logged-in name; from here on
        // `realName` means the typed athlete name.
        String realName = athleteName.getText().toString().trim();
        String wdsfNumber = cdsfName.getText().toString().trim();
        final String phone = athletePhone.getText().toString().trim();
        String card = athleteIdcard.getText().toString().trim();
        String guardianJson = null;

        // `regist` mode checks the fields in order and stops at the first failure with its own
        // toast. The user name is required and must be 2 to 20 letters, digits or CJK characters.
        // The real name must be 2 to 5 letters or CJK characters. A WDSF number is optional, but
        // if given it must have at least 8 characters. The ID card is required and must pass
        // CommonUtils.isValidIdCard.
        if (from == activity.regist) {
            if (userName.length() == 0) {
                Toast.makeText(getContext(), "用户名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!userName.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]{2,20}$")) {
                Toast.makeText(getContext(), "用户名2-20个汉字、数字、字母的组合", Toast.LENGTH_SHORT).show();
                return;
            } else if (realName.length() == 0) {
                Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!realName.matches("^[a-zA-Z\\u4e00-\\u9fa5]{2,5}$")) {
                Toast.makeText(getContext(), "姓名为2-5个汉字或英文", Toast.LENGTH_SHORT).show();
                return;
            } else if (wdsfNumber.length() != 0 && wdsfNumber.length() < 8) {
                Toast.makeText(getContext(), "请输入正确的WDSF号码", Toast.LENGTH_SHORT).show();
                return;
            } else if (card.length() == 0) {
                Toast.makeText(getContext(), "身份证号不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!CommonUtils.isValidIdCard(card)) {
                Toast.makeText(getContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                return;
            } else if (phone.length() > 0 && !phone.matches("^1\\d{10}$")) {
                Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else if (modlValue == null || TextUtils.isEmpty(modlValue)) {
                Toast.makeText(getContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if (from == activity.regist) {
                if (moldId == null) {
                    Toast.makeText(getContext(), "代表单位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } else if (from == activity.teamregist) {
            // In `teamregist` mode every guardian field is optional: a blank guardian sex becomes
            // the first default label and a blank relation becomes the first relation option,
            // before any check runs.
            String jianhuName_name = jianhuName.getText().toString().trim();//监护人姓名
            String jianhuSex_sex = jianhuSex.getText().toString().trim();//监护人性别
            String jianhuGuanxi_guanxi = jianhuGuanxi.getText().toString().trim();//监护人关系
            String jianhuIdcard_card = jianhuIdcard.getText().toString().trim();//监护人身份证号
            String jianhuPhone_phone = jianhuPhone.getText().toString().trim();//监护人手机号
            if (jianhuSex_sex == null || jianhuSex_sex.length() == 0) {
                jianhuSex_sex = "女";
            }
            if (jianhuGuanxi_guanxi == null || jianhuGuanxi_guanxi.length() == 0) {
                jianhuGuanxi_guanxi = "父母";
            }
            // A missing athlete type falls back to the last option here, so the type check further
            // down can no longer fail in this mode.
            if (modlValue == null || TextUtils.isEmpty(modlValue)) {
                modlValue = "业余";
            }
            if (realName.length() == 0) {
                Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!realName.matches("^[a-zA-Z\\u4e00-\\u9fa5]{2,5}$")) {
                Toast.makeText(getContext(), "姓名为2-5个汉字或英文", Toast.LENGTH_SHORT).show();
                return;
            } else if (athleteAge.length() == 0) {
                Toast.makeText(getContext(), "年龄不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (!isInteger(athleteAge.getText().toString().trim())) {
                Toast.makeText(getContext(), "请输入正确的年龄格式", Toast.LENGTH_SHORT).show();
                return;
            } else if (Integer.parseInt(athleteAge.getText().toString().trim()) > 70 || Integer.parseInt(athleteAge.getText().toString().trim()) < 5) {
                Toast.makeText(getContext(), "您输入的年龄超过限制。注6-69岁", Toast.LENGTH_SHORT).show();
                return;
            } else if (userName.length() != 0 && !userName.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]{2,20}$")) {
                Toast.makeText(getContext(), "用户名2-20个汉字、数字、字母的组合", Toast.LENGTH_SHORT).show();
                return;
            } else if (wdsfNumber.length() != 0 && wdsfNumber.length() < 8) {
                Toast.makeText(getContext(), "请输入正确的WDSF号码", Toast.LENGTH_SHORT).show();
                return;
            } else if (card.length() != 0 && !CommonUtils.isValidIdCard(card)) {
                Toast.makeText(getContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                return;
            } else if (phone.length() > 0 && !phone.matches("^1\\d{10}$")) {
                Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            } else if (modlValue == null || TextUtils.isEmpty(modlValue)) {
                modlValue = "业余";
                return;
            } else if (jianhuName_name.length() > 0 && jianhuName_name.length() < 2) {
                Toast.makeText(getContext(), "监护人姓名出错", Toast.LENGTH_SHORT).show();
                return;
            } else if (jianhuIdcard_card.length() > 0 && !CommonUtils.isValidIdCard(jianhuIdcard_card)) {
                Toast.makeText(getContext(), "请输入正确的监护人身份证号", Toast.LENGTH_SHORT).show();
                return;
            } else if (jianhuPhone_phone.length() > 0 && !jianhuPhone_phone.matches("^1\\d{10}$")) {
                Toast.makeText(getContext(), "监护人手机号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            // The guardian object is turned into a JSON string with Gson, so it goes into the
            // outer payload as a string value and not as a nested object.
            Guardian guardian = new Guardian();
            guardian.setCard(jianhuIdcard_card);
            guardian.setPhone(jianhuPhone_phone);
            guardian.setRealName(jianhuName_name);
            guardian.setRelation(jianhuGuanxi_guanxi);
            guardian.setSex(jianhuSex_sex);
            Gson gson = new Gson();
            guardianJson = gson.toJson(guardian);
            if (from == activity.regist) {
                if (moldId == null) {
                    Toast.makeText(getContext(), "代表单位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }


        // Every mode sends the same keys, with "style" fixed to "1". "age" is sent even in
        // `regist` mode, where it is never checked.
        JSONObject jsonObject = new JSONObject();
        String text = null;
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("realName", realName);
            jsonObject.put("wdsfNumber", wdsfNumber);
            jsonObject.put("card", card);
            jsonObject.put("sex", sexInt);
            jsonObject.put("danceStyle", modlValue);
            jsonObject.put("style", "1");
            jsonObject.put("age", athleteAge.getText().toString().trim());
            jsonObject.put("phone", phone);
            // The parent id is the logged-in user in `teamregist` mode and the chosen unit in
            // `regist` mode; only `teamregist` adds the guardian string.
            if (from == activity.teamregist) {
                jsonObject.put("pid", userId);
                jsonObject.put("guardian", guardianJson);
            } else {
                jsonObject.put("pid", moldId);//注册运动员
            }
            // Both image addresses come from earlier upload responses. If no upload has finished,
            // the value is null and JSONObject.put removes the key, so the field is simply missing
            // from the payload.
            jsonObject.put("photos", headerUrl);
            jsonObject.put("certificate", paperUrl);
            System.out.println("传输--------------" + jsonObject.toString());
            // The whole JSON text is encrypted into one string; an exception anywhere in building
            // it is printed and leaves `text` null.
            text = DataEncryptor.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // `phone` is final so the observer can pass it on and the result handler can build the
        // password hint from it.
        CDSFApplication.httpService.athleteRegist(text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRegistResult((CompanyRegistBean) o, phone);
                    }
                });

    }

    /**
     * Handles the result of the sign-up call. Error code "0" as a string means success; any other
     * code shows the message text from the response.
     */
    private void handleRegistResult(CompanyRegistBean bean, String phone) {
        if (bean.getErrorcode().equals("0")) {
            String tip = "";
            // The hint is the phone from its sixth character on, which for an 11-digit number is
            // the last six digits (for example "13812345678" gives "345678"); with no phone it
            // shows "000000".
            if (phone != null && !TextUtils.isEmpty(phone)) {
                tip = "您的初始密码为:" + phone.substring(5);
            } else {
                tip = "您的初始密码为:" + "000000";
            }
            // In `regist` mode both buttons dismiss the dialog, so the account flow always ends in
            // the dismiss listener, which returns to the login screen and closes the host.
            if (from == activity.regist) {
                CommonUtils.showNiftyDialog(getContext(), "提示", tip, "完成", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.dialogBuilder.dismiss();
                        if (from == activity.regist) {
                            // LoginActivity is opened by the dismiss listener.
                        } else if (from == activity.teamregist) {
                            AthleteRegistFragment.this.activity.finish();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.dialogBuilder.dismiss();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CommonUtils.dialogBuilder.dismiss();
                        IntentHelper.startActivity(getContext(), LoginActivity.class);
                        activity.finish();
                    }
                });
            } else if (from == activity.teamregist) {
                // In `teamregist` mode "继续" asks the host, cast to TeamDetailActivity, to close
                // this fragment, and the other button finishes the whole activity.
                CommonUtils.showNiftyDialog(getContext(), "提示", "是否继续添加", "继续", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.dialogBuilder.dismiss();
                        ((TeamDetailActivity) activity).finishFragment();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonUtils.dialogBuilder.dismiss();
                        getActivity().finish();
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        CommonUtils.dialogBuilder.dismiss();
                    }
                });
            }
        } else {
            Toast.makeText(getContext(), bean.getBeanString(), Toast.LENGTH_SHORT).show();
        }
    }

    //获取代表单位列表
    private void getUnitList() {
        // Loads the full unit list every time the unit row is opened; a failure shows a toast and
        // leaves the current list in place.
        CDSFApplication.httpService.getUnit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUnitList((List<UnitBean>) o);
                    }
                });
    }

    /**
     * Both fields point to the same server list here; searchItem never changes it because it
     * always builds new lists. The search watcher is attached only at this point, so typing before
     * the first load filters nothing.
     */
    private void handleUnitList(List<UnitBean> unitBeanList) {
        mUnitBeanList = unitBeanList;
        mUnitBeanListAll = mUnitBeanList;
        searchView.addTextChangedListener(mTextWatcher);
        registUnitListAdapter.setList(mUnitBeanList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored; only an OK result leads to loading or uploading an image.
        if (resultCode == Activity.RESULT_OK) {
            imageUpLode(data, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                // Request 123 comes from imageUpLode's storage permission request; once it is
                // granted, the ID photo saved in `paperFile` before the request is processed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (upImage()) {
                    }
                } else {
                    Toast.makeText(getContext(), "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void imageUpLode(Intent data, int requestCode) {
        try {
            // A head photo goes through two rounds: the album result (3024) is sent to cropping,
            // and a 3021 result reads the bitmap from BitmapBytesUtils, shows it, writes it to a
            // file and uploads it.
            if (tag) {
                switch (requestCode) {
                    case 3021:
                        bitmap = BitmapBytesUtils.getPhotoBitmap();
                        athleteHader.setVisibility(View.VISIBLE);
                        athleteHader.setImageBitmap(bitmap);
                        if (bitmap != null) {
                            scal = ByteArrayFileWriter.writeBytes(BitmapBytesUtils.bitmapToBytes(bitmap));
                            uploadImage(scal);
                        }
                        break;
                    // A null file, for example when the pick could not be resolved to a file, ends
                    // the head photo flow without cropping.
                    case 3024:
                        File file = BitmapBytesUtils.getFileFromIntent(getContext(), data);
                        if (file != null) {
                            BitmapBytesUtils.cropImage(this, file);
                        }
                        break;
                }
            } else {
                // An ID photo is not cropped. The picked file is kept in a field so the permission
                // callback can still reach it if a permission prompt interrupts this flow.
                paperFile = BitmapBytesUtils.getFileFromIntent(getContext(), data);
                // From Android 6.0 on, external storage write access is granted at runtime, so the
                // upload waits for the permission result when the permission is missing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                123);
                    } else {
                        if (upImage()) {
                        }
                    }
                } else {
                    if (upImage()) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the chosen ID photo to a file, shows the decoded original in the ID photo view and
     * uploads the scaled file. It returns true only when there was no file to process.
     */
    private boolean upImage() {
        boolean tag = false;
        if (paperFile == null) {
            tag = true;
            return tag;
        } else {
            scal = ByteArrayFileWriter.scaleFile(paperFile);
            savapapers = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "CDSF" + "/" + "papers" + "/";
            Bitmap savebitmap = ByteArrayFileWriter.decodeBitmap(paperFile.getAbsolutePath());
            athletePapers.setImageBitmap(savebitmap);
            athletePapers.setVisibility(View.VISIBLE);
            uploadImage(scal);
            return tag;
        }
    }

    /**
     * Uploads one image as a multipart part. The map key is the part name followed by an extra
     * filename, which is chosen by `tag`: a head photo name when true, an ID photo name otherwise.
     */
    private void uploadImage(File scal) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), scal);
        Map<String, RequestBody> map = new HashMap<>();
        if (tag) {
            map.put("upload\"; filename=\"photopath.png", requestBody);
        } else {
            map.put("upload\"; filename=\"certificatepath.png", requestBody);
        }

        // An upload failure only shows a toast, so the matching address stays at its old value,
        // which is null if nothing succeeded before.
        CDSFApplication.httpService.upImage(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUploadResult((RegistPhotoResult) o);
                    }
                });
    }

    private void handleUploadResult(RegistPhotoResult handleUploadResult) {
        // The response decides the target: no head photo path means the result is stored as the ID
        // photo address, and any head photo path fills the head photo address.
        if (handleUploadResult.photopath == null) {
            paperUrl = handleUploadResult.certificatepath;

        } else {
            headerUrl = handleUploadResult.photopath;
        }
    }

    /**
     * Submitting does nothing extra, because filtering already happens on every change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters the full list by the new text and makes the result the visible list.
        List<UnitBean> unitBeans = searchItem(newText);
        updateLayout(unitBeans);
        return false;
    }

    /**
     * Bridges the search box to the query listener interface, so edits reach onQueryTextChange.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            Editable etext = searchView.getText();
            mUserQuery = etext;
            boolean hasText = !TextUtils.isEmpty(etext);
            // The text is compared with the last query first, so events where the text stays the
            // same do not filter the list again.
            if (mOnQueryChangeListener != null && !TextUtils.equals(sequence, mOldQueryText)) {
                mOnQueryChangeListener.onQueryTextChange(sequence.toString());
            }
            // Remembered after dispatching so the next event compares against the text that was
            // just handled.
            mOldQueryText = sequence.toString();

        }

        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Keeps the units whose name contains the query, in their original order. An empty query
     * matches every unit, because indexOf("") returns 0; for example, "体" keeps every name that
     * contains that character.
     */
    public List<UnitBean> searchItem(String name) {
        List<UnitBean> unitBeans = new ArrayList<>();
        for (int i = 0; i < mUnitBeanListAll.size(); i++) {
            if (mUnitBeanListAll.get(i).realName.indexOf(name) != -1) {
                unitBeans.add(mUnitBeanListAll.get(i));
            }
        }
        return unitBeans;
    }

    /**
     * The visible list and the adapter are replaced together, so list positions in onItemClick map
     * to the filtered items.
     */
    public void updateLayout(List<UnitBean> list) {
        mUnitBeanList = list;
        registUnitListAdapter.setList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        athleteUnitLl.setVisibility(View.GONE);
        // `position` indexes the filtered list, which is why updateLayout keeps `mUnitBeanList` in
        // step with the adapter.
        moldId = mUnitBeanList.get(position).id;
        athleteUnitTv.setText(mUnitBeanList.get(position).realName);
        mHandledPress = false;
    }

    /**
     * Returns true for any text that Integer.parseInt accepts, including a leading sign such as
     * "-3". Values outside the int range, like "99999999999", and non-digits give false.
     */
    public static boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
