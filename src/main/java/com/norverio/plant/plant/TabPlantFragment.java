/*
 * Shows a paged, filterable list of plants under status tabs, with a search bar, a sort popup, a
 * favourite toggle and a full filter dialog. The filter state lives in the view model's
 * screenModelLiveData. Each control writes into the view model, and the observer of that LiveData
 * redraws icons, tabs and the sort label, then calls refreshList to reload. Pages arrive through
 * the plant repository LiveData, which ends the refresh or load-more animation and passes the data
 * to parsePlantData; its output, plantListLiveData, feeds the adapter. EventBus events from other
 * screens lead into the same view model calls or into refreshList.
 */
package com.norverio.plant.plant;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.FunConfig;
import com.norverio.common.data.common.Callback;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.GoMyFavoriteEvent;
import com.norverio.common.data.event.SearchDeviceEvent;
import com.norverio.common.data.event.SearchOfficeIdEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.statistics.PlantStatisticsData;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.databinding.CommonPopupWindowScreenBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantMeterModuleBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.ScreenDimenUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.tab.StatusTabUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.TabPlantListAdapter;
import com.norverio.plant.databinding.PlantFragmentTabPlantBinding;
import com.norverio.plant.model.PlantModel;
import com.norverio.plant.utils.PlantUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabPlantFragment extends BaseFragment {
    /**
     * Set in initViewBinding and used by every later method, so nothing here may run before the
     * view is inflated.
     */
    private PlantFragmentTabPlantBinding mViewBinding;
    private TabPlantListViewModel mViewModel;
    /**
     * Created in initPlantView. The plantListLiveData observer null-checks it before pushing rows.
     */
    private BaseQuickAdapter<PlantModel, BaseViewHolder> mAdapter;
    /**
     * Resolved through its ARouter path when the fragment is constructed. The input search,
     * organisation picker and scan buttons all use it.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();
    /**
     * Built once and then reused. Positions are fixed: 0 is All with a null value, and 1 to 4
     * carry status values 1, 2, 3 and 5. Tab positions index straight into this list.
     */
    private List<StatusTabUtils.StatusTab> tabList;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentTabPlantBinding.inflate(getLayoutInflater());
        // The binding root becomes the fragment's view.
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to this fragment, so the filter state and list survive for as long as the
        // fragment's ViewModelStore does.
        mViewModel = new ViewModelProvider(this).get(TabPlantListViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Builds the tabs before any statistics arrive, so every count starts at 0. The
        // screenModel observer later needs tabList to exist.
        refreshTabView();
        initPlantView();
        String key1 = getString(R.string.common_plant_plant_name);
        String key2 = getString(R.string.common_plant_inverter_sn);
        String key3 = getString(R.string.common_plant_plant_id);
        // The hint lists the three searchable fields joined by slashes.
        mViewBinding.layoutSearch.tvSearch.setHint(key1 + "/" + key2 + "/" + key3);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivAdd, view -> PlantAddUtils.showAddDialog(getContext()));
        // Sends the trimmed box text and history key 1 to the search service. The string it
        // returns is shown in the box and also stored as the view model's search key.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.layoutSearch, view -> searchInfoService.searchByInput(mViewBinding.layoutSearch.tvSearch.getText().toString().trim(), PlantAddUtils.getHistoryKey(1), s -> {
            mViewBinding.layoutSearch.tvSearch.setText(s);
            mViewModel.setSearchKey(s);
        }));
        // Starts the picker from the current office id and writes the chosen id back into the view
        // model.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivFramework, view -> searchInfoService.searchByOrganizationalStructure(mViewModel.getOfficeId(), s -> mViewModel.setOfficeId(s)));
        // Scanning follows the same path as typed search: the result fills the box and becomes the
        // search key.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivScan, view -> searchInfoService.searchByScan(PlantAddUtils.getHistoryKey(1), s -> {
            mViewBinding.layoutSearch.tvSearch.setText(s);
            mViewModel.setSearchKey(s);
        }));
        // Clears the visible text and the filter key together, so the box and the filter stay in
        // step.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSearch.ivClear, view -> {
            mViewBinding.layoutSearch.tvSearch.setText("");
            mViewModel.setSearchKey("");
        });
        // The watcher only toggles the clear button; searching happens through the search
        // callbacks, not on each keystroke.
        mViewBinding.layoutSearch.tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null or empty text hides the clear button; any character shows it.
                if (TextUtils.isEmpty(editable)) {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.GONE);
                } else {
                    mViewBinding.layoutSearch.ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutScreenType, view -> {
            // Sort codes in display order. Each code is shown through
            // PlantUtils.getOrderByIndexName and is never shown raw.
            List<String> orderByIndexList = new ArrayList<>();
            orderByIndexList.add("2");
            orderByIndexList.add("1");
            orderByIndexList.add("5");
            orderByIndexList.add("6");
            orderByIndexList.add("7");
            orderByIndexList.add("8");
            orderByIndexList.add("15");
            orderByIndexList.add("16");
            // This needs screenModelLiveData to already hold a value, because its orderByIndex
            // marks the current row. The dismiss action puts the dropdown arrow back.
            showScreenDialog(orderByIndexList, mViewModel.screenModelLiveData.getValue().orderByIndex, s -> mViewModel.setOrderByIndex(s), () -> mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_dropdown_black));
            // The arrow flips up only after the popup is shown. Every way of closing the popup
            // restores it through the dismiss runnable.
            mViewBinding.ivScreenType.setImageResource(R.mipmap.common_icon_up);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivFavourite, view -> {
            mViewModel.changeFavourite();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScreen, view -> showScreenDialog());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Blocking content while refreshing or loading keeps taps off rows that are about to be
        // replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // A pull fetches the first page (false); load-more passes true to append the next page.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getPlantList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getPlantList(true));
        mViewModel.plantListLiveData.observe(getViewLifecycleOwner(), plantModels -> {
            // Each emission replaces the whole adapter list rather than appending.
            if (mAdapter != null) mAdapter.setList(plantModels);
        });
        UserRepository.getInstance().getUserInfoLiveData().observe(getViewLifecycleOwner(), userInfo -> {
            // The organisation-structure button shows only when user info exists and allows the
            // office icon.
            mViewBinding.layoutSearch.ivFramework.setVisibility(userInfo != null && userInfo.showOfficeIcon() ? View.VISIBLE : View.GONE);
        });
        // Central re-render point: every filter change redraws icons and tabs, syncs the selected
        // tab and then reloads the list.
        mViewModel.screenModelLiveData.observe(getViewLifecycleOwner(), screenModel -> {
            if (screenModel != null) {
                // The framework icon turns yellow while an office filter is set.
                mViewBinding.layoutSearch.ivFramework.setImageResource(TextUtils.isEmpty(screenModel.searchOfficeIdArr) ? R.mipmap.common_icon_framework : R.mipmap.common_icon_framework_yellow);
                mViewBinding.ivFavourite.setImageResource(screenModel.isFavouriteScreen() ? R.drawable.plant_icon_love_selected : R.drawable.plant_icon_love);
                mViewBinding.ivScreen.setImageResource(mViewModel.isScreen() ? R.mipmap.common_icon_screen_sel : R.mipmap.common_icon_screen);
                // Recomputes showNum, so counts are hidden while any filter is active.
                refreshTabView();
                mViewBinding.tvScreenType.setText(PlantUtils.getOrderByIndexName(requireContext(), screenModel.orderByIndex));
                // Syncs the tab with the first running state. For example, state 5 matches tabList
                // index 4. With no match, the selection is left unchanged.
                if (!screenModel.runningState.isEmpty()) {
                    for (int i = 0; i < tabList.size(); i++) {
                        // The null check skips the All tab. The position check avoids re-selecting
                        // the current tab, since select() runs onTabSelected and sets the state
                        // again.
                        if (tabList.get(i).value != null && tabList.get(i).value.equals(screenModel.runningState.get(0))) {
                            if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != i)
                                mViewBinding.layoutTab.statusTab.getTabAt(i).select();
                            break;
                        }
                    }
                } else {
                    // With no running state, the All tab at position 0 is selected.
                    if (mViewBinding.layoutTab.statusTab.getSelectedTabPosition() != 0)
                        mViewBinding.layoutTab.statusTab.getTabAt(0).select();
                }
                // Any screen-model change ends in a reload.
                refreshList();
            }
        });
        mViewModel.refreshListEvent.observe(getViewLifecycleOwner(), unit -> refreshList());
        Injection.plant().getPlantListLiveData().observe(getViewLifecycleOwner(), resource -> {
            // When the last page is reached, both indicators stop with the no-more flag. Load-more
            // then stays off until refreshList resets it.
            if (resource.isNoMore()) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                hideLoadingDialog();
            } else if (!resource.isLoading()) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
            }
            // A successful first-page result scrolls to the top. Appended pages keep the scroll
            // position.
            if (resource.isSuccess() && !resource.isLoadMore()) mViewBinding.rvContent.scrollToPosition(0);
            // Any result that carries data is parsed, whatever its status flags.
            if (resource.getData() != null) mViewModel.parsePlantData(resource.getData());
        });
        Injection.statistics().getPlantStatisticsData().observe(getViewLifecycleOwner(), plantStatisticsData -> {
            // Null statistics are ignored, so the tabs keep their last counts.
            if (plantStatisticsData != null) {
                mViewModel.plantStatisticsData = plantStatisticsData;
                refreshTabView();
            }
        });
        // Opens the installer alarm message list for the plant uid the view model emits.
        mViewModel.goAlarmListEvent.observe(getViewLifecycleOwner(), plantUid -> RouteUtil.forwardInstallerAlarmMessageList(2, plantUid, null));
    }

    private void refreshTabView() {
        // Counts are shown only when no filter is active, as isScreen decides.
        initTabView(mViewModel.plantStatisticsData, !mViewModel.isScreen());
    }

    /**
     * The first call builds the tabs and their listener. Later calls only update counts and
     * showNum, then redraw.
     */
    private void initTabView(PlantStatisticsData plantStatisticsData, boolean showNum) {
        if (tabList == null || tabList.isEmpty()) {
            tabList = new ArrayList<>();
            // Missing statistics give 0 for each count. The All tab uses the four-argument
            // constructor with a null colour and a null value.
            tabList.add(new StatusTabUtils.StatusTab(getString(R.string.common_all), plantStatisticsData != null ? plantStatisticsData.plantNumTotal : 0, null, null));
            tabList.add(new StatusTabUtils.StatusTab(PlantUtils.getStatusString(requireContext(), 1), plantStatisticsData != null ? plantStatisticsData.plantNumNormal : 0, PlantUtils.getStatusColor(requireContext(), 1), 1, showNum));
            tabList.add(new StatusTabUtils.StatusTab(PlantUtils.getStatusString(requireContext(), 2), plantStatisticsData != null ? plantStatisticsData.plantNumAlarm : 0, PlantUtils.getStatusColor(requireContext(), 2), 2, showNum));
            tabList.add(new StatusTabUtils.StatusTab(PlantUtils.getStatusString(requireContext(), 3), plantStatisticsData != null ? plantStatisticsData.plantNumOffline : 0, PlantUtils.getStatusColor(requireContext(), 3), 3, showNum));
            tabList.add(new StatusTabUtils.StatusTab(PlantUtils.getStatusString(requireContext(), 5), plantStatisticsData != null ? plantStatisticsData.plantNumNotMonitor : 0, PlantUtils.getStatusColor(requireContext(), 5), 5, showNum));
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
            // The All tab starts styled as selected, matching the default of no status filter.
            StatusTabUtils.setSelectTabView(mViewBinding.layoutTab.statusTab.getTabAt(0), true);
            // Registered only in this first-build branch, so repeated refreshes never stack
            // listeners that would each set the running state.
            mViewBinding.layoutTab.statusTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes tabList directly. The All tab passes its null
                    // value.
                    mViewModel.setRunningState(tabList.get(tab.getPosition()).value);
                    StatusTabUtils.setSelectTabView(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    StatusTabUtils.setSelectTabView(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting keeps the selected styling, since a redraw may reset it.
                    StatusTabUtils.setSelectTabView(tab, true);
                }
            });
        } else {
            // Without statistics the old counts stay, but showNum still applies to every tab.
            if (plantStatisticsData != null) {
                // These indices match the build order above: total, normal, alarm, offline and not
                // monitored.
                tabList.get(0).num = plantStatisticsData.plantNumTotal;
                tabList.get(1).num = plantStatisticsData.plantNumNormal;
                tabList.get(2).num = plantStatisticsData.plantNumAlarm;
                tabList.get(3).num = plantStatisticsData.plantNumOffline;
                tabList.get(4).num = plantStatisticsData.plantNumNotMonitor;
            }
            for (StatusTabUtils.StatusTab statusTabMore : tabList) {
                statusTabMore.showNum = showNum;
            }
            // Redraws the existing tabs from the updated list without adding new ones.
            StatusTabUtils.setTabView(requireContext(), mViewBinding.layoutTab.statusTab, tabList);
        }
    }

    private void initPlantView() {
        mAdapter = new TabPlantListAdapter(mContext);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The uid goes into shared data before navigating, because the route call itself
            // carries no uid.
            Injection.shareData().setSelectPlantUid(mAdapter.getItem(position).plantBean.getPlantUid());
            RouteUtil.forwardMainC();
        });
        // BaseQuickAdapter fires the child listener only for ids registered here.
        mAdapter.addChildClickViewIds(R.id.iv_plant_love, R.id.iv_plant_more, R.id.tv_handle);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_plant_love) {
                // The current favourite flag picks add or delete. The view model receives the row
                // position, not the model.
                if (mAdapter.getItem(position).isFavourite) {
                    mViewModel.deleteFavoritePlant(position);
                } else {
                    mViewModel.addFavoritePlant(position);
                }
            } else if (view.getId() == R.id.iv_plant_more) {
                showMoreDialog(mAdapter.getItem(position));
            } else if (view.getId() == R.id.tv_handle) {
                // The handle button asks the view model for this row's plant info by position.
                mViewModel.getPlantInfo(position);
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 12 dp gap below every row, the last one included.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        // Shown by the adapter whenever the list is empty.
        mAdapter.setEmptyView(noDataBinding.getRoot());
    }

    /**
     * Builds the menu item by item. Some entries depend on plant type, feature flags, navigation
     * support and share status, so the menu's length varies per plant.
     */
    private void showMoreDialog(PlantModel plantModel) {
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        // The topping label and action both follow isTopping, so the item always offers the
        // opposite of the current state.
        itemLists.add(new BottomListDialog.ItemList(getString(plantModel.isTopping ? R.string.common_plant_cancel_topping : R.string.common_plant_topping), list -> {
            if (plantModel.isTopping) {
                mViewModel.deleteTopPlant(plantModel.plantUid);
            } else {
                mViewModel.addTopPlant(plantModel.plantUid);
            }
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_edit_info), list -> {
            // Editing is gated on isEnableEdit; otherwise only a no-permission toast is shown.
            if (plantModel.isEnableEdit()) {
                RouteUtil.forwardEditPlant(plantModel.plantUid);
            } else {
                ToastUtils.showShort(R.string.common_no_operation_permisson);
            }
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_set_power_price), list -> {
            RouteUtil.forwardSetPowerPrice(plantModel.plantUid);
            return true;
        }));
        // Only type 0 plants get this item. An empty or null module list opens the guide;
        // otherwise the monitoring page opens with an empty second argument. Only success is
        // handled here.
        if (plantModel.plantType == 0) {
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_register_load_monitor_module), list -> {
                NetManager.getInstance().getPlantMeterModuleList(plantModel.plantUid).startSub(new XYObserver<List<PlantMeterModuleBean>>() {
                    @Override
                    public void onSuccess(List<PlantMeterModuleBean> list) {
                        if (list == null || list.isEmpty()) {
                            RouteUtil.forwardLoadMonitoringGuide(plantModel.plantBean.getPlantUid());
                        } else {
                            RouteUtil.forwardLoadMonitoring(plantModel.plantBean.getPlantUid(), "");
                        }
                    }
                });
                return true;
            }));
        }
        // Only when the EV charging feature is on. A plant with a charger opens the main screen
        // and posts a sticky GoInverterPageEvent(true); EventBus keeps a sticky event for
        // subscribers that register after it was posted. Otherwise the add-piles flow opens.
        if (FunConfig.enableEvChargeFun()) {
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_charging_pile), list -> {
                if (plantModel.isInstallCharger) {
                    Injection.shareData().setSelectPlantUid(plantModel.plantUid);
                    RouteUtil.forwardMainC();
                    EventBusUtil.postStickyEvent(new GoInverterPageEvent(true));
                } else {
                    Injection.shareData().setSelectPlantUid(plantModel.plantUid);
                    // The uid is read back from shared data right after being set there.
                    RouteUtil.forwardAddPiles(Injection.shareData().getSelectedPlantUid().getValue());
                }
                return true;
            }));
        }
        if (FunConfig.enableMobileStorage()) {
            // The plant is selected in shared data before the storage reset screen opens, the same
            // as in the charging branch.
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_mobile_storage), list -> {
                Injection.shareData().setSelectPlantUid(plantModel.plantUid);
                RouteUtil.forwardResetStorageDevice(Injection.shareData().getSelectedPlantUid().getValue());
                return true;
            }));
        }
        // The map entry appears only when the plant allows navigation.
        if (plantModel.isEnableNavigation()) {
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_main_plant_map), list -> {
                RouteUtil.forwardPlantMap(plantModel.plantUid);
                return true;
            }));
        }
        // Exactly one delete item is added. A shared plant is removed after a confirm tip; an
        // owned plant needs the login password, which goes to deletePlant with the uid.
        if (plantModel.isShare) {
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_delete_share_plant), list -> {
                new TipDialog(requireContext())
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(requireContext().getString(R.string.common_plant_sure_to_delete_share_plant))
                        .setCancelString(requireContext().getString(R.string.common_cancel), view -> true)
                        .setConfirmString(requireContext().getString(R.string.common_confirm), view -> {
                            mViewModel.deleteSharePlant(plantModel.plantUid);
                            return true;
                        })
                        .show();
                return true;
            }));
        } else {
            itemLists.add(new BottomListDialog.ItemList(getString(R.string.common_plant_delete_plant), list -> {
                new InputDialog(requireContext())
                        .setPasswordStyle()
                        .setTitleString(getString(R.string.common_plant_input_login_password))
                        .setCancelString(getString(R.string.common_cancel))
                        .setConfirmString(getString(R.string.common_confirm), s -> {
                            mViewModel.deletePlant(plantModel.plantUid, s);
                            return true;
                        })
                        .show();
                return true;
            }));
        }
        // The cancel button only dismisses the sheet.
        BottomListDialog dialog = new BottomListDialog(requireContext());
        dialog
                .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(itemLists)
                .show();
    }

    /**
     * Holds the most recent sort popup so its item clicks can dismiss it. Each call to
     * showScreenDialog replaces it.
     */
    PopupWindow screenPopupWindow = null;

    /**
     * Generic single-choice popup: orderByIndex marks the current row, callback receives the
     * picked code and dismiss runs on every close.
     */
    private void showScreenDialog(List<String> orderByIndexList, String orderByIndex, Callback<String> callback, Runnable dismiss) {
        CommonPopupWindowScreenBinding screenBinding = CommonPopupWindowScreenBinding.inflate(getLayoutInflater());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_popup_window_item_screen) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Every row gets the check icon, but only the matching row shows it.
                holder.setImageResource(R.id.iv_select, R.mipmap.common_icon_selected_green);
                holder.setText(R.id.tv_name, PlantUtils.getOrderByIndexName(requireContext(), item));
                // Rows are matched with equals, so orderByIndex must use the same string form as
                // the list items.
                holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.equals(orderByIndex) ? R.color.common_text_color_primary_100 : R.color.common_text_color_primary_80));
                holder.setVisible(R.id.iv_select, item.equals(orderByIndex));
                // Hides the divider under the last row. With eight codes, only position 7 hides
                // it.
                holder.setVisible(R.id.v_divider_line, holder.getBindingAdapterPosition() != orderByIndexList.size() - 1);
            }
        };
        // The callback runs before dismissal, so the new order is set before the dismiss runnable
        // fires.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            callback.act(adapter.getItem(position));
            if (screenPopupWindow != null) {
                screenPopupWindow.dismiss();
            }
        });
        screenBinding.rvContent.setAdapter(adapter);
        screenBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        screenBinding.rvContent.setHasFixedSize(true);
        adapter.setList(orderByIndexList);
        // Full screen width, content height. Focusable is true, so the popup takes touches and
        // closes from outside taps or Back.
        screenPopupWindow = new PopupWindow(screenBinding.getRoot(), ScreenDimenUtil.getScreenWidth(getContext()), RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        screenPopupWindow.setOutsideTouchable(true);
        // Runs however the popup closes, so the mask and the caller's icon are always restored.
        screenPopupWindow.setOnDismissListener(() -> {
            mViewBinding.viewInfoMask.setVisibility(View.GONE);
            dismiss.run();
        });
        // Dropped just below the layoutScreen bar, then the mask is shown behind it.
        screenPopupWindow.showAsDropDown(mViewBinding.layoutScreen, 0, 0);
        mViewBinding.viewInfoMask.setVisibility(View.VISIBLE);
    }

    private void showScreenDialog() {
        PlantScreenDialog dialog = new PlantScreenDialog(requireActivity());
        // The dialog starts from the current screen model, so it opens with the active filters.
        dialog.setScreenModel(mViewModel.screenModelLiveData.getValue());
        dialog.setCallback(screenModel -> {
            // An empty search key also clears the search box and the office filter before the
            // model goes back to the view model.
            if (TextUtils.isEmpty(screenModel.searchKey)) {
                mViewBinding.layoutSearch.tvSearch.setText("");
                screenModel.searchOfficeIdArr = "";
            }
            mViewModel.setScreenModel(screenModel);
        });
        dialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoMyFavoriteEvent(GoMyFavoriteEvent event) {
        // The shared flag is cleared before acting, so one request switches to favourites only
        // once. refreshList consumes the same flag.
        if (Injection.shareData().isShowFavorite()) {
            Injection.shareData().setShowFavorite(false);
            mViewModel.setFavorite();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchDeviceEvent event) {
        // External search requests skip the search box and go straight to the view model.
        mViewModel.setSearchKey(event.getContent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOfficeIdEvent(SearchOfficeIdEvent event) {
        mViewModel.setOfficeId(event.getOfficeId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        // Edits, new plants and new charging piles all lead to a full reload.
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        refreshList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPilesSuccessEvent(AddPilesSuccessEvent event) {
        refreshList();
    }

    private void refreshList() {
        // Clears the no-more state, so load-more works again after an earlier last page.
        mViewBinding.smartRefreshLayout.resetNoMoreData();
        // A pending favourites request is consumed here instead of a plain reload; otherwise the
        // first page is fetched.
        if (Injection.shareData().isShowFavorite()) {
            Injection.shareData().setShowFavorite(false);
            mViewModel.setFavorite();
        } else {
            mViewModel.getPlantList(false);
        }
    }
}
