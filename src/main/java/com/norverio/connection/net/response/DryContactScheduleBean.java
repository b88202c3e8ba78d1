/*
 * Holds one row of a dry-contact task list shown by a multi-type list adapter: getItemType tells
 * the adapter whether the row is a task or the add row. getDateString turns the date bits into
 * display text, using the week list from ConstantsData and string resources from the given
 * Context. Mode and the start and end times are fixed at construction. The enable and edit flags
 * and the three control parts are set afterwards through setters.
 */
package com.norverio.connection.net.response;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.R;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * One timed task of a dry contact, or (TYPE_ADD) the "add" row of the task list. date bits: bit 0
 * once only, bits 1 to 7 Monday to Sunday; mode "1" switches the contact on, "0" off. The control
 * parts are the export, grid and SOC conditions the task carries.
 */
public class DryContactScheduleBean implements MultiItemEntity, Serializable {

    /**
     * Returned through getItemType, which the multi-type adapter uses to choose a row layout, so
     * the two values must stay distinct.
     */
    public static final int TYPE_TASK = 0;
    public static final int TYPE_ADD = 1;

    /**
     * Final, so a row never changes kind; the one-argument constructor leaves every other field at
     * false, 0 or null.
     */
    private final int itemType;
    private boolean enable;
    /**
     * Once bit 0 is set, getDateString returns the once text and ignores every weekday bit.
     */
    private int date;
    private String mode;
    private String startTime;
    private String endTime;
    private boolean edit;
    private boolean enableAnti;
    private boolean enableDrm;
    private boolean enableRcr;
    /**
     * Serializable reaches these three fields too: serializing a bean whose non-null part has a
     * class that is not Serializable throws NotSerializableException.
     */
    private PvControlBean pvControl;
    private GridControlBean gridControl;
    private SocControlBean socControl;

    public DryContactScheduleBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves edit, the three enable flags and the control parts at false or null; mode, startTime
     * and endTime have no setters, so the values passed here stay for the bean's life.
     */
    public DryContactScheduleBean(int itemType, boolean enable, int date, String mode, String startTime, String endTime) {
        this.itemType = itemType;
        this.enable = enable;
        this.date = date;
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isOnce() {
        return Utils.isBitOne(date, 0);
    }

    /**
     * "Once", or the chosen weekdays joined by spaces.
     */
    public String getDateString(Context context) {
        if (isOnce()) {
            return context.getString(R.string.local_once);
        }
        StringBuilder builder = new StringBuilder();
        List<WorkWeekBean> days = ConstantsData.getWeekList(context);
        // Bit i + 1 maps to list entry i, and bits above the list's size are never read. Example:
        // date 6 has bits 1 and 2 set, so entries 0 and 1 are appended. A space goes in only once
        // the builder holds text, so there is no leading or trailing space.
        for (int i = 0; i < days.size(); i++) {
            if (Utils.isBitOne(date, i + 1)) {
                builder.append(builder.length() > 0 ? " " : "").append(days.get(i).getWeekName());
            }
        }
        return builder.toString();
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getMode() {
        return mode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isEnableAnti() {
        return enableAnti;
    }

    public void setEnableAnti(boolean enableAnti) {
        this.enableAnti = enableAnti;
    }

    public boolean isEnableDrm() {
        return enableDrm;
    }

    public void setEnableDrm(boolean enableDrm) {
        this.enableDrm = enableDrm;
    }

    public boolean isEnableRcr() {
        return enableRcr;
    }

    public void setEnableRcr(boolean enableRcr) {
        this.enableRcr = enableRcr;
    }

    public PvControlBean getPvControl() {
        return pvControl;
    }

    public void setPvControl(PvControlBean pvControl) {
        this.pvControl = pvControl;
    }

    public GridControlBean getGridControl() {
        return gridControl;
    }

    public void setGridControl(GridControlBean gridControl) {
        this.gridControl = gridControl;
    }

    public SocControlBean getSocControl() {
        return socControl;
    }

    public void setSocControl(SocControlBean socControl) {
        this.socControl = socControl;
    }
}
