/*
 * Lets the user view and change which meter or CT arrangement the device uses, sending requests
 * through SendManager and getting the replies in receive. A read is sent when the CHECK_DEVICE
 * argument is 1, or when a host activity calls showData. The reply value is looked up in a fixed
 * option list, and the index it finds drives the label, the address hints and which of the seven
 * wiring diagram panels is visible. Picking an item only updates the screen. Save or Next writes
 * the chosen option's value, and a successful write shows a toast and, when a host activity was
 * given, moves on to the basic info screen.
 */
package com.norverio.connection.ble.fragment.ac;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleAcInitActivity;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentAcCheckDeviceLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to the read and write requests, which pass this fragment as their callback, arrive in
 * receive.
 */
@ReceiveBinding
public class BleAcCheckDeviceFragment extends BaseFragment<FragmentAcCheckDeviceLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {

    private static final String TAG = "BleAcCheckDeviceFragment";
    private List<DataCommonBean> stringList;
    private ListItemPopView listItemPopView;
    /**
     * Index into getStringList of the shown option, not the device value; it starts at 0, so the
     * first option counts as chosen until a read or a pick changes it.
     */
    private int position;
    /**
     * Set only by showData; while it is null, back finishes the activity and a successful write
     * does not navigate anywhere.
     */
    private BleAcInitActivity bleAcInitActivity;

