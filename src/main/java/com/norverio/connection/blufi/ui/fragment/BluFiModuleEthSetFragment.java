/*
 * Shows and writes one IP setting through a single AT command pair. EthSetViewModel reads
 * "0AT+IPMode?" and fills EthSetModel from the comma-separated reply. getItemList lists the four
 * address rows only in static mode. exCheckData checks those fields before getWriteCmd encodes the
 * model back into one "0AT+IPMode=" write. The page argument set by getInstance changes only the
 * title.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.NetworkUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The module's IP settings, of its Ethernet port (page "5002") or its Wi-Fi link ("5003"), as the
 * AT value IPMode: "0" for DHCP, or "1,ip,mask,gateway,dns" for a fixed address.
 */
@ReceiveBinding
public class BluFiModuleEthSetFragment extends BaseSendFragment<LocalActivityBleStoreUsFunListBinding, BluFiModuleEthSetFragment.EthSetModel, BluFiModuleEthSetFragment.EthSetViewModel> {
    /**
     * Bundle key of the page code passed to getInstance.
     */
    private static final String PAGE = "BLUFI_SET_PAGE_CHANGE";

    /**
     * The page code is kept in the arguments so it survives fragment re-creation.
     */
    public static BluFiModuleEthSetFragment getInstance(String pageChange) {
        BluFiModuleEthSetFragment fragment = new BluFiModuleEthSetFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PAGE, pageChange);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTitle() {
        // Only "5003" gives the IP setting title; missing arguments or any other code give the
        // Ethernet title.
        return getArguments() != null && "5003".equals(getArguments().getString(PAGE)) ? R.string.local_ip_setting : R.string.local_eth_config;
    }

    @Override
    protected void getItemList(List<InfoItem> list, EthSetModel data) {
        // Choosing a mode rebuilds the list, so the address rows follow isStatic at once.
        list.add(data.mode.toSingleSelectListItem(bean -> mViewModel.refreshData()));
        if (data.isStatic()) {
            list.add(data.ip.toEmsEditIpItem());
            list.add(data.mask.toEmsEditIpItem());
            list.add(data.gateway.toEmsEditIpItem());
            list.add(data.dns.toEmsEditIpItem());
        }
    }

    public static class EthSetModel {
        /**
         * Option "0" is labelled enabled (DHCP on) and "1" disabled, which is the fixed-address
         * mode isStatic tests; the default is "0".
         */
        public SingleSelectValue mode = SingleSelectValue.Builder.aSingleSelectValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set))
                .valueList(Arrays.asList(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_enabled)),
                        new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_disabled))))
                .value("0")
                .build();
        public StringValue ip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_ip)).build();
        public StringValue mask = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_mask)).build();
        public StringValue gateway = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gateway)).build();
        public StringValue dns = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dns)).build();

        public boolean isStatic() {
            return "1".equals(mode.getValue());
        }
    }

    public static class EthSetViewModel extends BaseSendViewModel<EthSetModel> {

        /**
         * One query returns mode and addresses together.
         */
        @Override
        public List<SendDataBean> getReadCmd() {
            List<SendDataBean> list = new ArrayList<>();
            list.add(SendDataBean.at("0AT+IPMode?", "0AT+IPMode?"));
            return list;
        }

        @Override
        protected void parseReadData(ReceiveDataBean receiveDataBean) {
            String data = receiveDataBean.getData();
            // A reply containing "ERROR" in any letter case leaves the model unchanged.
            if (data.toUpperCase().contains("ERROR")) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // split[0] is the mode; e.g. "1,a,b,c,d" gives a fixed address with ip a, mask b,
            // gateway c and dns d.
            String[] split = BluFiUtils.parseNormalReceiveCustomData("0+IPMode=", data).split(",");
            dataModel.mode.setValue(split[0]);
            // A reply with fewer than five parts, e.g. a bare "0", updates only the mode and keeps
            // the previous address fields.
            if (split.length >= 5) {
                dataModel.ip.setValue(split[1]);
                dataModel.mask.setValue(split[2]);
                dataModel.gateway.setValue(split[3]);
                dataModel.dns.setValue(split[4]);
            }
            refreshData();
        }

        @Override
        protected boolean exCheckData() {
            // DHCP mode needs no address, so nothing is checked.
            if (!dataModel.isStatic()) {
                return true;
            }
            // Only the count of dot-separated parts is checked here, not that each part is a
            // number from 0 to 255.
            if (TextUtils.isEmpty(dataModel.ip.getValue()) || dataModel.ip.getValue().split("\\.").length != 4) {
                ToastUtils.showShort(R.string.local_ip_not_correct);
                return false;
            }
            if (TextUtils.isEmpty(dataModel.gateway.getValue()) || dataModel.gateway.getValue().split("\\.").length != 4) {
                ToastUtils.showShort(R.string.local_gateway_not_correct);
                return false;
            }
            // With ip and gateway well formed, the mask decides through NetworkUtils.isSameNetwork
            // whether the two share a network; mask and dns get no separate format check.
            if (!NetworkUtils.isSameNetwork(dataModel.ip.getValue(), dataModel.gateway.getValue(), dataModel.mask.getValue())) {
                ToastUtils.showShort(R.string.local_ip_gateway_not_same_network);
                return false;
            }
            return true;
        }

        @Override
        protected List<SendDataBean> getWriteCmd(EthSetModel model) {
            // DHCP writes "0" alone and drops the address fields; static writes all four after
            // "1", in the order parseReadData reads them.
            String value = model.isStatic()
                    ? "1," + model.ip.getValue() + "," + model.mask.getValue() + "," + model.gateway.getValue() + "," + model.dns.getValue()
                    : "0";
            List<SendDataBean> list = new ArrayList<>();
            list.add(SendDataBean.at("0AT+IPMode=", "0AT+IPMode=" + value));
            return list;
        }
    }
}
