/*
 * Edits a single action of a smart scene for one device. The screen reads the device and any
 * existing action from intent extras. It lets the user pick on or off, an activation duration for
 * sockets and Shelly devices, or inverter serial numbers. On save it posts the filled
 * SmartActionListBean in a SaveActionEvent and closes. The view model carries the device context
 * and serial data, while the activity keeps the chosen action and duration in its own fields;
 * initData uses the view model created in initView, so initView must run first.
 */
package com.norverio.smart_socket.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.SaveActionEvent;
import com.norverio.common.net.response.SmartActionListBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.smart_socket.data.ActionDeviceType;
import com.norverio.smart_socket.data.ChooseSnListBean;
import com.norverio.smart_socket.view.ChooseDeviceSnListDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartActionDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class SmartActionDetailActivity extends BaseActivity {

    private StorageActivitySmartActionDetailBinding mViewBinding;
    private SmartActionDetailViewModel mViewModel;
    private SmartActionListBean mSmartActionBean;

    /**
     * Holds ACTION_ON or ACTION_OFF once a switch is tapped. In edit mode it starts as the stored
     * action's value, and save refuses to proceed while it is empty.
     */
    private String action;
    private static final String ACTION_ON = "on";
    private static final String ACTION_OFF = "off";

    /**
     * Tag chosen in the time dialog: one of the option strings such as "1.5", or "-1" for always
     * on.
     */
    private String duration;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartActionDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SmartActionDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.clSetting1, view -> showOpenTimeDialog());
        // For sockets and Shelly devices, turning on immediately asks for a duration, since save
        // rejects an on action without one.
        ClickUtils.applySingleDebouncing(mViewBinding.ivSwitch1, view -> {
            action = ACTION_ON;
            setActionView(true);
            if (mViewModel.deviceType == ActionDeviceType.TYPE_SMART_SOCKET || mViewModel.deviceType == ActionDeviceType.TYPE_SHELLY) {
                showOpenTimeDialog();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivSwitch2, view -> {
            action = ACTION_OFF;
            setActionView(false);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clSnList1, view -> showDeviceSnDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.clSnList2, view -> showDeviceSnDialog());
        // Checks run in this order: an action must be chosen; an on action for a socket or Shelly
        // device needs a duration; and an inverter needs at least one serial whatever the action.
        // Only after all three pass is the bean filled and sent back.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            if (TextUtils.isEmpty(action)) {
                ToastUtils.showShort(getString(R.string.common_please_add_execution_actions));
                return;
            }
            if ((mViewModel.deviceType == ActionDeviceType.TYPE_SMART_SOCKET || mViewModel.deviceType == ActionDeviceType.TYPE_SHELLY)
                    && ACTION_ON.equals(action) && TextUtils.isEmpty(duration)) {
                ToastUtils.showShort(getString(R.string.common_setting_of_the_conditions));
                return;
            }
            if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
                if (TextUtils.isEmpty(mViewModel.deviceSn)) {
                    ToastUtils.showShort(getString(R.string.common_select_least_one_inverter));
                    return;
                }
            }

            mSmartActionBean.setBaseOptionStr(mViewModel.baseOptionStr);
            mSmartActionBean.setAction(action);
            // For inverters, initData titles the first switch row with the inverter-stop text, so
            // an "on" action is named with that same text and "off" with the inverter-on text.
            // Other devices use plain on and close labels.
            if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
                mSmartActionBean.setActionName(getString(ACTION_ON.equals(action) ? R.string.local_m2_inverter_stop : R.string.common_inverter_on));
            } else {
                mSmartActionBean.setActionName(getString(ACTION_ON.equals(action) ? R.string.common_on : R.string.common_close));
            }
            mSmartActionBean.setDeviceCategoryId(mViewModel.deviceCategoryId);
            mSmartActionBean.setDeviceCategoryKeyFlag(mViewModel.parentKeyFlag);
            mSmartActionBean.setDeviceName(mViewModel.deviceName);
            mSmartActionBean.setDeviceCategoryName(mViewModel.deviceCategoryName);
            mSmartActionBean.setDeviceType(mViewModel.deviceType);
            mSmartActionBean.setSmartDeviceSn(mViewModel.deviceSn);
            mSmartActionBean.setDuration(duration);
            mSmartActionBean.setImgUrl(mViewModel.imgUrl);
            // isEdit and pos are passed through unchanged from the intent extras alongside the
            // bean.
            EventBusUtil.postEvent(new SaveActionEvent(mViewModel.isEdit, mViewModel.pos, mSmartActionBean));

            finish();
        });

        // When creating a new action, each new serial list replaces deviceSn with the string from
        // getDeviceSnStr and rebuilds the chosen set. When editing, the serials passed in the
        // intent are kept.
        mViewModel.deviceSnList.observe(this, list -> {
            if (!mViewModel.isEdit) {
                mViewModel.deviceSn = mViewModel.getDeviceSnStr();
                initDeviceSnList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Extras fall back to defaults when absent: enterType and device_type to 1,
        // is_smart_scene_edit to false and smart_position to 0.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.enterType = getIntent().getIntExtra("enterType", 1);
        mViewModel.deviceName = getIntent().getStringExtra("deviceName");
        mViewModel.deviceCategoryName = getIntent().getStringExtra("deviceCategoryName");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.deviceType = getIntent().getIntExtra("device_type", 1);
        mViewModel.imgUrl = getIntent().getStringExtra("smart_img_url");
        mViewModel.isEdit = getIntent().getBooleanExtra("is_smart_scene_edit", false);
        mViewModel.pos = getIntent().getIntExtra("smart_position", 0);
        mSmartActionBean = (SmartActionListBean) getIntent().getSerializableExtra("smartActionListBean");
        // A missing action bean is replaced by an empty one, so save always has a bean to fill.
        if (mSmartActionBean == null) {
            mSmartActionBean = new SmartActionListBean();
        }

        // Charging devices only get an extra tip. Inverters also relabel both switch rows and add
        // explanations, and other types keep the layout's texts.
        if (mViewModel.deviceType == ActionDeviceType.TYPE_CHARGING) {
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
            mViewBinding.tvTips.setText(getString(R.string.common_enable_charging_at_rated_power));
        } else if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
            mViewBinding.tvTitle1.setText(getString(R.string.local_m2_inverter_stop));
            mViewBinding.tvTips.setVisibility(View.VISIBLE);
            mViewBinding.tvTips.setText(getString(R.string.common_inverter_stopped_content));
            mViewBinding.tvTitle2.setText(getString(R.string.common_inverter_on));
            mViewBinding.tvTips2.setVisibility(View.VISIBLE);
            mViewBinding.tvTips2.setText(getString(R.string.common_inverter_on_content));
        }

        if (!TextUtils.isEmpty(mViewModel.deviceName)) {
            mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceName);
        } else if (!TextUtils.isEmpty(mViewModel.deviceCategoryName)) {
            mViewBinding.layoutTitle.tvTitle.setText(mViewModel.deviceCategoryName);
        }
        // Editing restores the stored action and duration and shows the duration only for an on
        // action. "-1" is displayed as the always-on text, and any other value as the number
        // followed by the hours text, so "2" shows as 2 plus that text.
        if (mViewModel.isEdit) {
            action = mSmartActionBean.getAction();
            setActionView(ACTION_ON.equals(action));

            duration = mSmartActionBean.getDuration();
            if (ACTION_ON.equals(action)) {
                if ("-1".equals(duration)) {
                    mViewBinding.tvValue1.setText(getString(R.string.common_always_on));
                } else {
                    mViewBinding.tvValue1.setText(duration + getString(R.string.common_hours));
                }
            }

            if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
                initDeviceSnList();
            }
        }
        // Sockets and Shelly devices get a fixed set of durations from "1" to "4.5" in steps of
        // 0.5 before the option data request is made.
        if (mViewModel.deviceType == ActionDeviceType.TYPE_SMART_SOCKET || mViewModel.deviceType == ActionDeviceType.TYPE_SHELLY) {
            mViewModel.optionList.clear();
            mViewModel.optionList.add("1");
            mViewModel.optionList.add("1.5");
            mViewModel.optionList.add("2");
            mViewModel.optionList.add("2.5");
            mViewModel.optionList.add("3");
            mViewModel.optionList.add("3.5");
            mViewModel.optionList.add("4");
            mViewModel.optionList.add("4.5");
            mViewModel.getSmartOptionData(4);
        }

        // Inverters load the plant's serial list, and the result reaches the deviceSnList observer
        // registered in initView.
        if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
            mViewModel.getPlantDeviceSnList();
        }
    }

    /**
     * Rebuilds chooseSnList from the comma-separated deviceSn, leaving it empty when deviceSn is
     * null or empty. The raw string is shown in both serial rows, so either row matches the
     * current choice.
     */
    private void initDeviceSnList() {
        mViewModel.chooseSnList.clear();
        if (!TextUtils.isEmpty(mViewModel.deviceSn)) {
            String[] temp = mViewModel.deviceSn.split(",");
            for (int i = 0; i < temp.length; i++) {
                mViewModel.chooseSnList.add(temp[i]);
            }
        }
        mViewBinding.tvSn1.setText(mViewModel.deviceSn);
        mViewBinding.tvSn2.setText(mViewModel.deviceSn);
    }

    /**
     * On reveals the duration row for sockets and Shelly or the first serial row for inverters.
     * Off reveals the second serial row only for inverters. The rows of the other state are
     * hidden, and the two switch icons are swapped to mark the selection.
     */
    public void setActionView(boolean isOpen) {
        if (isOpen) {
            if (mViewModel.deviceType == ActionDeviceType.TYPE_SMART_SOCKET || mViewModel.deviceType == ActionDeviceType.TYPE_SHELLY) {
                mViewBinding.clSetting1.setVisibility(View.VISIBLE);
            } else if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
                mViewBinding.clSnList1.setVisibility(View.VISIBLE);
            }
            mViewBinding.clSnList2.setVisibility(View.GONE);
            mViewBinding.ivSwitch1.setImageResource(R.mipmap.common_switch_open_blue);
            mViewBinding.ivSwitch2.setImageResource(R.mipmap.common_switch_off_blue);
        } else {
            if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER) {
                mViewBinding.clSnList2.setVisibility(View.VISIBLE);
            }
            mViewBinding.clSnList1.setVisibility(View.GONE);
            mViewBinding.clSetting1.setVisibility(View.GONE);
            mViewBinding.ivSwitch1.setImageResource(R.mipmap.common_switch_off_blue);
            mViewBinding.ivSwitch2.setImageResource(R.mipmap.common_switch_open_blue);
        }
    }

    /**
     * Lists every option as its number plus the hours text and appends "-1" as always on. This
     * happens only when optionList is non-empty, so an empty list opens a dialog with no items.
     */
    private void showOpenTimeDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = itemList -> {
            duration = (String) itemList.getTag();
            if ("-1".equals(duration)) {
                mViewBinding.tvValue1.setText(getString(R.string.common_always_on));
            } else {
                mViewBinding.tvValue1.setText(duration + getString(R.string.common_hours));
            }
            return true;
        };
        if (!mViewModel.optionList.isEmpty()) {
            for (String str : mViewModel.optionList) {
                list.add(new BottomListDialog.ItemList(str + getString(R.string.common_hours), str, listener));
            }

            list.add(new BottomListDialog.ItemList(getString(R.string.common_always_on), "-1", listener));
        }
        // Pre-selects the item whose tag equals the current duration, keeping -1 when none matches
        // or duration is null.
        int selectPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTag().equals(duration)) {
                selectPosition = i;
            }
        }
        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setTitle(getString(R.string.common_duration_activation));
        dialog.setCancelString(getContext().getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setSelectPosition(selectPosition)
                .show();
    }

    private void showDeviceSnDialog() {
        // Until the inverter serial list has been fetched, a tap only starts the fetch and shows
        // no dialog, so the user has to tap again after it arrives.
        if (mViewModel.deviceType == ActionDeviceType.TYPE_INVERTER && !mViewModel.getDeviceSnData) {
            mViewModel.getPlantDeviceSnList();
            return;
        }
        List<ChooseSnListBean> list = new ArrayList<>();
        List<String> snList = mViewModel.deviceSnList.getValue();
        if (snList != null && !snList.isEmpty()) {
            for (String str : snList) {
                // Each serial is marked checked when it already appears in chooseSnList, so the
                // dialog opens with the current selection.
                list.add(new ChooseSnListBean(str, mViewModel.chooseSnList.contains(str)));
            }
        }
        ChooseDeviceSnListDialog dialog = new ChooseDeviceSnListDialog(SmartActionDetailActivity.this, list);
        dialog.setTitle(getString(R.string.common_Select_inverter))
                .setOnChooseSnListener(new ChooseDeviceSnListDialog.OnChooseSnListener() {
                    @Override
                    public void onChooseSn(String deviceSn) {
                        // The dialog returns the selection as one string, which initDeviceSnList
                        // splits on commas back into chooseSnList.
                        mViewModel.deviceSn = deviceSn;
                        initDeviceSnList();
                        mViewBinding.tvSn1.setText(mViewModel.deviceSn);
                        mViewBinding.tvSn2.setText(mViewModel.deviceSn);
                    }
                }).show();
    }
}
