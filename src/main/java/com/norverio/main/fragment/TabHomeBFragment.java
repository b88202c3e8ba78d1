/*
 * Builds the home tab dashboard: an energy and capacity summary, plant, inverter and battery
 * status cards, an alarm summary, a tools grid and an hourly rank list. initView gets the
 * activity-scoped TabHomeBViewModel, and initData registers observers on that view model and on
 * the shared Injection repositories, so every screen update happens in an observer callback. Loads
 * start from initData, from pull-to-refresh and from EventBus handlers, which ask the view model
 * to fetch again. The class also preloads an H5 page into a hidden WebView, shows a draggable AI
 * entry whose style depends on login permissions, and offers a lazily built share sheet.
 */
package com.norverio.main.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.just.agentweb.AgentWeb;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.AutoWebView;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.share.ShareActionSheetPopView;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.common.widget.HorizontalColorBar;
import com.norverio.main.R;
import com.norverio.main.adapter.HomeToolItemAdapter;
import com.norverio.main.adapter.HourlyRankItemAdapter;
import com.norverio.main.databinding.MainHomeBFragmentBinding;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.TabHomeBViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabHomeBFragment extends BaseFragment {

  /**
   * Set in initViewBinding; every later view access goes through it.
   */
  private MainHomeBFragmentBinding mViewBinding;
  /**
   * Taken from the activity's ViewModelProvider, so it outlives this fragment's view and is shared
   * with anything else in that activity that asks for TabHomeBViewModel.
   */
  private TabHomeBViewModel mViewModel;
  /**
   * Created in initHourlyRank and reused; the hourly rank observer fills it whenever a non-empty
   * list arrives.
   */
  private HourlyRankItemAdapter hourlyRankItemAdapter;
  /**
   * Built on the first share tap, then reused for every later share.
   */
  private ShareActionSheetPopView shareActionSheetPopView;

  @Override
  protected View initViewBinding(LayoutInflater inflater) {
    mViewBinding = MainHomeBFragmentBinding.inflate(inflater);
    return mViewBinding.getRoot();
  }

  @Override
  protected void initView() {
    // Must run before initData, because initData dereferences mViewModel in its listeners and
    // observers.
    mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeBViewModel.class);
    // Lets the base fragment show or hide its loading dialog from the view model's state LiveData.
    setLoadingDialogState(mViewModel.ldState);

    mViewBinding.view2.tvPlant.setText(R.string.common_analysis_inverter);
    mViewBinding.view3.tvPlant.setText(R.string.common_battery_battery);
    // initData later sets other icons on these same views; whichever call runs last decides the
    // icon shown.
    mViewBinding.view2.ivIcon.setImageResource(R.mipmap.main_icon_inverter_gray);
    mViewBinding.view3.ivIcon.setImageResource(R.mipmap.main_icon_battery_gray);
    // The WebView is created and its page starts loading as soon as the view is set up, before the
    // user opens any web screen.
    preloadingWebView();
    setAiEntryMove();
  }

  @Override
  protected void initData() {
    // Blocks touches on the content while a refresh runs, so taps can't land on rows that are
    // about to change.
    mViewBinding.refreshLayout.setDisableContentWhenRefresh(true);
    // A pull reloads all four data sources. The spinner is stopped by the lceState observer
    // further down, not here.
    mViewBinding.refreshLayout.setOnRefreshListener(refresh -> {
      mViewModel.getHomeStatisticsData();
      mViewModel.getMsgStatistics();
      mViewModel.getToolsList();
      mViewModel.getHomeEquivalentHourRankList(0);
    });

    // Every click handler goes through single debouncing, so a quick double tap doesn't open the
    // same screen twice.
    ClickUtils.applySingleDebouncing(mViewBinding.ivMessage, (v) -> {
      RouteUtil.forwardMessageList();
    });
    ClickUtils.applySingleDebouncing(mViewBinding.rlAlarm, (v) -> {
      RouteUtil.forwardInstallerAlarmMessageList(1, null, null);
    });
    ClickUtils.applySingleDebouncing(mViewBinding.ivShare, (v) -> {
      onOneKeyShare();
    });
    // The static and the animated AI entry open the same AI web page; the login observer decides
    // which one is visible.
    ClickUtils.applySingleDebouncing(mViewBinding.ivAiEntry, (v) -> {
      WebViewManager.gotoAiWeb(getContext(), "", "");
    });
    ClickUtils.applySingleDebouncing(mViewBinding.lottieAiEntry, (v) -> {
      WebViewManager.gotoAiWeb(getContext(), "", "");
    });
    // When the share feature is off, the button is hidden, but its click handler stays attached.
    if (!FunConfig.enableOneKeyShare()) {
      mViewBinding.ivShare.setVisibility(View.GONE);
    }
    // Card taps post a GoDevicePageEvent (1 plant, 2 inverter, 3 battery) instead of navigating
    // here, so a subscriber elsewhere picks the device page to show.
    ClickUtils.applySingleDebouncing(mViewBinding.view1.layoutBg, (v) -> {
      EventBusUtil.postEvent(new GoDevicePageEvent(1));
    });
    ClickUtils.applySingleDebouncing(mViewBinding.view2.layoutBg, (v) -> {
      EventBusUtil.postEvent(new GoDevicePageEvent(2));
    });
    ClickUtils.applySingleDebouncing(mViewBinding.view3.layoutBg, (v) -> {
      EventBusUtil.postEvent(new GoDevicePageEvent(3));
    });


    // Each energy figure is shown as a scaled number plus a separate unit label, both derived from
    // the same raw value by UnitUtils.
    Injection.statistics().getEnergyStatisticsData()
        .observe(getViewLifecycleOwner(), energyStatisticsData -> {
          // A null emission is ignored, so the previous numbers stay on screen.
          if (energyStatisticsData != null) {
            mViewBinding.tvTotalElec.setText(
                UnitUtils.changeEnergyData(energyStatisticsData.totalPvEnergy));
            mViewBinding.tvTodayElecValue.setText(
                UnitUtils.changeEnergyData(energyStatisticsData.todayPvEnergy));
            mViewBinding.tvMonthElecValue.setText(
                UnitUtils.changeEnergyData(energyStatisticsData.monthPvEnergy));
            mViewBinding.tvYearElecValue.setText(
                UnitUtils.changeEnergyData(energyStatisticsData.yearPvEnergy));

            mViewBinding.tvTotalElecUnit.setText(
                UnitUtils.getEnergyDataUnit(energyStatisticsData.totalPvEnergy));
            mViewBinding.tvTodayUnit.setText(
                UnitUtils.getEnergyDataUnit(energyStatisticsData.todayPvEnergy));
            mViewBinding.tvMonthUnit.setText(
                UnitUtils.getEnergyDataUnit(energyStatisticsData.monthPvEnergy));
            mViewBinding.tvYearUnit.setText(
                UnitUtils.getEnergyDataUnit(energyStatisticsData.yearPvEnergy));
          }
        });

    Injection.statistics().getPlantStatisticsData()
        .observe(getViewLifecycleOwner(), plantStatisticsData -> {
          if (plantStatisticsData != null) {
            mViewBinding.view1.tvTotalNum.setText(String.valueOf(plantStatisticsData.plantNumTotal));
            mViewBinding.view1.tvRate.setText(
                UnitUtils.concatUnitPercent(plantStatisticsData.plantNormalRate));
            mViewBinding.view1.tvNormalNum.setText(
                String.valueOf(plantStatisticsData.plantNumNormal));
            mViewBinding.view1.tvAlarmNum.setText(
                String.valueOf(plantStatisticsData.plantNumAlarm));
            mViewBinding.view1.tvOfflineNum.setText(
                String.valueOf(plantStatisticsData.plantNumOffline));
            mViewBinding.view1.tvNotMonitorNum.setText(
                String.valueOf(plantStatisticsData.plantNumNotMonitor));
            mViewBinding.tvTotalCapacity.setText(
                UnitUtils.changeCapacityData(plantStatisticsData.plantTotalCapacity));
            mViewBinding.tvTotalCapacityUnit.setText(
                UnitUtils.getCapacityDataUnit(plantStatisticsData.plantTotalCapacity));

            // Builds the plant status bar from four colour/count pairs in the same order as the
            // count rows: normal, alarm, offline, not monitored. For example, counts 8, 1, 1, 0
            // give four items, the last one with count 0.
            List<HorizontalColorBar.ColorItem> colorItemList = new ArrayList<>();
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_online),
                plantStatisticsData.plantNumNormal));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_alarm),
                plantStatisticsData.plantNumAlarm));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_offline),
                plantStatisticsData.plantNumOffline));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_not_monitor),
                plantStatisticsData.plantNumNotMonitor));

            mViewBinding.view1.statusBar.setColorItemList(colorItemList);
          }
        });

    Injection.statistics().getInverterStatisticsData()
        .observe(getViewLifecycleOwner(), inverterStatisticsData -> {
          if (inverterStatisticsData != null) {
            mViewBinding.view2.tvTotalNum.setText(
                String.valueOf(inverterStatisticsData.deviceNumTotal));
            mViewBinding.view2.tvRate.setText(
                UnitUtils.concatUnitPercent(inverterStatisticsData.deviceNormalRate));
            mViewBinding.view2.tvNormalNum.setText(
                String.valueOf(inverterStatisticsData.deviceNumNormal));
            mViewBinding.view2.tvAlarmNum.setText(
                String.valueOf(inverterStatisticsData.deviceNumAlarm));
            mViewBinding.view2.tvOfflineNum.setText(
                String.valueOf(inverterStatisticsData.deviceNumOffline));
            mViewBinding.view2.tvNotMonitorNum.setText(
                String.valueOf(inverterStatisticsData.deviceNumNotMonitor));

            // Same four-segment layout as the plant bar, filled from inverter counts.
            List<HorizontalColorBar.ColorItem> colorItemList = new ArrayList<>();
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_online),
                inverterStatisticsData.deviceNumNormal));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_alarm),
                inverterStatisticsData.deviceNumAlarm));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_offline),
                inverterStatisticsData.deviceNumOffline));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_not_monitor),
                inverterStatisticsData.deviceNumNotMonitor));

            mViewBinding.view2.statusBar.setColorItemList(colorItemList);
          }
        });

    Injection.statistics().getBatteryStatisticsData()
        .observe(getViewLifecycleOwner(), batteryStatisticsData -> {
          if (batteryStatisticsData != null) {
            // With no batteries, the whole battery card is hidden. The early return leaves its
            // text and bar at their last values, and they are refreshed once a non-zero total
            // arrives.
            if (batteryStatisticsData.batteryNumTotal == 0) {
              mViewBinding.view3.layoutBg.setVisibility(View.GONE);
              return;
            }
            mViewBinding.view3.layoutBg.setVisibility(View.VISIBLE);
            mViewBinding.view3.tvTotalNum.setText(
                String.valueOf(batteryStatisticsData.batteryNumTotal));
            mViewBinding.view3.tvRate.setText(
                UnitUtils.concatUnitPercent(batteryStatisticsData.batteryOnlineRate));
            // The battery card reuses the generic slots: normal shows charging, alarm shows
            // discharging, offline shows standby, and not-monitored shows offline, matching the
            // labels set further down.
            mViewBinding.view3.tvNormalNum.setText(
                String.valueOf(batteryStatisticsData.batteryNumCharging));
            mViewBinding.view3.tvAlarmNum.setText(
                String.valueOf(batteryStatisticsData.batteryNumDischarge));
            mViewBinding.view3.tvOfflineNum.setText(
                String.valueOf(batteryStatisticsData.batteryNumStandby));
            mViewBinding.view3.tvNotMonitorNum.setText(
                String.valueOf(batteryStatisticsData.batteryNumOffline));

            List<HorizontalColorBar.ColorItem> colorItemList = new ArrayList<>();
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_charging),
                batteryStatisticsData.batteryNumCharging));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_discharge),
                batteryStatisticsData.batteryNumDischarge));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_standby),
                batteryStatisticsData.batteryNumStandby));
            colorItemList.add(new HorizontalColorBar.ColorItem(
                ContextCompat.getColor(requireContext(), R.color.common_status_offline),
                batteryStatisticsData.batteryNumOffline));
            mViewBinding.view3.statusBar.setColorItemList(colorItemList);
          }
        });

    Injection.statistics().getAlarmStatisticsData()
        .observe(getViewLifecycleOwner(), statisticsAlarm -> {
          if (statisticsAlarm != null) {
            // The alarm row is shown only when the data sets isShowAlarm; a null emission hides it
            // too.
            mViewBinding.rlAlarm.setVisibility(
                statisticsAlarm.isShowAlarm ? View.VISIBLE : View.GONE);
            mViewBinding.tvAlarmUrgent.setText(String.valueOf(statisticsAlarm.alarmUrgent));
            mViewBinding.tvAlarmImportant.setText(String.valueOf(statisticsAlarm.alarmImportant));
            mViewBinding.tvAlarmGeneral.setText(String.valueOf(statisticsAlarm.alarmGeneral));

          } else {
            mViewBinding.rlAlarm.setVisibility(View.GONE);
          }
        });

    // Picks which AI entry to show. Demo logins hide the static icon and never fetch about-us
    // info; other logins fetch it asynchronously and show either the animated or the static entry,
    // each only when the login holds the AI assistant permission.
    Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
      if (loginInfoBean != null) {
        boolean hasPermission = AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "com:ai-assistant-app");

        if (LoginUtils.isDemo()) {
          mViewBinding.ivAiEntry.setVisibility(View.GONE);

        } else {
          AboutUsUtil.getAboutUsInfo(aboutUsInfoBean -> {
            if (aboutUsInfoBean.isShowUserNewAIKeeper()) {
              mViewBinding.lottieAiEntry.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
              // The isAnimating check keeps a repeated login emission from restarting the looping
              // animation from the beginning.
              if (hasPermission && !mViewBinding.lottieAiEntry.isAnimating()) {
                startAiKeeperAiAnim(mViewBinding.lottieAiEntry);
              }

            } else {
              mViewBinding.ivAiEntry.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
            }
          });
        }
      }
    });
    // Only swaps the static AI icon's image for the configured icon URL; visibility is decided by
    // the login observer above.
    Injection.aboutUsData().getAboutUsData().observe(this, new Observer<AboutUsInfoBean>() {
      @Override
      public void onChanged(AboutUsInfoBean aboutUsInfoBean) {
        if (aboutUsInfoBean != null) {
          GlideUtil.loadImage(getContext(), aboutUsInfoBean.getAiChatIconUrl(),
              mViewBinding.ivAiEntry);
        }

      }
    });

    mViewModel.hasUnreadMessage.observe(getViewLifecycleOwner(), this::setMessageIcon);

    // Each non-empty tool list builds a new adapter and a new 3-column grid, replacing the
    // previous ones; an empty or null list hides the tools section.
    mViewModel.toolList.observe(getViewLifecycleOwner(), homeToolBeans -> {
      if (homeToolBeans != null && !homeToolBeans.isEmpty()) {
        mViewBinding.rlTools.setVisibility(View.VISIBLE);
        HomeToolItemAdapter homeToolItemAdapter = new HomeToolItemAdapter();
        mViewBinding.rvTools.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mViewBinding.rvTools.setAdapter(homeToolItemAdapter);
        // Nested scrolling is off so the grid scrolls with the outer scroll view instead of on its
        // own.
        mViewBinding.rvTools.setNestedScrollingEnabled(false);
        homeToolItemAdapter.setList(homeToolBeans);
        homeToolItemAdapter.setOnItemClickListener(
            new OnItemClickListener() {
              @Override
              public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                  int position) {
                // Reads from the adapter's current data, so the position always matches the tool
                // list last passed to setList.
                List<ToolBean> tools = homeToolItemAdapter.getData();

                ToolBean homeToolBean = tools.get(position);
                HomeUtils.goDetail(adapter.getContext(), homeToolBean);
              }
            });
      } else {
        mViewBinding.rlTools.setVisibility(View.GONE);
      }
    });

    // This observer is registered before initHourlyRank creates the adapter at the end of
    // initData. If a list arrives earlier, the null check skips filling it, though the section is
    // still made visible.
    mViewModel.hourRankList.observe(getViewLifecycleOwner(), rankPlantBeans -> {
      if (rankPlantBeans != null && !rankPlantBeans.isEmpty()) {
        mViewBinding.rlHourlyRank.setVisibility(View.VISIBLE);
        if (hourlyRankItemAdapter != null) {
          hourlyRankItemAdapter.setList(rankPlantBeans);
        }
      } else {
        mViewBinding.rlHourlyRank.setVisibility(View.GONE);
      }
    });

    // Any non-zero state stops the pull-to-refresh spinner; state 0 leaves it running.
    mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
      if (integer != 0) {
        mViewBinding.refreshLayout.finishRefresh();
      }
    });

    // Static decoration of the three cards: the icon, a coloured dot for each of the four status
    // slots, and the slot labels. The battery card uses charge-related labels and colours for the
    // same slots.
    mViewBinding.view1.ivIcon.setImageResource(R.mipmap.common_icon_home_plant);
    mViewBinding.view1.ivNormalStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_online)));
    mViewBinding.view1.ivAlarmStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_alarm)));
    mViewBinding.view1.ivOfflineStatus.setImageDrawable(ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_offline)));
    mViewBinding.view1.ivNotMonitorStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_not_monitor)));

    mViewBinding.view1.tvTotalNumTip.setText(R.string.common_total);
    mViewBinding.view1.tvRateTip.setText(R.string.common_main_normal_rate);
    mViewBinding.view1.tvNormalNumTip.setText(R.string.common_battery_normal);
    mViewBinding.view1.tvAlarmNumTip.setText(R.string.common_plant_alarm);
    mViewBinding.view1.tvOfflineNumTip.setText(R.string.common_battery_off_line);
    mViewBinding.view1.tvNotMonitorTip.setText(R.string.common_plant_no_monitor);

    mViewBinding.view2.ivIcon.setImageResource(R.mipmap.common_icon_home_inverter);
    mViewBinding.view2.ivNormalStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_online)));
    mViewBinding.view2.ivAlarmStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_alarm)));
    mViewBinding.view2.ivOfflineStatus.setImageDrawable(ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_gray)));
    mViewBinding.view2.ivNotMonitorStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_not_monitor)));

    mViewBinding.view2.tvTotalNumTip.setText(R.string.common_total);
    mViewBinding.view2.tvRateTip.setText(R.string.common_main_normal_rate);
    mViewBinding.view2.tvNormalNumTip.setText(R.string.common_battery_normal);
    mViewBinding.view2.tvAlarmNumTip.setText(R.string.common_plant_alarm);
    mViewBinding.view2.tvOfflineNumTip.setText(R.string.common_battery_off_line);
    mViewBinding.view2.tvNotMonitorTip.setText(R.string.common_plant_no_monitor);

    mViewBinding.view3.ivIcon.setImageResource(R.mipmap.common_icon_home_battery);
    mViewBinding.view3.ivNormalStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_charging)));
    mViewBinding.view3.ivAlarmStatus.setImageDrawable(ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_discharge)));
    mViewBinding.view3.ivOfflineStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_standby)));
    mViewBinding.view3.ivNotMonitorStatus.setImageDrawable(
        ViewUtils.createOval(ContextCompat.getColor(requireContext(), R.color.common_status_offline)));

    mViewBinding.view3.tvTotalNumTip.setText(R.string.common_total);
    mViewBinding.view3.tvRateTip.setText(R.string.common_main_normal_rate);
    mViewBinding.view3.tvNormalNumTip.setText(R.string.common_battery_charging);
    mViewBinding.view3.tvAlarmNumTip.setText(R.string.common_battery_discharging);
    mViewBinding.view3.tvOfflineNumTip.setText(R.string.common_battery_standby);
    mViewBinding.view3.tvNotMonitorTip.setText(R.string.common_battery_off_line);

    // Initial load on entry: refreshList fetches the statistics, and the next three calls match
    // the pull-to-refresh set.
    refreshList();
    mViewModel.getMsgStatistics();
    mViewModel.getToolsList();
    mViewModel.getHomeEquivalentHourRankList(0);
    // SRC_IN keeps only the drawable's shape and paints it fully in the message colour.
    mViewBinding.ivMessage.getDrawable().setColorFilter(
        new PorterDuffColorFilter(ContextCompat.getColor(requireContext(),
            R.color.common_message_black), PorterDuff.Mode.SRC_IN));
    // Runs last, so the rank adapter exists only after all the observers above are registered.
    initHourlyRank();
  }

  private void initHourlyRank() {
    ClickUtils.applySingleDebouncing(mViewBinding.llHourlyRankMore, (v) -> {
      RouteUtil.forwardHourlyRank();
    });
    ClickUtils.applySingleDebouncing(mViewBinding.ivRankQuery, (v) -> {
      HomeUtils.showRankTips(getContext());
    });
    // One adapter for the life of the view; later rank lists only replace its data.
    hourlyRankItemAdapter = new HourlyRankItemAdapter();
    mViewBinding.rvHourlyRank.setNestedScrollingEnabled(false);
    mViewBinding.rvHourlyRank.setLayoutManager(new LinearLayoutManager(getContext()));
    mViewBinding.rvHourlyRank.setAdapter(hourlyRankItemAdapter);
    mViewBinding.rvHourlyRank.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 12 dp above and below each row, so two neighbouring rows are 24 dp apart and the first
        // and last rows get 12 dp at the edges.
        int height = SizeUtils.dp2px(12);
        outRect.set(0, height, 0, height);
      }
    });
  }

  // Warms up the WebView by loading the H5 page of the current node site.
  public void preloadingWebView() {
    // The WebView fills the placeholder frame (MATCH_PARENT for both sides) and uses strict
    // security checking. The page is loaded here only to have it ready ahead of use.
    AgentWeb agentWeb = AgentWeb.with(getActivity())
        .setAgentWebParent(mViewBinding.flWebview,
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator(getResources().getColor(com.norverio.common.R.color.colorPrimary), 0)
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        .setWebView(
            new AutoWebView(requireContext()))
        .createAgentWeb()
        .ready()
        .get();
    // The node site picks one of three H5 addresses. The match is exact and case-sensitive, so any
    // other value, null included, falls through to the last branch.
    String nodeSite = EnvironmentUtils.getNodeSite();

    String webUrl;
    if ("EU".equals(nodeSite)) {
      webUrl = "https://eu.h5-portal.example/#/";

    } else if ("INTL".equals(nodeSite)) {
      webUrl = "https://intl.h5-portal.example/#/";

    } else {
      webUrl = "https://cn.h5-portal.example/#/";
    }

    AppLog.d("devlog", "nodeSite==" + nodeSite + "==webUrl==" + webUrl);
    // The AgentWeb instance isn't kept in a field; the page only lives in the WebView attached
    // under flWebview.
    agentWeb.getUrlLoader().loadUrl(webUrl);
  }

  /**
   * Shows the red dot on the message icon while there are unread messages; the flag comes from the
   * view model's hasUnreadMessage LiveData.
   */
  private void setMessageIcon(boolean hasUnread) {
    if (hasUnread) {
      mViewBinding.ivMessageRedPoint.setVisibility(View.VISIBLE);
    } else {
      mViewBinding.ivMessageRedPoint.setVisibility(View.GONE);
    }
  }

  /**
   * The sheet is built once with the title bar and scroll content as the views to capture. Later
   * taps reuse the same instance, so builder settings changed here take effect only on the next
   * fresh view.
   */
  private void onOneKeyShare() {
    if (shareActionSheetPopView == null) {
      shareActionSheetPopView = new ShareActionSheetPopView(mContext)
          .build()
          .setCancelable(true)
          .setCanceledOnTouchOutside(true)
          .shareView(mViewBinding.layoutTitleEndUser, mViewBinding.scrollView)
          .bitmapMode(2);
    }
    shareActionSheetPopView.show();
  }

  // Lets the AI entry buttons be dragged around with the finger.
  private void setAiEntryMove() {
    // Tracks one gesture at a time. The press position and raw touch point are saved on down, and
    // later moves are measured against them.
    mViewBinding.ivAiEntry.setOnTouchListener(new View.OnTouchListener() {
      float initialX, initialY, initialTouchX, initialTouchY;
      boolean isDragging = false;

      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            initialX = v.getX();
            initialY = v.getY();
            initialTouchX = event.getRawX();
            initialTouchY = event.getRawY();
            isDragging = false;
            // Pull-to-refresh is turned off while the finger is on the button, so dragging it
            // downward doesn't start a refresh; up turns it back on.
            mViewBinding.refreshLayout.setEnableRefresh(false);
            // Returning false lets the view's own touch handling see the press, so a plain tap
            // still reaches the debounced click listener.
            return false;

          case MotionEvent.ACTION_UP:
            mViewBinding.refreshLayout.setEnableRefresh(true);
            break;

          case MotionEvent.ACTION_MOVE:
            // Once the finger has moved more than 10 pixels on either axis from the press point,
            // the gesture is treated as a drag for the rest of the touch.
            if ((!isDragging && Math.abs(initialTouchX - event.getRawX()) > 10) || Math.abs(
                initialTouchY - event.getRawY()) > 10) {
              isDragging = true;
              AppLog.d("devlog", "isDragging==" + isDragging);
            }
            if (isDragging) {
              // Moves the view by the finger's offset with no animation time. For example, a view
              // at x=100 pressed at rawX 300 and dragged to rawX 340 goes to x=140.
              v.animate()
                  .x(initialX + event.getRawX() - initialTouchX)
                  .y(initialY + event.getRawY() - initialTouchY)
                  .setDuration(0)
                  .start();
              // Consuming the move events while dragging keeps them from the view's own handling.
              return true;
            }
            return false;

          default:
            return false;
        }
        // Reached on ACTION_UP only. When no drag happened, false is returned, so the debounced
        // click listener still receives the tap. After a drag the event is consumed.
        if (!isDragging) {
          mViewBinding.refreshLayout.setEnableRefresh(true);
          return false;
        }
        return true;
      }
    });

    // Same drag handling for the animated entry; this listener keeps its own start point and drag
    // flag, separate from the static icon's.
    mViewBinding.lottieAiEntry.setOnTouchListener(new View.OnTouchListener() {
      float initialX, initialY, initialTouchX, initialTouchY;
      boolean isDragging = false;

      @SuppressLint("ClickableViewAccessibility")
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            initialX = v.getX();
            initialY = v.getY();
            initialTouchX = event.getRawX();
            initialTouchY = event.getRawY();
            isDragging = false;
            mViewBinding.refreshLayout.setEnableRefresh(false);
            return false;

          case MotionEvent.ACTION_UP:
            mViewBinding.refreshLayout.setEnableRefresh(true);
            break;

          case MotionEvent.ACTION_MOVE:
            if ((!isDragging && Math.abs(initialTouchX - event.getRawX()) > 10) || Math.abs(initialTouchY - event.getRawY()) > 10) {
              isDragging = true;
              AppLog.d("devlog", "isDragging==" + isDragging);
            }
            if (isDragging) {
              v.animate()
                  .x(initialX + event.getRawX() - initialTouchX)
                  .y(initialY + event.getRawY() - initialTouchY)
                  .setDuration(0)
                  .start();
              return true;
            }
            return false;

          default:
            return false;
        }
        if (!isDragging) {
          mViewBinding.refreshLayout.setEnableRefresh(true);
          return false;
        }
        return true;
      }
    });
  }

  /**
   * Reading a message only changes the unread state, so only the message statistics are fetched
   * again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageReadEvent(MessageReadEvent event) {
    mViewModel.getMsgStatistics();
  }

  /**
   * Adding or deleting a plant or inverter changes the counts, so each of these four events
   * reloads the home statistics, which the Injection observers then render.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeletePlantEvent(DeletePlantEvent event) {
    refreshList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddPlantEvent(AddPlantEvent event) {
    refreshList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteInverterEvent(DeleteInverterEvent event) {
    refreshList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddInverterEvent(AddInverterEvent event) {
    refreshList();
  }

  /**
   * Fetches only the home statistics; messages, tools and ranking are left alone.
   */
  private void refreshList() {
    mViewModel.getHomeStatisticsData();
  }

  /**
   * Resets the view before loading the keeper animation, whose images and JSON come from the
   * keeper folder in the assets. The animation then loops forever, playing forward and then
   * backward on each repeat.
   */
  public static void startAiKeeperAiAnim(LottieAnimationView lottieAnimationView) {
    lottieAnimationView.cancelAnimation();
    lottieAnimationView.destroyDrawingCache();
    lottieAnimationView.clearAnimation();
    lottieAnimationView.setImageAssetsFolder("keeper/images");
    lottieAnimationView.setAnimation("keeper/data.json");
    lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
    lottieAnimationView.setRepeatMode(ValueAnimator.REVERSE);
    lottieAnimationView.playAnimation();
  }
}
