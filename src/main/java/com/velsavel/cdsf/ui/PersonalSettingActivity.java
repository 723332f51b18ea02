/*
 * Hosts one settings page chosen by the "flag" int extra. onCreate sets the activity_setting
 * layout, and initFragment commits a replace of the matching fragment into frame_setting. Codes
 * 123 to 127 select, in order, the modify, notification, help, feedback and about fragments.
 * initFragment is called only from onCreate, so each fragment field is still null when it is
 * checked and a new fragment is built.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.settingfragment.AboutCDSFragment;
import com.velsavel.cdsf.ui.fragment.settingfragment.FeedbackFragment;
import com.velsavel.cdsf.ui.fragment.settingfragment.ModifyFragment;
import com.velsavel.cdsf.ui.fragment.settingfragment.NotifitionFragment;
import com.velsavel.cdsf.ui.fragment.settingfragment.OperatHelpFragment;

public class PersonalSettingActivity extends BaseActivity {
    private FragmentManager fm;
    /**
     * The transaction is begun and committed inside initFragment and is not used again in this
     * class.
     */
    private FragmentTransaction ft;
    private ModifyFragment modifyFragment;
    private NotifitionFragment notifitionFragment;
    private OperatHelpFragment operatHelpFragment;
    private FeedbackFragment feedbackFragment;
    private AboutCDSFragment aboutCDSFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initFragment();

    }

    private void initFragment() {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // The default value 0x230e matches none of the cases. So with no flag extra nothing is
        // placed, and an empty transaction is committed.
        switch (getIntent().getIntExtra("flag", 0x230e)) {
            case 123:
                if (modifyFragment == null) {
                    modifyFragment = new ModifyFragment();
                }
                // replace first removes any fragment already in frame_setting, for example one
                // restored after recreation, and then adds the chosen one.
                ft.replace(R.id.frame_setting, modifyFragment);
                break;
            case 124:
                if (notifitionFragment == null) {
                    notifitionFragment = new NotifitionFragment();
                }
                ft.replace(R.id.frame_setting, notifitionFragment);
                break;
            case 125:
                if (operatHelpFragment == null) {
                    operatHelpFragment = new OperatHelpFragment();
                }
                ft.replace(R.id.frame_setting, operatHelpFragment);
                break;
            case 126:
                if (feedbackFragment == null) {
                    feedbackFragment = new FeedbackFragment();
                }
                ft.replace(R.id.frame_setting, feedbackFragment);
                break;
            case 127:
                if (aboutCDSFragment == null) {
                    aboutCDSFragment = new AboutCDSFragment();
                }
                ft.replace(R.id.frame_setting, aboutCDSFragment);
                break;
        }
        ft.commit();
    }
}
