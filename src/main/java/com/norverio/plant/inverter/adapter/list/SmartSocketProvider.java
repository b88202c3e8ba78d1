/*
 * Renders one smart socket row in a device list and handles its taps: tapping the row opens a
 * device page, and the "more" icon opens a bottom menu to rename or unbind the device. A
 * smartDeviceType of 5 takes its own path throughout: it shows today's energy, opens the Shelly
 * page, and renames or unbinds through the Shelly endpoints, while every other type shows total
 * energy and uses the smart device endpoints. Each network call shows a loading dialog on the top
 * activity while it runs. On success, it posts events so other screens can refresh, and a rename
 * also updates the bound item and redraws its row.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UnbindSmartSocketBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISmartSocketService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.SmartSocketUnBundleDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.utils.LoadModuleUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound to list items whose type is TYPE_SMART_SOCKET, and it reads every value from the item's
 * smartSocketInfo.
 */
class SmartSocketProvider extends BaseItemProvider<DeviceListItem> {

    /**
     * Registering iv_more as a child click view sends taps on that icon to onChildClick instead of
     * onClick.
     */
    public SmartSocketProvider() {
        addChildClickViewIds(R.id.iv_more);
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this value to route items of this type to this provider.
        return DeviceListItem.TYPE_SMART_SOCKET;
    }

    @Override
    public int getLayoutId() {
        return R.layout.plant_item_smart_socket;
    }

