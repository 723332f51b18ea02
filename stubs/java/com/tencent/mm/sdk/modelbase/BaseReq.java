/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), which no registry serves.
 * Here: the common type of the requests IWXAPI.sendReq takes (the app sends PayReq).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
