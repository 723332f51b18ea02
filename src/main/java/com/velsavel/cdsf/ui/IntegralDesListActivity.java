/*
 * Shows the integral entries of one category for one group and year, loaded from the shared HTTP
 * service, with a popup on the title bar's right button. onCreate reads the category, group and
 * labels from the launching intent, builds the base layout, binds the views and requests the
 * default year. A response with error code "0" updates the year label and either creates the list
 * adapter or hands it the new list. Any other response is kept in baseBean, which the popup
 * adapter reads, and a short toast is shown.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.IntegralDesListAdapter;
import com.velsavel.cdsf.adapter.IntegralPopAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.IntegralDesListBean;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralDesListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Category code taken from the "type" extra; it is sent with every request, and value 2 also
     * makes the three summary views visible.
     */
    private int type;
    private int num;
    private String style;
    /**
     * Default year, shown in the title bar at creation and used for the first request.
     */
    private String year = "2017";
    @Bind(R.id.integral_des_list_lv)
    ListView integralDesListLv;
    @Bind(R.id.final_integral)
    TextView finalIntegral;
    @Bind(R.id.year_integral)
    TextView yearIntegral;
    @Bind(R.id.tx)
    TextView tx;

    @Bind(R.id.base_right)
    RelativeLayout base_right;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.base_title)
    TextView base_title;

    PopupWindow popupWindow;
    private String tittleName;
    private IntegralPopAdapter popAdapter;
    private IntegralDesListAdapter adapter;
    /**
     * Reference to this activity, used as the Context inside the anonymous observer.
     */
    private IntegralDesListActivity activity;
    /**
     * Most recent response, kept whether or not its error code was "0"; the popup list is filled
     * from it.
     */
    private IntegralDesListBean baseBean;
    /**
     * Entry list of the last successful response, passed to the list adapter.
     */
    private List<IntegralDesListBean.BeanStringBean> bean;
    private String groupName;

    public String getYear() {
        return year;
    }

    /**
     * Only stores the value; it does not reload, and networkGetData uses its own argument, not
     * this field.
     */
    public void setYear(String year) {
        this.year = year;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        Intent intent = getIntent();
        // Missing extras default to 0, and both numbers are later sent as decimal strings.
        type = intent.getIntExtra("type", 0);
        num = intent.getIntExtra("number", 0);
        style = intent.getStringExtra("style");
        tittleName  = intent.getStringExtra("name");
        groupName = intent.getStringExtra("zu");
        // Binding comes after the layout is handed to baseCreateView, because the binder looks the
        // views up at that moment and fails for any it cannot find.
        baseCreateView(R.layout.integral_des_list,tittleName,year, R.mipmap.dancer_type, true);
        ButterKnife.bind(this);
        base_right.setOnClickListener(this);
        // Only type 2 changes these views' visibility; other types keep whatever the layout
        // declares.
        if (type == 2) {
            tx.setVisibility(View.VISIBLE);
            finalIntegral.setVisibility(View.VISIBLE);
            yearIntegral.setVisibility(View.VISIBLE);
        }
        networkGetData(year);
    }

    /**
     * Requests the list for num, type and year2, e.g. num 3, type 2, year "2016" sends "3", "2",
     * 1, "2016". The work runs on the io scheduler and results arrive on the main thread, so
     * handleBean may touch views directly.
     */
    public void networkGetData(final String year2) {

       CDSFApplication.httpService.getIntegralDesList(num + "", type + "", 1, year2)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(new Observer() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                       Toast.makeText(IntegralDesListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                   }

                   @Override
                   public void onNext(Object object) {

                       // Each emitted item is cast to IntegralDesListBean, so the service must
                       // deliver that type here.
                       handleBean((IntegralDesListBean) object);
                   }
                   private void handleBean(IntegralDesListBean beandata) {
                       System.out.println("---------我很不爽---------"+beandata.toString());
                       if (beandata.getErrorcode().equals("0")) {
                           // The year label changes only on success, so a failed request for
                           // another year leaves the previous year shown.
                           base_tv_right.setText(year2);
                           baseBean =beandata;
                           bean  = baseBean.getBeanString();
                           // The adapter is created on the first success and reused after that, so
                           // later years only swap its list and the ListView keeps one adapter.
                           if(adapter==null){
                               adapter = new IntegralDesListAdapter(activity,type,num,style,groupName,bean);
                               integralDesListLv.setAdapter(adapter);
                           }else{
                               adapter.setList(bean);
                           }
                       } else {

                           // A failed response still replaces baseBean, so the popup reflects the
                           // latest reply rather than the last good one.
                           if (beandata != null)
                                baseBean = beandata;

                           // 失败则出现下面界面提示，无数据
                           Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
                       }
                   }


               });
    }




    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_right:
                // The popup is built on the first tap and then toggles between show and dismiss.
                // Its list is filled from baseBean when it is shown while the list is still empty.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setTouchable(true);
                    // Focusable with a non-null background lets a tap outside or the back key
                    // close the popup.
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //创建出这个保存着有popu的xml文件
                    View v2 = View.inflate(this, R.layout.dance_style_popu, null);

                    //找到listview对象
                    ListView list = (ListView) v2.findViewById(R.id.popu_list);
                    //创建一个popu的adapter
                    popAdapter = new IntegralPopAdapter(this);
                    list.setAdapter(popAdapter);
                    // 赋值listview
                    popAdapter.setList(baseBean);
                    //赋值
                    popupWindow.setContentView(v2);
                    popupWindow.showAsDropDown(base_tv_right);
                } else if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Refilling only when the popup list is empty lets a popup first built before
                    // any response pick the data up on a later show.
                    if (popAdapter.getCount() == 0) {
                        popAdapter.setList(baseBean);
                    }
                    popupWindow.showAsDropDown(base_tv_right);
                }
                break;
        }
    }

    /**
     * Expects popupWindow to exist already, which it does only after the first tap on base_right.
     */
    public void dismissPopWindow() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
