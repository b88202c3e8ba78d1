/*
 * Network check dialog driven by a command exchange with a device. show registers for EventBus
 * events and, when BleFunManager reports a connection, sends an info query. The JSON reply records
 * whether the module's link is up and triggers a ping command, and the ping reply fills both
 * result rows and ends the check. An error reply, an exception event or a parse failure also ends
 * the check; ending it stops the spinner animations, reveals the cancel icon and unregisters from
 * EventBus. The cancel icon closes the dialog and reports to Callback whether the ping succeeded.
 */
package com.norverio.connection.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.LocalDialogWifiCheckBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;

public class NetCheckDialog extends BaseViewBindingDialog<LocalDialogWifiCheckBinding> {

    /**
     * Frame animations taken from the two spinner image backgrounds in initView; the casts require
     * those backgrounds to be AnimationDrawable.
     */
    private AnimationDrawable ivCheck1Anim;
    private AnimationDrawable ivCheck2Anim;
    /**
     * Set from the info reply; it decides whether the second row shows good (100) or disconnected
     * (0).
     */
    private boolean linkStatus;
    /**
     * Set to true only by a ping reply with a quality above zero, and passed to Callback.onCancel.
     */
    private boolean checkSuccess;
    private Callback callback;

    public NetCheckDialog(@NonNull Context context) {
        super(context);
        setMargin(20.0F);
        setCancelOutSide(false);
    }

    @Override
    protected void initView() {
        super.initView();

        ivCheck1Anim = (AnimationDrawable) mViewBinding.ivCheck1.getBackground();
        ivCheck2Anim = (AnimationDrawable) mViewBinding.ivCheck2.getBackground();
        ClickUtils.applySingleDebouncing(mViewBinding.ivCancel, view -> {
            // Dismiss runs before the callback. setChecking hides this icon while a check is
            // running, so it cannot be tapped mid-check.
            dismiss();
            if (callback != null) {
                callback.onCancel(checkSuccess);
            }
        });

        if (Customer.isEkdHome()) {
            mViewBinding.tvModuleTip.setText("AMPERE.Storage Pro");
            mViewBinding.tvBaseStationTip.setText(R.string.local_wifi_router);
        }

        mViewBinding.tvConnectResult1.setVisibility(View.GONE);
        mViewBinding.tvConnectResult2.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
        // Guarded so a repeated show does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The check restarts on every show. Without a connection nothing is sent, and the dialog
        // keeps its initial layout.
        pingNet();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Guarded because setChecking(false) may already have unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void pingNet() {
        if (BleFunManager.getInstance().isConnected()) {
            // First step of the exchange; the reply arrives as a NotifyDataEvent and is handled in
            // notifyDataEvent.
            SendManager.getInstance().sendAtCmd("0AT+SINFO?");
            setChecking(true);
        }
    }

    private void setChecking(boolean checking) {
        if (checking) {
            mViewBinding.tvCheckIng.setText(R.string.local_wifi_checking);
            mViewBinding.ivCheck1.setVisibility(View.VISIBLE);
            mViewBinding.ivCheck2.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult1.setVisibility(View.GONE);
            mViewBinding.llCheckResult2.setVisibility(View.GONE);
            mViewBinding.ivCancel.setVisibility(View.GONE);
            mViewBinding.tvCheckError.setVisibility(View.GONE);
            if (ivCheck1Anim != null && !ivCheck1Anim.isRunning()) {
                ivCheck1Anim.start();
            }
            if (ivCheck2Anim != null && !ivCheck2Anim.isRunning()) {
                ivCheck2Anim.start();
            }
        } else {
            mViewBinding.tvCheckIng.setText(R.string.local_wifi_check_complete);
            if (ivCheck1Anim != null && ivCheck1Anim.isRunning()) {
                ivCheck1Anim.stop();
            }
            if (ivCheck2Anim != null && ivCheck2Anim.isRunning()) {
                ivCheck2Anim.stop();
            }
            mViewBinding.ivCheck1.setVisibility(View.GONE);
            mViewBinding.ivCheck2.setVisibility(View.GONE);
            mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);
            mViewBinding.ivCancel.setVisibility(View.VISIBLE);
            // Ending the check unregisters, so replies that arrive afterwards are ignored until
            // the next show.
            EventBus.getDefault().unregister(this);
        }
    }

