/*
 * Gives typed access to the views of the activity_duanxin layout: a TitleBar, four LinearLayout
 * sections and the number TextView. Both inflate overloads build the tree and pass its root to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up each child by id and hands
 * all six to the private constructor, so a returned binding has no null fields; a child that
 * cannot be found stops binding with an exception naming its id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDuanxinBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which casts it to LinearLayout, so the layout's outermost
   * element must be one or a ClassCastException is thrown before the binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout chongzhi;

  @NonNull
  public final LinearLayout fasong;

  @NonNull
  public final LinearLayout liushui;

  @NonNull
  public final LinearLayout mingsi;

  @NonNull
  public final TextView number;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null and the final
   * fields keep these references for the binding's whole life.
   */
  private ActivityDuanxinBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout chongzhi, @NonNull LinearLayout fasong, @NonNull LinearLayout liushui,
      @NonNull LinearLayout mingsi, @NonNull TextView number) {
    this.rootView = rootView;
    this.back = back;
    this.chongzhi = chongzhi;
    this.fasong = fasong;
    this.liushui = liushui;
    this.mingsi = mingsi;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuanxinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuanxinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_duanxin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuanxinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first failure leaves the block with id still set to the
    // id not found; for example, if back is found but chongzhi is not, id holds R.id.chongzhi and
    // later ids are never checked.
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.<TitleBar>findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chongzhi;
      LinearLayout chongzhi = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (chongzhi == null) {
        break missingId;
      }

      id = R.id.fasong;
      LinearLayout fasong = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (fasong == null) {
        break missingId;
      }

      id = R.id.liushui;
      LinearLayout liushui = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (liushui == null) {
        break missingId;
      }

      id = R.id.mingsi;
      LinearLayout mingsi = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (mingsi == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      return new ActivityDuanxinBinding((LinearLayout) rootView, back, chongzhi, fasong, liushui,
          mingsi, number);
    }
    // getResourceName returns the package:type/entry form, so the message ends with a name like
    // com.example.niuniuwaihu:id/chongzhi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
