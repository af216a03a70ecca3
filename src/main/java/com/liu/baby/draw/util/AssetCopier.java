/*
 * Helpers for copying a bundled asset out to a file path and for finding the app's external files
 * directory.
 */
package com.liu.baby.draw.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier {
    public static final String getExternalPath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath();
    }

    /**
     * Copies one asset to outPath. Every error is printed and swallowed; a file left half written
     * is deleted, so that a later call writes it again.
     */
    public static void copyAsset(Context context, String assetPath, String outPath) {
        InputStream input = null;
        OutputStream output = null;
        try {
            input = context.getResources().getAssets().open(assetPath);
            File file = new File(outPath);
            // An existing file is never overwritten, so an earlier copy is kept; the asset is
            // opened first, so a missing asset fails before this check.
            if (file.exists()) return;
            File dir = file.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            output = new FileOutputStream(file);
            // Copies in 1 KB chunks; read returns -1 at end of stream, and only len bytes are
            // written each time since the last chunk may be shorter.
            byte[] buffer = new byte[1024];
            int len;
            if (null != input) {
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != output) new File(outPath).delete();
        } finally {
            try {
                if (null != input) input.close();
                if (null != output) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
