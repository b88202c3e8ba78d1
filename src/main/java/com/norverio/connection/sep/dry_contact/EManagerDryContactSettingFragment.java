/*
 * Edits the dry contact setting. The top list shows the enable switch and, only while it is on,
 * the port choice and the on/off maintain times. A schedule list below supports add, edit, delete
 * and per-task enable, with the changes handed to the view model. getItemList runs on each refresh
 * and both fills the top list and rebuilds the schedule rows and header button visibility from the
 * model. Add and edit open DryContactAddTaskActivity, and any returned bean is passed to
 * setDryContactSetting.
 */
package com.norverio.connection.sep.dry_contact;

import android.app.Activity;
import android.graphics.Rect;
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
import com.norverio.connection.sep.dry_contact.adapter.TaskPlantListAdapter;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerDryContactSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerDryContactSettingBinding, EManagerDryContactSettingModel, EManagerDryContactSettingViewModel> {
    private TaskPlantListAdapter taskPlantListAdapter;
    @Override
    protected int getTitle() {
        return R.string.local_dry_contact_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding the loading state before the first refreshData lets that load show the dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Adds a 10dp gap under each settings row; the schedule list below gets 12dp.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvAddTask, v->{
            addTask();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, v->{
            mViewModel.changeEditStatus();
        });
        taskPlantListAdapter = new TaskPlantListAdapter();
        taskPlantListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode, row taps do nothing, so only the delete and enable child views
            // respond.
            if(mViewModel.getDataModel().isEditSchedule)return;
            if (taskPlantListAdapter.getData().get(position).getItemType() == DryContactScheduleBean.TYPE_ADD) {
                addTask();
            } else{
                editTask(position);
            }
        });
        // Child clicks reach the listener only for ids registered here.
        taskPlantListAdapter.addChildClickViewIds(R.id.iv_delete, R.id.iv_open);
        taskPlantListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                // Deleting needs confirmation. Cancel does nothing, and confirm removes the
                // schedule at the position captured when the icon was tapped.
                new EmsConfirmTipDialog(requireContext())
                        .setTitleText(getString(R.string.local_confirm_delete))
                        .setContent(getString(R.string.local_confirm_delete_task))
                        .setCancelString(getString(R.string.local_cancel), v -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), v -> {
                            mViewModel.removeSchedule(position);
                        })
                        .show();
            } else if (view.getId() == R.id.iv_open) {
                // Toggles the enable state of the tapped schedule through the view model.
                mViewModel.changeScheduleEnable(position);
            }
        });
        mViewBinding.rvSchedule.setAdapter(taskPlantListAdapter);
        mViewBinding.rvSchedule.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvSchedule.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            saveInfo();
        });
        // A non-null iBaseInitActivity gives the next-step label, otherwise the save label. Both
        // labels run the same saveInfo.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        refreshData();
    }

    private void addTask(){
        // The toast shows 12 as the limit, while the check itself is the view model's.
        if (mViewModel.isOverMaxCount()) {
            ToastUtils.showShort(getString(R.string.local_schedule_litmit_tip, String.valueOf(12)));
            return;
        }
        // Add mode passes the current bean with no position. Only null data is ignored: any
        // returned bean replaces the setting, whatever the result code.
        DryContactAddTaskActivity.launchForResult(requireActivity(), mViewModel.getDataModel().dryContactSettingBean, true, (resultCode, data) -> {
            if (data == null)return;
            DryContactSettingBean bean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
            mViewModel.setDryContactSetting(bean);
        });
    }

    private void editTask(int position){
        // Edit mode passes the row position, so the add-task screen edits that schedule. The
        // returned bean is handled the same way as in addTask.
        DryContactAddTaskActivity.launchForResult((Activity) requireContext(), mViewModel.getDataModel().dryContactSettingBean, false, position, (resultCode, data) -> {
            if (data == null)return;
            DryContactSettingBean bean = (DryContactSettingBean) data.getSerializableExtra("dryContactSettingBean");
            mViewModel.setDryContactSetting(bean);
        });
    }


    @Override
    protected void getItemList(List<InfoItem> list, EManagerDryContactSettingModel dataModel) {
        super.getItemList(list, dataModel);
        // Toggling the switch or changing the port refreshes, so rows that depend on the enable
        // state appear or disappear.
        list.add(dataModel.dryContactEnable.toHomeSwitchItem(isEnable -> {
            mViewModel.refreshData();
        }));
        if (dataModel.dryContactEnable.isEnable()) {
            list.add(dataModel.port.toHomeSingleSelectListItem(value -> {
                mViewModel.refreshData();
            }));
            list.add(dataModel.onTaskMaintainTime.toHomeEditNumItem());
            list.add(dataModel.offTaskMaintainTime.toHomeEditNumItem());
            mViewBinding.rvSchedule.setVisibility(View.VISIBLE);
            mViewBinding.layoutFun.setVisibility(View.VISIBLE);
            List<DryContactScheduleBean> scheduleBeanList = new ArrayList<>();
            // Edit mode hides the add button and relabels the edit button as finish; normal mode
            // shows both buttons.
            if (dataModel.isEditSchedule) {
                mViewBinding.tvAddTask.setVisibility(View.GONE);
                mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setText(R.string.local_finish);
            } else {
                mViewBinding.tvAddTask.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setVisibility(View.VISIBLE);
                mViewBinding.tvEdit.setText(R.string.local_edit);
            }
            // With no schedules outside edit mode, both header buttons hide and the list shows
            // only the add entry. In edit mode with no schedules, the adapter gets an empty list.
            if (dataModel.dryContactSettingBean.getScheduleList() == null || dataModel.dryContactSettingBean.getScheduleList().isEmpty()) {
                if (!dataModel.isEditSchedule) {
                    mViewBinding.tvAddTask.setVisibility(View.GONE);
                    mViewBinding.tvEdit.setVisibility(View.GONE);
                    scheduleBeanList.add(new DryContactScheduleBean(DryContactScheduleBean.TYPE_ADD));
                }
            } else {
                for (DryContactScheduleBean scheduleBean : dataModel.dryContactSettingBean.getScheduleList()) {
                    // Each schedule row receives the setting-level anti, DRM and RCR flags before
                    // display.
                    scheduleBean.setEnableAnti(dataModel.dryContactSettingBean.isHadAntiEnable());
                    scheduleBean.setEnableDrm(dataModel.dryContactSettingBean.isHadDrmEnable());
                    scheduleBean.setEnableRcr(dataModel.dryContactSettingBean.isHadRcrEnable());
                }
                scheduleBeanList.addAll(dataModel.dryContactSettingBean.getScheduleList());
            }
            taskPlantListAdapter.setList(scheduleBeanList);
        } else {
            // When disabled, the schedule list and its button bar are hidden, and the adapter
            // keeps its previous rows.
            mViewBinding.rvSchedule.setVisibility(View.GONE);
            mViewBinding.layoutFun.setVisibility(View.GONE);
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
