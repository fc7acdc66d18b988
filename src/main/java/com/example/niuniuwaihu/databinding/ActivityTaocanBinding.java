/*
 * Binds the activity_taocan layout, a LinearLayout root with a TitleBar, a RecyclerView and a
 * RoundButton, to final fields. Inflation goes through bind, which resolves the three IDs in order
 * and throws for the first one it cannot find, so a returned binding always has all three.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTaocanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar back;

    /**
     * A plain androidx RecyclerView here; a view of another class with this ID would make the
     * lookup's implicit cast throw.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RoundButton zhifu;

    @NonNull
    public static ActivityTaocanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaocanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater; parent only contributes layout params, and
        // attaching, when asked, is done by addView below.
        View root = inflater.inflate(R.layout.activity_taocan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaocanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before the lookup lets the error path after the block name back if this
            // is the view that is missing.
            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.zhifu;
            RoundButton zhifu = ViewBindings.findChildViewById(rootView, id);
            if (zhifu == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ActivityTaocanBinding((LinearLayout) rootView, back, recyclerView, zhifu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityTaocanBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
            @NonNull RecyclerView recyclerView, @NonNull RoundButton zhifu) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
        this.zhifu = zhifu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
