/*
 * Reads the device's safety type over the Wi‑Fi instruction channel and fills a screen of watt/var
 * settings for it. readSafeType sends the request, and the reply arrives in onWifiNotifyDataEvent,
 * which splits four hex characters into a country code and a safety code. setSafeType then looks
 * up the display name for the title, and setDetailData fills 22 text views from a list built by
 * SafeTypeUtil. Both methods read the codes from shared fields. The EventBus subscription is
 * registered in initView and removed in onDestroy.
 */
package com.norverio.connection.wifi.fragment.ac;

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

public class WifiAcWattVarFragment extends BaseFragment<FragmentAcWattWarLibBinding> {

    /**
     * Created lazily in setDetailData and passed to SafeTypeUtil.getWattVarDataNew on every reply,
     * so the same list object is reused across refreshes.
     */
    private ArrayList<String> list;
    /**
     * Hold text from unit16TO10_int; setSafeType compares them as strings against each entry's
     * codes.
     */
    private String countryCode;
    private String safetyCode;
    /**
     * The four raw hex characters of the reply, such as "0A03"; setDetailData parses them as one
     * hex number.
     */
    private String safetyTypeAC;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Registered before the first read is sent, so that its reply is received.
        EventBus.getDefault().register(this);
        readSafeType();
    }

    public void readSafeType() {
        WifiDataController.getInstance().sendWifiInstructions("AC_SAFETY_TYPE", "010333080001");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readSafeType();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    /**
     * 返回
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    // 获取wifi指令(UDP)数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent wifiNotifyDataEvent) {
        try {
            switch (wifiNotifyDataEvent.getDataType()) {
                case "AC_SAFETY_TYPE":
                    // Characters 6 to 9 of the reply hold the safety type; a shorter reply throws,
                    // is caught below, and leaves the screen unchanged.
                    safetyTypeAC = wifiNotifyDataEvent.getData().substring(6, 10);
                    if (!TextUtils.isEmpty(safetyTypeAC) && safetyTypeAC.length() == 4) {
                        // The first two hex characters give the country code and the last two give
                        // the safety code, each converted with unit16TO10_int.
                        countryCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                        safetyCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(2));
                        // When isUnlistedSafeType is true, only a toast is shown and neither the title
                        // nor the detail fields are filled.
                        if (SafeTypeUtil.isUnlistedSafeType(safetyTypeAC)) {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        } else {
                            setSafeType();
                            setDetailData();
                        }
                    }
                    break;
            }
            // A timeout only hides progress; readSafeType does not show any progress itself.
            if (wifiNotifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSafeType() {//安规名称
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, null);
        if (!safeTypeList.isEmpty()) {
            for (int i = 0; i < safeTypeList.size(); i++) {
                // Both codes must match. The loop has no break, so when several entries match the
                // last one sets the title, and when none match the title keeps its text.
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
            // The whole four-character type is parsed as one hex number, so "0A03" becomes 2563,
            // and it is passed along with the reused list.
            List<String> vVarList=SafeTypeUtil.getWattVarDataNew(mContext,Integer.parseInt(safetyTypeAC,16),list);
            // A null or empty result leaves every field untouched.
            if (vVarList == null || vVarList.isEmpty()) {
                return;
            }
            // Values are read by fixed position: 0 and 1 are the enable fields, followed by four
            // each of V, P, V var, Var and Pf. A list shorter than 22 throws part way through, so
            // fields before the missing index are filled, the rest keep their old text, and the
            // error is only logged.
            mViewBinding.tvVWattEnable.setText(vVarList.get(0));
            mViewBinding.tvVVarEnable.setText(vVarList.get(1));
            mViewBinding.tvV1.setText(vVarList.get(2));
            mViewBinding.tvV2.setText(vVarList.get(3));
            mViewBinding.tvV3.setText(vVarList.get(4));
            mViewBinding.tvV4.setText(vVarList.get(5));
            mViewBinding.tvP1.setText(vVarList.get(6));
            mViewBinding.tvP2.setText(vVarList.get(7));
            mViewBinding.tvP3.setText(vVarList.get(8));
            mViewBinding.tvP4.setText(vVarList.get(9));
            mViewBinding.tvV1Var.setText(vVarList.get(10));
            mViewBinding.tvV2Var.setText(vVarList.get(11));
            mViewBinding.tvV3Var.setText(vVarList.get(12));
            mViewBinding.tvV4Var.setText(vVarList.get(13));
            mViewBinding.tvVar1.setText(vVarList.get(14));
            mViewBinding.tvVar2.setText(vVarList.get(15));
            mViewBinding.tvVar3.setText(vVarList.get(16));
            mViewBinding.tvVar4.setText(vVarList.get(17));
            mViewBinding.tvPf1.setText(vVarList.get(18));
            mViewBinding.tvPf2.setText(vVarList.get(19));
            mViewBinding.tvPf3.setText(vVarList.get(20));
            mViewBinding.tvPf4.setText(vVarList.get(21));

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
