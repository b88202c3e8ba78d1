/*
 * Remote home screen that lists the feature menus the current user may open for one device.
 * parseDetailData reads the device and user details from the intent, or from saved state after
 * recreation. When a device SN is present, it writes them into the shared LocalAuthManager user
 * and sets the API base URL in LocalApiConstants. The header, the adapter and the menu request all
 * read from that shared user, so parseDetailData must run before them. CloudMenuPresenter returns
 * one row of 0/1 flags per device kind. The device type picks the row, and each flag equal to 1
 * adds one list entry.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.net.adapter.NetMainListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.CloudMenuPresenter;
import com.norverio.connection.net.view.ICloudMenuView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程首页(主页)
 *
 */
public class NetMainActivity extends BaseActivity<ActivityNetMainLibBinding> implements ICloudMenuView {
    private NetMainListAdapter netMainListAdapter;
    private CloudMenuPresenter cloudMenuPresenter;
    private String cloudDeviceSn, cloudDeviceType;
    private String userUid, token, baseUrl, appProjectName;
    /**
     * A single list that each load clears and refills before handing it to the adapter.
     */
    private List<LocalListBean> listBeen = new ArrayList<>();
    /**
     * Defaults to 0 when the extra is absent. A value of 3 reduces the menu to device information
     * only.
     */
    private int remotePermission;
    private String plantUid;

    /**
     * 启动远程首页
     *
     * @param context
     */
    public static void launch(@NonNull Context context) {
        // Passes no extras, so parseDetailData leaves the shared user, device and URL as they
        // already are.
        context.startActivity(new Intent(context, NetMainActivity.class));
    }

