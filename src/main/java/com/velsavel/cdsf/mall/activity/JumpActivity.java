/*
 * Shows the user's points breakdown and total. init reads the mall user id and calls
 * MallApiClient.loadJump with this activity as the callback. OnResultSuccessful casts the result
 * to JumpBean and fills the four text views from the first entry in its list. Tapping more opens
 * JumpListActivity.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.JumpBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class JumpActivity extends BaseActivity implements View.OnClickListener, ObjectResultListener {

    @Bind(R.id.f1)
    TextView f1;
    @Bind(R.id.f2)
    TextView f2;
    @Bind(R.id.f3)
    TextView f3;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.total)
    TextView total;
    private String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_jump, "跳跳值", null, 0, true);
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        userId = UserPrefs.getMallUserId(this);
        more.setOnClickListener(this);
        getData(userId);
    }

    private void getData(String userId){
        MallApiClient.loadJump(this,userId,this);
    }
    @Override
    public void OnResultSuccessful(Object result) {
        JumpBean bean = (JumpBean) result;
        // Uses only the first listhash entry; get(0) needs at least one entry to be present.
        fillUp(bean.getListhash().get(0));
    }

    /**
     * On error nothing is retried, and the views keep whatever text they had.
     */
    @Override
    public void onResultError() {

    }
    /**
     * f2 shows F_points2 and f3 shows F_points1; each value is joined with an empty string to turn
     * it into text.
     */
    void fillUp(JumpBean.ListhashBean listhash){
        f1.setText(listhash.getF_points0()+"");
        f2.setText(listhash.getF_points2()+"");
        f3.setText(listhash.getF_points1()+"");
        total.setText(listhash.getZf_points()+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.more:
                startActivity(new Intent(this,JumpListActivity.class));
                break;
        }
    }
}
