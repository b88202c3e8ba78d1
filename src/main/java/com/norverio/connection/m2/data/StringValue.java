/*
 * Holds one editable or displayed setting: a text value plus its label, unit, bounds, decimal
 * places and input flags. The constructor is private, so instances come from the nested Builder.
 * Values arrive as hex through setHexValue, are decoded by a Utils parser chosen by the percent,
 * long, negative and changeToNa flags, and leave as hex through getSendValue. Several getters
 * consult an optional delegate (iGsValue, iUnit, iPointNum, iGsMinMax) and fall back to the local
 * field only when it is null. The to*Item methods snapshot the current settings into InfoItem
 * rows, most passing setValue back so user edits flow into this object.
 */
package com.norverio.connection.m2.data;

import android.text.TextUtils;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.utils.Utils;

public class StringValue implements IHexValue, IGsValue , IGsMinMax {
    /**
     * 名称
     */
    public String name;

    /**
     * 单位
     */
    private String unit;
    /**
     * When set, getUint returns its value instead of unit.
     */
    private IGsValue iUnit;

    /**
     * 输入框提示
     */
    public String hint;

    /**
     * 描述
     */
    public String des;

    /**
     * 小数点个数
     */
    private int pointNum;
    /**
     * Overrides pointNum in getPointNum; setMp and Builder.mp only change pointNum, so while this
     * is set they have no visible effect.
     */
    private IGsInt iPointNum;

    /**
     * 最大值
     */
    public String max;

    /**
     * 最小值
     */
    public String min;

    /**
     * 分割值
     */
    public float mp;

    /**
     * 值
     */
    private String value;

    /**
     * 地址
     */
    public String address;

    /**
     * 地址值长度
     */
    public int addressValueLength;

    /**
     * When non-null, getValue and setValue go through it, but setHexValue, getSendValue,
     * getSendPercent and setHexPercent still read or write the local value field.
     */
    public IGsValue iGsValue;
    /**
     * When non-null, getMin and getMax return its values unconditionally, while getRate uses its
     * rate only if non-empty.
     */
    public IGsMinMax iGsMinMax;

    /**
     * 是否是负数
     */
    public boolean negativeInput;

    /**
     * 是否是长类型
     */
    public boolean longInput;

    /**
     * 控件能不能编辑
     */
    public boolean canEdit = true;

    /**
     * 是否显示单位
     */
    private boolean showUnit = true;

    /**
     * 是否显示名字
     */
    public boolean isShowName = true;

    /**
     * Only consulted in setHexValue for short, non-negative, non-percent values, where it selects
     * Utils.parseStringValueWithMpToNA.
     */
    private boolean changeToNa;

    /**
     * 密码框
     */
    public boolean isPassword;
    public boolean passwordShow;

    /**
     * 是否是必填
     */
    public boolean require;


    /**
     * Local fallback for getRate; a non-empty rate makes isHexPercent true.
     */
    public String rate;

    /**
     * 百分比显示
     */
    private String displayPercentRateMax;

    /**
     * When set, getDisplayValue returns its result and skips the default value-plus-unit
     * formatting.
     */
    public IDisplayValue<StringValue> iDisplayValue;

    public boolean checkData = true;

    public ISwitch iCanEdit;

    /**
     * Private so instances come from Builder.build, which copies the builder's fields across.
     */
    private StringValue() {
    }

    /**
     * Starts at -1 here, but build always overwrites it with Builder.maxLength, whose default is
     * 0, so built instances have 0 unless maxLength is called.
     */
    public int length = -1;
    public boolean ascii;
    public boolean hexInput;

    /**
     * Derives pointNum from mp the same way as Builder.mp. Zero or negative gives the truncated
     * magnitude (-2 gives 2, -2.5 gives 2, 0 gives 0), exactly 0.02f gives 2, and any other
     * positive gives 0. NaN matches no branch, leaving pointNum unchanged.
     */
    public void setMp(float mp) {

        this.mp = mp;

        if (mp<=0){
            this.pointNum = (int) Math.abs(mp);
        }else if (mp == 0.02f){
            this.pointNum = 2;
        }else if (mp>0){
            this.pointNum = 0;
        }
    }

