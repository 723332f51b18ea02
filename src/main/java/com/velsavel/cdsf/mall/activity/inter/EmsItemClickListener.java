/*
 * Callback carrying a chosen text message together with its int list position.
 */
package com.velsavel.cdsf.mall.activity.inter;

/***
 *
 * 当从物流信息列表中选择某条物流信息之后传给订单信息页面
 *
 */

public interface EmsItemClickListener {
    void OnEmsItemClickListener(String message, int position);
}
