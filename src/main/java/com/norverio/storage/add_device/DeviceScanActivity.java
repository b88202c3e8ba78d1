/*
 * Scans for BLE devices of the kind chosen by the device_type extra, shows matches in a grid and
 * starts binding one the user confirms. Scanning goes through DeviceScanManager, and its callbacks
 * move DeviceScanViewModel's scan status through 1 (started), 2 (device found) and 3 (finished). A
 * single observer turns each status into the scanning animation, the device list or the empty
 * view. Binding goes through the view model. A success event routes to the next setup step, and
 * connectingDeviceLiveData locks the list while a connection is in progress. While connecting,
 * refresh, rescan and item taps are ignored.
 */
package com.norverio.storage.add_device;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.CircleScaleView;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog2;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.device_control.DeviceScanManager;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityDeviceScanBinding;

import java.util.List;

public class DeviceScanActivity extends BaseActivity {
    private StorageActivityDeviceScanBinding mViewBinding;
    private DeviceScanViewModel mViewModel;
    private BaseQuickAdapter<DeviceScanViewModel.BleModel, BaseViewHolder> mDeviceAdapter;

    private ObjectAnimator scanAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityDeviceScanBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DeviceScanViewModel.class);
        // Both extras must be set before anything asks the view model for device details, because
        // its device-specific helper is created once, from deviceType, on first use.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceType = getIntent().getStringExtra("device_type");

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_search_device);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // 右侧图标
        mViewBinding.layoutTitle.ivEdit.setVisibility(View.VISIBLE);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.storage_ic_refresh);
        // Refresh stops the current scan and starts a new one after 500 ms. It is ignored while a
        // device is connecting.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            if (mViewModel.isConnectingDevice()) {
                return;
            }
            // 重新扫描
            stopScanDevice();
            mHandler.postDelayed(this::scanDevice, 500);
        });

        mDeviceAdapter = new BaseQuickAdapter<DeviceScanViewModel.BleModel, BaseViewHolder>(R.layout.storage_item_scan_device) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, DeviceScanViewModel.BleModel bleModel) {
                // The bind badge shows only for devices reported as bound. The model and SN rows
                // are hidden when their text is empty.
                holder.setText(R.id.tv_brand, mViewModel.getBrandName(bleModel.bleDevice))
                        .setText(R.id.tv_model, mViewModel.getModelName(bleModel.bleDevice))
                        .setText(R.id.tv_sn, mViewModel.getDeviceSn(bleModel.bleDevice))
                        .setGone(R.id.iv_bind, !bleModel.isBind)
                        .setImageResource(R.id.iv_icon, mViewModel.getDeviceIcon())
                        .setGone(R.id.tv_model, TextUtils.isEmpty(mViewModel.getModelName(bleModel.bleDevice)))
                        .setGone(R.id.tv_sn, TextUtils.isEmpty(mViewModel.getDeviceSn(bleModel.bleDevice)))
                ;
            }
        };
        mDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mViewModel.isConnectingDevice()) {
                return;
            }
            // For smart sockets the confirm dialog opens even when the device is marked as bound.
            // Other bound devices only get an information tip.
            if (mViewModel.isSmartSocket() || !mDeviceAdapter.getItem(position).isBind) {
                // 智能插座可以直接绑定
                showConfirmTip(position);
            } else {
                // 设备已被绑定
                showBindTip();
            }
        });
        mViewBinding.rvContent.setAdapter(mDeviceAdapter);
        // Two-column grid. The decoration adds a 20 dp gap under every cell.
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(20));
            }
        });

        // The same ScanModel object is emitted on every change, so this reads its current list and
        // status each time rather than comparing with an earlier value.
        mViewModel.scanModelLiveData.observe(this, scanModel -> {
            if (scanModel == null) {
                return;
            }
            // A finished scan changes the screen only when nothing was found. If devices were
            // found, the list stays visible.
            if (3 == scanModel.getCurStatus()) {
                // 扫描结束
                if (scanModel.getBleDeviceList().isEmpty()) {
                    stopScanAnimator();
                    showNoScanDeviceView();
                }
            } else if (2 == scanModel.getCurStatus()) {
                // 扫描到设备
                if (mDeviceAdapter == null || scanModel.getBleDeviceList().isEmpty()) {
                    return;
                }
                stopScanAnimator();
                mViewBinding.rvContent.setVisibility(View.VISIBLE);
                mDeviceAdapter.setList(scanModel.getBleDeviceList());
            } else if (1 == scanModel.getCurStatus()) {
                // 开始扫描
                reset();
                showScanningView();
            }
        });

        // Posts MobileStorageChangeEvent first, then routes by device type. Smart sockets go to
        // Wi-Fi configuration and other devices go to the storage Wi-Fi selection.
        mViewModel.addDeviceSuccessEvent.observe(this, unused -> {
            // 更新设备列表
            EventBusUtil.postEvent(new MobileStorageChangeEvent());
            // 跳转下一步
            if (mViewModel.isSmartSocket()) {
                // 智能插座 可以直接wifi配网
                RouteUtil.forwardSmartSocketWifiConfig(true);
            } else {
                RouteUtil.forwardStorageSelectWifi();
            }
        });

        mViewModel.connectingDeviceLiveData.observe(this, isConnecting -> {
            if (isConnecting) {
                // The list is disabled for as long as the view model reports a connection in
                // progress.
                mViewBinding.rvContent.setEnabled(false);
            } else {
                mViewBinding.rvContent.setEnabled(true);
                // connectPos is -1 when no bind was started, and the list may have changed size
                // since. An out-of-range position skips the animation stop.
                if (mViewModel.getConnectPos() < 0 || mViewModel.getConnectPos() >= mDeviceAdapter.getItemCount()) {
                    return;
                }
                // getViewByPosition returns null when that row is not currently laid out, hence
                // the null check.
                CircleScaleView circleScaleView = (CircleScaleView) mDeviceAdapter.getViewByPosition(mViewModel.getConnectPos(), R.id.circle_scale_view);
                if (circleScaleView != null) {
                    circleScaleView.stopAnimation();
                }
                // Clears the position so that a later connection end does not stop the same row
                // again.
                mViewModel.setConnectPos(-1);
            }
        });

        // The first scan starts as soon as the screen is built.
        scanDevice();
    }

    /**
     * Hides the empty view, the list and the scanning layout so that only the next state's view
     * becomes visible.
     */
    private void reset() {
        mViewBinding.layoutNoDevice.getRoot().setVisibility(View.GONE);
        mViewBinding.rvContent.setVisibility(View.GONE);
        stopScanAnimator();
    }

    private void showScanningView() {
        mViewBinding.layoutScanDevice.getRoot().setVisibility(View.VISIBLE);
        // Posted so that the view has been measured. The pivot is its bottom-left corner, using
        // getMeasuredHeight.
        mViewBinding.layoutScanDevice.scanView.post(() -> {
            mViewBinding.layoutScanDevice.scanView.setPivotX(0);
            mViewBinding.layoutScanDevice.scanView.setPivotY(mViewBinding.layoutScanDevice.scanView.getMeasuredHeight());
            // One 0 to 359 degree turn per 1000 ms, repeating forever (-1), at constant speed.
            scanAnimator = ObjectAnimator.ofFloat(mViewBinding.layoutScanDevice.scanView, "rotation", 0, 359);
            scanAnimator.setDuration(1000);
            scanAnimator.setRepeatCount(-1);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.start();
        });
    }

    private void stopScanAnimator() {
        // Hides the scanning layout as well as cancelling the animator. The field is nulled so
        // that a later call does not cancel it twice.
        mViewBinding.layoutScanDevice.getRoot().setVisibility(View.GONE);
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
    }

    private void showNoScanDeviceView() {
        mViewBinding.layoutNoDevice.getRoot().setVisibility(View.VISIBLE);
        // Tapping the empty view starts a new scan. The listener is applied again each time the
        // view is shown.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNoDevice.layoutContent, v -> scanDevice());
    }

    private void scanDevice() {
        if (mViewModel.isConnectingDevice()) {
            return;
        }
        // If permission is granted, status 1 is set at once so the scanning view appears. The scan
        // itself starts 1000 ms later with a 30000 ms timeout. If permission is denied, the screen
        // closes.
        DeviceScanManager.getInstance().checkPermission(this, () -> {
            // 检查权限成功
            mViewModel.setCurStatus(1);
            mHandler.postDelayed(() -> {
                DeviceScanManager.getInstance().scan(DeviceScanViewModel.SCAN_TIMEOUT, this::finish,
                        new BleScanCallback() {
                            @Override
                            public void onScanStarted(boolean success) {
                                if (success) {
                                    // Clears results from any earlier scan once the new one has
                                    // actually started.
                                    mViewModel.reset();
                                }
                            }

                            @Override
                            public void onScanning(BleDevice bleDevice) {
                                try {
                                    // Only devices accepted by the device-specific filter are
                                    // listed. Any exception from filtering or adding is caught
                                    // here, so the scan callback keeps running.
                                    if (mViewModel.filterDevice(bleDevice)) {
                                        mViewModel.setCurStatus(2);
                                        mViewModel.addScanDevice(bleDevice);
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onScanFinished(List<BleDevice> scanResultList) {
                                // Status 3 reaches the observer, which shows the empty view only
                                // if no device was added.
                                mViewModel.setCurStatus(3);
                            }
                        });
            }, 1000);
        }, () -> {
            // 权限未授予，返回上一页
            finish();
        });
    }

    private void stopScanDevice() {
        DeviceScanManager.getInstance().stopScan();
    }

    private void showBindTip() {
        new TipDialog2(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_device_is_bind))
                .setConfirmString(getString(R.string.common_confirm), v -> true)
                .show();
    }

    private void showConfirmTip(int position) {
        if (mViewModel.isSmartSocket()) {
            InputDialog dialog = new InputDialog(this)
                    .setTitleString(getString(R.string.common_confirm_bind_device))
                    .setContent(mViewModel.getDeviceSn(mViewModel.getBleDevice(position))
                            .replaceAll(ActivityUtils.getTopActivity().getString(R.string.common_battery_sn) + ":", "")
                            .replaceAll(" ", ""))
                    .setTipString(getString(R.string.common_please_set_name_to_device))
                    .setCancelString(getString(R.string.common_cancel))
                    .setConfirmString(getString(R.string.common_confirm), name -> {
                        // An empty name shows a toast and returns false without starting a bind.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShort(R.string.local_please_input_setting_name);
                            return false;
                        }
                        DeviceScanViewModel.BindDeviceParam param = new DeviceScanViewModel.BindDeviceParam();
                        param.name = name;
                        startAddDevice(position, param);
                        return true;
                    });
            dialog.show();
        } else {
            new TipDialog2(this)
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_confrim_bind_tip))
                    .setConfirmString(getString(R.string.common_confirm), v -> {
                        // For storage devices the bind parameter keeps a null name.
                        DeviceScanViewModel.BindDeviceParam param = new DeviceScanViewModel.BindDeviceParam();
                        startAddDevice(position, param);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), v -> true)
                    .show();
        }
    }

    private void startAddDevice(int position, DeviceScanViewModel.BindDeviceParam param) {
        // Scanning is stopped before connecting to the chosen device.
        stopScanDevice();
        CircleScaleView circleScaleView = (CircleScaleView) mDeviceAdapter.getViewByPosition(position, R.id.circle_scale_view);
        if (circleScaleView != null) {
            // Starts the row's connecting animation with 15000. The connection observer stops it
            // when connecting ends.
            circleScaleView.startAnimation(15000);
        }
        // The view model records position as connectPos before it starts the bind.
        mViewModel.addDevice(position, param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any delayed scan or rescan still queued. Then it stops the scan and the animator
        // and disconnects every device through DeviceScanManager.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopScanDevice();
        stopScanAnimator();
        DeviceScanManager.getInstance().disconnectAllDevice();
    }
}
