/*
 * Shows the current user's buy-side orders for status code "0" in a paged list with
 * pull-to-refresh at both ends. The fragment hands itself to MallApiClient as the result listener,
 * and OnReturnListener appends each returned page to the shared list and shows or hides the empty
 * text. The page counter and list are reset to page 1 on resume, on a top pull and on
 * notification, while a bottom pull asks for the next page. Row actions from the adapter come back
 * through the OrderBuyOperationListener methods; only cancel, contact seller and pay do anything
 * here.
 */
package com.velsavel.cdsf.mall.activity.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.velsavel.cdsf.mall.activity.PaymentActivity;
import com.velsavel.cdsf.mall.activity.adapter.OrderBuyAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderBuyOperationListener;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderBuyWaitPay extends Fragment implements SwipyRefreshLayout.OnRefreshListener,
        NotificationListener, OnOrderListListener, OrderBuyOperationListener {
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    /**
     * This is the 1-based page number sent with every list request, and the bottom pull is the
     * only thing that advances it.
     */
    private int page = 1;
    private CustomProgressDialog dialog;
    private String userId;
    private OrderBuyAllAdapter adapter;
    /**
     * This status code goes with every list request from this fragment.
     */
    private String STATUS = "0";
    /**
     * This list holds the orders from every page loaded since the last reset and is passed whole
     * to the adapter on each result.
     */
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment can outlive its view, so paging restarts whenever a new view is built.
        page = 1;
        list.clear();
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must come before init, which dereferences empty, recy and swipy.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // The empty view stays visible until a result with orders arrives.
        empty.setVisibility(View.VISIBLE);
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        // Passing this lets row buttons in the adapter call the cancel, contact and pay handlers
        // below.
        adapter = new OrderBuyAllAdapter(getActivity(), userId, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(adapter);
        swipy.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void OnReturnListener(Object o, boolean CacheOrNct) {
        // ButterKnife.unbind in onDestroyView nulls empty, so a result that arrives after the view
        // is gone is dropped here instead of touching dead views.
        if (empty == null) {
            return;
        }
        // The cast is unchecked, so the caller must deliver a list of ListhashBean or null.
        List<OrderBuyBean.ListhashBean> list1 = (List<OrderBuyBean.ListhashBean>) o;
        if (list1 == null) {
            // A null result leaves the accumulated rows as they are but still hands them to the
            // adapter again.
            adapter.setList(list);
        } else {
            // Pages stack up: page 1 with 10 orders followed by page 2 with 10 orders leaves 20
            // rows.
            list.addAll(list1);
            adapter.setList(list);
        }
        // The empty view is shown only while no orders are listed.
        if (list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first makes the page-1 response replace the old rows when the user comes back,
        // instead of adding onto them.
        list.clear();
        page = 1;
        // Resume and notification pass false as the last argument, while both pull directions pass
        // true.
        MallApiClient.loadBuyOrderList(dialog, getActivity(), this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void getData(Context context) {
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            // The list is emptied and the adapter redrawn before the request, so stale rows are
            // not shown alongside page 1.
            list.clear();
            adapter.notifyDataSetChanged();
            MallApiClient.loadBuyOrderList(dialog, getActivity(), this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // The next page is requested without clearing, so its rows are appended after the
            // current ones.
            page++;
            MallApiClient.loadBuyOrderList(dialog, getActivity(), this, userId, STATUS, page, swipy, true);

        }
    }

    //取消订单
    @Override
    public void OnCancelOrderListener(int orderId, int position) {
        // The row position goes along with the order id so the reply can refer back to the row
        // that was tapped.
        MallApiClient.cancelOrder(getActivity(), orderId, position, userId, this);
    }

    @Override
    public void OnContactSellerListener(String orderNo, int OrderId) {
        // The user id is read from UserPrefs again here rather than taken from the userId field.
        BcUtil.contactSeller(getActivity(), UserPrefs.getMallUserId(getActivity()), orderNo);
    }

    @Override
    public void OnPayListener(String orderNo, int Payway, String price) {
        // PaymentActivity gets the order number under flag1, the pay way under flag0 and the price
        // under flag2.
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("flag1", orderNo);
        intent.putExtra("flag0", Payway);
        intent.putExtra("flag2", price);
        startActivity(intent);

    }

    @Override
    public void OnSignDelivery(String s, int i, int orderId) {

    }


    @Override
    public void OnReturnOrder(String orderNo, int orderId) {
    }

    @Override
    public void MaijiaTuiHuo(int orderId, String orderNo) {

    }

    @Override
    public void OnContactService() {

    }

    @Override
    public void OnEvaluate(String orderNO, int OrderId, int flag) {
    }

    @Override
    public void notification() {
        // Reloads from page 1, the same way as onResume.
        list.clear();
        page = 1;
        MallApiClient.loadBuyOrderList(dialog, getActivity(), this, userId, STATUS, page, swipy, false);
    }
}
