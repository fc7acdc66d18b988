/*
 * Inflates the item_zhantie layout and binds its single number text view, with the root row
 * exposed as both rootView and ba. inflate creates the view and passes it to bind. With only one
 * lookup, bind throws the missing-view NullPointerException directly instead of using a labelled
 * block.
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

public final class ItemZhantieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout ba;
    @NonNull
    public final TextView number;

    /**
     * Private, so only bind creates instances, after number has been found.
     */
    private ItemZhantieBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ba,
            @NonNull TextView number) {
        this.rootView = rootView;
        this.ba = ba;
        this.number = number;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemZhantieBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row inflated without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemZhantieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the row itself. A request to attach requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_zhantie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemZhantieBinding bind(@NonNull View rootView) {
        // ba is the root itself, taken by cast because the child search never matches the root
        // view.
        LinearLayout ba = (LinearLayout) rootView;

        int id = R.id.number;
        TextView number = ViewBindings.findChildViewById(rootView, id);
        if (number == null) {
            // getResourceName converts R.id.number into its package:type/entry name for the
            // message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemZhantieBinding((LinearLayout) rootView, ba, number);
    }
}
