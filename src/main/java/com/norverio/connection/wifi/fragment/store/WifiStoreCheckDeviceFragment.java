/*
 * Lets the user pick how the storage device's meter is set up, reads the current setting from the
 * device over Wi-Fi, and writes the chosen one back. The option list depends on the model: H2
 * devices get one option, others get four. The selected index in position drives both the value
 * written and which description text and diagram are shown. Requests go out through
 * WifiDataController and replies come back as WifiNotifyDataEvent on the main thread. A
 * CHECK_DEVICE argument of 1 makes the fragment a standalone editor with a Save action; otherwise
 * it is a step of WifiStoreInitActivity that moves on after a successful write.
 */
package com.norverio.connection.wifi.fragment.store;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentStoreCheckDeviceLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.activity.WifiStoreInitActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 检测设备
 */
public class WifiStoreCheckDeviceFragment extends BaseFragment<FragmentStoreCheckDeviceLibBinding> implements ListItemPopView.OnItemClickListener {
    private final static String TAG = "BleStoreCheckDeviceFragment";

    /**
     * Only set through showData. complete() acts only when this is non-null, and back falls back
     * to finishing the activity without it.
     */
    private WifiStoreInitActivity wifiStoreInitActivity;
    /**
     * 1 means standalone edit: Save in the title bar, an immediate read, and finish on back. Any
     * other value, including the default 0 when the key is absent, means the wizard step with a
     * Next button.
     */
    private int initMode;
    /**
     * Index into getStringList() of the selected option. It starts at 0, so Next without any
     * choice writes the first option.
     */
    private int position;
    private ArrayList<String> imageList;
    private List<DataCommonBean> stringList;
    private ListItemPopView listItemPopView;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // 标题栏返回
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        // 设置标题
        mViewBinding.viewTop.tvTitle.setText(R.string.local_check_device);
        try {
            // Standalone mode reads the current setting at once; the wizard mode waits until the
            // host calls showData.
            initMode = getArguments().getInt("CHECK_DEVICE",0);
            if (initMode == 1){
                mViewBinding.viewTop.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.bntNext.setVisibility(View.GONE);
                mViewBinding.viewTop.tvEnd.setText(R.string.local_save);
                readDeviceData();
            }else {
                mViewBinding.viewTop.tvEnd.setText("");
                mViewBinding.viewTop.tvEnd.setVisibility(View.GONE);
                mViewBinding.bntNext.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    public void showData(WifiStoreInitActivity wifiStoreInitActivity) {
        AppLog.d(TAG, "showData:");
        try {
            this.wifiStoreInitActivity = wifiStoreInitActivity;
            readDeviceData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Built once and cached, so the model check runs only on first use. The values are the decimal
     * settings compared against the read reply: H2 gets a single option with value "1", other
     * models get values "0" to "3".
     */
    private List<DataCommonBean> getStringList() {
        if (stringList == null) {
            stringList = new ArrayList<>();
            if (DeviceTypeUtil.isStoreH2()) {
                stringList.add(new DataCommonBean(getString(R.string.local_three_phase_a_meter),"1"));
            } else {
                stringList.add(new DataCommonBean(getString(R.string.local_no_meter_no_ct),"0"));
                stringList.add(new DataCommonBean(getString(R.string.local_single_phase),"1"));
                stringList.add(new DataCommonBean(getString(R.string.local_multi_phase),"2"));
                stringList.add(new DataCommonBean(getString(R.string.local_two_three_phase_four_meters),"3"));
            }
        }
        return stringList;
    }

    @Override
    public void setListener() {
        // The pull-to-refresh spinner is stopped immediately; the progress dialog from
        // readDeviceData covers the request instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> onBind1Click());
        ClickUtils.applySingleDebouncing(mViewBinding.rlDeviceMode, view -> onBind2Click());
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> onBind3Click());
        // Save in the title bar and the Next button run the same write.
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.tvEnd, view -> onBind3Click());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes0H1.ivSysRun0, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H1.ivSysRun11, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2H1.ivSysRun21, this::onBind8Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3H1.ivSysRun31, this::onBind9Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H2.ivH2SysRun11, this::onBind20Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1H2.ivH2SysRun12, this::onBind21Click);
    }

    /**
     * 返回
     */
    public void onBind1Click() {
        // In standalone mode back always closes the activity. In the wizard it returns to page 2
        // of the host, or closes if no host was given.
        if (initMode == 1) {
            mContext.finish();
            return;
        }
        if (wifiStoreInitActivity != null) {
            wifiStoreInitActivity.changePage(2);
        } else {
            mContext.finish();
        }
    }

    /**
     * 选择模式
     */
    public void onBind2Click() {
        if (listItemPopView == null) {
            // Created once and reused. The current position is set on each show so the popup marks
            // the current choice, and it is anchored to the mode row looked up in the activity.
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.rl_device_mode));
    }

