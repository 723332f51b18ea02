/*
 * Shows and edits the logged-in user's personal and guardian details. When the view is created, it
 * binds the views, wires the click listeners, builds the pickers and fetches the stored profile,
 * whose values fill the read-only fields and the guardian editors. Option rows open pickers that
 * write the visible text and, for sex, type and unit, the hidden values sent on save. The unit row
 * opens a list overlay that is filtered through the search box. The save button validates the form
 * in a fixed order, stops at the first failure with a toast, and otherwise posts one JSON object;
 * on success it finishes the host activity and calls CommonUtils.autoLogin.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.address.RegionCodes;
import com.velsavel.cdsf.adapter.RegistUnitListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.Guardian;
import com.velsavel.cdsf.bean.PersonInfo;
import com.velsavel.cdsf.bean.UnitBean;
import com.velsavel.cdsf.intf.OnQueryTextListener;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;
import com.velsavel.cdsf.view.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements three listener types, so one instance handles row clicks, unit list taps and search
 * text changes.
 */
public class VisitorInforFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnQueryTextListener {

    @Bind(R.id.photobum)
    TextView photobum;
    @Bind(R.id.integ)
    TextView integ;
    @Bind(R.id.tv_team_shen)
    TextView tvTeamShen;
    @Bind(R.id.tv_team_ponal_idcard)
    TextView tvTeamPonalIdcard;
    @Bind(R.id.tv_team_x2)
    TextView tvTeamX2;
    @Bind(R.id.tv_personal_culture2)
    TextView tvPersonalCulture2;
    /**
     * tvTeamPonalName is an EditText whose trimmed text is sent as realName after the name check
     * on save.
     */
    @Bind(R.id.tv_team_ponal_name)
    EditText tvTeamPonalName;
    @Bind(R.id.tv_team_ponal_reg)
    EditText tvTeamPonalReg;
    @Bind(R.id.tv_team_ponal_phonenumber)
    EditText tvTeamPonalPhonenumber;
    @Bind(R.id.athlete_sex_tv)
    TextView athleteSexTv;
    @Bind(R.id.athlete_sex)
    LinearLayout athleteSex;
    @Bind(R.id.athlete_modl_tv)
    TextView athleteModlTv;
    @Bind(R.id.athlete_modl)
    LinearLayout athleteModl;
    @Bind(R.id.athlete_unit_tv)
    TextView athleteUnitTv;
    @Bind(R.id.athlete_unit)
    LinearLayout athleteUnit;
    @Bind(R.id.tv_personal_culture)
    TextView tvPersonalCulture;
    @Bind(R.id.linerar_personal_culture)
    LinearLayout linerarPersonalCulture;
    @Bind(R.id.tv_personal_born)
    TextView tvPersonalBorn;
    @Bind(R.id.linerar_personal_born)
    LinearLayout linerarPersonalBorn;
    @Bind(R.id.tv_personal_hopptime)
    TextView tvPersonalHopptime;
    @Bind(R.id.linerar_personal_hopptime)
    LinearLayout linerarPersonalHopptime;
    @Bind(R.id.tv_personal_professtime)
    TextView tvPersonalProfesstime;
    @Bind(R.id.linerar_personal_professtime)
    LinearLayout linerarPersonalProfesstime;
    @Bind(R.id.ed_personal_wcdsf)
    EditText edPersonalWcdsf;
    @Bind(R.id.center_wsdsf2)
    LinearLayout centerWsdsf2;
    @Bind(R.id.ed_personal_qq)
    EditText edPersonalQq;
    @Bind(R.id.ed_personal_weixin)
    EditText edPersonalWeixin;
    @Bind(R.id.ed_personal_mail)
    EditText edPersonalMail;
    @Bind(R.id.ed_person_jianli)
    EditText edPersonJianli;
    @Bind(R.id.tv_person_jl_count)
    TextView tvPersonJlCount;
    @Bind(R.id.ed_person_abme)
    EditText edPersonAbme;
    @Bind(R.id.tv_person_abou_count)
    TextView tvPersonAbouCount;
    @Bind(R.id.visible)
    LinearLayout visible;

