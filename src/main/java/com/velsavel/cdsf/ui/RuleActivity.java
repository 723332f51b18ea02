/*
 * Shows rules in apparel, team and perform tabs by swapping a fragment in rule_frame when a radio
 * button is clicked, and shares the page when base_tv_right is tapped. onCreate binds views, reads
 * the imgUrl extra and adds the apparel fragment on a fresh start. Each tab click resets tittle
 * and url, builds its fragment on first use and calls ReplaceFragment.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.network.ShareHelper;
import com.velsavel.cdsf.ui.fragment.rule.ApparelFragment;
import com.velsavel.cdsf.ui.fragment.rule.PerformFragment;
import com.velsavel.cdsf.ui.fragment.rule.TeamFragment;

public class RuleActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rule_apparel)
    RadioButton ruleApparel;
    @Bind(R.id.rule_team)
    RadioButton ruleTeam;
    @Bind(R.id.rule_perform)
    RadioButton rulePerform;
    @Bind(R.id.rule_frame)
    FrameLayout ruleFrame;
    private FragmentTransaction ruleTransaction;
    private ApparelFragment apparelFragment;
    private TeamFragment teamFragment;
    private PerformFragment performFragment;
    /**
     * url and tittle are passed to the share call, where url is appended to CDSFApplication.ZS.
     */
    private String url = "";
    private String tittle = "";
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    String imgUrl;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Returns the bound progress bar, which is null until onCreate binds the views.
     */
    public ProgressBar getMyProgressBar() {
        return myProgressBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.rule_activity, "", "", 0, true);
        ButterKnife.bind(this);
        imgUrl = getIntent().getStringExtra("imgUrl");
        base_tv_right.setOnClickListener(this);
        // The apparel fragment is built on every onCreate but added only when there is no saved
        // state. After recreation the restored fragment is shown, and this instance is used only
        // once apparel is clicked.
        apparelFragment = new ApparelFragment();
        if (savedInstanceState == null) {
            ruleTransaction = getSupportFragmentManager().beginTransaction();
            ruleTransaction.add(R.id.rule_frame, apparelFragment);
            ruleTransaction.commit();
        }
        initEvent();
    }

    private void initEvent() {
        ruleApparel.setOnClickListener(this);
        ruleTeam.setOnClickListener(this);
        rulePerform.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.base_tv_right:
                // Sharing uses the values url, tittle and imgUrl hold when tapped. imgUrl is null
                // if the intent had no such extra.
                ShareHelper.share(this, CDSFApplication.ZS + url, tittle, null, imgUrl);
                break;
            case R.id.rule_apparel:
                tittle = "";
                if (apparelFragment == null) {
                    apparelFragment = new ApparelFragment();
                }
                url = "";
                ReplaceFragment(apparelFragment);
                break;
            case R.id.rule_team:
                tittle = "";
                if (teamFragment == null) {
                    teamFragment = new TeamFragment();
                }
                url = "";
                ReplaceFragment(teamFragment);
                break;
            case R.id.rule_perform:
                tittle = "";
                if (performFragment == null) {
                    performFragment = new PerformFragment();
                }
                url = "";
                ReplaceFragment(performFragment);
                break;
        }
    }

    private void ReplaceFragment(Fragment fragment) {
        // Each call begins and commits its own transaction, since a committed one cannot be
        // reused. replace removes the fragment currently in rule_frame.
        ruleTransaction = getSupportFragmentManager().beginTransaction();
        ruleTransaction.replace(R.id.rule_frame, fragment);
        ruleTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity and returns false without passing the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
