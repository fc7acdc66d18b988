/*
 * Binds the views of the activity_bangd layout to typed fields under a LinearLayout root: a
 * TitleBar, two AppCompatEditText inputs named name and pwd, and a RoundButton named tijiao.
 * inflate creates the layout and passes it to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when all four are present; otherwise it throws with the
 * resource name of the first absent view.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBangdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText pwd;

  @NonNull
  public final RoundButton tijiao;

  private ActivityBangdBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText pwd,
      @NonNull RoundButton tijiao) {
    this.rootView = rootView;
    this.back = back;
    this.name = name;
    this.pwd = pwd;
    this.tijiao = tijiao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBangdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBangdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view itself when attachToParent is true, so
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_bangd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBangdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's ID and breaks out of the block, so the code
    // after it reports which view was absent.
    missingId: {
      id = R.id.back;
      TitleBar back = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatEditText name = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pwd;
      AppCompatEditText pwd = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.tijiao;
      RoundButton tijiao = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      return new ActivityBangdBinding((LinearLayout) rootView, back, name, pwd, tijiao);
    }
    // getResourceName turns the ID into its package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
