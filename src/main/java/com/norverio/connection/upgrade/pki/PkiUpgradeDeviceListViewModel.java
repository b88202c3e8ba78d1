package com.norverio.connection.upgrade.pki;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.upgrade.UpgradeDeviceListAdapter;
import com.norverio.connection.upgrade.pki.data.AppBasePkiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The inverters of the connected module and the PKI upgrade entries the server has for them. The
 * server lists the entries and the serial numbers they belong to in the same order.
 */
public class PkiUpgradeDeviceListViewModel extends BaseConnectionViewModel {
    public final MutableLiveData<List<UpgradeDeviceListAdapter.DeviceItem>> itemListLiveData = new MutableLiveData<>();
    private final List<InverterlistBean> inverterList = new ArrayList<>();
    private final List<AppBasePkiBean> pkiBeans = new ArrayList<>();
    private final List<String> pkiSnList = new ArrayList<>();

    public void clearItem() {
        inverterList.clear();
        itemListLiveData.setValue(new ArrayList<>());
    }

    public void setInverterList(List<InverterlistBean> list) {
        inverterList.clear();
        if (list != null) {
            inverterList.addAll(list);
        }
        List<UpgradeDeviceListAdapter.DeviceItem> items = new ArrayList<>();
        if (!inverterList.isEmpty()) {
            items.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(inverterList.size()));
            for (InverterlistBean bean : inverterList) {
                items.add(UpgradeDeviceListAdapter.DeviceItem.inverterContent(bean));
            }
        }
        itemListLiveData.setValue(items);
    }

    public void setPkiInfo(List<AppBasePkiBean> beans, List<String> snList) {
        pkiBeans.clear();
        pkiSnList.clear();
        if (beans != null) {
            pkiBeans.addAll(beans);
        }
        if (snList != null) {
            pkiSnList.addAll(snList);
        }
    }

    /**
     * The PKI entry of an inverter, or null if the server has none for it.
     */
    public AppBasePkiBean getPkiBean(String sn) {
        int index = pkiSnList.indexOf(sn);
        if (index >= 0 && index < pkiBeans.size()) {
            return pkiBeans.get(index);
        }
        return null;
    }
}