    /**
     * next
     */
    public void onBind3Click() {
        // Maps the selected index to the four-digit value appended to the write command. Position
        // 0 writes 0001 on H2, because H2's only option has value 1, and 0000 on other models.
        // Positions 1 to 3 write 0001 to 0003. Any other position only shows a please-choose
        // toast.
        switch (position) {
            case 0:
                if (DeviceTypeUtil.isStoreH2()) {
                    setDeviceData("0001");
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
                ToastUtils.showShort(R.string.local_please_choose);
                break;
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean commonLibraryBean) {
        AppLog.d("选中：position:" + position + ",内容：" + commonLibraryBean);
        // Choosing an item only updates the selection and the description; nothing is written
        // until Next or Save.
        setModeData(position, commonLibraryBean.getName());
    }

    /**
     * ic_h1_sys_run_0
     *
     * @param view
     */
    public void onBind4Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_0);
    }

    /**
     * ic_h1_sys_run_1_1
     *
     * @param view
     */
    public void onBind5Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_1_1);
    }

    /**
     * ic_h1_sys_run_2_1
     *
     * @param view
     */
    public void onBind8Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_2_1);
    }

    /**
     * ic_h1_sys_run_3_1
     *
     * @param view
     */
    public void onBind9Click(View view) {
        showImageScale(view, R.drawable.ic_h1_sys_run_3_1);
    }

    public void onBind20Click(View view) {
        showImageScale(view, R.drawable.ic_h2_sys_run_1_1);
    }

    public void onBind21Click(View view) {
        showImageScale(view, R.drawable.ic_h2_sys_run_1_2);
    }

    private void showImageScale(View view, int id) {
        // The list is reused and cleared each time, so the preview holds just the tapped diagram.
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        imageList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, id)));
        // Opens a single-image preview with a shared-element transition from the tapped thumbnail,
        // and with no close or download button.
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

    private void readDeviceData() {
        showProgress();
        WifiDataController.getInstance().sendWifiInstructions("STORE_Meter_enable_KEY", "010336300001");
    }

    private void setDeviceData(String value) {
        showProgress();
        // The four-digit value from onBind3Click is appended to a fixed prefix, so it must arrive
        // exactly in that form.
        WifiDataController.getInstance().sendWifiInstructions("STORE_WHITE_Meter_enable_KEY", "01103630000102" + value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent notifyDataEvent) {
        try {
            if (notifyDataEvent.getDataType().equals("STORE_Meter_enable_KEY")) {
                hideProgress();
                // Characters 6 to 9 of the reply are converted with unit16TO10_int and compared
                // with each option value. For example, a non-H2 reply yielding "2" selects index
                // 2. If no value matches, the previous selection stays.
                String s = LocalUtils.unit16TO10_int(notifyDataEvent.getData().substring(6, 10));
                for (int i = 0; i < getStringList().size(); i++) {
                    if (getStringList().get(i).getValue().equals(s)) {
                        setModeData(i, getStringList().get(i).getName());
                    }
                }

            } else if (notifyDataEvent.getDataType().equals("STORE_WHITE_Meter_enable_KEY")) {
                hideProgress();
                String data = notifyDataEvent.getData();
                // Only a reply starting with 0110 counts as success; any other reply just clears
                // the progress.
                if (data.startsWith("0110")) {
                    // The success toast appears only in standalone mode. When no host activity was
                    // passed in, complete() does nothing and the screen stays open.
                    if (initMode == 1) {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                    complete();
                }
            }
            // Checked apart from the two reply types, so a timeout on either request also clears
            // the progress.
            if (notifyDataEvent.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            // Failures such as a reply shorter than ten characters clear the progress and are only
            // logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Stores the index and label, then picks the description. Every case shows the meter-address
     * text followed by a highlighted "1", except position 0 on non-H2 models, where all texts are
     * empty so the description is hidden.
     */
    private void setModeData(int position, String name) {
        this.position = position;
        mViewBinding.tvCheckDevice.setText(name);
        String des1 = mContext.getString(R.string.local_make_sure_the_address_on_the_meter_is);
        String des2 = mContext.getString(R.string.local_please_set_the_address_to_meter_is);
        String des3 = mContext.getString(R.string.local_please_set_the_grid_address_on_the_meter_is);
        switch (position) {
            case 0:
                if (DeviceTypeUtil.isStoreH2()) {
                    showModeView(true, position, des1, "\"1\"", "", "");
                } else {
                    showModeView(false, position, "", "", "", "");
                }
                break;
            case 1:
                showModeView(false, position, des1, "\"1\"", "", "");
                break;
            case 2:
                showModeView(false, position, des1, "\"1\"", "", "");
                break;
            case 3:
                showModeView(false, position, des1, "\"1\"", "", "");
                break;
        }
    }

    /**
     * 电表模式说明
     *
     * @param modeValue 模式
     * @param des1      说明
     * @param verify1   高亮文本1
     * @param des2      追加说明
     * @param verify2   高亮文本2
     */
    private void showModeView(boolean isH2, int modeValue, String des1, String verify1, String des2, String verify2) {
        // Each TextView is hidden when both its plain and highlighted parts are empty.
        mViewBinding.tvDes1.setText(setRichText(des1, verify1));
        mViewBinding.tvDes2.setText(setRichText(des2, verify2));
        mViewBinding.tvDes1.setVisibility(TextUtils.isEmpty(des1) && TextUtils.isEmpty(verify1) ? View.GONE : View.VISIBLE);
        mViewBinding.tvDes2.setVisibility(TextUtils.isEmpty(des2) && TextUtils.isEmpty(verify2) ? View.GONE : View.VISIBLE);
        // For H2 with mode 0, only the H2 diagram block is visible. For other models, mode n shows
        // only H1 block n; for example, non-H2 mode 2 shows llSysImageDes2 alone.
        mViewBinding.layoutDes1H2.llSysImageDes1H2.setVisibility(modeValue == 0 & isH2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes0H1.llSysImageDes0.setVisibility(modeValue == 0 & !isH2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1H1.llSysImageDes1.setVisibility(modeValue == 1 & !isH2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes2H1.llSysImageDes2.setVisibility(modeValue == 2 & !isH2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes3H1.llSysImageDes3.setVisibility(!isH2 & modeValue == 3 ? View.VISIBLE : View.GONE);
    }

    private SpannableString setRichText(String text, String verify) {
        // Colours only the verify part, since the span runs from the end of text to the end of the
        // joined string. For des1 plus "\"1\"", the quoted 1 with its three characters is orange;
        // an empty verify gives an empty span.
        SpannableString spannableString = new SpannableString(text + verify);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_banner_orange)), text.length(), (text + verify).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void complete() {
        // After a successful write in the wizard, opens the basic-info screen and closes the
        // current activity.
        if (wifiStoreInitActivity != null) {
            WifiBasicInfoActivity.launch(mContext);
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription taken in initView.
        EventBus.getDefault().unregister(this);
    }
}
