/*
 * Callback contract that hands one list of goods items to setResult.
 */
package com.velsavel.cdsf.mall.activity;

import com.velsavel.cdsf.mall.activity.bean.MyGoodsBean;

import java.util.List;

interface UserGoodsListener {
    public void setResult(List<MyGoodsBean.ListhashBean> list);
}
