// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) DatimeWheelLayout: year, month, day, hour, minute and second wheels kept inside a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DatimeWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private final WheelView[] wheels = new WheelView[6];
    private final TextView[] labels = new TextView[6];
    private int[] start;
    private int[] end;
    private boolean refreshing;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setOnWheelChangedListener(this);
            addView(wheels[i], new LayoutParams(0, height, 1));
            labels[i] = new TextView(context);
            addView(labels[i]);
        }
        setTimeMode(0);
        setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
    }

    /** 0 year-month-day, 1 year-month, 2 month-day, -1 none. */
    public void setDateMode(int dateMode) {
        show(0, dateMode == 0 || dateMode == 1);
        show(1, dateMode != -1);
        show(2, dateMode == 0 || dateMode == 2);
    }

    /** 0 / 2 hour-minute, 1 / 3 hour-minute-second, -1 none. */
    public void setTimeMode(int timeMode) {
        // Modes 2 and 3 show the same 0 to 23 hour wheel as modes 0 and 1 in this stub, unlike
        // AndroidPicker, whose 12-hour modes count hours from 1 to 12.
        show(3, timeMode != -1);
        show(4, timeMode != -1);
        show(5, timeMode == 1 || timeMode == 3);
    }

    public void setRange(DatimeEntity startValue, DatimeEntity endValue) {
        start = fields(startValue);
        end = fields(endValue);
        refresh(0);
    }

    public void setDateLabel(String year, String month, String day) {
        labels[0].setText(year);
        labels[1].setText(month);
        labels[2].setText(day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        labels[3].setText(hour);
        labels[4].setText(minute);
        labels[5].setText(second);
    }

    public int getSelectedYear() {
        return value(0);
    }

    public int getSelectedMonth() {
        return value(1);
    }

    public int getSelectedDay() {
        return value(2);
    }

    public int getSelectedHour() {
        return value(3);
    }

    public int getSelectedMinute() {
        return value(4);
    }

    /** 0 while the second wheel is hidden. */
    public int getSelectedSecond() {
        return wheels[5].getVisibility() == View.VISIBLE ? value(5) : 0;
    }

    public WheelView getYearWheelView() {
        return wheels[0];
    }

    public WheelView getMonthWheelView() {
        return wheels[1];
    }

    public WheelView getDayWheelView() {
        return wheels[2];
    }

    public WheelView getHourWheelView() {
        return wheels[3];
    }

    public WheelView getMinuteWheelView() {
        return wheels[4];
    }

    public WheelView getSecondWheelView() {
        return wheels[5];
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        for (int i = 0; i < 6 && !refreshing; i++) {
            if (wheels[i] == view) {
                refresh(i + 1);
            }
        }
    }

    /** Rebuilds wheels from..5: a field is bounded by the range's start/end while every field before it equals theirs. */
    private void refresh(int from) {
        refreshing = true;
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value(j) == start[j];
                atEnd &= value(j) == end[j];
            }
            int low = atStart ? start[i] : MIN[i];
            int high = atEnd ? end[i] : max(i);
            Integer old = wheels[i].getCurrentItem();
            List<Integer> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(v);
            }
            wheels[i].setData(items);
            wheels[i].setDefaultPosition(old == null ? 0 : Math.max(0, Math.min(old, high) - low));
        }
        refreshing = false;
    }

    private int max(int field) {
        if (field == 2) {
            return new GregorianCalendar(value(0), value(1) - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return new int[]{0, 12, 0, 23, 59, 59}[field];
    }

    private int value(int field) {
        Integer v = wheels[field].getCurrentItem();
        return v == null ? start[field] : v;
    }

    private void show(int field, boolean visible) {
        wheels[field].setVisibility(visible ? VISIBLE : GONE);
        labels[field].setVisibility(visible ? VISIBLE : GONE);
    }

    private static int[] fields(DatimeEntity entity) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(entity.toTimeInMillis());
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }
}
