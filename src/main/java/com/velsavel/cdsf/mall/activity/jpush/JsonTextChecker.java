package com.velsavel.cdsf.mall.activity.jpush;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the text of a push's extras.
 */
public class JsonTextChecker {

    /**
     * True when the text is a JSON object.
     */
    public static boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
