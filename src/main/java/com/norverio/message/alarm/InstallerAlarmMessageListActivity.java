/*
 * Shows an alarm message list whose filter state lives in InstallerAlarmMessageListViewModel; the
 * activity draws that state and edits it. Intent extras set the entry type, plant and device, and
 * then getAlarmType loads the device types. Its initTypeEvent selects tab 1 and places an
 * AlarmListFragment in the container. The device-type picker, the alarm-level picker, the
 * search/date dialog and the tabs all write into the shared screenModel, and the
 * alarmScreenLiveData observer redraws the type label and the manual-close tab. The refresh icon
 * appears for every entry type except 1; it asks the view model for a manual close and then
 * refreshes the fragment.
 */
package com.norverio.message.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.AlarmDeviceTypeBean;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.connection.widget.dialog.BottomMultiSelectListDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.message.R;
import com.norverio.message.alarm.util.AlarmUtils;
import com.norverio.message.databinding.MessageActivityInstallerAlarmMessageListBinding;
import com.norverio.message.widget.AlarmFilterDialog;

import java.util.ArrayList;
import java.util.List;

public class InstallerAlarmMessageListActivity extends BaseActivity {
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();
    private MessageActivityInstallerAlarmMessageListBinding mViewBinding;
    /**
     * Holds the filter state, lceState and ldState. It is obtained in initView, and every later
     * handler dereferences it.
     */
    private InstallerAlarmMessageListViewModel mViewModel;
    /**
     * Stays null until initTypeEvent fires, so the manual-refresh observer checks it and does
     * nothing before the list exists.
     */
    private AlarmListFragment alarmListFragment;


    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityInstallerAlarmMessageListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so the same instance and its screenModel survive a
        // configuration change.
        mViewModel = new ViewModelProvider(this).get(InstallerAlarmMessageListViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_alarm_all_message));
        // Ties the modal loading dialog to ldState, which manualRefreshAlarm shows and hides
        // around its request.
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> showAlarmFilterDialog());
        //设备类型筛选
        ClickUtils.applySingleDebouncing(mViewBinding.tvSelectType, v -> {
            // Both lists are rebuilt on each click from screenModel.deviceTypes. Items whose code
            // is already in alarmDeviceTypeList go into selectedList so they appear pre-selected.
            List<BottomMultiSelectListDialog.MultiSelectListItem> deviceTypesList = new ArrayList<>();
            List<BottomMultiSelectListDialog.MultiSelectListItem> selectedList = new ArrayList<>();
            for (AlarmDeviceTypeBean type : mViewModel.screenModel.deviceTypes) {
                // The type code travels as the item's string value and is parsed back with
                // Integer.valueOf on confirm; for example, type 2 becomes "2" and then 2 again.
                BottomMultiSelectListDialog.MultiSelectListItem item = new BottomMultiSelectListDialog.MultiSelectListItem(type.getName(), String.valueOf(type.getType()));
                if (mViewModel.screenModel.alarmDeviceTypeList.contains(type.getType())) {
                    selectedList.add(item);
                }
                deviceTypesList.add(item);
            }
            BottomMultiSelectListDialog multiSelectListDialog = new BottomMultiSelectListDialog(getContext()).
                    setNewData(deviceTypesList).setSelectListener(selectArray -> {
                        // An empty selection is refused with a toast and the current filter is
                        // left as it was, so this dialog never empties alarmDeviceTypeList.
                        if (selectArray.isEmpty()) {
                            ToastUtils.showShort(R.string.common_analysis_keep_at_least_one);
                            return;
                        }
                        List<Integer> alarmDeviceTypeList = new ArrayList<>();
                        for (Object selected : selectArray) {
                            BottomMultiSelectListDialog.MultiSelectListItem item = (BottomMultiSelectListDialog.MultiSelectListItem) selected;
                            alarmDeviceTypeList.add(Integer.valueOf(item.value));
                        }
                        // setAlarmDeviceType republishes screenModel, which rebuilds the type
                        // label in the alarmScreenLiveData observer.
                        mViewModel.setAlarmDeviceType(alarmDeviceTypeList);
                    });
            multiSelectListDialog.setSelectValue(selectedList);
            multiSelectListDialog.show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.llTitle, v -> showScreenDialog());

        // Tab codes 1, 3 and 4 are the alarm status values that switchTab passes to
        // setAlarmStatus.
        ClickUtils.applySingleDebouncing(mViewBinding.tvPending, v -> switchTab(1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvDisable, v -> switchTab(3));
        ClickUtils.applySingleDebouncing(mViewBinding.tvManuallyClose, v -> switchTab(4));
        //告警等级
        mViewModel.alarmLevel.observe(this, integer -> {
            // The title shows the chosen level's text; level -1 is the first option of the level
            // dialog.
            String levelStr = AlarmUtils.getAlarmLevelString(this, integer);
            mViewBinding.layoutTitle.tvTitle.setText(levelStr);
        });
        //电池类型
        mViewModel.batteryType.observe(this, integer -> {

        });
        //列表筛选
        mViewModel.alarmScreenLiveData.observe(this, screenModel -> {
            if (screenModel != null) {
                StringBuilder deviceTypeStr = new StringBuilder();
                // isSelectAllType compares counts only, so selecting every loaded type shows the
                // All text instead of a joined list.
                if (screenModel.isSelectAllType()) {
                    mViewBinding.tvSelectType.setText(R.string.common_all);
                } else {
                    // Names are joined in the order of alarmDeviceTypeList, and codes missing from
                    // deviceTypes are skipped. With types 1 and 2 selected the label is
                    // name1,name2, taken from AlarmUtils rather than from the bean's server name.
                    for (int type : screenModel.alarmDeviceTypeList) {
                        for (AlarmDeviceTypeBean item : mViewModel.screenModel.deviceTypes) {
                            if (item.getType() == type) {
                                if (deviceTypeStr.length() > 0) {
                                    deviceTypeStr.append(",");
                                }
                                deviceTypeStr.append(AlarmUtils.getDeviceTypeString(this, type));
                            }
                        }
                    }
                    mViewBinding.tvSelectType.setText(deviceTypeStr.toString());
                }
                // Evaluated again on every filter change, because the manual-close tab depends on
                // device type 1 being selected.
                setManuallyCloseTab();
            }
        });

        mViewModel.countModelLiveData.observe(this, countModel -> {
            String title = getResources().getString(R.string.common_main_alarm_open);
            // Only the pending count is shown; for example, pendingCount 5 gives the open-alarm
            // title followed by (5).
            mViewBinding.tvPending.setText(title + "(" + countModel.pendingCount + ")");
        });

        mViewModel.manualRefreshAlarm.observe(this, aBoolean -> {
            if(alarmListFragment != null)alarmListFragment.refreshData();
        });
        // The list fragment is created only after the device types have been loaded and selected.
        mViewModel.initTypeEvent.observe(this, unused -> initAlarmView());
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Defaults to 1 when the extra is absent.
        mViewModel.enterType = getIntent().getIntExtra("alarm_enter_type", 1);
        // Entry types 4 and 3 each fix a single device type in getAlarmType, so the type selector
        // is hidden for both.
        if (mViewModel.enterType == 4) {
            mViewBinding.clDeviceType.setVisibility(View.GONE);
        } else if (mViewModel.enterType == 3) {
            mViewBinding.clDeviceType.setVisibility(View.GONE);
        } else {
            mViewBinding.clDeviceType.setVisibility(View.VISIBLE);
        }
        if (mViewModel.enterType != 1) {
            mViewBinding.layoutTitle.ivRefresh.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivRefresh, v -> mViewModel.manualRefreshAlarm());
        } else {
            mViewBinding.layoutTitle.ivRefresh.setVisibility(View.GONE);
        }
        // Seeds the query window with the default last seven days before anything is loaded.
        mViewModel.initTime();

        // Retrying from the error view reloads the device types; the listener's result is null.
        mViewBinding.layoutStatus.setClickListener((code, message) -> {
            mViewModel.getAlarmType();
            return null;
        });
        // 0: loading, 1: content, otherwise error
        mViewModel.lceState.state.observe(this, integer -> {
            if (integer == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == integer) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        // For entry types 3 and 4 this completes at once and fires initTypeEvent without a
        // request.
        mViewModel.getAlarmType();
    }

    /**
     * Shows the manual-close tab only to administrators or technical support, and only while
     * device type 1 is in the filter. If the tab is hidden while it is the active one, the list
     * falls back to tab 1 so it does not stay on a hidden status.
     */
    private void setManuallyCloseTab() {
        boolean isAdmin = UserRepository.getInstance().isAdministrator() || UserRepository.getInstance().isTechnicalSupport();
        if ((isAdmin) && mViewModel.screenModel.alarmDeviceTypeList.contains(1)) {
            mViewBinding.tvManuallyClose.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvManuallyClose.setVisibility(View.GONE);
            if (mViewModel.currentType == 4) {
                switchTab(1);
            }
        }
    }

    private void showAlarmFilterDialog() {
        //告警
        String searchHint;
        // Entry type 3 searches by alarm name only; the other entry types also accept an inverter
        // serial number or a device serial number.
        if (mViewModel.enterType == 3) {
            searchHint = getContext().getString(com.norverio.common.R.string.common_alarm_enter_alarm_name);
        } else {
            searchHint = getContext().getString(com.norverio.common.R.string.common_alarm_enter_alarm_name) + "/" +
                    getContext().getString(com.norverio.common.R.string.common_plant_inverter_sn) + "/" +
                    getContext().getString(com.norverio.common.R.string.common_message_alarm_detail_device_sn);
        }
        // The dialog receives whether the current tab uses dates (false on tab 1), the current
        // range and the default seven-day range.
        new AlarmFilterDialog(this)
                .setSearchHint(searchHint)
                .setSearchKey(mViewModel.screenModel.searchKey)
                .setTimeData(
                        mViewModel.screenModel.withQueryDate(),
                        mViewModel.screenModel.queryStartDate,
                        mViewModel.screenModel.queryEndDate,
                        mViewModel.screenModel.getDefaultStartDateString(),
                        mViewModel.screenModel.getDefaultEndDateString())
                .setOnClickConfirmListener((key, refreshTime, startTime, endTime) -> {
                    //保存筛选报警数据 刷新界面
                    if (refreshTime) {
                        // A range longer than 31 days gets a toast and returns false, and nothing
                        // is stored.
                        if (TimeUtil.getGapDayCount(startTime, endTime) > 31) {
                            ToastUtils.show(getContext().getString(com.norverio.common.R.string.common_alarm_default_max_days_tips,"31"));
                            return false;
                        }
                    }
                    // The filter icon switches to its selected image once any filter has been
                    // confirmed, even one with an empty key.
                    mViewBinding.layoutTitle.ivEdit.setImageResource(com.norverio.message.R.mipmap.common_icon_screen_sel);
                    mViewModel.setFilterData(key, refreshTime, startTime, endTime);
                    return true;
                }).show();
    }


    private void showScreenDialog() {
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        // Options are listed as all (-1), then levels 3, 2 and 1. selectPosition records the row
        // index (0 to 3) so that reopening the dialog highlights the last choice.
        itemLists.add(new BottomListDialog.ItemList(AlarmUtils.getAlarmLevelString(this, -1), v -> {
            mViewModel.selectPosition = 0;
            mViewModel.setAlarmLevel(-1);
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(AlarmUtils.getAlarmLevelString(this, 3), v -> {
            mViewModel.selectPosition = 1;
            mViewModel.setAlarmLevel(3);
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(AlarmUtils.getAlarmLevelString(this, 2), v -> {
            mViewModel.selectPosition = 2;
            mViewModel.setAlarmLevel(2);
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(AlarmUtils.getAlarmLevelString(this, 1), v -> {
            mViewModel.selectPosition = 3;
            mViewModel.setAlarmLevel(1);
            return true;
        }));

        BottomListDialog bottomListDialog = new BottomListDialog(this);
        bottomListDialog
                .setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setSelectPosition(mViewModel.selectPosition)
                .setNewData(itemLists)
                .show();
    }

    private void initAlarmView() {
       // Runs before the fragment exists, so alarm status 1 is already in screenModel when the
       // fragment is created and attached.
       switchTab(1);
        alarmListFragment = new AlarmListFragment();
        FragmentUtils.replace(getSupportFragmentManager(), alarmListFragment, R.id.fragment_container_view_tag);
    }

    /**
     * A tab that is already current is ignored; currentType starts at -1, so the first call always
     * applies. Each case stores the status in the view model, highlights its own tab and clears
     * the other two. Any other code changes no view but is still stored as currentType.
     */
    public void switchTab(int type) {
        if(mViewModel.currentType == type) return;
        switch (type) {
            case 1:
                mViewModel.setAlarmStatus(1);
                mViewBinding.tvPending.setTextColor(getResources().getColor(R.color.common_0076FE));
                mViewBinding.tvPending.setBackgroundDrawable(getDrawable(R.drawable.common_bg_simple_green_4));
                mViewBinding.tvDisable.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvDisable.setBackgroundDrawable(null);
                mViewBinding.tvManuallyClose.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvManuallyClose.setBackgroundDrawable(null);
                break;
            case 3:
                mViewModel.setAlarmStatus(3);
                mViewBinding.tvPending.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvPending.setBackgroundDrawable(null);
                mViewBinding.tvDisable.setTextColor(getResources().getColor(R.color.common_0076FE));
                mViewBinding.tvDisable.setBackgroundDrawable(getDrawable(R.drawable.common_bg_simple_green_4));
                mViewBinding.tvManuallyClose.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvManuallyClose.setBackgroundDrawable(null);
                break;
            case 4:
                mViewModel.setAlarmStatus(4);
                mViewBinding.tvPending.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvPending.setBackgroundDrawable(null);
                mViewBinding.tvDisable.setTextColor(getResources().getColor(R.color.common_616774));
                mViewBinding.tvDisable.setBackgroundDrawable(null);
                mViewBinding.tvManuallyClose.setTextColor(getResources().getColor(R.color.common_0076FE));
                mViewBinding.tvManuallyClose.setBackgroundDrawable(getDrawable(R.drawable.common_bg_simple_green_4));
                break;
        }
        // Stored after setAlarmStatus, so the screen observer's setManuallyCloseTab, triggered by
        // that call, still sees the previous tab.
        mViewModel.currentType = type;

    }
}
