/*
 * Shows the buyer's orders for status filter "2" in a paged RecyclerView with swipe refresh. Page
 * 1 is loaded on every resume and on a top swipe, and a bottom swipe loads the next page.
 * OnReturnListener either replaces or extends the shared list, sets the empty label and passes the
 * list to the adapter. Of the row actions, only contacting the seller and evaluating do anything
 * here.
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
import com.velsavel.cdsf.mall.activity.CommentActivity;
import com.velsavel.cdsf.mall.activity.adapter.OrderBuyAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderBuyOperationListener;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderBuyDone extends Fragment implements SwipyRefreshLayout.OnRefreshListener, OnOrderListListener, OrderBuyOperationListener {

    /**
     * Status filter passed to loadBuyOrders. Paging and reply handling are the same as in the
     * other order fragments.
     */
    private String STATUS = "2";
    private int page = 1;
    /**
     * Accumulates rows across pages and is handed as the same instance to the adapter.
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
        // Clears paging state left from an earlier view, because the fragment object can outlive
        // its view.
        page = 1;
        list.clear();
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must happen before init(), which uses the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        empty.setVisibility(View.VISIBLE);
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        // The adapter calls back into this fragment's OrderBuyOperationListener methods for row
        // actions.
        adapter = new OrderBuyAllAdapter(getActivity(), userId, FragmentOrderBuyDone.this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(manager);
        recy.setAdapter(adapter);
        swipy.setOnRefreshListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; OnReturnListener then returns early through its empty check.
        ButterKnife.unbind(this);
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
        // The empty label is visible exactly when no rows remain after the merge.
        if (list == null | list.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
        }
        adapter.setList(list);
    }


    @Override
    public void onResume() {
        // Each resume drops the current rows and requests page 1 with false, so the list is
        // rebuilt rather than extended.
        super.onResume();
        list.clear();
        page = 1;
        MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyDone.this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void getData(Context context) {

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyDone.this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            page = page + 1;
            MallApiClient.loadBuyOrders(dialog, getActivity(), FragmentOrderBuyDone.this, userId, STATUS, page, swipy, true);

        }
    }

    @Override
    public void OnCancelOrderListener(int fla, int position) {

    }

    @Override
    public void OnContactSellerListener(String sellerId, int position) {
        // Opens a chat between the stored mall user and the row's seller; the position is not
        // used.
        BcUtil.openChat(getActivity(), UserPrefs.getMallUserId(getActivity()), sellerId);
    }

    @Override
    public void OnPayListener(String orderId, int fla, String payment_amount) {

    }

    @Override
    public void OnSignDelivery(String orderId, int fla, int delivery) {

    }

    @Override
    public void OnReturnOrder(String orderId, int flag) {

    }

    @Override
    public void MaijiaTuiHuo(int TFlag, String orderId) {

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
        // Passes the order number as a string extra plus the category and item ids as int extras
        // to the comment screen.
        IntentHelper.startActivityWithStringAndTwoIntExtras(getActivity(), CommentActivity.class, orderId, goodsCatId, goodsId);
    }


}
