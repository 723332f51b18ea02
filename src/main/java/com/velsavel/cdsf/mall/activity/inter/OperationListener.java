/*
 * Single-method callback that reports one int count to the implementer.
 */
package com.velsavel.cdsf.mall.activity.inter;

/**
 * 购物车数量变化接口
 */

public interface OperationListener {
    void returnCardCount(int counts);
}
