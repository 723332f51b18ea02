/*
 * Shows the push messages for the current user. init disables pull-to-refresh, reads the stored
 * mall user id and starts loadPushMessages with this activity as the SystemMessageContract
 * callback. It then installs a SystemMessageAdapter created with no list. getPushMessageSuccessful
 * later hands the loaded list to that adapter.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.messagecenter.adapter.SystemMessageAdapter;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;
import com.velsavel.cdsf.mall.activity.messagecenter.contract.SystemMessageContract;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

/**
 * 系统消息界面
 */
public class SystemMessageActivity extends BaseActivity implements SystemMessageContract {

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;
    private SystemMessageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, "系统消息", null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        swipy.setEnabled(false);
        String userId = UserPrefs.getMallUserId(this);
        Log.d("lml", "userid" + userId);
        // getPushMessageSuccessful uses adapter, which is only assigned a few lines below, so the
        // callback is expected after init has returned.
        MallApiClient.loadPushMessages(userId, this);
        recy.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this));
        // The adapter starts with a null list until getPushMessageSuccessful supplies one.
        adapter = new SystemMessageAdapter(SystemMessageActivity.this, null);
        recy.setAdapter(adapter);
    }

    @Override
    public void getPushMessageSuccessful(List<SystemMessageBean.ListhashBean> list) {
        adapter.setList(list);
    }

    /**
     * A failed load leaves the adapter with its initial null list, and errorMessage is not shown
     * to the user.
     */
    @Override
    public void getPushMessageFail(String errorMessage) {

    }
}
