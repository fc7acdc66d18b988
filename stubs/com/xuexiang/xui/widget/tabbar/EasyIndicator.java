// Stand-in for XUI (com.github.xuexiangjys:XUI) EasyIndicator: a row of tab titles; a click highlights the tab and calls back with its title and position.
package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.utils.DensityUtils;
import com.xuexiang.xui.utils.ThemeUtils;

public class EasyIndicator extends LinearLayout {
    public interface OnTabClickListener {
        void onTabClick(String title, int position);
    }

    private TextView[] mTabs = new TextView[0];
    private OnTabClickListener mOnTabClickListener;

    public EasyIndicator(Context context) {
        this(context, null);
    }

    public EasyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setMinimumHeight(DensityUtils.dp2px(44));
    }

    public void setTabTitles(String[] tabTitles) {
        removeAllViews();
        mTabs = new TextView[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTitles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                select(position);
                if (mOnTabClickListener != null) {
                    mOnTabClickListener.onTabClick(tabTitles[position], position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs[i] = tab;
        }
        select(0);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            // Only the text colour marks the chosen tab; the library also draws an indicator line
            // under it.
            mTabs[i].setTextColor(i == position ? ThemeUtils.getMainThemeColor(getContext()) : Color.GRAY);
        }
    }
}
