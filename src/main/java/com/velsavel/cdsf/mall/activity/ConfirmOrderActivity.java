/*
 * Lets the user confirm a single-item order and turns it into a payment step. The goods arrive as
 * an OrderGoodsParcel under the extra "bean" and fill the header, title, price and picture views.
 * The shipping address comes either from MallApiClient.loadDefaultAddress or from
 * AllAddressActivity, and fillAddress stores it in addressBean. Submit needs addressBean to be
 * set. It then sends pid, the trimmed remark, the user id and the address fields to
 * MallApiClient.submitOrder. OnResultSuccessful opens PaymentActivity with the returned order data
 * and the price from the intent, then closes this screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.address.AllAddressActivity;
import com.velsavel.cdsf.mall.activity.bean.OrderBalanceBean;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.bean.OrderGoodsParcel;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.view.ContentResizer;
import com.velsavel.cdsf.view.CircleImageView;

public class ConfirmOrderActivity extends Activity implements View.OnClickListener, ObjectResultListener {
	/**
	 * GET_ADDRESS is the request code for the address picker. ADD_RESULT is the result code that
	 * picker must return (not RESULT_OK); any other result code leaves the current address in
	 * place.
	 */
	private static final int GET_ADDRESS = 1000;
	private static final int ADD_RESULT = 1001;
	@Bind(R.id.header)
	CircleImageView header;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.header_ll)
	LinearLayout headerLl;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_price)
	TextView tvPrice;
	@Bind(R.id.iv_goods)
	ImageView ivGoods;
	@Bind(R.id.address)
	FrameLayout address;
	@Bind(R.id.beizhu_number)
	TextView beizhuNumber;
	@Bind(R.id.submit)
	Button submit;
	@Bind(R.id.desc)
	EditText desc;
	@Bind(R.id.base_back)
	RelativeLayout baseBack;
	@Bind(R.id.base_title)
	TextView baseTitle;
	@Bind(R.id.base_tv_right)
	TextView baseTvRight;
	@Bind(R.id.base_right)
	RelativeLayout baseRight;
	@Bind(R.id.linear_base_title)
	LinearLayout linearBaseTitle;
	private String userId;
	/**
	 * pid and price come from the intent parcel. If the parcel is absent, pid stays 0 and is
	 * submitted as "0", and price stays null when forwarded to payment.
	 */
	private int pid;
	private String price;
	private String dec;
	/**
	 * Set only by fillAddress. While it is null, submit shows a toast asking for an address and
	 * sends nothing.
	 */
	private Request_Address_Bean.ListhashBean addressBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_order_layout);
		ContentResizer.assistActivity(this);
		// Binding must come after setContentView, because the binder looks the views up in the
		// layout that is already installed.
		ButterKnife.bind(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		init();
	}

	private void init() {
		// The same user id is used both for the default-address lookup and for the order
		// submission.
		userId = UserPrefs.getMallUserId(this);

		OrderGoodsParcel parcelableExtra = getIntent().getParcelableExtra("bean");
		if (parcelableExtra != null) {
			pid = parcelableExtra.getPid();
			price = parcelableExtra.getPrice();
			// fillup sets pid again from the same parcel, so the value matches the assignment just
			// above.
			fillup(parcelableExtra);
		}

		// The address frame is passed in as the container for the default address. Tapping it
		// later opens the picker (see onClick).
		MallApiClient.loadDefaultAddress(this, userId, address);
		// The watcher is given the remark counter view, so it is fed by edits to the remark field
		// desc.
		desc.addTextChangedListener(new CharCountWatcher(beizhuNumber));

		address.setOnClickListener(this);
		submit.setOnClickListener(this);
		baseBack.setOnClickListener(this);

		baseTitle.setText("确认订单");

	}

	private void fillup(OrderGoodsParcel parcelableExtra) {
		this.pid = parcelableExtra.getPid();
		// Picasso rejects an empty path with an IllegalArgumentException. A missing picture URL is
		// therefore swapped for the non-empty "xx", which simply fails to load instead of
		// throwing.
		Picasso.with(this)
				.load(TextUtils.isEmpty(parcelableExtra.getHeader_pic()) ? "xx" : parcelableExtra.getHeader_pic())
				.into(this.header);
		Picasso.with(this)
				.load(TextUtils.isEmpty(parcelableExtra.getGoods_pic()) ? "xx" : parcelableExtra.getGoods_pic())
				.into(this.ivGoods);
		tvName.setText(parcelableExtra.getName());
		tvTitle.setText(parcelableExtra.getDesc());
		// The price is shown as the fixed prefix followed by the raw string, for example "12.50"
		// shows as "￥:12.50".
		tvPrice.setText("￥:" + parcelableExtra.getPrice());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == GET_ADDRESS) {
			if (resultCode == ADD_RESULT) {
				// Only reached when both the request code and the result code match. The picker is
				// expected to return the chosen address under "bean".
				Request_Address_Bean.ListhashBean parcelableExtra = data.getParcelableExtra("bean");
				if (parcelableExtra != null) {
					fillAddress(parcelableExtra);
				}
			}
		}
	}

	public void fillAddress(Request_Address_Bean.ListhashBean bean) {
		this.addressBean = bean;
		// A new row is inflated on every call and is not attached until addView below.
		View view = View.inflate(this, R.layout.mall_address_item2, null);
		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(bean.getUname());
		TextView phone = (TextView) view.findViewById(R.id.phone);
		phone.setText(bean.getU_phone());
		// This local TextView hides the field of the same name, which is why the frame is reached
		// through this.address below.
		TextView address = (TextView) view.findViewById(R.id.address);
		// Builds the three city parts run together, then a space, then the street. For example
		// "A"+"B"+"C" plus " 1 Road" gives "ABC 1 Road".
		address.setText(bean.getUcity1() + bean.getUcity2() + bean.getUcity3() + " " + bean.getU_adrress());
		// The old contents are removed first, so picking several addresses in a row leaves one row
		// in the frame, not a stack.
		this.address.removeAllViews();
		this.address.addView(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.base_back:
				finish();
				break;
			case R.id.submit:
				dec = desc.getText().toString().trim();
				if (addressBean != null) {
					// pid is sent as a string. This activity is the result listener, so a success
					// leads to OnResultSuccessful.
					MallApiClient.submitOrder(this, pid + "", dec, userId, addressBean.getU_city1(), addressBean.getU_city2(), addressBean.getU_city3(), addressBean.getU_adrress(), addressBean.getUname(), addressBean.getU_phone(), this);
				} else {
					Toast.makeText(this, "选择收货地址", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.address:
				Intent intent = new Intent(this, AllAddressActivity.class);
				startActivityForResult(intent, GET_ADDRESS);
				break;
		}
	}

	@Override
	public void OnResultSuccessful(Object object) {
		// The cast assumes submitOrder delivers an OrderBalanceBean; any other object type throws
		// ClassCastException here.
		OrderBalanceBean orderBalanceBean = (OrderBalanceBean) object;
		DebugLog.debug(orderBalanceBean.toString());
		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtra("flag0", orderBalanceBean.getHasp().getOid());
		intent.putExtra("flag1", orderBalanceBean.getHasp().getNum());
		// flag2 carries the price from the incoming parcel, not a value from the server response.
		intent.putExtra("flag2", price);
		intent.putExtra("flag3", orderBalanceBean.getHasp().getC_balance());
		startActivity(intent);
		// Finishing here means that pressing back in PaymentActivity does not return to this
		// confirm screen.
		finish();
	}

	@Override
	public void onResultError() {

	}
}
