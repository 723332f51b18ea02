/*
 * Shows one competition's date, name and photo thumbnails in a grid inside a scroll view, and
 * opens the photo pager when a thumbnail is tapped. initData reads the competition id from the
 * intent, shows the progress dialog and requests the picture details. The request runs on an IO
 * thread and the reply is handled on the main thread. showDanceDes fills the header and grid from
 * the reply's first entry, stretches the grid to its full content height, scrolls to the top and
 * closes the dialog. The click listener passes that first entry and the tapped index to
 * DancerStylePhoInfoActivity.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.DancerStylePhosAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.DanceDesBean;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.view.MyGridView;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 舞者风采--------点击进入每个赛事页面
 */
public class DancerStylePhosActivity extends BaseActivity {
    @Bind(R.id.tv_dancerphos_time1)
    TextView tvDancerphosTime1;
    @Bind(R.id.tv_dancerphos_stand1)
    TextView tvDancerphosStand1;
    @Bind(R.id.dancer_no1)
    RelativeLayout dancerNo1;
    @Bind(R.id.gridview_dancerphos)
    MyGridView gridviewDancerphos;
    @Bind(R.id.scrollviewdance)
    ScrollView scrollviewdance;
    private DancerStylePhosAdapter adapter;
    private String id;
    /**
     * Self reference used as the Context inside the anonymous observer and the click listener.
     */
    private DancerStylePhosActivity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        baseCreateView(R.layout.activity_dancerstylepho, "舞者风采", null, 0, true);
        ButterKnife.bind(this);
        initData();
    }

    //初始化数据
    private void initData() {
        id = getIntent().getStringExtra("id");
        CommonUtils.showProgress(activity);
        // subscribeOn runs the request on an IO thread. observeOn delivers onNext and onError on
        // the main thread, so they can touch views.
        CDSFApplication.httpService.getPictureDes(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DanceDesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed and a message is shown. The grid
                        // stays empty.
                        CommonUtils.progressDialog.dismiss();
                        Toast.makeText(activity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(DanceDesBean data) {
                        showDanceDes(data);
                    }

                    public void showDanceDes(DanceDesBean bean) {
                        // The header and adapter are filled only when errorcode is 0. The scroll,
                        // resize, listener and dismiss below run either way, so the dialog also
                        // closes on a nonzero code.
                        if (bean.getErrorcode() == 0) {
                            tvDancerphosTime1.setText(bean.getBeanString().get(0).getDate());
                            tvDancerphosStand1.setText(bean.getBeanString().get(0).getCompName());
                            adapter = new DancerStylePhosAdapter(activity, bean.getBeanString().get(0).getListImgA());
                            gridviewDancerphos.setAdapter(adapter);
                        }
                        scrollviewdance.smoothScrollTo(0, 0);
                        // This must run after setAdapter because the height is built from the
                        // adapter's item views. With no adapter set, it returns without changing
                        // anything.
                        setListViewHeightBasedOnChildren(gridviewDancerphos);
                        gridviewDancerphos.setOnItemClickListener(new MyDancerStylePhosClick(bean));
                        CommonUtils.progressDialog.dismiss();
                    }
                });
    }

    //获取gridview适合大小
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        if (gridView == null) {
            return;
        }
        // 获取gridview的adapter
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // listItem is the view of one item
            View listItem = adapter.getView(i, null, gridView);
            // measure(0, 0) passes UNSPECIFIED specs, so each item reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        gridView.setLayoutParams(params);
    }

    //赛事图片点击按钮
    private class MyDancerStylePhosClick implements AdapterView.OnItemClickListener{
        private final DanceDesBean danceDesBean;

        public MyDancerStylePhosClick(DanceDesBean danceDesBean) {
            this.danceDesBean = danceDesBean;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent=new Intent(activity,DancerStylePhoInfoActivity.class);
            // Sends the first competition entry under "id", and DancerStylePhoInfoActivity reads
            // it back with getSerializableExtra. position is the zero-based grid index the pager
            // opens at.
            intent.putExtra("id",danceDesBean.getBeanString().get(0));
            intent.putExtra("position",position);
            activity.startActivity(intent);
        }
    }
}
