/*
 * Copies the views of a TeamInfoFragment layout into the fragment's annotated fields, and clears
 * them again. ButterKnife.bind(this, view) in TeamInfoFragment finds this class by its name,
 * passes the inflated root as source and calls bind. ButterKnife.unbind(this) in onDestroyView
 * calls unbind. Both methods touch the same 25 fields, so a field added to one must be added to
 * the other. Its id must also exist in the layout the fragment inflates.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * The bound T extends TeamInfoFragment lets the binder write the fragment's package-private fields
 * directly, which is possible only because both classes share a package.
 */
public class TeamInfoFragment$$ViewBinder<T extends TeamInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView infers its target type from the assignment. Here tvEditor gets a TextView,
        // while tvTeamCompanyLeadname further down gets an EditText, so changing a field's type in
        // the fragment changes the cast without touching this line.
        view = finder.findRequiredView(source,R.id.tv_editor,"field 'tvEditor'");
        target.tvEditor = finder.castView(view,R.id.tv_editor,"field 'tvEditor'");

        // teamDetailPhoto is declared as a CircleImageView, so the view with this id must be that
        // class or a subclass of it, or castView fails.
        view = finder.findRequiredView(source,R.id.team_detail_photo,"field 'teamDetailPhoto'");
        target.teamDetailPhoto = finder.castView(view,R.id.team_detail_photo,"field 'teamDetailPhoto'");

        view = finder.findRequiredView(source,R.id.photobum,"field 'photobum'");
        target.photobum = finder.castView(view,R.id.photobum,"field 'photobum'");

        view = finder.findRequiredView(source,R.id.tv_team_ponal,"field 'tvTeamPonal'");
        target.tvTeamPonal = finder.castView(view,R.id.tv_team_ponal,"field 'tvTeamPonal'");

        view = finder.findRequiredView(source,R.id.tv_team_company_name,"field 'tvTeamCompanyName'");
        target.tvTeamCompanyName = finder.castView(view,R.id.tv_team_company_name,"field 'tvTeamCompanyName'");

        view = finder.findRequiredView(source,R.id.tv_team_shen,"field 'tvTeamShen'");
        target.tvTeamShen = finder.castView(view,R.id.tv_team_shen,"field 'tvTeamShen'");

        view = finder.findRequiredView(source,R.id.tv_team_company_emial,"field 'tvTeamCompanyEmial'");
        target.tvTeamCompanyEmial = finder.castView(view,R.id.tv_team_company_emial,"field 'tvTeamCompanyEmial'");

        view = finder.findRequiredView(source,R.id.tv_team_x,"field 'tvTeamX'");
        target.tvTeamX = finder.castView(view,R.id.tv_team_x,"field 'tvTeamX'");

        view = finder.findRequiredView(source,R.id.tv_team_company_perty,"field 'tvTeamCompanyPerty'");
        target.tvTeamCompanyPerty = finder.castView(view,R.id.tv_team_company_perty,"field 'tvTeamCompanyPerty'");

        view = finder.findRequiredView(source,R.id.tv_team_p,"field 'tvTeamP'");
        target.tvTeamP = finder.castView(view,R.id.tv_team_p,"field 'tvTeamP'");

        view = finder.findRequiredView(source,R.id.tv_team_company_from,"field 'tvTeamCompanyFrom'");
        target.tvTeamCompanyFrom = finder.castView(view,R.id.tv_team_company_from,"field 'tvTeamCompanyFrom'");

        view = finder.findRequiredView(source,R.id.tv_team_s,"field 'tvTeamS'");
        target.tvTeamS = finder.castView(view,R.id.tv_team_s,"field 'tvTeamS'");

        // The leader, coach and manager name and phone fields are EditTexts in the fragment, so
        // their layout views must be EditTexts; plain TextViews would fail the cast.
        view = finder.findRequiredView(source,R.id.tv_team_company_leadname,"field 'tvTeamCompanyLeadname'");
        target.tvTeamCompanyLeadname = finder.castView(view,R.id.tv_team_company_leadname,"field 'tvTeamCompanyLeadname'");

        view = finder.findRequiredView(source,R.id.tv_team_t,"field 'tvTeamT'");
        target.tvTeamT = finder.castView(view,R.id.tv_team_t,"field 'tvTeamT'");

        view = finder.findRequiredView(source,R.id.tv_team_company_leadphnum,"field 'tvTeamCompanyLeadphnum'");
        target.tvTeamCompanyLeadphnum = finder.castView(view,R.id.tv_team_company_leadphnum,"field 'tvTeamCompanyLeadphnum'");

        view = finder.findRequiredView(source,R.id.tv_team_r,"field 'tvTeamR'");
        target.tvTeamR = finder.castView(view,R.id.tv_team_r,"field 'tvTeamR'");

        view = finder.findRequiredView(source,R.id.tv_team_company_trinername,"field 'tvTeamCompanyTrinername'");
        target.tvTeamCompanyTrinername = finder.castView(view,R.id.tv_team_company_trinername,"field 'tvTeamCompanyTrinername'");

        view = finder.findRequiredView(source,R.id.tv_team_triner,"field 'tvTeamTriner'");
        target.tvTeamTriner = finder.castView(view,R.id.tv_team_triner,"field 'tvTeamTriner'");

        view = finder.findRequiredView(source,R.id.tv_team_company_trinerphonum,"field 'tvTeamCompanyTrinerphonum'");
        target.tvTeamCompanyTrinerphonum = finder.castView(view,R.id.tv_team_company_trinerphonum,"field 'tvTeamCompanyTrinerphonum'");

        view = finder.findRequiredView(source,R.id.tv_team_manager1,"field 'tvTeamManager1'");
        target.tvTeamManager1 = finder.castView(view,R.id.tv_team_manager1,"field 'tvTeamManager1'");

        view = finder.findRequiredView(source,R.id.tv_team_company_managername,"field 'tvTeamCompanyManagername'");
        target.tvTeamCompanyManagername = finder.castView(view,R.id.tv_team_company_managername,"field 'tvTeamCompanyManagername'");

        view = finder.findRequiredView(source,R.id.tv_team_manager2,"field 'tvTeamManager2'");
        target.tvTeamManager2 = finder.castView(view,R.id.tv_team_manager2,"field 'tvTeamManager2'");

        view = finder.findRequiredView(source,R.id.tv_team_company_managerphonum,"field 'tvTeamCompanyManagerphonum'");
        target.tvTeamCompanyManagerphonum = finder.castView(view,R.id.tv_team_company_managerphonum,"field 'tvTeamCompanyManagerphonum'");

        // btnTeamSave must be a Button and lineraSave a LinearLayout. The fragment sets a click
        // listener on the button and changes the layout's visibility, so both must be bound before
        // those calls run.
        view = finder.findRequiredView(source,R.id.btn_team_save,"field 'btnTeamSave'");
        target.btnTeamSave = finder.castView(view,R.id.btn_team_save,"field 'btnTeamSave'");

        view = finder.findRequiredView(source,R.id.linera_save,"field 'lineraSave'");
        target.lineraSave = finder.castView(view,R.id.linera_save,"field 'lineraSave'");
    }

    @Override
    public void unbind(final T target) {
        target.tvEditor = null;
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
