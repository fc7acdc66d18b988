/*
 * Holds typed references to the views of activity_biaoge under a LinearLayout root: an ImageView
 * back, a LinearLayout fenx, a RecyclerView list, a ConstraintLayout tbar and a TextView title.
 * Callers get an instance from either inflate overload or from bind on an existing view, and every
 * path ends in bind. bind checks the five IDs in alphabetical order of the field names and stops
 * at the first one it cannot find.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBiaogeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout fenx;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final TextView title;

  private ActivityBiaogeBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout fenx, @NonNull RecyclerView list, @NonNull ConstraintLayout tbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.fenx = fenx;
    this.list = list;
    this.tbar = tbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiaogeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiaogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching is done afterward with addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_biaoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiaogeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that was not
    // found, and later IDs go unchecked.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fenx;
      LinearLayout fenx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fenx == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tbar;
      ConstraintLayout tbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityBiaogeBinding((LinearLayout) rootView, back, fenx, list, tbar, title);
    }
    // Builds the message from the resource name of the failing ID and throws NullPointerException
    // rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