    /**
     * Raw accessors for the local field that bypass iGsValue, unlike getValue and setValue.
     */
    public String getInsideValue(){
        return value;
    }

    public void setInsideValue(String value){
        this.value = value;
    }

    /**
     * Empty string if either bound is empty or null; otherwise min "0" and max "100" give "[0 -
     * 100]". Bounds come from getMin and getMax, so iGsMinMax applies.
     */
    public String getRange() {
        if (TextUtils.isEmpty(getMin())||TextUtils.isEmpty(getMax())){
            return "";
        }
        return "["+getMin()+" - "+getMax()+"]";
    }

    public String getUint() {
        if (iUnit != null){
            return iUnit.getValue();
        }
        return unit;
    }

    @Override
    public String getValue() {
        if (iGsValue != null){
            return iGsValue.getValue();
        }
        return value;
    }

    /**
     * Without iDisplayValue, an empty or null value shows as "0" plus the unit, e.g. "0V" for unit
     * "V"; otherwise it is value then unit, e.g. "12.5V".
     */
    public String getDisplayValue() {
        if (iDisplayValue != null){
            return iDisplayValue.getDisplayValue(this);
        }
        String value = getValue();
        if (TextUtils.isEmpty(value)){
            return "0"+getUint();
        }
        return value+ getUint();
    }


    @Override
    public void setValue(String value) {
        if (iGsValue != null){
            iGsValue.setValue(value);
            return;
        }
        this.value = value;
    }

    public InfoItem toEditItem(){
        return InfoItem.editItem(name,getValue(),getUint(),getPointNum(),getMin(),getMax(),negativeInput,canEdit,showUnit,this::setValue);
    }
    /**
     * Unlike getDisplayValue, an empty value shows as "" with neither "0" nor the unit.
     */
    public InfoItem toDisplayItem(){
        return InfoItem.displayItem(name,TextUtils.isEmpty(getValue()) ? "" :getValue()+getUint());
    }

    public InfoItem toVerticalEditItem(){
        return InfoItem.verticalEditItem(name,getValue(),getUint(),getPointNum(),getMin(),getMax(),negativeInput,this::setValue);
    }
    public InfoItem toHomeEditNumItem(){
        return InfoItem.homeEditNumItem(name,getValue(),getUint(),getPointNum(),getMin(),getMax(),negativeInput,canEdit,showUnit,isShowName,des,checkData,iCanEdit,length,this::setValue);
    }
    public InfoItem toHomeEditTextItem(){
        // Same as toHomeSelectShowEditTextItem with the selection hidden, the hex toggle off and
        // no hex callbacks.
        return InfoItem.homeEditTextItem(name,getValue(),canEdit,checkData,length,ascii,isShowName,hexInput,iCanEdit,this::setValue,false,null,false,null);
    }
    public InfoItem toHomeSelectShowEditTextItem(boolean isShowSelection, boolean inputHex, ICallback<Boolean> selectInputHexAction,
                                                 ICallback<Boolean> inputHexChangeAction){
        return InfoItem.homeEditTextItem(name,getValue(),canEdit,checkData,length,ascii,isShowName,hexInput,iCanEdit,this::setValue,isShowSelection,selectInputHexAction,inputHex,inputHexChangeAction);
    }

    /**
     * The picked value is stored through setValue before action runs, so the callback sees the
     * updated value.
     */
    public InfoItem toTimeItem(ICallback<String> action){
        return InfoItem.timeItem(name,getValue(),v->{
            setValue(v);
            action.action(v);
        });
    }

