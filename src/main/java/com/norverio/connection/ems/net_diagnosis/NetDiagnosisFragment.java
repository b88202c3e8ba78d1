/*
 * Runs a network check with two results, one for the router or base station (`data.router`) and
 * one for the server (`data.server`), and draws the `NetDiagnosisModel` that the view model
 * publishes. `initView` wires the bottom buttons; when `iBaseInitActivity` is set it also starts
 * the check straight away. `setDataView` then switches the screen between an animated "checking"
 * state and the two result rows. When `iBaseInitActivity` is set and `EmsDataManager` reports
 * `isEManager`, a finished check starts a three-second countdown on `mHandler` that calls
 * `next()`. `last()` and `next()` clear every pending `mHandler` message, which stops that
 * countdown.
 */
package com.norverio.connection.ems.net_diagnosis;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.FragmentBlufiNetCheckLibBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;

public class NetDiagnosisFragment extends BaseEmsFragment<FragmentBlufiNetCheckLibBinding, NetDiagnosisModel, NetDiagnosisViewModel> {

    /**
     * Taken from the `ivCheck1`/`ivCheck2` backgrounds in `initView` and started or stopped by
     * `setChecking`; the null checks there cover calls made before `initView`.
     */
    private AnimationDrawable ivCheck1Anim;
    private AnimationDrawable ivCheck2Anim;
    /**
     * Seconds left in the auto-advance countdown; it is written by `startDelayAction` and counted
     * down by `runnable`.
     */
    private int delayTime;

    @Override
    protected int getTitle() {
        return R.string.local_network_dingosis;
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast holds only while the layout gives these image views an `AnimationDrawable`
        // background; any other drawable throws `ClassCastException` here.
        ivCheck1Anim = (AnimationDrawable) mViewBinding.ivCheck1.getBackground();
        ivCheck2Anim = (AnimationDrawable) mViewBinding.ivCheck2.getBackground();
        // Without `iBaseInitActivity` the bottom button is a "start" button and the check waits
        // for a tap; with it, previous/next navigation is shown and the check begins immediately.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_network_dingosis_start);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> mViewModel.startCheck(requireContext()));
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                // A tap is ignored while a check is running, so the flow cannot move on before
                // both results are in.
                if (mViewModel.getDataModel().checking) {
                    return;
                }
                next();
            });
            mViewModel.startCheck(requireContext());
        }
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Each link of the chain is null-checked; if the config or its params are missing, the
        // screen falls back to the Wi-Fi router icon and label.
        if (emsConfigBean != null && emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase().is4G()) {
            mViewBinding.ivStation.setImageResource(R.drawable.ic_blufi_router);
            mViewBinding.tvBaseStationTip.setText(R.string.local_base_station);
        } else {
            mViewBinding.ivStation.setImageResource(R.drawable.local_ic_router);
            mViewBinding.tvBaseStationTip.setText(R.string.local_wifi_router);
        }
    }

    @Override
    protected void setDataView(NetDiagnosisModel data) {
        super.setDataView(data);
        // Nothing is drawn until a check has started; the results are applied only once `checking`
        // turns false, so stale values are not shown during a check.
        if (data.isStart) {
            setChecking(data.checking);
            if (!data.checking) {
                setConnectStep1(data.router);
                setConnectStep2(data.server);
            }
        }
    }

    private void setChecking(boolean checking) {
        if (checking) {
            mViewBinding.tvCheckIng.setText(R.string.local_wifi_checking);
            mViewBinding.layoutBottomBnt.tvNextStep.setBackgroundResource(R.drawable.shape_bg_bnt_gray_deep);
            mViewBinding.layoutBottomBnt.tvNextStep.setEnabled(false);
            mViewBinding.ivCheck1.setVisibility(View.VISIBLE);
            mViewBinding.ivCheck2.setVisibility(View.VISIBLE);
            mViewBinding.llCheckResult1.setVisibility(View.GONE);
            mViewBinding.llCheckResult2.setVisibility(View.GONE);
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
            // Without `iBaseInitActivity` the fragment stops after re-enabling the button, because
            // there is no next step to advance to.
            if (iBaseInitActivity == null) {
                return;
            }
            // Only in this case does the flow move on by itself; otherwise the user has to tap
            // next.
            if (EmsDataManager.getInstance().isEManager()) {
                startDelayAction(3);
            }
        }
    }

    /**
     * Stores the start value and runs `runnable` at once. With 3 the button reads "(3)", "(2)" and
     * "(1)" about a second apart, and `next()` runs about three seconds after the start.
     */
    private void startDelayAction(int delayTime){
        this.delayTime = delayTime;
        mHandler.post(runnable);
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // When the count reaches zero, `next()` runs and the chain ends, because `next()` does
            // not repost and it clears the handler.
            if (delayTime <= 0) {
                next();
            } else {
                // The label and the remaining seconds are combined as "%s(%s)", and then the
                // runnable reposts itself for one second later.
                mViewBinding.layoutBottomBnt.tvNextStep.setText(String.format("%s(%s)",getString(R.string.local_next_step), delayTime));
                delayTime --;
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    private void last() {
        if (iBaseInitActivity != null) {
            // Removes every callback and message on `mHandler`, not only the countdown, before
            // navigating back.
            mHandler.removeCallbacksAndMessages(null);
            iBaseInitActivity.last();
        }
    }

    private void next() {
        if (iBaseInitActivity != null) {
            // Clearing the handler here means that a manual tap during the countdown cancels it,
            // so `next()` is not called a second time.
            mHandler.removeCallbacksAndMessages(null);
            iBaseInitActivity.next();
        }
    }

    /**
     * Buckets the router value. Above 75 is good, 26–75 is general and 1–25 is bad, all shown as
     * connected; 0 or below shows the disconnected text with an empty result. For example, 50
     * gives connected/general and 0 gives disconnected.
     */
    private void setConnectStep1(int rssi) {
        mViewBinding.ivCheck1.setVisibility(View.GONE);
        mViewBinding.llCheckResult1.setVisibility(View.VISIBLE);
        if (rssi > 75) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_good);
        } else if (rssi > 25) {
            mViewBinding.tvUnconnect1.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus1.setText(R.string.local_connected);
            mViewBinding.tvConnectResult1.setText(R.string.local_general);
        } else if (rssi > 0) {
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
     * Applies the same thresholds as `setConnectStep1` to the server value and fills the second
     * result row.
     */
    private void setConnectStep2(int rssi) {
        mViewBinding.ivCheck2.setVisibility(View.GONE);
        mViewBinding.llCheckResult2.setVisibility(View.VISIBLE);
        if (rssi > 75) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_good);
        } else if (rssi > 25) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_general);
        } else if (rssi > 0) {
            mViewBinding.tvUnconnect2.setVisibility(View.GONE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_connected);
            mViewBinding.tvConnectResult2.setText(R.string.local_bad);
        } else {
            mViewBinding.tvUnconnect2.setVisibility(View.VISIBLE);
            mViewBinding.tvConnectStatus2.setText(R.string.local_disconnect);
            mViewBinding.tvConnectResult2.setText("");
        }
    }

}
