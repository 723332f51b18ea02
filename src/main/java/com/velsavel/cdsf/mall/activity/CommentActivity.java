/*
 * Posts a comment on an order. It reads a seller id, an order id and pid from the launching
 * intent, shows the current text length as the user types, and sends the comment through
 * MallApiClient.submitComment. The no button closes the screen without sending. The activity is
 * its own NotificationListener, so notification closes it after a submission.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;

public class CommentActivity extends BaseActivity implements TextWatcher, View.OnClickListener, NotificationListener {

    @Bind(R.id.comment_edit)
    EditText commentEdit;
    @Bind(R.id.tv_left_words)
    TextView tvLeftWords;
    @Bind(R.id.comment_no)
    Button commentNo;
    @Bind(R.id.comment_yse)
    Button commentYse;

    private String sellerid;
    private int orderid;
    private int pid;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.comment_activity, getResources().getString(R.string.pl), null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        Intent intent = getIntent();
        // flag0 is read as a String, and flag1 and flag2 as ints that default to 0.
        sellerid = intent.getStringExtra("flag0");
        orderid = intent.getIntExtra("flag1", 0);
        pid = intent.getIntExtra("flag2", 0);
        commentEdit.addTextChangedListener(this);

        commentYse.setOnClickListener(this);
        commentNo.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts every character, spaces included, so "ab c" shows 4 even though the submitted
        // text is trimmed.
        int length = s.length();
        tvLeftWords.setText(length + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_no:
                finish();
                break;
            case R.id.comment_yse:
                String content = commentEdit.getText().toString().trim();
                // Whitespace-only input trims to empty, so it gets the toast instead of being
                // sent.
                if (!TextUtils.isEmpty(content)) {
                    MallApiClient.submitComment(this, sellerid, userId, orderid, pid, content, this);
                } else {
                    Toast.makeText(this, "内容不可为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void notification() {
        finish();
    }
}
