/*
 * Loads one person's profile by id, shows it in an editable form, and submits the edited values
 * back as a JSON string. onAttach keeps the context, onCreate takes the athlete record and dance
 * style from the hosting TeamAthleteInfoActivity, and onCreateView binds views, wires click
 * listeners, builds the pickers and starts the profile request. Pickers and the searchable unit
 * list write their choices into both the labels and the fields sexInt, modlValue and moldId. The
 * submit button validates the form, requires those three choices and the loaded profile data, then
 * merges form values with read-only profile values into the request. A success reply saves the
 * returned dance type and finishes the activity.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.address.RegionCodes;
import com.velsavel.cdsf.adapter.RegistUnitListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.AlhleteName;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.PersonInfo;
import com.velsavel.cdsf.bean.UnitBean;
import com.velsavel.cdsf.intf.OnQueryTextListener;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.CircleImageView;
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
 * 游客个人信息
 */

public class VisitorInforFragment2 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnQueryTextListener {
    /**
     * Root view returned by baseCreateView; ButterKnife binds against it and onCreateView returns
     * it.
     */
    private View viewbase;
    /**
     * Taken from athleteInfo in initdata; used both to fetch the profile and as the "id" key of
     * the submitted JSON.
     */
    private String USER_ID;
    @Bind(R.id.view)
    CircleImageView view;//头像
    @Bind(R.id.photobum)
    TextView photobum;
    @Bind(R.id.integ)
    TextView integ;//积分
    /**
     * Editable id number inside llIdcardEt, which setdata shows only when the loaded profile has
     * no card number.
     */
    @Bind(R.id.tv_team_ponal_idcard)
    EditText tvTeamPonalIdcard;//证件号码
    /**
     * Despite its name it shows the birthday, which setdata fills only when a card number exists;
     * submit always sends its text as "brithday".
     */
    @Bind(R.id.tv_personal_culture2)
    TextView tvPersonalCulture2;//出生年月
    @Bind(R.id.tv_team_ponal_name)
    EditText tvTeamPonalName;//姓名
    /**
     * Optional wdsf number; submit checks it only when it is non-empty and uses it only if the
     * loaded profile has no wdsf number.
     */
    @Bind(R.id.tv_team_ponal_reg)
    EditText tvTeamPonalReg;//wdsf
    @Bind(R.id.tv_team_ponal_phonenumber)
    EditText tvTeamPonalPhonenumber;//手机号码
    @Bind(R.id.athlete_sex_tv)
    TextView athleteSexTv;//性别
    @Bind(R.id.athlete_sex)
    LinearLayout athleteSex;//性别
    @Bind(R.id.athlete_modl_tv)
    TextView athleteModlTv;//类型
    @Bind(R.id.athlete_modl)
    LinearLayout athleteModl;//类型
    @Bind(R.id.athlete_unit_tv)
    TextView athleteUnitTv;//所在单位
    @Bind(R.id.athlete_unit)
    LinearLayout athleteUnit;//所在单位
    @Bind(R.id.tv_personal_culture)
    TextView tvPersonalCulture;//文化程度
    @Bind(R.id.linerar_personal_culture)
    LinearLayout linerarPersonalCulture;//文化程度
    @Bind(R.id.tv_personal_born)
    TextView tvPersonalBorn;//籍贯
    @Bind(R.id.linerar_personal_born)
    LinearLayout linerarPersonalBorn;//籍贯
    @Bind(R.id.tv_personal_hopptime)
    TextView tvPersonalHopptime;//爱好时间
    @Bind(R.id.linerar_personal_hopptime)
    LinearLayout linerarPersonalHopptime;//爱好时间
    @Bind(R.id.tv_personal_professtime)
    TextView tvPersonalProfesstime;//专业时间
    @Bind(R.id.linerar_personal_professtime)
    LinearLayout linerarPersonalProfesstime;//专业时间
    @Bind(R.id.ed_personal_wcdsf)
    EditText edPersonalWcdsf;//wdsf编号
    @Bind(R.id.center_wsdsf2)
    LinearLayout centerWsdsf2;
    @Bind(R.id.ed_personal_qq)
    EditText edPersonalQq;//QQ;
    @Bind(R.id.ed_personal_weixin)
    EditText edPersonalWeixin;//微信号
    @Bind(R.id.ed_personal_mail)
    EditText edPersonalMail;//邮箱
    @Bind(R.id.ed_person_jianli)
    EditText edPersonJianli;// 个人简介
    @Bind(R.id.tv_person_jl_count)
    TextView tvPersonJlCount;//个人简介文字提示
    @Bind(R.id.ed_person_abme)
    EditText edPersonAbme;//关于我们
    @Bind(R.id.tv_person_abou_count)
    TextView tvPersonAbouCount;//关于我们
    @Bind(R.id.visible)
    LinearLayout visible;
    @Bind(R.id.btn_pserson_jianli)
    Button btnPsersonJianli;//提交
    @Bind(R.id.scroll_info)
    ScrollView scrollInfo;
    /**
     * Filter box for the unit list; mTextWatcher is attached to it only after the unit list has
     * arrived.
     */
    @Bind(R.id.search_view)
    EditText searchView;
    @Bind(R.id.athlete_unit_list)
    ListView athleteUnitList;
    /**
     * Created in onCreateView after initdata has started; it shows mUnitBeanList and is refreshed
     * through setList whenever the filter changes.
     */
    private RegistUnitListAdapter registUnitListAdapter;
    /**
     * Panel holding the search box and unit list; opened by the unit row, closed by onItemClick or
     * onBackPressed.
     */
    @Bind(R.id.athlete_unit_ll)
    LinearLayout athleteUnitLl;
    @Bind(R.id.persin_linera)
    RelativeLayout persinLinera;
    private Context context;
    private CharSequence mUserQuery;  //搜索的内容
    /**
     * Athlete record supplied by the host activity in onCreate; it gives the user id and dance
     * style, so it must be non-null.
     */
    private AlhleteName.BeanStringBean athleteInfo;
    /**
     * List currently shown in the adapter, possibly filtered; onItemClick indexes it by position,
     * so it must always be the same list the adapter holds.
     */
    private List<UnitBean> mUnitBeanList;
    /**
     * Full unit list as returned by the server; searchItem always filters from this one, so
     * clearing the search brings back every unit.
     */
    private List<UnitBean> mUnitBeanListAll;
    /**
     * Both sp and loginSp open the same "sp_configure" preferences file, from the activity and
     * from the stored context respectively.
     */
    private SharedPreferences sp;
    private SharedPreferences loginSp;
    /**
     * Dance style from the athlete record, passed with every putPersonInfo call.
     */
    private String style;
    /**
     * Last text seen by mTextWatcher, so a change event with identical text does not run the
     * filter again.
     */
    private CharSequence mOldQueryText;
    /**
     * Set to this fragment in onCreate, so text changes reach onQueryTextChange below.
     */
    private OnQueryTextListener mOnQueryChangeListener;
    /**
     * Shared by the sex and type rows; each click resets its items and listener, so the picker
     * always reports to whichever row opened it last.
     */
    private OptionsPickerView pvOptions;//性别、类型
    private TimePickerView pvTime;
    private OptionsPickerView cultureOPtion;//文化
    private OptionsPickerView hoppyOPtinon;//爱好年限
    private OptionsPickerView pvOptions2;//出生地
    private OptionsPickerView marjorOPtion;//专业年限
    private ArrayList<String> cultureName = new ArrayList<>();//文化程度
    /**
     * Filled from time in initoptions and shared by the hobby and professional year pickers.
     */
    private ArrayList<String> happtime = new ArrayList<>();//爱好时间
    String time[] = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年"};
    /**
     * Null until the profile request succeeds; submit refuses to send until it is set because
     * userName, card and wdsfNumber come from it.
     */
    PersonInfo.BeanStringBean data;
    /**
     * Index 0 maps to sex code "1" and index 1 to "2" in selectSex.
     */
    private String[] sex = {"男", "女"};
    private String[] modl = {"职业", "专业", "业余"};
    /**
     * City lists aligned with the province list: options2Items.get(i) holds the cities of
     * options1Items.get(i).
     */
    private ArrayList<ArrayList<String>> options2Items;
    /**
     * Reused by several pickers: selectSex and selectModl clear and refill it, and the birthplace
     * row replaces it with the province list.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    /**
     * The context is stored here because onCreateView and initdata use it before getActivity-based
     * calls would be convenient, and the response callbacks use it for toasts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The host activity must be TeamAthleteInfoActivity, or the cast throws ClassCastException,
     * and its athlete record must be non-null because getDanceStyle is called on it here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOnQueryChangeListener = (OnQueryTextListener) this;
        TeamAthleteInfoActivity mActivity = (TeamAthleteInfoActivity) getActivity();
        athleteInfo = mActivity.getAthleteInfo();
        sp = mActivity.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        style = athleteInfo.getDanceStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewbase = baseCreateView(R.layout.activity_visitor_infor2, "个人信息", null,0,true);
        ButterKnife.bind(this, viewbase);
        pvOptions = new OptionsPickerView(getContext());
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        initEvent();
        initoptions();
        initdata();
        registUnitListAdapter = new RegistUnitListAdapter(getContext());
        athleteUnitList.setAdapter(registUnitListAdapter);
        return viewbase;
    }

    /**
     * Every row and the submit button send clicks to onClick, which dispatches by view id; list
     * item taps go to onItemClick.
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
    }

    /**
     * Bound like the other fields even though they are declared here; setdata toggles these rows
     * depending on whether a card number exists.
     */
    @Bind(R.id.ll_birthday)
    LinearLayout llBirthday;
    @Bind(R.id.ll_idcard)
    LinearLayout llIdcard;
    @Bind(R.id.tv_personal_idcard)
    TextView tvPersonalIdcard;
    @Bind(R.id.ll_idcard_et)
    LinearLayout llIdcardEt;

