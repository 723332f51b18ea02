/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge), which no registry
 * serves. Here: the handler for page calls that name no registered handler (and for the page's
 * send). Nothing on the native side handles them, so it answers the page with no data, which
 * lets the page's callback run.
 */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(null);
    }
}
