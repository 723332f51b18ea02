/*
 * Opens the athlete details screen, which only sets its layout and title through BaseActivity and
 * loads no data.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * 运动员详情
 */

public class AthleteParticularsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.baseCreateView(R.layout.athlete_particulars, "运动员详情", null
                , 0, false);

    }
}
