/*
 * Binds the item_kehulist row: click is the root LinearLayout itself, and four TextViews are
 * looked up by id. Either inflate overload yields a row that bind checks child by child. The
 * private constructor runs only when every lookup succeeded, so no public field is ever null on a
 * returned binding.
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
 * Binding for R.layout.item_kehulist: one customer; click is the root LinearLayout (the whole
 * row), rigengjin the "followed up today" badge.
 */
public final class ItemKehulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout click;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView rigengjin;

  @NonNull
  public final TextView time;

  private ItemKehulistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout click,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView rigengjin,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.click = click;
    this.name = name;
    this.number = number;
    this.rigengjin = rigengjin;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKehulistBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout attributes are not turned into layout params until
    // some container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKehulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kehulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKehulistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the click field without a lookup, so the missing-view path can only
      // start from the four id lookups that follow.
      LinearLayout click = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // rigengjin is required like the others: a layout that drops it makes bind throw even when
      // name, number and time are present.
      id = R.id.rigengjin;
      TextView rigengjin = ViewBindings.findChildViewById(rootView, id);
      if (rigengjin == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemKehulistBinding((LinearLayout) rootView, click, name, number, rigengjin, time);
    }
    // getResourceName turns the failing int id back into its qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
