/*
 * Builds the entry points for adding and removing devices on the currently selected plant. One
 * dialog takes a load-monitoring module serial, typed or scanned, and saves it. Two menus, a popup
 * anchored to a view and a bottom grid dialog, offer inverter, mobile storage, EV charger and
 * load-monitor entries; FunConfig flags and the plant's type decide which entries appear. Both
 * menus read the selected plant from Injection.shareData(). Their mobile storage entries go
 * through checkMobileStorage, which checks the user's device count before opening storage setup.
 */
package com.norverio.plant.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.common.base.IShowDialog;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.databinding.CommonBubbleListBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetUserHasDeviceResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.BottomGridListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.dialog.TipDialog2;
import com.norverio.common.widget.listview.AdaptListAdapter;
import com.norverio.plant.R;
import com.norverio.plant.load.AddOrDeletModuleDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {

    /**
     * The save does not happen on the dialog's buttons but in dataValue. On success it shows a
     * toast and posts EditEmsEvent(1) through the event bus, so subscribers learn that a module
     * was added.
     */
    public static void showAddModuleDialog(Activity context) {
        AddOrDeletModuleDialog addOrDeletModuleDialog = new AddOrDeletModuleDialog(context).builder();
        addOrDeletModuleDialog.setTitle(R.string.common_plant_load_monitoring_module_sn).showIvScan(true)
                .setCanceledOnTouchOutside(false)
                .setOnGetContentTextListener(new AddOrDeletModuleDialog.OnGetContentTextListener() {
                    @Override
                    public void dataValue(String data) {
                        // The dialog closes before the request is sent, so the entered serial is
                        // not kept on screen while the save runs.
                        addOrDeletModuleDialog.dismiss();
                        // The plant uid is read when the user confirms, not when the dialog opens.
                        // Only the uid and the entered serial are passed; the other three
                        // arguments are null.
                        NetManager.getInstance().savePlantEmsInfo(Injection.shareData().getSelectedPlantUid().getValue(), data, null, null,null)
                                .startSub(new XYObserver<Object>() {
                                    @Override
                                    public void onStart(Disposable d) {
                                        super.onStart(d);
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                    }

                                    @Override
                                    public void onSuccess(Object data) {
                                        ToastUtils.showShort(R.string.common_add_success);
                                        EventBusUtil.postEvent(new EditEmsEvent(1));
                                    }
                                });
                    }

                    @Override
                    public void scan() {
                        // The scanner is looked up by its router path, and the cast assumes that
                        // route provides an IScanCodeService.
                        IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
                        scanCodeService.scanCode(context, data -> {
                            // A null or empty scan result leaves the field unchanged. Otherwise
                            // only the first code is used: a result of ["A1", "B2"] fills the
                            // field with "A1".
                            if (data == null || data.isEmpty()) {
                                return;
                            }
                            addOrDeletModuleDialog.setModuleSn(data.get(0));
                        });

                    }
                }).setPositiveButton(R.string.common_confirm, v -> {
            // Both buttons only hide the soft keyboard; any other handling belongs to the dialog
            // itself.
            KeyboardUtils.hideSoftInput(context);
        })
                .setNegativeButton(R.string.common_cancel, v -> {
                    KeyboardUtils.hideSoftInput(context);
                }).show();
    }

    /**
     * Shows the add-device menu as a popup directly below parentView. Each entry's action runs on
     * tap, and the popup then closes.
     */
    public static void addDevice(Context context, LayoutInflater layoutInflater, View parentView) {
        List<AdaptListAdapter.ItemList> list = new ArrayList<>();
        // The plant info is captured once, when the menu is built, and every entry reuses that
        // snapshot. The selected plant uid, by contrast, is read again at the moment an entry is
        // tapped.
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();

        list.add(new AdaptListAdapter.ItemList(context.getString(R.string.common_analysis_inverter), R.drawable.plant_add_device_inverter, () -> {
            // A plant whose isPlant() is false is sent to registration instead of to inverter
            // setup. A null plantInfo skips this check and goes straight to adding an inverter.
            if (plantInfo != null && !plantInfo.isPlant()) {
                RouteUtil.forwardRegisterPlant(plantInfo.getPlantUid());
                return;
            }
            RouteUtil.forwardAddInverter();
        }));

        if (FunConfig.enableMobileStorage()) {
            list.add(new AdaptListAdapter.ItemList(context.getString(R.string.common_mobile_storage), R.drawable.plant_add_device_mobile_storage,
                    () -> checkMobileStorage(context, Injection.shareData().getSelectedPlantUid().getValue())));
        }
        //充电桩
        if (FunConfig.enableEvChargeFun()) {
            list.add(new AdaptListAdapter.ItemList(context.getString(R.string.common_plant_charging_pile), R.drawable.plant_add_device_ev_charger,
                    () -> RouteUtil.forwardAddPiles(Injection.shareData().getSelectedPlantUid().getValue())));
        }

        //负载
        if (plantInfo != null && plantInfo.getType() == 0) {
            // This entry appears only for plants of type 0, and the enclosing check guarantees
            // plantInfo is not null inside the lambda.
            list.add(new AdaptListAdapter.ItemList(context.getString(R.string.common_plant_register_load_monitor_module), R.drawable.plant_add_device_load_monitor, () -> {
                if (!plantInfo.isPlant()) {
                    RouteUtil.forwardRegisterPlant(plantInfo.getPlantUid());
                    return;
                }
                RouteUtil.forwardLoadMonitoringGuide(Injection.shareData().getSelectedPlantUid().getValue());
            }));
        }

        // The popup is created before the click listener so the listener can capture it and
        // dismiss it after running the entry's action.
        PopupWindow popupWindow = new PopupWindow(context);
        CommonBubbleListBinding bubbleListBinding = CommonBubbleListBinding.inflate(layoutInflater);
        final AdaptListAdapter adapter = new AdaptListAdapter(context, list);
        bubbleListBinding.rvContent.setAdapter(adapter);
        bubbleListBinding.rvContent.setOnItemClickListener((parent, view, position, id) -> {
            // Entries with a null action just close the popup.
            if (list.get(position).getAction() != null) {
                list.get(position).getAction().run();
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(bubbleListBinding.getRoot());
        // Touches outside the popup close it; a background drawable is set as well.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.popup_window_transparent);
        popupWindow.setBackgroundDrawable(drawable);
        int[] location = new int[2];
        parentView.getLocationInWindow(location);
        // The popup is anchored at the parentView's lower-left corner with no offset.
        popupWindow.showAsDropDown(parentView, 0, 0);
    }

    /**
     * Offers the same choices as addDevice in a bottom grid dialog, but lists load monitoring
     * before the EV charger. Every handler returns true, and the cancel button dismisses the
     * dialog.
     */
    public static void showAddDeviceDialog(Context context) {
        List<BottomGridListDialog.ItemList> list = new ArrayList<>();
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        list.add(new BottomGridListDialog.ItemList(context.getString(R.string.common_analysis_inverter), R.drawable.plant_ic_inverter, view -> {
            // As in the popup menu, an unregistered plant is redirected to registration, and a
            // null plantInfo goes straight to adding an inverter.
            if (plantInfo != null && !plantInfo.isPlant()) {
                RouteUtil.forwardRegisterPlant(plantInfo.getPlantUid());
                return true;
            }
            RouteUtil.forwardAddInverter();
            return true;
        }));

        if (FunConfig.enableMobileStorage()) {
            list.add(new BottomGridListDialog.ItemList(context.getString(R.string.common_mobile_storage), R.drawable.plant_ic_mobile_storage, view -> {
                checkMobileStorage(context, Injection.shareData().getSelectedPlantUid().getValue());
                return true;
            }));
        }
        //负载
        if (plantInfo != null && plantInfo.getType() == 0) {
            list.add(new BottomGridListDialog.ItemList(context.getString(R.string.common_plant_register_load_monitor_module), R.drawable.plant_ic_load_monitor, view -> {
                if (!plantInfo.isPlant()) {
                    RouteUtil.forwardRegisterPlant(plantInfo.getPlantUid());
                    return true;
                }
                RouteUtil.forwardLoadMonitoringGuide(Injection.shareData().getSelectedPlantUid().getValue());
                return true;
            }));
        }
        //充电桩
        if (FunConfig.enableEvChargeFun()) {
            list.add(new BottomGridListDialog.ItemList(context.getString(R.string.common_plant_charging_pile), R.drawable.plant_ic_ev_charger, view -> {
                RouteUtil.forwardAddPiles(Injection.shareData().getSelectedPlantUid().getValue());
                return true;
            }));
        }
        BottomGridListDialog dialog = new BottomGridListDialog(context);
        dialog.setCancelString(context.getString(R.string.common_cancel), dialog::dismiss)
                .setTitleString(context.getString(R.string.common_add_device))
                .setNewData(list)
                .show();
    }

    /**
     * Asks the server how many devices the user has and opens storage setup for plantUid only
     * while the user is under the limit.
     */
    public static void checkMobileStorage(Context context, String plantUid) {
        NetManager.getInstance().getUserHasDevice().startSub(new XYObserver<GetUserHasDeviceResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The loading dialog is shown on whichever activity is on top when the call
                // starts, not on the given context. If that activity does not implement
                // IShowDialog, no loading indicator appears.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity instanceof IShowDialog) {
                    ((IShowDialog) activity).showLoadingDialog();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The top activity is looked up again here, so the hide goes to whatever activity
                // is in front when the call finishes.
                Activity activity = ActivityUtils.getTopActivity();
                if (activity instanceof IShowDialog) {
                    ((IShowDialog) activity).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(GetUserHasDeviceResponse response) {
                // At most 20 mobile storage devices per user
                if (response.getStorageNum() >= 20) {
                    // A count of 19 still proceeds to setup; at 20 or more a tip is shown instead,
                    // with the limit 20 filled into its message.
                    new TipDialog2(context)
                            .setTitleText(context.getString(R.string.common_tips))
                            .setContent(context.getString(R.string.common_max_mobile_storage_num, String.valueOf(20)))
                            .setConfirmString(context.getString(R.string.common_i_known), v -> true)
                            .show();
                } else {
                    // plantUid is the value passed in when the check started, not the value
                    // selected now.
                    RouteUtil.forwardResetStorageDevice(plantUid);
                }
            }
        });
    }

    /**
     * Asks the user to confirm a device deletion and runs the given runnable only on confirm. A
     * null runnable makes confirm just close the dialog, and both handlers return true.
     */
    public static void showDeleteDialog(Context context, Runnable runnable) {
        new TipDialog(context)
                .setTitleText(context.getString(R.string.common_confirm_delete))
                .setContent(context.getString(R.string.common_plant_confirm_delete_device))
                .setConfirmString(context.getString(R.string.common_confirm), v -> {
                    if (runnable != null) {
                        runnable.run();
                    }
                    return true;
                })
                .setCancelString(context.getString(R.string.common_cancel), v -> true)
                .show();
    }
}
