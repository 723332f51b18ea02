/*
 * Shows a list of dancer pictures and, from the title's right-hand button, a drop-down list of the
 * same entries. onCreate binds the list to an adapter and starts the request behind a progress
 * dialog. The response is delivered on the main thread; it dismisses the dialog and fills the
 * adapter when its error code is 0. The button opens a popup, and onResume dismisses any popup
 * still showing.
 */
package com.velsavel.cdsf.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.DanceStyleListAdapter;
import com.velsavel.cdsf.adapter.Dance_Popu_Adapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.DancerPictures;
import com.velsavel.cdsf.utils.CommonUtils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 舞者风采
 */

public class DancerStyleActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.dance_style_list)
    ListView dance_style_list;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;


    private DancerStyleActivity activity;
    DanceStyleListAdapter adapter;
    /**
     * Last response received, whatever its error code. onClick checks it before building the
     * popup.
     */
    private DancerPictures dancerPicturess;
    PopupWindow popupWindow;
    /**
     * Entries from the last response with error code 0, handed to the popup adapter.
     */
    List<DancerPictures.BeanStringBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        baseCreateView(R.layout.activity_dancerstyle, "舞者风采", "分类", R.mipmap.dancer_type, true);
        ButterKnife.bind(this);
        adapter = new DanceStyleListAdapter(this);
        dance_style_list.setAdapter(adapter);
        initData();
        base_tv_right.setOnClickListener(this);

    }



    private void initData() {
        // The dialog opened here is closed through CommonUtils.progressDialog on both the success
        // and the error path.
        CommonUtils.showProgress(activity);
        CDSFApplication.httpService.getPicture2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CommonUtils.progressDialog.dismiss();
                        Toast.makeText(activity, "图片加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        renderPictures((DancerPictures) o);
                    }
                });

    }


    public void renderPictures(DancerPictures bean) {
        // Dismissing first closes the dialog even when the error code is nonzero.
        CommonUtils.progressDialog.dismiss();
        this.dancerPicturess = bean;
        if (bean.getErrorcode() == 0) {
            adapter.setList(bean.getBeanString());
            list = bean.getBeanString();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closing the popup here keeps one from staying open when the screen returns to the front.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_tv_right:
                // 把pop传入这个layout文件里面的view中，并设置大小
                if (dancerPicturess != null && dancerPicturess.getBeanString().size()>0) {
                    // A new popup is built on each tap, and the field keeps only the latest one
                    // for onResume to dismiss.
                    popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    //设置这个窗口可以获取焦点
                    popupWindow.setTouchable(true);
                    popupWindow.setFocusable(true);
                    //设置背景为空
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    View dance_popu = View.inflate(this, R.layout.dance_style_popu, null);
                    ListView listView = (ListView) dance_popu.findViewById(R.id.popu_list);
                    // This local adapter is separate from the field adapter that feeds the main
                    // list.
                    Dance_Popu_Adapter adapter = new Dance_Popu_Adapter(this);
                    listView.setAdapter(adapter);
                    adapter.setList(list);
                    popupWindow.setContentView(dance_popu);
                    // The popup is anchored below the right-hand title text.
                    popupWindow.showAsDropDown(base_tv_right);
                }else{Toast.makeText(this,"暂无图片",Toast.LENGTH_SHORT).show();}
                break;
            default:
                break;
        }
    }
}
