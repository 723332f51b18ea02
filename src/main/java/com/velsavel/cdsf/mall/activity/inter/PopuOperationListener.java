/*
 * Popup menu callbacks: five actions, each given the int list position of the item it targets.
 */
package com.velsavel.cdsf.mall.activity.inter;

/**
 * 重新发布弹出框点击事件对应接口
 */

public interface PopuOperationListener {
    void OnSoldOutListener(int position);
    void OnDelayedListener(int position);
    void OnDelListener(int position);
    void OnRefreshListener(int position);
    void OnRestaerListener(int position);
}
