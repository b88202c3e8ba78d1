/*
 * Reads the device's safety type and shows its name plus the watt-var curve settings for that
 * type. readSafeType sends a read keyed "readSafetyType". receive splits the returned code into
 * country and safety codes, then setSafeType sets the title and setDetailData fills the value
 * views. The nested WattVarModel separately turns raw reply hex into voltage and percentage
 * strings.
 */
package com.norverio.connection.ble.fragment.grid;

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
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleGridR5WattVarFragment extends BaseFragment<FragmentAcWattWarLibBinding> implements IReceiveCallback {
    /**
     * Country half of the safety type as returned by unit16TO10_int. setSafeType compares it as
     * text with SafeTypeBean country codes.
     */
    private String countryCode;
    /**
     * Safety half of the safety type, compared the same way with SafeTypeBean safe codes.
     */
    private String safetyCode;
    /**
     * Four hex characters cut from the reply. setDetailData parses them as a hexadecimal number.
     */
    private String safeType;

    /**
     * Created once and handed to getWattVarDataNew on every refresh.
     */
    private ArrayList<String> list;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        if (BleDataManager.getInstance().getBleDeviceInfo() != null) {
            mViewBinding.tvInverterSn.setText(String.format("%s: %s", getString(R.string.local_inverter_sn), BleDataManager.getInstance().getBleDeviceInfo().getSn()));
            mViewBinding.tvInverterSn.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvInverterSn.setVisibility(View.GONE);
        }
        readSafeType();
    }


    public void readSafeType() {
        showProgress();
        // R6 storage devices are detected from the stored device type code. Otherwise both
        // remaining branches send the same frame, so the grid device type makes no difference
        // there.
        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            SendManager.getInstance().read(this, "readSafetyType", "010334210001");
        }else {
            if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE) {
                SendManager.getInstance().read(this, "readSafetyType", "010310080001");
            } else {
                SendManager.getInstance().read(this, "readSafetyType", "010310080001");
            }
        }
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Stops the swipe spinner at once, since readSafeType shows its own progress.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readSafeType();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if ("readSafetyType".equals(dataBean.getFunKey())) {
                //读取安规回复
                safeType = dataBean.getData().substring(6, 10);
                BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safeType);
                if (TextUtils.isEmpty(safeType) || (safeType.length() != 4)) {
                    return;
                }
                // The first two hex characters give the country code and the last two give the
                // safety code, so "0A03" splits into "0A" and "03".
                countryCode = LocalUtils.unit16TO10_int(safeType.substring(0, 2));
                safetyCode = LocalUtils.unit16TO10_int(safeType.substring(2));
                // When isUnlistedSafeType reports true, only a toast is shown, and the title and values
                // stay unset.
                if (SafeTypeUtil.isUnlistedSafeType(safeType)) {
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                    return;
                }
                // The title is looked up before the values are filled, and setDetailData is where
                // progress is hidden on this path.
                setSafeType();
                setDetailData();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }
    /**
     * Scans every entry without stopping, so if several entries match both codes, the last one
     * sets the title. If nothing matches, the title stays unchanged.
     */
    private void setSafeType() {
        List<SafeTypeBean> safeTypeList = SafeTypeUtil.getSafeTypeList(mContext, null);
        if (!safeTypeList.isEmpty()) {
            for (int i = 0; i < safeTypeList.size(); i++) {
                if (String.valueOf(safetyCode).equals(safeTypeList.get(i).getSafeCode())
                        && String.valueOf(countryCode).equals(safeTypeList.get(i).getCountryCode())) {
                    mViewBinding.layoutTitle.tvTitle.setText(safeTypeList.get(i).getSafeTypeName());
                }
            }
        }
    }

    /**
     * Fills the 22 value views from the list that SafeTypeUtil builds for the current safety type.
     */
    public void setDetailData() {
        try {
            hideProgress();
            if (list == null) {
                list = new ArrayList<>();
            }
            // The safety type is passed as a number parsed from hex, so "0A03" becomes 2563.
            List<String> itemsNew = SafeTypeUtil.getWattVarDataNew(mContext, Integer.parseInt(safeType, 16), list);
            // A missing or empty result leaves every value view as it was.
            if (itemsNew == null || itemsNew.isEmpty()) {
                return;
            }

            // Index layout: 0 and 1 are the two enable flags, 2–5 and 6–9 the watt V and P points,
            // 10–13 and 14–17 the var V and var points, 18–21 the PF points. A list shorter than
            // 22 throws part-way, and the catch only logs, so views filled earlier keep their new
            // text.
            mViewBinding.tvVWattEnable.setText(itemsNew.get(0));
            mViewBinding.tvVVarEnable.setText(itemsNew.get(1));

            mViewBinding.tvV1.setText(itemsNew.get(2));
            mViewBinding.tvV2.setText(itemsNew.get(3));
            mViewBinding.tvV3.setText(itemsNew.get(4));
            mViewBinding.tvV4.setText(itemsNew.get(5));

            mViewBinding.tvP1.setText(itemsNew.get(6));
            mViewBinding.tvP2.setText(itemsNew.get(7));
            mViewBinding.tvP3.setText(itemsNew.get(8));
            mViewBinding.tvP4.setText(itemsNew.get(9));

            mViewBinding.tvV1Var.setText(itemsNew.get(10));
            mViewBinding.tvV2Var.setText(itemsNew.get(11));
            mViewBinding.tvV3Var.setText(itemsNew.get(12));
            mViewBinding.tvV4Var.setText(itemsNew.get(13));

            mViewBinding.tvVar1.setText(itemsNew.get(14));
            mViewBinding.tvVar2.setText(itemsNew.get(15));
            mViewBinding.tvVar3.setText(itemsNew.get(16));
            mViewBinding.tvVar4.setText(itemsNew.get(17));

            mViewBinding.tvPf1.setText(itemsNew.get(18));
            mViewBinding.tvPf2.setText(itemsNew.get(19));
            mViewBinding.tvPf3.setText(itemsNew.get(20));
            mViewBinding.tvPf4.setText(itemsNew.get(21));

        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Each value is a four-character hex word read as an integer, divided by 10 and given a unit
     * suffix.
     */
    public static final class WattVarModel {
        public String wattV1;
        public String wattV2;
        public String wattV3;
        public String wattV4;

        public String wattP1;
        public String wattP2;
        public String wattP3;
        public String wattP4;

        public String varV1;
        public String varV2;
        public String varV3;
        public String varV4;

        public String var1;
        public String var2;
        public String var3;
        public String var4;


        /**
         * Reads four voltage words from characters 6 to 22 and four percentage words from 38 to
         * 54, skipping the 16 characters between them. For example, "0960" is 2400, which gives
         * "240.0V".
         */
        public void setWattData(String data) {
            wattV1 = Integer.parseInt(data.substring(6, 10), 16) / 10f + "V";
            wattV2 = Integer.parseInt(data.substring(10, 14), 16) / 10f + "V";
            wattV3 = Integer.parseInt(data.substring(14, 18), 16) / 10f + "V";
            wattV4 = Integer.parseInt(data.substring(18, 22), 16) / 10f + "V";

            wattP1 = Integer.parseInt(data.substring(38, 42), 16) / 10f + "%";
            wattP2 = Integer.parseInt(data.substring(42, 46), 16) / 10f + "%";
            wattP3 = Integer.parseInt(data.substring(46, 50), 16) / 10f + "%";
            wattP4 = Integer.parseInt(data.substring(50, 54), 16) / 10f + "%";
        }

        /**
         * Uses the same offsets as setWattData for the var curve.
         */
        public void setVarData(String data) {
            varV1 = Integer.parseInt(data.substring(6, 10), 16) / 10f + "V";
            varV2 = Integer.parseInt(data.substring(10, 14), 16) / 10f + "V";
            varV3 = Integer.parseInt(data.substring(14, 18), 16) / 10f + "V";
            varV4 = Integer.parseInt(data.substring(18, 22), 16) / 10f + "V";

            // var1 to var3 are read as unsigned, so "FFF6" would give "6552.6%".
            var1 = Integer.parseInt(data.substring(38, 42), 16) / 10f + "%";
            var2 = Integer.parseInt(data.substring(42, 46), 16) / 10f + "%";
            var3 = Integer.parseInt(data.substring(46, 50), 16) / 10f + "%";
            // 这里用有符号表示解决负数问题
            var4 = Integer.valueOf(data.substring(50, 54), 16).shortValue() / 10f + "%";
        }

    }

}
