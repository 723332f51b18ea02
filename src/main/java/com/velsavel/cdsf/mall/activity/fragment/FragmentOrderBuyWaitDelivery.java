/*
 * Shows the buyer's orders for status filter "1" as a paged RecyclerView with swipe refresh. Page
 * 1 is reloaded on resume, on a top swipe and on notification(), and a bottom swipe fetches the
 * next page. Replies go through OnReturnListener, which replaces or extends the shared list and
 * updates the empty label. Row actions from the adapter open a seller chat, confirm delivery
 * receipt through a dialog before calling MallApiClient.signDelivery, or start the return request
 * screen.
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
import com.velsavel.cdsf.mall.activity.ReturnRequestActivity;
import com.velsavel.cdsf.mall.activity.adapter.OrderBuyAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderBuyOperationListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderBuyWaitDelivery extends Fragment implements SwipyRefreshLayout.OnRefreshListener, NotificationListener, OnOrderListListener, OrderBuyOperationListener {

    /**
     * Status filter for loadBuyOrders. The All and Done fragments differ mainly in this value.
     */
    private String STATUS = "1";
    private int page = 1;
    /**
     * Rows from every loaded page; this instance is what the adapter is given.
     */
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    private OrderBuyAllAdapter adapter;
    private String userId;
    private CustomProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment can be reused with a new view, so paging state is reset before inflating.
        page = 1;
        list.clear();
        View view = inflater.inflate(R.layout.recyview, null);
        // Must run before init(), which dereferences empty, recy and swipy.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    private void init() {
        empty.setVisibility(View.VISIBLE);
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        // Passing this fragment as the listener routes row buttons to the methods below.
        adapter = new OrderBuyAllAdapter(getActivity(), userId, FragmentOrderBuyWaitDelivery.this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(adapter);
        swipy.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, empty is null, and OnReturnListener skips replies that arrive late.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        page = 1;
        MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyWaitDelivery.this, userId, STATUS, page, swipy, false);

    }

    @Override
    public void OnReturnListener(Object data, boolean refresh) {
        if (empty == null) {
            return;
        }
        if (!refresh) {
            list.clear();
        }
        List<OrderBuyBean.ListhashBean> list1 = (List<OrderBuyBean.ListhashBean>) data;
        if (list1 != null) {
            list.addAll(list1);
        }
        if (list == null | list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
        }
        adapter.setList(list);
    }

    @Override
    public void getData(Context context) {

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyWaitDelivery.this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            page = page + 1;
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyWaitDelivery.this, userId, STATUS, page, swipy, true);

        }
    }

    @Override
    public void OnCancelOrderListener(int fla, int position) {

    }

    @Override
    public void OnContactSellerListener(String sellerId, int position) {
        BcUtil.openChat(getActivity(), UserPrefs.getMallUserId(getActivity()), sellerId);
    }

    @Override
    public void OnPayListener(String orderId, int fla, String payment_amount) {

    }

    @Override
    public void OnSignDelivery(final String orderId, final int fla, int del) {
        String msg = "";
        if (del == 0) {
            msg = getActivity().getResources().getString(R.string.delivery2).toString();
        } else if (del == 1) {
            msg = getActivity().getResources().getString(R.string.delivery1).toString();
        }
        AlertDialogUtils.showConfirmDialog(getActivity(), msg, "确定", "取消", new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                MallApiClient.signDelivery(getActivity(), userId, orderId, fla, FragmentOrderBuyWaitDelivery.this);
            }

            @Override
            public void OnNoListener() {

            }
        });
    }

    @Override
    public void OnReturnOrder(String orderId, int flag) {
        // flag is the order's id (the adapter passes oid here), which ReturnRequestActivity reads
        // as the order to return; the order number in orderId is not needed.
        IntentHelper.startActivityWithFlag(getActivity(), ReturnRequestActivity.class, flag);
    }

    @Override
    public void MaijiaTuiHuo(int type, String content_id) {

    }

    @Override
    public void OnContactService() {

    }

    @Override
    public void OnEvaluate(String orderId, int goodsCatId, int goodsId) {

    }

    @Override
    public void notification() {
        list.clear();
        page = 1;
        MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyWaitDelivery.this, userId, STATUS, page, swipy, false);
    }
}
