/*
 * Binds the activity_xiugshouji layout to final fields: a LinearLayout root with a TitleBar, three
 * EditText fields, a Button, a TextView and a RoundButton. Either inflate method creates the tree
 * and passes it to bind. bind resolves the seven IDs in alphabetical order of field name and
 * either returns one immutable binding or throws a NullPointerException with the name of the first
 * ID it could not find.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityXiugshoujiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar back;

    /**
     * etUsername, mima and yanz are platform EditText fields; a view with these IDs that is not an
     * EditText or a subclass fails the cast made by the generic lookup.
     */
    @NonNull
    public final EditText etUsername;

    @NonNull
    public final EditText mima;

    @NonNull
    public final EditText yanz;

    /**
     * yanzhengma is typed as the platform Button, unlike zhuce, which is a RoundButton.
     */
    @NonNull
    public final Button yanzhengma;

    @NonNull
    public final TextView yuanhaoma;

    @NonNull
    public final RoundButton zhuce;

    @NonNull
    public static ActivityXiugshoujiBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityXiugshoujiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent, if given, supplies layout params, and addView below
        // attaches only when asked.
        View root = inflater.inflate(R.layout.activity_xiugshouji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityXiugshoujiBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so when a break exits the block it identifies the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.mima;
            EditText mima = ViewBindings.findChildViewById(rootView, id);
            if (mima == null) {
                break missingId;
            }

            id = R.id.yanz;
            EditText yanz = ViewBindings.findChildViewById(rootView, id);
            if (yanz == null) {
                break missingId;
            }

            id = R.id.yanzhengma;
            Button yanzhengma = ViewBindings.findChildViewById(rootView, id);
            if (yanzhengma == null) {
                break missingId;
            }

            id = R.id.yuanhaoma;
            TextView yuanhaoma = ViewBindings.findChildViewById(rootView, id);
            if (yuanhaoma == null) {
                break missingId;
            }

            id = R.id.zhuce;
            RoundButton zhuce = ViewBindings.findChildViewById(rootView, id);
            if (zhuce == null) {
                break missingId;
            }

            return new ActivityXiugshoujiBinding((LinearLayout) rootView, back, etUsername, mima,
                    yanz, yanzhengma, yuanhaoma, zhuce);
        }
        // getResourceName turns the failed ID into its package:type/entry name for the message;
        // for a missing yanz it would end in id/yanz.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityXiugshoujiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
            @NonNull EditText etUsername, @NonNull EditText mima, @NonNull EditText yanz,
            @NonNull Button yanzhengma, @NonNull TextView yuanhaoma, @NonNull RoundButton zhuce) {
        this.rootView = rootView;
        this.back = back;
        this.etUsername = etUsername;
        this.mima = mima;
        this.yanz = yanz;
        this.yanzhengma = yanzhengma;
        this.yuanhaoma = yuanhaoma;
        this.zhuce = zhuce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
