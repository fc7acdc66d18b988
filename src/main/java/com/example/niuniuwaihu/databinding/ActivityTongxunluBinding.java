/*
 * Binds the activity_tongxunlu layout into final fields: a LinearLayout root holding a TitleBar, a
 * checkbox, a RoundButton, a LinearLayout, a RecyclerView and a TextView. Callers inflate through
 * either inflate method or pass a ready root to bind. bind checks the six IDs in turn, stops at
 * the first absent one with a NullPointerException naming it, and otherwise returns a binding
 * whose fields stay fixed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTongxunluBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar back;

    /**
     * An AppCompatCheckBox, so the view with this ID must be that class or a subclass for the
     * lookup to succeed without ClassCastException.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final RoundButton daoru;

    /**
     * Field for the ID ll_enpty; the underscore in the resource name becomes camel case in the
     * field name.
     */
    @NonNull
    public final LinearLayout llEnpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView zongshu;

    @NonNull
    public static ActivityTongxunluBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the result is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTongxunluBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_tongxunlu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTongxunluBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.daoru;
            RoundButton daoru = ViewBindings.findChildViewById(rootView, id);
            if (daoru == null) {
                break missingId;
            }

            // If this is the first ID not found, the thrown message carries the resource's entry
            // name ll_enpty rather than the field name llEnpty.
            id = R.id.ll_enpty;
            LinearLayout llEnpty = ViewBindings.findChildViewById(rootView, id);
            if (llEnpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.zongshu;
            TextView zongshu = ViewBindings.findChildViewById(rootView, id);
            if (zongshu == null) {
                break missingId;
            }

            // All six lookups passed; the root cast still throws ClassCastException if
            // activity_tongxunlu's top view is not a LinearLayout.
            return new ActivityTongxunluBinding((LinearLayout) rootView, back, checkBox, daoru,
                    llEnpty, recyclerView, zongshu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityTongxunluBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
            @NonNull AppCompatCheckBox checkBox, @NonNull RoundButton daoru,
            @NonNull LinearLayout llEnpty, @NonNull RecyclerView recyclerView,
            @NonNull TextView zongshu) {
        this.rootView = rootView;
        this.back = back;
        this.checkBox = checkBox;
        this.daoru = daoru;
        this.llEnpty = llEnpty;
        this.recyclerView = recyclerView;
        this.zongshu = zongshu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
