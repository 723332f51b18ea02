/*
 * Drives the form for publishing a goods item. After the views are bound, init attaches the text
 * watchers, the click handlers and the switch that shows or hides the shipping-fee row. Taps on
 * the tag and degree labels open TagSelectDialog and DegreeDialog. Photos come back from the
 * picker through onActivityResult into pic_list. The publish button reads every field, runs
 * ValidationUtils, requires at least one photo, then passes the values, the tag ids from tagDialog
 * and the progress dialog to MallApiClient.releaseGoods.
 */
package com.velsavel.cdsf.mall.activity.release;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.CharCountWatcher;
import com.velsavel.cdsf.mall.activity.inter.PriceWatcher;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.a_2;

public class GoodsReleaseActivity extends BaseActivity implements View.OnClickListener, AddPicLayout.PhotoSelectedListener {
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_dj)
    EditText etDj;
    @Bind(R.id.et_wj)
    EditText etWj;
    @Bind(R.id.tb_kdf)
    SwitchButton tbKdf;
    @Bind(R.id.et_kdf)
    EditText etKdf;
    @Bind(R.id.ll_kdf)
    LinearLayout llKdf;
    @Bind(R.id.tv_biaoqian)
    TextView tvBiaoqian;
    @Bind(R.id.tv_cd)
    TextView tvCd;
    @Bind(R.id.et_introduce)
    EditText etIntroduce;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;
    @Bind(R.id.fabu)
    Button fabu;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.photo)
    AddPicLayout photo;


    private String title;
    private String dj;
    private String wj;
    private String kdf;
    private String bq;
    private String cd;
    private String introduce;
    private String userId;
    private DegreeDialog degreeDialog;
    private TagSelectDialog tagDialog;
    private ProgressDialog dialog;

    /**
     * Shared by the picker, which receives it in onPick, by onActivityResult, which refills it,
     * and by releaseGoods, which uploads its paths.
     */
    ArrayList<String> pic_list = new ArrayList<>();
    List<String> tag_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind comes after this call because the bound ids belong to the goods_release
        // layout passed here. Binding first would fail on the first required view.
        baseCreateView(R.layout.goods_release, "发布商品", null, 0, true);
        ButterKnife.bind(this);
        // init dereferences the bound fields, so it must follow bind.
        init();
    }


    private void init() {
        dialog = new ProgressDialog(this);
        // The dialog cannot be cancelled, so the user cannot close it while an upload is running.
        // It is shown just before releaseGoods and handed to that call.
        dialog.setCancelable(false);
        dialog.setMessage("loading...");
        etTitle.addTextChangedListener(new CharCountWatcher(tvTitle));
        etIntroduce.addTextChangedListener(new CharCountWatcher(tvIntroduce));
        // DegreeDialog is built once and receives tvCd. At publish, both the text of tvCd and
        // degreeDialog.getCd_id() are sent.
        degreeDialog = new DegreeDialog(this, R.style.tipsDialog_style, tvCd, windowWidth, windowHeight);

        // Read once at creation and reused for every publish tap on this screen.
        userId = UserPrefs.getMallUserId(this);
        etDj.addTextChangedListener(new PriceWatcher(etDj));

        fabu.setOnClickListener(this);
        tvBiaoqian.setOnClickListener(this);
        tvCd.setOnClickListener(this);
        line.setOnClickListener(this);
        photo.setPhotoSelectListener(this);
        // Hiding the row does not clear etKdf, so its text is still read at publish. The switch
        // state goes separately to validatePublish and releaseGoods.
        tbKdf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    llKdf.setVisibility(View.VISIBLE);
                else

                    llKdf.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line:
                AlertDialogUtils.showWebDialog(this, CDSFApplication.helpRoot + "static/help/productxuzhi.html");
                break;
            case R.id.tv_biaoqian:
                // A new dialog starts at the top level on every tap. It replaces tagDialog only
                // once a tag is picked in it, so the ids sent always match the label.
                final TagSelectDialog[] picking = new TagSelectDialog[1];
                picking[0] = TagSelectDialog.tagSelect(this, windowWidth, windowHeight, new OnResultListener() {
                    @Override
                    public void OnResult(String result) {
                        tvBiaoqian.setText(result);
                        tagDialog = picking[0];
                    }

                    @Override
                    public void OnResultId(int p1, int p2, int p3) {

                    }
                });
                picking[0].show();
                break;
            case R.id.tv_cd:
                degreeDialog.show();
                break;
            case R.id.fabu:
                // Every field is re-read and trimmed on each tap, so edits made after a failed
                // attempt take effect.
                title = etTitle.getText().toString().trim();
                dj = etDj.getText().toString().trim();
                wj = etWj.getText().toString().trim();
                kdf = etKdf.getText().toString().trim();
                introduce = etIntroduce.getText().toString().trim();
                bq = tvBiaoqian.getText().toString().trim();
                cd = tvCd.getText().toString().trim();

                if (ValidationUtils.validatePublish(this, title, dj, wj, kdf, bq, cd, introduce,tbKdf.isChecked(),check.isChecked())) {
                    // This check runs only after validation passes, so a form error is reported
                    // before the photo message.
                    if (pic_list.size() < 1) {
                        Toast.makeText(this, "选择上传张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    dialog.show();
                    // The three tag ids are turned into strings with "" +, for example 12 becomes
                    // "12". They come from the dialog where a tag was last picked.
                    MallApiClient.releaseGoods(dialog, windowWidth, this, pic_list, title, dj, wj, kdf, "" + tagDialog.getP1(),
                            "" + tagDialog.getP2(), "" + tagDialog.getP3(), degreeDialog.getCd_id(), introduce, bq, userId, tbKdf.isChecked(), fabu);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result replaces pic_list only with RESULT_OK, request code 233 and non-null
        // data. Otherwise the earlier selection stays.
        if (resultCode == RESULT_OK) {
            if (requestCode == 233) {
                if (data != null) {
                    // Clearing before addAll replaces the selection instead of appending to it.
                    pic_list.clear();
                    ArrayList<String> photos =
                            data.getStringArrayListExtra("SELECTED_PHOTOS");
                    pic_list.addAll(photos);
                    photo.setPaths(pic_list);
                }
            }
        }
    }

    @Override
    public void onPick() {
        // The 233 passed here is the number onActivityResult checks, so the two must change
        // together.
        a_2.a().a(8).b(true).a(false).a(pic_list).c(false).a(this, 233);
    }
}
