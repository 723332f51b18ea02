/*
 * Shows a seller's profile and a two-column grid of their goods, split over two tabs that each
 * load page by page. Checking a tab either starts that tab's first load or shows its stored list.
 * Pulling the refresh layout asks for the page after the last one stored for the current tab.
 * Every request goes through loadGoods, whose callback records the requested tab and page in
 * resultStatus and resultPage before handing the data to OnResultSuccessful, which reads them to
 * pick the list to append to.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.SellersGoodsAdapter;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Seller goods screen with two tabs, status "1" and status "4". Each tab's list is fetched once
 * and then kept, and every result is added to the list of the tab that requested it.
 */
public class UserGoodsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipyRefreshLayout.OnRefreshListener, ObjectResultListener {
    @Bind(R.id.img_detail_self)
    CircleImageView imgDetailSelf;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.pnum)
    TextView pnum;
    @Bind(R.id.cnum)
    TextView cnum;
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.zaishou)
    RadioButton zaishou;
    @Bind(R.id.xiajia)
    RadioButton xiajia;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.empty)
    TextView empty;
    @Bind(R.id.dengji)
    TextView dengji;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;

    /**
     * One adapter is shared by both tabs; setList swaps which tab's list it shows.
     */
    private SellersGoodsAdapter adapter;

    private String userid;
    private int page = 1;
    // Last page loaded for each tab.
    private int onSellPage;
    private int outSellPage;
    // Tab and page of the request whose result is being handled.
    private String resultStatus = "";
    private int resultPage;

    /**
     * Stays null until its tab is first checked, which is how onCheckedChanged tells a first visit
     * from a return.
     */
    List<MyGoodsBean.ListhashBean> ON_SELL_LIST;
    List<MyGoodsBean.ListhashBean> OUT_SELL_LIST;
    private String P_STATUS_1 = "1";
    private String P_STATUS_4 = "4";
    /**
     * Status of the selected tab, empty until the first check. OnResultSuccessful compares against
     * it to decide whether to display a result.
     */
    private String P_STATUS = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        baseCreateView(R.layout.mall_user_goods, "卖家", null, 0, true);
        ButterKnife.bind(this);

        // A missing "id" extra reads as 0, so requests then carry "0".
        userid = String.valueOf(getIntent().getIntExtra("id", 0));

        init();
    }

    private void init() {
        rg.setOnCheckedChangeListener(this);
        swipy.setOnRefreshListener(this);
        adapter = new SellersGoodsAdapter(this, null);
        recy.setLayoutManager(new GridLayoutManager(this, 2));
        recy.setAdapter(adapter);
        MallApiClient.loadSellerInfo(this, userid, imgDetailSelf, tvName, cnum, pnum, dengji, base_title);
        // Fires onCheckedChanged through the listener registered above, which starts the first
        // load of the status "1" tab; the listener therefore has to be set first.
        zaishou.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.zaishou:
                // A first load asks for page 1; the next pull asks for the page after the last
                // one loaded for the newly chosen tab.
                page = 1;
                empty.setVisibility(View.INVISIBLE);
                P_STATUS = P_STATUS_1;
                if (ON_SELL_LIST == null) {
                    // Created empty before the request so the result handler has a list to add to.
                    ON_SELL_LIST = new ArrayList<>();
                    loadGoods(P_STATUS_1, page, null);
                } else {
                    adapter.setList(ON_SELL_LIST);
                    if (ON_SELL_LIST.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.xiajia:
                page = 1;
                empty.setVisibility(View.INVISIBLE);
                P_STATUS = P_STATUS_4;
                if (OUT_SELL_LIST == null) {
                    OUT_SELL_LIST = new ArrayList<>();
                    loadGoods(P_STATUS_4, page, null);
                } else {
                    adapter.setList(OUT_SELL_LIST);
                    if (OUT_SELL_LIST.size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // For example, with status "1" selected and onSellPage at 2, this requests page 3. Before
        // any result has arrived the stored page is 0, so it asks for page 1.
        page = (P_STATUS_1.equals(P_STATUS) ? onSellPage : outSellPage) + 1;
        loadGoods(P_STATUS, page, swipy);
    }

    private void loadGoods(final String status, final int reqPage, SwipyRefreshLayout layout) {
        MallApiClient.loadUserGoods(this, userid, status, reqPage, layout, new ObjectResultListener() {
            @Override
            public void OnResultSuccessful(Object data) {
                // Recorded just before delegating, so the shared handler files the data under the
                // tab and page this request asked for, even if the user has switched tabs since.
                resultStatus = status;
                resultPage = reqPage;
                UserGoodsActivity.this.OnResultSuccessful(data);
            }

            @Override
            public void onResultError() {
                UserGoodsActivity.this.onResultError();
            }
        });
    }

    @Override
    public void OnResultSuccessful(Object data) {
        // Null data counts as an empty page: the page number is still stored and the empty view is
        // still updated.
        List<MyGoodsBean.ListhashBean> list = new ArrayList<>();
        if (data != null) {
            list = (List<MyGoodsBean.ListhashBean>) data;
        }
        // While resultStatus is still empty, neither case matches and the data is dropped.
        switch (resultStatus) {
            case "1":
                ON_SELL_LIST.addAll(list);
                onSellPage = resultPage;
                // A page for a tab that is not on screen is kept but not displayed; it shows when
                // that tab is checked again.
                if (P_STATUS_1.equals(P_STATUS)) {
                    adapter.setList(ON_SELL_LIST);
                    empty.setVisibility(ON_SELL_LIST.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case "4":
                OUT_SELL_LIST.addAll(list);
                outSellPage = resultPage;
                if (P_STATUS_4.equals(P_STATUS)) {
                    adapter.setList(OUT_SELL_LIST);
                    empty.setVisibility(OUT_SELL_LIST.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onResultError() {
        // Blanks the grid and shows the empty view without touching either stored list or page
        // counter.
        adapter.setList(null);
        empty.setVisibility(View.VISIBLE);
    }
}
