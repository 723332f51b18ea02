/*
 * Static helpers for the mall screens, with no fields and no shared state. getCurrentActivity
 * finds the running Activity by reflecting into the framework. dialPhone and showTipsDialog start
 * activities. px2dip and dip2px convert sizes, and calculatePageSize builds on px2dip.
 * bindPointsInfo and bindOrderDetail copy bean values into views, and bindOrderActions turns a
 * role code and status codes into a label, button texts and listener callbacks. Each method that
 * touches views or dialogs follows Android's rule and must run on the main thread.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.mall.activity.MyGoodsActivity;
import com.velsavel.cdsf.mall.activity.bean.OrderDetial;
import com.velsavel.cdsf.mall.activity.inter.OrderOperationListener;
import com.velsavel.cdsf.mall.activity.release.GoodsReleaseActivity;
import com.velsavel.cdsf.view.CircleImageView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * 商城相关方法
 */

public class MallUiUtils {

    /**
     * 获取当前前置Activity
     *
     * @return
     */
    public static Activity getCurrentActivity() {
        // Reads the framework's private ActivityThread through reflection, because the public API
        // has no call that returns the foreground Activity.
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is a static method, so invoke gets a null receiver and returns
            // the process's ActivityThread instance.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            // mActivities is a private field, so access has to be forced before get() can read it.
            // The same applies to paused and activity below.
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            // Each value is an activity record. The first record whose paused flag is false is
            // returned. If more than one is unpaused, the result depends on the map's iteration
            // order.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            // Each reflective failure is only printed and then falls through to the null return.
            // Other runtime exceptions, such as ClassCastException from the casts, are not caught
            // and reach the caller.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached when the map is empty, every record is paused, or a lookup failed, so callers
        // must handle null.
        return null;
    }

