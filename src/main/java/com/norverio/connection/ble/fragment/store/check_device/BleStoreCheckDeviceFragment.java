/*
 * Reads a device's meter-mode setting over the send/receive layer, lets the user pick another mode
 * from a popup list with per-mode hints and diagram images, and writes the choice back. initView
 * chooses a standalone mode (argument CHECK_DEVICE equal to 1, with a save button in the title
 * bar) or a step mode inside a multi-step flow whose host arrives through showData. Reads and
 * writes are tagged with string keys, and receive dispatches on them: a read reply selects the
 * matching list entry through setModeData, and a write reply advances the flow through complete.
 * The field position is the shared selection: setModeData sets it, onBind2Click preselects it, and
 * onBind3Click turns it into the value written.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentStoreCheckDeviceLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreCheckDeviceFragment extends BaseFragment<FragmentStoreCheckDeviceLibBinding> implements ListItemPopView.OnItemClickListener, IBaseInitFragment, IReceiveCallback {
    private static final String TAG = "BleStoreCheckDeviceFragment";

    /**
     * Host flow supplied by showData; while it is null, step mode skips the first read, back
     * closes the activity and complete does nothing.
     */
    private IBaseInitActivity bleStoreInitActivity;
    /**
     * Built lazily by getStringList and then cached, so the device-type checks that decide its
     * entries run only once.
     */
    private List<DataCommonBean> stringList;
    private ListItemPopView listItemPopView;
    /**
     * Index into getStringList of the selected mode; stays 0 until a read reply or a user choice
     * sets it.
     */
    private int position;
    /**
     * 1 means standalone edit with a save action; any other value, including the default 0, means
     * step mode.
     */
    private int initMode;
    /**
     * Reused for every image preview; holds a single URI at a time.
     */
    private ArrayList<String> imageList;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_check_device);

        // Failures while reading arguments or configuring views are only logged, so the screen
        // still opens.
        try {
            // 获取bundle
            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing key yields 0, so the fragment falls back to step mode.
                initMode = bundle.getInt("CHECK_DEVICE", 0);
            }
            if (initMode == 1) {
                mViewBinding.viewTop.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.bntNext.setVisibility(View.GONE);
                mViewBinding.viewTop.tvEnd.setText(R.string.local_save);
                // Standalone mode reads the current setting at once, since no host drives it.
                readDeviceData();
            } else {
                mViewBinding.viewTop.tvEnd.setText("");
                mViewBinding.viewTop.tvEnd.setVisibility(View.GONE);
                mViewBinding.bntNext.setVisibility(View.VISIBLE);
                // The first read in step mode happens only if showData already supplied the host,
                // so the host must call showData before initView for the setting to load.
                if(bleStoreInitActivity != null) {
                    readDeviceData();
                }
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void showData(IBaseInitActivity initActivity) {
        bleStoreInitActivity = initActivity;
    }

    /**
     * Each entry pairs a label with a decimal value string; receive matches the read reply against
     * these values, and an entry's index is the position that onBind3Click maps to a written
     * value. For example, on a non-H2 device index 2 carries value "2" and is written as "0002".
     * H2 devices outside the new single-phase protocol get a single entry with value "1" at index
     * 0.
     */
    private List<DataCommonBean> getStringList() {
        if (stringList == null) {
            stringList = new ArrayList<>();
            if (DeviceTypeUtil.isStoreH2()) {
                if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    stringList.add(new DataCommonBean(getString(R.string.local_no_meter_no_ct), "0"));
                    stringList.add(new DataCommonBean(getString(R.string.local_single_phase), "1"));
                } else {
                    stringList.add(new DataCommonBean(getString(R.string.local_three_phase_a_meter), "1"));
                }
            } else {
                stringList.add(new DataCommonBean(getString(R.string.local_no_meter_no_ct), "0"));
                stringList.add(new DataCommonBean(getString(R.string.local_single_phase), "1"));
                stringList.add(new DataCommonBean(getString(R.string.local_multi_phase), "2"));
                stringList.add(new DataCommonBean(getString(R.string.local_two_three_phase_four_meters), "3"));
            }
        }
        return stringList;
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner stops at once because readDeviceData shows its own progress
            // indicator until receive hides it.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
        // 顶部返回
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> onBind1Click());
        // spinner 选项
        ClickUtils.applySingleDebouncing(mViewBinding.rlDeviceMode, view -> onBind2Click());
        // 下一步
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> onBind3Click());
        // 保存
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.tvEnd, view -> onBind3Click());
        // 查看 H1 图片
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes0H1.ivSysRun0, this::onBind4Click);
        // Each image button opens a preview of one fixed drawable through showImageScale.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H1.ivSysRun11, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2H1.ivSysRun21, this::onBind8Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3H1.ivSysRun31, this::onBind9Click);

        // 查看 H2小功率 图片
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H2.ivH2SysRun11, this::onBind20Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H2.ivH2SysRun12, this::onBind21Click);
        // 查看 H2大功率 图片
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H2High.ivH2HighSysRun11, this::onBind23Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes0H2High.ivH2HighSysRun0, this::onBind22Click);
    }

    /**
     * 返回
     */
    public void onBind1Click() {
        // Standalone mode closes the activity; step mode returns to the previous step, or closes
        // the activity when no host is set.
        if (initMode == 1) {
            mContext.finish();
        } else {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            } else {
                mContext.finish();
            }
        }
    }

    /**
     * 选项
     */
    public void onBind2Click() {
        // Created once with the cached list; the selected index and listener are applied again on
        // every open, so the popup reflects the latest read or choice.
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.rl_device_mode));
    }

    /**
     * 下一步
     */
    public void onBind3Click() {
        // Turns the selected index into the four-digit value passed to setDeviceData. Index 0 on
        // an H2 device outside the new single-phase protocol writes "0001", matching the value "1"
        // of its only list entry.
        switch (position) {
            case 0:
                if (DeviceTypeUtil.isStoreH2()) {
                    if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        setDeviceData("0000");
                    } else {
                        setDeviceData("0001");
                    }
                } else {
                    setDeviceData("0000");
                }
                break;
            case 1:
                setDeviceData("0001");
                break;
            case 2:
                setDeviceData("0002");
                break;
            case 3:
                setDeviceData("0003");
                break;
            default:
                // An unlisted index shows a prompt to choose instead of writing.
                ToastUtils.showShort(R.string.local_please_choose);
                break;
        }
    }

    /**
     * 查看 H1 照片
     */
    public void onBind4Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_0);
    }

    public void onBind5Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_1_1);
    }

    public void onBind8Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_2_1);
    }

    public void onBind9Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_3_1);

    }

    /**
     * 查看 H2小功率 照片
     */
    public void onBind20Click(View view) {
        showImageScale(view, R.drawable.ic_h2_sys_run_1_1);
    }

    public void onBind21Click(View view) {
        showImageScale(view, R.drawable.ic_h2_sys_run_1_2);
    }

    /**
     * 查看 H2大功率 照片
     */

    public void onBind22Click(View view) {
        showImageScale(view, R.drawable.ic_h2_high_sys_run_0);
    }

    public void onBind23Click(View view) {
        showImageScale(view, R.drawable.ic_h2_high_sys_run_1_1);
    }

    /**
     * 查看图片
     */
    private void showImageScale(View view, int drawableResFile) {
        // Cleared rather than recreated, so the preview always starts from one image at index 0.
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        // The drawable id is turned into a URI string because the preview takes a list of strings.
        String uriString = String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, drawableResFile));
        imageList.add(uriString);
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(imageList)
                .setIndex(0)
                .setTransitionView(view)
                .setShowCloseButton(false)
                .setShowDownButton(false)
                .setTransitionShareElementName("shared_element_container")
                .start();
    }

    /**
     * 选项选择
     */
    @Override
    public void onItemClick(int position, DataCommonBean bean) {
        // Choosing an item only updates the field, hints and position; nothing is written until
        // save or next triggers onBind3Click.
        AppLog.d("选中：position:" + position + ",内容：" + bean);
        setModeData(position, bean.getName());
    }

    /**
     * 读取设备数据
     */
    private void readDeviceData() {
        // Progress stays visible until receive handles the reply, an error or a timeout.
        showProgress();
        // US-protocol devices use a read command from BleStoreParam, others a fixed command; both
        // use the key that receive matches.
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            SendManager.getInstance().read(this, "STORE_Meter_enable_KEY", BleStoreParam.STORE_US_GET_Meter_enable);
        } else {
            SendManager.getInstance().read(this, "STORE_Meter_enable_KEY", "010336300001");
        }

    }

    /**
     * 写入设备数据
     */
    private void setDeviceData(String value) {
        // The written command is a fixed prefix followed by the four-digit value. For index 3 on a
        // non-US device the string sent is "01103630000102" + "0003".
        showProgress();
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            SendManager.getInstance().write(this, "STORE_WHITE_Meter_enable_KEY", BleStoreParam.STORE_US_WHITE_Meter_enable + value);
        } else {
            SendManager.getInstance().write(this, "STORE_WHITE_Meter_enable_KEY", "01103630000102" + value);
        }

    }

    /**
     * 接收发送返回
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies only clear the progress indicator; the current selection is kept.
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }

            // A timeout shows a message and stops, leaving the screen state unchanged.
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Keys match those passed in readDeviceData and setDeviceData; replies with any other
            // key are ignored.
            switch (bean.getFunKey()) {
                case "STORE_Meter_enable_KEY":
                    hideProgress();

                    // Characters 6 to 10 of the reply data, four characters, are converted by
                    // LocalUtils into a string compared with entry values such as "0" or "1". Data
                    // shorter than 10 characters makes substring throw, which the catch below
                    // handles.
                    String value = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));

                    // Selects each entry whose value equals the converted reply; when none match,
                    // the field and position keep their previous state.
                    for (int i = 0; i < getStringList().size(); i++) {
                        if (getStringList().get(i).getValue().equals(value)) {
                            setModeData(i, getStringList().get(i).getName());
                        }
                    }
                    break;
                case "STORE_WHITE_Meter_enable_KEY":
                    hideProgress();
                    // The success toast appears only in standalone mode; in step mode complete
                    // moves the host to the next step.
                    if (initMode == 1) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                    complete();
                    break;
            }
        } catch (Exception e) {
            // Any exception while parsing a reply still clears the progress indicator so the
            // screen does not stay blocked.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * 设置数据的内容，position 和 spinner 表单的内容
     */
    private void setModeData(int position, String name) {
        // Stored so that the next save or next action writes this mode.
        this.position = position;
        mViewBinding.tvCheckDevice.setText(name);

        String des1 = mContext.getString(R.string.local_make_sure_the_address_on_the_meter_is);
        String des11 = mContext.getString(R.string.local_please_set_the_address_to_meter_is);
        String des111 = mContext.getString(R.string.local_please_set_the_grid_address_on_the_meter_is);
        // Highlighted address text appended after des1 by setRichText.
        String addressWhite = "\"1\"";

        // Chooses the hint text and the flags that pick one image group. Index 0 on an H2
        // new-protocol device sets both flags and shows only the layoutDes0H2High group; on other
        // H2 devices only the H2 flag is set, showing layoutDes1H2 with the address hint; on
        // non-H2 devices no hint shows and H1 group 0 appears. Index 1 sets the high flag only on
        // new-protocol devices, showing layoutDes1H2High, and otherwise H1 group 1.
        switch (position) {
            case 0:
                if (DeviceTypeUtil.isStoreH2()) {
                    if (DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                        showModeView(true, true, position, "", "", "", "");
                    } else {
                        showModeView(true, false, position, des1, addressWhite, "", "");
                    }
                } else {
                    showModeView(false, false, position, "", "", "", "");
                }
                break;
            case 1:
                showModeView(false, DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()), position, des1, addressWhite, "", "");
                break;
            case 2:
            case 3:
                showModeView(false, false, position, des1, addressWhite, "", "");
                break;
        }
    }

    /**
     * 显示不同模式下的提示
     */

    private void showModeView(boolean isH2, boolean isH2High, int position, String des1, String addressWhite, String des2, String addressGrip) {
        AppLog.e("position:" + position + ",isH2:" + isH2 + ",isH2High:" + isH2High);

        // des2 and addressGrip are always empty from setModeData, so tvDes2 ends up hidden by the
        // next visibility checks.
        mViewBinding.tvDes1.setText(setRichText(des1, addressWhite));
        mViewBinding.tvDes2.setText(setRichText(des2, addressGrip));
        // A hint line is hidden only when both its text and its highlighted part are empty.
        mViewBinding.tvDes1.setVisibility(TextUtils.isEmpty(des1) && TextUtils.isEmpty(addressWhite) ? View.GONE : View.VISIBLE);
        mViewBinding.tvDes2.setVisibility(TextUtils.isEmpty(des2) && TextUtils.isEmpty(addressGrip) ? View.GONE : View.VISIBLE);
        // Each flag and position combination that setModeData passes makes exactly one of these
        // image groups visible and hides the rest.
        mViewBinding.layoutDes0H1.llSysImageDes0.setVisibility(position == 0 & !isH2 & !isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1H1.llSysImageDes1.setVisibility(position == 1 & !isH2 & !isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes2H1.llSysImageDes2.setVisibility(position == 2 & !isH2 & !isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes3H1.llSysImageDes3.setVisibility(position == 3 & !isH2 & !isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1H2.llSysImageDes1H2.setVisibility(isH2 & position == 0 & !isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes0H2High.llSysImageDes0H2High.setVisibility(position == 0 & isH2High ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1H2High.llSysImageDes1H2High.setVisibility(isH2High & position == 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置富文本，数字变色
     */
    private SpannableString setRichText(String des, String address) {
        // The colour span starts after des and runs to the end, covering only the address. With
        // des of length 20 and address "\"1\"" of length 3, characters 20 to 23 are coloured; when
        // address is empty the span is empty.
        SpannableString spannableString = new SpannableString(des + address);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_banner_orange)),
                des.length(), (des + address).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 流程完成
     */
    private void complete() {
        // In standalone mode there is no host, so a successful write leaves the user on this
        // screen.
        if (bleStoreInitActivity != null) {
            bleStoreInitActivity.next();
        }
    }


}
