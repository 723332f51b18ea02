/*
 * Opens a personal-info screen whose layout holds a back view and a person image. initialize looks
 * up both views and registers this activity for clicks on the back view, and a tap there finishes
 * the activity.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

public class PerInfoPhotoPerActivity extends BaseActivity implements View.OnClickListener {
    private View loginback;
    private ImageView imgperson;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.activity_perpho, "个人信息",null, 0, true);
        initialize();

    }
    private void initialize() {
        loginback = findViewById(R.id.login_back);
        imgperson=(ImageView)findViewById(R.id.img_person);
        loginback.setOnClickListener(this);

    }
    //实现点击事件
    @Override
    public void onClick(View v) {
        // Only login_back is registered with this listener, so the shown code never reaches the
        // default branch.
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            default:
                break;
        }
    }
}
