package com.velsavel.cdsf.mall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.CollectionRecyclerAdapter;
import com.velsavel.cdsf.mall.activity.bean.CollectionBean;
import com.velsavel.cdsf.mall.activity.inter.CollectDeleteListener;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements SwipyRefreshLayout.OnRefreshListener, CollectDeleteListener,NotificationListener,ObjectResultListener {
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    private Activity mContext;
    private CollectionRecyclerAdapter adapter;
    /**
     * Last page whose result arrived. Only OnResultSuccessful advances it, so a load that never
     * succeeds leaves it unchanged and the next swipe asks for the same page again.
     */
    private int page=1;
    /**
     * Page of the request in flight, copied into page on success. Example: page is 1, a swipe
     * requests 2 and sets this to 2, success sets page to 2, and the next swipe requests 3.
     */
    private int loadingPage=1;
    private String userId;
    @Bind(R.id.empty)
    TextView empty;
    /**
     * All items received so far across pages; the same list object is handed to the adapter after
     * every page.
     */
    List<CollectionBean.ListhashBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId = R.layout.mal_collection_layout;
        String title = "我的收藏";
        baseCreateView(layoutResId, title, null, 0,true);
        // Binding has to happen before init, which uses the bound views.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }
    private void init() {
        userId= UserPrefs.getMallUserId(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionRecyclerAdapter(this, this);
        swipy.setOnRefreshListener(this);
        recy.setAdapter(adapter);
        getData(userId,page,swipy);
    }

    private void getData(String userId, int page, SwipyRefreshLayout swipy) {
        loadingPage = page;
        MallApiClient.loadMyCollects(this,userId,page,swipy,this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    @Override
    public void OnResultSuccessful(Object obj) {
        CollectionBean bean = (CollectionBean) obj;
        page = loadingPage;
        DebugLog.debug("OnResult="+bean.toString());
        if ((bean.getListhash()!=null)) {
            List<CollectionBean.ListhashBean> list1 = bean.getListhash();
            list.addAll(list1);
        }
        DebugLog.debug("OnResult= list" + list.toString());
        // The list is created at declaration, so the empty text shows only when no page so far has
        // brought any items.
        boolean empty1 = list.isEmpty();
        if (list==null|empty1){
            empty.setVisibility(View.VISIBLE);
        }else {
            empty.setVisibility(View.INVISIBLE);
        }
        adapter.setList(list);
    }
    @Override
    public void onResultError() {

    }
    @Override
    public void OnDelete(int position) {
      AlertDialogUtils.showConfirmDialog(this, "确定删除", "确定", "取消", new AlertDialogUtils.ChooseListener() {
          @Override
          public void OnYesListener() {
              // Passes the position received by OnDelete unchanged.
              MallApiClient.deleteCollect(MyCollectActivity.this,userId,position,MyCollectActivity.this);
          }

          @Override
          public void OnNoListener() {

          }
      });

    }

    @Override
    public void notification() {
        // Clearing first keeps the reload from appending page 1 onto the old items.
        list.clear();
        page=1;
         getData(userId, page, swipy);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The swipe direction is ignored: a pull from either end loads the next page and appends
        // it.
        getData(userId, page + 1, swipy);
    }
}
