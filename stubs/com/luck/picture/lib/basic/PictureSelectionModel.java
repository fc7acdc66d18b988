// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) PictureSelectionModel: the request: platform gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), then the sandbox engine, then the compress engine, then onResult.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.SandboxTransformUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private UriToFileTransformEngine sandboxFileEngine;
    private CompressFileEngine compressFileEngine;
    private OnResultCallbackListener<LocalMedia> listener;
    private File cameraFile;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    /** Thumbnails are the platform picker's own here. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** Previewing is the platform picker's own here. */
    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) {
        return this;
    }

    public PictureSelectionModel setSandboxFileEngine(UriToFileTransformEngine engine) {
        sandboxFileEngine = engine;
        return this;
    }

    /** A pick always returns directly from the platform picker here. */
    public PictureSelectionModel isDirectReturnSingle(boolean isDirectReturn) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        compressFileEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> call) {
        listener = call;
        PictureRequestFragment fragment = new PictureRequestFragment();
        fragment.model = this;
        selector.fragmentManager.beginTransaction().add(fragment, "PictureSelector").commitNow();
    }

    Intent createIntent() {
        Context context = selector.context;
        if (camera) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            cameraFile = new File(dir != null ? dir : context.getFilesDir(), "CAMERA_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", cameraFile);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // The gallery here is the platform's content picker, unlike PictureSelector, which opens
        // its own album screen. Only TYPE_IMAGE narrows the MIME type, so every other choose mode
        // offers all files rather than just its own kind of media.
        return new Intent(Intent.ACTION_GET_CONTENT).setType(chooseMode == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
    }

    void onActivityResult(int resultCode, Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && camera && cameraFile.length() > 0) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraFile.getAbsolutePath());
            media.setRealPath(cameraFile.getAbsolutePath());
            media.setMimeType("image/jpeg");
            result.add(media);
        } else if (resultCode == Activity.RESULT_OK && !camera && data != null) {
            ClipData clip = data.getClipData();
            // Picks beyond maxSelectNum are dropped without notice here, unlike PictureSelector,
            // whose album screen stops the user from selecting past the limit.
            for (int i = 0; clip != null && i < clip.getItemCount() && result.size() < maxSelectNum; i++) {
                result.add(fromUri(clip.getItemAt(i).getUri()));
            }
            if (clip == null && data.getData() != null) {
                result.add(fromUri(data.getData()));
            }
        }
        if (result.isEmpty()) {
            listener.onCancel();
            return;
        }
        transformSandbox(result);
    }

    /** realPath is the file itself, else the media store's file, else a copy in the sandbox. */
    private LocalMedia fromUri(Uri uri) {
        Context context = selector.context;
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        media.setMimeType(mimeType != null ? mimeType : "image/jpeg");
        String realPath = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        if (realPath == null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    realPath = cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
            }
        }
        if (realPath == null || !new File(realPath).canRead()) {
            realPath = SandboxTransformUtils.copyPathToSandbox(context, uri.toString(), media.getMimeType());
        }
        media.setRealPath(realPath);
        return media;
    }

    private void transformSandbox(List<LocalMedia> result) {
        if (sandboxFileEngine == null) {
            compress(result);
            return;
        }
        int[] left = {result.size()};
        for (LocalMedia media : result) {
            sandboxFileEngine.onUriToFileAsyncTransform(selector.context, media.getPath(), media.getMimeType(), (srcPath, resultPath) -> {
                media.setSandboxPath(resultPath);
                if (--left[0] == 0) {
                    compress(result);
                }
            });
        }
    }

    /** Each source is the real file's uri (else the picked uri); the engine may answer with that uri or the file's path. */
    private void compress(List<LocalMedia> result) {
        if (compressFileEngine == null) {
            listener.onResult(new ArrayList<>(result));
            return;
        }
        ArrayList<Uri> sources = new ArrayList<>();
        Map<String, LocalMedia> byKey = new HashMap<>();
        for (LocalMedia media : result) {
            Uri uri = media.getRealPath() != null ? Uri.fromFile(new File(media.getRealPath())) : Uri.parse(media.getPath());
            sources.add(uri);
            byKey.put(uri.toString(), media);
            byKey.put(String.valueOf(media.getRealPath()), media);
        }
        int[] left = {result.size()};
        compressFileEngine.onStartCompress(selector.context, sources, (srcPath, compressPath) -> {
            LocalMedia media = byKey.get(srcPath);
            if (media != null) {
                media.setCompressPath(compressPath);
            }
            if (--left[0] == 0) {
                listener.onResult(new ArrayList<>(result));
            }
        });
    }
}
