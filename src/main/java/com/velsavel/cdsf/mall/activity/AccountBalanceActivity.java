/*
 * Shows the signed-in mall user's account balance and leads to withdrawal, balance history and a
 * freeze help page. The user id is read once in onCreate. onResume then requests the balance
 * through MallApiClient with this activity as ObjectResultListener, so the figure refreshes every
 * time the screen returns to the front, for instance after a withdrawal. Results arrive in
 * OnResultSuccessful, and onClick handles the two navigation rows and the status label.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.BalanceBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

/**
 * 账户余额
 */
public class AccountBalanceActivity extends BaseActivity implements View
        .OnClickListener,ObjectResultListener{

    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.withdrawing)
    LinearLayout withdrawing;
    @Bind(R.id.detial)
    LinearLayout detial;
    @Bind(R.id.status)
    TextView status;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.account_balance_layout, getResources().getString(R.string.zhye), null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        userId = UserPrefs.getMallUserId(this);

        withdrawing.setOnClickListener(this);
        detial.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so userId is already set when the first request goes out.
        MallApiClient.loadAccountBalance(this,userId,this);
    }

    @Override
    public void OnResultSuccessful(Object obj) {
        BalanceBean bean = (BalanceBean) obj;
        // Only the first entry of listhash is read, and its c_balance is shown by string
        // concatenation.
        BalanceBean.ListhashBean listhashBean = bean.getListhash().get(0);
        balance.setText(listhashBean.getC_balance()+"");
        switch (listhashBean.getC_status()){//2：冻结
            // Status 2 marks a frozen account, so the label is made visible with a freeze notice;
            // any other value leaves the label as it is.
            case 2:
                status.setVisibility(View.VISIBLE);
                status.setText("账号已冻结");
                // The status label gets a click listener only here, so the freeze help case in
                // onClick is reachable only for a frozen account.
                status.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onResultError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.withdrawing:
                Intent intent = new Intent(this,AccountBalanceTransfer.class);
                startActivity(intent);
               break;
            case R.id.detial:
                Intent intent2 = new Intent(this,AccountBalanceListActivity.class);
                startActivity(intent2);
                break;
            case R.id.status:
                // helpRoot is joined directly to a relative path, so it must end with a slash for
                // the help URL to resolve.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CDSFApplication.helpRoot+"static/help/freeze.html")));
                break;
        }
    }
}
