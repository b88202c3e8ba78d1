/*
 * Drives the storage inverter error screen, which has two tabs: current faults and event history.
 * It keeps one ErrorEventModel and re-emits it after each change. The fragment is told to read
 * through readDataEvent, builds its requests from getRealTimeCmdList or getHistoryListCmd, and
 * hands parsed records back through addErrorData. Commands are chosen per device family from the
 * type code, and the helper objects add charge pile and DCDC requests where the family has them.
 * History paging is tracked in pageNo, kept in step with errorDataBean.
 */
package com.norverio.connection.ble.fragment.store.basic_info;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreEventDataBean;
import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;
import com.norverio.connection.ble.fragment.store.utils.DcdcInfoHelper;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.chargepile.utils.ChargePileHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Device error data of a storage inverter: the current faults (inverter, BMS and, per family, the
 * peripherals) or the event history, read page by page (up to 20 pages of 5 records).
 */
public class BleStoreDeviceErrDataViewModel extends BaseConnectionViewModel {
    public static final int EVENT_REAL_TIME = 1;
    public static final int EVENT_HISTORY = 2;
    /**
     * Prefix of the bean keys for the per-cluster alarm reads. The cluster number is appended,
     * giving keys ending in 1 to 4.
     */
    private static final String AC_AND_EXD_ALARM_INFO_KEY = "AC_AND_EXD_ALARM_INFO_KEY";
    /** CH2 cabinets report the air conditioner and fire protection alarms per cluster. */
    private static final int CLUSTER_ALARM_COUNT = 4;
    /**
     * Cluster n starts at 0x7D00 + (n - 1) * 0x10, so cluster 1 starts at 0x7D00 and cluster 4 at
     * 0x7D30.
     */
    private static final int CLUSTER_ALARM_START = 0x7D00;
    private static final int CLUSTER_ALARM_STEP = 0x10;

    /**
     * Mutable holder published through the LiveData. The same instance is emitted each time, so
     * observers read its current contents.
     */
    public static final class ErrorEventModel {
        public int eventType = EVENT_REAL_TIME;
        public final List<BleErrorDataList> errorData = new ArrayList<>();
        public final DcdcInfoHelper dcdcInfoHelper = new DcdcInfoHelper();

        public boolean isRealTimeEvent() {
            return eventType == EVENT_REAL_TIME;
        }

        public boolean isHistoryEvent() {
            return eventType == EVENT_HISTORY;
        }
    }

    private final ErrorEventModel errorEventModel = new ErrorEventModel();
    /**
     * Seeded with the holder, so an observer receives it at once, even before any read.
     */
    private final MutableLiveData<ErrorEventModel> _errorEventModel = new MutableLiveData<>(errorEventModel);
    public LiveData<ErrorEventModel> errorEventModelLiveData = _errorEventModel;
    public SingleLiveEvent<Void> readDataEvent = new SingleLiveEvent<>();

    private final BleStoreEventDataBean errorDataBean = new BleStoreEventDataBean();
    public final ChargePileHelper chargePileHelper = new ChargePileHelper();
    public final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();
    /**
     * Index into STORE_GET_EVENT_ARRAYs, starting at 1; these methods never use index 0.
     */
    private int pageNo = 1;

    public BleStoreEventDataBean getErrorDataBean() {
        return errorDataBean;
    }

    public ErrorEventModel getErrorEventModel() {
        return errorEventModel;
    }

    public int getEventType() {
        return errorEventModel.eventType;
    }

    public boolean isRealTimeEvent() {
        return errorEventModel.isRealTimeEvent();
    }

    public boolean isHistoryEvent() {
        return errorEventModel.isHistoryEvent();
    }

    /** Switches (or reloads) a tab: the list and paging start over and the tab is read. */
    public void setEventType(int eventType) {
        errorEventModel.eventType = eventType;
        errorEventModel.errorData.clear();
        pageNo = 1;
        errorDataBean.setPageNo(pageNo);
        // The error count is cleared along with the list, so the history tab reads the count again
        // on page 1.
        errorDataBean.resetErrorCount();
        _errorEventModel.setValue(errorEventModel);
        // The empty model was emitted just before, so the shown list clears before the fragment
        // starts reading.
        readDataEvent.call();
    }

    /** Moves to the next history page; false once the 20 pages are read. */
    public boolean loadMoreData() {
        // Pages run from 1 to length - 1. With an array of 21 entries, pageNo 20 returns false
        // because 21 >= 21.
        if (pageNo + 1 >= BleStoreParam.STORE_GET_EVENT_ARRAYs.length) {
            return false;
        }
        pageNo++;
        errorDataBean.setPageNo(pageNo);
        return true;
    }

