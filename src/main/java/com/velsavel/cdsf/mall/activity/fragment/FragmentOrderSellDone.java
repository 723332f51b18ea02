/*
 * Shows the seller's orders for status code "2" in a read-only, paged, pull-to-refresh list.
 * Loading and paging follow the sell-all fragment: onResume and a top pull restart at page 1, a
 * bottom pull requests the next page, and OnReturnListener rebuilds or extends the shared list.
 * The fragment does not implement NotificationListener, so only resume and pulls reload it. It
 * registers itself as the adapter's operation listener, but every action method is empty, so taps
 * on row actions have no effect here.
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
import com.velsavel.cdsf.mall.activity.adapter.OrderSellAllAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderBuyBean;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderSellOperationListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.utils.CustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class FragmentOrderSellDone extends Fragment implements SwipyRefreshLayout.OnRefreshListener,
        OnOrderListListener, OrderSellOperationListener {
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    private int page = 1;
    private CustomProgressDialog dialog;
    private String userId;
    private OrderSellAllAdapter adapter;
    /**
     * This status code goes with every sell list request from this fragment.
     */
    private String STATUS = "2";
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list.clear();
        // The fragment can outlive its view, so paging restarts whenever a new view is built.
        page = 1;
        View view = inflater.inflate(R.layout.recyview, null);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        // Passing this routes row actions to the empty handlers below.
        adapter = new OrderSellAllAdapter(getActivity(), this);
        swipy.setOnRefreshListener(this);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        page = 1;
        MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void OnReturnListener(Object o, boolean cacheOrNet) {
        // After onDestroyView unbinds, empty is null and a late result is ignored.
        if (empty == null) {
            return;
        }
        // A false flag replaces the listed rows with this result. A true flag appends, so a bottom
        // pull adds page 2 after page 1.
        if (!cacheOrNet) {
            list.clear();
        }
        List<OrderBuyBean.ListhashBean> list1 = (List<OrderBuyBean.ListhashBean>) o;
        if (list1 != null) {
            list.addAll(list1);
        }
        // The empty text is visible only while no rows are listed.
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
            // The cleared list is redrawn at once, so old rows disappear while page 1 loads.
            list.clear();
            adapter.notifyDataSetChanged();
            MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // The next page is requested without clearing, so its rows are added after the current
            // ones.
            page++;
            MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, true);
        }
    }

    @Override
    public void OnEvaluate(String orderNO, int OrderId) {

    }

    @Override
    public void OnCancelOrderListener(int orderId, int i, int orderStatus) {

    }

    @Override
    public void OnDeliver(int orderId, String orderNo) {

    }


    @Override
    public void ConfrimReturn(int orderId) {

    }

    @Override
    public void ReturnHandle(int orderId, int id, String ordeNo) {
       
    }
}
