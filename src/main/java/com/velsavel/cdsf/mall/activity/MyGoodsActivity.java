/*
 * Shows the goods of the user id stored in UserPrefs in three tabs picked by a radio group, each
 * tab loading pages of items for one status code. Pages are appended into one shared list that
 * feeds the adapter of the checked tab. Switching tabs, or a reload through notification, resets
 * the page to 1, empties the list and bumps a generation counter, so replies to earlier requests
 * are dropped instead of being mixed in. Any swipe on the refresh layout fetches the next page of
 * the current tab. Refresh, delay and relist actions first query a coupon count and offer to buy
 * coupons when it is zero; take-down and delete only ask for confirmation.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.MyGoodsOnSellerAdapter;
import com.velsavel.cdsf.mall.activity.adapter.MyGoodsOutOfStockAdapter;
import com.velsavel.cdsf.mall.activity.adapter.MyGoodsSellerOutAdapter;
import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnReturnListListener;
import com.velsavel.cdsf.mall.activity.inter.OperationListener;
import com.velsavel.cdsf.mall.activity.inter.OptionsListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipyRefreshLayout.OnRefreshListener, NotificationListener, OnReturnListListener,OptionsListener {
    @Bind(R.id.zaishou)
    RadioButton zaishou;
    @Bind(R.id.xiajia)
    RadioButton xiajia;
    @Bind(R.id.shouchu)
    RadioButton shouchu;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    private MyGoodsOnSellerAdapter onSellAdapter;
    private MyGoodsOutOfStockAdapter outOfStockAdapter;
    private MyGoodsSellerOutAdapter sellOutAdapter;
    private String userId;
    private int page=1;
    /**
     * Status codes sent with loadSelfGoods; onCheckedChanged maps each tab button to one of them.
     */
    private String STATUS_ON_SALE="1";
    private String STATUS_OFF_SHELF="3";
    private String STATUS_SOLD="4";
    /**
     * This is null until a button is checked. init() checks zaishou, so loads carry STATUS_ON_SALE,
     * STATUS_OFF_SHELF or STATUS_SOLD.
     */
    private String STATUS;
    /**
     * Items of the checked tab from every page loaded since the last reset; the same list object
     * is handed to whichever adapter is shown.
     */
    private List<MyGoodsBean.ListhashBean> alllist=new ArrayList<>();
    /**
     * Generation of the current list, bumped on each tab switch or reload; listFor captures it so
     * that late replies can be told apart.
     */
    private int listGen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutResId=R.layout.mall_sellers;
        String title="我的商品";
        baseCreateView(layoutResId, title,null, 0,true);
        // Binding has to happen before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId= UserPrefs.getMallUserId(this);
        rg.setOnCheckedChangeListener(this);
        // The check listener is set first, so this check runs onCheckedChanged and starts the
        // first load of the on-sale tab.
        zaishou.setChecked(true);
        swipy.setOnRefreshListener(this);
        recy.setLayoutManager(new LinearLayoutManager(this));
        outOfStockAdapter=new MyGoodsOutOfStockAdapter(this);
        sellOutAdapter=new MyGoodsSellerOutAdapter(this);
        onSellAdapter=new MyGoodsOnSellerAdapter(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case resets page, list and generation the same way and differs only in the status
        // it loads.
        switch (checkedId) {
            case R.id.zaishou:
                STATUS=STATUS_ON_SALE;
                page=1;
                alllist.clear();
                // Example: an on-sale request is pending with generation 1; tapping xiajia makes
                // listGen 2, so when the on-sale reply arrives listFor's check of 1 against 2
                // fails and it never reaches alllist.
                listGen++;
                MallApiClient.loadSelfGoods(this,userId,STATUS,swipy,page,listFor(listGen));
                break;
            case R.id.xiajia:
                page=1;
                STATUS=STATUS_OFF_SHELF;
                alllist.clear();
                listGen++;
                MallApiClient.loadSelfGoods(this,userId,STATUS,swipy,page,listFor(listGen));
                break;
            case R.id.shouchu:
                page=1;
                STATUS=STATUS_SOLD;
                alllist.clear();
                listGen++;
                MallApiClient.loadSelfGoods(this,userId,STATUS,swipy,page,listFor(listGen));
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The page is advanced before the request and the current generation is reused, so the
        // reply is appended to the items already shown.
        page++;
        MallApiClient.loadSelfGoods(this,userId,STATUS,swipy,page,listFor(listGen));
    }

    @Override
    public void setGoodsList(List<MyGoodsBean.ListhashBean> list) {
        // A null list adds nothing but still refreshes the empty text and adapter.
        if (list!=null) {
            alllist.addAll(list);
        }
        // alllist is created at declaration, so this shows the empty text only when nothing has
        // been loaded for the current tab.
        if (alllist == null| alllist.isEmpty()) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.INVISIBLE);
        }
            // The adapter is chosen by the button checked when the reply is handled. A radio group
            // checks one button, so one of these three blocks runs, and setAdapter is called again
            // for every page.
            if(zaishou.isChecked()) {
                recy.setAdapter(onSellAdapter);
                onSellAdapter.setList(alllist, this);
            }
        if(xiajia.isChecked()){
                recy.setAdapter(outOfStockAdapter);
                outOfStockAdapter.setList(alllist,this);
            }
        if(shouchu.isChecked()) {
                recy.setAdapter(sellOutAdapter);
                sellOutAdapter.setList(alllist,this);
            }
        }

    @Override
    public void notification() {
        // Reloads the current tab from page 1 with the existing STATUS; the generation bump drops
        // any reply still pending from before.
        alllist.clear();
        page=1;
        listGen++;
        MallApiClient.loadSelfGoods(this,userId,STATUS,swipy,page,listFor(listGen));

    }
    // Results are passed on only while no tab switch or reload has happened since the request.
    private OnReturnListListener listFor(final int gen) {
        return new OnReturnListListener() {
            @Override
            public void setGoodsList(List<MyGoodsBean.ListhashBean> list) {
                if (gen == listGen) {
                    MyGoodsActivity.this.setGoodsList(list);
                }
            }
        };
    }
