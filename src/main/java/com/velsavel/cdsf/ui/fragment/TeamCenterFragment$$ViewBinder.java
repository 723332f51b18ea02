/*
 * Wires each of the 21 bound fields of TeamCenterFragment to its view in an inflated layout, and
 * clears them again. ButterKnife.bind(this, view) in the fragment reaches bind with the layout
 * root as source, and ButterKnife.unbind in onDestroyView reaches unbind. The fields are therefore
 * non-null only between those two calls. Field names and ids pair one to one, so adding a view
 * needs a matching line in both methods here and a field in the fragment.
 */
package com.velsavel.cdsf.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.view.CircleImageView;

/**
 * The type bound lets one binder serve TeamCenterFragment and any subclass of it, since only the
 * fragment's declared fields are touched.
 */
public class TeamCenterFragment$$ViewBinder<T extends TeamCenterFragment> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // For example, comp_detail_userphoto must resolve to a CircleImageView: the found View
        // goes through castView, which checks the type, and is then assigned.
        target.compDetailUserphoto = (CircleImageView) finder.castView((View) finder.findRequiredView(source , R.id.comp_detail_userphoto,"field 'compDetailUserphoto'"), R.id.comp_detail_userphoto, "field 'compDetailUserphoto'");
        target.compDetailMessage = (ImageView) finder.castView((View) finder.findRequiredView(source , R.id.comp_detail_message,"field 'compDetailMessage'"), R.id.comp_detail_message, "field 'compDetailMessage'");
        // There is no castView step here because the field is declared as plain View, so any view
        // type under this id is accepted.
        target.compDetailBackg = (View) finder.findRequiredView(source , R.id.comp_detail_backg,"field 'compDetailBackg'");
        target.teamName = (TextView) finder.castView((View) finder.findRequiredView(source , R.id.team_name,"field 'teamName'"), R.id.team_name, "field 'teamName'");
        target.centerHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.center_history,"field 'centerHistory'"), R.id.center_history, "field 'centerHistory'");
        target.conterInformation = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.conter_information,"field 'conterInformation'"), R.id.conter_information, "field 'conterInformation'");
        target.conterAthleteList = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.conter_athlete_list,"field 'conterAthleteList'"), R.id.conter_athlete_list, "field 'conterAthleteList'");
        target.centerSetting = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.center_setting,"field 'centerSetting'"), R.id.center_setting, "field 'centerSetting'");
        target.conterAthleteRegist = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.conter_athlete_regist,"field 'conterAthleteRegist'"), R.id.conter_athlete_regist, "field 'conterAthleteRegist'");
        target.btGoods = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_goods,"field 'btGoods'"), R.id.bt_goods, "field 'btGoods'");
        target.btBuying = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_buying,"field 'btBuying'"), R.id.bt_buying, "field 'btBuying'");
        target.btSelloff = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_selloff,"field 'btSelloff'"), R.id.bt_selloff, "field 'btSelloff'");
        target.btLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_like,"field 'btLike'"), R.id.bt_like, "field 'btLike'");
        target.btAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_address,"field 'btAddress'"), R.id.bt_address, "field 'btAddress'");
        target.btPackage = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_package,"field 'btPackage'"), R.id.bt_package, "field 'btPackage'");
        target.btJump = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_jump,"field 'btJump'"), R.id.bt_jump, "field 'btJump'");
        target.btCredit = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_credit,"field 'btCredit'"), R.id.bt_credit, "field 'btCredit'");
        target.btAuth = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_auth,"field 'btAuth'"), R.id.bt_auth, "field 'btAuth'");
        target.btBank = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_bank,"field 'btBank'"), R.id.bt_bank, "field 'btBank'");
        target.btBalance = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_balance,"field 'btBalance'"), R.id.bt_balance, "field 'btBalance'");
        target.btShopPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source , R.id.bt_shop_phone,"field 'btShopPhone'"), R.id.bt_shop_phone, "field 'btShopPhone'");
    }

    @Override
    public void unbind(T target) {
        target.compDetailUserphoto = null;
        target.compDetailMessage = null;
        target.compDetailBackg = null;
        target.teamName = null;
        target.centerHistory = null;
        target.conterInformation = null;
        target.conterAthleteList = null;
        target.centerSetting = null;
        target.conterAthleteRegist = null;
        target.btGoods = null;
        target.btBuying = null;
        target.btSelloff = null;
        target.btLike = null;
        target.btAddress = null;
        target.btPackage = null;
        target.btJump = null;
        target.btCredit = null;
        target.btAuth = null;
        target.btBank = null;
        target.btBalance = null;
        target.btShopPhone = null;
    }
}
