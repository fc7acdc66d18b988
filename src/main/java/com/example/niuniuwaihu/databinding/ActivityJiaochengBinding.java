/*
 * Gives typed access to two required children of the activity_jiaocheng layout, a TitleBar and a
 * RecyclerView, under a LinearLayout root. Either inflate method builds the layout and hands it to
 * bind, which looks up both ids, returns an instance when both are found and otherwise throws,
 * naming the missing one.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityJiaochengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this private constructor, after both lookups have returned non-null.
   */
  private ActivityJiaochengBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiaochengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiaochengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflated root is what gets returned and bound; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_jiaocheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiaochengBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityJiaochengBinding((LinearLayout) rootView, back, recyclerView);
    }
    // If back is found but recyclerView is not, id is R.id.recyclerView at this point, and that
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
