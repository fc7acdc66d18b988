/*
 * Gives typed access to the TextViews of the item_daihu row. The inflate overloads build the row
 * from the layout and hand it to bind, which looks the children up one at a time in a fixed order.
 * The constructor is private, so a binding exists only once every child was found and the root
 * cast to LinearLayout succeeded.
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
 * Binding for R.layout.item_daihu: one to-call row: number, name, home region and the dial button.
 */
public final class ItemDaihuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView boda;

  @NonNull
  public final TextView guishu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private ItemDaihuBinding(@NonNull LinearLayout rootView, @NonNull TextView boda,
      @NonNull TextView guishu, @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.boda = boda;
    this.guishu = guishu;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaihuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the row's own layout_width and layout_height get no layout
    // params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaihuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daihu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaihuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the shared error path. Lookups
    // run boda, guishu, name, number, so if both name and number are absent the error reports
    // name.
    missingId: {
      id = R.id.boda;
      TextView boda = ViewBindings.findChildViewById(rootView, id);
      if (boda == null) {
        break missingId;
      }

      id = R.id.guishu;
      TextView guishu = ViewBindings.findChildViewById(rootView, id);
      if (guishu == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ItemDaihuBinding((LinearLayout) rootView, boda, guishu, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
