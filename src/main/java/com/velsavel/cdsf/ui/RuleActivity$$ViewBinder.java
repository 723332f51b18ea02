/*
 * Binds six views of RuleActivity: the apparel, team and perform radio buttons, the rule_frame
 * container, the base_tv_right text view and myProgressBar. Every lookup is required, so a view
 * tree without any of these ids fails during bind. unbind nulls all six fields.
 */
package com.velsavel.cdsf.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class RuleActivity$$ViewBinder<T extends RuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rule_apparel, "field 'ruleApparel'");
    target.ruleApparel = finder.castView(view, R.id.rule_apparel, "field 'ruleApparel'");
    view = finder.findRequiredView(source, R.id.rule_team, "field 'ruleTeam'");
    target.ruleTeam = finder.castView(view, R.id.rule_team, "field 'ruleTeam'");
    view = finder.findRequiredView(source, R.id.rule_perform, "field 'rulePerform'");
    target.rulePerform = finder.castView(view, R.id.rule_perform, "field 'rulePerform'");
    view = finder.findRequiredView(source, R.id.rule_frame, "field 'ruleFrame'");
    target.ruleFrame = finder.castView(view, R.id.rule_frame, "field 'ruleFrame'");
    // base_tv_right and myProgressBar are looked up in the same source as the rule views, so the
    // view tree set up for RuleActivity must contain them as well.
    view = finder.findRequiredView(source, R.id.base_tv_right, "field 'base_tv_right'");
    target.base_tv_right = finder.castView(view, R.id.base_tv_right, "field 'base_tv_right'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  @Override public void unbind(T target) {
    target.ruleApparel = null;
    target.ruleTeam = null;
    target.rulePerform = null;
    target.ruleFrame = null;
    target.base_tv_right = null;
    target.myProgressBar = null;
  }
}
