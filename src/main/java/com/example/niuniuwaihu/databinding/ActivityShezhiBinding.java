/*
 * Inflates the activity_shezhi layout and binds its TitleBar, its RoundButton, two TextViews and
 * seven LinearLayouts into one object. inflate creates the tree without attaching it, adds it to
 * the parent only when asked, and calls bind. bind resolves the eleven IDs in a fixed order and
 * throws a NullPointerException naming the first resource it cannot find. Only a bind in which
 * every lookup succeeded reaches the private constructor, so every field is non-null.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and refers to a descendant of the LinearLayout root.
 */
public final class ActivityShezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here R.id.back is typed as a TitleBar, which must match the view type this layout declares
   * under that ID.
   */
  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout banben;

  @NonNull
  public final TextView banbenhao;

  @NonNull
  public final LinearLayout beian;

  @NonNull
  public final TextView beianhao;

  @NonNull
  public final LinearLayout fankui;

  @NonNull
  public final RoundButton login;

  @NonNull
  public final LinearLayout mima;

  @NonNull
  public final LinearLayout xieyi;

  @NonNull
  public final LinearLayout yinsi;

  @NonNull
  public final LinearLayout zhuxiao;

  /**
   * Seven parameters share the LinearLayout type, so their order must match bind's return
   * arguments exactly; a mismatch would compile and silently swap which view each field holds.
   */
  private ActivityShezhiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout banben, @NonNull TextView banbenhao, @NonNull LinearLayout beian,
      @NonNull TextView beianhao, @NonNull LinearLayout fankui, @NonNull RoundButton login,
      @NonNull LinearLayout mima, @NonNull LinearLayout xieyi, @NonNull LinearLayout yinsi,
      @NonNull LinearLayout zhuxiao) {
    this.rootView = rootView;
    this.back = back;
    this.banben = banben;
    this.banbenhao = banbenhao;
    this.beian = beian;
    this.beianhao = beianhao;
    this.fankui = fankui;
    this.login = login;
    this.mima = mima;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, suited to passing getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the LinearLayout root is returned instead of parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_shezhi, parent, false);
    // Attaching after inflation means a true flag with a null parent throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShezhiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // The generic result is cast to TitleBar when it is assigned, so a different view type under
      // this ID throws a ClassCastException rather than the missing-view error.
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banben;
      LinearLayout banben = ViewBindings.findChildViewById(rootView, id);
      if (banben == null) {
        break missingId;
      }

      id = R.id.banbenhao;
      TextView banbenhao = ViewBindings.findChildViewById(rootView, id);
      if (banbenhao == null) {
        break missingId;
      }

      id = R.id.beian;
      LinearLayout beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.beianhao;
      TextView beianhao = ViewBindings.findChildViewById(rootView, id);
      if (beianhao == null) {
        break missingId;
      }

      id = R.id.fankui;
      LinearLayout fankui = ViewBindings.findChildViewById(rootView, id);
      if (fankui == null) {
        break missingId;
      }

      // login is the only RoundButton in this layout, and it is looked up between fankui and mima.
      id = R.id.login;
      RoundButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mima;
      LinearLayout mima = ViewBindings.findChildViewById(rootView, id);
      if (mima == null) {
        break missingId;
      }

      id = R.id.xieyi;
      LinearLayout xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      LinearLayout yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      LinearLayout zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have succeeded, and the cast fails if the root is
      // not a LinearLayout.
      return new ActivityShezhiBinding((LinearLayout) rootView, back, banben, banbenhao, beian,
          beianhao, fankui, login, mima, xieyi, yinsi, zhuxiao);
    }
    // id holds the first missing ID in lookup order; if back through login are found but mima is
    // absent, the message names mima, and xieyi, yinsi and zhuxiao are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
