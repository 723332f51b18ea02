/*
 * Lets the user pick one of six integral categories for a group, and opens the detail list for
 * that choice. The group name and index from the launching intent form the screen title, and the
 * same index and title are forwarded with each category.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

public class IntegralGroupActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.integral_wdsf)
    RelativeLayout integralWdsf;
    @Bind(R.id.integral_public_contest)
    RelativeLayout integralPublicContest;
    @Bind(R.id.integral_2016)
    RelativeLayout integral2016;
    @Bind(R.id.integral_club_contest)
    RelativeLayout integralClubContest;
    @Bind(R.id.integral_cdsf)
    RelativeLayout integralCdsf;
    @Bind(R.id.integral_cart_contest)
    RelativeLayout integralCartContest;
    private String group;
    private int index;
    private String showName;
    private IntegralGroupActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // init must run first because it builds showName, the title given to baseCreateView.
        init();
        baseCreateView(R.layout.integral_group, showName, null, 0, true );
        ButterKnife.bind(this);

        integralWdsf.setOnClickListener(this);
        integralPublicContest.setOnClickListener(this);
        integral2016.setOnClickListener(this);
        integralClubContest.setOnClickListener(this);
        integralCdsf.setOnClickListener(this);
        integralCartContest.setOnClickListener(this);
    }

    /**
     * Index parity picks the title suffix: index 4 gives group+"拉丁舞", index 5 gives group+"标准舞"; a
     * missing index defaults to 0 and so counts as even.
     */
    private void init() {
        Intent intent = getIntent();
        group = intent.getStringExtra("group");
        index = intent.getIntExtra("index",0);
        if(index%2==0){
            showName = group+"拉丁舞";
        }else{
            showName = group+"标准舞";
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap forwards the group index as "number" and the title as "zu", which the detail
        // screen sends in its request and passes to its list adapter.
        Intent intent = new Intent(activity,IntegralDesListActivity.class);
        intent.putExtra("number",index);
        intent.putExtra("zu",showName);
        // Only the six rows have this listener, so every click lands in one case, which sets the
        // category name, a style string and the matching type from 1 to 6.
        switch (v.getId()) {
            case R.id.integral_wdsf:
                // 启动一个新的详情activity
                intent.putExtra("name","WDSF赛事积分（国内）");
                intent.putExtra("style","1");
                intent.putExtra("type",1);
                break;
            case R.id.integral_public_contest:
                intent.putExtra("name","CDSF系列公开赛积分");
                intent.putExtra("style","2");
                intent.putExtra("type",2);
                break;
            case R.id.integral_2016:
                intent.putExtra("name","全年竞赛积分");
                intent.putExtra("style","3");
                intent.putExtra("type",3);
                break;
            case R.id.integral_club_contest:
                intent.putExtra("name","CDSF俱乐部联赛积分");
                intent.putExtra("style","4");
                intent.putExtra("type",4);
                break;
            case R.id.integral_cdsf:
                intent.putExtra("name","CDSF确认赛事积分");
                intent.putExtra("style","5");
                intent.putExtra("type",5);
                break;
            case R.id.integral_cart_contest:
                intent.putExtra("name","CDSF锦标赛积分");
                intent.putExtra("style","6");
                intent.putExtra("type",6);
                break;


        }
        // Starts the detail screen; this screen stays on the back stack beneath it.
        startActivity(intent);
    }
}
