/*
 * Inflates the item_tongxu layout and exposes a check box, name and phone text views, and the root
 * row under the extra name checkBox1. Both inflate overloads finish in bind. bind finds checkBox,
 * then aliases the root, then finds name and phone, and throws a NullPointerException naming the
 * first ID it cannot resolve. checkBox1 and rootView are one object.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTongxuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout checkBox1;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;

    /**
     * Private, so a binding exists only once the check box and both text views have been located.
     */
    private ItemTongxuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull LinearLayout checkBox1, @NonNull TextView name, @NonNull TextView phone) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkBox1 = checkBox1;
        this.name = name;
        this.phone = phone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTongxuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTongxuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToParent false makes inflate return the row. Adding it afterwards requires
        // a non-null parent when the caller asks to attach.
        View root = inflater.inflate(R.layout.item_tongxu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTongxuBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.checkBox;
            // findChildViewById is generic, so the view is cast on assignment. A view with this ID
            // that is not an AppCompatCheckBox raises ClassCastException rather than the
            // missing-view exception.
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The root cannot be found by a child search, which never visits the root itself, so
            // the row is obtained by a direct cast.
            LinearLayout checkBox1 = (LinearLayout) rootView;

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            return new ItemTongxuBinding((LinearLayout) rootView, checkBox, checkBox1, name,
                    phone);
        }
        // For example, a missing phone leaves id equal to R.id.phone after checkBox and name were
        // found. The thrown message then names the phone resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
