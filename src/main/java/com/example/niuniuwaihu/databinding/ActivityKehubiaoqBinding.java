/*
 * Binds the activity_kehubiaoq layout's thirteen views under a LinearLayout root: four TextViews,
 * a ConstraintLayout, a SmoothCheckBox, two RoundButtons, an ImageView, two LinearLayouts, a
 * TagFlowLayout and a RecyclerView. inflate creates the tree and calls bind, which resolves each
 * view by id in order, beginning with add. It returns the holder only when every view is present;
 * otherwise it throws a NullPointerException naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The holder is immutable; each reference is fixed when bind constructs it.
 */
public final class ActivityKehubiaoqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  /**
   * Here back is a ConstraintLayout, matching the detail layout but not activity_kehu, where the
   * id names a TitleBar.
   */
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final SmoothCheckBox button1;

  @NonNull
  public final RoundButton delete;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView guanli;

  @NonNull
  public final LinearLayout isDelete;

  @NonNull
  public final LinearLayout llEnpty;

  /**
   * The field keeps the id's spelling mFlowLayout unchanged, since that id is already camel case.
   */
  @NonNull
  public final TagFlowLayout mFlowLayout;

  @NonNull
  public final TextView quanx;

  @NonNull
  public final RoundButton queding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView wancheng;

  /**
   * Private, so only bind can create instances, always with fourteen non-null views including the
   * root.
   */
  private ActivityKehubiaoqBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull ConstraintLayout back, @NonNull SmoothCheckBox button1,
      @NonNull RoundButton delete, @NonNull ImageView fanhui, @NonNull TextView guanli,
      @NonNull LinearLayout isDelete, @NonNull LinearLayout llEnpty,
      @NonNull TagFlowLayout mFlowLayout, @NonNull TextView quanx, @NonNull RoundButton queding,
      @NonNull RecyclerView recyclerView, @NonNull TextView wancheng) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.button1 = button1;
    this.delete = delete;
    this.fanhui = fanhui;
    this.guanli = guanli;
    this.isDelete = isDelete;
    this.llEnpty = llEnpty;
    this.mFlowLayout = mFlowLayout;
    this.quanx = quanx;
    this.queding = queding;
    this.recyclerView = recyclerView;
    this.wancheng = wancheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKehubiaoqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKehubiaoqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater. The inflater then returns the layout root
    // rather than parent, and bind receives the view it must search.
    View root = inflater.inflate(R.layout.activity_kehubiaoq, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKehubiaoqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button1;
      SmoothCheckBox button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.guanli;
      TextView guanli = ViewBindings.findChildViewById(rootView, id);
      if (guanli == null) {
        break missingId;
      }

      // The field isDelete is the camel-case form of the resource id is_delete.
      id = R.id.is_delete;
      LinearLayout isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      // Likewise, the field llEnpty is the camel-case form of the id ll_enpty.
      id = R.id.ll_enpty;
      LinearLayout llEnpty = ViewBindings.findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      TagFlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.quanx;
      TextView quanx = ViewBindings.findChildViewById(rootView, id);
      if (quanx == null) {
        break missingId;
      }

      id = R.id.queding;
      RoundButton queding = ViewBindings.findChildViewById(rootView, id);
      if (queding == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wancheng;
      TextView wancheng = ViewBindings.findChildViewById(rootView, id);
      if (wancheng == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityKehubiaoqBinding((LinearLayout) rootView, add, back, button1, delete,
          fanhui, guanli, isDelete, llEnpty, mFlowLayout, quanx, queding, recyclerView, wancheng);
    }
    // Example: if the layout has no wancheng, the twelve lookups before it pass, id stays at
    // R.id.wancheng, and the message includes its package:id/wancheng resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
