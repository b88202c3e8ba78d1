/*
 * Shows a device's live run data: PV string currents, PV voltage and current, three AC grid sets,
 * three load outputs, battery figures and the update time. The first fetch runs once, when both
 * initView has armed isFirstVisible and setUserVisibleHint has reported the page visible, in
 * whichever order those arrive. After that, only swipe-to-refresh fetches again. readData creates
 * the presenter on first use and asks it for run info. Results come back through the
 * NetGridRealTimeView callbacks, which drive the refresh spinner and then either fill the views or
 * show a toast.
 */
package com.norverio.connection.net.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentWifiStoreRealTimeLibBinding;
import com.norverio.connection.net.presenter.NetGridRealTimePresenter;
import com.norverio.connection.net.response.DeviceRunInfoResponse;
import com.norverio.connection.net.view.NetGridRealTimeView;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

public class NetStoreRealTimeFragment extends BaseFragment<FragmentWifiStoreRealTimeLibBinding> implements NetGridRealTimeView {
    /**
     * True only from initView until the first fetch starts, so later visibility changes do not
     * fetch again.
     */
    private boolean isFirstVisible;
    /**
     * Holds the last value passed to setUserVisibleHint and is false until that is first called.
     */
    private boolean isVisibleToUser;
    /**
     * Created lazily by readData and then reused for every later fetch, including refreshes.
     */
    private NetGridRealTimePresenter netGridRealTimePresenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both info rows are forced visible here, whatever data arrives later.
        mViewBinding.llStoreAcInfo2.setVisibility(View.VISIBLE);
        mViewBinding.llStoreAcInfo3.setVisibility(View.VISIBLE);
        // Armed before getRealData so that, if the visible hint came before the views existed, the
        // first fetch starts right here instead of waiting for another hint.
        isFirstVisible = true;
        ViewUtils.setDotLineRun(mViewBinding.layoutRunImage.brv,
                mViewBinding.layoutRunImage.brv2,
                mViewBinding.layoutRunImage.brv3,
                mViewBinding.layoutRunImage.brv4,
                mViewBinding.layoutRunImage.brv5,
                mViewBinding.layoutRunImage.brv6,
                mViewBinding.layoutRunImage.dash1,
                mViewBinding.layoutRunImage.dash2,
                mViewBinding.layoutRunImage.dash3,
                mViewBinding.layoutRunImage.dash4,
                mViewBinding.layoutRunImage.dash5,
                mViewBinding.layoutRunImage.dash6,
                mViewBinding.layoutRunImage.acBrvRightIv);
        getRealData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is cleared at once; getDeviceRunInfoStart turns it back on when the
            // request begins. A refresh skips the isFirstVisible gate, so each pull fetches again.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Stored before getRealData so the gate sees the new value. If this runs before initView,
        // isFirstVisible is still false and nothing is fetched; initView repeats the check later.
        this.isVisibleToUser = isVisibleToUser;
        getRealData();
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Fetches only when visible and still armed. For example, hint(true) then initView fetches in
     * initView; initView then hint(false) fetches nothing; a later hint(true) fetches once; and
     * any further hint(true) does nothing.
     */
    private void getRealData() {
        if (isVisibleToUser && isFirstVisible) {
            // Cleared before the request so that a repeated visible hint cannot start a second
            // fetch.
            isFirstVisible = false;
            readData();
        }
    }

    private void readData() {
        if (netGridRealTimePresenter == null) {
            netGridRealTimePresenter = new NetGridRealTimePresenter(this);
        }
        netGridRealTimePresenter.getDeviceRunInfo();
    }

    @Override
    public void getDeviceRunInfoStart() {
        // Shows the spinner for the whole request, whether it came from the first load or from a
        // pull.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getDeviceRunInfoSuccess(DeviceRunInfoResponse.DeviceRunInfo deviceRunInfo) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        initStoreRunData(deviceRunInfo);
    }

