/*
 * Handles an order's cancellation. It reads the order id, a price and pid from the launching
 * intent, asks MallApiClient for stock data on that order, and shows the numbers. The kou button
 * sends the revoke request for the order, and buy opens BuyCardStockActivity. The activity is its
 * own listener for both calls: OnResultSuccessful fills the views, and notification closes the
 * screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.StockBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class CancelOrderHandler extends BaseActivity implements View.OnClickListener, NotificationListener, ObjectResultListener {
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.count)
    TextView count;
    @Bind(R.id.need)
    TextView need;
    @Bind(R.id.kou)
    Button kou;
    @Bind(R.id.buy)
    Button buy;

    private String userId;
    private int oid;
    private int price1;
    private int pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.cancel_order_handler_layout, "取消订单处理", null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        Intent intent = getIntent();
        // Extras flag0, flag1 and flag2 carry oid, price1 and pid; any extra that is absent reads
        // as 0.
        oid = intent.getIntExtra("flag0",0);
        price1 = intent.getIntExtra("flag1",0);
        pid = intent.getIntExtra("flag2", 0);

        kou.setOnClickListener(this);
        buy.setOnClickListener(this);

        getData(oid);
    }

    private void getData(int oid) {
        MallApiClient.loadRevokeCard(this, oid, userId, this);
    }

    @Override
    public void OnResultSuccessful(Object object) {
        StockBean stockBean = (StockBean) object;
        StockBean.HaspBean hasp = stockBean.getHasp();
        fillUp(hasp);
    }

    @Override
    public void onResultError() {

    }

    private void fillUp(StockBean.HaspBean hasp) {
        // The price shown is price1 from the intent, not a value from the response.
        price.setText(price1+"");
        count.setText(hasp.getCnum() + "");
        need.setText(hasp.getYmun() + "");
        // Disables kou only when Ymun exceeds Cnum. With Cnum 2 and Ymun 3 the button is greyed
        // out, while with both at 3 it stays enabled.
        if (hasp.getYmun() > hasp.getCnum()) {
            kou.setEnabled(false);
            kou.setBackgroundResource(R.drawable.btn_gary);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kou:
                MallApiClient.revokeHandler(this, oid, pid, userId, this);
                break;
            case R.id.buy:
                IntentHelper.startActivity(this, BuyCardStockActivity.class);
                break;
        }
    }

    @Override
    public void notification() {
        finish();
    }
}
