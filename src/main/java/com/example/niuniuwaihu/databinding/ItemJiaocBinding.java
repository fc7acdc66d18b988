/*
 * Binds the item_jiaoc row, whose only looked-up child is title; click is the root LinearLayout
 * itself, so click and getRoot() are one object. inflate builds the row and calls bind, which
 * throws with title's resource name if the layout lacks it.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;

/**
 * Binding for R.layout.item_jiaoc: one tutorial; click is the root LinearLayout (the whole row).
 */
public final class ItemJiaocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout click;

  @NonNull
  public final TextView title;

  private ItemJiaocBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout click,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.click = click;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiaocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiaocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jiaoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiaocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // click comes from a cast, not a lookup, so it can never be missing; a root of another type
      // throws ClassCastException before any id is set.
      LinearLayout click = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemJiaocBinding((LinearLayout) rootView, click, title);
    }
    // id is always assigned when this line is reached, since the only break follows the title
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
