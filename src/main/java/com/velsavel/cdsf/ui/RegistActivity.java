/*
 * Registration screen that swaps between personnel, company and athlete forms in regist_frame when
 * one of three radio buttons is clicked. onCreate marks the source as regist, registers with
 * ActivityCollector and binds views. It adds the personnel form only on a fresh start and then
 * wires the clicks. Back either passes the press to the athlete form or returns to LoginActivity.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.ActivityCollector;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.AthleteRegistFragment;
import com.velsavel.cdsf.ui.fragment.CompanyFragment;
import com.velsavel.cdsf.ui.fragment.PersonnerRegistFragment;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.regist_company)
    RadioButton registCompany;
    @Bind(R.id.regist_frame)
    FrameLayout registFrame;
    @Bind(R.id.regist_personner)
    RadioButton registPersonner;
    @Bind(R.id.regist_athlete)
    RadioButton registathlete;

    private FragmentTransaction registTransaction;
    private CompanyFragment companyFragment;
    private AthleteRegistFragment athleterFragment;
    private PersonnerRegistFragment personnerRegistFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrom(BaseActivity.regist);
        baseCreateView(R.layout.activity_regist,"", null, 0, true);
        ActivityCollector.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // On recreation the FragmentManager restores the previous form itself, so adding another
        // here would put a second fragment in regist_frame. The form fields then stay null, and
        // onClick builds new instances when needed.
        if (savedInstanceState == null) {
            registTransaction = getSupportFragmentManager().beginTransaction();
            personnerRegistFragment = new PersonnerRegistFragment();
            registTransaction.add(R.id.regist_frame, personnerRegistFragment);
            registTransaction.commit();
        }
        initEvent();
    }
    @Override
    public void setFrom(int from) {
        super.setFrom(from);
    }
    private void initEvent() {
        registPersonner.setOnClickListener(this);
        registCompany.setOnClickListener(this);
        registathlete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh transaction is begun for every click because a committed FragmentTransaction
        // cannot be committed again.
        registTransaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.regist_personner:
                if (personnerRegistFragment == null) {
                    personnerRegistFragment = new PersonnerRegistFragment();
                }
                // replace drops the form now in the frame but keeps the instance in its field.
                // Switching personnel, then company, then personnel again reuses the first
                // PersonnerRegistFragment object.
                registTransaction.replace(R.id.regist_frame, personnerRegistFragment);
                break;
            case R.id.regist_company:
                if (companyFragment == null) {
                    companyFragment = new CompanyFragment();
                }
                registTransaction.replace(R.id.regist_frame, companyFragment);
                break;

            case R.id.regist_athlete:
                if (athleterFragment == null) {
                    athleterFragment = new AthleteRegistFragment();
                }
                registTransaction.replace(R.id.regist_frame, athleterFragment);
                break;
        }
        registTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // If the athlete form exists and its mHandledPress flag is set, the back press goes to
            // that form's onBackPressed. Otherwise the user is sent to LoginActivity and this
            // activity finishes. Either way false is returned and the superclass never sees the
            // back key.
            if (athleterFragment!= null && athleterFragment.mHandledPress) {
                athleterFragment.onBackPressed();
            }
            else
            {
                IntentHelper.startActivity(this,LoginActivity.class);
                this.finish();
            }
            return false;
        }
        else
            return super.onKeyDown(keyCode, event);
    }

}
