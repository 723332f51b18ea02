/*
 * Shows the reason and creation time of a return request for one order and lets the user act on it
 * with three buttons. init reads the order id and number from the intent and, when the id is
 * non-zero, loads the return record through getData. The record's first entry fills the two text
 * views. Each button sends one request with this activity as listener. The callbacks either finish
 * the screen, open FillExpress, or ask the user what to do after an error.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.ReturnBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.ReturnResultListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

/**
 * 退货处理界面
 */
public class ReturnedHanding extends BaseActivity implements View.OnClickListener, NotificationListener, ObjectResultListener, OnOrderListListener, ReturnResultListener {
    @Bind(R.id.create_time)
    TextView createTime;

    @Bind(R.id.bt1)
    Button bt1;
    @Bind(R.id.bt2)
    Button bt2;
    @Bind(R.id.bt3)
    Button bt3;
    @Bind(R.id.et_reason)
    TextView etReason;
    private int oid;
    private String userId;
    private String o_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_return_handing, "退货处理", null, 0, true);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        final int datatag = getIntent().getIntExtra("flag0", 111);
        // Order id; 0, the value when the extra is missing, skips loading and leaves the text
        // views with their layout content.
        oid = getIntent().getIntExtra("flag1", 0);
        o_num = getIntent().getStringExtra("flag2");
        userId = UserPrefs.getMallUserId(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        if (oid != 0) {
            getData(ReturnedHanding.this);
        }
    }

    @Override
    public void OnReturnListener(Object o, boolean success) {
        ReturnBean returnBean = (ReturnBean) o;
        DebugLog.debug(returnBean.toString());
        List<ReturnBean.ListhashBean> listhash = returnBean.getListhash();
        if (listhash != null && !listhash.isEmpty()) {
            ReturnBean.ListhashBean listhashBean = listhash.get(0);
            String r_reason = listhashBean.getR_reason();
            String r_create_time = listhashBean.getR_create_time();
            createTime.setText(r_create_time);
            etReason.setText(r_reason);
        }
    }

    @Override
    public void getData(Context context) {
        MallApiClient.loadReturnInfo(context, oid, userId, ReturnedHanding.this);
    }

    @Override
    public void onClick(View v) {
        // All three buttons send oid and userId for the same order, each with this activity as
        // listener.
        switch (v.getId()) {
            case R.id.bt1:
                MallApiClient.checkReturnEms(ReturnedHanding.this, oid, userId, ReturnedHanding.this);
                break;
            case R.id.bt2:
                MallApiClient.applyBackMoneyOnly(ReturnedHanding.this, oid, userId, ReturnedHanding.this);
                break;
            case R.id.bt3:
                MallApiClient.disagreeReturn(ReturnedHanding.this, oid, userId, ReturnedHanding.this);
                break;

        }
    }

    @Override
    public void OnReturnRefundOK() {
        finish();
    }

    @Override
    public void OnReturnNeedFillEms() {
        Intent intent = new Intent(ReturnedHanding.this, FillExpress.class);
        intent.putExtra("flag0", 1);
        intent.putExtra("flag1", oid);
        intent.putExtra("flag2", o_num);
        intent.putExtra("flag3", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void OnResultSuccessful(Object o) {
        finish();
    }

    @Override
    public void onResultError() {
        AlertDialogUtils.showConfirmDialog(ReturnedHanding.this, "由于未发货，拒绝失败，请选择退货退款或者直接退款", "确定", "取消", new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
            }

            @Override
            public void OnNoListener() {
                finish();
            }
        });

    }

    @Override
    public void notification() {
        finish();
    }

}
