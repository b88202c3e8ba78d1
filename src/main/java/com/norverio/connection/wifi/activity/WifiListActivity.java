/*
 * Lists the Wi-Fi networks found in the device's latest scan results so the user can pick a
 * router. Each build of the list first requests fine location permission. Once it is granted,
 * initWifiList reads WifiManager.getScanResults, drops blank and repeated SSIDs, and either fills
 * the adapter or shows a no-network message. A pull-to-refresh repeats the permission request and
 * the rebuild. A scan animation runs during each rebuild and is hidden half a second later.
 */
package com.norverio.connection.wifi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityWifiListLibBinding;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.adapter.WifiListAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择wifi列表界面
 */
public class WifiListActivity extends BaseActivity<ActivityWifiListLibBinding> {

    /**
     * Android withholds Wi-Fi scan results from apps without location permission, so the list is
     * built only after this permission is granted.
     */
    private String[] permissions={
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private WifiListAdapter wifiListAdapter;
    private WifiManager wifiScanManage;
    private List<ScanResult> wifiList;
    private AnimationDrawable mAnidraw;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_choose_router);

        mViewBinding.sfRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mViewBinding.sfRefreshLayout.setEnableLoadMore(false);

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wifiListAdapter = new WifiListAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(wifiListAdapter);

        // The cast requires the image view's background to be an AnimationDrawable; it is kept in
        // a field so each rebuild can restart and stop it.
        mAnidraw = (AnimationDrawable) mViewBinding.imgWifiSacn.getBackground();
        mAnidraw.start();
        checkPermissions();
        if (Customer.isEkdHome()) {
            mViewBinding.layoutScanTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListeners() {
        mViewBinding.sfRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes at once, before the list is rebuilt, so it does not
                // wait for the permission dialog.
                mViewBinding.sfRefreshLayout.finishRefresh();
                checkPermissions();
            }
        });
        // Debouncing stops a rapid double tap from running the back handler twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind5Click);
    }

    public void onBind5Click(View view) {
        finish();
    }

    private void checkPermissions() {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                //wifi扫描结果
                initWifiList();
            }

            @Override
            public void onDenied() {
                // When permission is denied, the list and status views are left as they were.
                ToastUtils.showShort(R.string.local_no_location_permission);
            }
        }).request();
    }

    private void initWifiList() {
        mAnidraw.start();
        mViewBinding.imgWifiSacn.setVisibility(View.VISIBLE);
        // The same list object is reused across refreshes and emptied first, so results from the
        // previous pass do not linger.
        if (wifiList == null) {
            wifiList = new ArrayList<>();
        } else {
            wifiList.clear();
        }
        // Any exception while reading results is swallowed, and the networks collected before it
        // are still shown below.
        try {
            if (wifiScanManage == null) {
                wifiScanManage = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            // This returns the results of the last scan the system performed; no new scan is
            // started here.
            List<ScanResult> scanResultSearch = wifiScanManage.getScanResults();
            for (ScanResult scanResult : scanResultSearch) {
                if (scanResult.SSID == null) {
                    continue;
                }
                if (scanResult.SSID.isEmpty()) {
                    continue;
                }
                // Only the first result for each SSID is kept: results A, B, A give a list of A,
                // B, so a network served by several access points appears once. The check is a
                // linear search of the list built so far.
                boolean exits = false;
                for (ScanResult sR : wifiList) {
                    if (sR.SSID.equals(scanResult.SSID)) {
                        exits = true;
                        break;
                    }
                }
                if (exits) {
                    continue;
                }
                wifiList.add(scanResult);
            }
        } catch (Exception e) {
        }

        // An empty list, whether from no results or from a swallowed error, shows the no-network
        // text in place of the list.
        if (!wifiList.isEmpty()) {
            //显示Wifi列表
            mViewBinding.tvWifiStatus.setVisibility(View.GONE);
            mViewBinding.recyclerView.setVisibility(View.VISIBLE);
            wifiListAdapter.setData(wifiList);
        } else {
            mViewBinding.tvWifiStatus.setVisibility(View.VISIBLE);
            mViewBinding.recyclerView.setVisibility(View.GONE);
            mViewBinding.tvWifiStatus.setText(R.string.local_no_wifi_finded);
        }
        // The scan animation is stopped and hidden 500 ms after each rebuild, whether or not any
        // networks were found.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnidraw.stop();
                mViewBinding.imgWifiSacn.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * Starts the picker through startActivityForResult with the caller's request code.
     */
    public static void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, WifiListActivity.class), requestCode);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WifiListActivity.class));
    }

}
