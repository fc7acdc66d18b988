/*
 * Gives typed access to four required children of the activity_dxhuifu layout under a LinearLayout
 * root. The inflate methods build the layout and pass it to bind, and callers with an existing
 * hierarchy can call bind directly. bind returns a filled instance only when all four lookups
 * succeed; otherwise it throws, naming the first id it could not find.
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

public final class ActivityDxhuifuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is typed as TitleBar, so the layout's view with this id must be that type or a
   * subclass.
   */
  @NonNull
  public final TitleBar back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDxhuifuBinding(@NonNull LinearLayout rootView, @NonNull TitleBar back,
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
  public static ActivityDxhuifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxhuifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false yields parent-based layout params and
    // returns the inflated root itself; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_dxhuifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxhuifuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the throw below; only a complete set reaches the return.
    missingId: {
      id = R.id.back;
      TitleBar back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityDxhuifuBinding((LinearLayout) rootView, back, list, llEnpty,
          refreshLayout);
    }
    // With back and list present but ll_enpty absent, the third lookup breaks out with id set to
    // R.id.ll_enpty, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
