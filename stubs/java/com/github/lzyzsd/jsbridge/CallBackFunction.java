/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge), which no registry
 * serves. Here: the answer path of one bridge call; onCallBack hands the answer to the side
 * that made the call (the page's callback, or the CallBackFunction given to callHandler/send).
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
