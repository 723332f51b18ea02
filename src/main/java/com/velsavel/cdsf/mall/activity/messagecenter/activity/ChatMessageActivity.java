/*
 * Shows the chat message screen: onCreate builds the shared list layout with its title, binds the
 * list, refresh layout and empty-text views, then init turns pull-to-refresh off.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;

public class ChatMessageActivity extends BaseActivity {

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, "聊天消息", null, 0, true);
        // Binding comes after baseCreateView has been given the layout that holds these ids; init
        // then relies on swipy being bound.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        swipy.setEnabled(false);
    }

}
