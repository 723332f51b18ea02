/*
 * Single callback passing the int list position of the affected item.
 */
package com.velsavel.cdsf.mall.activity.inter;

/***
 *
 * 子项图片下架功能接口
 *
 */

public interface SoldOutListener {
    void OnSoldOutListener(int position);
}
