/*
 * Binds the item_gs_jilu row: three TextViews are found by id, while jilu is the row's root
 * LinearLayout itself, the same object getRoot() returns. Both inflate overloads end in bind. bind
 * throws on the first child it cannot find, so a returned binding never holds a null view.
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
 * Binding for R.layout.item_gs_jilu: one collection record; jilu is the root LinearLayout (the
 * whole row).
 */
public final class ItemGsJiluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final LinearLayout jilu;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemGsJiluBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull LinearLayout jilu, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.addr = addr;
    this.jilu = jilu;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsJiluBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params; whichever container
    // later adds the row supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsJiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gs_jilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsJiluBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      // jilu is taken from rootView between the addr and time lookups but leaves id untouched, so
      // a later failure still reports time or title.
      LinearLayout jilu = (LinearLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts see the same object, so jilu
      // == getRoot().
      return new ItemGsJiluBinding((LinearLayout) rootView, addr, jilu, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
