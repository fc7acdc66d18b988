/*
 * Gives typed access to the twenty child views of the activity_ditu layout under a LinearLayout
 * root. Three map views from different SDKs sit side by side. bmapView uses the com.baidu MapView
 * imported under the simple name MapView. mapView and tencentMap use the com.amap maps2d and
 * com.tencent map classes, written out in full because that simple name is already taken.
 * Alongside them are a RadioGroup, three RadioButtons, a SwitchButton, an EditText, two
 * RoundButtons, a RecyclerView and several text and container views. bind resolves every child by
 * ID and either returns a complete binding or throws.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDituBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The unqualified MapView in this file always means com.baidu.mapapi.map.MapView.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RoundButton caiji;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView diqu;

  @NonNull
  public final EditText inputEdittext;

  @NonNull
  public final TextView jilu;

  @NonNull
  public final RoundButton kaitong;

  @NonNull
  public final RecyclerView list;

  /**
   * Same simple name as bmapView's type but a different class, so it is spelled out by package.
   */
  @NonNull
  public final com.amap.api.maps2d.MapView mapView;

  @NonNull
  public final RadioButton rbbdMap;

  @NonNull
  public final RadioButton rbgdMap;

  @NonNull
  public final RadioButton rbtxMap;

  @NonNull
  public final RadioGroup rgmap;

  /**
   * SwitchButton from com.xuexiang.xui, bound from the ID sb_find_switch.
   */
  @NonNull
  public final SwitchButton sbFindSwitch;

  @NonNull
  public final LinearLayout shengshi;

  @NonNull
  public final ConstraintLayout tbar;

  /**
   * Also fully qualified, so it does not clash with the imported MapView.
   */
  @NonNull
  public final com.tencent.tencentmap.mapsdk.maps.MapView tencentMap;

  @NonNull
  public final TextView tiao;

  @NonNull
  public final TextView title;

  /**
   * Takes every view in the same alphabetical order in which bind resolves them. The arguments are
   * positional, so adding a view means keeping the field, this parameter list and the call in bind
   * in step.
   */
  private ActivityDituBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MapView bmapView, @NonNull RoundButton caiji, @NonNull LinearLayout card,
      @NonNull TextView diqu, @NonNull EditText inputEdittext, @NonNull TextView jilu,
      @NonNull RoundButton kaitong, @NonNull RecyclerView list,
      @NonNull com.amap.api.maps2d.MapView mapView, @NonNull RadioButton rbbdMap,
      @NonNull RadioButton rbgdMap, @NonNull RadioButton rbtxMap, @NonNull RadioGroup rgmap,
      @NonNull SwitchButton sbFindSwitch, @NonNull LinearLayout shengshi,
      @NonNull ConstraintLayout tbar, @NonNull com.tencent.tencentmap.mapsdk.maps.MapView tencentMap,
      @NonNull TextView tiao, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bmapView = bmapView;
    this.caiji = caiji;
    this.card = card;
    this.diqu = diqu;
    this.inputEdittext = inputEdittext;
    this.jilu = jilu;
    this.kaitong = kaitong;
    this.list = list;
    this.mapView = mapView;
    this.rbbdMap = rbbdMap;
    this.rbgdMap = rbgdMap;
    this.rbtxMap = rbtxMap;
    this.rgmap = rgmap;
    this.sbFindSwitch = sbFindSwitch;
    this.shengshi = shengshi;
    this.tbar = tbar;
    this.tencentMap = tencentMap;
    this.tiao = tiao;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so bind always runs on the new root. When attachToParent
    // is true, the caller's parent receives the root through addView and must not be null.
    View root = inflater.inflate(R.layout.activity_ditu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDituBinding bind(@NonNull View rootView) {
    int id;
    // Twenty lookups in alphabetical ID order. id is overwritten before each one, so a break
    // leaves it naming the first view not found, and nothing after it is checked.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.caiji;
      RoundButton caiji = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (caiji == null) {
        break missingId;
      }

      id = R.id.card;
      LinearLayout card = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.diqu;
      TextView diqu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diqu == null) {
        break missingId;
      }

      id = R.id.input_edittext;
      EditText inputEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEdittext == null) {
        break missingId;
      }

      id = R.id.jilu;
      TextView jilu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jilu == null) {
        break missingId;
      }

      id = R.id.kaitong;
      RoundButton kaitong = (RoundButton) ViewBindings.findChildViewById(rootView, id);
      if (kaitong == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The cast selects the com.amap class; a view of another type under this ID would throw
      // ClassCastException here rather than the missing-view error.
      com.amap.api.maps2d.MapView mapView = (com.amap.api.maps2d.MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rbbdMap;
      RadioButton rbbdMap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbbdMap == null) {
        break missingId;
      }

      id = R.id.rbgdMap;
      RadioButton rbgdMap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbgdMap == null) {
        break missingId;
      }

      id = R.id.rbtxMap;
      RadioButton rbtxMap = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtxMap == null) {
        break missingId;
      }

      id = R.id.rgmap;
      RadioGroup rgmap = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgmap == null) {
        break missingId;
      }

      id = R.id.sb_find_switch;
      SwitchButton sbFindSwitch = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbFindSwitch == null) {
        break missingId;
      }

      id = R.id.shengshi;
      LinearLayout shengshi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shengshi == null) {
        break missingId;
      }

      id = R.id.tbar;
      ConstraintLayout tbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tbar == null) {
        break missingId;
      }

      id = R.id.tencentMap;
      // Same pattern for the com.tencent map view, cast by its full class name.
      com.tencent.tencentmap.mapsdk.maps.MapView tencentMap = (com.tencent.tencentmap.mapsdk.maps.MapView) ViewBindings.findChildViewById(rootView, id);
      if (tencentMap == null) {
        break missingId;
      }

      id = R.id.tiao;
      TextView tiao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tiao == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty views were found. The root is cast to LinearLayout here,
      // which throws if the layout root is a different type.
      return new ActivityDituBinding((LinearLayout) rootView, back, bmapView, caiji, card, diqu,
          inputEdittext, jilu, kaitong, list, mapView, rbbdMap, rbgdMap, rbtxMap, rgmap,
          sbFindSwitch, shengshi, tbar, tencentMap, tiao, title);
    }
    // Example: if the layout has no view for tencentMap, the lookups through tbar succeed, bind
    // stops at tencentMap, and it reports R.id.tencentMap's resource name in the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
