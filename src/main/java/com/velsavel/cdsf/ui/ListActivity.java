/*
 * Hosts three list fragments in one container and switches between them with three buttons.
 * onCreate shows the delegation fragment first and keeps the "id" extra, which other code reads
 * through getId; the progress bar is exposed the same way. Each fragment is created at most once
 * per activity instance and swapped in with a replace transaction.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.ui.fragment.list.DelegationFragment;
import com.velsavel.cdsf.ui.fragment.list.GroupedFragment;
import com.velsavel.cdsf.ui.fragment.list.ListRefereeFragment;

public class ListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.list_frame)
    FrameLayout listFrame;
    @Bind(R.id.list_delegation)
    RadioButton listDelegation;
    @Bind(R.id.list_referee)
    RadioButton listReferee;
    @Bind(R.id.list_grouped)
    RadioButton listGrouped;
    private FragmentTransaction listTransaction;
    private DelegationFragment delegationFragment;
    private ListRefereeFragment listRefereeFragment;
    private GroupedFragment groupedFragment;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    private String id;

    /**
     * Public so that classes holding this activity can reach the progress bar and the id.
     */
    public ProgressBar getMyProgressBar() {
        return myProgressBar;
    }
    public String getId() {
        return id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        baseCreateView(R.layout.list_activity, "竞赛名单", null, 0, true);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        // The first fragment is added only when there is no saved state, because after recreation
        // the fragment manager restores the fragments it held, and adding again would put a second
        // one in the container.
        delegationFragment = new DelegationFragment();
        if (savedInstanceState == null) {
            listTransaction = getSupportFragmentManager().beginTransaction();
            listTransaction.add(R.id.list_frame, delegationFragment);
            listTransaction.commit();
        }

        initEvent();
    }

    private void initEvent() {
        listGrouped.setOnClickListener(this);
        listReferee.setOnClickListener(this);
        listDelegation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case makes its fragment on the first tap and reuses that instance afterwards, so
        // its fields survive being swapped out and back in.
        switch (v.getId()) {

            case R.id.list_delegation: {
                if (delegationFragment == null) {
                    delegationFragment = new DelegationFragment();
                }
                ReplaceFragment(delegationFragment);
            }
            break;

            case R.id.list_referee: {
                if (listRefereeFragment == null) {
                    listRefereeFragment = new ListRefereeFragment();
                }
                ReplaceFragment(listRefereeFragment);
            }
            break;

            case R.id.list_grouped: {
                if (groupedFragment == null) {
                    groupedFragment = new GroupedFragment();
                }
                ReplaceFragment(groupedFragment);
            }
            break;

        }
    }

    /**
     * Builds a new transaction each call, since a committed transaction cannot be committed again;
     * replace removes whatever fragment the container holds.
     */
    private void ReplaceFragment(Fragment fragment) {
        listTransaction = getSupportFragmentManager().beginTransaction();
        listTransaction.replace(R.id.list_frame, fragment);
        listTransaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        //判断返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }
}
