/*
 * Inflates the activity_pay_failed layout, whose binding holds only its RelativeLayout root and no
 * child views. inflate creates the tree detached and optionally attaches it, and bind wraps the
 * root after a null check.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPayFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the root is stored, because the layout declares no child views that need to be bound.
   */
  private ActivityPayFailedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFailedBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // argument into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RelativeLayout throws a ClassCastException here.
    return new ActivityPayFailedBinding((RelativeLayout) rootView);
  }
}
