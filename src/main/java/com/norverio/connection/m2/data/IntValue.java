/*
 * Holds one int that loads from a hex slice, is sent through LocalUtils.tenTo16, and can back a
 * safe-type row; Builder sets the starting value.
 */
package com.norverio.connection.m2.data;

import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.LocalUtils;

public class IntValue implements IHexValue {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public void setHexValue(String hex) {
        // Parses base 16, so "00FF" gives 255; non-hex text throws NumberFormatException.
        this.value = Integer.parseInt(hex, 16);
    }

    @Override
    public String getSendValue() {
        return LocalUtils.tenTo16(value);
    }

    public InfoItem toSafeTypeItem(ICallback<SafeTypeBean> callback) {
        return InfoItem.safeTypeInfoItem(value, (data) -> {
            // Puts the country code in the high byte and adds the safe code: country "3" and safe
            // "5" give (3 << 8) + 5 = 773. The value is updated before the callback runs, so the
            // callback already sees it through getValue.
            value = (Integer.parseInt(data.getCountryCode()) << 8) + Integer.parseInt(data.getSafeCode());
            callback.action(data);
        });
    }

    public static final class Builder {
        private int value;

        private Builder() {
        }

        public static Builder anIntValue() {
            return new Builder();
        }

        public Builder value(int value) {
            this.value = value;
            return this;
        }

        public IntValue build() {
            IntValue intValue = new IntValue();
            intValue.setValue(value);
            return intValue;
        }
    }
}
