/*
 * Inflates the item_shouye_fenlei layout and keeps typed references to its image, its name text
 * and its root row. Both inflate overloads end in bind, which looks up the children by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. The root
 * LinearLayout is exposed twice, privately as rootView and publicly as llAll, so both fields point
 * at one object.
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

public final class ItemShouyeFenleiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final TextView tvName;

    /**
     * Private, so the only instances are those bind builds after every required child has been
     * found.
     */
    private ItemShouyeFenleiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull LinearLayout llAll, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.llAll = llAll;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShouyeFenleiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShouyeFenleiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the new root rather than the
        // parent, so bind always receives the item view itself. When the caller passes true, the
        // parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.item_shouye_fenlei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShouyeFenleiBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ivPic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only the root's children, never the root
            // itself, so the root-level llAll is taken by casting the root instead of by an ID
            // lookup.
            LinearLayout llAll = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemShouyeFenleiBinding((LinearLayout) rootView, ivPic, llAll, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
