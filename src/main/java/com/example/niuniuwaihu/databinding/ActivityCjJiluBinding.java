/*
 * Wraps the activity_cj_jilu layout under a LinearLayout root: a TitleBar back, a RecyclerView
 * list and a LinearLayout llEnpty, which has the view ID ll_enpty. inflate builds the view tree
 * and passes it to bind. bind resolves the three children by ID and constructs the binding, or
 * throws if any of them is absent.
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

public final class ActivityCjJiluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final RecyclerView list;

  /**
   * The field name is the camel-case form of the ID ll_enpty looked up in bind.
   */
  @NonNull
  public final LinearLayout llEnpty;

  private ActivityCjJiluBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull RecyclerView list, @NonNull LinearLayout llEnpty) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.llEnpty = llEnpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCjJiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCjJiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so a true value with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_cj_jilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCjJiluBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back, list, ll_enpty in that order; the first null stops the search, and its ID
    // is the one reported.
    missingId: {
      id = R.id.back;
      TitleBar back = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_enpty;
      LinearLayout llEnpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      return new ActivityCjJiluBinding((LinearLayout) rootView, back, list, llEnpty);
    }
    // Example: if ll_enpty is absent, id still holds R.id.ll_enpty, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
