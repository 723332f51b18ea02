/*
 * Shows the activity_teampho layout under a fixed title through baseCreateView and looks up its
 * person ImageView; nothing here sets an image on it or reads an intent.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * 大头像
 */
public class TeamPhotoPerActivity extends BaseActivity {
    private ImageView imgperson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.activity_teampho,
                "name", null, 0,
                true);
        initialize();
    }

    private void initialize() {
        imgperson = (ImageView) findViewById(R.id.img_person);
    }
}
