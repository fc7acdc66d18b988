/*
 * Inflates the activity_login layout and collects its eleven child views, among them two text
 * inputs, a checkbox and two RoundButtons, behind one binding object. inflate creates the tree
 * without attaching it and adds it to the parent only on request, then calls bind. bind looks up
 * each child by ID in a fixed order and fails on the first one that is absent, reporting that ID's
 * resource name. The constructor is private, so a successful bind is the only source of a fully
 * populated instance.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is final and non-null, and each comes from the same inflated tree rooted at
 * rootView.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundButton login;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tongyi;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final TextView yinsi;

  @NonNull
  public final RoundButton zhuce;

  /**
   * Parameter order must match the order of the arguments passed in bind's return statement,
   * because several parameters share the TextView or RoundButton type and a swap would still
   * compile.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull PasswordEditText etPassword,
      @NonNull ClearEditText etUsername, @NonNull ImageView imageView, @NonNull RoundButton login,
      @NonNull TextView textView, @NonNull TextView title, @NonNull LinearLayout tongyi,
      @NonNull TextView xieyi, @NonNull TextView yinsi, @NonNull RoundButton zhuce) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imageView = imageView;
    this.login = login;
    this.textView = textView;
    this.title = title;
    this.tongyi = tongyi;
    this.xieyi = xieyi;
    this.yinsi = yinsi;
    this.zhuce = zhuce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, which suits
    // Activity.setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
    // needs, while parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done by hand after inflation, so a true flag with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.checkBox;
      // The generic lookup's result is cast to the declared type when it is assigned, so a view of
      // another type under this ID throws a ClassCastException rather than the missing-view error
      // below.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etPassword;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUsername;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login;
      RoundButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tongyi;
      LinearLayout tongyi = ViewBindings.findChildViewById(rootView, id);
      if (tongyi == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.yinsi;
      TextView yinsi = ViewBindings.findChildViewById(rootView, id);
      if (yinsi == null) {
        break missingId;
      }

      id = R.id.zhuce;
      RoundButton zhuce = ViewBindings.findChildViewById(rootView, id);
      if (zhuce == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and this return runs only when all eleven lookups
      // have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkBox, etPassword,
          etUsername, imageView, login, textView, title, tongyi, xieyi, yinsi, zhuce);
    }
    // id holds the last ID tried, which is the first one missing; if checkBox through title are
    // found but tongyi is absent, the message names tongyi's resource and xieyi, yinsi and zhuce
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
