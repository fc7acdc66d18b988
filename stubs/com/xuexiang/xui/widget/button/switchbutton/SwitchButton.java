// Stand-in for XUI (com.github.xuexiangjys:XUI) SwitchButton: a checkable switch, a rounded track with a sliding knob; a click toggles it.
package com.xuexiang.xui.widget.button.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.xuexiang.xui.utils.DensityUtils;

public class SwitchButton extends CompoundButton {
    private final GradientDrawable mBack = new GradientDrawable();
    private final Paint mThumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        mBack.setCornerRadius(DensityUtils.dp2px(14));
        mBack.setColor(Color.LTGRAY);
        setBackground(mBack);
        mThumb.setColor(Color.WHITE);
    }

    public void setBackColorRes(int backColorRes) {
        mBack.setColor(ContextCompat.getColorStateList(getContext(), backColorRes));
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(48), widthMeasureSpec), resolveSize(DensityUtils.dp2px(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getHeight() / 2f;
        // The knob jumps between the ends with no slide or drag, unlike the library's, which
        // animates.
        canvas.drawCircle(isChecked() ? getWidth() - r : r, r, r - DensityUtils.dp2px(3), mThumb);
    }
}
