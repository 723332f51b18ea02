/*
 * Runs identity verification: the user enters a name, an ID number and a code, and takes a front
 * and a back photo of the ID with the camera. Each photo passes through two activity results,
 * camera then system crop, both writing to the same file, after which the file is decoded into its
 * ImageView. On submit, the inputs and both files go to MallApiClient.submitCertification, and its
 * notification callback deletes the photos and closes the screen. file1 and file2 carry this state
 * across the steps and are kept in the saved instance state, so a recreated activity can still
 * find them.
 */
package com.velsavel.cdsf.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velsavel.cdsf.R;
import com.velsavel.cdsf.base.BaseActivity;
import com.velsavel.cdsf.mall.activity.inter.NotificationListener;
import com.velsavel.cdsf.mall.activity.utils.MallApiClient;
import com.velsavel.cdsf.mall.activity.utils.PermissionChecker;
import com.velsavel.cdsf.mall.activity.utils.UserPrefs;
import com.velsavel.cdsf.mall.activity.utils.ValidationUtils;
import com.velsavel.cdsf.mall.activity.view.TimeButton;
import com.velsavel.cdsf.utils.CommonUtils;
import com.velsavel.cdsf.utils.FileUtils;

import java.io.File;

public class CertificationActivity extends BaseActivity implements View.OnClickListener, NotificationListener {
    private static final int S_STYLE = 2;//手机验证码类型

    @Bind(R.id.front_pic)
    ImageView frontPic;
    @Bind(R.id.back_pic)
    ImageView backPic;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.sfz_id)
    EditText sfzId;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.bt_auth)
    TimeButton btAuth;
    @Bind(R.id.phone)
    TextView phone;

    /**
     * Target files of the front and back photos. Each is null until its picture is first
     * requested, and a new file replaces it on every tap.
     */
    private File file1;
    private File file2;
    private String userId;

    private String userPhone = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCreateView(R.layout.certification_layout, "实名认证", null, 0, true);
        ButterKnife.bind(this);
        init();
        // Restoring after init keeps the paths of photos requested before the activity was
        // recreated, for example while the camera was in front, so the later result still finds
        // its file.
        if (savedInstanceState != null) {
            String path1 = savedInstanceState.getString("file1");
            String path2 = savedInstanceState.getString("file2");
            if (path1 != null) {
                file1 = new File(path1);
            }
            if (path2 != null) {
                file2 = new File(path2);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (file1 != null) {
            outState.putString("file1", file1.getAbsolutePath());
        }
        if (file2 != null) {
            outState.putString("file2", file2.getAbsolutePath());
        }
    }

    private void init() {
        userId = UserPrefs.getMallUserId(this);
        userPhone = UserPrefs.getMallPhone(this);
        phone.setText(userPhone);
        createFileDir();
        frontPic.setOnClickListener(this);
        backPic.setOnClickListener(this);
        submit.setOnClickListener(this);
        btAuth.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A code is requested only after the ID number passes CommonUtils.isValidIdCard;
            // otherwise a toast is shown and btAuth does not get the click.
            case R.id.bt_auth:
                String trim = sfzId.getText().toString().trim();
                if (CommonUtils.isValidIdCard(trim)) {
                    btAuth.onClick(v);
                    MallApiClient.loadCheckCode(this, userId, userPhone, S_STYLE);
                } else {
                    Toast.makeText(this, "身份证格式不对", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.front_pic://正面照
                // Without the permission the tap does nothing, and file1 keeps its previous value.
                if (PermissionChecker.hasPermission(this)) {
                    file1 = createFile();
                    //启动相机点击按钮 传入file 的路径，
                    getPic(file1, 100);
                }
                break;
            case R.id.back_pic://反面照
                if (PermissionChecker.hasPermission(this)) {
                    file2 = createFile();
                    getPic(file2, 200);
                }
                break;
            case R.id.submit:
                String name1 = name.getText().toString().trim();
                String id = sfzId.getText().toString().trim();
                String yzm1 = yzm.getText().toString().trim();
                boolean validation = ValidationUtils.validateIdentity(this, name1, id, yzm1, file1, file2);
                if (validation) {
                    MallApiClient.submitCertification(this, userId, name1, id, yzm1, file1, file2, this);
                }
                break;
        }
    }

    //获取图片（调用系统相机）的方法
    void getPic(File file, int i) {
        // Because EXTRA_OUTPUT is set, the camera writes the photo into file rather than into the
        // result intent, which is why onActivityResult ignores data and reads the file.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        //拍照之后  将图片 路径 传到 file中
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(this, file));
        // The write grant lets the camera app write to the uri returned by FileUtils.getUri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //是否返回 拍摄照片数据
        intent.putExtra("return-data", true);
        // 启动拍照   返回的参数为 拍照之后的信息  挑战到下面的onActivityResult()方法中
        startActivityForResult(intent, i);
    }

    /**
     * 对拍照之后的图片进行系统裁剪操作
     */
    void cropImageUri(Uri uri, int requestCode) {
        // The crop result goes back to the same uri, so the cropped image overwrites the photo in
        // place; both grants are needed because the crop app reads the image and then writes it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //out指定图片路径  type指定图片格式
        intent.setDataAndType(uri, "image/*");
        //crop 进行裁剪
        intent.putExtra("crop", true);
        //输出文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivityForResult(intent, requestCode);
    }

    //拍照回调的方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes pair up. 100 and 200 are camera shots of file1 and file2, and their
        // success starts a crop with 300 and 400; 300 and 400 then decode the cropped file into
        // frontPic or backPic. Any result other than RESULT_OK stops the chain at that step, so
        // the ImageView keeps its old image.
        super.onActivityResult(requestCode, resultCode, data);
        //判断 请求码 拍照成功之后
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //将file路径转换为uri
            cropImageUri(FileUtils.getUri(this, file1), 300);
        }
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //将file路径转换为uri
            cropImageUri(FileUtils.getUri(this, file2), 400);
        }

        //  300  ---->裁剪
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            //  路径是file  的路径
            Bitmap bitmap = BitmapFactory.decodeFile(file1.getAbsolutePath());
            frontPic.setImageBitmap(bitmap);
        }
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            //  路径是file  的路径
            Bitmap bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
            backPic.setImageBitmap(bitmap);
        }

    }

    /**
     * 在SDcard上创建文件夹
     */
    public void createFileDir() {
        // The directory sits in the app's own external files and is created only if it is missing.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/CDSF/images/");
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 创建文件
     *
     * @return 文件
     */
    private File createFile() {
        // Names are built from the current time in milliseconds, so each tap yields a new path
        // like IMG<millis>.jpg in the folder that createFileDir made. Creating the File object
        // does not create the file on disk.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/CDSF/images", "IMG" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        return file;
    }

    @Override
    public void notification() {
        // Submitted: the ID photos are not kept.
        file1.delete();
        file2.delete();
        finish();
    }
}
