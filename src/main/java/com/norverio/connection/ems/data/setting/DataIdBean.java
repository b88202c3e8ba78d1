/*
 * Holds a device SN and an ordered list of data-id entries used to read and write device values by
 * id. SettingDeviceCreator turns the ids into a readingDevice request, or turns the ids and their
 * values into a settingDevice request. parseIdData later fills each entry from the
 * ReadingDeviceBean reply by matching ids. IdBean entries are created through their Builder, and
 * getValue formats the stored string according to isNum before the value is sent or shown.
 */
package com.norverio.connection.ems.data.setting;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataIdBean {
    public String sn;
    public final List<IdBean> dataList = new ArrayList<>();

    /**
     * Private so that instances come only from the as factories, which always set sn and start
     * from an empty list.
     */
    private DataIdBean() {

    }

    /**
     * @param sn 设备sn
     * @param idBeans 取值指令
     * @return 对象
     */
    public static DataIdBean as(String sn,IdBean... idBeans){
        DataIdBean entity = new DataIdBean();
        entity.sn = sn;
        entity.dataList.clear();
        if (idBeans != null){
            entity.dataList.addAll(Arrays.asList(idBeans));
        }
        return entity;
    }

    /**
     * Same as the varargs form but takes a list; a null list leaves dataList empty.
     */
    public static DataIdBean as(String sn,List<IdBean> idBeans){
        DataIdBean entity = new DataIdBean();
        entity.sn = sn;
        entity.dataList.clear();
        if (idBeans != null){
            entity.dataList.addAll(idBeans);
        }
        return entity;
    }

    /**
     * Returns the ids in list order with one slot per entry, so index i here and in getValueArray
     * refer to the same entry.
     */
    public String[] getIdArray() {
        String[] result = new String[dataList.size()];
        int index = 0;
        for (IdBean item : dataList) {
            result[index] = item.idAddress;
            index++;
        }
        return result;
    }

    /**
     * Reads the raw stored idValue rather than the formatted getValue result, so entries that were
     * never set give null here.
     */
    public String[] getValueArray() {
        String[] result = new String[dataList.size()];
        int index = 0;
        for (IdBean item : dataList) {
            result[index] = item.idValue;
            index++;
        }
        return result;
    }


    public static final class IdBean {
        public String idAddress;
        private String idValue;
        @Expose(deserialize = false,serialize = false)
        public String name;
        @Expose(deserialize = false,serialize = false)
        public String unit;
        // true 数字 false 字符串
        @Expose(deserialize = false,serialize = false)
        public boolean isNum = true;

        private IdBean(String idAddress) {
            this.idAddress = idAddress;
        }

        /**
         * For numeric entries, a parseable string is normalised through Float before
         * Utils.convertByPattern is applied, so "12" first becomes "12.0". Anything
         * Utils.isNumeric rejects yields "0". Non-numeric entries return the stored string
         * unchanged.
         */
        public String getValue() {
            if (isNum) {
                if (Utils.isNumeric(idValue)){
                    return Utils.convertByPattern(String.valueOf(Float.parseFloat(idValue)));
                }else {
                    return "0";
                }
            } else {
                return idValue;
            }
        }

        public void setValue(String idValue) {
            this.idValue = idValue;
        }

        /**
         * Appends the unit to the formatted value, so value "5" with unit "kW" gives "5kW". An
         * empty formatted value is shown as "0" plus the unit.
         */
        public String getDisplayValue() {
            String value = getValue();
            if (TextUtils.isEmpty(value)) {
                return "0" + unit;
            } else {
                return value + unit;
            }
        }

        /**
         * @param bean  返回对象
         * @param idBeans 设置的指令
         *                注:只解析不为空的指令,所以使用的时候要注意
         */
        public static void parseIdData(SettingDeviceBean.ContextBean.ReadingDeviceBean bean, IdBean... idBeans) {
            // Each non-null entry is overwritten, with an empty string when the reply does not
            // contain its id.
            int length = idBeans.length;
            for (int i = 0; i < length; i++) {
                if (idBeans[i]!=null){
                    idBeans[i].setValue(bean.getValueById(idBeans[i].idAddress));
                }
            }
        }

        public static final class Builder {
            private String idAddress;
            private String name;
            private String unit;
            /**
             * Defaults to numeric, matching IdBean's own default.
             */
            private boolean isNum = true;
            private Builder() {

            }
            public static Builder aIdBean(String idAddress) {
                Builder builder = new Builder();
                builder.idAddress = idAddress;
                return builder;
            }
            public Builder name(String name) {
                this.name = name;
                return this;
            }
            public Builder unit(String unit) {
                this.unit = unit;
                return this;
            }
            public Builder isNum(boolean isNum) {
                this.isNum = isNum;
                return this;
            }
            public IdBean build() {
                IdBean idBean = new IdBean(idAddress);
                idBean.unit = this.unit;
                idBean.name = this.name;
                idBean.isNum = this.isNum;
                return idBean;
            }
        }
    }


}
