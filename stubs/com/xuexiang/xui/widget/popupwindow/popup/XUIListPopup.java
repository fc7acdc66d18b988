// Stand-in for XUI (com.github.xuexiangjys:XUI) XUIListPopup: a popup list shown above or below an anchor view (a PopupWindow holding a ListView).
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class XUIListPopup extends PopupWindow {
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;

    private final ListAdapter mAdapter;
    private final ListView mListView;
    private int mDirection = DIRECTION_BOTTOM;

    public XUIListPopup(Context context, ListAdapter adapter) {
        super(context);
        mAdapter = adapter;
        mListView = new ListView(context);
        mListView.setAdapter(adapter);
        setContentView(mListView);
        // A plain white box with no arrow toward the anchor, which the library's popup draws.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Sizes the popup: the given width, the rows' height up to maxHeight. */
    public XUIListPopup create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        mListView.setOnItemClickListener(onItemClickListener);
        int height = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View row = mAdapter.getView(i, null, mListView);
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += row.getMeasuredHeight() + (i > 0 ? mListView.getDividerHeight() : 0);
        }
        setWidth(width);
        setHeight(Math.min(height, maxHeight));
        return this;
    }

    /** XUI's grow animations (1 left, 2 right, 3 centre, 4 auto) become the platform's zoom-in. */
    public void setAnimStyle(int animStyle) {
        setAnimationStyle(animStyle > 0 ? android.R.style.Animation_Dialog : 0);
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void show(View anchor) {
        // Keeps the set direction even without room for it; the library's flips to the other side.
        if (mDirection == DIRECTION_TOP) {
            showAsDropDown(anchor, 0, -anchor.getHeight() - getHeight());
        } else {
            showAsDropDown(anchor);
        }
    }

    public ListView getListView() {
        return mListView;
    }
}
