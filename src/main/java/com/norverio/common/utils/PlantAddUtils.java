/*
 * Builds bottom-sheet menus for adding devices or plants, and sends each choice to a screen
 * through RouteUtil. addDeviceDialog reads the selected plant from the shared data store. It picks
 * its items from FunConfig flags, the plant's own fields and a login permission. The smart socket
 * and mobile storage items hand off to addSmartSocket and checkMobileStorage. Each of those asks
 * the server for the current device count, then either opens the add screen or shows a limit
 * dialog once the count reaches 20. showAddDialog offers plant creation according to the user's
 * role, and getHistoryKey maps a list type to a search-history key.
 */
package com.norverio.common.utils;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.R;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.IShowDialog;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.GotoUnBindSmartSocketEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetUserHasDeviceResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.dialog.TipDialog2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlantAddUtils {


    /**
     * 添加设备
     *
     * @param context
     */
    public static void addDeviceDialog(final Context context) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        // The selected plant is read once, when the menu is built. The inverter,
        // optimization-system, weather-instrument and communication-module items use this
        // snapshot. The mobile storage, charging pile, load monitor and third-party items read the
        // selected plant uid again at tap time, and the smart socket item re-reads the plant
        // inside addSmartSocket.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();

        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_analysis_inverter), item -> {
            // A snapshot whose isPlant() is false goes to plant registration with its uid. A null
            // snapshot or a plant whose isPlant() is true goes to the add-inverter screen.
            if (plantBasicInfo != null && !plantBasicInfo.isPlant()) {
                RouteUtil.forwardRegisterPlant(plantBasicInfo.getPlantUid());
            } else {
                RouteUtil.forwardAddInverter();
            }
            return true;
        }));
        //根据配置决定是否显示移动储能
        if (FunConfig.enableMobileStorage()) {
            list.add(new BottomListDialog.ItemList(context.getString(R.string.common_mobile_storage), item -> {
                String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
                checkMobileStorage(context, plantUid);
                return true;
            }));
        }
        // The optimization-system item needs a non-null snapshot whose flag equals 1, and then the
        // login permission checked below.
        if (plantBasicInfo != null && plantBasicInfo.getIfShowJaSolarPvOptimizationSystem() == 1) {
            // The item is appended from inside the login-info observer, not while the list is
            // being built. The observer is bound to the context cast to LifecycleOwner, so on this
            // path a context that is not a LifecycleOwner throws ClassCastException. The item is
            // added only when the emitted login info is non-null and its permissions contain the
            // given permission string.
            Injection.loginInfoData().getLoginInfoData().observe((LifecycleOwner) context, loginInfoBean -> {
                if (loginInfoBean != null) {
                    if (AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "monitor:pvOptimizationSystem:jaSolar:entrance")) {
                        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_module_optimization_system), item -> {
                            if (plantBasicInfo != null) {
                                RouteUtil.forwardThirdBrandList(plantBasicInfo.getPlantUid(), 1);
                            }
                            return true;
                        }));
                    }
                }
            });

        }
        // The weather-instrument item is always listed, but tapping it navigates only when the
        // snapshot is non-null.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_pv_meteorological_instrument), item -> {
            if (plantBasicInfo != null) {
                RouteUtil.forwardPvMeteorologicalInstrumentAdd(plantBasicInfo.getPlantUid());
            }
            return true;
        }));

        //根据配置决定是否显示电动汽车充电桩
        if (FunConfig.enableEvChargeFun()) {
            list.add(new BottomListDialog.ItemList(context.getString(R.string.common_plant_charging_pile), item -> {
                String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
                RouteUtil.forwardAddPiles(plantUid);
                return true;
            }));
        }
        // With no selected plant, neither a communication module item nor a load monitor item is
        // listed. If isPlant() is false, the communication module item leads to plant
        // registration. If it is true, the item opens the module screen, and a type of 0 also adds
        // the load monitoring guide.
        if (plantBasicInfo != null) {
            if (!plantBasicInfo.isPlant()) {
                list.add(new BottomListDialog.ItemList(context.getString(R.string.local_communication_module), item -> {
                    RouteUtil.forwardRegisterPlant(plantBasicInfo.getPlantUid());
                    return true;
                }));
            } else {
                if (plantBasicInfo.getType() == 0) {
                    list.add(new BottomListDialog.ItemList(context.getString(R.string.common_plant_register_load_monitor_module), item -> {
                        String plantUid = Injection.shareData().getSelectedPlantUid().getValue();
                        RouteUtil.forwardLoadMonitoringGuide(plantUid);
                                return true;
                    }));
                }
                list.add(new BottomListDialog.ItemList(context.getString(R.string.local_communication_module), item -> {
                            RouteUtil.forwardCommunicationModule();
                    return true;
                        }));
            }
        }
        // The smart socket item and the third-party item below are added unconditionally.
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_smart_socket), item -> {
            addSmartSocket(context);
            return true;
        }));
        // 第三方品牌设备
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_third_party_device), item -> {
            RouteUtil.forwardThirdBrandList(Injection.shareData().getSelectedPlantUid().getValue(), 0);
            return true;
        }));
        if (list.size() > 0) {
            BottomListDialog bottomListDialog = new BottomListDialog(context);
            bottomListDialog.setTitle(context.getString(R.string.common_select_device))
                    .setCancelString(context.getString(R.string.common_cancel), bottomListDialog::dismiss)
                    .setNewData(list).show();
        }
    }

    /**
     * Asks the server for the selected plant's smart devices and counts those of type 12. With 20
     * or more, a limit dialog appears instead of the add screen. A failed request, a null or empty
     * list, or fewer than 20 matches all open the add-socket screen. Nothing happens when no plant
     * is selected.
     */
    private static void addSmartSocket(final Context context) {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            NetManager.getInstance().getSmartDeviceList(plantBasicInfo.getPlantUid())
                    .startSub(new XYObserver<List<SmartDeviceBean>>(false) {
                @Override
                public void onStart(Disposable disposable) {
                    super.onStart(disposable);
                    // If the top activity is not a BaseActivity, the cast throws. The exception is
                    // swallowed, so the request goes on without a loading dialog; onFinish handles
                    // hiding the same way.
                    try {
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    try {
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    super.onFailure(e);
                    RouteUtil.forwardResetSmartSocket(Injection.shareData().getSelectedPlantUid().getValue());
                }

                @Override
                public void onSuccess(List<SmartDeviceBean> list) {
                    // Example: a list holding 20 devices of type 12 plus any others shows the
                    // limit dialog and returns. With 19 of type 12 the code falls through to the
                    // routing call at the end.
                    if (list != null && !list.isEmpty()) {
                        List<SmartDeviceBean> bindSmartSocketList = new ArrayList<>();
                        for (SmartDeviceBean smartDevice : list) {
                            // 12: 智能插座
                            if (smartDevice.getDeviceType() == 12) {
                                bindSmartSocketList.add(smartDevice);
                            }
                        }
                        if (bindSmartSocketList.size() >= 20) {
                            new TipDialog(context).setTitleText(context.getString(R.string.common_tips))
                                    .setContent(context.getString(R.string.common_add_smart_plug_max_tips, 20))
                                    .setCancelString(context.getString(R.string.common_cancel), null)
                                    .setConfirmString(context.getString(R.string.common_go_to_unbinding), v -> {
                                        // Two events are posted in order: first the unbind
                                        // request, then the inverter-page event built from false
                                        // and 12.
                                        EventBusUtil.postEvent(new GotoUnBindSmartSocketEvent());
                                        EventBusUtil.postEvent(new GoInverterPageEvent(false, 12));
                                        return true;
                                    }).show();
                            return;
                        }
                    }
                    RouteUtil.forwardResetSmartSocket(Injection.shareData().getSelectedPlantUid().getValue());
                }
            });
        }
    }

    /**
     * Asks the server how many storage devices the user has. At 20 or more, an information dialog
     * states the limit. Below 20, the storage-device add screen opens for the given plantUid. A
     * loading dialog is shown and hidden only when the top activity implements IShowDialog.
     */
    public static void checkMobileStorage(Context context, String plantUid) {
        NetManager.getInstance().getUserHasDevice().startSub(new XYObserver<GetUserHasDeviceResponse>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof IShowDialog) {
                    ((IShowDialog) topActivity).showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof IShowDialog) {
                    ((IShowDialog) topActivity).hideLoadingDialog();
                }
            }

            @Override
            public void onSuccess(GetUserHasDeviceResponse getUserHasDeviceResponse) {
                if (getUserHasDeviceResponse.getStorageNum() >= 20) {
                    // The limit is passed into the message as the string "20", while
                    // addSmartSocket passes it as an int.
                    new TipDialog2(context).setTitleText(context.getString(R.string.common_tips))
                            .setContent(context.getString(R.string.common_max_mobile_storage_num, String.valueOf(20)))
                            .setConfirmString(context.getString(R.string.common_i_known), v -> true).show();
                } else {
                    RouteUtil.forwardResetStorageDevice(plantUid);

                }
            }
        });
    }

    public static void showAddDialog(final Context context) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(context.getString(R.string.common_main_create_plant_myself), item -> {
            RouteUtil.forwardRegisterPlant("");
            return true;
        }));
        // The proxy-creation item is listed only for users who are not an administrator, not
        // technical support and not an end user. The self-creation item above is always listed.
        if (!UserRepository.getInstance().isAdministrator() &&
                !UserRepository.getInstance().isTechnicalSupport() &&
                !UserRepository.getInstance().isEndUser()) {
            list.add(new BottomListDialog.ItemList(context.getString(R.string.common_main_proxy_create_plant), item -> {
                RouteUtil.forwardMyCustomer();
                return true;
            }));
        }
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        bottomListDialog
                .setCancelString(context.getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(list).show();
    }

    /**
     * 根据type获取搜索关键字,0无 1电站 2逆变器 3电池
     *
     * @param type
     * @return
     */
    public static String getHistoryKey(int type) {
        // Types 1 to 3 map to the plant, inverter and battery search keys; for example, type 2
        // gives the inverter key. Type 0 and any value outside 0 to 3 return the initial empty
        // key.
        String key = "";
        switch (type) {
            case 0:
                key = "";
                break;
            case 1:
                key = "plant_list_search_key";
                break;
            case 2:
                key = "inverter_list_search_key";
                break;
            case 3:
                key = "battery_list_search_key";
                break;
        }
        return key;
    }
}
