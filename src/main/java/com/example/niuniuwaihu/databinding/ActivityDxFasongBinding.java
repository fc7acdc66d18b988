/*
 * Gives typed access to the nineteen required child views of the activity_dx_fasong layout, whose
 * root is a NestedScrollView. inflate turns the resource into a view tree and passes its root to
 * bind, which can also be given a tree inflated elsewhere. bind resolves each child id in a fixed
 * sequence and calls the private constructor only once all nineteen are found, so every public
 * field of a returned binding is non-null. The first missing id ends binding with a
 * NullPointerException naming that resource.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDxFasongBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to NestedScrollView, so the layout's
   * outermost element must be one or binding throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caogao;

  @NonNull
  public final ImageView ceshi;

  @NonNull
  public final RoundButton daoru;

  @NonNull
  public final RoundButton fasong;

  @NonNull
  public final ImageView imgadd;

  @NonNull
  public final TextView imgize;

  @NonNull
  public final EditText neirong;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout putong;

  @NonNull
  public final EditText qianm;

  @NonNull
  public final TextView shijian;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout xuanze;

  @NonNull
  public final TextView yulan;

  @NonNull
  public final TextView zishu;

  /**
   * Nineteen parameters with repeated types (eight TextViews, three ImageViews, three
   * LinearLayouts, two EditTexts, two RoundButtons) mean a swapped pair in bind's call compiles
   * silently; keep that call in declared order.
   */
  private ActivityDxFasongBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull TextView caogao, @NonNull ImageView ceshi, @NonNull RoundButton daoru,
      @NonNull RoundButton fasong, @NonNull ImageView imgadd, @NonNull TextView imgize,
      @NonNull EditText neirong, @NonNull TextView phone, @NonNull LinearLayout putong,
      @NonNull EditText qianm, @NonNull TextView shijian, @NonNull ConstraintLayout tbar,
      @NonNull LinearLayout time, @NonNull TextView tishi, @NonNull TextView title,
      @NonNull LinearLayout xuanze, @NonNull TextView yulan, @NonNull TextView zishu) {
    this.rootView = rootView;
    this.back = back;
    this.caogao = caogao;
    this.ceshi = ceshi;
    this.daoru = daoru;
    this.fasong = fasong;
    this.imgadd = imgadd;
    this.imgize = imgize;
    this.neirong = neirong;
    this.phone = phone;
    this.putong = putong;
    this.qianm = qianm;
    this.shijian = shijian;
    this.tbar = tbar;
    this.time = time;
    this.tishi = tishi;
    this.title = title;
    this.xuanze = xuanze;
    this.yulan = yulan;
    this.zishu = zishu;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView so callers can use its
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDxFasongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxFasongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout that bind casts; with attachToRoot
    // true inflate would return the parent instead. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_dx_fasong, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout itself while still
    // placing it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxFasongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from back through zishu; each sets id first, so a break leaves id on the missing
    // view and skips every later check. For example, with ceshi and phone both absent, id is
    // R.id.ceshi and only it is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caogao;
      TextView caogao = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (caogao == null) {
        break missingId;
      }

      id = R.id.ceshi;
      ImageView ceshi = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (ceshi == null) {
        break missingId;
      }

      id = R.id.daoru;
      RoundButton daoru = ViewBindings.<RoundButton>findChildViewById(rootView, id);
      if (daoru == null) {
        break missingId;
      }

      id = R.id.fasong;
      RoundButton fasong = ViewBindings.<RoundButton>findChildViewById(rootView, id);
      if (fasong == null) {
        break missingId;
      }

      id = R.id.imgadd;
      ImageView imgadd = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (imgadd == null) {
        break missingId;
      }

      id = R.id.imgize;
      TextView imgize = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (imgize == null) {
        break missingId;
      }

      id = R.id.neirong;
      EditText neirong = ViewBindings.<EditText>findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.putong;
      LinearLayout putong = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (putong == null) {
        break missingId;
      }

      id = R.id.qianm;
      EditText qianm = ViewBindings.<EditText>findChildViewById(rootView, id);
      if (qianm == null) {
        break missingId;
      }

      id = R.id.shijian;
      TextView shijian = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (shijian == null) {
        break missingId;
      }

      id = R.id.tbar;
      ConstraintLayout tbar = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tishi;
      TextView tishi = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (tishi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.xuanze;
      LinearLayout xuanze = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (xuanze == null) {
        break missingId;
      }

      id = R.id.yulan;
      TextView yulan = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (yulan == null) {
        break missingId;
      }

      id = R.id.zishu;
      TextView zishu = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (zishu == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; arguments follow the constructor's
      // parameter order.
      return new ActivityDxFasongBinding((NestedScrollView) rootView, back, caogao, ceshi, daoru,
          fasong, imgadd, imgize, neirong, phone, putong, qianm, shijian, tbar, time, tishi, title,
          xuanze, yulan, zishu);
    }
    // Runs only after a break; getResourceName returns the package:type/entry form, e.g.
    // com.example.niuniuwaihu:id/ceshi for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
