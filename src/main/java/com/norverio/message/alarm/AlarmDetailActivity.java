/*
 * Shows one alarm's details. Intent extras are copied into AlarmDetailViewModel, initData requests
 * the alarm, and the observer turns the response into DetailItem rows, the solution text and the
 * section visibility. The load-state layout follows the view model's lceState, and its retry click
 * requests the alarm again. The close and ignore buttons open a TipDialog whose confirm calls
 * closeAlarm with false or true; after a successful call the view model finishes the top activity.
 * The device SN and plant rows can be tapped only when the plant UID (and, for the SN row, the SN)
 * is non-empty.
 */
package com.norverio.message.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.message.R;
import com.norverio.message.alarm.util.AlarmUtils;
import com.norverio.message.databinding.MessageActivityAlarmDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class AlarmDetailActivity extends BaseActivity {

    private MessageActivityAlarmDetailBinding mViewBinding;

    private AlarmDetailViewModel mViewModel;

    private DetailInfoAdapter detailInfoAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = MessageActivityAlarmDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity. getAlarmInfo sends alarmId and both device
        // types, so these fields must be filled before initData runs. Missing extras become null,
        // 0, 0 and false.
        mViewModel = new ViewModelProvider(this).get(AlarmDetailViewModel.class);
        mViewModel.alarmId = getIntent().getStringExtra("alarm_id");
        mViewModel.alarmDeviceType = getIntent().getIntExtra("alarmDeviceType", 0);
        mViewModel.alarmDeviceSubType = getIntent().getIntExtra("alarmDeviceSubType", 0);
        mViewModel.withIgnoreAlarm = getIntent().getBooleanExtra("ignore_alarm",false);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_message_alarm_detail);

        detailInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvContent.setAdapter(detailInfoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.tvIgnoreAlarm.setVisibility(mViewModel.withIgnoreAlarm ? View.VISIBLE : View.GONE);
        initListener();
    }

    private void initListener() {

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutEventRecord, v -> RouteUtil.forwardEventRecordActivity(mViewModel.alarmId,
                mViewModel.alarmDeviceType,mViewModel.alarmDeviceSubType));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutSolutionRecord, v -> RouteUtil.forwardSolutionRecordActivity(mViewModel.alarmId,
                mViewModel.alarmDeviceType,mViewModel.alarmDeviceSubType));

        // The confirm dialog opens only while the stored flag message_detail_close_notice_tag is
        // false, which is also its default when unset; once it is true, this tap does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.tvClose, v -> {
            if (!SPUtil.getBoolean("message_detail_close_notice_tag", false)) {
                showMessageCloseDialog();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvIgnoreAlarm, v -> {
            showMessageIgnoreDialog();
        });

        //告警数据
        mViewModel.alarmDetailModelLiveData.observe(this, alarmInfoBean -> {
            //设备信息
            if (detailInfoAdapter != null) {
                // The list is rebuilt on each emission and replaces the adapter contents, so a
                // reload does not stack rows.
                List<DetailItem> deviceItems = new ArrayList<>();

                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_plant_warranty_device_type) + ": ", alarmInfoBean.getDeviceTypeName()));
                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_message_alarm_detail_event) + ": ", alarmInfoBean.getAlarmName()));
                // The status value uses a fixed highlight colour; the grade row gets an icon that
                // AlarmUtils picks from the numeric alarm level.
                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_battery_status) + ": ", alarmInfoBean.getAlarmStateName(), getResources().getColor(R.color.common_0076FE)));
                deviceItems.add(DetailItem.realTimeStatus(getString(R.string.common_message_alarm_detail_grade) + ": ", alarmInfoBean.getAlarmLevelName(),
                        AlarmUtils.getAlarmLeveColorIcon(alarmInfoBean.getAlarmLevel())));
                // The label comes from the device type passed by the caller: 7 gives the module SN
                // label and any other value the inverter SN label. The row is tappable only when
                // both plant UID and device SN are non-empty.
                deviceItems.add(DetailItem.actionText((mViewModel.alarmDeviceType == 7 ? getString(R.string.common_plant_module_sn) : getString(R.string.common_plant_inverter_sn)) + ": ", alarmInfoBean.getDeviceSn(),
                        !TextUtils.isEmpty(alarmInfoBean.getPlantUid()) && !TextUtils.isEmpty(alarmInfoBean.getDeviceSn()),
                        () -> RouteUtil.forwardInverterDetail(alarmInfoBean.getPlantUid(), alarmInfoBean.getDeviceSn())));
                // The extra serial row is added only for a non-empty optSn. Here the response's
                // own deviceType picks the label, with 6 giving the battery SN label.
                if (!TextUtils.isEmpty(alarmInfoBean.getOptSn())) {
                    if (alarmInfoBean.getDeviceType() == 6) {
                        deviceItems.add(DetailItem.textDisplay(getString(R.string.common_battery_battery_sn) + ": ", alarmInfoBean.getOptSn()));
                    } else {
                        deviceItems.add(DetailItem.textDisplay(getString(R.string.common_message_alarm_detail_device_sn) + ": ", alarmInfoBean.getOptSn()));
                    }
                }
                // Tapping stores the plant as the selected one, routes to the main page, posts
                // GoPlantHomeEvent and finishes this screen. The row is disabled when the plant
                // UID is empty.
                deviceItems.add(DetailItem.actionText(getString(R.string.common_main_plant) + ": ", alarmInfoBean.getPlantName(), !TextUtils.isEmpty(alarmInfoBean.getPlantUid()), () -> {
                    Injection.shareData().setSelectPlantUid(alarmInfoBean.getPlantUid());
                    RouteUtil.forwardMainC();
                    //首页加载当前选择的电站
                    EventBusUtil.postEvent(new GoPlantHomeEvent());
                    finish();
                }));
                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_message_alarm_detail_start_time) + ": ", alarmInfoBean.getAlarmStartTime()));
                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_message_alarm_detail_update_time) + ": ", alarmInfoBean.getAlarmUpdateTime()));
                deviceItems.add(DetailItem.textDisplay(getString(R.string.common_message_alarm_detail_alarm_reason) + ": ", alarmInfoBean.getAlarmCauses()));
                detailInfoAdapter.setList(deviceItems);
            }

            // The close button is hidden only when alarmState is 4; every other state shows it.
            if (alarmInfoBean.getAlarmState() != 4) {
                mViewBinding.tvClose.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvClose.setVisibility(View.GONE);
            }

            mViewBinding.tvSolution.setText(alarmInfoBean.getSolutions());

            // These sections appear only once alarm data has arrived.
            mViewBinding.rvContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutSolution.setVisibility(View.VISIBLE);
            mViewBinding.layoutEventRecord.setVisibility(View.VISIBLE);
            mViewBinding.layoutSolutionRecord.setVisibility(View.VISIBLE);
        });

        //加载状态布局
        mViewBinding.layoutStatus.setClickListener((lce, view) -> {
            // Retry reloads the alarm; the click listener returns null as its callback result.
            mViewModel.getAlarmInfo();
            return null;
        });
        mViewModel.lceState.state.observe(this, loadState -> {
            // 0 shows the loading view, 1 shows the content, and any other value shows the error
            // view.
            if (loadState == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == loadState) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
    }

    /**
     * 关闭告警确认弹框
     */
    private void showMessageCloseDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_confirm_close))
                .setContent(getString(R.string.common_close_alarm_dialog_tips))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    // A plain close passes false; the ignore dialog below passes true for the same
                    // request.
                    mViewModel.closeAlarm(false);
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .show();
    }

    private void showMessageIgnoreDialog() {
        new TipDialog(this)
                .setContent(getString(R.string.local_n_to_groud_cancel_confirm_tip))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.closeAlarm(true);
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), v -> true)
                .show();
    }

    @Override
    protected void initData() {
        // Runs the first load with the IDs already copied from the intent.
        mViewModel.getAlarmInfo();
    }

}
