/*
 * Reads and writes a device's RS485 baud rate and communication address through
 * NetR485SetPresenter. A read starts when the screen opens and on each pull-to-refresh, and the
 * result fills two fields. The user fills those fields from option pickers. The title-bar save
 * action checks that both fields are filled, asks for confirmation and then sends both values. The
 * presenter's start, success and failure callbacks control the progress indicator and the toasts.
 */
package com.norverio.connection.net.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityR485SetLibBinding;
import com.norverio.connection.net.presenter.NetR485SetPresenter;
import com.norverio.connection.net.response.RS485Response;
import com.norverio.connection.net.view.NetR485SetView;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

public class NetR485SetActivity extends BaseActivity<ActivityR485SetLibBinding> implements NetR485SetView {

    private NetR485SetPresenter netR485SetPresenter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, NetR485SetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_rs485_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // The right-hand title text acts as the save button, and its click goes to onBind2Click.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        readData();
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Hides the swipe spinner right away, and getRs485SettingStart then shows its own
            // progress indicator.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etBaud, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layout485.etPostalAddress, this::onBind4Click);
    }

    private void readData() {
        // Created on first use; both readData and saveData create it if needed, so either may be
        // called first.
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.getRs485Setting();
    }

    private void saveData(String baudRate, String commAddr) {
        if (netR485SetPresenter == null) {
            netR485SetPresenter = new NetR485SetPresenter(this);
        }
        netR485SetPresenter.rs485Setting(baudRate, commAddr);
    }


    public void onBind1Click(final View view) {
        finish();
    }

    /**
     * Reads the current field text, rejects the save if either field is empty with a specific
     * toast, and otherwise asks for confirmation.
     */
    public void onBind2Click(final View view) {
        String baudRate = mViewBinding.layout485.etBaud.getText().toString();
        String commAddr = mViewBinding.layout485.etPostalAddress.getText().toString();
        if (baudRate.isEmpty()) {
            ToastUtils.showShort(R.string.local_please_set_rs_485_baud);
            return;
        }
        if (commAddr.isEmpty()) {
            ToastUtils.showShort(R.string.local_please_set_rs_485_address);
            return;
        }
        showAskDialog(baudRate, commAddr);
    }

    private void showAskDialog(String baudRate, String commAddr) {
        // Nothing is sent unless the user taps confirm; cancel only closes the dialog.
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {

                })
                .setPositiveButton(R.string.local_confirm, v -> {
                    saveData(baudRate, commAddr);
                })
                .show();
    }

    public void onBind3Click(final View view) {
        showBaudPiker();
    }

    public void onBind4Click(final View view) {
        showAddressPiker();
    }


    private void showBaudPiker() {
        ViewUtils.showOptionPicker(this, LocalUtils.RS485_DATA_ATE, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Writes the array entry at the picked position, so the baud field holds exactly
                // one of the RS485_DATA_ATE values.
                mViewBinding.layout485.etBaud.setText(LocalUtils.RS485_DATA_ATE[position]);
            }
        }).show();
    }

    private void showAddressPiker() {
        ViewUtils.showOptionPicker(this, LocalUtils.slaveNum, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String item) {
                // Uses the same position lookup on LocalUtils.slaveNum for the address field.
                mViewBinding.layout485.etPostalAddress.setText(LocalUtils.slaveNum[position]);
            }
        }).show();
    }

    @Override
    public void getRs485SettingStart() {
        showProgress();
    }

    @Override
    public void getRs485SettingSuccess(RS485Response.RS485Param data) {
        hideProgress();
        // When both values come back empty, a dialog saying the data is initializing is shown, and
        // the empty values are still written into the fields.
        if (data.getBaudRate().isEmpty() && data.getCommAdd().isEmpty()) {
            ViewUtils.alertDataInitializingDialog(mContext);
        }
        mViewBinding.layout485.etBaud.setText(data.getBaudRate());
        mViewBinding.layout485.etPostalAddress.setText(data.getCommAdd());
    }

    @Override
    public void getRs485SettingFailed(String msg) {
        hideProgress();
        // A null or empty message falls back to the generic data-error text.
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
            return;
        }
        ToastUtils.showShort(R.string.local_data_error);
    }

    @Override
    public void rs485SettingStart() {
        showProgress();
    }

    @Override
    public void rs485SettingSuccess() {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);
    }

    @Override
    public void rs485SettingFailed(String msg) {
        hideProgress();
        if (msg != null && !msg.isEmpty()) {
            ToastUtils.showShort(msg);
            return;
        }
        // When the save fails without a message, a fixed failure string is shown instead.
        ToastUtils.showShort(R.string.local_wifi_ac_set_faild);
    }
}
