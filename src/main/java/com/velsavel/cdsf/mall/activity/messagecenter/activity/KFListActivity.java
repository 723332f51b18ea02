/*
 * Shows a list of strings loaded by MallApiClient and opens a chat for the one tapped. onCreate
 * sets the layout, binds views, reads the stored mall user id and starts loadKfList with this
 * activity as the OnKfListListener. When returnList is called back, a new adapter is installed
 * with one row per entry. Tapping a row passes the saved user id and that row's string to
 * BcUtil.openChat, so userId must be read before any row can be clicked.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.messagecenter.contract.OnKfListListener;
import com.velsavel.cdsf.mall.activity.utils.BcUtil;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

public class KFListActivity extends BaseActivity implements OnKfListListener {

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.empty)
    TextView empty;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.recyview, "客服", null, 0, true);
        ButterKnife.bind(this);
        userId = UserPrefs.getMallUserId(KFListActivity.this);
        // The layout manager is set before the load starts, so rows can be drawn as soon as
        // returnList installs an adapter.
        recy.setLayoutManager(new LinearLayoutManager(this));
        MallApiClient.loadKfList(this);
    }


    @Override
    public void returnList(final List<String> list) {
        recy.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder holder = new ViewHolder(getLayoutInflater().inflate(R.layout.item_kf, parent, false));
                return holder;
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
                final ViewHolder viewHolder = ((ViewHolder) holder);
                // Row labels come from position, not from list content: position 0 shows 客服1 and
                // position 2 shows 客服3.
                viewHolder.kf.setText("客服" + (position + 1));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener looks up the entry by the position captured when the row
                        // was bound; the list is final and is not changed here.
                        BcUtil.openChat(KFListActivity.this, userId, list.get(position));
                    }
                });
            }

            @Override
            public int getItemCount() {
                // An empty list gives zero rows, and the screen shows nothing.
                return list.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                TextView kf;


                public ViewHolder(View itemView) {
                    super(itemView);
                    kf = (TextView) itemView.findViewById(R.id.kf);
                }
            }
        });
    }

    /**
     * A failed load leaves the RecyclerView with no adapter, so no rows appear.
     */
    @Override
    public void returnfail() {

    }
}
