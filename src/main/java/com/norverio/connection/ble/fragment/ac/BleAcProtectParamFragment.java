/*
 * Loads, displays, checks and writes AC grid protection settings: voltage and frequency trip
 * points and their trip times. readData sends a read under the key UDP_AC_PROTECT, and receive
 * turns the reply into a ProtectionParam that fills the edit fields and range labels and is kept
 * for later checks. On save, commitSetParam validates every field against that ProtectionParam,
 * checks the ordering of the trip points and the multiple-of-20 rule, and encodes the values into
 * two payload strings. After the user confirms, the first payload is written. The reply to that
 * write triggers the second write, so the two writes always go out in that order.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcProtectBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentAcProtectParamLibBinding;
import com.norverio.connection.net.response.ExpertProtectionResponse;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * AC保护参数设置 Fragment
 */
@ReceiveBinding
public class BleAcProtectParamFragment extends BaseFragment<FragmentAcProtectParamLibBinding> implements IReceiveCallback {
    /**
     * Set only by refreshData, from the first element of the parsed reply. It stays null until a
     * read succeeds, and commitSetParam refuses to save while it is null because every range check
     * reads its min and max getters.
     */
    private ExpertProtectionResponse.ProtectionParam protectionParam;

    /**
     * Encoded voltage and frequency trip points, built in commitSetParam and passed to the confirm
     * dialog as the first write's payload.
     */
    private String protectParam1;
    /**
     * Encoded trip-time payload for the second write. It is built before the dialog opens and read
     * later in receive when the UDP_AC_WRITE_PROTECT1 reply arrives, so it must be assigned before
     * the first write is sent.
     */
    private String protectParam2;
    /**
     * Result holder shared by calls to isIllegalParamWithRange; each branch of that method assigns
     * it before returning it.
     */
    private boolean isIllegalParam;
    /**
     * Configures the title bar and input precision, then starts the first read. The field contents
     * only appear later, when the read reply reaches receive.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //设置头部标题
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        //设置输入框小数位
        mViewBinding.layoutProtect.etGridVolt10m.setPointNum(mContext,1);
        // Digit counts here match the ratio passed to LocalUtils.tenTo16Add0AddRatio on save: 1
        // for the voltage fields, 2 for the frequency fields.
        mViewBinding.layoutProtect.etVoltHigh.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etVoltLow.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etFreqHigh.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etFreqLow.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etVoltHigh2.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etVoltLow2.setPointNum(mContext,1);
        mViewBinding.layoutProtect.etFreqHigh2.setPointNum(mContext,2);
        mViewBinding.layoutProtect.etFreqLow2.setPointNum(mContext,2);

        // Trip times take whole numbers only (0 digits). They are shown as the device value times
        // 20 and divided by 20 again before encoding, so only integers divisible by 20 survive the
        // save checks.
        mViewBinding.layoutProtect.etGVHTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVLTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVHTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGVLTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFHTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFLTripTime.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFHTripTime2.setPointNum(mContext,0);
        mViewBinding.layoutProtect.etGFLTripTime2.setPointNum(mContext,0);

        //获取数据
        readData();
    }

    /**
     * Shows the progress indicator and issues the read. The result comes back asynchronously
     * through receive under the same UDP_AC_PROTECT key, which hides the indicator.
     */
    private void readData(){
        showProgress();
        // The key string chooses the switch branch in receive, and the second argument is a fixed
        // command string passed through unchanged.
        SendManager.getInstance().read(this, "UDP_AC_PROTECT", "010333240011");
    }


