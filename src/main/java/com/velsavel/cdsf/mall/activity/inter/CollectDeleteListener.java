/*
 * Callback interface with one method that receives the int list position of a deleted entry.
 */
package com.velsavel.cdsf.mall.activity.inter;

/**
 * 删除收藏成功后监听
 */

public interface CollectDeleteListener {
    void OnDelete(int position);
}
