/*
 * Row model for the detail adapter. A private constructor fixes the row type, and static factories
 * fill only the fields that the type's provider reads. The slots content1 to content5 mean
 * different things for different types, so each factory and its provider must agree on slot order.
 * Extra styling such as bgRes and minHeight is set after construction.
 */
package com.norverio.common.adapter.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.common.data.common.Callback;

public class DetailItem implements MultiItemEntity {

    /**
     * View-type keys shared with each provider's getItemViewType. They are matched by equality, so
     * the values must stay distinct. They are not in numeric order, and the password row uses 100.
     */
    static final int TYPE_REAL_TIME_STATUS = 1;
    static final int TYPE_TEXT_DISPLAY = 2;
    static final int TYPE_TEXT_DISPLAY_WARRANTY = 9;
    static final int TYPE_ACTION_TEXT = 3;
    static final int TYPE_TEXT_COPY = 4;
    static final int TYPE_TEXT_PASSWORD = 100;
    static final int TYPE_ONE_CONTENT = 12;
    static final int TYPE_TWO_CONTENT = 11;
    static final int TYPE_THREE_CONTENT = 5;
    static final int TYPE_FOUR_CONTENT = 6;
    static final int TYPE_DIESEL_CONTENT = 10;
    static final int TYPE_FIVE_CONTENT = 13;
    static final int TYPE_FOUR_TOTAL_CONTENT = 14;
    static final int TYPE_ACTION_SWITCH = 7;
    static final int TYPE_EDIT_CONTENT = 8;

    /**
     * Set once by the private constructor and read by DetailInfoAdapter.getItemType to choose the
     * provider.
     */
    private final int itemType;
    public String tip;
    public boolean isBtn;
    public boolean switchEnable;
    /**
     * Main value slot: plain text for most types, the label for action rows, and the starting text
     * for edit rows.
     */
    public String content1;
    public String content2;
    public String content3;
    public String content4;
    public String content5;
    /**
     * In the action-text provider, this flag controls whether the arrow shows and whether row
     * clicks run the action.
     */
    public boolean enableAction;
    public boolean require;
    /**
     * Set only by the three-argument textDisplay factory. It stays 0 when not given.
     */
    public int contentColor;
    /**
     * Optional help text. When it is not empty, the edit row shows a tip icon that opens this text
     * in a dialog.
     */
    public String nameTip;
    /**
     * A value of 0 means no icon, and the status provider then leaves the image view unchanged.
     */
    public int iconRes;
    /**
     * Applied only when providers are not in unified mode. A value of 0 gives a transparent
     * background.
     */
    public int bgRes;

    /**
     * The field has a raw type so that one field serves both switch rows, which pass a Boolean,
     * and edit rows, which pass the trimmed String. Each factory's type argument matches the value
     * its row type's provider sends.
     */
    public Callback callback;
    /**
     * Run on row click by the action-text provider, and only when enableAction is true.
     */
    public Runnable action;

    public boolean showPassword;
    /**
     * Minimum row height in pixels, enforced after layout by the base provider. A value of 0 or
     * less turns the check off.
     */
    public int minHeight;

    /**
     * The icon goes to iconRes and the status text to content1, which the status provider binds to
     * its status view.
     */
    public static DetailItem realTimeStatus(String tip, String content, int iconRes) {
        DetailItem detailItem = new DetailItem(TYPE_REAL_TIME_STATUS);
        detailItem.tip = tip;
        detailItem.iconRes = iconRes;
        detailItem.content1 = content;
        return detailItem;
    }

    public static DetailItem textDisplay(String tip, String content) {
        DetailItem detailItem = new DetailItem(TYPE_TEXT_DISPLAY);
        detailItem.tip = tip;
        detailItem.content1 = content;
        return detailItem;
    }

    public static DetailItem textDisplay(String tip, String content, int contentColor) {
        DetailItem detailItem = new DetailItem(TYPE_TEXT_DISPLAY);
        detailItem.tip = tip;
        detailItem.content1 = content;
        detailItem.contentColor = contentColor;
        return detailItem;
    }

    public static DetailItem textDisplayWarranty(String tip, String content) {
        DetailItem detailItem = new DetailItem(TYPE_TEXT_DISPLAY_WARRANTY);
        detailItem.tip = tip;
        detailItem.content1 = content;
        return detailItem;
    }


    /**
     * Shortest form: the action is enabled and the row is not marked as required.
     */
    public static DetailItem actionText(String tip, String actionText, Runnable action) {
        return actionText(tip, actionText, true, action);
    }

    /**
     * Sets require to false.
     */
    public static DetailItem actionText(String tip, String actionText, boolean enableAction, Runnable action) {
        return actionText(tip, actionText, enableAction, false, action);
    }

    /**
     * Stores the label in content1. In text form the provider shows it as plain content, with an
     * arrow when enableAction is true.
     */
    public static DetailItem actionText(String tip, String actionText, boolean enableAction, boolean require, Runnable action) {
        DetailItem detailItem = new DetailItem(TYPE_ACTION_TEXT);
        detailItem.tip = tip;
        detailItem.content1 = actionText;
        detailItem.action = action;
        detailItem.enableAction = enableAction;
        detailItem.require = require;
        return detailItem;
    }

