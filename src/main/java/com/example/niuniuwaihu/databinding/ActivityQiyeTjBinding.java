/*
 * Inflates the activity_qiye_tj layout and binds twenty-one child views: RoundButtons, TextViews,
 * an ImageView, a plain RecyclerView, an ExpandableRecyclerView, a StickyHeader and a
 * ConstraintLayout. The inflate overloads create the tree detached, add it to a parent on request,
 * and pass the root to bind. bind walks the twenty-one IDs in a fixed order, stops at the first
 * one whose lookup returns null, and throws a NullPointerException naming that resource. The
 * constructor is private, so only a bind in which every lookup succeeded produces an instance, and
 * all its fields are non-null.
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
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;
import pokercc.android.expandablerecyclerview.StickyHeader;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is a LinearLayout, and every field refers to a descendant of that root.
 */
public final class ActivityQiyeTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout R.id.back is a ConstraintLayout, whereas other bindings here type the same ID
   * as a TitleBar; each binding types it by its own layout.
   */
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final RoundButton bangding;

  @NonNull
  public final RoundButton benri;

  @NonNull
  public final RoundButton benriw;

  @NonNull
  public final RoundButton benyue;

  @NonNull
  public final RoundButton benyuew;

  @NonNull
  public final RoundButton benzhou;

  @NonNull
  public final RoundButton benzhouw;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView hujiao;

  @NonNull
  public final TextView jietong;

  @NonNull
  public final TextView jietonglv;

  @NonNull
  public final TextView junshichang;

  /**
   * list is a plain RecyclerView and is separate from the ExpandableRecyclerView in recyclerView;
   * the two come from different IDs.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final ExpandableRecyclerView recyclerView;

  @NonNull
  public final TextView shengyu;

  @NonNull
  public final TextView yonghu;

  @NonNull
  public final TextView youxiao;

  /**
   * zhedie has the StickyHeader type, and its own lookup must succeed just like every other view
   * for bind to return.
   */
  @NonNull
  public final StickyHeader zhedie;

  @NonNull
  public final TextView zongshichang;

  /**
   * The twenty-one parameters must stay in step with bind's return arguments; several neighbours
   * share a type (eight TextViews in a row from hujiao onward), so a reordering would compile and
   * bind views to the wrong fields.
   */
  private ActivityQiyeTjBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout back, @NonNull RoundButton bangding, @NonNull RoundButton benri,
      @NonNull RoundButton benriw, @NonNull RoundButton benyue, @NonNull RoundButton benyuew,
      @NonNull RoundButton benzhou, @NonNull RoundButton benzhouw, @NonNull ImageView fanhui,
      @NonNull TextView hujiao, @NonNull TextView jietong, @NonNull TextView jietonglv,
      @NonNull TextView junshichang, @NonNull RecyclerView list, @NonNull TextView name,
      @NonNull ExpandableRecyclerView recyclerView, @NonNull TextView shengyu,
      @NonNull TextView yonghu, @NonNull TextView youxiao, @NonNull StickyHeader zhedie,
      @NonNull TextView zongshichang) {
    this.rootView = rootView;
    this.back = back;
    this.bangding = bangding;
    this.benri = benri;
    this.benriw = benriw;
    this.benyue = benyue;
    this.benyuew = benyuew;
    this.benzhou = benzhou;
    this.benzhouw = benzhouw;
    this.fanhui = fanhui;
    this.hujiao = hujiao;
    this.jietong = jietong;
    this.jietonglv = jietonglv;
    this.junshichang = junshichang;
    this.list = list;
    this.name = name;
    this.recyclerView = recyclerView;
    this.shengyu = shengyu;
    this.yonghu = yonghu;
    this.youxiao = youxiao;
    this.zhedie = zhedie;
    this.zongshichang = zongshichang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQiyeTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for use where the caller attaches the root itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQiyeTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root that bind casts, while
    // parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_qiye_tj, parent, false);
    if (attachToParent) {
      // Manual attachment means a true flag with a null parent throws a NullPointerException from
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQiyeTjBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup's generic result is cast when it is assigned, so a view of another type under
      // R.id.back throws a ClassCastException here rather than the missing-view error.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bangding;
      RoundButton bangding = ViewBindings.findChildViewById(rootView, id);
      if (bangding == null) {
        break missingId;
      }

      id = R.id.benri;
      RoundButton benri = ViewBindings.findChildViewById(rootView, id);
      if (benri == null) {
        break missingId;
      }

      id = R.id.benriw;
      RoundButton benriw = ViewBindings.findChildViewById(rootView, id);
      if (benriw == null) {
        break missingId;
      }

      id = R.id.benyue;
      RoundButton benyue = ViewBindings.findChildViewById(rootView, id);
      if (benyue == null) {
        break missingId;
      }

      id = R.id.benyuew;
      RoundButton benyuew = ViewBindings.findChildViewById(rootView, id);
      if (benyuew == null) {
        break missingId;
      }

      id = R.id.benzhou;
      RoundButton benzhou = ViewBindings.findChildViewById(rootView, id);
      if (benzhou == null) {
        break missingId;
      }

      id = R.id.benzhouw;
      RoundButton benzhouw = ViewBindings.findChildViewById(rootView, id);
      if (benzhouw == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.hujiao;
      TextView hujiao = ViewBindings.findChildViewById(rootView, id);
      if (hujiao == null) {
        break missingId;
      }

      id = R.id.jietong;
      TextView jietong = ViewBindings.findChildViewById(rootView, id);
      if (jietong == null) {
        break missingId;
      }

      id = R.id.jietonglv;
      TextView jietonglv = ViewBindings.findChildViewById(rootView, id);
      if (jietonglv == null) {
        break missingId;
      }

      id = R.id.junshichang;
      TextView junshichang = ViewBindings.findChildViewById(rootView, id);
      if (junshichang == null) {
        break missingId;
      }

      // list and recyclerView are looked up separately, and either one being absent stops the walk
      // there.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shengyu;
      TextView shengyu = ViewBindings.findChildViewById(rootView, id);
      if (shengyu == null) {
        break missingId;
      }

      id = R.id.yonghu;
      TextView yonghu = ViewBindings.findChildViewById(rootView, id);
      if (yonghu == null) {
        break missingId;
      }

      id = R.id.youxiao;
      TextView youxiao = ViewBindings.findChildViewById(rootView, id);
      if (youxiao == null) {
        break missingId;
      }

      id = R.id.zhedie;
      // A StickyHeader is required like every other view; if it is missing, zongshichang, the last
      // lookup, is never attempted.
      StickyHeader zhedie = ViewBindings.findChildViewById(rootView, id);
      if (zhedie == null) {
        break missingId;
      }

      id = R.id.zongshichang;
      TextView zongshichang = ViewBindings.findChildViewById(rootView, id);
      if (zongshichang == null) {
        break missingId;
      }

      // All twenty-one lookups have succeeded by this point, and casting the root to LinearLayout
      // is the last thing that can fail.
      return new ActivityQiyeTjBinding((LinearLayout) rootView, back, bangding, benri, benriw,
          benyue, benyuew, benzhou, benzhouw, fanhui, hujiao, jietong, jietonglv, junshichang, list,
          name, recyclerView, shengyu, yonghu, youxiao, zhedie, zongshichang);
    }
    // id holds the first ID that was not found; for example, if back through junshichang resolve
    // but list does not, the message names list's resource and the remaining eight lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
