// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) OnResultCallbackListener: the chosen media, or a cancel.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
