/*
 * Shows a team's unit details in a layout built by baseCreateView and lets the user edit six
 * contact values, saved under the keys leader, leaderPhones, coach, coachPhone, admins and
 * adminsPhone. ButterKnife binds the views in onCreateView and clears them in onDestroyView, so
 * every view field is usable only between those two calls. Typing in any of the six EditTexts
 * makes the save row lineraSave visible. Pressing the save button reads and trims the six texts
 * into string fields and packs them into a JSONObject. Clicking the leader-name field shows its
 * cursor, and hideEditCursor hides it again.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.ui.fragment.personalinfofragment.BaseFragment;
import com.velsavel.cdsf.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves both the leader-name field and the save button, and onClick tells them apart
 * by view id.
 */
public class TeamInfoFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tv_editor)
    TextView tvEditor;
    @Bind(R.id.team_detail_photo)
    CircleImageView teamDetailPhoto;
    @Bind(R.id.photobum)
    TextView photobum;
    @Bind(R.id.tv_team_ponal)
    TextView tvTeamPonal;
    @Bind(R.id.tv_team_company_name)
    TextView tvTeamCompanyName;
    @Bind(R.id.tv_team_shen)
    TextView tvTeamShen;
    @Bind(R.id.tv_team_company_emial)
    TextView tvTeamCompanyEmial;
    @Bind(R.id.tv_team_x)
    TextView tvTeamX;
    @Bind(R.id.tv_team_company_perty)
    TextView tvTeamCompanyPerty;
    @Bind(R.id.tv_team_p)
    TextView tvTeamP;
    @Bind(R.id.tv_team_company_from)
    TextView tvTeamCompanyFrom;
    @Bind(R.id.tv_team_s)
    TextView tvTeamS;
    @Bind(R.id.tv_team_company_leadname)
    EditText tvTeamCompanyLeadname;
    @Bind(R.id.tv_team_t)
    TextView tvTeamT;
    @Bind(R.id.tv_team_company_leadphnum)
    EditText tvTeamCompanyLeadphnum;
    @Bind(R.id.tv_team_r)
    TextView tvTeamR;
    @Bind(R.id.tv_team_company_trinername)
    EditText tvTeamCompanyTrinername;
    @Bind(R.id.tv_team_triner)
    TextView tvTeamTriner;
    @Bind(R.id.tv_team_company_trinerphonum)
    EditText tvTeamCompanyTrinerphonum;
    @Bind(R.id.tv_team_manager1)
    TextView tvTeamManager1;
    @Bind(R.id.tv_team_company_managername)
    EditText tvTeamCompanyManagername;
    @Bind(R.id.tv_team_manager2)
    TextView tvTeamManager2;
    @Bind(R.id.tv_team_company_managerphonum)
    EditText tvTeamCompanyManagerphonum;
    @Bind(R.id.btn_team_save)
    Button btnTeamSave;
    @Bind(R.id.linera_save)
    LinearLayout lineraSave;
    private Context context;
    /**
     * These six strings hold the trimmed texts from the last press of the save button. They stay
     * null until that button is first pressed.
     */
    private String leadName;
    private String leadPhone;
    private String teachName;
    private String teachphone;
    private String managerName;
    private String managerPhone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // baseCreateView inflates the layout and sets up its title. Binding must come after it
        // because the finder searches the returned view. edtextChange must come after binding
        // because it dereferences the bound EditTexts and button.
        View view = baseCreateView(R.layout.activity_teaml_info, "单位信息", null, 0, true);
        ButterKnife.bind(this, view);
        edtextChange();
        return view;
    }

    /**
     * Each of the six EditTexts gets its own watcher instance. Only the leader-name field and the
     * save button get click listeners, so clicks on the other fields never reach onClick.
     */
    private void edtextChange() {
        tvTeamCompanyLeadname.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyLeadphnum.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyTrinername.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyTrinerphonum.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyManagername.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyManagerphonum.addTextChangedListener(new SaveVisibilityWatcher());
        tvTeamCompanyLeadname.setOnClickListener(this);
        btnTeamSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids registered in edtextChange can arrive here; any other id would fall
        // through with no effect.
        switch (v.getId()) {
            case R.id.tv_team_company_leadname:
                tvTeamCompanyLeadname.setCursorVisible(true);
                break;
            case R.id.btn_team_save:
                // trim drops leading and trailing whitespace, so "  138 " is stored as "138", and
                // a field holding only spaces becomes the empty string.
                leadName = tvTeamCompanyLeadname.getText().toString().trim();
                leadPhone = tvTeamCompanyLeadphnum.getText().toString().trim();
                teachName = tvTeamCompanyTrinername.getText().toString().trim();
                teachphone = tvTeamCompanyTrinerphonum.getText().toString().trim();
                managerName = tvTeamCompanyManagername.getText().toString().trim();
                managerPhone = tvTeamCompanyManagerphonum.getText().toString().trim();
                // All six values are strings, even when empty, so all six keys are present in the
                // object. The serialized text is held in the local s.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("leader", leadName);
                    jsonObject.put("leaderPhones", leadPhone);
                    jsonObject.put("coach", teachName);
                    jsonObject.put("coachPhone", teachphone);
                    jsonObject.put("admins", managerName);
                    jsonObject.put("adminsPhone", managerPhone);
                    String s = jsonObject.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field to null through the view binder, so any callback that runs
        // later has to check those fields for null.
        ButterKnife.unbind(this);
    }

    /**
     * The null check makes this do nothing when it is called before onCreateView or after
     * onDestroyView, while the field is null.
     */
    public void hideEditCursor() {
        if (tvTeamCompanyLeadname!=null){
            tvTeamCompanyLeadname.setCursorVisible(false);
        }
    }

    /**
     * Only onTextChanged reacts to edits; the other two callbacks are empty.
     */
    private class SaveVisibilityWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each check tests a bound field, and all six are non-null while the view exists, so
            // any text change shows the save row. Nothing in this class hides the row again.
            if (tvTeamCompanyLeadname != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
            if (tvTeamCompanyLeadphnum != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
            if (tvTeamCompanyTrinername != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
            if (tvTeamCompanyTrinerphonum != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
            if (tvTeamCompanyManagername != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
            if (tvTeamCompanyManagerphonum != null) {
                lineraSave.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
