/*
 * Displays the power and reactive power settings that belong to the device's safety type. initView
 * reads the safety type, and its reply gives a 4-character hex code. The two halves of that code
 * become country and safety codes, which setSafeType matches against SafeTypeUtil's list to set
 * the screen title. setDetailData turns the whole code into 22 display strings. Unlisted codes
 * only show a toast, and every safety-type reply also sends a STORE_SafetyModeCtrl read.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.FragmentAcWattWarLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功率和无功定值
 */
public class WifiStoreWattVarFragment extends BaseFragment<FragmentAcWattWarLibBinding> {
    /**
     * Four hex characters taken from the safety-type reply, for example "0A03". setDetailData also
     * parses it as a whole number.
     */
    private String safetyType;//安规类型
    /**
     * Reused across refreshes and passed to SafeTypeUtil.getWattVarDataNew.
     */
    private ArrayList<String> list;
    /**
     * Produced from the first and second two-character halves of safetyType by
     * LocalUtils.unit16TO10_int. setSafeType compares them as strings with the list entries.
     */
    private String countryCode;
    private String safetyCode;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        EventBus.getDefault().register(this);
        readSafeType();
    }

    public void readSafeType() {
        // No progress indicator is shown for this read; the follow-up read in
        // readSafetyModeCtrlData shows one.
        WifiDataController.getInstance().sendWifiInstructions("STORE_STORE_SAFETY_TYPE", "010332080001");
    }

    private void readSafetyModeCtrlData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_SafetyModeCtrl", "010332760001");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readSafeType();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            String dataType = event.getDataType();
            if ("STORE_STORE_SAFETY_TYPE".equals(dataType)) {
                // Characters 6 to 9 of the reply. The length check below makes sure both
                // two-character halves exist before they are split.
                safetyType = event.getData().substring(6, 10);
                if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {
                    countryCode = LocalUtils.unit16TO10_int(safetyType.substring(0, 2));
                    safetyCode = LocalUtils.unit16TO10_int(safetyType.substring(2));
                    // Unlisted types show a hint and leave the title and values as they were. The
                    // mode control read below is sent in both cases.
                    if (SafeTypeUtil.isUnlistedSafeType(safetyType)) {
                        ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                    } else {
                        setSafeType();
                        setDetailData();
                    }
                }
                readSafetyModeCtrlData();
            }
            // Timeout events only need to dismiss the progress indicator.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Errors such as a reply too short for the substring are logged, and the progress
            // indicator is hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 设置安规类型
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, null);
        if (!safeTypeList.isEmpty()) {
            // Every entry whose safety code and country code both match sets the title, so with
            // duplicate entries the last match wins. With no match the title stays unchanged.
            for (int i = 0; i < safeTypeList.size(); i++) {
                if (String.valueOf(safetyCode).equals(safeTypeList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypeList.get(i).getCountryCode())) {
                    mViewBinding.layoutTitle.tvTitle.setText(safeTypeList.get(i).getSafeTypeName());
                }
            }
        }
    }

    public void setDetailData() {
        try {
            if (list == null) {
                list = new ArrayList<>();
            }
            // safetyType is parsed as base 16, so "0A03" becomes 2563. The result is read as 22
            // ordered strings: 0–1 the two enables, 2–5 V1–V4, 6–9 P1–P4, 10–13 the var voltages,
            // 14–17 Var1–Var4, and 18–21 Pf1–Pf4. A shorter list throws, and the catch below logs
            // it.
            List<String> strings = SafeTypeUtil.getWattVarDataNew(mContext, Integer.parseInt(safetyType, 16), list);
            if (strings != null && !strings.isEmpty()) {
                mViewBinding.tvVWattEnable.setText(strings.get(0));
                mViewBinding.tvVVarEnable.setText(strings.get(1));
                mViewBinding.tvV1.setText(strings.get(2));
                mViewBinding.tvV2.setText(strings.get(3));
                mViewBinding.tvV3.setText(strings.get(4));
                mViewBinding.tvV4.setText(strings.get(5));
                mViewBinding.tvP1.setText(strings.get(6));
                mViewBinding.tvP2.setText(strings.get(7));
                mViewBinding.tvP3.setText(strings.get(8));
                mViewBinding.tvP4.setText(strings.get(9));
                mViewBinding.tvV1Var.setText(strings.get(10));
                mViewBinding.tvV2Var.setText(strings.get(11));
                mViewBinding.tvV3Var.setText(strings.get(12));
                mViewBinding.tvV4Var.setText(strings.get(13));
                mViewBinding.tvVar1.setText(strings.get(14));
                mViewBinding.tvVar2.setText(strings.get(15));
                mViewBinding.tvVar3.setText(strings.get(16));
                mViewBinding.tvVar4.setText(strings.get(17));
                mViewBinding.tvPf1.setText(strings.get(18));
                mViewBinding.tvPf2.setText(strings.get(19));
                mViewBinding.tvPf3.setText(strings.get(20));
                mViewBinding.tvPf4.setText(strings.get(21));
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
