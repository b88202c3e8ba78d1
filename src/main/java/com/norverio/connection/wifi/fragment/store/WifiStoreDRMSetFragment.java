/*
 * Shows and edits the DRM settings of a store device over WiFi and keeps the screen in step with
 * the replies. Commands go out through WifiDataController, and each reply comes back as a
 * WifiNotifyDataEvent handled on the main thread. Reading is a chain: the safety-mode reply sets
 * the on/off state and then requests the certification choice. Saving is also a chain: the
 * certification write goes first, its reply triggers the write of the edited safety-mode bits, and
 * that reply shows success. The safety-mode bit string, the DRM flag and the two list positions
 * are shared by the click handlers, the popup callback and the event handler.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreDrmSetLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：DRM认证信息设置
 */
public class WifiStoreDRMSetFragment extends BaseFragment<FragmentStoreDrmSetLibBinding>
        implements ListItemPopView.OnItemClickListener {

    /**
     * Set from bit 5 of the safety-mode reply or from the status popup; it decides whether the
     * certification row is visible.
     */
    private boolean hasDrm;//是否有开启DRM

    /**
     * One list reused by both popups; each click clears and refills it before the popup is shown.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Tells onItemClick which popup produced the click: 1 for status, 2 for certification.
     */
    private int popMode;
    /**
     * Certification index: 0 or 1 for the two standards, -1 while nothing has been read or chosen.
     */
    private int drmPosition = -1;
    /**
     * Set only by the status popup; -1 means the popup opens with no preselected row.
     */
    private int statusPosition = -1;
    /**
     * Bit string of the safety-mode register. Until the first reply arrives it is null, and
     * saveData refuses to run.
     */
    private String safetyModeCtrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it, no device replies reach this
        // screen.
        EventBus.getDefault().register(this);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_energy_drm_set);

        readData();
    }

    private void readData() {
        showProgress();
        // Starts the read chain; progress stays visible until the certification reply arrives or a
        // time-out occurs.
        WifiDataController.getInstance().sendWifiInstructions("STORE_SafetyModeCtrl", "010332760001");

    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once because the progress dialog from readData shows the
            // wait instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmStatus, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.tvDrmCertification, this::onBind3Click);

        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onBind5Click);
    }


    //返回
    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        if (stringList != null) {
            popMode = 1;
            stringList.clear();
            // Index 0 means on and index 1 means off, which is why onItemClick sets hasDrm only
            // when pos is 0.
            stringList.add(new DataCommonBean(getString(R.string.local_energy_open), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_energy_close), "0"));
            showModeListView(statusPosition);
        }
    }

    public void onBind3Click(View view) {
        if (stringList != null) {
            popMode = 2;
            stringList.clear();
            // The index order matches the values 0 and 1 read back in the DRMCertification reply,
            // so drmPosition means the same thing in both places.
            stringList.add(new DataCommonBean(getString(R.string.local_as47772), "0"));
            stringList.add(new DataCommonBean(getString(R.string.local_as47773), "1"));
            showModeListView(drmPosition);
        }
    }

    public void onBind5Click(View view) {
        saveData();
    }

    private void showModeListView(int position) {
        if (stringList != null && !stringList.isEmpty()) {
            ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
            listItemPopView.setSelectPosition(position);
            listItemPopView.setOnItemClickListener(this);
            // The popup is new on each call, so this check only guards a popup that shows itself
            // on construction.
            if (!listItemPopView.isShowing()) {
                listItemPopView.showAtLocation((View) mContext.findViewById(R.id.ll_drm_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }

    }

    @Override
    public void onItemClick(int pos, DataCommonBean dataCommonBean) {
        if (popMode == 1) {
            statusPosition = pos;
            mViewBinding.tvDrmStatus.setText(dataCommonBean.getName());
            hasDrm = pos == 0;
            // Also rewrites bit 5 of safetyModeCtrl, so the change is written on the next save.
            showDrmStatusView(hasDrm);
        } else if (popMode == 2) {
            drmPosition = pos;
            mViewBinding.tvDrmCertification.setText(dataCommonBean.getName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {

            switch (event.getDataType()) {
                case "STORE_SafetyModeCtrl"://是否启用drm
                    // Takes characters 6 through 9 of the reply, four hex digits, and turns them
                    // into the binary string whose bit 5 is the DRM switch.
                    safetyModeCtrl = LocalUtils.toBinary16String(event.getData().substring(6, 10));
                    AppLog.d("收到DRM是否是能:" + safetyModeCtrl);
                    try {
                        // A string shorter than six characters throws here; the inner catch shows
                        // a data error but still lets the certification request below go out.
                        hasDrm = "1".equals(String.valueOf(safetyModeCtrl.toCharArray()[5]));
                        AppLog.d("是否有打开DRM：" + hasDrm);
                        showDrmStatusView(hasDrm);
                    } catch (Exception e) {
                        AppLog.e(e.toString());
                        ToastUtils.showShort(R.string.local_data_error);
                    }
                    // Sent only after the switch state is handled, so the two reads never overlap.
                    WifiDataController.getInstance().sendWifiInstructions("DRMCertification", "010332770001");
                    break;
                case "DRMCertification"://获取选中drm
                    hideProgress();
                    // The same four-digit field is read as a decimal value; any value other than 0
                    // or 1 clears the choice and leaves drmPosition at -1.
                    String bit = LocalUtils.unit16TO10_int(event.getData().substring(6, 10));
                    if ("0".equals(bit)) {
                        drmPosition = 0;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47772);
                    } else if ("1".equals(bit)) {
                        drmPosition = 1;
                        mViewBinding.tvDrmCertification.setText(R.string.local_as47773);
                    } else {
                        drmPosition = -1;
                        mViewBinding.tvDrmCertification.setText("");
                    }

                    break;
                case "STORE_SET_DRMCertification":
                    // Converts the edited bit string back into the hex data that follows the fixed
                    // prefix and "02" in the write command.
                    String data = LocalUtils.tenTo16(LocalUtils.twoToTen(safetyModeCtrl));
                    AppLog.d("写入safetyModeCtrlData:" + data);
                    WifiDataController.getInstance().sendWifiInstructions("STORE_WHITE_SafetyModeCtrl", "011032760001" + "02" + data);
                    break;
                case "STORE_WHITE_SafetyModeCtrl":
                    hideProgress();
                    ToastUtils.showShort(R.string.local_data_set_successfully);
                    break;
            }
            // Checked separately from the switch so that a time-out of any pending command closes
            // the progress dialog.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception ex) {
            // Any parse failure, for example a reply shorter than ten characters, also ends the
            // wait.
            hideProgress();
            AppLog.d(ex.toString());
        }
    }

    private void showDrmStatusView(boolean hasDrm) {
        if (hasDrm) {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_open);
            mViewBinding.llDrmCertification.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvDrmStatus.setText(R.string.local_energy_close);
            mViewBinding.llDrmCertification.setVisibility(View.GONE);
        }

        try {
            if (safetyModeCtrl != null && !safetyModeCtrl.isEmpty()) {
                // Replaces only character 5 and keeps the rest. For example, "0000000000000000"
                // with hasDrm true becomes "0000010000000000".
                safetyModeCtrl = hasDrm ? safetyModeCtrl.substring(0, 5) + "1" + safetyModeCtrl.substring(6) : safetyModeCtrl.substring(0, 5) + "0" + safetyModeCtrl.substring(6);

                AppLog.d("是否打开：" + hasDrm + ",safetyModeCtrl:" + safetyModeCtrl);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void saveData() {
        try {
            // The safety-mode write needs the bit string that was read earlier, so saving is
            // blocked until it exists.
            if (safetyModeCtrl == null || TextUtils.isEmpty(safetyModeCtrl)) {
                ToastUtils.showShort(R.string.local_my_home_total_power_error);
                return;
            }
            //如果开了DRM,但是没有选择
            if (drmPosition == -1 && mViewBinding.llDrmCertification.getVisibility() == View.VISIBLE) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + getString(R.string.local_drm_certification));
                return;
            }
            showProgress();

            if (drmPosition == -1 || drmPosition == 0) {//默认为AS4777.2
                // The two commands differ only in their last digit, which carries the
                // certification index 0 or 1.
                WifiDataController.getInstance().sendWifiInstructions("STORE_SET_DRMCertification", "011032770001020000");
            } else {
                WifiDataController.getInstance().sendWifiInstructions("STORE_SET_DRMCertification", "011032770001020001");
            }

        } catch (Exception e) {
            ToastUtils.showShort(R.string.local_data_error);
            AppLog.e(e.toString());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
