/*
 * Binds the pay dialog layout, a LinearLayout root holding two check boxes, a RoundButton, two
 * LinearLayout rows and a money TextView, to typed public fields. inflate produces the root view
 * and hands it to bind, which looks each required child up by ID in a fixed order and stops at the
 * first one missing. The root itself serves both as getRoot's value and as llContainer.
 */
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

    private WidgetDialogPayBinding(LinearLayout rootView, AppCompatCheckBox checkWx, AppCompatCheckBox checkzhifu, RoundButton dianji, LinearLayout llAlipay, LinearLayout llContainer, LinearLayout llWechat, TextView money) {
        this.rootView = rootView;
        this.checkWx = checkWx;
        this.checkzhifu = checkzhifu;
        this.dianji = dianji;
        this.llAlipay = llAlipay;
        this.llContainer = llContainer;
        this.llWechat = llWechat;
        this.money = money;
    }

    public static WidgetDialogPayBinding bind(View view) {
        // i tracks the ID currently being looked up so the exception at the end can name the first
        // missing view; for example, if checkWx is found but checkzhifu is not, i still holds
        // R.id.checkzhifu when the nesting falls through.
        int i = R.id.checkWx;
        AppCompatCheckBox checkWx = ViewBindings.findChildViewById(view, R.id.checkWx);
        if (checkWx != null) {
            i = R.id.checkzhifu;
            AppCompatCheckBox checkzhifu = ViewBindings.findChildViewById(view, R.id.checkzhifu);
            if (checkzhifu != null) {
                i = R.id.dianji;
                RoundButton dianji = ViewBindings.findChildViewById(view, R.id.dianji);
                if (dianji != null) {
                    i = R.id.ll_alipay;
                    LinearLayout llAlipay = ViewBindings.findChildViewById(view, R.id.ll_alipay);
                    if (llAlipay != null) {
                        // llContainer is not looked up by ID; the root view itself is cast, so a
                        // root that is not a LinearLayout throws ClassCastException instead of the
                        // missing-view NullPointerException.
                        LinearLayout llContainer = (LinearLayout) view;
                        i = R.id.ll_wechat;
                        LinearLayout llWechat = ViewBindings.findChildViewById(view, R.id.ll_wechat);
                        if (llWechat != null) {
                            i = R.id.money;
                            TextView money = ViewBindings.findChildViewById(view, R.id.money);
                            if (money != null) {
                                // llContainer is passed twice, once as rootView and once as
                                // llContainer.
                                return new WidgetDialogPayBinding(llContainer, checkWx, checkzhifu, dianji, llAlipay, llContainer, llWechat, money);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID in i into its resource name, so the message says
        // which required child was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WidgetDialogPayBinding inflate(LayoutInflater layoutInflater) {
        // Passing no parent and false yields a detached root, which the caller must add to a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    public static WidgetDialogPayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so bind() gets the inflated root rather than the
        // parent; attaching happens afterwards via addView when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.widget_dialog_pay, viewGroup, false);
        // With attachToParent true, a null viewGroup throws NullPointerException here.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        // This is the same LinearLayout object exposed as llContainer.
        return this.rootView;
    }
}
