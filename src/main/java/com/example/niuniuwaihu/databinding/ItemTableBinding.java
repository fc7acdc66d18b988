/*
 * Inflates the item_table layout and exposes its three text views for address, name and phone.
 * Each inflate overload hands the inflated root to bind. bind looks up addrView, nameView and
 * phoneView in that order and stops at the first one that is absent. The error it throws names
 * that view's resource ID.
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

public final class ItemTableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView addrView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView phoneView;

    /**
     * Reached only from bind, after all three lookups have returned non-null views.
     */
    private ItemTableBinding(@NonNull LinearLayout rootView, @NonNull TextView addrView, @NonNull TextView nameView, @NonNull TextView phoneView) {
        this.rootView = rootView;
        this.addrView = addrView;
        this.nameView = nameView;
        this.phoneView = phoneView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row. The caller must add it to a container itself if it is to be
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent only for layout params. Attaching is done separately so
        // that the returned view is the row and not the parent.
        View root = inflater.inflate(R.layout.item_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.addrView;
            TextView addrView = ViewBindings.findChildViewById(rootView, id);
            if (addrView == null) {
                break missingId;
            }

            // If nameView is absent, addrView has already been found, id now holds R.id.nameView,
            // and phoneView is never looked up. The exception message then ends with the nameView
            // resource name.
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.phoneView;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            return new ItemTableBinding((LinearLayout) rootView, addrView, nameView,
                    phoneView);
        }
        // getResourceName turns the numeric id left by the failed step into its readable
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
