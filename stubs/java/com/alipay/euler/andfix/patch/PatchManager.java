/*
 * Stand-in for AndFix's PatchManager (com.alipay.euler:andfix), a hot-fix engine that rewrites
 * methods of the running app in native code. No registry serves it and no JVM can run it, so
 * this stand-in only keeps the patch files it is given, in the app's own "apatch" folder; it
 * loads none of them.
 */
package com.alipay.euler.andfix.patch;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PatchManager {
    private final File patchDir;

    public PatchManager(Context context) {
        patchDir = new File(context.getFilesDir(), "apatch");
    }

    public void init(String appVersion) {
        patchDir.mkdirs();
    }

    public void loadPatch() {
    }

    public void addPatch(String path) throws IOException {
        File src = new File(path);
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(new File(patchDir, src.getName()));
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
