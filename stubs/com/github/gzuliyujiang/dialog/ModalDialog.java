// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) ModalDialog: a dialog at the bottom of the screen with 取消 / title / 确定 above a body view; 确定 calls onOk() then closes.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ModalDialog extends Dialog {
    private final LinearLayout contentView;
    private final TextView titleView;
    private final Button cancelView;
    private final Button okView;

    public ModalDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new Button(activity);
        cancelView.setText("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new Button(activity);
        okView.setText("确定");
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView);
        // Cancel only dismisses here; AndroidPicker's ModalDialog first calls an onCancel() hook
        // that subclasses implement.
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called by the subclass constructor with its body (the wheels). */
    protected void setBodyView(View body) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        contentView.addView(body, params);
    }

    protected abstract void onOk();

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** Body width in dp. */
    public void setBodyWidth(int bodyWidth) {
        View body = contentView.getChildAt(1);
        ViewGroup.LayoutParams params = body.getLayoutParams();
        params.width = (int) (bodyWidth * body.getResources().getDisplayMetrics().density);
        body.setLayoutParams(params);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final Button getCancelView() {
        return cancelView;
    }

    public final Button getOkView() {
        return okView;
    }
}
