/*
 * Binds the item_gs_jieguo row: a checkbox and two TextViews are found by id. chek1 is not looked
 * up; it is the root itself, so chek1 and getRoot() always return the same LinearLayout. inflate
 * creates the row and delegates to bind, which either returns a complete binding or throws naming
 * the first absent id.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;

/**
 * Binding for R.layout.item_gs_jieguo: one collected business with its selection box; chek1 is the
 * root LinearLayout (the whole row).
 */
public final class ItemGsJieguoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chek;

  @NonNull
  public final LinearLayout chek1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  private ItemGsJieguoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox chek,
      @NonNull LinearLayout chek1, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.chek = chek;
    this.chek1 = chek1;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGsJieguoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGsJieguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the row. Attaching happens by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gs_jieguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGsJieguoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chek;
      AppCompatCheckBox chek = ViewBindings.findChildViewById(rootView, id);
      if (chek == null) {
        break missingId;
      }

      // No lookup is needed here, so no id is set and this step can never take the missing-view
      // path. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout chek1 = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemGsJieguoBinding((LinearLayout) rootView, chek, chek1, name, phone);
    }
    // getResourceName yields the qualified package:id/entry name, so the message shows which of
    // chek, name or phone the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
