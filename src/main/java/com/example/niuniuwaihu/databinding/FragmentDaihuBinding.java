/*
 * Typed view holder for fragment_daihu, rooted at a LinearLayout. It combines a SwipeRecyclerView,
 * a SmartRefreshLayout, a container field named llEnpty and several controls. inflate builds the
 * tree and passes the root to bind. bind resolves eight child views by id and stops at the first
 * one that is absent, throwing with its resource name, so a holder is never created with a missing
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentDaihuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final TextView daoru;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final TextView qingkong;

  /**
   * findChildViewById returns a generic type that is cast on assignment. A view of another class
   * under the recyclerView id therefore throws ClassCastException in bind rather than coming back
   * as null.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shanchu;

  @NonNull
  public final ConstraintLayout zuohua;

  private FragmentDaihuBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout back,
      @NonNull TextView daoru, @NonNull LinearLayout llEnpty, @NonNull TextView qingkong,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ImageView shanchu, @NonNull ConstraintLayout zuohua) {
    this.rootView = rootView;
    this.back = back;
    this.daoru = daoru;
    this.llEnpty = llEnpty;
    this.qingkong = qingkong;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shanchu = shanchu;
    this.zuohua = zuohua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaihuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaihuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind expects; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_daihu, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaihuBinding bind(@NonNull View rootView) {
    // Lookups run in this order: back, daoru, ll_enpty, qingkong, recyclerView, refreshLayout,
    // shanchu, zuohua. For example, if only refreshLayout and zuohua are missing, the break
    // happens at refreshLayout, the message names that id, and zuohua is never searched.
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.daoru;
      TextView daoru = ViewBindings.findChildViewById(rootView, id);
      if (daoru == null) {
        break missingId;
      }

      // The field is named llEnpty because it follows the ll_enpty id.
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

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shanchu;
      ImageView shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.zuohua;
      ConstraintLayout zuohua = ViewBindings.findChildViewById(rootView, id);
      if (zuohua == null) {
        break missingId;
      }

      // All eight children were found by this point. Only the root cast can still fail, if the
      // root is not a LinearLayout.
      return new FragmentDaihuBinding((LinearLayout) rootView, back, daoru, llEnpty, qingkong,
          recyclerView, refreshLayout, shanchu, zuohua);
    }
    // id still holds the value assigned just before the failed lookup, so the name resolved here
    // is always that of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
