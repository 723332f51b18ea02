/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelmsg.WXAppExtendObject), which no
 * registry serves. Here: the app-extend media object whose extInfo WXEntryActivity shows.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXAppExtendObject {
    public String extInfo;
}
