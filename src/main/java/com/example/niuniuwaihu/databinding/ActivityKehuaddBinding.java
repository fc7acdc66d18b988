/*
 * Binds the activity_kehuadd layout to sixteen typed fields: five AppCompatEditText inputs, two
 * RoundButtons, three TextViews, four LinearLayouts, a TitleBar and a RecyclerView, all under a
 * LinearLayout root. inflate creates the tree, optionally attaches it to a parent, and passes the
 * root to bind. bind looks each view up by id in declaration order and either returns the filled
 * holder or throws for the first id it cannot find. Nothing here reads or writes view content; the
 * fields only expose the views.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

/**
 * All fields are final and non-null, so a holder never has a partly bound state.
 */
public final class ActivityKehuaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  @NonNull
  public final LinearLayout biaoqi;

  @NonNull
  public final TextView biaoqian;

  /**
   * genjin is a LinearLayout here, though the detail layout binds the same id to a TextView. Each
   * binding's types come from its own layout only.
   */
  @NonNull
  public final LinearLayout genjin;

  /**
   * hangye must be an AppCompatEditText in this layout. If the found view has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText hangye;

  @NonNull
  public final TextView isadd;

  @NonNull
  public final LinearLayout isweix;

  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final AppCompatEditText nicheng;

  @NonNull
  public final AppCompatEditText number;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundButton tijiao;

  @NonNull
  public final AppCompatEditText xiangq;

  @NonNull
  public final RoundButton xiugai;

  @NonNull
  public final LinearLayout zhuangt;

  @NonNull
  public final TextView zhuangtai;

  /**
   * Private; bind is the only caller, and it passes views that were already found.
   */
  private ActivityKehuaddBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull LinearLayout biaoqi, @NonNull TextView biaoqian, @NonNull LinearLayout genjin,
      @NonNull AppCompatEditText hangye, @NonNull TextView isadd, @NonNull LinearLayout isweix,
      @NonNull AppCompatEditText name, @NonNull AppCompatEditText nicheng,
      @NonNull AppCompatEditText number, @NonNull RecyclerView recyclerView,
      @NonNull RoundButton tijiao, @NonNull AppCompatEditText xiangq, @NonNull RoundButton xiugai,
      @NonNull LinearLayout zhuangt, @NonNull TextView zhuangtai) {
    this.rootView = rootView;
    this.back = back;
    this.biaoqi = biaoqi;
    this.biaoqian = biaoqian;
    this.genjin = genjin;
    this.hangye = hangye;
    this.isadd = isadd;
    this.isweix = isweix;
    this.name = name;
    this.nicheng = nicheng;
    this.number = number;
    this.recyclerView = recyclerView;
    this.tijiao = tijiao;
    this.xiangq = xiangq;
    this.xiugai = xiugai;
    this.zhuangt = zhuangt;
    this.zhuangtai = zhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityKehuaddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKehuaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false as its attach flag, so its return value is the layout root
    // that bind expects, never parent.
    View root = inflater.inflate(R.layout.activity_kehuadd, parent, false);
    // Attaching by hand requires a non-null parent; a true flag with null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKehuaddBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups stop at the first null, so later views are not searched once one is missing.
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.biaoqi;
      LinearLayout biaoqi = ViewBindings.findChildViewById(rootView, id);
      if (biaoqi == null) {
        break missingId;
      }

      id = R.id.biaoqian;
      TextView biaoqian = ViewBindings.findChildViewById(rootView, id);
      if (biaoqian == null) {
        break missingId;
      }

      id = R.id.genjin;
      LinearLayout genjin = ViewBindings.findChildViewById(rootView, id);
      if (genjin == null) {
        break missingId;
      }

      id = R.id.hangye;
      AppCompatEditText hangye = ViewBindings.findChildViewById(rootView, id);
      if (hangye == null) {
        break missingId;
      }

      id = R.id.isadd;
      TextView isadd = ViewBindings.findChildViewById(rootView, id);
      if (isadd == null) {
        break missingId;
      }

      id = R.id.isweix;
      LinearLayout isweix = ViewBindings.findChildViewById(rootView, id);
      if (isweix == null) {
        break missingId;
      }

      id = R.id.name;
      // Each input field is matched by its own id. The fields name, nicheng, number, hangye and
      // xiangq map one to one to ids of the same spelling.
      AppCompatEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nicheng;
      AppCompatEditText nicheng = ViewBindings.findChildViewById(rootView, id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tijiao;
      RoundButton tijiao = ViewBindings.findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.xiangq;
      AppCompatEditText xiangq = ViewBindings.findChildViewById(rootView, id);
      if (xiangq == null) {
        break missingId;
      }

      id = R.id.xiugai;
      RoundButton xiugai = ViewBindings.findChildViewById(rootView, id);
      if (xiugai == null) {
        break missingId;
      }

      id = R.id.zhuangt;
      LinearLayout zhuangt = ViewBindings.findChildViewById(rootView, id);
      if (zhuangt == null) {
        break missingId;
      }

      id = R.id.zhuangtai;
      TextView zhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (zhuangtai == null) {
        break missingId;
      }

      // Only reached after all sixteen views were found. The root must also be a LinearLayout for
      // the cast to succeed.
      return new ActivityKehuaddBinding((LinearLayout) rootView, back, biaoqi, biaoqian, genjin,
          hangye, isadd, isweix, name, nicheng, number, recyclerView, tijiao, xiangq, xiugai,
          zhuangt, zhuangtai);
    }
    // Example: if zhuangtai is absent, the fifteen lookups before it succeed, id ends at
    // R.id.zhuangtai, and the message carries its package:id/zhuangtai name. A view missing late
    // in the order is reported only after every earlier one is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
