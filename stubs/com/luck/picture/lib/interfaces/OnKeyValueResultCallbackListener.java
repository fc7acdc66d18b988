// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) OnKeyValueResultCallbackListener: an engine's answer for one source (a null result means it failed).
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
