/*
 * Attaches the image and four text fields of TeamAthletePhotoActivity to views found by resource
 * id, failing on any missing id. unbind sets those five fields back to null.
 */
package com.velsavel.cdsf.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

public class TeamAthletePhotoActivity$$ViewBinder<T extends TeamAthletePhotoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds one required view and casts it to its field's type; the quoted name only
   * labels the error for a missing or mistyped view.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_team_pho, "field 'imgTeamPho'");
    target.imgTeamPho = finder.castView(view, R.id.img_team_pho, "field 'imgTeamPho'");
    view = finder.findRequiredView(source, R.id.atglete_name, "field 'atgleteName'");
    target.atgleteName = finder.castView(view, R.id.atglete_name, "field 'atgleteName'");
    view = finder.findRequiredView(source, R.id.athlete_age, "field 'athleteAge'");
    target.athleteAge = finder.castView(view, R.id.athlete_age, "field 'athleteAge'");
    view = finder.findRequiredView(source, R.id.athlete_palce, "field 'athletePalce'");
    target.athletePalce = finder.castView(view, R.id.athlete_palce, "field 'athletePalce'");
    view = finder.findRequiredView(source, R.id.athlete_desc, "field 'athleteDesc'");
    target.athleteDesc = finder.castView(view, R.id.athlete_desc, "field 'athleteDesc'");
  }

  /**
   * Clears the same five fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.imgTeamPho = null;
    target.atgleteName = null;
    target.athleteAge = null;
    target.athletePalce = null;
    target.athleteDesc = null;
  }
}
