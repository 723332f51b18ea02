/*
 * Binds a list of SystemMessageBean.ListhashBean entries to rows inflated from
 * item_system_message, one row per entry, in list order. The list is held by reference and not
 * copied, so changes made to it elsewhere appear only after setList or another notify call.
 * MessageViewHolder looks up each row's three TextViews once, and onBindViewHolder fills them from
 * the entry at that position every time a row is reused.
 */
package com.velsavel.cdsf.mall.activity.messagecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.messagecenter.bean.SystemMessageBean;

import java.util.List;

/**
 * Read-only list of system messages. Each row shows a message's title, text and creation time,
 * with no click handling.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This list comes from the constructor or from setList and may be null. In that case
     * getItemCount reports zero, so onBindViewHolder never indexes into it.
     */
    private List<SystemMessageBean.ListhashBean> list;

    public SystemMessageAdapter(Context mContext, List<SystemMessageBean.ListhashBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the list by reference and redraws all rows. A null list shows no rows.
     */
    public void setList(List<SystemMessageBean.ListhashBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SystemMessageBean.ListhashBean bean = list.get(position);
        // The cast always holds, because onCreateViewHolder creates only MessageViewHolder
        // whatever the viewType.
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        viewHolder.title.setText(bean.getM_title());
        viewHolder.desc.setText(bean.getM_desc());
        viewHolder.time.setText(bean.getM_create_time());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView desc;
        private final TextView time;

        public MessageViewHolder(View view) {
            super(view);
            // The ids sm_title, sm_desc and sm_time must exist in item_system_message. Otherwise
            // findViewById returns null and the first setText in onBindViewHolder fails.
            title = (TextView) view.findViewById(R.id.sm_title);
            desc = (TextView) view.findViewById(R.id.sm_desc);
            time = (TextView) view.findViewById(R.id.sm_time);
        }
    }
}
