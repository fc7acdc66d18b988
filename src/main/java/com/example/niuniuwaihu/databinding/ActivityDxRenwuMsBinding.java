/*
 * Gives typed access to the seven required children of the activity_dx_renwu_ms layout, whose root
 * is a LinearLayout. A caller gets an instance in one of two ways: it calls an inflate method to
 * build the layout, or it passes an existing hierarchy to bind. Both ways end in bind, which
 * resolves every child by id and either builds the instance or throws. Once built, the fields are
 * final and hold the very view objects in the hierarchy, so changes made through them act on the
 * displayed views.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDxRenwuMsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caogao;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final TextView title;

  private ActivityDxRenwuMsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView caogao, @NonNull RecyclerView list, @NonNull LinearLayout llEnpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout tbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.caogao = caogao;
    this.list = list;
    this.llEnpty = llEnpty;
    this.refreshLayout = refreshLayout;
    this.tbar = tbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDxRenwuMsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params derived from a parent,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxRenwuMsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent and still return the inflated root rather than the parent, which bind needs;
    // attaching is then done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dx_renwu_ms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxRenwuMsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caogao;
      TextView caogao = ViewBindings.findChildViewById(rootView, id);
      if (caogao == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_enpty;
      LinearLayout llEnpty = ViewBindings.findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tbar;
      ConstraintLayout tbar = ViewBindings.findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException, even when all seven children were found.
      return new ActivityDxRenwuMsBinding((LinearLayout) rootView, back, caogao, list, llEnpty,
          refreshLayout, tbar, title);
    }
    // id still holds the id that failed, so for a layout that has back but lacks caogao, the
    // message names caogao; getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
