/*
 * Shows a searchable, filterable and paged list of inverters, with status tabs that carry device
 * counts. Every filter input (typed or scanned search text, organization picker, sort popup,
 * filter dialog, status tabs) writes into the view model's screen model. The single observer on
 * screenModelLiveData then syncs icons, the sort label and the tab selection, and reloads the list
 * from its first page. The view model publishes the list and a load-state code, which drive the
 * adapter and the refresh layout, while statistics LiveData feeds the tab counts. EventBus
 * handlers reload the list when devices, plants or bindings change elsewhere.
 */
package com.norverio.plant.inverter;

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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.SearchDeviceEvent;
import com.norverio.common.data.event.SearchOfficeIdEvent;
import com.norverio.common.data.event.UnBindShellyEvent;
import com.norverio.common.data.event.UnBindWaterHeaterEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.statistics.InverterStatisticsData;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.databinding.CommonPopupWindowScreenBinding;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.tab.StatusTabUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentTabInverterBinding;
import com.norverio.plant.inverter.adapter.list.InverterListAdapter;
import com.norverio.plant.utils.InverterUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabInverterFragment extends BaseFragment {

    /**
     * Resolved once, through an ARouter route, when the fragment is constructed; the text search,
     * the scan and the organization picker all go through this service.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();

    /**
     * All view access goes through this binding, which initViewBinding sets before initView runs.
     */
    private PlantFragmentTabInverterBinding mViewBinding;
    @Override
    protected View initViewBinding(LayoutInflater layoutInflater) {
        mViewBinding = PlantFragmentTabInverterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    private TabInverterViewModel mViewModel;
    private InverterListAdapter inverterListAdapter;

    @Override
    protected void initView() {
        // vm
        mViewModel = new ViewModelProvider(this).get(TabInverterViewModel.class);
        // Passes the view model's ldState to the base fragment's loading-dialog handling.
        setLoadingDialogState(mViewModel.ldState);

        // Builds the tabs from whatever statistics the view model holds; if none are held yet,
        // every count starts at 0.
        refreshTabView();
        // Creates the adapter before the list observer below is registered, so that observer
        // normally finds it non-null.
        initInverterView();

        // bind view
        // search element
        mViewBinding.layoutSearch.tvSearch.setHint(getString(R.string.common_plant_inverter_sn));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivAdd, view -> PlantAddUtils.showAddDialog(getContext()));
        // Opens the text search with the current trimmed text, and the picked result is written
        // both to the field and to the view model's search key. The scan path below uses the same
        // history key.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.layoutSearch, view ->
                searchInfoService.searchByInput(mViewBinding.layoutSearch.tvSearch.getText().toString().trim(), PlantAddUtils.getHistoryKey(2), content -> {
                    mViewBinding.layoutSearch.tvSearch.setText(content);
                    mViewModel.setSearchKey(content);
                }));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivFramework, view ->
                searchInfoService.searchByOrganizationalStructure(mViewModel.getOfficeId(), officeId -> mViewModel.setOfficeId(officeId)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivScan, view -> searchInfoService.searchByScan(PlantAddUtils.getHistoryKey(2), content -> {
            mViewBinding.layoutSearch.tvSearch.setText(content);
            mViewModel.setSearchKey(content);
        }));
        // Clears the field and the search key together, so the shown text and the applied filter
        // stay in step.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivClear, view -> {
            mViewBinding.layoutSearch.tvSearch.setText("");
            mViewModel.setSearchKey("");
        });
        mViewBinding.layoutSearch.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while there is text; this also runs when the search
                // callbacks call setText.
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.GONE);
                } else {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // smart refresh
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Blocks taps on the list while a refresh or a page load is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh calls getInverterList with false and load-more calls it with true;
        // refreshList uses the same false call.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                mViewModel.getInverterList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mViewModel.getInverterList(true));

        // screen element
        ClickUtils.applySingleDebouncing(mViewBinding.layoutScreenType, view -> {
            // Sort option codes in popup order; each row's label comes from
            // ScreenModel.getOrderByIndexName.
            List<String> screenList = new ArrayList<>();
            screenList.add("2");
            screenList.add("1");
            screenList.add("15");
            screenList.add("16");
            // The current orderByIndex is highlighted and a pick sets the new order. On dismiss
            // the arrow goes back to the dropdown icon; the line after this sets it to point up
            // while the popup is open.
            showScreenDialog(screenList, mViewModel.screenModelLiveData.getValue().orderByIndex, type -> mViewModel.setOrderByIndex(type), () -> mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_dropdown_black));
            mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_up);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScreen, view -> showScreenDialog());

        // 4: no more data, 0: still loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // Code 4 ends both refresh and load-more with "no more data", 0 leaves the animations
            // running, and any other code ends them normally.
            if (integer == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (integer != 0) {
                // isRefreshing is checked before finishRefresh, because it would be false
                // afterwards. A finished pull-to-refresh jumps to the top, so the new first page
                // is seen from its start.
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.inverterListLiveData.observe(getViewLifecycleOwner(), inverterList -> {
            if (inverterListAdapter != null) {
                inverterListAdapter.setList(inverterList);
            }
        });

        // The organization icon is visible only when user info exists and its showOfficeIcon
        // returns true.
        UserRepository.getInstance().getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo -> mViewBinding.layoutSearch.ivFramework.setVisibility(userInfo != null && userInfo.showOfficeIcon() ? View.VISIBLE : View.GONE));

        mViewModel.screenModelLiveData.observe(getViewLifecycleOwner(), screenModel -> {
            if (screenModel == null) {
                return;
            }
            // icon
            mViewBinding.layoutSearch.ivFramework.setImageResource(TextUtils.isEmpty(screenModel.searchOfficeIdArr) ? R.mipmap.common_icon_framework : R.mipmap.common_icon_framework_yellow);
            mViewBinding.ivScreen.setImageResource(screenModel.isScreen() ? R.mipmap.common_icon_screen_sel : R.mipmap.common_icon_screen);
            // Redraws the tabs, because the counts are hidden whenever isScreen is true (showNum
            // is passed as !isScreen).
            refreshTabView();

            // sort
            mViewBinding.tvScreenType.setText(TabInverterViewModel.ScreenModel.getOrderByIndexName(requireContext(), screenModel.orderByIndex));

            // tab
            if (!screenModel.runningState.isEmpty()) {
                for (int i = 0; i < tabList.size(); i++) {
                    if (tabList.get(i).value != null && tabList.get(i).value.equals(screenModel.runningState.get(0))) {
                        // A programmatic select fires onTabSelected, which calls setRunningState
                        // again; the position check skips this when the right tab is already
                        // selected.
                        if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != i) {
                            mViewBinding.layoutTab.statusTab.getTabAt(i).select();
                        }
                        break;
                    }
                }
            } else if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != 0) {
                mViewBinding.layoutTab.statusTab.getTabAt(0).select();
            }

            // refresh list
            refreshList();
        });

        // Null statistics are ignored. Stored values are kept on the view model, so later
        // refreshTabView calls reuse the last counts.
        Injection.statistics().getInverterStatisticsData().observe(this, inverterStatisticsData -> {
            if (inverterStatisticsData != null) {
                mViewModel.inverterStatisticsData = inverterStatisticsData;
                refreshTabView();
            }
        });
    }

    /**
     * Five tabs in a fixed order: All, then statuses 1, 2, 3 and 5. Tab positions index this list
     * in the tab listener and in the count updates below.
     */
    private List<StatusTabUtils.StatusTab> tabList;

    private void refreshTabView() {
        initTabView(mViewModel.inverterStatisticsData, !mViewModel.isScreen());
    }

    private void initTabView(InverterStatisticsData inverterStatisticsData, boolean showNum) {
        // The first call builds the tabs and attaches the listener once; later calls only update
        // counts and showNum and redraw. The All tab is built without showNum, but the update
        // branch sets showNum on all five tabs.
        if (tabList == null || tabList.isEmpty()) {
            tabList = new ArrayList<>();
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_all), inverterStatisticsData != null ? inverterStatisticsData.deviceNumTotal : 0, null, null));
            tabList.add(new StatusTabUtils.StatusTab(InverterUtils.getStatusString(requireContext(), 1), inverterStatisticsData != null ? inverterStatisticsData.deviceNumNormal : 0, InverterUtils.getStatusColor(requireContext(), 1), 1, showNum));
            tabList.add(new StatusTabUtils.StatusTab(InverterUtils.getStatusString(requireContext(), 2), inverterStatisticsData != null ? inverterStatisticsData.deviceNumAlarm : 0, InverterUtils.getStatusColor(requireContext(), 2), 2, showNum));
            tabList.add(new StatusTabUtils.StatusTab(InverterUtils.getStatusString(requireContext(), 3), inverterStatisticsData != null ? inverterStatisticsData.deviceNumOffline : 0, InverterUtils.getStatusColor(requireContext(), 3), 3, showNum));
            tabList.add(new StatusTabUtils.StatusTab(InverterUtils.getStatusString(requireContext(), 5), inverterStatisticsData != null ? inverterStatisticsData.deviceNumNotMonitor : 0, InverterUtils.getStatusColor(requireContext(), 5), 5, showNum));
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
            // Marks tab 0 as selected in the UI, since no selection callback has run yet.
            StatusTabUtils.setSelectTabView(mViewBinding.layoutTab.statusTab.getTabAt(0), true);
            mViewBinding.layoutTab.statusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab's value becomes the running-state filter; for All it is null.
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
            // With null statistics the previous counts stay, but showNum is still applied.
            if (inverterStatisticsData != null) {
                tabList.get(0).num = inverterStatisticsData.deviceNumTotal;
                tabList.get(1).num = inverterStatisticsData.deviceNumNormal;
                tabList.get(2).num = inverterStatisticsData.deviceNumAlarm;
                tabList.get(3).num = inverterStatisticsData.deviceNumOffline;
                tabList.get(4).num = inverterStatisticsData.deviceNumNotMonitor;
            }
            for (StatusTabUtils.StatusTab statusTab : tabList) {
                statusTab.showNum = showNum;
            }
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
        }
    }

    private void initInverterView() {
        inverterListAdapter = new InverterListAdapter(mContext);
        mViewBinding.rvContent.setAdapter(inverterListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15 dp gap below each row and no other offsets.
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });
        // Shown by the adapter whenever the list it holds is empty.
        inverterListAdapter.setEmptyView(CommonLayoutNoDataBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * Holds the most recent sort popup so an item click can dismiss it; each showScreenDialog call
     * replaces it.
     */
    private PopupWindow screenPopupWindow = null;

    /**
     * Builds a full-width list popup under layoutScreen, with a mask over the content. The entry
     * equal to screenValue gets the check mark and the darker text color. A tap reports the value,
     * then closes the popup.
     */
    private void showScreenDialog(List<String> screenList, String screenValue, Callback<String> callback, Runnable dismissCallback) {
        CommonPopupWindowScreenBinding mPopupViewBinding = CommonPopupWindowScreenBinding.inflate(getLayoutInflater());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_popup_window_item_screen) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String item) {
                holder
                        .setImageResource(R.id.iv_select, R.mipmap.common_icon_selected_green)
                        .setText(R.id.tv_name, TabInverterViewModel.ScreenModel.getOrderByIndexName(requireContext(), item))
                        .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.equals(screenValue) ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80))
                        .setVisible(R.id.iv_select, item.equals(screenValue))
                        .setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != screenList.size() - 1);
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The callback runs before dismiss, so the view model is updated before the dismiss
            // listener resets the arrow icon.
            callback.act(adapter.getItem(position));
            if (screenPopupWindow != null) {
                screenPopupWindow.dismiss();
            }
        });
        mPopupViewBinding.rvContent.setAdapter(adapter);
        mPopupViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPopupViewBinding.rvContent.setHasFixedSize(true);
        adapter.setList(screenList);

        // Created focusable, with the screen's width and a wrapped height.
        screenPopupWindow = new PopupWindow(mPopupViewBinding.getRoot(), ScreenDimenUtil.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenPopupWindow.setOutsideTouchable(true);
        // Runs however the popup closes, whether by an item tap or an outside touch, so the mask
        // never stays visible.
        screenPopupWindow.setOnDismissListener(() -> {
            mViewBinding.viewInfoMask.setVisibility(View.GONE);
            dismissCallback.run();
        });
        screenPopupWindow.showAsDropDown(mViewBinding.layoutScreen, 0, 0);
        mViewBinding.viewInfoMask.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the full filter dialog, starting from the current screen model. An empty search key in
     * the result also clears the text field and the office filter. For example, a result with
     * searchKey "" sets searchOfficeIdArr to "", and the observer then shows the plain
     * organization icon.
     */
    private void showScreenDialog() {
        InverterScreenDialog dialog = new InverterScreenDialog(requireActivity());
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

    /**
     * Sets only the view model's search key; the text field is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchDeviceEvent searchDeviceEvent) {
        mViewModel.setSearchKey(searchDeviceEvent.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOfficeIdEvent(SearchOfficeIdEvent eventBus) {
        mViewModel.setOfficeId(eventBus.getOfficeId());
    }

    /**
     * This handler and those below it reload the list from the first page through refreshList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddInverterEvent(AddInverterEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteInverterEvent(DeleteInverterEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInverterEvent(ChangeInverterEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        refreshList();
    }

    /**
     * Shares the name onAddPlantEvent with the handler above; EventBus tells the two apart by
     * their parameter types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(DeletePlantEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWaterHeaterEvent(BindWaterHeaterEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindWaterHeaterEvent(UnBindWaterHeaterEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindShellyEvent(BindShellyEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindShellyEvent(UnBindShellyEvent event) {
        refreshList();
    }

    private void refreshList() {
        // Clears a previous "no more data" mark (set on code 4) so load-more works again before
        // the first page is requested.
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        mViewModel.getInverterList(false);
    }
}
