/*
 * Stand-in for the Alibaba mobileim (OpenIM) SDK (com.alibaba.mobileim.YWAPI), which no
 * registry serves. Here it keeps one YWIMKit per user id and app key, as the SDK does.
 */
package com.alibaba.mobileim;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {

    private static final Map<String, YWIMKit> KITS = new HashMap<String, YWIMKit>();

    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = appKey + "/" + userId;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }
}
