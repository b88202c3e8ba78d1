/*
 * Reads the device's 4G APN over Bluetooth when the screen opens or is pulled to refresh, shows it
 * in a text field, and writes an edited value back as four writes in a row. nowMode is the shared
 * state: initData and setApn set it before a write, and onNotifyDataEvent reads it to decide what
 * the next notification answers, sending the next chunk until the fourth write is answered. If the
 * reply after the last chunk starts with 0110, a 30-second countdown dialog opens. When it ends,
 * this screen closes and posts an exit event that BleBasicInfoActivity also handles.
 */
package com.norverio.connection.ble.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.databinding.ActivityBleApnSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HexUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleApnSetActivity extends BaseActivity<ActivityBleApnSetLibBinding> implements CountdownAlertDialog.OnFinishedConfirmListener {
    /**
     * Current step of the read/write exchange. When it is empty no request is pending, so no
     * branch of onNotifyDataEvent matches and only the timeout check runs.
     */
    private String nowMode = "";
    /**
     * Hex chunks of the padded APN. saveConfig fills them before setApn runs, and
     * onNotifyDataEvent sends one after each notification.
     */
    private String apnHex1;
    private String apnHex2;
    private String apnHex3;
    private String apnHex4;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BleApnSetActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_apn_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Registered here and unregistered in onDestroy, so the subscriber methods below receive
        // events only between those two calls.
        EventBus.getDefault().register(this);
        initData();
        // In GH-style builds the APN field is read-only and the save action in the title bar is
        // not made visible here.
        if(Customer.isGhStyle()){
            mViewBinding.etApn.setEnabled(false);
        }else{
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        }
    }

    private void initData(){
        showProgress();
        nowMode = "GET_4G_APN_KEY";
        // The reply to this read is handled in the GET_4G_APN_KEY branch of onNotifyDataEvent.
        BleManager.getInstance().writeBleData(HexUtil.hexStringToBytes("0103820000146DBD"));
    }

    @Override
    public void setListeners() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is stopped at once; the progress shown by initData
            // covers the wait for the reply instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            initData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    public void onBind1Click(View view) {
        finish();
    }

    public void onBind2Click(View view) {
        // Saving asks for confirmation first. Only the positive button goes on to saveConfig; the
        // negative button's handler is empty.
        new GoodAlertDialog(mContext).builder()
                .setCanceledOnTouchOutside(false)
                .setMsg(R.string.local_apn_set_notice)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveConfig();
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    /**
     * Starts the four-step write through setApn when the input is valid. Empty or too-long input
     * only shows a toast.
     */
    private void saveConfig(){
        String apnObj = mViewBinding.etApn.getText().toString().trim();
        if (TextUtils.isEmpty(apnObj)) {
            ToastUtils.showShort(R.string.local_please_input_apn);
            return;
        }
        //转成hex后补0
        StringBuilder apnHex = new StringBuilder(LocalUtils.convertStringToHex(apnObj));
        AppLog.d("apnHex:"+apnHex);
        // The padded string must be exactly 80 characters, so a 10-character hex value gets 70
        // zeros. Hex of 80 or more characters gives len <= 0 and is rejected, so only up to 79
        // characters are accepted.
        int len = 80 - apnHex.length();
        AppLog.d("len:"+len);
        if(len>0){
            for (int i = 0; i < len; i++) {
                apnHex.append("0");
            }
            // Splits the 80 characters as 22 + 22 + 22 + 14. The 14-character last chunk is sent
            // at step KEY4 with a different prefix from the other three.
            apnHex1 = apnHex.substring(0, 22);
            apnHex2 = apnHex.substring(22, 44);
            apnHex3 = apnHex.substring(44, 66);
            apnHex4 = apnHex.substring(66);
            AppLog.d(apnHex1 + "," + apnHex2 + "," + apnHex3+ "," + apnHex4);
            setApn();
        }else{
            ToastUtils.showShort(R.string.local_apn_out_of_length);
        }
    }

    // Sends the first chunk; the rest follow in onNotifyDataEvent
    private void setApn() {
        showProgress();
        nowMode = "SET_4G_APN_KEY1";
        BleManager.getInstance().writeBleData(LocalUtils.sendData("0110820000010B"+apnHex1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDataEvent(NotifyDataEvent event) {
        // Any notification, whatever its content, moves the write sequence on by one step. Only
        // the reply after the fourth chunk is checked, in setSuccess.
        try {
            //如果是配置的模式
            if (nowMode.equals("SET_4G_APN_KEY1")) {
                nowMode = "SET_4G_APN_KEY2";
                BleManager.getInstance().writeBleData(LocalUtils.sendData("0110820000010B"+apnHex2));
            }else if(nowMode.equals("SET_4G_APN_KEY2")) {
                nowMode = "SET_4G_APN_KEY3";
                BleManager.getInstance().writeBleData(LocalUtils.sendData("0110820000010B"+apnHex3));
            }else if(nowMode.equals("SET_4G_APN_KEY3")) {
                nowMode = "SET_4G_APN_KEY4";
                BleManager.getInstance().writeBleData(LocalUtils.sendData("01108200000107"+apnHex4));
            }else if(nowMode.equals("SET_4G_APN_KEY4")) {
                nowMode = "";
                hideProgress();
                setSuccess(event.getData());
            }else if(nowMode.equals("GET_4G_APN_KEY")){
                hideProgress();
                // Drops the first 6 and last 4 hex characters of the reply before turning the rest
                // into text. A reply shorter than 10 characters makes substring throw, and the
                // catch then logs the error and hides the progress.
                String apnHex = event.getData().substring(6,event.getData().length()-4);
                mViewBinding.etApn.setText(LocalUtils.convertHexToString(apnHex).trim());
                AppLog.d("处理过的APN Hex:"+apnHex);
            }
            // Runs after whichever branch matched, so a timed-out event still hides the progress
            // during the write steps too.
            if(event.isTimeout())hideProgress();
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }



    }

    private void setSuccess(String data) {
        // Success depends only on the first four characters of the final reply.
        if ("0110".equals(data.substring(0, 4))) {
            new CountdownAlertDialog(mContext).builder()
                    .setCountTime(30 * 1000)
                    .setMsg(R.string.local_is_reset_start_please_wait)
                    .setCancelable(false)
                    .setCanceShowFinishNotice(false)
                    .setCanceledOnTouchOutside(false)
                    .setFinishedConfirmListener(this)
                    .show();
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Mode 2 is the value finishedConfirm posts, so this screen also reacts to its own
        // broadcast. Other modes are ignored.
        if (event.getMode() == 2) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finishedConfirm() {
        // Calls finish on mContext, then posts ExitBleEvent(2) so that BleBasicInfoActivity, which
        // subscribes to the same event, finishes too.
        mContext.finish();
        EventBus.getDefault().post(new ExitBleEvent(2));
    }
}
