/*
 * Shows the V-Watt and V-Var curve settings of the connected storage device. Opening the screen or
 * pulling to refresh reads the safety type. Its answer sets the title, then either fills the
 * labels from SafeTypeUtil's table or, for H2 devices that are not R6 storage, chains two device
 * reads: the watt curve, then the var curve, each sent from receive when the previous answer
 * arrives. Answers come back through receive, told apart by the key passed to read. Progress shown
 * before the first read is hidden when either path ends, or on an error code, timeout or
 * exception.
 */
package com.norverio.connection.ble.fragment.store.watt_var;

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
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreWattVarFragment extends BaseFragment<FragmentAcWattWarLibBinding> implements IReceiveCallback {

    /**
     * Holds the four hex digits read from the device. countryCode and safetyCode come from its
     * first two and last two digits.
     */
    private String safetyType;
    private String countryCode;
    private String safetyCode;
    /**
     * Passed to SafeTypeUtil.getWattVarDataNew on each setDetailData call. It is created once and
     * reused afterwards.
     */
    private ArrayList<String> list;

    /**
     * Collects the parsed watt answer and later the var answer, so the screen can be redrawn after
     * each one.
     */
    private WattVarModel wattVarModel = new WattVarModel();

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
        // All three commands use the same key, so one receive branch handles the answer whichever
        // command was sent.
        if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                SendManager.getInstance().read(BleStoreWattVarFragment.this, "STORE_STORE_SAFETY_TYPE", "010348040001");
            } else {
                SendManager.getInstance().read(BleStoreWattVarFragment.this, "STORE_STORE_SAFETY_TYPE", "010334210001");
            }
        } else {
            SendManager.getInstance().read(BleStoreWattVarFragment.this, "STORE_STORE_SAFETY_TYPE", "010332080001");
        }
    }

    public void readData() {
        // R6 storage and non-H2 devices take their values from the local table. Only H2 devices
        // that are not R6 storage read the curves from the device.
        if (DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            setDetailData();
        } else {
            if (DeviceTypeUtil.isStoreH2()) {
                readVWatt();
            } else {

                setDetailData();

            }
        }
    }

    public void readVWatt() {

        // First link of the device-read chain; its answer in receive triggers readVar.
        SendManager.getInstance().read(BleStoreWattVarFragment.this, "STORE_GET_V_WATT", "01034830000C");
    }

    public void readVar() {

        SendManager.getInstance().read(BleStoreWattVarFragment.this, "STORE_GET_V_VAR", "01034866000C");
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and the progress shown by readSafeType covers the
            // reload instead.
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
            // An error code only hides progress and shows no message. A timeout also shows a
            // toast.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if ("STORE_STORE_SAFETY_TYPE".equals(receiveDataBean.getFunKey())) {
                // Characters 6 to 9 of the hex response, four hex digits, are the safety type. It
                // is stored on the device info before the length check below.
                safetyType = receiveDataBean.getData().substring(6, 10);
                BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyType);
                // Splits a value such as 0102 into 01 for the country code and 02 for the safety
                // code, each passed through LocalUtils.unit16TO10_int.
                if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {
                    countryCode = LocalUtils.unit16TO10_int(safetyType.substring(0, 2));
                    safetyCode = LocalUtils.unit16TO10_int(safetyType.substring(2));
                } else {
                    return;
                }
                // When isUnlistedSafeType is true only the toast shows; the title and the curve values
                // are not loaded.
                if (SafeTypeUtil.isUnlistedSafeType(safetyType)) {
                    ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                } else {
                    setSafeType();
                    readData();
                }
            } else if ("STORE_GET_V_WATT".equals(receiveDataBean.getFunKey())) {
                // On the first load the var labels stay empty until the second answer arrives,
                // since their fields are still null. On a refresh they keep the previous values.
                wattVarModel.setWattData(receiveDataBean.getData());
                refreshModelView(wattVarModel);
                readVar();
            } else if ("STORE_GET_V_VAR".equals(receiveDataBean.getFunKey())) {
                wattVarModel.setVarData(receiveDataBean.getData());
                refreshModelView(wattVarModel);
                hideProgress();
            }
        } catch (Exception e) {
            // Any parsing or lookup failure, such as a response too short for its substrings, is
            // only logged, and progress is hidden.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    private void setSafeType() {

        List<SafeTypeBean> safeTypeBeanList = SafeTypeUtil.getSafeTypeList(mContext, null);
        if (!safeTypeBeanList.isEmpty()) {
            // Every entry whose safe code and country code both equal the read values sets the
            // title, so with several matches the last one wins. With no match the title is
            // unchanged.
            for (int i = 0; i < safeTypeBeanList.size(); i++) {
                if (String.valueOf(safetyCode).equals(safeTypeBeanList.get(i).getSafeCode()) && String.valueOf(countryCode).equals(safeTypeBeanList.get(i).getCountryCode())) {
                    mViewBinding.layoutTitle.tvTitle.setText(safeTypeBeanList.get(i).getSafeTypeName());
                }
            }
        }
    }


    public void setDetailData() {

        try {
            // Progress is hidden first, since this path ends the loading without any further
            // device read.
            hideProgress();
            if (list == null)
                list = new ArrayList<>();
            // The whole safety type is parsed as one hex number, so 0102 gives 258. A null or
            // empty result leaves the labels as they were.
            List<String> listSafety = SafeTypeUtil.getWattVarDataNew(mContext, Integer.parseInt(safetyType, 16), list);

            if (listSafety == null || listSafety.isEmpty()) {
                return;
            }
            // The result is read as 22 strings in a fixed order: two enable labels, then four
            // groups of four values. Fewer entries end in the catch below, leaving the labels
            // already set.
            mViewBinding.tvVWattEnable.setText(listSafety.get(0));
            mViewBinding.tvVVarEnable.setText(listSafety.get(1));
            mViewBinding.tvV1.setText(listSafety.get(2));
            mViewBinding.tvV2.setText(listSafety.get(3));
            mViewBinding.tvV3.setText(listSafety.get(4));
            mViewBinding.tvV4.setText(listSafety.get(5));
            //P
            mViewBinding.tvP1.setText(listSafety.get(6));
            mViewBinding.tvP2.setText(listSafety.get(7));
            mViewBinding.tvP3.setText(listSafety.get(8));
            mViewBinding.tvP4.setText(listSafety.get(9));
            //V
            mViewBinding.tvV1Var.setText(listSafety.get(10));
            mViewBinding.tvV2Var.setText(listSafety.get(11));
            mViewBinding.tvV3Var.setText(listSafety.get(12));
            mViewBinding.tvV4Var.setText(listSafety.get(13));
            //Q
            mViewBinding.tvVar1.setText(listSafety.get(14));
            mViewBinding.tvVar2.setText(listSafety.get(15));
            mViewBinding.tvVar3.setText(listSafety.get(16));
            mViewBinding.tvVar4.setText(listSafety.get(17));
            //PF
            mViewBinding.tvPf1.setText(listSafety.get(18));
            mViewBinding.tvPf2.setText(listSafety.get(19));
            mViewBinding.tvPf3.setText(listSafety.get(20));
            mViewBinding.tvPf4.setText(listSafety.get(21));
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }


    /**
     * Used only for device-read data, which has no enable labels or PF values. Those views are
     * therefore hidden each time before the voltage and percentage labels are set from the model.
     */
    private void refreshModelView(WattVarModel model) {

        //隐藏没有的项
        mViewBinding.tvVWattEnable.setVisibility(View.GONE);
        mViewBinding.tvVVarEnable.setVisibility(View.GONE);
        mViewBinding.layoutVarPf1.setVisibility(View.GONE);
        mViewBinding.layoutVarPf2.setVisibility(View.GONE);
        mViewBinding.layoutVarPf3.setVisibility(View.GONE);
        mViewBinding.layoutVarPf4.setVisibility(View.GONE);

        if (model != null) {
            mViewBinding.tvV1.setText(model.wattV1);
            mViewBinding.tvV2.setText(model.wattV2);
            mViewBinding.tvV3.setText(model.wattV3);
            mViewBinding.tvV4.setText(model.wattV4);
            mViewBinding.tvP1.setText(model.wattP1);
            mViewBinding.tvP2.setText(model.wattP2);
            mViewBinding.tvP3.setText(model.wattP3);
            mViewBinding.tvP4.setText(model.wattP4);

            mViewBinding.tvV1Var.setText(model.varV1);
            mViewBinding.tvV2Var.setText(model.varV2);
            mViewBinding.tvV3Var.setText(model.varV3);
            mViewBinding.tvV4Var.setText(model.varV4);
            mViewBinding.tvVar1.setText(model.var1);
            mViewBinding.tvVar2.setText(model.var2);
            mViewBinding.tvVar3.setText(model.var3);
            mViewBinding.tvVar4.setText(model.var4);
        }

    }


    /**
     * Holds the device-read curve points as display strings. Each value is four hex digits of the
     * response text divided by 10. Digits 6 to 21 give four voltages, digits 38 to 53 give four
     * percentages, and digits 22 to 37 are not read.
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
        public String var3;
        public String varV4;

        public String var1;
        public String var2;
        public String varV3;
        public String var4;

        public void setWattData(String wattData) {
            // For example, 0960 is 2400, shown as 240.0V. Values are unsigned, so they range from
            // 0 to 6553.5.
            wattV1 = Integer.parseInt(wattData.substring(6, 10), 16) / 10f + "V";
            wattV2 = Integer.parseInt(wattData.substring(10, 14), 16) / 10f + "V";
            wattV3 = Integer.parseInt(wattData.substring(14, 18), 16) / 10f + "V";
            wattV4 = Integer.parseInt(wattData.substring(18, 22), 16) / 10f + "V";

            wattP1 = Integer.parseInt(wattData.substring(38, 42), 16) / 10f + "%";
            wattP2 = Integer.parseInt(wattData.substring(42, 46), 16) / 10f + "%";
            wattP3 = Integer.parseInt(wattData.substring(46, 50), 16) / 10f + "%";
            wattP4 = Integer.parseInt(wattData.substring(50, 54), 16) / 10f + "%";
        }

        public void setVarData(String varData) {
            varV1 = Integer.parseInt(varData.substring(6, 10), 16) / 10f + "V";
            varV2 = Integer.parseInt(varData.substring(10, 14), 16) / 10f + "V";
            varV3 = Integer.parseInt(varData.substring(14, 18), 16) / 10f + "V";
            varV4 = Integer.parseInt(varData.substring(18, 22), 16) / 10f + "V";

            var1 = Integer.parseInt(varData.substring(38, 42), 16) / 10f + "%";
            var2 = Integer.parseInt(varData.substring(42, 46), 16) / 10f + "%";
            var3 = Integer.parseInt(varData.substring(46, 50), 16) / 10f + "%";
            // Only this value is read as a signed 16-bit number, so FF9C gives -100 and -10.0%.
            // Read like the others, it would give 6543.6%.
            var4 = Integer.valueOf(varData.substring(50, 54), 16).shortValue() / 10f + "%";
        }

    }
}
