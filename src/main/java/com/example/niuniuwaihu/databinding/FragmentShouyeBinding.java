/*
 * Inflates or wraps the fragment_shouye layout and exposes its ConstraintLayout root and 17 child
 * views as final fields. Fourteen of them are ShadowButtons from the XUI widget library, one is a
 * LinearLayout and two are TextViews. The inflate overloads delegate to bind, which looks up every
 * child by ID and either returns a binding with all references non-null or throws naming the first
 * missing ID. So callers can use any field without null checks once they hold an instance.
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

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShouyeBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; every public field refers to a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton ba;

  @NonNull
  public final ShadowButton bohao;

  @NonNull
  public final LinearLayout bohaokuang;

  @NonNull
  public final TextView changan;

  @NonNull
  public final ShadowButton er;

  @NonNull
  public final ShadowButton jing;

  @NonNull
  public final ShadowButton jiu;

  @NonNull
  public final ShadowButton ling;

  @NonNull
  public final ShadowButton liu;

  @NonNull
  public final TextView neirong;

  @NonNull
  public final ShadowButton qi;

  @NonNull
  public final ShadowButton san;

  @NonNull
  public final ShadowButton shanchu;

  @NonNull
  public final ShadowButton si;

  @NonNull
  public final ShadowButton wu;

  @NonNull
  public final ShadowButton xing;

  @NonNull
  public final ShadowButton yi;

  /**
   * Only bind calls this, after each of the 17 lookups returned a view, so no field is ever null.
   */
  private FragmentShouyeBinding(@NonNull ConstraintLayout rootView, @NonNull ShadowButton ba,
      @NonNull ShadowButton bohao, @NonNull LinearLayout bohaokuang, @NonNull TextView changan,
      @NonNull ShadowButton er, @NonNull ShadowButton jing, @NonNull ShadowButton jiu,
      @NonNull ShadowButton ling, @NonNull ShadowButton liu, @NonNull TextView neirong,
      @NonNull ShadowButton qi, @NonNull ShadowButton san, @NonNull ShadowButton shanchu,
      @NonNull ShadowButton si, @NonNull ShadowButton wu, @NonNull ShadowButton xing,
      @NonNull ShadowButton yi) {
    this.rootView = rootView;
    this.ba = ba;
    this.bohao = bohao;
    this.bohaokuang = bohaokuang;
    this.changan = changan;
    this.er = er;
    this.jing = jing;
    this.jiu = jiu;
    this.ling = ling;
    this.liu = liu;
    this.neirong = neirong;
    this.qi = qi;
    this.san = san;
    this.shanchu = shanchu;
    this.si = si;
    this.wu = wu;
    this.xing = xing;
    this.yi = yi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without LayoutParams from a container and is not
   * attached; the caller adds getRoot() where needed.
   */
  @NonNull
  public static FragmentShouyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so the value handed to bind is always the ConstraintLayout root and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_shouye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouyeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // A missing child exits this block with id set to that child's ID; because the IDs are checked
    // in alphabetical order of their names, the exception reports the alphabetically first absent
    // view.
    missingId: {
      id = R.id.ba;
      // The assignment casts the generic lookup result to ShadowButton, so a view under this ID of
      // another class throws ClassCastException instead of being reported as missing.
      ShadowButton ba = ViewBindings.findChildViewById(rootView, id);
      if (ba == null) {
        break missingId;
      }

      id = R.id.bohao;
      ShadowButton bohao = ViewBindings.findChildViewById(rootView, id);
      if (bohao == null) {
        break missingId;
      }

      id = R.id.bohaokuang;
      LinearLayout bohaokuang = ViewBindings.findChildViewById(rootView, id);
      if (bohaokuang == null) {
        break missingId;
      }

      id = R.id.changan;
      TextView changan = ViewBindings.findChildViewById(rootView, id);
      if (changan == null) {
        break missingId;
      }

      id = R.id.er;
      ShadowButton er = ViewBindings.findChildViewById(rootView, id);
      if (er == null) {
        break missingId;
      }

      id = R.id.jing;
      ShadowButton jing = ViewBindings.findChildViewById(rootView, id);
      if (jing == null) {
        break missingId;
      }

      id = R.id.jiu;
      ShadowButton jiu = ViewBindings.findChildViewById(rootView, id);
      if (jiu == null) {
        break missingId;
      }

      id = R.id.ling;
      ShadowButton ling = ViewBindings.findChildViewById(rootView, id);
      if (ling == null) {
        break missingId;
      }

      id = R.id.liu;
      ShadowButton liu = ViewBindings.findChildViewById(rootView, id);
      if (liu == null) {
        break missingId;
      }

      id = R.id.neirong;
      TextView neirong = ViewBindings.findChildViewById(rootView, id);
      if (neirong == null) {
        break missingId;
      }

      id = R.id.qi;
      ShadowButton qi = ViewBindings.findChildViewById(rootView, id);
      if (qi == null) {
        break missingId;
      }

      id = R.id.san;
      ShadowButton san = ViewBindings.findChildViewById(rootView, id);
      if (san == null) {
        break missingId;
      }

      // Same pattern as the other ShadowButton lookups: a null result jumps to the throw with id
      // set to R.id.shanchu.
      id = R.id.shanchu;
      ShadowButton shanchu = ViewBindings.findChildViewById(rootView, id);
      if (shanchu == null) {
        break missingId;
      }

      id = R.id.si;
      ShadowButton si = ViewBindings.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.wu;
      ShadowButton wu = ViewBindings.findChildViewById(rootView, id);
      if (wu == null) {
        break missingId;
      }

      id = R.id.xing;
      ShadowButton xing = ViewBindings.findChildViewById(rootView, id);
      if (xing == null) {
        break missingId;
      }

      id = R.id.yi;
      ShadowButton yi = ViewBindings.findChildViewById(rootView, id);
      if (yi == null) {
        break missingId;
      }

      // All 17 references are non-null here; the root cast requires the view passed to bind to be
      // the layout's ConstraintLayout.
      return new FragmentShouyeBinding((ConstraintLayout) rootView, ba, bohao, bohaokuang, changan,
          er, jing, jiu, ling, liu, neirong, qi, san, shanchu, si, wu, xing, yi);
    }
    // Turns the numeric ID still in id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
