/*
 * Lists file path strings, one per row, each shown exactly as given. The constructor keeps the
 * list by reference, and every bind reads it directly. Each row's single text view is found once
 * and cached in the row's tag.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;

import java.util.List;

public class UpProAdapter extends BaseAdapter {
    private Context context;
    private List<String> filePath;

    public UpProAdapter(Context context, List<String> filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public int getCount() {
        return filePath.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        UpProViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.up_pro_item, null);
            holder = new UpProViewHolder();
            holder.fileNameView = (TextView) convertView.findViewById(R.id.file_name);
            convertView.setTag(holder);
        } else {
            holder = (UpProViewHolder) convertView.getTag();
        }
        // The whole string is shown unchanged; nothing cuts it down to a file name.
        holder.fileNameView.setText(filePath.get(i));
        return convertView;
    }

    /**
     * Caches the one text view of a row between binds.
     */
    private class UpProViewHolder {
        TextView fileNameView;
    }
}
