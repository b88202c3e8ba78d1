package com.norverio.connection.ems.self_test;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the EMS self-test pages (activity scope): the page shown, the devices, the
 * chosen test item and the devices the commands could not be sent to. The commands go to several
 * devices at once through the EMS (one reply per SN).
 */
public class EmsSelfTestViewModel extends BaseConnectionViewModel {
    public static final int PAGE_EXIT = -1;
    public static final int PAGE_DEVICE_LIST = 0;
    public static final int PAGE_TEST_ITEM = 1;
    public static final int PAGE_TEST_STATUS = 2;
    public static final int PAGE_REPORT = 3;

    /**
     * Register 0x112E takes the test to run (0 resets), register 0x112F reports its state.
     */
    private static final String WRITE_TEST_CMD = "0110112E000102";
    private static final String READ_STATUS_CMD = "0103112F0001";

    public final MutableLiveData<Integer> pageLiveData = new MutableLiveData<>(PAGE_DEVICE_LIST);

    private final List<EmsDeviceBean> deviceList = new ArrayList<>();
    private final List<EmsDeviceBean> controlDeviceList = new ArrayList<>();
    private final List<String> sendErrorSnList = new ArrayList<>();
    private String testValue = "";
    private String testPos = "";

    /**
     * The test items: the nine protection tests, value "0001" to "0009" in order.
     */
    public static List<DataCommonBean> getTestItemList() {
        List<DataCommonBean> list = new ArrayList<>();
        List<String> names = LocalUtils.getSelfTestList();
        for (int i = 0; i < names.size(); i++) {
            list.add(new DataCommonBean(names.get(i), LocalUtils.tenTo16(i + 1)));
        }
        return list;
    }

    /**
     * Every page leads back to the device list; the device list leaves the self-test.
     */
    public void back() {
        Integer page = pageLiveData.getValue();
        pageLiveData.setValue(page == null || page == PAGE_DEVICE_LIST ? PAGE_EXIT : PAGE_DEVICE_LIST);
    }

    public void goTestItem() {
        pageLiveData.setValue(PAGE_TEST_ITEM);
    }

    public void goViewTestStatus() {
        pageLiveData.setValue(PAGE_TEST_STATUS);
    }

    public void goViewReport() {
        pageLiveData.setValue(PAGE_REPORT);
    }

    public List<EmsDeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<EmsDeviceBean> list) {
        deviceList.clear();
        if (list != null) {
            deviceList.addAll(list);
        }
    }

    public List<EmsDeviceBean> getControlDeviceList() {
        return controlDeviceList;
    }

    public void setControlDeviceList(List<EmsDeviceBean> list) {
        controlDeviceList.clear();
        if (list != null) {
            controlDeviceList.addAll(list);
        }
    }

    public String getTestValue() {
        return testValue;
    }

    public void setTestValue(String testValue) {
        this.testValue = testValue;
    }

    public String getTestPos() {
        return testPos;
    }

    public void setTestPos(String testPos) {
        this.testPos = testPos;
    }

    public void addErrorSn(String sn) {
        if (!sendErrorSnList.contains(sn)) {
            sendErrorSnList.add(sn);
        }
    }

    public void resetErrorSnList() {
        sendErrorSnList.clear();
    }

    public List<String> getSendErrorSnList() {
        return sendErrorSnList;
    }

    /**
     * Resets the test state of the devices (writes 0).
     */
    public List<SendDataBean> getResetCmdList(List<String> snList) {
        return multiSn(new SendDataBean("RESET_CMD", WRITE_TEST_CMD + LocalUtils.tenTo16(0)), snList);
    }

    /**
     * Starts test value on the devices.
     */
    public List<SendDataBean> getSelfTestCmdList(List<String> snList, String value) {
        return multiSn(new SendDataBean("SELF_TEST_CMD", WRITE_TEST_CMD + value), snList);
    }

    /**
     * Reads the test state of the devices.
     */
    public List<SendDataBean> getCheckResultCmd(List<String> snList) {
        SendDataBean bean = new SendDataBean("READ_STATUS", READ_STATUS_CMD);
        bean.setShowErrorToast(false);
        return multiSn(bean, snList);
    }

    /**
     * Reset, then the test again, on one device.
     */
    public List<SendDataBean> getReTestCmd(String sn, String value) {
        List<SendDataBean> list = new ArrayList<>();
        SendDataBean reset = new SendDataBean("RETEST_RESET_CMD", WRITE_TEST_CMD + LocalUtils.tenTo16(0));
        reset.setEmsControlSn(sn);
        list.add(reset);
        SendDataBean test = new SendDataBean("RESET_SELF_TEST_CMD", WRITE_TEST_CMD + value);
        test.setEmsControlSn(sn);
        list.add(test);
        return list;
    }

    private static List<SendDataBean> multiSn(SendDataBean bean, List<String> snList) {
        bean.setEmsControlSnList(new ArrayList<>(snList));
        bean.setEmsMultiSendFun(true);
        List<SendDataBean> list = new ArrayList<>();
        list.add(bean);
        return list;
    }
}
