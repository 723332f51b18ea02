/*
 * Drives a three-level region picker inside AddressDialog using one list that is replaced in
 * place. Each row shows a region name. Tapping a level 1 or level 2 row records its name and id,
 * then fetches that row's children at the next level, which replace the list through setList.
 * Tapping a level 3 row joins the three recorded names with dashes, reports them and the three ids
 * to the dialog, and dismisses it. The selections are stored in adapter fields, so they survive
 * each swap of the list.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.release.OnResultListener;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AddressDialog dialog;
    private Context mContext;
    private List<RequestBean.HaspBean.CityBean> list;
    /**
     * Per-level selections filled as the user drills down; they are read together only when a
     * level 3 row is tapped.
     */
    private String p_str;
    private String c_str;
    private String d_str;
    private int pid;
    private int cid;
    private int did;
    private OnResultListener listener;

    public AddressAdapter(AddressDialog dialog, Context mContext, List<RequestBean.HaspBean.CityBean> list, OnResultListener listener) {
        this.mContext = mContext;
        this.list = list;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.textview, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // The row's bean, id and level are captured when the row is bound, so the click handler
        // acts on the row the user saw.
        final RequestBean.HaspBean.CityBean bean = list.get(position);
        final int id = bean.getId();
        final int level = bean.getC_level();
        myHolder.text.setText(bean.getC_chinese_name());
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (level == 1) {
                    p_str = bean.getC_chinese_name();
                    pid = id;
                }
                if (level == 2) {
                    c_str = bean.getC_chinese_name();
                    cid = id;
                }
                if (level == 3) {
                    d_str = bean.getC_chinese_name();
                    did = id;
                    // Example: picking P (id 1), then C (id 5), then D (id 9) reports "P-C-D" and
                    // then the ids (1, 5, 9).
                    dialog.setResult(p_str + "-" + c_str + "-" + d_str);
                    dialog.setId(pid, cid, did);
                    dialog.dismiss();
                } else {
                    // The next level is the current level plus one, e.g. tapping a level 1 row
                    // with id 7 requests getAllCity("7", "2").
                    getData(id + "", (level + 1) + "");
                }
            }
        });
    }

    /**
     * The children replace the list on the main thread; errors are only printed, so the previous
     * level stays on screen.
     */
    public void getData(String parentId, String level) {
        CDSFApplication.mallHttpService.getAllCity(parentId, level).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCityResponse((RequestBean) o);

                    }

                    public void handleCityResponse(RequestBean b) {
                        List<RequestBean.HaspBean.CityBean> ci = b.getHasp().getCity();
                        setList(ci);
                    }
                });
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setList(List<RequestBean.HaspBean.CityBean> ci) {
        this.list = ci;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The dialog builds this adapter with a null list, so it shows no rows until the first
        // load arrives.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
