/*
 * Callback pair: the success method receives an untyped Object, and the error method carries
 * nothing.
 */
package com.velsavel.cdsf.mall.activity.inter;

/***
 *
 * 查询订单详情
 *
 */

public interface ObjectResultListener {
    void OnResultSuccessful(Object object);

    void onResultError();
}
