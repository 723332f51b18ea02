/*
 * Payment screen for a competition entry that offers two ways to pay. onCreate reads the stored
 * user id and the competition, application, trade-number and card extras, then builds the layout
 * and binds the two rows. The Alipay row sends an encrypted JSON to getContestPayInfo and passes
 * the returned bean string to DisburseUtil. On success it opens ApplyDataAcivity with the
 * application id, competition id and card. The bank row calls pay, which fetches a URL and opens
 * it in YinLianWeb.
 */
package com.velsavel.cdsf.disburse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.ui.ApplyDataAcivity;
import com.velsavel.cdsf.utils.DataEncryptor;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContestPayActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.zhifubao)
    LinearLayout zhifubao;
    @Bind(R.id.bank_pay)
    LinearLayout bankPay;

    /**
     * Kept so the anonymous observers and payment callbacks can use the activity as a Context and
     * finish it.
     */
    private ContestPayActivity activity;
    private int from;
    private String uid;
    private String cid;
    /**
     * Opens the same sp_configure preferences file that user_id is read from; uid is null when no
     * user id has been stored.
     */
    private SharedPreferences loginSp;
    private String companyApplicationId;
    private String yzCard;
    private String trandNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        uid = loginSp.getString("user_id", null);

        // Any extra the starting intent did not supply stays null and is later sent or forwarded
        // as null.
        Intent intent = getIntent();
        cid = intent.getStringExtra("competitionId");
        companyApplicationId = intent.getStringExtra("companyApplicationId");
        trandNo = intent.getStringExtra("trandNo");
        yzCard = intent.getStringExtra("yzCard");

        // ButterKnife.bind comes after this call because it looks up zhifubao and bank_pay in the
        // activity's views and requires both to be present.
        baseCreateView(R.layout.contest_pay, "支付页面", null, 0, true);

        ButterKnife.bind(this);
        // The switch has only a default branch, so both rows get this activity as their click
        // listener whatever value from holds.
        switch (from) {
            default:
                zhifubao.setOnClickListener(this);
                bankPay.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; only the two bound rows are registered, and any
        // other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.zhifubao:
                //支付宝支付
                JSONObject jsonObject = new JSONObject();
                // Initialised to an empty string so it is definitely assigned after the try block.
                String str = "";
                try {
                    // JSONObject.put with a null value removes the key, so a missing user id or
                    // extra is left out of the JSON rather than sent as null.
                    jsonObject.put("competitionId", cid);
                    jsonObject.put("userId", uid);
                    jsonObject.put("trandNo", trandNo);
                    str = DataEncryptor.encrypt(jsonObject.toString());
                } catch (Exception e) {
                    Toast.makeText(activity, "数据错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                CDSFApplication.httpService
                        .getContestPayInfo(str)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Object o) {
                                // Assumes the service emits a CompanyRegistBean; any other type
                                // fails this cast.
                                handleResult((CompanyRegistBean) o);
                            }

                            public void handleResult(CompanyRegistBean resEntity) {
                                // Acts only when errorcode is "0"; any other code shows no toast
                                // and leaves the screen open.
                                if (resEntity.getErrorcode().equals("0")) {
                                    // The bean string is already the encrypted pay info.
                                    // DisburseUtil.pay(String, PAYinterface) decrypts it and
                                    // launches Alipay directly, so no second sign request is made.
                                    String obj = resEntity.getBeanString();
                                    DisburseUtil.getInstance(activity).pay(obj, new DisburseUtil.PAYinterface() {
                                        @Override
                                        public void success() {
                                            Intent intent = new Intent(activity, ApplyDataAcivity.class);
                                            intent.putExtra("companyApplicationId", companyApplicationId);
                                            intent.putExtra("competitionid", cid);
                                            intent.putExtra("yzCard", yzCard);
                                            activity.startActivity(intent);
                                            // finish removes the pay screen, so leaving the
                                            // application form does not return to it.
                                            activity.finish();
                                            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                                        }

                                        // Both exception and failure close the screen without
                                        // opening the form, so payment has to be started again
                                        // from the previous screen.
                                        @Override
                                        public void exception() {
                                            activity.finish();
                                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void failure() {
                                            activity.finish();
                                            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                }
                            }
                        });
                break;
            case R.id.bank_pay:
                //银联支付
                pay(cid, uid, "1", trandNo);
                break;
        }
    }

    /**
     * Requests a bank payment page from getPay with the four values as given, without encryption.
     * On errorcode "0" it opens YinLianWeb with the returned bean string as its url extra, and
     * this screen stays open behind it. A network error shows a retry toast.
     */
    private void pay(String conpetition, String user_id, String cost_id, String type) {
        CDSFApplication.httpService
                .getPay(conpetition, user_id, cost_id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "网络错误，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((CompanyRegistBean) o);
                    }

                    public void handleResult(CompanyRegistBean resEntity) {
                        if (resEntity.getErrorcode().equals("0")) {
                            Intent intent = new Intent(activity, YinLianWeb.class);
                            intent.putExtra("url", resEntity.getBeanString());
                            activity.startActivity(intent);
                        }
                    }
                });
    }

}
