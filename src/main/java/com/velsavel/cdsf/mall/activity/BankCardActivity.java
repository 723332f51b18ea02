/*
 * Lists the user's bank cards and lets them add or delete one. Each onResume calls
 * MallApiClient.loadBankCard, and the BankCardBean result replaces the adapter's list; the empty
 * label shows when the bean has no list. The title bar's right button opens FillBankCardActivity.
 * handlerClick opens a confirm dialog whose delete button sends its argument to deleteBankCard,
 * and notification clears the list and reloads.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.BankCardAdapter;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.TipsDialog;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity implements View.OnClickListener, NotificationListener,ObjectResultListener {

    @Bind(R.id.recy)RecyclerView recy;
    @Bind(R.id.empty)TextView empty;
    private BankCardAdapter adapter;
    /**
     * Handed to the adapter when it is built; each later result replaces this reference and passes
     * the new list through setList.
     */
    List<BankCardBean.ListhashBean> list=new ArrayList<>();
    private String userId;
    private TipsDialog tipsDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.bankcard_layout,"银行卡","添加",0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        recy.setLayoutManager(new LinearLayoutManager(this));
        userId= UserPrefs.getMallUserId(this);
        adapter=new BankCardAdapter(this,list);
        recy.setAdapter(adapter);
        findViewById(R.id.base_tv_right).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MallApiClient.loadBankCard(this,userId,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The cancel button exists only inside the dialog that handlerClick builds, and that
            // method sets tipsDialog before wiring it here.
            case R.id.canel:
                tipsDialog.dismiss();
                break;
            case R.id.base_tv_right:
                IntentHelper.startActivity(this,FillBankCardActivity.class);
                break;
            default:
                break;
        }
    }

    public void handlerClick(final int i) {
        // Every call builds a new dialog and replaces the previous tipsDialog reference.
        tipsDialog=TipsDialog.creatTipsDialog(this,windowWidth,R.layout.bank_del, Gravity.CENTER,0);
        tipsDialog.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent, without waiting for its
                // result.
                MallApiClient.deleteBankCard(BankCardActivity.this,i,BankCardActivity.this);
                tipsDialog.dismiss();
            }
        });
        tipsDialog.findViewById(R.id.canel).setOnClickListener(this);
        tipsDialog.show();
    }

    @Override
    public void OnResultSuccessful(Object object) {
        BankCardBean cardBean= (BankCardBean) object;
        // A null list counts as no cards: a fresh empty list is shown and the empty label made
        // visible.
        if (cardBean.getListhash()==null){
            list=new ArrayList<>();
            adapter.setList(list);
            empty.setVisibility(View.VISIBLE);
        }else {
            list=cardBean.getListhash();
            empty.setVisibility(View.INVISIBLE);
            adapter.setList(list);
        }
    }

    @Override
    public void onResultError() {
        // On error the adapter is given the current list again; after notification has cleared it,
        // the screen shows no cards.
        adapter.setList(list);
    }

    @Override
    public void notification() {
        // Clears, in place, the same list object the adapter holds, then requests a fresh copy.
        list.clear();
        MallApiClient.loadBankCard(this,userId,this);
    }
}
