/*
 * Hosts the settings screen for a dry-contact load. The generic item list is built from the
 * model's value objects, and in automatic mode a schedule list with add, edit, delete and enable
 * controls is also shown. User actions go to the view model, which owns the data model that
 * getItemList reads to decide which rows and schedule widgets appear. Adding or editing a task
 * opens the add-task activity with the current setting bean and passes the returned bean back to
 * the view model. The device type given to getInstance is read in initView before the first load.
 */
package com.norverio.connection.sep.dry_contact.load2;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerDryContactSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.net.response.DryContactScheduleBean;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.sep.dry_contact.DryContactAddTaskActivity;
import com.norverio.connection.sep.dry_contact.adapter.TaskPlantListAdapter;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactLoad2SettingFragment extends BaseEmsFragment<LocalFragmentEmanagerDryContactSettingBinding, EManagerDryContactLoad2SettingModel, EManagerDryContactLoad2SettingViewModel> {

    /**
     * The device type travels in the arguments bundle under "dry_contact_type", so it survives
     * fragment recreation; initView reads it back under the same key.
     */
    public static EManagerDryContactLoad2SettingFragment getInstance(String devType) {
        EManagerDryContactLoad2SettingFragment fragment = new EManagerDryContactLoad2SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dry_contact_type", devType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; getInstance
     * is the way to supply the device type.
     */
    public EManagerDryContactLoad2SettingFragment() {

    }

    private TaskPlantListAdapter taskPlantListAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_dry_contact_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle arguments = getArguments();
        // Without arguments the view model is never given a device type.
        if (arguments != null) {
            mViewModel.setDevTpe(arguments.getString("dry_contact_type"));
        }

        setLoadingDialogState(mViewModel.loadingDialogState);
        // Adds 10 dp below each row of the generic content list; dp2px converts that to pixels for
        // the current screen density.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Single debouncing drops rapid repeat taps, so one burst of taps cannot open the add-task
        // screen twice.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAddTask, v -> addTask());
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, v -> mViewModel.changeEditStatus());
        taskPlantListAdapter = new TaskPlantListAdapter();
        taskPlantListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // While the schedule is in edit mode, row taps are ignored and only the delete icons
            // act.
            if (mViewModel.getDataModel().isEditSchedule) {
                return;
            }
            DryContactScheduleBean item = taskPlantListAdapter.getData().get(position);
            // The add placeholder row exists only when there are no schedules, and tapping it does
            // the same as the Add Task button.
            if (item.getItemType() == DryContactScheduleBean.TYPE_ADD) {
                addTask();
                return;
            }
            editTask(position);
        });
        // The adapter delivers child clicks only for ids registered here, so any new clickable
        // icon in the row must be added to this call.
        taskPlantListAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        taskPlantListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Deletion runs only from the dialog's confirm button, which uses the position
            // captured when the icon was tapped.
            if (view.getId() == R.id.iv_delete) {
                EmsConfirmTipDialog dialog = new EmsConfirmTipDialog(requireContext());
                dialog
                        .setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_confirm_delete_task))
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), v -> mViewModel.removeSchedule(position))
                        .show();
                return;
            }
            if (view.getId() == R.id.iv_open) {
                // The adapter position can index the schedule list directly because the add
                // placeholder is only present when that list is empty.
                mViewModel.changeScheduleEnable(position);
                return;
            }
        });
        mViewBinding.rvSchedule.setAdapter(taskPlantListAdapter);
        mViewBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 12 dp gap under each schedule row.
        mViewBinding.rvSchedule.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        // The bottom button reads as a next step when iBaseInitActivity is present and as save
        // otherwise; both cases call saveInfo.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        // The first load comes last, so the adapter and listeners exist before getItemList can
        // fill the schedule list.
        refreshData();
    }

    private void addTask() {
        // The limit check runs before the activity launches; the toast formats its message with
        // the number 12.
        if (mViewModel.isOverMaxCount()) {
            ToastUtils.showShort(getString(R.string.local_schedule_litmit_tip, String.valueOf(12)));
            return;
        }
        // Create mode passes no position. The callback ignores the result code, so a null intent
        // leaves the setting unchanged and any other intent replaces it with the bean under
        // "dryContactSettingBean".
        DryContactAddTaskActivity.launchForResult(requireActivity(), mViewModel.getDataModel().dryContactSettingBean, true, (resultCode, intent) -> {
            if (intent != null) {
                mViewModel.setDryContactSetting((DryContactSettingBean) intent.getSerializableExtra("dryContactSettingBean"));
            }
        });
    }

    private void editTask(int position) {
        // Edit mode passes the tapped position so the activity can tell which schedule to change,
        // and the returned bean is applied the same way as in addTask.
        DryContactAddTaskActivity.launchForResult((Activity) requireContext(), mViewModel.getDataModel().dryContactSettingBean, false, position, (resultCode, intent) -> {
            if (intent != null) {
                mViewModel.setDryContactSetting((DryContactSettingBean) intent.getSerializableExtra("dryContactSettingBean"));
            }
        });
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerDryContactLoad2SettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        mViewBinding.layoutTitle.tvTitle.setText(dataModel.getTitleName(requireContext()));
        // The schedule widgets are hidden on every rebuild and shown again only in automatic mode,
        // so disabling the contact or leaving automatic mode hides them.
        mViewBinding.rvSchedule.setVisibility(View.GONE);
        mViewBinding.layoutFun.setVisibility(View.GONE);

        // Each row whose value decides which other rows appear (enable, port, control mode, hand
        // mode) passes a callback that calls mViewModel.refreshData().
        itemList.add(dataModel.dryContactEnable.toHomeSwitchItem(value -> mViewModel.refreshData()));

        // With the contact disabled, only the enable switch is listed.
        if (dataModel.dryContactEnable.isEnable()) {
            itemList.add(dataModel.port.toHomeSingleSelectListItem(value -> mViewModel.refreshData()));
            itemList.add(dataModel.loadRatePower.toHomeEditNumItem());
            itemList.add(dataModel.onTaskMaintainTime.toHomeEditNumItem());
            itemList.add(dataModel.offTaskMaintainTime.toHomeEditNumItem());
            itemList.add(dataModel.controlMode.toHomeSingleSelectListItem(value -> mViewModel.refreshData()));

            if (dataModel.isAutoMode()) {
                //定时
                mViewBinding.rvSchedule.setVisibility(View.VISIBLE);
                mViewBinding.layoutFun.setVisibility(View.VISIBLE);
                List<DryContactScheduleBean> list = new ArrayList<>();
                // In edit mode the Add Task button is hidden and the edit button reads Finish;
                // otherwise both are shown with Edit.
                if (dataModel.isEditSchedule) {
                    mViewBinding.tvAddTask.setVisibility(View.GONE);
                    mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                    mViewBinding.tvEdit.setText(R.string.local_finish);
                } else {
                    mViewBinding.tvAddTask.setVisibility(View.VISIBLE);
                    mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                    mViewBinding.tvEdit.setText(R.string.local_edit);
                }
                if (dataModel.dryContactSettingBean.getScheduleList() != null && !dataModel.dryContactSettingBean.getScheduleList().isEmpty()) {
                    // Each schedule is stamped with the setting-level anti, DRM and RCR flags, so
                    // the row provider can pick its tip text from the schedule alone.
                    for (DryContactScheduleBean dryContactScheduleBean : dataModel.dryContactSettingBean.getScheduleList()) {
                        dryContactScheduleBean.setEnableAnti(dataModel.dryContactSettingBean.isHadAntiEnable());
                        dryContactScheduleBean.setEnableDrm(dataModel.dryContactSettingBean.isHadDrmEnable());
                        dryContactScheduleBean.setEnableRcr(dataModel.dryContactSettingBean.isHadRcrEnable());
                    }
                    list.addAll(dataModel.dryContactSettingBean.getScheduleList());
                } else {
                    // With no schedules outside edit mode, both header buttons hide and a single
                    // add placeholder row stands in; in edit mode the list stays empty.
                    if (!dataModel.isEditSchedule) {
                        mViewBinding.tvAddTask.setVisibility(View.GONE);
                        mViewBinding.tvEdit.setVisibility(View.GONE);
                        list.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
                    }
                }
                // setList replaces the adapter data each rebuild, including with an empty list.
                taskPlantListAdapter.setList(list);
            }

            // Manual mode adds the off/on hand-mode selector below the control mode row.
            if (dataModel.isManualMode()) {
                //手动
                itemList.add(dataModel.handMode.toHomeSingleSelectListItem(value -> mViewModel.refreshData()));
            }
        }

    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // After the base refresh, the view model loads data with this fragment's context.
        mViewModel.getData(requireContext());
    }
}
