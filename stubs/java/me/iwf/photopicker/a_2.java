/*
 * Stand-in for the me.iwf PhotoPicker library, which no registry serves. The app calls its
 * builder under the short name a_2 (mall/activity/release/GoodsReleaseActivity:
 * a_2.a().a(8).b(true).a(false).a(pic_list).c(false).a(this, 233)); this class keeps that name
 * and those members. a() makes a builder; a(int) is the most photos the result may hold;
 * a(ArrayList) is the photos already chosen; a(Activity, int) opens PickerActivity for a result
 * whose "SELECTED_PHOTOS" string list holds the chosen photos' file paths. The caller does not
 * show what the three boolean settings a(boolean), b(boolean), c(boolean) mean; they are kept
 * and passed on as extras, and the system picker PickerActivity uses has no matching switch.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class a_2 {

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SELECTED = "ORIGINAL_PHOTOS";
    static final String EXTRA_FLAG_A = "FLAG_A";
    static final String EXTRA_FLAG_B = "FLAG_B";
    static final String EXTRA_FLAG_C = "FLAG_C";
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private int maxCount = 1;
    private ArrayList<String> selected = new ArrayList<String>();
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public a_2 a(boolean flag) {
        this.flagA = flag;
        return this;
    }

    public a_2 b(boolean flag) {
        this.flagB = flag;
        return this;
    }

    public a_2 c(boolean flag) {
        this.flagC = flag;
        return this;
    }

    public a_2 a(ArrayList<String> selected) {
        this.selected = new ArrayList<String>(selected);
        return this;
    }

    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickerActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selected);
        intent.putExtra(EXTRA_FLAG_A, flagA);
        intent.putExtra(EXTRA_FLAG_B, flagB);
        intent.putExtra(EXTRA_FLAG_C, flagC);
        activity.startActivityForResult(intent, requestCode);
    }
}
