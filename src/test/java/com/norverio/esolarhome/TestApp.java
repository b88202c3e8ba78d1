package com.norverio.esolarhome;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.alibaba.android.arouter.launcher.ARouterTestSupport;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.room.AppDatabase;
import com.norverio.common.utils.AgreePolicyUtils;
import com.norverio.common.utils.DeviceVersionUpgradeUtil;
import com.norverio.common.widget.home_dialog.HomeDialogUtil;
import com.norverio.connection.MenuMainActivity;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.BleAcCharacteParamBean;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BSajManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.chargepile.ChargePileWorkModeViewModel;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.core.MessageManger;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.log.BluetoothLogHelper;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.utils.CheckCloudPermissionUtil;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.WifiService;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.bean.WifiHotspotBean;
import com.norverio.connection.wifi.bean.WifiRouteBean;
import com.norverio.device_control.CmdSendManager;
import com.norverio.device_control.ConnectAgent;
import com.norverio.device_control.DeviceScanManager;
import com.norverio.energy.setprice.timesharing.TimeSharingViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.norverio.esolarhome.plugin.connection.SendPlugin;
import com.norverio.main.viewmodel.UserManualViewModel;
import com.norverio.module.activity.DrawInvoiceActivity;
import com.norverio.module.activity.InvoiceAddressDetailActivity;
import com.norverio.module.fragment.AddCardSnGprsFragment;
import com.norverio.module.presenter.AddNetworkCardPresenter;
import com.norverio.stubs.device.DeviceUdpServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.greenrobot.eventbus.EventBusTestSupport;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cc.shinichi.library.ImagePreview;

