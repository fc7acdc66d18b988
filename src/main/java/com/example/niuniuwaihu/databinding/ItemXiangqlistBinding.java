/*
 * Inflates the item_xiangqlist layout and binds its content text, genjin text, image and time
 * text. The root LinearLayout has no alias field and is returned by getRoot. inflate produces the
 * view and delegates to bind. bind resolves cont, genjin, img and time in that order and throws a
 * NullPointerException naming the first that is missing. Lookups are confined to the inflated
 * row's descendants.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemXiangqlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cont;
    @NonNull
    public final TextView genjin;
    @NonNull
    public final ImageView img;
    @NonNull
    public final TextView time;

    /**
     * Private, so the four child references are non-null in every instance, as bind only reaches
     * this call after all four lookups succeed.
     */
    private ItemXiangqlistBinding(@NonNull LinearLayout rootView, @NonNull TextView cont, @NonNull TextView genjin, @NonNull ImageView img, @NonNull TextView time) {
        this.rootView = rootView;
        this.cont = cont;
        this.genjin = genjin;
        this.img = img;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemXiangqlistBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the row has no layout params from a container, and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemXiangqlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with false returns the inflated root, which bind needs. A true attachToParent
        // then depends on parent being non-null for addView.
        View root = inflater.inflate(R.layout.item_xiangqlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemXiangqlistBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            id = R.id.genjin;
            TextView genjin = ViewBindings.findChildViewById(rootView, id);
            if (genjin == null) {
                break missingId;
            }

            id = R.id.img;
            // img is the only non-text child. A view with this ID that is not an ImageView fails
            // the implicit generic cast with ClassCastException.
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemXiangqlistBinding((LinearLayout) rootView, cont, genjin, img, time);
        }
        // Reached by break only. For example, if genjin is missing, cont was found, id holds
        // R.id.genjin, and img and time are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
