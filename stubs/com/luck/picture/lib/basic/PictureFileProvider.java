// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) PictureFileProvider: the FileProvider that hands the camera its output file (authority <package>.luckProvider, declared in the manifest).
package com.luck.picture.lib.basic;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
