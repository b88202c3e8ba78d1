package com.norverio.connection.widget.timepicker;

/**
 * The items of a WheelView; each item shows as its toString().
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
