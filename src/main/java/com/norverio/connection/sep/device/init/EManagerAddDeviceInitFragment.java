/*
 * Shows the devices on three RS485 ports and on the LAN, lets the user add or delete them, and
 * saves the result through the view model. initView wires the buttons and observes the view-model
 * events, refreshData asks the view model to load, and setDataView rebuilds every list from the
 * data model. Saving always goes through the LAN confirmation dialog. A device-serial check result
 * can first route through an upgrade dialog, which polls progress every 10 s through a shared
 * serial list and runnable. After a successful save, the fragment either moves on in the step flow
 * or reboots the device and waits on a countdown before it finishes or reconnects over BLE.
 */
package com.norverio.connection.sep.device.init;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.device.DeviceAdapter;
import com.norverio.connection.ble.adapter.device.DeviceItem;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalFragmentEmanagerAddDeviceInitBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.response.CheckIfDeviceApplyToEmsResponse;
import com.norverio.connection.loar.event.LoraDeviceChangeEvent;
import com.norverio.connection.sep.device.adapter.EmanagerAddDeviceAdapter;
import com.norverio.connection.sep.device.adapter.EmanagerAddDeviceItem;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.dialog.EmanagerListTipDialog;
import com.norverio.connection.widget.dialog.UpgradeProgressListTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.scan.base.act.ActResultRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EManagerAddDeviceInitFragment extends BaseEmsFragment<LocalFragmentEmanagerAddDeviceInitBinding, EManagerEditDeviceModel, EManagerAddDeviceInitViewModel> {

    /**
     * One adapter per RS485 port; setDataView replaces each adapter's whole list on every data
     * change, so items are never patched one by one.
     */
    private EmanagerAddDeviceAdapter mRs1Adapter;
    private EmanagerAddDeviceAdapter mRs2Adapter;
    private EmanagerAddDeviceAdapter mRs3Adapter;
    private DeviceAdapter deviceAdapter;

    private UpgradeProgressListTipDialog upgradeProgressListTipDialog;
    /**
     * Serials whose upgrade progress is polled; showUpgrade refills it before scheduling a poll,
     * and the runnable reads it only when it runs.
     */
    private final List<String> upgradeSnList = new ArrayList<>();
    /**
     * A single runnable instance is posted to mHandler, so removeCallbacks with this same object
     * on dialog dismissal cancels whichever poll is pending.
     */
    private final Runnable getUpgradeProgress = () -> mViewModel.getRemoteAutoUpgradeTaskProgress(upgradeSnList);

    @Override
    protected int getTitle() {
        return R.string.local_device_list;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // initView call from failing; onDestroyView does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        // A null iBaseInitActivity means the fragment is used on its own: the next button becomes
        // Save and no previous button is shown; otherwise it is one step of a flow with a working
        // previous step.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveData());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> saveData());
        }

        // After a successful save in the step flow, device config is fetched before the flow
        // advances; on its own, the device is rebooted instead, and rebootSuccess then opens the
        // countdown.
        mViewModel.addDeviceSuccess.observe(this, v -> {
            if (iBaseInitActivity != null) {
                mViewModel.getDeviceConfig(requireContext(), list -> {
                    iBaseInitActivity.addEmanagerDeviceInitAction();
                    complete();
                });
            } else {
                mViewModel.reboot(requireContext());
            }
        });
        mViewModel.rebootSuccess.observe(this, v -> showTimeDialog());
        mViewModel.autoUpgradeProgressEvent.observe(this, this::showUpgrade);

        // Decision order: if any upgrade status entry is not successful, the progress dialog is
        // shown and nothing else runs (e.g. statuses true,false give the progress dialog). If
        // every entry succeeded and next step is enabled, the LAN confirmation opens. If every
        // entry succeeded but next step is disabled, or the list is null or empty, the code falls
        // through to the flag checks below.
        mViewModel.checkDeviceSnEvent.observe(this, data -> {
            if (data != null) {
                if (data.getUpgradeStatusBeanList() != null && !data.getUpgradeStatusBeanList().isEmpty()) {
                    boolean isFinish = true;
                    for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean bean : data.getUpgradeStatusBeanList()) {
                        if (!bean.isUpgradeSuccess()) {
                            isFinish = false;
                            break;
                        }
                    }
                    if (!isFinish) {
                        mViewModel.autoUpgradeProgressEvent.setValue(data.getUpgradeStatusBeanList());
                        return;
                    } else if (data.isEnableNextStep()) {
                        checkLanTip();
                        return;
                    }
                }

                // Flags are checked in priority order: auto-upgrade offers to upgrade the listed
                // serials; else a tip-only dialog continues to the confirmation when next step is
                // allowed; else next step alone goes straight to the confirmation.
                if (data.isEnableAutoUpgrade()) {
                    new EmanagerListTipDialog(requireContext()).setTitleString(data.getTips()).setCopyTextList(data.getNeedUpgradeSnList())
                            .setConfirmString(getString(R.string.local_upgrade), v -> mViewModel.autoUpgrade(data.getNeedUpgradeSnList()))
                            .setCancelString(getString(R.string.local_cancel), v -> {
                            })
                            .show();
                } else if (data.isEnableTip()) {
                    new EmanagerListTipDialog(requireContext()).setTitleString(data.getTips()).setCopyTextList(data.getNeedUpgradeSnList())
                            .setConfirmString(getString(R.string.local_i_known), v -> {
                                if (data.isEnableNextStep()) {
                                    checkLanTip();
                                }
                            }).show();
                } else if (data.isEnableNextStep()) {
                    checkLanTip();
                }
            }
        });

        initRs1();
        initRs2();
        initRs3();
        initLanView();
        mViewBinding.tvDeviceDes.setVisibility(View.VISIBLE);
        mViewBinding.tvDeviceDes.setText(R.string.local_sep_port_tip);
        refreshData();
    }

    /**
     * Null data means a poll brought no status list; polling continues only while a dialog exists
     * and is not all finished. Non-null data updates the one reused dialog and may schedule the
     * next poll.
     */
    private void showUpgrade(List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean> data) {
        if (data == null) {
            if (upgradeProgressListTipDialog == null || upgradeProgressListTipDialog.isAllFinish()) {
                return;
            } else {
                // The delay is 10 * 1000 = 10000 ms, the same interval used after a status update
                // below.
                mHandler.postDelayed(getUpgradeProgress, 10 * 1000);
                return;
            }
        }

        if (upgradeProgressListTipDialog == null) {
            upgradeProgressListTipDialog = new UpgradeProgressListTipDialog(requireContext());
        }

        // Closing the dialog drops the pending poll, so no further progress requests are made once
        // the user dismisses it; the listener is set again on every update.
        upgradeProgressListTipDialog.setOnDismissListener(dialog -> mHandler.removeCallbacks(getUpgradeProgress));

        // Retry passes the dialog's two serial lists, either of which may be null, to the view
        // model; next step reuses the LAN confirmation.
        upgradeProgressListTipDialog
                .setDataList(data)
                .setCallback(new UpgradeProgressListTipDialog.ICallback() {
                    @Override
                    public void onRetryUpgrade(@Nullable List<String> upgradeListForPost, @Nullable List<String> upgradeListForDrm) {
                        mViewModel.retryUpgrade(upgradeListForPost, upgradeListForDrm);
                    }

                    @Override
                    public void onNextStep() {
                        checkLanTip();
                    }
                })
                .show();

        // The serial list is rebuilt from the latest statuses so the next poll asks about the same
        // devices, e.g. three beans give three serials. Once the dialog reports all finished, no
        // poll is posted, which ends the polling.
        if (!upgradeProgressListTipDialog.isAllFinish()) {
            upgradeSnList.clear();
            for (CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean bean : data) {
                upgradeSnList.add(bean.getDeviceSn());
            }
            mHandler.postDelayed(getUpgradeProgress, 10 * 1000);
        }
    }


    private void saveData() {
        // The && short-circuits, so serial validity is checked only after the data check passes;
        // both must return true to continue.
        if (mViewModel.checkData() && mViewModel.checkDeviceSnValid()) {
            checkLanTip();
        }
    }

    /**
     * The actual save runs only when the user confirms; cancel closes the dialog without any
     * callback.
     */
    private void checkLanTip() {
        new TipDialog(getContext())
                .setTitle(getString(R.string.tips))
                .setContent(getString(R.string.local_lan_add_des))
                .setCancelString(getString(R.string.local_cancel), null)
                .setConfirmString(getString(R.string.local_save), () -> mViewModel.saveData(requireContext()))
                .show();
    }

    /**
     * Opens the add-device screen for one port, passing the existing serial and that port's
     * existing address and device type. A result of -1 (RESULT_OK) with data has its
     * "ADD_DEVICE_LIST" JSON parsed and added for the same port. A parse failure is swallowed, so
     * the view model is not called and the lists stay as they were.
     */
    private void goAddDevice(String type) {
        Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "109");
        intent.putExtra("device_sn", mViewModel.getDataModel().getExistSn());
        intent.putExtra("device_address", mViewModel.getDataModel().getExistAddress(type));
        intent.putExtra("device_port", type);
        intent.putExtra("device_type", mViewModel.getDataModel().getExistDeviceType(type));
        new ActResultRequest(requireActivity()).startForResult(intent, (resultCode, data) -> {
            if (-1 == resultCode && data != null) {
                try {
                    List<EmsDeviceBean> list = GsonUtils.fromJson(data.getStringExtra("ADD_DEVICE_LIST"), new TypeToken<List<EmsDeviceBean>>() {
                    }.getType());
                    mViewModel.addDeviceList(list, type);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Delete clicks pass the adapter position straight to the view model. This matches the rs1List
     * index only because setDataView builds the items in list order. The decoration adds a 10 dp
     * bottom gap under each row.
     */
    private void initRs1() {
        mViewBinding.layoutRs1.tvTitle.setText("RS485_1");
        mRs1Adapter = new EmanagerAddDeviceAdapter();
        mRs1Adapter.addChildClickViewIds(R.id.iv_delete);
        mRs1Adapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.deleteRs1Device(position));
        mViewBinding.layoutRs1.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutRs1.rvInfo.setAdapter(mRs1Adapter);
        mViewBinding.layoutRs1.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs1.tvAddDevice, view -> goAddDevice("485_1"));
    }

    /**
     * Port 2 is set up the same way as port 1, with deletions by position mapped to rs2List.
     */
    private void initRs2() {
        mViewBinding.layoutRs2.tvTitle.setText("RS485_2");
        mRs2Adapter = new EmanagerAddDeviceAdapter();
        mRs2Adapter.addChildClickViewIds(R.id.iv_delete);
        mRs2Adapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.deleteRs2Device(position));
        mViewBinding.layoutRs2.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutRs2.rvInfo.setAdapter(mRs2Adapter);
        mViewBinding.layoutRs2.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs2.tvAddDevice, view -> goAddDevice("485_2"));
    }

    /**
     * Port 3 adds a meter button next to the usual add-device button; setDataView shows that
     * button only when the data model supports adding a meter.
     */
    private void initRs3() {
        mViewBinding.layoutRs3.tvTitle.setText("RS485_3");
        mRs3Adapter = new EmanagerAddDeviceAdapter();
        mRs3Adapter.addChildClickViewIds(R.id.iv_delete);
        mRs3Adapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.deleteRs3Device(position));
        mViewBinding.layoutRs3.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutRs3.rvInfo.setAdapter(mRs3Adapter);
        mViewBinding.layoutRs3.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs3.tvAddDevice, view -> goAddDevice("485_3"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRs3.tvAddMeter, view -> mViewModel.addMeter("485_3"));
    }

    /**
     * Refresh asks the view model to rescan the LAN. There is no child-click wiring here, because
     * each row's remove callback is attached in setDataView.
     */
    private void initLanView() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLan.tvRefresh, view -> mViewModel.refreshLan(requireContext()));
        deviceAdapter = new DeviceAdapter();
        mViewBinding.layoutLan.rvInfo.setAdapter(deviceAdapter);
        mViewBinding.layoutLan.rvInfo.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.layoutLan.rvInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    /**
     * Adapters that are still null are skipped. Port 3 entries flagged as meters become meter rows
     * offering the view model's meter types, and a choice is sent to selectMeter; every other
     * entry becomes an inverter row. Each list's RecyclerView is hidden when its source list is
     * empty.
     */
    @Override
    protected void setDataView(EManagerEditDeviceModel dataModel) {
        super.setDataView(dataModel);
        if (mRs1Adapter != null) {
            List<EmanagerAddDeviceItem> temp = new ArrayList<>();
            for (EmsDeviceBean bean : dataModel.rs1List) {
                temp.add(EmanagerAddDeviceItem.inverterItem(bean));
            }
            mRs1Adapter.setList(temp);
            mViewBinding.layoutRs1.rvInfo.setVisibility(dataModel.rs1List.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (mRs2Adapter != null) {
            List<EmanagerAddDeviceItem> temp = new ArrayList<>();
            for (EmsDeviceBean bean : dataModel.rs2List) {
                temp.add(EmanagerAddDeviceItem.inverterItem(bean));
            }
            mRs2Adapter.setList(temp);
            mViewBinding.layoutRs2.rvInfo.setVisibility(dataModel.rs2List.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (mRs3Adapter != null) {
            List<EmanagerAddDeviceItem> temp = new ArrayList<>();
            for (EmsDeviceBean bean : dataModel.rs3List) {
                if (bean.isMeter()) {
                    temp.add(EmanagerAddDeviceItem.meterItem(bean.getSn(), mViewModel.getMeterTypeList(), item -> mViewModel.selectMeter(item.getValue())));
                } else {
                    temp.add(EmanagerAddDeviceItem.inverterItem(bean));
                }
            }
            mRs3Adapter.setList(temp);
            mViewBinding.layoutRs3.rvInfo.setVisibility(dataModel.rs3List.isEmpty() ? View.GONE : View.VISIBLE);
        }
        mViewBinding.layoutRs3.tvAddMeter.setVisibility(dataModel.isSupportAddMeter() ? View.VISIBLE : View.GONE);
        // The LAN header shows the device count in brackets, e.g. two devices give the LAN label
        // followed by "(2)". An empty list shows the no-device text and the bare label.
        if (dataModel.lanList.isEmpty()) {
            mViewBinding.layoutLan.tvDeviceNum.setText(R.string.local_no_device);
            mViewBinding.layoutLan.tvSelectTip.setText(getString(R.string.local_lan));
        } else {
            mViewBinding.layoutLan.tvDeviceNum.setText("");
            mViewBinding.layoutLan.tvSelectTip.setText(String.format("%s(%s)", getString(R.string.local_lan), dataModel.lanList.size()));
        }
        if (deviceAdapter != null) {
            List<DeviceItem> temp = new ArrayList<>();
            for (EmsDeviceBean bean : dataModel.lanList) {
                // Each row's remove callback captures its own bean, so removal does not depend on
                // the row's position.
                temp.add(DeviceItem.inverterContentEdit(bean.getSn(), bean.getLabel(), bean.getSlave(), bean.getIpAddress(), v -> mViewModel.removeLanDevice(requireContext(), bean)));
            }
            deviceAdapter.setList(temp);
        }
    }


    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    /**
     * A 60 s countdown that cannot be cancelled or dismissed by touching outside. The network path
     * posts a LoRa change event, shows success and closes the activity when the countdown
     * finishes. The BLE path flags a reconnect up front and starts it when the countdown finishes;
     * onReconnectResultEvent reports the outcome.
     */
    private void showTimeDialog() {
        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(60 * 1000)
                .setCanceShowFinishNotice(false);
        if (mViewModel.isFromNet()) {
            dialog.setFinishedConfirmListener(() -> {
                EventBus.getDefault().post(new LoraDeviceChangeEvent());
                ToastUtils.showShort(R.string.local_set_success);
                hideLoadingProgress();
                requireActivity().finish();
            });
        } else {
            BleManager.getInstance().needReConnect(true);
            dialog.setFinishedConfirmListener(() -> {
                showLoadingProgress(R.string.local_connectting);
                BleFunManager.getInstance().reConnect();
            });
        }
        dialog.show();
    }

    /**
     * Runs on the main thread. The loading indicator is hidden on success and on failure; only a
     * successful reconnect closes the activity, so a failed one leaves the user on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        if (event.isConnectSuccess()) {
            ToastUtils.showShort(R.string.local_set_success);
            requireActivity().finish();
        }
        hideLoadingProgress();
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView so the bus stops delivering events to a fragment
        // whose view is gone.
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
