/*
 * Shows one year's past contests as a single vertical list grouped under header rows, and lets the
 * user pick another year from a drop-down. onCreate builds the screen and requests the current
 * year. Each successful response rebuilds the shared listBean and hands it to one adapter, which
 * is created once and then reused. The latest response is also kept in bean, and the title-bar
 * click needs it before it can open the year popup; until a response arrives, that click only
 * shows a message.
 */
package com.velsavel.cdsf.ui.fragment.history;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CurrentAdapter;
import com.velsavel.cdsf.adapter.HistoryPopupWindowAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.HistoryActivity2Bean;
import com.velsavel.cdsf.view.recycle_division.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryActivity2 extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.base_title)
    TextView base_title;
    @Bind(R.id.base_right)
    RelativeLayout base_right;
    /**
     * Created on the first successful response and then given each new list, so the RecyclerView
     * keeps a single adapter.
     */
    private CurrentAdapter adapter2;
    /**
     * Flat rows for the adapter: a header row carries only a group label and is followed by that
     * group's contests.
     */
    List<HistoryActivity2Bean.ContestBean> listBean = new ArrayList<>();
    PopupWindow popupWindow;
    private HistoryPopupWindowAdapter adapter;
    private HistoryActivity2 activity2;
    /**
     * The current calendar year as text; it is both the first year requested and the value passed
     * to baseCreateView.
     */
    String year =Calendar.getInstance().get(Calendar.YEAR) + "";
    /**
     * The last response received, kept even when its error code is nonzero; onClick reads its year
     * list for the popup.
     */
    private HistoryActivity2Bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity2 = this;
        baseCreateView(R.layout.current_activity2,"历史赛事",year, R.mipmap.dancer_type, true);
        ButterKnife.bind(this);
        base_right.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity2, LinearLayoutManager.VERTICAL, R.mipmap.divider));
        getDatas(year);
    }

    /**
     * The request runs on an io thread and results come back on the main thread, so the callbacks
     * can touch views. Completion is ignored; an error shows a short message, and the list then
     * keeps whatever it showed before.
     */
    public void getDatas(final String selectedYear) {
        CDSFApplication.httpService.getAllHistory2(selectedYear)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<HistoryActivity2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(activity2, "加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(HistoryActivity2Bean bean) {
                        updateContestList(bean);
                    }

                    private void updateContestList(HistoryActivity2Bean bean) {
                        // Stored before the error code is checked, so even a failed response lets
                        // onClick open the year popup.
                        HistoryActivity2.this.bean = bean;
                        // Any nonzero code leaves both the year label and the list as they were.
                        if (bean.getErrorcode() == 0) {
                            // The year label changes only here, together with the rows, so it
                            // matches the rows shown below it.
                            base_tv_right.setText(selectedYear);
                            // Cleared in place because the same list object is handed to the
                            // adapter every time.
                            listBean.clear();
                            if (bean.getWdsflist()!=null && bean.getWdsflist().size() > 0) {
                                // Header row: a ContestBean whose only field set is the group
                                // label. It is added only when its group has contests.
                                HistoryActivity2Bean.ContestBean contestBean = new HistoryActivity2Bean.ContestBean();
                                contestBean.setFenzu("WDSF主办赛事（一级）");
                                listBean.add(contestBean);
                                for(int i=0;i<bean.getWdsflist().size();i++){
                                    HistoryActivity2Bean.ContestBean  bean2 = bean.getWdsflist().get(i);
                                    // Only WDSF entries get tag 5; the other two groups are added
                                    // unchanged. Example: two WDSF contests, no second-level ones
                                    // and three third-level ones give seven rows: header, 2
                                    // contests, header, 3 contests.
                                    bean2.setTag(5);
                                    listBean.add(bean2);
                                }
                            }
                            if(bean.getLhh()!=null && bean.getLhh().size()>0){
                                HistoryActivity2Bean.ContestBean contestBean = new HistoryActivity2Bean.ContestBean();
                                contestBean.setFenzu("CDSF主办赛事（二级）");
                                listBean.add(contestBean);
                                listBean.addAll(bean.getLhh());
                            }
                            if(bean.getDf()!=null && bean.getDf().size()>0){
                                HistoryActivity2Bean.ContestBean contestBean = new HistoryActivity2Bean.ContestBean();
                                contestBean.setFenzu("CDSF确认赛事（三级）");
                                listBean.add(contestBean);
                                listBean.addAll(bean.getDf());
                            }
                            //下面提供的是两种产生adapter的方式
                            if (adapter2 == null) {
                                adapter2 = new CurrentAdapter(activity2,listBean,2);
                                recyclerView.setAdapter(adapter2);
                            } else {
                                adapter2.setData(listBean);
                            }

                        }

                    }
                });

    }

    /**
     * The first tap with data builds the popup from the stored response's years and shows it below
     * the year label; later taps toggle it. The year list is set only when the popup is created,
     * so a later response does not change its entries.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_right:
                if(bean!=null){
                    if(popupWindow==null) {
                        popupWindow = new PopupWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams
                                .WRAP_CONTENT);
                        popupWindow.setTouchable(true);
                        // Being focusable, together with the non-null background set next, lets a
                        // touch outside the popup dismiss it.
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        View popView = View.inflate(activity2, R.layout.dance_style_popu2, null);
                        ListView listView = (ListView) popView.findViewById(R.id.popu_list);
                        adapter = new HistoryPopupWindowAdapter(activity2);
                        listView.setAdapter(adapter);
                        adapter.setList(bean.getYear());
                        popupWindow.setContentView(popView);
                        popupWindow.showAsDropDown(base_tv_right);
                    }else{
                        if(popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }else{
                            popupWindow.showAsDropDown(base_tv_right);
                        }
                    }
                }else{
                    Toast.makeText(activity2,"没有数据！",Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Call only after onClick has created the popup; before that, popupWindow is null and this
     * throws.
     */
    public void dismissPopWindow(){
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

}
