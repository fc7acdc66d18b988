/*
 * Gives typed access to the eight required child views of the activity_dx_caogao layout, including
 * a SwipeRecyclerView list, a SmartRefreshLayout and a RoundButton under a LinearLayout root.
 * inflate turns the layout resource into a view tree and bind collects each child by id before
 * calling the private constructor; bind may also be given a tree inflated elsewhere. If any id has
 * no matching view, binding fails with a NullPointerException naming it, so an existing binding
 * always has every field set.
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

import com.example.niuniuwaihu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDxCaogaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView caogao;

  /**
   * Declared as SwipeRecyclerView, so the view under id list must be that class or a subclass; a
   * plain RecyclerView there would fail at runtime with ClassCastException, not at compile time.
   */
  @NonNull
  public final SwipeRecyclerView list;

  @NonNull
  public final LinearLayout llEnpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final RoundButton tijiao;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive from bind in the order the fields are declared; caogao and title are both
   * TextViews, so swapping them would compile but bind the wrong views.
   */
  private ActivityDxCaogaoBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView caogao, @NonNull SwipeRecyclerView list, @NonNull LinearLayout llEnpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout tbar,
      @NonNull RoundButton tijiao, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.caogao = caogao;
    this.list = list;
    this.llEnpty = llEnpty;
    this.refreshLayout = refreshLayout;
    this.tbar = tbar;
    this.tijiao = tijiao;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDxCaogaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDxCaogaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind casts;
    // attaching, if asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_dx_caogao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDxCaogaoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found
    // and the later ones are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.<ImageView>findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.caogao;
      TextView caogao = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (caogao == null) {
        break missingId;
      }

      id = R.id.list;
      SwipeRecyclerView list = ViewBindings.<SwipeRecyclerView>findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The layout id is ll_enpty while the field is llEnpty; renaming the id in the layout means
      // changing this lookup too.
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

      id = R.id.tbar;
      ConstraintLayout tbar = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.tijiao;
      RoundButton tijiao = ViewBindings.<RoundButton>findChildViewById(rootView, id);
      if (tijiao == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.<TextView>findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDxCaogaoBinding((LinearLayout) rootView, back, caogao, list, llEnpty,
          refreshLayout, tbar, tijiao, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a break left the labeled block; the message holds the full name, such as
    // com.example.niuniuwaihu:id/tijiao.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