    @Override
    public void getDeviceRunInfoFaild(String exception) {
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        // A null or empty message falls back to the generic local error string, so the user always
        // sees some text.
        if (exception == null || exception.isEmpty()) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(exception);
        }
    }

    private void initStoreRunData(DeviceRunInfoResponse.DeviceRunInfo deviceAllRunInfo) {
        // A null result leaves every view showing its previous values, but the spinner has already
        // been cleared. Each string-current line joins its four getters with hyphens through %s,
        // so values 1.2, 1.3, 0, 0 give "1.2-1.3-0-0", and a null getter prints "null" in its
        // slot.
        if (deviceAllRunInfo == null) return;
        //pv1、pv2、pv3
        mViewBinding.tvStorePv1As1.setText(String.format("%s-%s-%s-%s",
                deviceAllRunInfo.getpV1StrCurr1(), deviceAllRunInfo.getpV1StrCurr2(),
                deviceAllRunInfo.getpV1StrCurr3(), deviceAllRunInfo.getpV1StrCurr4()));
        mViewBinding.tvStorePv2As2.setText(String.format("%s-%s-%s-%s",
                deviceAllRunInfo.getpV2StrCurr1(), deviceAllRunInfo.getpV2StrCurr2(),
                deviceAllRunInfo.getpV2StrCurr3(), deviceAllRunInfo.getpV2StrCurr4()));
        mViewBinding.tvStorePv3As3.setText(String.format("%s-%s-%s-%s",
                deviceAllRunInfo.getpV3StrCurr1(), deviceAllRunInfo.getpV3StrCurr2(),
                deviceAllRunInfo.getpV3StrCurr3(), deviceAllRunInfo.getpV3StrCurr4()));
        //pv
        //pv1
        mViewBinding.tvStorePv1V.setText(Utils.getFormatValue(deviceAllRunInfo.getpV1Volt(), "V"));
        mViewBinding.tvStorePv1A.setText(Utils.getFormatValue(deviceAllRunInfo.getpV1Curr(), "A"));
        //pv2
        mViewBinding.tvStorePv2V.setText(Utils.getFormatValue(deviceAllRunInfo.getpV2Volt(), "V"));
        mViewBinding.tvStorePv2A.setText(Utils.getFormatValue(deviceAllRunInfo.getpV2Curr(), "A"));
        //pv3
        mViewBinding.tvStorePv3V.setText(Utils.getFormatValue(deviceAllRunInfo.getpV3Volt(), "V"));
        mViewBinding.tvStorePv3A.setText(Utils.getFormatValue(deviceAllRunInfo.getpV3Curr(), "A"));

        //ac1
        mViewBinding.tvStoreAc1V.setText(Utils.getFormatValue(deviceAllRunInfo.getrGridVolt(), "V"));
        mViewBinding.tvStoreAc1A.setText(Utils.getFormatValue(deviceAllRunInfo.getrGridCurr(), "A"));
        mViewBinding.tvStoreAc1W.setText(Utils.getFormatValue(deviceAllRunInfo.getrGridPowerWatt(), "W"));
        mViewBinding.tvStoreAc1Hz.setText(Utils.getFormatValue(deviceAllRunInfo.getrGridFreq(), "Hz"));
        //ac2
        mViewBinding.tvStoreAc2V.setText(Utils.getFormatValue(deviceAllRunInfo.getsGridVolt(), "V"));
        mViewBinding.tvStoreAc2A.setText(Utils.getFormatValue(deviceAllRunInfo.getsGridCurr(), "A"));
        mViewBinding.tvStoreAc2W.setText(Utils.getFormatValue(deviceAllRunInfo.getsGridPowerWatt(), "W"));
        mViewBinding.tvStoreAc2Hz.setText(Utils.getFormatValue(deviceAllRunInfo.getsGridFreq(), "Hz"));
        //ac3
        mViewBinding.tvStoreAc3V.setText(Utils.getFormatValue(deviceAllRunInfo.gettGridVolt(), "V"));
        mViewBinding.tvStoreAc3A.setText(Utils.getFormatValue(deviceAllRunInfo.gettGridCurr(), "A"));
        mViewBinding.tvStoreAc3W.setText(Utils.getFormatValue(deviceAllRunInfo.gettGridPowerWatt(), "W"));
        mViewBinding.tvStoreAc3Hz.setText(Utils.getFormatValue(deviceAllRunInfo.gettGridFreq(), "Hz"));
        //Load1
        mViewBinding.tvStoreLoadV1.setText(Utils.getFormatValue(deviceAllRunInfo.getrOutVolt(), "V"));
        mViewBinding.tvStoreLoadAc1.setText(Utils.getFormatValue(deviceAllRunInfo.getrOutCurr(), "A"));
        mViewBinding.tvStoreLoadApw1.setText(Utils.getFormatValue(deviceAllRunInfo.getrOutPowerVA(), "W"));
        mViewBinding.tvStoreLoadCurw1.setText(Utils.getFormatValue(deviceAllRunInfo.getrOutPowerWatt(), "W"));
        mViewBinding.tvStoreLoadHz1.setText(Utils.getFormatValue(deviceAllRunInfo.getrOutFreq(), "Hz"));
        //load2
        mViewBinding.tvStoreLoadV2.setText(Utils.getFormatValue(deviceAllRunInfo.getsOutVolt(), "V"));
        mViewBinding.tvStoreLoadAc2.setText(Utils.getFormatValue(deviceAllRunInfo.getsOutCurr(), "A"));
        mViewBinding.tvStoreLoadApw2.setText(Utils.getFormatValue(deviceAllRunInfo.getsOutPowerVA(), "W"));
        mViewBinding.tvStoreLoadCurw2.setText(Utils.getFormatValue(deviceAllRunInfo.getsOutPowerWatt(), "W"));
        mViewBinding.tvStoreLoadHz2.setText(Utils.getFormatValue(deviceAllRunInfo.getsOutFreq(), "Hz"));
        //load3
        mViewBinding.tvStoreLoadV3.setText(Utils.getFormatValue(deviceAllRunInfo.gettOutVolt(), "V"));
        mViewBinding.tvStoreLoadAc3.setText(Utils.getFormatValue(deviceAllRunInfo.gettOutCurr(), "A"));
        mViewBinding.tvStoreLoadApw3.setText(Utils.getFormatValue(deviceAllRunInfo.gettOutPowerVA(), "W"));
        mViewBinding.tvStoreLoadCurw3.setText(Utils.getFormatValue(deviceAllRunInfo.gettOutPowerWatt(), "W"));
        mViewBinding.tvStoreLoadHz3.setText(Utils.getFormatValue(deviceAllRunInfo.gettOutFreq(), "Hz"));

        //储能
        if (!TextUtils.isEmpty(deviceAllRunInfo.getBatType())){
            // Only the exact value "1" selects the lithium label. Any other non-empty value, such
            // as "2" or "0", shows lead-acid. A null or empty type shows "N/A", because
            // TextUtils.isEmpty is true for both.
            mViewBinding.tvStoreBatteryType.setText(deviceAllRunInfo.getBatType().equals("1") ? mContext.getResources().getString(R.string.local_lithium_battery) :  mContext.getResources().getString(R.string.local_lead_acid));
        }else {
            mViewBinding.tvStoreBatteryType.setText("N/A");
        }
        mViewBinding.tvStoreBatteryCapacity.setText(Utils.getFormatValue(deviceAllRunInfo.getBatCapicity(), "Ah"));
        mViewBinding.tvStoreBatteryV.setText(Utils.getFormatValue(deviceAllRunInfo.getBatVolt(), "V"));
        mViewBinding.tvStoreBatteryAc.setText(Utils.getFormatValue(deviceAllRunInfo.getBatCurr(), "A"));
        mViewBinding.tvStoreBatteryPow.setText(Utils.getFormatValue(deviceAllRunInfo.getBatPower(), "W"));

        // The label and the date string are joined with no separator, so any spacing must already
        // be in the string resource. getString needs the fragment to be attached when this success
        // callback runs.
        mViewBinding.tvUpdateTime.setText(String.format("%s%s", getString(R.string.local_remote_control_update_time), deviceAllRunInfo.getUpdateDateStr()));
    }
}
