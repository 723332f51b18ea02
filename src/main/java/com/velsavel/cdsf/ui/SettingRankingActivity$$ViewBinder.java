/*
 * Binds the ranking title TextView and the results ListView into SettingRankingActivity, and nulls
 * both fields on unbind.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class SettingRankingActivity$$ViewBinder<T extends SettingRankingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so the setting_ranking_activity layout must define
    // setting_ranking_name and setting_des_list_lv.
    view = finder.findRequiredView(source, R.id.setting_ranking_name, "field 'settingRankingName'");
    target.settingRankingName = finder.castView(view, R.id.setting_ranking_name, "field 'settingRankingName'");
    view = finder.findRequiredView(source, R.id.setting_des_list_lv, "field 'settingDesListLv'");
    target.settingDesListLv = finder.castView(view, R.id.setting_des_list_lv, "field 'settingDesListLv'");
  }

  @Override public void unbind(T target) {
    target.settingRankingName = null;
    target.settingDesListLv = null;
  }
}
