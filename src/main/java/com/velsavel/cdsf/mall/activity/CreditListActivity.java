/*
 * Shows a paged list of credit records that grows each time the user pulls up at the bottom of the
 * list. onCreate sets the layout and binds the views, then init works out the page size, wires the
 * recycler and refresh layout, and requests page 1. Each pull increments page and requests that
 * page through MallApiClient. A successful result is appended to the list the adapter shares, and
 * a failure steps page back and stops the spinner.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.CreditListBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CreditListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener,ObjectResultListener {


    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    private MyAdapter adapter;
    /**
     * This page number starts at 1 and is incremented on each pull, so each pull requests the next
     * page. A failed load steps it back so the same page is requested again.
     */
    private int page=1;
    private String userId;
    /**
     * Rows per request, set once in init and sent with every page request.
     */
    private int nums;
    /**
     * The same list instance is handed to the adapter, so rows appended here are the rows it
     * draws. Nothing clears it, so pages pile up in load order.
     */
    List<CreditListBean.ListhashBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        page=1;
        baseCreateView(R.layout.recyview,getString(R.string.xyxq),null,0,true);
        // Runs after baseCreateView has been given the layout, so recy and swipy can be found.
        // init uses both views, so it must come after the binding.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The page size comes from MallUiUtils.calculatePageSize, given the window height. The
        // rule itself lives in that helper.
        nums = MallUiUtils.calculatePageSize(this, windowHeight, 50);
        userId = UserPrefs.getMallUserId(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recy.setLayoutManager(linearLayoutManager);
        // BOTTOM makes the gesture a pull-up at the end of the list. onRefresh therefore loads the
        // next page and never reloads the first.
        swipy.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        swipy.setOnRefreshListener(this);
        adapter=new MyAdapter(this,list);
        recy.setAdapter(adapter);
        // The first request uses page 1. Its result reaches OnResultSuccessful or onResultError,
        // because this activity is the listener.
        getData(page);
    }

    @Override
    public void OnResultSuccessful(Object o) {
        // The cast assumes every success delivered to this listener carries a CreditListBean.
        CreditListBean creditListBean= (CreditListBean) o;
        List<CreditListBean.ListhashBean> listhash = creditListBean.getListhash();
        // Appends the new page after the earlier ones. setList hands back the same list, and its
        // notifyDataSetChanged redraws all rows.
        list.addAll(listhash);
        adapter.setList(list);
    }

    private void getData(int page) {
        // Passes the page number, the page size and the refresh layout to the client, with this
        // activity as the result listener.
        MallApiClient.loadCreditList(this,userId,page,nums,swipy,this);
    }

    /**
     * If the first load of page 1 fails, page drops to 0. The next pull increments it back to 1
     * and retries that page.
     */
    @Override
    public void onResultError() {
        // Steps the page back so the next pull requests the page that failed.
        page--;
        // The check matters because the initial load from init is not started by a pull, so no
        // spinner may be showing.
        if (swipy.isRefreshing()) {
            swipy.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // The increment comes before the request so that onResultError can undo it with a single
        // decrement.
        page++;
        getData(page);
    }

    /**
     * Renders each credit record as a row showing its time, its description and a signed amount.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        List<CreditListBean.ListhashBean> list;
        public MyAdapter(Context context, List<CreditListBean.ListhashBean> list) {
            this.mContext = context;
            this.list = list;
        }

        public void setList(List<CreditListBean.ListhashBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.balance_item2, parent,false);
            MyViewHolder holder=new MyViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            CreditListBean.ListhashBean listhashBean = list.get(position);
            MyViewHolder holder= (MyViewHolder) holder1;
            String c_create_time = listhashBean.getC_create_time();
            String c_desc = listhashBean.getC_desc();
            int i = listhashBean.getC_credit_value();
            holder.time.setText(c_create_time);
            holder.operation.setText(c_desc);
            String valueOf;
            // Only values above zero get "+". Zero and negative values get "-" followed by the
            // absolute value, so 5 gives "+5", -3 gives "-3" and 0 gives "-0".
            if (i>0){
                valueOf= "+"+String.valueOf(i);
            }else {
                valueOf= "-"+String.valueOf(Math.abs(i));
            }
            holder.count.setText(valueOf);
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the adapter shows zero rows.
            return list==null?0:list.size();
        }
        /**
         * Holds the three text views of a balance_item2 row, looked up once when the holder is
         * built.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private final TextView count;
            private final TextView operation;
            private final TextView time;

            public MyViewHolder(View inflate) {
                super(inflate);
                operation = (TextView) inflate.findViewById(R.id.operation);
                time= (TextView) inflate.findViewById(R.id.time);
                count= (TextView) inflate.findViewById(R.id.count);
            }
        }
    }

}
