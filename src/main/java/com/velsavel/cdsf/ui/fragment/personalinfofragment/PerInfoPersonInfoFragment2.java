/*
 * Loads, edits and saves an athlete's profile and guardian details, and can hand off to insurance
 * payment. When the view is created, views are bound, the profile is fetched through
 * httpService.getPersonInfo, and bindPersonInfo and setdata copy non-empty values into the fields.
 * Option pickers and a searchable unit list fill further fields. The pickers share options1Items
 * and pvOptions, so each select method rebuilds them before show(). The save button validates the
 * input, builds a JSON body with the guardian nested as a JSON string, and sends it with
 * putPersonInfo. handleSaveResult then either finishes the activity or, when the activity's tag
 * equals "baoxian", starts payment through goInsure. The host activity must be a
 * PerInfoDetailActivity.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.address.RegionCodes;
import com.velsavel.cdsf.adapter.RegistUnitListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.BaoxianBean;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.Guardian;
import com.velsavel.cdsf.bean.PersonInfo;
import com.velsavel.cdsf.bean.UnitBean;
import com.velsavel.cdsf.disburse.DisburseUtil;
import com.velsavel.cdsf.intf.OnQueryTextListener;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.utils.alertdialog.AlertDialogHelper;
import com.velsavel.cdsf.utils.IdCardUtil;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.CircleImageView;
import com.velsavel.cdsf.view.pickerview.OptionsPickerView;
import com.velsavel.cdsf.view.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能:个人信息个人主页
 */
public class PerInfoPersonInfoFragment2 extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnQueryTextListener {

    /**
     * Saved in onAttach and used for the preferences lookup, toasts and the progress dialog.
     */
    private Context context;
    /**
     * This cast in onAttach throws ClassCastException under any other host. Every use of activity
     * relies on it.
     */
    private PerInfoDetailActivity activity;
    private SharedPreferences loginSp;
    /**
     * Read from the "sp_configure" preferences and passed unchanged as the second argument of
     * putPersonInfo.
     */
    private String style;
    private String sexInt;
    /**
     * The athlete id comes from the host activity. It is the key for the profile load, the "id"
     * value on save and an argument to payInsurance.
     */
    private String USER_ID;
    private int mallId;
    /**
     * This is the list the adapter currently shows, possibly filtered. onItemClick indexes into
     * it, so it must always match the adapter contents.
     */
    private List<UnitBean> mUnitBeanList;
    /**
     * Holds the full unit list that every search filters from. handleUnitList points it at the
     * same list object as mUnitBeanList; searches build new lists and leave this one as it is.
     */
    private List<UnitBean> mUnitBeanListAll;

    @Bind(R.id.view)
    CircleImageView view;
    @Bind(R.id.photobum)
    TextView photobum;
    @Bind(R.id.integ)
    TextView integ;
    @Bind(R.id.tv_team_ponal)
    TextView tvTeamPonal;
    @Bind(R.id.tv_team_ponal_reg)
    EditText tvTeamPonalReg;
    @Bind(R.id.center_wdsf1)
    RelativeLayout centerWdsf1;
    @Bind(R.id.tv_team_shen)
    TextView tvTeamShen;
    @Bind(R.id.tv_team_ponal_idcard)
    EditText tvTeamPonalIdcard;
    @Bind(R.id.tv_team_x)
    TextView tvTeamX;
    @Bind(R.id.tv_team_ponal_name)
    EditText tvTeamPonalName;
    @Bind(R.id.tv_team_x2)
    TextView tvTeamX2;
    @Bind(R.id.tv_personal_culture2)
    TextView tvPersonalCulture2;
    @Bind(R.id.dob)
    RelativeLayout dob;
    @Bind(R.id.tv_team_p)
    TextView tvTeamP;
    @Bind(R.id.tv_team_ponal_phonenumber)
    EditText tvTeamPonalPhonenumber;
    @Bind(R.id.tv_team_s)
    TextView tvTeamS;
    @Bind(R.id.tv_team_ponal_sex)
    TextView tvTeamPonalSex;
    @Bind(R.id.info_sex)
    RelativeLayout infoSex;
    @Bind(R.id.tv_team_t)
    TextView tvTeamT;
    @Bind(R.id.tv_team_ponal_type)
    TextView tvTeamPonalType;
    @Bind(R.id.info_type)
    RelativeLayout infoType;
    @Bind(R.id.tv_team_r)
    TextView tvTeamR;
    @Bind(R.id.tv_team_ponal_re)
    TextView tvTeamPonalRe;
    @Bind(R.id.info_unit)
    RelativeLayout infoUnit;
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
    @Bind(R.id.jianhu_sex)
    TextView jianhuSex;
    @Bind(R.id.rl_jianhu_sex)
    RelativeLayout rlJianhuSex;
    @Bind(R.id.jianhu_idcard)
    EditText jianhuIdcard;
    @Bind(R.id.jianhu_phone)
    EditText jianhuPhone;
    @Bind(R.id.rl_guanxi)
    RelativeLayout rlGuanxi;

