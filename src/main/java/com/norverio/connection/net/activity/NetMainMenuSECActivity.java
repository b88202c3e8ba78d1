/*
 * Shows the remote-control menu for one device, building its entries on the device from permission
 * keys fetched from the server. After the launch extras or saved state are copied into the shared
 * LocalAuthManager user and LocalApiConstants, getMenuPermission fetches the menu permissions for
 * the device SN. A valid reply becomes an EmsPermission, and initData uses it to pick which fixed
 * entries reach the adapter. An item click asks for a password, which is checked locally against a
 * constant before the adapter opens the item.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.NetSecDetailPresenter;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetMainMenuSECActivity extends BaseActivity<ActivityNetMainLibBinding> {

    private NetListAdapter netListAdapter;
    private NetSecDetailPresenter netSecDetailPresenter;
    private String cloudDeviceSn, userUid, token, appProjectName, baseUrl, plantUid;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NetMainMenuSECActivity.class);
        context.startActivity(intent);
    }

    /**
     * Writes the same extra keys that parseDetailData reads. monitorMode is stored under
     * "appProjectName".
     */
    public static void launch(Context context, String baseUrl, String monitorMode, String cloudDeviceSn, String userUid
            , String token, String plantUid) {
        Intent intent = new Intent(context, NetMainMenuSECActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", monitorMode);
        intent.putExtra("PLANT_UID", plantUid);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Runs before the SN label is set, because that label reads the device SN written here.
        parseDetailData(savedInstanceState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.ivJump.setVisibility(View.INVISIBLE);
        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        netListAdapter = new NetListAdapter(mViewBinding.recyclerViewList);
        mViewBinding.recyclerViewList.setAdapter(netListAdapter);
        netListAdapter.setOnItemClickListener((position, itemBean) -> {
            showPasswordDialog(itemBean);
        });
        // Stops the swipe spinner at once. The reload shows the progress dialog instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getMenuPermission();
        });
        // The first load; initData only runs once this request succeeds.
        getMenuPermission();
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, v -> {
            ClipboardUtils.copyText(LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    /**
     * A new dialog is built on every click. Auto-dismiss is not turned off here, unlike in
     * NetMainMenuActivity.
     */
    private void showPasswordDialog(NetListBean itemBean) {
        InputEditDialog inputEditDialog = new InputEditDialog(mContext);
        inputEditDialog.builder().setTitle(R.string.local_register_message_enter_password).setEdit(true)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    // Input is trimmed, so input of only spaces counts as empty.
                    String msg = inputEditDialog.getEditMsg().trim();
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(R.string.local_register_message_enter_password);
                    } else {
                        // The check is done on the device against a literal, with no server call.
                        // The trimmed input is passed on to gotoNext.
                        if ("201561".equals(msg)) {
                            netListAdapter.gotoNext(itemBean, msg);
                        } else {
                            ToastUtils.showShort(R.string.local_password_error);
                        }
                    }
                }).setNegativeButton(R.string.local_cancel, view -> {
                }).show();
    }

    /**
     * 解析数据
     */
    private void parseDetailData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            cloudDeviceSn = getIntent().getStringExtra("CloudDeviceSn");
            userUid = getIntent().getStringExtra("userUid");
            token = getIntent().getStringExtra("token");
            baseUrl = getIntent().getStringExtra("baseUrl");
            appProjectName = getIntent().getStringExtra("appProjectName");
            plantUid = getIntent().getStringExtra("PLANT_UID");
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            userUid = savedInstanceState.getString("userUid");
            token = savedInstanceState.getString("token");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            plantUid = savedInstanceState.getString("PLANT_UID");
        }
        // A missing SN, for example after launch(Context), leaves the shared user and URL
        // unchanged.
        if (cloudDeviceSn == null) {
            return;
        }
        // The HTTP service is cleared before the new session values and base URL are set.
        JsonHttpClient.getInstance().cleanService();
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(cloudDeviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid(plantUid);
        LocalApiConstants.getInstance().setUrl(baseUrl, appProjectName);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys mirror parseDetailData. Unlike the other activity, no parallel-batch flag is saved.
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
        outState.putString("PLANT_UID", plantUid);
    }

    /**
     * 获取数据
     */
    private void initData() {

        // Does nothing until getMenuPermission has stored a permission object.
        if (emsPermission != null) {
            // Entries are added in a fixed order, each only when its permission key is shown. If
            // no key passes, the adapter gets an empty list and the screen is cleared.
            List<NetListBean> netListBeans = new ArrayList<>();
            if (emsPermission.isShow("REMOTE_NLM_DEVICE_INFO")) {
                NetListBean netListBean11 = new NetListBean();
                netListBean11.setImage(R.drawable.device_information);
                netListBean11.setName(getString(R.string.local_romote_control_equipment_information));
                netListBean11.setIsPwd("");
                // Every entry built here uses isLeaf -1 and its own operType: 0, 1, 101, 100, 2 or
                // 102 in list order.
                netListBean11.setIsLeaf(-1);
                netListBean11.setOperType(0);
                netListBeans.add(netListBean11);
            }
            if (emsPermission.isShow("REMOTE_NLM_ANTI_SETTINGS")) {
                NetListBean netListBean2 = new NetListBean();
                netListBean2.setImage(R.drawable.remotely_electric_meter);
                netListBean2.setName(getString(R.string.local_remote_control_electric_meter));
                // This is the only entry whose password flag changes, set to "1" only when
                // Customer.isGhStyle() is true.
                netListBean2.setIsPwd(Customer.isGhStyle() ? "1" : "");
                netListBean2.setIsLeaf(-1);
                netListBean2.setOperType(1);

                netListBeans.add(netListBean2);
            }
            if (emsPermission.isShow("REMOTE_NLM_GRID_TYPE_SETTINGS")) {
                NetListBean netListBean6 = new NetListBean();
                netListBean6.setImage(R.drawable.local_ic_grid_type);
                netListBean6.setName(getString(R.string.local_grid_type_setting));
                netListBean6.setIsPwd("");
                netListBean6.setIsLeaf(-1);
                netListBean6.setOperType(101);
                netListBeans.add(netListBean6);
            }
            if (emsPermission.isShow("REMOTE_NLM_SAFETY_SETTINGS")) {
                NetListBean netListBean3 = new NetListBean();
                netListBean3.setImage(R.drawable.remotely_grid_icon);
                netListBean3.setName(getString(R.string.local_safty_setting));
                netListBean3.setIsPwd("");
                netListBean3.setIsLeaf(-1);
                netListBean3.setOperType(100);
                netListBeans.add(netListBean3);
            }
            if (emsPermission.isShow("REMOTE_LM_COMMUNICATION_SYS_CONFIG")) {
                NetListBean netListBean4 = new NetListBean();
                netListBean4.setImage(R.drawable.remotely_communication_icon);
                netListBean4.setName(getString(R.string.local_remote_control_communication_config));
                netListBean4.setIsPwd("");
                netListBean4.setIsLeaf(-1);
                netListBean4.setOperType(2);
                netListBeans.add(netListBean4);
            }

            if (emsPermission.isShow("REMOTE_LM_NATS_CONFIG")) {
                NetListBean netListBean7 = new NetListBean();
                netListBean7.setImage(R.drawable.local_ic_grid_type);
                netListBean7.setName(getString(R.string.local_nats_setting));
                netListBean7.setIsPwd("");
                netListBean7.setIsLeaf(-1);
                netListBean7.setOperType(102);
                netListBeans.add(netListBean7);
            }
            netListAdapter.setData(netListBeans);
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void setListeners() {
        // The base listeners are kept, and a debounced back button is added.
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    private EmsPermission emsPermission;

    public void getMenuPermission() {
        // doOnSubscribe comes after subscribeOn, so showProgress runs on the subscribing thread
        // rather than the io scheduler. Results are handled on the main thread.
        EmsNetUtils.getEmsMenuList(cloudDeviceSn).subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> showProgress())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(emsSetLocalResponse -> {
                    // A reply counts as success only when error code "0" comes with non-null data.
                    // Then the entries are rebuilt from the new permissions.
                    if ("0".equals(emsSetLocalResponse.getError_code()) && emsSetLocalResponse.getData() != null) {
                        emsPermission = new EmsPermission(emsSetLocalResponse.getData());
                        hideProgress();
                        initData();
                    } else {
                        hideProgress();
                        // A server rejection shows a toast only when it carries a message. A
                        // transport error always shows the generic data error.
                        if (!TextUtils.isEmpty(emsSetLocalResponse.getError_msg())) {
                            ToastUtils.showShort(emsSetLocalResponse.getError_msg());
                        }
                    }
                }, e -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_error);
                });

    }
}
