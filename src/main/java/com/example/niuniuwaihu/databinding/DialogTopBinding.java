/*
 * Binds the dialog_top layout, whose LinearLayout root carries two TextView children, cont and
 * title. bind looks up each child by id and exposes the root twice: once through getRoot and once
 * as the llContainer field.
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

public final class DialogTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cont;

  /**
   * This is the same object as rootView. bind makes no lookup for it.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView title;

  private DialogTopBinding(@NonNull LinearLayout rootView, @NonNull TextView cont,
      @NonNull LinearLayout llContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.cont = cont;
    this.llContainer = llContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cont;
      TextView cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      // This view is taken from rootView directly instead of being searched for. It therefore
      // needs no null check and cannot trigger the missing-id path, so a break can only come from
      // the cont or title lookup.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTopBinding((LinearLayout) rootView, cont, llContainer, title);
    }
    // At this point id is either R.id.cont or R.id.title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