    /**
     * 携带设备与用户信息启动远程首页
     *
     * @param context
     */
    public static void launch(@NonNull Context context, String baseUrl, String appProjectName, String cloudDeviceSn, String cloudDeviceType, String userUid, String token, String plantUid, int remotePermission) {
        // These keys must match the ones read in parseDetailData and written in
        // onSaveInstanceState.
        Intent intent = new Intent(context, NetMainActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("CloudDeviceType", cloudDeviceType);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", appProjectName);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("remotePermission", remotePermission);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first, because the following lines read the SN and device type from the shared
        // user, which this call may overwrite.
        parseDetailData(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.ivJump.setVisibility(View.INVISIBLE);
        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        // The SN comes from the shared user, not from cloudDeviceSn. A launch without extras
        // therefore shows the SN that is already stored.
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter receives the SN and device type as they stand at this point, after
        // parseDetailData.
        netMainListAdapter = new NetMainListAdapter(mViewBinding.recyclerViewList, LocalAuthManager.getInstance().getLocalUser().getDeviceSn(), LocalAuthManager.getInstance().getLocalUser().getDeviceType());
        mViewBinding.recyclerViewList.setAdapter(netMainListAdapter);
        initData();
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, view -> {
            ClipboardUtils.copyText(LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    private void parseDetailData(Bundle savedInstanceState) {
        // A fresh start reads the intent, while a recreated activity reads the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            cloudDeviceType = getIntent().getStringExtra("CloudDeviceType");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
            plantUid = getIntent().getStringExtra("PLANT_UID");
            remotePermission = getIntent().getIntExtra("remotePermission", 0);
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            cloudDeviceType = savedInstanceState.getString("CloudDeviceType");
            userUid = savedInstanceState.getString("userUid");
            token = savedInstanceState.getString("token");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            plantUid = savedInstanceState.getString("PLANT_UID");
            remotePermission = savedInstanceState.getInt("remotePermission");
        }

        // With no SN, as in the launch without extras, the shared user and base URL are left
        // exactly as they were.
        if (cloudDeviceSn == null) {
            return;
        }
        // Runs before the new user fields and base URL are stored. The base URL and project name
        // are set last, together.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(cloudDeviceType);
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(cloudDeviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored with putSerializable but read back with getString. This works because the stored
        // values are Strings.
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putSerializable("CloudDeviceType", cloudDeviceType);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
        outState.putString("PLANT_UID", plantUid);
        outState.putInt("remotePermission", remotePermission);
    }

    private void initData() {
        // Enables pull to refresh before the first request is sent.
        mViewBinding.swipeRefreshLayout.setEnabled(true);
        getMenuList();
    }

    private void getMenuList() {
        if (cloudMenuPresenter == null) {
            cloudMenuPresenter = new CloudMenuPresenter(this);
        }
        // The request uses the user id and token from the shared user, which parseDetailData may
        // just have set, plus the fixed argument "3".
        cloudMenuPresenter.getCloudMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(), LocalAuthManager.getInstance().getLocalUser().getToken(), "3");
    }

    @Override
    public void setListeners() {
        // 下拉刷新监听
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::getMenuList);
        // Debounced so repeated taps on back run finish only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    @Override
    public void getCloudMenuStarted() {
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getCloudMenuFailed(String msg) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic data error string.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
        } else {

            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Override
    public void getCloudMenuSuccess(List<List<Integer>> menuRoleList) {
        try {
            // The spinner stops before the list is built, so an exception while building still
            // leaves it stopped.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // 设置固态还是MIX数据
            if (menuRoleList != null && !menuRoleList.isEmpty()) {
                // The device type comes from the shared user. A null type makes the string switch
                // throw, which the catch below only prints, and the list is left unchanged.
                setDeviceTypeData(menuRoleList, LocalAuthManager.getInstance().getLocalUser().getDeviceType());
            } else {
                // A null or empty role list is reported like a failure with an empty message.
                getCloudMenuFailed("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDeviceTypeData(List<List<Integer>> menuRoleList, String deviceType) throws Exception {
        // Maps the device type to a row: "0" uses row 0, "1" uses row 1 and "3" uses row 2. Any
        // other type matches no case, so setList is not called and the list keeps its previous
        // entries.
        switch (deviceType) {
            // MIX
            case "0":
                setList(menuRoleList, 0);
                break;
            // 是固态
            case "1":
                setList(menuRoleList, 1);
                break;

            case "3":
                setList(menuRoleList, 2);
                break;
        }
    }

    private void setList(List<List<Integer>> menuRoleList, int num) throws Exception {
        // Cleared first, so entries from a previous load never pile up.
        listBeen.clear();
        if (menuRoleList != null) {
            // Permission 3 skips every flag and yields device information alone, whatever the
            // response holds.
            if (remotePermission == 3) {
                listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
            } else {
                // 设备信息
                if (menuRoleList.get(num).get(0) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_INFO", R.drawable.device_information, getString(R.string.local_romote_control_equipment_information)));
                }
                // 设备维护
                if (menuRoleList.get(num).get(1) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_DEVICE_MAINTENANCE", R.drawable.remotely_equipment_icon, getString(R.string.local_remote_control_equipment_maintenance)));
                }
                // 安规设置
                if (menuRoleList.get(num).get(2) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_INITIAL_SETTING", R.drawable.remotely_grid_icon, getString(R.string.local_safty_setting)));
                }
                // 并网参数
                if (menuRoleList.get(num).get(3) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING", R.drawable.grid_parameters, getString(R.string.local_grid_parameter)));
                }
                // 储能设置;
                if (menuRoleList.get(num).get(4) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_BATTERY", R.drawable.grid_parameters, getString(R.string.local_cloud_expert_battery_set)));
                }
                // 保护参数
                if (menuRoleList.get(num).get(5) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_PROTECTION_PARAMETERS", R.drawable.protection_parameters, getString(R.string.local_protect_parameters)));
                }
                // 特性参数
                if (menuRoleList.get(num).get(6) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_FEATURE_PARAMETERS", R.drawable.characteristic_parameters, getString(R.string.local_characteristic_parameters)));
                }
                // 功率调整
                if (menuRoleList.get(num).get(7) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_POWER_ADJUSTMENT", R.drawable.power_regulation, getString(R.string.local_power_regulation)));
                }
                // 工作模式
                if (menuRoleList.get(num).get(8) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_WORKING_MODES", R.drawable.remotely_mode_settings, getString(R.string.local_energy_mode_set)));
                }
                // 通讯设置
                if (menuRoleList.get(num).get(9) == 1) {
                    listBeen.add(new LocalListBean("REMOTE_NLM_COMMUNICATION_SETTING", R.drawable.remotely_communication_icon, getString(R.string.local_remote_control_communication_config)));
                }
                // Positions 10 and 11 are optional and are checked against the row size. An
                // 11-flag row reads position 10 and skips position 11.
                if (menuRoleList.get(num).size() > 10) {
                    // 美标drm设置
                    if (menuRoleList.get(num).get(10) == 1) {
                        listBeen.add(new LocalListBean("REMOTE_NLM_DRM_SETTING", R.drawable.remotely_v_watt_v_var, getString(R.string.local_v_watt_v_var)));
                    }
                }
                if (menuRoleList.get(num).size() > 11) {
                    if (menuRoleList.get(num).get(11) == 1) {
                        // Unlike the other entries, this one uses the key "11".
                        listBeen.add(new LocalListBean("11", R.drawable.remotely_communication_icon, getString(R.string.local_Communication_system_config)));
                    }
                }

            }
        }
        // The same list instance is handed over on every load. With permission 3 it holds exactly
        // one entry.
        netMainListAdapter.setData(listBeen);
    }
}
