package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.MyCollectActivity;

/**
 * The goods the user collected (我的收藏). PerInfoDetailActivity shows it for its flag; the screen
 * itself is MyCollectActivity, so this opens that screen in place of the detail activity.
 */
public class PerInfoMyCollectFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentHelper.startActivity(getActivity(), MyCollectActivity.class);
        // The detail activity holds nothing else, so it closes behind the opened screen.
        getActivity().finish();
    }
}
