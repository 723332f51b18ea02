/*
 * Lists referees in a pull-to-load XListView backed by a RefereeListAdapter that starts with an
 * empty list. Tapping a row opens RefereeParticularsActivity, and the back key closes the screen
 * directly.
 */
package com.velsavel.cdsf.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.RefereeListAdapter;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.view.list.XListView;

import java.util.ArrayList;

/**
 * 裁判员界面（点击跳转裁判员详情）
 */
public class RefereeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private RefereeListAdapter refereeListAdapter;
    @Bind(R.id.referee_list)
    XListView refereeList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.referee_activity,"",null,0,true);
        ButterKnife.bind(this);
        // The adapter starts empty, and the refresh and load-more callbacks do nothing, so no code
        // in this class adds rows to the list.
        refereeListAdapter=new RefereeListAdapter(this,new ArrayList<>());
        refereeList.setPullLoadEnable(true);
        refereeList.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            }
        });
        refereeList.setAdapter(refereeListAdapter);
        refereeList.setOnItemClickListener(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: the activity finishes and the event is not passed on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position and id are not passed on, so every row opens the same details
        // screen.
        IntentHelper.startActivity(this,RefereeParticularsActivity.class);
    }

}
