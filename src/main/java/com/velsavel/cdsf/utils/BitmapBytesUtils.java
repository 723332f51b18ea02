package com.velsavel.cdsf.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Album picking and square cropping for a fragment, and bitmap to bytes. The album result comes
 * back under the caller's request code; the crop result under 3021, its picture then read with
 * getPhotoBitmap.
 */
public class BitmapBytesUtils {
    private static final int REQUEST_CROP = 3021;
    private static File cropFile = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Crop_photo.jpg");

    /**
     * Compresses the bitmap to PNG bytes.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static byte[] toBytes(Bitmap bitmap) {
        return bitmapToBytes(bitmap);
    }

    /**
     * Opens the image picker; the result returns to the fragment under requestCode.
     */
    public static void openAlbum(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns the picked image of a picker result as a file: a file Uri as it is, a content Uri
     * copied into the app's cache directory.
     */
    public static File getFileFromIntent(Context context, Intent data) throws IOException {
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
        return file;
    }

    /**
     * Starts a square 300x300 crop of the file. The cropped picture is written to a fixed file
     * and the result returns to the fragment under 3021.
     */
    public static void cropImage(Fragment fragment, File file) throws IOException {
        Context context = fragment.getActivity();
        cropFile.getParentFile().mkdirs();
        cropFile.delete();
        cropFile.createNewFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileUtils.getUri(context, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(context, cropFile));
        fragment.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The picture the last crop wrote, or null if there is none.
     */
    public static Bitmap getPhotoBitmap() {
        return BitmapFactory.decodeFile(cropFile.getAbsolutePath());
    }
}
