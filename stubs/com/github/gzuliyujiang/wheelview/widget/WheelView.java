// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) WheelView: a single-choice list of items standing in for the wheel; a click or setDefaultPosition/setDefaultValue selects.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private List<?> data = new ArrayList<>();
    private int currentPosition;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener((parent, view, position, id) -> setDefaultPosition(position));
    }

    /** Replaces the items; the selection stays at its position (or the last item), without a callback. */
    public void setData(List<?> newData) {
        data = newData == null ? new ArrayList<>() : newData;
        List<String> texts = new ArrayList<>();
        for (Object item : data) {
            texts.add(formatItem(item));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, texts));
        select(Math.min(currentPosition, data.size() - 1));
    }

    /** Selects the item at position and tells the listener. */
    public void setDefaultPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        select(position);
        if (onWheelChangedListener != null) {
            onWheelChangedListener.onWheelSelected(this, position);
        }
    }

    /** Selects the first item equal to value or shown with the same text. */
    public void setDefaultValue(Object value) {
        if (value == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (value.equals(data.get(i)) || formatItem(value).equals(formatItem(data.get(i)))) {
                setDefaultPosition(i);
                return;
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return currentPosition < data.size() ? (T) data.get(currentPosition) : null;
    }

    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        onWheelChangedListener = listener;
    }

    private void select(int position) {
        currentPosition = Math.max(position, 0);
        if (position >= 0) {
            setItemChecked(position, true);
            setSelection(position);
        }
    }
}