/**
 * Robolectric's Application for every test (it takes Test + the manifest's App). Android starts
 * an app in a new process; a test gets a new App in the same JVM, so what the App and the screens
 * of the test before kept for the whole process is dropped first.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        // the key the app encrypts passwords with (the source holds a placeholder), read once when its class loads:
        // set before any test can load it
        System.setProperty("norverio.api.aesKey", "00112233445566778899aabbccddeeff");
        dropProcessState();
        // the message queue's send loop of the test before lost its next tick (Robolectric empties every looper's
        // queue between tests) and stays "sending", so it would never send again; its packets are that test's
        if (ReflectionHelpers.getStaticField(MessageManger.class, "sInstance") != null) {
            MessageUtils.clearMsg();
        }
        installProviders();
        super.onCreate();
        ARouterTestSupport.restart(this);
        UserRepository.clearUserData();
        Injection.clearData();
        NetManager.getInstance().reset();
    }

    /**
     * What a new process starts without: the libraries' and the app's static state, left by the
     * test before.
     */
    private void dropProcessState() {
        EventBusTestSupport.dropDefault();
        // a debounced tap of the test before leaves taps off until a delay that never ran
        ReflectionHelpers.setStaticField(ClickUtils.OnDebouncingClickListener.class, "mEnabled", true);
        // single debouncing keeps each view's next allowed time by its hash code, on the clock of the test before (a
        // later clock): a view of this test with the same hash code would ignore its taps
        ((Map<?, ?>) ReflectionHelpers.getStaticField(DebouncingUtils.class, "KEY_MILLIS_MAP")).clear();
        // utilcode's list of live activities is kept for the process: the screens of the test before are gone
        ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(getClassLoader(),
                "com.blankj.utilcode.util.UtilsActivityLifecycleImpl"), "INSTANCE"), "mActivityList")).clear();
        // utilcode keeps each SPUtils with the preferences of the App that first asked (module passwords, menu, locale)
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
        ReflectionHelpers.setStaticField(ToastUtils.class, "sWeakToast", null);
        // Firebase keeps the default app of the App before (and its messaging store); the init provider starts it anew
        FirebaseApp.clearInstancesForTest();
        ReflectionHelpers.setStaticField(FirebaseMessaging.class, "store", null);
        // the settings that a test points the app with (cloud, device address) end with it
        System.clearProperty(ApiConstants.KEY_BASE_URL_PROPERTY);
        System.clearProperty(DeviceUdpServer.HOST_PROPERTY);
        System.clearProperty(DeviceUdpServer.PORT_PROPERTY);

        // the app's singletons and the screens' shared values
        clear(UserRepository.class, "instance", "isGetUserInfoFromNet");
        ReflectionHelpers.setStaticField(EnvironmentUtils.class, "curAiServiceVersion", 1);
        clear(ApiConstants.class, "sInstance");
        clear(AppDatabase.class, "instance");
        clear(AgreePolicyUtils.class, "instance");
        clear(HomeDialogUtil.class, "mPopupModelList");
        clear(DeviceVersionUpgradeUtil.class, "refreshInterval", "progressKeyUpgrade", "upgradeDeviceSn", "upgradeModuleSn");
        ReflectionHelpers.setStaticField(UserManualViewModel.class, "pageNo", 1);
        clear(EnergyUtils.class, "gridOperator", "templateEnable", "templateUserNum", "CUR_PRICE_CURRENCY", "curPriceMode",
                "deviceCode", "priceName", "brandId", "enterType");
        ReflectionHelpers.setStaticField(EnergyUtils.class, "CUR_PRICE_DIRECTION", "");
        clear(TimeSharingViewModel.class, "editPriceCache");
        clear(DrawInvoiceActivity.class, "isInvoice", "mPayCount", "mInvoiceContent");
        clear(InvoiceAddressDetailActivity.class, "addressId");
        clear(AddCardSnGprsFragment.class, "sn", "gprs");
        clear(AddNetworkCardPresenter.class, "deviceCcid");
        // the local link: devices, their data and the send queues (these subscribe to the event bus when made)
        clear(LocalAppContext.class, "instance");
        clear(LocalAuthManager.class, "authManager");
        clear(LocalApiConstants.class, "apiConstants");
        clear(CheckCloudPermissionUtil.class, "instance");
        clear(BleManager.class, "instance");
        clear(BleDataManager.class, "bleDataManager");
        clear(BleAcCharacteParamBean.class, "instance");
        clear(SendManager.class, "instance");
        ReflectionHelpers.setStaticField(SendManager.class, "sendType", SendManager.SEND_BY_BLE);
        clear(BleFunManager.class, "instance");
        clear(BSajManager.class, "instance");
        clear(BluFiManager.class, "blufiManager");
        clear(com.norverio.esolarhome.plugin.connection.blufi.BluFiManager.class, "blufiManager");
        clear(com.norverio.esolarhome.plugin.connection.bsaj.BSajManager.class, "instance");
        clear(SendPlugin.class, "instance");
        clear(EmsDataManager.class, "instance");
        clear(LoraDataManager.class, "instance");
        clear(CmdSendManager.class, "instance");
        clear(DeviceScanManager.class, "instance");
        clear(ConnectAgent.class, "isConnecting");
        clear(BluetoothLogHelper.class, "instance");
        ((List<?>) ReflectionHelpers.getStaticField(BluetoothLogHelper.class, "LOG_CAHCE_LIST")).clear();
        ReflectionHelpers.setStaticField(BlufiConstants.class, "deviceType", BlufiConstants.DEVICE_TYPE_INVERTER);
        clear(BlufiConstants.class, "multiControl");
        clear(MenuMainActivity.class, "multiControl");
        clear(RemoteUtils.class, "openDeviceOperateTimeFun");
        clear(UpgradeInfoConstants.class, "OPEN_UPGRADE_FUN", "isFinishUpgrade");
        clear(NetFunDetailViewModel.class, "parallelSn", "plantUid", "getH2USParallelSettingsResponse");
        ReflectionHelpers.setStaticField(ChargePileWorkModeViewModel.ChargePileWorkModeModel.class, "NORMAL_CHARGE_POWER_MIN", "0");
        ReflectionHelpers.setStaticField(ChargePileWorkModeViewModel.ChargePileWorkModeModel.class, "NORMAL_CHARGE_POWER_MAX", "7000");
        // an old inverter read by the test before stays the Wi-Fi link's device type
        clear(WifiDataController.class, "wifiDataController");
        clear(WifiHotspotBean.class, "instance");
        clear(WifiGridBean.class, "instance");
        clear(WifiRouteBean.class, "instance");
        clear(WifiService.class, "wifiService", "socket", "packetSend", "packetRcv");
        // stand-ins: the video player and the image preview's settings
        clear(GSYVideoManager.class, "current", "onRelease");
        ImagePreview preview = ImagePreview.getInstance();
        ReflectionHelpers.setField(preview, "context", null);
        ReflectionHelpers.setField(preview, "images", new ArrayList<>());
        ReflectionHelpers.setField(preview, "index", 0);
        ReflectionHelpers.setField(preview, "showCloseButton", true);
    }

    /**
     * Android creates the manifest's content providers after attaching the App and before its
     * onCreate (Firebase's init provider starts Firebase there); Robolectric makes a provider only
     * when a resolver first asks for its authority.
     */
    private void installProviders() {
        try {
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers == null) {
                return;
            }
            Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) ReflectionHelpers.callConstructor(Class.forName(info.name));
                provider.attachInfo(this, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the static fields to what a class starts with when none is given (null, false, 0).
     */
    private static void clear(Class<?> type, String... fields) {
        for (String name : fields) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                Class<?> kind = field.getType();
                Object none = null;
                if (kind == boolean.class) {
                    none = false;
                } else if (kind == int.class) {
                    none = 0;
                } else if (kind == long.class) {
                    none = 0L;
                } else if (kind == double.class) {
                    none = 0.0;
                }
                field.set(null, none);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
