/*
 * Wraps the tv layout, whose root is a single TextView, so callers get that view typed through
 * getRoot. Both inflate overloads funnel into bind, which only casts the given view and keeps it.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;

public final class TvBinding implements ViewBinding {
    private final TextView rootView;

    private TvBinding(TextView textView) {
        this.rootView = textView;
    }

    public static TvBinding bind(View view) {
        if (view != null) {
            // The cast throws ClassCastException if the view is not a TextView, so bind only
            // accepts a root of that type.
            return new TvBinding((TextView) view);
        }
        // A null view is reported as NullPointerException naming rootView rather than as a failed
        // cast.
        throw new NullPointerException("rootView");
    }

    public static TvBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the inflated TextView comes back detached and without parent
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached, then adds to viewGroup only when attachToParent is true; attachToParent
     * true with a null viewGroup throws.
     */
    public static TvBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.tv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
