/*
 * Lists the entries of a group, each row showing a back number, player names, partner names and a
 * company name. getView reuses rows through a holder stored in the view's tag and sets every field
 * on each bind. When a value is absent it writes a blank or empty string, so a reused row carries
 * nothing over. Comma-separated names are put on separate lines with a blank line between them.
 */
package com.velsavel.cdsf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.GroupListItemBean;

import java.util.List;

public class GroupedItemListAdapter extends BaseAdapter {
    private List<GroupListItemBean.BeanStringBeans> beanString;
    private Context context;
    public GroupedItemListAdapter( List<GroupListItemBean.BeanStringBeans> beanString,Context context) {
        this.beanString=beanString;
        this.context=context;
    }

    @Override
    public int getCount() {
        return beanString.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        GroupedItemHolder holder;

        if (view == null) {
            holder = new GroupedItemHolder();
            view = View.inflate(context, R.layout.grouped_item_list_item,null);
            holder.userNameText= (TextView) view.findViewById(R.id.user_name);
            holder.partnerNameText= (TextView) view.findViewById(R.id.partner_name);
            holder.companyNameText= (TextView) view.findViewById(R.id.company_name);
            holder.backNumberText= (TextView) view.findViewById(R.id.user_backnum);
            view.setTag(holder);
        }else{
            holder = (GroupedItemHolder) view.getTag();
        }

        // A back number of 0 counts as absent and is shown as a single space; others are turned
        // into text by joining with an empty string.
        if (beanString.get(i).getBackNumber()!=0){
            holder.backNumberText.setText(""+beanString.get(i).getBackNumber());
        }else {
            holder.backNumberText.setText(" ");
        }
        if (beanString.get(i).getUserName()!=null){
            // Joins the parts with two newlines: "A,B,C" becomes A, blank line, B, blank line, C.
            // The last part is appended after the loop so no trailing newlines follow it.
            String[] split = beanString.get(i).getUserName().split(",");
            String value="";
            for (int j = 0; j < split.length-1; j++) {
                value=value+(split[j]+"\n\n");
            }
            value=value+(split[split.length-1]);
            holder.userNameText.setText(value);
        }else {
            holder.userNameText.setText("");
        }

        if (beanString.get(i).getPartnerName()!=null){
            // Partner names are split and joined the same way as the user names above.
            String[] split2 = beanString.get(i).getPartnerName().split(",");
            String value="";
            for (int k = 0; k < split2.length-1; k++) {
                value=value+split2[k]+"\n\n";

            }
            value=value+(split2[split2.length-1]);
            holder.partnerNameText.setText(value);
        }else {
            holder.partnerNameText.setText("");
        }
        if (beanString.get(i).getCompanyName()!=null){
            holder.companyNameText.setText(beanString.get(i).getCompanyName());
        }else {
            holder.companyNameText.setText("");
        }
        return view;
    }
    /**
     * Holds the four text views of one row.
     */
    private class GroupedItemHolder{
        TextView userNameText;
        TextView partnerNameText;
        TextView companyNameText;
        TextView backNumberText;
    }
}
