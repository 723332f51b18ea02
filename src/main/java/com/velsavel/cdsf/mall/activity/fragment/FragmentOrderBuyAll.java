/*
 * Shows the buyer's order list for status filter "11" as a paged RecyclerView with swipe refresh
 * at both ends. Page 1 is loaded on resume, on top swipe and on notification(), and a bottom swipe
 * loads the next page. The page counter and the allList buffer are shared between those loaders
 * and OnReturnListener, which either replaces the buffer or appends to it, toggles the empty
 * label, and hands the buffer to the adapter. The adapter routes row buttons back through the
 * OrderBuyOperationListener methods, which call MallApiClient, open a confirm dialog, or start
 * payment, return, express-form and comment screens with flag-keyed extras.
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
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.CommentActivity;
import com.velsavel.cdsf.mall.activity.FillExpress;
import com.velsavel.cdsf.mall.activity.PaymentActivity;
import com.velsavel.cdsf.mall.activity.ReturnRequestActivity;
import com.velsavel.cdsf.mall.activity.adapter.OrderBuyAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.EmsListListener;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderBuyOperationListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.TipsDialog;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderBuyAll extends Fragment implements SwipyRefreshLayout.OnRefreshListener, EmsListListener, NotificationListener, OnOrderListListener, OrderBuyOperationListener {

    /**
     * Status filter sent with every loadBuyOrders call. The Done and WaitDelivery fragments use
     * "2" and "1" with otherwise the same loading logic.
     */
    private String STATUS = "11";
    /**
     * 1-based page number. It is reset to 1 on view creation, resume, top swipe and notification,
     * and incremented only on a bottom swipe.
     */
    private int page = 1;
    /**
     * Rows gathered across pages. This same list instance is passed to adapter.setList.
     */
    private List<OrderBuyBean.ListhashBean> allList = new ArrayList<>();
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    private OrderBuyAllAdapter adapter;
    private String userId;
    private CustomProgressDialog dialog;
    private TipsDialog tipsDialog;
    private int width;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment object can outlive its view, so the paging state from an earlier view is
        // cleared before a new one is built.
        page = 1;
        allList.clear();
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must come before init(), because init dereferences empty, swipy and recy.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        empty.setVisibility(View.VISIBLE);
        width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        dialog = CustomProgressDialog.createDialog(getActivity());
        // userId is read once per view creation and reused for every order request and adapter
        // row.
        userId = UserPrefs.getMallUserId(getActivity());
        // Passing this fragment as the listener is what makes row buttons land in the On...
        // methods below.
        adapter = new OrderBuyAllAdapter(getActivity(), userId, FragmentOrderBuyAll.this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        swipy.setOnRefreshListener(this);
        recy.setLayoutManager(manager);
        recy.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        allList.clear();
        page = 1;
        MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyAll.this, userId, STATUS, page, swipy, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void OnReturnListener(Object data, boolean refresh) {
        // Guards against a reply arriving after onDestroyView has nulled the views.
        if (empty == null) {
            return;
        }
        if (!refresh) {
            allList.clear();
        }
        List<OrderBuyBean.ListhashBean> list = (List<OrderBuyBean.ListhashBean>) data;
        if (list != null) {
            allList.addAll(list);
        }
        // The label is shown whenever the buffer ends up empty, including when data was null on a
        // replacing load.
        if (allList == null | allList.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
        }
        adapter.setList(allList);
    }

    @Override
    public void getData(Context context) {

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            allList.clear();
            adapter.notifyDataSetChanged();
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyAll.this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            page = page + 1;
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyAll.this, userId, STATUS, page, swipy, true);
        }
    }

    @Override
    public void OnCancelOrderListener(int orderId, int status) {
        // Sends the order id, its status and the current user. This fragment is passed as the
        // callback.
        MallApiClient.cancelOrder(getActivity(), orderId, status, userId, FragmentOrderBuyAll.this);
    }

    @Override
    public void OnContactSellerListener(String sellerId, int position) {
        BcUtil.openChat(getActivity(), UserPrefs.getMallUserId(getActivity()), sellerId);
    }

    @Override
    public void OnPayListener(String orderId,int fla, String payment_amount) {
        // Extras are keyed flag0 (the int flag), flag1 (order id) and flag2 (amount as text); the
        // receiving screen must use the same keys and types.
        Intent intent=new Intent(getActivity(),PaymentActivity.class);
        intent.putExtra("flag0",fla);
        intent.putExtra("flag1",orderId);
        intent.putExtra("flag2",payment_amount);
        startActivity(intent);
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
                MallApiClient.signDelivery(getActivity(), userId, orderId, fla, FragmentOrderBuyAll.this);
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
        // FillExpress gets flag0 fixed at 2, flag1 set to type, flag2 set to content_id, and flag3
        // fixed at 0.
        Intent mintent = new Intent(getActivity(), FillExpress.class);
        mintent.putExtra("flag0", 2);
        mintent.putExtra("flag1", type);
        mintent.putExtra("flag2", content_id);
        mintent.putExtra("flag3", 0);
        startActivity(mintent);
    }

    @Override
    public void OnContactService() {

    }

    /**
     * 评价
     *
     * @param orderId    订单号
     * @param goodsCatId 物品分类
     * @param goodsId    物品id
     */
    @Override
    public void OnEvaluate(String orderId, int goodsCatId, int goodsId) {
        // Forwards the order number as a string extra and the category and item ids as int extras
        // to the comment screen.
        IntentHelper.startActivityWithStringAndTwoIntExtras(getActivity(), CommentActivity.class, orderId, goodsCatId, goodsId);
    }

    /**
     * 刷新
     */
    @Override
    public void notification() {
        allList.clear();
        page = 1;
        MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyAll.this, userId, STATUS, page, swipy, false);

    }

    @Override
    public void OnReturnEmsList(EmsBean emsBean) {

    }
}
