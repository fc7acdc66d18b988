/*
 * Gives typed access to seven required children of the activity_geren_xinxi layout, under a
 * LinearLayout root. Inflating through either inflate method leads to bind, which can also wrap a
 * hierarchy that already exists. bind resolves the children one at a time and throws at the first
 * missing id, so a returned instance always has every field set.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGerenXinxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout haoma;

  /**
   * imageView2 is a RadiusImageView; the generic lookup result is cast to this type on assignment,
   * so a plain ImageView with this id would throw ClassCastException rather than reach the null
   * check.
   */
  @NonNull
  public final RadiusImageView imageView2;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nicheng;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout toux;

  /**
   * The constructor is private and only bind calls it, after every lookup has returned non-null.
   */
  private ActivityGerenXinxiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout haoma, @NonNull RadiusImageView imageView2, @NonNull TextView name,
      @NonNull LinearLayout nicheng, @NonNull TextView phone, @NonNull LinearLayout toux) {
    this.rootView = rootView;
    this.back = back;
    this.haoma = haoma;
    this.imageView2 = imageView2;
    this.name = name;
    this.nicheng = nicheng;
    this.phone = phone;
    this.toux = toux;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenXinxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenXinxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that the inflated root, not the parent, is returned and bound;
    // a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_geren_xinxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenXinxiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup leaves this labelled block early, so the constructor runs only when all
    // seven views were found.
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.haoma;
      LinearLayout haoma = ViewBindings.findChildViewById(rootView, id);
      if (haoma == null) {
        break missingId;
      }

      id = R.id.imageView2;
      RadiusImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nicheng;
      LinearLayout nicheng = ViewBindings.findChildViewById(rootView, id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toux;
      LinearLayout toux = ViewBindings.findChildViewById(rootView, id);
      if (toux == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayout.
      return new ActivityGerenXinxiBinding((LinearLayout) rootView, back, haoma, imageView2, name,
          nicheng, phone, toux);
    }
    // toux is looked up last; if only toux is absent, six lookups succeed and the message names
    // toux.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
