/*
 * Inflates or wraps the fragment_kehuf layout and exposes its root LinearLayout plus 18 child
 * views as typed final fields: nine TextViews, eight LinearLayouts and one ConstraintLayout. Both
 * inflate overloads funnel into bind, and bind is the only path to the private constructor. So
 * every instance holds a complete, non-null set of references. A caller either inflates fresh
 * views or hands bind an already inflated root whose children must all be present under the
 * expected IDs. The caller then reaches the views through the fields and getRoot.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKehufBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; the public fields all refer
   * to views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final LinearLayout daigen;

  @NonNull
  public final TextView dgj;

  @NonNull
  public final LinearLayout ditu;

  @NonNull
  public final LinearLayout duanxin;

  @NonNull
  public final LinearLayout fankui;

  @NonNull
  public final LinearLayout genjinz;

  @NonNull
  public final TextView gjz;

  @NonNull
  public final TextView richengjiao;

  @NonNull
  public final TextView rigengjin;

  @NonNull
  public final LinearLayout taocan;

  @NonNull
  public final TextView ycj;

  @NonNull
  public final LinearLayout yichengj;

  @NonNull
  public final LinearLayout youyix;

  @NonNull
  public final TextView yyx;

  @NonNull
  public final TextView zongs;

  @NonNull
  public final TextView zongshu;

  private FragmentKehufBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ConstraintLayout back, @NonNull LinearLayout daigen, @NonNull TextView dgj,
      @NonNull LinearLayout ditu, @NonNull LinearLayout duanxin, @NonNull LinearLayout fankui,
      @NonNull LinearLayout genjinz, @NonNull TextView gjz, @NonNull TextView richengjiao,
      @NonNull TextView rigengjin, @NonNull LinearLayout taocan, @NonNull TextView ycj,
      @NonNull LinearLayout yichengj, @NonNull LinearLayout youyix, @NonNull TextView yyx,
      @NonNull TextView zongs, @NonNull TextView zongshu) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.daigen = daigen;
    this.dgj = dgj;
    this.ditu = ditu;
    this.duanxin = duanxin;
    this.fankui = fankui;
    this.genjinz = genjinz;
    this.gjz = gjz;
    this.richengjiao = richengjiao;
    this.rigengjin = rigengjin;
    this.taocan = taocan;
    this.ycj = ycj;
    this.yichengj = yichengj;
    this.youyix = youyix;
    this.yyx = yyx;
    this.zongs = zongs;
    this.zongshu = zongshu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
   * against any container; the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentKehufBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKehufBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching LayoutParams for the root, while
    // attachment is always deferred; adding the view manually afterwards keeps root as the
    // layout's own top view, which bind needs for its cast, rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_kehuf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but it must be the layout's LinearLayout root: bind reads its children by ID
   * and finally casts rootView to LinearLayout, so any other root type fails that cast.
   */
  @NonNull
  public static FragmentKehufBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling to the
    // throw below, while id still holds the ID just tried. For example, with add present but back
    // absent, id equals R.id.back when the break runs, so the message names back's resource.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      // The generic lookup is cast to the declared type on assignment, so a view under R.id.back
      // that is not a ConstraintLayout fails with ClassCastException here rather than returning
      // null.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daigen;
      LinearLayout daigen = ViewBindings.findChildViewById(rootView, id);
      if (daigen == null) {
        break missingId;
      }

      id = R.id.dgj;
      TextView dgj = ViewBindings.findChildViewById(rootView, id);
      if (dgj == null) {
        break missingId;
      }

      id = R.id.ditu;
      LinearLayout ditu = ViewBindings.findChildViewById(rootView, id);
      if (ditu == null) {
        break missingId;
      }

      id = R.id.duanxin;
      LinearLayout duanxin = ViewBindings.findChildViewById(rootView, id);
      if (duanxin == null) {
        break missingId;
      }

      id = R.id.fankui;
      LinearLayout fankui = ViewBindings.findChildViewById(rootView, id);
      if (fankui == null) {
        break missingId;
      }

      id = R.id.genjinz;
      LinearLayout genjinz = ViewBindings.findChildViewById(rootView, id);
      if (genjinz == null) {
        break missingId;
      }

      id = R.id.gjz;
      TextView gjz = ViewBindings.findChildViewById(rootView, id);
      if (gjz == null) {
        break missingId;
      }

      id = R.id.richengjiao;
      TextView richengjiao = ViewBindings.findChildViewById(rootView, id);
      if (richengjiao == null) {
        break missingId;
      }

      id = R.id.rigengjin;
      TextView rigengjin = ViewBindings.findChildViewById(rootView, id);
      if (rigengjin == null) {
        break missingId;
      }

      // R.id values are shared across layouts: the same R.id.taocan is read here as a LinearLayout
      // and as a TextView in FragmentWodeBinding, so each binding's declared types follow only its
      // own layout.
      id = R.id.taocan;
      LinearLayout taocan = ViewBindings.findChildViewById(rootView, id);
      if (taocan == null) {
        break missingId;
      }

      id = R.id.ycj;
      TextView ycj = ViewBindings.findChildViewById(rootView, id);
      if (ycj == null) {
        break missingId;
      }

      id = R.id.yichengj;
      LinearLayout yichengj = ViewBindings.findChildViewById(rootView, id);
      if (yichengj == null) {
        break missingId;
      }

      id = R.id.youyix;
      LinearLayout youyix = ViewBindings.findChildViewById(rootView, id);
      if (youyix == null) {
        break missingId;
      }

      id = R.id.yyx;
      TextView yyx = ViewBindings.findChildViewById(rootView, id);
      if (yyx == null) {
        break missingId;
      }

      id = R.id.zongs;
      TextView zongs = ViewBindings.findChildViewById(rootView, id);
      if (zongs == null) {
        break missingId;
      }

      id = R.id.zongshu;
      TextView zongshu = ViewBindings.findChildViewById(rootView, id);
      if (zongshu == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the argument order must match the
      // constructor's parameter order, which is the same as the lookup order.
      return new FragmentKehufBinding((LinearLayout) rootView, add, back, daigen, dgj, ditu,
          duanxin, fankui, genjinz, gjz, richengjiao, rigengjin, taocan, ycj, yichengj, youyix, yyx,
          zongs, zongshu);
    }
    // getResourceName yields a package:type/entry string for the failing ID, such as one ending in
    // id/back, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
