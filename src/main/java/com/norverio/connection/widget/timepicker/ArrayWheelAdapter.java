/*
 * Serves a WheelView's items straight from the caller's list, keeping a reference to it rather
 * than a copy.
 */
package com.norverio.connection.widget.timepicker;

import java.util.List;

/**
 * A wheel over a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index outside the list yields null, which WheelView draws as an empty row.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T item) {
        return items.indexOf(item);
    }
}
