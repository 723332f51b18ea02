/*
 * Copies every view of the visitor info layout into the matching field of a VisitorInforFragment,
 * and later clears those fields again. bind runs one lookup-and-cast pair per field, each pair
 * using the same resource id and field description twice. unbind sets the same fields back to
 * null. The fragment reaches this class through ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are null before the first call and after the
 * second.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * The bound on T lets bind assign the fragment's package-private fields directly, so this class
 * has to stay in the fragment's package, and a field that is renamed or retyped in the fragment
 * must be changed here too.
 */
public class VisitorInforFragment$$ViewBinder<T extends com.velsavel.cdsf.ui.fragment.personalinfofragment.VisitorInforFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view passed in by the fragment, and finder resolves every id against it.
   * The pairs do not depend on each other, so their order only decides which missing view is
   * reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each value lives only until the following
    // cast stores it in a field.
    View view;
    // findRequiredView throws with the quoted field description when the id is absent from source,
    // so a layout lacking any of these ids cannot be bound at all; the quoted text serves only
    // that message.
    view = finder.findRequiredView(source, R.id.photobum, "field 'photobum'");
    // castView takes its target type from the field, so photobum receives the view as a TextView;
    // a view of another class raises an error naming the field rather than failing later.
    target.photobum = finder.castView(view, R.id.photobum, "field 'photobum'");
    view = finder.findRequiredView(source, R.id.integ, "field 'integ'");
    target.integ = finder.castView(view, R.id.integ, "field 'integ'");
    // The tv_team_* and tv_personal_* views are the member's own read-only texts and editors; each
    // id appears twice in its pair, and both occurrences must change together.
    view = finder.findRequiredView(source, R.id.tv_team_shen, "field 'tvTeamShen'");
    target.tvTeamShen = finder.castView(view, R.id.tv_team_shen, "field 'tvTeamShen'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    target.tvTeamPonalIdcard = finder.castView(view, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    view = finder.findRequiredView(source, R.id.tv_team_x2, "field 'tvTeamX2'");
    target.tvTeamX2 = finder.castView(view, R.id.tv_team_x2, "field 'tvTeamX2'");
    view = finder.findRequiredView(source, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    target.tvPersonalCulture2 = finder.castView(view, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    target.tvTeamPonalName = finder.castView(view, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    target.tvTeamPonalReg = finder.castView(view, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    target.tvTeamPonalPhonenumber = finder.castView(view, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    // From here each option row comes as a pair: the *_tv text that shows the chosen value and the
    // LinearLayout that the fragment listens on for clicks.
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
    // The linerar_* rows are the click targets for the culture, birthplace and the two year
    // pickers; the TextView bound just before each row shows the picked value.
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
    // Contact and profile editors, whose text the fragment reads back only when the save button is
    // pressed.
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
    // The save button; its click in the fragment validates the form and sends it.
    view = finder.findRequiredView(source, R.id.btn_pserson_jianli, "field 'btnPsersonJianli'");
    target.btnPsersonJianli = finder.castView(view, R.id.btn_pserson_jianli, "field 'btnPsersonJianli'");
    view = finder.findRequiredView(source, R.id.scroll_info, "field 'scrollInfo'");
    target.scrollInfo = finder.castView(view, R.id.scroll_info, "field 'scrollInfo'");
    // search_view and athlete_unit_list belong to the unit chooser overlay held by
    // athlete_unit_ll; the fragment filters the list by search_view's text.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.athlete_unit_list, "field 'athleteUnitList'");
    target.athleteUnitList = finder.castView(view, R.id.athlete_unit_list, "field 'athleteUnitList'");
    view = finder.findRequiredView(source, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    target.athleteUnitLl = finder.castView(view, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    view = finder.findRequiredView(source, R.id.persin_linera, "field 'persinLinera'");
    target.persinLinera = finder.castView(view, R.id.persin_linera, "field 'persinLinera'");
    // The jianhu_* editors and the ll_* rows form the guardian section, which is filled from the
    // loaded guardian and read back when saving.
    view = finder.findRequiredView(source, R.id.jianhu_name, "field 'jianhuName'");
    target.jianhuName = finder.castView(view, R.id.jianhu_name, "field 'jianhuName'");
    view = finder.findRequiredView(source, R.id.jianhu_guanxi, "field 'jianhuGuanxi'");
    target.jianhuGuanxi = finder.castView(view, R.id.jianhu_guanxi, "field 'jianhuGuanxi'");
    view = finder.findRequiredView(source, R.id.ll_guanxi, "field 'llGuanxi'");
    target.llGuanxi = finder.castView(view, R.id.ll_guanxi, "field 'llGuanxi'");
    view = finder.findRequiredView(source, R.id.jianhu_xingbei, "field 'jianhuXingbei'");
    target.jianhuXingbei = finder.castView(view, R.id.jianhu_xingbei, "field 'jianhuXingbei'");
    view = finder.findRequiredView(source, R.id.ll_jianhu_sex, "field 'llJianhuSex'");
    target.llJianhuSex = finder.castView(view, R.id.ll_jianhu_sex, "field 'llJianhuSex'");
    view = finder.findRequiredView(source, R.id.jianhu_idcard, "field 'jianhuIdcard'");
    target.jianhuIdcard = finder.castView(view, R.id.jianhu_idcard, "field 'jianhuIdcard'");
    view = finder.findRequiredView(source, R.id.jianhu_phone, "field 'jianhuPhone'");
    // Last pair; a new @Bind field in the fragment needs a matching pair here and a matching null
    // assignment in unbind.
    target.jianhuPhone = finder.castView(view, R.id.jianhu_phone, "field 'jianhuPhone'");
  }

  /**
   * Clears each field that bind sets, so the fragment keeps no view references after its view is
   * destroyed; it must name exactly the fields bind sets, or a view would outlive its layout.
   */
  @Override public void unbind(T target) {
    // Only the field references are dropped; the views themselves and any listeners set on them
    // are left as they are.
    target.photobum = null;
    target.integ = null;
    target.tvTeamShen = null;
    target.tvTeamPonalIdcard = null;
    target.tvTeamX2 = null;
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
    target.jianhuName = null;
    target.jianhuGuanxi = null;
    target.llGuanxi = null;
    target.jianhuXingbei = null;
    target.llJianhuSex = null;
    target.jianhuIdcard = null;
    target.jianhuPhone = null;
  }
}
