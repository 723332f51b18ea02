/*
 * Displays the member privileges screen: it only inflates its layout through baseCreateView with
 * its title, adding no behaviour of its own.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

/**
 * 会员特权
 */
public class VipPrerogativeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.vip_prerogative_activity,"会员特权",null,0,true);
    }
}
