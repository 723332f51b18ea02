package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.AccountBalanceListActivity;

/**
 * The records of the user's account balance (交易记录). PerInfoDetailActivity shows it for its flag; the screen
 * itself is AccountBalanceListActivity, so this opens that screen in place of the detail activity.
 */
public class PerInfoTradeRecordFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentHelper.startActivity(getActivity(), AccountBalanceListActivity.class);
        // The detail activity holds nothing else, so it closes behind the opened screen.
        getActivity().finish();
    }
}