    @Bind(R.id.btn_pserson_jianli)
    Button btnPsersonJianli;
    @Bind(R.id.scroll_info)
    ScrollView scrollInfo;
    @Bind(R.id.search_view)
    EditText searchView;
    @Bind(R.id.athlete_unit_list)
    ListView athleteUnitList;

    @Bind(R.id.athlete_unit_ll)
    LinearLayout athleteUnitLl;

    @Bind(R.id.persin_linera)
    RelativeLayout persinLinera;
    @Bind(R.id.jianhu_name)
    EditText jianhuName;
    @Bind(R.id.jianhu_guanxi)
    TextView jianhuGuanxi;
    @Bind(R.id.ll_guanxi)
    LinearLayout llGuanxi;
    @Bind(R.id.jianhu_xingbei)
    TextView jianhuXingbei;
    @Bind(R.id.ll_jianhu_sex)
    LinearLayout llJianhuSex;
    @Bind(R.id.jianhu_idcard)
    EditText jianhuIdcard;
    @Bind(R.id.jianhu_phone)
    EditText jianhuPhone;
    /**
     * Read from "user_id" in the "sp_configure" preferences by initdata. It is used both to fetch
     * the profile and as the "id" of the saved object, and it is null if the key is absent.
     */
    private String USER_ID;

    /**
     * pvOptions is shared by the sex, type, relation and guardian-sex rows; each opening refills
     * its items and replaces its listener, so only the most recently configured row reacts to a
     * pick.
     */
    private OptionsPickerView pvOptions, cultureOPtion, hoppyOPtinon, marjorOPtion;
    private SharedPreferences sp;
    /**
     * The dance style read at creation is passed unchanged to putPersonInfo; a successful save
     * stores a new value under the same key, but this field is not read again.
     */
    private String style;
    /**
     * Set to "1" or "2" only by the sex picker and never filled from the loaded profile, so it
     * stays null until the user picks, and saving refuses to proceed while it is null or empty.
     */
    private String sexInt;
    /**
     * Holds the same label the type picker shows; like sexInt, it is not filled from the loaded
     * profile, so the type must be picked before each save.
     */
    private String modlValue;
    private ArrayList<String> cultureName = new ArrayList<>();
    private TimePickerView pvTime;
    private ArrayList<String> happtime = new ArrayList<>();
    /**
     * Eleven year labels, "1年" to "11年"; both year pickers use them through happtime and strip "年"
     * from the picked label, so "3年" is shown as "3".
     */
    String[] time = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年"};
    private String[] sex = new String[]{"男", "女"};
    private String[] modl = new String[]{"职业", "专业", "业余"};
    private String[] guanxi = new String[]{"父母", "祖父母", "其他"};

    /**
     * Item list shared by the pvOptions rows; the birthplace picker replaces it with the provinces
     * from RegionCodes, and the next select* call clears whatever list it then holds.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Set when the unit overlay opens and cleared when a unit is picked or onBackPressed closes
     * the overlay; it is public, so code outside this class can read it.
     */
    public boolean mHandledPress = false;
    private RegistUnitListAdapter registUnitListAdapter;
    /**
     * The profile loaded by initdata; it is null until the response arrives, and saving is refused
     * while it is null because userName, card and wdsfNumber are copied from it.
     */
    PersonInfo.BeanStringBean data;
    private List<UnitBean> mUnitBeanListAll;
    private List<UnitBean> mUnitBeanList;
    /**
     * Id of the unit picked in the overlay; only onItemClick sets it, and saving is refused while
     * it is null.
     */
    private String moldId;
    /**
     * The request body built on save; as a field, it keeps the last built body between saves.
     */
    String json = null;
    private ArrayList<ArrayList<String>> options2Items;
    private OptionsPickerView pvOptions2;
    /**
     * Id of the guardian received with the profile; it is copied into the saved guardian so that
     * guardian carries the same id, and it is null when no guardian was received.
     */
    private String jianhuID;
    /**
     * The guardian parsed from the profile; it is null when the profile carries none, and in that
     * case setdata leaves the guardian editors untouched.
     */
    private Guardian guardian;

