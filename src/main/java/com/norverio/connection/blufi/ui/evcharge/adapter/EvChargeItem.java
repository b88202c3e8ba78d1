/*
 * Describes one row of the EV charger list. Each static factory fixes the row type and sets only
 * the payload field that type's row reads; the other fields keep their defaults (status 0, time
 * and workModeModel null).
 */
package com.norverio.connection.blufi.ui.evcharge.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.blufi.ui.evcharge.data.EvChargeWorkModeModel;

/**
 * One row of the EV charger screen; the type picks its provider.
 */
public class EvChargeItem implements MultiItemEntity {
    /**
     * These values are the view types the adapter's providers return, so they must stay distinct.
     */
    static final int TYPE_STATUS = 0;
    static final int TYPE_TIME = 1;
    static final int TYPE_WORK_MODE = 2;
    static final int TYPE_START = 3;
    static final int TYPE_STOP = 4;

    private final int itemType;
    public int status;
    public String time;
    public EvChargeWorkModeModel workModeModel;

    /**
     * Private so that rows come only from the factories, each pairing a type with its payload.
     */
    private EvChargeItem(int itemType) {
        this.itemType = itemType;
    }

    public static EvChargeItem status(int status) {
        EvChargeItem item = new EvChargeItem(TYPE_STATUS);
        item.status = status;
        return item;
    }

    /**
     * Builds the clock row with the charger time text.
     */
    public static EvChargeItem timeHack(String time) {
        EvChargeItem item = new EvChargeItem(TYPE_TIME);
        item.time = time;
        return item;
    }

    public static EvChargeItem workMode(EvChargeWorkModeModel workModeModel) {
        EvChargeItem item = new EvChargeItem(TYPE_WORK_MODE);
        item.workModeModel = workModeModel;
        return item;
    }

    /**
     * The start and stop rows carry no payload; the provider picks its texts and command from the
     * type alone.
     */
    public static EvChargeItem startChange() {
        return new EvChargeItem(TYPE_START);
    }

    public static EvChargeItem stopChange() {
        return new EvChargeItem(TYPE_STOP);
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
