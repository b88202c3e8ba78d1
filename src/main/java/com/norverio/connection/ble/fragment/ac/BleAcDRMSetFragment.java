/*
 * Lets the user view and change an inverter's DRM settings over the send channel: whether DRM is
 * on, the certification choice and which of DRM0 to DRM8 are set. Loading is a chain of three
 * reads, each sent from the previous reply in receive, which fill safetyModeCtrl, drmData and
 * drmPosition and redraw the view through showDrmStatusView. The dialogs change only these fields.
 * saveData starts a chain of three writes: the DRM flags, the certification, then safetyModeCtrl.
 * Each write is sent from the previous reply, and the progress closes on the last reply or on an
 * error or timeout.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentAcDrmSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CheckboxListDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@ReceiveBinding
public class BleAcDRMSetFragment extends BaseFragment<FragmentAcDrmSetLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {
    private List<String> drmStr;
    /**
     * hasDrm mirrors the enable flag at index 5 of safetyModeCtrl; hasDrmList is true when any
     * flag in drmData is 1, and it only picks the colour of the dot.
     */
    private boolean hasDrm, hasDrmList;
    /**
     * Sixteen-character binary text of the safety-mode value, null until the first read reply. Its
     * index 5 is kept in step with hasDrm, and the whole string is written back as the last step
     * of a save.
     */
    private String safetyModeCtrl;
    /**
     * Sixteen '0'/'1' characters for the DRM list; checkbox i writes index 15 - i, so DRM0 is the
     * rightmost, least significant flag.
     */
    private char[] drmData;
    /**
     * Shared backing list for both pop-ups; each open clears and refills it, so it only holds the
     * entries of the list now showing.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Gson's LinkedTreeMap iterates in insertion order, so the dialog lists DRM0 to DRM8 in that
     * order.
     */
    private Map<String, Boolean> drmMap = new LinkedTreeMap<>();
    /**
     * 1 while the open/close list is showing and 2 for the certification list; onItemClick uses it
     * to tell which list answered.
     */
    private int popMode;
    /**
     * Selected rows in the two lists, with -1 meaning none; drmPosition also picks the
     * certification value written during a save.
     */
    private int drmPosition = -1, statusPosition = -1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_drm_set);
        // Defaults are all sixteen flags off and nine unchecked entries DRM0 to DRM8; a read reply
        // later replaces drmData, but drmMap keeps these values until the dialog changes them.
        drmData = "0000000000000000".toCharArray();
        for (int i = 0; i < 9; i++) {
            drmMap.put("DRM" + i, false);
        }
        readData();
    }

    private void readData() {
        showProgress();
        // First of three chained reads; receive sends the next one on each reply, and the progress
        // stays up until the last reply or an error or timeout.
        SendManager.getInstance().read(this, "AC_SafetyModeCtrl", "010333760001");
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The built-in spinner stops at once; the progress dialog from readData shows the
            // refresh instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmCertification, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.rlDrmList, this::onBind4Click);
        // The list row and its status dot both open the same checkbox dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.ivDrm, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
    }

    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        if (null != stringList) {
            popMode = 1;
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), ""));
            showModeListView(statusPosition);
        }
    }

    public void onBind3Click(View view) {
        if (null != stringList) {
            popMode = 2;
            stringList.clear();
            stringList.add(new DataCommonBean(getString(R.string.local_as47772), ""));
            stringList.add(new DataCommonBean(getString(R.string.local_as47773), ""));
            showModeListView(drmPosition);
        }
    }

    public void onBind4Click(View view) {
        showCheckBoxListDialog();
    }

    public void onBind5Click(View view) {
        saveData();
    }

    private void showCheckBoxListDialog() {
        // Nine slots match the nine map entries made in initView; more entries would overflow
        // these arrays.
        String[] names = new String[9];
        boolean[] checked = new boolean[9];
        //遍历Map
        int i = 0;
        for (Map.Entry<String, Boolean> entry : drmMap.entrySet()) {
            names[i] = entry.getKey();
            checked[i] = entry.getValue();
            i++;
        }
        CheckboxListDialog listDialog = new CheckboxListDialog(mContext);
        listDialog.show();
        listDialog.setCancelShow(true);
        listDialog.setNeedSelectAll(false);
        listDialog.setTitle(R.string.local_drm_list);
        listDialog.setData(names, checked);
        listDialog.setMaxCheckedToast("", Integer.MAX_VALUE);
        listDialog.setOnCheckedChangedListener(checkedList -> {
            try {
                // If Utils.isArraysContainsItem rejects the selection, a toast asks for at least
                // one DRM and the dialog stays open.
                if (!Utils.isArraysContainsItem(checkedList)) {
                    ToastUtils.showShort(R.string.local_drm_choose_one_less);
                    return;
                }
                listDialog.dismiss();
                if (checkedList == null || checkedList.length == 0) {
                    drmData = "0000000000000000".toCharArray();
                } else {
                    AppLog.d("数组长度：" + checkedList.length);
                    // Only indexes 15 down to 16 - checkedList.length are set, and the rest of
                    // drmData keeps its read values. Example: DRM0 and DRM2 checked out of nine
                    // makes drmData end in "0101".
                    for (int i1 = 0; i1 < checkedList.length; i1++) {
                        drmMap.put(listDialog.getData()[i1], checkedList[i1]);
                        drmData[15 - i1] = checkedList[i1] ? "1".charAt(0) : "0".charAt(0);
                    }
                    AppLog.d("checkedList:" + Arrays.toString(checkedList));
                    // Passing true turns the dot green, but the hasDrmList field itself is left
                    // unchanged.
                    showDrmStatusView(hasDrm, true);
                }
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        });
    }

    private void showModeListView(int selectPosition) {
        if (stringList != null && !stringList.isEmpty()) {
            ListItemPopView dialog = new ListItemPopView(mContext, stringList);
            //设置默认选中第几个
            dialog.setSelectPosition(selectPosition);
            dialog.setOnItemClickListener(this);
            dialog.show(mContext.findViewById(R.id.ll_drm_root));
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean bean) {
        if (popMode == 1) {
            statusPosition = position;
            //设置是否打开DRM
            mViewBinding.tvDrmStatus.setText(bean.getName());
            // Row 0 is the open entry. showDrmStatusView also sets index 5 of safetyModeCtrl from
            // this choice, so this is what a later save writes.
            hasDrm = (position == 0);
            //打开DRM则显示DRM列表，关闭则不显示
            showDrmStatusView(hasDrm, hasDrmList);
        } else if (popMode == 2) {
            drmPosition = position;
            mViewBinding.tvDrmCertification.setText(bean.getName());
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        String data;
        try {
            if (bean.isErrorCode()) {//错误码
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {//超时
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Read chain: AC_SafetyModeCtrl, then UDP_AC_DRM, then DRMCertification. Write chain
            // started by saveData: UDP_AC_SET_DRM, then AC_SET_DRMCertification, then
            // AC_WHITE_SafetyModeCtrl. Each step sends the next from its reply, so requests go out
            // one at a time.
            switch (bean.getFunKey()) {
                case "AC_SafetyModeCtrl":
                    data = bean.getData();
                    // Four hex characters after a six-character prefix become sixteen binary
                    // digits. A shorter reply throws here, and the outer catch only logs it.
                    safetyModeCtrl = LocalUtils.toBinary16String(data.substring(6, 10));
                    AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                    try {
                        char[] array = safetyModeCtrl.toCharArray();
                        // Index 5 of the binary string is the DRM enable flag; showDrmStatusView
                        // then writes the same value back to it.
                        hasDrm = "1".equals(String.valueOf(array[5]));
                        AppLog.d("是否有打开DRM：" + hasDrm);
                        showDrmStatusView(hasDrm, false);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    SendManager.getInstance().read(this, "UDP_AC_DRM", "010340180001");
                    break;
                case "UDP_AC_DRM":
                    data = bean.getData();
                    String drmListData = LocalUtils.toBinary16String(data.substring(6, 10));
                    AppLog.d("收到DRM列表数据:" + drmListData);
                    drmData = drmListData.toCharArray();
                    try {
                        hasDrmList = false;
                        // Any '1' among the sixteen characters counts as a list being set.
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
                    // The next read is sent even when parsing the list failed.
                    SendManager.getInstance().read(this, "DRMCertification", "010333780001");
                    break;
                case "DRMCertification":
                    data = bean.getData();
                    hideProgress();
                    // Anything but "0" or "1" clears the choice, so saveData will ask for one
                    // while the certification row is visible.
                    String drmCertificationDeviceData = LocalUtils.unit16TO10_int(data.substring(6, 10));
                    if ("0".equals(drmCertificationDeviceData)) {
                        drmPosition = 0;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47772);
                    } else if ("1".equals(drmCertificationDeviceData)) {
                        drmPosition = 1;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47773);
                    } else {
                        drmPosition = -1;
                        mViewBinding.tvDrmCertification.setText("");
                    }
                    break;
                case "UDP_AC_SET_DRM":
                    // No choice (-1) is written the same as the first entry.
                    if (drmPosition == -1 || drmPosition == 0) {
                        SendManager.getInstance().write(this, "AC_SET_DRMCertification", "011033780001020000");
                    } else {
                        SendManager.getInstance().write(this, "AC_SET_DRMCertification", "011033780001020001");
                    }
                    break;
                case "AC_SET_DRMCertification":
                    // safetyModeCtrl, with the index-5 change from showDrmStatusView, is read as a
                    // binary number and sent as hex. Example: "0000010000000000" is 1024, which is
                    // hex 400.
                    String s = LocalUtils.tenTo16(LocalUtils.twoToTen(safetyModeCtrl));
                    AppLog.d("写入safetyModeCtrlData:" + s);
                    SendManager.getInstance().write(this, "AC_WHITE_SafetyModeCtrl", "01103376000102" + s);
                    break;
                case "AC_WHITE_SafetyModeCtrl":
                    // Only the last reply of the save ends the progress; an error or timeout on
                    // any step ends it earlier, without the success toast.
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                    break;
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
        }
    }

    private void showDrmStatusView(boolean hasDrm, boolean hasDrmList) {
        // The certification and list rows show only while DRM is open.
        if (hasDrm) {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_open);
            mViewBinding.llDrmCertification.setVisibility(View.VISIBLE);
            mViewBinding.llDrmList.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_close);
            mViewBinding.llDrmCertification.setVisibility(View.GONE);
            mViewBinding.llDrmList.setVisibility(View.GONE);
        }
        mViewBinding.ivDrm.setImageResource(hasDrmList ? R.drawable.shape_green_point_lib : R.drawable.shape_gray_point_lib);
        //根据hasDrm修改safetyModeCtrl
        try {
            // Before the first read reply there is no value to adjust.
            if (safetyModeCtrl == null || safetyModeCtrl.isEmpty()) {
            } else {
                // Replaces only index 5. Example: "0000000000000000" with hasDrm true becomes
                // "0000010000000000".
                safetyModeCtrl = hasDrm ? (safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6)) : (safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6));
                AppLog.d("是否打开：" + hasDrm + ",safetyModeCtrl:" + safetyModeCtrl);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void saveData() {
        try {
            // A null safetyModeCtrl means the first read never succeeded, so there would be
            // nothing to write back at the end of the chain.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            if (drmData == null || drmData.length == 0) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // A certification is required only while its row is visible, that is while DRM is
            // open.
            if (drmPosition == -1 && mViewBinding.llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (char c : drmData) {
                builder.append(c);
            }
            // The hex text of the 16 flags. Example: "0000000000000101" is 5, which is 0x5.
            String drmHex = LocalUtils.tenTo16(LocalUtils.twoToTen(builder.toString()));
            AppLog.d("写入drmData:" + drmHex);
            showProgress();
            // Starts the three-step write chain whose replies are handled in receive.
            SendManager.getInstance().write(this, "UDP_AC_SET_DRM", "01108027000102" + drmHex);
        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
            e.printStackTrace();
        }
    }
}
