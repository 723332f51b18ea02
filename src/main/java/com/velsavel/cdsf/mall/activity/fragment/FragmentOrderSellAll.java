/*
 * Lists the seller's orders for status code "11" in a paged, pull-to-refresh list, and handles
 * seller actions on each row. Loads go through MallApiClient with this fragment as listener.
 * OnReturnListener either rebuilds or extends the shared list, depending on its flag. page and
 * list are reset on resume, top pull and notification, and the bottom pull moves to the next page.
 * The adapter reports row actions back through the OrderSellOperationListener methods: cancel and
 * return handling open other screens, confirm return calls the API, and deliver first asks the
 * user to choose between confirming delivery and filling in express details.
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
import com.velsavel.cdsf.mall.activity.CancelOrderHandler;
import com.velsavel.cdsf.mall.activity.FillExpress;
import com.velsavel.cdsf.mall.activity.ReturnedHanding;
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

public class FragmentOrderSellAll extends Fragment implements SwipyRefreshLayout.OnRefreshListener,
        NotificationListener, OnOrderListListener, OrderSellOperationListener {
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
    private String STATUS = "11";
    private List<OrderBuyBean.ListhashBean> list = new ArrayList<>();
    /**
     * This is the screen width in pixels, kept only to size the delivery choice dialog.
     */
    private int width;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list.clear();
        // The fragment can outlive its view, so paging restarts whenever a new view is built.
        page = 1;
        View view = inflater.inflate(R.layout.recyview, null);
        // Binding must come before init, which dereferences swipy and recy.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Display.getWidth is read here once, while the activity is attached.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialog = CustomProgressDialog.createDialog(getActivity());
        userId = UserPrefs.getMallUserId(getActivity());
        swipy.setOnRefreshListener(this);
        adapter = new OrderSellAllAdapter(getActivity(), this);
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
        // Resume passes false as the last argument, while pulls and notification pass true.
        MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, false);
    }

    @Override
    public void OnReturnListener(Object o, boolean cacheOrNct) {
        // After onDestroyView unbinds, empty is null and a late result is ignored.
        if (empty == null) {
            return;
        }
        // A false flag makes this result replace everything listed, so a repeated page-1 reply
        // does not double the rows. A true flag keeps the current rows, so page 2 is added after
        // page 1.
        if (!cacheOrNct) {
            list.clear();
        }
        // The cast is unchecked, so the caller must deliver a list of ListhashBean or null.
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
        // The adapter is updated after the visibility change, so both reflect the same list.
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
            // The cleared list is redrawn at once, so old rows disappear while page 1 loads.
            adapter.notifyDataSetChanged();
            MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, true);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            page++;
            MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, true);
        }
    }

    @Override
    public void OnEvaluate(String orderNO, int OrderId) {
    }

    @Override
    public void OnCancelOrderListener(final int orderId, int position, int orderStatus) {
        // CancelOrderHandler receives the order id, the row position and the current order status.
        IntentHelper.launch(getActivity(), CancelOrderHandler.class, orderId, position, orderStatus);
    }

    @Override
    public void OnDeliver(final int orderId, final String orderNo) {
        // The dialog is sized from the stored screen width. Yes confirms delivery through the API,
        // and No opens the express form.
        AlertDialogUtils.showChooseDialog(width, getActivity(), new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                // FragmentOrderSellAll.this is needed because plain this would refer to the
                // anonymous ChooseListener.
                MallApiClient.confirmDeliver(getActivity(), orderId, userId, FragmentOrderSellAll.this);
            }

            @Override
            public void OnNoListener() {
                // FillExpress gets the order id under flag1, 1 under flag0, the order number under
                // flag2 and 0 under flag3.
                Intent intent = new Intent(getActivity(), FillExpress.class);
                intent.putExtra("flag1", orderId);
                intent.putExtra("flag0", 1);
                intent.putExtra("flag2", orderNo);
                intent.putExtra("flag3", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void ConfrimReturn(int orderId) {
        MallApiClient.confirmReturn(getActivity(), orderId, userId, this);
    }

    @Override
    public void ReturnHandle(int orderId, int id, String ordeNo) {
       // The id and orderId arguments are passed to the launcher in the reverse of their order in
       // this method's signature.
       IntentHelper.launchWithOrderNo(getActivity(),ReturnedHanding.class,id,orderId,ordeNo);
    }

    @Override
    public void notification() {
        page = 1;
        list.clear();
        // Unlike the buy list's notification, this reload passes true.
        MallApiClient.loadSellOrderList(getActivity(), this, userId, STATUS, page, swipy, true);
    }
}
