/*
 * Callback interface with one no-argument method, notification, used to signal an event.
 */
package com.velsavel.cdsf.mall.activity.inter;

/***
 *
 * 再来一单成功后跳转到首页
 *
 */

public interface NotificationListener {
    void notification();
}
