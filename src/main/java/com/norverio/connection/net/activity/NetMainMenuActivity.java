/*
 * Shows the remote-control menu for one cloud device and gates each entry behind a password
 * checked by the server. Launch extras, or the saved bundle after recreation, are copied into the
 * shared LocalAuthManager user and LocalApiConstants before any view text or request uses them.
 * NetMenuListPresenter fills the list through the IMenuListView callbacks, and an item click opens
 * a password dialog. The dialog hands the input to NetCheckMenuPwdPresenter, whose success
 * callback opens the item by reusing the itemBean and inputPsw fields stored by the click and the
 * dialog.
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
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.databinding.ActivityNetMainLibBinding;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.NetCheckMenuPwdPresenter;
import com.norverio.connection.net.presenter.NetMenuListPresenter;
import com.norverio.connection.net.view.IMenuListView;
import com.norverio.connection.net.view.INetCheckMenuPwdView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * 网络设置
 */
public class NetMainMenuActivity extends BaseActivity<ActivityNetMainLibBinding> implements IMenuListView, INetCheckMenuPwdView {

    /**
     * Replaced by a new instance each time setView runs, which happens again on onNewIntent.
     */
    private NetListAdapter netListAdapter;
    private NetCheckMenuPwdPresenter netCheckMenuPwdPresenter;
    /**
     * Session values read by parseDetailData and written back by onSaveInstanceState so they
     * survive recreation.
     */
    private String cloudDeviceSn, userUid, token, appProjectName, baseUrl, plantUid;
    /**
     * Cleared by initData so that later onResume calls fetch the menu again.
     */
    private boolean isFirstLoad = true;
    private InputEditDialog inputEditDialog;
    /**
     * Password taken from the dialog and kept until checkMenuPwdSuccess passes it to gotoNext with
     * itemBean.
     */
    private String inputPsw;
    private NetListBean itemBean;

    /**
     * Passes no extras, so parseDetailData finds no device SN and leaves the shared user and URL
     * as they already were.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, NetMainMenuActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the overload below with isParallelBatchSetting set to false.
     */
    public static void launch(Context context, String baseUrl, String monitorMode, String cloudDeviceSn, String userUid
            , String token, String plantUid) {
        context.startActivity(createIntent(context, baseUrl, monitorMode, cloudDeviceSn, userUid, token, plantUid,false));
    }

    public static void launch(Context context, String baseUrl, String monitorMode, String cloudDeviceSn, String userUid
            , String token, String plantUid,boolean isParallelBatchSetting) {
        context.startActivity(createIntent(context, baseUrl, monitorMode, cloudDeviceSn, userUid, token, plantUid,isParallelBatchSetting));
    }

    /**
     * monitorMode is stored under the "appProjectName" key. These keys must match the ones read in
     * parseDetailData.
     */
    public static Intent createIntent(Context context, String baseUrl,
                                      String monitorMode, String cloudDeviceSn, String userUid, String token, String plantUid,boolean isParallelBatchSetting) {
        Intent intent = new Intent(context, NetMainMenuActivity.class);
        intent.putExtra("CloudDeviceSn", cloudDeviceSn);
        intent.putExtra("userUid", userUid);
        intent.putExtra("token", token);
        intent.putExtra("baseUrl", baseUrl);
        intent.putExtra("appProjectName", monitorMode);
        intent.putExtra("PLANT_UID", plantUid);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        return intent;
    }

