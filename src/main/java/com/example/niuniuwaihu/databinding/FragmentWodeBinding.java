/*
 * Inflates or wraps the fragment_wode layout, whose root is a NestedScrollView, and exposes 19
 * child views as final fields. These are six TextViews, ten LinearLayouts, two XUI RoundButtons
 * and one XUI RadiusImageView. Both inflate overloads end in bind, the single route to the private
 * constructor, which checks every child before building the binding. A successful bind therefore
 * guarantees each field is set, and a failed one throws with the first missing ID by name.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWodeBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot; the child fields are found beneath it and are not
   * direct fields of this view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView benyue;

  @NonNull
  public final RoundButton buy;

  @NonNull
  public final TextView denglu;

  @NonNull
  public final LinearLayout diannan;

  @NonNull
  public final LinearLayout geren;

  @NonNull
  public final LinearLayout goumai;

  @NonNull
  public final RadiusImageView imageView2;

  @NonNull
  public final LinearLayout jiaocheng;

  @NonNull
  public final TextView jinri;

  @NonNull
  public final LinearLayout lianxi;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final RoundButton qiehuan;

  @NonNull
  public final LinearLayout qiye;

  @NonNull
  public final TextView shengyu;

  @NonNull
  public final LinearLayout shezhi;

  @NonNull
  public final LinearLayout shiming;

  @NonNull
  public final TextView taocan;

  @NonNull
  public final LinearLayout xinxi;

  @NonNull
  public final TextView zhujiao;

  private FragmentWodeBinding(@NonNull NestedScrollView rootView, @NonNull TextView benyue,
      @NonNull RoundButton buy, @NonNull TextView denglu, @NonNull LinearLayout diannan,
      @NonNull LinearLayout geren, @NonNull LinearLayout goumai,
      @NonNull RadiusImageView imageView2, @NonNull LinearLayout jiaocheng,
      @NonNull TextView jinri, @NonNull LinearLayout lianxi, @NonNull LinearLayout name,
      @NonNull RoundButton qiehuan, @NonNull LinearLayout qiye, @NonNull TextView shengyu,
      @NonNull LinearLayout shezhi, @NonNull LinearLayout shiming, @NonNull TextView taocan,
      @NonNull LinearLayout xinxi, @NonNull TextView zhujiao) {
    this.rootView = rootView;
    this.benyue = benyue;
    this.buy = buy;
    this.denglu = denglu;
    this.diannan = diannan;
    this.geren = geren;
    this.goumai = goumai;
    this.imageView2 = imageView2;
    this.jiaocheng = jiaocheng;
    this.jinri = jinri;
    this.lianxi = lianxi;
    this.name = name;
    this.qiehuan = qiehuan;
    this.qiye = qiye;
    this.shengyu = shengyu;
    this.shezhi = shezhi;
    this.shiming = shiming;
    this.taocan = taocan;
    this.xinxi = xinxi;
    this.zhujiao = zhujiao;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached with no parent, leaving the NestedScrollView without container
   * LayoutParams until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater size the root for that container while
    // still returning the NestedScrollView itself; addView then attaches it only if asked, so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.fragment_wode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each failed lookup breaks here with id holding that ID; since IDs are tried alphabetically
    // (benyue, buy, denglu and so on), losing both buy and shezhi reports buy.
    missingId: {
      id = R.id.benyue;
      TextView benyue = ViewBindings.findChildViewById(rootView, id);
      if (benyue == null) {
        break missingId;
      }

      id = R.id.buy;
      RoundButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.denglu;
      TextView denglu = ViewBindings.findChildViewById(rootView, id);
      if (denglu == null) {
        break missingId;
      }

      id = R.id.diannan;
      LinearLayout diannan = ViewBindings.findChildViewById(rootView, id);
      if (diannan == null) {
        break missingId;
      }

      id = R.id.geren;
      LinearLayout geren = ViewBindings.findChildViewById(rootView, id);
      if (geren == null) {
        break missingId;
      }

      id = R.id.goumai;
      LinearLayout goumai = ViewBindings.findChildViewById(rootView, id);
      if (goumai == null) {
        break missingId;
      }

      id = R.id.imageView2;
      // Cast on assignment to the XUI RadiusImageView; a plain ImageView under R.id.imageView2
      // would throw ClassCastException, not take the missing-view path.
      RadiusImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.jiaocheng;
      LinearLayout jiaocheng = ViewBindings.findChildViewById(rootView, id);
      if (jiaocheng == null) {
        break missingId;
      }

      id = R.id.jinri;
      TextView jinri = ViewBindings.findChildViewById(rootView, id);
      if (jinri == null) {
        break missingId;
      }

      id = R.id.lianxi;
      LinearLayout lianxi = ViewBindings.findChildViewById(rootView, id);
      if (lianxi == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qiehuan;
      RoundButton qiehuan = ViewBindings.findChildViewById(rootView, id);
      if (qiehuan == null) {
        break missingId;
      }

      id = R.id.qiye;
      LinearLayout qiye = ViewBindings.findChildViewById(rootView, id);
      if (qiye == null) {
        break missingId;
      }

      id = R.id.shengyu;
      TextView shengyu = ViewBindings.findChildViewById(rootView, id);
      if (shengyu == null) {
        break missingId;
      }

      id = R.id.shezhi;
      LinearLayout shezhi = ViewBindings.findChildViewById(rootView, id);
      if (shezhi == null) {
        break missingId;
      }

      id = R.id.shiming;
      LinearLayout shiming = ViewBindings.findChildViewById(rootView, id);
      if (shiming == null) {
        break missingId;
      }

      // R.id.taocan is the same ID that FragmentKehufBinding reads as a LinearLayout; in this
      // layout it must be a TextView for the assignment cast to succeed.
      id = R.id.taocan;
      TextView taocan = ViewBindings.findChildViewById(rootView, id);
      if (taocan == null) {
        break missingId;
      }

      id = R.id.xinxi;
      LinearLayout xinxi = ViewBindings.findChildViewById(rootView, id);
      if (xinxi == null) {
        break missingId;
      }

      id = R.id.zhujiao;
      TextView zhujiao = ViewBindings.findChildViewById(rootView, id);
      if (zhujiao == null) {
        break missingId;
      }

      // All 19 lookups succeeded; the root cast needs the view given to bind to be the layout's
      // NestedScrollView.
      return new FragmentWodeBinding((NestedScrollView) rootView, benyue, buy, denglu, diannan,
          geren, goumai, imageView2, jiaocheng, jinri, lianxi, name, qiehuan, qiye, shengyu, shezhi,
          shiming, taocan, xinxi, zhujiao);
    }
    // The name comes from the ID left in id by the lookup that failed, giving a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
