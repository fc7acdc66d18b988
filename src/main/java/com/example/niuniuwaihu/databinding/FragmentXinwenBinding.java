/*
 * Binds the fragment_xinwen layout, a LinearLayout root holding two LinearLayouts, a TextView and
 * a RecyclerView, through the same flow: inflate delegates to bind, and bind builds the binding
 * only after finding all four children.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentXinwenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fankui;

  @NonNull
  public final TextView mingp;

  @NonNull
  public final RecyclerView recycleViewFenLei;

  @NonNull
  public final LinearLayout top;

  private FragmentXinwenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fankui,
      @NonNull TextView mingp, @NonNull RecyclerView recycleViewFenLei, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.fankui = fankui;
    this.mingp = mingp;
    this.recycleViewFenLei = recycleViewFenLei;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXinwenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXinwenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; root is added to parent afterwards only when
    // requested, so bind always gets the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_xinwen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXinwenBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.fankui;
      LinearLayout fankui = ViewBindings.findChildViewById(rootView, id);
      if (fankui == null) {
        break missingId;
      }

      id = R.id.mingp;
      TextView mingp = ViewBindings.findChildViewById(rootView, id);
      if (mingp == null) {
        break missingId;
      }

      id = R.id.recycleViewFenLei;
      // The RecyclerView is only located here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recycleViewFenLei = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewFenLei == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached with all four views found; rootView must be the layout's LinearLayout for the
      // cast.
      return new FragmentXinwenBinding((LinearLayout) rootView, fankui, mingp, recycleViewFenLei,
          top);
    }
    // id holds the first of the four IDs whose lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
