package com.example.niuniuwaihu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.example.niuniuwaihu.R;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WidgetDialogPayBinding implements ViewBinding {
    public final AppCompatCheckBox checkWx;
    public final AppCompatCheckBox checkzhifu;
    public final RoundButton dianji;
    public final LinearLayout llAlipay;
    public final LinearLayout llContainer;
    public final LinearLayout llWechat;
    public final TextView money;
    private final LinearLayout rootView;

    private WidgetDialogPayBinding(LinearLayout linearLayout, AppCompatCheckBox appCompatCheckBox, AppCompatCheckBox appCompatCheckBox2, RoundButton roundButton, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView) {
        this.rootView = linearLayout;
        this.checkWx = appCompatCheckBox;
        this.checkzhifu = appCompatCheckBox2;
        this.dianji = roundButton;
        this.llAlipay = linearLayout2;
        this.llContainer = linearLayout3;
        this.llWechat = linearLayout4;
        this.money = textView;
    }

    public static WidgetDialogPayBinding bind(View view) {
        // i always holds the ID of the view being looked up, so the exception below names the
        // first missing child; lookups stop at the first null.
        int i = R.id.checkWx;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkWx);
        if (appCompatCheckBox != null) {
            i = R.id.checkzhifu;
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(view, R.id.checkzhifu);
            if (appCompatCheckBox2 != null) {
                i = R.id.dianji;
                RoundButton roundButton = (RoundButton) ViewBindings.findChildViewById(view, R.id.dianji);
                if (roundButton != null) {
                    i = R.id.ll_alipay;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_alipay);
                    if (linearLayout != null) {
                        // The root itself serves as llContainer, so it is cast rather than looked
                        // up; a root that is not a LinearLayout throws ClassCastException.
                        LinearLayout linearLayout2 = (LinearLayout) view;
                        i = R.id.ll_wechat;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_wechat);
                        if (linearLayout3 != null) {
                            i = R.id.money;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.money);
                            if (textView != null) {
                                // linearLayout2 is passed twice, once as rootView and once as
                                // llContainer.
                                return new WidgetDialogPayBinding(linearLayout2, appCompatCheckBox, appCompatCheckBox2, roundButton, linearLayout, linearLayout2, linearLayout3, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName gives the readable name
        // of ID i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WidgetDialogPayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WidgetDialogPayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so bind() gets the inflated root rather than the
        // parent; attaching happens afterwards via addView when z is true.
        View parser = layoutInflater.inflate(R.layout.widget_dialog_pay, viewGroup, false);
        if (z) {
            viewGroup.addView(parser);
        }
        return bind(parser);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
