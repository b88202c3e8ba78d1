/*
 * Builds ViewPager pages, one per battery, by binding prebuilt page views to battery models that
 * share the same index. instantiateItem does all the binding: charge percent and ring colours,
 * status text, a two-column info grid, function shortcuts, remaining-time text, update time and
 * the page indicator. The four colour helpers use the same rule: runningState 4 is offline gray,
 * and otherwise the colour is green at 80 and above, yellow above 30, and red at 30 or below. The
 * isOpen field is shared by all pages and controls whether each info grid is cut to four items.
 */
package com.norverio.battery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.battery.BatteryHomeViewModel;
import com.norverio.battery.R;
import com.norverio.battery.databinding.BatteryItemBatteryInfoViewPageBinding;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.yalantis.ucrop.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BatteryInfoTopAdapter extends PagerAdapter {
    /**
     * Passed to each page's info grid adapter and used as the inverter_sn extra when opening the
     * battery list.
     */
    private String deviceSn;
    private Context mContext;
    /**
     * Index n of this list is page n; getCount is taken from its size, so mBatteryList must have
     * at least as many entries.
     */
    private List<View> mViewList = new ArrayList<>();
    private List<BatteryHomeViewModel.BatteryModel> mBatteryList;
    /**
     * Used only by the page indicator's setupWithViewPager, which is called on every instantiated
     * page.
     */
    private ViewPager viewPager;

    public BatteryInfoTopAdapter(Context mContext, ViewPager viewPager,
                                 String deviceSn, List<View> mViewList,
                                 List<BatteryHomeViewModel.BatteryModel> batteryModelList) {

        this.mContext = mContext;
        this.deviceSn = deviceSn;
        this.mViewList = mViewList;
        this.mBatteryList = batteryModelList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The page count comes from the views, not from the models, so a shorter model list makes
        // get(position) throw for the extra pages.
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Binds to the already-created page view instead of inflating a new one. Each
        // instantiation therefore replaces the adapters and listeners on that same view.
        BatteryItemBatteryInfoViewPageBinding binding = BatteryItemBatteryInfoViewPageBinding.bind(mViewList.get(position));

        BatteryHomeViewModel.BatteryModel batteryModel = mBatteryList.get(position);


        List<BatteryHomeViewModel.BatteryInfoItem> baseBatteryBtnBeanList;
        // The dot indicator is shown only when there is more than one battery to swipe between.
        if (mBatteryList != null && mBatteryList.size() > 1) {
            binding.indicatorView.setVisibility(View.VISIBLE);
        } else {
            binding.indicatorView.setVisibility(View.GONE);
        }
        // batteryBtnBeanIconList is also indexed by the page position, so the model on page n
        // needs at least n+1 entries in that list.
        BatteryHomeViewModel.BatteryBtnItem batteryBtnItem = batteryModel.batteryBtnBeanIconList.get(position);
        baseBatteryBtnBeanList = batteryBtnItem.baseBatteryBtnBeanList;
        ClickUtils.applySingleDebouncing(binding.ivPowerTip, v -> showPowerTipDialog());
        if (!TextUtils.isEmpty(batteryModel.calculateTips)) {
            binding.tvDataTips.setText(batteryModel.calculateTips);
            binding.tvDataTips.setVisibility(View.VISIBLE);
        } else {
            binding.tvDataTips.setVisibility(View.GONE);
        }
        // Status text comes from runningState through getStatusString: 1 is charging, 2
        // discharging, 3 standby, and anything else offline.
        binding.tvBatteryStatus.setText(getStatusString(mContext, batteryBtnItem.runningState));
        if (batteryBtnItem.showHeating == 1) {
            binding.llHeat.setVisibility(View.VISIBLE);
        } else {
            binding.llHeat.setVisibility(View.GONE);
        }

        // parseFloat throws on null or non-numeric text. The text is rounded but the colours use
        // the raw value, so "79.6" displays 80 yet gets the yellow colours because 79.6 is below
        // 80.
        float remainPercent = Float.parseFloat(batteryBtnItem.batEnergyPercent);
        binding.tvRemainPercent.setText(String.valueOf(Math.round(remainPercent)));
        binding.tvRemainPercent.setTextColor(getBatteryStatusColor(mContext, remainPercent, batteryBtnItem.runningState));
        binding.progressBar.setBarColor(getBatteryStatusStartColor(mContext, remainPercent, batteryBtnItem.runningState), getBatteryStatusColor(mContext, remainPercent, batteryBtnItem.runningState));
        binding.progressBar.setGradientColor(getBatteryStatusGradientColor(mContext, remainPercent, batteryBtnItem.runningState));
        binding.progressBar.setShadowColor(getBatteryStatusShadowColor(mContext, remainPercent, batteryBtnItem.runningState));
        binding.progressBar.setProgress(remainPercent);
        binding.ivBatteryStatus.setImageResource(R.drawable.battery_icon_thunder);
        // The thunder icon is tinted with the same colour as the percent text, so both follow the
        // offline and threshold rules.
        DrawableCompat.setTint(binding.ivBatteryStatus.getDrawable(), getBatteryStatusColor(mContext, remainPercent, batteryBtnItem.runningState));

        // Capacity and unit are joined with no space between them.
        binding.tvRemainPower.setText(batteryBtnItem.usableBatCapacity + batteryBtnItem.unitOfCapacity);
        BatteryInfoTopListAdapter infoAdapter = new BatteryInfoTopListAdapter();
        binding.rvBatteryInfo.setAdapter(infoAdapter);
        binding.rvBatteryInfo.setNestedScrollingEnabled(false);
        binding.rvBatteryInfo.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.rvBatteryInfo.setHasFixedSize(true);
        // The grid is told the battery is offline only when runningState is 4, the same state the
        // colour helpers treat as offline.
        infoAdapter.setBatteryOffline(batteryBtnItem.runningState == 4);
        infoAdapter.setBatteryHealthList(batteryModel.batteryGroupHealthList);
        infoAdapter.setCanModifyBatCapacity(batteryModel.canModifyBatCapacity);
        infoAdapter.setDeviceSn(deviceSn);

        // The expand arrow appears only when there are more than four items, matching the
        // four-item cut made in getBatteryBtnBeanList.
        if (baseBatteryBtnBeanList != null && baseBatteryBtnBeanList.size() > 4) {
            binding.ivDown.setVisibility(View.VISIBLE);
        } else {
            binding.ivDown.setVisibility(View.GONE);
        }

        // Toggling flips the adapter-wide isOpen, swaps the arrow icon and refills this page's
        // grid. Pages bound afterwards also pick up the new open state.
        ClickUtils.applySingleDebouncing(binding.ivDown, v -> {
            isOpen = !isOpen;
            binding.ivDown.setImageResource(isOpen ? R.mipmap.common_ic_battery_up : R.mipmap.common_ic_battery_down);
            infoAdapter.setList(getBatteryBtnBeanList(baseBatteryBtnBeanList));
        });

        // The first fill uses whatever isOpen currently holds, so a page created after an expand
        // starts expanded.
        infoAdapter.setList(getBatteryBtnBeanList(baseBatteryBtnBeanList));

        BatteryFunAdapter batteryFunAdapter = new BatteryFunAdapter();
        batteryFunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                BatteryHomeViewModel.BatterFunItem item = batteryFunAdapter.getItem(i);
                // A tap runs the item's action only when the item is enabled and an action exists;
                // other taps do nothing.
                if (item.enableAction && item.action != null) {
                    item.action.run();
                }
            }
        });
        binding.rvBatteryFun.setAdapter(batteryFunAdapter);
        binding.rvBatteryFun.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvBatteryFun.setHasFixedSize(true);

        // Offline (4) grays the capacity, status and time texts. Otherwise charging (1) gets a
        // green status and every other state a neutral one.
        if (4 == batteryBtnItem.runningState) {
            binding.tvRemainPower.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_battery_home_icon));
            binding.tvBatteryStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_battery_home_icon));
            binding.tvRemainTime.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_battery_home_icon));
        } else {
            binding.tvRemainPower.setTextColor(ContextCompat.getColor(mContext, R.color.common_181D27));
            if (1 == batteryBtnItem.runningState) {
                binding.tvBatteryStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_52C702));
            } else {
                binding.tvBatteryStatus.setTextColor(ContextCompat.getColor(mContext, R.color.common_616774));
            }
            binding.tvRemainTime.setTextColor(ContextCompat.getColor(mContext, R.color.common_616774));
        }
        // For batteryBrand "2", the percent shows only when both invTypeCode and showBatSoc are 1.
        // Remaining time and capacity are hidden, and the function list is set empty. Any other
        // brand shows everything and builds the shortcuts.
        if ("2".equals(batteryBtnItem.batteryBrand)) {
            if (batteryModel.invTypeCode == 1 && batteryModel.showBatSoc == 1) {
                binding.tvRemainPercent.setVisibility(View.VISIBLE);
                binding.tvRemainPercentUnit.setVisibility(View.VISIBLE);
            } else {
                binding.tvRemainPercent.setVisibility(View.GONE);
                binding.tvRemainPercentUnit.setVisibility(View.GONE);
            }
            binding.tvRemainTime.setVisibility(View.GONE);
            binding.llRemainPower.setVisibility(View.GONE);
            List<BatteryHomeViewModel.BatterFunItem> funItems = new ArrayList<>();
            batteryFunAdapter.setList(funItems);
        } else {
            binding.tvRemainPercent.setVisibility(View.VISIBLE);
            binding.tvRemainPercentUnit.setVisibility(View.VISIBLE);
            binding.tvRemainTime.setVisibility(View.VISIBLE);
            binding.llRemainPower.setVisibility(View.VISIBLE);
            initBatteryFunItem(batteryModel, batteryFunAdapter);
        }

        // This check runs after the brand branch, so it hides capacity, the tip icon and remaining
        // time even where that branch showed them.
        if(HomeCustomer.isEkd()){
            binding.tvRemainPower.setVisibility(View.GONE);
            binding.ivPowerTip.setVisibility(View.GONE);
            binding.tvRemainTime.setVisibility(View.GONE);
        }

        // 关闭蓄电池的电量显示
        if(batteryModel.getShowBatCapacity() == 0){
            binding.tvRemainTime.setVisibility(View.GONE);
            binding.llRemainPower.setVisibility(View.GONE);
        }

        // Any time that is empty or "0" is hidden afterwards. For states other than charging or
        // discharging, getChargeTip returns "", yet the view stays visible when a nonzero time is
        // present.
        binding.tvRemainTime.setText(getChargeTip(mContext, batteryBtnItem.batteryWorkTime, batteryBtnItem.runningState));
        if (TextUtils.isEmpty(batteryBtnItem.batteryWorkTime) || "0".equals(batteryBtnItem.batteryWorkTime)) {
            binding.tvRemainTime.setVisibility(View.GONE);
        }

        // Rendered as the localized update-time label, a colon and a space, then updateTime.
        binding.tvUpdateTime.setText(String.format("%s: %s", mContext.getString(R.string.common_battery_update_time), batteryModel.updateTime));


        // The view is added to the container and then returned, so the key that isViewFromObject
        // compares is the page view itself.
        container.addView(mViewList.get(position));
        binding.indicatorView.setSliderColor(ContextCompat.getColor(mContext, R.color.common_9099A8), ContextCompat.getColor(mContext, R.color.common_181D27))
                .setSliderWidth(DensityUtil.dip2px(mContext, 6), DensityUtil.dip2px(mContext, 20))
                .setSliderHeight(DensityUtil.dip2px(mContext, 6))
                .setSlideMode(0)
                .setIndicatorStyle(4)
                .setupWithViewPager(viewPager);

        // Each page's indicator is highlighted at that page's own index, so every page marks its
        // own position.
        binding.indicatorView.setCurrentPosition(position);
        return mViewList.get(position);
    }

    /**
     * Adds up to three shortcuts in a fixed order: work mode or dispatch strategy, battery
     * analysis, then battery info.
     */
    private void initBatteryFunItem(BatteryHomeViewModel.BatteryModel batteryModel, BatteryFunAdapter batteryFunAdapter) {
        //电池相关的功能项
        List<BatteryHomeViewModel.BatterFunItem> funItems = new ArrayList<>();

        // Reads the currently selected plant from shared data; a null value falls through to the
        // work-mode path below.
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();

        if (batteryModel.showWorkMode) {
            // With EMS installed, a dispatch-strategy entry routes with the plant uid, an empty
            // second argument and the device serial third. Otherwise a work-mode entry is added
            // only when userModeName is non-empty, and it routes with the serial second and an
            // empty third.
            if (plantBasicInfo != null && plantBasicInfo.getIsInstallEms() == 1) {
                funItems.add(new BatteryHomeViewModel.BatterFunItem(R.drawable.battery_ic_saving, mContext.getString(R.string.common_dispatch_strategy), "", () -> RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), "", Injection.shareData().getSelectDeviceSn().getValue())));
            } else {
                if (!TextUtils.isEmpty(batteryModel.userModeName)) {
                    String userModeName;
                    // aiSavingSwitch 1 appends "+" and the AI saving label to the mode name, so a
                    // mode named M shows as M+ followed by that label.
                    if (batteryModel.aiSavingSwitch == 1) {
                        userModeName = batteryModel.userModeName + "+" + mContext.getString(R.string.common_energy_ai_saving);
                    } else {
                        userModeName = batteryModel.userModeName;
                    }
                    funItems.add(new BatteryHomeViewModel.BatterFunItem(R.drawable.battery_ic_saving, mContext.getString(batteryModel.enablePolicySetting ? R.string.local_policy_setting : R.string.common_battery_work_mode), userModeName, () -> RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue(), "")));
                }
            }
        }
        if (batteryModel.enableAnalyse) {
            funItems.add(new BatteryHomeViewModel.BatterFunItem(R.drawable.battery_ic_graph, mContext.getString(R.string.common_analysis_battery), "", () -> ARouter.getInstance().build("/analysis/BatteryAnalysisActivity").navigation()));
        }
        // Requires enableBatteryQuantity and a non-old protocol; the subtitle reads the
        // battery-count label, ": ", then batteryNum.
        if (batteryModel.enableBatteryQuantity && !batteryModel.b3BatteryOldProtocol) {
            String number = mContext.getString(R.string.common_battery_num);
            funItems.add(new BatteryHomeViewModel.BatterFunItem(R.drawable.battery_ic_info, mContext.getString(R.string.common_battery_info), number + ": " + batteryModel.batteryNum, batteryModel.factory, () -> {
                //新版本跳转新的电池信息
                if (batteryModel.showNewBatteryFlag == 1) {
                    RouteUtil.forwardBatteryInformation();
                } else {
                    // is_battery_cluster is true when any one of isHighVolt, isParallel or
                    // isRealGroup is set; queryBatByPlant is passed through unchanged.
                    ARouter.getInstance().build("/battery/BatteryListActivity")
                            .withString("inverter_sn", deviceSn)
                            .withString("plant_uid", Injection.shareData().getSelectedPlantUid().getValue())
                            .withInt("queryBatByPlant", batteryModel.queryBatByPlant)
                            .withBoolean("is_battery_cluster", batteryModel.isHighVolt || batteryModel.isParallel || batteryModel.isRealGroup)
                            .navigation();
                }
            }));
        }

        // When no condition matched, this sets an empty list and the shortcut area has no rows.
        batteryFunAdapter.setList(funItems);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached from the pager but stays in mViewList, so the same view is rebound
        // if the page comes back.
        container.removeView(mViewList.get(position));
    }

    /**
     * Defaults to false, so every info grid starts collapsed to four items until an arrow is
     * tapped.
     */
    private boolean isOpen;

    /**
     * The confirm button is given a null listener, so it only closes the dialog.
     */
    private void showPowerTipDialog() {
        new TipDialog(mContext).setTitleText(mContext.getString(R.string.common_tips))
                .setContent(mContext.getString(R.string.common_capacity_of_power_plant_tips))
                .setConfirmString(mContext.getString(R.string.common_ok), null)
                .show();
    }

    /**
     * Gives the progress bar's gradient colour, using the same thresholds as the bar's other
     * colour helpers.
     */
    public int getBatteryStatusGradientColor(Context context, float battery, int runningState) {
        int colorId;
        if (4 == runningState) {
            colorId = R.color.common_home_battery_gray;
            return ContextCompat.getColor(context, colorId);
        }
        if (battery >= 80) {
            colorId = R.color.common_home_battery_gradient_green;
        } else if (battery > 30) {
            colorId = R.color.common_home_battery_gradient_yellow;
        } else {
            colorId = R.color.common_home_battery_gradient_red;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 离线显示灰色，电量 >=80 显示绿色，>30 显示黄色，否则显示红色
     *
     * @param battery
     * @param runningState
     * @return
     */
    public int getBatteryStatusColor(Context context, float battery, int runningState) {
        // The thresholds are inclusive at 80 and exclusive at 30: 80.0 is green, 30.1 is yellow,
        // and 30.0 is red.
        int colorId;
        if (4 == runningState) {
            colorId = R.color.common_home_battery_gray;
            return ContextCompat.getColor(context, colorId);
        }
        if (battery >= 80) {
            colorId = R.color.common_home_battery_green;
        } else if (battery > 30) {
            colorId = R.color.common_home_battery_yellow;
        } else {
            colorId = R.color.common_home_battery_red;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Gives the bar's start colour, which setBarColor pairs with getBatteryStatusColor as the end
     * colour.
     */
    public int getBatteryStatusStartColor(Context context, float battery, int runningState) {
        int colorId;
        if (4 == runningState) {
            colorId = R.color.common_home_battery_gray;
            return ContextCompat.getColor(context, colorId);
        }
        if (battery >= 80) {
            colorId = R.color.common_home_battery_green_start;
        } else if (battery > 30) {
            colorId = R.color.common_home_battery_yellow_start;
        } else {
            colorId = R.color.common_home_battery_red_start;
        }
        return ContextCompat.getColor(context, colorId);
    }

    public int getBatteryStatusShadowColor(Context context, float battery, int runningState) {
        int colorId;
        if (4 == runningState) {
            // Offline returns 0, which as an ARGB int is fully transparent, so the offline bar
            // gets no visible shadow.
            return 0;
        }
        if (battery >= 80) {
            colorId = R.color.common_home_battery_green_shadow;
        } else if (battery > 30) {
            colorId = R.color.common_home_battery_yellow_shadow;
        } else {
            colorId = R.color.common_home_battery_red_shadow;
        }
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * Any code other than 1, 2 or 3 falls to the offline label, including 4 and unknown values.
     */
    public String getStatusString(Context context, int status) {
        String statusStr;
        switch (status) {
            case 1:
                statusStr = context.getString(R.string.common_battery_charging);
                break;
            case 2:
                statusStr = context.getString(R.string.common_battery_discharging);
                break;
            case 3:
                statusStr = context.getString(R.string.common_battery_standby);
                break;
            default:
                statusStr = context.getString(R.string.common_battery_offline);
                break;
        }
        return statusStr;
    }

    /**
     * Returns "" when UnitUtils.isNumeric rejects the text or when the state is neither charging
     * (1) nor discharging (2).
     */
    public String getChargeTip(Context context, String batteryWorkTime, int runningState) {
        if (!UnitUtils.isNumeric(batteryWorkTime)) {
            return "";
        }
        if (1 == runningState) {
            return context.getString(R.string.common_battery_charge_tip, changeTime(context, batteryWorkTime));
        } else if (2 == runningState) {
            return context.getString(R.string.common_battery_discharge_tip, changeTime(context, batteryWorkTime));
        }
        return "";
    }

    /**
     * Takes minutes and builds text. Above 60, the remainder is appended and the hours are
     * inserted in front with a leading space, so 125 becomes " 2 " plus the hours label, then " 5
     * " plus the minutes label. Counts of 1 use the singular unit resources instead.
     */
    private String changeTime(Context context, String time) {  //传递分钟
        int timeMinutes = Integer.parseInt(time);
        StringBuilder changedTime = new StringBuilder();
        // Exactly 60 takes the else branch, where 60 % 60 is 0, so it yields empty text rather
        // than one hour.
        if (timeMinutes > 60) {
            int minute = timeMinutes % 60;

            if (minute != 0) {
                if (minute > 1) {
                    changedTime.append(" ").append(minute).append(" ").append(context.getString(R.string.common_minutes));
                } else {
                    changedTime.append(" ").append(minute).append(" ").append(context.getString(R.string.common_unit_min));
                }
            }

            int hours = timeMinutes / 60;

            if (hours > 1) {
                changedTime.insert(0, " " + hours + " " + context.getString(R.string.common_hours));
            } else {
                changedTime.insert(0, " " + hours + " " + context.getString(R.string.common_unit_hour));
            }

        } else {

            int minute = timeMinutes % 60;
            if (minute != 0) {
                if (minute > 1) {
                    changedTime.append(minute).append(" ").append(context.getString(R.string.common_minutes));
                } else {
                    changedTime.append(minute).append(" ").append(context.getString(R.string.common_unit_min));
                }
            }
        }
        return changedTime.toString();
    }

    /**
     * Null or four-or-fewer items are returned as given. When collapsed, the result is the first
     * four items as a subList view backed by the original list.
     */
    public List<BatteryHomeViewModel.BatteryInfoItem> getBatteryBtnBeanList(List<BatteryHomeViewModel.BatteryInfoItem> deviceInfoEntityList) {
        if (deviceInfoEntityList == null) {
            return deviceInfoEntityList;
        }
        if (deviceInfoEntityList.size() <= 4) {
            return deviceInfoEntityList;
        }
        if (isOpen) {
            return deviceInfoEntityList;
        } else {
            return deviceInfoEntityList.subList(0, 4);
        }
    }
}
