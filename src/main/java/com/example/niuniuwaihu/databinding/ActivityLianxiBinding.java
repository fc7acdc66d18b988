/*
 * Inflates the activity_lianxi layout and gathers its TitleBar, two LinearLayouts and two
 * TextViews into one object so callers need not look each one up by ID. The inflate overloads
 * create the view tree and then hand its root to bind, which looks up each required child in a
 * fixed order. bind stops at the first ID it cannot find and throws a NullPointerException naming
 * that resource. Once built, the object only holds references to views that the inflated tree
 * owns.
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
import com.xuexiang.xui.widget.actionbar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once
 * construction succeeds.
 */
public final class ActivityLianxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout boda;

  @NonNull
  public final TextView dianhua;

  @NonNull
  public final LinearLayout fuzhi;

  @NonNull
  public final TextView weixin;

  /**
   * Private, so the only way to build one is through bind's lookups; it stores the given
   * references unchanged.
   */
  private ActivityLianxiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout boda, @NonNull TextView dianhua, @NonNull LinearLayout fuzhi,
      @NonNull TextView weixin) {
    this.rootView = rootView;
    this.back = back;
    this.boda = boda;
    this.dianhua = dianhua;
    this.fuzhi = fuzhi;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLianxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLianxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate with true would return the parent rather
    // than the layout's root, and bind would then search the wrong view; passing parent still lets
    // the root get layout params that fit that parent.
    View root = inflater.inflate(R.layout.activity_lianxi, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLianxiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.boda;
      LinearLayout boda = ViewBindings.findChildViewById(rootView, id);
      if (boda == null) {
        break missingId;
      }

      id = R.id.dianhua;
      TextView dianhua = ViewBindings.findChildViewById(rootView, id);
      if (dianhua == null) {
        break missingId;
      }

      id = R.id.fuzhi;
      LinearLayout fuzhi = ViewBindings.findChildViewById(rootView, id);
      if (fuzhi == null) {
        break missingId;
      }

      id = R.id.weixin;
      TextView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose root is any other type throws a
      // ClassCastException.
      return new ActivityLianxiBinding((LinearLayout) rootView, back, boda, dianhua, fuzhi, weixin);
    }
    // Reached only through a break, when id still holds the first lookup that failed in declared
    // order; for example, if back is found but boda is not, id is R.id.boda and the views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
