// Stand-in for PictureSelector v3 (io.github.lucksiege:pictureselector), its own helper PictureRequestFragment: a headless fragment that starts the gallery or camera intent and receives its result.
package com.luck.picture.lib.basic;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class PictureRequestFragment extends Fragment {
    PictureSelectionModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model == null) {
            remove();
        } else {
            startActivityForResult(model.createIntent(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        remove();
        if (model != null) {
            model.onActivityResult(resultCode, data);
        }
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
