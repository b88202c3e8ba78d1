/*
 * Runs a two-row network check over the BLE link. It sends "0AT+SINFO?", keeps the link status
 * from the JSON reply, then sends "0AT+MPING" and turns the first field of the ping reply into a
 * quality rating for row 1, while row 2 shows connected or disconnected from the kept link status.
 * Replies arrive as EventBus events on the main thread, so the fragment registers in initView and
 * unregisters in onDestroy. If showData supplied a host before initView, the check starts at once
 * and the buttons step through the host's flow; otherwise the user starts it and back finishes the
 * activity.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.FragmentBlufiNetCheckLibBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiNetCheckFragment extends BaseViewBindingFragment<FragmentBlufiNetCheckLibBinding> implements IBaseInitFragment {
    private IBaseInitActivity iBaseInitActivity;

    private AnimationDrawable ivCheck1Anim;
    private AnimationDrawable ivCheck2Anim;
    /**
     * Written when the SINFO JSON reply arrives and read when the later MPING reply arrives, so it
     * is the only state carried between the two replies; it is false until the first JSON reply.
     */
    private boolean linkStatus;

    @Override
    public void initView(Bundle mSavedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_network_dingosis);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> back());

        // Both image backgrounds must be AnimationDrawables, or this cast throws
        // ClassCastException.
        ivCheck1Anim = (AnimationDrawable) mViewBinding.ivCheck1.getBackground();
        ivCheck2Anim = (AnimationDrawable) mViewBinding.ivCheck2.getBackground();
        if (Customer.isEkdHome()) {
            mViewBinding.tvModuleTip.setText("AMPERE.Storage Pro");
            mViewBinding.tvBaseStationTip.setText(R.string.local_wifi_router);
        }

        // Result texts stay hidden here; the setConnectStep methods fill them in once a reply
        // arrives.
        mViewBinding.tvConnectResult1.setVisibility(View.GONE);
        mViewBinding.tvConnectResult2.setVisibility(View.GONE);

        // Decided once, from whether showData ran before initView; setting the host later does not
        // rewire these buttons.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_network_dingosis_start);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> pingNet());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> back());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> complete());

            // In the host flow the check starts without a tap.
            pingNet();
        }
    }

    /**
     * When BLE is not connected nothing is sent and the checking state is not entered, so the
     * button stays usable.
     */
    private void pingNet() {
        if (BleFunManager.getInstance().isConnected()) {
            // First command of the chain; "0AT+MPING" is sent only by notifyDataEvent after the
            // JSON reply to this one.
            SendManager.getInstance().sendAtCmd("0AT+SINFO?");
            setChecking(true);
        }
    }

    /**
     * The next button is disabled while checking, so a second check cannot start mid-run; every
     * reply, error or exception path calls this with false to enable it again.
     */
    private void setChecking(boolean checking) {
        if (checking) {
            mViewBinding.tvCheckIng.setText(R.string.local_wifi_checking);

            mViewBinding.layoutBottomBnt.tvNextStep.setBackgroundResource(R.drawable.shape_bg_bnt_gray_deep);
            mViewBinding.layoutBottomBnt.tvNextStep.setEnabled(false);
            mViewBinding.ivCheck1.setVisibility(View.VISIBLE);
            mViewBinding.ivCheck2.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult1.setVisibility(View.GONE);
            mViewBinding.llCheckResult2.setVisibility(View.GONE);
            // The isRunning checks stop a running frame animation from being restarted and avoid
            // stopping one that is already stopped.
            if (ivCheck1Anim != null && !ivCheck1Anim.isRunning()) {
                ivCheck1Anim.start();
            }
            if (ivCheck2Anim != null && !ivCheck2Anim.isRunning()) {
                ivCheck2Anim.start();
            }
        } else {
            mViewBinding.tvCheckIng.setText(R.string.local_wifi_check_complete);

            mViewBinding.layoutBottomBnt.tvNextStep.setEnabled(true);
            mViewBinding.layoutBottomBnt.tvNextStep.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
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
        }
    }

    /**
     * Bands: above 75 is good, 26 to 75 general, 1 to 25 bad, and 0 or less shows the disconnected
     * hint with an empty result. For example, 80 gives good, 25 gives bad and 0 gives
     * disconnected.
     */
    private void setConnectStep1(int open) {
        mViewBinding.ivCheck1.setVisibility(View.GONE);
        mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);

        if (open > 75) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_good);
        } else if (open > 25) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_general);
        } else if (open > 0) {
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
     * Uses the same bands as row 1, but notifyDataEvent only passes 100 or 0, so this row shows
     * good or disconnected.
     */
    private void setConnectStep2(int open) {
        mViewBinding.ivCheck2.setVisibility(View.GONE);
        mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);

        if (open > 75) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_good);
        } else if (open > 25) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_general);
        } else if (open > 0) {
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
        // An exception event ends the checking state without touching the result texts.
        if (event.isException()) {
            hideProgress();
            setChecking(false);
        } else {
            try {
                hideProgress();
                // Replies are routed by prefix; a reply with none of the three prefixes leaves the
                // checking state as it is.
                if (event.getData().startsWith("0JSON=")) {
                    String data = BluFiUtils.parseNormalJsonData("0JSON=", event.getData());
                    BluFiMainInfo bluFiMainInfo = new Gson().fromJson(data, new TypeToken<BluFiMainInfo>() {
                    }.getType());
                    // A missing moduleinformation block counts as not linked.
                    if (bluFiMainInfo.getModuleinformation() != null && 1 == bluFiMainInfo.getModuleinformation().getLinkstatus()) {
                        linkStatus = true;
                    } else {
                        linkStatus = false;
                    }
                    // The ping is chained here, so row 1 gets a value only after a JSON reply has
                    // arrived.
                    SendManager.getInstance().sendAtCmd("0AT+MPING");
                } else if (event.getData().startsWith("0+MPING:")) {
                    setChecking(false);
                    // first comma-separated field is "key=NN%"; its percentage drives step 1
                    String data = BluFiUtils.parseNormalReceiveCustomData("0+MPING:", event.getData());
                    // Example: data "a=80%,b=x" gives contentList[0] "a=80%", split on "=" gives
                    // "80%", and removing "%" gives 80, which row 1 shows as good. A field without
                    // "=" or a non-number throws, and the catch below ends the check.
                    String[] contentList = data.split(",");
                    String packetLossRate = contentList[0].split("=")[1];
                    int packetLossRateInt = Integer.parseInt(packetLossRate.replace("%", ""));
                    setConnectStep1(packetLossRateInt);

                    // Row 2 maps the kept link status to 100 or 0.
                    setConnectStep2(linkStatus ? 100 : 0);
                } else if (event.getData().startsWith("0+ERROR")) {
                    // On an error reply both result rows reappear with whatever texts they held
                    // before.
                    setChecking(false);
                    AppLog.e("检测异常");
                }
            } catch (Exception e) {
                // Any failure in parsing (bad JSON, a missing field, a non-numeric percentage)
                // ends the check here so the button is not left disabled.
                hideProgress();
                setChecking(false);
                AppLog.e(e.toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only a failed result shows a toast; a success just leaves any progress indicator as it
        // is.
        if (!event.isResult()) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        // The checking state is not reset here, so the next button stays disabled if a check was
        // running.
        hideProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register call in initView, so no further replies reach a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showData(IBaseInitActivity bean) {
        // Sets which flow this fragment follows; it must run before initView to get the host-flow
        // buttons, while back and complete read it at click time.
        this.iBaseInitActivity = bean;
    }

    protected void back() {
        // With no host, back closes the whole activity.
        if (iBaseInitActivity != null) {
            iBaseInitActivity.last();
        } else {
            mContext.finish();
        }
    }

    protected void complete() {
        // With no host this does nothing; in that case the next button is wired to pingNet, so
        // this is only reached in the host flow.
        if (iBaseInitActivity != null) {
            iBaseInitActivity.next();
        }
    }
}
