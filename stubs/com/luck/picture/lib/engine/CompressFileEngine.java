// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) CompressFileEngine: compresses the chosen images and answers each source with the compressed file's path.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {
    void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call);
}
