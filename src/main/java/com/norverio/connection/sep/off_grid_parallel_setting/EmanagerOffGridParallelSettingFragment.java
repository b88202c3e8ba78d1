/*
 * Shows and saves the off-grid parallel settings of a group of devices. initView copies the
 * fragment arguments into the view model's data model: a JSON device list, a device type code and
 * a power value. It then wires the device list, the refresh and save buttons and three view-model
 * events, and finally calls refreshData. refreshData loads from the cloud in network mode and
 * otherwise reads the parallel commands from the device. setDataView shows the parallel info block
 * only while parallel mode is open, and it pushes the model's device list into the adapter. Saving
 * goes either to the network or to the device as write commands.
 */
package com.norverio.connection.sep.off_grid_parallel_setting;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerOffGridParallelSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.dialog.ParallelResultDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class EmanagerOffGridParallelSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerOffGridParallelSettingBinding, EManagerOffGridParallelSettingModel, EManagerOffGridParallelSettingViewModel> {
    public static final String PARALLEL_DEVICE_TYPE_CODE = "parallel_device_type_code";
    public static final String PARALLEL_DEVICE_POWER = "parallel_device_power";

    public static final String PARALLEL_DEVICE_INFO = "parallel_device_info";

    /**
     * Builds the fragment with its arguments. deviceInfoJson must be a JSON array of
     * ParallelDevice objects, because initView parses it back into that list type. Null strings
     * are stored as they are and reach the data model unchanged.
     */
    public static EmanagerOffGridParallelSettingFragment getInstance(String deviceInfoJson, String deviceTypeCode, String power) {
        EmanagerOffGridParallelSettingFragment fragment = new EmanagerOffGridParallelSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARALLEL_DEVICE_INFO, deviceInfoJson);
        bundle.putString(PARALLEL_DEVICE_TYPE_CODE, deviceTypeCode);
        bundle.putString(PARALLEL_DEVICE_POWER, power);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays null until initView creates it, which is why setDataView checks it before use.
     */
    private BaseQuickAdapter<EManagerOffGridParallelSettingModel.ParallelDevice, BaseViewHolder> mDeviceAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_off_grid_parallel_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Links the view model's loading-dialog state to this screen, so requests started by the
        // view model can show and hide the loading dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String parallelDeviceInfo = bundle.getString(PARALLEL_DEVICE_INFO);
            mViewModel.getDataModel().deviceTypeCode = bundle.getString(PARALLEL_DEVICE_TYPE_CODE);
            mViewModel.getDataModel().power = bundle.getString(PARALLEL_DEVICE_POWER);
            // If the JSON is null or parses to null, the device list is left empty. The clear on
            // the next line runs first, so re-creating the view never duplicates entries from an
            // earlier run.
            List<EManagerOffGridParallelSettingModel.ParallelDevice> deviceList = GsonUtils.fromJson(parallelDeviceInfo, new TypeToken<List<EManagerOffGridParallelSettingModel.ParallelDevice>>() {
            }.getType());
            mViewModel.getDataModel().parallelDeviceList.clear();
            if (deviceList != null) {
                mViewModel.getDataModel().parallelDeviceList.addAll(deviceList);
            }
        }

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every item of rvContent, not of the device list.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mDeviceAdapter = new BaseQuickAdapter<EManagerOffGridParallelSettingModel.ParallelDevice, BaseViewHolder>(R.layout.local_layout_item_parallel_device) {
            @Override
            protected void convert(BaseViewHolder holder, EManagerOffGridParallelSettingModel.ParallelDevice item) {
                // Online devices and offline devices use two different text colors for the serial
                // number.
                holder.setText(R.id.tv_device_sn, item.sn)
                        .setTextColorRes(R.id.tv_device_sn, item.online ? R.color.local_181D27 : R.color.local_wheel_out);
                // The else branch must hide the status view. Recycled view holders would otherwise
                // keep a tip left over from another device.
                if (item.showErrorTip) {
                    holder
                            .setGone(R.id.tv_device_status, false)
                            .setText(R.id.tv_device_status, item.errorTipRes);
                } else {
                    holder.setGone(R.id.tv_device_status, true);
                }
            }
        };

        mViewBinding.rvDevice.setAdapter(mDeviceAdapter);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Debouncing stops rapid taps from starting several refresh requests.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRefresh, v -> mViewModel.refreshList(requireContext()));

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveData());

        // True means the stored configuration is correct, so nothing happens. Null or false opens
        // a dialog asking the user to save: confirm runs saveData, and cancel only closes the
        // dialog.
        mViewModel.settingConfigCorrectEvent.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null && aBoolean) {
                return;
            }
            new EmsConfirmTipDialog(requireContext())
                    .setTitleText(getString(R.string.local_parallel_setting_upgrade))
                    .setContent(getString(R.string.local_parallel_setting_change_need_save))
                    .setCancelString(getString(R.string.local_cancel), v -> {
                    })
                    .setConfirmString(getString(R.string.local_save), v -> saveData())
                    .show();
        });

        mViewModel.parallelResultEvent.observe(getViewLifecycleOwner(), parallelDevices -> {
            if (parallelDevices == null || parallelDevices.isEmpty()) {
                return;
            }

            // The result stays true only if no device has showErrorTip set. For example, with
            // three devices where the second has an error, result becomes false at the second
            // device and the loop stops there. The dialog then shows the failure title and tip,
            // together with the full list.
            boolean result = true;
            for (EManagerOffGridParallelSettingModel.ParallelDevice device : parallelDevices) {
                if (!result || device.showErrorTip) {
                    result = false;
                    break;
                }
            }
            new ParallelResultDialog(requireContext())
                    .setTitleString(getString(result ? R.string.local_parallel_success : R.string.local_parallel_failed))
                    .setTip(getString(result ? R.string.local_parallel_success_tip : R.string.local_parallel_fail_tip))
                    .setData(parallelDevices)
                    .show();
        });

        // When the view model publishes a new serial-number list, the fragment reads each device's
        // type through the commands built from that list.
        mViewModel.refreshSnListEvent.observe(getViewLifecycleOwner(), snList -> readData(mViewModel.getReanDeviceTypeCmdList(snList)));
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> items, EManagerOffGridParallelSettingModel model) {
        super.getItemList(items, model);
        // Changing the selected mode calls the view model's refreshData.
        items.add(model.parallelMode.toHomeSingleSelectListItem(
                o -> mViewModel.refreshData()
        ));
    }

    @Override
    protected void setDataView(EManagerOffGridParallelSettingModel model) {
        super.setDataView(model);

        // Whether the device section is visible depends on whether the current parallel mode value
        // counts as open.
        mViewBinding.layoutParallelInfo.setVisibility(model.isOpenParallelMode(model.parallelMode.getValue()) ? View.VISIBLE : View.GONE);

        if (mDeviceAdapter != null) {
            mDeviceAdapter.setList(model.parallelDeviceList);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Network mode fetches everything from the cloud and returns early, so no device read
        // commands are sent.
        if (mViewModel.isFromNet()) {
            mViewModel.getData(requireContext());
            return;
        }
        readData(mViewModel.getReadParallelCmdList());
    }

    /**
     * Save stops silently if the info list does not exist yet or if any item fails its own
     * checkData. In device mode, an empty write-command list shows the offline toast and sends
     * nothing.
     */
    private void saveData() {
        if (infoAdapter == null) {
            return;
        }
        for (InfoItem info : infoAdapter.getData()) {
            if (!info.checkData()) {
                return;
            }
        }
        if (mViewModel.isFromNet()) {
            mViewModel.saveDataToNet();
        } else {
            List<SendDataBean> list = mViewModel.getWriteParallelCmdList();
            if (list.isEmpty()) {
                ToastUtils.showShort(R.string.local_lora_device_offline);
                return;
            }
            writeData(list);
        }
    }
}
