/*
 * Callback whose setGoodsList method passes a list of MyGoodsBean.ListhashBean items to the
 * implementer.
 */
package com.velsavel.cdsf.mall.activity.inter;

import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;

import java.util.List;

/***
 *
 * 控制重新发布的集合数据
 *
 */

public interface OnReturnListListener {
    void setGoodsList(List<MyGoodsBean.ListhashBean> list);
}
