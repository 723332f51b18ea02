/*
 * Full-screen region list that loads the top-level regions (parent "0", level "1") into an
 * AddressListAdapter. getNextCity fetches another level for a given parent id and level and
 * replaces the adapter's list. disFinish packs the three ids and names into the extras p, t, d,
 * ps, ts and ds and finishes with result 200. Those are the keys and the code that
 * AddAddressActivity.onActivityResult reads.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.AddressListAdapter;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {
    @Bind(R.id.address)
    ListView address;
    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_add_frame, "地区", null,0,true);
                ButterKnife.bind(this);
        adapter = new AddressListAdapter(this);
                address.setAdapter(adapter);
        getNext("0", "1");
    }

    /*
         * 获取下一页
         * **/
    public void getNextCity(String parentId, String level) {
        getNext(parentId, level);
    }

    /*
     * 获取下一页返回结果
     * **/
    public void disFinish(String pid, String cid, String did,String p_str,String c_str,String d_str) {
        Intent intent = new Intent();
        intent.putExtra("p", pid);
        intent.putExtra("t", cid);
        intent.putExtra("d", did);
        intent.putExtra("ps", p_str);
        intent.putExtra("ts", c_str);
        intent.putExtra("ds", d_str);
        // The caller checks for 200 rather than RESULT_OK, so this code must match that check.
        setResult(200,intent);
        finish();
    }

    /**
     * Despite their names, the two arguments carry the parent id and the level, e.g. ("0", "1").
     */
    private void getNext(String pid, String cid) {
        CDSFApplication.mallHttpService.getAllCity(pid, cid).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the list keeps showing the level it had.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCityList((RequestBean) o);
                    }

                    public void handleCityList(RequestBean b) {

                        List<RequestBean.HaspBean.CityBean> list = b.getHasp().getCity();
                        // Replaces the rows with the fetched level.
                        adapter.setList(list);
                    }
                });
    }
}
