/*
 * Shows and edits one IP address and port pair for communication settings, reading and writing it
 * through a presenter that reports back via the view callbacks below. Loading runs when views are
 * set up and on every pull-to-refresh; the start and success or failure callbacks show and hide a
 * progress indicator and fill the two text fields. Saving trims both fields, stops with a toast if
 * either is empty, and asks for confirmation in a dialog. Only the confirm button hands the values
 * to the presenter, whose result callbacks end with a toast. One lazily created presenter serves
 * both reads and saves.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivitySysConfigSetLibBinding;
import com.norverio.connection.net.presenter.NetComConfigPresenter;
import com.norverio.connection.net.response.IPAndPortResponse;
import com.norverio.connection.net.view.NetComConfigView;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * 网络模块 通信配置
 */
public class NetComConfigActivity extends BaseActivity<ActivitySysConfigSetLibBinding> implements NetComConfigView {

    /**
     * Created by whichever of readData or saveData runs first, then reused, so reads and saves
     * share one presenter bound to this view.
     */
    private NetComConfigPresenter netComConfigPresenter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, NetComConfigActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_communication_config);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // The right-hand title text is the save button; it is shown here and wired to onBind2Click
        // in setListeners.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        readData();
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; progress for the reload comes from
            // getComConfSettingStart instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debounced, so a quick double tap triggers one finish or one confirmation dialog, not
        // two.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    /**
     * 读取数据
     */
    private void readData() {
        if (netComConfigPresenter == null) {
            netComConfigPresenter = new NetComConfigPresenter(this);
        }
        netComConfigPresenter.getComConfSetting();
    }

    /**
     * 保存数据
     */
    private void saveData(String ip, String port) {
        if (netComConfigPresenter == null) {
            netComConfigPresenter = new NetComConfigPresenter(this);
        }
        // Reached only from the dialog's confirm button, so both values have already passed the
        // empty checks in saveConfig.
        netComConfigPresenter.comConfSetting(ip, port);
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
        saveConfig();
    }

    private void saveConfig() {
        // Values are trimmed, so a field holding only spaces, such as "   ", becomes "" and is
        // rejected below; no format check of the address or port is made here.
        String ip = mViewBinding.etIpAdress.getText().toString().trim();
        String port = mViewBinding.etIpPort.getText().toString().trim();
        // The IP is checked first, so when both fields are empty only the IP toast appears.
        if (ip.isEmpty()) {
            ToastUtils.showShort(R.string.local_ip_address_empty);
            return;
        }
        if (port.isEmpty()) {
            ToastUtils.showShort(R.string.local_port_be_empty);
            return;
        }
        // Nothing is sent yet; the save waits for the user's confirmation.
        showAskDialog(ip, port);
    }

    /**
     * 是否设置本地通信参数的弹窗
     */
    private void showAskDialog(String ip, String port) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> saveData(ip, port))
                .show();
    }

    @Override
    public void getComConfSettingStart() {
        showProgress();
    }

    @Override
    public void getComConfSettingSuccess(IPAndPortResponse.IPParam s) {
        hideProgress();
        // The initializing dialog appears only when both values are empty; if only one is empty,
        // no dialog appears. Either way the fields are filled below, with empty text if need be.
        if (s.getIp().isEmpty() && s.getPort().isEmpty()) {
            //IP和端口都为空时提示数据初始化中
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        mViewBinding.etIpAdress.setText(s.getIp());
        mViewBinding.etIpPort.setText(s.getPort());
    }

    @Override
    public void getComConfSettingFailed(String errorMessage) {
        hideProgress();
        // A non-empty message from the presenter is shown as is; a null or empty one falls back to
        // a generic string resource.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ToastUtils.showShort(errorMessage);
            return;
        }
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void comConfSettingStart() {
        showProgress();
    }

    @Override
    public void comConfSettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
    }

    @Override
    public void comConfSettingFailed(String errorMessage) {
        hideProgress();
        if (errorMessage != null && !errorMessage.isEmpty()) {
            ToastUtils.showShort(errorMessage);
            return;
        }
        // With no usable message, a fixed string resource is shown as the save failure text.
        ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
    }
}
