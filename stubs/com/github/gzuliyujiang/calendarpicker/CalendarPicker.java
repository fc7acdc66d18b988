// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) CalendarPicker: a dialog with a month calendar for a date range (one tap starts a range, the next ends it); 确定 reports start and end.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.widget.CalendarView;

import com.github.gzuliyujiang.dialog.ModalDialog;

import java.util.Date;
import java.util.GregorianCalendar;

public class CalendarPicker extends ModalDialog {
    private final CalendarView calendarView;
    private long startTime;
    private long endTime;
    private OnRangeDatePickListener onRangeDatePickListener;

    public CalendarPicker(Activity activity) {
        super(activity);
        // The body is the platform CalendarView, one month with one highlighted day;
        // AndroidPicker's CalendarPicker scrolls its own list of months and highlights the whole
        // range.
        calendarView = new CalendarView(activity);
        setBodyView(calendarView);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            long time = new GregorianCalendar(year, month, dayOfMonth).getTimeInMillis();
            if (startTime == 0 || endTime != 0) {
                startTime = time;
                endTime = 0;
            } else {
                endTime = Math.max(startTime, time);
                startTime = Math.min(startTime, time);
            }
        });
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendarView.setMinDate(minDate.getTime());
        calendarView.setMaxDate(maxDate.getTime());
    }

    public void setSelectedDate(long startTimeInMillis, long endTimeInMillis) {
        startTime = startTimeInMillis;
        endTime = endTimeInMillis;
        calendarView.setDate(Math.max(calendarView.getMinDate(), Math.min(calendarView.getMaxDate(), startTimeInMillis)));
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        onRangeDatePickListener = listener;
    }

    /** A single tapped day is a one-day range. */
    @Override
    protected void onOk() {
        if (onRangeDatePickListener != null && startTime != 0) {
            onRangeDatePickListener.onRangeDatePicked(new Date(startTime), new Date(endTime == 0 ? startTime : endTime));
        }
    }
}