    /**
     * Unlike actionText, this sets isBtn and leaves require false, so the required marker stays
     * hidden in button form.
     */
    public static DetailItem actionTextBtn(String tip, String actionText, boolean isBtn, boolean enableAction, Runnable action) {
        DetailItem detailItem = new DetailItem(TYPE_ACTION_TEXT);
        detailItem.tip = tip;
        detailItem.content1 = actionText;
        detailItem.action = action;
        detailItem.isBtn = isBtn;
        detailItem.enableAction = enableAction;
        return detailItem;
    }

    public static DetailItem textCopy(String tip, String content) {
        DetailItem detailItem = new DetailItem(TYPE_TEXT_COPY);
        detailItem.tip = tip;
        detailItem.content1 = content;
        return detailItem;
    }

    /**
     * Uses type 100, the one value outside the small numbered range of the other constants.
     */
    public static DetailItem textPassword(String tip, String content) {
        DetailItem detailItem = new DetailItem(TYPE_TEXT_PASSWORD);
        detailItem.tip = tip;
        detailItem.content1 = content;
        return detailItem;
    }

    public static DetailItem oneContent(String tip, String content) {
        DetailItem detailItem = new DetailItem(TYPE_ONE_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = content;
        return detailItem;
    }

    public static DetailItem twoContent(String tip, String content1, String content2) {
        DetailItem detailItem = new DetailItem(TYPE_TWO_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = content1;
        detailItem.content2 = content2;
        return detailItem;
    }

    public static DetailItem threeContent(String tip, String content1, String content2, String content3) {
        DetailItem detailItem = new DetailItem(TYPE_THREE_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = content1;
        detailItem.content2 = content2;
        detailItem.content3 = content3;
        return detailItem;
    }

    public static DetailItem fourContent(String tip, String content1, String content2, String content3, String content4) {
        DetailItem detailItem = new DetailItem(TYPE_FOUR_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = content1;
        detailItem.content2 = content2;
        detailItem.content3 = content3;
        detailItem.content4 = content4;
        return detailItem;
    }

    /**
     * No tip is set, so five-content rows carry only the five values.
     */
    public static DetailItem fiveContent(String content1, String content2, String content3, String content4, String content5) {
        DetailItem detailItem = new DetailItem(TYPE_FIVE_CONTENT);
        detailItem.content1 = content1;
        detailItem.content2 = content2;
        detailItem.content3 = content3;
        detailItem.content4 = content4;
        detailItem.content5 = content5;
        return detailItem;
    }

    /**
     * Like fiveContent, this sets no tip; only the first four slots are filled.
     */
    public static DetailItem fourTotalContent(String content1, String content2, String content3, String content4) {
        DetailItem detailItem = new DetailItem(TYPE_FOUR_TOTAL_CONTENT);
        detailItem.content1 = content1;
        detailItem.content2 = content2;
        detailItem.content3 = content3;
        detailItem.content4 = content4;
        return detailItem;
    }

    /**
     * Maps the named readings onto the generic slots in order: flag to content1, voltage to
     * content2, current to content3, power to content4 and series number to content5. The diesel
     * provider binds each slot to the text view with the same number.
     */
    public static DetailItem dieselContent(String tip, String contentFlag, String contentVoltage, String contentCurrent, String contentPower, String contentSeriesNumber) {
        DetailItem detailItem = new DetailItem(TYPE_DIESEL_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = contentFlag;
        detailItem.content2 = contentVoltage;
        detailItem.content3 = contentCurrent;
        detailItem.content4 = contentPower;
        detailItem.content5 = contentSeriesNumber;
        return detailItem;
    }

    /**
     * The switch starts in the state given by enable, and later user taps reach the callback with
     * the new Boolean.
     */
    public static DetailItem actionSwitch(String tip, boolean enable, Callback<Boolean> callback) {
        DetailItem detailItem = new DetailItem(TYPE_ACTION_SWITCH);
        detailItem.tip = tip;
        detailItem.switchEnable = enable;
        detailItem.callback = callback;
        return detailItem;
    }

    /**
     * The callback receives the trimmed text after every edit. For example, typing " 12 " reports
     * "12".
     */
    public static DetailItem editContent(String tip, String content, boolean require, Callback<String> callback) {
        DetailItem detailItem = new DetailItem(TYPE_EDIT_CONTENT);
        detailItem.tip = tip;
        detailItem.content1 = content;
        detailItem.callback = callback;
        detailItem.require = require;
        return detailItem;
    }

    /**
     * Same as editContent, plus nameTip, which shows the help icon on the row.
     */
    public static DetailItem editContentWithTip(String tip, String content, String nameTip, boolean require, Callback<String> callback) {
        DetailItem detailItem = new DetailItem(TYPE_EDIT_CONTENT);
        detailItem.tip = tip;
        detailItem.nameTip = nameTip;
        detailItem.content1 = content;
        detailItem.callback = callback;
        detailItem.require = require;
        return detailItem;
    }

    /**
     * Returns this so it can be chained onto a factory call, as in textDisplay(a, b).bgRes(r).
     */
    public DetailItem bgRes(int resId) {
        this.bgRes = resId;
        return this;
    }

    /**
     * Unlike bgRes, this returns nothing, so it cannot be chained.
     */
    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Private so that items come only from the factories, which keep each type and its filled
     * fields consistent.
     */
    private DetailItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
