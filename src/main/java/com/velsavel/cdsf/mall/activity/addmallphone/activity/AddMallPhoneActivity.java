/*
 * Lets the mall user set or change the phone number on their account. The saved number and user id
 * are read from UserPrefs on create. The code button asks MallApiClient to send a check code. Next
 * submits the number with that code, and MallApiClient reports the result through the
 * AddMobileContract callbacks, where success closes the screen.
 */
package com.velsavel.cdsf.mall.activity.addmallphone.activity;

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
import com.velsavel.cdsf.mall.activity.addmallphone.contract.AddMobileContract;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.view.TimeButton;

/*添加、更换手机号*/
public class AddMallPhoneActivity extends BaseActivity implements View.OnClickListener, AddMobileContract {

    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.bt_auth)
    TimeButton btAuth;
    @Bind(R.id.check_code)
    EditText checkCode;
    @Bind(R.id.next)
    TextView next;
    /**
     * Read once on create and sent with both the code request and the update.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.mall_add_phone, "添加手机号", null, 0, true);
        ButterKnife.bind(this);
        userId = UserPrefs.getMallUserId(this);
        btAuth.setOnClickListener(this);
        next.setOnClickListener(this);
        String phoneNumber = UserPrefs.getMallPhone(this);
        // A stored literal "null" string, or a real null, both show as an empty field.
        phoneNumber = "null".equals(phoneNumber) ? "" : phoneNumber;
        phone.setText(phoneNumber == null ? "" : phoneNumber);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // This local shadows the phone field for the rest of the switch.
                String phone = this.phone.getText().toString().toString();
                String checkCode = this.checkCode.getText().toString().trim();
                // Submits only a number that ValidationUtils accepts plus a non-blank trimmed
                // code; otherwise nothing is sent and a prompt is shown.
                if (ValidationUtils.isValidPhone(phone) && !TextUtils.isEmpty(checkCode)) {
                    MallApiClient.modifyMobile(this, userId, phone, checkCode, this);
                } else {
                    Toast.makeText(AddMallPhoneActivity.this, "请输入", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_auth:
                phone = this.phone.getText().toString().toString();
                if (ValidationUtils.isValidPhone(phone)) {
                    // The click is passed on to the TimeButton's own handler only after the number
                    // passes the check, then the code is requested.
                    btAuth.onClick(v);
                    MallApiClient.loadCheckCode(this, userId, phone, 6);
                } else {
                    Toast.makeText(AddMallPhoneActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void addMobileSuccessful() {
        Toast.makeText(AddMallPhoneActivity.this, "修改手机号成功", Toast.LENGTH_SHORT).show();
        // Closing the screen on success returns the user to the previous screen.
        finish();
    }

    @Override
    public void addMobileFail(String msg) {
        // On failure the screen stays open with the message shown, so the user can retry.
        Toast.makeText(AddMallPhoneActivity.this, msg, Toast.LENGTH_SHORT).show();
    }
}
