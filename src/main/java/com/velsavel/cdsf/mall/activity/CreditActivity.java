/*
 * Shows the user's credit value and name, and lists the credit levels with their ranges. init asks
 * MallApiClient.loadCredit for the data. OnResultSuccessful takes the first credit entry and the
 * level list from the response, and fillUp writes them into the text views and a new MyAdapter.
 * Tapping the credit name opens CreditListActivity.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.CreditDetialBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

public class CreditActivity extends BaseActivity implements View.OnClickListener, ObjectResultListener {
	@Bind(R.id.credit_value)
	TextView creditValue;
	@Bind(R.id.credit_name)
	TextView creditName;
	@Bind(R.id.recy)
	RecyclerView recy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// BaseActivity provides the content view and title, so ButterKnife can only bind after
		// this call.
		baseCreateView(R.layout.credit_layout, getResources().getString(R.string.xyz), null, 0, true);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		String userId = UserPrefs.getMallUserId(this);
		recy.setLayoutManager(new LinearLayoutManager(this));
		// Unlike the other mall calls, no Context is passed; the reply comes back through this
		// activity's ObjectResultListener methods.
		MallApiClient.loadCredit(userId, this);
		creditName.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void OnResultSuccessful(Object object) {

		CreditDetialBean creditDetialBean = (CreditDetialBean) object;
		Log.d("CreditActivity", creditDetialBean.toString());
		List<CreditDetialBean.HaspBean.CreditBean> credit = creditDetialBean.getHasp().getCredit();
		// Only the first credit entry is shown. A null or empty credit list leaves the views as
		// they are.
		if (credit != null && !credit.isEmpty()) {
			fillUp(credit.get(0), creditDetialBean.getHasp().getLevel());
		}
	}

	private void fillUp(CreditDetialBean.HaspBean.CreditBean creditBean, List<CreditDetialBean.HaspBean.LevelBean> level) {
		// The fields are null once onDestroy has unbound them, so a reply arriving after that
		// returns here without touching any view.
		if (creditValue == null) {
			return;
		}
		creditValue.setText(creditBean.getC_credit_value());
		creditName.setText(creditBean.getC_name());
		// A new adapter is built for each reply and holds the response's level list directly.
		MyAdapter myAdapter = new MyAdapter(this, level);
		recy.setAdapter(myAdapter);
	}

	@Override
	public void onResultError() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.credit_name:
				Intent intent = new Intent(this, CreditListActivity.class);

				startActivity(intent);
				break;
		}
	}

	/**
	 * Lists one row per credit level, reusing the balance_item layout: its time view shows the
	 * range and its operation view shows the level name.
	 */
	class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private Context mContext;
		List<CreditDetialBean.HaspBean.LevelBean> list;

		public MyAdapter(Context context, List<CreditDetialBean.HaspBean.LevelBean> list) {
			this.mContext = context;
			this.list = list;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View inflate = LayoutInflater.from(mContext).inflate(R.layout.balance_item, parent, false);
			return new MyViewHolder(inflate);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			CreditDetialBean.HaspBean.LevelBean levelBean = list.get(position);
			MyViewHolder holder1 = (MyViewHolder) holder;
			// Shows the range as min, a tilde, then max. For example, 0 and 100 appear as "0~100".
			holder1.time.setText(levelBean.getMin()+"~"+levelBean.getMax());
			holder1.operation.setText(levelBean.getC_name());

		}

		@Override
		public int getItemCount() {
			// The count comes straight from the list given to the constructor, so that list must
			// not be null.
			return list.size();
		}

		class MyViewHolder extends RecyclerView.ViewHolder {

			private final TextView operation;
			private final TextView time;

			/**
			 * Both row views are looked up once here, so binding a row only sets text.
			 */
			public MyViewHolder(View itemView) {
				super(itemView);
				operation = (TextView) itemView.findViewById(R.id.operation);
				time = (TextView) itemView.findViewById(R.id.time);
			}
		}
	}
}
