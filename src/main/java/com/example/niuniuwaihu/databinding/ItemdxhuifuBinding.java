/*
 * Inflates the itemdxhuifu layout and exposes content, copy, phone and time text views plus the
 * root row as dianji. Each inflate overload ends in bind. bind resolves cont, then copy, casts the
 * root, then resolves phone and time. The first ID it cannot find is reported in a
 * NullPointerException. dianji is the same LinearLayout that getRoot returns.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemdxhuifuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cont;
    @NonNull
    public final TextView copy;
    @NonNull
    public final LinearLayout dianji;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView time;

    /**
     * Private, so only bind constructs instances, and only after all four text views have been
     * found.
     */
    private ItemdxhuifuBinding(@NonNull LinearLayout rootView, @NonNull TextView cont, @NonNull TextView copy, @NonNull LinearLayout dianji, @NonNull TextView phone, @NonNull TextView time) {
        this.rootView = rootView;
        this.cont = cont;
        this.copy = copy;
        this.dianji = dianji;
        this.phone = phone;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemdxhuifuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives a standalone row that the caller must attach, with no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemdxhuifuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToParent false here makes inflate return the row rather than the parent.
        // When the caller passes true, addView is then called on a parent that must not be null.
        View root = inflater.inflate(R.layout.itemdxhuifu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemdxhuifuBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            // The root is taken by cast because findChildViewById searches only under the root and
            // would not return it.
            LinearLayout dianji = (LinearLayout) rootView;

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemdxhuifuBinding((LinearLayout) rootView, cont, copy, dianji, phone,
                    time);
        }
        // For example, if copy is missing, cont was found, id holds R.id.copy, and the cast, phone
        // and time steps are all skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
