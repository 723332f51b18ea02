/*
 * Lists current contests, showing each one's name and the first ten characters of its start date.
 * The list given at construction must be non-null, since getCount calls size on it directly. A
 * holder in each row's tag caches the two text views.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.CurrentContestBean;

import java.util.List;

public class RoomAdapter extends BaseAdapter {
    private Context context;
    private List<CurrentContestBean> roomList;

    public RoomAdapter(Context context, List<CurrentContestBean> list) {
        roomList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    @Override
    public Object getItem(int position) {
        // The item and the id are both just the position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoomViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RoomViewHolder();
            convertView = View.inflate(context, R.layout.room_fragment_item, null);
            viewHolder.roomDesView = (TextView) convertView.findViewById(R.id.room_des);
            viewHolder.roomTimeView = (TextView) convertView.findViewById(R.id.room_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RoomViewHolder) convertView.getTag();
        }
        viewHolder.roomDesView.setText(roomList.get(position).name);
        // Keeps the first ten characters of startDate, so a value of the form yyyy-MM-dd followed
        // by a time shows only its date part. A shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.roomTimeView.setText(roomList.get(position).startDate.substring(0,10));
        return convertView;
    }

    private class RoomViewHolder {
        TextView roomDesView;
        TextView roomTimeView;
    }
}