    /**
     * Keeps the context for later toasts and preferences; the save callback still uses it after
     * the host activity finishes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment the listener that mTextWatcher forwards search text to.
        mOnQueryChangeListener = this;
        // The host activity must be a PerInfoDetailActivity, or this cast throws; the file is the
        // same "sp_configure" that initdata and the save result use.
        sp = ((PerInfoDetailActivity) getActivity()).getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        style = sp.getString("style", null);

    }

    private Context context;

    private View viewbase;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind must follow baseCreateView directly, because initEvent sets listeners
        // on bound views and the profile callback started by initdata writes into them.
        viewbase = baseCreateView(R.layout.activity_visitor_infor, "个人信息", null, 0, true);
        ButterKnife.bind(this, viewbase);
        // pvOptions and pvTime must exist before initEvent and initoptions run: row clicks use
        // pvOptions, and initoptions sets pvTime's range.
        pvOptions = new OptionsPickerView(getContext());
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        // 事件
        initEvent();
        initoptions();
        initdata();
        // The adapter is attached here, but it gets rows only when the unit overlay opens and
        // getUnitList returns.
        registUnitListAdapter = new RegistUnitListAdapter(getContext());
        athleteUnitList.setAdapter(registUnitListAdapter);
        return viewbase;
    }

    /**
     * Routes every option row and the save button to onClick, and list taps to onItemClick; a row
     * not registered here does nothing when tapped.
     */
    private void initEvent() {
        athleteSex.setOnClickListener(this);
        athleteModl.setOnClickListener(this);
        athleteUnit.setOnClickListener(this);

        linerarPersonalCulture.setOnClickListener(this);
        linerarPersonalBorn.setOnClickListener(this);
        linerarPersonalHopptime.setOnClickListener(this);
        linerarPersonalProfesstime.setOnClickListener(this);

        btnPsersonJianli.setOnClickListener(this);
        athleteUnitList.setOnItemClickListener(this);


        llGuanxi.setOnClickListener(this);
        llJianhuSex.setOnClickListener(this);


    }


    private SharedPreferences loginSp;
    private Subscription personInfoSubscription;

