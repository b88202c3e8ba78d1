/*
 * Models one single-choice setting: a current value string plus a list of ValueBean options, each
 * with a value and a display name. Either part can be handed off to an IGsValue or IGsValueList
 * delegate, which then takes precedence over the local field. The to…Item methods turn the setting
 * into InfoItem rows for different screens. Each wraps the caller's callback so the chosen value
 * is stored before that callback runs. setHexValue and getSendValue convert the local value to and
 * from the hex form used on the wire. Instances are made through the nested Builder.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IGsValue and IGsValueList itself, so one instance can serve as the delegate of
 * another.
 */
public class SingleSelectValue implements IGsValue, IHexValue, IGsValueList {
    /**
     * When non-null, getValueList returns this delegate's list instead of valueList.
     */
    private IGsValueList iGsValueList;
    public List<ValueBean> valueList;
    public String name;
    private String description;
    private String name2;
    private String value;//置此次交互值
    /**
     * When non-null, getValue and setValue go to this delegate and the local value field is left
     * untouched.
     */
    private IGsValue iGsValue;//置此交互值
    private boolean showUnit = true;
    private boolean popWindow = false;
    private boolean canEdit = true;
    private boolean subItem = false;
    private ISwitch iCheckData;

    /**
     * Picks the option by index from getValueList, so the delegate list is used when present. A
     * null list, a negative index or one at or past the size is ignored; the value stays as it
     * was.
     */
    public void setValueByPos(int position) {
        List<ValueBean> valueList = getValueList();
        if (valueList != null && position >= 0 && position < valueList.size()) {
            setValue(valueList.get(position).getValue());
        }
    }

