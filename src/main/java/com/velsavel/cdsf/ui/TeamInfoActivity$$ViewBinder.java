/*
 * Copies view references from an inflated layout into the fields of a TeamInfoActivity, and clears
 * them again. bind looks up each of the twenty-four ids in source through the Finder, casts the
 * found view to the declared type of the matching field, and stores it on target. unbind sets all
 * twenty-four fields back to null. The field names in the quoted descriptions should match the
 * fields they label, because ButterKnife puts those strings into the error it raises for a missing
 * or wrongly typed view.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * Generic over T, so the same binder also serves subclasses of TeamInfoActivity. It assigns the
 * target's fields directly, so those fields must stay visible to this class in the same package.
 */
public class TeamInfoActivity$$ViewBinder<T extends TeamInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair first asks findRequiredView for the id, which throws instead of returning null
     * when the layout lacks it, so a missing view fails here at bind time rather than later in the
     * activity. castView then returns the view as the field's type. The pairs are independent
     * lookups, so their order does not change the result.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The photo field is typed CircleImageView in the activity, so the view at this id must be
        // one or castView fails.
        view = finder.findRequiredView(source, R.id.team_detail_photo, "field 'teamDetailPhoto'");
        target.teamDetailPhoto = finder.castView(view, R.id.team_detail_photo, "field 'teamDetailPhoto'");
        view = finder.findRequiredView(source, R.id.photobum, "field 'photobum'");
        target.photobum = finder.castView(view, R.id.photobum, "field 'photobum'");
        view = finder.findRequiredView(source, R.id.tv_team_ponal, "field 'tvTeamPonal'");
        target.tvTeamPonal = finder.castView(view, R.id.tv_team_ponal, "field 'tvTeamPonal'");
        view = finder.findRequiredView(source, R.id.tv_team_company_name, "field 'tvTeamCompanyName'");
        target.tvTeamCompanyName = finder.castView(view, R.id.tv_team_company_name, "field 'tvTeamCompanyName'");
        view = finder.findRequiredView(source, R.id.tv_team_shen, "field 'tvTeamShen'");
        target.tvTeamShen = finder.castView(view, R.id.tv_team_shen, "field 'tvTeamShen'");
        view = finder.findRequiredView(source, R.id.tv_team_company_emial, "field 'tvTeamCompanyEmial'");
        target.tvTeamCompanyEmial = finder.castView(view, R.id.tv_team_company_emial, "field 'tvTeamCompanyEmial'");
        view = finder.findRequiredView(source, R.id.tv_team_x, "field 'tvTeamX'");
        target.tvTeamX = finder.castView(view, R.id.tv_team_x, "field 'tvTeamX'");
        view = finder.findRequiredView(source, R.id.tv_team_company_perty, "field 'tvTeamCompanyPerty'");
        target.tvTeamCompanyPerty = finder.castView(view, R.id.tv_team_company_perty, "field 'tvTeamCompanyPerty'");
        view = finder.findRequiredView(source, R.id.tv_team_p, "field 'tvTeamP'");
        target.tvTeamP = finder.castView(view, R.id.tv_team_p, "field 'tvTeamP'");
        view = finder.findRequiredView(source, R.id.tv_team_company_from, "field 'tvTeamCompanyFrom'");
        target.tvTeamCompanyFrom = finder.castView(view, R.id.tv_team_company_from, "field 'tvTeamCompanyFrom'");
        view = finder.findRequiredView(source, R.id.tv_team_s, "field 'tvTeamS'");
        target.tvTeamS = finder.castView(view, R.id.tv_team_s, "field 'tvTeamS'");
        // The lead, trainer and manager name and phone fields are typed EditText in the activity,
        // so the ids from here to the manager phone must point at editable views. The tvTeamS,
        // tvTeamT, tvTeamR, tvTeamTriner and manager label fields between them are plain
        // TextViews.
        view = finder.findRequiredView(source, R.id.tv_team_company_leadname, "field 'tvTeamCompanyLeadname'");
        target.tvTeamCompanyLeadname = finder.castView(view, R.id.tv_team_company_leadname, "field 'tvTeamCompanyLeadname'");
        view = finder.findRequiredView(source, R.id.tv_team_t, "field 'tvTeamT'");
        target.tvTeamT = finder.castView(view, R.id.tv_team_t, "field 'tvTeamT'");
        view = finder.findRequiredView(source, R.id.tv_team_company_leadphnum, "field 'tvTeamCompanyLeadphnum'");
        target.tvTeamCompanyLeadphnum = finder.castView(view, R.id.tv_team_company_leadphnum, "field 'tvTeamCompanyLeadphnum'");
        view = finder.findRequiredView(source, R.id.tv_team_r, "field 'tvTeamR'");
        target.tvTeamR = finder.castView(view, R.id.tv_team_r, "field 'tvTeamR'");
        view = finder.findRequiredView(source, R.id.tv_team_company_trinername, "field 'tvTeamCompanyTrinername'");
        target.tvTeamCompanyTrinername = finder.castView(view, R.id.tv_team_company_trinername, "field 'tvTeamCompanyTrinername'");
        view = finder.findRequiredView(source, R.id.tv_team_triner, "field 'tvTeamTriner'");
        target.tvTeamTriner = finder.castView(view, R.id.tv_team_triner, "field 'tvTeamTriner'");
        view = finder.findRequiredView(source, R.id.tv_team_company_trinerphonum, "field 'tvTeamCompanyTrinerphonum'");
        target.tvTeamCompanyTrinerphonum = finder.castView(view, R.id.tv_team_company_trinerphonum, "field 'tvTeamCompanyTrinerphonum'");
        view = finder.findRequiredView(source, R.id.tv_team_manager1, "field 'tvTeamManager1'");
        target.tvTeamManager1 = finder.castView(view, R.id.tv_team_manager1, "field 'tvTeamManager1'");
        view = finder.findRequiredView(source, R.id.tv_team_company_managername, "field 'tvTeamCompanyManagername'");
        target.tvTeamCompanyManagername = finder.castView(view, R.id.tv_team_company_managername, "field 'tvTeamCompanyManagername'");
        view = finder.findRequiredView(source, R.id.tv_team_manager2, "field 'tvTeamManager2'");
        target.tvTeamManager2 = finder.castView(view, R.id.tv_team_manager2, "field 'tvTeamManager2'");
        view = finder.findRequiredView(source, R.id.tv_team_company_managerphonum, "field 'tvTeamCompanyManagerphonum'");
        target.tvTeamCompanyManagerphonum = finder.castView(view, R.id.tv_team_company_managerphonum, "field 'tvTeamCompanyManagerphonum'");
        // The save button and the layout around it are bound separately: the activity attaches its
        // click listener to the button and shows or hides the wrapper as a whole.
        view = finder.findRequiredView(source, R.id.btn_team_save, "field 'btnTeamSave'");
        target.btnTeamSave = finder.castView(view, R.id.btn_team_save, "field 'btnTeamSave'");
        view = finder.findRequiredView(source, R.id.linera_save, "field 'lineraSave'");
        target.lineraSave = finder.castView(view, R.id.linera_save, "field 'lineraSave'");
    }

    /**
     * Drops every view reference set by bind. Afterwards any read of these fields sees null, which
     * is what the null checks in the activity's text watcher and focus handler test for.
     */
    @Override public void unbind(T target) {
        target.teamDetailPhoto = null;
        target.photobum = null;
        target.tvTeamPonal = null;
        target.tvTeamCompanyName = null;
        target.tvTeamShen = null;
        target.tvTeamCompanyEmial = null;
        target.tvTeamX = null;
        target.tvTeamCompanyPerty = null;
        target.tvTeamP = null;
        target.tvTeamCompanyFrom = null;
        target.tvTeamS = null;
        target.tvTeamCompanyLeadname = null;
        target.tvTeamT = null;
        target.tvTeamCompanyLeadphnum = null;
        target.tvTeamR = null;
        target.tvTeamCompanyTrinername = null;
        target.tvTeamTriner = null;
        target.tvTeamCompanyTrinerphonum = null;
        target.tvTeamManager1 = null;
        target.tvTeamCompanyManagername = null;
        target.tvTeamManager2 = null;
        target.tvTeamCompanyManagerphonum = null;
        target.btnTeamSave = null;
        target.lineraSave = null;
    }
}
