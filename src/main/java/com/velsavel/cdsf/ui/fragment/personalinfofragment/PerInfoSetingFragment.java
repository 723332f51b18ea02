/*
 * Shows the personal settings screen and routes taps on its rows to other screens. onAttach keeps
 * the context and opens the "sp_configure" preferences. onCreateView builds the layout, binds the
 * view fields and registers this fragment as the single click listener. onClick then dispatches on
 * the view id. Most rows open PersonalSettingActivity with a different flag, and the mall help row
 * opens WebViewActivity. The exit row shows a bottom popup whose confirm button clears the stored
 * login data and sends the user back to LoginActivity.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.WebViewActivity;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.PushTagHelper;
import com.velsavel.cdsf.ui.LoginActivity;
import com.velsavel.cdsf.ui.PersonalSettingActivity;

public class PerInfoSetingFragment extends BaseFragment implements View.OnClickListener{

	@Bind(R.id.modify_pwd)
	View modifyPwd;
	@Bind(R.id.notifiycation)
	View notifiycation;
	@Bind(R.id.operatehelp)
	View operatehelp;
	@Bind(R.id.feedback)
	View feedback;
	@Bind(R.id.about_cdsf)
	View aboutCdsf;
	@Bind(R.id.app_exit)
	View appExit;
	@Bind(R.id.linear_pop)
	LinearLayout linearPop;
	//商城帮助
	@Bind(R.id.mallhelp)
	RelativeLayout mallhelp;
	private Context context;
	private PopupWindow pop;
	private SharedPreferences loginSp;
	private BaseActivity activity;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context=context;
		// The host must be a BaseActivity, or this cast throws ClassCastException.
		activity=(BaseActivity)getActivity();
		// The logout handler later removes keys from these same preferences, so it must be the
		// file the login data is kept in.
		loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The root view comes from BaseFragment's helper, and the bindings and listeners below are
		// applied to it.
		View view = baseCreateView(R.layout.fragment_center_setting,"个人设置",null,0, true);
		// Binding must happen before setListener, because the view fields stay null until
		// ButterKnife fills them.
		ButterKnife.bind(this, view);
		setListener();
		return view;
	}
	/**
	 * Registers all seven tappable rows. linearPop is not a click target; it only serves as the
	 * anchor for the exit popup.
	 */
	private void setListener() {
		appExit.setOnClickListener(this);
		modifyPwd.setOnClickListener(this);
		notifiycation.setOnClickListener(this);
		mallhelp.setOnClickListener(this);
		operatehelp.setOnClickListener(this);
		feedback.setOnClickListener(this);
		aboutCdsf.setOnClickListener(this);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	
	/**
	 * Every ordinary row calls the same activity and differs only in the flag value passed, so a
	 * new row needs its own case here and its own id in setListener.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_pwd:
			IntentHelper.startActivityWithFlag(context,PersonalSettingActivity.class,123);
			break;
		case R.id.notifiycation:
			IntentHelper.startActivityWithFlag(context,PersonalSettingActivity.class,124);
			break;
		case R.id.operatehelp:
			IntentHelper.startActivityWithFlag(context,PersonalSettingActivity.class,125);
			break;
		case R.id.mallhelp:
			IntentHelper.startActivity(context,WebViewActivity.class);
			break;
		case R.id.feedback:
			IntentHelper.startActivityWithFlag(context,PersonalSettingActivity.class,126);	
			break;
		case R.id.about_cdsf:
			IntentHelper.startActivityWithFlag(context,PersonalSettingActivity.class,127);
			break;
		case R.id.app_exit:
			// The popup spans the full screen width and a quarter of its height. On a 1080×1920
			// display that is 1080×480 pixels.
			DisplayMetrics wm = getResources().getDisplayMetrics();
			int width = wm.widthPixels;
			int height = wm.heightPixels/4;
			View view = View.inflate(context, R.layout.pop_exitlogin, null);
			View rele_exit = view.findViewById(R.id.rela_exit);//退出登录
			View rele_cancel = view.findViewById(R.id.rele_dismiss);//取消
			// Passing true makes the popup focusable, so it takes key and touch input while it is
			// shown.
			pop = new PopupWindow(view, width, height, true);
			// A non-null background lets the popup be dismissed by back or an outside touch on
			// older platform versions.
			pop.setBackgroundDrawable(new BitmapDrawable());
			// linearPop only supplies the window to attach to. Gravity.BOTTOM with a y of 20
			// places the popup 20 pixels above the bottom edge.
			pop.showAtLocation(linearPop, Gravity.BOTTOM, 0, 20);		
			rele_exit.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					// Each remove is committed on its own, so every key is written out before the
					// next call runs.
					BcUtil.logout2(getActivity());
					//退出登录时清除登录相关的sp
					loginSp.edit().remove("user_id").commit();
					loginSp.edit().remove("user_check_photo").commit();
					loginSp.edit().remove("style").commit();
					loginSp.edit().remove("vip_member").commit();
					loginSp.edit().remove("user_partner").commit();
					loginSp.edit().remove("user_integral").commit();
					loginSp.edit().remove("user_logo").commit();
					loginSp.edit().remove("user_real_logo").commit();
					loginSp.edit().remove("unit_type").commit();
					loginSp.edit().remove("user_auto").commit();
					loginSp.edit().remove("one").commit();
					loginSp.edit().remove("two").commit();
					loginSp.edit().remove("three").commit();
					//推送打标签(000,没有登录)
					new PushTagHelper(getActivity()).setPushTag("000");
					// All tracked activities are closed before LoginActivity starts, which leaves
					// the login screen as the only screen open.
					ActivityCollector.getInstance().finishAll();
					IntentHelper.startActivity(context, LoginActivity.class);
					getActivity().finish();
					// pop refers to the most recently created popup, which is the one this
					// listener belongs to.
					pop.dismiss();
				}
			});
			rele_cancel.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					pop.dismiss();					
				}
			});
			break;
		default:
			break;
		}
	}
}
