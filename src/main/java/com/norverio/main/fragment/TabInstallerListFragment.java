/*
 * Shows a horizontal row of device-type tabs (plant, inverter, battery) above a container that
 * holds one child fragment per type. The selected type lives in listTypeLiveData of the
 * activity-scoped TabInstallerListViewModel. Tab clicks and GoDevicePageEvent both set it through
 * setListType, and the observer on that LiveData restyles the tabs and swaps the child fragments.
 * Each child fragment is created the first time its type is selected, added to the child fragment
 * manager, and after that only shown or hidden, so it keeps its state. The battery tab is listed
 * only while the battery statistics report a non-zero batteryNumTotal, and the row is rebuilt
 * whenever those statistics change.
 */
package com.norverio.main.fragment;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.ResetInstallerSearchListEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.main.R;
import com.norverio.main.databinding.MainFragmentTabInstallerListBinding;
import com.norverio.main.viewmodel.TabInstallerListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabInstallerListFragment extends BaseFragment {

    private MainFragmentTabInstallerListBinding mViewBinding;
    private TabInstallerListViewModel mViewModel;

    private BaseQuickAdapter<TabInfo, BaseViewHolder> titleAdapter;

    /**
     * Type to select when the view starts, defaulting to 1 (plant); selectDeviceType overwrites
     * it, so a type that arrives before initView is applied there.
     */
    private int initType = 1;
    private BaseFragment tabPlantFragment;
    private BaseFragment tabInverterFragment;
    private BaseFragment tabBatteryFragment;
    /**
     * Backing list handed to titleAdapter; refreshTitleList rebuilds it only when it is empty or a
     * rebuild is forced, otherwise the same entries are re-bound.
     */
    private List<TabInfo> tabInfoList = new ArrayList<>();


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = MainFragmentTabInstallerListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity rather than this fragment, so the selected type is shared through
        // that activity's view model store and outlives this fragment's view.
        mViewModel = new ViewModelProvider(requireActivity()).get(TabInstallerListViewModel.class);

        (titleAdapter = new BaseQuickAdapter<TabInfo, BaseViewHolder>(R.layout.main_item_installer_list_tab) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TabInfo tabInfo) {

                AppCompatTextView tvName = holder.getView(R.id.tv_name);
                holder.setText(R.id.tv_name, tabInfo.name);

                // A tab is highlighted only when its value equals the current selection, and a
                // null selection highlights none. For example, with selection 2 the inverter tab
                // is drawn bold at 24sp in the primary colour, and the other tabs at 18sp in the
                // tip colour.
                boolean isHit = mViewModel.listTypeLiveData.getValue() != null && tabInfo.value == mViewModel.listTypeLiveData.getValue();

                tvName.getPaint().setFakeBoldText(isHit);
                tvName.setTextSize(isHit ? 24f : 18f);
                tvName.setTextColor(ContextCompat.getColor(getContext(), isHit ? R.color.common_text_color_primary_100 : R.color.common_text_battery_home_tip));
            }
        }).addChildClickViewIds(R.id.tv_name);

        // A click only updates the view model; the restyling and fragment switching happen in the
        // listTypeLiveData observer below.
        titleAdapter.setOnItemChildClickListener((adapter, view, position) -> mViewModel.setListType(titleAdapter.getItem(position).value));

        mViewBinding.rvTab.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mViewBinding.rvTab.setAdapter(titleAdapter);
        mViewBinding.rvTab.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 16dp gap to the right of every tab.
                outRect.set(0, 0, SizeUtils.dp2px(16f), 0);
            }
        });

        mViewModel.listTypeLiveData.observe(getViewLifecycleOwner(), integer -> {
            // A non-forced refresh keeps the existing entries and re-binds them, so the highlight
            // follows the new selection; on the first emission the list is still empty and gets
            // built here.
            refreshTitleList(false);
            switch (integer) {
                case 1:
                    // Each case creates the chosen fragment through RouteUtil on first use and
                    // adds it to fragment_container_view, or shows it again later, then hides
                    // whichever of the other two already exist.
                    if (tabPlantFragment == null) {
                        tabPlantFragment = RouteUtil.getManageTabPlant();
                        FragmentUtils.add(getChildFragmentManager(), tabPlantFragment, R.id.fragment_container_view);
                    } else {
                        FragmentUtils.show(tabPlantFragment);
                    }
                    if (tabInverterFragment != null) {
                        FragmentUtils.hide(tabInverterFragment);
                    }
                    if (tabBatteryFragment != null) {
                        FragmentUtils.hide(tabBatteryFragment);
                    }

                    break;

                case 2:
                    if (tabPlantFragment != null) {
                        FragmentUtils.hide(tabPlantFragment);
                    }

                    if (tabInverterFragment == null) {
                        tabInverterFragment = RouteUtil.getManageTabInverter();
                        FragmentUtils.add(getChildFragmentManager(), tabInverterFragment, R.id.fragment_container_view);
                    } else {
                        FragmentUtils.show(tabInverterFragment);
                    }

                    if (tabBatteryFragment != null) {
                        FragmentUtils.hide(tabBatteryFragment);
                    }
                    break;

                case 3:
                    if (tabPlantFragment != null) {
                        FragmentUtils.hide(tabPlantFragment);
                    }

                    if (tabInverterFragment != null) {
                        FragmentUtils.hide(tabInverterFragment);
                    }
                    if (tabBatteryFragment == null) {
                        tabBatteryFragment = RouteUtil.getManageTabBattery();
                        FragmentUtils.add(getChildFragmentManager(), tabBatteryFragment, R.id.fragment_container_view);
                    } else {
                        FragmentUtils.show(tabBatteryFragment);
                    }
                    break;
            }
        });

        // A forced rebuild on every statistics change makes the battery tab appear or disappear as
        // batteryNumTotal changes.
        Injection.statistics().getBatteryStatisticsData().observe(getViewLifecycleOwner(), batteryStatisticsData -> {
            refreshTitleList(true);
        });

        // Runs after the observers are registered, so the resulting listTypeLiveData change builds
        // the tab row and adds the first child fragment.
        selectDeviceType(initType);

        LoginInfoBean loginInfoBean = Injection.loginInfoData().getLoginInfoData().getValue();
        // Asks AboutUsUtil to fetch login info only when none is cached yet; the result is not
        // read here.
        if(loginInfoBean == null){
            AboutUsUtil.getLoginInfo();
        }
    }

    /**
     * Does nothing until initView has created the adapter. For example, with null statistics or
     * batteryNumTotal 0 the rebuilt row has two tabs (plant, inverter); with batteryNumTotal 3 it
     * has three.
     */
    private void refreshTitleList(boolean isForce) {
        if (titleAdapter != null) {
            if (tabInfoList.isEmpty() || isForce) {
                tabInfoList.clear();
                tabInfoList.add(new TabInfo(getString(R.string.common_main_plant), 1));
                tabInfoList.add(new TabInfo(getString(R.string.common_analysis_inverter), 2));
                if (Injection.statistics().getBatteryStatisticsData().getValue() != null && Injection.statistics().getBatteryStatisticsData().getValue().batteryNumTotal > 0) {
                    tabInfoList.add(new TabInfo(getString(R.string.common_battery_battery), 3));
                }
            }
            titleAdapter.setList(tabInfoList);
        }
    }

    /**
     * Records the type and pushes it to the view model only once initView has set mViewModel;
     * before that the value waits in initType.
     */
    private void selectDeviceType(int deviceType) {
        initType = deviceType;
        if (mViewModel != null) {
            mViewModel.setListType(initType);
        }
    }

    /**
     * Delivered on the main thread and switches the visible tab to the device type carried by the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoDevicePageEvent(GoDevicePageEvent event) {
        selectDeviceType(event.getDeviceType());
    }

    /**
     * 筛选条件已清空
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetInstallerSearchListEvent(ResetInstallerSearchListEvent resetInstallerSearchListEvent) {

    }

    /**
     * Pairs a tab label with its type code: 1 plant, 2 inverter, 3 battery, matching the cases in
     * the listTypeLiveData observer.
     */
    private static final class TabInfo {
        public String name;
        public int value;

        public TabInfo(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }
}
