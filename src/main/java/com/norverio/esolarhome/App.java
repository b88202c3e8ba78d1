package com.norverio.esolarhome;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.utils.Consts;
import com.norverio.common.CommApplication;
import com.norverio.common.flutter.FlutterUtils;
import com.norverio.common.net.retrofit.SessionOkhttpClient;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.esolarhome.plugin.CsBlePlugin;
import com.norverio.eventbus.index.BatteryEventBusIndex;
import com.norverio.eventbus.index.EnergyEventBusIndex;
import com.norverio.eventbus.index.LoginEventBusIndex;
import com.norverio.eventbus.index.MainEventBusIndex;
import com.norverio.eventbus.index.MessageEventBusIndex;
import com.norverio.eventbus.index.ModuleEventBusIndex;
import com.norverio.eventbus.index.PilesEventBusIndex;
import com.norverio.eventbus.index.PlantEventBusIndex;
import com.norverio.eventbus.index.StorageEventBusIndex;

import org.greenrobot.eventbus.EventBus;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashSet;
import java.util.Set;

/**
 * The app: CommApplication sets up utilcode, MMKV and ARouter; this adds ARouter's route tables,
 * the EventBus subscriber indexes of the parts, the session clients of the connection library and
 * the Flutter engine that hosts the Flutter pages.
 */
public class App extends CommApplication {

    /**
     * ARouter's own tables ("arouterapi") and those of each part, named as ARouter's annotation
     * processor names them: ARouter$$Root$$part, ARouter$$Providers$$part,
     * ARouter$$Interceptors$$part.
     */
    private static final String[] ROUTE_MODULES = {"arouterapi", "app", "login", "main", "plant", "energy", "analysis",
            "battery", "message", "module", "piles", "smart_socket", "connection"};
    private static final String[] ROUTE_TABLES = {"Root", "Providers", "Interceptors"};

    @Override
    public void onCreate() {
        cacheRouteTables();
        super.onCreate();
        EventBus.builder()
                .addIndex(new LoginEventBusIndex())
                .addIndex(new MainEventBusIndex())
                .addIndex(new BatteryEventBusIndex())
                .addIndex(new MessageEventBusIndex())
                .addIndex(new ModuleEventBusIndex())
                .addIndex(new EnergyEventBusIndex())
                .addIndex(new PilesEventBusIndex())
                .addIndex(new PlantEventBusIndex())
                .addIndex(new StorageEventBusIndex())
                .installDefaultEventBus();
        JsonHttpClient.getInstance().init(new SessionOkhttpClient());
        startFlutterEngine();
    }

    /**
     * The engine of the Flutter pages, started once and kept in FlutterEngineCache for
     * FlutterUtils.jumpToFlutter, with the app's own plug-ins registered on it.
     */
    private void startFlutterEngine() {
        FlutterEngine flutterEngine = new FlutterEngine(this);
        flutterEngine.getPlugins().add(new CsBlePlugin());
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put(FlutterUtils.ENGINE_ID, flutterEngine);
    }

    /**
     * ARouter scans the app's dex for its tables, unless debug is off and its cache names them for
     * the app's current version; then it loads the tables named there. The tables of this build
     * are written to that cache before ARouter starts, so that they are found the same way on a
     * device and on a host without a dex.
     */
    private void cacheRouteTables() {
        Set<String> tables = new HashSet<>();
        for (String module : ROUTE_MODULES) {
            for (String kind : ROUTE_TABLES) {
                String name = Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + Consts.SDK_NAME + Consts.SEPARATOR + kind + Consts.SEPARATOR + module;
                try {
                    Class.forName(name, false, getClassLoader());
                    tables.add(name);
                } catch (ClassNotFoundException e) {
                    // the part has no table of this kind
                }
            }
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .apply();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
