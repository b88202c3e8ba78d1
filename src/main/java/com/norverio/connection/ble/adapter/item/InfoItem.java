/*
 * Models one row of a multi-type RecyclerView list for the BaseRecyclerViewAdapterHelper library:
 * each InfoItem carries a fixed integer view type, exposed through getItemType so the adapter can
 * choose the row layout, plus a broad set of public text fields, flags, data beans and callbacks.
 * Instances come only from the static factories, each of which calls the private constructor with
 * one type constant and fills the subset of fields that row kind uses, leaving the rest at their
 * defaults. No method here invokes any of the stored callbacks; they are held for the row-binding
 * code to call. Before values are submitted, checkData() validates the row's current content
 * according to its type, through Utils.isIllegalParam, the nested beans' own checkData methods,
 * or, for nested rows, a recursive check of every child.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.SpannableString;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.fragment.store.workmode_ch2.data.TimeBaseItemBean;
import com.norverio.connection.chargepile.data.ChargePileBasicInfo;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.m2.data.CustomPolicyValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.TimeOfUsePolicyValue;
import com.norverio.connection.m2.data.union.DieselSocTimeValue;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitValue;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.dialog.BottomMultiSelectListDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * MultiItemEntity is the library's interface for multi-layout lists, and its single method
 * getItemType is what ties each instance to a layout registered for the same integer.
 */
public class InfoItem implements MultiItemEntity {
    /**
     * View-type ids, package-private so only classes in this package can reference them. Each
     * constant currently has a distinct value; a new one must not reuse an existing number, or two
     * row kinds would be bound with the same layout. The numbers carry no order or grouping that
     * the code relies on.
     */
    final static int INFO_ITEM_EDIT = 1;
    final static int INFO_ACTION_ITEM = 10;
    final static int INFO_ACTION_BUTTON = 106;
    final static int INFO_ACTION_STROKE_BUTTON = 107;
    final static int INFO_BTN_ITEM = 13;
    final static int INFO_TIME_ITEM = 14;
    final static int INFO_EDIT_TEXT_ITEM_HOME = 208;
    final static int INFO_EDIT_NUM_ITEM_HOME = 202;
    final static int INFO_ITEM_SELECT_LIST_HOME = 211;
    final static int INFO_ITEM_HOME_EDIT = 48;
    final static int INFO_ITEM_HOME_EDIT_WHITE = 49;
    final static int INFO_ITEM_SWITCH_HOME = 206;
    final static int INFO_MULTI_TIME_SELECT_HOME = 207;
    final static int INFO_ITEM_TEXT_HOME = 204;
    final static int INFO_TIME_SELECT_HOME = 203;
    final static int INFO_VALUE_BEAN_SELECT = 212;
    final static int INFO_VALUE_INNER_SELECT = 213;
    final static int INFO_DISPLAY_LOAD_THREE_COLUMN = 27;
    final static int INFO_DISPLAY_LOAD_THREE_COLUMN_FOUR_ROW = 52;
    final static int INFO_DISPLAY_GEN_THREE_COLUMN = 28;
    final static int INFO_BASIC_INFO = 4;
    final static int INFO_BASIC_INFO_HOME = 214;
    final static int INFO_SINGLE_SELECT_LIST = 3;
    final static int INFO_SINGLE_SELECT_HOME = 201;
    final static int INFO_VERTICAL_SINGLE_SELECT_LIST = 16;
    final static int INFO_SWITCH = 2;
    final static int INFO_ON_OFF_SWITCH = 1000;
    final static int INFO_BMS_INFO = 5;
    final static int INFO_BMS_BOX_INFO = 6;
    final static int INFO_BMS_GROUP_INFO = 17;
    final static int INFO_SWITCH_SELECT_SAVE = 7;
    final static int INFO_VERTICAL_EDIT_ITEM = 8;
    final static int INFO_NUM_EDIT = 9;
    final static int INFO_ERROR_INFO = 15;
    final static int INFO_MULTI_SELECT_LIST = 12;
    final static int INFO_SAFE_TYPE = 11;
    final static int INFO_EMS_SN_COPY = 30;

    /**
     * Row kinds used by the EMS device, connection and policy screens; the numbers are only
     * identifiers.
     */
    final static int INFO_EMS_ACTION = 31;
    final static int INFO_EMS_ACTION_2 = 36;
    final static int INFO_EMS_CONNECT_DEVICE_NEW_DEVICE = 50;
    final static int INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE = 51;
    final static int INFO_EMS_ADD_DEVICE_CONTENT = 39;
    final static int INFO_EMS_CONNECT_DEVICE_TITLE = 37;
    final static int INFO_EMS_CONNECT_DEVICE_CONTENT = 38;
    final static int INFO_EMS_CONNECT_DEVICE_ITEM = 32;
    final static int INFO_EMS_SINGLE_SELECT_LIST = 33;
    final static int INFO_EMS_SWITCH = 34;
    final static int INFO_ITEM_TIP_BOTTOM_RIGHT = 205;
    final static int INFO_EMS_ITEM_EDIT_IP = 35;
    final static int INFO_EMS_EDIT_TEXT = 46;
    final static int INFO_EMS_SELECT_ACTION = 47;
    final static int INFO_ITEM_SELECT_ACTION_HOME = 210;
    final static int INFO_ITEM_SELECT_SAVE_HOME = 209;
    final static int INFO_EMS_POLICY_TITLE = 40;
    final static int INFO_EMS_POLICY_DAY_AND_MONTH_NONE = 41;
    final static int INFO_EMS_POLICY_TIME_POLICY = 53;
    final static int INFO_EMS_POLICY_MONTH_WEEKDAY_END = 42;
    final static int INFO_EMS_POLICY_MONTH_WEEK_SAT_SUN = 43;
    final static int INFO_EMS_POLICY_TEMPLATE = 44;
    final static int INFO_EMS_POLICY_FROM_NET = 45;
    final static int INFO_EMS_POLICY_CUSTOM_POLICY = 54;
    final static int INFO_REAL_TIME_TITLE = 101;
    final static int INFO_REAL_TIME_TITLE_FOUR = 102;
    final static int INFO_REAL_TIME_TITLE_THREE = 103;
    final static int INFO_DISPLAY_THREE_COLUMN = 104;
    final static int INFO_DISPLAY_ONE_COLUMN = 105;
    final static int INFO_DISPLAY_ONE_COLUMN_TIP = 108;
    final static int INFO_DISPLAY = 18;
    final static int INFO_DISPLAY_TWO_COLUMN = 19;
    final static int INFO_DISPLAY_FOUR_COLUMN = 20;
    final static int INFO_DISPLAY_FIVE_COLUMN = 21;
    final static int INFO_CHARGE_PILE_BASIC_INFO = 22;
    final static int INFO_CHARGE_PILE_RUN_INFO = 23;
    final static int INFO_CHARGE_PILE_THREE_COLUMN = 24;
    final static int INFO_CHARGE_PILE_TWO_COLUMN = 25;
    final static int INFO_CHARGE_PILE_COLUMN_TITLE = 26;

    /**
     * Type of a row that holds a list of child InfoItems; checkData() recurses into the children
     * for this type only.
     */
    final static int INFO_ITEM_INNER_LIST_HOME = 9999;

    /**
     * Type of a row backed by a TimeBaseItemBean, whose own checkData() decides validity.
     */
    final static int INFO_ITEM_WORK_MODE_TIME_SHARING = 9998;

