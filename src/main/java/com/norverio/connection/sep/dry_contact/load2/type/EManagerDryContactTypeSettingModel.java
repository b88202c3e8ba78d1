/*
 * Holds the dry contact settings bean and a single-select value for its device type, offering "0"
 * for dry contact control and "1" for SG Ready. The selection keeps no copy of its own: it reads
 * and writes devType on whatever bean dryContactSettingBean holds at that moment. When the view
 * model swaps in a new bean, the selection follows it.
 */
package com.norverio.connection.sep.dry_contact.load2.type;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.net.response.DryContactSettingBean;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactTypeSettingModel {
    public DryContactSettingBean dryContactSettingBean = new DryContactSettingBean();
    /**
     * The label is resolved from the top activity once, when the model is constructed.
     */
    public SingleSelectValue type = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_type))
            .iGsValueList(() -> {
                List<ValueBean> itemList = new ArrayList<>();
                itemList.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_dry_contact_control)));
                itemList.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_sg_ready)));
                return itemList;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(dryContactSettingBean.getDevType());
                }

                @Override
                public void setValue(String value) {
                    dryContactSettingBean.setDevType(value);
                }
            })
            .build();
}
