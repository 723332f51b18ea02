/*
 * Splash screen that checks for an app update when the network is available, and otherwise warns
 * the user and opens HomeActivity. With network on API 23 or later, the update check waits until
 * write access to external storage is granted. That happens either at once or through the
 * permission request answered in onRequestPermissionsResult, and a refusal skips the update and
 * goes straight to HomeActivity. Below API 23 the check starts at once. Without network, PopHint
 * shows a dialog whose exits lead to HomeActivity.
 */
package com.velsavel.cdsf.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.utils.NetworkChecker;
import com.velsavel.cdsf.utils.UpdateManager;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

public class SplashActivity extends BaseActivity {

	private boolean isNetWork;
	private SplashActivity splashContext;
	private NiftyDialogBuilder dialogBuilder;
	private Effectstype effect;
	private int guide;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashContext=this;
		setContentView(R.layout.activity_splash);
		NetworkChecker nc=new NetworkChecker(splashContext);
		// Read once here; nothing later rechecks the connection.
		isNetWork=nc.isNetworkAvailable();
		//开启自动更新功能
		if(isNetWork){
			if(Build.VERSION.SDK_INT>=23){
				int storagePermission= ContextCompat.checkSelfPermission(splashContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
				if(storagePermission!= PackageManager.PERMISSION_GRANTED){
					// 123 is the request code matched in onRequestPermissionsResult, and the
					// user's answer arrives there, not here.
					ActivityCompat.requestPermissions(splashContext,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},123);
				}else{
					UpdateManager updateManager=new UpdateManager();
					updateManager.checkUpdate(splashContext,false);
				}
			}else{
				UpdateManager updateManager=new UpdateManager();
				updateManager.checkUpdate(splashContext,false);
			}
		}else{
			PopHint();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		switch (requestCode) {
			case 123:
			{
				// grantResults[0]是第一个权限,grantResults[1]是第二个权限....
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
					UpdateManager updateManager=new UpdateManager();
					updateManager.checkUpdate(splashContext,false);
				}else{
					// An empty grantResults array, as when the request is interrupted, also takes
					// this branch.
					Toast.makeText(splashContext,"没有权限",Toast.LENGTH_SHORT).show();
					IntentHelper.startActivity(splashContext, HomeActivity.class);
					finish();
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}
	//浮出框
	private void PopHint() {
		effect= Effectstype.Fadein;
		// Button 2 is hidden, so the dialog has two exits: pressing "确定" or dismissing it. Either
		// opens HomeActivity once and finishes the splash screen.
		dialogBuilder=NiftyDialogBuilder.getInstance(splashContext);
		dialogBuilder.withTitle("提示").withTitleColor(Color.BLACK)
				.withMessage("网络异常，请检查网络").withMessageColor(Color.BLACK)
				.withEffect(effect).withButton1Text("确定").withButton1Drawable(R.drawable.login_button_background).setButton1Click(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelper.startActivity(splashContext, HomeActivity.class);
				finish();
				dialogBuilder.dismiss();
			}
		}).withButton2Text("取消").setButton2Visibilty(View.GONE).withButton2Drawable(R.drawable.shape_login_btn_pressed).show();
			dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// When 确定 is pressed, its handler calls finish() before dismiss(), so
				// isFinishing() is already true here and HomeActivity is not started a second
				// time. Only other dismissals start it from this listener.
				if (!isFinishing()) {
					IntentHelper.startActivity(splashContext,HomeActivity.class);
					finish();
				}
			}
		});
	}

	/**
	 * onResume and onPause only call the superclass.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