    /**
     * 1 when the fragment is opened with CHECK_DEVICE set to 1: a Save button in the title bar
     * replaces Next, and back always finishes the activity.
     */
    private int initMode;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_check_device);

        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                initMode = arguments.getInt("CHECK_DEVICE", 0);
            }
            // In mode 1 the read starts right away; in any other mode no read is sent here, and
            // showData sends it instead.
            if (initMode == 1) {
                mViewBinding.viewTop.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.bntNext.setVisibility(View.GONE);
                mViewBinding.viewTop.tvEnd.setText(R.string.local_save);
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
     * Keeps the host activity for back and post-save navigation, then reads the current mode from
     * the device.
     */
    public void showData(BleAcInitActivity bleAcInitActivity) {
        AppLog.d(TAG, "showData:");
        try {
            this.bleAcInitActivity = bleAcInitActivity;
            readDeviceData();
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }


    /**
     * Built once, lazily. The list order is the display order and differs from the device values:
     * index 2 holds "3", index 3 holds "2", index 4 holds "5", index 5 holds "6" and index 6 holds
     * "4". setModeData and the diagram panels use the index, while reads and writes use the value.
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
        // The spinner is stopped at once because readDeviceData shows its own progress until the
        // reply arrives.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readDeviceData();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.ivBack, view -> onBind1Click());
        ClickUtils.applySingleDebouncing(mViewBinding.rlDeviceMode, this::onBind2Click);
        // Save in the title bar and the Next button both run the same write.
        ClickUtils.applySingleDebouncing(mViewBinding.viewTop.tvEnd, view -> onBind3Click());
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> onBind3Click());
    }

    /**
     * 返回
     */
    public void onBind1Click() {
        // In mode 1 back always closes the activity; in other modes it returns the host to page 1,
        // or closes the activity when no host was given.
        if (initMode == 1) {
            mContext.finish();
        } else {
            if (bleAcInitActivity != null) {
                bleAcInitActivity.changePage(1);
            } else {
                mContext.finish();
            }
        }
    }

    /**
     * 选择模式
     */
    public void onBind2Click(View view) {
        // Created once and reused; each show preselects the current position, so the popup
        // reflects the last read or pick.
        if (listItemPopView == null) listItemPopView = new ListItemPopView(mContext, getStringList());
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        listItemPopView.show(mContext.findViewById(R.id.rl_device_mode));
    }

    /**
     * 保存/下一步
     */
    public void onBind3Click() {
        // Writes the value of the selected entry, not its index; for example position 3 sends the
        // converted form of "2".
        if (this.position == -1 || this.position >= getStringList().size()) {
            ToastUtils.showShort(R.string.local_please_choose);
            return;
        }
        setDeviceData(LocalUtils.tenTo16AddFourSize(getStringList().get(position).getValue()));
    }

    @Override
    public void onItemClick(int position, DataCommonBean dataCommonBean) {
        AppLog.d("选中：" + "position:" + position + ",内容：" + dataCommonBean);
        setModeData(position, dataCommonBean.getName());
    }

    /**
     * Binds each wiring diagram thumbnail to a full-screen preview of its drawable.
     */
    private void bindSysRunClicks() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes0.ivSysRun0, this::onBind4Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun11, this::onBind5Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun12, this::onBind6Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes1.ivSysRun13, this::onBind7Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2.ivSysRun21, this::onBind8Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes2.ivSysRun22, this::onBind9Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun31, this::onBind10Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun32, this::onBind11Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes3.ivSysRun33, this::onBind12Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun41, this::onBind13Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun42, this::onBind14Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes4.ivSysRun43, this::onBind15Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun51, this::onBind16Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun52, this::onBind17Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes5.ivSysRun53, this::onBind18Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDes6.ivSysRun61, this::onBind19Click);
    }

    public void onBind4Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_0);
    }

    //mode 1

    public void onBind5Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_1);
    }

    public void onBind6Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_2);
    }

    public void onBind7Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_1_3);
    }

    //mode 2

    public void onBind8Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_2_1);
    }

    public void onBind9Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_2_2);
    }

    //mode 3

    public void onBind10Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_1);
    }

    public void onBind11Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_2);
    }

    public void onBind12Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_3_3);
    }

    //mode 4

    public void onBind13Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_1);
    }

    public void onBind14Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_2);
    }

    public void onBind15Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_4_3);
    }

    //mode 5

    public void onBind16Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_1);
    }

    public void onBind17Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_2);
    }

    public void onBind18Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_5_3);
    }

    //mode 6

    public void onBind19Click(View view) {
        showImageScale(view, R.drawable.ic_ac_sys_run_6_1);
    }

    private List<String> imageList;

    /**
     * imageList is reused and cleared, so the preview always holds exactly one image, shown at
     * index 0 and animated from the tapped view.
     */
    private void showImageScale(View view, int img) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        } else {
            imageList.clear();
        }
        imageList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, img)));
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(imageList)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                .setTransitionView(view)
                .setShowCloseButton(false)
                .setShowDownButton(false)
                .setTransitionShareElementName("shared_element_container")
                // 启动预览
                .start();
    }

    /**
     * 读取设备模式
     */
    private void readDeviceData() {
        // The reply comes back through receive under the key AC_Meter_enable_KEY; the progress
        // stays up until receive hides it.
        showProgress();
        SendManager.getInstance().read(this, "AC_Meter_enable_KEY", "010336300001");
    }

    /**
     * 设置设备模式
     */
    private void setDeviceData(String value) {
        // The converted option value is appended to the fixed frame; the reply is matched in
        // receive by AC_WHITE_Meter_enable_KEY.
        showProgress();
        SendManager.getInstance().write(this, "AC_WHITE_Meter_enable_KEY", "01103630000102" + value);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            //超时
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.getFunKey().equals("AC_Meter_enable_KEY")) {
                hideProgress();
                // Characters 6 to 9 of the reply data are converted and compared with the option
                // values; for example a result of "3" matches index 2, so the label and diagram
                // for that entry appear. If nothing matches, the screen keeps its previous state.
                String value = LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10));
                for (int i = 0; i < getStringList().size(); i++) {
                    if (getStringList().get(i).getValue().equals(value)) {
                        setModeData(i, getStringList().get(i).getName());
                    }
                }
            } else if (receiveDataBean.getFunKey().equals("AC_WHITE_Meter_enable_KEY")) {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                complete();
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Stores the index and maps it to hint lines: index 0 shows none, and index 1 shows one
     * meter-address line with "1". Indexes 2, 3 and 6 show the grid-address line with "1" plus a
     * second line with "2". Indexes 4 and 5 show the meter-address line with "1" plus the second
     * line with "2".
     */
    private void setModeData(int position, String name) {
        this.position = position;
        mViewBinding.tvCheckDevice.setText(name);

        String des1 = mContext.getString(R.string.local_make_sure_the_address_on_the_meter_is);
        String des2 = mContext.getString(R.string.local_please_set_the_address_to_meter_is);
        String des3 = mContext.getString(R.string.local_please_set_the_grid_address_on_the_meter_is);
        switch (position) {
            case 0:
                showModeView(position, "", "", "", "");
                break;
            case 1:
                showModeView(position, des1, "\"1\"", "", "");
                break;
            case 2:
            case 3:
            case 6:
                showModeView(position, des3, "\"1\"", des2, "\"2\"");
                break;
            case 4:
            case 5:
                showModeView(position, des1, "\"1\"", des2, "\"2\"");
                break;
        }
    }

    /**
     * A hint line is hidden only when both its text and its value are empty. The extra tvDes0 note
     * and each diagram panel are shown only for their own index, so exactly one of the seven
     * panels is visible for indexes 0 to 6.
     */
    private void showModeView(int mode, String des1, String data1, String des2, String data2) {
        mViewBinding.tvDes0.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        mViewBinding.tvDes1.setText(setRichText(des1, data1));
        mViewBinding.tvDes2.setText(setRichText(des2, data2));
        mViewBinding.tvDes1.setVisibility(TextUtils.isEmpty(des1) && TextUtils.isEmpty(data1) ? View.GONE : View.VISIBLE);
        mViewBinding.tvDes2.setVisibility(TextUtils.isEmpty(des2) && TextUtils.isEmpty(data2) ? View.GONE : View.VISIBLE);
        mViewBinding.layoutDes0.llSysImageDes0.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes1.llSysImageDes1.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes2.llSysImageDes2.setVisibility(mode == 2 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes3.llSysImageDes3.setVisibility(mode == 3 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes4.llSysImageDes4.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes5.llSysImageDes5.setVisibility(mode == 5 ? View.VISIBLE : View.GONE);
        mViewBinding.layoutDes6.llSysImageDes6.setVisibility(mode == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Joins text and count and colours only the count part; for example a 10-character text with
     * the three-character count "1" in quotes colours characters 10 to 12. With both empty the
     * span has zero length.
     */
    private SpannableString setRichText(String text, String count) {
        // 设置文本和高亮显示
        SpannableString spannableString = new SpannableString(text + count);
        // 设置高亮显示的文本颜色
        spannableString.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.color_banner_orange)),
                text.length(), (text + count).length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Navigates only when showData supplied a host activity; otherwise the success toast is the
     * only feedback.
     */
    private void complete() {
        if (bleAcInitActivity != null) {
            BleBasicInfoActivity.launch(mContext);
            mContext.finish();
        }
    }

}
