/*
 * Screen for entering the courier and tracking number of an order, used for a merchant shipping
 * the goods or a buyer returning them. The "flag0" extra chooses which. Tapping the courier text
 * loads the courier list, and OnReturnEmsList shows it in a bottom dialog. Picking an entry stores
 * its name and eid and closes the dialog. Submit checks both inputs, calls the API that matches
 * tag with this activity as listener, and notification() then finishes the screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.EmsListViewAdapter;
import com.velsavel.cdsf.mall.activity.bean.EmsBean;
import com.velsavel.cdsf.mall.activity.inter.EmsItemClickListener;
import com.velsavel.cdsf.mall.activity.inter.EmsListListener;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.TipsDialog;

/**
 * 卖家发货或者买家填写快递单号；
 */

public class FillExpress extends BaseActivity implements View.OnClickListener, EmsItemClickListener, EmsListListener, NotificationListener {


    @Bind(R.id.tv_orderid)
    TextView tvOrderid;
    @Bind(R.id.tv_express)
    TextView tvExpress;
    @Bind(R.id.et_express_number)
    EditText etExpressNumber;
    @Bind(R.id.submit)
    Button submit;
    /**
     * Taken from "flag0": 2 means a buyer return and 1 means a merchant delivery. Any other value,
     * including the default 0, makes submit do nothing after the input checks.
     */
    private int tag;
    private int oid;
    private String userId;
    private String onum;
    private TipsDialog tipsDialog;
    /**
     * Stays 0 until a courier is picked in the dialog. Submit requires the courier text, which
     * only OnEmsItemClickListener sets here.
     */
    private int eid;
    /*物品状态*/
    private int goodsta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_fillexpress,"填写物流信息",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        tag = getIntent().getIntExtra("flag0", 0);
        oid = getIntent().getIntExtra("flag1",0);
        onum = getIntent().getStringExtra("flag2");
        // Defaults to 100 when the extra is absent, and is only sent on the merchant delivery
        // path.
        goodsta = getIntent().getIntExtra("flag3",100);
        DebugLog.debug("onum="+onum+"oid="+oid);
        tvOrderid.setText(onum);
        tvExpress.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_express:
                MallApiClient.loadEmsList(this, this);
                break;
            case R.id.submit:
                String k = etExpressNumber.getText().toString().trim();
                String c = tvExpress.getText().toString().trim();
                // The tracking number is checked before the courier, so only the first missing
                // input is reported.
                if (TextUtils.isEmpty(k)) {
                    Toast.makeText(this, "填写快递单号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(c)) {
                    Toast.makeText(this, "选择快递公司", Toast.LENGTH_SHORT).show();
                } else if (tag == 2) {
                    DebugLog.debug("买家退货");
                    MallApiClient.returnGoodsToMerchant(this, oid, eid, k, userId, this);
                } else if (tag == 1) {
                    DebugLog.debug("卖家发货");
                    MallApiClient.deliverGoods(this, oid, eid, k, userId,goodsta, this);
                }
                break;
        }
    }


    @Override
    public void OnReturnEmsList(EmsBean emsBean) {
        // The adapter gets this activity as its item listener, so a tap reaches
        // OnEmsItemClickListener. The dialog spans the full window width at the bottom.
        setDialog(this,new EmsListViewAdapter(this, emsBean.getListhash(), this),"选择快递公司",Gravity.BOTTOM,windowWidth,R.layout.popu_express,R.id.title,R.style.tipsAnimation);
    }

    /**
     * Each call creates a new TipsDialog and replaces tipsDialog, then sets the list adapter and
     * the title inside that dialog's layout.
     */
    private void setDialog(Context context, EmsListViewAdapter adapter, String title, int gravity, int width, int popu_express, int title1, int tipsAnimation) {
        tipsDialog = TipsDialog.creatTipsDialog(context, width, popu_express, gravity, tipsAnimation);
        TextView textView = (TextView) tipsDialog.findViewById(title1);
        ListView listView = (ListView) tipsDialog.findViewById(R.id.listview);
        listView.setAdapter(adapter);
        textView.setText(title);
        tipsDialog.show();
    }
    @Override
    public void OnEmsItemClickListener(String c, int eid) {
        tvExpress.setText(c);
        this.eid=eid;
        // Dismisses the most recently created dialog, which is the one the picked item belongs to.
        tipsDialog.dismiss();
    }

    @Override
    public void notification() {
        // Called through this listener after the return or delivery request, and closes the
        // screen.
        finish();
    }
}
