// Stand-in for PictureSelector's Luban fork (io.github.lucksiege:compress) Luban: decodes each image scaled down and writes it as a JPEG into the cache dir, on a background thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Luban {
    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreBy = 100;
        private OnNewCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        /** Items may be String, File or Uri. */
        public <T> Builder load(List<T> list) {
            sources.addAll(list);
            return this;
        }

        /** Files of at most this many KB are handed back as they are; 0 compresses every file. */
        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(listener::onStart);
            new Thread(() -> {
                for (Object source : sources) {
                    String key = key(source);
                    try {
                        File out = compress(source);
                        main.post(() -> listener.onSuccess(key, out));
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> listener.onError(key, e));
                    }
                }
            }, "Luban").start();
        }

        /** The source as the listener sees it: a file's path, else the uri or text. */
        private static String key(Object source) {
            if (source instanceof File) {
                return ((File) source).getAbsolutePath();
            }
            if (source instanceof Uri && "file".equals(((Uri) source).getScheme())) {
                return ((Uri) source).getPath();
            }
            return String.valueOf(source);
        }

        private File compress(Object source) throws IOException {
            String key = key(source);
            File file = key.contains("://") ? null : new File(key);
            if (file != null && ignoreBy > 0 && file.length() <= ((long) ignoreBy << 10)) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(source, file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Halves the decode size while the long side would still be at least 1280 pixels after
            // another halving, so a 4000×3000 photo decodes at 2000×1500. Luban instead picks its
            // scale from the image's side ratio and also rotates JPEGs by their EXIF orientation,
            // which this stub never does.
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = open(source, file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + key);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }

        private InputStream open(Object source, File file) throws IOException {
            if (file != null) {
                return new FileInputStream(file);
            }
            Uri uri = source instanceof Uri ? (Uri) source : Uri.parse(String.valueOf(source));
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return in;
        }
    }
}