    /**
     * Shows a progress dialog, then fetches the profile; the dialog is closed on success, or on
     * error when no profile was loaded before.
     */
    private void initdata() {
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = athleteInfo.getId();
        CommonUtils.showProgress(context);
        // The request runs on the io scheduler and its callbacks on the main thread, so they may
        // touch views; the subscription is kept so onDestroyView can cancel it.
        personInfoSubscription = CDSFApplication.httpService.getPersonInfo(USER_ID).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // If data is already set, a previous load succeeded and closed the dialog, so only
                // a first-load failure dismisses it here.
                if (data == null) {
                    CommonUtils.progressDialog.dismiss();//读取信息出错时关闭加载框
                }
            }

            @Override
            public void onNext(Object o) {
                // The service result is cast to PersonInfo, so any other response type throws
                // ClassCastException here.
                handlePersonInfo((PersonInfo) o);
            }

            public void handlePersonInfo(PersonInfo mPersonInfo) {
                // A null response leaves data null, which keeps the submit button refusing to
                // send.
                if (mPersonInfo != null) {
                    data = mPersonInfo.getBeanString();
                    CommonUtils.progressDialog.dismiss();
                    //导入数据
                    setdata(data);
                }
            }
        });

    }

    //导入数据
    private void setdata(PersonInfo.BeanStringBean bdata) {
        String name = bdata.getUserName();
        String ponalIdcard = bdata.getCard();
        String bithday = bdata.getBrithday();
        settextdate(bdata.getPhone(), tvTeamPonalPhonenumber);
        bdata.getDanceStyle();//专业或者其他模式
        settextdate(bdata.getLiteracy(), tvPersonalCulture); //文化程度
        bdata.getCompany(); //所在单位
        bdata.getSex();// 1男,2女
        settextdate(bdata.getAmateurTime(), tvPersonalHopptime); //爱好时间
        settextdate(bdata.getProfessionalTime(), tvPersonalProfesstime); //专业时间
        settextdate(bdata.getQq(), edPersonalQq);
        settextdate(bdata.getWeChat(), edPersonalWeixin);
        settextdate(bdata.getEmail(), edPersonalMail);
        settextdate(bdata.getRecruitment(), tvPersonalBorn);
        settextdate(bdata.getPersonalIntroduce(), edPersonJianli);
        settextdate(bdata.getAbout(), edPersonAbme);
        // Integral text gets the points suffix appended, for example 120 becomes "120积分".
        String integ = bdata.getIntegral() + "积分";
        // The loaded user name goes to the photobum label, not to the editable name field, so the
        // name must be typed before submitting.
        settextdate(name, photobum);
        // A non-empty card number selects the read-only layout: card and birthday rows visible,
        // editable card row hidden. An empty or null card hides the birthday and card rows and
        // shows the editable row.
        if (ponalIdcard != null && ponalIdcard.length() > 0) {
            llIdcardEt.setVisibility(View.GONE);//设置其他的输入证件
            llIdcard.setVisibility(View.VISIBLE);
            settextdate(ponalIdcard, tvPersonalIdcard);
            //出生年月
            llBirthday.setVisibility(View.VISIBLE);
            settextdate(bithday, tvPersonalCulture2);
        } else {
            llBirthday.setVisibility(View.GONE);
            llIdcardEt.setVisibility(View.VISIBLE);//设置其他的输入证件
            llIdcard.setVisibility(View.GONE);
        }
        //积分
        settextdate(integ, this.integ);
    }

    /**
     * Writes the value only when it is non-null and non-empty, so it never clears a view; passing
     * "" leaves the previous text in place.
     */
    private void settextdate(String dates, TextView edPersonAbme) {
        if (!TextUtils.isEmpty(dates)) {
            edPersonAbme.setText(dates);
        }
    }

    /**
     * Cancelling the profile request before unbinding stops a late response from calling setdata
     * on views that unbind has just nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (personInfoSubscription != null) {
            personInfoSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches by id; each picker case reloads its items and listener before showing, because
     * the picker objects are reused across clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linerar_personal_culture://文化
                // setSelectOptions(1) preselects the second entry, here the second education
                // level.
                cultureOPtion.setPicker(cultureName);
                cultureOPtion.setCyclic(false, false, false);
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
                // Built again on every click, so the province and city lists are reloaded each
                // time the birthplace row is opened.
                RegionCodes regionCodes = new RegionCodes();
                options1Items = regionCodes.listProvinces();
                options2Items = regionCodes.listCitiesByProvince();
                pvOptions2.setPicker(options1Items, options2Items, true);
                pvOptions2.setCyclic(false, false, false);
                // 设置默认选中的项目
                pvOptions2.setSelectOptions(1, 1);
                //监听确定选择按钮
                pvOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        String pickerText = options1Items.get(options1)
                                + "  " + options2Items.get(options1).get(option2);
                        tvPersonalBorn.setText(pickerText);
                    }
                });
                pvOptions2.show();
                break;

            case R.id.linerar_personal_hopptime://爱好
                hoppyOPtinon.setPicker(happtime);
                hoppyOPtinon.setCyclic(false, false, false);
                hoppyOPtinon.setSelectOptions(1);
                hoppyOPtinon.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Strips the year suffix so only the number is shown and later sent, for
                        // example "3年" becomes "3".
                        tvPersonalHopptime.setText(happtime.get(options1).replace("年", ""));
                    }
                });
                hoppyOPtinon.show();
                break;
            case R.id.linerar_personal_professtime://专业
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
            // Checks run in order and the first failure shows a toast and returns, so nothing is
            // sent until every check passes.
            case R.id.btn_pserson_jianli://提交信息
                String name = tvTeamPonalName.getText().toString().trim();//姓名
                String ponalReg = tvTeamPonalReg.getText().toString().trim();//wdsf 编号
                String ponalPhose = tvTeamPonalPhonenumber.getText().toString().trim();
                String qq = edPersonalQq.getText().toString().trim();
                String weixin = edPersonalWeixin.getText().toString().trim();
                String email = edPersonalMail.getText().toString().trim();
                String degree = tvPersonalCulture.getText().toString().trim();
                String born = tvPersonalBorn.getText().toString().trim();//出生地类型也是籍贯
                String hopptime = tvPersonalHopptime.getText().toString().trim();
                String professionaltime = tvPersonalProfesstime.getText().toString().trim();//专业时间
                // The introduction and about texts are not trimmed, unlike the other fields, so
                // their spaces and line breaks are sent as typed.
                String writewm = edPersonJianli.getText().toString();
                String writeabme = edPersonAbme.getText().toString();

                if (name.length() == 0) {
                    Toast.makeText(getContext(), "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Accepts 2 to 5 characters, each an ASCII letter or a CJK ideograph in the range
                // u4e00 to u9fa5; spaces are not allowed, so a two-word English name fails.
                if (!name.matches("^[a-zA-Z\\u4e00-\\u9fa5]{2,5}$")) {
                    Toast.makeText(getContext(), "姓名为2-5个汉字或英文", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The wdsf number is optional, but when given it must be at least 8 digits, for
                // example "12345678" passes and "1234567" fails.
                if (ponalReg.length() > 0) {//WDsf
                    if (!ponalReg.matches("^[0-9]{8,}$")) {
                        Toast.makeText(getContext(), "请填写正确的WDSF号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (ponalPhose.length() > 0) {
                    // When given, the phone must be exactly 11 digits starting with 1.
                    if (!ponalPhose.matches("^1\\d{10}$")) {
                        Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // sexInt is set only by the sex picker callback, so the user must pick a sex on
                // every visit even if the profile already has one.
                if (sexInt == null || TextUtils.isEmpty(sexInt)) {
                    Toast.makeText(getContext(), "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (modlValue == null || TextUtils.isEmpty(modlValue)) {
                    Toast.makeText(getContext(), "请选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }

                // moldId is set only when a unit is tapped in the list, so a unit must be chosen
                // before submitting.
                if (moldId == null) {
                    Toast.makeText(getContext(), "代表单位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (qq.length() > 0) {
                    // When given, QQ must be 5 to 13 digits.
                    if (!qq.matches("^\\d{5,13}$")) {
                        Toast.makeText(context, "qq格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (email.length() > 0) {
                    if (!email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+$")) {
                        Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The profile must have loaded because userName, card and wdsfNumber are copied
                // from it below.
                if (data == null) {
                    Toast.makeText(context, "个人信息未加载，请稍后再试", Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject mJsonObject = new JSONObject();
                try {


                    // Birthday is read from its label even when that row is hidden, so in that
                    // case whatever text the label holds is sent.
                    mJsonObject.put("brithday", tvPersonalCulture2.getText().toString());//出生年月
                    mJsonObject.put("literacy", degree);//文化程度
                    mJsonObject.put("recruitment", born);//籍贯
                    mJsonObject.put("amateurTime", hopptime);
                    mJsonObject.put("professionalTime", professionaltime);
                    mJsonObject.put("qq", qq);
                    mJsonObject.put("weChat", weixin);
                    mJsonObject.put("email", email);//Mail

                    mJsonObject.put("personalIntroduce", writewm);//个人简历
                    mJsonObject.put("about", writeabme);//关于我们

                    mJsonObject.put("id", USER_ID);
                    mJsonObject.put("sex", sexInt);
                    mJsonObject.put("phone", ponalPhose);
                    mJsonObject.put("danceStyle", modlValue);
                    mJsonObject.put("realName", name);
                    mJsonObject.put("company", moldId);
                    mJsonObject.put("userName", data.getUserName());//userName
                    //证件号码只读
                    mJsonObject.put("card", data.getCard());//证件号码
                    mJsonObject.put("card", data.getCard());//证件号码

                    // A wdsf number already on the profile wins, and the typed number is sent only
                    // when the profile has none.
                    if (data.getWdsfNumber() != null) {
                        mJsonObject.put("wdsfNumber", data.getWdsfNumber());//wdsf编号

                    } else {
                        mJsonObject.put("wdsfNumber", ponalReg);

                    }
                    // The JSON text is kept in the json field and passed to putPersonInfo below.
                    json = mJsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CDSFApplication.httpService.putPersonInfo(json, style, "3").
                        observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleCompanyRegistResult((CompanyRegistBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure, including a cast failure in onNext, ends here with
                        // a generic failure toast.
                        Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                    }

                    public void handleCompanyRegistResult(CompanyRegistBean bean) {
                        // The reply's beanString is itself JSON text whose "beanString" key holds
                        // the result message; only the exact success message saves the style and
                        // closes the screen, and any other message is ignored.
                        String registResult = bean.getBeanString();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(registResult);
                            String jsonData = jsonObject.getString("beanString");
                            if ("修改成功".equals(jsonData)) {
                                if (bean.getDanceType() != null) {//类型存储
                                    // Saves the returned dance type under "style" in sp_configure,
                                    // and commit writes it synchronously before the activity
                                    // finishes.
                                    loginSp.edit().putString("style", bean.getDanceType()).commit();
                                }
                                // The stored context is used for the message because the activity
                                // is already finishing.
                                VisitorInforFragment2.this.getActivity().finish();
                                AlertDialogHelper.showMessage(context, "修改成功", 1000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.athlete_sex://性别
                // selectSex must run before show, since it swaps in the sex items and listener on
                // the shared picker.
                selectSex();
                pvOptions.show();
                break;
            case R.id.athlete_modl://模块
                selectModl();
                pvOptions.show();
                break;
            // Opens the unit panel, marks it as handling back presses and fetches the unit list
            // again on every click.
            case R.id.athlete_unit://所在单位
                athleteUnitLl.setVisibility(View.VISIBLE);
                mHandledPress = true;
                getUnitList();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the date picker range to the last 100 years through the current year and fills the
     * culture and year lists.
     */
    private void initoptions() {
        Calendar mCalendar = Calendar.getInstance();
        pvTime.setRange(mCalendar.get(Calendar.YEAR) - 100, mCalendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        cultureOPtion = new OptionsPickerView(getContext());//文化
        pvOptions2 = new OptionsPickerView(getContext());//籍贯
        // Clearing first matters because these lists are fields that outlive the view;
        // onCreateView runs again when the view is recreated, and without the clear the entries
        // would be duplicated.
        cultureName.clear();
        cultureName.add("小学");//文化程度
        cultureName.add("高中");
        cultureName.add("大专");
        cultureName.add("本科");//本科
        cultureName.add("硕士");
        hoppyOPtinon = new OptionsPickerView(getContext());
        marjorOPtion = new OptionsPickerView(getContext());
        happtime.clear();
        for (String anOld : time) {
            happtime.add(anOld);
        }

    }

    /**
     * True while the unit panel is open; onItemClick and onBackPressed reset it to false.
     */
    public boolean mHandledPress = false;
    String json = null;
    /**
     * Sex code "1" or "2", set by the sex picker and sent as "sex".
     */
    private String sexInt;
    /**
     * Type text chosen in selectModl and sent as "danceStyle".
     */
    private String modlValue;
    /**
     * Id of the tapped unit, sent as "company".
     */
    private String moldId;
    private Subscription personInfoSubscription;

    /**
     * Reloads the shared picker with the three type names and a listener that stores the chosen
     * name.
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

                // Picker index maps straight to the modl array order, for example index 2 sets the
                // third type.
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

    private void selectSex() {
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        //设置默认选中的项目
        pvOptions.setSelectOptions(1);
        //监听确定选择按钮
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index 0 is the first sex entry and stores code "1"; any other index stores "2",
                // matching the 1/2 codes noted in setdata.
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
     * Sends search text changes to onQueryTextChange, skipping events whose text equals the
     * previous text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //textview监听
            Editable mEditable = searchView.getText();
            mUserQuery = mEditable;
            if (!TextUtils.isEmpty(mEditable)) {

            }
            if (mOnQueryChangeListener != null && !TextUtils.equals(s, mOldQueryText)) {
                mOnQueryChangeListener.onQueryTextChange(s.toString());
            }
            mOldQueryText = s.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Fetches the unit list; the result resets both lists to the full server list and attaches the
     * search watcher.
     */
    private void getUnitList() {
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

                    private void handleUnitList(List<UnitBean> bean) {
                        mUnitBeanList = bean;
                        // Both fields point to the same list at first; filtering later replaces
                        // only mUnitBeanList with a new list.
                        mUnitBeanListAll = bean;
                        searchView.addTextChangedListener(mTextWatcher);
                        registUnitListAdapter.setList(mUnitBeanList);
                    }
                });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<UnitBean> filteredUnitBeanList = searchItem(newText);
        updateLayout(filteredUnitBeanList);
        return false;
    }

    /**
     * Keeps units whose realName contains the query as a case-sensitive substring; an empty query
     * matches every unit because indexOf("") returns 0.
     */
    public List<UnitBean> searchItem(String query) {
        List<UnitBean> filteredItems = new ArrayList<UnitBean>();
        for (int i = 0; i < mUnitBeanListAll.size(); i++) {
            if (mUnitBeanListAll.get(i).realName.indexOf(query) != -1) {
                filteredItems.add(mUnitBeanListAll.get(i));
            }
        }
        return filteredItems;
    }

    /**
     * Replacing mUnitBeanList together with the adapter list keeps onItemClick's positions
     * pointing at the rows on screen.
     */
    public void updateLayout(List<UnitBean> list) {
        mUnitBeanList = list;
        registUnitListAdapter.setList(mUnitBeanList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        athleteUnitLl.setVisibility(View.GONE);
        moldId = mUnitBeanList.get(position).id;
        athleteUnitTv.setText(mUnitBeanList.get(position).realName);
        mHandledPress = false;
    }

    /**
     * Closes the unit panel without choosing a unit, so moldId keeps its previous value.
     */
    public void onBackPressed() {
        athleteUnitLl.setVisibility(View.GONE);
        mHandledPress = false;
    }
}
