/*
 * Static helpers for an Android app: a progress dialog, a check of Chinese resident ID numbers,
 * keyboard hiding, a two-button confirm dialog, a background re-login from a stored token, and
 * taking, picking and cropping photos. The photo helpers share state through the static file and
 * URI fields. prepareImageFiles fills those fields, openCamera sends the photo to captureUri, and
 * cropImage and cropImageRaw write to cropOutputUri, so the camera path has to run before a crop
 * that writes to a file. Results go back to the caller's Fragment under request codes 1 (camera),
 * 2 (gallery), 5 (crop to file) and 3 (avatar crop with the bitmap in the result).
 */
package com.velsavel.cdsf.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velsavel.cdsf.R;
import com.velsavel.cdsf.app.CDSFApplication;
import com.velsavel.cdsf.bean.CompanyRegistBean;
import com.velsavel.cdsf.bean.RegistOk;
import com.velsavel.cdsf.ui.HomeActivity;
import com.velsavel.cdsf.utils.alertdialog.Effectstype;
import com.velsavel.cdsf.utils.alertdialog.NiftyDialogBuilder;

import java.io.File;
import java.text.SimpleDateFormat;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommonUtils {
    /**
     * The dialog opened by the last showProgress call; showProgress dismisses whatever this field
     * holds before it replaces it.
     */
    public static CustomProgressDialog progressDialog;
    /**
     * Set by showNiftyDialog to the effect it last used.
     */
    public static Effectstype effectType;
    /**
     * Holds the builder from the last showNiftyDialog call, so the caller can reach that dialog
     * after it is shown.
     */
    public static NiftyDialogBuilder dialogBuilder;
    /**
     * The photo files and URIs are reassigned on each prepareImageFiles call and keep their values
     * between calls; cropOutputUri stays null until the camera path has prepared files once.
     */
    public static File originPhotoFile;
    public static File cropPhotoFile;
    public static Uri captureUri;
    public static Uri cropOutputUri;
    /**
     * Replaced with a new Intent on each chooser button tap.
     */
    private static Intent pickIntent;
    static int retryCount = 0;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Dismissing first keeps an earlier dialog from staying on screen once the field no longer
     * refers to it.
     */
    public static void showProgress(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = CustomProgressDialog.createDialog(context).setMessage("");
        progressDialog.show();
    }

    /**
     * Returns true for a 15-digit number whose yymmdd birth date is a real 19xx date, or an
     * 18-digit number with a real 1900–2099 yyyymmdd date and a correct check character. A null
     * argument throws NullPointerException at the first matches call.
     */
    public static boolean isValidIdCard(String string) {
        boolean isValid = false;
        // Digits only (an 18th X aside), so the year parsed below is a number.
        if (!string.matches("[0-9]{15}|[0-9]{17}[0-9Xx]")) {
            return isValid;
        }
        // Splits the number into one-character strings for the weighted check-digit sum.
        String[] var = new String[string.length()];
        for (int i = 0; i < string.length(); i++)
            var[i] = string.charAt(i) + "";
        // The original number is kept in id because string is reused below to hold the chosen date
        // pattern.
        String id = string;
        // Only lengths 15 and 18 can get here, because of the format check above.
        switch (string.length()) {
            case 15:
                // The 15-digit form has a two-digit year, read as 19xx, e.g. "84" gives 1984.
                string = (Integer.valueOf(string.substring(6, 8)).intValue() + 1900)
                        % 4 == 0 && (Integer.valueOf(string.substring(6, 8)).intValue() + 1900) % 100 != 0
                        || ((Integer.valueOf(string.substring(6, 8)).intValue() + 1900) % 400 == 0 && (Integer
                        .valueOf(id.substring(6, 8)).intValue() + 1900) % 4 == 0) ? "^[1-9][0-9]{5}[0-9]{2}((01|03|05|07|08|10|12)(0[1-9]|[1-2][0-9]|3[0-1])|(04|06|09|11)(0[1-9]|[1-2][0-9]|30)|02(0[1-9]|[1-2][0-9]))[0-9]{3}$"
                        : "^[1-9][0-9]{5}[0-9]{2}((01|03|05|07|08|10|12)(0[1-9]|[1-2][0-9]|3[0-1])|(04|06|09|11)(0[1-9]|[1-2][0-9]|30)|02(0[1-9]|1[0-9]|2[0-8]))[0-9]{3}$";
                // When the year is a leap year, the pattern allows February 29; otherwise
                // February stops at 28.
                if (id.matches(string)) {
                    isValid = true;
                }
                break;
            case 18:
                // The 18-digit form carries a four-digit year that must start with 19 or 20.
                string = Integer.valueOf(string.substring(6, 10)).intValue() % 4 == 0
                        && Integer.valueOf(string.substring(6, 10)).intValue() % 100 != 0
                        || (Integer.valueOf(string.substring(6, 10)).intValue() % 400 == 0 && Integer
                        .valueOf(id.substring(6, 10)).intValue() % 4 == 0) ? "^[1-9][0-9]{5}((19)|(20))[0-9]{2}((01|03|05|07|08|10|12)(0[1-9]|[1-2][0-9]|3[0-1])|(04|06|09|11)(0[1-9]|[1-2][0-9]|30)|02(0[1-9]|[1-2][0-9]))[0-9]{3}[0-9Xx]$"
                        : "^[1-9][0-9]{5}((19)|(20))[0-9]{2}((01|03|05|07|08|10|12)(0[1-9]|[1-2][0-9]|3[0-1])|(04|06|09|11)(0[1-9]|[1-2][0-9]|30)|02(0[1-9]|1[0-9]|2[0-8]))[0-9]{3}[0-9Xx]$";
                // The date pattern is tried first, and the check digit is computed only when it
                // matches.
                if (id.matches(string)) {
                    // 18位身份证校验位
                    int TotalNum = (Integer.valueOf(var[0]).intValue() + Integer
                            .valueOf(var[10]).intValue()) * 7 + (Integer.valueOf(var[1]).intValue() + Integer.valueOf(var[11]).intValue()) * 9 + (Integer
                            .valueOf(var[2]).intValue() + Integer
                            .valueOf(var[12]).intValue()) * 10 + (Integer.valueOf(var[3]).intValue() + Integer.valueOf(var[13]).intValue()) * 5 + (Integer
                            .valueOf(var[4]).intValue() + Integer
                            .valueOf(var[14]).intValue()) * 8 + (Integer.valueOf(var[5]).intValue() + Integer.valueOf(var[15]).intValue()) * 4 + (Integer
                            .valueOf(var[6]).intValue() + Integer
                            .valueOf(var[16]).intValue()) * 2 + Integer.valueOf(var[7]).intValue() * 1 + Integer.valueOf(var[8]).intValue() * 6 + Integer
                            .valueOf(var[9]).intValue() * 3;
                    // The sum weights digits 0–16 by 7,9,10,5,8,4,2,1,6,3,7,9,10,5,8,4,2, and the
                    // remainder mod 11 indexes the table. For example, a sum of 189 gives 189 % 11
                    // = 2, so the last character must be X.
                    TotalNum = TotalNum % 11;
                    String CheckYield = "10X98765432";
                    String Check = CheckYield.substring(TotalNum, TotalNum + 1);
                    // Uppercasing lets a trailing lowercase x match the X in the table.
                    if (Check.equals(var[17].toUpperCase())) {
                        isValid = true;
                    }
                }
                break;
        }
        return isValid;
    }

    /**
     * Does nothing when no view in the activity has focus; an exception from the input method call
     * is printed and swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager hideKeyboard = (InputMethodManager) activity
                    .getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            try {
                // A keyboard the user opened explicitly stays up.
                hideKeyboard.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows a dialog with black title and message text, a caller-labelled first button and a fixed
     * cancel label on the second button; both click handlers come from the caller.
     */
    public static void showNiftyDialog(Context context, String title,
                                       String message, String button1Text,
                                       android.view.View.OnClickListener button1,
                                       android.view.View.OnClickListener button2,
                                       DialogInterface.OnDismissListener onDismissListener) {
        effectType = Effectstype.Fadein;
        dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogBuilder
                .withTitle(title)
                .withTitleColor(0xff000000)
                .withMessage(message)
                .withMessageColor(0xff000000)
                .withEffect(effectType)
                .withButton1Text(
                        button1Text)
                .withButton1Drawable(R.drawable.login_button_background)
                .setButton1Click(button1)
                .withButton2Text("取消")
                .withButton2Drawable(R.drawable.shape_login_btn_pressed)
                .setButton2Click(button2)
                .show();

        // The dismiss listener is attached after show(), so it acts on the later dismissal of this
        // dialog.
        dialogBuilder.setOnDismissListener(onDismissListener);
    }

    /**
     * Does nothing when no "user_auto" token is stored. Otherwise it sends the token to isLogin2:
     * subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) runs the
     * callbacks where HomeActivity can be updated.
     */
    public static void autoLogin(Context context) {

        final SharedPreferences sp = context.getSharedPreferences(
                "sp_configure", Context.MODE_PRIVATE);
        String auto = sp.getString("user_auto", null);
        if (auto != null) {
            CDSFApplication.httpService.isLogin2(auto)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<CompanyRegistBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failed request clears the stored login, which includes the token, so
                        // later calls do nothing until the user logs in again.
                        @Override
                        public void onError(Throwable e) {
                            clearLoginInfo();
                        }

                        @Override
                        public void onNext(CompanyRegistBean companyRegistBean) {
                            saveLoginInfo(companyRegistBean);
                        }

                        // An errorcode of "0" means success: the bean string is decrypted to JSON
                        // and parsed into RegistOk, and any other code clears the login.
                        public void saveLoginInfo(CompanyRegistBean companyRegistBean) {
                            Gson gson = new Gson();
                            String code = companyRegistBean.getErrorcode();
                            if (code.equals("0")) {
                                RegistOk userInfo = new RegistOk();
                                // 解密
                                String beanString = null;
                                try {
                                    beanString = DataEncryptor
                                            .decrypt(companyRegistBean.getBeanString());
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                userInfo = gson.fromJson(beanString, RegistOk.class);
                                // Each put is its own commit, written synchronously. Phone, ids,
                                // style and name are always written; the fields below are written
                                // only when non-null, so an older stored value stays when the
                                // server leaves one out.
                                sp.edit().putString("user_mall_phone", userInfo.Fmobile).commit();//保存商城注册用的手机号
                                sp.edit().putString("user_id", userInfo.id).commit();
                                sp.edit().putInt("mall_user_id", userInfo.ids).commit();
                                sp.edit().putString("style", userInfo.style).commit();
                                sp.edit().putString("user_name", userInfo.userName).commit();
                                if (userInfo.photos != null) {
                                    sp.edit().putString("user_check_photo", userInfo.photos).commit();
                                }

                                if(userInfo.phone!=null){
                                    sp.edit().putString("user_phone", userInfo.phone).commit();
                                }
                                if(userInfo.realName!=null){
                                    sp.edit().putString("realName", userInfo.realName).commit();
                                }
                                if(userInfo.score!=null){
                                    sp.edit().putString("score", userInfo.score).commit();
                                }
                                if(userInfo.member!=null){
                                    sp.edit().putString("vip_member", userInfo.member).commit();
                                }

                                if(userInfo.partner!=null){
                                    sp.edit().putString("user_partner", userInfo.partner).commit();
                                }

                                if(userInfo.integral!=null){
                                    sp.edit().putString("user_integral", userInfo.integral).commit();
                                }

                                if(userInfo.logo!=null){
                                    sp.edit().putString("user_logo", userInfo.logo).commit();
                                }


                                // A company type is stored only for style "2".
                                if (userInfo.style.equals("2")) {
                                    sp.edit().putString("unit_type", userInfo.companyStyle).commit();
                                }

                                // With no live HomeActivity instance, only the preferences change.
                                HomeActivity homeActivity = HomeActivity.getInstence();
                                if (homeActivity != null) {
                                    homeActivity.setStyleType(userInfo.style);
                                    homeActivity.setLoginUserId(userInfo.id);
                                }
                            } else {
                                clearLoginInfo();
                            }
                        }

                        // Removes the token, the ids and most profile keys; user_name,
                        // mall_user_id, user_phone, realName and score stay in place.
                        private void clearLoginInfo() {
                            sp.edit().remove("user_id").commit();
                            sp.edit().remove("user_auto").commit();
                            sp.edit().remove("user_check_photo").commit();
                            sp.edit().remove("style").commit();
                            sp.edit().remove("vip_member").commit();
                            sp.edit().remove("user_partner").commit();
                            sp.edit().remove("user_integral").commit();
                            sp.edit().remove("user_logo").commit();
                            sp.edit().remove("unit_type").commit();
                            sp.edit().remove("user_mall_phone").commit();
                            sp.edit().remove("one").commit();
                            sp.edit().remove("two").commit();
                            sp.edit().remove("three").commit();
                        }
                    });
        }
    }

    // 点击输入框以外的地方时回收输入法
    public static void hideKeyboardOnTouch(MotionEvent event, Activity activity) {
        // Only the first touch of a gesture is checked, so the keyboard is hidden at most once per
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                hideKeyboardFromView(v, activity);
            }
        }
    }

    /**
     * Returns false when nothing has focus or the focused view is not an EditText, so other fields
     * keep the keyboard. The bounds test is strict: with an EditText at left 40, top 200 and size
     * 300×60, "inside" means x in (40,340) and y in (200,260), so a touch at (100,300) counts as
     * outside.
     */
    private static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean isTouchOutisde = false;
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                isTouchOutisde = false;
            } else {
                isTouchOutisde = true;
            }
        }
        return isTouchOutisde;
    }

    /**
     * The focused view's window token names the window whose keyboard is hidden.
     */
    private static void hideKeyboardFromView(View view, Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Opens a bottom dialog with camera, gallery and cancel choices. Camera and gallery results go
     * to the fragment, but the camera permission request goes to the activity with code 222. When
     * that request is made, the dialog stays open and nothing is launched, so the user has to tap
     * again after granting.
     */
    public static void showPhotoChooser(final Activity activity, final Fragment fragment) {

        final Dialog mCameraDialog = new Dialog(activity, R.style.Picture_box_dialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_select_image_way, null);

        TextView takePhotoBtn = (TextView) root.findViewById(R.id.dialog_tv_camera);
        TextView pickPhotoBtn = (TextView) root.findViewById(R.id.dialog_tv_pick);
        TextView cancelBtn = (TextView) root.findViewById(R.id.dialog_btn_cancel);
        takePhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickIntent = new Intent();

                // Below Android M the camera permission is granted at install time, so no runtime
                // check is made.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // 没有权限，申请权限。
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 222);
                    } else {
                        // The camera is launched only when the photo file could be created; the
                        // dialog closes either way.
                        boolean prepared = prepareImageFiles(activity);
                        if (prepared) {
                            openCamera(fragment);
                        }
                        mCameraDialog.dismiss();
                    }
                } else {
                    boolean prepared = prepareImageFiles(activity);
                    if (prepared) {
                        openCamera(fragment);
                    }
                    mCameraDialog.dismiss();
                }
            }
        });
        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gallery choice: ACTION_PICK over image types, with the result under request code
                // 2.
                pickIntent = new Intent();
                pickIntent.setType("image/*");
                pickIntent.setAction(Intent.ACTION_PICK);
                fragment.startActivityForResult(pickIntent, 2);
                mCameraDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });

        Window mWindow = mCameraDialog.getWindow();
        android.view.WindowManager.LayoutParams lp = mWindow.getAttributes();

        // 设置Dialog从屏幕底部出现
        mWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        mWindow.setWindowAnimations(R.style.dialog_anim);

        Display d = activity.getWindowManager().getDefaultDisplay();
        // The sheet takes 26% of the display height, truncated: a 1920-pixel display gives
        // (int)499.2 = 499.
        lp.height = (int)(d.getHeight()*0.26);
        lp.width = d.getWidth();
        mWindow.setAttributes(lp);

        // 设置点击外部空白处取消Dialog
        mCameraDialog.setCanceledOnTouchOutside(true);

        // 显示Dialog
        mCameraDialog.setContentView(root);
        mCameraDialog.show();
    }

    /**
     * The camera writes the full-size photo to captureUri, so captureUri must be set by
     * prepareImageFiles first. "return-data" false asks for no bitmap in the result of request
     * code 1.
     */
    private static void openCamera(Fragment fragment) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        fragment.startActivityForResult(intent, 1);
    }

    /**
     * Both names use the same millisecond timestamp, so each origin/crop pair matches. Only the
     * origin file is created here, and the crop file appears when a crop writes to cropOutputUri.
     * If creation fails, a toast is shown and false is returned, but the file fields and
     * cropOutputUri have already been reassigned.
     */
    private static boolean prepareImageFiles(Activity activity) {
        Long time = System.currentTimeMillis();
        originPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Origin_" + time + ".jpg");
        cropPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crop_" + time + ".jpg");
        cropOutputUri = Uri.fromFile(cropPhotoFile);
        boolean prepared = false;
        try {
            originPhotoFile.createNewFile();
            captureUri = FileUtils.getUri(activity, originPhotoFile);
            prepared = true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "为照片预备文件出错", Toast.LENGTH_SHORT)
                    .show();
        } finally {
            return prepared;
        }
    }

    /**
     * Asks for a square 100×100 crop written to cropOutputUri under request code 5; here the crop
     * flag is passed as a string.
     */
    public static void cropImage(Fragment fragment, Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        fragment.startActivityForResult(intent, 5);
    }

    /**
     * Sends crop "false" with no aspect or size and writes to cropOutputUri; it shares request
     * code 5 with cropImage, so the result handler cannot tell them apart by code.
     */
    public static void cropImageRaw(Fragment fragment, Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "false");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        intent.putExtra("return-data", false);
        fragment.startActivityForResult(intent, 5);
    }

    /**
     * A square 300×300 crop with no EXTRA_OUTPUT and "return-data" true, so the bitmap comes back
     * in the result Intent under request code 3 rather than in a file.
     */
    public static void cropAvatar(Fragment fragment, Uri sourceUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        fragment.startActivityForResult(intent, 3);
    }


}
