/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg.WXMediaMessage), which no registry
 * serves. Here: the message sharesdk/wxapi/WXEntryActivity reads; mediaObject holds one of the
 * media types (this app reads WXAppExtendObject).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public Object mediaObject;
}
