/*
 * Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge.BridgeWebView), which
 * no registry serves. A WebView that passes calls between the page and native handlers:
 * - page to native: the page calls WebViewJavascriptBridge.callHandler(name, data, callback)
 *   or .send(data, callback); the call reaches the JavaScript interface named
 *   "jsbridgeNative" (method callHandler(handlerName, data, callbackId)), is run on the main
 *   thread by the handler registered under that name (registerHandler), or by the default
 *   handler (setDefaultHandler) when the name is empty or unknown, and the handler's
 *   CallBackFunction answer goes back to the page's callback.
 * The small page-side script defining window.WebViewJavascriptBridge is added to each page
 * when it has loaded (through this view's WebChromeClient), so the app's own WebViewClient
 * does not matter to the bridge.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String PORT_NAME = "jsbridgeNative";

    private static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var port=window." + PORT_NAME + ";var callbacks={};var seq=0;"
            + "function call(name,data,cb){var id='';"
            + "if(cb){id='js_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "port.callHandler(name,data==null?null:String(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(n,d,cb){call(n,d,cb);},"
            + "send:function(d,cb){call('',d,cb);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=callbacks[m.responseId];"
            + "if(cb){delete callbacks[m.responseId];cb(m.responseData);}}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PagePort(), PORT_NAME);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    evaluateJavascript(PAGE_SCRIPT, null);
                }
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    private void deliverToPage(JSONObject message) {
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    /** Runs a page call on the main thread with the handler registered under its name. */
    private void dispatchFromPage(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? null : handlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId == null || callbackId.isEmpty()) {
                    return;
                }
                JSONObject message = new JSONObject();
                try {
                    message.put("responseId", callbackId);
                    message.put("responseData", answer);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                deliverToPage(message);
            }
        });
    }

    /**
     * The object the page reaches as window.jsbridgeNative. Its calls come on a WebView thread.
     * Public so the WebView's reflection can call its methods.
     */
    public class PagePort {

        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    dispatchFromPage(handlerName, data, callbackId);
                }
            });
        }
    }
}
