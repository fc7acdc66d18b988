/*
 * Inflates the itemduanxmslist layout and exposes five text views plus the root row, which is also
 * published as dianji. inflate builds the view and calls bind. bind looks up check_remark, cont,
 * number, time and zhuangtai in that order, with the root cast between the second and third
 * lookups. The first absent ID raises a NullPointerException naming it. dianji and rootView refer
 * to one LinearLayout.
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

public final class ItemduanxmslistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView checkRemark;
    @NonNull
    public final TextView cont;
    @NonNull
    public final LinearLayout dianji;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView zhuangtai;

    /**
     * Private, so every instance holds non-null views, as bind only reaches this call after all
     * five lookups succeed.
     */
    private ItemduanxmslistBinding(@NonNull LinearLayout rootView, @NonNull TextView checkRemark, @NonNull TextView cont, @NonNull LinearLayout dianji, @NonNull TextView number, @NonNull TextView time, @NonNull TextView zhuangtai) {
        this.rootView = rootView;
        this.checkRemark = checkRemark;
        this.cont = cont;
        this.dianji = dianji;
        this.number = number;
        this.time = time;
        this.zhuangtai = zhuangtai;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemduanxmslistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the row without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemduanxmslistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the item root for bind. Honouring attachToParent afterwards
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.itemduanxmslist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemduanxmslistBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The field checkRemark comes from the resource ID check_remark, so a search for one
            // name will not find the other.
            id = R.id.check_remark;
            TextView checkRemark = ViewBindings.findChildViewById(rootView, id);
            if (checkRemark == null) {
                break missingId;
            }

            id = R.id.cont;
            TextView cont = ViewBindings.findChildViewById(rootView, id);
            if (cont == null) {
                break missingId;
            }

            // The cast sits between lookups but does no search and never sets id. If it fails, the
            // result is a ClassCastException, not the missing-view message.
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

            id = R.id.zhuangtai;
            TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
            if (zhuangtai == null) {
                break missingId;
            }

            return new ItemduanxmslistBinding((LinearLayout) rootView, checkRemark, cont, dianji,
                    number, time, zhuangtai);
        }
        // For example, if zhuangtai is the only missing view, all earlier lookups succeed, id ends
        // as R.id.zhuangtai, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
