/*
 * Lets the user pick a card of one of two types and pay for it. The green and blue radio buttons
 * select type "2" or "3"; each change sets the adapter's background and loads that type's cards
 * from mallHttpService.buyCard into the adapter. setTag records the chosen card id and price and
 * shows the price on the pay button. Pay calls MallApiClient.loadBuyStock with the user id and
 * tagId. The OrderStockBean result starts PaymentActivity with its values as extras flag0 to
 * flag4.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.BuyCardRecyclerAdapter;
import com.velsavel.cdsf.mall.activity.bean.CardBean;
import com.velsavel.cdsf.mall.activity.bean.OrderStockBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyCardStockActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener,ObjectResultListener {

    @Bind(R.id.pay)TextView pay;
    @Bind(R.id.recy)RecyclerView recy;
    @Bind(R.id.rb_green)RadioButton rbGreen;
    @Bind(R.id.rb_blue)RadioButton rbBlue;
    @Bind(R.id.rg)RadioGroup rg;

    private BuyCardRecyclerAdapter adapter;
    private String userId;
    /**
     * String form of the double given to setTag, for example 12.5 becomes "12.5", forwarded to
     * PaymentActivity as flag2.
     */
    private String price;
    // 购买卡的ID
    private int tagId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_buy_card_stock,"买劵",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the cards of the checked type.
        initData(rbBlue.isChecked() ? "3" : "2");
    }

    private void init() {
        userId= UserPrefs.getMallUserId(this);
        adapter=new BuyCardRecyclerAdapter(this);
        recy.setLayoutManager(new GridLayoutManager(this,3));
        recy.setAdapter(adapter);
        rg.setOnCheckedChangeListener(this);
        // The listener is already set, so this check fires onCheckedChanged and loads type "2"
        // once before onResume loads it again.
        rbGreen.setChecked(true);
        pay.setOnClickListener(this);
    }

    public void setTag(int tag,double price1){
        tagId=tag;
        price=""+price1;
        // The raw double is shown, so a price of 12.0 reads as 12.0 followed by the yuan sign.
        pay.setText("立即支付："+price1+"元");
    }

    private void initData(String type) {
        // The raw Observer gives onNext an Object, which is cast to CardBean; results are
        // delivered on the main thread, while the request runs on the io scheduler.
        CDSFApplication.mallHttpService.buyCard(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the grid keeps the cards it last showed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        bindCards((CardBean) o);
                    }

                    public void bindCards(CardBean cardBean) {
                        DebugLog.debug("onNext" + cardBean.toString());
                        List<CardBean.ListhashBean> list = cardBean.getListhash();
                        adapter.setList(list);
                        adapter.setTag();
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay:
                // tagId stays 0 until setTag is called, so paying before choosing a card sends 0.
                MallApiClient.loadBuyStock(userId,tagId,this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_green:
                // Each type sets its own background drawable on the adapter, then loads its own
                // cards.
                adapter.setBacColor(R.drawable.green_gray);
                initData("2");
                break;
            case R.id.rb_blue:
                adapter.setBacColor(R.drawable.blue_gray);
                initData("3");
                break;
        }
    }

    @Override
    public void OnResultSuccessful(Object object) {
        // Assumes the result is an OrderStockBean with a non-null hasp; otherwise the cast or
        // bean.toString() throws.
        OrderStockBean stockBean= (OrderStockBean) object;
        OrderStockBean.HaspBean bean=stockBean.getHasp();
        DebugLog.debug(bean.toString());
        Intent intent=new Intent(this,PaymentActivity.class);
        intent.putExtra("flag0",bean.getRid());
        intent.putExtra("flag1",bean.getNum());
        intent.putExtra("flag2",price);
        intent.putExtra("flag3",bean.getC_balance());
        // flag4 is the constant 1 for every purchase made from this screen.
        intent.putExtra("flag4",1);
        startActivity(intent);
    }

    @Override
    public void onResultError() {

    }
}
