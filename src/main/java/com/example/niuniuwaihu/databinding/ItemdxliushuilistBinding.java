/*
 * Inflates the itemdxliushuilist layout and exposes beizhu, cont, number and time text views, with
 * the root row also published as dianji. inflate creates the view and delegates to bind. bind
 * finds beizhu and cont, casts the root, then finds number and time, and throws a
 * NullPointerException naming the first missing ID. Both dianji and rootView refer to one
 * LinearLayout.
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

public final class ItemdxliushuilistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView beizhu;
    @NonNull
    public final TextView cont;
    @NonNull
    public final LinearLayout dianji;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView time;

    /**
     * Private, so a binding only ever exists with all four text views present.
     */
    private ItemdxliushuilistBinding(@NonNull LinearLayout rootView, @NonNull TextView beizhu, @NonNull TextView cont, @NonNull LinearLayout dianji, @NonNull TextView number, @NonNull TextView time) {
        this.rootView = rootView;
        this.beizhu = beizhu;
        this.cont = cont;
        this.dianji = dianji;
        this.number = number;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemdxliushuilistBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemdxliushuilistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the inflated root because attaching is deferred. attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.itemdxliushuilist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemdxliushuilistBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.beizhu;
            // Lookups cover only descendants of this row, so IDs such as cont and number that are
            // shared with other item layouts resolve within this item.
            TextView beizhu = ViewBindings.findChildViewById(rootView, id);
            if (beizhu == null) {
                break missingId;
            }

            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            // The cast does not change id, so a later failure still reports the ID from the lookup
            // that failed.
            LinearLayout dianji = (LinearLayout) rootView;

            id = R.id.number;
            TextView number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            return new ItemdxliushuilistBinding((LinearLayout) rootView, beizhu, cont, dianji, number,
                    time);
        }
        // For example, if number is absent, beizhu and cont were found, id is R.id.number, and
        // time is never searched. The message names the number resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