    @Override
    public void convert(BaseViewHolder helper, DeviceListItem data) {
        // convert reads smartSocketInfo without a null check, so every item of this type must
        // carry it.
        DeviceListItem.SmartSocketInfo socketInfo = data.smartSocketInfo;

        // Values are concatenated as they are with a unit suffix; for example, a power of 120
        // shows as "120W".
        helper.setText(R.id.tv_module_name, socketInfo.deviceName)
                .setText(R.id.tv_value_1, socketInfo.deviceSn)
                .setText(R.id.tv_tip_1, getContext().getString(R.string.common_device_sn) + ":")
                .setText(R.id.tv_value_2, socketInfo.power + "W")
                .setText(R.id.tv_tip_2, getContext().getString(R.string.common_real_time_power) + ":");

        // Type 5 shows todayEnergy labelled as today's consumption, and all other types show
        // totalEnergy labelled as cumulative usage.
        if (socketInfo.smartDeviceType == 5) {
            helper.setText(R.id.tv_value_3, socketInfo.todayEnergy + "kWh")
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_today_consumption) + ":");
        } else {
            helper.setText(R.id.tv_value_3, socketInfo.totalEnergy + "kWh")
                    .setText(R.id.tv_tip_3, getContext().getString(R.string.common_cumulative_usage) + ":");
        }

        // The service is looked up by route path on every bind and turns deviceState into a label,
        // using the top activity rather than the adapter context.
        ISmartSocketService service = (ISmartSocketService) ARouter.getInstance().build("/smart_socket/SmartSocketService").navigation();
        helper
                .setText(R.id.tv_status, service.getDeviceStatusName(ActivityUtils.getTopActivity(), socketInfo.deviceState))
                .setImageDrawable(R.id.iv_module_status, LoadModuleUtils.getSmartSocketStatusIcon(getContext(), socketInfo.deviceState));

        //图片显示
        GlideUtil.loadImage(getContext(), socketInfo.devicePic, R.mipmap.common_ic_smart_socket, helper.getView(R.id.iv_module));
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onClick(helper, view, data, position);
        // The same type-5 split as in convert picks the page: type 5 opens by serial number only,
        // and other types also pass bluetoothId.
        if (data.smartSocketInfo.smartDeviceType == 5) {
            RouteUtil.forwardShellyDevicePage(data.smartSocketInfo.deviceSn);
        } else {
            RouteUtil.forwardSmartSocketPage(data.smartSocketInfo.deviceSn, data.smartSocketInfo.bluetoothId);
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, DeviceListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // iv_more is the only registered child view, and this check keeps any other id from
        // opening the menu.
        if (view.getId() == R.id.iv_more) {
            showMoreActionDialog(getContext(), data.smartSocketInfo, position);
        }
    }

    /**
     * The menu has two entries, edit and unbind. The row position is captured so that a later
     * successful rename can redraw that row.
     */
    private void showMoreActionDialog(Context context, DeviceListItem.SmartSocketInfo info, int position) {
        if (info == null) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // The name dialog starts filled with the current name. Its confirm callback returns true
        // for any input, including an empty one, and hands the text to the type-specific rename
        // method.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_edit_info), v -> {
            String deviceName = info.deviceName;
            new InputDialog(context)
                    .setTitleString(context.getString(R.string.common_storage_device_name))
                    .setHintString(context.getString(R.string.common_please_input))
                    .setContent(deviceName)
                    .setCancelString(context.getString(R.string.common_cancel))
                    .setConfirmString(context.getString(R.string.common_save), input -> {
                        //更改设备名称
                        if (info.smartDeviceType == 5) {
                            editPlantShelly(info, position, input);
                        } else {
                            changeSmartDeviceName(info, position, input);
                        }
                        return true;
                    })
                    .show();
            return true;
        }));
        // Unbinding first asks for the login password in a type-specific dialog; no request is
        // sent from here directly.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_storage_release_plant), v -> {
            if (info.smartDeviceType == 5) {
                this.doUnbindShellyDevice(context, info);
            } else {
                this.doUnbindSmartDevice(context, info);
            }
            return true;
        }));
        // The dialog is declared before the chain because the cancel lambda refers to it to
        // dismiss itself.
        BottomListDialog dialog = new BottomListDialog(context);
        dialog
                //设置取消按钮及点击事件
                .setCancelString(context.getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(list)
                .show();
    }

    /**
     * Shelly unbind dialog: empty input and a password that does not match UserRepository's
     * current password each show a toast and return false. Only a match goes on to
     * unbindPlantShelly.
     */
    private void doUnbindShellyDevice(Context context, DeviceListItem.SmartSocketInfo info) {
        new InputDialog(context)
                .setTitleString(context.getString(R.string.common_confirm_unbundle_device))
                .setPasswordStyle()
                .setHintString(context.getString(R.string.common_plant_input_login_password))
                .setCancelString(context.getString(R.string.common_cancel))
                .setConfirmString(context.getString(R.string.common_confirm), input -> {
                    if (TextUtils.isEmpty(input)) {
                        ToastUtils.showShort(R.string.common_plant_input_login_password);
                        return false;
                    }

                    String pwd = UserRepository.getInstance().getCurrentPwd();
                    if (!input.equals(pwd)) {
                        ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                        return false;
                    }

                    unbindPlantShelly(info.deviceSn);
                    return true;
                })
                .show();
    }

    /**
     * Unlike the Shelly path, there is no separate empty-input check; the input goes straight to
     * the password comparison. A selectType of 1 asks the server to also clear the device's energy
     * data.
     */
    private void doUnbindSmartDevice(Context context, DeviceListItem.SmartSocketInfo info) {
        new SmartSocketUnBundleDialog(context)
                .setTitleString(context.getString(R.string.common_confirm_unbundle_device))
                .setTipString(context.getString(R.string.common_confirm_clear_data_tip))
                .setPasswordStyle()
                .setCancelString(context.getString(R.string.common_cancel))
                .setConfirmString(context.getString(R.string.common_confirm), new SmartSocketUnBundleDialog.IInputCallback() {
                    @Override
                    public boolean onInput(int selectType, String input) {
                        String pwd = UserRepository.getInstance().getCurrentPwd();
                        if (!input.equals(pwd)) {
                            ToastUtils.showShort(R.string.common_login_password_error_please_input_again);
                            return false;
                        }
                        unbindSmartDevice(info.deviceSn, selectType == 1);
                        return true;
                    }
                }).show();
    }

    /**
     * 更换设备名称
     */
    private void changeSmartDeviceName(DeviceListItem.SmartSocketInfo info, int position, String deviceName) {
        // Renames a non-type-5 device on the server; the local name changes only after the request
        // succeeds.
        NetManager.getInstance().changeSmartDeviceName(info.deviceSn, deviceName)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The cast sits in a try because the top activity may be null or may not
                        // be a BaseActivity; in either case no loading dialog appears and the
                        // request still runs.
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        // Writing the new name into the bound item and then notifying its position
                        // makes convert redraw the row without reloading the list.
                        info.deviceName = deviceName;
                        getAdapter().notifyItemChanged(position);
                        //发布通知,刷新存储设备列表
                        EventBusUtil.postEvent(new MobileStorageChangeEvent());
                    }
                });
    }

    /**
     * 更换设备名称
     */
    private void editPlantShelly(DeviceListItem.SmartSocketInfo info, int position, String deviceName) {
        // Same flow as changeSmartDeviceName, but it goes through the Shelly rename endpoint used
        // for type 5.
        NetManager.getInstance().editPlantShelly(info.deviceSn, deviceName).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSuccess(Object entity) {
                info.deviceName = deviceName;
                getAdapter().notifyItemChanged(position);
                //发布通知,刷新存储设备列表
                EventBusUtil.postEvent(new MobileStorageChangeEvent());
            }
        });
    }

    /**
     * The second request argument is always false, and clearEnergyType comes from the dialog's
     * selection. A null result is ignored. Any clearEnergyResult other than 2 posts the refresh
     * events. A result of 2 shows the server's error text and offers a retry without clearing. For
     * example, a call with true returns 2, the user confirms, and the method calls itself with
     * false.
     */
    public void unbindSmartDevice(String deviceSn, boolean clearEnergyType) {
        NetManager.getInstance()
                .unbindSmartDevice(deviceSn, false, clearEnergyType)
                .startSub(new XYObserver<UnbindSmartSocketBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onSuccess(UnbindSmartSocketBean result) {
                        if (result != null) {
                            if (result.getClearEnergyResult() != 2) {
                                //发布通知
                                EventBusUtil.postEvent(new RefreshDeviceEvent());
                                //发布通知,刷新存储设备列表
                                EventBusUtil.postEvent(new MobileStorageChangeEvent());
                            } else {
                                // This tip dialog uses the provider's own context field instead of
                                // the top activity.
                                new TipDialog(SmartSocketProvider.this.context)
                                        .setTitleText(SmartSocketProvider.this.context.getString(R.string.common_confirm_unbundle_device))
                                        .setContent(result.getClearEnergyResultError())
                                        .setConfirmString(SmartSocketProvider.this.context.getString(R.string.common_confirm), v -> {
                                            // The retry passes false, so if it also returns 2 the
                                            // same dialog is shown again.
                                            unbindSmartDevice(deviceSn, false);
                                            return true;
                                        })
                                        .setCancelString(SmartSocketProvider.this.context.getString(R.string.common_cancel), null)
                                        .show();
                            }
                        }
                    }
                });
    }

    /**
     * This needs a selected plant in the shared data, because its plant uid is read without a null
     * check to scope the unbind.
     */
    public void unbindPlantShelly(String deviceSn) {
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        NetManager.getInstance().unbindPlantShelly(info.getPlantUid(),deviceSn).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onSuccess(Object result) {
                // On success it only toasts and posts events; the row is not removed locally, so
                // receivers of RefreshDeviceEvent rebuild the list.
                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_unbind_account_success));
                //发布通知
                EventBusUtil.postEvent(new RefreshDeviceEvent());
                //发布通知,刷新存储设备列表
                EventBusUtil.postEvent(new MobileStorageChangeEvent());
            }
        });
    }

}