    /**
     * Export-limit and demand-control rows; only the value bean and actionCallback are set by
     * their factories.
     */
    final static int INFO_TIME_SHAVING_EXPORT_LIMIT = 55;
    final static int INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST = 56;
    final static int INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST_EMS = 57;
    final static int INFO_TIME_SHAVING_DEMAND_CONTROL_IN_LIST_EMS = 58;

    final static int INFO_DIESEL_SOC_TIME = 109;

    /**
     * Type of a free-text input row whose range text is passed in verbatim, not built from min and
     * max.
     */
    final static int INFO_TEXT_INPUT = 1001;

    /**
     * Fixed at construction and never reassigned, so a row's layout type cannot change; a
     * different kind needs a new InfoItem.
     */
    private final int itemType;

    /**
     * Shared text slots: which of title, tip, tip2, tip3, tip4 and content..content4 are filled
     * depends on the factory, and the same slot holds different meanings across row kinds (tip
     * holds a position number, a date, or a label).
     */
    public String title;
    public String tip;
    public String tip2;
    public String tip3;
    public String tip4;
    public String content;
    public String content2;
    public String content3;
    public String content4;
    /**
     * hint, range, min, max and unit drive numeric edit rows; range is a preformatted string such
     * as "[0 - 100]" that several factories build only when both min and max are non-empty.
     */
    public String hint;
    public String range;
    /**
     * min and max stay as strings and are parsed with Double.parseDouble only inside checkData(),
     * so a non-numeric non-empty value there throws NumberFormatException at validation time.
     */
    public String min;
    public String max;
    public String unit;
    /**
     * Current state of a switch row; the factories copy the given value and nothing here updates
     * it when the switch moves.
     */
    public boolean onOff;
    /**
     * Set only by emsConnectDeviceAddedInverterItem; every other factory leaves it false.
     */
    public boolean lock;
    /**
     * The currently chosen value for select rows; checkData() compares it with
     * ValueBean.getValue() of the entries in selectList.
     */
    public String selectValue;
    /**
     * Options for select rows; for the select types checked in checkData() it must be non-null,
     * since the loop there calls size() without a null check.
     */
    public List<ValueBean> selectList;
    public List<DataCommonBean> dataCommonBeanList;
    /**
     * Styled text for the bottom-right tip row, used instead of the plain tip field.
     */
    public SpannableString spannableString;
    /**
     * Decimal places for numeric edit rows; defaults to 0 when a factory does not pass one.
     */
    public int pointNum = 0;
    /**
     * Only read by checkData() for INFO_EMS_EDIT_TEXT rows: when false, those rows pass validation
     * whatever their content.
     */
    public boolean require;
    /**
     * Bean carried by INFO_VALUE_BEAN_SELECT rows.
     */
    public ValueBean valueBean;
    /**
     * showIcon and isOpen default to true; only emsConnectDeviceContentItem overrides showIcon.
     */
    public boolean showIcon = true;
    public boolean isOpen = true;
    /**
     * Static fallback for whether validation runs; needCheckData() uses it only when no iCheckData
     * provider is set. Defaults to true, so rows are validated unless a factory or setCheckData
     * turns it off.
     */
    private boolean checkData = true;
    /**
     * Static fallback for editability, read by canEdit() when iCanEdit is null and read directly
     * by checkData(). Defaults to true; factories without a canEdit parameter leave rows editable.
     */
    private boolean canEdit = true;

    /**
     * Defaults to true; only the factories taking a showUnit parameter can hide the unit.
     */
    public boolean showUnit = true;

    /**
     * When true, checkData() uses tip3 instead of tip as the label passed to Utils.isIllegalParam
     * if the selected value is missing from the list.
     */
    public boolean subItem = false;
    public PolicyItem policyItem;
    public TemplateModel templateModel;

    /**
     * Integer code checked by the INFO_SAFE_TYPE branch of checkData(), which splits its
     * LocalUtils.tenTo16 string form into a two-character prefix and the remainder.
     */
    public int safeType;
    /**
     * Input-format flags for the home text edit row, copied from homeEditTextItem's parameters;
     * this class does not read them.
     */
    public boolean hexInput;
    public boolean ascii;
    /**
     * Password state for EMS text rows; passwordShowCallback is stored alongside so a visibility
     * toggle can be reported back.
     */
    public boolean isPassword;
    public boolean passwordShow;
    public ICallback<Boolean> passwordShowCallback;
    /**
     * multiSelectList holds all options and multiSelectValue the chosen ones, both passed through
     * from multiSelectListItem.
     */
    public List<BottomMultiSelectListDialog.MultiSelectListItem> multiSelectList;
    public List<BottomMultiSelectListDialog.MultiSelectListItem> multiSelectValue;
    public BleErrorDataList errorDataList;
    /**
     * Drawable resource id for rows with an icon; stays 0 when the factory does not set it.
     */
    public int iconRes;

    /**
     * Start time for time-select rows; hour2 and minute2 hold the second time of
     * INFO_MULTI_TIME_SELECT_HOME rows.
     */
    public int hour;
    public int minute;
    public int hour2;
    public int minute2;

    /**
     * Column count for INFO_VALUE_INNER_SELECT rows.
     */
    public int column;

    /**
     * Selection flag shared by several row kinds: the multi-time switch, the home text row, net
     * templates and value-bean rows.
     */
    public boolean isSelect;

    public boolean isShow;

    /**
     * Set only by chargePileBasicInfo.
     */
    public boolean showDivider;

    /**
     * Optional live provider for needCheckData(); when set, its isEnable() overrides checkData on
     * every call. Only homeSingleSelectListItem assigns it.
     */
    private ISwitch iCheckData;

    /**
     * Optional live provider for canEdit(); when set, its isEnable() overrides canEdit. Assigned
     * by homeEditNumItem and homeEditTextItem.
     */
    private ISwitch iCanEdit;

    public boolean showAsPopWindow;

    public DieselSocTimeValue dieselSocTimeValue;

    /**
     * Text length setting for home edit rows; -1 is the default left by every factory that does
     * not take a length.
     */
    public int length = -1;

    /**
     * Defaults to true; homeEditNumItem and homeEditTextItem let the caller turn it off.
     */
    public boolean isShowName = true;


    /**
     * Private so every instance goes through a factory, which guarantees itemType matches one of
     * the constants above.
     */
    private InfoItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns this so it can be chained after a factory call. Has no effect on validation while
     * iCheckData is set, because needCheckData() prefers the provider.
     */
    public InfoItem setCheckData(boolean checkData) {
        this.checkData = checkData;
        return this;
    }

    /**
     * Builds a normal edit row, then turns off checkData so checkData() returns true without
     * looking at content; since this factory sets no iCheckData, the flag alone decides.
     */
    public static InfoItem editItemWithoutCheck(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        InfoItem item = editItem(tip, content, unit, pointNum, min, max, false, editCallback);
        item.checkData = false;
        return item;
    }

    /**
     * Shortcut with pointNum 0 and negative input disabled; min "0" and max "10" yield range "[0 -
     * 10]".
     */
    public static InfoItem editItem(String tip, String content, String unit, String min, String max, ICallback<String> editCallback) {
        return editItem(tip, content, unit, 0, min, max, editCallback);
    }

