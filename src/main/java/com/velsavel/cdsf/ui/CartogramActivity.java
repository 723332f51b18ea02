/*
 * Shows statistics for one company as a list and a multi-axis chart. onCreate reads style, company
 * name, number and group from the intent, sets the layout and requests the data. The response is
 * delivered on the main thread; when its error code is 0 it fills the list and adds a chart to the
 * frame.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.CartogramAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.CartogramBean;
import com.velsavel.cdsf.view.MyListView;
import com.velsavel.cdsf.view.statistical_graph.MultiAxisChart02View;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartogramActivity extends BaseActivity{

    private String style;
    private String companyName;
    private CartogramAdapter adapter;
    private int num;
    private CartogramActivity activity;
    private String zu;
    @Bind(R.id.cartogram_list)
    MyListView cartogramList;

    @Bind(R.id.fl)
    FrameLayout fl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        Intent intent=getIntent();
        style=intent.getStringExtra("style");
        companyName=intent.getStringExtra("companyName");
        // A missing "number" extra becomes 0, which is still sent. It is turned into text with num
        // + "", so 3 becomes "3".
        num=intent.getIntExtra("number", 0);
        zu=intent.getStringExtra("zu");

        baseCreateView(R.layout.cartogram_activity, "统计", null, 0, true);
        // Binding follows baseCreateView, which receives the layout the bound ids are looked up
        // in.
        ButterKnife.bind(this);

        // onNext casts to CartogramBean, so getCartogram must emit that type. onError shows
        // a short notice, so a failed request is reported to the user.
        CDSFApplication.httpService.getCartogram(companyName, style, num + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(Object o) {
                        renderCartogram((CartogramBean)o);
                    }
                });
    }
    public  void renderCartogram(CartogramBean bean)
    {
        // A nonzero error code leaves the screen empty without any notice.
        if (bean.getErrorcode()==0){
            adapter = new CartogramAdapter(activity,bean);
            cartogramList.setAdapter(adapter);
            // The chart is built from the same bean as the list plus company name and group, and
            // each call adds another child to fl.
            MultiAxisChart02View multiAxisChart02View = new MultiAxisChart02View(activity, bean, companyName,zu);
            fl.addView(multiAxisChart02View);
        }
    }


}
