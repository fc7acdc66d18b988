/*
 * Gives typed access to fifteen required children of the activity_gs_jieguo layout under a
 * LinearLayout root, among them two SwitchButton views, a SmoothCheckBox and a RecyclerView. The
 * inflate methods create the layout and delegate to bind, and bind also wraps an existing
 * hierarchy. bind checks the ids one by one in a fixed order: on the first missing id it throws,
 * naming that id, and otherwise it passes all fifteen views to the private constructor. The
 * resulting fields are final and refer to the live views in the hierarchy.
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
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGsJieguoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * button is a LinearLayout while button1 is a SmoothCheckBox; each must match its declared type
   * in the layout, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final SmoothCheckBox button1;

  @NonNull
  public final LinearLayout daoru1;

  @NonNull
  public final LinearLayout daoru2;

  @NonNull
  public final LinearLayout daoru3;

  /**
   * isDaihu and isPhone come from the ids is_daihu and is_phone; each must be a SwitchButton.
   */
  @NonNull
  public final SwitchButton isDaihu;

  @NonNull
  public final SwitchButton isPhone;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final TextView qingkong;

  @NonNull
  public final TextView quanx;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout zhik;

  /**
   * The constructor is private and stores each view without checks, because bind passes only
   * non-null results.
   */
  private ActivityGsJieguoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout button, @NonNull SmoothCheckBox button1, @NonNull LinearLayout daoru1,
      @NonNull LinearLayout daoru2, @NonNull LinearLayout daoru3, @NonNull SwitchButton isDaihu,
      @NonNull SwitchButton isPhone, @NonNull RecyclerView list, @NonNull LinearLayout llEnpty,
      @NonNull TextView qingkong, @NonNull TextView quanx, @NonNull ConstraintLayout tbar,
      @NonNull TextView title, @NonNull LinearLayout zhik) {
    this.rootView = rootView;
    this.back = back;
    this.button = button;
    this.button1 = button1;
    this.daoru1 = daoru1;
    this.daoru2 = daoru2;
    this.daoru3 = daoru3;
    this.isDaihu = isDaihu;
    this.isPhone = isPhone;
    this.list = list;
    this.llEnpty = llEnpty;
    this.qingkong = qingkong;
    this.quanx = quanx;
    this.tbar = tbar;
    this.title = title;
    this.zhik = zhik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsJieguoBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsJieguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives correct layout params, and attach set to false makes the inflater
    // return this layout's root, which bind needs; a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gs_jieguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsJieguoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup skips the constructor and lands on the throw after this labelled
    // block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button1;
      SmoothCheckBox button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.daoru1;
      LinearLayout daoru1 = ViewBindings.findChildViewById(rootView, id);
      if (daoru1 == null) {
        break missingId;
      }

      id = R.id.daoru2;
      LinearLayout daoru2 = ViewBindings.findChildViewById(rootView, id);
      if (daoru2 == null) {
        break missingId;
      }

      id = R.id.daoru3;
      LinearLayout daoru3 = ViewBindings.findChildViewById(rootView, id);
      if (daoru3 == null) {
        break missingId;
      }

      // Ids that contain underscores, such as is_daihu and ll_enpty, are the ones the exception
      // message would show if they were missing.
      id = R.id.is_daihu;
      SwitchButton isDaihu = ViewBindings.findChildViewById(rootView, id);
      if (isDaihu == null) {
        break missingId;
      }

      id = R.id.is_phone;
      SwitchButton isPhone = ViewBindings.findChildViewById(rootView, id);
      if (isPhone == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_enpty;
      LinearLayout llEnpty = ViewBindings.findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      id = R.id.qingkong;
      TextView qingkong = ViewBindings.findChildViewById(rootView, id);
      if (qingkong == null) {
        break missingId;
      }

      id = R.id.quanx;
      TextView quanx = ViewBindings.findChildViewById(rootView, id);
      if (quanx == null) {
        break missingId;
      }

      id = R.id.tbar;
      ConstraintLayout tbar = ViewBindings.findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zhik;
      LinearLayout zhik = ViewBindings.findChildViewById(rootView, id);
      if (zhik == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all fifteen lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new ActivityGsJieguoBinding((LinearLayout) rootView, back, button, button1, daoru1,
          daoru2, daoru3, isDaihu, isPhone, list, llEnpty, qingkong, quanx, tbar, title, zhik);
    }
    // If only zhik is missing, fourteen lookups succeed first, id ends as R.id.zhik, and the
    // message names zhik; if daoru2 and zhik are both missing, only daoru2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
