/*
 * Builds the main tabbed screen and rebuilds its bottom-navigation tabs whenever the selected
 * plant's basic info changes. For overseas end users it also loads the plant list, shows loading
 * and error states, and picks which plant is selected. A change of selected plant uid triggers a
 * plant-info fetch through the view model. The plant-info observer then chooses one of four tab
 * layouts and records which tab index holds the inverter and battery pages. EventBus subscribers
 * react to plant, home and inverter changes by refetching the list or the info, or by jumping to a
 * tab by its recorded index.
 */
package com.norverio.main.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.DeletePlantEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.event.EditPlantSortEvent;
import com.norverio.common.data.event.GoBatteryPageEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.event.RefreshPlantInfoEvent;
import com.norverio.common.data.event.ShowParallelEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.PlantBean;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IMessageService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.activity.adapter.MainTabItem;
import com.norverio.main.databinding.MainLayoutStatusErrorBinding;
import com.norverio.main.fragment.TabEmptyPlantFragment;
import com.norverio.main.fragment.TabUserFragment;
import com.norverio.main.utils.CheckUtils;
import com.norverio.main.viewmodel.MainCViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class MainCActivity extends MainBaseActivity {

    /**
     * Gates the plant-list observer. While true, the next list result drives the loading and error
     * views and the plant selection. It is cleared once a selection is confirmed or assigned, and
     * set back to true by the add-plant, add-home and delete-plant events.
     */
    private boolean needGetDataFromNet = true;
    /**
     * Index of the device tab in the current tab list, used by onClickMenu jumps. It is reset to 0
     * by the no-plant and empty-plant layouts.
     */
    private int inverterPos; //逆变器位置
    /**
     * Index of the battery tab. The plant layouts update it only when they add a battery tab;
     * otherwise it keeps its earlier value.
     */
    private int batteryPos; //电池位置

    /**
     * Reused for every layout: each set*View method clears it before refilling it and passing it
     * to initViewData.
     */
    private final List<MainTabItem> tabItemList = new ArrayList<>();

    private MainCViewModel mViewModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(MainCViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // Only overseas end users upload a device token, run CheckUtils, load the plant list and
        // observe it. For other users the selected uid must come from elsewhere.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            IMessageService service = (IMessageService) ARouter.getInstance().build("/message/MessageService").navigation();
            service.uploadDeviceToken(this);
            CheckUtils.check(this);
            initCommonData();
            requestData();
            //监听电站列表
            Injection.plant().getPlantListLiveData().observe(this, resource -> {
                // Once the flag is false, later list results are ignored entirely, including
                // loading and error states.
                if (needGetDataFromNet) {
                    //处于loading状态
                    if (resource.isLoading()) {
                        mViewBinding.rootView.showLoading();
                        return;
                    }
                    //处于error状态
                    if (resource.isError()) {
                        MainLayoutStatusErrorBinding binding = MainLayoutStatusErrorBinding.inflate(getLayoutInflater());
                        binding.ivBack.setImageResource(R.drawable.common_icon_back_black);
                        // Back on the error page logs out rather than closing the screen, since
                        // this is the main screen. Retry re-requests the list, which feeds this
                        // observer again.
                        ClickUtils.applySingleDebouncing(binding.ivBack, v -> LoginUtils.logout());
                        ClickUtils.applySingleDebouncing(binding.btnRetry, v -> requestData());
                        mViewBinding.rootView.showError(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), -1, "", new int[0]);
                        return;
                    }
                    mViewBinding.rootView.showContent();
                    // Trace for a list [A, B]: a stored uid of B is found, so the flag clears and
                    // the selection is kept. A stored uid of C is not in the list, and an empty
                    // uid means nothing is selected; in both cases A is selected and the flag
                    // clears. The new uid then reaches the uid observer below.
                    if (resource.getData() != null && !resource.getData().isEmpty()) {
                        String uid = Injection.shareData().getSelectedPlantUid().getValue();
                        if (needGetDataFromNet) {
                            if (!TextUtils.isEmpty(uid)) {
                                boolean isExist = false;
                                for (PlantBean plantBean : resource.getData()) {
                                    if (plantBean.getPlantUid().equals(uid)) {
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    Injection.shareData().setSelectPlantUid(resource.getData().get(0).getPlantUid());
                                    needGetDataFromNet = false;
                                    return;
                                }
                            } else {
                                Injection.shareData().setSelectPlantUid(resource.getData().get(0).getPlantUid());
                                needGetDataFromNet = false;
                                return;
                            }
                            needGetDataFromNet = false;
                        } else if (TextUtils.isEmpty(uid)) {
                            Injection.shareData().setSelectPlantUid(resource.getData().get(0).getPlantUid());
                        }
                        return;
                    }
                    // Reached with a null or empty list. The flag stays true, so a later non-empty
                    // result is still handled.
                    setEmptyPlantView();
                }
            });
        }

        //获取电站信息
        Injection.shareData().getSelectedPlantUid().observe(this, uid -> {
            if (!TextUtils.isEmpty(uid)) {
                mViewModel.getPlantInfo(uid);
            }
        });

        //监听电站信息
        Injection.shareData().getSelectPlantInfo().observe(this, basicInfo -> {
            if (basicInfo != null) {
                // Three outcomes. A record that is not a plant gets the minimal layout. An
                // overseas end user gets plant tabs plus a user tab. Anyone else gets the
                // installer tabs.
                if (!basicInfo.isPlant()) {
                    setNoPlantView();
                } else if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
                    setEndUserView(basicInfo);
                } else {
                    setInstallerView(basicInfo);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * With no plant, both jump indices point at tab 0. The layout has a home tab, plus a user tab
     * only for overseas end users, so it can hold a single tab.
     */
    private void setNoPlantView() {
        inverterPos = 0;
        batteryPos = 0;
        tabItemList.clear();

        //首页
        tabItemList.add(new MainTabItem(R.drawable.main_tab_home, R.string.common_main_home, RouteUtil.getTabDeviceListFragment()));
        //我的
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            tabItemList.add(new MainTabItem(R.drawable.main_tab_user, R.string.common_main_user, new TabUserFragment()));
        }
        boolean isOverSeaUser = EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser();
        initViewData(isOverSeaUser, tabItemList);
    }

    /**
     * Same shape as the no-plant layout, but the home tab is an empty-plant fragment given the
     * localized home title.
     */
    private void setEmptyPlantView() {
        inverterPos = 0;
        batteryPos = 0;
        tabItemList.clear();

        //首页
        String homeStr = getString(R.string.common_main_home);
        tabItemList.add(new MainTabItem(R.drawable.main_tab_home, R.string.common_main_home, TabEmptyPlantFragment.getInstance(homeStr)));
        //我的
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            tabItemList.add(new MainTabItem(R.drawable.main_tab_user, R.string.common_main_user, new TabUserFragment()));
        }
        boolean isOverSeaUser = EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser();
        initViewData(isOverSeaUser, tabItemList);
    }

    /**
     * Tab order depends on the plant type. Type 1 or 3 gives Home(0), Device(1), Battery(2),
     * Analysis(3), with inverterPos 1 and batteryPos 2. Type 0 gives Home, Device, View, Analysis.
     * Any other type gives Home, Device, Analysis. Industry plants get the industry home tab
     * instead.
     */
    private void setInstallerView(PlantBasicInfo plantBasicInfo) {
        tabItemList.clear();
        //首页
        tabItemList.add(new MainTabItem(R.drawable.main_tab_home, R.string.common_main_home, plantBasicInfo.isIndustryType() ? RouteUtil.getTabHomeIndustry() : RouteUtil.getTabHomeC()));
        //逆变器
        inverterPos = tabItemList.size();
        tabItemList.add(new MainTabItem(R.drawable.main_tab_inverter, R.string.common_main_device, RouteUtil.getTabInverter()));
        //电池：类型 1 或 3
        if (1 == plantBasicInfo.getType() || 3 == plantBasicInfo.getType()) {
            batteryPos = tabItemList.size();
            tabItemList.add(new MainTabItem(R.drawable.main_tab_battery, R.string.common_battery_battery, RouteUtil.getTabBattery()));
        }
        if (plantBasicInfo.getType() == 0) {
            tabItemList.add(new MainTabItem(R.drawable.main_tab_view, R.string.common_view, RouteUtil.getTabPlantStationView()));
        }
        //分析
        tabItemList.add(new MainTabItem(R.drawable.main_tab_analysis, R.string.common_analysis_analysis, RouteUtil.getTabAnalysis()));
        initViewData(false, tabItemList);
    }

    /**
     * Same order as the installer layout with a user tab appended last. For example, type 3 yields
     * five tabs with User at index 4.
     */
    private void setEndUserView(PlantBasicInfo plantBasicInfo) {
        tabItemList.clear();
        //首页
        tabItemList.add(new MainTabItem(R.drawable.main_tab_home, R.string.common_main_home, plantBasicInfo.isIndustryType() ? RouteUtil.getTabHomeIndustry() : RouteUtil.getTabHomeC()));
        //逆变器
        inverterPos = tabItemList.size();
        tabItemList.add(new MainTabItem(R.drawable.main_tab_inverter, R.string.common_main_device, RouteUtil.getTabInverter()));
        //电池：类型 1 或 3
        if (1 == plantBasicInfo.getType() || 3 == plantBasicInfo.getType()) {
            batteryPos = tabItemList.size();
            tabItemList.add(new MainTabItem(R.drawable.main_tab_battery, R.string.common_battery_battery, RouteUtil.getTabBattery()));
        }
        if (plantBasicInfo.getType() == 0) {
            tabItemList.add(new MainTabItem(R.drawable.main_tab_view, R.string.common_view, RouteUtil.getTabPlantStationView()));
        }
        //分析
        tabItemList.add(new MainTabItem(R.drawable.main_tab_analysis, R.string.common_analysis_analysis, RouteUtil.getTabAnalysis()));
        //我的
        tabItemList.add(new MainTabItem(R.drawable.main_tab_user, R.string.common_main_user, new TabUserFragment()));
        initViewData(true, tabItemList);
    }

    /**
     * Results are not returned here; they arrive through the plant-list LiveData observed in
     * initView.
     */
    private void requestData() {
        Injection.plant().requestEndUserPlantList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Overseas end users keep the shared home data when this screen is destroyed; other users
        // have it cleared.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            return;
        }
        Injection.shareData().clearHomeShareData();
    }

    /**
     * Re-arming the flag makes the next list result re-validate the selection, so a stale or empty
     * selection is replaced by the first plant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPlantEvent(AddPlantEvent event) {
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            needGetDataFromNet = true;
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHomeEvent(AddHomeEvent event) {
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            // Besides refetching, resets the shared home view type to 0.
            Injection.shareData().setHomeViewType(0);
            needGetDataFromNet = true;
            requestData();
        }
    }

    /**
     * This and the next three handlers only refetch info for the currently selected plant. They do
     * nothing when no uid is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshPlantInfo(RefreshPlantInfoEvent event) {
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddInverterEvent(AddInverterEvent event) {
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteInverterEvent(DeleteInverterEvent event) {
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInverterEvent(ChangeInverterEvent event) {
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    /**
     * Number of delayed attempts made by the sticky inverter-page handler; reset to 0 once it
     * clicks.
     */
    private int count;

    /**
     * 粘性事件：底部导航未就绪时延迟重试，最多 10 次后切换到逆变器页
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGoInverterPageEvent(final GoInverterPageEvent event) {
        // The sticky path removes the sticky event at once and retries every 500 ms by re-posting
        // a sticky event, which re-enters this method. Each attempt clicks the device tab once the
        // navigation holds at least two models. After 10 attempts (about 5 s) it clicks anyway,
        // even if the tabs never appeared.
        if (event.isSticky()) {
            new Handler().postDelayed(() -> {
                count++;
                if (!(mViewBinding.commonSsCustomBottomNavigation.getModels().size() < 2) || count >= 10) {
                    count = 0;
                    mViewBinding.commonSsCustomBottomNavigation.onClickMenu(inverterPos);
                    return;
                }
                EventBusUtil.postStickyEvent(new GoInverterPageEvent(true));
            }, 500);
            EventBusUtil.removeStickyEvent(GoInverterPageEvent.class);
        } else {
            // The non-sticky path jumps immediately. A device type of 0 leaves the shared device
            // type unchanged.
            if (event.getDeviceType() != 0) {
                Injection.shareData().setDeviceType(event.getDeviceType());
            }
            mViewBinding.commonSsCustomBottomNavigation.onClickMenu(inverterPos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoBatteryPageEvent(GoBatteryPageEvent event) {
        // Uses whatever batteryPos was last recorded, which can be 0 on the no-plant layouts.
        mViewBinding.commonSsCustomBottomNavigation.onClickMenu(batteryPos);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoHomePageEvent(GoPlantHomeEvent event) {
        mViewBinding.commonSsCustomBottomNavigation.onClickMenu(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantEvent(EditPlantEvent event) {
        // Patches the cached list entry's name in place, then clears shared home data before
        // refetching the selected plant's info.
        PlantBean bean = Injection.plant().getPlantInList(event.getPlantUid());
        if (bean != null) {
            bean.setPlantName(event.getPlantName());
        }
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            Injection.shareData().clearHomeShareData();
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeEvent(ChangeHomeEvent event) {
        // Same as an edit, except that shared home data is not cleared.
        PlantBean bean = Injection.plant().getPlantInList(event.getPlantUid());
        if (bean != null) {
            bean.setPlantName(event.getPlantName());
        }
        if (Injection.shareData().getSelectedPlantUid().getValue() != null) {
            mViewModel.getPlantInfo(Injection.shareData().getSelectedPlantUid().getValue());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePlantEvent(DeletePlantEvent event) {
        // Handled like adding a home: reset the view type, re-arm the flag and reload. A deleted
        // selection is then replaced by the first plant in the new list.
        if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
            Injection.shareData().setHomeViewType(0);
            needGetDataFromNet = true;
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditPlantSortEvent(EditPlantSortEvent event) {
        // Does not re-arm needGetDataFromNet, so when it is false the plant-list observer skips
        // this result. The selection and views stay as they are.
        Injection.plant().requestEndUserPlantList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowParallelEvent(ShowParallelEvent event) {
        showParallelDialog(event.getPlantUid(), event.isOpen(), event.getTip());
    }

    /**
     * The confirm label shows open or close depending on isOpen. Only confirming sends the
     * parallel setting for plantUid to the view model.
     */
    private void showParallelDialog(String plantUid, boolean isOpen, String tip) {
        new TipDialog(MainCActivity.this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(tip)
                .setCancelString(getString(R.string.common_cancel), s -> true)
                .setConfirmString(isOpen ? getString(R.string.common_open_parallel) : getString(R.string.common_close_parallel), str -> {
                    mViewModel.editPlantParallelInfo(plantUid, isOpen);
                    return true;
                })
                .show();
    }

    @Override
    public Resources getResources() {
        // Runs AutoSize's global density conversion on the UI thread each time resources are
        // requested, then returns the superclass resources.
        ThreadUtils.runOnUiThread(() -> AutoSizeCompat.autoConvertDensityOfGlobal((super.getResources())));
        return super.getResources();
    }

}
