/*
 * Renders one inverter row in the plant device list and handles taps on it. convert picks one of
 * three field layouts from the item data, fills in the alias, SN, status and picture, and decides
 * whether the connection and more-action icons show. getActionList builds the more-action menu
 * from per-device flags and the login permissions, so the same list decides both whether the more
 * icon appears and what the dialog contains. Menu actions open dialogs whose confirmations call
 * NetManager and post DeleteInverterEvent or RefreshDeviceEvent on success.
 * checkDeviceIfNeedUpgradeRemote2 polls an upgrade check through mainHandler and runnable,
 * carrying upgradeDeviceSn, upgradeModuleSn and progressKeyUpgrade between rounds.
 */
package com.norverio.plant.inverter.adapter.list;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.DeviceVersionUpgradeUtil;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.HandlerUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.InverterUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class InverterInfoProvider extends BaseItemProvider<DeviceListItem> {
    /**
     * Activity used for dialogs and string lookups; convert mostly uses the provider's own
     * getContext() instead.
     */
    private final Activity mContext;
    /**
     * Public and never assigned in this class, so whoever starts polling must supply it;
     * onViewDetachedFromWindow empties its queue and nulls it, so it has to be set again before
     * another poll.
     */
    public Handler mainHandler;
    /**
     * Set to 3 whenever the upgrade check answers status 1, then handed to
     * HandlerUtils.refreshIntervalData as the delay before the next poll.
     */
    public long refreshInterval;
    /**
     * Replaced by the key in every upgrade-check response and sent back on the following request.
     */
    public String progressKeyUpgrade;
    /**
     * Remembered by checkDeviceIfNeedUpgradeRemote2 so that runnable can repeat the same check
     * later.
     */
    public String upgradeDeviceSn, upgradeModuleSn;

    public InverterInfoProvider(Activity context) {
        mContext = context;

        // Only these two child views are routed to onChildClick; a tap anywhere else on the row
        // goes to onClick.
        addChildClickViewIds(
                R.id.iv_connection,
                R.id.iv_more
        );
    }

    @Override
    public int getItemViewType() {
        // Must equal the item type that DeviceListItem reports for inverter rows, because
        // InverterListAdapter dispatches rows by that value.
        return DeviceListItem.TYPE_INVERTER_INFO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_inverter_info;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem inverterItem) {
        // isCMPDevice is tested first, so a CMP device whose inverterType is 2 still gets the SOC
        // / charge / discharge layout.
        if (inverterItem.inverterInfo.isCMPDevice) {
            helper.setText(R.id.tv_value_1, inverterItem.inverterInfo.soc)
                    .setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_soc) + ":")
                    .setText(R.id.tv_value_2, inverterItem.inverterInfo.todayBatChgEnergy)
                    .setText(R.id.tv_tip_2, getContext().getString(R.string.common_today_charging) + ":")
                    .setText(R.id.tv_value_3, inverterItem.inverterInfo.todayBatDisChgEnergy)
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_today_discharging) + ":")
                    .setText(R.id.tv_value_4, inverterItem.inverterInfo.warrantyDate)
                    .setText(R.id.tv_tip_4, getContext().getString(R.string.common_plant_warranty_date) + ":");
            // The warranty row is removed whenever isSolarProfit is true; the same rule is
            // repeated in every branch.
            helper.setGone(R.id.tv_value_4, HomeCustomer.isSolarProfit())
                    .setGone(R.id.tv_tip_4, HomeCustomer.isSolarProfit());
            // The fifth row has no value in this layout; the other branches set it visible again,
            // which matters because holders are reused between rows.
            helper.setVisible(R.id.tv_value_5, false)
                    .setVisible(R.id.tv_tip_5, false);
        } else if (2 == inverterItem.inverterInfo.inverterType) {
            helper.setText(R.id.tv_value_1, inverterItem.inverterInfo.deviceStatus)
                    .setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_cur_status) + ":")
                    .setText(R.id.tv_value_2, getBatteryStatusString(getContext(), inverterItem.inverterInfo.batteryDirection))
                    .setText(R.id.tv_tip_2, getContext().getString(R.string.common_plant_battery_status) + ":")
                    .setText(R.id.tv_value_3, inverterItem.inverterInfo.soc)
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_plant_soc) + ":")
                    .setText(R.id.tv_value_4, inverterItem.inverterInfo.warrantyDate)
                    .setText(R.id.tv_tip_4, getContext().getString(R.string.common_plant_warranty_date) + ":")
                    .setText(R.id.tv_value_5, inverterItem.inverterInfo.todayEquivalentHours + "h")
                    .setText(R.id.tv_tip_5, mContext.getString(R.string.common_today_equivalent_hours) + ":");
            helper.setGone(R.id.tv_value_4, HomeCustomer.isSolarProfit())
                    .setGone(R.id.tv_tip_4, HomeCustomer.isSolarProfit());
            helper.setVisible(R.id.tv_value_5, true)
                    .setVisible(R.id.tv_tip_5, true);
        } else {
            helper.setText(R.id.tv_value_1, inverterItem.inverterInfo.curPower)
                    .setText(R.id.tv_tip_1, getContext().getString(R.string.common_plant_cur_power) + ":")
                    .setText(R.id.tv_value_2, inverterItem.inverterInfo.todayPower)
                    .setText(R.id.tv_tip_2, getContext().getString(R.string.common_production_today) + ":")
                    .setText(R.id.tv_value_3, inverterItem.inverterInfo.totalPower)
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_main_total_power) + ":")
                    .setText(R.id.tv_value_4, inverterItem.inverterInfo.warrantyDate)
                    .setText(R.id.tv_tip_4, getContext().getString(R.string.common_plant_warranty_date) + ":")
                    .setText(R.id.tv_value_5, inverterItem.inverterInfo.todayEquivalentHours + "h")
                    .setText(R.id.tv_tip_5, mContext.getString(R.string.common_today_equivalent_hours) + ":");
            helper.setGone(R.id.tv_value_4, HomeCustomer.isSolarProfit())
                    .setGone(R.id.tv_tip_4, HomeCustomer.isSolarProfit());
            helper.setVisible(R.id.tv_value_5, true)
                    .setVisible(R.id.tv_tip_5, true);
        }

        // The alias is shown only when it is non-empty and differs from the SN; for example, an
        // alias equal to the SN is hidden so the same text is not shown twice.
        if (!TextUtils.isEmpty(inverterItem.inverterInfo.alias)
                && !inverterItem.inverterInfo.alias.equals(inverterItem.inverterInfo.inverterSn)) {
            helper.setText(R.id.tv_inverter_alias, inverterItem.inverterInfo.alias)
                    .setGone(R.id.tv_inverter_alias, false);
        } else {
            // The text is cleared as well as hidden so that a reused holder does not keep the
            // previous row's alias.
            helper.setText(R.id.tv_inverter_alias, "")
                    .setGone(R.id.tv_inverter_alias, true);
        }
        helper.setText(R.id.tv_inverter_sn, inverterItem.inverterInfo.inverterSn)
                .setImageDrawable(R.id.iv_inverter_status,
                        InverterUtils.getDeviceStatusIcon(getContext(), inverterItem.inverterInfo.inverterStatus));

        ImageView imageView = helper.getView(R.id.iv_inverter);
        // devicePic is loaded with a fallback resource chosen by inverterType.
        GlideUtil.loadImage(getContext(), inverterItem.inverterInfo.devicePic,
                InverterUtils.getInverterListPic(inverterItem.inverterInfo.inverterType), imageView);

        // The connection icon appears only for status 1, 2 or 3; every other status value removes
        // it.
        switch (inverterItem.inverterInfo.inverterStatus) {
            case 1:
            case 2:
            case 3:
                helper.setGone(R.id.iv_connection, false);
                break;
            default:
                helper.setGone(R.id.iv_connection, true);
        }
        helper.setText(R.id.tv_status, InverterUtils.getStatusString(getContext(), inverterItem.inverterInfo.inverterStatus));

        // The more icon shows only when the item allows more actions and getActionList yields at
        // least one entry; this builds the whole list, including reading login info, on every
        // bind.
        helper.setGone(R.id.iv_more, !(inverterItem.moreAction && !getActionList(mContext, inverterItem.inverterInfo).isEmpty()));
        //E云多项目适配隐藏更多按钮
        if (HomeCustomer.isEkd()) {
            helper.setGone(R.id.iv_more, true);
            if (UserRepository.getInstance().isEndUser()) {
                helper.setVisible(R.id.iv_connection, false);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem item, int position) {
        super.onClick(helper, view, item, position);
        //E云多项目适配 app终端用户不能点进详情查看参数等信息
        if (HomeCustomer.isEkd() && UserRepository.getInstance().isEndUser()) {
            return;
        }
        RouteUtil.forwardInverterDetail(item.plantUid, item.inverterInfo.inverterSn);

    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem item, int position) {
        super.onChildClick(helper, view, item, position);
        // Only the two ids registered in the constructor can reach this method.
        if (view.getId() == R.id.iv_connection) {
            //验证是否有网络调试权限
            if (item.inverterInfo.enableRemote) {
                RouteUtil.checkNetPermission(mContext, item.inverterInfo.inverterSn, item.plantUid);
            } else {
                ToastUtils.show(R.string.common_no_operation_permisson);
            }
        } else if (view.getId() == R.id.iv_more) {
            showMoreActionDialog(mContext, item.inverterInfo);
        }
    }

    private void showNoPermissionDialog() {
        new TipDialog(mContext)
                .setContent("你无权限对该设备进行远程调试，请与该设备所有人联系获取授权。")
                .show();
    }

    /**
     * Maps the battery direction: -1 is charging, 0 is standby, 1 is discharging, and any other
     * value, such as 5, gives "--".
     */
    private static String getBatteryStatusString(Context context, int status) {
        switch (status) {
            case -1:
                return context.getString(R.string.common_plant_battery_charge);
            case 0:
                return context.getString(R.string.common_plant_battery_standby);
            case 1:
                return context.getString(R.string.common_plant_battery_discharge);
        }
        return "--";
    }

    /**
     * Builds the menu in a fixed order: upgrade, diagnosis, mark historical, cancel historical,
     * edit, delete, each entry added only when its flag allows. A null info gives an empty list,
     * which also hides the more icon in convert.
     */
    private List<BottomListDialog.ItemList> getActionList(Context context, DeviceListItem.InverterInfo inverterInfo) {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        if (inverterInfo == null) {
            return itemList;
        }

        // Login info is read from the current LiveData value; it can be null, and then the upgrade
        // entry is left out.
        LoginInfoBean bean = Injection.loginInfoData().getLoginInfoData().getValue();
        // The upgrade entry needs both the "app:autoUpgrade" permission and enableShowUpgradeBtn
        // equal to 1.
        boolean hasAppAutoUpgrade = bean != null && bean.getPermissions() != null && AppPermissionUtil.hasPermission(bean.getPermissions(), "app:autoUpgrade");

        if (hasAppAutoUpgrade && inverterInfo.enableShowUpgradeBtn == 1) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.common_firmware_upgrade), (v) -> {
                DeviceVersionUpgradeUtil.getDiagnosisPermission(getContext(), inverterInfo.inverterSn, null);
                return true;
            }));
        }

        // The diagnosis flag is an int and only the value 1 shows the entry.
        if (inverterInfo.enableShowDiagnosis == 1) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.local_install_diagnosis), (v) -> {
                RouteUtil.forwardInstallationHome2(inverterInfo.plantUid, inverterInfo.inverterSn, false);
                return true;
            }));
        }

        // Confirming the mark dialog calls changeDeviceStatus with status 1; cancelling historical
        // uses status 2.
        if (inverterInfo.enableMarkHistory) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.common_mark_historical_device), (v) -> {
                showMarkHistoryDialog(inverterInfo);
                return true;
            }));
        }

        if (inverterInfo.enableCancelHistory) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.common_cancel_historical_device), (v) -> {
                showCancelHistoryDialog(inverterInfo);
                return true;
            }));
        }

        if (inverterInfo.enableEdit) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), (v) -> {
                // The edit screen receives the current plant UID, SN, alias and solarPower under
                // these extra keys.
                ARouter.getInstance().build("/plant/inverter/EditInverterActivity")
                        .withString("plant_uid", inverterInfo.plantUid)
                        .withString("inverter_device_sn", inverterInfo.inverterSn)
                        .withString("inverter_alias", inverterInfo.alias)
                        .withString("inverter_power", inverterInfo.solarPower)
                        .navigation();
                return true;
            }));
        }
        if (inverterInfo.enableDelete) {
            itemList.add(new BottomListDialog.ItemList(context.getString(R.string.common_plant_delete_inverter), (v) -> {
                // Deletion asks for the login password, which is sent with the delete request.
                new InputDialog(mContext)
                        .setPasswordStyle()
                        .setTitleString(mContext.getString(R.string.common_plant_input_login_password))
                        .setCancelString(mContext.getString(R.string.common_cancel))
                        .setConfirmString(mContext.getString(R.string.common_confirm), inputText -> {
                            // With empty input, a toast is shown and false is returned without
                            // sending any request.
                            if (TextUtils.isEmpty(inputText)) {
                                ToastUtils.showShort(mContext.getString(R.string.common_login_input_password));
                                return false;
                            }

                            // On success a DeleteInverterEvent is posted for listeners to react
                            // to; failures are left to the XYObserver base.
                            NetManager.getInstance()
                                    .deleteInverter(inverterInfo.plantUid, inverterInfo.inverterSn, inputText)
                                    .startSub(new XYObserver<Object>() {
                                        @Override
                                        public void onStart(Disposable d) {
                                            super.onStart(d);
                                            // The cast fails if the top activity is not a
                                            // BaseActivity, and the exception is swallowed, so the
                                            // request continues without a loading dialog.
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
                                        public void onSuccess(Object bean) {
                                            EventBusUtil.postEvent(new DeleteInverterEvent());
                                        }
                                    });

                            // Returns as soon as the request is started, without waiting for its
                            // result.
                            return true;
                        })
                        .show();

                return true;
            }));
        }

        return itemList;
    }

    /**
     * Confirming sends status 1 through changeDeviceStatus; cancel does nothing more, and outside
     * touches are turned off by setCancelOutSide(false).
     */
    public void showMarkHistoryDialog(DeviceListItem.InverterInfo inverterInfo) {
        new TipDialog(getContext())
                .setTitleText(getContext().getString(R.string.common_confirm_mark_historical_device))
                .setContent(getContext().getString(R.string.common_mark_historical_device_tips))
                .setConfirmString(getContext().getString(R.string.common_confirm), v -> {
                    changeDeviceStatus(inverterInfo.inverterSn, 1);
                    return true;
                })
                .setCancelString(getContext().getString(R.string.common_cancel), view -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Same flow as showMarkHistoryDialog but sends status 2.
     */
    public void showCancelHistoryDialog(DeviceListItem.InverterInfo inverterInfo) {
        new TipDialog(getContext())
                .setTitleText(getContext().getString(R.string.common_confirm_cancel_historical_device))
                .setContent(getContext().getString(R.string.common_cancel_historical_device_tips))
                .setConfirmString(getContext().getString(R.string.common_confirm), v -> {
                    changeDeviceStatus(inverterInfo.inverterSn, 2);
                    return true;
                })
                .setCancelString(getContext().getString(R.string.common_cancel), view -> true)
                .setCancelOutSide(false)
                .show();
    }

    /**
     * Shows and hides the loading dialog around the request and posts RefreshDeviceEvent on
     * success so the list can reload.
     */
    private void changeDeviceStatus(String sn, int status) {
        NetManager.getInstance().changeDeviceStatus(sn, status)
                .startSub(new XYObserver<Object>() {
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
                    public void onSuccess(Object bean) {
                        EventBusUtil.postEvent(new RefreshDeviceEvent());
                    }
                });
    }

    /**
     * The menu is rebuilt at tap time, so it reflects the login permissions at that moment rather
     * than at bind time.
     */
    private void showMoreActionDialog(Context context, DeviceListItem.InverterInfo inverterInfo) {
        if (inverterInfo == null) {
            return;
        }

        BottomListDialog dialog = new BottomListDialog(context);
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(getActionList(context, inverterInfo))
                .show();
    }

    /**
     * Reads the fields when it runs, so each scheduled poll repeats the last deviceSn and module
     * SN passed in.
     */
    public final Runnable runnable = () -> checkDeviceIfNeedUpgradeRemote2(upgradeDeviceSn, upgradeModuleSn);

    /**
     * Each call stores its arguments and sends them with the fixed value 1 and the current
     * progress key. Status 1 schedules another round after refreshInterval and keeps the loading
     * dialog. Status 2 opens the upgrade flow or shows a toast, and status 3 or 4 shows the error
     * text. Any status other than 1 then stops polling and hides the loading dialog.
     */
    public void checkDeviceIfNeedUpgradeRemote2(String deviceSn, String upgradeModuleSn) {
        this.upgradeDeviceSn = deviceSn;
        this.upgradeModuleSn = upgradeModuleSn;
        NetManager.getInstance().checkDeviceIfNeedUpgradeRemote2(deviceSn, upgradeModuleSn, 1, progressKeyUpgrade)
                .startSub(new XYObserver<CheckDeviceUpgradeBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        try {
                            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                            activity.showLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    // Loading is not hidden here, so the dialog stays up across polling rounds
                    // until a final result or a failure hides it.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failed request stops polling, so one error ends the check.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);

                        try {
                            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                            activity.hideLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean bean) {
                        // A null response returns before polling is stopped or the loading dialog
                        // is hidden.
                        if (bean == null) {
                            return;
                        }
                        int status = bean.getStatus();
                        // The key is stored before branching so the next scheduled round sends it.
                        progressKeyUpgrade = bean.getProgressKey();
                        if (status == 1) {
                            // still checking: poll again and keep the loading dialog
                            refreshInterval = 3L;
                            HandlerUtils.refreshIntervalData(mainHandler, runnable, refreshInterval);
                            return;
                        } else if (status == 2) {
                            if (bean.getIfNeedUpgrade() == 1) {
                                //有可升级版本
                                RouteUtil.forwardDiagnosisAutoUpgrade(0, null, deviceSn, null, 0, false, null, null);
                            } else {
                                ToastUtils.show(R.string.common_no_upgrade_version_found);
                            }

                        } else if (status == 3 || status == 4) {
                            //显示错误弹窗
                            new TipDialog(ActivityUtils.getTopActivity())
                                    .setContent(bean.getErrorInfo())
                                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), view -> true)
                                    .setCancelOutSide(false)
                                    .show();
                        }

                        // Reached for statuses 2, 3, 4 and any value outside 1–4.
                        HandlerUtils.stopIntervalRefresh(mainHandler, runnable);

                        try {
                            BaseActivity activity = (BaseActivity) ActivityUtils.getTopActivity();
                            activity.hideLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // removeCallbacksAndMessages(null) drops every pending post on the handler, including a
        // scheduled poll, and the null reference means any row detaching ends polling until a new
        // handler is set.
        if (mainHandler != null && runnable != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
}
