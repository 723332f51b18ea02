/*
 * Shows a user's competition history for one year in a list, with a popup for picking another
 * year. onAttach keeps the context, and onCreateView builds the page through BaseFragment with the
 * year as the header's right text. init then reads the user id from the "sp_configure" preferences
 * and calls network, which fetches a Competion on an IO thread and hands it to setdata on the main
 * thread. The stored competion also supplies the popup's year list. When offline or after an
 * error, the list is given null data only if nothing has loaded before.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.PerInfoCpHisPopAdapter;
import com.velsavel.cdsf.adapter.PersonalCpHistoAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.Competion;
import com.velsavel.cdsf.utils.NetworkChecker;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PerInfoCpHisFragment extends BaseFragment implements View.OnClickListener {
	ListView listview;
	RelativeLayout base_right;
	/**
	 * Declared here too, hiding the base class field, so init must look it up again before
	 * showCompetion can write the year into it.
	 */
	TextView base_tv_right;
	private PerInfoCpHisPopAdapter popAdapter;
	PersonalCpHistoAdapter adapter;
	PopupWindow popupWindow;
	public Competion competion;
	
	private View view;
	private Context context;
	/**
	 * Set after the first successful result, so that a later offline call does not wipe loaded
	 * data.
	 */
	private boolean isload=false;
	private String year = "2017";
	private String USER_ID;
    private SharedPreferences loginSp;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// super must run first because baseCreateView reads the view and header fields that it
		// sets.
		view = baseCreateView(R.layout.fragment_personal_cphis, "比赛历史", year, R.mipmap.dancer_type,true);
		init();
		return view;
	}
	
	private void init() {
		base_tv_right = (TextView) view.findViewById(R.id.base_tv_right);
		base_right = (RelativeLayout) view.findViewById(R.id.base_right);
		base_right.setOnClickListener(this);
		listview = (ListView) view.findViewById(R.id.listview_team_histy);
		// The adapter outlives a recreated view, so it is attached again to the new list.
		if (adapter != null) {
			listview.setAdapter(adapter);
		}
		loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        // Null when no id is stored, and passed to the request as it is.
        USER_ID = loginSp.getString("user_id", null);
		network(year);
		
	}
	
	/**
	 * year is final because the anonymous subscriber captures it for the header text.
	 */
	public void network(final String year) {
		NetworkChecker networkChecker = new NetworkChecker(context);
		if (networkChecker.isConnected()) {
			
			// subscribeOn runs the request on the IO scheduler, and observeOn delivers the
			// callbacks on the main thread, where they touch views.
			CDSFApplication.httpService.getAlethe(USER_ID, year)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
					.subscribe(new Subscriber() {
						
						@Override
						public void onCompleted() {
						
						}
						
						@Override
						public void onError(Throwable e) {
							// An earlier competion stays shown after a failed request; the list is
							// cleared only when nothing has loaded yet.
							if (competion == null)
								setdata(null);
						}
						
						@Override
						public void onNext(Object o) {
							showCompetion((Competion) o);
						}
						
						public void showCompetion(Competion competion){
							// The header year changes only on success, so it always matches the
							// data on screen.
							base_tv_right.setText(year);
							PerInfoCpHisFragment.this.competion=competion;
							isload = true;
							setdata(PerInfoCpHisFragment.this.competion);
						}
					});
		} else if (!isload) {
			setdata(null);
		}
	}
	
	private void setdata(Competion competion) {
		// The first call creates the adapter with the data, which may be null, and later calls
		// push the data into it.
		if (adapter == null) {
			adapter = new PersonalCpHistoAdapter(context, competion);
			listview.setAdapter(adapter);
		} else {
			adapter.teamSetData(competion);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_back:
				if (context != null) {
					getActivity().finish();
				}
				break;
			case R.id.base_right://切换年份
				// The year list comes from a loaded competion, so until the first success the tap
				// does nothing.
				if (competion == null) {
					break;
				}
				// The popup is built once, and its year list is set only here from the competion
				// current at that moment.
				if (popupWindow == null) {
					popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
					popupWindow.setTouchable(true);
					popupWindow.setFocusable(true);
					
					// The background is ColorDrawable(0), a fully transparent color.
					popupWindow.setBackgroundDrawable(new ColorDrawable(0));
					View popuview = View.inflate(context, R.layout.dance_style_popu, null);
					ListView populist = (ListView) popuview.findViewById(R.id.popu_list);
					popAdapter = new PerInfoCpHisPopAdapter(context, this);
					populist.setAdapter(popAdapter);
					popAdapter.setList(competion.getYear());
					popupWindow.setContentView(popuview);
					popupWindow.showAsDropDown(base_tv_right);
				} else {
					// Later taps toggle the existing popup between shown and dismissed.
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					} else {
						popupWindow.showAsDropDown(base_tv_right);
					}
				}
				break;
			
		}
	}
	
	/**
	 * Expects the popup to have been created by a base_right tap after data loaded.
	 */
	public void dismissPopWindow(){
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
