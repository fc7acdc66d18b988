/*
 * Binds the item_jilu row's seven TextViews so callers can fill and wire them without repeated
 * findViewById calls. The inflate overloads create the row and delegate to bind. bind stops at the
 * first child it cannot find; otherwise it returns a binding whose fields are all final and
 * non-null.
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
 * Binding for R.layout.item_jilu: one call record: number, name, region, duration, time and the
 * copy / add-customer actions.
 */
public final class ItemJiluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuzhi;

  @NonNull
  public final TextView guishu;

  @NonNull
  public final TextView huchu;

  @NonNull
  public final TextView kehu;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView time;

  private ItemJiluBinding(@NonNull LinearLayout rootView, @NonNull TextView fuzhi,
      @NonNull TextView guishu, @NonNull TextView huchu, @NonNull TextView kehu,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView time) {
    this.rootView = rootView;
    this.fuzhi = fuzhi;
    this.guishu = guishu;
    this.huchu = huchu;
    this.kehu = kehu;
    this.name = name;
    this.number = number;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiluBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the returned row carries no layout
    // params from a container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params of the
    // parent's type without adding it. Attaching is done below only on request, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_jilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiluBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so after a break id holds the one that failed. Lookups run
    // in alphabetical order; e.g. a layout lacking only kehu throws naming kehu, and name, number
    // and time are never checked.
    missingId: {
      id = R.id.fuzhi;
      TextView fuzhi = ViewBindings.findChildViewById(rootView, id);
      if (fuzhi == null) {
        break missingId;
      }

      id = R.id.guishu;
      TextView guishu = ViewBindings.findChildViewById(rootView, id);
      if (guishu == null) {
        break missingId;
      }

      id = R.id.huchu;
      TextView huchu = ViewBindings.findChildViewById(rootView, id);
      if (huchu == null) {
        break missingId;
      }

      id = R.id.kehu;
      TextView kehu = ViewBindings.findChildViewById(rootView, id);
      if (kehu == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemJiluBinding((LinearLayout) rootView, fuzhi, guishu, huchu, kehu, name, number,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
