// Stand-in for PictureSelector's Luban fork (io.github.lucksiege:compress) OnNewCompressListener: start, and per source the compressed file or the error (on the main thread).
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
