/*
 * Shows the US parallel setup screen, which lists parallel devices and saves the settings over BLE
 * or the cloud, depending on NetFunDetailViewModel.isFromNet(). A read fills the model,
 * getItemList redraws the device section, and refreshDeviceEvent starts a 5-second poll of the
 * device list that stops when the user saves. After a successful save the screen waits ten
 * seconds, then either checks the cloud link devices, sends an automatic device refresh during
 * initial setup, or opens the BluFi device screen.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high_new;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentUsParallelSettingNewBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class UsParallelSettingNewFragment extends BaseSendFragment<LocalFragmentUsParallelSettingNewBinding, UsParallelNewSettingModel, UsParallelNewSettingViewModel> {

    private BaseQuickAdapter<String, BaseViewHolder> mDeviceAdapter;

    private boolean isRefreshData;
    /**
     * Read once when the fragment is created; it chooses the read and write addresses here and the
     * write frame in the view model.
     */
    public boolean isMultiParam = BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend();
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before any save so that getWriteCmd in the view model builds the matching
        // frame.
        mViewModel.isMultiParam = isMultiParam;
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each settings row.
                outRect.set(0,0,0, SizeUtils.dp2px(10));
            }
        });

        // Scoped to the activity, so the cloud-or-BLE flag and the device identifiers are shared
        // with the screen that opened this one.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // The fragment's dialog follows the view model's loading state, which the cloud requests
        // use.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mDeviceAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.local_layout_item_us_parallel_setting_new) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String sn) {
                baseViewHolder.setText(R.id.tv_device_sn,sn);
            }
        };
        mViewBinding.rvDevice.setAdapter(mDeviceAdapter);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));

        // A manual refresh shows a loading dialog, unlike the background poll.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRefresh,v -> {
            refreshDeviceData(true);
        });

        // Reached only in the initial setup flow, after the automatic refresh and the device-type
        // check succeed.
        mViewModel.initParallelCompleteEvent.observe(getViewLifecycleOwner(),aVoid -> {
            complete();
        });

        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), isEnable -> {
            // A cloud save on a slave device ends the screen at once, with no wait and no
            // follow-up check.
            if (netFunDetailViewModel.isFromNet() && mViewModel.getDataModel().isParallelSlave){
                ToastUtils.showShort(R.string.local_set_success);
                requireActivity().finish();
                return;
            }

            // The ten-second delay below gives the devices time to apply the new settings before
            // they are read again.
            showProgress();
            mHandler.postDelayed(() -> {
                hideProgress();

                // In the cloud flow the progress shown here stays until checkParallelBatchSetting
                // hides the loading dialog.
                if (netFunDetailViewModel.isFromNet()){
                    showProgress();
                    mViewModel.checkParallelBatchSetting();
                    return;
                }

                // During initial setup the helper is told whether parallel was disabled, then the
                // device IDs are read under the auto key, which starts the address update and the
                // device-type check in the view model.
                if (isInitFun()) {
                    BleFunManager.getInstance().getDeviceControlHelper().setDisableParallelWhenSupport(!isEnable);
                    showProgress();
                    List<SendDataBean> list = new ArrayList<>();
                    SendDataBean sendDataBean = new SendDataBean("refresh_parallel_info_by_auto",
                            BleStoreParam.GET_PARALLEL_ID_INFO_US);
                    // Uses the first read address, which in multi-parameter mode is the default
                    // bus address.
                    sendDataBean.setAddress(getReadAddress().get(0).getAddress());
                    list.add(sendDataBean);
                    sendHelper.readData(list);
                } else {
                    // Outside initial setup a successful save goes on to the BluFi device screen.
                    Intent intent = new Intent(requireActivity(), BluFIDeviceMainActivity.class);
                    requireActivity().startActivity(intent);
                }
            },10000);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            // Any row that fails its check stops the save; polling is cancelled only once every
            // row passes.
            if (infoAdapter != null) {
                for (InfoItem infoItem : infoAdapter.getData()) {
                    if (!infoItem.checkData()) {
                        return;
                    }
                }
                end2RefreshData();
                saveData();
            }
        });
        // Observed with the fragment as owner, unlike the other events, which use the view
        // lifecycle owner.
        mViewModel.refreshDeviceEvent.observe(this,aVoid -> {
            time2ReadData();
        });
    }

    /**
     * Cancels any pending poll before scheduling one, so only one refresh is ever waiting.
     */
    private void time2ReadData() {
        end2RefreshData();
        mHandler.postDelayed(refrehRunnable,5000);

    }

    private void end2RefreshData(){
        isRefreshData = false;
        mHandler.removeCallbacks(refrehRunnable);

    }

    /**
     * The flag stops a second refresh from starting while one is running; end2RefreshData clears
     * it.
     */
    private final Runnable refrehRunnable = () -> {
        if (isRefreshData){
            return;
        }

        isRefreshData = true;
        refreshDeviceData(false);
    };

    private void refreshDeviceData(boolean isShowLoading) {
        // Clears any pending poll before reading, whichever path triggered the refresh.
        end2RefreshData();
        if (netFunDetailViewModel.isFromNet()){
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn,netFunDetailViewModel.menuId,
                    netFunDetailViewModel.isParallelBatchSetting, true,isShowLoading);
            return;
        }
        // Over BLE only the ID frame is sent, so the settings fields are left as they are.
        readData(mViewModel.getParallelIdCmdList(),isShowLoading);
    }

    @Override
    protected void readData() {
        // The first cloud load passes isRefresh false so the server's parallel mode is applied.
        if (netFunDetailViewModel.isFromNet()){
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn,netFunDetailViewModel.menuId,
                    netFunDetailViewModel.isParallelBatchSetting, false,true);
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        // The cloud flow skips the BLE write and its parseWriteData path entirely.
        if (netFunDetailViewModel.isFromNet()){
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn,netFunDetailViewModel.menuId,
                    netFunDetailViewModel.isParallelBatchSetting);
            return;
        }
        super.saveData();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, UsParallelNewSettingModel dataModel) {
        // Both sections are hidden first, so turning parallel off hides them on the next redraw.
        mViewBinding.layoutDeviceContent.setVisibility(View.GONE);
        mViewBinding.layoutWarmTip.setVisibility(View.GONE);

        if (dataModel.isEnableParallel()) {
            mViewBinding.layoutDeviceContent.setVisibility(View.VISIBLE);
            if (mDeviceAdapter != null){
                mDeviceAdapter.setList(dataModel.deviceSnList);
            }

            mViewBinding.tvDeviceListTip.setText(String.format("%s(%s)",getString(R.string.local_device_list),dataModel.deviceSnList.size()));

            // The warning tip appears only outside initial setup, and only while parallel is
            // enabled.
            if (!isInitFun()){
                mViewBinding.layoutWarmTip.setVisibility(View.VISIBLE);
            }
        }

        if (isInitFun()) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        // In multi-parameter mode both reads and writes go to the single default bus address;
        // otherwise they go to the master address held by the control helper.
        if (isMultiParam) {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
            list.add(DeviceControlHelper.getDefaultBusAddress());
            return list;
        } else {
            return BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo();
        }
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getReadAddress() {
        if (isMultiParam) {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
            list.add(DeviceControlHelper.getDefaultBusAddress());
            return list;
        } else {
            return BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo();
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_us_bind_device;
    }
}
