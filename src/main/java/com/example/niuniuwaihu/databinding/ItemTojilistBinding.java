/*
 * Inflates the item_tojilist layout and binds its seven text views. The root LinearLayout is kept
 * only in rootView and exposed through getRoot. inflate builds the view and passes it to bind.
 * bind looks up hujiao, jietong, juntonghua, time, tongguolv, youxiao and zongshichang in that
 * order and throws a NullPointerException naming the first absent ID. No binding is returned
 * unless all seven are present.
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

public final class ItemTojilistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView hujiao;
    @NonNull
    public final TextView jietong;
    @NonNull
    public final TextView juntonghua;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tongguolv;
    @NonNull
    public final TextView youxiao;
    @NonNull
    public final TextView zongshichang;

    /**
     * Private, so every instance comes from bind with non-null references for all seven fields.
     */
    private ItemTojilistBinding(@NonNull LinearLayout rootView, @NonNull TextView hujiao, @NonNull TextView jietong, @NonNull TextView juntonghua, @NonNull TextView time, @NonNull TextView tongguolv, @NonNull TextView youxiao, @NonNull TextView zongshichang) {
        this.rootView = rootView;
        this.hujiao = hujiao;
        this.jietong = jietong;
        this.juntonghua = juntonghua;
        this.time = time;
        this.tongguolv = tongguolv;
        this.youxiao = youxiao;
        this.zongshichang = zongshichang;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTojilistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a standalone root without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTojilistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the row itself. Attaching afterwards with addView
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_tojilist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTojilistBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.hujiao;
            // The search covers only views under this root. An ID such as time or youxiao that is
            // also used in other item layouts therefore resolves within this row only.
            TextView hujiao = ViewBindings.findChildViewById(rootView, id);
            if (hujiao == null) {
                break missingId;
            }

            id = R.id.jietong;
            TextView jietong = ViewBindings.findChildViewById(rootView, id);
            if (jietong == null) {
                break missingId;
            }

            id = R.id.juntonghua;
            TextView juntonghua = ViewBindings.findChildViewById(rootView, id);
            if (juntonghua == null) {
                break missingId;
            }

            // Suppose time is missing: hujiao, jietong and juntonghua have been found, id is set
            // to R.id.time, the break skips the last three lookups, and the message names the time
            // resource.
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tongguolv;
            TextView tongguolv = ViewBindings.findChildViewById(rootView, id);
            if (tongguolv == null) {
                break missingId;
            }

            id = R.id.youxiao;
            TextView youxiao = ViewBindings.findChildViewById(rootView, id);
            if (youxiao == null) {
                break missingId;
            }

            id = R.id.zongshichang;
            TextView zongshichang = ViewBindings.findChildViewById(rootView, id);
            if (zongshichang == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast is safe from a missing-view
            // error but still needs the layout's root to be a LinearLayout.
            return new ItemTojilistBinding((LinearLayout) rootView, hujiao, jietong,
                    juntonghua, time, tongguolv, youxiao, zongshichang);
        }
        // id still holds the value set just before the failed lookup, so the message names exactly
        // one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
