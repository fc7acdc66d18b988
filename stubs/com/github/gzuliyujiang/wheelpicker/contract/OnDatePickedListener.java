// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) OnDatePickedListener: a picked date.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
