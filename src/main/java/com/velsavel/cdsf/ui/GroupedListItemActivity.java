/*
 * Shows one item's grouped list. onCreate reads the item id, name and dance group from the
 * launching Intent and binds the views, then fetches group data by id. On error code 0 the list
 * gets an adapter built from the reply and the tag is hidden; otherwise the tag is shown and the
 * list hidden. onDestroy cancels the kept Subscription.
 */
package com.velsavel.cdsf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.GroupedItemListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.bean.GroupListItemBean;
import com.velsavel.cdsf.utils.CommonUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupedListItemActivity extends BaseActivity {
    @Bind(R.id.grouped_item_list)
    ListView groupedItemList;
    @Bind(R.id.tag)
    TextView tag;
    private GroupedListItemActivity itemActivity;
    private GroupedItemListAdapter adapter;
    private String id, name, dance;
    private Subscription groupSubscription;
    @Bind(R.id.item_name)
    TextView itemName;
    @Bind(R.id.dance_group)
    TextView danceGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemActivity = this;
        baseCreateView(R.layout.grouped_list_item_activity, "分组表", null, 0, true);
        // Binding must run before init, which writes text into itemName and danceGroup.
        ButterKnife.bind(this);
        init();
        initNetwork();
    }
    
    private void init(){
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("itemName");
        dance = intent.getStringExtra("dance");
        itemName.setText(name);
        danceGroup.setText(dance);
    }
    
    private void initNetwork(){
        // This dialog is dismissed in onError or handleGroupItem; onCompleted leaves it alone.
        CommonUtils.showProgress(itemActivity);
        // subscribeOn runs the request on an I/O thread, while observeOn delivers the callbacks on
        // the main thread so they may touch views.
        groupSubscription = CDSFApplication.httpService.getGroupedListItemDes(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CommonUtils.progressDialog.dismiss();
                Toast.makeText(itemActivity, "网络数据异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes every emitted item is a GroupListItemBean; any other type
                // throws ClassCastException here.
                handleGroupItem((GroupListItemBean) o);
            }
            
            public void handleGroupItem(GroupListItemBean bean){
                CommonUtils.progressDialog.dismiss();
                if(bean.getErrorcode() == 0){
                    adapter = new GroupedItemListAdapter(bean.getBeanString(), itemActivity);
                    tag.setVisibility(View.GONE);
                    groupedItemList.setVisibility(View.VISIBLE);
                    groupedItemList.setAdapter(adapter);
                }else{
                    tag.setVisibility(View.VISIBLE);
                    groupedItemList.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from reaching this destroyed activity's views.
        if (groupSubscription != null && !groupSubscription.isUnsubscribed()) {
            groupSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
