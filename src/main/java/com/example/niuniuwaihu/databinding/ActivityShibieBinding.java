/*
 * Binds the views of the activity_shibie layout to typed, final fields so callers reach them
 * without their own lookups. Both inflate methods end in bind, which can also be given a root
 * inflated elsewhere. bind looks up four child views by ID, throws at the first one it cannot
 * find, and otherwise builds one immutable instance that getRoot and the public fields expose.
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

public final class ActivityShibieBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundButton daoru;

    @NonNull
    public final LinearLayout enpty;

    @NonNull
    public final SwipeRecyclerView list;

    @NonNull
    public final TitleBar mTitleBar;

    @NonNull
    public static ActivityShibieBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShibieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in the inflater call and is done by hand below, so parent
        // only supplies layout params here; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_shibie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShibieBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still names the view that was not
            // found; the message below reports only that first missing one.
            id = R.id.daoru;
            RoundButton daoru = ViewBindings.findChildViewById(rootView, id);
            if (daoru == null) {
                break missingId;
            }

            id = R.id.enpty;
            LinearLayout enpty = ViewBindings.findChildViewById(rootView, id);
            if (enpty == null) {
                break missingId;
            }

            id = R.id.list;
            SwipeRecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.mTitleBar;
            TitleBar mTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mTitleBar == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityShibieBinding((LinearLayout) rootView, daoru, enpty, list,
                    mTitleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ActivityShibieBinding(@NonNull LinearLayout rootView, @NonNull RoundButton daoru,
            @NonNull LinearLayout enpty, @NonNull SwipeRecyclerView list,
            @NonNull TitleBar mTitleBar) {
        this.rootView = rootView;
        this.daoru = daoru;
        this.enpty = enpty;
        this.list = list;
        this.mTitleBar = mTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
