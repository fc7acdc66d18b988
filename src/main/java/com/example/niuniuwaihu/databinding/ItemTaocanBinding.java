/*
 * Inflates the item_taocan layout and exposes its root, which doubles as the click target, plus
 * four text views. inflate produces the view and delegates to bind. bind checks title, xianjia,
 * youxiao and yuanjia in that order and throws a NullPointerException naming the first that is
 * missing. The public field click and the private rootView are the same LinearLayout.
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

public final class ItemTaocanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout click;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView xianjia;
    @NonNull
    public final TextView youxiao;
    @NonNull
    public final TextView yuanjia;

    /**
     * Private, so a binding exists only after bind has located all four text views.
     */
    private ItemTaocanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout click, @NonNull TextView title, @NonNull TextView xianjia, @NonNull TextView youxiao, @NonNull TextView yuanjia) {
        this.rootView = rootView;
        this.click = click;
        this.title = title;
        this.xianjia = xianjia;
        this.youxiao = youxiao;
        this.yuanjia = yuanjia;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaocanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without a container's layout params and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaocanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here whatever the caller asked for, so the returned view is the
        // item root. A true request then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.item_taocan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaocanBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup because findChildViewById never matches the root
            // view itself. A root that is not a LinearLayout fails here with ClassCastException
            // rather than with the missing-view message.
            LinearLayout click = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Each later lookup reassigns id first, so the value left in id when the block is
            // exited always belongs to the check that failed.
            id = R.id.xianjia;
            TextView xianjia = ViewBindings.findChildViewById(rootView, id);
            if (xianjia == null) {
                break missingId;
            }

            id = R.id.youxiao;
            TextView youxiao = ViewBindings.findChildViewById(rootView, id);
            if (youxiao == null) {
                break missingId;
            }

            id = R.id.yuanjia;
            TextView yuanjia = ViewBindings.findChildViewById(rootView, id);
            if (yuanjia == null) {
                break missingId;
            }

            return new ItemTaocanBinding((LinearLayout) rootView, click, title, xianjia,
                    youxiao, yuanjia);
        }
        // Reached only by a break. For example, a missing youxiao means title and xianjia were
        // found, id holds R.id.youxiao, and yuanjia is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
