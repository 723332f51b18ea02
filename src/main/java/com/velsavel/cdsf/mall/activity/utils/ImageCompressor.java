/*
 * Compresses an image file with the Compressor library at a quality chosen from the file's size in
 * bytes, and returns the file the library writes.
 */
package com.velsavel.cdsf.mall.activity.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;

import id.zelory.compressor.Compressor;

/**
 * 描述：按文件大小选择压缩质量并压缩图片
 */
public class ImageCompressor {

    public static File compress(Context context, File file) {
        // File.length() gives 0 for a file that does not exist, so such a file falls into the
        // lowest size band.
        long length = file.length();
        Log.d("lml","length=" + length);
        Compressor compressor = chooseCompressor(context, length);
        if(compressor != null)
            return compressor.compressToFile(file);
        else
            return null;
    }

    private static Compressor chooseCompressor(Context context, long length) {
        Compressor compressor = null;
        // The bands are in MiB. Up to 4 (4194304 bytes) gives quality 80, above 4 and below 6
        // gives 60, and 6 (6291456 bytes) or more gives 50. For example, a 5000000-byte photo
        // lands in the middle band.
        if(length <= 1024 * 1024 * 4) {
            //不超过4mb
            Log.d("lml","<4");
            compressor = (new Compressor.Builder(context))
                    .setQuality(80)      //图片的质量
                    .build();
        }else if(length > 1024 * 1024 * 4 && length < 1024 * 1024 * 6) {
            //4-6mb
            Log.d("lml",">4<6");
            compressor = (new Compressor.Builder(context))
                    .setQuality(60)      //图片的质量
                    .build();
        }else if(length >= 1024 * 1024 * 6) {
            Log.d("lml",">6");
            compressor = (new Compressor.Builder(context))
                    .setQuality(50)      //图片的质量
                    .build();
        }
        return compressor;
    }
}
