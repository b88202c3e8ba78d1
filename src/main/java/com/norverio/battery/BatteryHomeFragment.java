/*
 * Shows battery information for the currently selected device by resolving a device serial number
 * from the shared plant and device selection, asking the view model to load data, and rendering
 * either an empty-state panel or a ViewPager with one page per battery button item. Several
 * triggers call getDeviceBatteryInfo to reload: a new shared selection, a pick from the serial
 * dialog, a resume, a pull-to-refresh, a status-layout click and a capacity event. The view
 * model's load state drives the status layout only while isFirst is set, and ends the
 * pull-to-refresh. Periodic refresh in the view model is stopped on pause and when the view is
 * destroyed.
 */
package com.norverio.battery;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.norverio.battery.adapter.BatteryInfoTopAdapter;
import com.norverio.battery.databinding.BatteryFragmentBatteryHomeBinding;
import com.norverio.battery.event.ChangeBatteryCapacityEvent;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class BatteryHomeFragment extends BaseFragment {

    private BatteryFragmentBatteryHomeBinding mViewBinding;
    private BatteryHomeViewModel mViewModel;

    /**
     * Index of the selected pager page, kept across reloads so a refresh stays on the same
     * battery; it is reset to 0 when it falls out of range or a new device is picked.
     */
    private int currentPage = 0;
    /**
     * Holds the same BatteryModel once per button item, so its size equals the page count and
     * setTitle can use one position for both lists.
     */
    private List<BatteryHomeViewModel.BatteryModel> modelList;

    @Override
    protected View initViewBinding(LayoutInflater layoutInflater) {
        mViewBinding = BatteryFragmentBatteryHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The view model is scoped to this fragment, so the fields set on it here (deviceSn,
        // isUIVisible) persist across the fragment's own view recreation.
        mViewModel = new ViewModelProvider(this).get(BatteryHomeViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_battery_battery));
        // End users get no back arrow; other users get one that finishes the host activity,
        // debounced against repeated taps.
        if (UserRepository.getInstance().isEndUser()) {
            mViewBinding.layoutTitle.ivBack.setVisibility(View.GONE);
        } else {
            mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> requireActivity().finish());
        }

        mViewModel.batteryModelLiveData.observe(getViewLifecycleOwner(), batteryModel -> {
            // The pager is shown when the old-protocol flag is set or the battery count is
            // non-zero. For example, batteryNum 0 with b3BatteryOldProtocol true still shows the
            // pager, while a null model shows the empty state.
            if ((batteryModel != null && batteryModel.b3BatteryOldProtocol) || (batteryModel != null && batteryModel.batteryNum != 0)) {
                mViewBinding.layoutNoBattery.layoutBg.setVisibility(View.GONE);
                mViewBinding.llBatteryInfo.setVisibility(View.VISIBLE);
                initViewPager(batteryModel);
            } else {
                mViewBinding.layoutNoBattery.layoutBg.setVisibility(View.VISIBLE);
                mViewBinding.llBatteryInfo.setVisibility(View.GONE);
                mViewBinding.layoutNoBattery.ivIcon.setImageResource(R.mipmap.battery_icon_no_data);
                mViewBinding.layoutNoBattery.tvData.setText(R.string.common_battery_no_battery);
                mViewBinding.layoutNoBattery.tvAction.setVisibility(View.GONE);
            }
        });

        // Blocks interaction with the content while a pull-to-refresh is running.
        mViewBinding.layoutBatteryInfo.setDisableContentWhenRefresh(true);
        mViewBinding.layoutBatteryInfo.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.layoutBatteryInfo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.getDeviceBatteryInfo();
            }
        });

        // A tap on the status layout, such as on its error view, reloads the data; the listener
        // type requires a return value, hence null.
        mViewBinding.layoutStatus.setClickListener((viewId, view) -> {
            mViewModel.getDeviceBatteryInfo();
            return null;
        });
        // Each new selected serial first recomputes deviceSn, so the load that follows requests
        // the resolved device rather than a stale one.
        Injection.shareData().getSelectDeviceSn().observe(this, sn -> {
            initDeviceSn();//初始化设备列表
            mViewModel.getDeviceBatteryInfo();
        });
        // State 0 means loading, 1 means success and any other value means error. The status
        // layout changes only while isFirst is set; later loads only end the pull-to-refresh.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else {
                    //加载成功 以及 错误也需要显示列表
                    if (1 == integer) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                }
            }
            //加载中的状态不显示下拉
            if (integer != 0) {
                // Both success and error stop the refresh spinner; loading leaves it running.
                mViewBinding.layoutBatteryInfo.finishRefresh();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSn, view -> {
            showDeviceSnDialog();
        });
    }

    @Override
    public void uiVisibleHint(boolean isUIVisible) {
        super.uiVisibleHint(isUIVisible);
        // Visibility can arrive before initView has created the view model, hence the null check.
        if (mViewModel != null) {
            mViewModel.isUIVisible = isUIVisible;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first load comes from the serial observer; onResume reloads only once isFirst has
        // been cleared.
        if (!mViewModel.isFirst) {
            mViewModel.getDeviceBatteryInfo();
        }
    }

    /**
     * 初始化设备列表 下拉框数据
     */
    private void initDeviceSn() {
        PlantBasicInfo selectedPlant = Injection.shareData().getSelectPlantInfo().getValue();
        // For EMS-serial plants the selected serial is an EMS serial. The candidates are the
        // devices under it that are shown on the home page, and the first candidate becomes
        // deviceSn. If there is no candidate, deviceSn keeps its previous value.
        if (selectedPlant != null && selectedPlant.isEmsSnDevice()) {
            String innerSn = Injection.shareData().getSelectDeviceSn().getValue();
            List<PlantBasicInfo.DeviceSnAndShow> devices = selectedPlant.getDevices();

            List<PlantBasicInfo.DeviceSnAndShow> tempDeviceList = new ArrayList<>();
            for (PlantBasicInfo.DeviceSnAndShow device : devices) {
                if (device.getEmsSn().equals(innerSn) && device.getShowInPlantHomePage())
                    tempDeviceList.add(device);
            }
            if (!tempDeviceList.isEmpty()) {
                mViewModel.deviceSn = tempDeviceList.get(0).getDeviceSn();
            }
            // The serial selector appears only with more than one candidate and
            // getBatPageShowSnList() equal to 1. For example, three candidates with the flag at 0
            // keep it hidden.
            if (tempDeviceList.size() > 1 && selectedPlant.getBatPageShowSnList() == 1) {
                mViewBinding.tvSn.setVisibility(View.VISIBLE);
                mViewBinding.tvSn.setText(mViewModel.deviceSn);
            } else {
                mViewBinding.tvSn.setVisibility(View.GONE);
            }
        } else {
            // Other plants use the selected serial directly as the device serial.
            mViewModel.deviceSn = Injection.shareData().getSelectDeviceSn().getValue();
            mViewBinding.tvSn.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel != null) {
            // Stops the view model's periodic refresh while the fragment is not in the foreground.
            mViewModel.stopIntervalRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    private void initViewPager(BatteryHomeViewModel.BatteryModel batteryModel) {
        List<BatteryHomeViewModel.BatteryBtnItem> batteryBtnBeanIconList = batteryModel.batteryBtnBeanIconList;
        // A null or empty button list returns early, so the pager built by the previous load stays
        // in place.
        if (batteryBtnBeanIconList == null || batteryBtnBeanIconList.isEmpty()) {
            return;
        }
        modelList = new ArrayList<>();
        for (int i = 0; i < batteryBtnBeanIconList.size(); i++) {
            modelList.add(batteryModel);
        }
        // The saved page is clamped when the new data has fewer pages. For example, currentPage 2
        // with two items becomes 0.
        if (currentPage >= modelList.size()) {
            currentPage = 0;
        }
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            // A null parent means the page views are inflated unattached; the adapter receives
            // them along with the matching models.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.battery_item_battery_info_view_page, null);
            viewList.add(view);
        }
        BatteryInfoTopAdapter batteryInfoTopAdapter = new BatteryInfoTopAdapter(getContext(), mViewBinding.viewPager, mViewModel.deviceSn, viewList, modelList);
        mViewBinding.viewPager.setAdapter(batteryInfoTopAdapter);
        // The change listener is attached only after setCurrentItem, so the title for the initial
        // page is set explicitly here.
        setTitle(currentPage);
        mViewBinding.viewPager.setCurrentItem(currentPage);
        // setOnPageChangeListener replaces any earlier listener, so repeated reloads do not stack
        // listeners.
        mViewBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                setTitle(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setTitle(int position) {
        if (modelList != null && !modelList.isEmpty()) {
            // The same position indexes modelList and the button list, which have equal sizes by
            // construction in initViewPager.
            BatteryHomeViewModel.BatteryModel batteryModel = modelList.get(position);
            BatteryHomeViewModel.BatteryBtnItem batteryBtnItem = batteryModel.batteryBtnBeanIconList.get(position);
            // An empty battery name leaves the current title unchanged.
            if (!TextUtils.isEmpty(batteryBtnItem.batteryName)) {
                mViewBinding.layoutTitle.tvTitle.setText(batteryBtnItem.batteryName);
            }
        }
    }

    /**
     * 设备列表 下拉框
     */
    private void showDeviceSnDialog() {
        // The dialog lists the same candidates initDeviceSn uses: devices under the selected
        // serial that are shown on the home page.
        String innerSn = Injection.shareData().getSelectDeviceSn().getValue();
        PlantBasicInfo selectedPlant = Injection.shareData().getSelectPlantInfo().getValue();
        if (selectedPlant != null) {
            List<BottomListDialog.ItemList> list = new ArrayList<>();
            ClickListener<BottomListDialog.ItemList> click = itemList -> {
                // Picking a serial returns the pager to its first page and reloads data for the
                // chosen device.
                currentPage = 0;
                mViewModel.deviceSn = itemList.getItemName();
                mViewBinding.tvSn.setText(mViewModel.deviceSn);
                mViewModel.getDeviceBatteryInfo();
                return true;
            };
            // pos stays -1 when deviceSn matches none of the plant's devices.
            int pos = -1;
            for (int i = 0, size = selectedPlant.getDevices().size(); i < size; i++) {
                if (selectedPlant.getDevices().get(i).getEmsSn().equals(innerSn) && selectedPlant.getDevices().get(i).getShowInPlantHomePage()) {
                    list.add(new BottomListDialog.ItemList(selectedPlant.getDevices().get(i).getDeviceSn(), click));
                }
                if (selectedPlant.getDevices().get(i).getDeviceSn().equals(mViewModel.deviceSn)) {
                    pos = i;
                }
            }
            // The dialog opens only when at least one candidate exists.
            if (list.size() > 0) {
                BottomListDialog dialog = new BottomListDialog(requireContext());
                dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss).setNewData(list).setSelectPosition(pos).show();
            }
        }
    }

    /**
     * A capacity change triggers a reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBatteryCapacityEvent(ChangeBatteryCapacityEvent event) {
        mViewModel.getDeviceBatteryInfo();
    }
}
