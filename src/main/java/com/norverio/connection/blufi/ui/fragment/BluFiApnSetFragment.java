/*
 * Reads and writes a device's APN over the BLE link by sending AT commands and handling the
 * replies that arrive as EventBus events. getApn sends a query, and setApn sends the new value
 * after the user confirms it in a dialog. isSetting tells notifyDataEvent whether a +MAPN reply
 * answers a query, which fills the field, or a set, which starts a 30-second countdown. When that
 * countdown ends, or when a ConnectBluFiEvent arrives, goMain opens the device main screen, but
 * only if the fragment was opened with isFromInit.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.BluFiManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.event.ConnectBluFiEvent;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.FragmentBlufiApnSetLibBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiApnSetFragment extends BaseFragment<FragmentBlufiApnSetLibBinding> {
    public static final String IS_FROM_INIT = "is_from_init";
    /**
     * True when opened during device setup; leaving then drops the connection, and finishing the
     * APN step opens the main screen.
     */
    private boolean isFromInit;
    /**
     * Set before each command so the shared +MAPN reply can be told apart: false after a query,
     * true after a set.
     */
    private boolean isSetting;
    private GoodAlertDialog goodAlertDialog;


    public BluFiApnSetFragment() {
    }

    /**
     * The flag travels in the arguments bundle so it survives fragment recreation, which a
     * constructor parameter would not.
     */
    public static BluFiApnSetFragment getInstance(boolean isFromInit) {
        BluFiApnSetFragment fragment = new BluFiApnSetFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FROM_INIT, isFromInit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            isFromInit = arguments.getBoolean(IS_FROM_INIT, false);
        }

        // Registered here and unregistered only in onDestroy, so device replies keep arriving for
        // the whole life of the fragment.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_apn_set);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // In GH style the APN is read-only and no save button is shown, so only the query path can
        // run.
        if (Customer.isGhStyle()) {
            mViewBinding.etApn.setEnabled(false);
        } else {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        }


        // Loads the current APN at once; with no connection nothing is sent and the field stays
        // empty.
        getApn();

        // Bound to this fragment's lifecycle, so the system back key takes the same back() path as
        // the title arrow.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                back();
            }
        });

    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once; the progress dialog shown by getApn takes over the
            // loading indication.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getApn();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }


    private void back() {
        if (isFromInit) {
            // During setup, leaving also drops the BluFi connection before the activity closes.
            BluFiManager.getInstance().disconnectGatt(3);
        }
        mContext.finish();
    }


    public void onBind1Click(View view) {
        back();
    }

    public void onBind2Click(View view) {
        showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save_zhe_apn));
    }


    private void getApn() {
        if (BleFunManager.getInstance().isConnected()) {
            isSetting = false;
            showProgress(R.string.local_is_loading);
            SendManager.getInstance().sendAtCmd("0AT+MAPN?");
        }
    }


    private void setApn() {
        final String apn = mViewBinding.etApn.getText().toString().trim();
        // A blank or whitespace-only entry sends nothing; otherwise, e.g. "internet" goes out as
        // 0AT+MAPN=internet.
        if (TextUtils.isEmpty(apn)) {
            ToastUtils.showShort(R.string.local_please_input_apn);
            return;
        }
        isSetting = true;
        showProgress(R.string.local_is_loading);
        SendManager.getInstance().sendAtCmd("0AT+MAPN=" + apn);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // A failed notification only clears the progress dialog and leaves the field and isSetting
        // as they were.
        if (event.isException()) {
            hideProgress();
            return;
        }

        try {
            hideProgress();

            // Replies to both the query and the set start with 0+MAPN=, hence the isSetting check;
            // any reply hides the progress, and prefixes other than these two are otherwise
            // ignored.
            if (event.getData().startsWith("0+MAPN=")) {
                hideProgress();
                String result = BluFiUtils.parseNormalReceiveCustomData("0+MAPN=", event.getData());
                if (isSetting) {
                    showTimeDialog();
                } else {
                    mViewBinding.etApn.setText(result);
                }
            } else if (event.getData().startsWith("0+ERROR")) {
                ToastUtils.showShort(R.string.local_failed);
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }


    private void showTimeDialog() {
        BleManager.getInstance().needReConnect(true);
        // The 30000 ms countdown cannot be dismissed by back or outside taps, and success is
        // reported only when it finishes.
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30000)
                .setCanceShowFinishNotice(false);
        // If the link is still up the flow moves on at once; otherwise a reconnect is started, and
        // goMain then waits for onConnectBluFiEvent.
        countdownAlertDialog.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            if (BleFunManager.getInstance().isConnected()) {
                goMain();
            } else {
                BleFunManager.getInstance().reConnect();
            }
        });
        countdownAlertDialog.show();
    }

    private void showConfirmDialog(String title, String msg) {
        // One dialog instance is created and reused for every save confirmation.
        if (null == goodAlertDialog) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setApn();
                    }
                })
                .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }


    private void goMain() {
        hideLoadingProgress();
        // Outside setup, goMain only hides the loading indicator and the user stays on this
        // screen.
        if (isFromInit) {
            BluFIDeviceMainActivity.launch(mContext);
            mContext.finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent result) {
        // Only a failed send is handled here; after a successful send the progress stays until the
        // device reply reaches notifyDataEvent.
        if (!result.isResult()) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // Only mode 2 closes this screen; other modes are ignored.
        if (event.getMode() == 2) {
            mContext.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectBluFiEvent(ConnectBluFiEvent event) {
        // Every BluFi connect event goes through goMain, which does nothing beyond hiding loading
        // unless isFromInit is set.
        goMain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
