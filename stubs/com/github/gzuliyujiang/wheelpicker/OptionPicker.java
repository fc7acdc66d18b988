// Stand-in for AndroidPicker 4.1.x (com.github.gzu-liyujiang.AndroidPicker) OptionPicker: a dialog with one wheel of options; 确定 reports the selected position and item.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.ViewGroup;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Arrays;

public class OptionPicker extends ModalDialog {
    /**
     * The body here is a bare WheelView; the library's is an OptionWheelLayout, returned by
     * getWheelLayout, which this stub lacks.
     */
    private final WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheelView = new WheelView(activity);
        setBodyView(wheelView);
        wheelView.getLayoutParams().height = (int) (200 * activity.getResources().getDisplayMetrics().density);
    }

    public void setData(Object... data) {
        wheelView.setData(Arrays.asList(data));
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null) {
            onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
        }
    }
}
