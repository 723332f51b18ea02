/*
 * Shows one mall order's details and routes the actions a user can take on it. On each resume, and
 * whenever notification is called, it loads the order whose ID came in the launching intent.
 * OnReturnListener then fills the screen from the response, hands the action buttons to
 * MallUiUtils.bindOrderActions and builds the flow list. The action callbacks either call
 * MallApiClient again with this activity as listener, open a confirm dialog, or start another
 * screen with indexed extras.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.OrderFlowAdapter;
import com.velsavel.cdsf.mall.activity.bean.OrderDetial;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.OnOrderListListener;
import com.velsavel.cdsf.mall.activity.inter.OrderOperationListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.mall.activity.view.FullyLinearLayoutManager;
import com.velsavel.cdsf.view.CircleImageView;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener,NotificationListener,OnOrderListListener,OrderOperationListener {
	@Bind(R.id.order_status)
	TextView orderStatus;
	@Bind(R.id.user_name)
	TextView userName;
	@Bind(R.id.contact_phone)
	TextView contactPhone;
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.header)
	CircleImageView header;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.header_ll)
	LinearLayout headerLl;
	@Bind(R.id.goods_item_image)
	ImageView goodsItemImage;
	@Bind(R.id.goods_item_tag_logo)
	ImageView goodsItemTagLogo;
	@Bind(R.id.goods_item_goodsname)
	TextView goodsItemGoodsname;
	@Bind(R.id.goods_item_goodsprice)
	TextView goodsItemGoodsprice;
	@Bind(R.id.goods_item_goodsdegree)
	TextView goodsItemGoodsdegree;
	@Bind(R.id.ll_3)
	LinearLayout ll3;
	@Bind(R.id.ll_item)
	LinearLayout llItem;
	@Bind(R.id.total_price)
	TextView totalPrice;
	@Bind(R.id.freight)
	TextView freight;
	@Bind(R.id.remark)
	TextView remark;
	@Bind(R.id.payment)
	TextView payment;
	@Bind(R.id.express_company)
	TextView expressCompany;
	@Bind(R.id.bt1)
	Button bt1;
	@Bind(R.id.bt2)
	Button bt2;
	@Bind(R.id.bt3)
	Button bt3;
	@Bind(R.id.tv)
	TextView tv;
	@Bind(R.id.ll_operation)
	LinearLayout ll_operation;
	@Bind(R.id.ordernum)
	TextView ordernum;
	@Bind(R.id.recy)
	RecyclerView recy;
	@Bind(R.id.chat)
	ImageView chat;
	/**
	 * ids2, pid and buid are copied from the last loaded order so onClick can use them. They keep
	 * their defaults (0, 0, null) until the first response arrives.
	 */
	private int ids2;
	private String buid;
	@Bind(R.id.buy_ids)
	TextView buyIds;
	@Bind(R.id.goods_item_desc)
	TextView goodsItemDesc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseCreateView(R.layout.mall_order_detail,"订单详情",null,0,true);
		// Binding must come before init, which attaches click listeners to chat and goodsItemImage
		// and would otherwise find them null.
		ButterKnife.bind(this);
		init();
	}

	private int pid;
	private void init() {
		chat.setOnClickListener(this);
		// userId is a String from the mall user preferences. OnReturnListener compares it with the
		// order's uid rendered as text to decide which chat entry to show.
		userId = UserPrefs.getMallUserId(this);

		// Both extras default to 0 when missing, so an intent without flag2 loads order 0.
		orderId = getIntent().getIntExtra("flag2", 0);
		tag = getIntent().getIntExtra("flag1", 0);

		goodsItemImage.setOnClickListener(this);
	}

	private String userId;
	private int tag;

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the details each time the user comes back
		// from a screen this activity started, such as payment or express entry.
		initData(orderId);
	}
	private int orderId;
	private void initData(int id) {
		MallApiClient.loadOrderDetail(this,id,this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void OnReturnListener(Object bean, boolean isSuc) {
		// isSuc is not consulted: the bean is cast directly and only the first entry of getOrder
		// is read, so the response must hold at least one order.
		final OrderDetial.HaspBean data= (OrderDetial.HaspBean) bean;
		final OrderDetial.HaspBean.OrderBean order = data.getOrder().get(0);
		List<OrderDetial.HaspBean.OrderProBean> orderPro = data.getOrderPro();
		ids2 = order.getUid();
		pid = order.getPid();
		buid = order.getBuid();
		buyIds.setOnClickListener(this);
		final int payStatus = order.getO_pay_status();
		final int status = order.getO_status();
		final int emsStatus = order.getO_ems_status();
		double totalpay= order.getP_out_price();
		final String num = order.getNum();
		final String publicId = order.getUid() + "";

		// Example: with order uid 42 and userId "42" the viewer owns the order, so buyIds is shown
		// and chats with buid. With userId "7" the chat icon is shown and chats with uid 42.
		// Neither view is hidden here.
		if (publicId.equals(userId)){
			buyIds.setVisibility(View.VISIBLE);
		}else {
			chat.setVisibility(View.VISIBLE);
		}
		MallUiUtils.bindOrderDetail(this,data,userName,contactPhone,address,header,tvName,goodsItemImage,goodsItemTagLogo,goodsItemGoodsname,goodsItemGoodsprice,goodsItemGoodsdegree,totalPrice,freight,remark,ordernum,payment,expressCompany,goodsItemDesc);
		// The status codes, tag from the intent and both user IDs go to bindOrderActions with the
		// buttons and the status view. This activity is the listener for the action callbacks
		// below.
		MallUiUtils.bindOrderActions(userId,publicId,totalpay,order.getOid(),num,order.getPid(),payStatus,status,emsStatus,tag,bt1,bt2,bt3,ll_operation,orderStatus,this);

		/**
		 * 订单流水
		 */
		recy.setLayoutManager(new FullyLinearLayoutManager(this));
		// This runs on every load, so each refresh replaces the previous adapter with a new one.
		OrderFlowAdapter orderFlowAdapter = new OrderFlowAdapter(this,orderPro);
		recy.setAdapter(orderFlowAdapter);


		// The listener captures this response's order, so after a refresh the replacement listener
		// uses the newer uid.
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderDetailActivity.this, UserGoodsActivity.class);
				intent.putExtra("id", order.getUid());
				startActivity(intent);
			}
		});
	}

	@Override
	public void getData(Context context) {

	}

	@Override
	public void OnCancelOrderListener(int oid, int type) {
		MallApiClient.cancelOrder(this,oid,type,userId,this);
	}

	@Override
	public void OnContactSellerListener(String publicId, int oid) {

	}

	@Override
	public void OnPayListener(String oid, int payType, String price) {
		Intent intent1 = new Intent(OrderDetailActivity.this,PaymentActivity.class);
		intent1.putExtra("flag1",oid);
		intent1.putExtra("flag0",payType);
		intent1.putExtra("flag2",price);
		startActivity(intent1);
	}


	@Override
	public void OnSignDelivery(final String oid, final int oida, int type) {
		String tip = "";
		// type 0 picks the delivery2 text and type 1 picks delivery1. Any other value leaves the
		// dialog message empty. Only the confirm button triggers signDelivery; cancelling does
		// nothing.
		if (type==0){
			tip=getResources().getString(R.string.delivery2).toString();
		}else if (type==1){
			tip=getResources().getString(R.string.delivery1).toString();
		}
		AlertDialogUtils.showConfirmDialog(this,tip, "确定", "取消", new AlertDialogUtils.ChooseListener() {
			@Override
			public void OnYesListener() {
				MallApiClient.signDelivery(OrderDetailActivity.this,userId,oid,oida,OrderDetailActivity.this);
			}

			@Override
			public void OnNoListener() {

			}
		});
	}

	@Override
	public void OnContactService() {
		MallUiUtils.dialPhone(this);
	}

	@Override
	public void OnReturnOrder(String publicId, int oid) {
		OnAskReturnOrder(publicId, oid);
	}

	@Override
	public void OnAskReturnOrder(final String publicId, final int oid) {
		IntentHelper.startActivityWithFlag(this,ReturnRequestActivity.class,oid);
	}

	@Override
	public void OnApplyReturnOrder(String propic,int flag0, int oid, String buid) {
		IntentHelper.startActivityWithIndexedExtras(this,ReturnedHanding.class,oid,flag0,buid);
	}

	@Override
	public void OnEvaluate(String pid, int oid) {

	}

	@Override
	public void OnOrderReport(final int oid,final String publicId) {
		// Confirming calls merchantDelivery for this oid. Declining opens FillExpress with flag0
		// 1, oid, publicId and flag3 0.
		AlertDialogUtils.showDeliverDialog(windowWidth,this,new AlertDialogUtils.ChooseListener() {
			@Override
			public void OnYesListener() {
				MallApiClient.merchantDelivery(OrderDetailActivity.this,oid,userId,OrderDetailActivity.this);
			}

			@Override
			public void OnNoListener() {
				Intent intent = new Intent(OrderDetailActivity.this, FillExpress.class);
				intent.putExtra("flag0", 1);
				intent.putExtra("flag1", oid);
				intent.putExtra("flag2", publicId);
				intent.putExtra("flag3", 0);
				startActivity(intent);
			}
		});
	}

	@Override
	public void ConfrimReturn(int oid) {
		MallApiClient.refund(this,oid,userId,this);
	}

	@Override
	public void MaijiaTuiHuo(int oid, String buid) {
		// This launches the same FillExpress screen as OnOrderReport, except that flag0 is 2,
		// flag2 carries buid instead of publicId, and no flag3 is set.
		Intent intent = new Intent(this, FillExpress.class);
		intent.putExtra("flag0", 2);
		intent.putExtra("flag1", oid);
		intent.putExtra("flag2", buid);
		startActivity(intent);
	}

	@Override
	public void Revoke(int type, int oid, int f) {
		IntentHelper.startActivityWithThreeIntExtras(this,CancelOrderHandler.class,type,oid,f);
	}

	@Override
	public void notification() {
		// Reloads through the same path as onResume, so the whole screen is rebuilt from a fresh
		// response.
		initData(orderId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.goods_item_image:
				// Before any response arrives, pid is still 0, so tapping the image opens product
				// 0.
				IntentHelper.startActivityWithIntExtra(this,GoodsDetailActivity.class,"id",pid);
				break;
			case R.id.chat:
				// The current user ID is read from preferences again here rather than taken from
				// the cached userId.
				BcUtil.openChat(this, UserPrefs.getMallUserId(this), ids2 + "");
				break;
			case R.id.buy_ids:
				BcUtil.openChat(this, UserPrefs.getMallUserId(this), buid + "");
				break;
		}
	}
}
