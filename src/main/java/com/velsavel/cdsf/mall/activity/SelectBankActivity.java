/*
 * Lists the signed-in mall user's bank cards and returns the card the user taps to the calling
 * activity. The user id is read from UserPrefs once in init. The cards are fetched again through
 * MallApiClient on every onResume, so a card added on the FillBankCardActivity page, opened from
 * the title bar's right-hand view, appears on return. The fetch result arrives in
 * OnResultSuccessful, which replaces the adapter's list.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

/**
 * 选择银行卡页
 */
public class SelectBankActivity extends BaseActivity implements View.OnClickListener, ObjectResultListener {


    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    private MyAdapter adapter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, getResources().getString(R.string.xzyhk), "添加", 0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        base_tv_right.setOnClickListener(this);
        userId = UserPrefs.getMallUserId(this);
        // Pull-to-refresh is turned off, so reloading happens only in onResume.
        swipy.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(layoutManager);
        // The adapter starts with no list, which getItemCount treats as zero rows until the first
        // fetch succeeds.
        adapter = new MyAdapter(this, null);
        recy.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MallApiClient.loadBankCard(this, userId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);//释放,以免内存泄漏
    }

    @Override
    public void onClick(View v) {
        // In this class only base_tv_right is registered with this listener, so any click here
        // means adding a card.
        startActivity(new Intent(this, FillBankCardActivity.class));
    }

    @Override
    public void OnResultSuccessful(Object object) {
        // The result object is expected to be a BankCardBean; any other type throws
        // ClassCastException here.
        BankCardBean bean = (BankCardBean) object;
        adapter.setList(bean.getListhash());
    }

    @Override
    public void onResultError() {

    }

    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        private List<BankCardBean.ListhashBean> list;

        public MyAdapter(Context mContext, List<BankCardBean.ListhashBean> list) {
            this.mContext = mContext;
            this.list = list;
        }

        /**
         * Replaces the whole list and redraws every row, with no per-item change animation.
         */
        public void setList(List<BankCardBean.ListhashBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bankcard_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BankCardBean.ListhashBean item = list.get(position);
            MyViewHolder myholder = (MyViewHolder) holder;
            myholder.card_type.setText(item.getBname());
            // Prefixes the stored b_card text with masked groups, so a value of "1234" shows as
            // "**** **** **** 1234".
            myholder.card_num.setText("**** **** **** " + item.getB_card());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The card is passed back under the "value" key with result code 200, so the
                    // caller must check for 200 rather than RESULT_OK.
                    intent.putExtra("value", item);
                    setResult(200,intent);
                    finish();
                }
            });

        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView card_type;
            private final TextView card_num;

            public MyViewHolder(View itemView) {
                super(itemView);
                card_type = (TextView) itemView.findViewById(R.id.card_type);
                card_num = (TextView) itemView.findViewById(R.id.card_num);
            }
        }
    }
}
