/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge), which no registry
 * serves. Here: a native handler a page's call is routed to (see BridgeWebView).
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
