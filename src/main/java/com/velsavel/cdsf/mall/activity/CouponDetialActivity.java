/*
 * Shows a paged coupon list split into three status tabs. Checking a tab clears the list, sets
 * page back to 1, sets status to 1, 2 or 3 and loads the first page. A swipe loads the next page,
 * and the results are appended to the shared list and handed to the adapter. Every request's
 * listener carries the value of loadGeneration at the moment it was made, and a result is ignored
 * once a later tab change has moved the counter on.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.CouponRecyViewAdapter;
import com.velsavel.cdsf.mall.activity.bean.CouponItemBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.MallUiUtils;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class CouponDetialActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipyRefreshLayout.OnRefreshListener, ObjectResultListener {
	@Bind(R.id.rb_wsy)
	RadioButton rbWsy;
	@Bind(R.id.rb_ygq)
	RadioButton rbYgq;
	@Bind(R.id.rb_ysy)
	RadioButton rbYsy;
	@Bind(R.id.rg)
	RadioGroup rg;
	@Bind(R.id.recy)
	RecyclerView recy;
	@Bind(R.id.swipy)
	SwipyRefreshLayout swipy;
	@Bind(R.id.empty)
	TextView empty;
	private String userId;
	private CouponRecyViewAdapter adapter;
	/**
	 * Page numbers start at 1; onRefresh raises the number and onResultError lowers it.
	 */
	private int page = 1;
	List<CouponItemBean.ListhashBean> list = new ArrayList<>();
	private int status;
	private int c_type;
	/**
	 * Page size, worked out by MallUiUtils from the window height and 70, and sent with every
	 * request.
	 */
	private int nums;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BaseActivity provides the content layout and the title, so binding must follow it.
		baseCreateView(R.layout.coupon_detial_layout, getResources().getString(R.string.jxq), null, 0, true);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		nums = MallUiUtils.calculatePageSize(this, windowHeight, 70);
		userId = UserPrefs.getMallUserId(this);
		recy.setLayoutManager(new LinearLayoutManager(this));
		adapter = new CouponRecyViewAdapter(this, list);
		recy.setAdapter(adapter);
		rg.setOnCheckedChangeListener(this);
		swipy.setOnRefreshListener(this);
		Intent intent = getIntent();
		// The coupon type is read from the "flag" extra and defaults to 0 when it is missing.
		c_type = intent.getIntExtra("flag", 0);
		RadioButton childAt = (RadioButton) rg.getChildAt(0);
		// Checking the first tab fires onCheckedChanged, which performs the first load. This is
		// why it comes after the listener is set above.
		childAt.setChecked(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tab change starts a new generation. For example, a tab load made with generation 1
		// whose reply arrives after a switch (now 2) is dropped, so it cannot add old coupons to
		// the new tab.
		loadGeneration++;
		switch (checkedId) {
			case R.id.rb_wsy:
				list.clear();
				page = 1;
				status = 1;
				MallApiClient.loadCouponList(this, userId, c_type, status, page, nums, swipy, listenerFor(loadGeneration));
				break;
			case R.id.rb_ygq:
				list.clear();
				page = 1;
				status = 2;
				MallApiClient.loadCouponList(this, userId, c_type, status, page, nums, swipy, listenerFor(loadGeneration));
				break;
			case R.id.rb_ysy:
				list.clear();
				page = 1;
				status = 3;
				MallApiClient.loadCouponList(this, userId, c_type, status, page, nums, swipy, listenerFor(loadGeneration));
				break;
		}
	}

	@Override
	public void OnResultSuccessful(Object object) {
		CouponItemBean bean = (CouponItemBean) object;

		// A null list leaves the current items untouched and shows the server message instead.
		if (bean.getListhash() != null) {
			list.addAll(bean.getListhash());
		} else {
			Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
		}
		if (list.isEmpty()) {
			// INVISIBLE hides the empty label but keeps its space in the layout.
			setEmptyVisisble(true);
		} else {
			setEmptyVisisble(false);
		}
		adapter.setList(list);
	}

	@Override
	public void onResultError() {
		// This undoes the increment from onRefresh, so the next swipe asks for the same page
		// again. After a failed first-page load, page becomes 0 and the next swipe requests page
		// 1.
		page--;
	}

	private int loadGeneration;

	/**
	 * Wraps this activity's callbacks so they only run while the generation passed in still equals
	 * loadGeneration.
	 */
	private ObjectResultListener listenerFor(final int generation) {
		return new ObjectResultListener() {
			@Override
			public void OnResultSuccessful(Object object) {
				if (generation == loadGeneration) {
					CouponDetialActivity.this.OnResultSuccessful(object);
				}
			}

			@Override
			public void onResultError() {
				if (generation == loadGeneration) {
					CouponDetialActivity.this.onResultError();
				}
			}
		};
	}

	private void setEmptyVisisble(boolean visisble) {
		// empty is null after unbind, so this check stops a result that arrives after onDestroy
		// from touching the label.
		if (empty != null) {
			empty.setVisibility(visisble ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// The direction is not checked, so every swipe loads the next page for the current tab and
		// status using the current generation.
		page++;
		MallApiClient.loadCouponList(this, userId, c_type, status, page, nums, swipy, listenerFor(loadGeneration));
	}
}
