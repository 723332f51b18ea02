/*
 * Lists the shipping addresses for the user id stored in UserPrefs and reloads them from the mall
 * HTTP service every time the screen resumes. Delete and set-default requests go through the same
 * service, and each one calls initData again when its response arrives so the list shows the
 * change. All three requests share one ProgressDialog, which is shown before the call and
 * dismissed by whichever callback runs first. back hands one address to the caller under result
 * code ADD_RESULT, and the right-hand title button opens AddAddressActivity.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.AllAddressAdapter;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 收货地址
 */
public class AllAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These three fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.empty)
    TextView empty;
    private AllAddressAdapter adapter;
    /**
     * back passes this to setResult as the result code, so a caller must compare resultCode, not
     * requestCode, against 1001.
     */
    private static final int ADD_RESULT = 1001;
    /**
     * Read once in onCreate; every later address load reuses this value.
     */
    private String uid;
    private SharedPreferences sp;
    /**
     * One dialog serves all three requests, so a second request started while one is running shows
     * the same dialog, and the first callback to dismiss it hides it for both.
     */
    private ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_all_address, "收货地址", "新增", 0, true);
        // Must run before the listener and adapter are attached below, because until this call
        // listview and base_tv_right are null.
        ButterKnife.bind(this);
        // Created here because onResume, which runs after onCreate, calls initData, and initData
        // shows this dialog.
        dialog = new ProgressDialog(this, R.style.CustomProgressDialog);
        dialog.setMessage("loading");
        uid = UserPrefs.getMallUserId(this);
        base_tv_right.setOnClickListener(this);
        adapter = new AllAddressAdapter(this);
        listview.setAdapter(adapter);
    }

    /**
     * Puts the address into extra "bean", sets result code ADD_RESULT (1001) and closes the
     * screen.
     */
    public void back(Request_Address_Bean.ListhashBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(ADD_RESULT, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up an address added in AddAddressActivity once this
        // screen is back in front.
        initData();
    }

    private void initData() {
        // Shown before subscribing; onNext, onCompleted and onError each dismiss it only while
        // isShowing is true, so the second dismiss call is skipped.
        dialog.show();
        // The request runs on an io thread and its callbacks are moved to the main thread, which
        // is needed because they change views and the adapter.
        CDSFApplication.mallHttpService
                .getAllAddress(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AllAddressActivity.this, "网络忙", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer receives an Object, so the response is cast here to the
                        // type getAllAddress is expected to emit.
                        loadAddresses((Request_Address_Bean)o);
                    }

                    public void loadAddresses(Request_Address_Bean result) {
                        List<Request_Address_Bean.ListhashBean> hashs = result.getListhash();
                        // Only a null list shows the empty label; a non-null list with zero
                        // entries hides it and goes to the adapter as it is.
                        if (hashs == null) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.INVISIBLE);
                        }
                        adapter.setList(hashs);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }});
    }

    /**
     * The three arguments go to the service unchanged; this method does no checks of its own.
     */
    public void deleteAddress(String addressId, String isDefault, String userId) {
        dialog.show();
        CDSFApplication.mallHttpService
                .deleteAddress(addressId,isDefault,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AllAddressActivity.this, "网络忙", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onDeleteResult((RequestBean)o);
                    }

                    // The RequestBean is not read, so any successful response, whatever its
                    // status, leads to a reload.
                    public void onDeleteResult(RequestBean result) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // initData shows the dialog again right after it was dismissed above, so
                        // the user sees the loading dialog until the new list arrives.
                        initData();
                    }});
    }

    /**
     * Works like deleteAddress: it shows the dialog, sends the request, and reloads the list
     * through initData when the response arrives.
     */
    public void setDefAddress(String addressId, String userId) {
        dialog.show();
        CDSFApplication.mallHttpService
                .setDefAddress(addressId,userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Toast.makeText(AllAddressActivity.this, "网络忙", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Object o) {
                        onSetDefResult((RequestBean)o);
                    }

                    public void onSetDefResult(RequestBean result) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        initData();
                    }});
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_tv_right:
                // The new address appears through the initData call in onResume when this screen
                // comes back into view.
                IntentHelper.startActivity(this, AddAddressActivity.class);
                break;
        }
    }
}
