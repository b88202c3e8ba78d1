// Stand-in for WheelView's ArrayWheelAdapter (not served): called members only.
package com.wx.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.wheelview.widget.WheelItem;

/** Shows each item's text (String.valueOf) in a WheelItem row. */
public class ArrayWheelAdapter<T> extends BaseWheelAdapter<T> {
    private final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        WheelItem item = convertView instanceof WheelItem ? (WheelItem) convertView : new WheelItem(context);
        item.setText(String.valueOf(mList.get(position)));
        return item;
    }
}