    /**
     * 拨打电话
     *
     * @param mContext
     */
    public static void dialPhone(Context mContext) {
        // The number is fixed. ACTION_DIAL only opens the dialer with the number filled in and
        // does not place the call, so it needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "010-12345678"));
        // NEW_TASK lets startActivity work when mContext is not an Activity, such as an
        // application context, which Android otherwise rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * 显示提示对话框，点击后关闭发布页并跳转到我的商品
     */
    public static void showTipsDialog(final Context mContext, String tips, int screenHeight) {
        // Divides before multiplying, so the integer result is truncated first. For example, 1920
        // gives 640 * 2 = 1280, and 1000 gives 333 * 2 = 666.
        final TipsDialog dialog = TipsDialog.creatTipsDialog(mContext, (screenHeight / 3) * 2, R.layout.message_notify_layout, Gravity.CENTER, 0);
        TextView view1 = (TextView) dialog.findViewById(R.id.text);
        view1.setText(tips);
        // With cancelling turned off, clicking the R.id.view element is the dialog's way out.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click the dialog closes, the release page finishes and MyGoodsActivity opens.
                // mContext must be a GoodsReleaseActivity, because the cast throws
                // ClassCastException for any other context.
                dialog.dismiss();
                ((GoodsReleaseActivity) mContext).finish();
                mContext.startActivity(new Intent(mContext, MyGoodsActivity.class));
            }
        });
        // Shown only after the text and the click handler are set, so the first frame already has
        // both.
        dialog.show();
    }

    /**
     * 根据屏幕高度(px)计算每页条数
     */
    public static int calculatePageSize(Context context, int screenHeight, int rowHeight) {
        // Converts the height from pixels to dp first, so the page size is the same across
        // screen densities.
        int heightDp = px2dip(context, screenHeight);
        // Logs the converted dp height so the page-size input can be checked.
        DebugLog.debug("dip=" + heightDp);
        // Reserves 60dp, then fits one row per rowHeight dp, plus one. For example, 1920px at
        // density 3 is 640dp, and (640 - 60) / 50 + 1 = 12. Heights under 60dp truncate toward
        // zero and give 1. A rowHeight of 0 throws ArithmeticException.
        return ((heightDp - 60) / rowHeight) + 1;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(设备无关的单位)
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
        // example, 100px at density 2.625 is 38.09 + 0.5, which gives 38. A negative value
        // truncates toward zero instead, so -9px at density 2 is -4.5 + 0.5, which gives -4.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp(设备无关的单位) 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction. For example, 50dp at density 2.75 is 137.5 + 0.5,
        // which gives 138.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绑定详情头部细腻
     *
     * @param mContext
     * @param logoUrl
     * @param creditScore
     * @param userName
     * @param creditTv
     * @param nameTv
     * @param civLogo
     */
    public static void bindPointsInfo(Context mContext, String logoUrl, String creditScore, String userName, TextView creditTv, TextView nameTv, CircleImageView civLogo) {
        // The score is joined to the label by string concatenation, so a null score shows as the
        // label followed by "null".
        creditTv.setText("积分" + creditScore);
        nameTv.setText(userName);
        // Picasso rejects an empty path with IllegalArgumentException, so a null or empty URL is
        // replaced with a non-empty string. The placeholder mipmap is set into the view while the
        // load runs.
        Picasso.with(mContext).load(TextUtils.isEmpty(logoUrl) ? "xx" : logoUrl).placeholder(R.mipmap.ceshi_back).into(civLogo);
    }

    /**
     * 绑定订单的不同状态的views
     *
     * @param expre      物流单号
     * @param username
     * @param price
     * @param phone
     * @param logo
     * @param type
     * @param state
     * @param state2
     * @param state3
     * @param mImpl
     * @param tvBottom
     * @param tvState
     * @param listener
     */
    public static void bindOrderActions(final String expre,
                                        final String username,
                                        final double price,
                                        final int phone,
                                        final String logo,
                                        final int type,
                                        final int state,
                                        final int state2,
                                        final int state3,
                                        final int mImpl,
                                        Button tv1, Button tv2, Button tv3,
                                        LinearLayout tvBottom,
                                        TextView tvState,
                                        final OrderOperationListener listener) {
        // mImpl picks the role, state picks the order phase, and state2 picks the sub-status
        // during trading. Each branch sets only the views it names. Any text, visibility or
        // listener it leaves out keeps its earlier value, so a caller that reuses these views for
        // another order must reset them first. An mImpl other than 1 or 2 changes nothing.
        if (mImpl == 1) {//买家
            // Buyer, awaiting payment. The cancel and pay buttons both report phone and type or
            // logo to the listener. Every callback in this method first checks that the listener
            // is non-null, so a null listener makes each button a no-op.
            if (state == 0) {//待付款
                tvState.setText("待付款");
                tv1.setText("取消订单");
                tv1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnCancelOrderListener(phone, type);
                        }
                    }
                });
                // Only tv2 is hidden here. tv1, tv3 and tvBottom keep whatever visibility they had
                // before.
                tv2.setVisibility(View.GONE);
                tv3.setText("付款");
                // For example, a price of 20 reaches OnPayListener as "20.0", because string
                // concatenation of a double keeps the decimal part.
                tv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The price is converted to a String only for the pay callback. Revoke
                            // in the seller's branch receives it as a whole number.
                            listener.OnPayListener(logo, phone, "" + price);
                        }
                    }
                });
            } else if (state == 1) {//交易中
                // Trading sub-statuses. Values with no case, such as 11, leave every view
                // unchanged.
                switch (state2) {
                    case 0:
                        tvState.setText("待发货");
                        tv1.setText("申请退货");
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Before shipping, the return request passes null instead of
                                    // expre. Cases 1 and 9 pass the tracking number.
                                    listener.OnAskReturnOrder(null, phone);
                                }
                            }
                        });
                        break;
                    case 1:
                        tvState.setText("卖家已发货");
                        tv1.setText("申请退货");
                        tv2.setText("签收");
                        tv3.setVisibility(View.GONE);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnAskReturnOrder(expre, phone);

                                }
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // state3 is handed to the listener as it is. It is not read
                                    // anywhere else in this method.
                                    listener.OnSignDelivery(username, phone, state3);
                                }
                            }
                        });
                        break;
                    case 2:
                        tvState.setText("交易完成");
                        // Finished orders hide the whole button row, so the tv1 to tv3 settings
                        // from other cases do not matter here.
                        tvBottom.setVisibility(View.GONE);

                        break;
                    case 3:
                        tvState.setText("申请退货中");
                        // This case sets the row visible explicitly, because an earlier bind of
                        // these views may have hidden it.
                        tvBottom.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.GONE);
                        tv2.setText("签收");
                        tv3.setVisibility(View.GONE);
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnSignDelivery(username, phone, state3);

                                }
                            }
                        });
                        break;
                    case 4:
                        tvState.setText("卖家已同意退货");
                        tv1.setText("填写退货单");
                        tv2.setText("签收");
                        tv3.setVisibility(View.GONE);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // The buyer's return-slip button calls OnOrderReport with the
                                    // same arguments that the seller's ship button uses in the
                                    // seller branch.
                                    listener.OnOrderReport(phone, logo);
                                }
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnSignDelivery(username, phone, state3);
                                }
                            }
                        });
                        break;
                    case 5:
                        tvState.setText("退货中");
                        tvBottom.setVisibility(View.GONE);
                        break;
                    case 6:
                        tvState.setText("交易关闭");
                        tvBottom.setVisibility(View.GONE);
                        break;
                    case 7:
                        tvState.setText("卖家拒绝退货");
                        tv1.setText("联系客服");
                        tv2.setText("签收");
                        // Unlike case 4, tv3 is hidden after the listeners are set, and tvBottom's
                        // visibility is not set.
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnContactService();
                                }
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnSignDelivery(username, phone, state3);

                                }
                            }
                        });
                        tv3.setVisibility(View.GONE);
                        break;
                    case 8:
                        // Only tv1 is set. tv2's text and listener and tv3's visibility are
                        // whatever an earlier bind left.
                        tvState.setText("卖家已发货");
                        tv1.setText("联系客服");
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnContactService();
                                }
                            }
                        });
                        break;
                    case 9:
                        tvState.setText("卖家已发货");
                        tv1.setText("申请退货");
                        tv2.setText("签收");
                        tv3.setVisibility(View.GONE);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnAskReturnOrder(expre, phone);
                                }
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnSignDelivery(username, phone, state3);
                                }
                            }
                        });
                        break;
                    case 10:
                        tvState.setText("交易关闭");
                        tvBottom.setVisibility(View.GONE);
                        break;
                    case 12:
                        tvState.setText("交易完成");
                        tvBottom.setVisibility(View.GONE);
                        break;
                    case 13:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("已退款");
                        break;
                    case 14:
                        tvBottom.setVisibility(View.VISIBLE);
                        tvState.setText("待退货");
                        tv1.setText("填写退货单");
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Used only for sub-status 14. It passes phone and logo, like
                                    // OnOrderReport.
                                    listener.MaijiaTuiHuo(phone, logo);
                                }
                            }
                        });

                        break;
                }
            } else if (state == 3) {//关闭
                // Both closed outcomes hide the button row. State 3 is the payment timeout and
                // state 2 is a cancellation.
                tvState.setText("订单支付时间超时已被取消");
                tvBottom.setVisibility(View.GONE);
            } else if (state == 2) {//已取消
                tvState.setText("订单已取消");
                tvBottom.setVisibility(View.GONE);
            }

        } else if (mImpl == 2) {//卖家
            if (state == 0) {//待付款
                // Sellers have no action while the buyer has not paid.
                tvBottom.setVisibility(View.GONE);//隐藏按钮
                tvState.setText("买家已下单，等待付款");
            } else if (state == 1) {//交易中
                switch (state2) {
                    case 0: //未发货

                        // This case sets tvBottom visible, both button texts and both listeners,
                        // but it does not touch tv1's or tv2's visibility.
                        tvBottom.setVisibility(View.VISIBLE);//显示按钮
                        tv1.setText("取消交易");
                        tv2.setText("发货");
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // The (int) cast truncates toward zero, so a price of 19.99
                                    // reaches Revoke as 19.
                                    listener.Revoke(phone, (int) price, type);
                                }
                            }
                        });
                        tv2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Shipping is reported through OnOrderReport with phone and
                                    // logo.
                                    listener.OnOrderReport(phone, logo);
                                }
                            }
                        });
                        tv3.setVisibility(View.GONE);
                        tvState.setText("未发货");
                        break;
                    case 1: //已发货
                        tvBottom.setVisibility(View.GONE);//隐藏按钮
                        tvState.setText("已发货");
                        break;
                    case 2://已签收
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("买家已签收");
                        break;
                    case 3://申请退货
                        tvBottom.setVisibility(View.VISIBLE);
                        tv1.setText("退货处理 >>");
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Only the seller's return-handling path passes all of expre,
                                    // phone, state3 and logo together.
                                    listener.OnApplyReturnOrder(expre, phone, state3, logo);
                                }
                            }
                        });
                        tv3.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        tvState.setText("买家申请退货");
                        break;
                    case 4://同意退货
                        tvBottom.setVisibility(View.VISIBLE);
                        tv1.setText("收货");
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Receiving the returned goods goes through OnEvaluate with a
                                    // null first argument.
                                    listener.OnEvaluate(null, phone);
                                }
                            }
                        });
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tvState.setText("已经同意退货申请，待接收回退商品");
                        break;
                    case 5://已退回
                        tvBottom.setVisibility(View.VISIBLE);
                        tv1.setText("确认退款");
                        tv1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Confirming the refund passes only phone.
                                    listener.ConfrimReturn(phone);
                                }
                            }
                        });
                        tv2.setVisibility(View.GONE);
                        tv3.setVisibility(View.GONE);
                        tvState.setText("买家已退回商品注意查收");
                        tvState.setText("退货中");
                        break;
                    case 6://已退款
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("已退款");
                        break;
                    case 7://拒绝退货
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("已拒绝买家退款请求");
                        break;
                    case 8:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("售后这是什么鬼");
                        break;
                    case 9:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("面对面交易，等待买家收货");
                        break;
                    case 10://取消
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("订单已取消");
                        break;
                    case 12:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("已完成");
                        break;
                    case 13:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("退款成功");
                        break;
                    case 14:
                        tvBottom.setVisibility(View.GONE);
                        tvState.setText("待退货");
                        break;
                }

            } else if (state == 2) {//关闭
                // Seller states 2 and 3 are labelled here in the opposite order from the buyer
                // branch. Both hide the button row.
                tvBottom.setVisibility(View.GONE);
                tvState.setText("买家取消订单");
            } else if (state == 3) {
                tvBottom.setVisibility(View.GONE);
                tvState.setText("订单超时");
            }

        }

    }

    public static void bindOrderDetail(Context mContext, OrderDetial.HaspBean haspBean,
                                       TextView tvLinkman,
                                       TextView tvPhone,
                                       TextView tvCity,
                                       CircleImageView civLogo,
                                       TextView tvUser,
                                       ImageView ivLogo,
                                       ImageView ipIcon,
                                       TextView tvTitle,
                                       TextView tvPrice,
                                       TextView tvOrderStatus,
                                       TextView item_moeny,
                                       TextView item_freeMoney,
                                       TextView tvBbb,
                                       TextView tvNum,
                                       TextView tvPM,
                                       TextView tvYF,
                                       TextView tvBB2bb) {
        // Only the element at index 0 of getOrder() is shown, so the order list must hold at least
        // one entry.
        OrderDetial.HaspBean.OrderBean orderBean = haspBean.getOrder().get(0);
        haspBean.getOrderPro();
        tvLinkman.setText(orderBean.getB_name());
        tvPhone.setText(orderBean.getB_phone());
        // The three city parts are joined with no separator, then a space and the street address.
        // A null part shows as "null".
        tvCity.setText(orderBean.getCity1() + orderBean.getCity2() + orderBean.getCity3() + " " + orderBean.getB_buy_adrress());
        // Each image below swaps a null or empty URL for a non-empty string, because Picasso
        // rejects empty paths. Each one shows the play_image_edit placeholder.
        Picasso.with(mContext).load(TextUtils.isEmpty(orderBean.getUlogo()) ? "xx" : orderBean.getUlogo()).placeholder(R.mipmap.play_image_edit).into(civLogo);
        tvUser.setText(orderBean.getUser_name());

        Picasso.with(mContext).load(TextUtils.isEmpty(orderBean.getP_logo()) ? "xx" : orderBean.getP_logo()).placeholder(R.mipmap.play_image_edit).into(ivLogo);

        Picasso.with(mContext).load(TextUtils.isEmpty(orderBean.getPdlogo()) ? "xx" : orderBean.getPdlogo()).placeholder(R.mipmap.play_image_edit).into(ipIcon);
        tvTitle.setText(orderBean.getP_titile());
        // Adds the currency sign to the value as it is. No decimal formatting is applied.
        tvPrice.setText("￥:" + orderBean.getP_out_price());
        tvOrderStatus.setText(orderBean.getH_status());
        item_moeny.setText("￥:" + orderBean.getO_pay_money());
        // Wraps the delivery fee in the included-shipping note. For example, a fee of 8 is shown
        // inside the note text.
        item_freeMoney.setText("(包含快递" + orderBean.getP_ems_money() + "元)");
        // A null or empty name is shown as blank text.
        tvYF.setText(TextUtils.isEmpty(orderBean.getEn_name()) ? "" : orderBean.getEn_name());
        // Appending "" turns the value into a String. setText then shows it as text, where
        // setText(int) would treat a number as a resource id.
        tvPM.setText(orderBean.getO_pay_type() + "");
        tvBbb.setText(orderBean.getO_des());
        tvNum.setText(orderBean.getNum());

    }
}
