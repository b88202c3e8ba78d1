/*
 * Lets the user view and change a device's DRM on/off switch and DRM certification choice through
 * a SendHelper exchange. Start-up and pull-to-refresh send one batch of two reads. receive()
 * parses the replies: it keeps the control word as a binary string, uses its character at index 5
 * for the on/off view, and maps the certification value to list position 0 or 1. Picks from a
 * bottom pop-up list update the shown text and, for the switch, that character of the stored word.
 * Saving sends both values in one write batch and needs the control word to have been read first.
 */
package com.norverio.connection.ble.fragment.store.drm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreDrmSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the pop-up list and the callback for device replies; popMode tells
 * onItemClick which of the two lists is open.
 */
@ReceiveBinding
public class BleStoreDRMSetFragment extends BaseFragment<FragmentStoreDrmSetLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {

    /**
     * 1 means the on/off list is open and 2 means the certification list is open; any other value
     * makes a pick do nothing.
     */
    private int popMode;
    /**
     * One list is shared by both pop-ups and rebuilt on each open, so it is cleared first to keep
     * the old items out.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    private boolean hasDrm;
    /**
     * -1 means no choice; saveData sends the same value for -1 as for position 0.
     */
    private int drmPosition = -1, statusPosition = -1;
    /**
     * Stays null until a read reply arrives, and saveData refuses to write while it is null or
     * empty.
     */
    private String safetyModeCtrl;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before readData below uses it.
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_drm_set);
        readData();
    }

    private void readData() {
        showProgress();
        List<SendDataBean> listSend = new ArrayList<>();
        // Both reads go out together; their replies reach receive() and are told apart by function
        // key.
        listSend.add(new SendDataBean("STORE_SafetyModeCtrl", "010332760001"));
        listSend.add(new SendDataBean("DRMCertification", "010332770001"));
        sendHelper.readData(listSend);
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; readData shows its own progress instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmCertification, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
    }

    public void onBind1Click(View v) {
        mContext.finish();
    }

    public void onBind2Click(View v) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            // Open is position 0 and close is position 1; onItemClick sets hasDrm only when
            // position is 0.
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
            showModeListView(statusPosition);
        }
    }

    public void onBind3Click(View v) {
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            // These positions match the read mapping (value 0 gives position 0, value 1 gives
            // position 1), and saveData picks its payload by position.
            stringList.add(new DataCommonBean(getString(R.string.local_as47772), "0"));
            stringList.add(new DataCommonBean(getString(R.string.local_as47773), "1"));
            showModeListView(drmPosition);
        }
    }

    public void onBind5Click(View v) {
        saveData();
    }

    /**
     * The list is empty only if it was never filled, and -1 shows with no row selected.
     */
    private void showModeListView(int position) {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        ListItemPopView view = new ListItemPopView(mContext, stringList);
        view.setSelectPosition(position);
        view.setOnItemClickListener(this);
        if (!view.isShowing()) {
            view.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean entity) {
        if (popMode == 1) {
            statusPosition = position;
            mViewBinding.tvDrmStatus.setText(entity.getName());
            // For example, picking close at position 1 gives hasDrm false, hides the certification
            // row and sets character 5 of the word to 0.
            hasDrm = position == 0;
            showDrmStatusView(hasDrm);
        } else if (popMode == 2) {
            drmPosition = position;
            mViewBinding.tvDrmCertification.setText(entity.getName());
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error and timeout replies end the exchange before any parsing.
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
                sendHelper.receiveRead(receiveDataBean, body -> {
                    if (body == null) {
                        hideProgress();
                        return;
                    }
                    switch (receiveDataBean.getFunKey()) {
                        case "STORE_SafetyModeCtrl":
                            // Takes the four hex characters that follow the first six of the
                            // reply.
                            safetyModeCtrl = LocalUtils.toBinary16String(receiveDataBean.getData().substring(6, 10));
                            AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                            try {
                                // For example, if the word were "0000010000000000", character 5 is
                                // '1' and DRM shows as on. A string shorter than six characters
                                // throws here and gives the data-error toast.
                                hasDrm = "1".equals(String.valueOf(safetyModeCtrl.toCharArray()[5]));
                                AppLog.d("是否有打开DRM：" + hasDrm);
                                showDrmStatusView(hasDrm);
                            } catch (Exception e) {
                                AppLog.e(e.toString());
                                ToastUtils.showShort(R.string.local_data_error);
                            }
                            break;
                        case "DRMCertification":
                            // Reads the same four characters as a number. Any value other than 0
                            // or 1 clears the choice to -1 and blanks the text.
                            String certification = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                            if ("0".equals(certification)) {
                                drmPosition = 0;
                                mViewBinding.tvDrmCertification.setText(R.string.local_as47772);
                            } else if ("1".equals(certification)) {
                                drmPosition = 1;
                                mViewBinding.tvDrmCertification.setText(R.string.local_as47773);
                            } else {
                                drmPosition = -1;
                                mViewBinding.tvDrmCertification.setText("");
                            }
                            break;
                    }
                });
            } else {
                // Any reply that is not a read is a write reply, and the helper runs this callback
                // to end the progress and confirm.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                });
            }
        } catch (Exception e) {
            // Other failures are only logged, so the progress view can stay up.
            AppLog.d(e.toString());
        }
    }

    private void showDrmStatusView(boolean isShow) {
        if (isShow) {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_open);
            mViewBinding.llDrmCertification.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_close);
            mViewBinding.llDrmCertification.setVisibility(View.GONE);
        }
        try {
            // bit at index 5 of the binary control word switches DRM on or off
            if (safetyModeCtrl != null && !safetyModeCtrl.isEmpty()) {
                // Replaces only character 5 and keeps the rest of the word. Before a read reply
                // arrives the word is null, so a toggle changes only the view.
                safetyModeCtrl = isShow ? safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6) : safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6);
                AppLog.d("是否打开：" + isShow + ",safetyModeCtrl:" + safetyModeCtrl);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void saveData() {
        try {
            // Without a read control word there is nothing to merge, so nothing is sent.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            // A certification is needed only while its row is visible, that is, while DRM is on.
            if (drmPosition == -1 && mViewBinding.llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }
            showProgress();
            List<SendDataBean> stringList = new ArrayList<>();
            // With DRM off and nothing chosen, the payload for position 0 is sent.
            if (drmPosition == -1 || drmPosition == 0) {
                stringList.add(new SendDataBean("STORE_SET_DRMCertification", "011032770001020000"));
            } else {
                stringList.add(new SendDataBean("STORE_SET_DRMCertification", "011032770001020001"));
            }
            // Converts binary to decimal and then to hex; for example, "0000010000000000" is 1024,
            // or 400 in hex, and this is appended to the write prefix.
            String safetyModeCtrlData = LocalUtils.tenTo16(LocalUtils.twoToTen(safetyModeCtrl));
            AppLog.d("写入safetyModeCtrlData:" + safetyModeCtrlData);
            stringList.add(new SendDataBean("STORE_WHITE_SafetyModeCtrl", "01103276000102" + safetyModeCtrlData));
            sendHelper.writeData(stringList);
        } catch (Exception e) {
            // A word that fails to convert ends up here, after showProgress, so the batch is not
            // sent.
            ToastUtils.showShort(R.string.local_data_error);
            AppLog.e(e.toString());
        }
    }
}
