/*
 * Gives typed access to the twelve required child views of the activity_dx_caogao_add layout,
 * whose root is a NestedScrollView. inflate builds the tree without attaching it, optionally adds
 * it to a parent, and passes the root to bind; bind resolves each child id in turn and hands the
 * results to the private constructor. The first id with no matching view aborts binding with a
 * NullPointerException carrying its resource name, so callers get either a fully populated binding
 * or none.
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

public final class ActivityDxCaogaoAddBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return it without a cast; bind casts the incoming
   * view, so a layout whose outer element is anything else fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundButton fasong;

  @NonNull
  public final ImageView imgadd;

  @NonNull
  public final TextView imgize;

  @NonNull
  public final EditText neirong;

  @NonNull
  public final LinearLayout putong;

  @NonNull
  public final EditText qianm;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final TextView tishi;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yulan;

  @NonNull
  public final TextView zishu;

  /**
   * Several parameters share a type (two EditTexts, five TextViews, two ImageViews), so a swapped
   * pair in the call from bind would still compile and silently bind the wrong views; that call
   * must follow this order.
   */
  private ActivityDxCaogaoAddBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull RoundButton fasong, @NonNull ImageView imgadd, @NonNull TextView imgize,
      @NonNull EditText neirong, @NonNull LinearLayout putong, @NonNull EditText qianm,
      @NonNull ConstraintLayout tbar, @NonNull TextView tishi, @NonNull TextView title,
      @NonNull TextView yulan, @NonNull TextView zishu) {
    this.rootView = rootView;
    this.back = back;
    this.fasong = fasong;
    this.imgadd = imgadd;
    this.imgize = imgize;
    this.neirong = neirong;
    this.putong = putong;
    this.qianm = qianm;
    this.tbar = tbar;
    this.tishi = tishi;
    this.title = title;
    this.yulan = yulan;
    this.zishu = zishu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDxCaogaoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxCaogaoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root that bind needs; when
    // attachToParent is true the root is added to parent afterwards, having already taken its
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_dx_caogao_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxCaogaoAddBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run from back to zishu; a break from any of them skips the rest with id
    // holding the failed id, so if both neirong and tishi are missing only neirong is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.tbar;
      ConstraintLayout tbar = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (tbar == null) {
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

      return new ActivityDxCaogaoAddBinding((NestedScrollView) rootView, back, fasong, imgadd,
          imgize, neirong, putong, qianm, tbar, tishi, title, yulan, zishu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, e.g. com.example.niuniuwaihu:id/neirong when
    // that EditText is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
