// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) OnRangeDatePickListener: the start and end dates picked by 确定.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    void onRangeDatePicked(Date startDate, Date endDate);
}
