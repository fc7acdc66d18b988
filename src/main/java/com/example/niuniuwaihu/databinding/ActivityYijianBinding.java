/*
 * Binds the activity_yijian layout's TitleBar, RoundButton and AppCompatEditText to final fields
 * beneath a LinearLayout root. bind is the one path to an instance: it finds the three IDs in
 * order, throws naming the first missing one, and otherwise passes all three to the private
 * constructor.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityYijianBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar back;

    @NonNull
    public final RoundButton tijiao;

    /**
     * Typed as AppCompatEditText, so the view with this ID must be that class or a subclass.
     */
    @NonNull
    public final AppCompatEditText yijian;

    @NonNull
    public static ActivityYijianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityYijianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed on; when it is true, parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.activity_yijian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityYijianBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Checked after back, so a layout missing both reports back.
            id = R.id.tijiao;
            RoundButton tijiao = ViewBindings.findChildViewById(rootView, id);
            if (tijiao == null) {
                break missingId;
            }

            id = R.id.yijian;
            AppCompatEditText yijian = ViewBindings.findChildViewById(rootView, id);
            if (yijian == null) {
                break missingId;
            }

            // Returned only after all three lookups succeed; the cast requires a LinearLayout
            // root.
            return new ActivityYijianBinding((LinearLayout) rootView, back, tijiao, yijian);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error is a NullPointerException, so callers see a missing view as soon as they bind
        // rather than later on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityYijianBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
            @NonNull RoundButton tijiao, @NonNull AppCompatEditText yijian) {
        this.rootView = rootView;
        this.back = back;
        this.tijiao = tijiao;
        this.yijian = yijian;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
