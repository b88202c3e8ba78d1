/*
 * Shows the battery heating screen: an on/off switch, and a list of up to seven heating time slots
 * that can be added, edited or deleted while the switch is on. Slot changes go to the fragment's
 * view model, which presumably redraws through setDataView(). Each add or edit opens the editor
 * activity, and its result comes back through a launch callback. An activity-scoped network view
 * model decides whether reading and saving go to the network by device serial number or through
 * the base class's send path.
 */
package com.norverio.connection.ble.fragment.store.battery.heat;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleStoreBatteryHeatBinding;
import com.norverio.connection.databinding.LocalItemBatteryHeatTimeBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class BatteryHeatFragment extends BaseSendFragment<LocalActivityBleStoreBatteryHeatBinding, BatteryHeatModel, BatteryHeatViewModel> {

    private BaseQuickAdapter<BatteryHeatModel.BatteryHeatTimeSetting, BaseViewHolder> timeAdapter;

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        // Scoped to the host activity so this fragment sees the same source flag and deviceSn that
        // the activity set up.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.initNetData(true);
        }
        ClickUtils.applySingleDebouncing(mViewBinding.layoutAddBg, view -> {
            // Blocks adding once the list holds TIME_SETTING_COUNT (7) entries. The limit is
            // checked here, before the editor opens.
            if (mViewModel.getDataModel().timeSettingList.size() >= BatteryHeatModel.TIME_SETTING_COUNT) {
                ToastUtils.showShort(getString(R.string.local_export_limit_max_count_tip ,BatteryHeatModel.TIME_SETTING_COUNT));
                return;
            }
            // A null setting makes the editor start from a blank default slot.
            AddBatteryHeatingSettingActivity.launch(requireActivity(), null, (resultCode, data) -> {
                // Only a saved result carries a data intent. Closing the editor with back delivers
                // nothing to add.
                if (data != null) {
                    mViewModel.addTime((BatteryHeatModel.BatteryHeatTimeSetting) data.getSerializableExtra("setting"));
                }
            });
        });
        timeAdapter = new BaseQuickAdapter<BatteryHeatModel.BatteryHeatTimeSetting, BaseViewHolder>(R.layout.local_item_battery_heat_time) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BatteryHeatModel.BatteryHeatTimeSetting setting) {
                LocalItemBatteryHeatTimeBinding binding = LocalItemBatteryHeatTimeBinding.bind(baseViewHolder.itemView);
                // Numbers slots in reverse list order. With three slots, positions 0, 1 and 2 are
                // titled 3, 2 and 1.
                binding.tvTitle.setText(getString(R.string.local_heating_setting, timeAdapter.getData().size() - baseViewHolder.getBindingAdapterPosition()));
                binding.tvHeatTimeTip.setText(R.string.local_heating_time);
                binding.tvHeatTime.setText(String.format("%s - %s", setting.getStartTime(), setting.getEndTime()));


                binding.tvWeekTip.setText(R.string.local_energy_work_day);
                binding.tvWeek.setText(setting.getWorkDayString());
                binding.tvModeTip.setText(R.string.local_mode);
                binding.tvMode.setText(setting.getCurMode());
            }
        };
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The editor gets the existing item, and the result replaces the entry at the position
            // captured when the item was clicked.
            AddBatteryHeatingSettingActivity.launch(requireActivity(), timeAdapter.getItem(position), (resultCode1, data1) -> {
                if (data1 != null) {
                    mViewModel.editTime(position, (BatteryHeatModel.BatteryHeatTimeSetting) data1.getSerializableExtra("setting"));
                }
            });
        });
        // The delete icon must be registered as a child click view, or the child click listener
        // below never fires.
        timeAdapter.addChildClickViewIds(R.id.iv_delete);
        timeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mViewModel.deleteTime(position);
        });
        mViewBinding.rvTime.setAdapter(timeAdapter);
        mViewBinding.rvTime.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvTime.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every slot card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            // State 0 shows the progress dialog. Every other state hides it.
            if (state == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
    }

    @Override
    protected void getItemList(List<InfoItem> infoItems, @NonNull BatteryHeatModel batteryHeatModel) {
        // Toggling the switch triggers refreshData(), so setDataView() runs again and shows or
        // hides the slot list and the add button.
        infoItems.add(batteryHeatModel.batteryHeatEnable.toOnOffItem(isEnable -> mViewModel.refreshData()));
    }

    @Override
    protected void setDataView(@NonNull BatteryHeatModel batteryHeatModel) {
        super.setDataView(batteryHeatModel);
        mViewBinding.rvTime.setVisibility(batteryHeatModel.batteryHeatEnable.isEnable() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutAddBg.setVisibility(batteryHeatModel.batteryHeatEnable.isEnable() ? View.VISIBLE : View.GONE);
        // super.initView() runs before the adapter is created, so this can be called while
        // timeAdapter is still null.
        if (timeAdapter != null) {
            // Passes the model's own list to the adapter, so the rows match timeSettingList after
            // each refresh.
            timeAdapter.setList(batteryHeatModel.timeSettingList);
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_heating;
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Network mode fetches by device serial number and skips the base class read entirely.
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
            return;
        }
        super.readData();
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // In network mode nothing is sent unless exCheckData() passes. The local path leaves
            // its checks to the base saveData().
            if (!mViewModel.exCheckData()) {
                return;
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
            return;
        }
        super.saveData();
    }


}
