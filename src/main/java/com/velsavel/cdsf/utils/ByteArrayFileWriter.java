package com.velsavel.cdsf.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes image bytes to files for upload, and reads images back. Files go to CDSF/temp on
 * external storage, each under a new name.
 */
public class ByteArrayFileWriter {
    /**
     * Longest side, in pixels, of the copies scaleFile makes and of the bitmaps the decode
     * methods return.
     */
    private static final int MAX_SIDE = 1280;

    private static File newFile(String suffix) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "CDSF/temp");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, "img_" + System.currentTimeMillis() + "_" + System.nanoTime() + suffix);
    }

    /**
     * Writes the bytes to a new file and returns it.
     */
    public static File writeToFile(byte[] bytes) throws IOException {
        File file = newFile(".png");
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
        return file;
    }

    public static File writeBytes(byte[] bytes) throws IOException {
        return writeToFile(bytes);
    }

    /**
     * Copies the file to a new file and returns the copy. If the copy cannot be made, the error
     * is logged and the original file is returned.
     */
    public static File copyToTempFile(File file) {
        try {
            File copy = newFile(".png");
            InputStream in = new FileInputStream(file);
            OutputStream out;
            try {
                out = new FileOutputStream(copy);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }

    /**
     * Decodes the image at path, subsampled so that its longest side is at most 1280 pixels.
     * Returns null if the file is not an image.
     */
    public static Bitmap decodeBitmapFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path) {
        return decodeBitmapFromPath(path);
    }

    /**
     * Makes a copy of the image file scaled down to at most 1280 pixels on its longest side and
     * stored as JPEG (quality 80), and returns the copy. If the file cannot be decoded or the copy
     * cannot be written, the error is logged and the original file is returned.
     */
    public static File scaleFile(File file) {
        Bitmap bitmap = decodeBitmapFromPath(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longest = Math.max(width, height);
        if (longest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
        }
        try {
            File scaled = newFile(".jpg");
            OutputStream out = new FileOutputStream(scaled);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }
            return scaled;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        }
    }
}
