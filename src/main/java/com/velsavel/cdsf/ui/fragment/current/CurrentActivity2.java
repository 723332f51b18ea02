/*
 * Shows the list of current contests. On create it sets up a vertical RecyclerView with dividers,
 * fetches all current contests from the HTTP service, and flattens the three returned groups into
 * one list of rows. Each non-empty group is preceded by a heading row that carries only a group
 * name, and WDSF entries are tagged 5. The request is kept as a Subscription so onDestroy can
 * cancel it.
 */
package com.velsavel.cdsf.ui.fragment.current;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CurrentAdapter2;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CurrentActivity2Bean;
import com.velsavel.cdsf.view.recycle_division.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CurrentActivity2 extends BaseActivity {
    private CurrentActivity2Bean bean;
    private CurrentActivity2 activity2;

    private CurrentAdapter2 adapter2;
    private Subscription subscription;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Flat row list handed to CurrentAdapter2: heading beans interleaved with contest beans, in
     * the order WDSF, then lhh, then df.
     */
    List<CurrentActivity2Bean.ContestBean> listBean = new ArrayList<CurrentActivity2Bean.ContestBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity2 = this;
        baseCreateView(R.layout.current_activity2, "当前赛事",null ,0, true);
        // Binding follows baseCreateView, which receives the layout that holds recyclerView; the
        // binder's required lookup would not find the view before that.
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new RecycleViewDivider(activity2, LinearLayoutManager.VERTICAL, R.mipmap.divider));
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // onNext and onError on the UI thread, where the Toast and setAdapter calls have to run.
        subscription = CDSFApplication.httpService.getAllCurrent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<CurrentActivity2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a short toast, and the list stays empty.
                        Toast.makeText(activity2, "加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CurrentActivity2Bean result) {
                        bean = result;
                        // A nonzero errorcode skips the whole block, so no adapter is set and the
                        // list shows nothing.
                        if(result.getErrorcode() == 0) {
                            if(result.getWdsflist() != null && result.getWdsflist().size() > 0){
                                // Heading row: a fresh ContestBean whose only field set here is
                                // fenzu.
                                CurrentActivity2Bean.ContestBean new_bean = new CurrentActivity2Bean.ContestBean();
                                new_bean.setFenzu("WDSF主办赛事（一级）");
                                listBean.add(new_bean);
                                for(int i = 0;i<result.getWdsflist().size();i++){
                                    CurrentActivity2Bean.ContestBean bean = result.getWdsflist().get(i);
                                    bean.setTag(5);
                                    listBean.add(bean);
                                }
                            }
                            if(result.getLhh() != null && result.getLhh().size() > 0){
                                CurrentActivity2Bean.ContestBean new_bean = new CurrentActivity2Bean.ContestBean();
                                new_bean.setFenzu("CDSF主办赛事（二级）");
                                listBean.add(new_bean);
                                listBean.addAll(result.getLhh());
                            }
                            if(result.getDf() != null && result.getDf().size() > 0){
                                CurrentActivity2Bean.ContestBean new_bean = new CurrentActivity2Bean.ContestBean();
                                new_bean.setFenzu("CDSF确认赛事（三级）");
                                listBean.add(new_bean);
                                listBean.addAll(result.getDf());
                            }
                            // Example: 2 WDSF, 0 lhh and 1 df entries give five rows: a heading,
                            // two WDSF rows tagged 5, a heading, and one df row.
                            adapter2 = new CurrentAdapter2(activity2,listBean,1);
                            recyclerView.setAdapter(adapter2);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a late response from touching the views of an activity that is
        // being destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
