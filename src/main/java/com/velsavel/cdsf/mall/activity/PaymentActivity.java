/*
 * Lets the user pay an order by balance, Alipay or WeChat Pay; the tag intent extra picks between
 * two sets of payment calls and two follow-up screens. init reads the order data from the intent
 * and requests the balance, disabling that option when the balance is below the price. Balance
 * payment opens an SMS-code dialog whose buttons route back into onClick. Alipay decrypts a
 * fetched order string and runs PayTask on a worker thread that reports to mHandler. WeChat sends
 * a PayReq, and its outcome arrives as a "wx_pay" broadcast to WxRecever. The success handlers
 * open BuyActivity when tag is 0, otherwise CardStockPackageActivity, and then finish.
 */
package com.velsavel.cdsf.mall.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.disburse.PayResult;
import com.velsavel.cdsf.mall.activity.bean.BalanceBean;
import com.velsavel.cdsf.mall.activity.bean.Payentry;
import com.velsavel.cdsf.mall.activity.bean.ZfbPayBean;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.TipsDialog;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.view.TimeButton;
import com.velsavel.cdsf.utils.DataEncryptor;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, NotificationListener, ObjectResultListener {


    /**
     * The what code of the Message that carries the Alipay result string from the pay thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Price text from the intent. It is shown as is and also parsed as a double for the balance
     * comparison, so it must be numeric.
     */
    private String price;
    /**
     * Created and registered in init, unregistered in onDestroy; keeping the instance here lets
     * onDestroy unregister the same object.
     */
    private WxRecever wxRecever;


    
    @Bind(R.id.wx)
    LinearLayout wx;
    @Bind(R.id.zfb)
    LinearLayout zfb;
    @Bind(R.id.balance)
    LinearLayout balanceLinear;
    @Bind(R.id.price)
    TextView priceText;
    private ProgressDialog dialog;
    private IWXAPI wxapi;
    /**
     * Order id, used only by the balance payment calls; onum, the order number, is what the Alipay
     * and WeChat requests send.
     */
    private int oid;
    /**
     * Rebuilt on every click of the balance row. The cancel button and notification dismiss
     * whichever instance is current.
     */
    private TipsDialog alertSMS;
    /**
     * Code input of the latest SMS dialog, read when that dialog's submit button is pressed.
     */
    private EditText check_;
    private String onum;
    private String userPhone;
    private String userId;
    @Bind(R.id.balance_text)
    TextView balanceText;
    private double balance_text;
    /**
     * 0, the default when the extra is absent, selects the plain payment calls and BuyActivity.
     * Any other value selects the Coupon and wxPay2 calls and CardStockPackageActivity.
     */
    private int tag = 0;
    /**
     * Passed unchanged as the last argument of loadCheckCode.
     */
    private static final int S_STYLE = 5;
    /**
     * Countdown button of the current SMS dialog. Its clicks come to onClick, which forwards them
     * back to it.
     */
    private TimeButton tb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.payment_layout, "选择支付方式", null, 0, true);
        // Binding must come before init, which calls setText and setOnClickListener on the bound
        // fields.
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {

        // Non-cancelable progress dialog, shown during the WeChat order request and dismissed by
        // that request's onCompleted or onError.
        dialog = new ProgressDialog(this);
        dialog.setMessage("loading...");
        dialog.setCancelable(false);
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        wxRecever = new WxRecever();
        // Stays registered until onDestroy, so a "wx_pay" broadcast is caught whenever it arrives
        // while this activity exists.
        registerReceiver(wxRecever, new IntentFilter("wx_pay"));
        userPhone = UserPrefs.getMallPhone(this);
        userId = UserPrefs.getMallUserId(this);
        // Extras flag0 to flag4 carry order id, order number, price, balance and tag. Missing
        // numeric extras default to 0 and missing strings to null.
        oid = getIntent().getIntExtra("flag0", 0);
        onum = getIntent().getStringExtra("flag1");
        price = getIntent().getStringExtra("flag2");
        balance_text = getIntent().getDoubleExtra("flag3", 0);
        tag = getIntent().getIntExtra("flag4", 0);
        priceText.setText(price);

        zfb.setOnClickListener(this);
        balanceLinear.setOnClickListener(this);
        wx.setOnClickListener(this);

        // An anonymous listener is used here rather than the activity, because the activity's own
        // OnResultSuccessful casts its argument to ZfbPayBean for the Alipay flow.
        MallApiClient.loadAccountBalance(this, userId, new ObjectResultListener() {
            @Override
            public void OnResultSuccessful(Object o) {
                BalanceBean balanceBean = (BalanceBean) o;
                // No balance record counts as a balance of 0, which disables the balance option
                // for any positive price.
                if (balanceBean.getListhash() == null) {
                    setBalanceEnable(0, price);
                } else {
                    List<BalanceBean.ListhashBean> listhash = balanceBean.getListhash();
                    // Only the first record's c_balance is used. The Double is unboxed when passed
                    // to setBalanceEnable.
                    Double balance = listhash.get(0).getC_balance();
                    setBalanceEnable(balance, price);
                }
            }

            @Override
            public void onResultError() {

            }
        });
    }


    /**
     * Shows the balance and disables the balance row when the balance is strictly below the price;
     * an equal amount stays payable. Example: b = 20.0 and s = "35.5" give the text "20.0(余额不足)"
     * (insufficient balance) and a disabled row. b = 35.5 shows "35.5" and the row stays enabled.
     */
    private void setBalanceEnable(double b, String s) {
        balanceText.setText(b + "");
        if (b < Double.parseDouble(s)) {
            balanceLinear.setEnabled(false);
            balanceText.setText(b + "(余额不足)");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init; without it the receiver registration would outlive
        // the destroyed activity. ButterKnife.unbind then nulls the bound views.
        unregisterReceiver(wxRecever);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both tag branches build the same SMS dialog; tag matters only later, when submit
            // picks the payment call. The dialog's time, submit and cancel buttons all use this
            // activity as listener, so their clicks come back to this switch.
            case R.id.balance:
                if (tag == 0) {
                    alertSMS = TipsDialog.createAlertSMS(PaymentActivity.this, R.layout.sms, windowWidth);
                    tb = (TimeButton) alertSMS.findViewById(R.id.time_button);
                    tb.setOnClickListener(this);
                    TextView textView = (TextView) alertSMS.findViewById(R.id.phone);
                    textView.setText(userPhone);
                    View subBtn = alertSMS.findViewById(R.id.subimt);
                    subBtn.setOnClickListener(this);
                    alertSMS.findViewById(R.id.cancel).setOnClickListener(this);
                    check_ = (EditText) alertSMS.findViewById(R.id.check_code);
                    alertSMS.show();
                } else {
                    alertSMS = TipsDialog.createAlertSMS(PaymentActivity.this, R.layout.sms, windowWidth);
                    tb = (TimeButton) alertSMS.findViewById(R.id.time_button);
                    tb.setOnClickListener(this);
                    View subBtn = alertSMS.findViewById(R.id.subimt);
                    subBtn.setOnClickListener(this);
                    TextView textView = (TextView) alertSMS.findViewById(R.id.phone);
                    textView.setText(userPhone);
                    check_ = (EditText) alertSMS.findViewById(R.id.check_code);
                    alertSMS.findViewById(R.id.cancel).setOnClickListener(this);
                    alertSMS.show();
                }
                break;
            // The activity itself is the result listener, and its OnResultSuccessful takes the
            // ZfbPayBean and starts the Alipay flow. Exceptions thrown while issuing the request
            // are only printed.
            case R.id.zfb:
                try {
                    if (tag == 0) {
                        MallApiClient.loadZfbPay(this, onum, this);
                    } else {
                        MallApiClient.loadZfbCouponPay(this, onum, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.wx:
                // Shown before the request starts and dismissed in the subscription's onCompleted
                // or onError.
                dialog.show();
                if (tag == 0) {
                    // The request runs on the io scheduler and its callbacks on the main thread,
                    // so the Toast and sendReq calls below run on the UI thread. The raw Observer
                    // hands over an Object, hence the cast to Payentry.
                    CDSFApplication.mallHttpService.wxPay(onum).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {

                        @Override
                        public void onNext(Object o) {
                            Payentry payentry = (Payentry) o;
                            onPayEntry(payentry);
                        }

                        @Override
                        public void onCompleted() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(PaymentActivity.this, "网络忙", Toast.LENGTH_SHORT).show();
                        }

                        public void onPayEntry(Payentry payentry) {
                            // Status 0 means the request was refused, and its message is shown.
                            // Any other status carries the WeChat pay parameters in haspstr, which
                            // are copied field by field into a PayReq. The payment outcome is
                            // handled by WxRecever, not here.
                            if (payentry.getStatus() == 0) {
                                Toast.makeText(PaymentActivity.this, payentry.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Payentry.HaspstrBean haspstr = payentry.getHaspstr();
                                try {
                                    PayReq payReq = new PayReq();
                                    payReq.appId = haspstr.getAppid();
                                    payReq.nonceStr = haspstr.getNoncestr();
                                    payReq.packageValue = haspstr.getPackageX();
                                    payReq.partnerId = haspstr.getPartnerid();
                                    payReq.prepayId = haspstr.getPrepayid();
                                    payReq.sign = haspstr.getSign();
                                    payReq.timeStamp = haspstr.getTimestamp();
                                    wxapi.sendReq(payReq);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("lml", e.getMessage());
                                }
                            }
                        }
                    });
                } else {
                    // Same flow as above, but through wxPay2 instead of wxPay when tag is
                    // non-zero.
                    CDSFApplication.mallHttpService.wxPay2(onum).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                        @Override
                        public void onNext(Object o) {
                            Payentry payentry = (Payentry) o;
                            onPayEntry(payentry);
                        }

                        @Override
                        public void onCompleted() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            Toast.makeText(PaymentActivity.this, "网络忙", Toast.LENGTH_SHORT).show();
                        }

                        public void onPayEntry(Payentry payentry) {
                            if (payentry.getStatus() == 0) {
                                Toast.makeText(PaymentActivity.this, payentry.getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Payentry.HaspstrBean haspstr = payentry.getHaspstr();
                                try {
                                    PayReq payReq = new PayReq();
                                    payReq.appId = haspstr.getAppid();
                                    payReq.nonceStr = haspstr.getNoncestr();
                                    payReq.packageValue = haspstr.getPackageX();
                                    payReq.partnerId = haspstr.getPartnerid();
                                    payReq.prepayId = haspstr.getPrepayid();
                                    payReq.sign = haspstr.getSign();
                                    payReq.timeStamp = haspstr.getTimestamp();
                                    wxapi.sendReq(payReq);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.d("lml", e.getMessage());
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.time_button:
                // Because tb's click listener is this activity, the click is forwarded to tb's own
                // onClick before the SMS code is requested for userPhone.
                tb.onClick(v);
                MallApiClient.loadCheckCode(PaymentActivity.this, userId, userPhone, S_STYLE);
                break;
            case R.id.subimt:
                // Reads the code from the current dialog's input. The balance call sends oid
                // rather than onum, tag chooses between balancePay and balancePayCoupon, and the
                // activity is passed as listener.
                String check_code = check_.getText().toString().trim();
                if (tag == 0) {
                    MallApiClient.balancePay(this, userId, oid, check_code, this);
                } else {
                    MallApiClient.balancePayCoupon(this, userId, oid, check_code, this);
                }
                break;
            case R.id.cancel:
                // Only closes the SMS dialog; the activity stays open.
                if (alertSMS != null && alertSMS.isShowing()) {
                    alertSMS.dismiss();
                }
                break;
        }
    }


    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread. So handleMessage runs on the UI thread and may show Toasts and start activities for
     * the result that TestPay's worker thread posts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay, and only
                    // resultStatus is checked. "9000" is handled as success. "8000" shows that the
                    // result is still being confirmed and keeps the screen open. Any other value,
                    // null included, shows a failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if(tag==0){
                            IntentHelper.startActivity(PaymentActivity.this,BuyActivity.class);
                        }else{
                            IntentHelper.startActivity(PaymentActivity.this, CardStockPackageActivity.class);
                        }
                        finish();


                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs the Alipay PayTask for a decrypted order string on a new thread, because PayTask.pay is
     * a blocking call. It then posts the result string to mHandler under SDK_PAY_FLAG.
     */
    public void TestPay(final String orderinfo) {
        DebugLog.debug("zfb_url.length() =" + orderinfo.length());

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaymentActivity.this);
                String result = alipay.pay(orderinfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void OnResultSuccessful(Object o) {
        ZfbPayBean zfbPayBean = (ZfbPayBean) o;
        String url = zfbPayBean.getUrl();
        try {
            TestPay(DataEncryptor.decrypt(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResultError() {

    }

    @Override
    public void notification() {
        if (alertSMS != null && alertSMS.isShowing()) {
            alertSMS.dismiss();
        }
        if(tag==0){
            IntentHelper.startActivity(PaymentActivity.this,BuyActivity.class);
        }else{
            IntentHelper.startActivity(PaymentActivity.this, CardStockPackageActivity.class);
        }
        finish();
    }

    /**
     * Inner, non-static receiver so it can read tag and call finish on the enclosing activity. It
     * handles the "wx_pay" broadcasts it was registered for in init.
     */
    class WxRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing code extra defaults to 666, which, like every non-zero code, is reported
            // as a failure; only 0 counts as success.
            int errCode = intent.getIntExtra("code", 666);
            if (errCode == 0) {
                Toast.makeText(PaymentActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                if(tag==0){
                    IntentHelper.startActivity(PaymentActivity.this,BuyActivity.class);
                }else{
                    IntentHelper.startActivity(PaymentActivity.this, CardStockPackageActivity.class);
                }
                finish();
            } else {
                Toast.makeText(PaymentActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
