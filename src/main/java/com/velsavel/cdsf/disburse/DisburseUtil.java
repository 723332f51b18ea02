/*
 * Runs Alipay payments for the app's screens through one shared instance. pay(uid, id) and
 * payInsurance fetch an encrypted signed order from the server, while pay(payInfo) takes one
 * directly. Each entry decrypts the order into payInfo and posts message 7521 to the handler,
 * which calls launchAlipay. launchAlipay runs PayTask on a new thread and posts the raw result
 * back as message 1. There it is mapped to the success, exception or failure callback. The last
 * stored callback and Activity are the ones used, so one payment should run at a time.
 */
package com.velsavel.cdsf.disburse;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.SingPayInfoBean;
import com.velsavel.cdsf.utils.DataEncryptor;

import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DisburseUtil {

    /**
     * Static and replaced on every getInstance call, so PayTask runs against whichever Activity
     * asked most recently.
     */
    private static Activity activity;
    /**
     * Decrypted order string handed to PayTask; each request overwrites it before posting 7521.
     */
    private String payInfo = "";
    private static DisburseUtil instance = null;
    /**
     * Overwritten by every pay or payInsurance call, so a result that arrives after a newer call
     * goes to the newer callback.
     */
    private PAYinterface payCallback;
    private String insuranceId;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // PayResult parses the raw string returned by PayTask, and only its result
                    // status decides which callback runs.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payCallback.success();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        payCallback.exception();
                    } else {
                        payCallback.failure();
                    }
                    break;
                }
                // Posted only after payInfo is set, so launchAlipay always reads the newest
                // decrypted order and starts from the handler's thread.
                case 7521:// pay
                    launchAlipay();
                    break;
            }
        }
    };

    private DisburseUtil(Activity as) {
        activity = as;
    }

    /**
     * Creates the single instance on the first call; later calls reuse it and only swap the
     * Activity. It is not synchronized, so it relies on being called from one thread.
     */
    public static DisburseUtil getInstance(Activity as) {
        if (instance == null) {
            instance = new DisburseUtil(as);
        }
        activity = as;
        return instance;
    }

    /**
     * 调用该方法启动支付，
     *
     * @param uid
     * @param id
     */
    public void pay(String uid, String id, PAYinterface callback) {
        // The callback is stored before the asynchronous sign request starts, so that request can
        // report failure through it.
        this.payCallback = callback;
        requestPaySign(uid, id);
    }

    /**
     * 调用该方法启动 保险支付
     *
     * @param cid
     * @param uid
     * @param product_no
     * @param amount
     * @param money
     * @param product_name
     * @param callback
     */

    public void payInsurance(String cid, String uid, int product_no, int amount, String money, String product_name, PAYinterface callback) {
        // Same flow as pay(uid, id). Here the sign request carries competition, amount, money,
        // order and product fields, and the response also supplies insuranceId.
        this.payCallback = callback;
        requestInsuranceSign(cid, uid, product_no, amount, money, product_name);
    }

    /**
     * 调用该方法启动支付，
     *
     * @param payInfo 签名
     * @param callback
     */
    public void pay(String payInfo, final PAYinterface callback) {
        this.payCallback = callback;
        try {
            // A decryption error is reported straight to this callback, and Alipay is not
            // launched.
            this.payInfo = DataEncryptor.decrypt(payInfo);
        } catch (Exception e) {
            e.printStackTrace();
            callback.failure();
            return;
        }
        // Goes through the handler rather than calling launchAlipay directly, so the launch
        // happens on the handler's thread even when this is called from elsewhere.
        Message message = new Message();
        message.what = 7521;
        handler.sendMessage(message);
    }

    /**
     * Each attempt that completes ends in one of these: success for status 9000, exception for
     * 8000, and failure for any other status or for a request or decryption error.
     */
    public interface PAYinterface {
        public void success();

        public void exception();

        public void failure();
    }

    /**
     * 请求签名
     */
    private void requestInsuranceSign(String cid, String uid, int product_no, int amount, String money, String product_name) {
        JSONObject jsonObject = new JSONObject();
        String str = null;

        try {
            jsonObject.put("competitionId", cid);
            jsonObject.put("userId", uid);
            jsonObject.put("amount", amount);
            jsonObject.put("money", money);
            // order_id carries product_no, the int passed in.
            jsonObject.put("order_id", product_no);
            jsonObject.put("product_name", product_name);

            str = DataEncryptor.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        CDSFApplication.httpService
                .getInsuranceSign(str)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("我----------bbb-----");
                        payCallback.failure();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((SingPayInfoBean) o);
                    }

                    public void handleResult(SingPayInfoBean resEntity) {
                        System.out.println("我----------aaa-----");
                        try {
                            // Both values are read inside the try, so a decryption error leaves
                            // insuranceId unchanged and skips the launch.
                            payInfo = DataEncryptor.decrypt(resEntity.getPayInfo());
                            insuranceId = resEntity.getUserInsuranceId();
                        } catch (Exception e) {
                            e.printStackTrace();
                            payCallback.failure();
                            return;
                        }
                        Message message = new Message();
                        message.what = 7521;
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * 请求签名
     */
    private void requestPaySign(String uid, String id) {
        JSONObject jsonObject = new JSONObject();
        String str = null;

        try {
            jsonObject.put("userId", uid);
            jsonObject.put("serviceId", id);

            str = DataEncryptor.encrypt(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        CDSFApplication.httpService
                .getPaySign(str)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error reports failure through the stored callback, and Alipay
                        // is not launched.
                        payCallback.failure();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((SingPayInfoBean) o);
                    }

                    public void handleResult(SingPayInfoBean resEntity) {
                        try {
                            payInfo = DataEncryptor.decrypt(resEntity.getPayInfo());
                        } catch (Exception e) {
                            e.printStackTrace();
                            payCallback.failure();
                            return;
                        }
                        Message message = new Message();
                        message.what = 7521;
                        handler.sendMessage(message);
                    }
                });
    }

    /**
     * 支付宝付款
     */
    private void launchAlipay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // PayTask.pay blocks until the Alipay flow returns, so it runs on this new thread
                // rather than on the handler's thread.
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The result is posted back as message 1, so the callbacks, which touch the UI,
                // run on the handler's thread.
                handler.sendMessage(msg);
            }
        };

        // Starts a new thread for each launch, so the blocking pay call never runs on the caller's
        // thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
