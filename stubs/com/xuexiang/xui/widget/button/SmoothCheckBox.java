// Stand-in for XUI (com.github.xuexiangjys:XUI) SmoothCheckBox: a round check box (filled when checked); a click toggles it unless the caller sets its own click listener.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ThemeUtils;

public class SmoothCheckBox extends View implements Checkable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mChecked;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> toggle());
        mPaint.setStrokeWidth(DensityUtils.dp2px(1.5f));
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        invalidate();
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(DensityUtils.dp2px(20), widthMeasureSpec), resolveSize(DensityUtils.dp2px(20), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws a plain circle with no tick and no animation, where the library animates a tick
        // mark.
        mPaint.setStyle(mChecked ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaint.setColor(mChecked ? ThemeUtils.getMainThemeColor(getContext()) : Color.LTGRAY);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - mPaint.getStrokeWidth(), mPaint);
    }
}
