/*
 * Shows the live state of one charging pile and lets the user start, stop or refresh charging.
 * initData puts the CHARGER_SN extra on ChargingPileViewModel and asks it for page info. Each page
 * info the view model emits redraws the screen in showChargeView, chosen by charge status code and
 * work mode. The confirm button reads the latest page info to pick its action: stop, refresh, or
 * start through a dialog. The pause flag and the view model's interval refresh tie the charging
 * animation and polling to the activity lifecycle.
 */
package com.norverio.plant.piles;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.ChargePilePageInfoBean;
import com.norverio.common.net.response.ChargingModuleAlarmBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ChargingAlarmItemAdapter;
import com.norverio.plant.databinding.PlantActivityChargingPileBinding;

import java.util.ArrayList;
import java.util.List;

public class ChargingPileActivity extends BaseActivity {

    /**
     * Inflated in getViewBinding, which must run before initView because every later method reads
     * views through it.
     */
    private PlantActivityChargingPileBinding mViewBinding;
    /**
     * Created in initView. The lifecycle callbacks null-check it before starting or stopping the
     * interval refresh.
     */
    private ChargingPileViewModel mViewModel;

    /**
     * Holds the module alarm rows fed by chargingAlarmList. A click opens the alarm detail for the
     * row's data item.
     */
    private ChargingAlarmItemAdapter chargingAlarmAdapter;
    /**
     * 动画是否暂停了
     */
    public boolean isAnimPause = false;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityChargingPileBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity through ViewModelProvider, so the same instance and its LiveData
        // outlive a configuration change.
        mViewModel = new ViewModelProvider(this).get(ChargingPileViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.tvTitle.setText(getString(R.string.common_plant_charging_pile));

        chargingAlarmAdapter = new ChargingAlarmItemAdapter();
        mViewBinding.rvAlarm.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvAlarm.setAdapter(chargingAlarmAdapter);
        // Adds a 5dp bottom gap under every alarm row, the last one included.
        mViewBinding.rvAlarm.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(5));
            }
        });
        chargingAlarmAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's own data list, so it always matches the row
                // that was tapped.
                ChargingModuleAlarmBean bean = chargingAlarmAdapter.getData().get(position);
                RouteUtil.forwardAlarmDetailActivity(bean.getAlarmID(), bean.getAlarmDeviceType(), 0, false);
            }
        });

        // Sizes the spacer view to the system status bar height so the title sits below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = mViewBinding.viewStateBar.getLayoutParams();
        layoutParams.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(layoutParams);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        // Blocks touches on the content while the pull-down refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        //下拉刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down refresh and the status layout's retry both send the same (0, false)
            // request as the first load.
            mViewModel.getChargerChargePageInfo(0, false);
        });
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getChargerChargePageInfo(0, false);
            // Returns null only because the click callback must return a value.
            return null;
        });
        //加载状态：0加载中 1成功
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is true, the full-page status layout shows loading for 0, content for
            // 1 and error for any other value. After that, only the refresh header is finished
            // once the state leaves 0, so later refreshes never blank the page.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                    return;
                }
                if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        // Must come after the view model exists, because it observes the view model's LiveData.
        initListening();
    }

    @Override
    protected void initData() {
        super.initData();
        // Set on the view model before the first request, and later read by the routes to detail,
        // work mode and alarm list.
        mViewModel.chargerSn = getIntent().getStringExtra("CHARGER_SN");
        mViewModel.getChargerChargePageInfo(0, false);
    }

    /**
     * Every case sets the visibility of each status view, because views keep their state between
     * emissions. A status outside 1 to 8 changes nothing except the two reset lines below.
     */
    @SuppressLint("SetTextI18n")
    private void showChargeView(ChargePilePageInfoBean bean) {
        // Reset on each call because case 7 can hide the confirm button and case 4 shows the stop
        // tip.
        mViewBinding.tvConfirm.setVisibility(View.VISIBLE);
        mViewBinding.tvStopTips.setVisibility(View.GONE);
        switch (bean.getChargeStatus()) {
            case 1://离线
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_offline);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_616774));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                mViewBinding.tvChargingTips.setVisibility(View.GONE);
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.VISIBLE);
                mViewBinding.tvTips.setText(bean.getTips());
                mViewBinding.llTime.setVisibility(View.GONE);
                mViewBinding.tvConfirm.setText(getString(R.string.common_piles_refresh));
                break;
            case 2://未连接到枪头
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_not_inserted);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_FFA009));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                mViewBinding.tvChargingTips.setText(bean.getTips());
                mViewBinding.tvChargingTips.setVisibility(View.VISIBLE);
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.GONE);
                mViewBinding.llTime.setVisibility(View.GONE);
                mViewBinding.tvConfirm.setText(getString(R.string.common_charging_installed_refreshing_status));
                break;
            case 3://待机状态
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_inserted);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_FFA009));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.GONE);
                mViewBinding.llTime.setVisibility(View.GONE);
                // Work mode 2 is the countdown mode. The tip shows the time formatted from
                // getChargerTimeSecond, and the mode row opens the work mode screen for the
                // selected plant, deviceSn and chargerSn.
                if (bean.getChargerWorkMode() == 2) {
                    mViewBinding.tvChargingTips.setVisibility(View.VISIBLE);
                    mViewBinding.tvChargingTips.setText(getString(R.string.common_charging_will_start_tips, bean.getTimeStr(this, bean.getChargerTimeSecond())));
                    mViewBinding.tvConfirm.setText(getString(R.string.common_start_charging_immediately));

                    mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                    mViewBinding.tvMode.setText(bean.getChargerWorkModeName());
                    ClickUtils.applySingleDebouncing(mViewBinding.llChargeMode, view -> {
                        // deviceSn is read when the row is clicked, not when the listener is set,
                        // so it holds the value the observer stored after this redraw.
                        RouteUtil.forwardChargerWorkMode(this, Injection.shareData().getSelectedPlantUid().getValue(), mViewModel.deviceSn, mViewModel.chargerSn);
                    });
                } else {
                    mViewBinding.tvChargingTips.setVisibility(View.GONE);
                    mViewBinding.llChargeMode.setVisibility(View.GONE);
                    mViewBinding.tvConfirm.setText(getString(R.string.common_piles_start_charging));
                }
                break;
            case 4://充电中
                // While charging, the car image is hidden and the looping animation takes its
                // place. Every other case calls stopAnim.
                mViewBinding.ivCar.setVisibility(View.GONE);
                startAnim();

                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                // The countdown tip here shows the time left until charging ends; in standby it
                // shows the time until it starts.
                if (bean.getChargerWorkMode() == 2) {
                    mViewBinding.tvChargingTips.setVisibility(View.VISIBLE);
                    mViewBinding.tvChargingTips.setText(getString(R.string.common_charging_will_end_in_tips, bean.getTimeStr(this, bean.getChargerTimeSecond())));
                } else {
                    mViewBinding.tvChargingTips.setVisibility(View.GONE);
                }
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.VISIBLE);
                // Current power is shown with a W unit, while the total energy set in the observer
                // uses kWh.
                mViewBinding.tvChargeEnergy.setText(UnitUtils.concatUnitW(bean.getPowerNow()));
                mViewBinding.llChargeMode.setVisibility(View.VISIBLE);
                mViewBinding.tvMode.setText(bean.getChargerWorkModeName());
                mViewBinding.tvStopTips.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(mViewBinding.llChargeMode, view -> {
                    RouteUtil.forwardChargerWorkMode(this, Injection.shareData().getSelectedPlantUid().getValue(), mViewModel.deviceSn, mViewModel.chargerSn);
                });
                mViewBinding.tvTips.setVisibility(View.GONE);
                mViewBinding.llTime.setVisibility(View.VISIBLE);
                mViewBinding.tvConfirm.setText(getString(R.string.common_piles_stop_charging));
                break;
            // Stopped (5) and starting (6) share one layout. The tip text comes from the server
            // and the duration row stays visible.
            case 5://停止状态
            case 6://启动状态
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_suspend);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_FFA009));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                mViewBinding.tvChargingTips.setText(bean.getTips());
                mViewBinding.tvChargingTips.setVisibility(View.VISIBLE);
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.GONE);
                mViewBinding.llTime.setVisibility(View.VISIBLE);
                mViewBinding.tvConfirm.setText(getString(R.string.common_piles_refresh));
                break;
            case 7://充电完成
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_finish);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_00CC7E));
                mViewBinding.ivRightRed.setVisibility(View.GONE);
                mViewBinding.llChargingStatus.setOnClickListener(null);
                mViewBinding.tvChargingTips.setVisibility(View.GONE);
                mViewBinding.tvChargingCode.setVisibility(View.GONE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.GONE);
                mViewBinding.llTime.setVisibility(View.VISIBLE);
                // Work mode 0 offers a restart and mode 2 an immediate start. Any other mode hides
                // the confirm button until the reset at the top of the next call.
                if (bean.getChargerWorkMode() == 0) {
                    mViewBinding.tvConfirm.setText(getString(R.string.common_restart_charging));
                } else if (bean.getChargerWorkMode() == 2) {
                    mViewBinding.tvConfirm.setText(getString(R.string.common_start_charging_immediately));
                    mViewBinding.llChargeMode.setVisibility(View.GONE);
                    mViewBinding.tvMode.setText(bean.getChargerWorkModeName());
                    ClickUtils.applySingleDebouncing(mViewBinding.llChargeMode, view -> {
                        RouteUtil.forwardChargerWorkMode(this, Injection.shareData().getSelectedPlantUid().getValue(), mViewModel.deviceSn, mViewModel.chargerSn);
                    });
                } else {
                    mViewBinding.tvConfirm.setVisibility(View.GONE);
                }
                break;
            case 8://故障信息
                stopAnim();
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.ivCar.setImageResource(R.mipmap.plant_charge_car_error);
                mViewBinding.tvChargingStatus.setText(bean.getChargeStatusName());
                mViewBinding.tvChargingStatus.setTextColor(ContextCompat.getColor(this, R.color.common_F53F3F));
                // The red arrow and the click on the status row appear only for a fault. Every
                // other case sets the row's listener to null.
                mViewBinding.ivRightRed.setVisibility(View.VISIBLE);
                mViewBinding.llChargingStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the alarm message list filtered by type 4 and this charger's
                        // serial.
                        RouteUtil.forwardInstallerAlarmMessageList(4, null, mViewModel.chargerSn);
                    }
                });
                mViewBinding.tvChargingTips.setText(bean.getErrorMessage());
                mViewBinding.tvChargingTips.setVisibility(View.VISIBLE);
                // Renders as the localized code label, then ": ", then the error code.
                mViewBinding.tvChargingCode.setText(getString(R.string.common_code) + ": " + bean.getErrorCode());
                mViewBinding.tvChargingCode.setVisibility(View.VISIBLE);
                mViewBinding.tvChargeEnergy.setVisibility(View.GONE);
                mViewBinding.llChargeMode.setVisibility(View.GONE);
                mViewBinding.tvTips.setVisibility(View.VISIBLE);
                mViewBinding.tvTips.setText(bean.getTips());
                // The duration row appears for a fault only when the server sent a non-empty
                // charge time.
                if (!TextUtils.isEmpty(bean.getChargeMinutes())) {
                    mViewBinding.llTime.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llTime.setVisibility(View.GONE);
                }
                mViewBinding.tvConfirm.setText(getString(R.string.common_piles_refresh));
                break;
        }
    }

    /**
     * Clears the view, then loads the charging animation from assets: images from charge/images/
     * and frames from the json file. The animation loops without end.
     */
    private void startAnim() {
        mViewBinding.layoutBgAnim.clearAnimation();
        mViewBinding.layoutBgAnim.setVisibility(View.VISIBLE);
        mViewBinding.layoutBgAnim.setImageAssetsFolder("charge/images/");
        mViewBinding.layoutBgAnim.setAnimation("charge/plant_car_charging.json");
        mViewBinding.layoutBgAnim.loop(true);
        mViewBinding.layoutBgAnim.playAnimation();
    }

    /**
     * Acts only when the view is visible, so calling it many times in a row is harmless.
     */
    private void stopAnim() {
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutBgAnim.clearAnimation();
            mViewBinding.layoutBgAnim.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only an animation that onPause paused, then clears the flag so the next resume
        // does not act on stale state.
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE && isAnimPause) {
            mViewBinding.layoutBgAnim.resumeAnimation();
            isAnimPause = false;
        }
        if (mViewModel != null) {
            // Polling runs only while the screen is in the foreground, paired with
            // stopIntervalRefresh in onPause.
            mViewModel.startIntervalRefresh();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            // The flag is set only when the animation was actually running, so a stopped animation
            // is not resumed later.
            if (mViewBinding.layoutBgAnim.isAnimating()) {
                mViewBinding.layoutBgAnim.pauseAnimation();
                isAnimPause = true;
            }
        }
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutBgAnim.clearAnimation();
        }
        if (mViewModel != null) {
            // Refresh is stopped first, then the handler reference is dropped, so the view model
            // keeps no handler once the screen is destroyed.
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvEnd, view -> {
            RouteUtil.forwardChargingPileDetail(mViewModel.chargerSn);
        });
        // The action depends on the last emitted page info. Status 4 sends switch (2, 0). Status 2
        // re-requests with (1, true). Statuses 1, 5, 6 and 8 re-request with (0, true). Statuses 3
        // and 7 in countdown mode ask for confirmation; in other modes they offer a choice of work
        // mode. Example: status 7 in mode 1 opens the mode list.
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, view -> {
            ChargePilePageInfoBean value = mViewModel.chargePilePageInfo.getValue();
            if (value.getChargeStatus() == 4) {//充电中停止充电
                mViewModel.chargerChargeSwitch(2, 0);
            } else if (value.getChargeStatus() == 2) {//未插抢
                mViewModel.getChargerChargePageInfo(1, true);
            } else if (value.getChargeStatus() == 1 //离线
                    || value.getChargeStatus() == 5 //停止
                    || value.getChargeStatus() == 6 //启动
                    || value.getChargeStatus() == 8//故障
            ) {
                mViewModel.getChargerChargePageInfo(0, true);
            } else if (value.getChargeStatus() == 3) {//待机
                if (value.getChargerWorkMode() == 2) {//倒计时充电
                    showConfirmDialog();
                } else {
                    showChargerModeDialog();
                }
            } else if (value.getChargeStatus() == 7) {//充电完成
                if (value.getChargerWorkMode() == 2) {//倒计时充电
                    showConfirmDialog();
                } else {
                    showChargerModeDialog();
                }
            }
        });
        //充电桩数据
        mViewModel.chargePilePageInfo.observe(this, bean -> {
            if (bean != null) {
                showChargeView(bean);
                // Stored after showChargeView; the work-mode click handlers read it at click time.
                mViewModel.deviceSn = bean.getDeviceSn();
                mViewBinding.tvSn.setText(getString(R.string.common_charger_sn) + ": " + bean.getChargerSn());

                // Charge time and energy are written on every emission, even when the time row is
                // hidden.
                mViewBinding.tvTime.setText(bean.getChargeMinutes());
                mViewBinding.tvPower.setText(UnitUtils.concatUnitKwh(bean.getChargeEnergy()));
            }
        });
        //充电桩告警数据
        mViewModel.chargingAlarmList.observe(this, list -> {
            // A null or empty list only hides the alarm list; the adapter keeps its old rows until
            // a non-empty list replaces them.
            if (list != null && !list.isEmpty()) {
                mViewBinding.rvAlarm.setVisibility(View.VISIBLE);
                chargingAlarmAdapter.setList(list);
            } else {
                mViewBinding.rvAlarm.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Used for countdown mode. Confirming sends switch (1, 1); cancel passes no listener.
     */
    private void showConfirmDialog() {
        new TipDialog(this)
                .setContent(getString(R.string.common_confirm_start_charging))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.chargerChargeSwitch(1, 1);
                    return true;
                }).setCancelString(getString(R.string.common_cancel), null)
                .show();
    }

    /**
     * Offers work modes 1 and 2. Each item's tag holds its mode number, and the shared listener
     * casts the tag back to Integer to send switch (1, mode). Example: picking the second item
     * sends (1, 2).
     */
    protected void showChargerModeDialog() {
        List<BottomListDialog.ItemList> lists = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = v -> {
            mViewModel.chargerChargeSwitch(1, (Integer) v.getTag());
            return true;
        };
        lists.add(new BottomListDialog.ItemList(mViewModel.getChargerModeName(this, 1), 1, listener));
        lists.add(new BottomListDialog.ItemList(mViewModel.getChargerModeName(this, 2), 2, listener));

        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setTitle(getString(R.string.common_select_working_mode_title))
                .setCancelString(getString(R.string.common_cancel), () -> {
                    // Cancel dismisses the dialog directly through the local reference, which is
                    // effectively final and so usable inside the lambda.
                    dialog.dismiss();
                })
                .setNewData(lists)
                .show();
    }
}
