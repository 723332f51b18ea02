/*
 * Five position-based callbacks, each taking the int list index of the item acted on.
 */
package com.velsavel.cdsf.mall.activity.inter;

/**
 * 我买到的点击事件定位变量
 */

public interface OptionsListener {
    void OnRefresh(int position);

    void OnDelayed(int position);

    void OnShangJia(int position);

    void OnXiajia(int position);

    void OnDelete(int position);
}
