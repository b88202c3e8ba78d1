/*
 * Lets the user view and change the DRM settings of a storage device over BLE: whether DRM is on,
 * which of two certifications applies, and which of DRM0 to DRM8 are checked. initView seeds the
 * defaults and calls readData, which queues three read requests through SendHelper, and each reply
 * arrives in receive and fills safetyModeCtrl, drmData and drmMap, or drmPosition. The status
 * popup, the certification popup and the checkbox dialog edit that same shared state, and
 * showDrmStatusView keeps the enable bit inside safetyModeCtrl in step with hasDrm. saveData turns
 * the state back into hex and writes all three values, so it refuses to run until safetyModeCtrl
 * has been read.
 */
package com.norverio.connection.ble.fragment.store.drm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentAcDrmSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@ReceiveBinding
public class BleStoreH2DRMSetFragment extends BaseFragment<FragmentAcDrmSetLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {
    /**
     * Items for whichever popup is open; the status and certification popups both clear and refill
     * this one list, and popMode tells onItemClick which one produced the click.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    private SendHelper sendHelper;
    // 1: DRM status list, 2: certification list
    private int popMode;
    /**
     * Whole control word as a binary string from the device; only the character at drmEnableBit is
     * edited, so the other bits go back unchanged on save.
     */
    private String safetyModeCtrl;
    /**
     * Character index of the DRM enable flag inside safetyModeCtrl, counted from the left;
     * readData sets it to 9 or 5 by device type.
     */
    private int drmEnableBit;
    private boolean hasDrm;
    private boolean hasDrmList;
    /**
     * Sixteen '0'/'1' characters where DRMi sits at index 15 - i, so DRM0 is the last character
     * and DRM8 is index 7; indexes 0 to 6 are only overwritten by a device read.
     */
    private char[] drmData;
    private List<String> drmStr;
    // DRM 勾选
    private Map<String, Boolean> drmMap = new LinkedTreeMap<>();