    /**
     * 单列选项选择器
     */
    private OptionsPickerView pvOptions;
    /**
     * Shared by all four single-column pickers and replaced by the province list in the birthplace
     * picker. Whichever method runs last decides what pvOptions shows.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private String[] modl = {"职业", "专业", "业余"};
    private String[] guanxi = {"父母","祖父母","其他"};
    /**
     * This value is updated by selectModl, but the save path reads the type label's text instead.
     */
    private String modlValue = "业余";
    private String[] sex = {"男", "女"};

    /**
     * 单位名称编号
     */
    private String moldId;


    /**
     * 单位列表显示中的标记
     */
    public boolean mHandledPress = false;

    /**
     * Created in onCreateView before getUnitList can run, since handleUnitList calls setList on
     * it.
     */
    private RegistUnitListAdapter registUnitListAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = (PerInfoDetailActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // baseCreateView inflates the layout and returns the root. ButterKnife then binds to that
        // root, so every @Bind field is set before initdata's network callback can write to it.
        super.onCreateView(inflater, container, savedInstanceState);
        View frameView = baseCreateView(R.layout.activity_personal_phoper, "运动员信息", null, 0, true);
        ButterKnife.bind(this, frameView);
        // Starts the asynchronous load. Its results are delivered on the main thread only after
        // this method returns, so the pickers and adapter created below already exist.
        initdata();
        // The culture and time lists must exist before their rows are tapped.
        initoptions();
        edPersonJianli.addTextChangedListener(textWatcherone);
        edPersonAbme.addTextChangedListener(textWatcher);
        pvOptions = new OptionsPickerView(getContext());
        registUnitListAdapter = new RegistUnitListAdapter(getContext());
        athleteUnitList.setAdapter(registUnitListAdapter);
        athleteUnitList.setOnItemClickListener(this);
        // Must be set before any search text changes, or mTextWatcher skips filtering.
        mOnQueryChangeListener = this;
        // The tag also decides in the save path whether the insurance checks and payment run.
        if (activity.getTags() != null && activity.getTags().equals("baoxian")) {
            btnPsersonJianli.setText("确认支付");
        } else {
            btnPsersonJianli.setText("保存");
        }
        return frameView;
    }
    private OptionsPickerView cultureOPtion;
    private OptionsPickerView pvOptions2;
    private TimePickerView pvTime;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<String> cultureName = new ArrayList<>();
    String[] time = {"1年", "2年", "3年", "4年", "5年", "6年", "7年", "8年", "9年", "10年", "11年"};
    private ArrayList<String> happtime = new ArrayList<>();
    private OptionsPickerView hoppyOPtinon;
    private OptionsPickerView marjorOPtion;

    /**
     * Each list is cleared before filling, so a second call does not duplicate entries. Both
     * pickers are new instances.
     */
    private void initoptions() {
        cultureOPtion = new OptionsPickerView(getContext());
        pvOptions2 = new OptionsPickerView(getContext());
        cultureName.clear();
        cultureName.add("小学");
        cultureName.add("高中");
        cultureName.add("大专");
        cultureName.add("本科");
        cultureName.add("硕士");
        hoppyOPtinon = new OptionsPickerView(getContext());
        marjorOPtion = new OptionsPickerView(getContext());
        happtime.clear();
        // Copies the 11 year labels in order, so picker index 0 maps to the first label and index
        // 10 to the last.
        for (String s : time) {
            happtime.add(s);
        }
    }

