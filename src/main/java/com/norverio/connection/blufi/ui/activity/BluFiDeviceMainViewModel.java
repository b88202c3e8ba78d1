/*
 * Turns device snapshots received over the BluFi connection into grouped rows for the upgrade
 * list: module, inverter, meter, charger and extra sections, all held in one ListModel. Each
 * change is published through LiveData. parseMainInfo fills most sections, stores module and
 * inverter details in the BleDataManager singleton, and decides whether the module supports
 * multi-setting. When it does, inverter rows come later, either from a parallel ID hex reply
 * through parseParallelIdInfo or from setParallelInitView. The class also builds device command
 * lists, uploads a diagnosis report with loading, content and error state, and writes the phone's
 * current time to the device.
 */
package com.norverio.connection.blufi.ui.activity;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.blufi.model.UpdaterInformation;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis.data.DiagnosisResult;
import com.norverio.connection.diagnosis.net.DiagnosisNetUtils;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.CheckUpgradeHelper;
import com.norverio.connection.upgrade.UpgradeDeviceListAdapter;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BluFiDeviceMainViewModel extends BaseConnectionViewModel {

    public UpgradeDeviceListAdapter.DeviceItem bmsUpgradeItem;
    /**
     * Loading, content and error state that uploadDiagnosisReport drives for the UI.
     */
    public LceState lceState = new LceState();

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread. An error
     * code of "0" counts as success and runs the optional action. Any other code shows the error
     * state and toasts the server message when it is non-empty. A thrown error only shows the
     * error state, with no toast and no action.
     */
    public void uploadDiagnosisReport(DiagnosisResult result, Runnable action) {
        DiagnosisNetUtils.insertSecReport(result)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    lceState.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code())) {
                        lceState.showContent();
                        if (action != null)
                            action.run();
                    } else {
                        lceState.showError();
                        if (!TextUtils.isEmpty(response.getError_msg()))
                            ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    /**
     * The single model instance for the screen; every refresh publishes this same object, so
     * observers must re-read its lists instead of comparing references.
     */
    private final ListModel listModel = new ListModel();
    private final MutableLiveData<ListModel> _itemlist = new MutableLiveData<>();
    public LiveData<ListModel> itemList = _itemlist;

    public ListModel getListModel() {
        return listModel;
    }

    /**
     * Its lists are final, so each section is cleared and refilled in place rather than replaced.
     */
    static final class ListModel {
        public final List<UpgradeDeviceListAdapter.DeviceItem> moduleItemList = new ArrayList<>();
        public final List<UpgradeDeviceListAdapter.DeviceItem> inverterItemList = new ArrayList<>();
        public final List<UpgradeDeviceListAdapter.DeviceItem> meterItemList = new ArrayList<>();
        public final List<UpgradeDeviceListAdapter.DeviceItem> chargerItemList = new ArrayList<>();
        public final List<UpgradeDeviceListAdapter.DeviceItem> extraList = new ArrayList<>();
        public ModuleinformationBean moduleinformationBean;
        public UpdaterInformation updaterInformation;
        /**
         * Decides which path builds the inverter section: main info when false, or the parallel ID
         * reply when true.
         */
        public boolean isSupportMultiSetting = false;
        /**
         * Read by parseParallelIdInfo to choose between adding a multi-control row and disabling
         * parallel control.
         */
        public boolean isOpenParallel;
        /**
         * Taken from the first inverter in main info that has a non-empty model, and copied onto
         * every inverter parsed from the parallel reply.
         */
        public String deviceModel;
        public final CheckUpgradeHelper checkUpgradeHelper = new CheckUpgradeHelper();

        /**
         * Skips head, setting and control rows, because those carry no inverter info.
         */
        public List<InverterlistBean> getInverterList() {
            List<InverterlistBean> list = new ArrayList<>();
            for (UpgradeDeviceListAdapter.DeviceItem deviceItem : inverterItemList) {
                if (deviceItem.getInverterInfo() != null) {
                    list.add(deviceItem.getInverterInfo());
                }
            }
            return list;
        }

        /**
         * Returns the first inverter whose type code supports diagnosis and that is already
         * initialized, or null when none qualifies.
         */
        public InverterlistBean getDiagnosisDevice() {
            for (InverterlistBean inverterlistBean : getInverterList()) {
                if (DiagnosisUtils.withDiagnosisDevice(inverterlistBean.getDeviceTypeCode())) {
                    if (inverterlistBean.isInit()) {
                        return inverterlistBean;
                    }
                }
            }

            return null;
        }

        /**
         * Number of fixed-width slots parseParallelIdInfo reads. With 48 hex chars per slot, the
         * last slot (i = 9) reads up to char 482, so a shorter reply throws from substring.
         */
        public int getDeviceCount() {
            return 10;
        }
    }

    public void parseMainInfo(BluFiMainInfo data) {
        // With no data, all five lists are emptied and the empty model is published; module info,
        // updater info and the flags keep their previous values.
        if (data == null) {
            listModel.moduleItemList.clear();
            listModel.inverterItemList.clear();
            listModel.meterItemList.clear();
            listModel.chargerItemList.clear();
            listModel.extraList.clear();
            refreshData();
            return;
        }
        listModel.moduleinformationBean = data.getModuleinformation();
        listModel.updaterInformation = data.getUpdaterInformation();
        listModel.moduleItemList.clear();
        // 微逆
        if (DeviceTypeUtil.isMicroInverter(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            if (data.getModuleinformation() != null) {
                listModel.moduleItemList.add(UpgradeDeviceListAdapter.DeviceItem.microInverterHead(data.getModuleinformation()));
                listModel.moduleItemList.add(UpgradeDeviceListAdapter.DeviceItem.microInverterContent(data.getModuleinformation()));
            }
            refreshData();
            return;
        }

        listModel.moduleItemList.clear();
        // Empty defaults make isSupportMultiSetting false when no module info arrived.
        String moduleSn = "";
        String moduleModel = "";
        boolean isMultiSysDevice = false;
        if (data.getModuleinformation() != null) {
            moduleSn = data.getModuleinformation().getSerialnumber();
            // Firmware version string, compared against "V1.013" in isSupportMultiSetting.
            moduleModel = data.getModuleinformation().getFirmwareversion();
            BleDataManager.getInstance().setModuleModel(data.getModuleinformation().getModel());
            BleDataManager.getInstance().setModuleSn(data.getModuleinformation().getSerialnumber());
            BleDataManager.getInstance().setModuleInformation(data.getModuleinformation());
            listModel.moduleItemList.add(UpgradeDeviceListAdapter.DeviceItem.moduleHead(data.getModuleinformation()));
            listModel.moduleItemList.add(UpgradeDeviceListAdapter.DeviceItem.moduleContent(data.getModuleinformation()));
            isMultiSysDevice = DeviceTypeUtil.isMultiSysDevice(data.getModuleinformation().getSerialnumber());
        }
        listModel.isSupportMultiSetting = isSupportMultiSetting(moduleSn, moduleModel);
        BleDataManager.getInstance().setSupportMultiSetting(listModel.isSupportMultiSetting);

        if (listModel.isSupportMultiSetting) {
            // The inverter list is left untouched here; only deviceModel is captured for use when
            // the parallel ID reply is parsed.
            BleFunManager.getInstance().getDeviceControlHelper().setDisableParallelWhenSupport(false);
            if (data.getInverterlist() != null && !data.getInverterlist().isEmpty()) {
                for (InverterlistBean bean : data.getInverterlist()) {
                    if (!TextUtils.isEmpty(bean.getModel())) {
                        listModel.deviceModel = bean.getModel();
                        break;
                    }
                }
            }
        } else {
            // Copy of the previous rows, so each inverter's init flag survives a refresh. A new
            // row whose serial matches an old row's serial takes over that old row's flag.
            List<UpgradeDeviceListAdapter.DeviceItem> oldList = new ArrayList<>(listModel.inverterItemList);
            listModel.inverterItemList.clear();
            if (data.getInverterlist() != null && !data.getInverterlist().isEmpty()) {
                // Head row first, then one content row for each inverter.
                listModel.inverterItemList.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(data.getInverterlist().size(), isMultiSysDevice));
                StringBuilder sb = new StringBuilder();
                for (InverterlistBean inverterlistBean : data.getInverterlist()) {
                    UpgradeDeviceListAdapter.DeviceItem deviceItem = UpgradeDeviceListAdapter.DeviceItem.inverterContent(inverterlistBean);
                    for (UpgradeDeviceListAdapter.DeviceItem item : oldList) {
                        if (item.getInverterInfo() != null) {
                            if (item.getInverterInfo().getSn().equals(inverterlistBean.getSn())) {
                                deviceItem.getInverterInfo().setInit(item.getInverterInfo().getInit());
                            }
                        }
                    }
                    listModel.inverterItemList.add(deviceItem);
                    // Joins the serials with commas, for example "A1" and "B2" become "A1,B2".
                    if (sb.length() > 0) {
                        sb.append(",");
                    }
                    sb.append(inverterlistBean.getSn());
                }
                BleDataManager.getInstance().setInverterSn(sb.toString());
            }
        }

        // Meter section: a head row with the count, then one content row per meter, tagged with
        // its position.
        listModel.meterItemList.clear();
        if (data.getMeterlist() != null && !data.getMeterlist().isEmpty()) {
            listModel.meterItemList.add(UpgradeDeviceListAdapter.DeviceItem.meterHead(data.getMeterlist().size()));
            for (int i = 0, size = data.getMeterlist().size(); i < size; i++) {
                listModel.meterItemList.add(UpgradeDeviceListAdapter.DeviceItem.meterContent(data.getMeterlist().get(i), i));
            }
        }
        // Charger section, built the same way as the meter section.
        listModel.chargerItemList.clear();
        if (data.getChargerList() != null && !data.getChargerList().isEmpty()) {
            listModel.chargerItemList.add(UpgradeDeviceListAdapter.DeviceItem.chargeDeviceHead(data.getChargerList().size()));
            for (int i = 0, size = data.getChargerList().size(); i < size; i++) {
                listModel.chargerItemList.add(UpgradeDeviceListAdapter.DeviceItem.chargeDeviceContent(data.getChargerList().get(i), i));
            }
        }
        refreshData();
    }

    /**
     * LiveData.setValue must be called on the main thread, so every caller of this method must run
     * there too.
     */
    public void refreshData() {
        _itemlist.setValue(listModel);
    }

    private boolean isSupportMultiSetting(String moduleSn, String moduleModel) {
        // The prefix check runs first, so an empty serial never reaches compareTo. The version
        // comparison is lexicographic: "V1.014" and "V1.2" pass, while "V1.012" fails.
        return isUsHighParallel(moduleSn) && moduleModel.compareTo("V1.013") >= 0;
    }

    /**
     * 美国高压，包含NA46,NA52
     */
    public boolean isUsHighParallel(String moduleSn) {
        // A null or empty serial counts as not matching.
        if (TextUtils.isEmpty(moduleSn)) return false;
        return moduleSn.startsWith("NA46") || moduleSn.startsWith("NA52");
    }

    public List<SendDataBean> getInitCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // A single fixed frame, sent exactly as written.
        list.add(new SendDataBean("010348040001"));
        return list;
    }

    public List<SendDataBean> getParallelInfoCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The parallel enable status is queried before the parallel ID info, in list order.
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_ENABLE_US));
        list.add(new SendDataBean(BleStoreParam.GET_PARALLEL_ID_INFO_US));
        return list;
    }

    public List<DeviceControlHelper.BusAddressInfo> getMultiControlAddressList() {
        List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
        list.add(getMultiControlAddress());
        return list;
    }

    /**
     * Always the default bus address from DeviceControlHelper.
     */
    public DeviceControlHelper.BusAddressInfo getMultiControlAddress() {
        return DeviceControlHelper.getDefaultBusAddress();
    }

    /**
     * Replaces the inverter section with a head row (count -1) and a multi-init setting row built
     * on the default address, then disables parallel control.
     */
    public void setParallelInitView() {
        listModel.inverterItemList.clear();
        listModel.inverterItemList.add(UpgradeDeviceListAdapter.DeviceItem.inverterHead(-1, false));
        listModel.inverterItemList.add(UpgradeDeviceListAdapter.DeviceItem.multiInitSetting(getMultiControlAddressList()));
        BleFunManager.getInstance().getDeviceControlHelper().setDisableParallelWhenSupport(true);
        refreshData();
    }

    /**
     * Reads hexSrc as getDeviceCount() records of 48 hex chars each. In each record, chars 6 to 45
     * hold the serial as hex text and chars 46 to 49 hold the bus address. For example, slot 1
     * reads its serial from chars 54 to 93 and its address from chars 94 to 97.
     */
    public void parseParallelIdInfo(String hexSrc) {
        List<UpgradeDeviceListAdapter.DeviceItem> oldList = new ArrayList<>(listModel.inverterItemList);
        listModel.inverterItemList.clear();
        List<DeviceControlHelper.BusAddressInfo> addressList = new ArrayList<>();
        // The same addressList object is handed to this setting row and to each content row; the
        // list is filled during the loop below.
        UpgradeDeviceListAdapter.DeviceItem busAddressInfoDeviceItem = UpgradeDeviceListAdapter.DeviceItem.parallelSetting(addressList);
        int each = 48;
        int sn = 46;
        int index;
        int startIndex = 6;
        int deviceCount = 0;
        for (int i = 0; i < listModel.getDeviceCount(); i++) {
            InverterlistBean inverterlistBean = new InverterlistBean();
            index = each * i;
            // All whitespace is stripped from the decoded serial; a slot whose serial is then
            // empty is skipped and not counted.
            inverterlistBean.setSn(LocalUtils.convertHexToString(hexSrc.substring(index + startIndex, index + sn)).replaceAll("\\s*", "").trim());
            // The four hex chars are parsed as base 16, so "000A" becomes address 10.
            inverterlistBean.setAddr(Integer.parseInt(hexSrc.substring(index + sn, index + sn + 4), 16));
            inverterlistBean.setModel(listModel.deviceModel);
            if (!TextUtils.isEmpty(inverterlistBean.getSn())) {
                deviceCount++;
                UpgradeDeviceListAdapter.DeviceItem deviceItem = UpgradeDeviceListAdapter.DeviceItem.inverterContent(inverterlistBean, addressList);
                for (UpgradeDeviceListAdapter.DeviceItem item : oldList) {
                    if (item.getInverterInfo() != null) {
                        if (item.getInverterInfo().getSn().equals(inverterlistBean.getSn())) {
                            deviceItem.getInverterInfo().setInit(item.getInverterInfo().getInit());
                        }
                    }
                }
                listModel.inverterItemList.add(deviceItem);
                addressList.add(new DeviceControlHelper.BusAddressInfo(inverterlistBean.getSn(), inverterlistBean.getAddr()));
            }
        }
        // Rows get single-device control only when at most one device was found.
        for (UpgradeDeviceListAdapter.DeviceItem item : listModel.inverterItemList) {
            item.setMultiControl(addressList.size() <= 1);
        }
        if (listModel.isOpenParallel) {
            // A multi-control row appears only when parallel is open and more than one device was
            // found.
            if (addressList.size() > 1) {
                listModel.inverterItemList.add(0, UpgradeDeviceListAdapter.DeviceItem.multiControl(addressList));
            }
        } else {
            BleFunManager.getInstance().getDeviceControlHelper().setDisableParallelWhenSupport(true);
        }
        // Both rows are inserted at index 0, so the final order is head, setting row, optional
        // multi-control row, then the device rows.
        listModel.inverterItemList.add(0, busAddressInfoDeviceItem);
        listModel.inverterItemList.add(0, UpgradeDeviceListAdapter.DeviceItem.inverterHead(deviceCount, false));
        refreshData();
    }

    /**
     * Turns the current time, shaped like year-month-day hour:minute:second, into six fields. The
     * year is converted with tenTo16 and the other five fields, plus a trailing "0", with
     * tenTo16Two. The result is appended to the set-time prefix and sent. If the split does not
     * give exactly six fields, nothing is sent; any exception is swallowed.
     */
    public void automaticTiming(IReceiveCallback iReceiveCallback) {
        try {
            String currentTime = Utils.getCurrentTime().replaceAll("-", ":").
                    replaceAll(" ", ":");
            String[] split = currentTime.split(":");
            if (split.length == 6) {
                //写时间
                SendDataBean timeCmd = new SendDataBean(M2Param.M2_SET_TIME, M2Param.M2_SET_TIME +
                        LocalUtils.tenTo16(split[0]) + LocalUtils.tenTo16Two(split[1]) +
                        LocalUtils.tenTo16Two(split[2]) + LocalUtils.tenTo16Two(split[3]) +
                        LocalUtils.tenTo16Two(split[4]) + LocalUtils.tenTo16Two(split[5]) +
                        LocalUtils.tenTo16Two("0"));
                SendManager.getInstance().write(iReceiveCallback, timeCmd);
            }
        } catch (Exception e) {
        }
    }
}
