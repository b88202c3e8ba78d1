/*
 * Row model for the device list. One mutable class carries the fields for every row type. A
 * private constructor forces creation through static factories, which set the type and the fields
 * that row uses. The type is final and decides which provider DeviceAdapter uses. The other fields
 * are public and can be changed after creation. When actionCallback is set, it is what the
 * tap-aware providers call with null.
 */
package com.norverio.connection.ble.adapter.device;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.m2.data.StringValue;

import java.util.List;

public class DeviceItem implements MultiItemEntity {
    /**
     * Package-private type constants with distinct values 1 to 12. Each must equal the
     * getItemViewType of exactly one registered provider.
     */
    static final int TYPE_TITLE = 1;
    static final int TYPE_INVERTER_CONTENT = 2;
    static final int TYPE_METER_CONTENT = 3;
    static final int TYPE_ICON_TITLE = 4;
    static final int TYPE_GRID_ITEM = 5;
    static final int TYPE_HEAT_PUMP = 6;
    static final int TYPE_MODULE_CONTENT = 7;
    static final int TYPE_INVERTER_EDIT = 8;
    static final int TYPE_GRID_ITEM_STRING_VALUE = 9;
    static final int TYPE_DRY_CONTACT = 10;
    static final int TYPE_CHARGE_PILE = 11;
    static final int TYPE_ACTION = 12;

    /**
     * Set once in the constructor; it is the only private, final field.
     */
    private final int type;
    public String title;
    public String num;
    public int iconRes;
    /**
     * For TYPE_ACTION rows this holds the display name rather than a serial number.
     */
    public String sn;
    public String model;
    public String address;
    public String ipAddress;
    public String portType;
    public boolean showRedPoint;
    public String firmwareVer;
    /**
     * Cells for TYPE_GRID_ITEM rows.
     */
    public List<DataIdBean.IdBean> itemList;
    /**
     * Cells for TYPE_GRID_ITEM_STRING_VALUE rows.
     */
    public List<StringValue> stringValueList;
    /**
     * Column count for grid rows. Both grid providers divide by it, so it must be above zero.
     */
    public int column;
    /**
     * Left null by factories that take no callback; a null value means no tap handling in the
     * providers shown.
     */
    public ICallback<Void> actionCallback;

    /**
     * Private, so every instance comes from a factory below with a valid type.
     */
    private DeviceItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public static DeviceItem title(String title, String num) {
        DeviceItem item = new DeviceItem(TYPE_TITLE);
        item.title = title;
        item.num = num;
        return item;
    }

    /**
     * Same row type as iconTitleAction but with no callback.
     */
    public static DeviceItem iconTitle(String title, @DrawableRes int iconRes) {
        DeviceItem item = new DeviceItem(TYPE_ICON_TITLE);
        item.title = title;
        item.iconRes = iconRes;
        return item;
    }

    public static DeviceItem iconTitleAction(String title, @DrawableRes int iconRes, ICallback<Void> callback) {
        DeviceItem item = new DeviceItem(TYPE_ICON_TITLE);
        item.title = title;
        item.iconRes = iconRes;
        item.actionCallback = callback;
        return item;
    }

    public static DeviceItem inverterContent(String sn, String model, String address, String ipAddress, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_INVERTER_CONTENT);
        item.sn = sn;
        item.model = model;
        item.address = address;
        item.ipAddress = ipAddress;
        item.actionCallback = action;
        return item;
    }

    public static DeviceItem moduleContent(String sn, String model, String firmwareVer, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_MODULE_CONTENT);
        item.sn = sn;
        item.model = model;
        item.firmwareVer = firmwareVer;
        item.actionCallback = action;
        return item;
    }

    public static DeviceItem meterContent(String model, String address, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_METER_CONTENT);
        item.model = model;
        item.address = address;
        item.actionCallback = action;
        return item;
    }

    /**
     * Column must be above zero, and the list must not be null, since the grid provider reads its
     * size.
     */
    public static DeviceItem gridItem(List<DataIdBean.IdBean> list, int column) {
        DeviceItem item = new DeviceItem(TYPE_GRID_ITEM);
        item.itemList = list;
        item.column = column;
        return item;
    }

    /**
     * Same rules as gridItem; the list holds StringValue cells.
     */
    public static DeviceItem stringValueGridItem(List<StringValue> list, int column) {
        DeviceItem item = new DeviceItem(TYPE_GRID_ITEM_STRING_VALUE);
        item.stringValueList = list;
        item.column = column;
        return item;
    }

    /**
     * The heat-pump model is stored in the shared model field.
     */
    public static DeviceItem heatPumpItem(String sn, String heatPumpModel, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_HEAT_PUMP);
        item.model = heatPumpModel;
        item.sn = sn;
        item.actionCallback = action;
        return item;
    }

    public static DeviceItem dryContact(String sn, String model, @DrawableRes int iconRes, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_DRY_CONTACT);
        item.model = model;
        item.sn = sn;
        item.iconRes = iconRes;
        item.actionCallback = action;
        return item;
    }

    /**
     * Fills the same fields as inverterContent but with TYPE_INVERTER_EDIT, so a different
     * provider renders it.
     */
    public static DeviceItem inverterContentEdit(String sn, String model, String address, String ipAddress, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_INVERTER_EDIT);
        item.sn = sn;
        item.model = model;
        item.address = address;
        item.ipAddress = ipAddress;
        item.actionCallback = action;
        return item;
    }

    public static DeviceItem chargePile(String sn, String model, String portType, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_CHARGE_PILE);
        item.sn = sn;
        item.model = model;
        item.portType = portType;
        item.actionCallback = action;
        return item;
    }

    /**
     * The name goes into sn, where DeviceActionProvider reads it.
     */
    public static DeviceItem action(String name, ICallback<Void> action) {
        DeviceItem item = new DeviceItem(TYPE_ACTION);
        item.sn = name;
        item.actionCallback = action;
        return item;
    }
}
