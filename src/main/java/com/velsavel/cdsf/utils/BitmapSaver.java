package com.velsavel.cdsf.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap as a JPEG file.
 */
public class BitmapSaver {

    /**
     * Saves the bitmap as dir/fileName (quality 100), creating dir if needed and replacing any
     * file of that name, and returns the file.
     */
    public static File saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        File directory = new File(dir);
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(directory, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
