/*
 * Collects a return reason for one order and submits it. init reads the order id and wires the
 * submit view. A blank reason only prompts the user; anything else is sent with
 * MallApiClient.submitReturn, and notification then closes the screen.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class ReturnRequestActivity extends BaseActivity implements NotificationListener {


    @Bind(R.id.et_reason)
    EditText etReason;
    @Bind(R.id.submit)
    TextView submit;

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_return_request, "退货申请", null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        // Order id from the "flag" extra; it is 0 when the extra is absent and is sent as is.
        final int orderId = getIntent().getIntExtra("flag", 0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trimmed, so a reason made only of spaces counts as empty and triggers the
                // fill-in-the-reason prompt.
                final String reason = etReason.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    Toast.makeText(ReturnRequestActivity.this, "提交申请", Toast.LENGTH_SHORT).show();
                    // The submitting toast shows before any result arrives. The activity is passed
                    // as listener, and its notification() finishes it.
                    MallApiClient.submitReturn(ReturnRequestActivity.this, userId, orderId, reason,ReturnRequestActivity.this);
                } else {
                    Toast.makeText(ReturnRequestActivity.this, "填写退款原因", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void notification() {
        finish();
    }
}
