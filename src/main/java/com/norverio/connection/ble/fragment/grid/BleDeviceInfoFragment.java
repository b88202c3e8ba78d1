/*
 * Shows a grid device's basic information as a list and fetches it over the connection. initView
 * sets up the RecyclerView, observes the view model's LiveData and starts the first read.
 * setUserVisibleHint and pull-to-refresh both go through getRealData, which reads only while both
 * visibility flags are set. readBasicInfo queues a device read plus a module read, or copies
 * module fields from the EMS config instead. receive() parses each reply by its function key into
 * the shared grid bean held by BleDataManager and pushes that bean into the LiveData, whose
 * observer rebuilds the rows.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleDeviceInfoLibBinding;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleDeviceInfoFragment extends BaseViewBindingFragment<FragmentBleDeviceInfoLibBinding> implements IReceiveCallback {
    /**
     * Built with this fragment as its argument, which implements IReceiveCallback; reads are
     * queued through it in readBasicInfo and in receive().
     */
    private SendHelper sendHelper;
    private BleDeviceInfoViewModel mViewModel;
    private InfoAdapter infoAdapter;
    /**
     * Last value passed to setUserVisibleHint; false until the host first calls it.
     */
    private boolean isVisibleToUser;
    /**
     * Set true only at the end of initView, so a visibility hint that arrives before the views
     * exist does not start a read.
     */
    private boolean isFirstVisible;

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleDeviceInfoViewModel.class);
        infoAdapter = new InfoAdapter();
        mViewBinding.rvBasicInfo.setAdapter(infoAdapter);
        mViewBinding.rvBasicInfo.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Rebuilds the whole row list on each emission, so rows never pile up across refreshes; a
        // null value is ignored.
        mViewModel.bleGridDeviceInfoBeanMutableLiveData.observe(this, new Observer<BleGridDeviceInfoBean>() {
            @Override
            public void onChanged(BleGridDeviceInfoBean bleGridDeviceInfoBean) {
                if (bleGridDeviceInfoBean != null) {
                    List<InfoItem> infoItemList = new ArrayList<>();
                    String model;
                    String deviceModel = null;
                    // The model comes from the EMS controller when EMS logic is active, otherwise
                    // from the BLE device info.
                    if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                        model = EmsDataManager.getInstance().getControlDeviceModel();
                    }else {
                        model = BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
                    }
                    if (TextUtils.isEmpty(model)){
                        // Falls back to the part of the connect type before the first colon, e.g.
                        // "ABC:12" gives "ABC". The catch covers a null type, or a string like ":"
                        // whose split yields no elements; it then shows the raw value.
                        try {
                            deviceModel = BleDataManager.getInstance().getBleDeviceInfo().getConnectType().split(":")[0];
                        } catch (Exception e) {
                            deviceModel = BleDataManager.getInstance().getBleDeviceInfo().getConnectType();
                        }
                    }else {
                        deviceModel = model;
                    }
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_equipment_model), deviceModel));
                    String sn = null;
                    String fwVersion = null;
                    // Module information held by BleDataManager takes priority. When it is absent
                    // both values become empty, so the rows below fall back to the grid bean
                    // fields filled by the module read or the EMS config.
                    if (BleDataManager.getInstance().getModuleInformation() != null) {
                        sn = BleDataManager.getInstance().getModuleInformation().getSerialnumber();
                        fwVersion = BleDataManager.getInstance().getModuleInformation().getFirmwareversion();
                    } else {
                        sn = "";
                        fwVersion = "";
                    }
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_module_of_sn_code), TextUtils.isEmpty(sn) ? bleGridDeviceInfoBean.getSN_MOD() : sn));
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_module_software_version), TextUtils.isEmpty(fwVersion) ? bleGridDeviceInfoBean.getMOD_Version() : fwVersion));
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_bulletin_board_software_version), bleGridDeviceInfoBean.getDV()));
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_master_control_version), bleGridDeviceInfoBean.getMCV()));
                    infoItemList.add(InfoItem.basicInfo(getString(R.string.local_slave_control_version), bleGridDeviceInfoBean.getSCV()));
                    // With several AFCI entries, each label gets the number taken from its
                    // function key (1, 2 or 3); a single entry keeps the plain label.
                    for (BleGridDeviceInfoBean.AfciVersion afciVersion : bleGridDeviceInfoBean.getAfciVersionList()) {
                        if (bleGridDeviceInfoBean.getAfciVersionList().size() > 1) {
                            infoItemList.add(InfoItem.basicInfo(getString(R.string.local_afci_version) + " " + afciVersion.num, afciVersion.version));
                        } else {
                            infoItemList.add(InfoItem.basicInfo(getString(R.string.local_afci_version), afciVersion.version));
                        }
                    }
                    infoAdapter.setList(infoItemList);
                }
            }
        });
        // Enables reads only now that the adapter and observer exist, then reads at once if the
        // page is already visible.
        isFirstVisible = true;
        getRealData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner immediately; progress is shown through showProgress in
                // readBasicInfo instead.
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                getRealData();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData so that the check sees the new visibility.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reads only while visible and after initView. Since isFirstVisible is never cleared here,
     * every visible hint and every refresh triggers a new read.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            AppLog.d("基本信息执行了...");
            readBasicInfo();
        }
    }

    /**
     * 读取基本设备信息
     */
    private void readBasicInfo() {
        // Hidden again in receive() on a null parse result, an error code, a timeout or an
        // exception.
        showProgress();
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean("readBasic_device", "01038F00001D"));

        // In EMS mode, the module serial, firmware and hardware versions are copied from the EMS
        // config into the grid bean instead of being read. This happens only when the config, its
        // param and its base are all non-null.
        if (EmsDataManager.getInstance().isEmsModuleLogic()){
            EmsConfigBean bean = EmsDataManager.getInstance().getEmsConfigBean();
            if (null != bean && null != bean.getParam() && null != bean.getParam().getBase()){
                BleDataManager.getInstance().getGridDeviceBean().setSN_MOD(bean.getParam().getBase().getSn());
                BleDataManager.getInstance().getGridDeviceBean().setMOD_Version(bean.getParam().getBase().getFwVersion());
                BleDataManager.getInstance().getGridDeviceBean().setMOD_HWVersion(bean.getParam().getBase().getHwVersion());
            }
        }else {
            SendDataBean sendDataBean = new SendDataBean("readBasic_module", "01038F280016");
            // The module read is flagged to ignore errors and to show no error toast.
            sendDataBean.setIgnoreError(true);
            sendDataBean.setShowErrorToast(false);
            sendDataBeans.add(sendDataBean);
        }
        // Both reads go out as one batch; each reply is matched back by its function key in
        // receive().
        sendHelper.readData(sendDataBeans);
    }

    /**
     * 数据接收结果
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error codes only hide progress and fall through without a toast; timeouts show a
            // toast and return.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            } else if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, new SendHelper.OnReceiveReadListener() {

                    @Override
                    public void onResult(Object data) {
                        // A null parse result for any key still republishes the current grid bean,
                        // so the list shows whatever was stored earlier.
                        if (data == null) {
                            hideProgress();
                            //不用管什么异常接口job 都返回 null 都要更新
                            mViewModel.bleGridDeviceInfoBeanMutableLiveData.setValue(BleDataManager.getInstance().getGridDeviceBean());
                            return;
                        }

                        if (receiveDataBean.getFunKey().equals("readBasic_device")) {
                            // Stores the parsed device reply and republishes it. It may then start
                            // the AFCI reads, whose condition uses the serial number just parsed.
                            BleDataManager.getInstance().getGridDeviceBean().setDeviceInfoBean(false, receiveDataBean.getData());
                            mViewModel.bleGridDeviceInfoBeanMutableLiveData.setValue(BleDataManager.getInstance().getGridDeviceBean());

                            //读取AFCI
                            if (DeviceTypeUtil.isGridWithAfciSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && DeviceTypeUtil.isDeviceWithAfci(BleDataManager.getInstance().getGridDeviceBean().getSN())) {
                                // Old AFCI entries are cleared before the request, so each version
                                // reply appends to a fresh list.
                                BleDataManager.getInstance().getGridDeviceBean().getAfciVersionList().clear();
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                sendDataBeans.add(new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO));
                                // Only the C6 grid type also queries versions 2 and 3.
                                if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                                    sendDataBeans.add(new SendDataBean("AFCI_VERSION_2", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_2));
                                    sendDataBeans.add(new SendDataBean("AFCI_VERSION_3", BleStoreParam.STORE_GET_AFCI_VERSION_INFO_3));
                                }
                                for (SendDataBean sendDataBean : sendDataBeans) {
                                    // AFCI reads ignore timeouts and errors and show no error
                                    // toast.
                                    sendDataBean.setIgnoreTimeOut(true);
                                    sendDataBean.setIgnoreError(true);
                                    sendDataBean.setShowErrorToast(false);
                                }
                                // Sent with exReadData rather than readData while the device reply
                                // is still being handled.
                                sendHelper.exReadData(sendDataBeans);
                            }
                        } else if (receiveDataBean.getFunKey().equals("readBasic_module")) {
                            BleDataManager.getInstance().getGridDeviceBean().setModuleInfo(receiveDataBean.getData());
                            mViewModel.bleGridDeviceInfoBeanMutableLiveData.setValue(BleDataManager.getInstance().getGridDeviceBean());
                        } else if (receiveDataBean.getFunKey().startsWith("AFCI_VERSION_")) {
                            // The suffix after AFCI_VERSION_ is the entry number, e.g.
                            // AFCI_VERSION_2 gives "2".
                            String num = receiveDataBean.getFunKey().replace("AFCI_VERSION_", "");
                            String version = "";
                            // Characters 6 to 9 of the reply hold the version field. 0000 or FFFF
                            // leave the version empty; otherwise the field is converted to an
                            // integer and formatted with a V prefix.
                            if (!"0000".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10)) && !"FFFF".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))) {
                                version = "V" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10)));
                            }
                            BleGridDeviceInfoBean.AfciVersion afciVersion = new BleGridDeviceInfoBean.AfciVersion();
                            afciVersion.num = num;
                            afciVersion.version = version;
                            // Appended without republishing the LiveData, so the entry appears
                            // when the observer next runs.
                            BleDataManager.getInstance().getGridDeviceBean().getAfciVersionList().add(afciVersion);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any exception thrown while dispatching the reply hides progress and is only logged.
            hideProgress();
            AppLog.d(e.toString());
            return;
        }
    }

}
