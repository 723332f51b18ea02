/*
 * Opens the detail screen for one athlete. onCreate reads the athlete and mall ids from the
 * launching intent and stores them through the inherited setters. It then places a new
 * PerInfoPersonInfoFragment2 in the bound frame. The ids are stored before the fragment
 * transaction is committed, so they are already in place when the transaction runs.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.AlhleteName;
import com.velsavel.cdsf.ui.PerInfoDetailActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoPersonInfoFragment2;

/**
 * Shows a PerInfoPersonInfoFragment2 in frame_personal_detail for the athlete picked in
 * TeamAthleteNameFragment. That fragment is hosted by a PerInfoDetailActivity, so this is one.
 */
public class TeamAthleteInfoActivity extends PerInfoDetailActivity {


    @Bind(R.id.frame_personal_detail)
    FrameLayout framePersonalDetail;

    private FragmentManager fm;
    private FragmentTransaction ft;
    private PerInfoPersonInfoFragment2 perInfoPersonInfoFragment;
    private VisitorInforFragment2 visitorInforFragment;
    /**
     * Exposed only through the getter and setter below; onCreate never assigns it, so it stays
     * null until setAthleteInfo is called.
     */
    private AlhleteName.BeanStringBean athleteInfo;

    public AlhleteName.BeanStringBean getAthleteInfo() {
        return athleteInfo;
    }

    public void setAthleteInfo(AlhleteName.BeanStringBean athleteInfo) {
        this.athleteInfo = athleteInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);


        // Binding must follow setContentView, because the binder looks up frame_personal_detail in
        // the view hierarchy that call installs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        setAthleteId(intent.getStringExtra("athleteId"));
        // If the launching intent carries no mallId extra, 0 is stored.
        setMallId(intent.getIntExtra("mallId", 0));
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        if (perInfoPersonInfoFragment == null) {
            perInfoPersonInfoFragment = new PerInfoPersonInfoFragment2();
        }
        // replace rather than add, so any fragment already in the frame is removed before the new
        // one goes in.
        ft.replace(R.id.frame_personal_detail, perInfoPersonInfoFragment);

        ft.commit();
    }
}
