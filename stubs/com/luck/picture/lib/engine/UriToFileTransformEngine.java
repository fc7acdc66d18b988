// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) UriToFileTransformEngine: copies a chosen item into the app's sandbox and answers with the copy's path.
package com.luck.picture.lib.engine;

import android.content.Context;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public interface UriToFileTransformEngine {
    void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call);
}
