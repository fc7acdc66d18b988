// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector) PictureSelector: choosing images from an activity or a fragment, through the platform's gallery and camera.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class PictureSelector {
    final Context context;
    final FragmentManager fragmentManager;

    private PictureSelector(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public static PictureSelector create(FragmentActivity activity) {
        return new PictureSelector(activity, activity.getSupportFragmentManager());
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType, false);
    }

    /**
     * Returns the same model type as openGallery, with a camera flag; the library returns a
     * separate PictureSelectionCameraModel.
     */
    public PictureSelectionModel openCamera(int openCamera) {
        return new PictureSelectionModel(this, openCamera, true);
    }
}
