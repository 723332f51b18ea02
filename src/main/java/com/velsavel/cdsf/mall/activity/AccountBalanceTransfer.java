/*
 * Withdraws account balance to a chosen bank card once an amount and a verification code are
 * entered. init reads the user's id and phone and asks MallApiClient for the bank cards. The first
 * card returned fills llBank and sets card_id, and picking another card through SelectBankActivity
 * replaces both. card_id gates the flow: the code button refuses to send without it, and the next
 * button passes it with the amount and code to ValidationUtils before calling transferBalance.
 */
package com.velsavel.cdsf.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.bean.BankCardBean;
import com.velsavel.cdsf.mall.activity.inter.ObjectResultListener;
import com.velsavel.cdsf.utils.AlertDialogUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;
import com.velsavel.cdsf.mall.activity.view.TimeButton;

public class AccountBalanceTransfer extends BaseActivity implements View.OnClickListener, ObjectResultListener {
    /**
     * Style value passed to loadCheckCode for this screen's code request.
     */
    private static final int S_STYLE = 4;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.bt_auth)
    TimeButton btAuth;
    @Bind(R.id.money)
    EditText money;
    @Bind(R.id.phone)
    TextView phone;
    private String userId;
    private BankCardBean bean;
    /**
     * Stays null until a card is loaded or selected; the code button and the withdrawal validation
     * both depend on it.
     */
    private String card_id = null;
    private String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.balance_transfer, getResources().getString(R.string.tx), null, 0, true);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        userPhone = UserPrefs.getMallPhone(this);
        // A missing phone, or the literal string "null" from preferences, shows an empty label.
        phone.setText(userPhone!=null&&!userPhone.equals("null") ? userPhone :"");
        MallApiClient.loadBankCard(this, userId, this);
        btAuth.setOnClickListener(this);
        next.setOnClickListener(this);
        llBank.setOnClickListener(this);
    }

    /**
     * Only loadBankCard passes this activity as listener, so both result callbacks answer the card
     * lookup.
     */
    @Override
    public void OnResultSuccessful(Object obj) {
        bean = (BankCardBean) obj;

        if(bean.getListhash()!=null) {
            // The first card is the default, and its view replaces whatever llBank held before.
            BankCardBean.ListhashBean listhashBean = bean.getListhash().get(0);
            llBank.removeAllViews();
            View view = View.inflate(this,R.layout.bank_describe,null);
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            llBank.addView(view);
            TextView bankName = (TextView) view.findViewById(R.id.yhk);
            // The numeric id is turned into a string; for example, id 12 becomes "12".
            card_id = listhashBean.getId()+"";
            bankName.setText(listhashBean.getBname()+"("+listhashBean.getB_card()+")");
        }
        if(bean.getListhash()!=null&&bean.getListhash().size()>=2){
            llBank.setOnClickListener(this);
        }
    }

    @Override
    public void onResultError() {
        // Reached when the card lookup fails, which is treated as having no bound card. Either
        // button closes this screen, and the confirm button opens BankCardActivity first.
        AlertDialogUtils.showConfirmDialog(this, "没有银行卡，去绑定", "确定", "取消", new AlertDialogUtils.ChooseListener() {
            @Override
            public void OnYesListener() {
                Intent intent = new Intent(AccountBalanceTransfer.this, BankCardActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void OnNoListener() {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                String mon = money.getText().toString().trim();
                String verCode = yzm.getText().toString().trim();
                // Amount and code are trimmed before validation; transferBalance receives no
                // listener here.
                if (ValidationUtils.validateWithdraw(this, card_id, mon, verCode)) {
                    MallApiClient.transferBalance(this, userId, card_id, mon, verCode);
                }
                break;
            case R.id.ll_bank:
                Intent intent = new Intent(this,SelectBankActivity.class);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent,100);
                break;
            case R.id.bt_auth:
                if (TextUtils.isEmpty(card_id)) {
                    Toast.makeText(this, "请先选择银行卡", Toast.LENGTH_SHORT).show();
                } else {
                    // Forwards the click to the TimeButton's own handler before the code is
                    // requested.
                    btAuth.onClick(v);
                    MallApiClient.loadCheckCode(this, userId, userPhone, S_STYLE);
                }
                break;
        }
    }

    public void onFinish() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 for request 100 is accepted; any other result, including a
        // cancelled selection, keeps the current card.
        if(requestCode == 100&&resultCode == 200){
            // SelectBankActivity returns the chosen card as a Parcelable under the key "value".
            BankCardBean.ListhashBean bean = data.getParcelableExtra("value");
            card_id = bean.getId()+"";
            llBank.removeAllViews();
            View view = View.inflate(this,R.layout.bank_describe,null);
            view.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.MATCH_PARENT));
            llBank.addView(view);
            TextView bankName = (TextView) view.findViewById(R.id.yhk);
            card_id = bean.getId()+"";
            bankName.setText(bean.getBname()+"("+bean.getB_card()+")");
        }
    }
}
