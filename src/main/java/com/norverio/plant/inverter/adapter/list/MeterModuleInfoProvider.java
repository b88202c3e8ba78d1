/*
 * Binds a meter-module row showing load power, grid power, grid direction and online status, and
 * drives a polled firmware-upgrade check from its more menu. A row tap opens load monitoring, the
 * connection icon runs a network-permission check, and the more icon opens a sheet whose entries
 * depend on the upgrade and diagnosis flags; the icon is hidden when that sheet would be empty.
 * checkDeviceIfNeedUpgradeRemote2 stores the serials in fields. The shared runnable repeats the
 * request with those serials and the progress key from the last response, rescheduled on the main
 * handler while the server reports status 1. One provider serves all rows, so these fields are
 * shared by every row.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class MeterModuleInfoProvider extends BaseItemProvider<DeviceListItem> {

    /**
     * Polling interval handed to HandlerUtils; set to 3 each time a status-1 response schedules
     * the next poll.
     */
    public long refreshInterval;
    public String upgradeDeviceSn;
    public String upgradeModuleSn;
    /**
     * Assigned only from each response's progress key and sent with every later request, so each
     * poll carries the key the server returned before it.
     */
    public String progressKeyUpgrade;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The runnable reads the serial fields when it runs, not when it is created, so it always
     * repeats the most recent request.
     */
    public final Runnable runnable = () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn, upgradeModuleSn);

    public MeterModuleInfoProvider() {
        addChildClickViewIds(R.id.iv_connection, R.id.iv_more);
    }

    @Override
    public int getItemViewType() {
        return DeviceListItem.TYPE_METER_MODULE_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_meter_module_info;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        helper.setText(R.id.tv_module_sn, item.meterModuleInfo.moduleSn)
                .setText(R.id.tv_value_1, item.meterModuleInfo.totalLoadPower)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_load_module_power) + ":")
                .setText(R.id.tv_value_2, item.meterModuleInfo.gridPower)
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_plant_grid_power) + ":")
                .setText(R.id.tv_value_3, LoadModuleUtils.getLoadModuleDirectionString(getContext(), item.meterModuleInfo.gridDirection))
                .setText(R.id.tv_tip_3, getContext().getString(R.string.common_plant_grid_direction) + ":")
                .setText(R.id.tv_status, getContext().getString(item.meterModuleInfo.isOnline ? R.string.common_online : R.string.common_battery_off_line))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getModuleStatusIcon(getContext(), item.meterModuleInfo.isOnline));
        ImageView ivModule = helper.getView(R.id.iv_module);
        GlideUtil.loadImage(getContext(), item.meterModuleInfo.devicePic, R.mipmap.plant_icon_module_new, ivModule);
        // The action list is built here just to test emptiness: when neither enableShowUpgradeBtn
        // nor enableShowDiagnosis is 1, it is empty and iv_more is gone.
        helper.setGone(R.id.iv_more, getActionList(getContext(), item.meterModuleInfo).isEmpty());
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        RouteUtil.forwardLoadMonitoring(data.plantUid, data.meterModuleInfo.moduleSn);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.iv_connection) {
            RouteUtil.checkNetPermission(ActivityUtils.getTopActivity(), data.meterModuleInfo.moduleSn, data.plantUid);
        } else if (view.getId() == R.id.iv_more){
            showMoreActionDialog(getContext(), data.meterModuleInfo);
        }
    }

    private void showMoreActionDialog(Context context, DeviceListItem.MeterModuleInfo info) {
        if (info == null) {
            return;
        }
        BottomListDialog dialog = new BottomListDialog(context);

        // The list is rebuilt at click time from the same flags, so it matches what convert
        // tested.
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss).setNewData(getActionList(context, info)).show();
    }

    private List<BottomListDialog.ItemList> getActionList(Context context, DeviceListItem.MeterModuleInfo info) {
        if (info == null) {
            return new ArrayList<>();
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // Only the exact value 1 adds an entry; 0 or any other value leaves it out.
        if (info.enableShowUpgradeBtn == 1) {
            BottomListDialog.ItemList updateData = new BottomListDialog.ItemList(context.getString(R.string.common_firmware_upgrade), s -> {
                // The menu starts the check with a null device serial and only the module serial.
                checkDeviceIfNeedUpgradeRemote2(null, info.moduleSn);
                return true;
            });
            list.add(updateData);
        }
        if (info.enableShowDiagnosis == 1) {
            BottomListDialog.ItemList diagnose = new BottomListDialog.ItemList(context.getString(R.string.local_install_diagnosis), s -> {
                RouteUtil.forwardBusinessDiagnosisHome2(info.plantUid, info.moduleSn, false);
                return true;
            });
            list.add(diagnose);
        }
        return list;
    }

    public void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String moduleSn) {
        // Stored before the request so the runnable can repeat exactly this call on each poll.
        upgradeDeviceSn = deviceSn;
        upgradeModuleSn = moduleSn;
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn, 1, progressKeyUpgrade).startSub(new XYObserver<CheckDeviceUpgradeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Shown at the start of every request, including each poll; an exception here just
                // skips the dialog.
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                // The dialog is not hidden here, so it stays up across polls until a final status
                // or a failure hides it.
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // A failed request ends polling, so a failed poll is not retried.
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e1) {

                }
            }

            @Override
            public void onSuccess(CheckDeviceUpgradeBean data) {
                if (data == null) {
                    return;
                }
                int status = data.getStatus();
                // Saved before the status branch so a scheduled poll sends the new key.
                progressKeyUpgrade = data.getProgressKey();
                if (status == 1) {
                    // 尚无结果，按间隔继续查询
                    refreshInterval = 3;
                    HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                    // Returning here skips the stop below and keeps the loop alive. For statuses
                    // 1, 1, 2, the request runs three times and the third response stops it.
                    return;
                } else if (status == 2) {
                    // 查看是否需要升级
                    if (data.getIfNeedUpgrade() == 1) {
                        // Opens the auto-upgrade screen for this module only when the server
                        // reports that an upgrade is needed.
                        RouteUtil.forwardDiagnosisAutoUpgrade(0, moduleSn, null, null, 0, false, null ,null );
                    } else {
                        ToastUtils.show(R.string.common_no_upgrade_version_found);
                    }
                } else if (status == 3 || status == 4) {
                    // 升级失败
                    // 升级失败弹框，点击知道了则关闭弹框
                    new TipDialog(ActivityUtils.getTopActivity()).setContent(data.getErrorInfo()).setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), v -> true)
                            .setCancelOutSide(false).show();
                }



                // Reached for status 2, 3, 4 and any other value besides 1: stops any scheduled
                // poll and hides the loading dialog.
                HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception e) {

                }
            }
        });

    }
}
