/*
 * Binds one EMS module row of a plant's device list and handles taps on it. convert fills the row
 * from item.emsModuleInfo. A row tap opens the EMS detail page, and the two registered child icons
 * open either a network permission check or a bottom action sheet. That sheet can start a firmware
 * upgrade check, open diagnosis, rename the module or delete it after a password prompt. The
 * upgrade check polls the server through runnable and mainHandler. Between polls it keeps the
 * progress key and serials in public fields of this provider, so a check started from another row
 * overwrites them.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.listener.BindSepChooseListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.utils.LoadModuleUtils;
import com.norverio.plant.widget.DeleteModuleDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class EMSInfoProvider extends BaseItemProvider<DeviceListItem> {
    
    public EMSInfoProvider() {
        // Registers the connection and more icons so that their taps arrive in onChildClick, where
        // they are told apart by view id.
        addChildClickViewIds(R.id.iv_connection, R.id.iv_more);
    }
    
    @Override
    public int getItemViewType() {
        // convert and the click handlers read emsModuleInfo without a null check, so every row of
        // this view type must carry it.
        return DeviceListItem.TYPE_EMS;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.plant_item_ems_info;
    }
    
    @Override
    public void convert(BaseViewHolder helper, DeviceListItem item) {
        // Each label is a string resource with a colon appended. Status text and status icon both
        // come from the same runStatus value through LoadModuleUtils, so they always agree.
        helper.setText(R.id.tv_module_sn, item.emsModuleInfo.emsModuleSn)
                .setText(R.id.tv_value_1, item.emsModuleInfo.emsModel)
                .setText(R.id.tv_tip_1, context.getString(R.string.common_battery_model) + ":")
                .setText(R.id.tv_value_2, item.emsModuleInfo.firmwareVersion)
                .setText(R.id.tv_tip_2, context.getString(R.string.common_firmware_version) + ":")
                .setText(R.id.tv_value_3, item.emsModuleInfo.softwareVersion)
                .setText(R.id.tv_tip_3, context.getString(R.string.common_soft_version) + ":")
                .setText(R.id.tv_value_4, item.emsModuleInfo.hardwareVersion)
                .setText(R.id.tv_tip_4, context.getString(R.string.common_hardware_version) + ":")
                .setText(R.id.tv_status, LoadModuleUtils.getModuleStatusString(getContext(), item.emsModuleInfo.runStatus))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getModuleStatusIcon(getContext(), item.emsModuleInfo.runStatus));
        
        // Both branches set visibility because view holders are reused. Without the else branch, a
        // row with no alias could keep the alias shown for an earlier item.
        if (!TextUtils.isEmpty(item.emsModuleInfo.emsModuleName)) {
            helper.setText(R.id.tv_module_alias, item.emsModuleInfo.emsModuleName).setGone(R.id.tv_module_alias, false);
        } else {
            helper.setGone(R.id.tv_module_alias, true);
        }
        
        // Only the software version group is hidden when its value is null or empty; the model,
        // firmware and hardware rows stay visible even when blank.
        helper.setGone(R.id.group_value_3, TextUtils.isEmpty(item.emsModuleInfo.softwareVersion));
        
        ImageView imageView = helper.getView(R.id.iv_module);
        // The bundled EMS icon is passed as the default image for devicePic.
        GlideUtil.loadImage(getContext(), item.emsModuleInfo.devicePic, R.mipmap.common_icon_ems, imageView);
    }
    
    @Override
    public void onClick(BaseViewHolder holder, View view, DeviceListItem data, int position) {
        super.onClick(holder, view, data, position);
        DeviceListItem.EmsModuleInfo info = data.emsModuleInfo;
        RouteUtil.forwardEmsDetail(data.plantUid, info.emsModuleSn);
    }
    
    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (view.getId() == R.id.iv_connection) {
            // The permission check is hosted by the current top activity rather than the
            // provider's context.
            RouteUtil.checkNetPermission(ActivityUtils.getTopActivity(), data.emsModuleInfo.emsModuleSn, data.plantUid);
        } else if (view.getId() == R.id.iv_more) {
            showMoreActionDialog(getContext(), data.emsModuleInfo, position);
        }
    }
    
    /**
     * Builds the sheet entries in this order: upgrade and diagnosis only when their flags equal 1,
     * then edit and delete always. position is captured so the rename can rebind the same row
     * later.
     */
    private void showMoreActionDialog(Context context, DeviceListItem.EmsModuleInfo info, int position) {
        List<BottomListDialog.ItemList> listData = new ArrayList<>();
        if (info.enableShowUpgradeBtn == 1) {
            listData.add(new BottomListDialog.ItemList(context.getString(R.string.common_firmware_upgrade), dialog -> {
                // Clearing the key means the first request of this check carries no key left over
                // from an earlier check. A new main-thread handler is created to post the polling
                // runnable.
                progressKeyUpgrade = null;
                mainHandler = new Handler(Looper.getMainLooper());
                // Both permission outcomes start the same check, with a null device serial; only
                // the module serial identifies the target.
                DiagnosisUtils.getDiagnosisPermission(info.emsModuleSn, new BindSepChooseListener() {
                    @Override
                    public void onNoUse() {
                        checkDeviceIfNeedUpgradeRemote2(null, info.emsModuleSn);
                    }
                    
                    @Override
                    public void onUse() {
                        checkDeviceIfNeedUpgradeRemote2(null, info.emsModuleSn);
                    }
                });
                return true;
            }));
        }
        
        if (info.enableShowDiagnosis == 1) {
            listData.add(new BottomListDialog.ItemList(context.getString(R.string.local_install_diagnosis), dialog -> {
                RouteUtil.forwardBusinessDiagnosisHome2(info.plantUid, info.emsModuleSn, false);
                return true;
            }));
        }
        
        // The rename dialog is prefilled with the current alias. On success the model is changed
        // in place and only this row is rebound, with no list reload.
        listData.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), dialog -> {
            InputDialog inputDialog = new InputDialog(context);
            inputDialog.setTitleString(context.getString(R.string.common_plant_device_alias))
                    .setHintString(context.getString(R.string.common_please_input))
                    .setContent(info.emsModuleName)
                    .setCancelString(context.getString(R.string.common_cancel))
                    .setConfirmString(context.getString(R.string.common_save), content -> {
                        NetManager.getInstance().savePlantEmsInfo(info.plantUid, info.emsModuleSn, content, null, "1").startSub(new XYObserver<Object>() {
                            @Override
                            public void onStart(Disposable d) {
                                super.onStart(d);
                                try {
                                    // If the top activity is null or not a BaseActivity, the cast
                                    // or the call throws. The exception is swallowed, so the
                                    // request goes ahead without a loading dialog.
                                    BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                                    activity.showLoadingDialog();
                                } catch (Exception ignored) {
                                }
                            }
                            
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                try {
                                    BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                                    activity.hideLoadingDialog();
                                } catch (Exception ignored) {
                                }
                            }
                            
                            @Override
                            public void onSuccess(Object result) {
                                info.emsModuleName = content;
                                // Rebinding runs convert again, which shows the new alias and
                                // unhides the alias view.
                                getAdapter().notifyItemChanged(position);
                            }
                        });
                        return true;
                    })
                    .show();
            return true;
        }));
        
        listData.add(new BottomListDialog.ItemList(context.getString(R.string.common_piles_delete_device), dialog -> {
            DeleteModuleDialog deleteDialog = new DeleteModuleDialog(context);
            deleteDialog.setConfirmCallback(new DeleteModuleDialog.DeleteModuleCallback() {
                @Override
                public void onDeleteModule(int position) {
                    // Forwards the position the delete dialog hands back, which shadows the row
                    // position captured by the sheet.
                    deleteModule(context, info, position);
                }
            });
            deleteDialog.show();
            return true;
        }));
        
        BottomListDialog bottomDialog = new BottomListDialog(context);
        bottomDialog.setCancelString(context.getString(R.string.common_cancel), bottomDialog::dismiss).setNewData(listData).show();
    }
    
    /**
     * Asks for the login password in a masked input and sends it with the delete request.
     */
    private void deleteModule(Context context, DeviceListItem.EmsModuleInfo info, int position) {
        InputDialog dialog = new InputDialog(context);
        dialog.setPasswordStyle().setTitleString(context.getString(R.string.common_plant_input_login_password)).setCancelString(context.getString(R.string.common_cancel)).setConfirmString(context.getString(R.string.common_confirm), inputText -> {
            // An empty password shows a toast and returns false, and no request is sent.
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showShort(context.getString(R.string.common_login_input_password));
                return false;
            }
            
            NetManager.getInstance().deletePlantEms(info.plantUid, info.emsModuleSn, inputText, position).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    try {
                        BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                        activity.showLoadingDialog();
                    } catch (Exception ignored) {
                    }
                }
                
                @Override
                public void onFinish() {
                    super.onFinish();
                    try {
                        BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                        activity.hideLoadingDialog();
                    } catch (Exception ignored) {
                    }
                }
                
                @Override
                public void onSuccess(Object result) {
                    // Deletion does not touch the adapter; refreshing the list is left to whoever
                    // listens for EditEmsEvent.
                    EventBusUtil.postEvent(new EditEmsEvent(2));
                }
            });
            return true;
        }).show();
    }
    /**
     * Polling state shared by the sheet's upgrade action, checkDeviceIfNeedUpgradeRemote2 and
     * runnable. It holds the server's progress key, the delay handed to HandlerUtils, the handler
     * that posts runnable, and the serials that runnable sends again.
     */
    public String progressKeyUpgrade;
    public long refreshInterval;
    public Handler mainHandler;
    public String upgradeDeviceSn;
    public String upgradeModuleSn;
    /**
     * Sends one upgrade check. While the server answers status 1, it schedules runnable, which
     * calls this method again with the stored serials and the latest progress key. Any other
     * status ends the loop: pending polls stop, loading is hidden, and status 2 opens auto upgrade
     * or toasts that no version exists, while statuses 3 and 4 show the server's error text in a
     * dialog.
     */
    public void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String moduleSn) {
        // The serials are stored before the request so that runnable can repeat exactly this call.
        this.upgradeDeviceSn = deviceSn;
        this.upgradeModuleSn = moduleSn;
        NetManager.getInstance()
                .checkDeviceIfNeedUpgradeRemote2(deviceSn, moduleSn,1,progressKeyUpgrade)
                .startSub(new XYObserver<CheckDeviceUpgradeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        try {
                            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                            // Loading is shown on every poll but hidden only on failure or a final
                            // status, not in onFinish, so it stays up across the whole polling
                            // loop.
                            activity.showLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }
                    
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                    
                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failed request cancels any pending poll, so the loop ends there.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                        try {
                            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                            activity.hideLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }
                    
                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean data) {
                        if (data != null) {
                            int status = data.getStatus();
                            // Each response replaces the key, so the next poll sends the key from
                            // the latest answer.
                            progressKeyUpgrade = data.getProgressKey();
                            if (status == 1) {
                                // The delay of 3 is passed to HandlerUtils, which decides its
                                // unit.
                                refreshInterval = 3;
                                // 还在查询更新版本 不停刷新检测
                                HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                                // Returning here skips the cleanup below, so loading stays visible
                                // and the scheduled poll goes ahead.
                                return;
                            } else if (status == 2) {
                                // 检测完成
                                if (data.getIfNeedUpgrade() == 1) {
                                    // Only the module serial is passed to the auto upgrade page;
                                    // the other arguments are zero, false or null.
                                    RouteUtil.forwardDiagnosisAutoUpgrade(0,moduleSn,null,
                                            null, 0, false, null, null);
                                } else {
                                    ToastUtils.show(R.string.common_no_upgrade_version_found);
                                }
                            } else if (status == 3 || status == 4) {
                                // 不能更新，
                                new TipDialog(ActivityUtils.getTopActivity()).setContent(data.getErrorInfo())
                                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known),
                                                v -> true)
                                        .setCancelOutSide(false)
                                        .show();
                            }
                            
                            // Reached for every non-null response whose status is not 1, including
                            // values other than 2, 3 and 4. It cancels any pending poll and hides
                            // loading.
                            HandlerUtils.stopIntervalRefresh(mainHandler, runnable);
                            try {
                                BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                                activity.hideLoadingDialog();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                });
    }
    
    /**
     * Repeats the check with the serials saved by the last call; the device serial is null when
     * the check was started from the sheet.
     */
    public final Runnable runnable =
            () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn,upgradeModuleSn);
}
