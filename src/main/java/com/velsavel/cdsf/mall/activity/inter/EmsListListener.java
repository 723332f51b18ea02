/*
 * Single-method callback that delivers one EmsBean result to the implementer.
 */
package com.velsavel.cdsf.mall.activity.inter;

import com.velsavel.cdsf.mall.activity.bean.EmsBean;

/***
 *
 * 获取物流信息单号后传入获取物流数据的方法里去
 *
 */

public interface EmsListListener {
    void OnReturnEmsList(EmsBean emsBean);
}