    private void initdata() {
        // loginSp and style are read before the request starts, although only the save path uses
        // style.
        loginSp = context.getSharedPreferences("sp_configure",
                Context.MODE_PRIVATE);
        style = loginSp.getString("style", null);
        USER_ID = activity.getAthleteId();
        mallId = activity.getMallId();
        // The progress dialog opened here is dismissed by bindPersonInfo on a result, by onError
        // when nothing has loaded, or by onDestroyView if the request is still running.
        CommonUtils.showProgress(context);
        // Work runs on the io scheduler and results return on the main thread, so the callbacks
        // can touch views. The subscription is kept so onDestroyView can cancel it.
        personInfoSubscription = CDSFApplication.httpService.getPersonInfo(USER_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<PersonInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // data is still null when the first request fails, so the dialog is
                        // closed. An error after data has loaded leaves the dialog as it is.
                        if (data == null) {
                            CommonUtils.progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onNext(PersonInfo personInfo) {
                        bindPersonInfo(personInfo);
                    }
                });
    }

    /**
     * The last loaded profile bean, null until the first successful onNext.
     */
    PersonInfo.BeanStringBean data;
    private Subscription personInfoSubscription;
    /**
     * Parsed from the guardian JSON string in the profile. Gson returns null for null input, and
     * the guardian blocks below are then skipped.
     */
    private Guardian guardian;
    /**
     * Keeps the loaded guardian's id so the save path sets it on the new Guardian, so the saved
     * guardian carries the loaded guardian's id rather than none.
     */
    private String jianhuID;

    /**
     * data is stored before setdata runs, which is what lets the onError check above know a load
     * has succeeded.
     */
    private void bindPersonInfo(PersonInfo personInfo) {
        if (personInfo != null) {
            data = personInfo.getBeanString();
            CommonUtils.progressDialog.dismiss();
            Gson gson = new Gson();
            // The guardian arrives as a string that itself holds JSON, and is parsed separately
            // from the outer response.
            guardian = gson.fromJson(personInfo.getBeanString().getGuardian(), Guardian.class);
            if (guardian != null) {
                jianhuID = guardian.getId();
            }
            setdata(data);
        }
    }

    String realNmae;
    String phone;
    String idCard;

    /**
     * Only non-empty values overwrite a view, so layout defaults or hints stay for missing ones.
     * Four rows switch on whether a value exists. A card locks the id field and shows the
     * birthday; no card hides the birthday row and makes sex selectable. An empty dance style or
     * company makes its row clickable, so those rows can be edited only while the value is
     * missing.
     */
    private void setdata(PersonInfo.BeanStringBean data) {
        settextdate(data.getUserName(), photobum);
        String wdsfNumber = data.getWdsfNumber();

        // Both checks reject null and empty, so a blank WDSF number leaves the field untouched.
        if (wdsfNumber != null && wdsfNumber.length() > 0) {
            if (!TextUtils.isEmpty(wdsfNumber)) {
                tvTeamPonalReg.setText(wdsfNumber);
            }
        }
        String card = data.getCard();
        String brithday = data.getBrithday();
        if (card != null && card.length() > 0) {
            tvTeamPonalIdcard.setEnabled(false);
            settextdate(card, tvTeamPonalIdcard);
            // The birthday goes into tvPersonalCulture2. The save path reads that view for the
            // "brithday" key, so this is the only place the value is set.
            tvPersonalCulture2.setText(brithday);
        } else {
            dob.setVisibility(View.GONE);
            infoSex.setOnClickListener(this);
        }
        realNmae = data.getRealName();
        if (realNmae != null && realNmae.length() > 0) {
            settextdate(realNmae, tvTeamPonalName);
        }
        phone = data.getPhone();
        if (phone != null && phone.length() > 0) {
            settextdate(phone, tvTeamPonalPhonenumber);
        }
        String sex = data.getSex();
        // Only an exact match with the first sex option gives "1". Any other non-empty text,
        // including the second option, gives "2".
        if (sex != null && sex.length() > 0) {
            if (sex.equals("男")) {
                sexInt = "1";
            } else {
                sexInt = "2";
            }
            tvTeamPonalSex.setText(sex);
        }

        // Each guardian field fills its view only when non-empty, as the athlete fields do above.
        if (guardian != null) {
            String guardianRealName = guardian.getRealName();
            String guardianCard = guardian.getCard();
            String guardianPhone = guardian.getPhone();
            String relation = guardian.getRelation();
            String guardianSex = guardian.getSex();
            if (guardianRealName != null && guardianRealName.length() > 0) {
                settextdate(guardianRealName, jianhuName);
            }
            if (relation != null && relation.length() > 0) {
                settextdate(relation, jianhuGuanxi);
            }
            if (guardianPhone != null && guardianPhone.length() > 0) {
                settextdate(guardianPhone, jianhuPhone);
            }
            if (guardianCard != null && guardianCard.length() > 0) {
                settextdate(guardianCard, jianhuIdcard);
            }
            if (guardianSex != null && guardianSex.length() > 0) {
                settextdate(guardianSex, jianhuSex);
            }
        }
        String danceStyle = data.getDanceStyle();
        if (danceStyle != null && danceStyle.length() > 0) {
            tvTeamPonalType.setText(danceStyle);
        } else {
            infoType.setOnClickListener(this);
        }
        String company = data.getCompany();
        if (company != null && company.length() > 0) {
            tvTeamPonalRe.setText(company);
        } else {
            infoUnit.setOnClickListener(this);
        }
        settextdate(data.getLiteracy(),tvPersonalCulture);
        settextdate(data.getAmateurTime(),tvPersonalHopptime);
        settextdate(data.getProfessionalTime(),tvPersonalProfesstime);
        settextdate(data.getQq(), edPersonalQq);
        settextdate(data.getWeChat(), edPersonalWeixin);
        String personalIntroduce = data.getPersonalIntroduce();
        String about = data.getAbout();
        settextdate(data.getEmail(), edPersonalMail);
        personalIntroduce = data.getPersonalIntroduce();
        String recruitment = data.getRecruitment();
        // The suffix makes the text non-empty even when the integral is missing, so the points
        // label is always overwritten.
        settextdate(data.getIntegral()+"积分",integ);
        settextdate(personalIntroduce,edPersonJianli);
        settextdate(about,edPersonAbme);
        // The birthplace label keeps its layout text when the profile has none.
        if(!TextUtils.isEmpty(recruitment)){
            tvPersonalBorn.setText(recruitment);
        }
    }

