/*
 * Reads and writes the device's DRM settings over Wi‑Fi. There are three settings: an enable bit
 * inside a 16-bit mode word, a bitmask for DRM0 to DRM8, and a certification choice between two
 * options. Each request goes out through WifiDataController.sendWifiInstructions, and its reply
 * arrives as a WifiNotifyDataEvent whose handler sends the next request. A read therefore runs as
 * a chain: mode word, then DRM list, then certification. A save runs as DRM list, then
 * certification, then mode word. The pickers, the checkbox dialog, the event handler and saveData
 * all share safetyModeCtrl, drmData, hasDrm, hasDrmList and drmPosition.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.listener.OnCheckedChangedListener;
import com.norverio.connection.databinding.FragmentAcDrmSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：微逆DRM设置
 */
public class WifiAcDRMSetFragment extends BaseFragment<FragmentAcDrmSetLibBinding> implements ListItemPopView.OnItemClickListener {
    /**
     * Reused backing list for whichever two-item pop-up is being opened; it is cleared and
     * refilled each time, and popMode records which picker filled it.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Mode word held as a 16-character binary string from the last read; only index 5 is edited
     * here, and the whole string is written back in the last step of a save. It stays null until
     * the first read succeeds, and saving is refused until then.
     */
    private String safetyModeCtrl;//DRM使能
    /**
     * Keys DRM0 to DRM8 in insertion order, so entry j in the checkbox dialog is DRMj.
     */
    private Map<String, Boolean> drmMap = new LinkedTreeMap<>();//DRM列表
    /**
     * Index 15 - j holds DRMj; for example, DRM0 and DRM2 checked gives 0000000000000101.
     */
    private char[] drmData;//DRM列表数据，16位二进制字符，末位对应DRM0
    private boolean hasDrm;//DRM使能是否打开
    /**
     * True when any bit of the last read DRM list is 1; it decides whether the list dot is green
     * or gray.
     */
    private boolean hasDrmList;
    /**
     * 1 for the enable picker, 2 for the certification picker; onItemClick branches on it.
     */
    private int popMode;//标记哪个popWindow
    /**
     * -1 means no certification has been read or chosen.
     */
    private int drmPosition = -1;//DRM认证列表choose,0代表AS47772,1代表AS47773,
    private int statusPosition = -1;//DRM使能choose,0代表DRMOpen,1代表DRMClose.

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered before the first read so the reply to readData reaches this fragment.
        EventBus.getDefault().register(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_drm_set);
        // Starts with every bit clear, so a save before the list has been read sends an all-zero
        // mask.
        drmData = "0000000000000000".toCharArray();
        //初始化DRM列表
        for (int i = 0; i < 9; i++) {
            drmMap.put("DRM" + i, false);
        }

