/*
 * Binds the activity_zhantie layout, rooted in a LinearLayout, to six final view fields: two
 * RoundButtons, a TitleBar, two LinearLayouts and a SwipeRecyclerView. Both inflate methods end in
 * bind. bind checks the IDs in alphabetical order of field name, throws for the first one not
 * found, and otherwise builds a binding that keeps the same views for its whole life.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityZhantieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton add;

    @NonNull
    public final TitleBar back;

    @NonNull
    public final LinearLayout changan;

    @NonNull
    public final RoundButton daoru;

    /**
     * A SwipeRecyclerView rather than a plain RecyclerView; the view with this ID must be that
     * class or a subclass for the lookup's cast to pass.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    /**
     * Field for the resource ID super_tv, with the underscore turned into camel case.
     */
    @NonNull
    public final LinearLayout superTv;

    @NonNull
    public static ActivityZhantieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhantieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied below instead of by the inflater, and needs a non-null parent
        // when true.
        View root = inflater.inflate(R.layout.activity_zhantie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhantieBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // add is checked first; if it is absent the exception names add even when later IDs
            // are also absent.
            id = R.id.add;
            RoundButton add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.back;
            TitleBar back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.changan;
            LinearLayout changan = ViewBindings.findChildViewById(rootView, id);
            if (changan == null) {
                break missingId;
            }

            id = R.id.daoru;
            RoundButton daoru = ViewBindings.findChildViewById(rootView, id);
            if (daoru == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // If only this lookup fails, the message carries the resource name super_tv, not the
            // field name superTv.
            id = R.id.super_tv;
            LinearLayout superTv = ViewBindings.findChildViewById(rootView, id);
            if (superTv == null) {
                break missingId;
            }

            return new ActivityZhantieBinding((LinearLayout) rootView, add, back, changan, daoru,
                    recyclerView, superTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityZhantieBinding(@NonNull LinearLayout rootView, @NonNull RoundButton add,
            @NonNull TitleBar back, @NonNull LinearLayout changan, @NonNull RoundButton daoru,
            @NonNull SwipeRecyclerView recyclerView, @NonNull LinearLayout superTv) {
        // Every argument has passed a null check in bind, which is the only caller of this private
        // constructor.
        this.rootView = rootView;
        this.add = add;
        this.back = back;
        this.changan = changan;
        this.daoru = daoru;
        this.recyclerView = recyclerView;
        this.superTv = superTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
