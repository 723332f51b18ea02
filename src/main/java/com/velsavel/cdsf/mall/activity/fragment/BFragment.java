/*
 * Lets callers re-run a fragment's onResume work through a public method.
 */
package com.velsavel.cdsf.mall.activity.fragment;

import android.support.v4.app.Fragment;

public class BFragment extends Fragment {
    public void OnResumeRefresh() {
        onResume();
    }
}
