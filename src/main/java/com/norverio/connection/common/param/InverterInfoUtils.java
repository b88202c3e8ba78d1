/*
 * Reads a connected device's type and safety-standard code, parses the replies into the shared
 * BleDataManager device info, and then opens an init or menu screen. The usual order is as
 * follows. Send getReadDeviceTypeInfoCmd and pass its reply to parseDeviceTypeInfo. Then send
 * getReadSafeTypeCheckCmd, which reads the type code stored in the previous step, and pass its
 * reply to parseSafeTypeCheck. Finally call goControlMenu. getDefineDeviceType folds the model
 * constants into grid, store and AC families, and every family-specific branch keys off it. For
 * Eastern-Europe device codes, navigation first resolves the location country and may ask the
 * server for admin permission.
 */
package com.norverio.connection.common.param;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.MenuMainFragmentViewModel;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleGridInitActivity;
import com.norverio.connection.ble.activity.BleStoreInitActivity;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.GridDataBean.BleGridDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.ble.fragment.grid.BleDeviceMaintainFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.m2.BleM2InitActivity;
import com.norverio.connection.m2.M2MenuActivity;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocationUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;

public class InverterInfoUtils {

    /**
     * Family codes returned by getDefineDeviceType: grid 0, store 1, AC 2, and -1 for any model it
     * does not list.
     */
    public static final int DEFINE_GRID = 0;
    public static final int DEFINE_AC = 2;
    public static final int DEFINE_STORE = 1;
    public static final int DEFINE_NOT_SUPPORT = -1;

    /**
     * Sends with the default flag, so the reply reaches receiveCallback tagged readDeviceType.
     */
    public static void readDeviceTypeInfo(IReceiveCallback receiveCallback) {
        SendManager.getInstance().read(receiveCallback, getReadDeviceTypeInfoCmd());
    }

    public static SendDataBean getReadDeviceTypeInfoCmd() {
        return getReadDeviceTypeInfoCmd("");
    }

