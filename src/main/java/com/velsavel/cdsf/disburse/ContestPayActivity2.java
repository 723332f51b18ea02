/*
 * Payment screen for a service identified by vipId, reusing the contest_pay layout. onCreate reads
 * the stored user id and the vipId extra, then binds the two payment rows. The Alipay row passes
 * the user id and vipId to DisburseUtil, which fetches a signed order and launches Alipay; every
 * outcome finishes the screen with a toast. The bank row encrypts a JSON of serviceId and userId
 * and sends it through pay. When errorcode is "0", pay opens YinLianWeb with the returned URL.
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
import com.velsavel.cdsf.utils.DataEncryptor;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContestPayActivity2 extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.zhifubao)
    LinearLayout zhifubao;
    @Bind(R.id.bank_pay)
    LinearLayout bankPay;

    private ContestPayActivity2 activity;
    private int from;
    private SharedPreferences loginSp;
    private String trandNo;

    private String vipId;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        loginSp = getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // Null when no user id is stored. It is then omitted from the JSON sent on either path,
        // because JSONObject.put with a null value removes the key.
        userid = loginSp.getString("user_id", null);

        Intent intent = getIntent();
        vipId = intent.getStringExtra("vipId");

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
        switch (v.getId()) {
            case R.id.zhifubao:
                // Uses the three-argument pay overload, which asks getPaySign for a signed order
                // before launching Alipay. ContestPayActivity instead already holds the signed
                // string.
                DisburseUtil.getInstance(activity)
                        .pay(userid, vipId, new DisburseUtil.PAYinterface() {
                            @Override
                            public void success() {
                                // Unlike ContestPayActivity, success only closes this screen and
                                // opens no follow-up screen.
                                activity.finish();
                                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void exception() {
                                activity.finish();
                                Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void failure() {
                                activity.finish();
                                Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;

            case R.id.bank_pay:
                //银联支付
                JSONObject jsonO = new JSONObject();
                // Initialised to an empty string so it is definitely assigned when passed to pay
                // below.
                String sti = "";
                try {
                    // Uses the same key names as DisburseUtil.requestPaySign on the Alipay path,
                    // so both paths describe the order with serviceId and userId.
                    jsonO.put("serviceId", vipId);
                    jsonO.put("userId", userid);
                    sti = DataEncryptor.encrypt(jsonO.toString());
                } catch (Exception e) {
                    Toast.makeText(activity, "数据错误", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                pay(sti);
                break;
        }
    }

    /**
     * Receives the encrypted JSON string built in onClick as getPay's single argument; the
     * parameter shadows the vipId field.
     */
    private void pay( String vipId) {
        CDSFApplication.httpService
                .getPay(vipId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only shows a toast; the screen stays open, so the user can tap a row
                        // again.
                        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((CompanyRegistBean) o);
                    }

                    public void handleResult(CompanyRegistBean resEntity) {
                        // Any errorcode other than "0" is ignored with no feedback.
                        if (resEntity.getErrorcode().equals("0")) {
                            Intent intent = new Intent(activity, YinLianWeb.class);
                            intent.putExtra("url", resEntity.getBeanString());
                            activity.startActivity(intent);
                        }
                    }
                });
    }

}
