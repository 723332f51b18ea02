/*
 * Lists balance history page by page and loads more when the user pulls up at the bottom of the
 * list. init sizes a page from the window height, attaches an adapter over the shared list and
 * requests page 1. Each later pull increments page and requests again. Successful results are
 * appended to list and pushed to the adapter, while a failure steps page back.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.BalanceRecyViewAdapter;
import com.velsavel.cdsf.mall.activity.bean.BalanceListBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class AccountBalanceListActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener,ObjectResultListener{

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    private BalanceRecyViewAdapter adapter;
    private String userId;
    /**
     * Owned by this activity and handed to the adapter; every page is appended here, never
     * replaced.
     */
    List<BalanceListBean.ListhashBean> list = new ArrayList<>();
    private int nums;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, getResources().getString(R.string.yemx), null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Page size comes from windowHeight and 50 via calculatePageSize, so it stays fixed for
        // the life of the screen.
        nums = MallUiUtils.calculatePageSize(this,windowHeight,50);
        swipy.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
        recy.setLayoutManager(new LinearLayoutManager(this));
        userId = UserPrefs.getMallUserId(this);
        adapter = new BalanceRecyViewAdapter(this,list);
        recy.setAdapter(adapter);
        swipy.setOnRefreshListener(this);
        MallApiClient.loadBalanceList(this,userId,page,nums,swipy,this);
    }

    @Override
    public void OnResultSuccessful(Object obj) {
        list.addAll((List<BalanceListBean.ListhashBean>) obj);
        adapter.setList(list);
    }

    @Override
    public void onResultError() {
        // This also runs for the first request: a failed page 1 leaves page at 0, and the next
        // pull asks for page 1 again.
        page--;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The page is advanced before the request, and onResultError moves it back.
        page++;
        MallApiClient.loadBalanceList(this,userId,page,nums,swipy,this);
    }
}
