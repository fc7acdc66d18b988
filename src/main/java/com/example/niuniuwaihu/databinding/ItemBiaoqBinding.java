/*
 * View binding for item_biaoq. bind finds chek and name inside the given root and returns a holder
 * for them, and both inflate overloads inflate the layout and then call bind. The root is cast to
 * LinearLayout, so the layout's root view must be one.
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
 * Binding for R.layout.item_biaoq: a customer tag chip: a check box and the tag name.
 */
public final class ItemBiaoqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox chek;

  @NonNull
  public final TextView name;

  private ItemBiaoqBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox chek,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.chek = chek;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaoqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaoqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_biaoq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaoqBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out with id set to that view's ID; for example,
    // a missing name reports R.id.name.
    missingId: {
      id = R.id.chek;
      AppCompatCheckBox chek = ViewBindings.findChildViewById(rootView, id);
      if (chek == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemBiaoqBinding((LinearLayout) rootView, chek, name);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
