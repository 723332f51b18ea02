/*
 * Shows a list of event rows for one group and lets the user expand one row at a time to load that
 * row's detail list from the HTTP service. The static factory stores the events and derives tag;
 * onCreateView then binds the views and attaches the row adapter. onItemClick collapses the
 * previously tapped row, marks the new row's index in isSelecter, and starts a request whose
 * result fills the row's inner list on the main thread. onScroll reads isSelecter to pin a header
 * copy of the expanded row while it is the topmost visible item, and tapping that header clears
 * the marks and hides it. Only the latest request's Subscription is kept, and onDestroyView
 * cancels it before the views are unbound.
 */
package com.velsavel.cdsf.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.adapter.IntegralDesListAdapter;
import com.velsavel.cdsf.adapter.IntegralFragmentAdatper;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.IntegralDesListBean;
import com.velsavel.cdsf.ui.IntegralActivity2;
import com.velsavel.cdsf.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntegralFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Maps a row index to whether that row is the expanded one; setMapSelecter keeps at most one
     * existing key true.
     */
    private Map<Integer, Boolean> isSelecter = new HashMap<>();
    /**
     * One list of strings per row: element 0 is shown as the title, element 1 is loaded as an
     * image URL, element 2 is split on '-', and element 3 is sent with the detail request and also
     * parsed as an integer.
     */
    private List<List<String>> event;
    private int tag;
    private String tittle;
    private String zu;
    /**
     * Group number sent with the detail request, recomputed from tag on every row tap.
     */
    private int num;
    private IntegralFragmentAdatper adapter;
    /**
     * Last detail response received, kept whether or not its error code was "0".
     */
    private IntegralDesListBean baseBean;
    /**
     * Holds only the most recent detail request; each tap overwrites it.
     */
    private Subscription subscription;
    private List<IntegralDesListBean.BeanStringBean> bean;
    private IntegralDesListAdapter adapterList;

    @Bind(R.id.integral_data_ll)
    ListView integralDataLl;

    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.wd)
    TextView wd;
    @Bind(R.id.tv_xiao)
    TextView tvXiao;
    @Bind(R.id.integral_wdsf)
    RelativeLayout integralWdsf;
    @Bind(R.id.t1)
    TextView t1;


    /**
     * Fills the fields directly rather than through arguments, so it must be called before the
     * fragment creates its view, because onCreateView reads event, tag and tittle.
     */
    public static IntegralFragment getInstance(String tittle, String gxfz, List<List<String>> event, int num) {
        IntegralFragment sf = new IntegralFragment();
        sf.event = event;
        // Gives each fragment two group numbers, tag - 1 and tag: for num 0, tag is 2 (groups 1
        // and 2); for num 2, tag is 6 (groups 5 and 6).
        sf.tag = 2 * (num + 1);
        sf.tittle = tittle;
        return sf;
    }

    /**
     * Returns the derived tag, e.g. 6 for an instance created with num 2, not the num field.
     */
    public int getNum() {
        return tag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.integral_data_layout, null);
        // Binding has to come before initData and the listener calls, which all use the bound
        // fields.
        ButterKnife.bind(this, v);
        initData();
        integralDataLl.setOnItemClickListener(this);
        integralDataLl.setOnScrollListener(this);
        integralWdsf.setOnClickListener(this);
        // Every event index gets a false entry so that onScroll's isSelecter.get on a row index
        // has a value to unbox.
        for (int x = 0; x < event.size(); x++)
            isSelecter.put(x, false);
        return v;
    }

    public IntegralFragmentAdatper getAdapter() {
        return adapter;
    }

    public void setAdapter(IntegralFragmentAdatper adapter) {
        this.adapter = adapter;
    }

    /**
     * When an adapter was already supplied through setAdapter, or kept from an earlier view, it is
     * notified and attached to the new integralDataLl.
     */
    private void initData() {
        if (adapter == null) {
            // The cast requires the host activity to be an IntegralActivity2.
            adapter = new IntegralFragmentAdatper((IntegralActivity2) getActivity(), event, tag, tittle);
            integralDataLl.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            integralDataLl.setAdapter(adapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            // Cancelling first stops a late response from touching views that ButterKnife.unbind
            // is about to null.
            subscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }

    /**
     * List position of the last tapped row, or -1 before any tap.
     */
    private int positions = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        // The selected dance category decides the request group number and the group label
        if (IntegralActivity2.selecterTag == 1) {
            // For tag 4, selecting standard gives group 3 and latin gives group 4; any other
            // selecterTag leaves num and zu as they were.
            num = tag - 1;
            zu = tittle + "标准舞";
        } else if (IntegralActivity2.selecterTag == 2) {
            zu = tittle + "拉丁舞";
            num = tag;
        }
        final LinearLayout ll = (LinearLayout) view.findViewById(R.id.item_data);
        final MyListView listView = (MyListView) view.findViewById(R.id.integral_des_list_lv);
        // This local shadows the tag field; the row's index is read from its text and parsed, so
        // non-numeric text throws NumberFormatException.
        TextView tag = (TextView) view.findViewById(R.id.tag);
        ImageView img = (ImageView) view.findViewById(R.id.jt);
        final int index = Integer.valueOf(tag.getText().toString().trim());
        final ProgressBar bar = (ProgressBar) view.findViewById(R.id.progressBar2);
        // Same row tapped again: toggle it closed if open, otherwise reopen it and reload.
        if (positions == position) {
            positions = position;
            setMapSelecter(index);
            if (ll.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                img.setBackgroundResource(R.drawable.jt2);
            } else {
                bar.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.drawable.jt);
                ll.setVisibility(View.VISIBLE);
                // Arguments are the group number as text, the row's element 3, page 1 and the
                // selected year; work runs on the io scheduler and callbacks on the main thread,
                // so they may touch views.
                subscription = CDSFApplication.httpService.getIntegralDesList(num + "", event.get(position).get(3), 1, IntegralActivity2.year).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner is hidden; the row's container stays
                        // expanded.
                        bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object o) {
                        showDesListResult((IntegralDesListBean) o);
                    }

                    public void showDesListResult(IntegralDesListBean bean) {
                        bar.setVisibility(View.GONE);
                        // Error code "0" is the success case: the response's list replaces bean
                        // and a new inner adapter is built for this row.
                        if (bean.getErrorcode().equals("0")) {
                            baseBean = bean;
                            IntegralFragment.this.bean = bean.getBeanString();
                            adapterList = new IntegralDesListAdapter(getActivity(), Integer.valueOf(event.get(position).get(3)), num, event.get(position).get(3), zu, IntegralFragment.this.bean);
                            listView.setAdapter(adapterList);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            if (bean != null)
                                baseBean = bean;
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        } else {
            // A different row was open before: collapse it through the adapter's view for the old
            // position, then expand and load the tapped row.
            if (positions > -1) {
                // The adapter's item at a position is that row's View, hence the cast.
                View view1 = (View) adapter.getItem(positions);
                final LinearLayout ll1 = (LinearLayout) view1.findViewById(R.id.item_data);
                final MyListView listView1 = (MyListView) view1.findViewById(R.id.integral_des_list_lv);
                ImageView img1 = (ImageView) view1.findViewById(R.id.jt);
                setMapSelecter(index);
                // Updated before the request so that a second tap on this row takes the toggle
                // branch.
                positions = position;
                listView1.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                listView1.setVisibility(View.GONE);
                img1.setBackgroundResource(R.drawable.jt2);
                ll.setVisibility(View.VISIBLE);
                bar.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.drawable.jt);
                subscription = CDSFApplication.httpService.getIntegralDesList(num + "", event.get(position).get(3), 1, IntegralActivity2.year).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object o) {
                        showDesListResult((IntegralDesListBean) o);
                    }

                    public void showDesListResult(IntegralDesListBean bean) {
                        bar.setVisibility(View.GONE);
                        if (bean.getErrorcode().equals("0")) {
                            baseBean = bean;
                            IntegralFragment.this.bean = bean.getBeanString();
                            adapterList = new IntegralDesListAdapter(getActivity(), Integer.valueOf(event.get(position).get(3)), num, event.get(position).get(3), zu, IntegralFragment.this.bean);
                            listView.setAdapter(adapterList);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            // Unlike the other two branches, a failed load here also replaces bean
                            // with the response's list and pushes it into the existing inner
                            // adapter.
                            if (bean != null) {
                                baseBean = bean;
                                IntegralFragment.this.bean = baseBean.getBeanString();
                            } else
                                IntegralFragment.this.bean.clear();
                            // This branch reuses the adapterList created by an earlier successful
                            // load, if there was one.
                            if (adapterList != null) {
                                adapterList.setList(IntegralFragment.this.bean);
                            }
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // First tap since the view was created: there is nothing to collapse.
                positions = position;
                setMapSelecter(index);
                ll.setVisibility(View.VISIBLE);
                bar.setVisibility(View.VISIBLE);
                img.setBackgroundResource(R.drawable.jt);
                subscription = CDSFApplication.httpService.getIntegralDesList(num + "", event.get(position).get(3), 1, IntegralActivity2.year).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(Object o) {
                        showDesListResult((IntegralDesListBean) o);
                    }

                    public void showDesListResult(IntegralDesListBean bean) {
                        bar.setVisibility(View.GONE);
                        if (bean.getErrorcode().equals("0")) {
                            baseBean = bean;
                            IntegralFragment.this.bean = bean.getBeanString();
                            adapterList = new IntegralDesListAdapter(getActivity(), Integer.valueOf(event.get(position).get(3)), num, event.get(position).get(3), zu, IntegralFragment.this.bean);
                            listView.setAdapter(adapterList);
                            listView.setVisibility(View.VISIBLE);
                        } else {
                            if (bean != null)
                                baseBean = bean;
                            Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * firstVisibleItem from the previous onScroll call, -1 until the first call.
     */
    private int first = -1;

    /**
     * Latest totalItemCount reported by onScroll.
     */
    private int totalCount = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        totalCount = totalItemCount;
        // Shows a pinned header for the expanded item once it scrolls to the top
        if (first == -1) {
            // The first scroll callback always leaves the pinned header hidden.
            integralWdsf.setVisibility(View.GONE);
        } else {
            // The pinned header is used only when the list has more than five items.
            if (totalItemCount > 5) {
                // When the topmost visible row is the expanded one, the header copies its title,
                // image and label.
                if (isSelecter.get(firstVisibleItem)) {
                    integralWdsf.setVisibility(View.VISIBLE);
                    t1.setText(event.get(firstVisibleItem).get(0));
                    Picasso.with(getActivity()).load(event.get(firstVisibleItem).get(1)).error(R.mipmap.icon_error).into(img1);
                    // "A-B" shows "A" with "(B)" beside it; "A" shows "A" with the second text
                    // hidden; "A-B-C" shows "A" and "(B)", and the rest is not shown.
                    String[] da = event.get(firstVisibleItem).get(2).split("-");
                    if (da.length > 1) {
                        wd.setText(da[0]);
                        tvXiao.setText("(" + da[1] + ")");
                        tvXiao.setVisibility(View.VISIBLE);
                    } else {
                        wd.setText(event.get(firstVisibleItem).get(2));
                        tvXiao.setVisibility(View.GONE);
                    }
                } else {
                    integralWdsf.setVisibility(View.GONE);
                }
            } else
                integralWdsf.setVisibility(View.GONE);
        }
        first = firstVisibleItem;
    }

    /**
     * Resets keys 0 through size - 1 to false, then marks index; an index at or past the size is
     * added as a new key.
     */
    private void setMapSelecter(int index) {
        for (int x = 0; x < isSelecter.size(); x++) {
            isSelecter.put(x, false);
        }
        isSelecter.put(index, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.integral_wdsf:
                // Clears the existing row flags and marks key 10, which matches a row only when
                // the list has more than ten events, so the header stays hidden while scrolling.
                setMapSelecter(10);
                integralWdsf.setVisibility(View.GONE);
                // Redraws the rows after the selection flags change.
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
