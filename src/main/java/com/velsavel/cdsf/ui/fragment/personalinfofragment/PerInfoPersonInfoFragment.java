/*
 * Loads the signed-in user's profile from the server, shows it, lets the user edit some of it, and
 * sends the edited profile back. initialize looks up the views and creates the date picker,
 * initdata fetches the profile, and initoptions fills the picker lists; onCreateView must run them
 * in that order. Read-only values fill text views, and editable values fill edit fields and the
 * education, native-place and year rows, each of which opens a picker. The field data holds the
 * loaded profile and links loading to saving. Saving checks the QQ and email format, adds the
 * read-only fields from data to the JSON, and finishes the host activity when the server replies
 * with the success text.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.address.RegionCodes;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.PersonInfo;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;
import com.velsavel.cdsf.view.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息Fragment
 */
public class PerInfoPersonInfoFragment extends BaseFragment implements View.OnClickListener {


    private Context context;
    private View view;
    private CircleImageView photo;//个人中心头像
    private TextView tvteamponalreg;//会员注册号
    private TextView tvteamponalidcard;
    private TextView tvteamponalname;
    private TextView tvteamponalphonenumber;
    private TextView birthdayText;
    private TextView tvteamponalsex;
    private TextView tvteamponaltype;
    private TextView tvteamponalre;
    private TextView photobum;
    private TextView integ;
    private View linerar_personal_date;//日期
    private TextView tv_personal_date;//出生日期
    private ScrollView scroview;
    private EditText ed_personal_qq;//qq号输入框
    private EditText ed_personal_weixin;//微信号输入框
    private EditText ed_personal_mail;//邮箱输入框
    private EditText ed_personal_wcdsf;//会员号输入框
    private RelativeLayout wdsfLayoutOne;
    private LinearLayout wdsfLayoutTwo;

    private TextView tv_person_jl_count;//字数联系
    private EditText ed_person_jianli;//个人简历
    private LinearLayout linera;

    private EditText ed_person_abme;//关于我
    private TextView tv_person_abou_count;//自己字数
    private Button btn_pserson_jianli;//保存

    private View linerar_personal_born;
    private TextView tv_personal_born;
    private View linerar_personal_culture;
    private TextView tv_personal_culture;
    private OptionsPickerView cultureOPtion;
    private ArrayList<String> cultureName = new ArrayList<>();

    private View linerar_personal_hopptime;
    private TextView tv_personal_hopptime;
    private OptionsPickerView hoppyOPtinon;
    private ArrayList<String> happtime = new ArrayList<>();
    /**
     * Both the amateur-years and professional-years pickers draw on this list of 11 entries,
     * through happtime.
     */
    String[] time = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年"};
    private View linerar_personal_professtime;
    private TextView tv_personal_professtime;
    private OptionsPickerView marjorOPtion;
    /**
     * Last JSON text built by the save button. It is null until the first save builds one.
     */
    String json = null;
    private TextView tv_editor;


