/*
 * Callback that receives an untyped result plus a refresh flag, and is asked for data given a
 * Context.
 */
package com.velsavel.cdsf.mall.activity.inter;

import android.content.Context;

/***
 *
 * 获取订单列表
 *
 */

public interface OnOrderListListener {
    void OnReturnListener(Object object, boolean isRefresh);

    void getData(Context context);
}
