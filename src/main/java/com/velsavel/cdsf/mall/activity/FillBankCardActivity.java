/*
 * Form for adding a bank card. On start it requests the user's authenticated name and phone, and
 * OnResultSuccessful puts them into their text fields. If that request fails, the screen closes.
 * While the card number is typed, afterTextChanged looks up a bank name from the first six
 * characters and keeps it in card_name. The code button forwards the click to the TimeButton and
 * requests a verification code for the displayed phone. The next button validates all fields and
 * submits them together with card_name.
 */
package com.velsavel.cdsf.mall.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.AuthNameBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.mall.activity.utils.BankNameResolver;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;
import com.velsavel.cdsf.mall.activity.view.TimeButton;

public class FillBankCardActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ObjectResultListener {


    @Bind(R.id.card_type)
    TextView cardType;
    @Bind(R.id.zh)
    EditText zh;
    @Bind(R.id.account_name)
    TextView accountName;
    @Bind(R.id.zh_address)
    TextView zhAddress;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.card_num)
    EditText cardNum;
    @Bind(R.id.bt_auth)
    TimeButton btAuth;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.check_code)
    EditText checkCode;
    private String userId;
    /**
     * A fixed value sent as the last argument of every verification-code request.
     */
    private int S_STYLE=3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.fill_banklayout,"填写银行卡信息",null,0,true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        next.setOnClickListener(this);
        cardNum.addTextChangedListener(this);
        btAuth.setOnClickListener(this);
        // The reply reaches OnResultSuccessful or onResultError, because this activity is the
        // listener.
        MallApiClient.loadAuthName(this,userId,this);
    }

    /**
     * Set from the first six characters whenever the card field holds at least six, and null
     * below that.
     */
    private String card_name;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.next:
                String number= zh.getText().toString().trim();
                String address= zhAddress.getText().toString().trim();
                String accountN= accountName.getText().toString().trim();
                String num= cardNum.getText().toString().trim();
                String checkC= checkCode.getText().toString().trim();
                // card_name is null while fewer than six card characters have been entered, and
                // validateBankCard receives that null as it is.
                boolean result= ValidationUtils.validateBankCard(this,num,card_name,number,accountN,address,checkC);
                if (result){
                    MallApiClient.addBankCard(this,userId,card_name,number,address,accountN,num,checkC,this);
                }
                break;
            case R.id.bt_auth:
                String phoneNumber = phone.getText().toString().trim();
                // Forwards the click to TimeButton's own onClick, since this activity has taken
                // over the button's click listener.
                btAuth.onClick(v);
                // The phone text is empty until OnResultSuccessful has filled it from the
                // authenticated-name result.
                MallApiClient.loadCheckCode(this,userId,phoneNumber,S_STYLE);
                break;
        }
    }

    @Override
    public void OnResultSuccessful(Object middle) {
        // This listener expects a single ListhashBean rather than the whole AuthNameBean.
        AuthNameBean.ListhashBean authNameBean= (AuthNameBean.ListhashBean) middle;
        accountName.setText(authNameBean.getA_username());
        phone.setText(authNameBean.getPhone());
    }

    @Override
    public void onResultError() {
        // Without the authenticated name and phone the form cannot be completed, so a failure
        // closes the screen.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String cardNumber=s.toString();
        // Below six characters the bank label is cleared. From six on it is looked up from the
        // first six characters.
        if (cardNumber.length()<6){
            card_name = null;
            cardType.setText("");
        }
        if (cardNumber.length()>=6){
            card_name = BankNameResolver.getBankName(cardNumber.substring(0,6));
            cardType.setText(card_name);
        }
    }
}
