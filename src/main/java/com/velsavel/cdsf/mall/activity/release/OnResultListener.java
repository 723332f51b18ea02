/*
 * Callback for a tag pick: the chosen name, or three level ids.
 */
package com.velsavel.cdsf.mall.activity.release;

public interface OnResultListener {
    void OnResult(String result);
    void OnResultId(int p1, int p2, int p3);

}
