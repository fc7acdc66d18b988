// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) SandboxTransformUtils: copies a content uri or file into the app's own files (its sandbox) and returns the copy's path, or null.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SandboxTransformUtils {
    private SandboxTransformUtils() {
    }

    public static String copyPathToSandbox(Context context, String url, String mineType) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String ext = mineType != null && mineType.contains("/") ? "." + mineType.substring(mineType.indexOf('/') + 1) : "";
        File target = new File(dir != null ? dir : context.getFilesDir(), "Sandbox_" + System.nanoTime() + ext);
        try (InputStream in = url.contains("://") ? context.getContentResolver().openInputStream(Uri.parse(url)) : new FileInputStream(url);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            target.delete();
            return null;
        }
    }
}
