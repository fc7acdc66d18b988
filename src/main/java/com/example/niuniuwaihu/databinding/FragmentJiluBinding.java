/*
 * Binds fragment_jilu: a LinearLayout root holding a back container, an EasyIndicator, a container
 * field named llEnpty, a RecyclerView, a SmartRefreshLayout and a SearchView. bind resolves the
 * six children in field order and throws at the first one that is absent. inflate only produces
 * the tree, optionally attaches it, and delegates to bind.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.niuniuwaihu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.tabbar.EasyIndicator;

public final class FragmentJiluBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout back;

  @NonNull
  public final EasyIndicator easyindicator;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as the androidx.appcompat SearchView, so the layout must use that class. A view of a
   * different class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentJiluBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout back,
      @NonNull EasyIndicator easyindicator, @NonNull LinearLayout llEnpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.back = back;
    this.easyindicator = easyindicator;
    this.llEnpty = llEnpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiluBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the call returns it rather than parent; when
    // attachToParent is true, the addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_jilu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiluBinding bind(@NonNull View rootView) {
    // id tracks the lookup currently running, so the exception below can name the exact child that
    // returned null.
    int id;
    missingId: {
      // back is searched first and searchView last. If back is missing, none of the other five
      // lookups runs.
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.easyindicator;
      EasyIndicator easyindicator = ViewBindings.findChildViewById(rootView, id);
      if (easyindicator == null) {
        break missingId;
      }

      id = R.id.ll_enpty;
      LinearLayout llEnpty = ViewBindings.findChildViewById(rootView, id);
      if (llEnpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast still requires the layout root
      // to be a LinearLayout.
      return new FragmentJiluBinding((LinearLayout) rootView, back, easyindicator, llEnpty,
          recyclerView, refreshLayout, searchView);
    }
    // The name comes from the id of the failed lookup, for example R.id.easyindicator when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
