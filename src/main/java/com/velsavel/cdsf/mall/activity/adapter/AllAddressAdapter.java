/*
 * Fills each address row with the name, phone, joined city parts and street, plus a default
 * checkbox. Every row action is forwarded to AllAddressActivity, which the context must be. The
 * checkbox asks the activity to make this address the default. Edit opens AddAddressActivity with
 * the item as a parcelable extra under "add", delete asks for confirmation before removing, and
 * tapping the row passes the item back. Rows are reused, so every child view and listener is
 * looked up and reset on each call.
 */
package com.velsavel.cdsf.mall.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.address.AddAddressActivity;
import com.velsavel.cdsf.mall.activity.address.AllAddressActivity;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.utils.AlertDialogUtils;

import java.util.List;

public class AllAddressAdapter extends BaseAdapter {
    private List<Request_Address_Bean.ListhashBean> list;
    private Context mContext;

    public AllAddressAdapter(Context c) {
        this.mContext = c;
    }

    public void setList(List<Request_Address_Bean.ListhashBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.mall_address_item, null);
        }

        // Final so the click listeners below act on this binding's item, not on whatever a
        // recycled view shows later.
        final Request_Address_Bean.ListhashBean item = list.get(position);

        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView phone = (TextView) convertView.findViewById(R.id.phone);
        TextView address = (TextView) convertView.findViewById(R.id.address);

        TextView edit = (TextView) convertView.findViewById(R.id.edit);
        TextView delete = (TextView) convertView.findViewById(R.id.delete);
        CheckBox cb = (CheckBox) convertView.findViewById(R.id.cb);

        name.setText(item.getUname());
        phone.setText(item.getU_phone());
        // The three city parts are joined with no separator, and a single space comes before the
        // street. For example, parts "A", "B", "C" with street "D" give "ABC D".
        address.setText(item.getUcity1() + item.getUcity2()
                + item.getUcity3() + " " + item.getU_adrress());
        // Checked only when u_default is exactly 1; any other value leaves the box clear.
        cb.setChecked(item.getU_default() == 1);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllAddressActivity) mContext).setDefAddress("" + item.getId(), "" + item.getUid());
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.startActivityWithParcelableExtra(mContext, AddAddressActivity.class, "add", item);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtils.showConfirmDialog(mContext, "确定删除?", "", "", new AlertDialogUtils.ChooseListener() {
                    @Override
                    public void OnYesListener() {
                        ((AllAddressActivity) mContext).deleteAddress("" + item.getId(), "" + item.getU_default(), "" + item.getUid());
                    }

                    @Override
                    public void OnNoListener() {
                    }
                });
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AllAddressActivity) mContext).back(item);
            }
        });
        return convertView;
    }
}
