/*
 * Shows the referee details layout through baseCreateView, passing false as the last argument
 * where the referee list passes true.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

public class RefereeParticularsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.referee_particulars,"",null,0,false);
    }
}