    //记录下选择的项
    private int drmPosition = -1;
    //记录选择的state
    private int statusPosition = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_drm_set);
        // Default of sixteen zeros so the checkbox dialog can write into drmData before any device
        // reply has arrived.
        drmData = "0000000000000000".toCharArray();

        // 初始化未勾选状态
        for (int i = 0; i < 9; i++) {
            // Exactly nine keys, DRM0 to DRM8; showCheckBoxListDialog sizes its arrays to 9 and
            // relies on the map's insertion order to list them in that order.
            drmMap.put("DRM" + i, false);
        }
        readData();
    }


    private void readData() {
        showProgress();
        List<SendDataBean> sendStrBeanList = new ArrayList<>();

        // The device-type check decides both the request for the control word and which bit of it
        // holds the DRM flag; saveData repeats the same check for the write.
        if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            drmEnableBit = 9;
            sendStrBeanList.add(new SendDataBean("STORE_SafetyModeCtrl", "010348290001"));
        } else {
            drmEnableBit = 5;
            sendStrBeanList.add(new SendDataBean("STORE_SafetyModeCtrl", "010334450001"));
        }

        sendStrBeanList.add(new SendDataBean("UDP_STORE_READ_DRM", "010340180001"));
        sendStrBeanList.add(new SendDataBean("STORE_READ_DRMCertification", "0103367F0001"));
        sendHelper.readData(sendStrBeanList);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once; progress for the re-read is shown by readData's own
            // showProgress.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmCertification, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlDrmList, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.ivDrm, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        // Closes the hosting activity rather than popping only this fragment.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            // Index 0 is "open" and index 1 is "close"; onItemClick treats position 0 as DRM on.
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), ""));
            // statusPosition starts at -1 and is set only by a user pick, so the first popup after
            // a read shows no preselection.
            showModeListView(statusPosition);
        }
    }

    public void onBind3Click(View view) {
        // 选择认证
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            // Order matters: position 0 and 1 here match the values 0 and 1 read and written for
            // the certification.
            stringList.add(new DataCommonBean(getString(R.string.local_as47772), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_as47773), ""));
            showModeListView(drmPosition);
        }
    }

    public void onBind4Click(View view) {
        // drm列表
        showCheckBoxListDialog();
    }

    public void onBind5Click(View view) {
        saveData();
    }

    private void showCheckBoxListDialog() {
        String[] arr = new String[9];
        boolean[] checkedList = new boolean[9];

        int i = 0;
        // Fills the arrays in the map's insertion order, DRM0 first; the map must hold exactly 9
        // entries or the arrays overflow or keep empty slots.
        for (Map.Entry<String, Boolean> entry : drmMap.entrySet()) {
            arr[i] = entry.getKey();
            checkedList[i] = entry.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_drm_list);
        listDialog.setData(arr, checkedList);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedList) {
                try {
                    listDialog.dismiss();
                    // An empty result resets drmData to all zeros but leaves drmMap and the view
                    // as they were.
                    if (checkedList == null || checkedList.length == 0) {
                        drmData = "0000000000000000".toCharArray();
                        return;
                    }
                    AppLog.d("数组长度：" + checkedList.length);
                    for (int i = 0; i < checkedList.length; i++) {
                        // 更新勾选状态
                        drmMap.put(listDialog.getData()[i], checkedList[i]);
                        // Maps dialog row i to character 15 - i; for example, checking DRM2 sets
                        // drmData[13] to '1'.
                        drmData[15 - i] = (checkedList[i] ? "1" : "0").charAt(0);
                    }
                    AppLog.d("checkedList:" + Arrays.toString(checkedList));
                    // Passes true for the list flag, so after any non-empty dialog result the
                    // indicator turns green whatever was checked.
                    showDrmStatusView(hasDrm, true);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
    }

    private void showModeListView(int select) {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(select);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.ll_drm_root));
    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBean) {
        if (popMode == 1) {
            statusPosition = position;
            mViewBinding.tvDrmStatus.setText(dataCommonBean.getName());
            // Only the first item, "open", sets hasDrm; the enable bit inside safetyModeCtrl is
            // then updated by showDrmStatusView.
            hasDrm = position == 0;
            showDrmStatusView(hasDrm, hasDrmList);
        } else if (popMode == 2) {
            drmPosition = position;
            mViewBinding.tvDrmCertification.setText(dataCommonBean.getName());
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error replies only hide the progress; timeouts also show a toast.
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
                sendHelper.receiveRead(receiveDataBean, response -> {
                    if (response == null) {
                        hideProgress();
                        return;
                    }
                    if (receiveDataBean.getFunKey().equals("STORE_SafetyModeCtrl")) {
                        // Characters 6 to 9 of the reply are turned into a binary string that is
                        // stored whole for later read-modify-write.
                        safetyModeCtrl = LocalUtils.toBinary16String(receiveDataBean.getData().substring(6, 10));
                        AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                        try {
                            hasDrm = "1".equals(String.valueOf(safetyModeCtrl.toCharArray()[drmEnableBit]));
                            AppLog.d("是否有打开DRM：" + hasDrm);
                            // Passes false for the list flag, so the indicator stays gray until
                            // the DRM list reply sets it.
                            showDrmStatusView(hasDrm, false);
                        } catch (Exception e) {
                            AppLog.e(e.toString());
                        }
                    } else if (receiveDataBean.getFunKey().equals("UDP_STORE_READ_DRM")) {
                        String str = LocalUtils.toBinary16String(receiveDataBean.getData().substring(6, 10));
                        AppLog.d("收到DRM列表数据:" + str);
                        // drmData must be at least 16 characters long, since the loop below reads
                        // drmData[15 - i] for i up to 8.
                        drmData = str.toCharArray();
                        try {
                            hasDrmList = false;
                            for (int i = 0; i < 9; i++) {
                                drmMap.put("DRM" + i, "1".equals(String.valueOf(drmData[15 - i])));
                            }

                            // Scans all sixteen characters, not only the nine DRM positions, so
                            // any set bit marks the list as present.
                            for (char c : drmData) {
                                if ("1".equals(String.valueOf(c))) {
                                    hasDrmList = true;
                                    break;
                                }
                            }
                            AppLog.d("是否有DRM列表：" + hasDrmList);
                            showDrmStatusView(hasDrm, hasDrmList);
                        } catch (Exception e) {
                            AppLog.e(e.toString());
                        }
                    } else if (receiveDataBean.getFunKey().equals("STORE_READ_DRMCertification")) {
                        // Reply value 0 selects the first certification and 1 the second; any
                        // other value clears the selection to -1, which saveData rejects while the
                        // certification row is visible.
                        String str = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                        if ("0".equals(str)) {
                            drmPosition = 0;
                            mViewBinding.tvDrmCertification.setText(R.string.local_as47772);
                        } else if ("1".equals(str)) {
                            drmPosition = 1;
                            mViewBinding.tvDrmCertification.setText(R.string.local_as47773);
                        } else {
                            drmPosition = -1;
                            mViewBinding.tvDrmCertification.setText("");
                        }
                    }
                });
            } else {
                // Each write acknowledgement hides the progress and shows a success toast.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void showDrmStatusView(boolean hasDrm, boolean hasDrmList) {
        if (hasDrm) {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_open);
            mViewBinding.llDrmCertification.setVisibility(View.VISIBLE);
            mViewBinding.llDrmList.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_close);
            mViewBinding.llDrmCertification.setVisibility(View.GONE);
            mViewBinding.llDrmList.setVisibility(View.GONE);
        }
        // Green when some list bit is set and gray otherwise, independent of hasDrm.
        mViewBinding.ivDrm.setImageResource(hasDrmList ? R.drawable.shape_green_point_lib : R.drawable.shape_gray_point_lib);
        try {
            if (safetyModeCtrl == null || safetyModeCtrl.isEmpty()) {
                return;
            }
            // Replaces just the one character at drmEnableBit; with drmEnableBit 5 and hasDrm
            // true, "0000000000000000" becomes "0000010000000000".
            safetyModeCtrl = safetyModeCtrl.substring(0, drmEnableBit)
                    + (hasDrm ? "1" : "0")
                    + safetyModeCtrl.substring(drmEnableBit + 1);
            AppLog.d("是否打开：" + hasDrm + ",safetyModeCtrl:" + safetyModeCtrl);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void saveData() {
        try {
            // safetyModeCtrl comes only from the device read, so without it the whole word would
            // be unknown and is not written.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            if (drmData == null || drmData.length == 0) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // A missing certification only blocks saving while DRM is on, since the row is hidden
            // when DRM is off.
            if (drmPosition == -1 && mViewBinding.llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }

            StringBuilder sbDRM = new StringBuilder();
            for (char c : this.drmData) {
                sbDRM.append(c);
            }
            // Joins drmData into a binary string, then converts it to decimal and then to hex for
            // the write request.
            String drmDataStr = LocalUtils.tenTo16(LocalUtils.twoToTen(sbDRM.toString()));
            AppLog.d("写入drmData:" + drmDataStr);

            showProgress();
            List<SendDataBean> sendStrBeanList = new ArrayList<>();
            sendStrBeanList.add(new SendDataBean("UDP_STORE_SET_DRM", "0110367E000102" + drmDataStr));

            // -1 can only reach here while DRM is off, and it is written the same as the first
            // certification.
            if (drmPosition == -1 || drmPosition == 0) {
                sendStrBeanList.add(new SendDataBean("STORE_SET_DRMCertification", "0110367F0001020000"));
            } else {
                sendStrBeanList.add(new SendDataBean("STORE_SET_DRMCertification", "0110367F0001020001"));
            }
            String safetyModeCtrlData = LocalUtils.tenTo16(LocalUtils.twoToTen(safetyModeCtrl));
            AppLog.d("写入safetyModeCtrlData:" + safetyModeCtrlData);
            if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                sendStrBeanList.add(new SendDataBean("STORE_WHITE_SafetyModeCtrl", "011048290001" + "02" + safetyModeCtrlData));
            } else {
                sendStrBeanList.add(new SendDataBean("STORE_WHITE_SafetyModeCtrl", "011034450001" + "02" + safetyModeCtrlData));

            }
            // Three writes are queued in order: DRM list, certification, then the control word
            // carrying the enable flag.
            sendHelper.writeData(sendStrBeanList);

        } catch (Exception e) {
            // Any failure while building the requests hides the progress that showProgress may
            // already have shown.
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
            e.printStackTrace();
        }
    }

}
