/*
 * One row model shared by every provider in this package. The factory methods pick a type and fill
 * only the fields that type's provider reads. getItemType returns that type, and
 * ParamSettingAdapter uses it to choose the provider.
 */
package com.norverio.storage.param_setting.adapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.connection.utils.Utils;
import com.norverio.storage.data.ChargeTiming;

public class ParamListItem implements MultiItemEntity {

    /**
     * Each constant must equal the getItemViewType value of exactly one provider registered in
     * ParamSettingAdapter, or rows of that type get no provider.
     */
    static final int TYPE_COPY = 1;
    static final int TYPE_ACTION = 2;
    static final int TYPE_ALARM = 3;
    static final int TYPE_TIMING = 4;
    static final int TYPE_TITLE = 5;
    static final int TYPE_ACTION_CONTENT = 6;
    static final int TYPE_ACTION_CONTENT_2 = 7;
    static final int TYPE_SWITCH = 8;
    static final int TYPE_TIP = 9;

    /**
     * Set only in the constructor, so an item never changes its row type.
     */
    private final int type;
    public String name;
    public String tip;
    public String content;
    public String content2;
    public int iconRes;

    public Runnable action;

    public ClickListener clickListener;
    public ChargeTiming chargeTiming;

    public boolean switchStatus;

    public ClickListener<Boolean> switchAction;

    public ParamListItem(int type) {
        this.type = type;
    }

    /**
     * The name argument is stored in tip and content in name, so a provider for this type must
     * read tip for the label and name for the value.
     */
    public static ParamListItem itemCopy(String name, String content, int iconRes) {
        ParamListItem item = new ParamListItem(TYPE_COPY);
        item.tip = name;
        item.name = content;
        item.iconRes = iconRes;
        return item;
    }

    public static ParamListItem itemAction(String name, int iconRes, Runnable action) {
        ParamListItem item = new ParamListItem(TYPE_ACTION);
        item.tip = name;
        item.iconRes = iconRes;
        item.action = action;
        return item;
    }

    /**
     * Same crossover as itemCopy: tip holds the label and name holds the content.
     */
    public static ParamListItem itemAlarm(String name, String content, int iconRes) {
        ParamListItem item = new ParamListItem(TYPE_ALARM);
        item.tip = name;
        item.iconRes = iconRes;
        item.name = content;
        return item;
    }

    /**
     * The listener goes into clickListener, not switchAction; TimingChargeProvider reads
     * clickListener when its switch is toggled.
     */
    public static ParamListItem itemTiming(ChargeTiming chargeTiming, ClickListener<Boolean> clickListener) {
        ParamListItem item = new ParamListItem(ParamListItem.TYPE_TIMING);
        item.chargeTiming = chargeTiming;
        item.clickListener = clickListener;
        return item;
    }

    public static ParamListItem itemTitle(String name) {
        ParamListItem item = new ParamListItem(ParamListItem.TYPE_TITLE);
        item.tip = name;
        return item;
    }

    public static ParamListItem actionContent(String name, String content, Runnable action) {
        ParamListItem item = new ParamListItem(TYPE_ACTION_CONTENT);
        item.tip = name;
        item.content = content;
        item.action = action;
        return item;
    }

    public static ParamListItem actionContent2(String name, String content, String content2, Runnable action) {
        ParamListItem item = new ParamListItem(TYPE_ACTION_CONTENT_2);
        item.tip = name;
        item.content = content;
        item.content2 = content2;
        item.action = action;
        return item;
    }

    /**
     * switchStatus sets the switch's starting state, and switchAction receives the new checked
     * value when the user toggles it.
     */
    public static ParamListItem itemSwitch(String name, boolean checked, ClickListener<Boolean> clickListener) {
        ParamListItem item = new ParamListItem(TYPE_SWITCH);
        item.tip = name;
        item.switchStatus = checked;
        item.switchAction = clickListener;
        return item;
    }

    public static ParamListItem itemTip(String name) {
        ParamListItem item = new ParamListItem(TYPE_TIP);
        item.tip = name;
        return item;
    }

    /**
     * Only TYPE_ACTION_CONTENT items are checked: Utils.isIllegalParam is given the top activity,
     * content and tip, and a legal value returns true. Every other type returns true.
     */
    public boolean checkData() {
        if (TYPE_ACTION_CONTENT == getItemType()) {
            return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
        }

        return true;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
