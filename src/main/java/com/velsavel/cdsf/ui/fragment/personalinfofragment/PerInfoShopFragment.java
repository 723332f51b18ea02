package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.MyGoodsActivity;

/**
 * The user's own goods in the mall (商城). PerInfoDetailActivity shows it for its flag; the screen
 * itself is MyGoodsActivity, so this opens that screen in place of the detail activity.
 */
public class PerInfoShopFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentHelper.startActivity(getActivity(), MyGoodsActivity.class);
        // The detail activity holds nothing else, so it closes behind the opened screen.
        getActivity().finish();
    }
}
