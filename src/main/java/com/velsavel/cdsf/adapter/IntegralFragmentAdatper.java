/*
 * Renders the group header rows shown by IntegralActivity2. Each row comes from a list of strings:
 * entry 0 is the title, entry 1 an image URL loaded with Picasso, entry 2 a score text split on
 * "-", and entry 3 a flag where "2" reveals extra column headers. Each bind resets the header to
 * collapsed: the arrow gets jt2, and the data layout and nested list are hidden. Every view
 * returned is also recorded in map under its position, and getItem hands that view back.
 */
package com.velsavel.cdsf.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.bean.IntegralDesListBean;
import com.velsavel.cdsf.ui.IntegralActivity2;
import com.velsavel.cdsf.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralFragmentAdatper extends BaseAdapter {

    private List<List<String>> datas;
    private IntegralActivity2 context;

    /**
     * Holds the view most recently bound at each position. Only positions bound so far have an
     * entry, and getItem returns null for the rest. Because views are recycled, one view can sit
     * under several keys.
     */
    private Map<Integer,View> map=new HashMap<>();
    private int num;
    private String tittle;
    private IntegralDesListBean baseBean;
    private IntegralDesListAdapter adapter;
    private String zu;//组别
    private List<IntegralDesListBean.BeanStringBean> bean;


    public IntegralFragmentAdatper(IntegralActivity2 context, List<List<String>> datas, int num,String tittle){
        this.context = context;
        this.datas = datas;
        // The stored value is one more than the num passed in.
        this.num = num+1;
        this.tittle = tittle;
    }

    @Override
    public int getCount() {
        // datas must not be null; each of its inner lists needs at least four entries, since
        // indexes 0 to 3 are read.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return map.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        if(convertView==null){
            groupViewHolder = new GroupViewHolder();
            convertView = View.inflate(context,R.layout.integral_fragment_group,null);
            groupViewHolder.wdsfLayout = (RelativeLayout) convertView.findViewById(R.id.integral_wdsf);
            groupViewHolder.titleView = (TextView) convertView.findViewById(R.id.t1);
            groupViewHolder.iconView = (ImageView) convertView.findViewById(R.id.img1);
            groupViewHolder.wdView = (TextView) convertView.findViewById(R.id.wd);
            groupViewHolder.xiaoView = (TextView) convertView.findViewById(R.id.tv_xiao);
            groupViewHolder.dataLayout = (LinearLayout) convertView.findViewById(R.id.item_data);
            groupViewHolder.listView = (MyListView) convertView.findViewById(R.id.integral_des_list_lv);
            groupViewHolder.txView = (TextView) convertView.findViewById(R.id.tx);
            groupViewHolder.finalIntegralView = (TextView)convertView.findViewById(R.id.final_integral);
            groupViewHolder.yearIntegralView = (TextView)convertView.findViewById(R.id.year_integral);
            groupViewHolder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressBar2);
            groupViewHolder.tagView = (TextView) convertView.findViewById(R.id.tag);
            groupViewHolder.arrowView = (ImageView) convertView.findViewById(R.id.jt);
            convertView.setTag(groupViewHolder);
        }else{
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }
        groupViewHolder.arrowView.setBackgroundResource(R.drawable.jt2);//箭头的向下
        // The map is updated on every bind so getItem returns the view currently drawn for that
        // position.
        map.put(position,convertView);

        // The row's own index is written into the tag text view as a string.
        groupViewHolder.tagView.setText(position+"");

        groupViewHolder.titleView.setText(datas.get(position).get(0));//表头里的标题

        Picasso.with(context).load(datas.get(position).get(1)).error(R.mipmap.icon_error)
                .into(groupViewHolder.iconView);

        // "120-3" shows "120" plus "(3)". "120" has one part, so the bracketed view is hidden.
        // With "1-2-3" only "1" and "(2)" are shown.
        String parts[] = (datas.get(position).get(2)).split("-");
        if(parts.length>1){
            groupViewHolder.wdView.setText(parts[0]);//表头里的分数
            groupViewHolder.xiaoView.setText("(" + parts[1] + ")");
            groupViewHolder.xiaoView.setVisibility(View.VISIBLE);
        }else{
            groupViewHolder.wdView.setText(datas.get(position).get(2));
            groupViewHolder.xiaoView.setVisibility(View.GONE);
        }

        // A recycled row may still be expanded from another group; hiding both views makes every
        // freshly bound header start closed.
        if (groupViewHolder.dataLayout.getVisibility() == View.VISIBLE) {
            groupViewHolder.dataLayout.setVisibility(View.GONE);
            groupViewHolder.listView.setVisibility(View.GONE);
        }
        // Both branches set all three views, so a recycled row never keeps the previous group's
        // visibility.
        if(datas.get(position).get(3).equals("2")){
            groupViewHolder.txView.setVisibility(View.VISIBLE);
            groupViewHolder.finalIntegralView.setVisibility(View.VISIBLE);
            groupViewHolder.yearIntegralView.setVisibility(View.VISIBLE);
        }else{
            groupViewHolder.txView.setVisibility(View.GONE);
            groupViewHolder.finalIntegralView.setVisibility(View.GONE);
            groupViewHolder.yearIntegralView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class GroupViewHolder {
        RelativeLayout wdsfLayout;
        TextView titleView;
        ImageView iconView;
        TextView wdView;
        TextView xiaoView;
        LinearLayout dataLayout;
        MyListView listView;
        TextView txView,finalIntegralView,yearIntegralView;
        ProgressBar progressBar;
        TextView tagView;
        ImageView arrowView;
    }



}