    private void setConnectStep1(int qos) {
        mViewBinding.ivCheck1.setVisibility(View.GONE);
        mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);

        // Quality bands are: above 75 good, 26 to 75 general, 1 to 25 bad, and 0 or below
        // disconnected with the result text cleared. For example, 60 gives connected and general.
        if (qos > 75) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_good);
        } else if (qos > 25) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_general);
        } else if (qos > 0) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_bad);
        } else {
            mViewBinding.tvUnconnect1.setVisibility(View.VISIBLE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_disconnect);
            mViewBinding.tvConnectResult1.setText("");
        }
    }

    /**
     * Same bands as setConnectStep1, applied to the second row; the ping handler passes only 100
     * or 0 here.
     */
    private void setConnectStep2(int qos) {
        mViewBinding.ivCheck2.setVisibility(View.GONE);
        mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);

        if (qos > 75) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_good);
        } else if (qos > 25) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_general);
        } else if (qos > 0) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_bad);
        } else {
            mViewBinding.tvUnconnect2.setVisibility(View.VISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_disconnect);
            mViewBinding.tvConnectResult2.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        // An exception event ends the check without updating either result row.
        if (!event.isException()) {
            try {
                if (event.getData().startsWith("0JSON=")) {
                    String jsonStr = BluFiUtils.parseNormalJsonData("0JSON=", event.getData());
                    Type type = new TypeToken<BluFiMainInfo>() {
                    }.getType();
                    BluFiMainInfo bluFiMainInfo = new Gson().fromJson(jsonStr, type);
                    // The link counts as up only when moduleinformation is present and its
                    // linkstatus equals 1; a missing block counts as down. A null parse result
                    // throws and ends the check through the catch.
                    if (bluFiMainInfo.getModuleinformation() != null && 1 == bluFiMainInfo.getModuleinformation().getLinkstatus()) {
                        linkStatus = true;
                    } else {
                        linkStatus = false;
                    }
                    // The ping is sent only after the info reply, so linkStatus is already set
                    // when the ping reply reads it.
                    SendManager.getInstance().sendAtCmd("0AT+MPING", 30);
                } else if (event.getData().startsWith("0+MPING:")) {
                    setChecking(false);
                    String data = BluFiUtils.parseNormalReceiveCustomData("0+MPING:", event.getData());
                    String[] split = data.split(",");
                    // The first comma-separated field is split on "=" and its value stripped of
                    // "%". A parsed payload such as "q=80%,t=12" gives 80, shown as good. A field
                    // without "=" or with a non-number throws, and the catch ends the check.
                    data = split[0].split("=")[1].replace("%", "");
                    setConnectStep1(Integer.parseInt(data));
                    // The second row has no measured quality; the link flag maps to 100 (good) or
                    // 0 (disconnected).
                    int base = linkStatus ? 100 : 0;
                    setConnectStep2(base);
                    // Success depends on the ping quality alone; the link flag does not affect
                    // checkSuccess.
                    if (Integer.parseInt(data) <= 0) {
                        mViewBinding.tvCheckError.setVisibility(View.VISIBLE);
                    } else {
                        checkSuccess = true;
                    }
                } else if (event.getData().startsWith("0+ERROR")) {
                    // An error reply shows the error text and ends the check.
                    mViewBinding.tvCheckError.setVisibility(View.VISIBLE);
                    setChecking(false);
                    AppLog.e("检测异常");
                }
            } catch (Exception e) {
                setChecking(false);
                AppLog.e(e.toString());
            }
        } else {
            setChecking(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only failed results surface, as a short toast; success is silent, and the check state is
        // not touched.
        if (!event.isResult()) {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    public NetCheckDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public interface Callback {
        void onCancel(boolean checkSuccess);
    }
}
