/*
 * Shows a coupon wallet with three coupon counts fetched from MallApiClient, and routes taps. The
 * title bar's right text opens BuyCardStockActivity, and each of the three *_more rows opens
 * CouponDetialActivity with flag 1, 2 or 3 from RED, GREEN and BLUE. Counts are fetched again on
 * every onResume, so they refresh whenever the screen returns to the front, for instance after
 * coming back from the buy screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.CardNumberBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class CardStockPackageActivity extends BaseActivity implements View.OnClickListener, ObjectResultListener {

    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.red)
    TextView red;
    @Bind(R.id.red_more)
    LinearLayout redMore;
    @Bind(R.id.green)
    TextView green;
    @Bind(R.id.green_more)
    LinearLayout greenMore;
    @Bind(R.id.blue)
    TextView blue;
    @Bind(R.id.blue_more)
    LinearLayout blueMore;

    private String userId;
    /**
     * Flag values passed to CouponDetialActivity to say which of the three rows was tapped.
     */
    private int RED = 1;
    private int GREEN = 2;
    private int BLUE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.card_stock_package, "卡券包", "去买券", 0, true);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userId is already set here, since onCreate runs init before the first onResume.
        MallApiClient.loadCardNumber(this, userId, this);
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        base_tv_right.setOnClickListener(this);
        redMore.setOnClickListener(this);
        greenMore.setOnClickListener(this);
        blueMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_tv_right:
                IntentHelper.startActivity(this, BuyCardStockActivity.class);
                break;
            case R.id.red_more:
                IntentHelper.startActivityWithFlag(this, CouponDetialActivity.class, RED);
                break;
            case R.id.green_more:
                IntentHelper.startActivityWithFlag(this, CouponDetialActivity.class, GREEN);
                break;
            case R.id.blue_more:
                IntentHelper.startActivityWithFlag(this, CouponDetialActivity.class, BLUE);
                break;
        }
    }

    /**
     * Requires getListhash() to hold at least three entries, read by position: index 0 fills red,
     * 1 fills green and 2 fills blue.
     */
    @Override
    public void OnResultSuccessful(Object object) {
        CardNumberBean bean = (CardNumberBean) object;
        red.setText(bean.getListhash().get(0).getC_num());
        green.setText(bean.getListhash().get(1).getC_num());
        blue.setText(bean.getListhash().get(2).getC_num());
    }

    @Override
    public void onResultError() {

    }
}