    /**
     * Same as the full form with negativeInput false.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        return editItem(tip, content, unit, pointNum, min, max, false, editCallback);
    }

    /**
     * Builds range only when both bounds are non-empty: min "0", max "100" gives "[0 - 100]",
     * while min "0" with max null gives "". checkData() uses the same both-present test to choose
     * ranged or unranged validation.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_EDIT);
        item.tip = tip;
        item.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        return item;
    }

    /**
     * Like the eight-argument form, plus canEdit and showUnit; with canEdit false, checkData()
     * skips validation of this row.
     */
    public static InfoItem editItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, boolean showUnit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_EDIT);
        item.tip = tip;
        item.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        item.canEdit = canEdit;
        item.showUnit = showUnit;
        return item;
    }

    /**
     * Home-screen numeric edit row with every option exposed. Both checkData and iCanEdit are
     * taken as given, so the caller decides whether validation runs, and canEdit() can follow a
     * live iCanEdit instead of the static flag.
     */
    public static InfoItem homeEditNumItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, boolean showUnit, boolean isShowName, String tip2, boolean checkData, ISwitch iCanEdit, int length, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_EDIT_NUM_ITEM_HOME);
        item.isShowName = isShowName;
        item.tip = tip;
        item.content = content;
        // Same range rule as the other edit factories: both bounds non-empty, or an empty string.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        item.canEdit = canEdit;
        item.showUnit = showUnit;
        item.tip2 = tip2;
        item.checkData = checkData;
        item.iCanEdit = iCanEdit;
        item.length = length;
        return item;
    }

    /**
     * Home-screen text edit row. It sets no min or max, and checkData() validates this type
     * through the unranged Utils.isIllegalParam call. selectActionCallback and
     * selectActionCallback2 pair with the isSelect and isShow flags set here.
     */
    public static InfoItem homeEditTextItem(String tip, String content, boolean canEdit, boolean checkData, int length, boolean ascii, boolean isShowName, boolean hexInput, ISwitch iCanEdit, ICallback<String> editCallback,
                                            boolean isSelect, ICallback<Boolean> selectActionCallback, boolean isShow, ICallback<Boolean> selectActionCallback2) {
        InfoItem item = new InfoItem(INFO_EDIT_TEXT_ITEM_HOME);
        item.tip = tip;
        item.content = content;
        item.editCallback = editCallback;
        item.canEdit = canEdit;
        item.checkData = checkData;
        item.length = length;
        item.ascii = ascii;
        item.hexInput = hexInput;
        item.isShowName = isShowName;
        item.selectActionCallback = selectActionCallback;
        item.selectActionCallback2 = selectActionCallback2;
        item.isSelect = isSelect;
        item.isShow = isShow;
        item.iCanEdit = iCanEdit;
        return item;
    }

    /**
     * Home edit row; identical to editItem's full form except for the type constant and that
     * showUnit stays at its default true.
     */
    public static InfoItem editHomeItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_HOME_EDIT);
        item.tip = tip;
        item.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        item.canEdit = canEdit;
        return item;
    }

    /**
     * Same fields as editHomeItem, differing only in the type constant, so the two kinds render
     * with different layouts but validate the same way.
     */
    public static InfoItem editHomeWhiteItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, boolean canEdit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_HOME_EDIT_WHITE);
        item.tip = tip;
        item.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        item.canEdit = canEdit;
        return item;
    }

    /**
     * Vertical edit row with negativeInput false.
     */
    public static InfoItem verticalEditItem(String tip, String content, String unit, int pointNum, String min, String max, ICallback<String> editCallback) {
        return verticalEditItem(tip, content, unit, pointNum, min, max, false, editCallback);
    }

    /**
     * Vertical layout of an edit row; checkData() validates it the same way as INFO_ITEM_EDIT,
     * ranged when both min and max are non-empty.
     */
    public static InfoItem verticalEditItem(String tip, String content, String unit, int pointNum, String min, String max, boolean negativeInput, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_VERTICAL_EDIT_ITEM);
        item.tip = tip;
        item.content = content;
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            item.range = "[" + min + " - " + max + "]";
        } else {
            item.range = "";
        }
        item.pointNum = pointNum;
        item.min = min;
        item.max = max;
        item.editCallback = editCallback;
        item.unit = unit;
        item.negativeInput = negativeInput;
        return item;
    }

    /**
     * Receives the edited text for all edit-style rows; declared here but used by factories above,
     * which Java allows for fields.
     */
    public ICallback<String> editCallback;

    /**
     * Switch row that stays editable, since canEdit keeps its default true.
     */
    public static InfoItem switchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_SWITCH);
        item.tip = tip;
        item.onOff = onOff;
        item.switchCallback = switchCallback;
        return item;
    }

    public static InfoItem switchItem(String tip, boolean onOff, boolean canEdit, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_SWITCH);
        item.tip = tip;
        item.onOff = onOff;
        item.switchCallback = switchCallback;
        item.canEdit = canEdit;
        return item;
    }

    /**
     * Switch row that also carries a saveCallback.
     */
    public static InfoItem switchItem(String tip, boolean onOff, ICallback<Boolean> switchCallback, Runnable saveCallback) {
        InfoItem item = new InfoItem(INFO_SWITCH);
        item.tip = tip;
        item.onOff = onOff;
        item.switchCallback = switchCallback;
        item.saveCallback = saveCallback;
        return item;
    }

    /**
     * INFO_ON_OFF_SWITCH row with a second text in tip2 and no actionCallback.
     */
    public static InfoItem onOffSwitch(String tip, boolean onOff, boolean canEdit, String tip2, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_ON_OFF_SWITCH);
        item.tip = tip;
        item.tip2 = tip2;
        item.onOff = onOff;
        item.canEdit = canEdit;
        item.switchCallback = switchCallback;
        return item;
    }

    /**
     * INFO_ON_OFF_SWITCH row with an actionCallback instead of tip2, so the same type may have
     * either filled.
     */
    public static InfoItem onOffSwitch(String tip, boolean onOff, boolean canEdit, ICallback<Void> actionCallback, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_ON_OFF_SWITCH);
        item.tip = tip;
        item.actionCallback = actionCallback;
        item.onOff = onOff;
        item.canEdit = canEdit;
        item.switchCallback = switchCallback;
        return item;
    }

    /**
     * Receives the new state for switch rows, and the select toggle for multiTimeSelectItem.
     */
    public ICallback<Boolean> switchCallback;

    /**
     * Plain label and value pair; INFO_BASIC_INFO has no branch in checkData(), so it always
     * validates as true.
     */
    public static InfoItem basicInfo(String tip, String content) {
        InfoItem item = new InfoItem(INFO_BASIC_INFO);
        item.tip = tip;
        item.content = content;
        return item;
    }

    /**
     * Home-styled label and value pair, also unvalidated.
     */
    public static InfoItem basicInfoHome(String tip, String content) {
        InfoItem item = new InfoItem(INFO_BASIC_INFO_HOME);
        item.tip = tip;
        item.content = content;
        return item;
    }

    public ICallback<List<BottomMultiSelectListDialog.MultiSelectListItem>> multiSelectCallback;

    /**
     * Wrapped bean for BMS rows; each BMS factory fills exactly one of the three bean fields.
     */
    public BmsInfoItem bmsInfoItem;

    public BmsBoxInfoItem bmsBoxInfoItem;
    public BmsGroupInfoItem bmsGroupInfoItem;

    public static InfoItem bmsInfoItem(BmsInfoItem bmsInfoItem) {
        InfoItem item = new InfoItem(INFO_BMS_INFO);
        item.bmsInfoItem = bmsInfoItem;
        return item;
    }

    public static InfoItem bmsBoxInfoItem(BmsBoxInfoItem bmsBoxInfoItem) {
        InfoItem item = new InfoItem(INFO_BMS_BOX_INFO);
        item.bmsBoxInfoItem = bmsBoxInfoItem;
        return item;
    }

    /**
     * Same type as the single-argument form, with an extra tip.
     */
    public static InfoItem bmsBoxInfoItem(String tip, BmsBoxInfoItem bmsBoxInfoItem) {
        InfoItem item = new InfoItem(INFO_BMS_BOX_INFO);
        item.bmsBoxInfoItem = bmsBoxInfoItem;
        item.tip = tip;
        return item;
    }

    public static InfoItem bmsGroupInfoItem(BmsGroupInfoItem bmsGroupInfoItem) {
        InfoItem item = new InfoItem(INFO_BMS_GROUP_INFO);
        item.bmsGroupInfoItem = bmsGroupInfoItem;
        return item;
    }

    public ChargePileBasicInfo chargePileBasicInfo;

    /**
     * The list position is stored in tip as text, so position 3 gives tip "3"; showDivider is the
     * only other field set.
     */
    public static InfoItem chargePileBasicInfo(ChargePileBasicInfo chargePileBasicInfo, int position, boolean showDivider) {
        InfoItem item = new InfoItem(INFO_CHARGE_PILE_BASIC_INFO);
        item.chargePileBasicInfo = chargePileBasicInfo;
        item.tip = String.valueOf(position);
        item.showDivider = showDivider;
        return item;
    }

    /**
     * Run-info row sharing the same ChargePileBasicInfo bean type as the basic-info row.
     */
    public static InfoItem chargePileRunInfo(ChargePileBasicInfo chargePileBasicInfo) {
        InfoItem item = new InfoItem(INFO_CHARGE_PILE_RUN_INFO);
        item.chargePileBasicInfo = chargePileBasicInfo;
        return item;
    }

    /**
     * Single-select row. checkData() fails it when selectValue matches no entry's getValue(), for
     * example "5" against values "1" and "2".
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        return item;
    }

    /**
     * Adds canEdit and showUnit; with canEdit false the membership check in checkData() is
     * skipped.
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, boolean canEdit, boolean showUnit, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.canEdit = canEdit;
        item.showUnit = showUnit;
        return item;
    }

    /**
     * Vertical single-select backed by DataCommonBean entries; checkData() validates only
     * selectValue through Utils.isIllegalParam and does not check it against the list.
     */
    public static InfoItem verticalSingleSelectListItem(String tip, String selectValue, List<DataCommonBean> dataCommonBeanList, ICallback<DataCommonBean> dataCommonBeanSelectCallback) {
        InfoItem item = new InfoItem(INFO_VERTICAL_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.dataCommonBeanList = dataCommonBeanList;
        item.dataCommonBeanSelectCallback = dataCommonBeanSelectCallback;
        return item;
    }

    /**
     * Same as above with an extra tip2 text.
     */
    public static InfoItem verticalSingleSelectListItem(String tip, String tip2, String selectValue, List<DataCommonBean> dataCommonBeanList, ICallback<DataCommonBean> dataCommonBeanSelectCallback) {
        InfoItem item = new InfoItem(INFO_VERTICAL_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.dataCommonBeanList = dataCommonBeanList;
        item.dataCommonBeanSelectCallback = dataCommonBeanSelectCallback;
        item.tip2 = tip2;
        return item;
    }

    /**
     * Home select row with a save action; saveItemCallback receives an InfoItem, letting the
     * receiver read the row's current fields.
     */
    public static InfoItem homeItemSelectSaveItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, ICallback<InfoItem> saveItemCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_SELECT_SAVE_HOME);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.saveItemCallback = saveItemCallback;
        return item;
    }

    /**
     * Home select list row; validated by the same membership check as INFO_SINGLE_SELECT_LIST.
     */
    public static InfoItem homeItemSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_SELECT_LIST_HOME);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        return item;
    }

    /**
     * Home single-select row with a live iCheckData provider, which decides on each call whether
     * checkData() validates it. With subItem true, a missing selection is reported with tip3 as
     * the label instead of tip.
     */
    public static InfoItem homeSingleSelectListItem(String tip, String tip3, boolean subItem, String selectValue, List<ValueBean> selectList, boolean canEdit, String tip2, ISwitch iCheckData, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_SINGLE_SELECT_HOME);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.canEdit = canEdit;
        item.tip2 = tip2;
        item.tip3 = tip3;
        item.subItem = subItem;
        item.iCheckData = iCheckData;
        return item;
    }

    /**
     * Overload with a tipActionCallback for the label and no iCheckData, so validation falls back
     * to the checkData flag, which is true by default.
     */
    public static InfoItem homeSingleSelectListItem(String tip, String tip3, String selectValue, List<ValueBean> selectList, boolean canEdit, ICallback<Void> tipActionCallback, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_SINGLE_SELECT_HOME);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.canEdit = canEdit;
        item.tipActionCallback = tipActionCallback;
        item.tip3 = tip3;
        return item;
    }

    /**
     * Select-styled row that triggers actionCallback instead of a selectCallback;
     * INFO_ITEM_SELECT_ACTION_HOME has no branch in checkData().
     */
    public static InfoItem homeSelectActionItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_SELECT_ACTION_HOME);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Same type as singleSelectListItem but also carries a saveCallback.
     */
    public static InfoItem singleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, Runnable saveCallback) {
        InfoItem item = new InfoItem(INFO_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.saveCallback = saveCallback;
        return item;
    }

    /**
     * INFO_SWITCH_SELECT_SAVE row; it has no branch in checkData().
     */
    public static InfoItem switchSelectSaveListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback, Runnable saveCallback) {
        InfoItem item = new InfoItem(INFO_SWITCH_SELECT_SAVE);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.saveCallback = saveCallback;
        return item;
    }

    /**
     * Tappable row holding only a label and actionCallback.
     */
    public static InfoItem actionItem(String tip, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_ACTION_ITEM);
        item.tip = tip;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Display-only rows from here on hold text slots and an occasional icon or callback; none of
     * their types has a branch in checkData().
     */
    public static InfoItem displayItem(String tip, String content) {
        InfoItem item = new InfoItem(INFO_DISPLAY);
        item.tip = tip;
        item.content = content;
        return item;
    }


    public static InfoItem homeTextItem(String tip) {
        InfoItem item = new InfoItem(INFO_ITEM_TEXT_HOME);
        item.tip = tip;
        return item;
    }

    /**
     * Only spannableString is set; tip stays null.
     */
    public static InfoItem tipBottomRightItem(SpannableString spannableString) {
        InfoItem item = new InfoItem(INFO_ITEM_TIP_BOTTOM_RIGHT);
        item.spannableString = spannableString;
        return item;
    }

    public static InfoItem displayTwoColumnItem(String tip, String content) {
        InfoItem item = new InfoItem(INFO_DISPLAY_TWO_COLUMN);
        item.tip = tip;
        item.content = content;
        return item;
    }

    public static InfoItem chargePileThreeColumnItem(String tip, String content, String content2) {
        InfoItem item = new InfoItem(INFO_CHARGE_PILE_THREE_COLUMN);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        return item;
    }

    /**
     * Column title row with an icon in iconRes.
     */
    public static InfoItem chargePileColumnTitleItem(String tip, String content, int iconRes) {
        InfoItem item = new InfoItem(INFO_CHARGE_PILE_COLUMN_TITLE);
        item.tip = tip;
        item.content = content;
        item.iconRes = iconRes;
        return item;
    }

    public static InfoItem chargePileTwoColumnItem(String tip, String content) {
        InfoItem item = new InfoItem(INFO_CHARGE_PILE_TWO_COLUMN);
        item.tip = tip;
        item.content = content;
        return item;
    }

    /**
     * tip plus three content slots, rendered by INFO_REAL_TIME_TITLE_FOUR.
     */
    public static InfoItem realTitleFourColumnItem(String tip, String content, String content2, String content3) {
        InfoItem item = new InfoItem(INFO_REAL_TIME_TITLE_FOUR);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.content3 = content3;
        return item;
    }

    public static InfoItem realTitleThreeColumnItem(String tip, String content, String content2) {
        InfoItem item = new InfoItem(INFO_REAL_TIME_TITLE_THREE);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        return item;
    }

    public static InfoItem displayOneColumnItemTip(String tip) {
        InfoItem item = new InfoItem(INFO_DISPLAY_ONE_COLUMN_TIP);
        item.tip = tip;
        return item;
    }

    public static InfoItem displayOneColumnItem(String tip) {
        InfoItem item = new InfoItem(INFO_DISPLAY_ONE_COLUMN);
        item.tip = tip;
        return item;
    }


    /**
     * Three text slots: tip, content, content2.
     */
    public static InfoItem displayThreeColumnItem(String tip, String content, String content2) {
        InfoItem item = new InfoItem(INFO_DISPLAY_THREE_COLUMN);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        return item;
    }

    public static InfoItem displayFourColumnItem(String tip, String content, String content2, String content3) {
        InfoItem item = new InfoItem(INFO_DISPLAY_FOUR_COLUMN);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.content3 = content3;
        return item;
    }

    /**
     * Same type as the text-only four-column form, adding two tap callbacks, so those callbacks
     * may be null for this type.
     */
    public static InfoItem displayFourColumnItem(String tip, String content, String content2, String content3, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_DISPLAY_FOUR_COLUMN);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.content3 = content3;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    public static InfoItem displayFiveColumnItem(String tip, String content, String content2, String content3, String content4) {
        InfoItem item = new InfoItem(INFO_DISPLAY_FIVE_COLUMN);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.content3 = content3;
        item.content4 = content4;
        return item;
    }

    /**
     * Three label and value pairs under a title: tip and content, tip2 and content2, tip3 and
     * content3.
     */
    public static InfoItem displayLoadThreeColumnItem(String title, String tip, String content, String tip2, String content2, String tip3, String content3) {
        InfoItem item = new InfoItem(INFO_DISPLAY_LOAD_THREE_COLUMN);
        item.title = title;
        item.tip = tip;
        item.content = content;
        item.tip2 = tip2;
        item.content2 = content2;
        item.tip3 = tip3;
        item.content3 = content3;
        return item;
    }

    /**
     * Four label and value pairs under a title; INFO_DISPLAY_GEN_THREE_COLUMN below fills the same
     * nine fields under a different type.
     */
    public static InfoItem displayLoadThreeColumnFourRowItem(String title, String tip, String content, String tip2, String content2, String tip3, String content3, String tip4, String content4) {
        InfoItem item = new InfoItem(INFO_DISPLAY_LOAD_THREE_COLUMN_FOUR_ROW);
        item.title = title;
        item.tip = tip;
        item.content = content;
        item.tip2 = tip2;
        item.content2 = content2;
        item.tip3 = tip3;
        item.content3 = content3;
        item.tip4 = tip4;
        item.content4 = content4;
        return item;
    }

    public static InfoItem displayGenThreeColumnItem(String title, String tip, String content, String tip2, String content2, String tip3, String content3, String tip4, String content4) {
        InfoItem item = new InfoItem(INFO_DISPLAY_GEN_THREE_COLUMN);
        item.title = title;
        item.tip = tip;
        item.content = content;
        item.tip2 = tip2;
        item.content2 = content2;
        item.tip3 = tip3;
        item.content3 = content3;
        item.tip4 = tip4;
        item.content4 = content4;
        return item;
    }

    /**
     * Button row with a label in tip, button text in content, and the tap callback.
     */
    public static InfoItem btnItem(String tip, String content, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_BTN_ITEM);
        item.tip = tip;
        item.content = content;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Single time picker; timeCallback receives the picked time as a String, in whatever format
     * the binding code produces.
     */
    public static InfoItem timeSelectItem(String tip, int hour, int minute, ICallback<String> timeCallback) {
        InfoItem item = new InfoItem(INFO_TIME_SELECT_HOME);
        item.tip = tip;
        item.hour = hour;
        item.minute = minute;
        item.timeCallback = timeCallback;
        return item;
    }

    /**
     * Two time pickers plus a toggle: hour and minute for the first, hour2 and minute2 for the
     * second, each with its own callback, while switchCallback reports the isSelect toggle.
     */
    public static InfoItem multiTimeSelectItem(String tip, boolean isSelect, int hour, int minute, int hour2, int minute2, ICallback<Boolean> switchCallback, ICallback<String> timeCallback, ICallback<String> timeCallback2) {
        InfoItem item = new InfoItem(INFO_MULTI_TIME_SELECT_HOME);
        item.tip = tip;
        item.hour = hour;
        item.minute = minute;
        item.hour2 = hour2;
        item.minute2 = minute2;
        item.isSelect = isSelect;
        item.switchCallback = switchCallback;
        item.timeCallback = timeCallback;
        item.timeCallback2 = timeCallback2;
        return item;
    }

    /**
     * Time row that keeps its time as text in content rather than hour and minute.
     */
    public static InfoItem timeItem(String tip, String content, ICallback<String> timeCallback) {
        InfoItem item = new InfoItem(INFO_TIME_ITEM);
        item.tip = tip;
        item.content = content;
        item.timeCallback = timeCallback;
        return item;
    }

    /**
     * Numeric edit row without min, max or range; checkData() validates it with the unranged call.
     */
    public static InfoItem numEditItem(String tip, String content, String unit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_NUM_EDIT);
        item.tip = tip;
        item.content = content;
        item.editCallback = editCallback;
        item.unit = unit;
        return item;
    }

    /**
     * Typed callbacks for the different row kinds: selectCallback for ValueBean lists,
     * safeTypeCallback for INFO_SAFE_TYPE, dataCommonBeanSelectCallback for vertical single-select
     * rows.
     */
    public ICallback<ValueBean> selectCallback;
    public ICallback<SafeTypeBean> safeTypeCallback;
    public ICallback<DataCommonBean> dataCommonBeanSelectCallback;

    /**
     * Primary tap callback; many factories reuse it, and some add actionCallback2 or
     * actionCallback3 for more targets in one row.
     */
    public ICallback<Void> actionCallback;

    public ICallback<Void> tipActionCallback;
    public ICallback<Void> actionCallback2;
    public ICallback<Void> actionCallback3;
    public Runnable saveCallback;
    /**
     * Set only by emsPolicyCustomPolicyItem.
     */
    public ICallback<Integer> positionCallback;

    /**
     * Bean for INFO_ITEM_WORK_MODE_TIME_SHARING rows; must be non-null for them, as checkData()
     * calls its checkData() directly.
     */
    public TimeBaseItemBean timeBaseItemBean;
    public ICallback<String> timeCallback;
    public ICallback<String> timeCallback2;

    /**
     * Set only by homeItemSelectSaveItem.
     */
    public ICallback<InfoItem> saveItemCallback;

    public ICallback<Boolean> selectActionCallback;

    public ICallback<Boolean> selectActionCallback2;

    ////////////////////////////////////////////////////////
    //                    Safe Type构造函数                ////////////
    public static InfoItem safeTypeInfoItem(int safeType, ICallback<SafeTypeBean> safeTypeCallback) {
        // The only factory that sets safeType; checkData() validates that code for this type.
        InfoItem item = new InfoItem(INFO_SAFE_TYPE);
        item.safeType = safeType;
        item.safeTypeCallback = safeTypeCallback;
        return item;
    }

    /**
     * Wraps an error list for INFO_ERROR_INFO; no validation applies.
     */
    public static InfoItem errorInfo(BleErrorDataList bleErrorDataList) {
        InfoItem item = new InfoItem(INFO_ERROR_INFO);
        item.errorDataList = bleErrorDataList;
        return item;
    }

    /**
     * Multi-select row; INFO_MULTI_SELECT_LIST has no branch in checkData(), so the selection is
     * never validated here.
     */
    public static InfoItem multiSelectListItem(String tip,
                                               List<BottomMultiSelectListDialog.MultiSelectListItem> multiSelectValue,
                                               List<BottomMultiSelectListDialog.MultiSelectListItem> multiSelectList,
                                               boolean canEdit,
                                               boolean showUnit,
                                               ICallback<List<BottomMultiSelectListDialog.MultiSelectListItem>> multiSelectCallback) {
        InfoItem item = new InfoItem(INFO_MULTI_SELECT_LIST);
        item.tip = tip;
        item.multiSelectValue = multiSelectValue;
        item.multiSelectList = multiSelectList;
        item.multiSelectCallback = multiSelectCallback;
        item.canEdit = canEdit;
        item.showUnit = showUnit;
        return item;
    }


    /**
     * Shows an SN-style value in content with an icon and a tap action.
     */
    public static InfoItem emsSnInfo(String tip, String content, int iconRes, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_SN_COPY);
        item.tip = tip;
        item.content = content;
        item.iconRes = iconRes;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * EMS action row; the overload below adds a second text in tip2.
     */
    public static InfoItem emsActionItem(String tip, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_ACTION);
        item.tip = tip;
        item.actionCallback = actionCallback;
        return item;
    }

    public static InfoItem emsActionItem(String tip, String tip2, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_ACTION);
        item.tip = tip;
        item.tip2 = tip2;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Device row with two content slots and a tap action.
     */
    public static InfoItem emsConnectDeviceItem(String tip, String content, String content2, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_ITEM);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * EMS single-select; checkData() applies the same membership check as the other single-select
     * types.
     */
    public static InfoItem emsSingleSelectListItem(String tip, String selectValue, List<ValueBean> selectList, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_EMS_SINGLE_SELECT_LIST);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        return item;
    }

    /**
     * EMS switch with an extra tip2 text; canEdit stays true.
     */
    public static InfoItem emsSwitchItem(String tip, boolean onOff, String tip2, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_EMS_SWITCH);
        item.tip = tip;
        item.tip2 = tip2;
        item.onOff = onOff;
        item.switchCallback = switchCallback;
        return item;
    }

    /**
     * Home switch with an explicit canEdit flag.
     */
    public static InfoItem homeSwitchItem(String tip, boolean onOff, boolean canEdit, ICallback<Boolean> switchCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_SWITCH_HOME);
        item.tip = tip;
        item.onOff = onOff;
        item.canEdit = canEdit;
        item.switchCallback = switchCallback;
        return item;
    }

    /**
     * IP edit row; checkData() validates content through the unranged call. With canEdit false,
     * that check is skipped.
     */
    public static InfoItem emsEditIpItem(String tip, String content, boolean canEdit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_EMS_ITEM_EDIT_IP);
        item.tip = tip;
        item.content = content;
        item.editCallback = editCallback;
        item.canEdit = canEdit;
        return item;
    }

    /**
     * EMS text row; when require is false, checkData() accepts any content, including empty. The
     * password flags and passwordShowCallback are stored for the binding code.
     */
    public static InfoItem emsEditTextItem(String tip, String content, String hint, boolean require, boolean isPassword, boolean passwordShow, ICallback<Boolean> passwordShowCallback, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_EMS_EDIT_TEXT);
        item.tip = tip;
        item.content = content;
        item.require = require;
        item.hint = hint;
        item.isPassword = isPassword;
        item.passwordShow = passwordShow;
        item.passwordShowCallback = passwordShowCallback;
        item.editCallback = editCallback;
        return item;
    }

    public static InfoItem emsAction2Item(String tip, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_ACTION_2);
        item.tip = tip;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Creates INFO_EMS_SELECT_ACTION, which checkData() always validates on content whenever
     * validation runs.
     */
    public static InfoItem emsAction3Item(String tip, String content, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_SELECT_ACTION);
        item.tip = tip;
        item.content = content;
        item.actionCallback = actionCallback;
        return item;
    }

    public static InfoItem emsConnectDeviceTitleItem(String tip, String content) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_TITLE);
        item.tip = tip;
        item.content = content;
        return item;
    }

    /**
     * Delegates with showIcon true.
     */
    public static InfoItem emsConnectDeviceContentItem(String tip, String content, int iconRes, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        return emsConnectDeviceContentItem(tip, content, iconRes, true, actionCallback, actionCallback2);
    }

    public static InfoItem emsConnectDeviceContentItem(String tip, String content, int iconRes, boolean showIcon, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_CONTENT);
        item.tip = tip;
        item.content = content;
        item.iconRes = iconRes;
        item.showIcon = showIcon;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    /**
     * New-device row; uses content and content3, leaving content2 empty.
     */
    public static InfoItem emsConnectDeviceNewDeviceItem(String tip, String content, int iconRes, String content3, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_NEW_DEVICE);
        item.tip = tip;
        item.content = content;
        item.content3 = content3;
        item.iconRes = iconRes;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Added-device row for an inverter: sets iconRes, lock and both callbacks. It shares
     * INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE with the meter form below, which sets content2 and only
     * actionCallback2, so binding code for this type must handle either set of fields.
     */
    public static InfoItem emsConnectDeviceAddedInverterItem(String tip, String content, String content3, int iconRes, boolean lock, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE);
        item.tip = tip;
        item.content = content;
        item.content3 = content3;
        item.iconRes = iconRes;
        item.lock = lock;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    /**
     * Meter form of the added-device row; iconRes stays 0 and actionCallback stays null.
     */
    public static InfoItem emsConnectDeviceAddedMeterItem(String tip, String content, String content2, String content3, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE);
        item.tip = tip;
        item.content = content;
        item.content2 = content2;
        item.content3 = content3;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    public static InfoItem emsAddDeviceContentItem(String tip, String content, int iconRes, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_ADD_DEVICE_CONTENT);
        item.tip = tip;
        item.content = content;
        item.iconRes = iconRes;
        item.actionCallback = actionCallback;
        return item;
    }

    public static InfoItem emsPolicyTitleItem(String tip, String content) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_TITLE);
        item.tip = tip;
        item.content = content;
        return item;
    }

    /**
     * Policy rows carry a PolicyItem plus one to three tap callbacks, matching the number of tap
     * targets each layout exposes; they have no checkData() branch.
     */
    public static InfoItem emsPolicyDayAndMonthNoneItem(PolicyItem policyItem, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_DAY_AND_MONTH_NONE);
        item.policyItem = policyItem;
        item.actionCallback = actionCallback;
        return item;
    }

    public static InfoItem emsPolicyMonthWeekDayEndItem(PolicyItem policyItem, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_MONTH_WEEKDAY_END);
        item.policyItem = policyItem;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    public static InfoItem emsPolicyMonthWeekSatSunItem(PolicyItem policyItem, ICallback<Void> actionCallback, ICallback<Void> actionCallback2, ICallback<Void> actionCallback3) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_MONTH_WEEK_SAT_SUN);
        item.policyItem = policyItem;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        item.actionCallback3 = actionCallback3;
        return item;
    }

    public TimeOfUsePolicyValue timeOfUsePolicyValue;

    /**
     * Time-of-use policy row; timeOfUsePolicyValue must be non-null for it, because checkData()
     * calls its checkData() without a null check.
     */
    public static InfoItem emsPolicyTimePolicyItem(TimeOfUsePolicyValue timeOfUsePolicyValue, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_TIME_POLICY);
        item.timeOfUsePolicyValue = timeOfUsePolicyValue;
        item.actionCallback = actionCallback;
        return item;
    }

    public CustomPolicyValue customPolicyValue;

    /**
     * The date text goes into tip and the time text into tip2, reusing the generic slots;
     * customPolicyValue must be non-null, as checkData() calls it directly.
     */
    public static InfoItem emsPolicyCustomPolicyItem(CustomPolicyValue customPolicyValue, String date, String time, ICallback<Void> actionCallback, ICallback<Integer> positionCallback) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_CUSTOM_POLICY);
        item.customPolicyValue = customPolicyValue;
        item.tip = date;
        item.tip2 = time;
        item.actionCallback = actionCallback;
        item.positionCallback = positionCallback;
        return item;
    }

    public TimeShavingExportLimitValue timeShavingExportLimitValue;

    /**
     * Export-limit rows hold the value bean and a tap action; none of these types is validated in
     * checkData().
     */
    public static InfoItem timeShavingExportLimitItem(TimeShavingExportLimitValue timeShavingExportLimitValue, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_TIME_SHAVING_EXPORT_LIMIT);
        item.timeShavingExportLimitValue = timeShavingExportLimitValue;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Same bean as timeShavingExportLimitItem, shown with the in-list layout.
     */
    public static InfoItem timeShavingExportLimitItemInList(TimeShavingExportLimitValue timeShavingExportLimitValue, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST);
        item.timeShavingExportLimitValue = timeShavingExportLimitValue;
        item.actionCallback = actionCallback;
        return item;
    }

    public TimeShavingExportLimitEmsValue timeShavingExportLimitEmsValue;

    public static InfoItem timeShavingExportLimitEmsItemInList(TimeShavingExportLimitEmsValue timeShavingExportLimitEmsValue, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_TIME_SHAVING_EXPORT_LIMIT_IN_LIST_EMS);
        item.timeShavingExportLimitEmsValue = timeShavingExportLimitEmsValue;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Template row with two tap targets.
     */
    public static InfoItem emsPolicyTemplateItem(TemplateModel templateModel, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_TEMPLATE);
        item.templateModel = templateModel;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    /**
     * Template from the network, with isSelect marking the chosen one; no callback is set.
     */
    public static InfoItem emsPolicyTemplateFromNetItem(TemplateModel templateModel, boolean isSelect) {
        InfoItem item = new InfoItem(INFO_EMS_POLICY_FROM_NET);
        item.templateModel = templateModel;
        item.isSelect = isSelect;
        return item;
    }

    public static InfoItem realTimeTitle(String tip) {
        InfoItem item = new InfoItem(INFO_REAL_TIME_TITLE);
        item.tip = tip;
        return item;
    }


    /**
     * Range text is taken verbatim here, not built from min and max, which stay null; checkData()
     * validates content through the unranged call.
     */
    public static InfoItem textInput(String tip, String content, String range, boolean canEdit, ICallback<String> editCallback) {
        InfoItem item = new InfoItem(INFO_TEXT_INPUT);
        item.tip = tip;
        item.content = content;
        item.range = range;
        item.canEdit = canEdit;
        item.editCallback = editCallback;
        return item;
    }

    /**
     * Children of an INFO_ITEM_INNER_LIST_HOME row, each validated with its own rules by
     * checkData().
     */
    public List<InfoItem> innerItemList;

    /**
     * Inner list with no header text or action; a null list passes validation.
     */
    public static InfoItem innerList(List<InfoItem> innerItemList) {
        InfoItem item = new InfoItem(INFO_ITEM_INNER_LIST_HOME);
        item.innerItemList = innerItemList;
        return item;
    }

    /**
     * Inner list with header tip and content and a tap action.
     */
    public static InfoItem innerList(List<InfoItem> innerItemList, String tip, String content, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_ITEM_INNER_LIST_HOME);
        item.innerItemList = innerItemList;
        item.tip = tip;
        item.content = content;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Wraps a TimeBaseItemBean; validation is delegated entirely to that bean.
     */
    public static InfoItem workModeTimeSharing(TimeBaseItemBean timeBaseItemBean) {
        InfoItem item = new InfoItem(INFO_ITEM_WORK_MODE_TIME_SHARING);
        item.timeBaseItemBean = timeBaseItemBean;
        return item;
    }

    /**
     * Row for a single ValueBean; timeCallback is the stored callback for this row, despite its
     * name.
     */
    public static InfoItem valueBeanSelect(ValueBean valueBean, boolean isSelect, ICallback<String> timeCallback) {
        InfoItem item = new InfoItem(INFO_VALUE_BEAN_SELECT);
        item.valueBean = valueBean;
        item.isSelect = isSelect;
        item.timeCallback = timeCallback;
        return item;
    }

    public static InfoItem actionButton(String tip, String content, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_ACTION_BUTTON);
        item.tip = tip;
        item.content = content;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Stroke-button row; tip2 holds a second text.
     */
    public static InfoItem actionStrokeButton(String tip, String tip2, String content, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_ACTION_STROKE_BUTTON);
        item.tip = tip;
        item.content = content;
        item.tip2 = tip2;
        item.actionCallback = actionCallback;
        return item;
    }

    /**
     * Inline select grid whose options lay out in column columns; INFO_VALUE_INNER_SELECT has no
     * branch in checkData().
     */
    public static InfoItem valueInnerSelect(String tip, String selectValue, List<ValueBean> selectList, int column, ICallback<ValueBean> selectCallback) {
        InfoItem item = new InfoItem(INFO_VALUE_INNER_SELECT);
        item.tip = tip;
        item.selectValue = selectValue;
        item.selectList = selectList;
        item.selectCallback = selectCallback;
        item.column = column;
        return item;
    }

    public static InfoItem timeShavingDemandControlEmsItemInList(TimeShavingDemandControlValue timeShavingDemandControlValue, ICallback<Void> actionCallback) {
        InfoItem item = new InfoItem(INFO_TIME_SHAVING_DEMAND_CONTROL_IN_LIST_EMS);
        item.timeShavingDemandControlValue = timeShavingDemandControlValue;
        item.actionCallback = actionCallback;
        return item;
    }

    public TimeShavingDemandControlValue timeShavingDemandControlValue;

    /**
     * Diesel SOC row; checkData() validates startSoc and endSoc within dieselSocTimeValue when
     * each is present.
     */
    public static InfoItem dieselSocTime(String tip, DieselSocTimeValue dieselSocTimeValue, ICallback<Void> actionCallback, ICallback<Void> actionCallback2) {
        InfoItem item = new InfoItem(INFO_DIESEL_SOC_TIME);
        item.tip = tip;
        item.dieselSocTimeValue = dieselSocTimeValue;
        item.actionCallback = actionCallback;
        item.actionCallback2 = actionCallback2;
        return item;
    }

    /**
     * Whether the numeric edit field accepts a minus sign; false unless a factory passes true.
     */
    public boolean negativeInput;

    /**
     * The live provider wins over the static flag: with iCheckData set, checkData is ignored even
     * when setCheckData was called.
     */
    public boolean needCheckData() {
        if (iCheckData != null) {
            return iCheckData.isEnable();
        }
        return checkData;
    }

    /**
     * Same precedence as needCheckData(): iCanEdit, when set, replaces the static canEdit flag.
     */
    public boolean canEdit() {
        if (iCanEdit != null) {
            return iCanEdit.isEnable();
        }
        return canEdit;
    }

    /**
     * Returns true when the row is acceptable. Each failing case returns false only through an
     * explicit branch; types without a branch, and branches that fall through (the INFO_SAFE_TYPE
     * and select-list checks after passing), reach the final return true.
     */
    public boolean checkData() {
        // The guard reads the canEdit field directly, not canEdit(), so an iCanEdit provider does
        // not decide whether validation runs; needCheckData() does consult iCheckData.
        if (needCheckData() && canEdit) {
            if (INFO_ITEM_INNER_LIST_HOME == itemType) {
                // A null child list passes, so an empty inner list never blocks saving.
                if (innerItemList == null) {
                    return true;
                }
                // Stops at the first failing child; later children are not checked. Each child
                // applies its own needCheckData() and canEdit guards.
                for (InfoItem infoItem : innerItemList) {
                    if (!infoItem.checkData()) {
                        return false;
                    }
                }
                return true;
            } else if (INFO_EMS_SELECT_ACTION == itemType) {
                // Utils.isIllegalParam receives the current top Activity from ActivityUtils, the
                // content, and tip as the label; its negation is the result.
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
            } else if (INFO_EMS_EDIT_TEXT == itemType) {
                if (require) {
                    return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
                } else {
                    return true;
                }
            } else if (INFO_ITEM_EDIT == itemType || INFO_VERTICAL_EDIT_ITEM == itemType
                    || INFO_ITEM_HOME_EDIT == itemType || INFO_ITEM_HOME_EDIT_WHITE == itemType || INFO_EDIT_NUM_ITEM_HOME == itemType) {
                // Mirrors the factories' range rule: if either bound is missing, the unranged
                // check runs. With min "10" and max "60", both are parsed to doubles and passed to
                // the ranged overload.
                if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                    return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
                }
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip, Double.parseDouble(min), Double.parseDouble(max));
            } else if (INFO_NUM_EDIT == itemType || INFO_EDIT_TEXT_ITEM_HOME == itemType) {
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
            } else if (INFO_SAFE_TYPE == itemType) {
                // The first two characters of the hex string are turned back into an int and
                // checked with isExistSafeTypeCountry; failing shows
                // R.string.local_grid_param_tips.
                if (!SafeTypeUtil.isExistSafeTypeCountry(LocalUtils.unit16TO10_int(LocalUtils.tenTo16(safeType).substring(0, 2)))) {
                    ToastUtils.showShort(R.string.local_grid_param_tips);
                    return false;
                }
                // The rest of the hex string after the two-character prefix is checked with
                // isExistSafeTypeCode; failing shows R.string.local_grid_param_safety. Passing
                // both falls through to return true.
                if (!SafeTypeUtil.isExistSafeTypeCode(LocalUtils.unit16TO10_int(LocalUtils.tenTo16(safeType).substring(2)))) {
                    ToastUtils.showShort(R.string.local_grid_param_safety);
                    return false;
                }
            } else if (INFO_SINGLE_SELECT_LIST == itemType || INFO_EMS_SINGLE_SELECT_LIST == itemType || INFO_SINGLE_SELECT_HOME == itemType || INFO_ITEM_SELECT_SAVE_HOME == itemType || INFO_ITEM_SELECT_LIST_HOME == itemType) {
                boolean isExist = false;
                // The loop has no break, so it scans every entry; a later match leaves isExist
                // true once set.
                for (int i = 0; i < selectList.size(); i++) {
                    ValueBean bean = selectList.get(i);
                    if (bean.getValue().equals(selectValue)) {
                        isExist = true;
                    }
                }
                // For a missing selection, an empty string is passed as the content, so the result
                // of Utils.isIllegalParam on empty input decides; with subItem set, tip3 is the
                // label used.
                if (!isExist) {
                    if (subItem) {
                        return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), "", tip3);
                    } else {
                        return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), "", tip);
                    }
                }
            } else if (INFO_EMS_ITEM_EDIT_IP == itemType) {
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
            } else if (INFO_VERTICAL_SINGLE_SELECT_LIST == itemType) {
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), selectValue, tip);
            } else if (INFO_TEXT_INPUT == itemType) {
                return !Utils.isIllegalParam(ActivityUtils.getTopActivity(), content, tip);
            } else if (INFO_ITEM_WORK_MODE_TIME_SHARING == itemType) {
                return timeBaseItemBean.checkData();
            } else if (INFO_EMS_POLICY_TIME_POLICY == itemType) {
                return timeOfUsePolicyValue.checkData();
            } else if (INFO_EMS_POLICY_CUSTOM_POLICY == itemType) {
                return customPolicyValue.checkData();
            } else if (INFO_DIESEL_SOC_TIME == itemType) {
                // Unlike the other bean branches, a null dieselSocTimeValue, or a null startSoc or
                // endSoc, is skipped and passes.
                if (dieselSocTimeValue != null) {
                    if (dieselSocTimeValue.startSoc != null) {
                        // Same ranged or unranged choice as the edit rows, using the bean's own
                        // min, max, value and name; startSoc is checked before endSoc, and the
                        // first failure returns.
                        if (TextUtils.isEmpty(dieselSocTimeValue.startSoc.getMin()) || TextUtils.isEmpty(dieselSocTimeValue.startSoc.getMax())) {
                            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), dieselSocTimeValue.startSoc.getValue(), dieselSocTimeValue.startSoc.name)) {
                                return false;
                            }
                        } else {
                            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), dieselSocTimeValue.startSoc.getValue(), dieselSocTimeValue.startSoc.name, Double.parseDouble(dieselSocTimeValue.startSoc.getMin()), Double.parseDouble(dieselSocTimeValue.startSoc.getMax()))) {
                                return false;
                            }
                        }
                    }
                    // End SOC uses the identical rule; with min "20" and max "100", a value
                    // outside that span fails through the ranged overload.
                    if (dieselSocTimeValue.endSoc != null) {
                        if (TextUtils.isEmpty(dieselSocTimeValue.endSoc.getMin()) || TextUtils.isEmpty(dieselSocTimeValue.endSoc.getMax())) {
                            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), dieselSocTimeValue.endSoc.getValue(), dieselSocTimeValue.endSoc.name)) {
                                return false;
                            }
                        } else {
                            if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), dieselSocTimeValue.endSoc.getValue(), dieselSocTimeValue.endSoc.name, Double.parseDouble(dieselSocTimeValue.endSoc.getMin()), Double.parseDouble(dieselSocTimeValue.endSoc.getMax()))) {
                                return false;
                            }
                        }
                    }
                }

            }
        }
        // Reached when validation is disabled, when the type has no branch, or when a branch falls
        // through after passing.
        return true;
    }

    /**
     * Supplies the view type to the adapter; the value is the constant chosen by the factory that
     * built this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
