/*
 * Shows a form that creates a new address or, when an address parcel arrives in the launching
 * intent, edits that one, then posts it to the mall service. onCreate chooses the mode and
 * prefills the fields through setUp. The region comes from one of three paths, each of which
 * writes the three region id fields that submit later sends: the prefill, the AddressDialog
 * picker's OnResultListener callbacks, or onActivityResult with request 100 and result 200
 * carrying the extras that AddressListActivity.disFinish sets. Tapping the save text validates the
 * inputs and calls submit. submit dismisses the progress dialog on every outcome and finishes the
 * screen only when the response status is 1.
 */
package com.velsavel.cdsf.mall.activity.address;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.RequestBean;
import com.velsavel.cdsf.mall.activity.bean.Request_Address_Bean;
import com.velsavel.cdsf.mall.activity.release.OnResultListener;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//新建或修改地址
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_area)
    TextView tv_area; //地区选择
    @Bind(R.id.base_tv_right)
    TextView base_tv_right;
    @Bind(R.id.et_name)
    EditText et_name; //姓名
    @Bind(R.id.et_phone)
    EditText et_phone; //手机号
    @Bind(R.id.et_xx)
    EditText et_xx;  //详细地址
    @Bind(R.id.sb_custom_miuione)
    SwitchButton sb_custom_miuione;
    /**
     * Progress dialog shown by submit and dismissed by whichever callback of the request runs
     * first.
     */
    private ProgressDialog dialog;
    /**
     * Read once in onCreate and sent as the "uid" part of every save.
     */
    private String uid;
    /**
     * The three region ids stay null until setUp, onActivityResult or the picker callback fills
     * them; submit sends whatever they hold at that moment.
     */
    private String province_id=null;
    private String town_id=null;
    private String district_id=null;
    private SharedPreferences sp;
    /**
     * The address being edited; it is non-null only in modify mode, and its id is what turns the
     * save into an update.
     */
    private  Request_Address_Bean.ListhashBean add;

    /**
     * Set to true only when the intent carried an address; the save handler reads it to decide
     * whether to pass an id to submit.
     */
    private boolean isModifi=false;  //是否是修改地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_addaddress, "新建地址", "保存", 0, true);
        ButterKnife.bind(this);
        dialog=new ProgressDialog(this);
        dialog.setMessage("loading");
        uid= UserPrefs.getMallUserId(this) ;

        // A missing "add" extra yields null, which means the screen creates a new address.
        add = getIntent().getParcelableExtra("add");
        //不为空，为修改
        if(add!=null){
            isModifi=true;
            setUp(add);
        }
        tv_area.setOnClickListener(this);
        base_tv_right.setOnClickListener(this);
    }

    /**
     *给布局赋值
     */
    private void setUp(Request_Address_Bean.ListhashBean add) {
        et_name.setText(add.getUname());
        et_phone.setText(add.getU_phone());
        // Uses the same dash-joined format as the picker, e.g. names A, B and C become "A-B-C".
        tv_area.setText(add.getUcity1()+"-"+add.getUcity2()+"-"+add.getUcity3());
        et_xx.setText(add.getU_adrress());
        //赋值
        province_id = add.getU_city1()+"";
        town_id = add.getU_city2()+"";
        district_id = add.getU_city3()+"";
        // The switch is on only when u_default equals 1; submit writes it back as "1" or "0".
        sb_custom_miuione.setChecked(add.getU_default()==1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 answered with result 200 is handled; data must then be non-null and
        // carry the six extras p, t, d, ps, ts and ds.
        if(requestCode==100&&resultCode==200){
            String ps = data.getStringExtra("ps");
            String ts = data.getStringExtra("ts");
            String ds = data.getStringExtra("ds");
            province_id = data.getStringExtra("p");
            town_id = data.getStringExtra("t");
            district_id = data.getStringExtra("d");
            tv_area.setText(ps+"-"+ts+"-"+ds);
        }
    }

    /**
     * A null id creates a new address; a non-null id adds an "id" part so the service updates that
     * record.
     */
    private void submit(String name,String phone,String detaileddress,String id){
        dialog.show();
        // Each value becomes a RequestBody of the same text media type, keyed by the server's
        // field name.
        Map<String ,RequestBody> pa=new HashMap<String,RequestBody>();
        //是否修改地址
        if(id!=null){
            pa.put("id",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), id));
        }
        pa.put("uid", RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), uid));
        pa.put("uname",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), name));
        pa.put("u_city1",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), province_id));
        pa.put("u_city2", RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), town_id));
        pa.put("u_city3",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), district_id));
        pa.put("u_adrress", RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), detaileddress));
        pa.put("u_phone",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), phone));
        pa.put("u_default",RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), sb_custom_miuione.isChecked()?"1":"0"));
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets the
        // callbacks touch the dialog, toasts and finish().
        CDSFApplication.mallHttpService.addAddress(pa).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Every callback dismisses with the isShowing guard, so a second dismiss
                        // after onNext is harmless.
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("LML","onError");
                        e.printStackTrace();
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                        Toast.makeText(AddAddressActivity.this,"保存失败",Toast.LENGTH_LONG).show();
                    }

                    //根据返回的标志确定是否保存成功
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the service emits RequestBean objects.
                        handleSaveResponse((RequestBean) o);

                    }

                    public void handleSaveResponse(RequestBean b){
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.dismiss();
                        }
                        // Status 1 means the save succeeded, so the screen closes. Any other
                        // status shows the server's message and keeps the form open for another
                        // try.
                        if(b.getStatus()==1){
                            Toast.makeText(AddAddressActivity.this,"保存成功",Toast.LENGTH_LONG).show();
                            AddAddressActivity.this.finish();
                        }else{
                            Toast.makeText(AddAddressActivity.this,b.getMessage(),Toast.LENGTH_LONG).show();
                        }
                    }
                });



    }

    
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_area:
                // The picker is sized from the base activity's window dimensions. AddressAdapter
                // fires OnResult and then OnResultId when a district row is tapped, so the label
                // and the three ids change together.
                AddressDialog.addressDialog(this, windowWidth, windowHeight, new OnResultListener() {
                    @Override
                    public void OnResult(String result) {
                        tv_area.setText(result);
                    }

                    @Override
                    public void OnResultId(int pid, int cid, int did) {
                        province_id=pid+"";
                        town_id=cid+"";
                        district_id=did+"";
                    }
                }).show();
                break;
            //保存按钮
            case R.id.base_tv_right:
                //                点击执行保存操作
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                // This is the area label, used only for validation; the street text from et_xx is
                // what submit sends as u_adrress.
                String detaileddress = tv_area.getText().toString().trim();
                String adresss = et_xx.getText().toString().trim();

                // Nothing is sent unless ValidationUtils accepts all four values.
                if(ValidationUtils.validateAddress(this,name,phone,detaileddress,adresss)){  //验证输入框是否合法
                if(isModifi){
                    // In modify mode the stored address id, turned into a string, makes submit
                    // perform an update.
                    submit(name,phone,adresss,""+add.getId());
                }else{
                    submit(name,phone,adresss,null);
                }
                }
                break;
        }
    }
}
