/*
 * Holds one on/off setting with a label and tip, whose state lives either in an optional ISwitch
 * delegate or in a local flag. isEnable and setEnable use the delegate when present, and getName
 * likewise prefers the iName value source. The to*Item methods build InfoItem switch rows. Their
 * callbacks store the new state through setEnable before calling any supplied action, so the
 * action can read the updated state.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;

public class SwitchValue implements ISwitch{

    private boolean canEdit = true;

    private boolean enable;

    /**
     * 名称
     */
    public String name;

    /**
     * When set, getName returns its value and the name field is ignored.
     */
    private IGsValue iName;

    /**
     * When non-null, it receives every isEnable and setEnable call, and the local enable flag goes
     * unused.
     */
    public ISwitch iSwitch;

    /**
     * 提示
     */
    public String tip;

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public InfoItem toSwitchItem(){
        return InfoItem.switchItem(getName(),isEnable(),canEdit,this::setEnable);
    }

    /**
     * canEdit is not passed here, unlike toSwitchItem; checkBeforeSave is handed to the item
     * unchanged.
     */
    public InfoItem toSwitchItemWithSave(ICallback<Boolean> saveAction,Runnable checkBeforeSave){
        return InfoItem.switchItem(getName(),isEnable(),v->{
            setEnable(v);
            saveAction.action(v);
        },checkBeforeSave);
    }

    public InfoItem toSwitchItem(ICallback<Boolean> action){
        return InfoItem.switchItem(getName(),isEnable(),canEdit,v->{
            setEnable(v);
            action.action(v);
        });
    }

    public InfoItem toEmsSwitchItem(ICallback<Boolean> action){
        return InfoItem.emsSwitchItem(getName(),isEnable(),tip,v->{
            setEnable(v);
            action.action(v);
        });
    }

    public InfoItem toHomeSwitchItem(ICallback<Boolean> action){
        return InfoItem.homeSwitchItem(getName(),isEnable(),canEdit,v->{
            setEnable(v);
            action.action(v);
        });
    }

    public InfoItem toOnOffItem(ICallback<Boolean> action){
        return InfoItem.onOffSwitch(getName(),isEnable(),canEdit,tip,v->{
            setEnable(v);
            action.action(v);
        });
    }

    /**
     * action1 goes straight to the item, while action2 runs after the new state is stored.
     */
    public InfoItem toOnOffItem(ICallback<Void> action1,ICallback<Boolean> action2){
        return InfoItem.onOffSwitch(getName(),isEnable(),canEdit,action1,v->{
            setEnable(v);
            action2.action(v);
        });
    }

    public String getName() {
        if (iName != null){
            return iName.getValue();
        }
        return name;
    }

    @Override
    public boolean isEnable() {
        if (iSwitch != null){
            return iSwitch.isEnable();
        }
        return getInSideEnable();
    }

    @Override
    public void setEnable(boolean enable) {
        if (iSwitch != null){
            iSwitch.setEnable(enable);
            return;
        }
        setInsideEnable(enable);
    }

    /**
     * Raw accessors for the local flag that bypass iSwitch.
     */
    public boolean getInSideEnable(){
        return enable;
    }

    public void setInsideEnable(boolean enable){
        this.enable = enable;
    }


    /**
     * Sets no initial state, so without iSwitch a built switch starts disabled.
     */
    public final static class Builder {
        private String name;
        private ISwitch iSwitch;
        private boolean canEdit = true;
        private String tip;
        private IGsValue iName;

        private Builder() {
        }

        public static SwitchValue.Builder aSwitchValue() {
            return new SwitchValue.Builder();
        }

        public SwitchValue.Builder tip(String tip) {
            this.tip = tip;
            return this;
        }

        public SwitchValue.Builder name(String name) {
            this.name = name;
            return this;
        }

        public SwitchValue.Builder name(IGsValue name) {
            this.iName = name;
            return this;
        }

        public SwitchValue.Builder iSwitch(ISwitch switchXX) {
            this.iSwitch = switchXX;
            return this;
        }

        public SwitchValue.Builder canEdit(boolean canEdit) {
            this.canEdit = canEdit;
            return this;
        }

        public SwitchValue build() {
            SwitchValue switchValue = new SwitchValue();
            switchValue.iSwitch = this.iSwitch;
            switchValue.name = this.name;
            switchValue.canEdit = this.canEdit;
            switchValue.tip = this.tip;
            switchValue.iName = this.iName;
            return switchValue;
        }
    }
}