    public InfoItem toEmsEditIpItem(){
        return  InfoItem.emsEditIpItem(name,getDisplayValue(),canEdit,this::setValue);
    }
    public InfoItem toEmsEditTextItem(){
        // The password-visibility toggle writes passwordShow directly, so the state survives
        // rebuilding the item.
        return  InfoItem.emsEditTextItem(name,getValue(),hint,require,isPassword,passwordShow,v->passwordShow=v,this::setValue);
    }

    public InfoItem toEditHomeItem(){
        return InfoItem.editHomeItem(name,getValue(),getUint(),getPointNum(),getMin(),getMax(),negativeInput,canEdit,this::setValue);
    }

    public InfoItem toHomeEditWhiteItem(){
        return InfoItem.editHomeWhiteItem(name,getValue(),getUint(),getPointNum(),getMin(),getMax(),negativeInput,canEdit,this::setValue);
    }

    public InfoItem toHomeTextItem(){
        return InfoItem.homeTextItem(name);
    }

    public InfoItem toEmsAction3Item(ICallback<Void> action){
        // The item's callback argument is dropped; action always receives null.
        return InfoItem.emsAction3Item(name,getValue(),v->action.action(null));
    }

    public InfoItem toBasicInfo() {
        return InfoItem.basicInfo(name,getValue());
    }

    public InfoItem toBasicInfoHome() {
        return InfoItem.basicInfoHome(name,getValue());
    }

    public InfoItem toTextInput() {
        return InfoItem.textInput(name,getValue(),des,canEdit,this::setValue);
    }

    public InfoItem toActionButton(ICallback<Void> action) {
        return InfoItem.actionButton(name,getValue(),action);
    }


    /**
     * When true, setHexValue treats an all-F hex value of the current width as absent.
     */
    public boolean hexToNa;
    /**
     * Empty or null input is ignored, keeping the previous value and canEdit. With hexToNa, an
     * all-F input ("FFFFFFFF" when longInput, else "FFFF", any case) clears value and locks
     * editing. Decoding then picks one Utils parser: percent mode first, then long, then negative,
     * and changeToNa only for short non-negative values.
     */
    @Override
    public void setHexValue(String hexValue){
        if (TextUtils.isEmpty(hexValue)){
            return;
        }
        if (hexToNa){
            if (longInput){
                if ("FFFFFFFF".equalsIgnoreCase(hexValue)){
                    value = "";
                    canEdit = false;
                    return;
                }
            }else if ("FFFF".equalsIgnoreCase(hexValue)){
                value = "";
                canEdit = false;
                return;
            }
            // Reached only when the input is not the all-F marker, so a later real value undoes an
            // earlier lock.
            canEdit = true;
        }
        if (isDisplayPercent()){
            value = Utils.parseStringValueWithMpToPercent(hexValue, mp,displayPercentRateMax);
        }else if (longInput) {
            if (negativeInput){
                value = Utils.parseStringValueWithMpLong(hexValue, mp,true);
            }else {
                value = Utils.parseStringValueWithMpLong(hexValue, mp);
            }

        }else {

            if (negativeInput){
                value = Utils.parseStringValueWithMp(hexValue, mp,true);
            }else {
                if (changeToNa){
                    value = Utils.parseStringValueWithMpToNA(hexValue, mp);
                }else {
                    value = Utils.parseStringValueWithMp(hexValue, mp);
                }

            }
        }
    }

    /**
     * Encodes the local value field in the same priority order as setHexValue decodes: percent
     * mode, then longInput, otherwise LocalUtils.tenTo16. For longInput, the Long.toHexString
     * result goes to StringUtils.prefixLength with width 8 and "0". Neither negativeInput nor
     * changeToNa plays any part here.
     */
    @Override
    public String getSendValue() {
        if (isDisplayPercent()){
            return LocalUtils.tenTo16(Utils.getSendValueWithMpToPercent(value, mp,displayPercentRateMax));
        }else if (longInput){
            return StringUtils.prefixLength( Long.toHexString(Utils.getSendValueWithMpLong(value, mp)),8,"0");
        }
        return LocalUtils.tenTo16(Utils.getSendValueWithMp(value, mp));
    }

