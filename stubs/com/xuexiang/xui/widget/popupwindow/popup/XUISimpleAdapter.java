// Stand-in for XUI (com.github.xuexiangjys:XUI) XUISimpleAdapter: a list adapter of plain text rows for XUIListPopup.
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class XUISimpleAdapter extends ArrayAdapter<String> {
    private XUISimpleAdapter(Context context, List<String> data) {
        super(context, android.R.layout.simple_list_item_1, data);
    }

    public static XUISimpleAdapter create(Context context, List<String> data) {
        return new XUISimpleAdapter(context, data);
    }
}
