/*
 * Shows a paged battery list with status tabs that carry counts, a search bar, scan and
 * organization pickers, a sort popup and a full filter dialog. Clicks and EventBus events push
 * filter changes into TabBatteryViewModel. Each non-null screenModelLiveData emission then
 * re-syncs the icons, the tab selection and the sort label, and reloads page one through
 * refreshList. batteryListLiveData feeds the adapter, and lceState ends the pull-to-refresh or
 * load-more animation. tabList, enableReplaceBattery and screenPopupWindow are fragment state
 * shared between the observers, the row binding and the popup callbacks.
 */
package com.norverio.battery;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.battery.databinding.BatteryFragmentTabBatteryBinding;
import com.norverio.battery.utils.BatteryUtils;
import com.norverio.battery.widget.BatteryScreenDialog;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.event.ReplaceBatteryEvent;
import com.norverio.common.data.event.SearchDeviceEvent;
import com.norverio.common.data.event.SearchOfficeIdEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.statistics.BatteryStatisticsData;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.databinding.CommonPopupWindowScreenBinding;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.tab.StatusTabUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabBatteryFragment extends BaseFragment {
    /**
     * Resolved through ARouter when the fragment is constructed. It serves the typed search, the
     * organization picker and the scan, and each returns its result through a callback.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();
    private BatteryFragmentTabBatteryBinding mViewBinding;
    private TabBatteryViewModel mViewModel;
    private BaseQuickAdapter<TabBatteryViewModel.BatteryModel, BaseViewHolder> mAdapter;
    /**
     * Built once, on the first initTabView call. Index i matches tab position i: the "all" tab has
     * value null, and the four status tabs were built with 1 to 4. Later calls only change num and
     * showNum.
     */
    private List<StatusTabUtils.StatusTab> tabList;
    /**
     * Read while each row is bound. It stays false until login info with "battery:replace"
     * arrives, and it keeps its previous value when the permission list is null or empty.
     */
    private boolean enableReplaceBattery;
    /**
     * Holds the most recently opened sort popup so that its item click can dismiss it. It is
     * replaced each time showScreenDialog(list, ...) runs.
     */
    private PopupWindow screenPopupWindow = null;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = BatteryFragmentTabBatteryBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The ViewModel is scoped to the fragment and has to exist before refreshTabView, which
        // reads its statistics and screen state.
        mViewModel = new ViewModelProvider(this).get(TabBatteryViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // Runs before any statistics arrive, so every tab starts with a count of 0. The statistics
        // observer below fills in the real numbers later.
        refreshTabView();
        initBatteryView();

        mViewBinding.layoutSearch.tvSearch.setHint(getString(R.string.common_battery_battery_sn));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivAdd, v -> PlantAddUtils.showAddDialog(getContext()));
        // Opens the typed-search screen with the trimmed current text. The chosen result is
        // written back to the field and becomes the view model's search key.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.layoutSearch, v -> {
            String searchKey = mViewBinding.layoutSearch.tvSearch.getText().toString().trim();
            // The typed search and the scan path pass the same history key, getHistoryKey(3), so
            // they share one search history.
            searchInfoService.searchByInput(searchKey, PlantAddUtils.getHistoryKey(3), result -> {
                mViewBinding.layoutSearch.tvSearch.setText(result);
                mViewModel.setSearchKey(result);
            });
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivFramework, v ->
                searchInfoService.searchByOrganizationalStructure(mViewModel.getOfficeId(), officeId -> mViewModel.setOfficeId(officeId)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivScan, v ->
                searchInfoService.searchByScan(PlantAddUtils.getHistoryKey(3), result -> {
                    mViewBinding.layoutSearch.tvSearch.setText(result);
                    mViewModel.setSearchKey(result);
                }));
        // Clears both the visible text and the filter key. The TextWatcher below then hides this
        // clear icon.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivClear, v -> {
            mViewBinding.layoutSearch.tvSearch.setText("");
            mViewModel.setSearchKey("");
        });
        mViewBinding.layoutSearch.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible only while the field has text. Programmatic
                // setText("") calls, from here and from the filter dialog, also pass through this
                // check.
                if (TextUtils.isEmpty(editable)) {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.GONE);
                } else {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // 初始化刷新加载
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Rows cannot be tapped while a refresh or load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh passes false and load-more passes true. refreshList also passes false
        // after it resets the no-more-data state.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getBatteryList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getBatteryList(true));

        // Opens the sort popup with the two order keys "2" and "1", in that display order, and
        // highlights the current orderByIndex. The arrow points up while the popup is open, and
        // dismissRunnable restores the dropdown arrow when it closes.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutScreenType, v -> {
            List<String> screenList = new ArrayList<>();
            screenList.add("2");
            screenList.add("1");
            showScreenDialog(screenList, mViewModel.screenModelLiveData.getValue().orderByIndex, index -> {
                mViewModel.setOrderByIndex(index);
            }, () -> {
                mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_dropdown_black);
            });
            mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_up);
        });
        // Opens the full filter dialog rather than the sort popup.
        ClickUtils.applySingleDebouncing(mViewBinding.ivScreen, v -> showScreenDialog());

        mViewModel.lceState.state.observe(getViewLifecycleOwner(), lceState -> {
            // 4: no more data, 0: nothing to finish
            if (lceState == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (lceState != 0) {
                // This check runs before finishRefresh, while isRefreshing() still reports true.
                // That way only a pull-to-refresh jumps back to the first row, and a load-more
                // keeps the scroll position.
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        // The adapter is created by initBatteryView earlier in initView. setList replaces all
        // rows, and an empty list shows the no-data view.
        mViewModel.batteryListLiveData.observe(getViewLifecycleOwner(), list -> {
            if (mAdapter != null) {
                mAdapter.setList(list);
            }
        });

        // Observed with the fragment as owner. Changing the flag does not rebind rows, so rows
        // already on screen keep their more button until they are bound again.
        Injection.loginInfoData().getLoginInfoData().observe(this, new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                if (loginInfoBean != null) {
                    List<String> permissions = loginInfoBean.getPermissions();
                    if (permissions != null && !permissions.isEmpty()) {
                        enableReplaceBattery = permissions.contains("battery:replace");
                    }
                }
            }
        });
        UserRepository.getInstance().getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo -> {
            // The organization icon is shown only when user info exists and reports
            // showOfficeIcon().
            mViewBinding.layoutSearch.ivFramework.setVisibility(userInfo != null && userInfo.showOfficeIcon() ? View.VISIBLE : View.GONE);
        });
        // Every non-null model first updates the office and filter icons, then redraws the tabs,
        // showing counts only when no filter is active. Next it updates the sort label, selects
        // the tab matching the first runningState entry, and finally reloads the list.
        mViewModel.screenModelLiveData.observe(getViewLifecycleOwner(), screenModel -> {
            if (screenModel != null) {
                mViewBinding.layoutSearch.ivFramework.setImageResource(TextUtils.isEmpty(screenModel.searchOfficeIdArr) ? R.mipmap.common_icon_framework : R.mipmap.common_icon_framework_yellow);
                mViewBinding.ivScreen.setImageResource(screenModel.isScreen() ? R.mipmap.common_icon_screen_sel : R.mipmap.common_icon_screen);

                refreshTabView();
                mViewBinding.tvScreenType.setText(TabBatteryViewModel.ScreenModel.getOrderByIndexName(requireContext(), screenModel.orderByIndex));
                if (!screenModel.runningState.isEmpty()) {
                    for (int i = 0; i < tabList.size(); i++) {
                        // Compares each tab's value with runningState.get(0) and stops at the
                        // first match. For example, if the first entry equals the value of the tab
                        // at index 3, that tab is selected. Any further entries do not affect the
                        // tab.
                        if (tabList.get(i).value != null && tabList.get(i).value.equals(screenModel.runningState.get(0))) {
                            // select() is skipped when the tab is already selected, so no extra
                            // onTabSelected and setRunningState call is made.
                            if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != i) {
                                TabLayout.Tab tab = mViewBinding.layoutTab.statusTab.getTabAt(i);
                                tab.select();
                            }
                            break;
                        }
                    }
                } else {
                    // An empty runningState corresponds to the "all" tab at index 0, whose value
                    // is null.
                    if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != 0) {
                        TabLayout.Tab tab = mViewBinding.layoutTab.statusTab.getTabAt(0);
                        tab.select();
                    }
                }
                // Every non-null emission reloads from page one, so any filter change discards the
                // pages already loaded.
                refreshList();
            }
        });
        Injection.statistics().getBatteryStatisticsData().observe(this, new Observer<BatteryStatisticsData>() {
            @Override
            public void onChanged(BatteryStatisticsData batteryStatisticsData) {
                if (batteryStatisticsData != null) {
                    // The statistics are stored in the view model so that later refreshTabView
                    // calls, such as those from the screen observer, reuse the latest counts.
                    mViewModel.batteryStatisticsData = batteryStatisticsData;
                    refreshTabView();
                }
            }
        });
    }

    private void refreshTabView() {
        // Counts are shown only while the view model reports no active screen filter.
        initTabView(mViewModel.batteryStatisticsData, !mViewModel.isScreen());
    }

    /**
     * The first call, or a call with an empty list, builds the five tabs and attaches the
     * selection listener once. Later calls update the counts and showNum on the same list and
     * redraw the tabs.
     */
    private void initTabView(BatteryStatisticsData batteryStatisticsData, boolean showNum) {
        if (tabList == null || tabList.isEmpty()) {
            tabList = new ArrayList<>();
            // The "all" tab uses the shorter constructor, with no color, a null value and no
            // showNum argument. Its showNum is set only by later update calls.
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_all), batteryStatisticsData != null ? batteryStatisticsData.batteryNumTotal : 0, null));
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_battery_charging), batteryStatisticsData != null ? batteryStatisticsData.batteryNumCharging : 0, BatteryUtils.getStatusColor(requireContext(), 1), 1, showNum));
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_battery_discharging), batteryStatisticsData != null ? batteryStatisticsData.batteryNumDischarge : 0, BatteryUtils.getStatusColor(requireContext(), 2), 2, showNum));
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_battery_standby), batteryStatisticsData != null ? batteryStatisticsData.batteryNumStandby : 0, BatteryUtils.getStatusColor(requireContext(), 3), 3, showNum));
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_battery_off_line), batteryStatisticsData != null ? batteryStatisticsData.batteryNumOffline : 0, BatteryUtils.getStatusColor(requireContext(), 4), 4, showNum));
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
            // Marks tab 0 as selected for styling before any selection event has fired.
            StatusTabUtils.setSelectTabView(mViewBinding.layoutTab.statusTab.getTabAt(0), true);
            mViewBinding.layoutTab.statusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes tabList directly, so choosing "all" passes null as
                    // the running state.
                    mViewModel.setRunningState(tabList.get(tab.getPosition()).value);
                    StatusTabUtils.setSelectTabView(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    StatusTabUtils.setSelectTabView(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    StatusTabUtils.setSelectTabView(tab, true);
                }
            });
        } else {
            // Null statistics keep the previous counts, but showNum is still updated and the tabs
            // redrawn.
            if (batteryStatisticsData != null) {
                tabList.get(0).num = batteryStatisticsData.batteryNumTotal;
                tabList.get(1).num = batteryStatisticsData.batteryNumCharging;
                tabList.get(2).num = batteryStatisticsData.batteryNumDischarge;
                tabList.get(3).num = batteryStatisticsData.batteryNumStandby;
                tabList.get(4).num = batteryStatisticsData.batteryNumOffline;
            }
            for (StatusTabUtils.StatusTab item : tabList) {
                item.showNum = showNum;
            }
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
        }
    }

    private void initBatteryView() {
        mAdapter = new BaseQuickAdapter<TabBatteryViewModel.BatteryModel, BaseViewHolder>(R.layout.battery_item_tab_battery) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TabBatteryViewModel.BatteryModel item) {
                // Binds one battery row from its BatteryModel. The status text and the colored
                // oval both come from BatteryUtils for item.status.
                helper.setText(R.id.tv_battery_sn, item.sn)
                        .setText(R.id.tv_model, item.model)
                        .setText(R.id.tv_bms_software_version, item.bmsSoftwareVersion)
                        .setText(R.id.tv_warranty_start, item.warrantyStart)
                        .setText(R.id.tv_warranty_end, item.warrantyEnd)
                        .setImageResource(R.id.iv_inverter, item.status == 4 || item.status == 5 ? R.mipmap.common_icon_home_battery_offline : R.mipmap.common_icon_home_battery)
                        .setText(R.id.tv_status, BatteryUtils.getStatusString(getContext(), item.status))
                        .setImageDrawable(R.id.iv_inverter_status, ViewUtils.createOval(BatteryUtils.getStatusColor(getContext(), item.status)))
                        .setText(R.id.tv_connect_mode, String.format("(%s)", BatteryUtils.getInstallTypeString(getContext(), item.installType)))
                        .setText(R.id.tv_bms_software_version_tip, item.isHighVolt ? R.string.common_bat_software_version : R.string.common_battery_bms_software_version);
                // Both branches set visibility explicitly because view holders are recycled and
                // may carry the previous row's state.
                if (enableReplaceBattery) {
                    helper.setVisible(R.id.iv_more, true);
                } else {
                    helper.setGone(R.id.iv_more, true);
                }
                // offlineGray equal to 1 gives the row a gray background, and any other value
                // gives it a white one.
                if (item.offlineGray == 1) {
                    helper.findView(R.id.layout_bg).setBackgroundResource(R.drawable.common_bg_gray_10);
                } else {
                    helper.findView(R.id.layout_bg).setBackgroundResource(R.drawable.common_bg_white_10);
                }
                // The heat icon is hidden first. It is shown only for status "1" (heating image)
                // or "2" (alarm image), and empty or other values leave it hidden.
                helper.setGone(R.id.iv_heat_status, true);
                if (!TextUtils.isEmpty(item.batHeatFilmStatus)) {
                    if ("1".equals(item.batHeatFilmStatus)) {
                        helper.setVisible(R.id.iv_heat_status, true);
                        helper.setImageResource(R.id.iv_heat_status, R.mipmap.common_ic_battery_heating);
                    } else if ("2".equals(item.batHeatFilmStatus)) {
                        helper.setVisible(R.id.iv_heat_status, true);
                        helper.setImageResource(R.id.iv_heat_status, R.mipmap.common_ic_battery_heat_alarm);
                    }
                }
            }
        };
        // Registers iv_more so that its taps reach onItemChildClick instead of the row click
        // listener.
        mAdapter.addChildClickViewIds(R.id.iv_more);
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            TabBatteryViewModel.BatteryModel item = mAdapter.getItem(i);
            // Tapping a row opens the detail screen keyed by the battery serial number.
            RouteUtil.forwardBatteryDetail(item.sn);
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TabBatteryViewModel.BatteryModel item = mAdapter.getData().get(position);
                if (view.getId() == R.id.iv_more) {
                    showMoreDialog(item);
                }
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Every item, including the last, gets a 15dp gap below it and no other offset.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DpUtil.dp2px(15.0F));
            }
        });
        // The no-data layout is inflated once and shown by the adapter whenever its list is empty.
        CommonLayoutNoDataBinding commonLayoutNoDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        mAdapter.setEmptyView(commonLayoutNoDataBinding.getRoot());
    }

    private void showMoreDialog(TabBatteryViewModel.BatteryModel item) {
        List<BottomListDialog.ItemList> lists = new ArrayList<>();
        // The only entry opens the replace-device screen for this battery. A later
        // ReplaceBatteryEvent then reloads the list through onReplaceBatteryEvent.
        lists.add(new BottomListDialog.ItemList(getString(R.string.common_battery_change_device), v -> {
            RouteUtil.forwardReplaceBatteryDevice(item.sn);
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(requireContext());
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(lists)
                .show();
    }

    /**
     * orderIndex decides which row is marked. Choosing a row calls the callback with its key and
     * then dismisses the popup. The dismiss listener hides the mask and runs dismissRunnable,
     * whether the popup closed by selection or by an outside tap.
     */
    private void showScreenDialog(List<String> screenList, String orderIndex, Callback<String> callback, Runnable dismissRunnable) {
        CommonPopupWindowScreenBinding popupWindowScreenBinding = CommonPopupWindowScreenBinding.inflate(getLayoutInflater());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_popup_window_item_screen) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setImageResource(R.id.iv_select, R.mipmap.common_icon_selected_green)
                        .setText(R.id.tv_name, TabBatteryViewModel.ScreenModel.getOrderByIndexName(requireContext(), item))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.equals(orderIndex) ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80))
                        .setVisible(R.id.iv_select, item.equals(orderIndex))
                        .setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != screenList.size() - 1);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            callback.act(adapter.getItem(position));
            if (screenPopupWindow != null) {
                screenPopupWindow.dismiss();
            }
        });
        popupWindowScreenBinding.rvContent.setAdapter(adapter);
        popupWindowScreenBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        popupWindowScreenBinding.rvContent.setHasFixedSize(true);
        adapter.setList(screenList);
        // The popup is as wide as the screen and as tall as its content. Passing focusable true
        // lets a back press or an outside touch close it.
        screenPopupWindow = new PopupWindow(popupWindowScreenBinding.getRoot(), ScreenDimenUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenPopupWindow.setOutsideTouchable(true);
        screenPopupWindow.setOnDismissListener(() -> {
            mViewBinding.viewInfoMask.setVisibility(View.GONE);
            dismissRunnable.run();
        });
        // The popup drops down right under the screen bar, and the mask appears over the list
        // until the popup is dismissed.
        screenPopupWindow.showAsDropDown(mViewBinding.layoutScreen, 0, 0);
        mViewBinding.viewInfoMask.setVisibility(View.VISIBLE);
    }

    private void showScreenDialog() {
        // The dialog starts from the current screen model. On confirm, an empty search key also
        // clears the text field and the office filter before the model is applied.
        BatteryScreenDialog dialog = new BatteryScreenDialog(requireActivity());
        dialog.setScreenModel(mViewModel.screenModelLiveData.getValue());
        dialog.setCallback(screenModel -> {
            if (TextUtils.isEmpty(screenModel.searchKey)) {
                mViewBinding.layoutSearch.tvSearch.setText("");
                screenModel.searchOfficeIdArr = "";
            }
            mViewModel.setScreenModel(screenModel);
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchDeviceEvent event) {
        // A search started elsewhere sets the key here. The screen observer then reloads the list.
        mViewModel.setSearchKey(event.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOfficeIdEvent(SearchOfficeIdEvent event) {
        // An office chosen elsewhere replaces the current office filter.
        mViewModel.setOfficeId(event.getOfficeId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceBatteryEvent(ReplaceBatteryEvent event) {
        // Reloads after a battery replacement so the changed row is shown.
        refreshList();
    }

    private void refreshList() {
        // Clears any earlier no-more-data state, such as that set when lceState was 4, so
        // load-more works again for the new first page.
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        mViewModel.getBatteryList(false);
    }
}
