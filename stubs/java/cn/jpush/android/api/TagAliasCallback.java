/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves.
 * Here: the answer of an alias or tag request made through JPushInterface.setAlias/setTags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * responseCode 0 means the alias or tags were stored. alias is null for a tags request and
     * tags is null for an alias request.
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
