/*
 * Displays the devices attached to an energy manager as a list grouped into inverter, meter and
 * other sections, and opens the matching screen when a row is tapped. Each onStart calls
 * refreshData, which asks the view model to reload, and setDataView turns the model's three lists
 * into adapter rows. Tapping an inverter in the local (non-cloud) mode starts a chain of device
 * reads: readDeviceTypeInfo answers through receive with "readDeviceType", which may start
 * readSafeTypeCheck. That answers with "readSafetyTypeCheck" and finally opens the control menu.
 * The progress dialog is shown at the start of that chain and hidden at each place the chain
 * stops.
 */
package com.norverio.connection.sep.device.list;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentEmanagerDeviceListBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class EManagerDeviceListFragment extends BaseEmsFragment<LocalFragmentEmanagerDeviceListBinding,
        EManagerDeviceListModel, EManagerDeviceListViewModel> implements IReceiveCallback {

    /**
     * Created in initView; setDataView skips all work while it is still null.
     */
    private DeviceAdapter deviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_device_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the view model's loading state to this screen, so the view model's
        // showLoadingDialog and hideLoadingDialog calls drive the dialog here.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_edit);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_accent));
        // Debounced, so a quick double tap on the edit action opens the settings screen only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> BleEmsSetActivity.launch(requireActivity(), "113"));
        deviceAdapter = new DeviceAdapter();
        mViewBinding.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so the list is reloaded each time the user comes back from a
        // screen opened from it.
        refreshData();
    }

    @Override
    protected void setDataView(EManagerDeviceListModel dataModel) {
        super.setDataView(dataModel);
        // The list is rebuilt from scratch on each call, so rows never pile up across reloads.
        if (deviceAdapter != null) {
            List<DeviceItem> list = new ArrayList<>();
            // A section is added only when its list has entries; two inverters, for example, give
            // a title row carrying "2" followed by two inverter rows.
            if (!dataModel.inverterList.isEmpty()) {
                list.add(DeviceItem.title(getString(R.string.local_inverter), String.valueOf(dataModel.inverterList.size())));
                for (EmsDeviceBean item : dataModel.inverterList) {
                    list.add(DeviceItem.inverterContent(item.getSn(), item.getLabel(), item.getSlave(), item.getIpAddress(), v -> {
                        // Cloud mode opens the network menu for this inverter, while local mode
                        // starts the local read chain whose replies arrive in receive.
                        if (mViewModel.isFromNet()) {
                            // The serial is stored on the shared local user before that user's
                            // fields are read for the intent, so the user object and the intent
                            // name the same inverter.
                            LocalAuthManager.getInstance().getLocalUser().setDeviceSn(item.getSn());
                            LocalInfo localInfo = LocalAuthManager.getInstance().getLocalUser();
                            Intent intent = NetMainMenuActivity.createIntent(mContext,
                                    LocalApiConstants.getInstance().getUrl(),
                                    localInfo.getAppProjectName(),
                                    item.getSn(),
                                    localInfo.getUserUid(),
                                    localInfo.getToken(),
                                    localInfo.getPlantUid(),
                                    false);
                            intent.putExtra("is_emanager", true);
                            startActivity(intent);
                        } else {
                            // Clears the previous control target and resets the stored device
                            // address, then records this inverter's model, UUID and serial before
                            // the first read is sent.
                            showProgress();
                            EmsDataManager.getInstance().clearControlDeviceList();
                            BleFunManager.getInstance().resetDeviceAddress();
                            EmsDataManager.getInstance().setControlDeviceModel(item.getLabel());
                            EmsDataManager.getInstance().setControlDeviceUUID(item.getUuid());
                            EmsDataManager.getInstance().setControlDeviceSn(item.getSn());
                            // Passes this fragment as the callback, so the reply comes back
                            // through receive.
                            InverterInfoUtils.readDeviceTypeInfo(this);
                        }
                    }));
                }
            }
            if (!dataModel.meterList.isEmpty()) {
                list.add(DeviceItem.title(getString(R.string.local_meter), String.valueOf(dataModel.meterList.size())));
                for (EmsDeviceBean item : dataModel.meterList) {
                    // The inner meter row shows a fixed name and no slave address. Its settings
                    // intent carries no meter_address, and is_inner_meter is set to true.
                    if (item.isInnerMeter()) {
                        list.add(DeviceItem.meterContent(getString(R.string.local_inner_meter), "", v -> {
                            Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "112");
                            intent.putExtra("meter_name", item.getLabel());
                            intent.putExtra("meter_sn", item.getSn());
                            intent.putExtra("is_inner_meter", true);
                            intent.putExtra("ddf", item.getDdf());
                            startActivity(intent);
                        }));
                    } else {
                        list.add(DeviceItem.meterContent(item.getLabel(), item.getSlave(), v -> {
                            Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "112");
                            intent.putExtra("meter_name", item.getLabel());
                            intent.putExtra("meter_sn", item.getSn());
                            intent.putExtra("meter_address", item.getSlave());
                            intent.putExtra("is_inner_meter", false);
                            intent.putExtra("ddf", item.getDdf());
                            startActivity(intent);
                        }));
                    }
                }
            }
            if (!dataModel.otherDeviceList.isEmpty()) {
                list.add(DeviceItem.title(getString(R.string.local_other), String.valueOf(dataModel.otherDeviceList.size())));
                // One builder is shared by all rows and emptied with setLength(0) before each use.
                StringBuilder stringBuilder = new StringBuilder();
                for (EmsDeviceBean item : dataModel.otherDeviceList) {
                    if (item.isDryContact() || item.isDryContactSgReady()) {
                        stringBuilder.setLength(0);
                        // Builds the subtitle as the port name, a dash, then either the SG Ready
                        // text or the dry-contact control text.
                        stringBuilder.append(item.getPort()).append("-");
                        if (item.isDryContactSgReady()) {
                            stringBuilder.append(getString(R.string.local_sg_ready));
                        } else {
                            stringBuilder.append(getString(R.string.local_dry_contact_control));
                        }
                        // SG Ready entries get the heat pump icon and plain dry contacts get the
                        // dry-contact icon.
                        list.add(DeviceItem.dryContact(item.getLabel(), stringBuilder.toString(),
                                item.isDryContactSgReady() ? R.drawable.local_device_heat_pump : R.drawable.local_device_dry_contact,
                                v -> {
                                    // Only the home OEM build opens the dry-contact detail screen.
                                    // connect_type is 2 in cloud mode and 1 in local mode.
                                    if (Customer.isHomeOem()) {
                                        try {
                                            ARouter.getInstance().build("/plant/DryContactDetailActivity")
                                                    .withString("emsSn", item.getSn())
                                                    .withInt("connect_type", mViewModel.isFromNet() ? 2 : 1)
                                                    .navigation();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                }));
                    } else {
                        // Other devices that are not dry contacts are shown as heat pump rows
                        // built from the serial and label.
                        list.add(DeviceItem.heatPumpItem(item.getSn(), item.getLabel(), v -> {
                        }));
                    }

                }
            }
            deviceAdapter.setList(list);
            // The list view is hidden when all three sections are empty.
            mViewBinding.rvInfo.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Unlike the view model's refreshData, this override reloads data by calling getData,
        // which picks the cloud or local source itself.
        mViewModel.getData(requireContext());
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // An error reply ends the read chain by hiding the progress dialog.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            //超时
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (data.isRead()) {
                if ("readDeviceType".equals(data.getFunKey())) {
                    // Parses the device-type reply together with the connected BLE device's name.
                    // The safety-type read is sent only when the parse returns true; otherwise the
                    // chain ends here.
                    boolean supportTu = InverterInfoUtils.parseDeviceTypeInfo(data.getData(), BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                    if (supportTu) {
                        InverterInfoUtils.readSafeTypeCheck(this);
                    } else {
                        hideProgress();
                    }
                    return;
                }
                if ("readSafetyTypeCheck".equals(data.getFunKey())) {
                    // The control menu opens 500 ms after the safety-type reply arrives, and the
                    // progress dialog is hidden in the same delayed step.
                    mHandler.postDelayed(() -> {
                        hideProgress();
                        String safetyTypeStr = InverterInfoUtils.parseSafeTypeCheck(data.getData());
                        InverterInfoUtils.goControlMenu(requireContext(), safetyTypeStr, false);
                    }, 500);
                    return;
                }
            }
        } catch (Exception e) {
            // Any exception while handling a reply hides the progress dialog and logs the error.
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
