/*
 * Bottom-anchored dialog that hosts the region picker. The factory addressDialog inflates the
 * layout and sizes the window to the given width and two fifths of the given height. It also wires
 * cancel to dismiss, attaches an AddressAdapter with no list, and starts loading level 1 regions
 * under parent "0" through MallApiClient, filling that dialog's own adapter. The adapter then
 * loads the deeper levels itself and calls setResult and setId, which forward to the listener when
 * one was supplied.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.release.OnResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;

import java.util.List;

public class AddressDialog extends Dialog {
    private OnResultListener listener;
    /**
     * This constructor leaves the listener null, so setResult and setId do nothing for such a
     * dialog.
     */
    public AddressDialog(Context context) {
        super(context);
    }
    public AddressDialog(Context context,int themeResId,OnResultListener listener) {
        super(context, themeResId);
        this.listener=listener;
    }

    /**
     * These belong to each dialog. The loader callback in getData fills the adapter of the
     * dialog that made the request.
     */
    private RecyclerView recy;
    private  AddressAdapter adapter;
    public static AddressDialog addressDialog(Context context,int w ,int h, OnResultListener listener){
        final AddressDialog dialog=new AddressDialog(context, R.style.tipsDialog_style,listener);
        View view=View.inflate(context,R.layout.tag_select,null);
        dialog.setContentView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity= Gravity.BOTTOM;
        params.width= w;
        // Integer arithmetic takes two fifths of the height, e.g. h 1920 gives 768.
        params.height= h*2/5;
        dialog.recy = (RecyclerView)view. findViewById(R.id.recy);
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.recy.setLayoutManager(new LinearLayoutManager(context));
        dialog.adapter = new AddressAdapter(dialog,context,null,listener);
        dialog.recy.setAdapter(dialog.adapter);
        // Starts the top-level load; the list stays empty until it returns.
        dialog.getData("0","1");
        return dialog;
    }

    private void getData(final String parentId, final String level){

        MallApiClient.loadAllCity(parentId, level, new ObjectResultListener() {
            @Override
            public void OnResultSuccessful(Object Key) {

                RequestBean b = (RequestBean) Key;
                List<RequestBean.HaspBean.CityBean> ci = b.getHasp().getCity();
                adapter.setList(ci);

            }

            @Override
            public void onResultError() {

            }
        });

    }

    public void setResult(String str){
        if(listener!=null){
            listener.OnResult(str);
        }
    }
    public void setId(int pid,int cid,int did){
        if(listener!=null){
            listener.OnResultId(pid, cid, did);
        }
    }

}
