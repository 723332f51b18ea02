/*
 * Binds the sixteen view fields of a CompanyFragment to views in an inflated layout, and later
 * clears them. bind looks up each id through the ButterKnife Finder, casts the view to the field's
 * type and assigns it. unbind sets the same sixteen fields back to null. CompanyFragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so these fields are
 * non-null only between those two calls.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;

/**
 * The type parameter lets one binder serve CompanyFragment and its subclasses. It writes only
 * fields declared on CompanyFragment, which are package-private so this class in the same package
 * can assign them directly.
 */
public class CompanyFragment$$ViewBinder<T extends CompanyFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the root view the fragment inflated. findRequiredView fails with the given field
	 * description if the id is absent, and castView fails if the view's class does not match the
	 * field type. A layout change that breaks a binding therefore surfaces here at bind time, not
	 * later as a NullPointerException.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each pair of lines below finds and then casts
		// a single view.
		View view;
		view = finder.findRequiredView(source, R.id.company_username, "field 'companyUsername'");
		target.companyUsername = (EditText) finder.castView(view, R.id.company_username, "field 'companyUsername'");
		view = finder.findRequiredView(source, R.id.company_password, "field 'companyPassword'");
		target.companyPassword = (EditText) finder.castView(view, R.id.company_password, "field 'companyPassword'");
		view = finder.findRequiredView(source, R.id.company_unit_name, "field 'companyUnitName'");
		target.companyUnitName = (EditText) finder.castView(view, R.id.company_unit_name, "field 'companyUnitName'");
		view = finder.findRequiredView(source, R.id.company_mail, "field 'companyMail'");
		target.companyMail = (EditText) finder.castView(view, R.id.company_mail, "field 'companyMail'");
		view = finder.findRequiredView(source, R.id.company_guide, "field 'companyGuide'");
		target.companyGuide = (EditText) finder.castView(view, R.id.company_guide, "field 'companyGuide'");
		view = finder.findRequiredView(source, R.id.company_guide_phone, "field 'companyGuidePhone'");
		target.companyGuidePhone = (EditText) finder.castView(view, R.id.company_guide_phone, "field 'companyGuidePhone'");
		view = finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
		view = finder.findRequiredView(source, R.id.company_mold, "field 'companyMold'");
		target.companyMold = (LinearLayout) finder.castView(view, R.id.company_mold, "field 'companyMold'");
		view = finder.findRequiredView(source, R.id.company_province, "field 'companyProvince'");
		target.companyProvince = (LinearLayout) finder.castView(view, R.id.company_province, "field 'companyProvince'");
		view = finder.findRequiredView(source, R.id.company_coach_name, "field 'companyCoachName'");
		target.companyCoachName = (EditText) finder.castView(view, R.id.company_coach_name, "field 'companyCoachName'");
		view = finder.findRequiredView(source, R.id.company_coach_phone, "field 'companyCoachPhone'");
		target.companyCoachPhone = (EditText) finder.castView(view, R.id.company_coach_phone, "field 'companyCoachPhone'");
		view = finder.findRequiredView(source, R.id.administrator_name, "field 'administratorName'");
		target.administratorName = (EditText) finder.castView(view, R.id.administrator_name, "field 'administratorName'");
		view = finder.findRequiredView(source, R.id.administrator_phone, "field 'administratorPhone'");
		target.administratorPhone = (EditText) finder.castView(view, R.id.administrator_phone, "field 'administratorPhone'");
		view = finder.findRequiredView(source, R.id.company_commit, "field 'companyCommit'");
		target.companyCommit = (Button) finder.castView(view, R.id.company_commit, "field 'companyCommit'");
		view = finder.findRequiredView(source, R.id.company_mold_tv, "field 'companyMoldTv'");
		target.companyMoldTv = (TextView) finder.castView(view, R.id.company_mold_tv, "field 'companyMoldTv'");
		view = finder.findRequiredView(source, R.id.company_province_tv, "field 'companyProvinceTv'");
		target.companyProvinceTv = (TextView) finder.castView(view, R.id.company_province_tv, "field 'companyProvinceTv'");
	}

	/**
	 * Drops every reference set in bind, so the fragment does not hold on to the destroyed view
	 * hierarchy. After this runs, the picker listeners' null checks on companyMoldTv and
	 * companyProvinceTv skip their text updates.
	 */
	@Override
	public void unbind(T target) {
		target.companyUsername = null;
		target.companyPassword = null;
		target.companyUnitName = null;
		target.companyMail = null;
		target.companyGuide = null;
		target.companyGuidePhone = null;
		target.img = null;
		target.companyMold = null;
		target.companyProvince = null;
		target.companyCoachName = null;
		target.companyCoachPhone = null;
		target.administratorName = null;
		target.administratorPhone = null;
		target.companyCommit = null;
		target.companyMoldTv = null;
		target.companyProvinceTv = null;
	}
}
