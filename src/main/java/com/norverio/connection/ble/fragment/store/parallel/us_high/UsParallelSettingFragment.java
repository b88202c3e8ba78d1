/*
 * Shows the parallel setting form and drives what happens after a save. Data is read and saved
 * either through the cloud, when the shared NetFunDetailViewModel says the screen came from the
 * network, or through the base class's BLE commands. The view model's events steer the flow.
 * Enabling parallel stores the cloud settings statically and opens the ID setting menu. After a
 * save succeeds the screen waits (10 s for cloud, 5 s for BLE) and then continues the init flow,
 * refreshes the device addresses or opens the next screen. isMultiParam picks both the form layout
 * and the bus addresses used for reads and writes.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailActivity;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class UsParallelSettingFragment extends BaseSendFragment<LocalFragmentEmsNetworkSettingBinding, UsParallelSettingModel, UsParallelSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;
    /**
     * Read once when the fragment is created and copied into the view model in initView.
     */
    public boolean isMultiParam = BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend();

    @Override
    protected int getTitle() {
        return R.string.local_parallel_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        mViewModel.isMultiParam = isMultiParam;
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 10 dp below every item in the list.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Scoped to the activity, so it shares the device SN, menu and cloud flag with the other
        // screens of the same activity.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // State 0 shows progress and returns early; every other state hides it, and state 3
            // also shows a data-error toast.
            if (integer == 0) {
                showProgress();
                return;
            }
            // 3 is the error state
            if (3 == integer) {
                ToastUtils.showShort(R.string.local_data_error);
            }
            hideProgress();
        });
        mViewModel.initParallelCompleteEvent.observe(getViewLifecycleOwner(), v -> {
            complete();
        });
        mViewModel.refreshParallelInfoEvent.observe(getViewLifecycleOwner(), v -> {
            showProgress();
            List<SendDataBean> sendDataBeans = new ArrayList<>();
            SendDataBean readSendBean = InverterInfoUtils.getReadDeviceTypeInfoCmd();
            // The device-type read goes out under its own fun key so that its reply can be told
            // apart from other device-type reads.
            readSendBean.setFunKey("read_device_type_by_auto");
            sendDataBeans.add(readSendBean);
            sendHelper.readData(sendDataBeans);
        });
        mViewModel.enableParallelEvent.observe(getViewLifecycleOwner(), h2USParallelSettingsResponse -> {
            // This static field is what UsParallelIdSettingViewModel.getDataFromNet reads when the
            // ID setting menu opens.
            NetFunDetailViewModel.getH2USParallelSettingsResponse = h2USParallelSettingsResponse;
            NetFunDetailActivity.launchForResult(requireActivity(),
                    netFunDetailViewModel.deviceSn,
                    netFunDetailViewModel.menuId,
                    netFunDetailViewModel.menuName,
                    netFunDetailViewModel.isParallelBatchSetting,
                    "MENU_ID_US_PARALLEL_ID_SETTING");
        });
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), withParallelId -> {
            // A cloud save on a parallel slave finishes the activity at once, without the delayed
            // follow-up.
            if (netFunDetailViewModel.isFromNet() && mViewModel.getDataModel().isParallelSlave) {
                ToastUtils.showShort(R.string.local_set_success);
                requireActivity().finish();
                return;
            }
            showProgress();
            // Progress stays up for the fixed delay before the next step runs.
            mHandler.postDelayed(() -> {
                hideProgress();
                if (netFunDetailViewModel.isFromNet()) {
                    // On the cloud path with parallel IDs nothing more happens; without them the
                    // cloud link devices are fetched to pick the next screen.
                    if (withParallelId) {
                        return;
                    }
                    showProgress();
                    mViewModel.checkParallelBatchSetting();
                } else {
                    if (isInitFun()) {
                        // In the init flow the choice is recorded on the init activity, and
                        // parallel is disabled on the helper when no ID setting follows.
                        iBaseInitActivity.setWithParallelIdSetting(withParallelId);
                        BleFunManager.getInstance().getDeviceControlHelper().setDisableParallelWhenSupport(!withParallelId);
                        if (withParallelId) {
                            //下一步
                            mViewModel.initParallelCompleteEvent.call();
                        } else {
                            //刷新
                            showProgress();
                            List<SendDataBean> sendDataBeans = new ArrayList<>();
                            // Reads the ID table again under its own fun key, from the first read
                            // address; getReadAddress must therefore return at least one entry.
                            SendDataBean readSendBean = new SendDataBean("refresh_parallel_info_by_auto", BleStoreParam.GET_PARALLEL_ID_INFO_US);
                            readSendBean.setAddress(getReadAddress().get(0).getAddress());
                            sendDataBeans.add(readSendBean);
                            sendHelper.readData(sendDataBeans);
                        }
                    } else {
                        if (withParallelId) {
                            // Outside the init flow, a save with parallel IDs opens the device set
                            // screen with menu "29"; otherwise the device main screen opens.
                            BleStoreDeviceSetActivity.launch(requireActivity(), "29");
                        } else {
                            Intent intent = new Intent(requireActivity(), BluFIDeviceMainActivity.class);
                            requireActivity().startActivity(intent);
                        }
                    }
                }
            }, netFunDetailViewModel.isFromNet() ? 10000L : 5000L);

        });
        // The click is debounced and stops at the first item that fails validation; nothing
        // happens while the adapter is null.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            //下一步
            if (infoAdapter != null) {
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData()) {
                        return;
                    }
                }
                saveData();
            }
        });
    }

    @Override
    protected void readData() {
        // The cloud path loads through the view model with the shared SN, menu id and batch flag;
        // otherwise the base class sends the BLE read commands.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(
                    netFunDetailViewModel.deviceSn,
                    netFunDetailViewModel.menuId,
                    netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            if (infoAdapter != null) {
                // The cloud path validates the items again here because saveData can be called
                // without the button handler.
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData()) {
                        return;
                    }
                }
            }
            mViewModel.saveDataToNet(
                    netFunDetailViewModel.deviceSn,
                    netFunDetailViewModel.menuId,
                    netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.saveData();
        }

    }

    @Override
    protected void getItemList(List<InfoItem> items, UsParallelSettingModel model) {
        // isSlave is true with multi-send, or on the cloud path when batch setting is on or the
        // model is not a slave; over BLE without multi-send it is false.
        boolean isSlave = isMultiParam || (netFunDetailViewModel.isFromNet() ? netFunDetailViewModel.isParallelBatchSetting || !model.isParallelSlave : false);
        if (isSlave) {
            // Every selection calls refreshData so the list is rebuilt; this is how the five extra
            // items appear or disappear as parallel is toggled.
            items.add(model.parallelMode.toHomeSingleSelectListItem(s -> {
                mViewModel.refreshData();
            }));
            if (model.isEnableParallel()) {
                items.add(model.parallelWiringMode.toHomeSingleSelectListItem(s -> {
                    mViewModel.refreshData();
                }));
                items.add(model.inverterParallelMode.toHomeSingleSelectListItem(s -> {
                    mViewModel.refreshData();
                }));
                items.add(model.parallelConnectPhase.toHomeSingleSelectListItem(s -> {
                    mViewModel.refreshData();
                }));
                items.add(model.batteryUseMode.toHomeSingleSelectListItem(s -> {
                    mViewModel.refreshData();
                }));
                items.add(model.parallelNum.toHomeSingleSelectListItem(s -> {
                    mViewModel.refreshData();
                }));
            }
        } else {
            // In the isSlave-false case only the inverter parallel mode and connection phase are
            // editable, and the button always reads Save.
            items.add(model.inverterParallelMode.toHomeSingleSelectListItem(s -> {
                mViewModel.refreshData();
            }));

            items.add(model.parallelConnectPhase.toHomeSingleSelectListItem(s -> {
                mViewModel.refreshData();
            }));
        }
        if (isSlave) {
            // The button says next step when parallel is enabled or during the init flow, because
            // a later step follows the save.
            if (model.isEnableParallel() || isInitFun()) {
                mViewBinding.bntNext.setText(R.string.local_next_step);
            } else {
                mViewBinding.bntNext.setText(R.string.local_save);
            }
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        // With multi-send a single default bus address is used; otherwise the master address info
        // from the device control helper is used.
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
        // Mirrors getWriteAddress, so reads and writes always target the same addresses.
        if (isMultiParam) {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
            list.add(DeviceControlHelper.getDefaultBusAddress());
            return list;
        } else {
            return BleFunManager.getInstance().getDeviceControlHelper().getMasterAddressInfo();
        }
    }


}
