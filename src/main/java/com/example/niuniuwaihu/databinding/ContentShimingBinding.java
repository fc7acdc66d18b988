/*
 * Wraps the content_shiming layout, whose root is a ConstraintLayout and which exposes no child
 * fields. inflate builds the tree, and bind only checks the root and stores it for getRoot.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.niuniuwaihu.R;

public final class ContentShimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentShimingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentShimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentShimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the layout root itself; the
    // addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.content_shiming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentShimingBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root throws at once with the message "rootView",
    // and a root of any type other than ConstraintLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentShimingBinding((ConstraintLayout) rootView);
  }
}
