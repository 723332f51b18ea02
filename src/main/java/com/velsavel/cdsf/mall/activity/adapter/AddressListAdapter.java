/*
 * Lists one level of regions and walks the user down through three levels, with
 * AddressListActivity fetching each next level and receiving the final pick. A click stores the
 * row's id and name as province, town or district, chosen by the row's level plus one. It then
 * asks the activity for the children of that row, or at level 4 returns all three choices. The
 * choices live in this adapter, so they persist across the setList calls for each level.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.cdsf.mall.activity.address.AddressListActivity;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;

import java.util.List;

public class AddressListAdapter extends BaseAdapter {

    private Context mContext;
    private List<RequestBean.HaspBean.CityBean> citys;


    /**
     * Filled level by level as rows are clicked; any level not yet clicked passes null to
     * disFinish.
     */
    private String province_id = null;
    private String town_id = null;
    private String district_id = null;
    private String province = null;
    private String town = null;
    private String district = null;

    public AddressListAdapter(Context c) {
        this.mContext = c;
    }

    public void setList(List<RequestBean.HaspBean.CityBean> citys) {
        this.citys = citys;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return citys == null ? 0 : citys.size();
    }

    @Override
    public Object getItem(int position) {
        return citys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView).setTextColor(Color.BLACK);
        ((TextView) convertView).setText(citys.get(position).getC_chinese_name());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = citys.get(position).getC_chinese_name();
                int id = citys.get(position).getId();
                // For example, a row with c_level 1 becomes level 2, is stored as the province,
                // and triggers getNextCity with its id and "2". A row with c_level 3 becomes level
                // 4 and ends the walk.
                int level = citys.get(position).getC_level() + 1;
                if (level == 2) {
                    province_id = id + "";
                    province = name;
                }
                if (level == 3) {
                    town_id = id + "";
                    town = name;
                }
                if (level == 4) {
                    district_id = id + "";
                    district = name;
                }
                // The context must be an AddressListActivity, or these casts throw
                // ClassCastException.
                if (level == 4)
                    ((AddressListActivity) mContext).disFinish(province_id, town_id, district_id, province, town, district);
                else
                    ((AddressListActivity) mContext).getNextCity(citys.get(position).getId() + "", level + "");
            }
        });
        return convertView;
    }
}
