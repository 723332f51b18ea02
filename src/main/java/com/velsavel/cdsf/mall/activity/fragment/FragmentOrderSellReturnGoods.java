/*
 * Shows a paged, pull-to-refresh list of seller orders filtered by the fixed status string, and
 * routes the return actions raised from its rows. onCreateView inflates and binds the views, then
 * init wires the adapter and refresh listener. onResume, notification and swipes ask MallApiClient
 * for page 1 or the next page. Results come back through OnReturnListener, which replaces or
 * extends the shared list, toggles the empty label and hands the list to the adapter.
 */
package com.velsavel.cdsf.mall.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.ReturnedHanding;
import com.velsavel.cdsf.mall.activity.adapter.OrderSellAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderSellOperationListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货..
 */
public class FragmentOrderSellReturnGoods extends Fragment implements SwipyRefreshLayout.OnRefreshListener, OnOrderListListener, OrderSellOperationListener, NotificationListener {

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;

    /**
     * Read once in init from UserPrefs and sent with every order load and with the return
     * confirmation.
     */
    private String userId;
    private CustomProgressDialog dialog;
    // 订单状态
    private String STATUS = "3";
    // 页数
    private int page = 1;
    private OrderSellAllAdapter adapter;
    /**
     * Owned by this fragment and handed to the adapter by setList; a load with refresh false
     * replaces its contents, and a load with refresh true appends to them.
     */
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 切换fragment,清空list.
        list.clear();
        // 切换fragment,页数为1.
        page = 1;
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must run before init, which dereferences swipy and recy.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    // 初始化数据
    private void init() {
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        adapter = new OrderSellAllAdapter(getActivity(), this);
        swipy.setOnRefreshListener(this);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a request that completes afterwards hits the empty
        // check in OnReturnListener and does nothing.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        page = 1;
        // Passing false makes the callback clear the list, so coming back to this screen shows a
        // fresh first page.
        MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void getData(Context context) {

    }

    @Override
    public void OnReturnListener(Object data, boolean refresh) {
        if (empty == null) {
            return;
        }
        // Example: page 1 returns 10 rows; a bottom swipe then loads page 2 with refresh true,
        // appending 10 more for 20 in total.
        if (!refresh) {
            list.clear();
        }
        // A null result adds nothing but still updates the empty label and the adapter.
        List<OrderBuyBean.ListhashBean> list1 = (List<OrderBuyBean.ListhashBean>) data;
        if (list1 != null){
            list.addAll(list1);
        }
        if (list == null | list.isEmpty()){
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.INVISIBLE);
        }
        adapter.setList(list);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            list.clear();
            // Notifying right after clearing keeps the view from showing rows no longer in the
            // list while page 1 reloads.
            adapter.notifyDataSetChanged();
            MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Each bottom swipe asks for the next page, for example 3 after two earlier swipes,
            // until a top swipe or resume resets it to 1.
            page++;
            MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, true);
        }
    }

    @Override
    public void OnEvaluate(String evaluate, int goodsId) {

    }

    @Override
    public void OnCancelOrderListener(int orderId, int status, int position) {

    }

    @Override
    public void OnDeliver(int orderId, String express) {

    }
    
    @Override
    public void ReturnHandle(int orderId, int returnStatus, String refundAmount) {
        // Forwards the return status, order id and refund amount, in that order, to
        // ReturnedHanding as indexed extras.
        IntentHelper.startActivityWithIndexedExtras(getActivity(), ReturnedHanding.class, returnStatus, orderId, refundAmount);
    }

    @Override
    public void ConfrimReturn(int orderId) {
        MallApiClient.confirmReturn(getActivity(), orderId, userId, this);
    }

    @Override
    public void notification() {
        // Starts over at page 1 and reloads the list.
        page = 1;
        // No explicit clear is needed, because refresh false makes OnReturnListener replace the
        // list.
        MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, false);
    }
}
