/*
 * Shows a paged, pull-to-refresh list of seller orders for the fixed status string, and handles
 * the cancel and deliver actions raised from its rows. onCreateView binds the views, then init
 * creates the adapter with this fragment as its callback. Resume, notification and swipes request
 * page 1 or the next page, and OnReturnListener replaces or extends the shared list and toggles
 * the empty label. Delivery either confirms through the API after a dialog or opens FillExpress.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.CancelOrderHandler;
import com.velsavel.cdsf.mall.activity.FillExpress;
import com.velsavel.cdsf.mall.activity.adapter.OrderSellAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderSellOperationListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderSellWaitDeliver extends Fragment implements SwipyRefreshLayout.OnRefreshListener, NotificationListener, OnOrderListListener,OrderSellOperationListener {

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;

    private String userId;
    private CustomProgressDialog dialog;
    // 订单状态
    private String STATUS = "0";
    // 页数
    private int page = 1;
    private OrderSellAllAdapter adapter;
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();
    /**
     * Screen width cached from the application in init and used only to size the deliver dialog.
     */
    private int width;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 切换fragment,清空数据list.
        list.clear();
        // 切换fragment时,页数从1开始.
        page = 1;
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must run before init, which dereferences swipy and recy.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    // 初始化数据
    private void init() {
        width = CDSFApplication.getInstance().windowWidth;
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
        // Unbinding nulls the view fields through the generated binder, which the empty check in
        // OnReturnListener relies on.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        page = 1;
        // Passing false makes the callback clear the list, so each resume starts again from page
        // 1.
        MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void getData(Context context) {

    }

    // 接口回调,刷新数据list
    @Override
    public void OnReturnListener(Object data, boolean refresh) {
        // Results that arrive after onDestroyView find empty null and are dropped.
        if (empty == null) {
            return;
        }
        // Example: with 10 rows shown, a bottom swipe's page 2 arrives with refresh true and is
        // appended, giving 20.
        if (!refresh) {
            list.clear();
        }
        // A null result adds nothing but still updates the label and adapter.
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

    // 下拉刷新,向上拉刷新.
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            list.clear();
            // Notifying right after clearing keeps stale rows off screen while page 1 reloads.
            adapter.notifyDataSetChanged();
            MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // Each bottom swipe moves one page further until a top swipe or resume resets it to 1.
            page++;
            MallApiClient.loadSellOrders(getActivity(), this, userId, STATUS, page, swipy, true);
        }
    }

    // 订单评论.
    @Override
    public void OnEvaluate(String evaluate, final int goodsId) {

    }

    // 取消订单操作
    @Override
    public void OnCancelOrderListener(final int orderId, final int goodsId, final int status) {
        // Forwards order id, goods id and status, in that order, as three int extras to
        // CancelOrderHandler.
        IntentHelper.startActivityWithThreeIntExtras(getActivity(), CancelOrderHandler.class, orderId, goodsId, status);
    }

    // 卖家发货
    @Override
    public void OnDeliver(final int orderId, final String express) {
        // The dialog's yes branch confirms delivery through the API, and its no branch opens the
        // express-entry screen.
        AlertDialogUtils.showDeliverDialog(width, getActivity(), new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                // The outer reference is needed because this inside the anonymous listener is the
                // ChooseListener, not the fragment.
                MallApiClient.merchantDelivery(getActivity(), orderId, userId, FragmentOrderSellWaitDeliver.this);
            }

            @Override
            public void OnNoListener() {
                Toast.makeText(getActivity(), "快递", Toast.LENGTH_SHORT).show();
                // The order id and express string go under flag1 and flag2, while flag0 and flag3
                // carry the constants 1 and 0.
                Intent intent = new Intent(getActivity(), FillExpress.class);
                intent.putExtra("flag1", orderId);
                intent.putExtra("flag0", 1);
                intent.putExtra("flag2", express);
                intent.putExtra("flag3", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void ReturnHandle(int orderId, int status, String express) {

    }

    // 同意退货
    @Override
    public void ConfrimReturn(int returnId) {

    }

    @Override
    public void notification() {
        // Clears the rows and reuses onResume to reset the page to 1 and reload with refresh
        // false.
        list.clear();
        onResume();
    }

}