    /**
     * Wires pull-to-refresh and the two title-bar buttons; the buttons are debounced so a quick
     * double tap triggers one action.
     */
    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once because readData shows its own progress
            // indicator for the pending read.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();

        });
        // Back closes the host and Save starts commitSetParam.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
    }

    /**
     * Closes the host via mContext; no unsaved input is kept.
     */
    public void onBind1Click(View view) {
        mContext.finish();
    }

    /**
     * Runs the full validate-encode-confirm sequence; nothing is sent unless all checks pass and
     * the user confirms.
     */
    public void onBind2Click(View view) {
        commitSetParam();
    }

    /**
     * Single callback for every request this fragment sends with itself as receiver. Each branch
     * hides the progress indicator when its flow ends, except the first write's reply, which
     * chains the second write and leaves the indicator up.
     */
    @Override
    public void receive(ReceiveDataBean tag) {
        try {

            // Error replies are checked before timeouts and end the flow silently apart from
            // hiding the progress indicator. No further write is sent, so a failed first write
            // never sends the second payload.
            if (tag.isErrorCode()) {
                hideProgress();
                return;
            }

            // A timeout shows a toast and also stops any pending read or two-step write chain.
            if (tag.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            // Dispatch is by the string key given to read or write, so a new request type needs a
            // matching case here. Keys without a case are ignored and leave the progress indicator
            // shown.
            switch (tag.getFunKey()) {
                case "UDP_AC_PROTECT":
                    hideProgress();
                    // The bean parses the raw reply data; refreshData ignores a null or empty
                    // parameter list.
                    BleAcProtectBean acProtect=new  BleAcProtectBean();
                    acProtect.setProtectParam(tag.getData());
                    refreshData(acProtect.getACProtectionParam());
                    break;
                // Second step of the save. The first write succeeded, so the trip-time payload
                // stored in protectParam2 is now written with its own fixed prefix. Progress stays
                // visible until the UDP_AC_WRITE_PROTECT2 reply.
                case "UDP_AC_WRITE_PROTECT1":
                    SendManager.getInstance().write(this,"UDP_AC_WRITE_PROTECT2",
                            "0110332D000810"
                            +protectParam2);
                    break;
                // Success is reported only after both writes have been acknowledged.
                case "UDP_AC_WRITE_PROTECT2":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
                // Handled the same way as the end of the two-step write; this fragment does not
                // send this key itself.
                case "UDP_AC_WRITE_PROTECT_4ENDUSER":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                    break;
            }
        } catch (Exception e) {
            // Any exception from parsing or UI updates is logged and the progress indicator is
            // hidden, so the screen is never left blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * 刷新数据
     *
     * @param protectionParams 保护参数列表
     */
    private void refreshData(List<ExpertProtectionResponse.ProtectionParam> protectionParams) {
        // On a null or empty list the fields and the stored protectionParam keep their previous
        // contents.
        if (protectionParams == null || protectionParams.isEmpty()) {
            return;
        }

        // Only the first entry is used; it becomes the reference for min/max checks when saving.
        protectionParam = protectionParams.get(0);

        //保护参数
        setValue(mViewBinding.layoutProtect.etGridVolt10m, protectionParam.getGridVolt10mHighActuralvalue());
        setValue(mViewBinding.layoutProtect.etVoltHigh, protectionParam.getVoltHighActuralvalue());
        setValue(mViewBinding.layoutProtect.etVoltLow, protectionParam.getVoltLowActuralvalue());
        setValue(mViewBinding.layoutProtect.etFreqHigh, protectionParam.getFreqHighActuralvalue());
        setValue(mViewBinding.layoutProtect.etFreqLow, protectionParam.getFreqLowActuralvalue());
        setValue(mViewBinding.layoutProtect.etVoltHigh2, protectionParam.getVoltHigh2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etVoltLow2, protectionParam.getVoltLow2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etFreqHigh2, protectionParam.getFreqHigh2Acturalvalue());
        setValue(mViewBinding.layoutProtect.etFreqLow2, protectionParam.getFreqLow2Acturalvalue());
        
        // Trip times are shown multiplied by 20 by add20Double. For example, a stored value of 5
        // appears as 100. A value that is not an integer appears as N/A, which
        // isIllegalParamWithRange later rejects as empty.
        setValue(mViewBinding.layoutProtect.etGVHTripTime,add20Double(protectionParam.getGridVoltHighTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGVLTripTime, add20Double(protectionParam.getGridVoltLowTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGVHTripTime2, add20Double(protectionParam.getGridVoltHighTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGVLTripTime2, add20Double(protectionParam.getGridVoltLowTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGFHTripTime, add20Double(protectionParam.getGridFreqHighTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGFLTripTime, add20Double(protectionParam.getGridFreqLowTripTimeActuralvalue()));
        setValue(mViewBinding.layoutProtect.etGFHTripTime2, add20Double(protectionParam.getGridFreqHighTripTime2Acturalvalue()));
        setValue(mViewBinding.layoutProtect.etGFLTripTime2, add20Double(protectionParam.getGridFreqLowTripTime2Acturalvalue()));

        //范围
        setValueRange(mViewBinding.layoutProtect.tvGridVolt10mRange, protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax());
        // Each range label reads "[min~max]" from the same ProtectionParam whose min and max
        // commitSetParam checks against. It reads N/A when both bounds are empty.
        setValueRange(mViewBinding.layoutProtect.tvVoltHighRange, protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax());
        setValueRange(mViewBinding.layoutProtect.tvVoltLowRange, protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax());
        setValueRange(mViewBinding.layoutProtect.tvFreqHighRange, protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax());
        setValueRange(mViewBinding.layoutProtect.tvFreqLowRange, protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax());
        setValueRange(mViewBinding.layoutProtect.tvVoltHigh2Range, protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max());
        setValueRange(mViewBinding.layoutProtect.tvVoltLow2Range, protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max());
        setValueRange(mViewBinding.layoutProtect.tvFreqHigh2Range, protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max());
        setValueRange(mViewBinding.layoutProtect.tvFreqLow2Range, protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max());

        // Trip-time ranges are shown as the raw bean min and max, with no multiplication by 20.
        // commitSetParam compares the typed, already multiplied value against these same bounds.
        setValueRange(mViewBinding.layoutProtect.tvGVHTripTimeRange, protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGVLTripTimeRange, protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGVHTripTime2Range, protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max());
        setValueRange(mViewBinding.layoutProtect.tvGVLTripTime2Range, protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max());

        setValueRange(mViewBinding.layoutProtect.tvGFHTripTimeRange, protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGFLTripTimeRange, protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax());
        setValueRange(mViewBinding.layoutProtect.tvGFHTripTime2Range, protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max());
        setValueRange(mViewBinding.layoutProtect.tvGFLTripTime2Range, protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max());

    }

    /**
     * Parses the text as an int and returns it times 20 as a string. For example "7" gives "140".
     * Null, empty or decimal text such as "1.5" makes Integer.valueOf throw, and the method
     * returns "N/A".
     */
    public String add20Double(String time){
        String newTime ="";
        try{
            int intTime = Integer.valueOf(time);
            int intTime20 = intTime * 20;
            newTime = String.valueOf(intTime20);
        } catch (Exception e) {
            AppLog.d(e.toString());
            newTime = "N/A";
        }
        return newTime;
    }

    /**
     * 提交数据
     */
    private void commitSetParam() {
        // Without a completed read there are no bounds to check against, so saving is refused with
        // an error toast.
        if (protectionParam == null) {
            ToastUtils.showShort(R.string.local_error_code12);
            return;
        }

        // Raw text is read from all 17 inputs. The first nine are trip points and the last eight
        // are trip times in the displayed, multiplied-by-20 form.
        String voltLow10M = mViewBinding.layoutProtect.etGridVolt10m.getText().toString();
        String voltHigh = mViewBinding.layoutProtect.etVoltHigh.getText().toString();
        String voltLow = mViewBinding.layoutProtect.etVoltLow.getText().toString();
        String freqHigh = mViewBinding.layoutProtect.etFreqHigh.getText().toString();
        String freqLow = mViewBinding.layoutProtect.etFreqLow.getText().toString();

        String voltHigh2 = mViewBinding.layoutProtect.etVoltHigh2.getText().toString();
        String voltLow2 = mViewBinding.layoutProtect.etVoltLow2.getText().toString();
        String freqHigh2 = mViewBinding.layoutProtect.etFreqHigh2.getText().toString();
        String freqLow2 = mViewBinding.layoutProtect.etFreqLow2.getText().toString();

        String insVoltHigh = mViewBinding.layoutProtect.etGVHTripTime.getText().toString();
        String insVoltLow = mViewBinding.layoutProtect.etGVLTripTime.getText().toString();
        String insVoltHigh2 = mViewBinding.layoutProtect.etGVHTripTime2.getText().toString();
        String insVoltLow2 = mViewBinding.layoutProtect.etGVLTripTime2.getText().toString();
        String insFreqHigh = mViewBinding.layoutProtect.etGFHTripTime.getText().toString();
        String insFreqLow = mViewBinding.layoutProtect.etGFLTripTime.getText().toString();
        String insFreqHigh2 = mViewBinding.layoutProtect.etGFHTripTime2.getText().toString();
        String insFreqLow2 = mViewBinding.layoutProtect.etGFLTripTime2.getText().toString();

        // The nested checks run in screen order and stop at the first illegal field.
        // isIllegalParamWithRange has already shown the toast for that field, naming it with the
        // text of its label view.
        if (!isIllegalParamWithRange(voltLow10M, mViewBinding.layoutProtect.tvGridVolt10m.getText().toString(),
                protectionParam.getGridVolt10mHighMin(), protectionParam.getGridVolt10mHighMax())) {
            if (!isIllegalParamWithRange(voltHigh, mViewBinding.layoutProtect.tvVoltHigh.getText().toString(),
                    protectionParam.getVoltHighMin(), protectionParam.getVoltHighMax())) {
                if (!isIllegalParamWithRange(voltLow, mViewBinding.layoutProtect.tvVoltLow.getText().toString(),
                        protectionParam.getVoltLowMin(), protectionParam.getVoltLowMax())) {
                    if (!isIllegalParamWithRange(freqHigh, mViewBinding.layoutProtect.tvFreqHigh.getText().toString(),
                            protectionParam.getFreqHighMin(), protectionParam.getFreqHighMax())) {
                        if (!isIllegalParamWithRange(freqLow, mViewBinding.layoutProtect.tvFreqLow.getText().toString(),
                                protectionParam.getFreqLowMin(), protectionParam.getFreqLowMax())) {
                            if (!isIllegalParamWithRange(voltHigh2, mViewBinding.layoutProtect.tvVoltHigh2.getText().toString(),
                                    protectionParam.getVoltHigh2Min(), protectionParam.getVoltHigh2Max())) {
                                if (!isIllegalParamWithRange(voltLow2, mViewBinding.layoutProtect.tvVoltLow2.getText().toString(),
                                        protectionParam.getVoltLow2Min(), protectionParam.getVoltLow2Max())) {
                                    if (!isIllegalParamWithRange(freqHigh2, mViewBinding.layoutProtect.tvFreqHigh2.getText().toString(),
                                            protectionParam.getFreqHigh2Min(), protectionParam.getFreqHigh2Max())) {
                                        if (!isIllegalParamWithRange(freqLow2, mViewBinding.layoutProtect.tvFreqLow2.getText().toString(),
                                                protectionParam.getFreqLow2Min(), protectionParam.getFreqLow2Max())) {

                                            // The eight trip-time fields are range-checked on the
                                            // typed value as entered, which is 20 times the
                                            // encoded value.
                                            if (!isIllegalParamWithRange(insVoltHigh, mViewBinding.layoutProtect.tvGVHTripTime.getText().toString(),
                                                    protectionParam.getGridVoltHighTripTimeMin(), protectionParam.getGridVoltHighTripTimeMax())) {
                                                if (!isIllegalParamWithRange(insVoltLow, mViewBinding.layoutProtect.tvGVLTripTime.getText().toString(),
                                                        protectionParam.getGridVoltLowTripTimeMin(), protectionParam.getGridVoltLowTripTimeMax())) {
                                                    if (!isIllegalParamWithRange(insVoltHigh2, mViewBinding.layoutProtect.tvGVHTripTime2.getText().toString(),
                                                            protectionParam.getGridVoltHighTripTime2Min(), protectionParam.getGridVoltHighTripTime2Max())) {
                                                        if (!isIllegalParamWithRange(insVoltLow2, mViewBinding.layoutProtect.tvGVLTripTime2.getText().toString(),
                                                                protectionParam.getGridVoltLowTripTime2Min(), protectionParam.getGridVoltLowTripTime2Max())) {
                                                            if (!isIllegalParamWithRange(insFreqHigh, mViewBinding.layoutProtect.tvGFHTripTime.getText().toString(),
                                                                    protectionParam.getGridFreqHighTripTimeMin(), protectionParam.getGridFreqHighTripTimeMax())) {
                                                                if (!isIllegalParamWithRange(insFreqLow, mViewBinding.layoutProtect.tvGFLTripTime.getText().toString(),
                                                                        protectionParam.getGridFreqLowTripTimeMin(), protectionParam.getGridFreqLowTripTimeMax())) {
                                                                    if (!isIllegalParamWithRange(insFreqHigh2, mViewBinding.layoutProtect.tvGFHTripTime2.getText().toString(),
                                                                            protectionParam.getGridFreqHighTripTime2Min(), protectionParam.getGridFreqHighTripTime2Max())) {
                                                                        if (!isIllegalParamWithRange(insFreqLow2, mViewBinding.layoutProtect.tvGFLTripTime2.getText().toString(),
                                                                                protectionParam.getGridFreqLowTripTime2Min(), protectionParam.getGridFreqLowTripTime2Max())) {


                                                                            //保护点1大于保护点2
                                                                            if (!isRightValue(mViewBinding.layoutProtect.tvVoltHigh2, mViewBinding.layoutProtect.tvVoltHigh, mViewBinding.layoutProtect.tvVoltLow, mViewBinding.layoutProtect.tvVoltLow2, voltHigh2, voltHigh, voltLow, voltLow2)) {
                                                                                // The voltage points must strictly follow high2 >
                                                                                // high > low > low2. For example, 264, 253, 195 and
                                                                                // 110 pass, while low2 = 200 with low = 195 fails
                                                                                // with a toast naming both fields.
                                                                                return;
                                                                            }
                                                                            //频率
                                                                            if (!isRightValue(mViewBinding.layoutProtect.tvFreqHigh2, mViewBinding.layoutProtect.tvFreqHigh, mViewBinding.layoutProtect.tvFreqLow, mViewBinding.layoutProtect.tvFreqLow2, freqHigh2, freqHigh, freqLow, freqLow2)) {
                                                                                return;
                                                                            }
                                                                            //20倍数
                                                                            if (!is20Multiple(insVoltHigh,mViewBinding.layoutProtect.tvGVHTripTime)
                                                                                    || !is20Multiple(insVoltLow,mViewBinding.layoutProtect.tvGVLTripTime)
                                                                                    || !is20Multiple(insVoltHigh2,mViewBinding.layoutProtect.tvGVHTripTime2)
                                                                                    || !is20Multiple(insVoltLow2,mViewBinding.layoutProtect.tvGVLTripTime2)
                                                                                    || !is20Multiple(insFreqHigh,mViewBinding.layoutProtect.tvGFHTripTime)
                                                                                    || !is20Multiple(insFreqLow,mViewBinding.layoutProtect.tvGFLTripTime)
                                                                                    || !is20Multiple(insFreqHigh2,mViewBinding.layoutProtect.tvGFHTripTime2)
                                                                                    || !is20Multiple(insFreqLow2,mViewBinding.layoutProtect.tvGFLTripTime2)
                                                                            ){
                                                                                // Each trip time must divide evenly by 20. For
                                                                                // example 160 passes and 150 fails. Evaluation stops
                                                                                // at the first failing field, so only one toast
                                                                                // appears.
                                                                                return;
                                                                            }

                                                                            // From here on, a parse or encode failure lands in
                                                                            // the catch below and nothing is sent.
                                                                            try {
                                                                                //电网电压10分钟   0.1
                                                                                String voltLow10MHex = LocalUtils.tenTo16Add0AddRatio(voltLow10M, 1);
                                                                                //过电压一级  0.1
                                                                                String voltHighHex = LocalUtils.tenTo16Add0AddRatio(voltHigh, 1);
                                                                                //欠电压一级 0.1
                                                                                String voltLowHex = LocalUtils.tenTo16Add0AddRatio(voltLow, 1);
                                                                                //过频一级
                                                                                String freqHighHex = LocalUtils.tenTo16Add0AddRatio(freqHigh, 2);
                                                                                //欠频一级
                                                                                String freqLowHex = LocalUtils.tenTo16Add0AddRatio(freqLow, 2);

                                                                                String cParam = voltLow10MHex + voltHighHex + voltLowHex + freqHighHex + freqLowHex;

                                                                                // Both pairs must still satisfy high > low;
                                                                                // otherwise isRightValueByUser shows a toast and the
                                                                                // method ends without opening the dialog.
                                                                                if(isRightValueByUser(mViewBinding.layoutProtect.tvVoltHigh,mViewBinding.layoutProtect.tvVoltLow,voltHigh,voltLow)
                                                                                 && isRightValueByUser(mViewBinding.layoutProtect.tvFreqHigh,mViewBinding.layoutProtect.tvFreqLow,freqHigh,freqLow)
                                                                                ) {

                                                                                    //电压保护点2  0.1
                                                                                    String voltHigh2Hex = LocalUtils.tenTo16Add0AddRatio(voltHigh2, 1);
                                                                                    String voltLow2Hex = LocalUtils.tenTo16Add0AddRatio(voltLow2, 1);
                                                                                    //频率保护点2  0.01
                                                                                    String freqHigh2Hex = LocalUtils.tenTo16Add0AddRatio(freqHigh2, 2);
                                                                                    String freqLow2Hex = LocalUtils.tenTo16Add0AddRatio(freqLow2, 2);

                                                                                    // Order of the nine encoded values is the payload
                                                                                    // layout of the first write: 10-minute voltage,
                                                                                    // high, low, frequency high, frequency low, then the
                                                                                    // four second-level points.
                                                                                    protectParam1 = voltLow10MHex + voltHighHex + voltLowHex + freqHighHex + freqLowHex
                                                                                            + voltHigh2Hex + voltLow2Hex + freqHigh2Hex + freqLow2Hex;

                                                                                    String insVoltHighAll = "";
                                                                                    String insVoltLowAll = "";
                                                                                    String insVoltHigh2All = "";
                                                                                    String insVoltLow2All = "";

                                                                                    String insFreqHighAll = "";
                                                                                    String insFreqLowAll = "";
                                                                                    String insFreqHigh2All = "";
                                                                                    String insFreqLow2All = "";

                                                                                    //过电压一级
                                                                                    insVoltHighAll = String.valueOf(Integer.valueOf(insVoltHigh)/20);
                                                                                    //欠电压一级
                                                                                    insVoltLowAll = String.valueOf(Integer.valueOf(insVoltLow)/20);
                                                                                    //过电压二级
                                                                                    insVoltHigh2All = String.valueOf(Integer.valueOf(insVoltHigh2)/20);
                                                                                    //欠电压二级
                                                                                    insVoltLow2All = String.valueOf(Integer.valueOf(insVoltLow2)/20);
                                                                                    //过频一级
                                                                                    insFreqHighAll = String.valueOf(Integer.valueOf(insFreqHigh)/20);
                                                                                    //欠频一级
                                                                                    insFreqLowAll = String.valueOf(Integer.valueOf(insFreqLow)/20);
                                                                                    //过频二级
                                                                                    insFreqHigh2All= String.valueOf(Integer.valueOf(insFreqHigh2)/20);
                                                                                    //欠频二级
                                                                                    insFreqLow2All = String.valueOf(Integer.valueOf(insFreqLow2)/20);

                                                                                    // Each trip time is divided by 20 before encoding
                                                                                    // with ratio 0. For example, 160 typed becomes 8.
                                                                                    // The multiple-of-20 check above makes the division
                                                                                    // exact.
                                                                                    insVoltHighAll = LocalUtils.tenTo16Add0AddRatio(insVoltHighAll, 0);
                                                                                    insVoltLowAll = LocalUtils.tenTo16Add0AddRatio(insVoltLowAll, 0);
                                                                                    insVoltHigh2All = LocalUtils.tenTo16Add0AddRatio(insVoltHigh2All, 0);
                                                                                    insVoltLow2All = LocalUtils.tenTo16Add0AddRatio(insVoltLow2All, 0);
                                                                                    insFreqHighAll = LocalUtils.tenTo16Add0AddRatio(insFreqHighAll, 0);
                                                                                    insFreqLowAll = LocalUtils.tenTo16Add0AddRatio(insFreqLowAll, 0);
                                                                                    insFreqHigh2All = LocalUtils.tenTo16Add0AddRatio(insFreqHigh2All, 0);
                                                                                    insFreqLow2All = LocalUtils.tenTo16Add0AddRatio(insFreqLow2All, 0);

                                                                                    // Layout of the second write's payload: the four
                                                                                    // voltage trip times, then the four frequency trip
                                                                                    // times, each in high, low, high2, low2 order.
                                                                                    protectParam2 = insVoltHighAll + insVoltLowAll + insVoltHigh2All + insVoltLow2All
                                                                                            + insFreqHighAll + insFreqLowAll + insFreqHigh2All + insFreqLow2All;

                                                                                    //需要提示上传
                                                                                    showAskDialogFotAC(protectParam1);
                                                                                    // Returning here after opening the dialog means the
                                                                                    // write only starts from the dialog's confirm
                                                                                    // button.
                                                                                    return;
                                                                                }
                                                                            } catch (Exception e) {
                                                                                // Parse or encode failures in the encoding block end
                                                                                // the save with this fixed English message.
                                                                                ToastUtils.showShort("Time value illegal !");
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 保护点1>保护点2
     *
     * @param insVH2V     过压保护点2
     * @param insVHV      过压保护点1
     * @param insVLV      欠压保护点1
     * @param insVL2V     欠压保护点2
     * @param insVH2      过压保护点2值
     * @param insVH       过压保护点1值
     * @param insVL       欠压保护点1值
     * @param insVL2      欠压保护点2值
     * @return true 过压2>过压1>欠压1>欠压2
     */
    private boolean isRightValue(TextView insVH2V,
                                 TextView insVHV,
                                 TextView insVLV,
                                 TextView insVL2V,
                                 String insVH2,
                                 String insVH,
                                 String insVL,
                                 String insVL2
    ) {
        // Parses all four strings as doubles; a parse failure shows a generic error toast and
        // returns false. The three comparisons run from the bottom of the order up, and the first
        // violated pair produces the toast.
        try {
            double dVH2 = Double.valueOf(insVH2);
            double dVH = Double.valueOf(insVH);
            double dVL = Double.valueOf(insVL);
            double dVL2 = Double.valueOf(insVL2);

            // Equal values fail too, because every comparison requires strictly greater.
            if (dVL <= dVL2) {//欠二级比一级大
                ToastUtils.showLong(getErrorTips(insVLV, insVL2V));
                return false;
            }

            // Toast text is built from the two label views, larger field first, using
            // getErrorTips.
            if (dVH <= dVL) {
                ToastUtils.showLong(getErrorTips(insVHV, insVLV));
                return false;
            }

            // Last step of the chain; passing it means high2 > high > low > low2 all hold.
            if (dVH2 <= dVH) {
                ToastUtils.showLong(getErrorTips(insVH2V, insVHV));
                return false;
            }
            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
    }
    
    /**
     * Two-value form of the ordering check: the first string must parse to a value strictly
     * greater than the second. A failing pair or a parse error shows a toast and returns false.
     */
    private boolean isRightValueByUser(TextView insVH2V,
                                 TextView insVL2V,
                                 String insVH2,
                                 String insVL2
    ) {
        try {
            double dVH2 = Double.valueOf(insVH2);
            double dVL2 = Double.valueOf(insVL2);

            if (dVH2 <= dVL2) {
                ToastUtils.showLong(getErrorTips(insVH2V, insVL2V));
                return false;
            }

            return true;
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_error_unknow);
            return false;
        }
    }

    /**
     * Builds "<first label><shall-be-more-than text><second label>". The argument order decides
     * which field the message says must be larger.
     */
    private String getErrorTips(TextView insVH2V, TextView insVHV) {
        return new StringBuilder(insVH2V.getText().toString())
                .append(mContext.getString(R.string.local_shall_be_more_than))
                .append(insVHV.getText().toString())
                .toString();
    }

    /**
     * Confirmation step before writing. Cancel does nothing, and touching outside is disabled so
     * the user must pick a button.
     */
    private void showAskDialogFotAC(String sendStr) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(R.string.local_warm_prompt)
                .setMsg(R.string.local_commit_sure)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    // Progress is shown here and hidden only when the second write's reply, an
                    // error or a timeout arrives in receive.
                    showProgress();
                    // The first write uses a fixed command prefix followed by sendStr, which is
                    // protectParam1. Its reply key UDP_AC_WRITE_PROTECT1 is what triggers the
                    // second write in receive.
                    SendManager.getInstance().write(this, "UDP_AC_WRITE_PROTECT1"
                            , "01103324000912"
                                    + sendStr);
                }).show();
    }

    /**
     * 填写值
     *
     * @param editText editText
     * @param value    value
     */
    public void setValue(EditText editText, String value) {
        // Null or empty values clear the field, so fields missing from a reply do not keep stale
        // text from an earlier read.
        if (TextUtils.isEmpty(value)) {
            editText.setText("");
        } else {
            editText.setText(value);
        }
    }

    /**
     * 空值返回空字符串
     *
     * @param value 值
     */
    public String getValue(String value) {
        // Returns "" for null or empty input and the input itself otherwise.
        String result = "";
        if (TextUtils.isEmpty(value)) {
            return result;
        }
        result = value;
        return result;
    }

    /**
     * 设置数据前，首先判断是否有合规的数值
     *
     * @param value    设置的数据  不能为空
     * @param name     名称
     *                 min和max 某些值会无限制，所以为空
     * @param min      最小值
     * @param max      最大值
     * @return 是否非法
     */
    public boolean isIllegalParamWithRange(String value, String name,
                                           String min, String max) {
        // Both messages take the field name from the caller, which passes the text of the matching
        // label view.
        String str_empty = mContext.getString(R.string.local_expert_param_tips) + name;
        String str_range = name + mContext.getString(R.string.local_out_of_range);
        // Empty input and the "N/A" placeholder from add20Double are both treated as a missing
        // value.
        if (TextUtils.isEmpty(value)
                || value.equals("N/A")) {
            ToastUtils.showShort(str_empty);
            isIllegalParam = true;
            return isIllegalParam;
        }

        //范围无限制符合所有值
        if (TextUtils.isEmpty(min)
                || TextUtils.isEmpty(max)) {
            // If either bound is empty the field has no limit, and any non-empty value passes
            // without being parsed.
            isIllegalParam = false;
            return isIllegalParam;
        }

        try {
            // Value and bounds are compared as floats with inclusive bounds. With min 180 and max
            // 264, both 180 and 264 pass while 264.1 fails.
            float fvalue = Float.valueOf(value);
            float fmin = Float.valueOf(min);
            float fmax = Float.valueOf(max);
            AppLog.d("fvalue=" + fvalue + ",fmin=" + fmin + ",fmax=" + fmax);
            // Values below the minimum and above the maximum show the same out-of-range toast.
            if (fvalue < fmin) {
                ToastUtils.showShort(str_range);
                isIllegalParam = true;
                return isIllegalParam;
            }

            if (fvalue > fmax) {
                ToastUtils.showShort(str_range);
                isIllegalParam = true;
                return isIllegalParam;
            }
            isIllegalParam = false;
            return isIllegalParam;
        } catch (Exception e) {

        }

        return isIllegalParam;
    }

    /**
     * 获取范围
     *
     * @param min      最小值
     * @param max      最大值
     */
    public void setValueRange(TextView tv, String min, String max) {
        // N/A is shown only when both bounds are empty; otherwise both are written between
        // brackets.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            tv.setText("N/A");
            return;
        }

        StringBuilder range = new StringBuilder();
        range.append("[")
                .append(min)
                .append("~")
                .append(max)
                .append("]");
        tv.setText(range.toString());
    }

    /**
     * 必须20的倍数
     *
     * @param time time
     * @return 是否是20的倍数
     */
    public boolean is20Multiple(String time,TextView tp) {
        // Text that does not parse as an int fails and is only logged, with no toast. Zero passes
        // because 0 % 20 is 0.
        try {
            int intTime = Integer.valueOf(time);
            // Uses remainder rather than parsing a multiple. For example 140 % 20 is 0 and passes,
            // while 150 % 20 is 10 and fails with a toast naming the field.
            if (intTime % 20 != 0) {
                ToastUtils.showShort(tp.getText().toString()+mContext.getString(R.string.local_wifi_set_20_mulite));
                return false;
            }
        } catch (Exception e) {
            AppLog.e("==>>Time value is illegal:" + e.toString());
            return false;
        }
        return true;
    }
}