    /**
     * The wrapper stores the picked value first, so getValue already returns the new choice when
     * selectCallback runs.
     */
    public InfoItem toSingleSelectListItem(ICallback<ValueBean> selectCallback) {
        return InfoItem.singleSelectListItem(
                name,
                getValue(),
                getValueList(),
                canEdit,
                showUnit,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                }
        );
    }

    /**
     * Only this variant passes name2, subItem, description and iCheckData to the row.
     */
    public InfoItem toHomeSingleSelectListItem(ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = InfoItem.homeSingleSelectListItem(
                name,
                name2,
                subItem,
                getValue(),
                getValueList(),
                canEdit,
                description,
                iCheckData,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                }
        );
        // The pop-window flag is set on the returned item, not passed to the factory method.
        infoItem.showAsPopWindow = popWindow;
        return infoItem;
    }

    /**
     * infoCallback is handed to the row separately from the selection handler, and popWindow is
     * applied afterwards as in the variant above.
     */
    public InfoItem toHomeSingleSelectListTipItem(ICallback<Void> infoCallback, ICallback<ValueBean> selectCallback) {
        InfoItem infoItem = InfoItem.homeSingleSelectListItem(
                name,
                name2,
                getValue(),
                getValueList(),
                canEdit,
                infoCallback,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                }
        );
        infoItem.showAsPopWindow = popWindow;
        return infoItem;
    }

    /**
     * No selection is stored here; the row only reports actionCallback, so any value change must
     * come from the caller.
     */
    public InfoItem toHomeSelectActionItem(ICallback<Void> actionCallback) {
        return InfoItem.homeSelectActionItem(
                name,
                getValue(),
                getValueList(),
                actionCallback
        );
    }

    public InfoItem toSwitchSelectSaveListItem(ICallback<ValueBean> selectCallback, Runnable saveRun) {
        return InfoItem.switchSelectSaveListItem(
                name,
                getValue(),
                getValueList(),
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                },
                saveRun
        );
    }

    /**
     * Options are passed as DataCommonBean objects, built with name first and value second. The
     * callback rebuilds a ValueBean with value first and name second, so selectCallback gets a new
     * object rather than an entry of the list.
     */
    public InfoItem toVerticalSingleSelectListItem(ICallback<ValueBean> selectCallback) {
        return InfoItem.verticalSingleSelectListItem(
                name,
                getValue(),
                getDataCommonBeanList(),
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(new ValueBean(valueBean.getValue(), valueBean.getName()));
                }
        );
    }

    /**
     * Reads the valueList field directly rather than getValueList, so an IGsValueList delegate is
     * not consulted here.
     */
    public InfoItem toHomeItemSelectSaveItem(ICallback<ValueBean> selectCallback, ICallback<InfoItem> saveCallback) {
        return InfoItem.homeItemSelectSaveItem(
                name,
                getValue(),
                valueList,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(new ValueBean(valueBean.getValue(), valueBean.getName()));
                },
                saveCallback
        );
    }

    /**
     * Like toHomeItemSelectSaveItem, uses the local valueList field and bypasses the list
     * delegate.
     */
    public InfoItem toHomeItemSelectListItem(ICallback<ValueBean> selectCallback) {
        return InfoItem.homeItemSelectListItem(
                name,
                getValue(),
                valueList,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(new ValueBean(valueBean.getValue(), valueBean.getName()));
                }
        );
    }

    /**
     * Same row type as toSingleSelectListItem but with a save action, and built from the local
     * valueList field rather than getValueList.
     */
    public InfoItem toSingleSelectListItemWithSave(ICallback<ValueBean> selectCallback, Runnable saveRun) {
        return InfoItem.singleSelectListItem(
                name,
                getValue(),
                valueList,
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                },
                saveRun
        );
    }

    /**
     * Walks getValueList, so that list must be non-null; the result is a new list in the same
     * order.
     */
    private List<DataCommonBean> getDataCommonBeanList() {
        List<DataCommonBean> items = new ArrayList<>();
        for (ValueBean valueBean : getValueList()) {
            items.add(new DataCommonBean(valueBean.getName(), valueBean.getValue()));
        }
        return items;
    }

    public InfoItem toEmsSingleSelectListItem(ICallback<ValueBean> selectCallback) {
        return InfoItem.emsSingleSelectListItem(
                name,
                getValue(),
                getValueList(),
                valueBean -> {
                    setValue(valueBean.getValue());
                    selectCallback.action(valueBean);
                }
        );
    }

    @Override
    public String getValue() {
        // The delegate wins even when the local value field is also set.
        if (iGsValue != null) {
            return iGsValue.getValue();
        }
        return value;
    }

    @Override
    public void setValue(String value) {
        if (iGsValue != null) {
            iGsValue.setValue(value);
        } else {
            this.value = value;
        }
    }

    @Override
    public void setHexValue(String hexString) {
        // Always writes the local field, even when iGsValue is set, so with a delegate present
        // getValue will not show the parsed result.
        value = Utils.parseStringValueWithMp(hexString, 0.0F);
    }

    @Override
    public String getSendValue() {
        // Reads the local field rather than getValue, so it pairs with setHexValue and not with
        // the delegate.
        return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, 0.0F));
    }

    @Override
    public List<ValueBean> getValueList() {
        if (iGsValueList != null) {
            return iGsValueList.getValueList();
        }
        return valueList;
    }

    /**
     * Needs a non-null option list whose entries have non-null values. It returns the name of the
     * first option whose value equals the current one, or an empty string when none match,
     * including when the current value is null.
     */
    public String getDisplayValue() {
        String value = getValue();
        List<ValueBean> valueList = getValueList();
        for (ValueBean valueBean : valueList) {
            if (valueBean.getValue().equals(value)) {
                return valueBean.getName();
            }
        }
        return "";
    }

    /**
     * Both in-side accessors reach the local field directly, skipping any IGsValue delegate.
     */
    public String getInSideValue() {
        return value;
    }

    public void setInSideValue(String value) {
        this.value = value;
    }

    /**
     * Holds the settings until build. canEdit and showUnit start as true, popWindow and subItem as
     * false, matching the field defaults of the outer class.
     */
    public static final class Builder {
        private IGsValueList iGsValueList;
        private List<ValueBean> valueList;
        private String name;
        private String description;
        private String name2;
        private String value;//置此次交互值
        private IGsValue iGsValue;//置此交互值
        private boolean canEdit = true;
        private boolean showUnit = true;
        private boolean popWindow;
        private boolean subItem = false;
        private ISwitch iCheckData;

        /**
         * Private, so instances come only from aSingleSelectValue.
         */
        private Builder() {
        }

        public static Builder aSingleSelectValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder name2(String name2) {
            this.name2 = name2;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder iGsValue(IGsValue iGsValue) {
            this.iGsValue = iGsValue;
            return this;
        }

        public Builder iGsValueList(IGsValueList iGsValueList) {
            this.iGsValueList = iGsValueList;
            return this;
        }

        public Builder valueList(List<ValueBean> valueList) {
            this.valueList = valueList;
            return this;
        }

        public Builder canEdit(boolean canEdit) {
            this.canEdit = canEdit;
            return this;
        }

        public Builder showUnit(boolean showUnit) {
            this.showUnit = showUnit;
            return this;
        }

        public Builder popWindow(boolean popWindow) {
            this.popWindow = popWindow;
            return this;
        }

        public Builder subItem(boolean subItem) {
            this.subItem = subItem;
            return this;
        }

        public Builder iCheckData(ISwitch iCheckData) {
            this.iCheckData = iCheckData;
            return this;
        }

        /**
         * Each call makes a new instance. The option list is assigned by reference, so later
         * changes to it are seen by every value built from this builder.
         */
        public SingleSelectValue build() {
            SingleSelectValue singleSelectValue = new SingleSelectValue();
            singleSelectValue.valueList = this.valueList;
            singleSelectValue.name = this.name;
            singleSelectValue.value = this.value;
            singleSelectValue.iGsValue = this.iGsValue;
            singleSelectValue.canEdit = this.canEdit;
            singleSelectValue.showUnit = this.showUnit;
            singleSelectValue.popWindow = this.popWindow;
            singleSelectValue.iGsValueList = this.iGsValueList;
            singleSelectValue.description = this.description;
            singleSelectValue.name2 = this.name2;
            singleSelectValue.subItem = this.subItem;
            singleSelectValue.iCheckData = this.iCheckData;
            return singleSelectValue;
        }
    }
}
