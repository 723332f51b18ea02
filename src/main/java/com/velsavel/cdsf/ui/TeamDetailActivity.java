/*
 * Hosts one of several team screens in the frame_team_detail container, chosen by the flag extra
 * of the launching intent. initData opens a transaction, places the fragment for flags 0, 1 and 3
 * to 6 in the container, and commits. Flag 2 instead opens TeamInfoActivity and closes this
 * activity. finishFragment can later be called to put a fresh AthleteRegistFragment in the
 * container.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.AthleteRegistFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamAthleteNameFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamInfoCpHisFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamInfoFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamPhoShowFragment;
import com.velsavel.cdsf.ui.fragment.TeamDetailFragment.TeamUpProFragment;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.PerInfoSetingFragment;

public class TeamDetailActivity extends BaseActivity {

    /**
     * The fragment fields start as null and are created on first use. fm and ft hold the manager
     * and the latest transaction.
     */
    private TeamInfoCpHisFragment teamInfoCpHisFragment;
    private FragmentTransaction ft;
    private FragmentManager fm;
    private TeamPhoShowFragment perInfoTeamShowFragment;
    private TeamInfoFragment teamInfoFragment;
    private TeamAthleteNameFragment teamAthleteDlFragment;
    private TeamUpProFragment teamUpProFragment;
    private PerInfoSetingFragment perInfoSetingFragment;
    private AthleteRegistFragment athleteRegistFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        // Marks the activity with the teamregist value before the fragment is chosen.
        setFrom(BaseActivity.teamregist);
        initData();

    }
    private void initData() {
        fm=getSupportFragmentManager();
        ft=fm.beginTransaction();
        Intent intent=getIntent();
        // Without a flag extra, the default 100 matches no case, so an empty transaction is
        // committed and the container stays empty.
        int flag=intent.getIntExtra("flag",100);
        switch (flag){
            case 0:
                // initData runs once from onCreate, so each fragment field is still null at this
                // point and a new fragment is always made.
                if (teamInfoCpHisFragment==null){
                    teamInfoCpHisFragment=new TeamInfoCpHisFragment();
                }
                ft.replace(R.id.frame_team_detail, teamInfoCpHisFragment);
                break;
            case 1:
                if (perInfoTeamShowFragment==null){
                    perInfoTeamShowFragment=new TeamPhoShowFragment();
                }
                ft.replace(R.id.frame_team_detail, perInfoTeamShowFragment);
                break;
            case 2:
                // The transaction is still committed after this branch, with nothing in it, while
                // the activity finishes.
                IntentHelper.startActivity(TeamDetailActivity.this,TeamInfoActivity.class);
                finish();
                break;
            case 3:
                if (teamAthleteDlFragment==null){
                    teamAthleteDlFragment=new TeamAthleteNameFragment();
                }
                ft.replace(R.id.frame_team_detail, teamAthleteDlFragment);
                break;
            case 4:
                if (teamUpProFragment==null){
                    teamUpProFragment=new TeamUpProFragment();
                }
                ft.replace(R.id.frame_team_detail, teamUpProFragment);
                break;
            case 5:
                if (perInfoSetingFragment==null){
                    perInfoSetingFragment=new PerInfoSetingFragment();
                }
                ft.replace(R.id.frame_team_detail, perInfoSetingFragment);
                break;
            case 6:
                if (athleteRegistFragment==null){
                    athleteRegistFragment=new AthleteRegistFragment();
                }
                ft.replace(R.id.frame_team_detail, athleteRegistFragment);
                break;
        }
        ft.commit();
    }
    /**
     * Both branches create a new AthleteRegistFragment, so the container always gets a fresh
     * instance with none of the previous one's state.
     */
    public void finishFragment(){
        fm=getSupportFragmentManager();
        ft=fm.beginTransaction();
        if (athleteRegistFragment==null){
            athleteRegistFragment=new AthleteRegistFragment();
        }else {
            athleteRegistFragment=new AthleteRegistFragment();
        }
        ft.replace(R.id.frame_team_detail,athleteRegistFragment);
        ft.commit();

    }
    /**
     * Only delegates to BaseActivity.setFrom.
     */
    @Override
    public void setFrom(int from) {
        super.setFrom(from);
    }
}
