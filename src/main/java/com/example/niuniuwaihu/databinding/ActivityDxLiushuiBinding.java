/*
 * Gives typed access to the activity_dx_liushui layout's TitleBar, RecyclerView list, llEnpty
 * container and SmartRefreshLayout, under a LinearLayout root. inflate creates the tree and bind
 * resolves the four children by id before calling the private constructor; the first child not
 * found ends binding with a NullPointerException naming its id.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDxLiushuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar back;

  /**
   * A plain RecyclerView field, so any RecyclerView subclass under id list satisfies the lookup.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDxLiushuiBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
      @NonNull RecyclerView list, @NonNull LinearLayout llEnpty,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.list = list;
    this.llEnpty = llEnpty;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDxLiushuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxLiushuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root; the optional addView then attaches it
    // to parent.
    View root = inflater.inflate(R.layout.activity_dx_liushui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxLiushuiBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run back, list, ll_enpty, refreshLayout; if list and refreshLayout are both
    // missing, the break happens at list and id holds R.id.list.
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.<TitleBar>findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.<RecyclerView>findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_enpty;
      LinearLayout llEnpty = ViewBindings.<LinearLayout>findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.<SmartRefreshLayout>findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityDxLiushuiBinding((LinearLayout) rootView, back, list, llEnpty,
          refreshLayout);
    }
    // Runs only after a break; the resource name looks like com.example.niuniuwaihu:id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
