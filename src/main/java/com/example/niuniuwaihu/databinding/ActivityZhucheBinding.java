/*
 * Holds typed references to the views of the activity_zhuche layout, whose root is a LinearLayout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up eleven
 * child views by id and constructs the holder only when every one is found; otherwise it throws an
 * exception naming the first id it could not find. After construction the instance holds nothing
 * but final references, which callers read directly.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public final class ActivityZhucheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final PasswordEditText qrPassword;

  @NonNull
  public final LinearLayout tongyi;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final EditText yanz;

  @NonNull
  public final Button yanzhengma;

  @NonNull
  public final TextView yinsi;

  @NonNull
  public final RoundButton zhuce;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked as
   * non-null.
   */
  private ActivityZhucheBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull AppCompatCheckBox checkBox, @NonNull PasswordEditText etPassword,
      @NonNull ClearEditText etUsername, @NonNull PasswordEditText qrPassword,
      @NonNull LinearLayout tongyi, @NonNull TextView xieyi, @NonNull EditText yanz,
      @NonNull Button yanzhengma, @NonNull TextView yinsi, @NonNull RoundButton zhuce) {
    this.rootView = rootView;
    this.back = back;
    this.checkBox = checkBox;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.qrPassword = qrPassword;
    this.tongyi = tongyi;
    this.xieyi = xieyi;
    this.yanz = yanz;
    this.yanzhengma = yanzhengma;
    this.yinsi = yinsi;
    this.zhuce = zhuce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhucheBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhucheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here because LayoutInflater.inflate with attachToRoot true returns the
    // parent rather than the new root, and bind needs the layout root. parent is still supplied so
    // that the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.activity_zhuche, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhucheBinding bind(@NonNull View rootView) {
    // Each lookup writes its id into id before searching, so when a search returns null the break
    // leaves the block with id still holding the id of the view that was not found.
    int id;
    missingId: {
      // The checks run in field order and stop at the first failure. For example, if both
      // etPassword and yinsi are absent, the exception names etPassword and yinsi is never
      // searched.
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.checkBox;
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

      id = R.id.qrPassword;
      PasswordEditText qrPassword = ViewBindings.findChildViewById(rootView, id);
      if (qrPassword == null) {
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

      id = R.id.yanz;
      EditText yanz = ViewBindings.findChildViewById(rootView, id);
      if (yanz == null) {
        break missingId;
      }

      id = R.id.yanzhengma;
      Button yanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (yanzhengma == null) {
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

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityZhucheBinding((LinearLayout) rootView, back, checkBox, etPassword,
          etUsername, qrPassword, tongyi, xieyi, yanz, yanzhengma, yinsi, zhuce);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
