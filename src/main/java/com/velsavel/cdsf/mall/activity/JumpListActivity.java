/*
 * Lists the user's point records one page at a time. init works out the page size from the window
 * height with MallUiUtils.calculatePageSize, then requests page 1 through
 * MallApiClient.loadJumpList. Each pull from the bottom raises page and requests the next page.
 * OnResultSuccessful appends the returned rows to list and passes it to MyAdapter, and
 * onResultError moves page back one.
 */
package com.velsavel.cdsf.mall.activity;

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
import com.velsavel.cdsf.mall.activity.bean.JumpListBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class JumpListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener,ObjectResultListener {

    @Bind(R.id.recy)
    RecyclerView recy;
    /**
     * Rows per request, worked out once in init and reused for every page.
     */
    private int nums;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    private MyAdapter adapter;
    private String userId;
    /**
     * Holds every row loaded so far; after the first setList, MyAdapter keeps a reference to this
     * same list.
     */
    private List<JumpListBean.ListhashBean> list=new ArrayList<>();
    private int page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, getResources().getString(R.string.tzzxq), null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        nums = MallUiUtils.calculatePageSize(this, windowHeight, 50);
        adapter = new MyAdapter();
        recy.setLayoutManager(new LinearLayoutManager(this));
        recy.setAdapter(adapter);
        // Only a pull from the bottom triggers a refresh, and a refresh is used only to load more
        // rows.
        swipy.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        swipy.setOnRefreshListener(this);
        MallApiClient.loadJumpList(this, userId,page,nums, swipy,this);//加载我的信息列表
    }
    /**
     * Shows one row per record, with its time and description, from the list given to setList;
     * until then getItemCount reports 0, so onBindViewHolder is never reached with a null list.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private List<JumpListBean.ListhashBean> list;
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=LayoutInflater.from(JumpListActivity.this).inflate(R.layout.balance_item3,parent,false);
            return new MyViewHolder(view);
        }
        /**
         * Keeps the caller's list reference rather than a copy, then redraws every row.
         */
        public void setList(List<JumpListBean.ListhashBean> list) {
            this.list = list;
            notifyDataSetChanged();
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            JumpListBean.ListhashBean listhashBean = list.get(position);
            MyViewHolder h= (MyViewHolder) holder;
            h.time.setText(listhashBean.getF_create_time());
            h.operation.setText(listhashBean.getF_desc());
        }

        @Override
        public int getItemCount() {
            return list == null?0:list.size();
        }
        class MyViewHolder extends RecyclerView.ViewHolder{
            private final TextView operation;
            private final TextView time;
            public MyViewHolder(View view) {
                super(view);
                operation= (TextView) view.findViewById(R.id.operation);
                time= (TextView) view.findViewById(R.id.time);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields once the screen is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void OnResultSuccessful(Object result) {
        // The result is cast to the row list without a check; the rows are appended, so pages
        // build up in the order they load.
        list.addAll((List<JumpListBean.ListhashBean>)result);
        adapter.setList(list);
    }

    @Override
    public void onResultError() {
        // For example, a pull moves page from 1 to 2; if that load fails, page goes back to 1 and
        // the next pull asks for 2 again.
        page--;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        page++;
        MallApiClient.loadJumpList(this, userId,page,nums, swipy,this);//加载我的信息列表
    }
}
