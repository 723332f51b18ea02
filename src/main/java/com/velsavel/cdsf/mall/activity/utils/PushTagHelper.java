package com.velsavel.cdsf.mall.activity.utils;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/**
 * Tags this installation at the push service, so that pushes can be sent to one user: the user's
 * id after login, "000" after logout.
 */
public class PushTagHelper {
    private static final String TAG = "PushTagHelper";
    private Context context;

    public PushTagHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces the installation's tags with this one tag.
     */
    public void setPushTag(String tag) {
        Set<String> tags = new LinkedHashSet<String>();
        tags.add(tag);
        JPushInterface.setTags(context, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode == 0) {
                    Log.d(TAG, "push tags set: " + tags);
                } else {
                    Log.w(TAG, "push tags not set, code " + responseCode);
                }
            }
        });
    }
}
