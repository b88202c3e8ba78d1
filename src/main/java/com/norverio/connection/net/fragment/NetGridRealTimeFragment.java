/*
 * Shows the device's live running data: per-string PV currents, PV voltage and current,
 * three-phase grid voltage, current and frequency, and the update time. Both initView and
 * setUserVisibleHint call getRealData, which loads only once, when the page is visible and
 * isFirstVisible is still set. This covers either call order: if the hint arrives before initView,
 * isFirstVisible is still false, so initView sets it and does the load itself. Pull-to-refresh
 * bypasses that guard. While the data loads, two images slide repeatedly along dashed lines, sized
 * once layout is known.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentNetGridRealtimeLibBinding;
import com.norverio.connection.net.presenter.NetGridRealTimePresenter;
import com.norverio.connection.net.response.DeviceRunInfoResponse;
import com.norverio.connection.net.view.NetGridRealTimeView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.DashView;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetGridRealTimeFragment extends BaseFragment<FragmentNetGridRealtimeLibBinding> implements NetGridRealTimeView {

    private NetGridRealTimePresenter netGridRealTimePresenter;

    /**
     * Each layout listener overwrites this field, so it ends up holding the animation created
     * last. Each image keeps running the instance it was started with.
     */
    private TranslateAnimation animation;

    /**
     * Defaults to false until initView sets it, which is what stops an early visibility hint from
     * loading before the views exist.
     */
    private boolean isFirstVisible;
    private boolean isVisibleToUser;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The generation info block is hidden on this screen, and only the run info is shown.
        mViewBinding.layoutRunInfo.llDeviceGenerationInfo.setVisibility(View.GONE);
        isFirstVisible = true;
        mViewBinding.layoutRunInfo.viewDeviceInfoRun.setVisibility(View.VISIBLE);
        setDotLineRun();

        getRealData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // Refresh always reloads, whatever the visibility flags say.
            readData();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        // Checked before the super call, using the new visibility value.
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    //获取数据
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before reading so that later visibility changes don't trigger another
            // automatic load.
            isFirstVisible = false;
            readData();
        }
    }

    private void readData() {
        // The progress indicator is shown here because getDeviceRunInfoStart does nothing.
        showProgress();
        if (netGridRealTimePresenter == null) {
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        netGridRealTimePresenter.getDeviceRunInfo();
    }


    private void setDotLineRun() {
        // Indices 1 and 2 both take the default branch, so both images move horizontally to the
        // right.
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv, mViewBinding.layoutRunInfo.layoutRunImage.dash1, 1);
        setAnimation(mViewBinding.layoutRunInfo.layoutRunImage.brv2, mViewBinding.layoutRunInfo.layoutRunImage.dash2, 2);
    }

    private void setAnimation(ImageView imageView, DashView dashView, int index) {
        // The dash sizes are zero until layout, so the animation is built in a global layout
        // callback.
        dashView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int dashHei = dashView.getHeight();
                int dashWid = dashView.getWidth();
                // Index 4 moves down by the dash height, index 5 moves left, and any other index
                // moves right by width minus 4. For example, a 200 px wide dash makes the image
                // travel from 0 to 196 px.
                if (index == 4) {
                    animation = new TranslateAnimation(
                            0,
                            0,
                            0,
                            dashHei
                    );
                } else if (index == 5) {
                    animation = new TranslateAnimation(
                            0,
                            -dashWid + 4,
                            0,
                            0
                    );
                } else {
                    animation = new TranslateAnimation(
                            0,
                            dashWid - 4,
                            0,
                            0
                    );
                }

                animation.setDuration(3000);// 设置动画持续时间
                // A repeat count of -1 is Animation.INFINITE, so the image keeps sliding for as
                // long as it is shown.
                animation.setRepeatCount(-1);//一直执行
                imageView.startAnimation(animation);
                // Removing the listener makes the animation start only once; otherwise every
                // layout pass would create and restart it.
                dashView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    /**
     * Left empty because readData has already shown the progress indicator.
     */
    @Override
    public void getDeviceRunInfoStart() {

    }

    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        hideProgress();
        initData(deviceRunInfo);
    }

    @Override
    public void getDeviceRunInfoFaild(String faildMsg) {
        hideProgress();
        if (faildMsg != null && !faildMsg.isEmpty()) {
            ToastUtils.showShort(faildMsg);
        } else {
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    private void initData(DeviceRunInfoResponse.DeviceRunInfo runningData) {
        // Progress has already been hidden by the caller, so a null result simply leaves the
        // previous values on screen.
        if (runningData == null) {
            return;
        }
        try {
            // Each PV row joins its four string currents with hyphens in the form a-b-c-d.
            mViewBinding.layoutRunInfo.tvPv1Set.setText(String.format("%s-%s-%s-%s",
                    Utils.getFormatValue(runningData.getpV1StrCurr1()),
                    Utils.getFormatValue(runningData.getpV1StrCurr2()),
                    Utils.getFormatValue(runningData.getpV1StrCurr3()),
                    Utils.getFormatValue(runningData.getpV1StrCurr4())));
            mViewBinding.layoutRunInfo.tvPv2Set.setText(String.format("%s-%s-%s-%s",
                    Utils.getFormatValue(runningData.getpV2StrCurr1()),
                    Utils.getFormatValue(runningData.getpV2StrCurr2()),
                    Utils.getFormatValue(runningData.getpV2StrCurr3()),
                    Utils.getFormatValue(runningData.getpV2StrCurr4())));
            mViewBinding.layoutRunInfo.tvPv3Set.setText(String.format("%s-%s-%s-%s",
                    Utils.getFormatValue(runningData.getpV3StrCurr1()),
                    Utils.getFormatValue(runningData.getpV3StrCurr2()),
                    Utils.getFormatValue(runningData.getpV3StrCurr3()),
                    Utils.getFormatValue(runningData.getpV3StrCurr4())));
            mViewBinding.layoutRunInfo.tvPv4Set.setText(String.format("%s-%s-%s-%s",
                    Utils.getFormatValue(runningData.getpV4StrCurr1()),
                    Utils.getFormatValue(runningData.getpV4StrCurr2()),
                    Utils.getFormatValue(runningData.getpV4StrCurr3()),
                    Utils.getFormatValue(runningData.getpV4StrCurr4())));
            // Only PV1 to PV3 get voltage and current fields, although four string rows are filled
            // above.
            mViewBinding.layoutRunInfo.tvPv1V.setText(Utils.getFormatValue(runningData.getpV1Volt(), "V"));
            mViewBinding.layoutRunInfo.tvPv2V.setText(Utils.getFormatValue(runningData.getpV2Volt(), "V"));
            mViewBinding.layoutRunInfo.tvPv3V.setText(Utils.getFormatValue(runningData.getpV3Volt(), "V"));
            mViewBinding.layoutRunInfo.tvPv1A.setText(Utils.getFormatValue(runningData.getpV1Curr(), "A"));
            mViewBinding.layoutRunInfo.tvPv2A.setText(Utils.getFormatValue(runningData.getpV2Curr(), "A"));
            mViewBinding.layoutRunInfo.tvPv3A.setText(Utils.getFormatValue(runningData.getpV3Curr(), "A"));
            // Grid phases r, s and t map to the Ac1, Ac2 and Ac3 fields for voltage, current and
            // frequency.
            mViewBinding.layoutRunInfo.tvAc1V.setText(Utils.getFormatValue(runningData.getrGridVolt(), "V"));
            mViewBinding.layoutRunInfo.tvAc2V.setText(Utils.getFormatValue(runningData.getsGridVolt(), "V"));
            mViewBinding.layoutRunInfo.tvAc3V.setText(Utils.getFormatValue(runningData.gettGridVolt(), "V"));
            mViewBinding.layoutRunInfo.tvAc1A.setText(Utils.getFormatValue(runningData.getrGridCurr(), "A"));
            mViewBinding.layoutRunInfo.tvAc2A.setText(Utils.getFormatValue(runningData.getsGridCurr(), "A"));
            mViewBinding.layoutRunInfo.tvAc3A.setText(Utils.getFormatValue(runningData.gettGridCurr(), "A"));
            mViewBinding.layoutRunInfo.tvAc1Hz.setText(Utils.getFormatValue(runningData.getrGridFreq(), "Hz"));
            mViewBinding.layoutRunInfo.tvAc2Hz.setText(Utils.getFormatValue(runningData.getsGridFreq(), "Hz"));
            mViewBinding.layoutRunInfo.tvAc3Hz.setText(Utils.getFormatValue(runningData.gettGridFreq(), "Hz"));
            // The update date string is appended directly after the label, with no separator.
            mViewBinding.layoutRunInfo.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), runningData.getUpdateDateStr()));
        } catch (Exception e) {
            // Only the error is logged. Fields set before the failure keep their new values, and
            // later ones keep their old values.
            AppLog.e(e.toString());
        }
    }

}
