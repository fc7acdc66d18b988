/*
 * Binds the empty layout. Its only exposed view is its LinearLayout root, which is reachable both
 * through getRoot and through the llEnpty field.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.niuniuwaihu.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnpty;

  private EmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEnpty) {
    this.rootView = rootView;
    this.llEnpty = llEnpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this null check takes the place of the missing-id path
    // used by the other bind methods. A null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A root that is not a LinearLayout throws
    // ClassCastException at this cast.
    LinearLayout llEnpty = (LinearLayout) rootView;

    return new EmptyBinding((LinearLayout) rootView, llEnpty);
  }
}
