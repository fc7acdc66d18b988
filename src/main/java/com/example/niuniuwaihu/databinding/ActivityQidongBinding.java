/*
 * Inflates the activity_qidong layout and wraps its ConstraintLayout root, and no child views are
 * bound. inflate builds the tree detached, attaches it only when asked, and then calls bind, which
 * null-checks and casts the root.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityQidongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds just the root, since this binding exposes no child views.
   */
  private ActivityQidongBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQidongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQidongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as this layout's root, so bind wraps the right view.
    View root = inflater.inflate(R.layout.activity_qidong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQidongBinding bind(@NonNull View rootView) {
    // Annotations do not stop a null at runtime, so the null is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw a ClassCastException.
    return new ActivityQidongBinding((ConstraintLayout) rootView);
  }
}
