/*
 * Two no-argument callbacks that signal two different outcomes to the implementer.
 */
package com.velsavel.cdsf.mall.activity.inter;

/***
 * 回调接口
 */

public interface ReturnResultListener {

    void OnReturnNeedFillEms();

    void OnReturnRefundOK();
}
