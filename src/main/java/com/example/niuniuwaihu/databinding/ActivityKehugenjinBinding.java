/*
 * Binds the six views of the activity_kehugenjin layout: a title bar, two LinearLayouts, a
 * RoundButton, an AppCompatEditText and a TextView, under a LinearLayout root. inflate builds the
 * tree and hands its root to bind. bind finds each view by id in order and returns a holder of
 * final fields, or throws naming the first id missing.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * A holder exists only after bind found all six views, so no field is ever null.
 */
public final class ActivityKehugenjinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout genjin;

  @NonNull
  public final RoundButton tijiao;

  @NonNull
  public final AppCompatEditText xiangq;

  @NonNull
  public final LinearLayout zhuangt;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private; bind is its only caller.
   */
  private ActivityKehugenjinBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout genjin, @NonNull RoundButton tijiao, @NonNull AppCompatEditText xiangq,
      @NonNull LinearLayout zhuangt, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.back = back;
    this.genjin = genjin;
    this.tijiao = tijiao;
    this.xiangq = xiangq;
    this.zhuangt = zhuangt;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKehugenjinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKehugenjinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false given to the inflater, the returned view is the layout root even when a parent is
    // passed, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_kehugenjin, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKehugenjinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.genjin;
      LinearLayout genjin = ViewBindings.findChildViewById(rootView, id);
      if (genjin == null) {
        break missingId;
      }

      id = R.id.tijiao;
      RoundButton tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.xiangq;
      AppCompatEditText xiangq = ViewBindings.findChildViewById(rootView, id);
      if (xiangq == null) {
        break missingId;
      }

      id = R.id.zhuangt;
      LinearLayout zhuangt = ViewBindings.findChildViewById(rootView, id);
      if (zhuangt == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all lookups succeed.
      return new ActivityKehugenjinBinding((LinearLayout) rootView, back, genjin, tijiao, xiangq,
          zhuangt, zhuangtai);
    }
    // Example: a layout lacking xiangq passes back, genjin and tijiao, leaves id at R.id.xiangq,
    // and the message names package:id/xiangq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