//刷新按钮
    @Override
    public void OnRefresh(int id) {
        int goodsId = id;
        // The dialog is chosen inside the coupon callback: a count of zero offers the screen for
        // buying coupons, and any other count is shown and must be confirmed before refreshing.
        MallApiClient.checkCoupon(this, userId, new OperationListener() {
            @Override
            public void returnCardCount(int count) {
                if (count == 0) {
                        AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"沒有劵是否去购买","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            IntentHelper.startActivity(MyGoodsActivity.this,BuyCardStockActivity.class);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                } else {
                    AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"刷新将使用一张劵，你还有"+count+"张劵","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            // The numeric id is sent as a decimal string, so 42 becomes "42".
                            MallApiClient.refreshGoods(MyGoodsActivity.this,""+goodsId,userId,MyGoodsActivity.this);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });

                }
            }
        });
    }
//延时按钮
    @Override
    public void OnDelayed(int id) {
        int goodsId = id;
        // Same coupon check as OnRefresh, ending in delayGoods when confirmed.
        MallApiClient.checkCoupon(this, userId, new OperationListener() {
            @Override
            public void returnCardCount(int count) {
                if (count == 0) {
                    AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"沒有劵是否去购买","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            IntentHelper.startActivity(MyGoodsActivity.this,BuyCardStockActivity.class);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                } else {
                    AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"延时展示将使用一张劵，你还有"+count+"张劵","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            MallApiClient.delayGoods(MyGoodsActivity.this,""+goodsId,userId,MyGoodsActivity.this);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });

                }
            }
        });
    }
//下架按钮
    @Override
    public void OnXiajia(int id) {
        final int goodsId = id;
      // Taking goods down asks only for confirmation; no coupon count is fetched.
      AlertDialogUtils.showConfirmDialog(this, "确定要下架商品吗？", "确认", "取消", new AlertDialogUtils.ChooseListener() {
          @Override
          public void OnYesListener() {
              MallApiClient.soldOutGoods(MyGoodsActivity.this,""+goodsId,userId,MyGoodsActivity.this);
          }
          @Override
          public void OnNoListener() {

          }
      });
    }
//上架按钮
    @Override
    public void OnShangJia(int id) {
        int goodsId = id;
        // Same coupon check as OnRefresh, ending in restartGoods when confirmed.
        MallApiClient.checkCoupon(this, userId, new OperationListener() {
            @Override
            public void returnCardCount(int count) {
                if (count == 0) {
                    AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"沒有劵是否去购买","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            IntentHelper.startActivity(MyGoodsActivity.this,BuyCardStockActivity.class);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });
                } else {
                    AlertDialogUtils.showConfirmDialog(MyGoodsActivity.this,"重新上架将使用一张劵，你还有"+count+"张劵","确认","取消", new AlertDialogUtils.ChooseListener() {
                        @Override
                        public void OnYesListener() {
                            MallApiClient.restartGoods(MyGoodsActivity.this,""+goodsId,userId,MyGoodsActivity.this);
                        }

                        @Override
                        public void OnNoListener() {

                        }
                    });

                }
            }
        });
    }
//删除按钮
    @Override
    public void OnDelete(int id) {
        final int goodsId = id;
        AlertDialogUtils.showConfirmDialog(this, "确定要删除这个商品吗", "确认", "取消", new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                // Unlike the other actions, delete also sends the current tab's status.
                MallApiClient.deleteGoods(MyGoodsActivity.this,""+goodsId,userId,STATUS,MyGoodsActivity.this);

            }
            @Override
            public void OnNoListener() {

            }
        });
    }
}