    private boolean parallelBatchSetting;
    private NetMenuListPresenter netMenuListPresenter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setView(getIntent(), savedInstanceState);
    }

    /**
     * Called from initViews and again from onNewIntent with a null bundle, so the new intent's
     * extras win over saved state.
     */
    private void setView(Intent intent, Bundle savedInstanceState) {
        // Must run first: the SN label below reads the device SN that this call writes into the
        // shared user.
        parseDetailData(intent, savedInstanceState);
        // createIntent never sets "is_emanager", so intents built there get the remote-control
        // title.
        if (intent.getBooleanExtra("is_emanager", false)) {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_inverter_setting);
        } else {
            mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control);
        }
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutBasicInfo.ivJump.setVisibility(View.INVISIBLE);
        mViewBinding.layoutBasicInfo.tvConnectType.setText(R.string.local_romote_control_net_connect);
        mViewBinding.layoutBasicInfo.tvSnCode.setText(String.format("SN:%s", LocalAuthManager.getInstance().getLocalUser().getDeviceSn()));
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Guards against a second divider when setView runs again for a new intent.
        if (mViewBinding.recyclerViewList.getItemDecorationCount() <1) {
            mViewBinding.recyclerViewList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        netListAdapter = new NetListAdapter(mViewBinding.recyclerViewList);
        netListAdapter.setParallelBatchSetting(parallelBatchSetting);
        mViewBinding.recyclerViewList.setAdapter(netListAdapter);
        initData();
        // Does nothing unless the parallel batch flag was passed in.
        showMultiControlTipDialog(parallelBatchSetting);
        mViewBinding.layoutBasicInfo.ivCopy.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBasicInfo.ivCopy, v -> {
            ClipboardUtils.copyText(LocalAuthManager.getInstance().getLocalUser().getDeviceSn());
            ToastUtils.showShort(R.string.local_copy_success);
        });
    }

    /**
     * 解析数据
     */
    private void parseDetailData(Intent intent, Bundle savedInstanceState) {
        // Fresh launches read the intent. A recreated activity reads the values that
        // onSaveInstanceState stored.
        if (savedInstanceState == null) {
            cloudDeviceSn = intent.getStringExtra("CloudDeviceSn");
            userUid = intent.getStringExtra("userUid");
            token = intent.getStringExtra("token");
            baseUrl = intent.getStringExtra("baseUrl");
            appProjectName = intent.getStringExtra("appProjectName");
            plantUid = intent.getStringExtra("PLANT_UID");
            parallelBatchSetting =  intent.getBooleanExtra("isParallelBatchSetting", false);
        } else {
            cloudDeviceSn = savedInstanceState.getString("CloudDeviceSn");
            userUid = savedInstanceState.getString("userUid");
            token = savedInstanceState.getString("token");
            baseUrl = savedInstanceState.getString("baseUrl");
            appProjectName = savedInstanceState.getString("appProjectName");
            plantUid = savedInstanceState.getString("PLANT_UID");
            parallelBatchSetting = savedInstanceState.getBoolean("isParallelBatchSetting", false);
        }

        // Without a device SN the shared session is left untouched, so earlier values stay in
        // effect.
        if (cloudDeviceSn == null) {
            return;
        }
        // The HTTP service is cleared before the new user and base URL are set, so later requests
        // are made with the new values.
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
        // Stored with putSerializable but read back with getString. A String value fits both.
        outState.putSerializable("CloudDeviceSn", cloudDeviceSn);
        outState.putString("userUid", userUid);
        outState.putString("token", token);
        outState.putString("baseUrl", baseUrl);
        outState.putString("appProjectName", appProjectName);
        outState.putString("PLANT_UID", plantUid);
        outState.putBoolean("isParallelBatchSetting", parallelBatchSetting);
    }

    /**
     * 获取数据
     */
    private void initData() {
        // The spinner is shown before the request; both presenter callbacks turn it off.
        mViewBinding.swipeRefreshLayout.setEnabled(true);
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        getMenuList();

        if(isFirstLoad){
            isFirstLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once initData has cleared the flag, each resume fetches the menu again.
        if(!isFirstLoad){
            getMenuList();
        }

    }

    private void getMenuList() {
        if (netMenuListPresenter == null) {
            netMenuListPresenter = new NetMenuListPresenter(this);
        }
        // Requests the top-level menu with the current time and the parallel batch flag.
        netMenuListPresenter.getNonLeafMenu( "",Utils.getCurrentTime(), parallelBatchSetting);
    }

    /**
     * 初始化事件
     */
    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(true);
            getMenuList();
        });
        // The clicked item is kept in a field because checkMenuPwdSuccess needs it after the
        // server replies.
        netListAdapter.setOnItemClickListener((position, itemBean) -> {
            NetMainMenuActivity.this.itemBean = itemBean;
            showPasswordDialog(itemBean);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    @Override
    public void getNonLeafMenuStarted() {

    }

    @Override
    public void getNonLeafMenuSuccess(List<NetListBean> data) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A null or empty reply keeps the list that is already shown.
        if (data == null || data.isEmpty()) {
            return;
        }
        netListAdapter.setData(data);
    }

    @Override
    public void getNonLeafMenuFailed(String message) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // Falls back to a generic data error text when the server gives no message.
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(message);
        }
    }

    /**
     * Shows the batch-setting tip at most once per activity instance. The flag is not saved, so a
     * recreated activity shows it again.
     */
    public void showMultiControlTipDialog(boolean isParallelBatchSetting) {
        if (isParallelBatchSetting) {
            if (!isShowMultiControlTip) {
                showMultiControlTipDialog();
                isShowMultiControlTip = true;
            }
        }
    }

    private boolean isShowMultiControlTip = false;

    /**
     * One dialog is built lazily and reused. Its buttons are set again on each show, so the
     * confirm lambda uses the item that was just clicked.
     */
    private void showPasswordDialog(NetListBean itemBean) {
        if (inputEditDialog == null) {
            inputEditDialog = new InputEditDialog(mContext).builder();
        }
        inputEditDialog.setTitle(R.string.local_register_message_enter_password).setEdit(true)
                .setAutoDissmiss(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, view -> {
                    inputPsw = inputEditDialog.getEditMsg();
                    // Empty input leaves the dialog open, because auto-dismiss is off, and shows a
                    // toast prompt instead.
                    if (TextUtils.isEmpty(inputPsw)) {
                        ToastUtils.showShort(R.string.local_register_message_enter_password);
                    } else {
                        inputEditDialog.dismiss();
                        checkMenuPwd(itemBean.getMenuId(), inputPsw);
                    }
                }).setNegativeButton(R.string.local_cancel, view -> inputEditDialog.dismiss()).show();
    }

    /**
     * The presenter is created on first use and reports back through the three checkMenuPwd
     * callbacks.
     */
    private void checkMenuPwd(String menuId, String pwd) {
        if (netCheckMenuPwdPresenter == null) {
            netCheckMenuPwdPresenter = new NetCheckMenuPwdPresenter(this);
        }
        netCheckMenuPwdPresenter.checkMenuPwd(menuId, pwd);
    }

    @Override
    public void checkMenuPwdStarted() {
        showProgress();
    }

    @Override
    public void checkMenuPwdSuccess() {
        hideProgress();
        // Opens the item chosen before the password check, using the password that passed it.
        netListAdapter.gotoNext(itemBean, inputPsw);
    }

    @Override
    public void checkMenuPwdFailed(String message) {
        hideProgress();
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(message);
        }
    }

    /**
     * 显示批量设置的提示语
     */
    private void showMultiControlTipDialog() {
        new TipDialog(this)
                .setTitle(getString(R.string.local_warm_prompt))
                .setContent(getString(R.string.local_cloud_multi_control_tip))
                .setConfirmString(getString(R.string.local_i_known), null)
                .show();
    }

    /**
     * Rebuilds the screen from the new intent's extras instead of any saved bundle.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setView(intent, null);
    }
}
