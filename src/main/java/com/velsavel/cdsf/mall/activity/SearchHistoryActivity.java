/*
 * Shows the stored search history in a list and starts a keyword search either from the search
 * text view or from the keyboard's search action. Views are bound in onCreate before init wires
 * the listeners, and the list is rebuilt from UserPrefs on every onResume. A search saves the
 * trimmed keyword to the history, opens GoodsListActivity with it under the "keyword" extra and
 * finishes this page. Clearing empties the stored history and rebuilds the list.
 */
package com.velsavel.cdsf.mall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.IntentHelper;
import com.velsavel.cdsf.mall.activity.adapter.SearchHistoryRecyAdapter;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.view.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * 搜索历史页
 */
public class SearchHistoryActivity extends Activity implements View.OnClickListener, TextView.OnEditorActionListener {

    @Bind(R.id.search_et_input)
    EditText searchEtInput;
    @Bind(R.id.recy)
    RecyclerView recy;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.clear)
    Button clear;
    private ArrayList<String> list;

    @Bind(R.id.search_text)
    TextView searchText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_search_history);
        // Must run before init, because init uses the bound fields.
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        clear.setOnClickListener(this);
        searchText.setOnClickListener(this);
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(this, 1);
        recy.setLayoutManager(mLayoutManager);
        back.setOnClickListener(this);
        searchEtInput.setOnEditorActionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the list shows the stored history as it is
        // each time this page comes to the front.
        setHistory();
    }

    private void setHistory() {
        Set<String> historySet = UserPrefs.getSearchHistory(this);
        list = new ArrayList<>();
        // A new adapter is set only when the store returns a set; an empty set gives an empty
        // list.
        if (historySet != null) {
            Iterator<String> it = historySet.iterator();
            while (it.hasNext()) {
                list.add(it.next());
            }
            SearchHistoryRecyAdapter adapter = new SearchHistoryRecyAdapter(this, list);
            recy.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                clearHistory();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.search_text:
                // Trimming means input like "  shoes " searches for "shoes", while input of only
                // spaces counts as empty and is ignored.
                String input = searchEtInput.getText().toString().trim();
                if(!TextUtils.isEmpty(input)) {
                    search(input);
                }
                break;
        }
    }

    public void search(String input) {
        UserPrefs.saveSearchHistory(this, input);
        IntentHelper.startActivityWithStringExtra(this, GoodsListActivity.class, "keyword", input);
        finish();
    }


    /**
     * Rereads the store after clearing so the list shows what the store now holds.
     */
    public void clearHistory() {
        UserPrefs.clearSearchHistory(this);
        setHistory();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = searchEtInput.getText().toString().trim();
            if(!TextUtils.isEmpty(input)) {
                search(input);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling of the
        // editor action still runs.
        return false;
    }
}
