/*
 * Binds the profile fragment's fields to views in its inflated layout and wires seven of those
 * views to the fragment's single onClick handler. bind resolves each id from the root view passed
 * in, casts it to the field's declared type, and stores it on the target fragment. Where a view
 * also takes clicks, the listener is attached to the view just resolved, before the local variable
 * is reused. unbind clears every field so the fragment no longer holds views after its own view is
 * destroyed. The two methods must stay in step: each field set in bind is nulled in unbind.
 */
package com.velsavel.cdsf.ui.fragment.personalinfofragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velsavel.cdsf.R;

/**
 * The type parameter lets any subclass of the fragment use this binder. The fragment's fields are
 * package-private rather than private so this class, in the same package, can assign them
 * directly.
 */
public class PerInfoPersonInfoFragment2$$ViewBinder<T extends PerInfoPersonInfoFragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder looks each id up under it.
   * Every lookup is required, so a layout lacking any one of these ids stops binding with an error
   * whose message uses the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Any click listener must be attached right after its
    // own lookup, before the next assignment overwrites the variable.
    View view;
    // The quoted description names the field and only feeds the error message when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    // castView casts to the declared field type, here CircleImageView. A layout view of another
    // type fails at this point rather than later in the fragment.
    target.view = finder.castView(view, R.id.view, "field 'view'");
    view = finder.findRequiredView(source, R.id.photobum, "field 'photobum'");
    target.photobum = finder.castView(view, R.id.photobum, "field 'photobum'");
    view = finder.findRequiredView(source, R.id.integ, "field 'integ'");
    target.integ = finder.castView(view, R.id.integ, "field 'integ'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal, "field 'tvTeamPonal'");
    target.tvTeamPonal = finder.castView(view, R.id.tv_team_ponal, "field 'tvTeamPonal'");
    // This field holds the WDSF number that the fragment checks for eight or more digits on save.
    view = finder.findRequiredView(source, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    target.tvTeamPonalReg = finder.castView(view, R.id.tv_team_ponal_reg, "field 'tvTeamPonalReg'");
    view = finder.findRequiredView(source, R.id.center_wdsf1, "field 'centerWdsf1'");
    target.centerWdsf1 = finder.castView(view, R.id.center_wdsf1, "field 'centerWdsf1'");
    view = finder.findRequiredView(source, R.id.tv_team_shen, "field 'tvTeamShen'");
    target.tvTeamShen = finder.castView(view, R.id.tv_team_shen, "field 'tvTeamShen'");
    // The id-card field is disabled by the fragment once the loaded profile already carries a card
    // number.
    view = finder.findRequiredView(source, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    target.tvTeamPonalIdcard = finder.castView(view, R.id.tv_team_ponal_idcard, "field 'tvTeamPonalIdcard'");
    view = finder.findRequiredView(source, R.id.tv_team_x, "field 'tvTeamX'");
    target.tvTeamX = finder.castView(view, R.id.tv_team_x, "field 'tvTeamX'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    target.tvTeamPonalName = finder.castView(view, R.id.tv_team_ponal_name, "field 'tvTeamPonalName'");
    view = finder.findRequiredView(source, R.id.tv_team_x2, "field 'tvTeamX2'");
    target.tvTeamX2 = finder.castView(view, R.id.tv_team_x2, "field 'tvTeamX2'");
    view = finder.findRequiredView(source, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    target.tvPersonalCulture2 = finder.castView(view, R.id.tv_personal_culture2, "field 'tvPersonalCulture2'");
    // The birthday row is hidden by the fragment when the loaded profile has no card number.
    view = finder.findRequiredView(source, R.id.dob, "field 'dob'");
    target.dob = finder.castView(view, R.id.dob, "field 'dob'");
    view = finder.findRequiredView(source, R.id.tv_team_p, "field 'tvTeamP'");
    target.tvTeamP = finder.castView(view, R.id.tv_team_p, "field 'tvTeamP'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    target.tvTeamPonalPhonenumber = finder.castView(view, R.id.tv_team_ponal_phonenumber, "field 'tvTeamPonalPhonenumber'");
    view = finder.findRequiredView(source, R.id.tv_team_s, "field 'tvTeamS'");
    target.tvTeamS = finder.castView(view, R.id.tv_team_s, "field 'tvTeamS'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_sex, "field 'tvTeamPonalSex'");
    target.tvTeamPonalSex = finder.castView(view, R.id.tv_team_ponal_sex, "field 'tvTeamPonalSex'");
    // info_sex gets no click binding here. The fragment attaches itself as listener only when the
    // loaded profile has no card.
    view = finder.findRequiredView(source, R.id.info_sex, "field 'infoSex'");
    target.infoSex = finder.castView(view, R.id.info_sex, "field 'infoSex'");
    view = finder.findRequiredView(source, R.id.tv_team_t, "field 'tvTeamT'");
    target.tvTeamT = finder.castView(view, R.id.tv_team_t, "field 'tvTeamT'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_type, "field 'tvTeamPonalType'");
    target.tvTeamPonalType = finder.castView(view, R.id.tv_team_ponal_type, "field 'tvTeamPonalType'");
    // Like info_sex, the type row becomes clickable only when the fragment finds no dance style in
    // the loaded data.
    view = finder.findRequiredView(source, R.id.info_type, "field 'infoType'");
    target.infoType = finder.castView(view, R.id.info_type, "field 'infoType'");
    view = finder.findRequiredView(source, R.id.tv_team_r, "field 'tvTeamR'");
    target.tvTeamR = finder.castView(view, R.id.tv_team_r, "field 'tvTeamR'");
    view = finder.findRequiredView(source, R.id.tv_team_ponal_re, "field 'tvTeamPonalRe'");
    target.tvTeamPonalRe = finder.castView(view, R.id.tv_team_ponal_re, "field 'tvTeamPonalRe'");
    // The unit row is made clickable by the fragment only when the loaded company is empty.
    view = finder.findRequiredView(source, R.id.info_unit, "field 'infoUnit'");
    target.infoUnit = finder.castView(view, R.id.info_unit, "field 'infoUnit'");
    view = finder.findRequiredView(source, R.id.tv_personal_culture, "field 'tvPersonalCulture'");
    target.tvPersonalCulture = finder.castView(view, R.id.tv_personal_culture, "field 'tvPersonalCulture'");
    // The description mentions both the field and onClick because this one view backs a field and
    // a click binding.
    view = finder.findRequiredView(source, R.id.linerar_personal_culture, "field 'linerarPersonalCulture' and method 'onClick'");
    target.linerarPersonalCulture = finder.castView(view, R.id.linerar_personal_culture, "field 'linerarPersonalCulture'");
    // The debouncing listener collapses rapid repeat clicks into one call, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is captured as final, so the listener keeps the fragment reachable for as long as
        // the view holds it. The fragment's onClick then switches on v's id to pick the action.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_born, "field 'tvPersonalBorn'");
    target.tvPersonalBorn = finder.castView(view, R.id.tv_personal_born, "field 'tvPersonalBorn'");
    // The birthplace row opens a two-level province and city picker in the fragment.
    view = finder.findRequiredView(source, R.id.linerar_personal_born, "field 'linerarPersonalBorn' and method 'onClick'");
    target.linerarPersonalBorn = finder.castView(view, R.id.linerar_personal_born, "field 'linerarPersonalBorn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_hopptime, "field 'tvPersonalHopptime'");
    target.tvPersonalHopptime = finder.castView(view, R.id.tv_personal_hopptime, "field 'tvPersonalHopptime'");
    // This row and the professional-time row below share the same list of year choices in the
    // fragment.
    view = finder.findRequiredView(source, R.id.linerar_personal_hopptime, "field 'linerarPersonalHopptime' and method 'onClick'");
    target.linerarPersonalHopptime = finder.castView(view, R.id.linerar_personal_hopptime, "field 'linerarPersonalHopptime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_professtime, "field 'tvPersonalProfesstime'");
    target.tvPersonalProfesstime = finder.castView(view, R.id.tv_personal_professtime, "field 'tvPersonalProfesstime'");
    view = finder.findRequiredView(source, R.id.linerar_personal_professtime, "field 'linerarPersonalProfesstime' and method 'onClick'");
    target.linerarPersonalProfesstime = finder.castView(view, R.id.linerar_personal_professtime, "field 'linerarPersonalProfesstime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The QQ, WeChat and mail fields are plain EditTexts. On save the QQ and mail text are checked
    // by pattern, and the WeChat text is sent as typed.
    view = finder.findRequiredView(source, R.id.ed_personal_qq, "field 'edPersonalQq'");
    target.edPersonalQq = finder.castView(view, R.id.ed_personal_qq, "field 'edPersonalQq'");
    view = finder.findRequiredView(source, R.id.ed_personal_weixin, "field 'edPersonalWeixin'");
    target.edPersonalWeixin = finder.castView(view, R.id.ed_personal_weixin, "field 'edPersonalWeixin'");
    view = finder.findRequiredView(source, R.id.ed_personal_mail, "field 'edPersonalMail'");
    target.edPersonalMail = finder.castView(view, R.id.ed_personal_mail, "field 'edPersonalMail'");
    view = finder.findRequiredView(source, R.id.ed_person_jianli, "field 'edPersonJianli'");
    target.edPersonJianli = finder.castView(view, R.id.ed_person_jianli, "field 'edPersonJianli'");
    // This view shows the live character count of the résumé field.
    view = finder.findRequiredView(source, R.id.tv_person_jl_count, "field 'tvPersonJlCount'");
    target.tvPersonJlCount = finder.castView(view, R.id.tv_person_jl_count, "field 'tvPersonJlCount'");
    view = finder.findRequiredView(source, R.id.ed_person_abme, "field 'edPersonAbme'");
    target.edPersonAbme = finder.castView(view, R.id.ed_person_abme, "field 'edPersonAbme'");
    // This is the counter for the about-me field. The fragment stops updating it at 30 characters.
    view = finder.findRequiredView(source, R.id.tv_person_abou_count, "field 'tvPersonAbouCount'");
    target.tvPersonAbouCount = finder.castView(view, R.id.tv_person_abou_count, "field 'tvPersonAbouCount'");
    view = finder.findRequiredView(source, R.id.visible, "field 'visible'");
    target.visible = finder.castView(view, R.id.visible, "field 'visible'");
    // The save button shares onClick with the pickers; the fragment tells them apart only by id.
    view = finder.findRequiredView(source, R.id.btn_pserson_jianli, "field 'btnPsersonJianli' and method 'onClick'");
    target.btnPsersonJianli = finder.castView(view, R.id.btn_pserson_jianli, "field 'btnPsersonJianli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_info, "field 'scrollInfo'");
    target.scrollInfo = finder.castView(view, R.id.scroll_info, "field 'scrollInfo'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    // The unit list view gets its adapter and item listener in the fragment's onCreateView, after
    // this bind has run.
    view = finder.findRequiredView(source, R.id.athlete_unit_list, "field 'athleteUnitList'");
    target.athleteUnitList = finder.castView(view, R.id.athlete_unit_list, "field 'athleteUnitList'");
    view = finder.findRequiredView(source, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    target.athleteUnitLl = finder.castView(view, R.id.athlete_unit_ll, "field 'athleteUnitLl'");
    view = finder.findRequiredView(source, R.id.persin_linera, "field 'persinLinera'");
    target.persinLinera = finder.castView(view, R.id.persin_linera, "field 'persinLinera'");
    view = finder.findRequiredView(source, R.id.jianhu_name, "field 'jianhuName'");
    target.jianhuName = finder.castView(view, R.id.jianhu_name, "field 'jianhuName'");
    view = finder.findRequiredView(source, R.id.jianhu_guanxi, "field 'jianhuGuanxi'");
    target.jianhuGuanxi = finder.castView(view, R.id.jianhu_guanxi, "field 'jianhuGuanxi'");
    view = finder.findRequiredView(source, R.id.jianhu_sex, "field 'jianhuSex'");
    target.jianhuSex = finder.castView(view, R.id.jianhu_sex, "field 'jianhuSex'");
    // The guardian-sex row is always clickable, unlike the athlete's sex row.
    view = finder.findRequiredView(source, R.id.rl_jianhu_sex, "field 'rlJianhuSex' and method 'onClick'");
    target.rlJianhuSex = finder.castView(view, R.id.rl_jianhu_sex, "field 'rlJianhuSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jianhu_idcard, "field 'jianhuIdcard'");
    target.jianhuIdcard = finder.castView(view, R.id.jianhu_idcard, "field 'jianhuIdcard'");
    view = finder.findRequiredView(source, R.id.jianhu_phone, "field 'jianhuPhone'");
    target.jianhuPhone = finder.castView(view, R.id.jianhu_phone, "field 'jianhuPhone'");
    // This is the seventh and last click binding, matching the seven ids in the fragment's
    // @OnClick list.
    view = finder.findRequiredView(source, R.id.rl_guanxi, "field 'rlGuanxi' and method 'onClick'");
    target.rlGuanxi = finder.castView(view, R.id.rl_guanxi, "field 'rlGuanxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, which are discarded
   * together with the fragment's view hierarchy.
   */
  @Override public void unbind(T target) {
    target.view = null;
    target.photobum = null;
    target.integ = null;
    target.tvTeamPonal = null;
    target.tvTeamPonalReg = null;
    target.centerWdsf1 = null;
    target.tvTeamShen = null;
    target.tvTeamPonalIdcard = null;
    target.tvTeamX = null;
    target.tvTeamPonalName = null;
    target.tvTeamX2 = null;
    target.tvPersonalCulture2 = null;
    target.dob = null;
    target.tvTeamP = null;
    target.tvTeamPonalPhonenumber = null;
    target.tvTeamS = null;
    target.tvTeamPonalSex = null;
    target.infoSex = null;
    target.tvTeamT = null;
    target.tvTeamPonalType = null;
    target.infoType = null;
    target.tvTeamR = null;
    target.tvTeamPonalRe = null;
    target.infoUnit = null;
    target.tvPersonalCulture = null;
    // A clickable view's field is cleared just like the plain ones; its listener is not removed.
    target.linerarPersonalCulture = null;
    target.tvPersonalBorn = null;
    target.linerarPersonalBorn = null;
    target.tvPersonalHopptime = null;
    target.linerarPersonalHopptime = null;
    target.tvPersonalProfesstime = null;
    target.linerarPersonalProfesstime = null;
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
    target.jianhuSex = null;
    target.rlJianhuSex = null;
    target.jianhuIdcard = null;
    target.jianhuPhone = null;
    // After this line the fragment holds no view references, so any later callback that touches
    // these fields would hit null.
    target.rlGuanxi = null;
  }
}
