/*
 * Shows the fragment_aboutcdsf layout through BaseFragment.baseCreateView and opens OdlActivity
 * when the odl row is tapped. onCreateView must bind fields with Butter Knife after baseCreateView
 * returns the view, and only then call initData, since odl is null until binding. onDestroyView
 * unbinds so the field stops pointing at the discarded view.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.ui.OdlActivity;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

public class AboutCDSFragment extends BaseFragment implements View.OnClickListener {
    private Context context;
    /**
     * Package-private rather than private because the binder class in this package assigns it
     * directly.
     */
    @Bind(R.id.odl)
    RelativeLayout odl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = baseCreateView(R.layout.fragment_aboutcdsf, "中国体舞", null, 0, true);
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    private void initData() {
        odl.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.odl:
                IntentHelper.startActivity(getActivity(),OdlActivity.class);
                break;
        }
    }
}