    /**
     * Reads the user id, shows the progress dialog and fetches the profile on the io scheduler,
     * delivering the result on the main thread where bound views may be written.
     */
    private void initdata() {
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = loginSp.getString("user_id", null);
        CommonUtils.showProgress(context);
        personInfoSubscription = CDSFApplication.httpService.getPersonInfo(USER_ID).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            // The dialog is dismissed here only when no profile has arrived yet; after a profile
            // arrives, onNext has already dismissed it.
            @Override
            public void onError(Throwable e) {
                if (data == null) {
                    CommonUtils.progressDialog.dismiss();
                }

            }

            @Override
            public void onNext(Object o) {
                handlePersonInfo((PersonInfo) o);
            }

            // The guardian arrives as a JSON string inside the profile and is parsed with Gson; a
            // null string gives a null guardian and leaves jianhuID unset. The guardian must be
            // parsed before setdata runs, because setdata reads the field.
            public void handlePersonInfo(PersonInfo personInfo) {
                if (personInfo != null) {
                    //此处进行值得初始化
                    data = personInfo.getBeanString();
                    CommonUtils.progressDialog.dismiss();
                    Gson gson=new Gson();
                    guardian=gson.fromJson(personInfo.getBeanString().getGuardian(),Guardian.class);
                    if (guardian!=null){
                        jianhuID=guardian.getId();
                    }
                    setdata(data);
                }
            }
        });
    }

    /**
     * Fills the read-only texts from the profile: the user name goes into photobum and the
     * birthday into tvPersonalCulture2, which is where save reads "brithday" back from.
     */
    private void setdata(PersonInfo.BeanStringBean beanString) {
        String userName = beanString.getUserName();
        String card = beanString.getCard();
        String brithday = beanString.getBrithday();
        // The points value gets "积分" appended, so 120 is shown as "120积分".
        String integral = beanString.getIntegral() + "积分";
        settextdate(userName, photobum);
        settextdate(card, tvTeamPonalIdcard);
        settextdate(integral, integ);
        settextdate(brithday, tvPersonalCulture2);

        // 没有监护人信息时不填写监护人字段
        if (guardian == null) {
            return;
        }

        String name2 = guardian.getRealName();
        String idcard2= guardian.getCard();
        String phone2 = guardian.getPhone();
        String guanxi2 = guardian.getRelation();
        String sex2 = guardian.getSex();
        // settextdate already skips empty text, so each guardian value that is missing leaves
        // whatever its editor currently holds.
        if (name2!=null&&name2.length()>0){
            settextdate(name2, jianhuName);
        }
        if (guanxi2!=null&&guanxi2.length()>0){
            settextdate(guanxi2, jianhuGuanxi);
        }
        if (phone2!=null&&phone2.length()>0){
            settextdate(phone2, jianhuPhone);

        }
        if (idcard2!=null&&idcard2.length()>0){
            settextdate(idcard2, jianhuIdcard);

        }
        if (sex2!=null&&sex2.length()>0){
            settextdate(sex2, jianhuXingbei);

        }

    }

    /**
     * Null or empty text leaves the view unchanged, so a missing server value never clears a
     * field.
     */
    private void settextdate(String date, TextView textView) {
        if (!TextUtils.isEmpty(date)) {
            textView.setText(date);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a late profile response from writing into views that
        // unbind has just set to null.
        if (personInfoSubscription != null) {
            personInfoSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each pvOptions row first reconfigures the shared picker through its select* method
            // and only then shows it; calling show alone would keep the previous row's items and
            // listener.
            case R.id.athlete_sex:
                selectSex();
                pvOptions.show();
                break;

            case R.id.ll_guanxi:
                selectGuanxi();
                pvOptions.show();
                break;
            case R.id.ll_jianhu_sex:
                selectSex2();
                pvOptions.show();
                break;

            case R.id.athlete_modl:
                selectModl();
                pvOptions.show();
                break;
            // Opens the unit overlay and fetches the unit list again on every tap; the rows arrive
            // asynchronously.
            case R.id.athlete_unit:
                athleteUnitLl.setVisibility(View.VISIBLE);
                mHandledPress = true;
                getUnitList();
                break;

            case R.id.linerar_personal_culture:
                //文化选择
                cultureOPtion.setPicker(cultureName);
                cultureOPtion.setCyclic(false, false, false);
                // setSelectOptions(1) starts on the second entry, which for culture is "高中"; the
                // other pickers open on their second item the same way.
                cultureOPtion.setSelectOptions(1);
                cultureOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvPersonalCulture.setText(cultureName.get(options1));
                    }
                });
                cultureOPtion.show();
                break;
            case R.id.linerar_personal_born:
                //出生地址的选择
                RegionCodes regionCodes = new RegionCodes();
                options1Items = regionCodes.listProvinces();
                options2Items = regionCodes.listCitiesByProvince();
                pvOptions2.setPicker(options1Items, options2Items, true);
                pvOptions2.setCyclic(false, false, false);
                pvOptions2.setSelectOptions(1, 1);
                pvOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // For example, province index 2 and city index 0 show the third province
                        // and its first city, joined by two spaces; options2Items must be indexed
                        // by province in the same order as options1Items.
                        tvPersonalBorn.setText(options1Items.get(options1) + "  " + options2Items.get(options1).get(option2));
                    }
                });
                pvOptions2.show();
                break;
            case R.id.linerar_personal_hopptime:
                //爱好时间
                hoppyOPtinon.setPicker(happtime);
                hoppyOPtinon.setCyclic(false, false, false);
                hoppyOPtinon.setSelectOptions(1);
                hoppyOPtinon.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Strips the year suffix, so "5年" is shown, and later sent, as "5".
                        tvPersonalHopptime.setText(happtime.get(options1).replace("年", ""));
                    }
                });
                hoppyOPtinon.show();
                break;
            case R.id.linerar_personal_professtime:
                //专业时间
                marjorOPtion.setPicker(happtime);
                marjorOPtion.setCyclic(false);
                marjorOPtion.setSelectOptions(1);
                marjorOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        tvPersonalProfesstime.setText(happtime.get(options1).replace("年", ""));
                    }
                });
                marjorOPtion.show();
                break;
            // The checks run in this order, and the first failing check shows a toast and breaks
            // out of the switch, so no request is sent until every check passes.
            case R.id.btn_pserson_jianli:
                //个人简历
                String shenListActivity = tvTeamPonalName.getText().toString().trim();

                String wdsfNumber = tvTeamPonalReg.getText().toString().trim();
                String tvTeamPonalPhonenumberStr = tvTeamPonalPhonenumber.getText().toString().trim();
                String qq = edPersonalQq.getText().toString().trim();
                String wenxin = edPersonalWeixin.getText().toString().trim();
                String email = edPersonalMail.getText().toString().trim();

                String wenhua = tvPersonalCulture.getText().toString().trim();
                String chusheng = tvPersonalBorn.getText().toString().trim();
                String hopeTime = tvPersonalHopptime.getText().toString().trim();
                String professionalTime = tvPersonalProfesstime.getText().toString().trim();
                // These two texts are sent untrimmed, unlike the other fields.
                String zsjl = edPersonJianli.getText().toString();
                String zwjs = edPersonAbme.getText().toString();

                String name2 = jianhuName.getText().toString().trim();
                String sex2 = jianhuXingbei.getText().toString().trim();
                String guanxi2 = jianhuGuanxi.getText().toString().trim();
                String idcard2 = jianhuIdcard.getText().toString().trim();
                String phone2 = jianhuPhone.getText().toString().trim();
                // An empty guardian sex is sent as "女", and an empty relation below is sent as
                // "父母".
                if (sex2 == null || sex2.length() == 0) {
                    sex2 = "女";
                }
                if (guanxi2 == null || guanxi2.length() == 0) {
                    guanxi2 = "父母";
                }
