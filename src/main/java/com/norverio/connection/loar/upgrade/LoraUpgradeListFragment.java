/*
 * Shows the communication module and the online inverters as a list, and starts a firmware upgrade
 * for whichever row is tapped. A module row launches EmsUpgradeActivity straight away with version
 * info built from the module's serial number. An inverter row first sends a read request through
 * readData, and the launch waits for the reply. The view model answers that read by posting
 * inverterUpgradeEvent, and the observer set up in initView turns it into the same launch. The
 * data model is shared with the view model, so the inverter picked in getInverterInfo is stored
 * there for the reply to use.
 */
package com.norverio.connection.loar.upgrade;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.databinding.LocalFragmentEmanagerUpgradeDeviceListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.upgrade.EmsUpgradeActivity;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeVersionInfo;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class LoraUpgradeListFragment extends BaseEmsFragment<LocalFragmentEmanagerUpgradeDeviceListBinding, LoraUpgradeListInfoModel, LoraUpgradeListViewModel> {
    /**
     * Created in initView before refreshData is called; setDataView replaces its whole list on
     * every data update.
     */
    private DeviceAdapter deviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_firmware_upgade;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the view model's loadingDialogState to this screen, so the show and hide calls
        // that getInfo makes on it take effect here.
        setLoadingDialogState(mViewModel.loadingDialogState);
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap under every row, the last one included, and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Runs when parseReadData posts the upgrade info built from an inverter read reply.
        mViewModel.getDataModel().inverterUpgradeEvent.observe(getViewLifecycleOwner(), upgradeVersionInfo -> {
            // The launch needs the module's serial number, so the event is dropped while no module
            // info has arrived; the inverter's own serial number travels inside
            // upgradeVersionInfo.
            if (mViewModel.getDataModel().getModuleinformationBean() == null) {
                return;
            }
            EmsUpgradeActivity.launch(requireActivity()
                , mViewModel.getDataModel().getModuleinformationBean().getSerialnumber(),
                upgradeVersionInfo
                , 1);
        });
        // Called only after the adapter and the observer are in place, so the first data and any
        // event have somewhere to go.
        refreshData();
    }

    @Override
    protected void setDataView(LoraUpgradeListInfoModel data) {
        super.setDataView(data);
        List<DeviceItem> deviceItems = new ArrayList<>();
        if (data.getModuleinformationBean() != null) {
            deviceItems.add(DeviceItem.title(getString(R.string.local_communication_module), ""));
            deviceItems.add(DeviceItem.moduleContent(data.getModuleinformationBean().getSerialnumber()
                    , data.getModuleinformationBean().getModel()
                    , data.getModuleinformationBean().getFirmwareversion()
                    , v -> {
                        // The first argument is true here and false in parseReadData, the other
                        // place that builds an UpgradeVersionInfo. The device type is derived from
                        // the serial number through getModuleType.
                        UpgradeVersionInfo versionInfo = new UpgradeVersionInfo(true
                                , data.getModuleinformationBean().getSerialnumber());
                        versionInfo.setDeviceType(UpgradeInfoConstants.getModuleType(data.getModuleinformationBean().getSerialnumber()));
                        EmsUpgradeActivity.launch(requireActivity(), data.getModuleinformationBean()
                                .getSerialnumber(), versionInfo
                                , 1);
                    }));
        }

        // The list only ever holds online inverters, because the view model filters out offline
        // ones when it fills it.
        if (data.getInverterList() != null && !data.getInverterList().isEmpty()) {
            deviceItems.add(DeviceItem.title(getString(R.string.local_inverter)
                    , String.valueOf(data.getInverterList().size())));
            for (InverterlistBean inverterlistBean : data.getInverterList()) {
                // The address is shown as text, and the fourth value is left null. The tap hands
                // the whole bean to getInverterInfo.
                deviceItems.add(DeviceItem.inverterContent(inverterlistBean.getSn()
                        , inverterlistBean.getModel()
                        , String.valueOf(inverterlistBean.getAddr())
                        , null
                        , v -> getInverterInfo(inverterlistBean)));
            }
        }
        deviceAdapter.setList(deviceItems);
    }

    private void getInverterInfo(InverterlistBean inverterListBean) {
        // TextUtils.isEmpty treats both null and "" as empty, so an inverter without a serial
        // number cannot start an upgrade.
        if (TextUtils.isEmpty(inverterListBean.getSn())) {
            return;
        }
        // Stored before sending so that parseReadData can attach this serial number when the reply
        // arrives. A later tap overwrites it, so a reply is always credited to the most recently
        // tapped inverter.
        mViewModel.getDataModel().inverterListBean = inverterListBean;
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // parseReadData matches replies on this same function key. setAddress directs the request
        // to the tapped inverter's bus address.
        SendDataBean inverterSendDataBean = new SendDataBean("01038F00001D");
        inverterSendDataBean.setAddress(inverterListBean.getAddr());
        sendDataBeans.add(inverterSendDataBean);
        readData(sendDataBeans);
    }
}
