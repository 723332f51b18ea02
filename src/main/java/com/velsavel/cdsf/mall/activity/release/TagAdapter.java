/*
 * Lists one level of the tag directory inside a TagSelectDialog. Tapping a level-1 or level-2
 * entry stores its id on the dialog and fetches that entry's children from mallHttpService. The
 * adapter then swaps them in through setList, so one adapter walks all three levels. Tapping a
 * level-3 entry stores its id, reports its name through the dialog's setResult and dismisses the
 * dialog.
 */
package com.velsavel.cdsf.mall.activity.release;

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
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private TagSelectDialog dialog;

    public TagAdapter(TagSelectDialog dialog, Context mContext, List<DirectoryBean.ListhashBean> list) {
        this.mContext = mContext;
        this.list = list;
        this.dialog = dialog;
    }

    /**
     * tagSelect passes null here, so the list stays null until the first load. getItemCount treats
     * a null list as empty.
     */
    List<DirectoryBean.ListhashBean> list;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.textview, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The entry, its level and its id are captured when the row is bound. A recycled holder
        // gets a fresh listener on each bind.
        final DirectoryBean.ListhashBean l = list.get(position);
        final int level = l.getP_level();
        final int id = l.getId();
        viewHolder.text.setText(l.getP_name());
        viewHolder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tap id 5 at level 1, then id 17 at level 2, then id 40 at level 3.
                // The dialog holds p1=5, p2=17 and p3=40, and is then given the name of entry 40.
                if (level == 3) {
                    dialog.setP3(id);
                    dialog.setResult(l.getP_name());
                    dialog.dismiss();
                } else {
                    if (level == 1)
                        dialog.setP1(id);
                    if (level == 2)
                        dialog.setP2(id);
                    // The next level's children are requested. Tapping id 5 at level 1 calls
                    // getDirectory(5, 2).
                    getData(id, (level + 1));
                }
            }
        });
    }

    public void getData(int parent_id, final int level) {
        // The request runs on an io thread. observeOn moves delivery to the main thread, so
        // setList and notifyDataSetChanged touch the RecyclerView on the UI thread.
        CDSFApplication.mallHttpService.getDirectory(parent_id, level).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the current level stays on screen and nothing is shown to the
                        // user.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        applyBean((DirectoryBean) o);

                    }

                    public void applyBean(DirectoryBean bean){
                        // A null listhash is ignored, so the previous level remains visible.
                        if (bean.getListhash()!=null){
                            setList(bean.getListhash());
                        }
                    }
                });
    }

    public void setList(List<DirectoryBean.ListhashBean> list) {
        this.list = list;
        // Redraws the whole list, because an entire level is replaced at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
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