    public void addErrorData(List<BleErrorDataList> list) {
        // Records are appended, so pages accumulate; in the shown code only setEventType empties
        // the list.
        errorEventModel.errorData.addAll(list);
        _errorEventModel.setValue(errorEventModel);
    }

    private static String typeCode() {
        return BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    }

    private static String getDeviceTimeCmd() {
        // CM1 is tested before CH2, so a type code matching both gets the CM1 command. Every other
        // device gets the general command.
        if (DeviceTypeUtil.isCM1Logic(typeCode())) {
            return BleStoreParam.GET_CM1_DEVICE_TIME;
        } else if (DeviceTypeUtil.isCh2Device(typeCode())) {
            return BleStoreParam.STORE_GET_CH2_DEVICE_TIME;
        }
        return BleStoreParam.STORE_GET_DEVICE_TIME;
    }

    private static String getBmsEventCmd() {
        if (DeviceTypeUtil.isCM1Logic(typeCode())) {
            return BleStoreParam.GET_CM1_BMS_EVENT;
        } else if (DeviceTypeUtil.isCh2Device(typeCode())) {
            return BleStoreParam.STORE_GET_CH2_BMS_EVENT;
        }
        return BleStoreParam.STORE_GET_BMS_EVENT;
    }

    /** Keys are AC_AND_EXD_ALARM_INFO_KEY and the cluster number; three registers a cluster. */
    public static List<SendDataBean> getAcAndExdAlarmInfoCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        for (int cluster = 1; cluster <= CLUSTER_ALARM_COUNT; cluster++) {
            // For example, cluster 2 reads three registers from 0x7D10 under key
            // AC_AND_EXD_ALARM_INFO_KEY2. Each of these reads is flagged with setIgnoreError.
            SendDataBean bean = new SendDataBean(AC_AND_EXD_ALARM_INFO_KEY + cluster,
                    ModbusCmdFactory.readCmd(LocalUtils.tenTo16(CLUSTER_ALARM_START + (cluster - 1) * CLUSTER_ALARM_STEP), 3));
            bean.setIgnoreError(true);
            list.add(bean);
        }
        return list;
    }

    public List<SendDataBean> getRealTimeCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        String typeCode = typeCode();
        // Request order is device time, inverter fault, BMS event, then at most one family's
        // peripheral reads, then the charge pile and DCDC reads. The charge pile and DCDC reads
        // can both be added.
        list.add(new SendDataBean("UPD_STORE_DEVICETIME", getDeviceTimeCmd()));
        // The inverter fault command doubles as its own key.
        list.add(new SendDataBean(BleStoreParam.getInverterRealTimeError(), BleStoreParam.getInverterRealTimeError()));
        list.add(new SendDataBean("STORE_BMS_EVENT", getBmsEventCmd()));
        // The families form an else-if chain, so a CM1 device never gets the CM2 or CH2 reads.
        if (DeviceTypeUtil.isCM1Logic(typeCode)) {
            list.add(new SendDataBean(BleStoreParam.GET_CM1_AC_ALARM_INFO));
            list.add(new SendDataBean(BleStoreParam.GET_CM1_FIRE_FIGHT_ALARM_INFO));
        } else if (DeviceTypeUtil.isCm2Device(typeCode)) {
            list.add(new SendDataBean(BleStoreParam.GET_CM2_ERROR_DATA));
            list.add(new SendDataBean(BleStoreParam.GET_CM2_FIRE_FIGHTING_ERROR_DATA));
        } else if (DeviceTypeUtil.isCh2Device(typeCode)) {
            SendDataBean diesel = new SendDataBean(BleStoreParam.GET_DIESEL_ERROR_INFO);
            diesel.setIgnoreError(true);
            list.add(diesel);
            list.addAll(getAcAndExdAlarmInfoCmdList());
        }
        if (DeviceTypeUtil.withPileSetting(typeCode)) {
            list.addAll(chargePileHelper.getChargePileEnableCmd());
        }
        if (DeviceTypeUtil.withDCDC(typeCode)) {
            list.addAll(errorEventModel.dcdcInfoHelper.getGroupCountCmd());
        }
        return list;
    }

    /** The first page reads the event count first; records beyond it are dropped. */
    public List<SendDataBean> getHistoryListCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The count is read once, ahead of the first page's records, and later pages send only
        // their page command.
        if (pageNo == 1) {
            errorDataBean.resetErrorCount();
            list.add(new SendDataBean(BleStoreParam.getInverterErrorCountCmd(), BleStoreParam.getInverterErrorCountCmd()));
        }
        // pageNo indexes the page command directly, so it must stay below the array length;
        // loadMoreData enforces this.
        list.add(new SendDataBean("STORE_EVENT_WITH_PAGE", BleStoreParam.STORE_GET_EVENT_ARRAYs[pageNo]));
        return list;
    }
}
