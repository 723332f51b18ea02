package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.utils.BankNameResolver;

public class AddBankCardActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @Bind(R.id.card_num)
    EditText cardNum;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.next)
    TextView next;

    private String nameOfBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.addbankcard_layout, "添加银行卡", null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        cardNum.addTextChangedListener(this);
        clear.setOnClickListener(this);
        next.setOnClickListener(this);
        next.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() == 0) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
        // the first six digits identify the issuing bank
        if (text.length() >= 6) {
            // Resolved from the current first six characters on every change, so pasted or
            // edited numbers are covered.
            nameOfBank = BankNameResolver.resolveBankName(text.substring(0, 6));
        } else {
            nameOfBank = null;
        }
        // Enabled at 16 or more characters and disabled below that.
        next.setEnabled(text.length() >= 16);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear:
                // Setting empty text triggers afterTextChanged, which hides this clear button.
                cardNum.setText("");
                break;
            case R.id.next:
                String num = cardNum.getText().toString().trim();
                Intent intent = new Intent(this, FillBankCardActivity.class);
                // flag1 is the bank name, null if the number has fewer than 6 characters. flag2 is
                // the trimmed card number.
                intent.putExtra("flag1", nameOfBank);
                intent.putExtra("flag2", num);
                startActivity(intent);
                break;
        }
    }
}
