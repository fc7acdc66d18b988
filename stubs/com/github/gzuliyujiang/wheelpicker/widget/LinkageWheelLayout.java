// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) LinkageWheelLayout: three linked wheels (the second lists the first's children, the third the second's).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public class LinkageWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final WheelView[] wheels = new WheelView[3];
    private final Object[] defaults = new Object[3];
    private LinkageProvider provider;
    private OnLinkageSelectedListener onLinkageSelectedListener;
    private boolean refreshing;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setOnWheelChangedListener(this);
            addView(wheels[i], new LayoutParams(0, height, 1));
        }
    }

    public void setData(LinkageProvider linkageProvider) {
        provider = linkageProvider;
        refresh(0);
    }

    /** Selects the items equal to (or named like) these values, now or once data arrives. */
    public void setDefaultValue(Object first, Object second, Object third) {
        defaults[0] = first;
        defaults[1] = second;
        defaults[2] = third;
        if (provider != null) {
            refresh(0);
        }
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public WheelView getFirstWheelView() {
        return wheels[0];
    }

    public WheelView getSecondWheelView() {
        return wheels[1];
    }

    public WheelView getThirdWheelView() {
        return wheels[2];
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        for (int i = 0; i < 3 && !refreshing; i++) {
            if (wheels[i] == view) {
                refresh(i + 1);
            }
        }
    }

    private void refresh(int from) {
        refreshing = true;
        for (int i = from; i < 3; i++) {
            wheels[i].setData(i == 0 ? provider.provideFirstData() : i == 1
                    ? provider.linkageSecondData(wheels[0].getCurrentPosition())
                    : provider.linkageThirdData(wheels[0].getCurrentPosition(), wheels[1].getCurrentPosition()));
            wheels[i].setDefaultPosition(0);
            wheels[i].setDefaultValue(defaults[i]);
        }
        refreshing = false;
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }
}
