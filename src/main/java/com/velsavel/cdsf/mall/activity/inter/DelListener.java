/*
 * Single-method callback that hands a list of MyGoodsBean.ListhashBean items to the implementer.
 */
package com.velsavel.cdsf.mall.activity.inter;

import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;

import java.util.List;

/**
 * 单元详情被删除
 */

public interface DelListener {
    void onDelItemListener(List<MyGoodsBean.ListhashBean> gongyou);
}
