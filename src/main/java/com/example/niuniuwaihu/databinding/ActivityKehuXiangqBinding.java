/*
 * Gives typed access to the fourteen views of the activity_kehu_xiangq layout: a ConstraintLayout,
 * two RecyclerViews, seven TextViews and four LinearLayouts under a LinearLayout root. inflate
 * produces the view tree and hands the root to bind. bind resolves the views by id in a fixed
 * order and stops at the first one missing. Success yields an immutable holder whose getRoot is
 * the inflated root; failure throws a NullPointerException naming the absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;

public final class ActivityKehuXiangqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is a ConstraintLayout, while activity_kehu uses the same id for a TitleBar. Each
   * binding's field type follows its own layout, not the id.
   */
  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final LinearLayout bianji;

  @NonNull
  public final RecyclerView biaoqRecyclerView;

  @NonNull
  public final LinearLayout bohao;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout fuzhi;

  @NonNull
  public final TextView genjin;

  @NonNull
  public final TextView hangye;

  @NonNull
  public final TextView nicheng;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView trueName;

  @NonNull
  public final TextView weix;

  @NonNull
  public final LinearLayout xiegenjin;

  /**
   * Only bind calls this, so the fields are assigned once and all hold views that were found.
   */
  private ActivityKehuXiangqBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout back, @NonNull LinearLayout bianji,
      @NonNull RecyclerView biaoqRecyclerView, @NonNull LinearLayout bohao,
      @NonNull TextView content, @NonNull LinearLayout fuzhi, @NonNull TextView genjin,
      @NonNull TextView hangye, @NonNull TextView nicheng, @NonNull TextView phone,
      @NonNull RecyclerView recyclerView, @NonNull TextView trueName, @NonNull TextView weix,
      @NonNull LinearLayout xiegenjin) {
    this.rootView = rootView;
    this.back = back;
    this.bianji = bianji;
    this.biaoqRecyclerView = biaoqRecyclerView;
    this.bohao = bohao;
    this.content = content;
    this.fuzhi = fuzhi;
    this.genjin = genjin;
    this.hangye = hangye;
    this.nicheng = nicheng;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.trueName = trueName;
    this.weix = weix;
    this.xiegenjin = xiegenjin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKehuXiangqBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKehuXiangqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater then returns the layout root
    // itself, which bind needs, instead of returning parent.
    View root = inflater.inflate(R.layout.activity_kehu_xiangq, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKehuXiangqBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.back;
      // The view type is taken from the assignment. A view under this id that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-view error.
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bianji;
      LinearLayout bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.biaoqRecyclerView;
      RecyclerView biaoqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (biaoqRecyclerView == null) {
        break missingId;
      }

      id = R.id.bohao;
      LinearLayout bohao = ViewBindings.findChildViewById(rootView, id);
      if (bohao == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fuzhi;
      LinearLayout fuzhi = ViewBindings.findChildViewById(rootView, id);
      if (fuzhi == null) {
        break missingId;
      }

      id = R.id.genjin;
      TextView genjin = ViewBindings.findChildViewById(rootView, id);
      if (genjin == null) {
        break missingId;
      }

      id = R.id.hangye;
      TextView hangye = ViewBindings.findChildViewById(rootView, id);
      if (hangye == null) {
        break missingId;
      }

      id = R.id.nicheng;
      TextView nicheng = ViewBindings.findChildViewById(rootView, id);
      if (nicheng == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field trueName is the camel-case form of the resource id true_name.
      id = R.id.true_name;
      TextView trueName = ViewBindings.findChildViewById(rootView, id);
      if (trueName == null) {
        break missingId;
      }

      id = R.id.weix;
      TextView weix = ViewBindings.findChildViewById(rootView, id);
      if (weix == null) {
        break missingId;
      }

      id = R.id.xiegenjin;
      LinearLayout xiegenjin = ViewBindings.findChildViewById(rootView, id);
      if (xiegenjin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root must also be a
      // LinearLayout for the cast to hold.
      return new ActivityKehuXiangqBinding((LinearLayout) rootView, back, bianji, biaoqRecyclerView,
          bohao, content, fuzhi, genjin, hangye, nicheng, phone, recyclerView, trueName, weix,
          xiegenjin);
    }
    // Example: if weix is missing, the twelve lookups before it succeed, id is left at R.id.weix,
    // and getResourceName turns it into a package:id/weix name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