    /**
     * Percent mode is on whenever displayPercentRateMax is non-empty, and it takes priority over
     * longInput when decoding and encoding.
     */
    @Override
    public boolean isDisplayPercent() {
        return !TextUtils.isEmpty(displayPercentRateMax);
    }

    public void setDisplayPercentRateMax(String displayPercentRateMax) {
        this.displayPercentRateMax = displayPercentRateMax;
    }

    /**
     * iPointNum wins over the pointNum field.
     */
    public int getPointNum() {
        if (iPointNum != null){
            return iPointNum.getValue();
        }
        return pointNum;
    }

    /**
     * Uses the local value field together with getRate, so an iGsMinMax rate applies.
     */
    @Override
    public String getSendPercent() {
        return LocalUtils.tenTo16(Utils.getSendPercentWithMp(value,mp, getRate()));
    }

    /**
     * Overwrites the local value field with no empty check, unlike setHexValue.
     */
    @Override
    public void setHexPercent(String hexValue) {
        value = Utils.parseStringPercentWithMpToValue(hexValue,mp,negativeInput,getRate());
    }

    @Override
    public boolean isHexPercent() {
        return !TextUtils.isEmpty(getRate());
    }



    /**
     * Each setter stores its argument and returns the builder for chaining. Defaults differ from
     * the bare class: unit is "" and addressValueLength is 1.
     */
    public final static class Builder {
        private String name;
        private String unit = "";
        private String hint;
        private String des;
        private String max;
        private String min;
        private float mp;
        private String value;
        private String address;
        private int addressValueLength =1;
        private boolean negativeInput;
        private boolean longInput;
        private boolean canEdit = true;
        private boolean showUnit = true;
        private boolean require;
        private String rate;
        private boolean isPassword;
        private boolean changeToNa;
        private String displayPercentRateMax;
        private boolean isShowName = true;
        private IGsValue iGsValue;
        private IGsMinMax iGsMinMax;
        private int pointNum;
        public boolean checkData = true;
        private ISwitch iCanEdit;
        private int maxLength;
        private boolean ascii;
        private boolean hexInput;
        private boolean hexToNa;
        private IDisplayValue<StringValue> iDisplayValue;
        private IGsValue iUnit;
        private IGsInt iPointNum;

        private Builder() {
        }

