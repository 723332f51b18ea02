/*
 * Lists the groups for the id that its ListActivity host provides, and opens a detail screen for
 * the group the user taps. onCreate reads the id. onCreateView binds the list, starts the request
 * and registers the click listener. A successful response fills the list and is kept for later
 * clicks, and the request is cancelled when the view is destroyed.
 */
package com.velsavel.cdsf.ui.fragment.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.GroupedListAdapter;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.GroupeListBean;
import com.velsavel.cdsf.ui.GroupedListItemActivity;
import com.velsavel.cdsf.ui.ListActivity;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupedFragment extends Fragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.grouped_list)
    ListView groupedList;
    private ListActivity listActivity;
    private String id;
    private GroupedListAdapter groupedListAdapter;
    /**
     * The last response, stored even when its error code is nonzero; onItemClick indexes into its
     * list by row position.
     */
    private GroupeListBean groupeListBeans;
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    private Subscription groupedListSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listActivity = (ListActivity) this.getActivity();
        id = listActivity.getId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.grouped_fragment, null);
        ButterKnife.bind(this, view);
        networkGetGroupedList();
        initEvent();
        return view;
    }

    private void initEvent() {
        groupedList.setOnItemClickListener(this);
    }

    private void networkGetGroupedList() {
        groupedListSubscription = CDSFApplication.httpService.getGroupedList(id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<GroupeListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Toast.makeText(listActivity, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GroupeListBean districtBean) {
                showGroupedList(districtBean);
            }

            private void showGroupedList(GroupeListBean districtBean) {
                groupeListBeans = districtBean;
                // A nonzero code leaves the list without an adapter, so there are no rows to
                // click.
                if (districtBean.getErrorcode() == 0) {
                    groupedListAdapter = new GroupedListAdapter(listActivity, districtBean.getBeanString());
                    groupedList.setAdapter(groupedListAdapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so a late response cannot reach the groupedList field after
        // it is nulled.
        if (groupedListSubscription != null) {
            groupedListSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(listActivity, GroupedListItemActivity.class);
        intent.putExtra("id", groupeListBeans.getBeanString().get(position).getId());
        intent.putExtra("itemName", groupeListBeans.getBeanString().get(position).getItemsName());
        intent.putExtra("dance", groupeListBeans.getBeanString().get(position).getDance());
        startActivity(intent);
    }
}
