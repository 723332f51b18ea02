/*
 * Base activity that shows the shared activity_base frame with a title bar, a back button and
 * right-hand text. It records the screen size, forces portrait and a translucent status bar, and
 * keeps itself registered with ActivityCollector from onCreate until onDestroy. Subclasses call
 * baseCreateView after super.onCreate to fill the title bar and inflate their own layout into the
 * content frame. The views it uses exist only after onCreate has set the base layout. The back
 * button calls skip, which subclasses may override. Every touch goes to
 * CommonUtils.hideKeyboardOnTouch before normal dispatch.
 */
package com.velsavel.cdsf.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.utils.CommonUtils;

/**
 * Activity的基类
 *
 */
public class BaseActivity extends FragmentActivity {
	/**
	 * Screen size in pixels from the default display, set in onCreate and 0 before it runs.
	 */
	public int windowWidth;
	public int windowHeight;
	public String athleteId;
	public int mallId;
	private SharedPreferences sp;
	RelativeLayout base_back;
	public TextView base_title;
	public TextView base_tv_right;
	/**
	 * Set only by the six-argument baseCreateView.
	 */
	private Activity ct;
	public static int teamregist = 1;//团体
	public static int regist = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		windowWidth = wm.getDefaultDisplay().getWidth();
		windowHeight = wm.getDefaultDisplay().getHeight();
		
		// Opens the private preferences file named sp_configure.
		sp = getSharedPreferences("sp_configure", MODE_PRIVATE);
		// These ids must exist in activity_base, which is set just above; otherwise findViewById
		// returns null and the next lines throw.
		base_back = (RelativeLayout) findViewById(R.id.base_back);
		base_title = (TextView) findViewById(R.id.base_title);
		base_tv_right = (TextView) findViewById(R.id.base_tv_right);
		base_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Routed through skip so that a subclass override changes what the back button
				// does.
				BaseActivity.this.skip();
			}
		});
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Paired with removeActivity in onDestroy so the collector holds only live activities.
		ActivityCollector.getInstance().addActivity(BaseActivity.this);
	}
	
	/**
	 * By default this only finishes the activity; subclasses override it for other back behaviour.
	 */
	public void skip() {
		finish();
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	/**
	 * Plain public int with a getter and setter, 0 until set.
	 */
	public int from;
	/**
	 * Stores the given activity in ct, then delegates to the five-argument form.
	 */
	public void baseCreateView(Activity ct,int layoutId, String title,String rtString,int drawable,boolean isDisplayBack){
		this.ct=ct;
		baseCreateView(layoutId, title, rtString,drawable,isDisplayBack);
	}
	/**
	 * 基类视图初始化
	 */
	public void baseCreateView(int layoutId, String title,String rtString,int drawable,boolean isDisplayBack) {
		// Below API 19 the title bar container is fixed at 90 pixels high; from API 19 on, the
		// layout's own height is used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			Log.v("LML","Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT");
			// This local LinearLayout hides the base_title TextView field only inside this block.
			LinearLayout base_title = (LinearLayout) findViewById(R.id.linear_base_title);
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,90);
			base_title.setLayoutParams(p);
		}
		// INVISIBLE keeps the back button's space, so the title does not shift when the button is
		// hidden.
		if(!isDisplayBack){
			base_back.setVisibility(View.INVISIBLE);
		}
		base_title.setText(title);
		// A null rtString leaves the right-hand text and icon untouched. A drawable of 0 sets the
		// text with no icon.
		if(rtString!=null){
			base_tv_right.setText(rtString);
			if(drawable!=0){
				Drawable dw = getResources().getDrawable(drawable);
				//调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
				dw.setBounds(0, 0, 50, 30);
				// Places the icon above the text, the second slot, at the 50 by 30 size set by the
				// bounds.
				base_tv_right.setCompoundDrawables(null, dw, null, null);
			}
		}
		
		// Inflated without a parent and then added to the content frame, so a second call stacks a
		// second layout on top.
		View mContentView = View.inflate(this, layoutId, null);
		FrameLayout content = (FrameLayout) findViewById(R.id.content);
		content.addView(mContentView);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry added in onCreate.
		ActivityCollector.getInstance().removeActivity(BaseActivity.this);
	}
	
	/**
	 * @功能描述 : 判断网络连接是否可用
	 */
	public static Boolean isNetworkReachable(Context context) {
		// Returns false when there is no active network, otherwise whether that network reports
		// itself available. The boxed result is never null.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo current = cm.getActiveNetworkInfo();
		if (current == null) {
			return false;
		}
		return (current.isAvailable());
	}

	public String getAthleteId() {
		return athleteId;
	}

	public void setAthleteId(String athleteId) {
		this.athleteId = athleteId;
	}
	public int getMallId() {
		return mallId;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs before the normal dispatch so that the keyboard is handled on every touch, even one
		// a child view consumes.
		CommonUtils.hideKeyboardOnTouch(ev,BaseActivity.this);
		return super.dispatchTouchEvent(ev);
	}
}
