/*
 * Describes one row of a detail list for a multi-type RecyclerView adapter. The fixed itemType
 * picks the row kind, reported through MultiItemEntity's getItemType, and the public fields carry
 * whatever that row reads. The constructor is private, so items come only from the static
 * factories. Each factory sets the type and fills just the fields its row kind uses, leaving the
 * rest at null, 0 or false. Every factory puts its title into tip; bgRes can be chained after a
 * factory call, and setMinHeight adjusts the row afterwards.
 */
package com.norverio.connection.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DetailItem implements MultiItemEntity {

    /**
     * 实时状态
     */
    public static final int TYPE_REAL_TIME_STATUS = 1;
    /**
     * 文本显示
     */
    public static final int TYPE_TEXT_DISPLAY = 2;
    /**
     * 操作文本
     */
    public static final int TYPE_ACTION_TEXT = 3;
    /**
     * 复制显示
     */
    public static final int TYPE_TEXT_COPY = 4;
    /**
     * 三行文本
     */
    public static final int TYPE_THREE_CONTENT = 5;
    /**
     * 四行文本
     */
    public static final int TYPE_FOUR_CONTENT = 6;

    public static final int TYPE_ACTION_SWITCH = 7;

    /**
     * Editable row kind, produced by both editContent and editContentWithTip.
     */
    public static final int TYPE_EDIT_CONTENT = 8;


    /**
     * 文本显示--保修日期使用
     */
    public static final int TYPE_TEXT_DISPLAY_WARRANTY = 9;

    /**
     * 柴油机参数
     */
    public static final int TYPE_DIESEL_CONTENT = 10;

    /**
     * 两行文本
     */
    public static final int TYPE_TWO_CONTENT = 11;

    /**
     * 一行文本
     */
    public static final int TYPE_ONE_CONTENT = 12;

    /**
     * 文本密码
     */
    public static final int TYPE_TEXT_PASSWORD = 100;

    /**
     * Fixed at construction and returned by getItemType, so an item never changes kind after it is
     * built.
     */
    private final int itemType;

    /**
     * Row title; every factory writes its title argument here.
     */
    public String tip;
    /**
     * Only set by editContentWithTip, where it holds the unit text.
     */
    public String nameTip;
    /**
     * Main value of the row. Multi-value rows continue in content2 onward, filled in order, and
     * only dieselContent reaches content5.
     */
    public String content1;
    public String content2;
    public String content3;
    public String content4;
    public String content5;
    public int iconRes;
    /**
     * Only set by the actionText overloads, together with enableAction.
     */
    public Runnable action;
    /**
     * Raw Callback shared by two row kinds: actionSwitch stores a Callback<Boolean> and the edit
     * factories store a Callback<String>, so code reading it must check the item's type to know
     * which argument type applies.
     */
    public Callback callback;
    public int bgRes;
    //文本行高
    public int minHeight;
    /**
     * Only set by the three-argument textDisplay; 0 otherwise.
     */
    public int contentColor;
    /**
     * 此项是否必须开启
     */
    public boolean require;

    public boolean switchEnable;

    public boolean enableAction;

    /**
     * No factory sets this; it stays false unless assigned directly.
     */
    public boolean showPassword;

    /**
     * The second argument lands in content1, not tip; tip receives title. Example:
     * realTimeStatus("Status", "Online", icon) gives tip "Status" and content1 "Online".
     */
    public static DetailItem realTimeStatus(String title, String tip, int iconRes) {
        DetailItem item = new DetailItem(TYPE_REAL_TIME_STATUS);
        item.tip = title;
        item.iconRes = iconRes;
        item.content1 = tip;
        return item;
    }

    public static DetailItem textDisplay(String tip, String content1) {
        DetailItem item = new DetailItem(TYPE_TEXT_DISPLAY);
        item.tip = tip;
        item.content1 = content1;
        return item;
    }

    public static DetailItem textDisplay(String tip, String content1, int color) {
        DetailItem item = new DetailItem(TYPE_TEXT_DISPLAY);
        item.tip = tip;
        item.content1 = content1;
        item.contentColor = color;
        return item;
    }

    public static DetailItem textDisplayWarranty(String tip, String content1) {
        DetailItem item = new DetailItem(TYPE_TEXT_DISPLAY_WARRANTY);
        item.tip = tip;
        item.content1 = content1;
        return item;
    }

    /**
     * Defaults to enableAction true and require false; the overloads chain down to the
     * five-argument version, which alone builds the item.
     */
    public static DetailItem actionText(String tip, String content1, Runnable action) {
        return actionText(tip, content1, true, action);
    }

    public static DetailItem actionText(String tip, String content1, boolean enableAction, Runnable action) {
        return actionText(tip, content1, enableAction, false, action);
    }

    public static DetailItem actionText(String tip, String content1, boolean enableAction, boolean require, Runnable action) {
        DetailItem item = new DetailItem(TYPE_ACTION_TEXT);
        item.tip = tip;
        item.content1 = content1;
        item.action = action;
        item.enableAction = enableAction;
        item.require = require;
        return item;
    }

    public static DetailItem textCopy(String tip, String content1) {
        DetailItem item = new DetailItem(TYPE_TEXT_COPY);
        item.tip = tip;
        item.content1 = content1;
        return item;
    }

    /**
     * Uses type 100, outside the 1 to 12 run of the other row kinds.
     */
    public static DetailItem textPassword(String tip, String content1) {
        DetailItem item = new DetailItem(TYPE_TEXT_PASSWORD);
        item.tip = tip;
        item.content1 = content1;
        return item;
    }

    public static DetailItem oneContent(String title, String content1) {
        DetailItem item = new DetailItem(TYPE_ONE_CONTENT);
        item.tip = title;
        item.content1 = content1;
        return item;
    }

    public static DetailItem twoContent(String title, String content1, String content2) {
        DetailItem item = new DetailItem(TYPE_TWO_CONTENT);
        item.tip = title;
        item.content1 = content1;
        item.content2 = content2;
        return item;
    }

    public static DetailItem threeContent(String title, String content1, String content2, String content3) {
        DetailItem item = new DetailItem(TYPE_THREE_CONTENT);
        item.tip = title;
        item.content1 = content1;
        item.content2 = content2;
        item.content3 = content3;
        return item;
    }

    public static DetailItem fourContent(String title, String content1, String content2, String content3, String content4) {
        DetailItem item = new DetailItem(TYPE_FOUR_CONTENT);
        item.tip = title;
        item.content1 = content1;
        item.content2 = content2;
        item.content3 = content3;
        item.content4 = content4;

        return item;
    }

    public static DetailItem dieselContent(String title, String content1, String content2, String content3, String content4, String content5) {
        DetailItem item = new DetailItem(TYPE_DIESEL_CONTENT);
        item.tip = title;
        item.content1 = content1;
        item.content2 = content2;
        item.content3 = content3;
        item.content4 = content4;
        item.content5 = content5;
        return item;
    }

    /**
     * The toggle state goes into switchEnable; content1 stays null, as this row kind carries no
     * text value.
     */
    public static DetailItem actionSwitch(String title, boolean enable, Callback<Boolean> callback) {
        DetailItem item = new DetailItem(TYPE_ACTION_SWITCH);
        item.tip = title;
        item.switchEnable = enable;
        item.callback = callback;
        return item;
    }

    public static DetailItem editContent(String title, String content, boolean require, Callback<String> callback) {
        DetailItem item = new DetailItem(TYPE_EDIT_CONTENT);
        item.tip = title;
        item.content1 = content;
        item.callback = callback;
        item.require = require;
        return item;
    }

    /**
     * Same as editContent except that the unit text goes into nameTip.
     */
    public static DetailItem editContentWithTip(String title, String content, String unit, boolean require, Callback<String> callback) {
        DetailItem item = new DetailItem(TYPE_EDIT_CONTENT);
        item.tip = title;
        item.nameTip = unit;
        item.content1 = content;
        item.callback = callback;
        item.require = require;
        return item;
    }

    /**
     * Returns this so it can be chained after a factory, for example textDisplay(a, b).bgRes(res).
     */
    public DetailItem bgRes(int bgRes) {
        this.bgRes = bgRes;
        return this;
    }

    /**
     * Returns void, unlike bgRes, so it cannot be chained; call it on the item after building.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Private so every item comes from a factory and gets one of the type constants.
     */
    private DetailItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