        readData();
    }

    private void readData() {
        // Progress stays shown until the DRMCertification reply, the last step of the read chain,
        // or until a timeout.
        showProgress();
        //读取DRM使能数据
        WifiDataController.getInstance().sendWifiInstructions("AC_SafetyModeCtrl", "010333760001");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the progress dialog shown by readData covers
            // the reload instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmCertification, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlDrmList, this::onBind4Click);
        // Both the list row and its status dot open the same checkbox dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.ivDrm, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
    }

    public void onBind1Click(android.view.View view) {
        mContext.finish();
    }

    public void onBind2Click(android.view.View view) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), ""));

            // statusPosition is only set by picking in this pop-up, so it is still -1 after a read
            // even though the status text has been filled.
            showModeListView(statusPosition);
        }
    }

    public void onBind3Click(android.view.View view) {
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_as47772), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_as47773), ""));

            // drmPosition is set both by the certification read and by picking, so this pop-up
            // receives the device's value after a read.
            showModeListView(drmPosition);
        }
    }

    public void onBind4Click(android.view.View view) {
        showCheckBoxListDialog();
    }

    public void onBind5Click(android.view.View view) {
        saveData();
    }

    //多选列表
    private void showCheckBoxListDialog() {
        // Both arrays are sized 9 to match drmMap; a map with more entries would overflow them.
        String[] items = new String[9];
        boolean[] checkedList = new boolean[9];
        int index = 0;
        for (Map.Entry<String, Boolean> entry : drmMap.entrySet()) {
            items[index] = entry.getKey();
            checkedList[index] = entry.getValue();
            index++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(this.mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_drm_list);
        listDialog.setData(items, checkedList);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(new OnCheckedChangedListener() {
            @Override
            public void onChanged(boolean[] checkedList) {
                try {
                    // When Utils.isArraysContainsItem reports false, a toast is shown and the
                    // dialog stays open, so the selection is not applied.
                    if (!Utils.isArraysContainsItem(checkedList)) {
                        ToastUtils.showShort(R.string.local_drm_choose_one_less);
                        return;
                    }
                    listDialog.dismiss();
                    if (checkedList == null || checkedList.length == 0) {
                        drmData = "0000000000000000".toCharArray();
                        return;
                    }
                    AppLog.d("数组长度：" + checkedList.length);
                    // Each index j updates both the map and the character at 15 - j; for example,
                    // only DRM3 checked gives 0000000000001000.
                    for (int j = 0; j < checkedList.length; j++) {
                        drmMap.put(listDialog.getData()[j], checkedList[j]);
                        drmData[15 - j] = (checkedList[j] ? "1" : "0").charAt(0);
                    }
                    AppLog.d("checkedList:" + Arrays.toString(checkedList));
                    // The dot is set green here without updating hasDrmList. showDrmStatusView
                    // also rewrites index 5 of safetyModeCtrl from hasDrm, which leaves that bit
                    // as it was.
                    showDrmStatusView(hasDrm, true);
                } catch (Exception e) {
                    AppLog.e(e.toString());
                }
            }
        });
    }

    // 弹出popWindow列表
    private void showModeListView(int selectPos) {
        if (stringList != null && !stringList.isEmpty()) {
            ListItemPopView typePopView = new ListItemPopView(this.mContext, stringList);
            typePopView.setSelectPosition(selectPos);
            typePopView.setOnItemClickListener(this);
            // The pop-up is anchored to the root layout, looked up through the host activity.
            typePopView.show(this.mContext.findViewById(R.id.ll_drm_root));
        }
    }

    @Override
    public void onItemClick(int statusPosition, DataCommonBean choose) {
        if (popMode == 1) {
            this.statusPosition = statusPosition;
            mViewBinding.tvDrmStatus.setText(choose.getName());
            // Position 0 is the Open item added in onBind2Click; any other position means closed.
            hasDrm = statusPosition == 0;
            // Besides showing or hiding the certification and list rows, this writes the new
            // enable bit into safetyModeCtrl so a later save sends it.
            showDrmStatusView(hasDrm, hasDrmList);
        } else if (popMode == 2) {
            drmPosition = statusPosition;
            mViewBinding.tvDrmCertification.setText(choose.getName());
        }
    }

    /**
     * Runs on the main thread so each branch can update views. Every reply's value is taken from
     * characters 6 to 10 of the data string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent dataEvent) {
        try {
            String dataSign = dataEvent.getDataType();
            switch (dataSign) {
                case "AC_SafetyModeCtrl":
                    // Index 5 of the 16-character string is the enable flag; for example,
                    // 0000010000000000 gives hasDrm true.
                    safetyModeCtrl = LocalUtils.toBinary16String(dataEvent.getData().substring(6, 10));
                    AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                    try {
                        char[] clipValueChar = safetyModeCtrl.toCharArray();
                        char c = clipValueChar[5];
                        hasDrm = "1".equals(String.valueOf(c));
                        AppLog.d("是否有打开DRM：" + hasDrm);
                        // Passes false for the dot because the list has not been read yet; the
                        // UDP_AC_DRM reply sets it properly.
                        showDrmStatusView(hasDrm, false);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    //读取DRM列表
                    WifiDataController.getInstance().sendWifiInstructions("UDP_AC_DRM", "010340180001");
                    break;
                case "UDP_AC_DRM":
                    String drmHexValue = LocalUtils.toBinary16String(dataEvent.getData().substring(6, 10));
                    AppLog.d("收到DRM列表数据:" + drmHexValue);
                    // Replaces drmData with the device's bitmask, whose last character is DRM0.
                    drmData = drmHexValue.toCharArray();
                    try {
                        // Reset before the scan so that a reload returning all zeros turns the dot
                        // gray.
                        hasDrmList = false;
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
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    // Last read of the chain; its reply hides the progress.
                    WifiDataController.getInstance().sendWifiInstructions("DRMCertification", "010333780001");
                    break;
                case "DRMCertification":
                    hideProgress();
                    // The four characters are converted to a decimal string. 0 and 1 select the
                    // two certifications, and any other value clears the choice.
                    String certificationHexValue = LocalUtils.unit16TO10_int(dataEvent.getData().substring(6, 10));
                    if ("0".equals(certificationHexValue)) {
                        drmPosition = 0;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47772);
                    } else if ("1".equals(certificationHexValue)) {
                        drmPosition = 1;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47773);
                    } else {
                        drmPosition = -1;
                        mViewBinding.tvDrmCertification.setText("");
                    }
                    break;
                // Reply to the DRM list write sent by saveData; next comes the certification
                // write. The variant ending in 0000 is sent when drmPosition is -1 or 0, and the
                // one ending in 0001 otherwise.
                case "UDP_AC_SET_DRM":
                    if (drmPosition == -1 || drmPosition == 0) {
                        WifiDataController.getInstance().sendWifiInstructions("AC_SET_DRMCertification",
                                "011033780001020000");
                    } else {
                        WifiDataController.getInstance().sendWifiInstructions("AC_SET_DRMCertification",
                                "011033780001020001");
                    }
                    break;
                case "AC_SET_DRMCertification":
                    //写入DRM使能
                    String info = LocalUtils.tenTo16(LocalUtils.twoToTen(safetyModeCtrl));
                    AppLog.d("写入safetyModeCtrlData:" + info);
                    WifiDataController.getInstance().sendWifiInstructions("AC_WHITE_SafetyModeCtrl",
                            "01103376000102" + info);
                    break;
                // Final reply of the save chain.
                case "AC_WHITE_SafetyModeCtrl":
                    //写入数据成功
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                    break;
            }
            // Checked after the switch, so a timeout at any step of either chain hides the
            // progress.
            if (dataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    /**
     * isDrm sets the status text and the row visibility; isCheckAny only sets the dot colour.
     */
    private void showDrmStatusView(boolean isDrm, boolean isCheckAny) {
        if (isDrm) {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_open);
            mViewBinding.llDrmCertification.setVisibility(View.VISIBLE);
            mViewBinding.llDrmList.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_close);
            mViewBinding.llDrmCertification.setVisibility(View.GONE);
            mViewBinding.llDrmList.setVisibility(View.GONE);
        }
        if (isCheckAny) {
            mViewBinding.ivDrm.setImageResource(R.drawable.shape_green_point_lib);
        } else {
            mViewBinding.ivDrm.setImageResource(R.drawable.shape_gray_point_lib);
        }
        //第6位字符为DRM使能（0：禁止DRM；1：允许DRM）
        try {
            // Before the first mode word read there is no string to patch.
            if (TextUtils.isEmpty(safetyModeCtrl)) {
                return;
            }
            // Replaces only index 5; for example, 0000010000000000 with isDrm false becomes
            // 0000000000000000.
            safetyModeCtrl = isDrm ? (safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6)) :
                    (safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6));
            AppLog.d("是否打开：" + isDrm + ",safetyModeCtrl:" + safetyModeCtrl);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    //保存更改数据
    private void saveData() {
        try {
            // The mode word must have been read first, because the last step of the save writes it
            // back.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            if (drmData == null || drmData.length == 0) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }

            // A certification is required only while DRM is enabled, which is when its row is
            // visible.
            if (drmPosition == -1 && mViewBinding.llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }

            // Joins the 16 characters and converts them from binary to decimal and then to hex for
            // the write.
            StringBuilder stringBuilder = new StringBuilder();
            for (char c : drmData) {
                stringBuilder.append(c);
            }
            String info = LocalUtils.tenTo16(LocalUtils.twoToTen(stringBuilder.toString()));
            AppLog.d("写入drmData:" + info);
            // Progress stays up until the AC_WHITE_SafetyModeCtrl reply or a timeout.
            showProgress();
            // Starts the three-step save chain, which onWifiNotifyDataEvent continues.
            WifiDataController.getInstance().sendWifiInstructions("UDP_AC_SET_DRM",
                    "01108027000102" + info);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
