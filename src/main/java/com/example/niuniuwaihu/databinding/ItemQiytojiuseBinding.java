/*
 * Binds the item_qiytojiuse row: dianji is the root LinearLayout, and the remaining fields are
 * TextViews found by id. inflate creates the row, optionally adds it to a parent, and always ends
 * in bind. bind walks the lookups in a fixed order and either builds the binding or throws naming
 * the first id it could not find.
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
 * Binding for R.layout.item_qiytojiuse: one company member's call totals; dianji is the root
 * LinearLayout (the whole row).
 */
public final class ItemQiytojiuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dianji;

  @NonNull
  public final TextView hujiao;

  @NonNull
  public final TextView jietong;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView zongshichang;

  private ItemQiytojiuseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dianji,
      @NonNull TextView hujiao, @NonNull TextView jietong, @NonNull TextView name,
      @NonNull TextView zongshichang) {
    this.rootView = rootView;
    this.dianji = dianji;
    this.hujiao = hujiao;
    this.jietong = jietong;
    this.name = name;
    this.zongshichang = zongshichang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQiytojiuseBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, the only combination in
    // which a null parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQiytojiuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params; the inflater never attaches the row
    // itself.
    View root = inflater.inflate(R.layout.item_qiytojiuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQiytojiuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not looked up: dianji and getRoot() are the same LinearLayout, and this line throws
      // ClassCastException if the root is another type.
      LinearLayout dianji = (LinearLayout) rootView;

      id = R.id.hujiao;
      TextView hujiao = ViewBindings.findChildViewById(rootView, id);
      if (hujiao == null) {
        break missingId;
      }

      id = R.id.jietong;
      TextView jietong = ViewBindings.findChildViewById(rootView, id);
      if (jietong == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // zongshichang is the last lookup, so it is reported only when hujiao, jietong and name were
      // all found.
      id = R.id.zongshichang;
      TextView zongshichang = ViewBindings.findChildViewById(rootView, id);
      if (zongshichang == null) {
        break missingId;
      }

      return new ItemQiytojiuseBinding((LinearLayout) rootView, dianji, hujiao, jietong, name,
          zongshichang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
