/*
 * Binds the thirteen child views of activity_dt under a LinearLayout root. The set matches
 * ActivityDituBinding's fields minus the com.amap and com.tencent map views, the RadioGroup, the
 * three RadioButtons and the SwitchButton. That leaves one com.baidu MapView, bmapView. Both
 * inflate overloads end in bind, which resolves each ID in alphabetical order. bind returns a
 * binding only when every view is found; otherwise it throws NullPointerException naming the first
 * absent ID.
 */
package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityDtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * The only map view here; MapView resolves to the com.baidu class from the import.
   */
  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RoundButton caiji;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final TextView diqu;

  /**
   * The field name is the camel-case form of the ID input_edittext used in bind.
   */
  @NonNull
  public final EditText inputEdittext;

  @NonNull
  public final TextView jilu;

  @NonNull
  public final RoundButton kaitong;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout shengshi;

  @NonNull
  public final ConstraintLayout tbar;

  @NonNull
  public final TextView tiao;

  @NonNull
  public final TextView title;

  /**
   * Positional parameters in the same order as bind's lookups and the field declarations.
   */
  private ActivityDtBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MapView bmapView, @NonNull RoundButton caiji, @NonNull LinearLayout card,
      @NonNull TextView diqu, @NonNull EditText inputEdittext, @NonNull TextView jilu,
      @NonNull RoundButton kaitong, @NonNull RecyclerView list, @NonNull LinearLayout shengshi,
      @NonNull ConstraintLayout tbar, @NonNull TextView tiao, @NonNull TextView title) {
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
    this.shengshi = shengshi;
    this.tbar = tbar;
    this.tiao = tiao;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDtBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_dt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDtBinding bind(@NonNull View rootView) {
    int id;
    // Each result is null-checked before the next lookup, and id always holds the most recent ID,
    // which is what the error path reports.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmapView;
      // Casts to the imported MapView; a view of another type under bmapView throws
      // ClassCastException here instead of the missing-view error.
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

      // The root is cast to LinearLayout only after all thirteen lookups succeed.
      return new ActivityDtBinding((LinearLayout) rootView, back, bmapView, caiji, card, diqu,
          inputEdittext, jilu, kaitong, list, shengshi, tbar, tiao, title);
    }
    // Example: with no view for R.id.kaitong, bind stops there, leaves list through title
    // unchecked, and throws with kaitong's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
