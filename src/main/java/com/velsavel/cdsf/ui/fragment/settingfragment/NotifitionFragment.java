/*
 * Holds one switch that turns push notifications on or off. onAttach loads the stored flags from
 * sp_configure, the switch starts from the one flag and each toggle writes it back at once. Push
 * is resumed or stopped through JPushInterface only in onPause, so a new setting takes effect when
 * the user leaves the screen.
 */
package com.velsavel.cdsf.ui.fragment.settingfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;

/**
 * 新消息通知
 */
public class NotifitionFragment extends BaseFragment {
    private Context context;
    private SharedPreferences loginSp;
    @Bind(R.id.sb_custom_miuione)
    SwitchButton sbCustomMiuione;
    /**
     * Defaults to true, so a user with no stored value sees the switch on.
     */
    private boolean one;
    private boolean two;
    private boolean three;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        loginSp = context.getSharedPreferences("sp_configure", Context.MODE_PRIVATE);
        one = loginSp.getBoolean("one", true);
        two = loginSp.getBoolean("two", false);
        three = loginSp.getBoolean("three", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = baseCreateView(R.layout.fragment_notifiy, "新消息通知", null, 0, true);
        ButterKnife.bind(this, v);
        initCheckState();
        setListener();
        return v;
    }

    private void initCheckState() {
        // Set before setListener registers the listener, so restoring the stored state does not
        // write it back to preferences.
        sbCustomMiuione.setChecked(one);
    }

    private void setListener() {
        sbCustomMiuione.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                loginSp.edit().putBoolean("one", b).commit();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reads the switch rather than the field one, which is not updated after onAttach.
        if (sbCustomMiuione.isChecked())
            JPushInterface.resumePush(getActivity());
        else
            JPushInterface.stopPush(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
