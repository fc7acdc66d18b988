/*
 * Gives typed access to the twenty-one required children of the activity_geren_tj layout, whose
 * root is a NestedScrollView, not a LinearLayout. The inflate methods build that layout and hand
 * it to bind, and bind also accepts a hierarchy built elsewhere. bind looks up each child by id in
 * a fixed order and stops at the first failure, so it either returns a fully populated instance or
 * throws. The instance never swaps its views, because every field is final and set once in the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGerenTjBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * In this layout back is a ConstraintLayout, while the ImageView child is fanhui; both are
   * required.
   */
  @NonNull
  public final ConstraintLayout back;

  /**
   * The six RoundButton fields, benri through benzhouw, are each looked up separately, and a
   * missing one aborts bind just like any other child.
   */
  @NonNull
  public final RoundButton benri;

  @NonNull
  public final RoundButton benriw;

  @NonNull
  public final RoundButton benyue;

  @NonNull
  public final RoundButton benyuew;

  @NonNull
  public final RoundButton benzhou;

  @NonNull
  public final RoundButton benzhouw;

  @NonNull
  public final ImageView fanhui;

  @NonNull
  public final TextView fenzhong;

  @NonNull
  public final TextView hujiao;

  @NonNull
  public final TextView jietong;

  @NonNull
  public final TextView jietonglv;

  @NonNull
  public final TextView junshichang;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Both recyclerView and riqi must exist with exactly these types; the result of each lookup is
   * cast to the declared type on assignment.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout riqi;

  @NonNull
  public final TextView riqitext;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView youxiao;

  @NonNull
  public final TextView zongshichang;

  /**
   * The constructor is private, so the only instances come from bind; it stores the arguments as
   * given, without checks, because bind has already rejected every null.
   */
  private ActivityGerenTjBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout back, @NonNull RoundButton benri, @NonNull RoundButton benriw,
      @NonNull RoundButton benyue, @NonNull RoundButton benyuew, @NonNull RoundButton benzhou,
      @NonNull RoundButton benzhouw, @NonNull ImageView fanhui, @NonNull TextView fenzhong,
      @NonNull TextView hujiao, @NonNull TextView jietong, @NonNull TextView jietonglv,
      @NonNull TextView junshichang, @NonNull TextView name, @NonNull TextView phone,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout riqi, @NonNull TextView riqitext,
      @NonNull TextView time, @NonNull TextView youxiao, @NonNull TextView zongshichang) {
    this.rootView = rootView;
    this.back = back;
    this.benri = benri;
    this.benriw = benriw;
    this.benyue = benyue;
    this.benyuew = benyuew;
    this.benzhou = benzhou;
    this.benzhouw = benzhouw;
    this.fanhui = fanhui;
    this.fenzhong = fenzhong;
    this.hujiao = hujiao;
    this.jietong = jietong;
    this.jietonglv = jietonglv;
    this.junshichang = junshichang;
    this.name = name;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.riqi = riqi;
    this.riqitext = riqitext;
    this.time = time;
    this.youxiao = youxiao;
    this.zongshichang = zongshichang;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGerenTjBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent-based layout params are applied to the NestedScrollView root,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGerenTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it, and attachment happens after
    // inflation; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_geren_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGerenTjBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order follows the field order, and it decides which id is reported when several
      // are missing: if both benri and time are absent, benri is reported, because its lookup
      // comes first and ends the block.
      id = R.id.back;
      ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.benri;
      // If a view with this id exists but is not a RoundButton, the cast on assignment throws
      // ClassCastException before the null check is reached.
      RoundButton benri = ViewBindings.findChildViewById(rootView, id);
      if (benri == null) {
        break missingId;
      }

      id = R.id.benriw;
      RoundButton benriw = ViewBindings.findChildViewById(rootView, id);
      if (benriw == null) {
        break missingId;
      }

      id = R.id.benyue;
      RoundButton benyue = ViewBindings.findChildViewById(rootView, id);
      if (benyue == null) {
        break missingId;
      }

      id = R.id.benyuew;
      RoundButton benyuew = ViewBindings.findChildViewById(rootView, id);
      if (benyuew == null) {
        break missingId;
      }

      id = R.id.benzhou;
      RoundButton benzhou = ViewBindings.findChildViewById(rootView, id);
      if (benzhou == null) {
        break missingId;
      }

      id = R.id.benzhouw;
      RoundButton benzhouw = ViewBindings.findChildViewById(rootView, id);
      if (benzhouw == null) {
        break missingId;
      }

      id = R.id.fanhui;
      ImageView fanhui = ViewBindings.findChildViewById(rootView, id);
      if (fanhui == null) {
        break missingId;
      }

      id = R.id.fenzhong;
      TextView fenzhong = ViewBindings.findChildViewById(rootView, id);
      if (fenzhong == null) {
        break missingId;
      }

      id = R.id.hujiao;
      TextView hujiao = ViewBindings.findChildViewById(rootView, id);
      if (hujiao == null) {
        break missingId;
      }

      id = R.id.jietong;
      TextView jietong = ViewBindings.findChildViewById(rootView, id);
      if (jietong == null) {
        break missingId;
      }

      id = R.id.jietonglv;
      TextView jietonglv = ViewBindings.findChildViewById(rootView, id);
      if (jietonglv == null) {
        break missingId;
      }

      id = R.id.junshichang;
      TextView junshichang = ViewBindings.findChildViewById(rootView, id);
      if (junshichang == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.riqi;
      LinearLayout riqi = ViewBindings.findChildViewById(rootView, id);
      if (riqi == null) {
        break missingId;
      }

      id = R.id.riqitext;
      TextView riqitext = ViewBindings.findChildViewById(rootView, id);
      if (riqitext == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.youxiao;
      TextView youxiao = ViewBindings.findChildViewById(rootView, id);
      if (youxiao == null) {
        break missingId;
      }

      id = R.id.zongshichang;
      TextView zongshichang = ViewBindings.findChildViewById(rootView, id);
      if (zongshichang == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, so binding a hierarchy with a different root
      // type throws ClassCastException even after all twenty-one children were found.
      return new ActivityGerenTjBinding((NestedScrollView) rootView, back, benri, benriw, benyue,
          benyuew, benzhou, benzhouw, fanhui, fenzhong, hujiao, jietong, jietonglv, junshichang,
          name, phone, recyclerView, riqi, riqitext, time, youxiao, zongshichang);
    }
    // id holds the id of the lookup that failed; for a layout missing only zongshichang, twenty
    // lookups succeed and the message names zongshichang.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