        public static Builder aStringValue() {
            return new Builder();
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder value(String value) {
            this.value = value;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * Sets iUnit, which getUint prefers over the string unit.
         */
        public Builder unit(IGsValue unit) {
            this.iUnit = unit;
            return this;
        }

        /**
         * Same pointNum rule as StringValue.setMp. Since pointNum(int) writes the same field,
         * whichever of mp and pointNum is called last decides the decimal count.
         */
        public Builder mp(float mp) {
            this.mp = mp;
            if (mp<=0){
                this.pointNum = (int) Math.abs(mp);
            }else if (mp == 0.02f){
                this.pointNum = 2;
            }else if (mp>0){
                this.pointNum = 0;
            }
            return this;
        }

        public Builder min(String min) {
            this.min = min;
            return this;
        }

        public Builder max(String max) {
            this.max = max;
            return this;
        }

        public Builder iGsMinMax(IGsMinMax iGsMinMax) {
            this.iGsMinMax = iGsMinMax;
            return this;
        }

        public Builder pointNum(int pointNum) {
            this.pointNum = pointNum;
            return this;
        }

        public Builder pointNum(IGsInt iPointNum) {
            this.iPointNum = iPointNum;
            return this;
        }


        public Builder negativeInput() {
            this.negativeInput = true;
            return this;
        }

        public Builder negativeInput(boolean negativeInput) {
            this.negativeInput = negativeInput;
            return this;
        }

        public Builder longInput() {
            this.longInput = true;
            return this;
        }

        public Builder iGsValue(IGsValue value) {
            iGsValue = value;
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

        public Builder require(boolean require) {
            this.require = require;
            return this;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder des(String des) {
            this.des = des;
            return this;
        }

        public Builder rate(String rate) {
            this.rate = rate;
            return this;
        }

        public Builder changeToNa(boolean changeToNa) {
            this.changeToNa = changeToNa;
            return this;
        }

        public Builder displayPercentRateMax(String displayRateMax) {
            this.displayPercentRateMax = displayRateMax;
            return this;
        }

        public Builder isPassword(boolean isPassword) {
            this.isPassword = isPassword;
            return this;
        }

        public Builder isShowName(boolean isShowName) {
            this.isShowName = isShowName;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder addressValueLength(int addressValueLength) {
            this.addressValueLength = addressValueLength;
            return this;
        }

        public Builder iDisplayValue(IDisplayValue<StringValue> iDisplayValue) {
            this.iDisplayValue = iDisplayValue;
            return this;
        }

        public Builder checkData(boolean checkData) {
            this.checkData = checkData;
            return this;
        }

        public Builder iCanEdit(ISwitch iCanEdit) {
            this.iCanEdit = iCanEdit;
            return this;
        }

        public Builder maxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder ascii(boolean ascii) {
            this.ascii = ascii;
            return this;
        }

        public Builder hexInput(boolean hexInput) {
            this.hexInput = hexInput;
            return this;
        }

        public Builder hexToNa(boolean hexToNa) {
            this.hexToNa = hexToNa;
            return this;
        }

        /**
         * Each call makes a new instance, so one builder can produce several values that share the
         * same delegates.
         */
        public StringValue build() {
            StringValue stringValue = new StringValue();
            stringValue.unit = this.unit;
            stringValue.max = this.max;
            stringValue.min = this.min;
            stringValue.pointNum = this.pointNum;
            stringValue.mp = this.mp;
            stringValue.value = this.value;
            stringValue.name = this.name;
            stringValue.negativeInput = this.negativeInput;
            stringValue.iGsValue = this.iGsValue;
            stringValue.longInput = this.longInput;
            stringValue.canEdit = this.canEdit;
            stringValue.showUnit = this.showUnit;
            stringValue.des = this.des;
            stringValue.require = this.require;
            stringValue.hint = this.hint;
            stringValue.rate = this.rate;
            stringValue.changeToNa = this.changeToNa;
            stringValue.displayPercentRateMax = this.displayPercentRateMax;
            stringValue.isPassword = this.isPassword;
            stringValue.iGsMinMax = this.iGsMinMax;
            stringValue.isShowName = this.isShowName;
            stringValue.address = this.address;
            stringValue.addressValueLength = this.addressValueLength;
            stringValue.iDisplayValue = this.iDisplayValue;
            stringValue.checkData = this.checkData;
            stringValue.iCanEdit = this.iCanEdit;
            stringValue.length = this.maxLength;
            stringValue.ascii = this.ascii;
            stringValue.hexInput = this.hexInput;
            stringValue.hexToNa = this.hexToNa;
            stringValue.iUnit = this.iUnit;
            stringValue.iPointNum = this.iPointNum;
            return stringValue;
        }
    }

    /**
     * Falls back to the local rate when iGsMinMax is null or its rate is empty or null.
     */
    @Override
    public String getRate() {
        if (iGsMinMax != null){
            if (!TextUtils.isEmpty(iGsMinMax.getRate())){
                return iGsMinMax.getRate();
            }
        }
        return rate;
    }

    /**
     * With iGsMinMax set, its min is returned even if empty, with no fallback to the local min;
     * getMax behaves the same.
     */
    @Override
    public String getMin() {
        if (iGsMinMax != null){
            return iGsMinMax.getMin();
        }
        return min;
    }

    @Override
    public String getMax() {
        if (iGsMinMax != null){
            return iGsMinMax.getMax();
        }
        return max;
    }

}
