/*
 * Hosts two tabs, the project list and the schedule, in one frame and lets the user share
 * whichever page is showing. onCreate reads the competition details from the intent and adds the
 * project fragment only on first creation. It then wires the two radio buttons and the header's
 * right text to onClick. Each tab click swaps the fragment and also rewrites url, so the share
 * action always sends the page of the tab chosen last.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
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
import com.velsavel.cdsf.ui.fragment.project.ScheduleFragment;
import com.velsavel.cdsf.ui.fragment.project.SetProjectFragment;

public class SetProjectActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.set_project_frame)
    FrameLayout setProjectFrame;
    @Bind(R.id.set_project)
    RadioButton setProject;
    @Bind(R.id.set_project_schedule)
    RadioButton setProjectSchedule;
    private FragmentTransaction setProjectTransation;
    /**
     * Holds the page address of the current tab, and it is read only when sharing. It starts as
     * the setItem page and is switched to the richeng page when the schedule tab is chosen.
     */
    private String url;
    private ScheduleFragment scheduleFragment;
    private SetProjectFragment setProjectFragment;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    String contextName;
    String content;
    String imgUrl;
    String tittle;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Exposes the bound progress bar so other code holding this activity can show or hide it.
     */
    public ProgressBar getMyProgressBar() {
        return myProgressBar;
    }

    private String competitionId;

    public String getCompetitionId() {
        return competitionId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation must come before ButterKnife.bind so every required view id exists.
        baseCreateView(R.layout.set_project_activity,"","",0,true);
        ButterKnife.bind(this);
        base_tv_right.setOnClickListener(this);
        Intent intent = getIntent();
        contextName = intent.getStringExtra("contextName");
        competitionId = intent.getStringExtra("id");
        content = intent.getStringExtra("content");
        tittle = intent.getStringExtra("tittle");
        imgUrl = intent.getStringExtra("imgUrl");
        url = CDSFApplication.ZS+"upload/app/table/setItem/"+competitionId+".html";
        // After recreation the fragment manager restores the fragment in the frame, so adding it
        // again would stack a second copy. In that case setProjectFragment stays null until the
        // project tab is clicked.
        if (savedInstanceState == null) {
            setProjectTransation = getSupportFragmentManager().beginTransaction();
            setProjectFragment = new SetProjectFragment();
            setProjectTransation.add(R.id.set_project_frame, setProjectFragment);
            setProjectTransation.commit();
        }

        initEvent();
    }

    private void initEvent() {
        setProject.setOnClickListener(this);
        setProjectSchedule.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_tv_right:
                // Shares the address of the currently selected tab, with the title from
                // contextName and an empty third text argument.
                ShareHelper.share(this,url,contextName,"",imgUrl);
                break;
            case R.id.set_project:
                url = CDSFApplication.ZS+"upload/app/table/setItem/"+competitionId+".html";
                // Each fragment is created on its first use and then reused, so switching back and
                // forth does not build new instances.
                if (setProjectFragment == null) {
                    setProjectFragment = new SetProjectFragment();
                }
                ReplaceFragment(setProjectFragment);
                break;
            case R.id.set_project_schedule:
                url = CDSFApplication.ZS+"upload/app/table/richeng/"+competitionId+".html";
                if (scheduleFragment == null) {
                    scheduleFragment = new ScheduleFragment();
                }
                ReplaceFragment(scheduleFragment);
                break;
        }
    }

    /**
     * replace removes whatever fragment occupies set_project_frame before adding the given one,
     * and no back-stack entry is recorded.
     */
    private void ReplaceFragment(Fragment fragment) {
        setProjectTransation = getSupportFragmentManager().beginTransaction();
        setProjectTransation.replace(R.id.set_project_frame, fragment);
        setProjectTransation.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity directly instead of popping fragments. Because nothing is added
        // to the back stack, there would be nothing to pop anyway.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
