/*
 * Reads and writes an energy-storage device's grid-safety setting (country plus standard code),
 * device clock, inverter serial number, certified version and optional positive/negative-electrode
 * (NPE) feature flags over the SendHelper command channel. readData queues hex read commands
 * chosen by device family, and replies come back through receive, which routes each one by its
 * function key to receiveReadData or receiveWriteData. saveData writes the chosen country and
 * standard together with server/port commands, and a successful reply leads to setSuccess, which
 * records the value, uploads it and may reboot the device. Depending on whether showData was
 * called, the fragment runs either as a step of an init wizard (next/last on the host activity) or
 * as a standalone page that closes the activity.
 */
package com.norverio.connection.ble.fragment.store.init;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.base.BaseSafetyFragment;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleInitSetLibBinding;
import com.norverio.connection.loar.event.MultiWriteSendResultEvent;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class BleStoreInitFragment extends BaseSafetyFragment<FragmentBleInitSetLibBinding> implements IBaseInitFragment, IReceiveCallback {

    /**
     * Built in initView with this fragment as callback, so every read or write reply reaches
     * receive.
     */
    private SendHelper sendHelper;

    /**
     * Phone time last sent by onBind8Click, kept so the write reply can display the exact value
     * sent.
     */
    private String time;
    private IBaseInitActivity bleStoreInitActivity;
    /**
     * Hex country code followed by hex standard code, built in saveData and reused by setSuccess
     * to store and upload the value the device accepted.
     */
    private String safetyParam;
    /**
     * Four hex characters read from the device's safety-type reply.
     */
    private String safetyType;
    /**
     * True only after showData; it decides the wizard or standalone behaviour of the buttons, the
     * back action and the post-save flow.
     */
    private boolean isInitParam;

    public BleStoreInitFragment() {

    }

    /**
     * Because the mode is branched on here, showData must run before initView for the wizard
     * layout to appear.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The isRegistered guard keeps a view that is recreated from registering twice, and
        // onDestroyView undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safty_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.ivBack.setVisibility(View.VISIBLE);

        if (isInitParam) {
            mViewBinding.bntComplete.setText(R.string.local_next_step);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.INVISIBLE);
            mViewBinding.bntComplete.setVisibility(View.VISIBLE);
            readData();
        } else {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.bntComplete.setVisibility(View.GONE);
            readData();
        }
        mViewBinding.tvHardwareVersionTip.setVisibility(View.GONE);
        mViewBinding.tvHardwareVersion.setVisibility(View.GONE);
        // Only HS3 and AS3 single- and three-phase devices show a hardware version, and the text
        // is fixed rather than read from the device.
        if (DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            mViewBinding.tvHardwareVersionTip.setVisibility(View.VISIBLE);
            mViewBinding.tvHardwareVersion.setVisibility(View.VISIBLE);
            mViewBinding.tvHardwareVersion.setText("V2.0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //*******************************************************************************
    //***********************************  发送指令  *********************************
    //*******************************************************************************


    /**
     * 读取安规相关参数
     */
    public void readData() {

        showProgress();
        List<SendDataBean> list = new ArrayList<>();
        // The clock read command depends on the protocol family, and the literal command covers
        // every device that is not M2, CM1 or CH2.
        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", M2Param.M2_GET_TIME));
        } else if (DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.GET_CM1_DEVICE_TIME));
        } else if (DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", BleStoreParam.STORE_GET_CH2_DEVICE_TIME));
        } else {
            list.add(new SendDataBean("UPD_STORE_DEVICETIME", "010340000004"));
        }
        // The safety-type register differs between M2, new-protocol single-phase H2, other H2 and
        // all remaining devices, and saveData mirrors the same three-way split when it writes.
        if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010348040001"));
        } else if (DeviceTypeUtil.isStoreH2()) {
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010348040001"));
            } else {
                list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010334210001"));
            }
        } else {
            list.add(new SendDataBean("STORE_STORE_SAFETY_TYPE", "010332080001"));
        }
        //正负极校验比例
        if (withNPE()) {
            list.add(new SendDataBean("fun_flag_5", BleStoreParam.getFunFlag5()));
            list.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
            list.add(new SendDataBean("KEY_H2_GET_FEATURE_PARAM_3", BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
        }
        // Serial number and certified version are skipped under multi-control and for M2 devices,
        // and the certified version is read only when the communication version check passes.
        if (!BlufiConstants.isMultiControl() && !DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            //readInverterSN
            list.add(new SendDataBean("readBasic_device", "01038F00001D"));
            //readCertifiedVersion
            if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000()) {
                list.add(new SendDataBean("readCertifiedVersion", BleGridParam.GET_CERTIFIED_VERSION));
            }
        }
        // Server/port reads go last, and parseServerCmd in receiveReadData takes their replies
        // before the key switch.
        list.addAll(getReadServerPortCmdList());
        sendHelper.readData(list);
    }

    @Override
    public void setListener() {
        // The spinner stops after 500 ms whatever happens to the reads, and the progress dialog
        // from readData tracks the real completion.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            readData();
            mHandler.postDelayed(() -> mViewBinding.swipeRefreshLayout.setRefreshing(false), 500);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        //国家
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvCountry, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntComplete, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntAutoTime, this::onBind8Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvStandardCode, this::onBind9Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDownIcon2, this::onBind10Click);
    }

    /**
     * In the wizard, back returns to the previous step, and if no activity was handed in nothing
     * happens; standalone, back closes the hosting activity.
     */
    public void onBind1Click(View v) {
        if (isInitParam) {
            IBaseInitActivity activity = bleStoreInitActivity;
            if (activity != null) {
                activity.last();
            }
        } else {
            gotoBleMain();
        }
    }

    public void onBind2Click(View v) {
        saveData();
    }

    public void onBind3Click(View v) {
        showCountryDialog();
    }

    public void onBind4Click(View v) {
        showCountryDialog();
    }


    public void onBind7Click(View v) {
        saveData();
    }

    /**
     * Splits the current time on space, dash and colon, converts the year with the four-digit
     * helper and the other five fields with the two-digit helper, then appends "00" to form the
     * command payload.
     */
    public void onBind8Click(View v) {
        time = Utils.getCurrentTime();
        String s1 = LocalUtils.tenTo16AddFourSize(time.split(" ")[0].split("-")[0]);
        String s2 = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[1]);
        String s3 = LocalUtils.tenTo16Two(time.split(" ")[0].split("-")[2]);
        String s4 = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[0]);
        String s5 = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[1]);
        String s6 = LocalUtils.tenTo16Two(time.split(" ")[1].split(":")[2]);
        String setTimeCmd = s1 + s2 + s3 + s4 + s5 + s6 + "00";


        showProgress(R.string.local_is_setting);
        List<SendDataBean> list = new ArrayList<>();
        // The reply to this key is handled in receiveWriteData, which shows the stored time string
        // and a success toast.
        list.add(new SendDataBean("STORE_STORE_SET_DEVICETIME", "01108020000408" + setTimeCmd));
        sendHelper.writeData(list);
    }

    /**
     * A standard can be picked only after a country is chosen, both as visible text and as
     * country_Code.
     */
    public void onBind9Click(View v) {
        if (TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else {
            showSafetyCodeDialog();
        }
    }

    public void onBind10Click(View v) {
        if (TextUtils.isEmpty(mViewBinding.tvCountry.getText().toString()) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else {
            showSafetyCodeDialog();
        }
    }

    @Override
    protected void setSafetyView(SafeTypeBean safeTypeBean) {
        super.setSafetyView(safeTypeBean);
        mViewBinding.tvCountry.setText(safeTypeBean.getCountry());
        mViewBinding.tvStandardCode.setText(safeTypeBean.getSafeTypeName());
        showCertifiedVersionView();
    }


    //*******************************************************************************
    //***********************************  写数据  *********************************
    //*******************************************************************************

    private void saveData() {
        // Checks run in this order: country, then standard, then NPE support, and each failure
        // shows its own toast and sends nothing.
        String country = mViewBinding.tvCountry.getText().toString();
        String safeCode = mViewBinding.tvStandardCode.getText().toString();
        if (TextUtils.isEmpty(country) || country_Code == null) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
        } else if (TextUtils.isEmpty(safeCode) || saftyCode == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
        } else {
            // If the NPE section is visible but the device does not support it, the save stops
            // before any command is built.
            if (isShowNpeView() && !isSupportNPE()) {
                ToastUtils.showShort(R.string.local_not_support_npe_tip);
                return;
            }
            String country16 = LocalUtils.tenTo16Two(country_Code);
            String safeCode16 = LocalUtils.tenTo16Two(saftyCode);
            safetyParam = country16 + safeCode16;
            showProgress(R.string.local_is_setting);
            // The callback receives the server/port write commands first, so they are sent ahead
            // of the safety write in the same batch.
            updateServerAndPort(set -> {
                List<SendDataBean> setSecurityParameterList = new ArrayList<>(set);
                if (DeviceTypeUtil.isM2Protocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    setSecurityParameterList.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01104804000102" + safetyParam));
                } else if (DeviceTypeUtil.isStoreH2()) {
                    if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        setSecurityParameterList.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01104804000102" + safetyParam));
                    } else {
                        setSecurityParameterList.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01103421000102" + safetyParam));
                    }
                } else {
                    setSecurityParameterList.add(new SendDataBean("STORE_STORE_SEND_SAFETY", "01103208000102" + safetyParam));
                }
                // Adds nothing unless the reconnect-time rule applies, so the batch is often just
                // server/port plus the safety write.
                setSecurityParameterList.addAll(getResetReConnectTimeCmd(safetyParam));
                // The NPE writes are added only when the NPE view is shown, so devices without it
                // never have their feature masks rewritten.
                if (isShowNpeView()) {
                    //写入正负极校验比例
                    setSecurityParameterList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + LocalUtils.tenTo16(exFunMask)));
                    //置位功能参数3的bit1后写入
                    setFunMask3(Utils.setBitOne(funMask3, 1));
                    setSecurityParameterList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + LocalUtils.tenTo16(funMask3)));
                }
                sendHelper.writeData(setSecurityParameterList);
            });

        }
    }

    /**
     * Returns one command for an Australian safe type on a device that needs its reconnect time
     * reset, and an empty list otherwise; the value is scaled from "60" with a 0.02 multiplier by
     * getSendValueWithMp.
     */
    private List<SendDataBean> getResetReConnectTimeCmd(String safetyParam) {
        List<SendDataBean> list = new ArrayList<>();
        if (SafeTypeUtil.isAustraliaSafeType(safetyParam) && DeviceTypeUtil.isNeedResetReConnectTime(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.add(new SendDataBean(BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3_REPEAT, BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3_REPEAT + LocalUtils.tenTo16(Utils.getSendValueWithMp("60", 0.02f))));
        }
        return list;
    }

    /**
     * Only H2, AS2 and HS2 single- and three-phase families are rebooted after a save; every other
     * device returns without sending.
     */
    private void rebootDevice() {
        if (DeviceTypeUtil.isH2SinglePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            //仅以上机型需要重启
        } else {
            return;
        }
        List<SendDataBean> list = new ArrayList<>();
        {
            //逆变器重启
            SendDataBean sendDataBean = new SendDataBean("0110801A0001020001");
            // Failures of the reboot write are kept silent, since the save has already been
            // reported at that point.
            sendDataBean.setShowErrorToast(false);
            list.add(sendDataBean);
        }
        sendHelper.writeData(list);
    }


    //*******************************************************************************
    //************************************  接收数据  *********************************
    //*******************************************************************************

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // An error-code reply only hides the progress, while a timeout also shows a toast; neither
        // reaches the key handlers.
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
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, readResult -> receiveReadData(receiveDataBean, readResult));
            } else {
                sendHelper.receiveWrite(receiveDataBean, () -> receiveWriteData(receiveDataBean));
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }


    /**
     * A null readResult ends the read with no parsing, and replies consumed by parseServerCmd
     * never reach the switch.
     */
    private void receiveReadData(ReceiveDataBean receiveDataBean, ReceiveDataBean readResult) {
        if (readResult == null) {
            hideProgress();
            return;
        }

        if (parseServerCmd(receiveDataBean)) {
            return;
        }
        switch (receiveDataBean.getFunKey()) {
            case "readBasic_device":
                // Hex characters 18 to 58 (20 bytes) are turned into text and all whitespace is
                // removed before the serial is shown and the time-zone view is set up.
                deviceSn = LocalUtils.convertHexToString(receiveDataBean.getData().substring(18, 58)).replaceAll("\\s*", "").trim();
                mViewBinding.tvInverterSn.setText(deviceSn);
                mViewBinding.tvInverterSnTip.setVisibility(View.VISIBLE);
                mViewBinding.tvInverterSn.setVisibility(View.VISIBLE);
                initTimeZoneView();
                break;
            case "STORE_GET_EX_FEATURE_PARAM":
                // Integer.parseInt with radix 16 turns the four hex characters into the mask, e.g.
                // "00FF" gives 255.
                int exFunMask = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                initExFunMaskView(exFunMask);
                break;
            case "KEY_H2_GET_FEATURE_PARAM_3":
                int funMask3 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                setFunMask3(funMask3);
                break;
            case "UPD_STORE_DEVICETIME":
                // Year takes four hex characters at offset 6, then month, day, hour, minute and
                // second take two characters each, each converted to decimal with a leading zero
                // where the helper adds one.
                String year = receiveDataBean.getData().substring(6, 10);
                String mon = receiveDataBean.getData().substring(10, 12);
                String day = receiveDataBean.getData().substring(12, 14);
                String hour = receiveDataBean.getData().substring(14, 16);
                String min = receiveDataBean.getData().substring(16, 18);
                String second = receiveDataBean.getData().substring(18, 20);
                String timeStr = LocalUtils.unit16TO10Add0(year) + "-" + LocalUtils.unit16TO10Add0(mon) + "-"
                        + LocalUtils.unit16TO10Add0(day) + " " + LocalUtils.unit16TO10Add0(hour) + ":" + LocalUtils.unit16TO10Add0(min) + ":" + LocalUtils.unit16TO10Add0(second);
                mViewBinding.tvTime.setText(timeStr);
                break;
            case "STORE_STORE_SAFETY_TYPE":
                // The raw value is stored on the device info before any check, even when it is
                // later treated as unlisted.
                safetyType = receiveDataBean.getData().substring(6, 10);
                BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyType);
                // The first two hex characters give the country and the last two the standard
                // code, and a value of any length other than four is skipped without updating the
                // view.
                if (!TextUtils.isEmpty(safetyType) && safetyType.length() == 4) {

                    String country = LocalUtils.unit16TO10_int(safetyType.substring(0, 2));
                    AppLog.d("country_Code:" + country);
                    String safeCode = LocalUtils.unit16TO10_int(safetyType.substring(2));
                    AppLog.d("saftyCode:" + safeCode);
                    // When isUnlistedSafeType is true for the read value, the value is not shown. In the
                    // init flow a complete default is offered instead. In every other case the
                    // user is asked to pick one. Any other value is shown through setSafety.
                    if (SafeTypeUtil.isUnlistedSafeType(safetyType)) {
                        if (isInitParam) {
                            SafeTypeBean safeTypeBean = SafeTypeUtil.getDefaultSafeType(requireContext());
                            if (!TextUtils.isEmpty(safeTypeBean.getCountryCode()) && !TextUtils.isEmpty(safeTypeBean.getSafeCode())) {
                                setSafetyView(safeTypeBean);
                            } else {
                                ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                            }
                        } else {
                            ToastUtils.showShort(R.string.local_wifi_device_set_safety);
                        }
                    } else {
                        setSafety(country, safeCode);
                    }
                }
                // Progress is hidden on this reply, the second command queued, so later reads such
                // as serial or NPE masks may still arrive after the dialog closes.
                hideProgress();
                break;
            case "fun_flag_5":
                setFunFlag5(Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16));
                break;
            case "readCertifiedVersion":
                String certifiedVersion = receiveDataBean.getData().substring(6, 10);
                setCertifiedVersion(certifiedVersion);
                showCertifiedVersionView();
                break;
            default:
                break;
        }

    }

    /**
     * Reads the certifiedVersion field, so it shows the last value stored by setCertifiedVersion.
     */
    private void showCertifiedVersionView() {
        if (isShowCertifiedVersion()) {
            mViewBinding.tvCertifiedVersion.setVisibility(View.VISIBLE);
            mViewBinding.tvCertifiedVersionTip.setVisibility(View.VISIBLE);
            mViewBinding.tvCertifiedVersion.setText(certifiedVersion);
        } else {
            mViewBinding.tvCertifiedVersion.setVisibility(View.GONE);
            mViewBinding.tvCertifiedVersionTip.setVisibility(View.GONE);
        }
    }

    /**
     * Replies to the safety write, the feature-mask-3 write and the reconnect-time write all go to
     * setSuccess, and other write replies are ignored here.
     */
    private void receiveWriteData(ReceiveDataBean receiveDataBean) {
        if ("STORE_STORE_SET_DEVICETIME".equals(receiveDataBean.getFunKey())) {
            hideProgress();
            mViewBinding.tvTime.setText(time);
            ToastUtils.showShort(R.string.local_set_success);
        } else if ("STORE_STORE_SEND_SAFETY".equals(receiveDataBean.getFunKey()) || BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3.equals(receiveDataBean.getFunKey()) || BleStoreParam.STORE_US_SET_RECONNECT_PARAM_3_REPEAT.equals(receiveDataBean.getFunKey())) {
            AppLog.d("设置安规完成：" + receiveDataBean.getData());
            setSuccess(receiveDataBean.getData());
        }
    }

    private void setSuccess(String data) {
        // Success is judged only by characters 2 to 4 of the reply being "10", the same pair that
        // follows the first two characters of the write commands built here.
        if ("10".equals(data.substring(2, 4))) {
            // The device info and the remote record are updated with safetyParam, the value sent,
            // not a value read back.
            BleDataManager.getInstance().getBleDeviceInfo().setSafeType(safetyParam);
            AppLog.d("安规设置完成，是否初始化进入：" + isInitParam);
            RemoteUtils.saveDeviceOperateTime(BleDataManager.getInstance().getBleDeviceInfo().getSn(), 3);
            RemoteUtils.updateSafety(BleDataManager.getInstance().getBleDeviceInfo().getSn(), safetyParam);
            saveTimeZone();
            rebootDevice();
            // In the wizard the progress stays up through the 30 s wait in gotoBleInit;
            // standalone, a non-cancelable 30 000 ms countdown dialog closes the activity when it
            // finishes.
            if (isInitParam) {
                gotoBleInit();
            } else {
                hideProgress();
                CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false);
                dialog.setCountTime(30000);
                dialog.setFinishedConfirmListener(() -> gotoBleMain());
                dialog.show();
            }
        } else {
            hideProgress();
            ToastUtils.showShort(R.string.local_set_failed);
        }
    }

    private void gotoBleInit() {

        AppLog.d("安规设置完成，等待...");
        // Waits 30 s before hiding the progress and moving to the next step, and nothing advances
        // if no activity was handed in.
        mHandler.postDelayed(() -> {
            //进入下一步
            AppLog.d("进入配置下一页...");
            hideProgress();
            IBaseInitActivity activity = bleStoreInitActivity;
            if (activity != null) {
                activity.next();
            }
        }, 1000 * 30);
    }

    private void gotoBleMain() {
        mContext.finish();
    }


    /**
     * The host activity calls this to switch the fragment into wizard mode and to give it the
     * activity used for next and last.
     */
    @Override
    public void showData(IBaseInitActivity activity) {
        this.bleStoreInitActivity = activity;
        isInitParam = true;
    }


    /**
     * ============================================================
     * = 写数据的返回
     * ============================================================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiSendResultEvent(MultiWriteSendResultEvent event) {
        // These results are used only in the wizard: a failed time write shows the result dialog,
        // and a failed safety write still moves to the next step after the delay.
        if (isInitParam) {
            if ("STORE_STORE_SET_DEVICETIME".equals(event.getKey())) {
                if (!event.isAllSuccess()) {
                    SendHelper.showResultDialog(event.getResultList());
                }
            } else if ("STORE_STORE_SEND_SAFETY".equals(event.getKey())) {
                if (!event.isAllSuccess()) {
                    gotoBleInit();
                }
            }
        }
    }

}
