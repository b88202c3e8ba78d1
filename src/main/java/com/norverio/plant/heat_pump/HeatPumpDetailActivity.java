/*
 * Shows the live detail and controls of a single heat pump, fetched by HeatPumpDetailViewModel for
 * the plant, device and brand passed in the launch intent. Each HeatPumpDetailBean that arrives
 * fills the status header, the sensor readings, the mode panels and the water and room target
 * ranges, and it may send the user to the AI pages or show an authorization prompt. User actions
 * (power, mode, the +/- target buttons and the water seek bar) go through view model calls, and
 * the view model's LiveData results update the buttons and labels. The activity also pauses and
 * resumes the status animation with its lifecycle, and it responds to two EventBus events.
 */
package com.norverio.plant.heat_pump;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.SeekBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.HeatPumpTokenEvent;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.event.OpenHeatPumpAiEvent;
import com.norverio.common.net.response.HeatPumpDetailBean;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.SunRefreshHeader;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHeatPumpDetailBinding;
import com.norverio.plant.utils.HeatPumpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class HeatPumpDetailActivity extends BaseActivity {

    /**
     * Generated binding for the layout, set in getViewBinding before initView runs, so every other
     * method may use it.
     */
    private PlantActivityHeatPumpDetailBinding mViewBinding;
    private HeatPumpDetailViewModel mViewModel;
    /**
     * Set in onPause only when the status animation was actually running, so onResume resumes only
     * an animation that onPause paused.
     */
    public boolean isAnimPause = false;
    /**
     * Number of half-degree seek bar steps between the minimum and maximum water temperature. It
     * stays at 100 until the first detail arrives, and setSeekBarView divides by it to place the
     * temperature label.
     */
    private int waterRange = 100;
    /**
     * Carries the delayed target-temperature send that the +/- buttons schedule, and onDestroy
     * clears it.
     */
    private Handler mHandler;
    /**
     * Kept so stopAnimation can cancel the one-time guide-hand bounce.
     */
    private TranslateAnimation translateAnimation;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityHeatPumpDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HeatPumpDetailViewModel.class);
        // Connects the base class loading dialog to the view model's loading state, so network
        // calls show and hide it without code here.
        setLoadingDialogState(mViewModel.ldState);
        mHandler = new Handler();
        // Sizes the spacer view to the real status bar height, so the header content starts below
        // the status bar.
        ViewGroup.LayoutParams layoutParams = mViewBinding.viewStateBar.getLayoutParams();
        layoutParams.height = ScreenDimenUtil.getStatusBarHeight(this);
        mViewBinding.viewStateBar.setLayoutParams(layoutParams);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new SunRefreshHeader(this));
        // Content touches are blocked while a pull-to-refresh is running, so controls can't act on
        // data that is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getHeatPumpDetail());
        // The guide hand is shown and bounced only on the first visit. The flag is stored right
        // after, so later launches hide it.
        if (SPUtil.getBoolean("heat_ai_guide_show", false)) {
            mViewBinding.ivGuideHand.setVisibility(View.GONE);
        } else {
            mViewBinding.ivGuideHand.setVisibility(View.VISIBLE);
            startAnimation();
            SPUtil.putBean("heat_ai_guide_show", true);
        }
        // Retry from the full-screen error or status layout fetches the detail again.
        mViewBinding.layoutStatus.setClickListener((type, btnText) -> {
            mViewModel.getHeatPumpDetail();
            return null;
        });
        // While isFirst is set, the state drives the full-screen status layout (0 loading, 1
        // content, anything else error). After that, the same states only end the pull-to-refresh
        // once a non-zero state comes in.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        initListening();
        // The seek bar counts half degrees from minWaterTemp. Dragging only updates the label, and
        // the target is sent once, when the finger lifts.
        mViewBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setSeekBarView(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is recomputed from the final progress so the value sent matches where
                // the thumb stopped. For example, with a minimum of 30 and progress 25, waterTemp
                // is 30 + 12.5 = 42.5.
                mViewModel.waterTemp = mViewModel.minWaterTemp + seekBar.getProgress() * 1.0F / 2.0F;

                mViewModel.setTargetTemp(mViewModel.heatModel, true);
            }
        });
    }

    /**
     * Turns a progress value into a water temperature and moves the temperature label so it sits
     * over the thumb. It is called for both user drags and programmatic setProgress calls.
     */
    private void setSeekBarView(int progress) {
        mViewModel.waterTemp = mViewModel.minWaterTemp + progress * 1.0F / 2.0F;
        mViewBinding.tvWaterTemp.setText(mViewModel.waterTemp + "°C");
        // Posted so the seek bar has been laid out and getWidth returns its real size, not 0.
        mViewBinding.seekBar.post(new Runnable() {
            @Override
            public void run() {


                int seekbarWidth = mViewBinding.seekBar.getWidth() - SizeUtils.dp2px(20);
                float startX = mViewBinding.seekBar.getX();
                // The label x is the bar start plus the progress share of the usable width. For
                // example, with usable width 600px, progress 50 and waterRange 100, it lands 300px
                // right of startX, then is shifted 5dp left.
                float indicatorPosition = startX + progress * 1.0F * seekbarWidth / waterRange;
                mViewBinding.tvWaterTemp.setX(indicatorPosition - SizeUtils.dp2px(5));
                mViewBinding.tvWaterTemp.invalidate();
            }
        });


    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        // With no detail loaded yet, the tap does nothing. With status 0 it opens the AI
        // introduction, and with any other status it opens the AI open page.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAiSetting, v -> {
            HeatPumpDetailBean heatPumpDetailBeanValue = mViewModel.heatPumpDetailBean.getValue();
            if (heatPumpDetailBeanValue != null) {

                if (heatPumpDetailBeanValue.getAiSettingStatus() == 0) {
                    RouteUtil.forwardHeatPumpAiIntroduce(mViewModel.plantUid, mViewModel.deviceCode, mViewModel.brandId);
                } else {
                    RouteUtil.forwardHeatPumpAiOpen(mViewModel.plantUid, mViewModel.deviceCode, mViewModel.brandId);
                }
            }
        });
        mViewModel.heatPumpDetailBean.observe(this, new Observer<HeatPumpDetailBean>() {
            @Override
            public void onChanged(HeatPumpDetailBean heatPumpDetailBean) {
                if (heatPumpDetailBean != null) {
                    // The brand bean is cached on the view model because the authorize dialog's
                    // confirm handler reads its authorize URL later.
                    mViewModel.thirdBrandBean = heatPumpDetailBean.getBrandBean();
                    // When the third-party token has expired, a dialog that can't be dismissed by
                    // tapping outside offers to open the brand's authorize page in a web view.
                    if (heatPumpDetailBean.isAccessTokenExpire()) {
                        new TipDialog(HeatPumpDetailActivity.this)
                                .setContent(heatPumpDetailBean.getAccessTokenExpireTips())
                                .setConfirmString(getString(R.string.common_go_to_check), view -> {
                                    WebViewManager.launch(HeatPumpDetailActivity.this, mViewModel.thirdBrandBean.getAuthorizeUrl(), "");
                                    return false;
                                }).setCancelOutSide(false)
                                .show();
                    }
                    // Statuses 1 and 2 leave this screen at once for the AI page, so the device
                    // panel below is still bound but never stays visible.
                    switch (heatPumpDetailBean.getAiSettingStatus()) {
//                    - 0： 没有权限  展示AI介绍页面
//                    - 1：有权限&开启中  列表过去之后点击展示AI开启中页面
//                    - 2：有权限&未开启  列表过去之后点击展示AI开启页面
                        case 1:
                        case 2:
                            RouteUtil.forwardHeatPumpAiOpen(mViewModel.plantUid, mViewModel.deviceCode, mViewModel.brandId);
                            finish();
                            break;
                    }
                    ThirdBrandDeviceBean thirdBrandDeviceBean = heatPumpDetailBean.getHeatPumpBean();
                    if (thirdBrandDeviceBean != null) {
                        String deviceStatus = thirdBrandDeviceBean.getDeviceStatus();
                        String heatMode = thirdBrandDeviceBean.getHeatMode();
                        showViewByType(deviceStatus, thirdBrandDeviceBean);
                        setHeatModeView(heatMode, thirdBrandDeviceBean);

                        mViewBinding.clOpen.setVisibility(thirdBrandDeviceBean.isPowerPermission() ? View.VISIBLE : View.GONE);
                        mViewBinding.clMode.setVisibility(thirdBrandDeviceBean.isHeatModePermission() ? View.VISIBLE : View.GONE);

                        // Range bounds are truncated to whole degrees (for example "35.5" becomes
                        // 35). Empty strings keep the view model's previous bounds.
                        if (!TextUtils.isEmpty(thirdBrandDeviceBean.getHotWaterTargetTempRangeStart())) {
                            mViewModel.minWaterTemp = (int) Float.parseFloat(thirdBrandDeviceBean.getHotWaterTargetTempRangeStart());
                        }
                        if (!TextUtils.isEmpty(thirdBrandDeviceBean.getHotWaterTargetTempRangeEnd())) {
                            mViewModel.maxWaterTemp = (int) Float.parseFloat(thirdBrandDeviceBean.getHotWaterTargetTempRangeEnd());
                        }

                        mViewBinding.tvStart.setText(mViewModel.minWaterTemp + "°C");
                        mViewBinding.tvEnd.setText(mViewModel.maxWaterTemp + "°C");
                        if (!TextUtils.isEmpty(thirdBrandDeviceBean.getHotWaterTargetTemp())) {
                            mViewModel.waterTemp = Float.parseFloat(thirdBrandDeviceBean.getHotWaterTargetTemp());
                        }
                        // Two seek bar steps per degree. For example, a 30 to 80 range gives
                        // waterRange 100, which is also set as the seek bar maximum.
                        waterRange = (mViewModel.maxWaterTemp - mViewModel.minWaterTemp) * 2;
                        mViewBinding.seekBar.setMax(waterRange);

                        if (!TextUtils.isEmpty(thirdBrandDeviceBean.getHotWaterTargetTempRangeStart())) {
                            // Progress is the distance of the target from the range start, in half
                            // degrees. For example, a target of 45.5 with start 30 gives (15.5)*2
                            // = 31.
                            int progress = (int) ((Float.parseFloat(thirdBrandDeviceBean.getHotWaterTargetTemp()) - Float.parseFloat(thirdBrandDeviceBean.getHotWaterTargetTempRangeStart())) * 2F);
                            mViewBinding.seekBar.setProgress(progress);
                        }

                        // The room target label and the +/- limits come from the heating fields in
                        // the heating modes and from the cooling fields in the cooling modes. In
                        // HOT_WATER mode they keep their earlier values.
                        if ("HEATING".equals(thirdBrandDeviceBean.getHeatMode()) || "HOT_WATER_HEATING".equals(thirdBrandDeviceBean.getHeatMode())) {
                            mViewBinding.tvTargetTemperature.setText(UnitUtils.getDefaultString(thirdBrandDeviceBean.getHeatTargetTemp()));
                            mViewModel.targetTemp = Float.parseFloat(thirdBrandDeviceBean.getHeatTargetTemp());
                            mViewModel.minTargetTemp = Float.parseFloat(thirdBrandDeviceBean.getHeatTargetTempRangeStart());
                            mViewModel.maxTargetTemp = Float.parseFloat(thirdBrandDeviceBean.getHeatTargetTempRangeEnd());
                        } else if ("COOLING".equals(thirdBrandDeviceBean.getHeatMode()) || "HOT_WATER_COOLING".equals(thirdBrandDeviceBean.getHeatMode())) {
                            mViewBinding.tvTargetTemperature.setText(UnitUtils.getDefaultString(thirdBrandDeviceBean.getCoolTargetTemp()));
                            mViewModel.targetTemp = Float.parseFloat(thirdBrandDeviceBean.getCoolTargetTemp());
                            mViewModel.minTargetTemp = Float.parseFloat(thirdBrandDeviceBean.getCoolTargetTempRangeStart());
                            mViewModel.maxTargetTemp = Float.parseFloat(thirdBrandDeviceBean.getCoolTargetTempRangeEnd());
                        }

                    }

                }
            }
        });
        // Power results from the view model only update the button look. The isOpen flag was
        // already flipped when the button was tapped.
        mViewModel.devicePowerOn.observe(this, unused -> {
            mViewBinding.ivOpen.setImageResource(R.drawable.common_bg_btn_main_color_20);
            mViewBinding.tvOpen.setText(getString(R.string.common_on));
        });
        mViewModel.devicePowerShutdown.observe(this, unused -> {
            mViewBinding.ivOpen.setImageResource(R.drawable.common_bg_btn_gray_color_20);
            mViewBinding.tvOpen.setText(getString(R.string.common_close));
        });

        // A confirmed mode change is stored as the current mode, which the mode dialog and
        // target-temperature calls read next.
        mViewModel.deviceHeatMode.observe(this, s -> {
            mViewModel.heatModel = s;
            mViewBinding.tvModel.setText(getModelString(s));
        });

    }

    /**
     * Shows the room target panel for any mode that heats or cools, and shows the water panel for
     * any mode that includes hot water. An unlisted mode leaves both panels as they were.
     */
    private void setHeatModeView(String heatMode, ThirdBrandDeviceBean thirdBrandDeviceBean) {
        switch (heatMode) {
            case "HOT_WATER":
                //仅热水
                mViewBinding.clTargetTemp.setVisibility(View.GONE);
                mViewBinding.clWaterData.setVisibility(View.VISIBLE);
                break;
            case "HEATING":
                //地暖
                mViewBinding.clTargetTemp.setVisibility(View.VISIBLE);
                mViewBinding.clWaterData.setVisibility(View.GONE);
                break;
            case "COOLING":
                //冷气
                mViewBinding.clTargetTemp.setVisibility(View.VISIBLE);
                mViewBinding.clWaterData.setVisibility(View.GONE);
                break;
            case "HOT_WATER_HEATING":
                //热水+地暖
                mViewBinding.clTargetTemp.setVisibility(View.VISIBLE);
                mViewBinding.clWaterData.setVisibility(View.VISIBLE);
                break;
            case "HOT_WATER_COOLING":
                //热水+冷气
                mViewBinding.clTargetTemp.setVisibility(View.VISIBLE);
                mViewBinding.clWaterData.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The three intent extras must be on the view model before the first fetch, because the fetch
     * and the AI routes use them.
     */
    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceCode = getIntent().getStringExtra("deviceCode");
        mViewModel.brandId = getIntent().getStringExtra("brandId");
        mViewModel.getHeatPumpDetail();


    }

    /**
     * Repaints the header, sensors and controls for one device state. ONLINE enables every control
     * and binds its handler. Any other status dims the controls to half opacity, shows placeholder
     * values and sets their click listeners to null. The current animation is stopped first, so
     * only the one picked below plays.
     */
    public void showViewByType(String deviceStatus, ThirdBrandDeviceBean heatModel) {
        stopAnim();
        switch (deviceStatus) {
            case "ONLINE":
                String heatMode = heatModel.getHeatMode();
                mViewBinding.tvTitle.setText(heatModel.getDeviceCode());
                mViewBinding.ivStatus.setImageDrawable(HeatPumpUtils.getStatusIcon(this, deviceStatus));
                mViewBinding.tvStatus.setText(getString(R.string.common_online));
                // When powered on, the static device image is replaced by a looping animation. The
                // heat or cool animation is chosen by isHotView for the mode. When off, a matching
                // still image is shown.
                if ("ON".equals(heatModel.getPowerStatus())) {
                    mViewModel.isOpen = true;
                    mViewBinding.ivCar.setVisibility(View.INVISIBLE);
                    if (mViewModel.isHotView(heatMode)) {
                        startAnimHeat();
                    } else {
                        startAnimCool();
                    }

                    mViewBinding.ivOpen.setImageResource(R.drawable.common_bg_btn_main_color_20);
                    mViewBinding.tvOpen.setText(getString(R.string.common_on));
                } else {
                    mViewModel.isOpen = false;
                    mViewBinding.ivCar.setVisibility(View.VISIBLE);
                    if (mViewModel.isHotView(heatMode)) {
                        mViewBinding.ivCar.setImageResource(R.mipmap.plant_ic_heat_pump_heat);
                    } else {
                        mViewBinding.ivCar.setImageResource(R.mipmap.plant_ic_heat_pump_normal);
                    }
                    mViewBinding.ivOpen.setImageResource(R.drawable.common_bg_btn_gray_color_20);
                    mViewBinding.tvOpen.setText(getString(R.string.common_close));
                }
                mViewBinding.tvValue1.setText(UnitUtils.getDefaultString(heatModel.getDischarge()) + "m³/h");
                mViewBinding.tvValue2.setText(UnitUtils.getDefaultString(heatModel.getHpPower()) + "W");
                mViewBinding.tvValue3.setText(UnitUtils.getDefaultString(heatModel.getOutdoorTemp()) + "°C");
                mViewBinding.tvValue4.setText(UnitUtils.getDefaultString(heatModel.getWaterTankTemp()) + "°C");
                mViewBinding.tvValue5.setText(UnitUtils.getDefaultString(heatModel.getInletWaterTemp()) + "°C");
                mViewBinding.tvValue6.setText(UnitUtils.getDefaultString(heatModel.getOutletWaterTemp()) + "°C");

                mViewModel.heatModel = heatModel.getHeatMode();
                mViewBinding.tvModel.setText(getModelString(heatModel.getHeatMode()));
                mViewBinding.clOpen.setAlpha(1);
                mViewBinding.clMode.setAlpha(1);
                mViewBinding.clMute.setAlpha(1);
                mViewBinding.ivReduce.setAlpha(1);
                mViewBinding.ivAdd.setAlpha(1);
                mViewBinding.seekBar.setAlpha(1);
                mViewBinding.seekBar.setEnabled(true);
                // The flag is flipped right after the request, so a second tap sends the opposite
                // command even before the result arrives.
                mViewBinding.ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mViewModel.isOpen) {
                            mViewModel.devicePowerShutdown();
                        } else {
                            mViewModel.devicePowerOn();
                        }
                        mViewModel.isOpen = !mViewModel.isOpen;

                    }
                });
                mViewBinding.ivModel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showModelDialog();
                    }
                });

                mViewBinding.ivMute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.showShort(getString(R.string.common_mute_not_enabled));
                    }
                });
                // Every tap, including one rejected at the limit, restarts a 2-second timer, so
                // only the value reached after the last tap is sent. Each accepted tap moves the
                // target by 0.5 degrees.
                ClickUtils.applySingleDebouncing(mViewBinding.ivReduce, v -> {
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 2000);
                    // The limit is checked before the change, so the target can't go past min or
                    // max by a step. For example, with a minimum of 16.0, a tap at 16.0 is
                    // refused.
                    if (mViewModel.targetTemp <= mViewModel.minTargetTemp) {
                        ToastUtils.show(getString(R.string.common_the_target_temperature_min));
                        return;
                    }
                    mViewModel.targetTemp -= 0.5F;

                    mViewBinding.tvTargetTemperature.setText(String.valueOf(mViewModel.targetTemp));

                });
                ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, v -> {
                    mHandler.removeCallbacks(runnable);
                    mHandler.postDelayed(runnable, 2000);
                    if (mViewModel.targetTemp >= mViewModel.maxTargetTemp) {
                        ToastUtils.show(getString(R.string.common_the_target_temperature_max));
                        return;
                    }
                    mViewModel.targetTemp += 0.5F;
                    mViewBinding.tvTargetTemperature.setText(String.valueOf(mViewModel.targetTemp));

                });
                break;
            default:
                mViewBinding.ivStatus.setImageDrawable(HeatPumpUtils.getStatusIcon(this, deviceStatus));
                mViewBinding.tvStatus.setText(getString(R.string.common_battery_off_line));
                mViewModel.isOpen = false;
                mViewBinding.ivOpen.setImageResource(R.drawable.common_bg_btn_gray_color_20);
                mViewBinding.tvOpen.setText(getString(R.string.common_close));

                mViewBinding.ivCar.setImageResource(R.mipmap.plant_ic_heat_pump_offline);
                mViewBinding.ivCar.setVisibility(View.VISIBLE);
                mViewBinding.tvValue1.setText("--m³/h");
                mViewBinding.tvValue2.setText("--W");
                mViewBinding.tvValue3.setText("--°C");
                mViewBinding.tvValue4.setText("--°C");
                mViewBinding.tvValue5.setText("--°C");
                mViewBinding.tvValue6.setText("--°C");
                // The null check lets the title and mode be filled only when a device bean was
                // supplied.
                if (heatModel != null) {
                    mViewBinding.tvTitle.setText(heatModel.getDeviceCode());
                    mViewModel.heatModel = heatModel.getHeatMode();

                    mViewBinding.tvModel.setText(getModelString(heatModel.getHeatMode()));
                }
                mViewBinding.ivMuteBg.setImageResource(R.drawable.common_bg_tag_gray_20);
                mViewBinding.ivMute.setImageResource(R.mipmap.plant_ic_heat_pump_mute);
                mViewBinding.clOpen.setAlpha(0.5F);
                mViewBinding.clMode.setAlpha(0.5F);
                mViewBinding.clMute.setAlpha(0.5F);
                mViewBinding.ivReduce.setAlpha(0.5F);
                mViewBinding.ivAdd.setAlpha(0.5F);
                mViewBinding.seekBar.setAlpha(0.5F);
                mViewBinding.seekBar.setEnabled(false);
                mViewBinding.ivOpen.setOnClickListener(null);
                mViewBinding.ivModel.setOnClickListener(null);
                mViewBinding.ivMute.setOnClickListener(null);
                mViewBinding.ivReduce.setOnClickListener(null);
                mViewBinding.ivAdd.setOnClickListener(null);
                break;
        }
    }

    /**
     * Sends the adjusted target temperature after the +/- buttons settle.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            mViewModel.setTargetTemp(mViewModel.heatModel, false);
        }
    };


    /**
     * Lists the five modes, each tagged with its mode string, and preselects the current mode (-1
     * if the mode isn't among them). Picking the mode that is already active sends nothing.
     */
    private void showModelDialog() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener clickListener = (ClickListener<BottomListDialog.ItemList>) itemList -> {
            String tag = (String) itemList.getTag();
            if (!tag.equals(mViewModel.heatModel)) {
                mViewModel.deviceHeatMode(tag);
            }
            return true;
        };
        list.add(new BottomListDialog.ItemList(getModelString("HOT_WATER"), "HOT_WATER", clickListener));
        list.add(new BottomListDialog.ItemList(getModelString("HEATING"), "HEATING", clickListener));
        list.add(new BottomListDialog.ItemList(getModelString("COOLING"), "COOLING", clickListener));
        list.add(new BottomListDialog.ItemList(getModelString("HOT_WATER_HEATING"), "HOT_WATER_HEATING", clickListener));
        list.add(new BottomListDialog.ItemList(getModelString("HOT_WATER_COOLING"), "HOT_WATER_COOLING", clickListener));

        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTag().equals(mViewModel.heatModel)) {
                position = i;
            }
        }


        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setTitle(getString(R.string.common_mode))
                .setCancelString(getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(list)
                .setSelectPosition(position)
                .show();
    }

    /**
     * Maps a mode code to its display label, and returns an empty string for any other code.
     */
    public String getModelString(String mode) {
        switch (mode) {
            case "HOT_WATER":
                return getContext().getString(R.string.common_mode_hot_water);
            case "HEATING":
                return getContext().getString(R.string.common_mode_heating);
            case "COOLING":
                return getContext().getString(R.string.common_mode_cooling);
            case "HOT_WATER_HEATING":
                return getContext().getString(R.string.common_hot_water_heating);
            case "HOT_WATER_COOLING":
                return getContext().getString(R.string.common_hot_water_cooling);
        }
        return "";
    }


    /**
     * Restarts the view with the heat animation assets on an endless loop. startAnimCool is the
     * same but uses the cool assets.
     */
    private void startAnimHeat() {
        mViewBinding.layoutBgAnim.clearAnimation();
        mViewBinding.layoutBgAnim.setVisibility(View.VISIBLE);
        //设置动画所在文件夹
        mViewBinding.layoutBgAnim.setImageAssetsFolder("heat_pump_heat/images/");
        //动画名字
        mViewBinding.layoutBgAnim.setAnimation("heat_pump_heat/data.json");
//        设置循环播放
        mViewBinding.layoutBgAnim.loop(true);

        //开始动画
        mViewBinding.layoutBgAnim.playAnimation();
    }

    private void startAnimCool() {
        mViewBinding.layoutBgAnim.clearAnimation();
        mViewBinding.layoutBgAnim.setVisibility(View.VISIBLE);
        //设置动画所在文件夹
        mViewBinding.layoutBgAnim.setImageAssetsFolder("heat_pump_cool/images/");
        //动画名字
        mViewBinding.layoutBgAnim.setAnimation("heat_pump_cool/data.json");
//        设置循环播放
        mViewBinding.layoutBgAnim.loop(true);

        //开始动画
        mViewBinding.layoutBgAnim.playAnimation();
    }

    /**
     * Only acts while the view is visible, and leaves it INVISIBLE so it keeps its layout space.
     */
    private void stopAnim() {
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            mViewBinding.layoutBgAnim.clearAnimation();
            mViewBinding.layoutBgAnim.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resumes only an animation that onPause paused, so an animation stopped by showViewByType
     * stays stopped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            if (isAnimPause) {
                mViewBinding.layoutBgAnim.resumeAnimation();
                isAnimPause = false;
            }
        }
    }

    /**
     * Moves the guide hand up 30dp in 1.5-second legs. A repeat count of 4 gives 5 legs that
     * alternate direction, so the last leg ends at the top, and fill-after keeps it there.
     */
    public void startAnimation() {

        //竖直方向上移30dp的动画
        translateAnimation = new TranslateAnimation(0, 0, 0, SizeUtils.dp2px(-30));
        //设置动画执行时间
        translateAnimation.setDuration(500 * 4 - 500);
        //重复4次
        translateAnimation.setRepeatCount(5 - 1);
        //重复模式
        translateAnimation.setRepeatMode(TranslateAnimation.REVERSE);
        //开启动画后停在结束位置
        translateAnimation.setFillAfter(true);
        //开始动画
        mViewBinding.ivGuideHand.startAnimation(translateAnimation);
    }

    /**
     * Cancels the guide animation if there is one and clears the reference, so a second call does
     * nothing.
     */
    public void stopAnimation() {
        if (translateAnimation != null) {
            translateAnimation.cancel();
            translateAnimation = null;
        }
    }


    /**
     * 在activity 的onPause（）和onResume（）中处理动画的暂停与继续：
     * 停止动画调用动画的pauseAnimation（） 继续执行调用动画的 resumeAnimation（）；
     *
     **/
    @Override
    protected void onPause() {
        super.onPause();
        if (mViewBinding.layoutBgAnim.getVisibility() == View.VISIBLE) {
            if (mViewBinding.layoutBgAnim.isAnimating()) {
                mViewBinding.layoutBgAnim.pauseAnimation();
                isAnimPause = true;
            }
        }
    }

    /**
     * Closes this screen when the AI feature reports it has been opened, so going back doesn't
     * land on the old detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenHeatPumpAiEvent(OpenHeatPumpAiEvent event) {
        AppLog.d("morgan", "onOpenHeatPumpAiEvent==");
        finish();
    }

    /**
     * Passes the access token carried by the event to the view model, which binds it through
     * bindByOauth2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpTokenEvent(HeatPumpTokenEvent event) {
        AppLog.d("morgan", "onHeatPumpTokenEvent==");
        mViewModel.bindByOauth2(event.getAccessToken());
    }

    /**
     * Stops the status animation, drops any target-temperature send still waiting on its delay,
     * and cancels the guide-hand bounce.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopAnim();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        stopAnimation();
    }
}
