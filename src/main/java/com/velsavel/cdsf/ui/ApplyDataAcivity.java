/*
 * Shows one company's competition application: its entries, totals, discounted amount due, payment
 * details and a countdown to the deadline, reloaded from the server on every resume. Network calls
 * run on an IO thread and deliver to the main thread, where showApplyData fills the views and sets
 * the label of the single bottom button. That label acts as the screen's state: tapping entries
 * before submission toggles it between delete and submit, and onClick dispatches on its text to
 * delete, submit or go to payment. Confirmation dialogs share the dialogBuilder field, which each
 * network observer dismisses when its call returns. The back key and skip both reopen
 * SingUpFragmentActivity unless the application was just submitted or max is zero.
 */
package com.velsavel.cdsf.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.ApplyDataAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.ApplyDataBean;
import com.velsavel.cdsf.bean.ApplyDataTagBean;
import com.velsavel.cdsf.bean.DeleteApplyDataBean;
import com.velsavel.cdsf.disburse.ContestPayActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyDataAcivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.list_apply)
    ListView listApply;
    @Bind(R.id.list_apply_bottom_button)
    Button listApplyBottomButton;
    @Bind(R.id.bottom_ll)
    LinearLayout bottomLl;
    /**
     * Holds this for use inside the anonymous observers and listeners, where this would name the
     * inner object.
     */
    private ApplyDataAcivity activity;
    private List<ApplyDataTagBean> listApplyBean = new ArrayList<>();
    private ApplyDataAdapter mAdapter;
    @Bind(R.id.time_day)
    TextView timeDay;
    @Bind(R.id.all_maney)
    TextView allManey;
    @Bind(R.id.maney)
    TextView maney;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.zhi_maney)
    TextView zhiManey;
    @Bind(R.id.is_ll)
    LinearLayout isLl;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.contest_name)
    TextView contestName;
    private NiftyDialogBuilder dialogBuilder;
    private Effectstype effect;
    private String competitionid;
    /**
     * Payment mode from the last successful load; 0 shows a bank account and payee instead of the
     * pay button, any other value uses the in-app payment flow. It stays 1 until the first load
     * returns.
     */
    private int payType = 1;
    @Bind(R.id.bank_id)
    TextView bankId;
    private String companyApplicationId;
    /**
     * Entries selected before submission, keyed by list position with the entry id as value; its
     * size decides whether the button reads delete or submit.
     */
    private HashMap<Integer, String> tag = new HashMap<>();
    /**
     * Entries from the last successful load; their ids are joined to form the trade number sent to
     * the payment screen.
     */
    private List<ApplyDataBean.BeanStringBean.ListBean> list;
    private String unitId;
    @Bind(R.id.ll_bank_id)
    LinearLayout llBankId;
    private String showBankId;
    @Bind(R.id.payremark_tv)
    TextView payremarkTv;
    /**
     * Both this and bean hold the last successfully loaded response; singPayInfoBeans supplies the
     * bank account and payee after a submit, while bean drives item taps.
     */
    private ApplyDataBean singPayInfoBeans;
    private ApplyDataBean bean;
    /**
     * Set after a successful submit; it makes back and skip simply finish instead of reopening the
     * sign-up screen.
     */
    private boolean isCommit;
    /**
     * max and min come from the launching intent and are handed back to SingUpFragmentActivity; a
     * max of 0 makes back just finish.
     */
    private int max;
    private int min;
    /**
     * At most one live countdown: each load cancels the previous timer before starting a new one,
     * and onDestroy cancels the last.
     */
    private CountDownTimer timer;
    private SharedPreferences loginSp;
    private String yzCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The stored user_id is sent as the unit id when submitting; it is null if nothing is
        // stored under that key.
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        unitId = loginSp.getString("user_id", null);
        // ButterKnife.bind follows this call because every bound view is a required lookup and
        // must already be present.
        baseCreateView(R.layout.apply_data_activity, "报名明细", null, 0, true);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        max = intent.getIntExtra("max", 0);
        min = intent.getIntExtra("min", 0);
        yzCard = intent.getStringExtra("yzCard");
        companyApplicationId = intent.getStringExtra("companyApplicationId");
        competitionid = intent.getStringExtra("competitionid");
        mAdapter = new ApplyDataAdapter(activity);
        listApply.setAdapter(mAdapter);
        listApply.setOnItemClickListener(this);
        listApplyBottomButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes totals and status each time the user
        // comes back, for example from ContestPayActivity.
        getApplyData(companyApplicationId);
    }

    private void initIntent() {
    }

    /**
     * The request is subscribed on the IO scheduler and observed on the main thread, so the
     * callbacks below may touch views directly. A failed request only shows a toast, and the views
     * keep whatever the previous load put there.
     */
    private void getApplyData(String companyApplyId) {
        CDSFApplication.httpService.getSaveApplyData(companyApplyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ApplyDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "网络数据异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ApplyDataBean applyDataBean) {
                        showApplyData(applyDataBean);
                    }

                    public void showApplyData(ApplyDataBean bean) {
                        // Any nonzero error code leaves the views and the stored beans unchanged.
                        if (bean.getErrorcode() == 0) {
                            singPayInfoBeans = bean;
                            payType = bean.getPayType();
                            contestName.setText(bean.getBeanString().getCompetitionName());
                            // The total shown is unpaid plus paid, e.g. notPay 300 and pay 100
                            // display 400.
                            allManey.setText((bean.getBeanString().getNotPay() + bean.getBeanString().getPay()) + "");
                            if (bean.getBeanString().getPay() > 0) {
                                isLl.setVisibility(View.VISIBLE);
                                zhiManey.setText(bean.getBeanString().getPay() + "");
                            } else {
                                isLl.setVisibility(View.GONE);
                            }
                            // The discount applies as a percentage to the unpaid part only: notPay
                            // 200 with discount 80 gives 200 * 80 / 100.0 = 160.0, shown with its
                            // decimal.
                            double maneyData = (bean.getBeanString().getNotPay()) * (bean.getBeanString().getDiscount()) / 100.0;
                            maney.setText(maneyData + "");
                            name.setText(bean.getBeanString().getName());
                            list = bean.getBeanString().getList();
                            mAdapter.setList(list);
                            // Stored so onItemClick can check the submit state and read entry ids
                            // by position.
                            ApplyDataAcivity.this.bean = bean;
                            // Once submitted, entries can no longer be selected; payType 0 shows
                            // the bank account and payee and hides the button, otherwise the
                            // bottom bar offers payment only while the status is the unpaid value.
                            if (bean.getIS_SUBMIT().equals("yes")) {
                                if (payType == 0) {
                                    listApplyBottomButton.setVisibility(View.GONE);
                                    llBankId.setVisibility(View.VISIBLE);
                                    bankId.setText("账号: " + bean.getPayaccount());
                                    payremarkTv.setText("收款方: " + bean.getPayremark());
                                } else {
                                    llBankId.setVisibility(View.GONE);
                                    if (bean.getBeanString().getStatus().equals("未支付")) {
                                        bottomLl.setVisibility(View.VISIBLE);
                                        listApplyBottomButton.setText("去支付");
                                    } else {
                                        bottomLl.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                llBankId.setVisibility(View.GONE);
                                // Before submission the button starts as submit, and a reload
                                // after a delete puts it back to this label.
                                listApplyBottomButton.setText("提交");
                            }
                            // Runs on every successful load, which is why startCountdown first
                            // cancels any earlier timer.
                            startCountdown(bean);
                        }


                    }

                    private void startCountdown(ApplyDataBean bean) {
                        // getDay is compared with the wall clock in milliseconds, so it holds the
                        // deadline as epoch milliseconds; once it has passed, the time row and the
                        // bottom button are hidden and no timer starts.
                        if (System.currentTimeMillis() > bean.getBeanString().getDay()) {
                            llTime.setVisibility(View.GONE);
                            listApplyBottomButton.setVisibility(View.GONE);
                        } else {
                            long mills = bean.getBeanString().getDay() - System.currentTimeMillis();
                            if (timer != null) {
                                timer.cancel();
                            }
                            // Ticks once a second until the deadline, after which onFinish hides
                            // the same views that the past-deadline branch hides.
                            timer = new CountDownTimer(mills, 1000) {
                                long diff;

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // remaining seconds until the deadline, split into days, hours, minutes and seconds
                                    diff = (bean.getBeanString().getDay() - System.currentTimeMillis()) / 1000;
                                    // Each tick recomputes from the clock rather than from
                                    // millisUntilFinished. For example, diff 90061 s gives 1 day
                                    // (86400 s), the remaining 3661 s give 1 hour, and the last 61
                                    // s give 1 minute and 1 second.
                                    long day = diff / 86400;
                                    long hour = (diff % 86400) / 3600;
                                    long minute = ((diff % 86400) % 3600) / 60;
                                    long second = ((diff % 86400) % 3600) % 60;
                                    // Leading zero units are dropped: days show only when day > 0,
                                    // hours only when day or hour is nonzero, and minutes and
                                    // seconds always show.
                                    if (day > 0) {
                                        timeDay.setText(day + "天" + hour + "小时" + minute + "分" + second + "秒");
                                    } else if (hour > 0) {
                                        timeDay.setText(hour + "小时" + minute + "分" + second + "秒");
                                    } else {
                                        timeDay.setText(minute + "分" + second + "秒");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    llTime.setVisibility(View.GONE);
                                    listApplyBottomButton.setVisibility(View.GONE);
                                }
                            };
                            timer.start();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection works only before submission and relies on bean having been set by a
        // successful load.
        if (!bean.getIS_SUBMIT().equals("yes")) {
            // Toggling writes the adapter's isSelected map and tag together, so a row's mark and
            // the id to delete stay in step.
            if (mAdapter.getIsSelected().get(position)) {
                mAdapter.isSelected.put(position, false);
                tag.remove(position);
                mAdapter.setIsSelected(mAdapter.isSelected);
            } else {
                mAdapter.isSelected.put(position, true);
                tag.put(position, bean.getBeanString().getList().get(position).getId());
                mAdapter.setIsSelected(mAdapter.isSelected);
            }
            mAdapter.notifyDataSetChanged();
            // The label reads delete while any entry is selected and returns to submit when none
            // is; onClick dispatches on this label.
            if (tag.size() > 0) {
                listApplyBottomButton.setText("删除");
            } else {
                listApplyBottomButton.setText("提交");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.list_apply_bottom_button:
                // The action is chosen by the button's current text, so every label set elsewhere
                // must match one of these strings exactly.
                String str = listApplyBottomButton.getText().toString();
                if (str.equals("删除")) {
                    deleteSelect();
                } else if (str.equals("提交")) {
                    // Submission waits for the confirmation dialog, and the request sends the
                    // competition id together with the stored user id.
                    PopHint("报名提示", "报名表提交后将不能修改,您确定要提交吗?", "确认提交", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CDSFApplication.httpService.submitApplyData(competitionid, unitId)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Observer<DeleteApplyDataBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On failure only the dialog is closed; the button and
                                            // isCommit keep their state, so the user can try
                                            // again.
                                            dialogBuilder.dismiss();
                                        }

                                        @Override
                                        public void onNext(DeleteApplyDataBean deleteApplyDataBean) {
                                            handleSubmitResult(deleteApplyDataBean);
                                        }

                                        public void handleSubmitResult(DeleteApplyDataBean bean) {
                                            dialogBuilder.dismiss();
                                            if (bean.getErrorcode() == 0) {
                                                // Marking the commit makes back and skip finish
                                                // directly.
                                                isCommit = true;
                                                // payType is the one from the last load: 0 switches
                                                // to showing the bank details from singPayInfoBeans,
                                                // and any other value turns the button into the pay
                                                // action and opens a second dialog that offers
                                                // payment at once.
                                                if (payType == 0) {
                                                    listApplyBottomButton.setVisibility(View.GONE);
                                                    llBankId.setVisibility(View.VISIBLE);
                                                    bankId.setText("账号: " + singPayInfoBeans.getPayaccount());
                                                    payremarkTv.setText("收款方: " + singPayInfoBeans.getPayremark());
                                                } else {
                                                    llBankId.setVisibility(View.GONE);
                                                    listApplyBottomButton.setText("去支付");
                                                    PopHint("报名提示", "报名费用支付", "去支付", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            dialogBuilder.dismiss();
                                                            // comma-separated ids of all entries
                                                            String trandNo = "";
                                                            // All ids but the last get a trailing comma, then
                                                            // the last is appended, so ids 11, 12 and 13 give
                                                            // "11,12,13"; this needs list to hold at least one
                                                            // entry.
                                                            for (int i = 0; i < list.size() - 1; i++) {
                                                                trandNo += list.get(i).getId() + ",";
                                                            }
                                                            trandNo += list.get(list.size() - 1).getId();
                                                            // The payment screen receives the competition id,
                                                            // the joined ids, yzCard and the application id.
                                                            Intent intent = new Intent(activity, ContestPayActivity.class);
                                                            intent.putExtra("competitionId", competitionid);
                                                            intent.putExtra("trandNo", trandNo);
                                                            intent.putExtra("yzCard", yzCard);
                                                            intent.putExtra("companyApplicationId", companyApplicationId);
                                                            activity.startActivity(intent);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                        }
                    });
                } else if (str.equals("去支付")) {
                    // Builds the same joined id string as the submit flow, but this path passes
                    // only the competition id and the ids to ContestPayActivity.
                    String trandNo = "";
                    for (int i = 0; i < list.size() - 1; i++) {
                        trandNo += list.get(i).getId() + ",";
                    }
                    trandNo += list.get(list.size() - 1).getId();
                    IntentHelper.startActivityWithTwoStringExtras(activity, ContestPayActivity.class,
                            "competitionId", competitionid, "trandNo", trandNo);
                }
                break;
        }
    }


    private void deleteSelect() {
        // Ids are copied out of tag before the dialog opens, so the request sends the selection as
        // it was when delete was pressed.
        final List<String> selected = new ArrayList<>();
        for (Object o : tag.keySet()) {
            // Each key is a list position, and its value is the entry id stored by onItemClick.
            selected.add(tag.get((int) o));
        }
        PopHint("报名提示", "你确定要删除吗？", "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CDSFApplication.httpService.deleteApplyData(selected)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<DeleteApplyDataBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                dialogBuilder.dismiss();

                            }

                            @Override
                            public void onNext(DeleteApplyDataBean deleteApplyDataBean) {
                                handleDeleteResult(deleteApplyDataBean);
                            }

                            public void handleDeleteResult(DeleteApplyDataBean bean) {
                                dialogBuilder.dismiss();
                                if (bean.getErrorcode() == 0) {
                                    // After a successful delete the selection is cleared and the
                                    // list is reloaded, which also sets the button label back to
                                    // submit.
                                    tag.clear();
                                    getApplyData(companyApplicationId);
                                }

                            }
                        });
            }
        });
    }

    private void PopHint(String str1, String str2, String str3, View.OnClickListener onClickListener) {
        effect = Effectstype.Fadein;
        // The instance is kept in dialogBuilder so the observers of later network calls can
        // dismiss it when their results arrive.
        dialogBuilder = NiftyDialogBuilder.getInstance(activity);
        // Only the first button is visible: the cancel button gets a label and a drawable but is
        // set to GONE, so the user either confirms or dismisses the dialog.
        dialogBuilder.withTitle(str1)
                .withTitleColor(Color.BLACK)
                .withMessage(str2)
                .withMessageColor(Color.BLACK)
                .withEffect(effect)
                .withButton1Text(str3)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(onClickListener)
                .withButton2Text("取消")
                .setButton2Visibilty(View.GONE)
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .show();
        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: after a commit, or when max is 0, the activity just finishes;
        // otherwise it reopens SingUpFragmentActivity with the same application extras and
        // finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCommit) {
                finish();
            } else if (max == 0) {
                finish();
            } else {
                Intent intent = new Intent(this, SingUpFragmentActivity.class);
                intent.putExtra("companyApplicationId", companyApplicationId);
                intent.putExtra("competitionid", competitionid);
                intent.putExtra("min", min);
                intent.putExtra("yzCard", yzCard);
                intent.putExtra("max", max);
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same navigation as the back key, including the extras handed to SingUpFragmentActivity.
     */
    @Override
    public void skip() {
        if (isCommit) {
            finish();
        } else if (max == 0) {
            finish();
        } else {
            Intent intent = new Intent(this, SingUpFragmentActivity.class);
            intent.putExtra("companyApplicationId", companyApplicationId);
            intent.putExtra("competitionid", competitionid);
            intent.putExtra("yzCard", yzCard);
            intent.putExtra("min", min);
            intent.putExtra("max", max);
            startActivity(intent);
            finish();
        }
    }
}
