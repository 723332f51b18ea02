/*
 * Stand-in for the me.iwf PhotoPicker library's picker screen, which no registry serves
 * (needs <activity android:name="me.iwf.photopicker.PickerActivity"/> in the manifest).
 * It has no screen of its own: it opens the system image picker (several images when more
 * than one may still be added), copies each picked image into the app's cache
 * (cacheDir/photopicker/) and answers RESULT_OK with "SELECTED_PHOTOS": the photos chosen
 * before, then the new file paths, at most the given count. Back from the system picker
 * answers RESULT_CANCELED.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {

    private static final int REQUEST_SYSTEM_PICKER = 1;

    private int maxCount;
    private ArrayList<String> selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(a_2.EXTRA_MAX_COUNT, 1);
        selected = getIntent().getStringArrayListExtra(a_2.EXTRA_SELECTED);
        if (selected == null) {
            selected = new ArrayList<String>();
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount - selected.size() > 1);
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> picked = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        ArrayList<String> result = new ArrayList<String>(selected);
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        for (Uri uri : picked) {
            if (result.size() >= maxCount) {
                break;
            }
            String path = copyToCache(uri, dir);
            if (path != null) {
                result.add(path);
            }
        }
        Intent answer = new Intent();
        answer.putStringArrayListExtra(a_2.KEY_SELECTED_PHOTOS, result);
        setResult(RESULT_OK, answer);
        finish();
    }

    /** Copies one picked image to a file of its own; returns its path, or null if it can't be read. */
    private String copyToCache(Uri uri, File dir) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode())
                + "." + (extension != null ? extension : "jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("PickerActivity", "cannot copy " + uri, e);
            file.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