//                会员真实姓名：正则验证
                if (shenListActivity.length() == 0) {
                    Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!shenListActivity.matches("^[a-zA-Z\\u4e00-\\u9fa5]{2,5}$")) {
                    Toast.makeText(getContext(), "姓名为2-5个汉字或英文", Toast.LENGTH_SHORT).show();
                    break;
                }
//                非必填项，可为空
                if (wdsfNumber.length() > 0) {
                    // The WDSF number is optional, but when typed it must be at least eight
                    // digits, so "1234567" fails and "12345678" passes.
                    if (!wdsfNumber.matches("^[0-9]{8,}$")) {
                        Toast.makeText(getContext(), "请填写正确的WDSF号码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
//               检验个人手机号码
                if (tvTeamPonalPhonenumberStr.length() > 0) {
                    // The phone number is optional, but when typed it must be a 1 followed by ten
                    // more digits, 11 in all, so a 10-digit number fails.
                    if (!tvTeamPonalPhonenumberStr.matches("^1\\d{10}$")) {
                        Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (sexInt == null || TextUtils.isEmpty(sexInt)) {
                    Toast.makeText(getContext(), "请选择性别", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (modlValue == null || TextUtils.isEmpty(modlValue)) {
                    Toast.makeText(getContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Only a pick from the unit list sets moldId, so a unit has to be picked each time
                // this view is created.
                if (moldId == null) {
                    Toast.makeText(getContext(), "代表单位不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }

                // A non-empty guardian name needs at least two characters; an empty one passes.
                if (name2.length() > 0) {
                    if (name2.length() < 2) {
                        Toast.makeText(getContext(), "监护人姓名出错", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (idcard2.length() > 0) {
                    if (!CommonUtils.isValidIdCard(idcard2)) {
                        Toast.makeText(getContext(), "请输入正确的监护人身份证号", Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
                if (phone2.length() > 0) {
                    if (!phone2.matches("^1\\d{10}$")) {
                        Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

//                验证QQ
                if (qq.length() > 0) {
                    // The QQ number is optional, but when typed it must be five to thirteen
                    // digits, so "1234" fails.
                    if (!qq.matches("^\\d{5,13}$")) {
                        Toast.makeText(context, "qq格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

                if (email.length() > 0) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }


                // The profile must have arrived, because userName, card and the stored WDSF number
                // are copied from it.
                if (data == null) {
                    Toast.makeText(context, "数据加载中", Toast.LENGTH_SHORT).show();
                    break;
                }

                // This local guardian hides the field of the same name; it carries jianhuID from
                // the loaded guardian, which is null when none was loaded.
                Guardian guardian = new Guardian();
                guardian.setCard(idcard2);
                guardian.setPhone(phone2);
                guardian.setRealName(name2);
                guardian.setRelation(guanxi2);
                guardian.setSex(sex2);
                guardian.setId(jianhuID);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("brithday", tvPersonalCulture2.getText().toString());
                    //                    文化

                    jsonObject.put("literacy", wenhua);
                    jsonObject.put("recruitment", chusheng);
                    //                    业余时间
                    jsonObject.put("amateurTime", hopeTime);
                    //                    专业时间
                    jsonObject.put("professionalTime", professionalTime);
                    //                    qq
                    jsonObject.put("qq", qq);
                    jsonObject.put("weChat", wenxin);
                    //email
                    jsonObject.put("email", email);
                    //                    赛事简历
                    jsonObject.put("personalIntroduce", zsjl);
                    jsonObject.put("about", zwjs);
                    jsonObject.put("id", USER_ID);
                    jsonObject.put("sex", sexInt);
                    jsonObject.put("phone", tvTeamPonalPhonenumberStr);
                    jsonObject.put("danceStyle", modlValue);
                    jsonObject.put("realName", shenListActivity);
                    jsonObject.put("company", moldId);
                    jsonObject.put("userName", data.getUserName());
                    jsonObject.put("card", data.getCard());
                    jsonObject.put("card", data.getCard());
                    // The guardian is nested as a JSON string rather than an object, in the same
                    // form that initdata parses on load.
                    jsonObject.put("guardian", new Gson().toJson(guardian));
                    // A stored WDSF number wins over the typed one; the typed one is only sent
                    // when none or an empty one is stored.
                    if (!TextUtils.isEmpty(data.getWdsfNumber())){
                        jsonObject.put("wdsfNumber", data.getWdsfNumber());
                    }else {
                        jsonObject.put("wdsfNumber", wdsfNumber);
                    }

                    json = jsonObject.toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The request runs on the io scheduler and reports on the main thread; every
                // error, network failures included, only shows "数据异常".
                CDSFApplication.httpService.putPersonInfo(json, style, "3").observeOn(AndroidSchedulers.mainThread()).
                        subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSaveResult((CompanyRegistBean) o);
                    }

                    // getBeanString holds JSON text whose "beanString" entry carries the message.
                    // Only "修改成功" counts as success and any other message does nothing; a missing
                    // key throws a JSONException, which is only printed.
                    public void handleSaveResult(CompanyRegistBean companyRegistBean) {
                        String data = companyRegistBean.getBeanString();

                        try {
                            JSONObject jsonObject1 = new JSONObject(data);

                            String beanString = jsonObject1.getString("beanString");
                            if ("修改成功".equals(beanString)) {
                                if (companyRegistBean.getDanceType() != null) {
                                    // The new dance type is stored under "style" in the same
                                    // preferences file that onCreate read; commit writes it
                                    // synchronously.
                                    loginSp.edit().putString("style", companyRegistBean.getDanceType()).commit();
                                }
                                // After finish, the toast uses the context kept in onAttach, and
                                // CommonUtils.autoLogin runs last.
                                getActivity().finish();
                                AlertDialogHelper.showToast(context, "修改成功", 1000);
                                CommonUtils.autoLogin(context);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });






                break;


            default:
                break;
        }
    }

    /**
     * pvTime spans the last hundred years: if the current year is Y, the range runs from Y-100 to
     * Y.
     */
    private void initoptions() {
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
//文化选择器
        cultureOPtion = new OptionsPickerView(getContext());
        pvOptions2 = new OptionsPickerView(getContext());
        // The lists are cleared before filling, because these fields outlive the view, and
        // recreating the view would otherwise duplicate the entries.
        cultureName.clear();
        cultureName.add("小学");
        cultureName.add("高中");
        cultureName.add("大专");
        cultureName.add("本科");
        cultureName.add("硕士");
//爱好时间
        hoppyOPtinon = new OptionsPickerView(getContext());
//专业年限
        marjorOPtion = new OptionsPickerView(getContext());
        happtime.clear();
        for (String s : time) {
            happtime.add(s);
        }
    }

    /**
     * Stores the same label it shows as modlValue; an index outside 0 to 2 changes nothing.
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
            public void onOptionsSelect(int options1, int option2, int options3) {

                switch (options1) {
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets only the shown relation text, which save reads back; no hidden value is kept.
     */
    private void selectGuanxi() {
        options1Items.clear();
        options1Items.add(guanxi[0]);
        options1Items.add(guanxi[1]);
        options1Items.add(guanxi[2]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                switch (options1) {
                    case 0:
                        jianhuGuanxi.setText("父母");
                        break;
                    case 1:
                        jianhuGuanxi.setText("祖父母");
                        break;
                    case 2:
                        jianhuGuanxi.setText("其他");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Index 0 gives sexInt "1" and 男; any other index gives "2" and 女.
     */
    private void selectSex() {
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (options1 == 0) {
                    sexInt = "1";
                    athleteSexTv.setText("男");
                } else {
                    sexInt = "2";
                    athleteSexTv.setText("女");
                }
            }
        });
    }

    /**
     * The guardian sex keeps only its shown text; there is no hidden value as with sexInt.
     */
    private void selectSex2() {
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (options1 == 0) {
                    jianhuXingbei.setText("男");
                } else {
                    jianhuXingbei.setText("女");
                }
            }
        });
    }


    /**
     * Each call fetches the list again; on arrival, the full and shown lists are the same object
     * and the search watcher is attached, so filtering can start only after a load.
     */
    private void getUnitList() {
        CDSFApplication.httpService.getUnit().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {

                handleUnits((List<UnitBean>) o);

            }

            public void handleUnits(List<UnitBean> unitBeanList) {
                mUnitBeanList = unitBeanList;
                mUnitBeanListAll = unitBeanList;
                searchView.addTextChangedListener(mTextWatcher);
                registUnitListAdapter.setList(mUnitBeanList);

            }
        });

    }


    /**
     * Submitting a query changes nothing; only text changes filter the list.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Filters the full list by the new text and shows the result, returning false in every case.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<UnitBean> list = searchItem(newText);
        updateLayout(list);
        return false;
    }

    /**
     * Keeps the units whose realName contains name, matched case-sensitively; an empty name
     * matches every unit because indexOf("") is 0, so clearing the box restores the full list.
     */
    public List<UnitBean> searchItem(String name) {
        List<UnitBean> searchList = new ArrayList<UnitBean>();
        for (int i = 0; i < mUnitBeanListAll.size(); i++) {
            if (mUnitBeanListAll.get(i).realName.indexOf(name) != -1) {
                searchList.add(mUnitBeanListAll.get(i));
            }

        }
        return searchList;
    }

    public void updateLayout(List<UnitBean> mAppList) {
        // Replacing mUnitBeanList keeps the positions in onItemClick aligned with the filtered
        // rows on screen.
        mUnitBeanList = mAppList;
        registUnitListAdapter.setList(mUnitBeanList);

    }

    /**
     * position indexes mUnitBeanList, the list last handed to the adapter; the tap records the
     * unit id for save, shows the unit's name and hides the overlay.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        athleteUnitLl.setVisibility(View.GONE);
        moldId = mUnitBeanList.get(position).id;
        athleteUnitTv.setText(mUnitBeanList.get(position).realName);
        mHandledPress = false;

    }

    /**
     * Closes the overlay without picking a unit, so moldId keeps its previous value.
     */
    public void onBackPressed() {

        athleteUnitLl.setVisibility(View.GONE);

        mHandledPress = false;
    }


    private OnQueryTextListener mOnQueryChangeListener;
    private CharSequence mUserQuery;

    private CharSequence mOldQueryText;

    /**
     * Forwards the search text to mOnQueryChangeListener only when it differs from the text seen
     * on the previous call, and then remembers it; mOldQueryText starts as null, so the first
     * change is always forwarded.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            CharSequence text = searchView.getText();
            mUserQuery = text;
            boolean hasText = !TextUtils.isEmpty(text);
            if (mOnQueryChangeListener != null
                    && !TextUtils.equals(s, mOldQueryText)) {
                mOnQueryChangeListener.onQueryTextChange(s.toString());

            }
            mOldQueryText = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };



}