    /**
     * Read from the "user_id" key in the "sp_configure" preferences. It is used to fetch the
     * profile and is sent as "id" when saving.
     */
    private String USER_ID;
    /**
     * 弹出框
     */
    private PopupWindow pop;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions2;
    /**
     * Province names for the native-place picker. They are refilled on every click of that row.
     */
    private ArrayList<String> options1Items;
    /**
     * City lists. Entry i holds the cities of province i, so the outer index matches
     * options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items;
    private View updateInfo;
    private String wdsfnumber;//会员号
    private String culture;//文化程度
    private String naplace;//籍贯
    private String hoppytime;//业余时间
    private String preftime;//职业时间
    private String qq;//qq
    private String wixin;//微信
    private String email;//邮箱
    private String aboutme;//关于我
    private String resume;//个人简历
    /**
     * Points at the same "sp_configure" preferences file as sp.
     */
    private SharedPreferences loginSp;
    private String style;
    private SharedPreferences sp;
    private String bornDate;
    /**
     * Profile from the last successful fetch. It stays null until onNext delivers a non-null
     * PersonInfo. Saving reads the read-only fields and the member number from it.
     */
    PersonInfo.BeanStringBean data;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The "style" value read here is passed to putPersonInfo when saving.
        sp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        style = sp.getString("style", null);
        view = baseCreateView(R.layout.activity_personal_phoper, "个人信息", null, 0, true);
        // initialize must run first: it shows the progress dialog that the fetch later dismisses,
        // and it creates pvTime, which initoptions configures.
        initialize();
        initdata();
        initoptions();
        return view;
    }

    private void initdata() {
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        USER_ID = loginSp.getString("user_id", null);
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // so the handlers can touch views directly.
        Observable<PersonInfo> obPersonInfo = CDSFApplication.httpService.getPersonInfo(USER_ID);
        obPersonInfo.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PersonInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // data is still null when no profile has arrived yet. Only then is the
                        // progress dialog dismissed here; otherwise handlePersonInfo has already
                        // dismissed it.
                        if (data == null) {
                            CommonUtils.progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(PersonInfo personInfo) {
                        handlePersonInfo(personInfo);
                    }
                });


    }

    private void handlePersonInfo(PersonInfo personInfo) {
        // The dialog is dismissed even when personInfo is null. In that case the fields keep their
        // layout defaults and data keeps its previous value.
        CommonUtils.progressDialog.dismiss();
        if (personInfo != null) {
            data = personInfo.getBeanString();
            setdata(data);
        }
    }

    private void setdata(PersonInfo.BeanStringBean db) {
        String userName = db.getUserName();//姓名
        String wdsfNumber = db.getWdsfNumber();//会员号
        String card = db.getCard();//身份证号
        String realName = db.getRealName();//真实姓名
        String phone = db.getPhone();//手机号
        String sex = db.getSex();//性别
        String danceStyle = db.getDanceStyle();//舞种
        String company = db.getCompany();//单位
        String brithday = db.getBrithday();//出生日期
        String literacy = db.getLiteracy();//文化程度
        String amateurTime = db.getAmateurTime();//业余时间
        String professionalTime = db.getProfessionalTime();//职业时间
        String qq = db.getQq();//qq
        String weChat = db.getWeChat();//微信
        String personalIntroduce = db.getPersonalIntroduce();//个人简历
        String about = db.getAbout();//关于我
        String email = db.getEmail();//邮箱
        String personalIntroduce1 = db.getPersonalIntroduce();//个人简历
        String recruitment = db.getRecruitment();
        int index = db.getIntegral();//积分
        // The integral is shown with a suffix; for example, 120 becomes "120积分".
        String s = index + "积分";
        //显示用户名
        settextdate(userName, photobum);
        //会员号
        if (wdsfNumber == null || wdsfNumber.length() == 0) {
            wdsfLayoutOne.setVisibility(View.GONE);
        } else {
            settextdate(wdsfNumber, tvteamponalreg);
            wdsfLayoutTwo.setVisibility(View.GONE);
        }
        settextdate(card, tvteamponalidcard);
        settextdate(s, integ);
        settextdate(realName, tvteamponalname);
        settextdate(phone, tvteamponalphonenumber);
        settextdate(sex, tvteamponalsex);
        settextdate(danceStyle, tvteamponaltype);
        settextdate(company, tvteamponalre);
        settextdate(brithday, birthdayText);
        settextdate(literacy, tv_personal_culture);
        settextdate(amateurTime, tv_personal_hopptime);
        settextdate(professionalTime, tv_personal_professtime);
        settextdate(qq, ed_personal_qq);
        settextdate(weChat, ed_personal_weixin);
        settextdate(email, ed_personal_mail);
        settextdate(personalIntroduce1, ed_person_jianli);
        settextdate(about, ed_person_abme);
        // The native place arrives as "recruitment" and is shown in tv_personal_born; saving sends
        // that row's text back under the same key.
        if (!TextUtils.isEmpty(recruitment)) {
            tv_personal_born.setText(recruitment);
        }

    }

    /**
     * Also used for EditText fields, since EditText is a TextView. A null or empty value leaves
     * the view's current text in place rather than clearing it.
     */
    private void settextdate(String s, TextView tvteamponalreg) {
        if (!TextUtils.isEmpty(s)) {
            tvteamponalreg.setText(s);
        }
    }

    private void initoptions() {
        Calendar calendar = Calendar.getInstance();
        // The date picker spans the hundred years ending at the current year; for a current year
        // Y, the range is Y-100 to Y.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 100, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);

        cultureOPtion = new OptionsPickerView(getContext());
        pvOptions2 = new OptionsPickerView(getContext());
        // The position in this list is the picker index. The listener maps it back with
        // cultureName.get, and setSelectOptions(1) preselects the second entry.
        cultureName.add("小学");
        cultureName.add("高中");
        cultureName.add("大专");
        cultureName.add("本科");
        cultureName.add("硕士");
        hoppyOPtinon = new OptionsPickerView(getContext());
        marjorOPtion = new OptionsPickerView(getContext());
        // Copies the year labels into happtime, which the amateur and professional pickers share.
        for (String aTime : time) {
            happtime.add(aTime);
        }
    }


    @SuppressLint("WrongViewCast")
    private void initialize() {
        // This progress dialog stays up until the profile fetch answers, through handlePersonInfo
        // or onError.
        CommonUtils.showProgress(context);
        scroview = view.findViewById(R.id.scroll_info);
        // Starts the form scrolled to the top.
        scroview.scrollTo(0, 0);
        wdsfLayoutOne = view.findViewById(R.id.center_wdsf1);
        wdsfLayoutTwo = view.findViewById(R.id.center_wsdsf2);
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        photo = view.findViewById(R.id.view);
        tvteamponalreg = view.findViewById(R.id.tv_team_ponal_reg);
        birthdayText = view.findViewById(R.id.tv_personal_culture2);
        tvteamponalidcard = view.findViewById(R.id.tv_team_ponal_idcard);
        tvteamponalname = view.findViewById(R.id.tv_team_ponal_name);
        tvteamponalphonenumber = view.findViewById(R.id.tv_team_ponal_phonenumber);
        tvteamponalsex = view.findViewById(R.id.tv_team_ponal_sex);
        tvteamponaltype = view.findViewById(R.id.tv_team_ponal_type);
        tvteamponalre = view.findViewById(R.id.tv_team_ponal_re);
        photobum = view.findViewById(R.id.photobum);
        integ = view.findViewById(R.id.integ);
        tv_editor = view.findViewById(R.id.tv_editor);
        //文化程度
        linerar_personal_culture = view.findViewById(R.id.linerar_personal_culture);
        tv_personal_culture = view.findViewById(R.id.tv_personal_culture);
        linerar_personal_culture.setOnClickListener(this);
        linerar_personal_born = view.findViewById(R.id.linerar_personal_born);
        tv_personal_born = view.findViewById(R.id.tv_personal_born);
        linerar_personal_born.setOnClickListener(this);
        linerar_personal_hopptime = view.findViewById(R.id.linerar_personal_hopptime);
        tv_personal_hopptime = view.findViewById(R.id.tv_personal_hopptime);
        linerar_personal_hopptime.setOnClickListener(this);
        linerar_personal_professtime = view.findViewById(R.id.linerar_personal_professtime);
        tv_personal_professtime = view.findViewById(R.id.tv_personal_professtime);
        linerar_personal_professtime.setOnClickListener(this);
        ed_personal_qq = view.findViewById(R.id.ed_personal_qq);
        ed_personal_weixin = view.findViewById(R.id.ed_personal_weixin);
        ed_personal_mail = view.findViewById(R.id.ed_personal_mail);
        ed_personal_wcdsf = view.findViewById(R.id.ed_personal_wcdsf);

        //个人简历
        ed_person_jianli = view.findViewById(R.id.ed_person_jianli);
        tv_person_jl_count = view.findViewById(R.id.tv_person_jl_count);
        //限制输入字数，显示当前字数
        ed_person_jianli.addTextChangedListener(textWatcherone);
        linera = view.findViewById(R.id.persin_linera);
        ed_person_abme = view.findViewById(R.id.ed_person_abme);//输入关于我
        tv_person_abou_count = view.findViewById(R.id.tv_person_abou_count);
        btn_pserson_jianli = view.findViewById(R.id.btn_pserson_jianli);
        ed_person_abme.addTextChangedListener(textWatcher);
        btn_pserson_jianli.setOnClickListener(this);

        updateInfo = view.findViewById(R.id.visible);
        // The chosen date is formatted by getTime as yyyy-MM-dd.
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tv_personal_date.setText(getTime(date));

            }
        });
    }

    /**
     * Resume limit. Below 301 characters, the cursor is kept at the end and the count is shown.
     * Text past 300 characters is cut back to the first 300, and the field stays editable.
     */
    private TextWatcher textWatcherone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入字数小于301时显示当前字数，否则禁止继续输入
            int sounm = s.toString().length();
            // Example: pasting 305 characters makes sounm 305. The setText below cuts the text to
            // 300, which fires this method again; the first branch then moves the cursor to the
            // end and shows "300".
            if (sounm < 301) {
                ed_person_jianli.setSelection(sounm);
                tv_person_jl_count.setText(sounm + "");
            } else if (sounm >= 301) {
                ed_person_jianli.setText(s.subSequence(0, 300));
            }


        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入字数小于30时显示当前字数，否则禁止继续输入
            int sounm = s.toString().length();
            // The text itself is never cut here. When the 30th character arrives, the field stops
            // being focusable and clickable, and the counter keeps its last value, 29.
            if (sounm < 30) {
                ed_person_abme.setSelection(sounm);
                tv_person_abou_count.setText(sounm + "");
            } else if (sounm >= 30) {
                ed_person_abme.setFocusable(false);
                ed_person_abme.setClickable(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public static String getTime(Date date) {
        // A new formatter is made on each call, because SimpleDateFormat is not thread-safe and
        // this method is static. It uses the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linerar_personal_culture:
                // Every click sets the picker's list, its starting position and its listener
                // again, and then shows it.
                cultureOPtion.setPicker(cultureName);
                cultureOPtion.setCyclic(false, false, false);
                cultureOPtion.setSelectOptions(1);
                cultureOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String s = cultureName.get(options1);
                        tv_personal_culture.setText(s);
                    }
                });
                cultureOPtion.show();
                break;
            case R.id.linerar_personal_born:
                // The listener concatenates the chosen province and city with two spaces between
                // them, for example "A  B". That text is later saved as "recruitment".
                RegionCodes codes = new RegionCodes();
                options1Items = codes.listProvinces();
                options2Items = codes.listCitiesByProvince();
                pvOptions2.setPicker(options1Items, options2Items, true);
                pvOptions2.setCyclic(false, false, false);
                // The dialog opens on the second province and the second city of that province.
                pvOptions2.setSelectOptions(1, 1);
                pvOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        tv_personal_born.setText(options1Items.get(option1) + "  " + options2Items.get(option1).get(option2));
                    }
                });
                pvOptions2.show();
                break;
            case R.id.linerar_personal_hopptime:
                hoppyOPtinon.setPicker(happtime);
                hoppyOPtinon.setCyclic(false, false, false);
                // Opens on index 1, which is "2年".
                hoppyOPtinon.setSelectOptions(1);
                hoppyOPtinon.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        tv_personal_hopptime.setText(happtime.get(option1));
                    }
                });
                hoppyOPtinon.show();
                break;
            case R.id.linerar_personal_professtime:
                // Uses the same happtime list as the amateur-years picker, and starts on "2年" as
                // well.
                marjorOPtion.setPicker(happtime);
                marjorOPtion.setCyclic(false);
                marjorOPtion.setSelectOptions(1);
                marjorOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int option1, int option2, int options3) {
                        tv_personal_professtime.setText(happtime.get(option1));
                    }
                });
                marjorOPtion.show();
                break;
            case R.id.btn_pserson_jianli:
                String wc = btn_pserson_jianli.getText().toString().trim();
                wdsfnumber = ed_personal_wcdsf.getText().toString().trim();
                culture = tv_personal_culture.getText().toString();
                naplace = tv_personal_born.getText().toString();
                hoppytime = tv_personal_hopptime.getText().toString();
                preftime = tv_personal_professtime.getText().toString();
                qq = ed_personal_qq.getText().toString();
                wixin = ed_personal_weixin.getText().toString();
                email = ed_personal_mail.getText().toString();
                resume = ed_person_jianli.getText().toString();
                aboutme = ed_person_abme.getText().toString();

                // An empty QQ is allowed. A non-empty one must be 5 to 13 digits only, so "12345"
                // passes and "1234" or "12a45" fails. A failure shows a toast, and break leaves
                // the switch before anything is sent.
                if (qq.length() > 0) {
                    if (!qq.matches("^\\d{5,13}$")) {
                        Toast.makeText(context, "qq格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                // An empty email is allowed; a non-empty one must match Patterns.EMAIL_ADDRESS.
                if (email.length() > 0) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }

                JSONObject jsonObject = new JSONObject();
                // This local variable hides the field of the same name, so the loaded profile is
                // reached as this.data below.
                JSONObject data = new JSONObject();
                try {
                    jsonObject.put("brithday", bornDate);
                    jsonObject.put("literacy", culture);
                    jsonObject.put("recruitment", naplace);
                    jsonObject.put("amateurTime", hoppytime);
                    jsonObject.put("professionalTime", preftime);
                    jsonObject.put("qq", qq);
                    jsonObject.put("weChat", wixin);
                    jsonObject.put("email", email);
                    jsonObject.put("personalIntroduce", resume);
                    jsonObject.put("about", aboutme);
                    jsonObject.put("id", USER_ID);
                    // The member number loaded from the server wins over the typed one when it is
                    // non-empty. The typed value is sent when no profile was loaded or the
                    // profile has no number.
                    if (this.data != null && !TextUtils.isEmpty(this.data.getWdsfNumber())) {
                        jsonObject.put("wdsfNumber", this.data.getWdsfNumber());
                    } else {
                        jsonObject.put("wdsfNumber", wdsfnumber);
                    }
                    //不用修改的内容
                    if (this.data != null) {
                        jsonObject.put("userName", this.data.getUserName());
                        jsonObject.put("card", this.data.getCard());
                        jsonObject.put("realName", this.data.getRealName());
                        jsonObject.put("phone", this.data.getPhone());
                        jsonObject.put("sex", this.data.getSex());
                        jsonObject.put("danceStyle", this.data.getDanceStyle());
                        jsonObject.put("company", this.data.getCompany());
                        jsonObject.put("recruitment", naplace);
                    }

                    json = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the JSON built above, together with the style read in onCreateView. A
                // failed request only shows the "修改失败" toast and leaves the form as it is.
                Observable<CompanyRegistBean> obPutPerina = CDSFApplication.httpService.putPersonInfo(json, style, "1");
                obPutPerina.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<CompanyRegistBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context, "修改失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(CompanyRegistBean companyRegistBean) {
                                handleSaveResult(companyRegistBean);
                            }
                        });
                break;
        }
    }

    private void handleSaveResult(CompanyRegistBean companyRegistBean) {
        // The response's beanString is itself JSON whose own "beanString" key carries the result
        // text. A missing key throws JSONException, which is caught and printed.
        String beanString = companyRegistBean.getBeanString();
        try {
            JSONObject jsObject = new JSONObject(beanString);
            String retCode = jsObject.getString("beanString");
            // Only the exact text "修改成功" counts as success; any other text does nothing. The host
            // activity is finished and the message shown only while the fragment is attached, but
            // autoLogin runs in either case.
            if ("修改成功".equals(retCode)) {
                //finish 界面
                if (getActivity() != null) {
                    getActivity().finish();
                    AlertDialogHelper.showMessage(context, "修改成功", 1000);
                }
                CommonUtils.autoLogin(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
