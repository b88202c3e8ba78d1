/*
 * Reads the device's safety type and shows the matching name and its watt-var settings.
 * readSafeType runs on start and on pull-to-refresh. receive takes a 4-hex-char type from the
 * reply, stores it in BleDataManager, and splits it into country and grid codes. Unless
 * SafeTypeUtil flags the type as unlisted, the title is set from the matching safe-type entry and
 * 22 text views are filled from SafeTypeUtil.getWattVarDataNew.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.databinding.FragmentAcWattWarLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleAcWattVarFragment extends BaseFragment<FragmentAcWattWarLibBinding> implements IReceiveCallback {

    /**
     * Created once and reused across refreshes, passed to getWattVarDataNew on each call.
     */
    private ArrayList<String> list;

    private String safetyTypeAC;//返回的安规类型 16进制的
    private String countryCode;//对应的国家码
    private String safetyCode;//对应的电网码

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        readSafeType();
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

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if ("AC_SAFETY_TYPE".equals(receiveDataBean.getFunKey())) {
                //读取设备的安规
                safetyTypeAC = receiveDataBean.getData().substring(6, 10);
                // The raw type is stored before the length check, so it is saved even if later
                // steps return.
                BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyTypeAC);
                if (TextUtils.isEmpty(safetyTypeAC) || safetyTypeAC.length() != 4) {
                    return;
                }
                countryCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(0, 2));
                safetyCode = LocalUtils.unit16TO10_int(safetyTypeAC.substring(2));
                // An unlisted type shows a toast and stops, leaving the title and values
                // unchanged.
                boolean hasSafe = SafeTypeUtil.isUnlistedSafeType(safetyTypeAC);
                if (hasSafe) {
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                    return;
                }
                setSafeType();
                setDetailData();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSafeType() {
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, null);
        if (!safeTypeList.isEmpty()) {
            for (int i = 0; i < safeTypeList.size(); i++) {
                // Both codes must match; the loop does not break, so the last match sets the
                // title, and with no match the title keeps its value.
                if (String.valueOf(safetyCode).equals(safeTypeList.get(i).getSafeCode()) &&
                        String.valueOf(countryCode).equals(safeTypeList.get(i).getCountryCode())) {
                    mViewBinding.layoutTitle.tvTitle.setText(safeTypeList.get(i).getSafeTypeName());
                }
            }
        }
    }

    public void readSafeType() {
        // No progress is shown here, so the hideProgress calls in receive only run on error paths.
        SendManager.getInstance().read(this, "AC_SAFETY_TYPE", "010333080001");
    }

    public void setDetailData() {
        try {
            if (list == null) {
                list = new ArrayList<>();
            }

            // The whole type is parsed as one 16-bit number, e.g. "0A03" gives 2563.
            List<String> wpListT = SafeTypeUtil.getWattVarDataNew(mContext, Integer.parseInt(safetyTypeAC, 16), list);

            if (wpListT != null && !wpListT.isEmpty()) {
                // The views need at least 22 entries, in groups: enable flags (0–1), V (2–5), P
                // (6–9), var-curve V (10–13), var (14–17) and Pf (18–21).
                mViewBinding.tvVWattEnable.setText(wpListT.get(0));

                mViewBinding.tvVVarEnable.setText(wpListT.get(1));
                mViewBinding.tvV1.setText(wpListT.get(2));
                mViewBinding.tvV2.setText(wpListT.get(3));
                mViewBinding.tvV3.setText(wpListT.get(4));
                mViewBinding.tvV4.setText(wpListT.get(5));

                mViewBinding.tvP1.setText(wpListT.get(6));
                mViewBinding.tvP2.setText(wpListT.get(7));
                mViewBinding.tvP3.setText(wpListT.get(8));
                mViewBinding.tvP4.setText(wpListT.get(9));

                mViewBinding.tvV1Var.setText(wpListT.get(10));
                mViewBinding.tvV2Var.setText(wpListT.get(11));
                mViewBinding.tvV3Var.setText(wpListT.get(12));
                mViewBinding.tvV4Var.setText(wpListT.get(13));

                mViewBinding.tvVar1.setText(wpListT.get(14));
                mViewBinding.tvVar2.setText(wpListT.get(15));
                mViewBinding.tvVar3.setText(wpListT.get(16));
                mViewBinding.tvVar4.setText(wpListT.get(17));

                mViewBinding.tvPf1.setText(wpListT.get(18));
                mViewBinding.tvPf2.setText(wpListT.get(19));
                mViewBinding.tvPf3.setText(wpListT.get(20));
                mViewBinding.tvPf4.setText(wpListT.get(21));
            }

        } catch (Exception e) {
            // A shorter list throws here and is only logged, so the views set before it keep their
            // new text.
            AppLog.e(e.toString());
        }
    }
}