    /**
     * A null or empty flag falls back to readDeviceType; otherwise the caller's flag tags the same
     * command, letting different callers tell their replies apart.
     */
    public static SendDataBean getReadDeviceTypeInfoCmd(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return new SendDataBean(BleGridParam.readDeviceType, BleGridParam.read_device_type);
        }
        return new SendDataBean(flag, BleGridParam.read_device_type);
    }

    /**
     * When no command fits the device family, the method returns without sending, and the callback
     * never fires.
     */
    public static void readSafeTypeCheck(IReceiveCallback callback) {
        SendDataBean cmdBean = getReadSafeTypeCheckCmd();
        if (cmdBean == null) {
            return;
        }
        SendManager.getInstance().read(callback, cmdBean);
    }

    /**
     * Takes the type code and device type from stored state, so it gives meaningful results only
     * after parseDeviceTypeInfo has run.
     */
    public static SendDataBean getReadSafeTypeCheckCmd() {
        return getReadSafeTypeCheckCmd(BleGridParam.readSafetyTypeCheck,
                BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                DeviceTypeUtil.getDeviceType());
    }

    public static SendDataBean getReadSafeTypeCheckCmd(
            String flag, String deviceTypeCode, int deviceType) {
        // The M2 protocol check comes before the family switch, so an M2 code gets this command
        // whatever family its device type maps to.
        if (DeviceTypeUtil.isM2Protocol(deviceTypeCode)) {
            return new SendDataBean(flag, "010348040001");
        }
        int definedeviceType = getDefineDeviceType(deviceType);
        if (definedeviceType == DEFINE_GRID) {
            return new SendDataBean(flag, BleGridParam.read_SafetyType);
        } else if (DEFINE_AC == definedeviceType) {
            return new SendDataBean(flag, "010333080001");
        } else if (DEFINE_STORE == definedeviceType) {
            // A store device whose code is a new-protocol single-phase H2 gets the same command as
            // M2; other H2 devices and other store models each get their own.
            if (DeviceTypeUtil.isStoreH2(deviceTypeCode)) {
                // 新协议的单相H2使用与M2相同的安规读取指令
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(deviceTypeCode)) {
                    return new SendDataBean(flag, "010348040001");
                } else {
                    return new SendDataBean(flag, "010334210001");
                }
            } else {
                return new SendDataBean(flag, "010332080001");
            }
        }
        // Reached for DEFINE_NOT_SUPPORT; readSafeTypeCheck treats null as "send nothing".
        return null;
    }

    /**
     * Takes the four characters at indexes 6 to 9; for example "0103020042..." yields "0042". A
     * reply shorter than 10 characters throws StringIndexOutOfBoundsException.
     */
    public static String parseSafeTypeCheck(String result) {
        String safeType = result.substring(6, 10);
        BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeType);
        return safeType;
    }

    /**
     * The type code is characters 6 to 9, and the protocol version is characters 14 to 17 parsed
     * as hex, so "0010" becomes 16; non-hex text throws NumberFormatException. Old devices are
     * also mirrored into WifiDataController. All of this is stored before the support check, so an
     * unsupported type stays recorded even when the method returns false after its toast.
     */
    public static boolean parseDeviceTypeInfo(String deviceInfoRead, String commMode) {
        String deviceTypeCode = deviceInfoRead.substring(6, 10);
        int deviceType = DeviceTypeUtil.getDeviceType(deviceTypeCode);
        if (DeviceTypeUtil.isOldDevice(deviceTypeCode)) {
            WifiDataController.getInstance().setDeviceTypeCode(deviceTypeCode);
            WifiDataController.getInstance().setDeviceType(deviceType);
            WifiDataController.getInstance().setCommProVersion(
                    Integer.parseInt(deviceInfoRead.substring(14, 18), 16));
        }
        BleDataManager.getInstance().getBleDeviceInfo().setDeviceTypeCode(deviceTypeCode);
        BleDataManager.getInstance().getBleDeviceInfo().setDeviceType(deviceType);
        BleDataManager.getInstance().getBleDeviceInfo().setCommProVersion(
                Integer.parseInt(deviceInfoRead.substring(14, 18), 16));
        int definedeviceType = getDefineDeviceType(deviceType);
        if (definedeviceType == DEFINE_NOT_SUPPORT) {
            ToastUtils.showShort(R.string.local_unsupported_devices);
            return false;
        }
        parseTypeDate(definedeviceType, deviceInfoRead, commMode);
        return true;
    }

    /**
     * For each family, builds that family's bean from the full reply, sets the connect type, then
     * copies SN, connect type and sub-type into the shared device info and stores the bean in its
     * family slot. commMode has every "DTU:" removed, so "DTU:WIFI" becomes "WIFI", and null or
     * empty becomes "". DEFINE_NOT_SUPPORT never reaches here, because parseDeviceTypeInfo returns
     * before the call.
     */
    private static void parseTypeDate(int definedeviceType, String deviceInfoRead, String commMode) {
        if (definedeviceType == DEFINE_GRID) {
            BleGridDeviceInfoBean deviceInfo = new BleGridDeviceInfoBean(true, deviceInfoRead);
            if (!TextUtils.isEmpty(commMode)) {
                deviceInfo.setConnectType(commMode.replace("DTU:", ""));
            } else {
                deviceInfo.setConnectType("");
            }
            BleDataManager.getInstance().getBleDeviceInfo().setSn(deviceInfo.getSN());
            BleDataManager.getInstance().getBleDeviceInfo().setConnectType(deviceInfo.getConnectType());
            BleDataManager.getInstance().setR5DeviceBean(deviceInfo);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(deviceInfo.getSubType());
        } else if (DEFINE_AC == definedeviceType) {
            BleAcDeviceInfoBean deviceInfo = new BleAcDeviceInfoBean();
            deviceInfo.setDeviceInfoBean(true, deviceInfoRead);
            if (!TextUtils.isEmpty(commMode)) {
                deviceInfo.setConnectType(commMode.replace("DTU:", ""));
            } else {
                deviceInfo.setConnectType("");
            }
            BleDataManager.getInstance().getBleDeviceInfo().setSn(deviceInfo.getSN());
            BleDataManager.getInstance().getBleDeviceInfo().setConnectType(deviceInfo.getConnectType());
            BleDataManager.getInstance().setAcDeviceBean(deviceInfo);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(deviceInfo.getSubType());
        } else if (DEFINE_STORE == definedeviceType) {
            BleStoreDeviceInfoBean deviceInfo = new BleStoreDeviceInfoBean();
            deviceInfo.setDeviceInfoBean(true, deviceInfoRead);
            if (!TextUtils.isEmpty(commMode)) {
                deviceInfo.setConnectType(commMode.replace("DTU:", ""));
            } else {
                deviceInfo.setConnectType("");
            }
            BleDataManager.getInstance().getBleDeviceInfo().setSn(deviceInfo.getSN());
            BleDataManager.getInstance().getBleDeviceInfo().setConnectType(deviceInfo.getConnectType());
            BleDataManager.getInstance().setStoreDeviceBean(deviceInfo);
            BleDataManager.getInstance().getBleDeviceInfo().setSubType(deviceInfo.getSubType());
        }
    }

    /**
     * Uses the currently stored device type; for an unsupported family no screen opens.
     */
    public static void goInitActivity(Context mContext) {
        int definedeviceType = getDefineDeviceType(DeviceTypeUtil.getDeviceType());
        if (definedeviceType == DEFINE_GRID) {
            BleGridInitActivity.launch(mContext);
        } else if (DEFINE_STORE == definedeviceType) {
            BleStoreInitActivity.launch(mContext);
        } else if (DEFINE_AC == definedeviceType) {
            BleAcInitActivity.launch(mContext);
        }
    }

    public static boolean needInit(String safeType) {
        return SafeTypeUtil.isUnlistedSafeType(safeType);
    }

    private static void showLocationDialog(Context context, Runnable confirmRunnable, Runnable cancelRunnable) {
        TipDialog tipDialog = new TipDialog(context);
        tipDialog
                .setTitle(context.getString(R.string.tips))
                .setContent(context.getString(R.string.local_request_location_tip))
                .setConfirmString(context.getString(R.string.local_allow), confirmRunnable)
                .setCancelString(context.getString(R.string.local_not_allow), cancelRunnable)
                .show();
    }

    /**
     * 获取当前位置的国家代码，定位失败时按IP获取
     */
    private static void getLocationCountry(Context context, String safeType, boolean multiControl) {
        LocationUtils.getLocationCountry(context, country -> {
            if (!TextUtils.isEmpty(country)) {
                checkEasternEuropeCountry(context, safeType, multiControl, country);
            } else {
                // The IP-based result is passed on even when it is empty, and
                // checkEasternEuropeCountry handles that case.
                LocationUtils.requestLocationByIp(country1 ->
                        checkEasternEuropeCountry(context, safeType, multiControl, country1));
            }
        });
    }

    private static void checkEasternEuropeCountry(
            Context context, String safeType, boolean multiControl, String country) {
        // The country is uploaded for the stored SN before the check, so it is reported whichever
        // branch follows.
        RemoteUtils.updateDeviceCountryCode(BleDataManager.getInstance().getBleDeviceInfo().getSn(), country);
        // 判断国家代码是否为东欧国家
        if (DeviceTypeUtil.isEasternEuropeCountry(country)) {
            goControl(context, safeType, multiControl);
        } else {
            checkAdminPermission(hasAdmin -> {
                if (!hasAdmin) {
                    // The off command is sent only when a country was resolved, but the tip dialog
                    // below appears in both cases, and no screen opens.
                    if (!TextUtils.isEmpty(country)) {
                        SendManager.getInstance().sendData("",
                                BleDeviceMaintainFragment.getWriteOnOffCmd(false, context.getString(R.string.local_device_can_be_used_in_country_tip)), false);
                    }
                    TipDialog tipDialog = new TipDialog(context);
                    tipDialog
                            .setTitle(context.getString(R.string.tips))
                            .setContent(context.getString(R.string.local_device_can_be_used_in_country_tip))
                            .setConfirmString(context.getString(R.string.local_i_known), null)
                            .show();
                } else {
                    goControl(context, safeType, multiControl);
                }
            });
        }
    }

    private static void checkAdminPermission(ICallback<Boolean> callback) {
        // Only gotoType 1 asks the server; any other value answers false at once, which blocks
        // devices outside the listed countries.
        if (BleDataManager.getInstance().getGotoType() != 1) {
            callback.action(false);
            return;
        }
        RemoteUtils.checkHasPermission4EuDevice(callback);
    }

    public static void goControlMenu(Context mContext, String safeType, boolean multiControl) {
        // Only Eastern-Europe device codes go through location gating; every other device goes
        // straight to goControl.
        if (DeviceTypeUtil.isEasternEuropeDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            LocationUtils.requestLocationPermission(mContext, () -> {
                if (LocationUtils.isGpsEnabled(mContext)) {
                    getLocationCountry(mContext, safeType, multiControl);
                } else {
                    // Confirming only turns GPS on; nothing here resumes the country lookup
                    // afterwards, so the flow has to be started again.
                    showLocationDialog(mContext,
                            () -> LocationUtils.turnGPSOn(mContext),
                            () -> {
                            });
                }
            }, isPerpetualDenial -> {
                // A denial that is not permanent ends the flow silently; a permanent one offers
                // the system settings and continues only if permission is then granted.
                if (isPerpetualDenial) {
                    showLocationDialog(mContext, () ->
                            LocationUtils.getLocationPermissionBySetting(isGranted -> {
                                if (isGranted) {
                                    getLocationCountry(mContext, safeType, multiControl);
                                }
                            }), () -> {
                    });
                }
            });
        } else {
            goControl(mContext, safeType, multiControl);
        }
    }

    private static void goControl(Context mContext, String safeType, boolean multiControl) {
        // There are three routes. M2 devices always fetch the menu permission and then open the M2
        // init or menu screen. Other devices fetch it only when the permission check is enabled.
        // Otherwise no network call is made. In each route, needInit on the safety code chooses
        // between init and menu.
        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            RemoteUtils.getBluetoothDeviceMenuList(BleDataManager.getInstance().getBleDeviceInfo().getSn(),
                    BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                    permission -> {
                        BleDataManager.getInstance().getBleDeviceInfo().setM2Permission(permission);
                        if (needInit(safeType)) {
                            BleM2InitActivity.launch(mContext);
                        } else {
                            M2MenuActivity.launch(mContext);
                        }
                    });
        } else if (MenuMainFragmentViewModel.enableCheckMenuPermission()) {
            RemoteUtils.getBluetoothDeviceMenuList(BleDataManager.getInstance().getBleDeviceInfo().getSn(),
                    BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                    permission -> {
                        BleDataManager.getInstance().getBleDeviceInfo().setM2Permission(permission);
                        if (needInit(safeType)) {
                            goInitActivity(mContext);
                        } else {
                            MenuMainActivity.launch(mContext, multiControl);
                        }
                    });
        } else {
            if (needInit(safeType)) {
                goInitActivity(mContext);
            } else {
                MenuMainActivity.launch(mContext, multiControl);
            }
        }
    }

    /**
     * M2_MACHINE counts as grid here. Any model not listed, including an unparsed value, maps to
     * DEFINE_NOT_SUPPORT; for example, AC_COUPING_MACHINE maps to 2.
     */
    public static int getDefineDeviceType(int deviceType) {
        switch (deviceType) {
            case LocalConstants.GRID_SECOND_MACHINE:
            case LocalConstants.GRID_R5_MACHINE:
            case LocalConstants.GRID_R6_MACHINE:
            case LocalConstants.GRID_C6_MACHINE:
            case LocalConstants.M2_MACHINE:
                return DEFINE_GRID;
            case LocalConstants.AC_COUPING_MACHINE:
                return DEFINE_AC;
            case LocalConstants.STORE_ENERGY_MACHINE:
                return DEFINE_STORE;
        }
        return DEFINE_NOT_SUPPORT;
    }
}
