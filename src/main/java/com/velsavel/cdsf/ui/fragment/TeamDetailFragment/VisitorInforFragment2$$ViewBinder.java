/*
 * Connects each view field of VisitorInforFragment2 to the view with the matching id in the
 * fragment's inflated layout, and clears those fields again on teardown. ButterKnife.bind(this,
 * viewbase) in the fragment's onCreateView leads to bind here, and ButterKnife.unbind(this) in
 * onDestroyView leads to unbind. Every lookup is required, so the layout must contain every id
 * listed here with a compatible view type. The fragment's click listeners, pickers and data
 * loading all assume bind has already filled these fields.
 */
package com.velsavel.cdsf.ui.fragment.TeamDetailFragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * The type bound T is the fragment class, so bind can assign its package-visible fields directly
 * and no reflection is needed per field.
 */
public class VisitorInforFragment2$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.TeamDetailFragment.VisitorInforFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is stored in its target field
    // right away and not needed again.
    View view;
    // The avatar image field is named view and its id is R.id.view, so this line and the class's
    // own View local share a name; the field is reached as target.view.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.photobum, "field 'photobum'");
    target.photobum = finder.castView(view, R.id.photobum, "field 'photobum'");
    view = finder.findRequiredView(source, R.id.integ, "field 'integ'");
    target.integ = finder.castView(view, R.id.integ, "field 'integ'");
    // The editable id number field sits inside ll_idcard_et, while tv_personal_idcard further down
    // is the read-only display; the fragment shows only one of the two containers depending on
    // whether the loaded profile has a card number.
    view = finder.findRequiredView(source, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    target.tvTeamPonalIdcard = finder.castView(view, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    view = finder.findRequiredView(source, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    target.tvPersonalCulture2 = finder.castView(view, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    target.tvTeamPonalName = finder.castView(view, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    target.tvTeamPonalReg = finder.castView(view, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    target.tvTeamPonalPhonenumber = finder.castView(view, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    view = finder.findRequiredView(source, R.id.athlete_sex_tv, "field 'athleteSexTv'");
    target.athleteSexTv = finder.castView(view, R.id.athlete_sex_tv, "field 'athleteSexTv'");
    view = finder.findRequiredView(source, R.id.athlete_sex, "field 'athleteSex'");
    target.athleteSex = finder.castView(view, R.id.athlete_sex, "field 'athleteSex'");
    view = finder.findRequiredView(source, R.id.athlete_modl_tv, "field 'athleteModlTv'");
    target.athleteModlTv = finder.castView(view, R.id.athlete_modl_tv, "field 'athleteModlTv'");
    view = finder.findRequiredView(source, R.id.athlete_modl, "field 'athleteModl'");
    target.athleteModl = finder.castView(view, R.id.athlete_modl, "field 'athleteModl'");
    view = finder.findRequiredView(source, R.id.athlete_unit_tv, "field 'athleteUnitTv'");
    target.athleteUnitTv = finder.castView(view, R.id.athlete_unit_tv, "field 'athleteUnitTv'");
    view = finder.findRequiredView(source, R.id.athlete_unit, "field 'athleteUnit'");
    target.athleteUnit = finder.castView(view, R.id.athlete_unit, "field 'athleteUnit'");
    view = finder.findRequiredView(source, R.id.tv_personal_culture, "field 'tvPersonalCulture'");
    target.tvPersonalCulture = finder.castView(view, R.id.tv_personal_culture, "field 'tvPersonalCulture'");
    // Each linerar_* row is bound separately from its text view because the fragment puts click
    // listeners on the rows and writes picker results into the text views.
    view = finder.findRequiredView(source, R.id.linerar_personal_culture, "field 'linerarPersonalCulture'");
    target.linerarPersonalCulture = finder.castView(view, R.id.linerar_personal_culture, "field 'linerarPersonalCulture'");
    view = finder.findRequiredView(source, R.id.tv_personal_born, "field 'tvPersonalBorn'");
    target.tvPersonalBorn = finder.castView(view, R.id.tv_personal_born, "field 'tvPersonalBorn'");
    view = finder.findRequiredView(source, R.id.linerar_personal_born, "field 'linerarPersonalBorn'");
    target.linerarPersonalBorn = finder.castView(view, R.id.linerar_personal_born, "field 'linerarPersonalBorn'");
    view = finder.findRequiredView(source, R.id.tv_personal_hopptime, "field 'tvPersonalHopptime'");
    target.tvPersonalHopptime = finder.castView(view, R.id.tv_personal_hopptime, "field 'tvPersonalHopptime'");
    view = finder.findRequiredView(source, R.id.linerar_personal_hopptime, "field 'linerarPersonalHopptime'");
    target.linerarPersonalHopptime = finder.castView(view, R.id.linerar_personal_hopptime, "field 'linerarPersonalHopptime'");
    view = finder.findRequiredView(source, R.id.tv_personal_professtime, "field 'tvPersonalProfesstime'");
    target.tvPersonalProfesstime = finder.castView(view, R.id.tv_personal_professtime, "field 'tvPersonalProfesstime'");
    view = finder.findRequiredView(source, R.id.linerar_personal_professtime, "field 'linerarPersonalProfesstime'");
    target.linerarPersonalProfesstime = finder.castView(view, R.id.linerar_personal_professtime, "field 'linerarPersonalProfesstime'");
    view = finder.findRequiredView(source, R.id.ed_personal_wcdsf, "field 'edPersonalWcdsf'");
    target.edPersonalWcdsf = finder.castView(view, R.id.ed_personal_wcdsf, "field 'edPersonalWcdsf'");
    view = finder.findRequiredView(source, R.id.center_wsdsf2, "field 'centerWsdsf2'");
    target.centerWsdsf2 = finder.castView(view, R.id.center_wsdsf2, "field 'centerWsdsf2'");
    view = finder.findRequiredView(source, R.id.ed_personal_qq, "field 'edPersonalQq'");
    target.edPersonalQq = finder.castView(view, R.id.ed_personal_qq, "field 'edPersonalQq'");
    view = finder.findRequiredView(source, R.id.ed_personal_weixin, "field 'edPersonalWeixin'");
    target.edPersonalWeixin = finder.castView(view, R.id.ed_personal_weixin, "field 'edPersonalWeixin'");
    view = finder.findRequiredView(source, R.id.ed_personal_mail, "field 'edPersonalMail'");
    target.edPersonalMail = finder.castView(view, R.id.ed_personal_mail, "field 'edPersonalMail'");
    view = finder.findRequiredView(source, R.id.ed_person_jianli, "field 'edPersonJianli'");
    target.edPersonJianli = finder.castView(view, R.id.ed_person_jianli, "field 'edPersonJianli'");
    view = finder.findRequiredView(source, R.id.tv_person_jl_count, "field 'tvPersonJlCount'");
    target.tvPersonJlCount = finder.castView(view, R.id.tv_person_jl_count, "field 'tvPersonJlCount'");
    view = finder.findRequiredView(source, R.id.ed_person_abme, "field 'edPersonAbme'");
    target.edPersonAbme = finder.castView(view, R.id.ed_person_abme, "field 'edPersonAbme'");
    view = finder.findRequiredView(source, R.id.tv_person_abou_count, "field 'tvPersonAbouCount'");
    target.tvPersonAbouCount = finder.castView(view, R.id.tv_person_abou_count, "field 'tvPersonAbouCount'");
    view = finder.findRequiredView(source, R.id.visible, "field 'visible'");
    target.visible = finder.castView(view, R.id.visible, "field 'visible'");
    view = finder.findRequiredView(source, R.id.btn_pserson_jianli, "field 'btnPsersonJianli'");
    target.btnPsersonJianli = finder.castView(view, R.id.btn_pserson_jianli, "field 'btnPsersonJianli'");
    view = finder.findRequiredView(source, R.id.scroll_info, "field 'scrollInfo'");
    target.scrollInfo = finder.castView(view, R.id.scroll_info, "field 'scrollInfo'");
    // The search box, unit list and their athlete_unit_ll container together make up the unit
    // chooser panel, which the fragment shows and hides as a group.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.athlete_unit_list, "field 'athleteUnitList'");
    target.athleteUnitList = finder.castView(view, R.id.athlete_unit_list, "field 'athleteUnitList'");
    view = finder.findRequiredView(source, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    target.athleteUnitLl = finder.castView(view, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    view = finder.findRequiredView(source, R.id.persin_linera, "field 'persinLinera'");
    target.persinLinera = finder.castView(view, R.id.persin_linera, "field 'persinLinera'");
    // These four bindings come last because their fields are declared further down in the
    // fragment, but binding order has no effect since each lookup is independent.
    view = finder.findRequiredView(source, R.id.tv_personal_idcard, "field 'tvPersonalIdcard'");
    target.tvPersonalIdcard = finder.castView(view, R.id.tv_personal_idcard, "field 'tvPersonalIdcard'");
    view = finder.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard'");
    target.llIdcard = finder.castView(view, R.id.ll_idcard, "field 'llIdcard'");
    view = finder.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday'");
    target.llBirthday = finder.castView(view, R.id.ll_birthday, "field 'llBirthday'");
    // llIdcardEt is the container of the editable id field, shown only when the loaded card number
    // is empty.
    view = finder.findRequiredView(source, R.id.ll_idcard_et, "field 'llIdcardEt'");
    target.llIdcardEt = finder.castView(view, R.id.ll_idcard_et, "field 'llIdcardEt'");
  }

  @Override
  public void unbind(T target) {
    // After this, fragment code that touches a bound field, such as a late network callback, would
    // throw NullPointerException; the fragment unsubscribes its profile request before calling
    // unbind for that reason.
    target.view = null;
    target.photobum = null;
    target.integ = null;
    target.tvTeamPonalIdcard = null;
    target.tvPersonalCulture2 = null;
    target.tvTeamPonalName = null;
    target.tvTeamPonalReg = null;
    target.tvTeamPonalPhonenumber = null;
    target.athleteSexTv = null;
    target.athleteSex = null;
    target.athleteModlTv = null;
    target.athleteModl = null;
    target.athleteUnitTv = null;
    target.athleteUnit = null;
    target.tvPersonalCulture = null;
    target.linerarPersonalCulture = null;
    target.tvPersonalBorn = null;
    target.linerarPersonalBorn = null;
    target.tvPersonalHopptime = null;
    target.linerarPersonalHopptime = null;
    target.tvPersonalProfesstime = null;
    target.linerarPersonalProfesstime = null;
    target.edPersonalWcdsf = null;
    target.centerWsdsf2 = null;
    target.edPersonalQq = null;
    target.edPersonalWeixin = null;
    target.edPersonalMail = null;
    target.edPersonJianli = null;
    target.tvPersonJlCount = null;
    target.edPersonAbme = null;
    target.tvPersonAbouCount = null;
    target.visible = null;
    target.btnPsersonJianli = null;
    target.scrollInfo = null;
    target.searchView = null;
    target.athleteUnitList = null;
    target.athleteUnitLl = null;
    target.persinLinera = null;
    target.tvPersonalIdcard = null;
    target.llIdcard = null;
    target.llBirthday = null;
    target.llIdcardEt = null;
  }
}
