/*
 * Lets the user choose which meter layout is wired to the AC side, reads the current choice from
 * the device over Wi-Fi, and writes a new choice back. Each read or write is a request sent
 * through WifiDataController under a key. The reply arrives later as a WifiNotifyDataEvent on the
 * main thread and is matched by that key, so the fragment stays registered with EventBus from
 * initView until onDestroy. The selected index in a fixed option list is shared state: a device
 * reply or a popup click sets it through setModeData, which also swaps the hint text and diagram
 * group, and the save buttons turn that index's value into the write request. Tapping a diagram
 * opens it full screen.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentAcCheckDeviceLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.activity.WifiAcInitActivity;
import com.norverio.connection.wifi.activity.WifiBasicInfoActivity;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcCheckDeviceFragment extends BaseFragment<FragmentAcCheckDeviceLibBinding> implements ListItemPopView.OnItemClickListener {

    /**
     * Created on the first mode-button tap and reused after that, so its option list is built only
     * once.
     */
    private ListItemPopView listItemPopView;
    private List<DataCommonBean> stringList;
    private final static String TAG = "BleAcCheckDeviceFragment";
    private List<String> imageList;
    /**
     * Index into getStringList(), not the device value. As an int field it starts at 0, so the
     * first option counts as chosen until setModeData changes it.
     */
    private int position;
    /**
     * Read from the arguments; 1 means the screen was opened on its own to edit and save, and any
     * other value means it is a step in the init flow.
     */
    private int initMode;
    /**
     * Set only by showData; back navigation and complete() both depend on whether it is null.
     */
    private WifiAcInitActivity wifiAcInitActivity;

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_check_device);

        try {
            // If getArguments() returns null, the exception is caught and logged, and the header
            // and next button keep their layout defaults.
            initMode = getArguments().getInt("CHECK_DEVICE", 0);
            if (initMode == 1) {
                mViewBinding.viewTop.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.bntNext.setVisibility(View.GONE);
                mViewBinding.viewTop.tvEnd.setText(R.string.local_save);
                // In edit mode the current setting is fetched at once; in the init flow the read
                // waits until showData is called.
                readDeviceData();
            } else {
                mViewBinding.viewTop.tvEnd.setText("");
                mViewBinding.viewTop.tvEnd.setVisibility(View.GONE);
                mViewBinding.bntNext.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 绑定所属页面并读取设备数据
     */
    public void showData(WifiAcInitActivity wifiAcInitActivity) {
        AppLog.d(TAG, "showData:");
        try {
            this.wifiAcInitActivity = wifiAcInitActivity;
            readDeviceData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * The list is built lazily and only once. Indices and values do not line up: index 2 holds
     * "3", index 3 holds "2", index 6 holds "4". The UI switches on the index, and only the value
     * is sent to the device.
     */
    private List<DataCommonBean> getStringList() {
        if (stringList == null) {
            stringList = new ArrayList<>();
            stringList.add(new DataCommonBean(getString(R.string.local_two_ct), "0"));
            stringList.add(new DataCommonBean(getString(R.string.local_one_three_phase_meter), "1"));
            stringList.add(new DataCommonBean(getString(R.string.local_two_single_phase_meters), "3"));
            stringList.add(new DataCommonBean(getString(R.string.local_two_three_phase_meter), "2"));
            stringList.add(new DataCommonBean(getString(R.string.local_two_three_phase_four_meters), "5"));
            stringList.add(new DataCommonBean(getString(R.string.local_one_phase_grid_three_phase_four_meters), "6"));
            stringList.add(new DataCommonBean(getString(R.string.local_two_three_phase_three_wire_meters), "4"));
        }
        return stringList;
    }


    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner stops at once because readDeviceData shows its own progress dialog until
            // a reply or timeout arrives.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });

        //返回上一页
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> onBind1Click());

        //设置模式
        ClickUtils.applySingleDebouncing(mViewBinding.rlDeviceMode, view -> onBind2Click(view));

        //完成
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> onBind3Click());
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.tvEnd, view -> onBind3Click());

        // 大图
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes0.ivSysRun0, view -> onBind4Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun11, view -> onBind5Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun12, view -> onBind6Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun13, view -> onBind7Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2.ivSysRun21, view -> onBind8Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2.ivSysRun21, view -> onBind9Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun31, view -> onBind10Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun32, view -> onBind11Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun33, view -> onBind12Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun41, view -> onBind13Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun42, view -> onBind14Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun43, view -> onBind15Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun51, view -> onBind16Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun52, view -> onBind17Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun53, view -> onBind18Click(view));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes6.ivSysRun61, view -> onBind19Click(view));
    }

    /**
     * In edit mode, back always finishes the activity. In the init flow it asks the host activity
     * to show page 1, and falls back to finishing when no host was bound.
     */
    public void onBind1Click() {
        if (initMode == 1) {
            mContext.finish();
            return;
        }
        if (wifiAcInitActivity != null) {
            wifiAcInitActivity.changePage(1);
        } else {
            mContext.finish();
        }
    }

    /**
     * The listener and the highlighted position are reapplied on every tap, so the popup always
     * reflects the latest selection, even one that came from a device reply.
     */
    public void onBind2Click(View view) {
        if (listItemPopView == null) {
            listItemPopView = new ListItemPopView(mContext, getStringList());
        }
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.rl_device_mode));
    }

    /**
     * Saving converts the selected option's value and sends it. For example, index 2 gives value
     * "3", which goes through LocalUtils.tenTo16AddFourSize before being appended to the write
     * request. The UI does not change until the device confirms.
     */
    public void onBind3Click() {
        if (position == -1 || position >= getStringList().size()) {
            ToastUtils.showShort(R.string.local_please_choose);
            return;
        }

        String address = getStringList().get(position).getValue();
        String addressx16 = LocalUtils.tenTo16AddFourSize(address);
        setDeviceData(addressx16);
    }


    @Override
    public void onItemClick(int position, DataCommonBean string) {
        AppLog.d("选中：position:" + position + ",内容：" + string);
        setModeData(position, string.getName());
    }


    public void onBind4Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_0);
    }

    public void onBind5Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_1);
    }

    public void onBind6Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_2);
    }

    public void onBind7Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_3);
    }

    public void onBind8Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_2_1);
    }

    public void onBind9Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_2_2);
    }

    public void onBind10Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_1);
    }

    public void onBind11Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_2);
    }

    public void onBind12Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_3);
    }

    public void onBind13Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_1);
    }

    public void onBind14Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_2);
    }

    public void onBind15Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_3);
    }

    public void onBind16Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_1);
    }

    public void onBind17Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_2);
    }

    public void onBind18Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_3);
    }

    public void onBind19Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_6_1);
    }


    /**
     * The image list is reused and cleared each time, so the preview always holds exactly one
     * image, opened at index 0 with a shared-element transition from the tapped view.
     */
    private void showImageScale(View view, int resId) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        // The drawable is turned into a Uri string because the preview library takes a list of
        // string paths.
        imageList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, resId)));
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
        // The reply comes back as an event with this same key and is handled in
        // onWifiNotifyDataEvent.
        WifiDataController.getInstance().sendWifiInstructions("AC_Meter_enable_KEY", "010336300001");
    }

    private void setDeviceData(String address) {
        showProgress();
        // The converted address is appended to the fixed prefix to form one command string. Its
        // reply is recognised by the separate write key.
        WifiDataController.getInstance().sendWifiInstructions("AC_WHITE_Meter_enable_KEY", "01103630000102" + address);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        try {
            // A read reply selects the option whose value matches the number decoded from the
            // reply.
            if (event.getDataType().equals("AC_Meter_enable_KEY")) {
                hideProgress();
                // Takes the four characters at offsets 6 to 9. A reply shorter than 10 characters
                // throws, which the catch below handles by hiding the progress dialog.
                String addressx = event.getData().substring(6, 10);
                String address = LocalUtils.unit16TO10_int(addressx);
                // If no value matches, the previous selection and text stay unchanged.
                for (int i = 0; i < getStringList().size(); i++) {
                    if (getStringList().get(i).getValue().equals(address)) {
                        setModeData(i, getStringList().get(i).getName());
                    }
                }
            } else if (event.getDataType().equals("AC_WHITE_Meter_enable_KEY")) {
                hideProgress();
                // Only a reply beginning with "0110" counts as success. Any other write reply just
                // hides the progress dialog without a message.
                if (event.getData().startsWith("0110")) {
                    ToastUtils.showShort(R.string.local_set_success);
                    complete();
                }
            }
            // Checked separately from the branches above, so a timeout event also clears the
            // spinner.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Stores the index used later by save, shows the option name, then chooses hint texts by
     * index. The quoted numbers are highlighted by setRichText.
     */
    private void setModeData(int position, String content) {
        this.position = position;
        mViewBinding.tvCheckDevice.setText(content);

        String settingText = mContext.getString(R.string.local_make_sure_the_address_on_the_meter_is);
        String settingText2 = mContext.getString(R.string.local_please_set_the_address_to_meter_is);
        String settingText3 = mContext.getString(R.string.local_please_set_the_grid_address_on_the_meter_is);

        // position 与 getStringList() 中的顺序对应
        switch (position) {
            case 0:
                showModeView(position, "", "", "", "");
                break;
            case 1:
                showModeView(position, settingText, "\"1\"", "", "");
                break;
            case 3:
                showModeView(position, settingText3, "\"1\"", settingText2, "\"2\"");
                break;
            case 2:
                showModeView(position, settingText3, "\"1\"", settingText2, "\"2\"");
                break;
            case 5:
                showModeView(position, settingText, "\"1\"", settingText2, "\"2\"");
                break;
            case 6:
                showModeView(position, settingText3, "\"1\"", settingText2, "\"2\"");
                break;
            case 4:
                showModeView(position, settingText, "\"1\"", settingText2, "\"2\"");
                break;
            default:
                break;
        }
    }

    private void showModeView(int mode, String des1Value, String red1Value, String des2Value, String red2Value) {
        // The extra description appears only for index 4, the option whose device value is "5".
        mViewBinding.tvDes0.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        mViewBinding.tvDes1.setText(setRichText(des1Value, red1Value));
        mViewBinding.tvDes2.setText(setRichText(des2Value, red2Value));
        // A line is hidden only when both its parts are empty, as for index 0 or the second line
        // of index 1.
        mViewBinding.tvDes1.setVisibility((TextUtils.isEmpty(des1Value) && TextUtils.isEmpty(red1Value)) ? View.GONE : View.VISIBLE);
        mViewBinding.tvDes2.setVisibility((TextUtils.isEmpty(des2Value) && TextUtils.isEmpty(red2Value)) ? View.GONE : View.VISIBLE);

        // Exactly one diagram group is visible, the one whose number equals the index. An index
        // outside 0 to 6 would hide them all, but setModeData never calls this for such an index.
        mViewBinding.layoutDes0.llSysImageDes0.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1.llSysImageDes1.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes2.llSysImageDes2.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes3.llSysImageDes3.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes4.llSysImageDes4.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes5.llSysImageDes5.setVisibility(mode == 5 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes6.llSysImageDes6.setVisibility(mode == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the second part is coloured. For example, "Set to " plus "\"1\"" spans characters 7 to
     * 10. Two empty strings give an empty span from 0 to 0.
     */
    private SpannableString setRichText(String text1, String text2) {
        SpannableString spannableString = new SpannableString(text1 + text2);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_banner_orange)),
                text1.length(), (text1 + text2).length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Moving on to the basic-info screen happens only in the init flow. In edit mode without
     * showData, a successful save only shows the success toast.
     */
    private void complete() {
        if (wifiAcInitActivity != null) {
            WifiBasicInfoActivity.launch(mContext);
            mContext.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters to match the register in initView, so events stop reaching this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
