/*
 * Shows a searchable, sortable list of goods, either as a two-column grid or as a single column.
 * Each query goes through MallApiClient.loadGoodsDirectory with the keyword, the directory and
 * four sort flags. setList appends a result page to goods_list and gives the whole list to the
 * adapter. Every sort change or new search first clears goods_list and resets page and the flags
 * through clearStatus, so only one sort flag differs from its default at a time. A pull on swipy
 * instead raises page and asks for the next page.
 */
package com.velsavel.cdsf.mall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.adapter.AllGoodsRecyclerAdapter;
import com.velsavel.cdsf.mall.activity.bean.GoodsListBean;
import com.velsavel.cdsf.mall.activity.utils.DebugLog;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,TextView.OnEditorActionListener{

    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.swipy)
    SwipyRefreshLayout swipy;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.rb_xx)
    RadioButton rb_xx;
    @Bind(R.id.rb_ll)
    RadioButton rb_ll;
    @Bind(R.id.rb_jg)
    CheckBox rb_jg;
    @Bind(R.id.rb_sj)
    CheckBox rb_sj;
    @Bind(R.id.transformer)
    CheckBox transformer;
    @Bind(R.id.search_et_input)
    EditText search_et_input;
    @Bind(R.id.base_back)
    RelativeLayout base_back;
    /**
     * Replaced each time transformer toggles; the third constructor argument is true for the grid
     * layout and false for the single column, as onCreate and the checkbox handler pair them.
     */
    private AllGoodsRecyclerAdapter adapter;
    /**
     * One-based page index; each refresh raises it and clearStatus resets it to 1.
     */
    private int page = 1;
    private String keyword = null;
    /**
     * Comes from the "tag" intent extra and defaults to 0; a keyword search also resets it to 0.
     */
    private int directory = 0;
    /**
     * The four sort flags are sent as strings; 2 is the value clearStatus restores for each, and a
     * sort action then sets only its own flag to 1 or 0.
     */
    private int credit = 2;//信用 1,2
    private int p_view = 2;//浏览量 1,2
    private int price = 2;//价格 0,1,2
    private int show_time = 2;//上架时间0,1,2
    /**
     * Collects every page loaded since the last reset, and is reused by each new adapter built
     * when the layout switches.
     */
    private List<GoodsListBean.ListhashBean> goods_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list);
        ButterKnife.bind(this);
        directory = getIntent().getIntExtra("tag", 0);
        // getStringExtra gives null when the extra is absent, and that null is passed to the first
        // load as is.
        keyword = getIntent().getStringExtra("keyword");
        search_et_input.setText(keyword);
        init();
        recy.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts empty and in grid mode, which matches an unchecked transformer; rows arrive later
        // through setList.
        adapter = new AllGoodsRecyclerAdapter(this, null, true);
        recy.setAdapter(adapter);
        // The first load uses page 1 and the default flags, 2 for each.
        MallApiClient.loadGoodsDirectory(this, keyword, directory + "", credit + "", p_view + "", price + "", show_time + "", page, swipy);
        swipy.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Any refresh, whatever its direction, only pages forward: it raises page and
                // appends the next page using the current flags.
                page++;
                fill();
            }
        });
    }

    /**
     * rb_jg and rb_sj get both a click listener and a checked-change listener, but onClick has no
     * case for them, so their loads come only from onCheckedChanged.
     */
    private void init() {
        rg.setOnCheckedChangeListener(this);
        rb_xx.setOnClickListener(this);
        rb_ll.setOnClickListener(this);
        rb_jg.setOnCheckedChangeListener(this);
        rb_sj.setOnCheckedChangeListener(this);
        rb_jg.setOnClickListener(this);
        rb_sj.setOnClickListener(this);
        base_back.setOnClickListener(this);
        transformer.setOnCheckedChangeListener(this);
        search_et_input.setOnEditorActionListener(this);
    }


    /**
     * Appends rather than replaces, so the same page delivered twice shows its rows twice.
     */
    public void setList(List<GoodsListBean.ListhashBean> list) {
        goods_list.addAll(list);
        adapter.setList(goods_list);
    }

    /**
     * Only recolours the price and time checkboxes black when either radio button becomes checked;
     * the reload for those buttons happens in onClick. The rg.clearCheck call in the checkbox
     * handler triggers this with -1, which falls to default.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_xx:
                rb_jg.setTextColor(Color.BLACK);
                rb_sj.setTextColor(Color.BLACK);
                break;
            case R.id.rb_ll:
                rb_jg.setTextColor(Color.BLACK);
                rb_sj.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.transformer:
                // Builds a new adapter over the existing goods_list, so switching layouts needs no
                // reload.
                if (isChecked) {
                    adapter = new AllGoodsRecyclerAdapter(this, goods_list, false);
                    recy.setLayoutManager(new LinearLayoutManager(this));
                    recy.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new AllGoodsRecyclerAdapter(this, goods_list, true);
                    recy.setLayoutManager(new GridLayoutManager(this, 2));
                    recy.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_jg:
                // Either state of the checkbox starts a fresh price sort. It clears the rows and
                // the radio selection and marks price red as the active sort.
                goods_list.clear();
                rg.clearCheck();
                rb_jg.setTextColor(Color.RED);
                rb_sj.setTextColor(Color.BLACK);
                if (isChecked) {
                    // clearStatus has to run before price is set, or it would put price back to 2.
                    // Checked gives price 1, unchecked gives 0, and the other flags are 2, on page
                    // 1.
                    clearStatus();
                    price = 1;
                    fill();
                } else {
                    clearStatus();
                    price = 0;
                    fill();
                }
                break;
            case R.id.rb_sj:
                // Works like the price case but drives show_time, and marks time red instead.
                goods_list.clear();
                rg.clearCheck();
                rb_sj.setTextColor(Color.RED);
                rb_jg.setTextColor(Color.BLACK);
                if (isChecked) {
                    clearStatus();
                    show_time = 1;
                    fill();
                } else {
                    clearStatus();
                    show_time = 0;
                    fill();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // The radio buttons reload on click rather than on check, so tapping the option that is
        // already selected still clears the list and reloads.
        switch (v.getId()) {
            case R.id.rb_xx:
                goods_list.clear();
                clearStatus();
                // Set after clearStatus so the reset does not undo it, giving credit 1, p_view 2,
                // price 2, show_time 2 on page 1.
                credit = 1;
                fill();
                break;
            case R.id.rb_ll:
                goods_list.clear();
                clearStatus();
                p_view = 1;
                fill();
                break;
            case R.id.base_back:
                finish();
                break;
            default:
                break;
        }
    }




    /**
     * Does not touch goods_list; each caller clears it separately when results should be replaced.
     */
    private void clearStatus() {
        page = 1;
        credit = 2;//信用 1,2
        p_view = 2;//浏览量 1,2
        price = 2;//价格 0,1,2
        show_time = 2;//上架时间0,1,2

    }

    /**
     * Loads the current page with the current keyword, directory and flags. The rows replace the
     * list or extend it depending on whether the caller cleared goods_list first.
     */
    private void fill() {
        MallApiClient.loadGoodsDirectory(this, keyword, directory + "", credit + "", p_view + "", price + "", show_time + "", page, swipy);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DebugLog.verbose("onEditorAction");
        // Only the search action, with text that is not blank after trimming, starts a new search.
        // It drops the category filter, resets the flags and page, and clears the results. Every
        // path returns false, so the event still gets default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String search_text = search_et_input.getText().toString().trim();
            // Blank or whitespace-only input is ignored, and the previous keyword stays in effect.
            if (TextUtils.isEmpty(search_text)) {
                return false;
            }else {
                directory = 0;
                clearStatus();
                goods_list.clear();
                keyword = search_text;
                fill();
            }
        }
        return false;
    }
}
