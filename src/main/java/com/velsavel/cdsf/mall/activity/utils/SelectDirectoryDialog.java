/*
 * Shows a bottom-anchored dialog where the user drills down a three-level directory fetched from
 * the mall service, one level at a time in a single list. The five-argument constructor loads
 * level 1 (parent id 0) and sets up the window. Each row tap reaches ItemClick, which records the
 * tapped id for its level and loads that row's children. A level-3 tap instead writes its name
 * into the caller's TextView and closes the dialog. Callers read the picked ids afterwards through
 * the three getters.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.mall.activity.adapter.DirectoryListAdapter;
import com.velsavel.cdsf.mall.activity.bean.DirectoryBean;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：商品发布时逐级选择三级目录的弹框
 */
public class SelectDirectoryDialog extends Dialog implements AdapterView.OnItemClickListener, DirectoryListAdapter.OnItemClickListener{

    private Context mContext;

    ListView lv;
    private DirectoryListAdapter adapter;

    /**
     * These hold the ids picked at levels 1 to 3 as decimal strings. Each stays empty until its
     * level is tapped, and clear does not reset them.
     */
    private String p_directory_p1 = "";
    private String p_directory_p2 = "";
    private String p_directory_p3 = "";
    private TextView tv_bq;

    public SelectDirectoryDialog(Context context) {
        super(context);
        this.mContext = context;
        adapter = new DirectoryListAdapter(mContext);
    }

    public SelectDirectoryDialog(Context context, int width, int height, int style, TextView tv_bq) {
        super(context, style);
        this.mContext = context;
        adapter = new DirectoryListAdapter(mContext);
        this.tv_bq = tv_bq;

        init(width, height);
    }

    //重新加载第一级目录
    public void clear() {
        // Only the list is reloaded; the stored level ids keep their previous values.
        getData(0, 1);
    }

    /**
     * 初始化
     */
    private void init(int width, int height) {
        // The request starts before the view exists. This works because the adapter was already
        // created in the constructor, and the result arrives later on the main thread.
        getData(0, 1);

        View view = View.inflate(mContext, R.layout.select_dialog, null);
        lv = (ListView) view.findViewById(R.id.select_dialog_listview);
        lv.setAdapter(adapter);
        // Row taps reach ItemClick through this adapter listener.
        adapter.setOnItemClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = width;// 宽度
        // The window gets half the given height, so passing 1920 yields a 960-pixel-high dialog.
        lp.height = height / 2;// 高度
        setContentView(view);
    }

    /**
     * Fetches one level of the directory on the IO scheduler and hands the result to the adapter
     * on the main thread. Each response replaces the whole list, so the list shows only the level
     * loaded last. An error shows a notice, and the list keeps what it showed before.
     */
    private void getData(int p_parent_id, int p_level) {
        CDSFApplication.mallHttpService.getDirectory(p_parent_id, p_level)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DirectoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "网络忙", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DirectoryBean directoryBean) {
                        applyDirectory(directoryBean);
                    }

                    public void applyDirectory(DirectoryBean bean) {
                        List<DirectoryBean.ListhashBean> listhash = bean.getListhash();
                        adapter.setList(listhash);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void ItemClick(DirectoryBean.ListhashBean bean) {

        // Levels 1 and 2 fall to the else branch and fetch the next level with the tapped id as
        // parent. For example, tapping a level-2 row with id 15 calls getData(15, 3).
        if(bean.getP_level() == 1) {
            p_directory_p1 = bean.getId() + "";
        }
        if(bean.getP_level() == 2) {
            p_directory_p2 = bean.getId() + "";
        }
        if(bean.getP_level() == 3) {
            p_directory_p3 = bean.getId() + "";

            // The level-3 name goes into the TextView passed to the constructor before the dialog
            // closes.
            tv_bq.setText(bean.getP_name());
            //选中最后一级后关闭
            this.dismiss();

        }else {
            getData(bean.getId(), bean.getP_level() + 1);
        }

    }

    public String getP_directory_p1() {
        return p_directory_p1;
    }

    public String getP_directory_p2() {
        return p_directory_p2;
    }

    public String getP_directory_p3() {
        return p_directory_p3;
    }

}
