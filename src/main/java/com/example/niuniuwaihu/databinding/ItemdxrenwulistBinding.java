/*
 * Inflates the itemdxrenwulist layout and exposes cont, number, phone and time text views plus the
 * root row as dianji. Both inflate overloads feed the new view into bind. bind resolves cont,
 * casts the root, then resolves number, phone and time, and throws a NullPointerException naming
 * the first absent ID. dianji and the value returned by getRoot are the same object.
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

public final class ItemdxrenwulistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView cont;
    @NonNull
    public final LinearLayout dianji;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView time;

    /**
     * Private, so instances are built only in bind after every lookup has returned a view.
     */
    private ItemdxrenwulistBinding(@NonNull LinearLayout rootView, @NonNull TextView cont, @NonNull LinearLayout dianji, @NonNull TextView number, @NonNull TextView phone, @NonNull TextView time) {
        this.rootView = rootView;
        this.cont = cont;
        this.dianji = dianji;
        this.number = number;
        this.phone = phone;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemdxrenwulistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without container layout params and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemdxrenwulistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the row that bind inspects. A caller requesting attachment
        // must pass a parent that is not null.
        View root = inflater.inflate(R.layout.itemdxrenwulist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemdxrenwulistBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            // Obtained by cast rather than lookup, because the child search never visits the root
            // view. A root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout dianji = (LinearLayout) rootView;

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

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

            return new ItemdxrenwulistBinding((LinearLayout) rootView, cont, dianji, number,
                    phone, time);
        }
        // For example, a missing phone leaves id as R.id.phone after cont and number were found,
        // so time is not checked and the message names the phone resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