    /**
     * Both overloads skip null or empty data, which leaves the view's current text or hint in
     * place. The EditText overload is chosen whenever the argument's static type is EditText.
     */
    private void settextdate(String data, TextView view) {
        if (!TextUtils.isEmpty(data)) {
            view.setText(data);
        }
    }

    private void settextdate(String data, EditText view) {
        if (!TextUtils.isEmpty(data)) {
            view.setText(data);
        }
    }

    /**
     * 给视图解绑
     */
    @Override
    public void onDestroyView() {
        // Cancelling a running load stops its callback from writing to views that
        // ButterKnife.unbind is about to clear. The dialog is dismissed only in that case, since a
        // finished load has already closed it.
        super.onDestroyView();
        if (personInfoSubscription != null && !personInfoSubscription.isUnsubscribed()) {
            personInfoSubscription.unsubscribe();
            CommonUtils.progressDialog.dismiss();
        }
        ButterKnife.unbind(this);
    }

    /**
     * 初始化选择数据
     */

    private void selectGuanxi() {
        // The shared list is cleared and refilled with the three relation options, and pvOptions
        // is reconfigured with it. This must happen before each show().
        options1Items.clear();
        options1Items.add(guanxi[0]);
        options1Items.add(guanxi[1]);
        options1Items.add(guanxi[2]);

        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        // Index 1 is preselected, so the picker opens on the second relation.
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker index maps to the relation label in the same order as the guanxi
                // array. Index 2, for example, sets the third label.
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
    private void selectModl() {
        options1Items.clear();
        options1Items.add(modl[0]);
        options1Items.add(modl[1]);
        options1Items.add(modl[2]);

        // Rebinding the listener replaces the one any other select method left on the shared
        // pvOptions.
        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index 0, 1 and 2 set the label and modlValue to the matching entry of modl. On
                // save, the label text goes out as "danceStyle".
                switch (options1) {
                    case 0:
                        modlValue = "职业";
                        tvTeamPonalType.setText("职业");
                        break;
                    case 1:
                        modlValue = "专业";
                        tvTeamPonalType.setText("专业");
                        break;
                    case 2:
                        modlValue = "业余";
                        tvTeamPonalType.setText("业余");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化选择数据
     */
    private void selectSex() {
        // Reached only through info_sex, which setdata makes clickable when the profile has no
        // card.
        options1Items.clear();
        options1Items.add(sex[0]);
        options1Items.add(sex[1]);

        pvOptions.setPicker(options1Items);
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(1);
        pvOptions.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index 0 sets "1" with the first label; any other index sets "2".
                if (options1 == 0) {
                    sexInt = "1";
                    tvTeamPonalSex.setText("男");
                } else {
                    sexInt = "2";
                    tvTeamPonalSex.setText("女");
                }
            }
        });
    }
    /**
     * 初始化选择数据
     */
    private void selectSex2() {
        // Reuses the sex options for the guardian but writes the same sexInt field that selectSex
        // writes.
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
                    jianhuSex.setText("男");
                } else {
                    sexInt = "2";
                    jianhuSex.setText("女");
                }
            }
        });
    }


    /**
     * 获取当前单位列表
     */
    private void getUnitList() {
        // The unit list is fetched on each tap of the unit row. The panel is made visible before
        // the response arrives.
        CDSFApplication.httpService.getUnit()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<UnitBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求异常
                        Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<UnitBean> unitBeanList) {
                        handleUnitList(unitBeanList);
                    }
                });
    }

    /**
     * 处理单位信息
     */
    private void handleUnitList(List<UnitBean> unitBeanList) {
        // Both fields refer to one list, which is safe only because searching copies matches into
        // a new list.
        this.mUnitBeanList = unitBeanList;
        this.mUnitBeanListAll = unitBeanList;
        //搜索框插入监听事件
        searchView.addTextChangedListener(mTextWatcher);
        //设置适配器
        registUnitListAdapter.setList(mUnitBeanList);
    }


    /**
     * 查询
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit unhandled; this code reacts only to text changes.
        return false;
    }

    /**
     * 更新搜索显示数据
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change replaces the adapter's list with the matches, so no partial filtering state
        // is kept.
        updateLayout(searchItem(newText));
        return false;
    }

    /**
     * 搜索操作
     */
    public List<UnitBean> searchItem(String newText) {
        // The match is a case-sensitive substring test on realName. Empty text matches every unit
        // because indexOf("") returns 0. With "ab", "Club ab" matches but "Club AB" does not.
        List<UnitBean> unitSearchListTemp = new ArrayList<>();
        for (int i = 0; i < mUnitBeanListAll.size(); i++) {
            if (mUnitBeanListAll.get(i).realName.indexOf(newText) != -1) {
                unitSearchListTemp.add(mUnitBeanListAll.get(i));
            }
        }
        return unitSearchListTemp;
    }

    /**
     * 更新单位的显示列表
     */
    public void updateLayout(List<UnitBean> unitSearchListTemp) {
        // Keeping mUnitBeanList in step with the adapter is what lets onItemClick index the
        // filtered list by position.
        this.mUnitBeanList = unitSearchListTemp;
        registUnitListAdapter.setList(mUnitBeanList);
    }

    // 当点击一个选项时，会触发这个事件,这里显示内容
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position indexes the list the adapter currently shows. The chosen id is stored for
        // the "company" key on save, and the panel is hidden again.
        athleteUnitLl.setVisibility(View.GONE);
        moldId = mUnitBeanList.get(i).id;
        tvTeamPonalRe.setText(mUnitBeanList.get(i).realName);
        mHandledPress = false;
    }

    @OnClick({R.id.rl_guanxi, R.id.rl_jianhu_sex, R.id.linerar_personal_culture, R.id.linerar_personal_born, R.id.linerar_personal_hopptime, R.id.linerar_personal_professtime, R.id.btn_pserson_jianli})
    @Override
    public void onClick(View view) {
        // Seven cases are wired by the @OnClick ids. info_sex, info_type and info_unit reach this
        // method only through the listeners setdata attaches.
        switch (view.getId()) {
            case R.id.info_sex:
                /**
                 * 选择性别
                 */
                selectSex();
                pvOptions.show();
                break;
            case R.id.rl_guanxi:
                /**
                 * 选择监护人关系
                 */
                selectGuanxi();
                pvOptions.show();
                break;
            case R.id.rl_jianhu_sex:
                /**
                 * 选择监护人性别
                 */
                selectSex2();
                pvOptions.show();
                break;
            case R.id.info_type:
                /**
                 * 选择模式
                 */
                selectModl();
                pvOptions.show();
                break;
            case R.id.info_unit:
                //显示列表数据
                athleteUnitLl.setVisibility(View.VISIBLE);
                mHandledPress = true;
                //获取单位列表
                getUnitList();
                break;
            case R.id.linerar_personal_culture:
                // The picker is reconfigured on every tap and shows the five culture levels from
                // initoptions, preselecting the second.
                cultureOPtion.setPicker(cultureName);
                cultureOPtion.setCyclic(false, false, false);
                cultureOPtion.setSelectOptions(1);
                cultureOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPosition, int option2, int options3) {
                        tvPersonalCulture.setText(cultureName.get(optionsPosition));
                    }
                });
                cultureOPtion.show();

                break;
            case R.id.linerar_personal_born:
                // The clear empties the shared list before it is replaced by a new province list.
                // options1Items keeps that province list until the next select method clears it
                // again.
                options1Items.clear();
                RegionCodes regionCodes = new RegionCodes();
                options1Items = regionCodes.listProvinces();
                options2Items = regionCodes.listCitiesByProvince();
                // options2Items holds one city list per province, in the same order as the
                // province list, so both picker levels line up.
                pvOptions2.setPicker(options1Items, options2Items, true);
                pvOptions2.setCyclic(false, false, false);
                pvOptions2.setSelectOptions(1, 1);
                pvOptions2.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPosition1, int optionsPosition2, int options3) {
                        // The province and city are joined with two spaces. Indices (2, 0), for
                        // example, give the third province plus the first city listed for it.
                        String txt = options1Items.get(optionsPosition1) + "  " + options2Items.get(optionsPosition1).get(optionsPosition2);
                        tvPersonalBorn.setText(txt);
                    }
                });
                pvOptions2.show();
                break;
            case R.id.linerar_personal_hopptime:
                // Both the amateur and the professional picker read from happtime, so index 0
                // gives the first year label in either.
                hoppyOPtinon.setPicker(happtime);
                hoppyOPtinon.setCyclic(false, false, false);
                hoppyOPtinon.setSelectOptions(1);
                hoppyOPtinon.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPosition, int option2, int options3) {
                        tvPersonalHopptime.setText(happtime.get(optionsPosition));
                    }
                });
                hoppyOPtinon.show();
                break;
            case R.id.linerar_personal_professtime:
                marjorOPtion.setPicker(happtime);
                marjorOPtion.setCyclic(false);
                marjorOPtion.setSelectOptions(1);
                marjorOPtion.setOnOptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int optionsPosition, int option2, int options3) {
                        tvPersonalProfesstime.setText(happtime.get(optionsPosition));
                    }
                });
                marjorOPtion.show();
                break;
            case R.id.btn_pserson_jianli:
                // Every value is read fresh from the views and trimmed, so what was loaded and
                // what was picked are treated the same. phone, realNmae and idCard overwrite the
                // fields that setdata filled.
                phone = tvTeamPonalPhonenumber.getText().toString().trim();
                String wdsfNumber = tvTeamPonalReg.getText().toString().trim();
                String literacy = tvPersonalCulture.getText().toString().trim();
                String recruitment = tvPersonalBorn.getText().toString().trim();
                String amateurTime = tvPersonalHopptime.getText().toString().trim();
                String professionalTime = tvPersonalProfesstime.getText().toString().trim();
                String qq = edPersonalQq.getText().toString().trim();
                String weChat = edPersonalWeixin.getText().toString().trim();
                String email = edPersonalMail.getText().toString().trim();
                String personalIntroduce = edPersonJianli.getText().toString().trim();
                String about = edPersonAbme.getText().toString().trim();
                String sex = tvTeamPonalSex.getText().toString().trim();
                realNmae = tvTeamPonalName.getText().toString().trim();
                idCard = tvTeamPonalIdcard.getText().toString().trim();
                jianhuNames = jianhuName.getText().toString().trim();
                jianhuSexs = jianhuSex.getText().toString().trim();
                jianhuGuanxis = jianhuGuanxi.getText().toString().trim();
                jianhuIdCards = jianhuIdcard.getText().toString().trim();
                jianhuPhones = jianhuPhone.getText().toString().trim();

                // An empty guardian sex defaults to the second sex option and an empty relation to
                // the first relation option, so both keys always carry a value.
                if(jianhuSexs == null  || jianhuSexs.length() == 0){
                    jianhuSexs = "女";
                }
                if(jianhuGuanxis == null  || jianhuGuanxis.length() == 0){
                    jianhuGuanxis = "父母";
                }
                //如果输入框有内容并且改内容的长度不为0
                if (wdsfNumber.length() > 0 && !wdsfNumber.matches("^[0-9]{8,}$")) {
                    Toast.makeText(getContext(), "请填写正确的WDSF号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                //身份证
                if (idCard.length() > 0 && !CommonUtils.isValidIdCard(idCard)) {
                    Toast.makeText(getContext(), "请输入正确的身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text must be 11 digits starting with 1. "13800000000" passes; "1380000000"
                // (10 digits) and "23800000000" fail.
                if (phone.length() > 0 && !phone.matches("^1\\d{10}$")) {
                    Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A one-character guardian name is rejected, an empty one is allowed, and two or
                // more characters pass.
                if(jianhuNames.length() > 0 && jianhuNames.length()<2){
                    Toast.makeText(getContext(), "监护人姓名出错", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (jianhuIdCards.length() > 0 && !CommonUtils.isValidIdCard(jianhuIdCards)) {
                    Toast.makeText(getContext(), "请输入正确的监护人身份证号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (jianhuPhones.length() > 0 && !jianhuPhones.matches("^1\\d{10}$")) {
                    Toast.makeText(getContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Five to thirteen digits pass. "1234" fails and "12345" passes.
                if (qq.length() > 0 && !qq.matches("^\\d{5,13}$")) {
                    Toast.makeText(context, "qq格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (email.length() > 0 && !email.matches("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]+$")) {
                    Toast.makeText(context, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }


                // The guardian object is built even when every guardian field is empty. Its id is
                // the loaded guardian's id, or null if none was loaded.
                Guardian guardian = new Guardian();
                guardian.setCard(jianhuIdCards);
                guardian.setPhone(jianhuPhones);
                guardian.setRealName(jianhuNames);
                guardian.setRelation(jianhuGuanxis);
                guardian.setSex(jianhuSexs);
                guardian.setId(jianhuID);
                // Card, name, sex, company and WDSF number are added only when present. The
                // remaining keys are always sent, possibly as empty strings.
                JSONObject jsonObject = new JSONObject();
                try {
                    if (idCard != null && idCard.length() > 0) {
                        jsonObject.put("card", idCard);
                    }
                    if (realNmae != null && realNmae.length() > 0) {
                        jsonObject.put("realName", realNmae);
                    }
                    if (sex != null && sex.length() > 0) {
                        jsonObject.put("sex", sex);
                    }
                    if (moldId != null) {
                        jsonObject.put("company", moldId);
                    }
                    if (wdsfNumber != null && wdsfNumber.length() > 0) {
                        jsonObject.put("wdsfNumber", wdsfNumber);
                    }
                    jsonObject.put("brithday", tvPersonalCulture2.getText().toString().trim());
                    jsonObject.put("literacy", literacy);
                    jsonObject.put("recruitment", recruitment);
                    jsonObject.put("amateurTime", amateurTime);
                    jsonObject.put("professionalTime", professionalTime);
                    jsonObject.put("qq", qq);
                    jsonObject.put("weChat", weChat);
                    jsonObject.put("email", email);
                    jsonObject.put("personalIntroduce", personalIntroduce);
                    jsonObject.put("about", about);
                    jsonObject.put("id", USER_ID);
                    jsonObject.put("ids", mallId);
                    jsonObject.put("phone", phone);
                    // The guardian is serialized to a string and stored as a string value,
                    // matching how bindPersonInfo parses getGuardian as a separate JSON string.
                    String json = new Gson().toJson(guardian);
                    jsonObject.put("guardian", json);
                    // The dance style comes from the label, whether it was loaded or set by
                    // selectModl.
                    jsonObject.put("danceStyle", tvTeamPonalType.getText().toString().trim());
                    this.json = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // In insurance mode the save requires more than the general checks.
                // IdCardUtil.getAge runs on the card before its length is checked. A card of 15 or
                // fewer characters, or a phone of 7 or fewer, stops the save.
                if (activity.getTags() != null && activity.getTags().equals("baoxian")) {
                    nl = IdCardUtil.getAge(idCard);
                    if (idCard == null || idCard.length() <= 15) {
                        Toast.makeText(getContext(), "请先完善运动员身份证", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (phone == null || phone.length() <= 7) {
                        Toast.makeText(getContext(), "请先完善运动员电话", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //未成年信息判断
                    if (nl < 18) {
                        //当监护人信息有一个未填写时
                        if (jianhuNames == null || jianhuIdCards == null || jianhuPhones == null || jianhuNames.length()<=0 || jianhuIdCards.length()<=0 || jianhuPhones.length()<=0) {
                            Toast.makeText(getContext(), "请先完善监护人信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                }

                // json holds the text built above. style comes from preferences, and the fixed
                // third argument is passed through as it is.
                CDSFApplication.httpService.putPersonInfo(json, style, "1")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<CompanyRegistBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures only show a toast, and the user can press the button
                                // again.
                                Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(CompanyRegistBean companyRegistBean) {
                                handleSaveResult(companyRegistBean);

                            }
                        });

                break;
        }
    }

    /**
     * Guardian values from the last save attempt, kept as fields so the insurance checks read the
     * same trimmed text the body was built from.
     */
    String jianhuNames;
    String jianhuSexs;
    String jianhuGuanxis;
    String jianhuIdCards;
    String jianhuPhones;

    /**
     * Set in the save path just before putPersonInfo reads it.
     */
    String json = null;

    private void savePayInfo(String id) {

    }

    /**
     * The athlete's age from the id card, set only in the insurance path and compared with 18
     * there.
     */
    int nl;

    private void goInsure() {
        Gson gson = new Gson();
        // activity.getData() must be JSON for a BaoxianBean. The charged amount is getMoney()
        // multiplied by activity.getDay() and turned into text by the string concatenation.
        BaoxianBean baoxianBean = gson.fromJson(activity.getData(), BaoxianBean.class);
        DisburseUtil.getInstance(activity).payInsurance(activity.getContetionId(), USER_ID, baoxianBean.getProduct_id(), baoxianBean.getAmount(), baoxianBean.getMoney() * activity.getDay()
                + "", baoxianBean.getProduct_name(), new DisburseUtil.PAYinterface() {
            @Override
            public void success() {
                // Only success closes the activity. The pending-result and failure callbacks just
                // toast and leave the screen open.
                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                activity.finish();
            }

            @Override
            public void exception() {
                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void failure() {
                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 个人信息保存成功，并进行下一步操作
     */
    private void handleSaveResult(CompanyRegistBean companyRegistBean) {
        // The response body is itself JSON. Its "beanString" key must equal the success text
        // exactly, and any other value does nothing.
        String beanStr = companyRegistBean.getBeanString();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(beanStr);
            String beanString = jsonObject.getString("beanString");
            if ("修改成功".equals(beanString)) {
                // On success, insurance mode moves on to payment. Otherwise the activity is
                // finished and a short confirmation dialog is shown.
                if (activity.getTags() != null && activity.getTags().equals("baoxian")) {
                    goInsure();
                } else {
                    getActivity().finish();
                    AlertDialogHelper.show(context, "修改成功", 1000);
                }
            }
        } catch (JSONException e) {
            // A body that fails to parse, or lacks the key, is only printed and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * 搜索监听事件
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            final Editable text = searchView.getText();
            mUserQuery = text;

            if (mOnQueryChangeListener != null
                    && !TextUtils.equals(s, mOldQueryText)) {
                mOnQueryChangeListener.onQueryTextChange(s.toString());
            }
            // The previous text is updated on every change, whether or not the listener ran.
            mOldQueryText = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    private CharSequence mUserQuery;
    private OnQueryTextListener mOnQueryChangeListener;
    private CharSequence mOldQueryText;


    /**
     * Guards the résumé field. If pasted text brings it to 305 characters, setText cuts it to the
     * first 300. That fires this watcher again with length 300, which moves the cursor to the end
     * and shows 300.
     */
    private TextWatcher textWatcherone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String string = s.toString();
            int length = string.length();
            // Up to 300 characters the counter updates and the cursor stays at the end. Text past
            // 300 is cut back to the first 300, and the field stays editable.
            if (length < 301) {
                edPersonJianli.setSelection(length);
                tvPersonJlCount.setText(length + "");
            } else if (length >= 301) {
                edPersonJianli.setText(s.subSequence(0, 300));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Guards the about-me field. Below 30 characters it keeps the cursor at the end and updates
     * the counter. At 30 or more the field stops being focusable and clickable, and the counter
     * keeps its last value below 30, such as 29 when typing one character at a time. Nothing in
     * this class sets those flags back.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String string = s.toString();
            int length = string.length();
            if (length < 30) {
                edPersonAbme.setSelection(length);
                tvPersonAbouCount.setText(length + "");
            } else if (length >= 30) {
                edPersonAbme.setFocusable(false);
                edPersonAbme.setClickable(false);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
