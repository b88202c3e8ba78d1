/*
 * Shows the battery heating modes as a list of selectable cards; only the time-sharing card
 * expands, once selected, into an editor of time periods with weekday toggles and start/end time
 * pickers. Loading and saving take one of three paths, checked in the same order in refreshData
 * and in the save handler: the EMS path through getData/saveInfo, the network path keyed by the
 * activity-scoped NetFunDetailViewModel's deviceSn, or device command lists through
 * readData/writeData. initView sets the source flags, builds the adapters and only then calls
 * refreshData. Loaded data comes back through setDataView, which rebuilds the mode rows.
 */
package com.norverio.connection.ems.battery_heat;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.WorkStrategyWeekAdapter;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.data.WorkWeekBean;
import com.norverio.connection.databinding.LocalFragmentEmsBatteryHeatBinding;
import com.norverio.connection.databinding.LocalLayoutItemEmsBatteryHeatTimeBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.timepicker.TimePickerView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * Binds the battery-heat layout, EmsBatteryHeatModel as the data type and EmsBatteryHeatViewModel
 * as mViewModel into the shared EMS fragment base.
 */
@ReceiveBinding
public class EmsBatteryHeatFragment extends BaseEmsFragment<LocalFragmentEmsBatteryHeatBinding, EmsBatteryHeatModel, EmsBatteryHeatViewModel> {

    private BaseQuickAdapter<EmsBatteryHeatModel.ModeModel, BaseViewHolder> modeAdapter;
    public static final String IS_FROM_EMS = "IS_FROM_EMS";
    private NetFunDetailViewModel netFunDetailViewModel;

    /**
     * Puts the source flag into the arguments bundle so that it survives fragment recreation;
     * initView reads it back into the view model.
     */
    public static EmsBatteryHeatFragment getInstance(boolean isFromEms) {
        EmsBatteryHeatFragment EmsBatteryHeatFragment = new EmsBatteryHeatFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_EMS, isFromEms);
        EmsBatteryHeatFragment.setArguments(args);
        return EmsBatteryHeatFragment;
    }

    public EmsBatteryHeatFragment() {
    }

    @Override
    protected void initView() {
        super.initView();
        // Without arguments, for example when the fragment was built with the bare constructor,
        // isFromEms keeps whatever value the view model already holds.
        Bundle arguments = getArguments();
        if (null != arguments) {
            mViewModel.isFromEms = arguments.getBoolean(IS_FROM_EMS);
        }
        // Scoped to the activity, so this fragment shares one instance with its host and supplies
        // the deviceSn for network reads and saves.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        // The net flag is copied only when not in EMS mode, because the EMS path wins anyway in
        // both refreshData and save.
        if (!mViewModel.isFromEms) {
            mViewModel.isFromNet = netFunDetailViewModel.isFromNet();
        }
        // 加载状态
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Each mode card shows its name, description and a selected or unselected icon; the time
        // section is built only for the card that both carries times and is currently selected.
        modeAdapter = new BaseQuickAdapter<EmsBatteryHeatModel.ModeModel, BaseViewHolder>(R.layout.local_layout_item_ems_battery_heat) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, EmsBatteryHeatModel.ModeModel modeModel) {
                holder.setText(R.id.tv_name, modeModel.name)
                        .setText(R.id.tv_des, modeModel.des)
                        .setImageResource(R.id.iv_select,
                                mViewModel.isSelect(modeModel.value) ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect);

                if (modeModel.withTime && mViewModel.isSelect(modeModel.value)) {
                    holder.setGone(R.id.layout_time, false);
                    RecyclerView rvTIme = holder.getView(R.id.rv_time);
                    // A new nested adapter is created every time the card is bound, so period rows
                    // never carry state between binds.
                    BaseQuickAdapter<EmsParamBean.TempControlBean.TempControlTimeBean, BaseViewHolder> timeAdapter = new BaseQuickAdapter<EmsParamBean.TempControlBean.TempControlTimeBean, BaseViewHolder>(R.layout.local_layout_item_ems_battery_heat_time) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder timeHolder, EmsParamBean.TempControlBean.TempControlTimeBean t) {
                            LocalLayoutItemEmsBatteryHeatTimeBinding binding = LocalLayoutItemEmsBatteryHeatTimeBinding.bind(timeHolder.itemView);
                            // Periods are numbered from 1, so the row at adapter position 0 gets
                            // the title formatted with 1.
                            binding.tvTitle.setText(getString(R.string.local_time_period, timeHolder.getBindingAdapterPosition() + 1));
                            // The bottom spacer appears only under the last period; with three
                            // periods it is visible at position 2 and gone at 0 and 1.
                            binding.viewBottom.setVisibility(null != modeModel.timeList && (timeHolder.getBindingAdapterPosition() == modeModel.timeList.size() - 1) ? View.VISIBLE : View.GONE);
                            WorkStrategyWeekAdapter weekAdapter = new WorkStrategyWeekAdapter();
                            binding.rvWeek.setAdapter(weekAdapter);
                            // Four columns lay the seven weekdays out as a row of 4 and a row of
                            // 3.
                            binding.rvWeek.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            binding.rvWeek.setHasFixedSize(true);
                            binding.rvWeek.setNestedScrollingEnabled(false);
                            // The tapped weekday position is used as the bit index in the period's
                            // cycle, so tapping position 2 sets or clears bit 2 depending on the
                            // day's current selected state.
                            weekAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                                WorkWeekBean workWeekBean = weekAdapter.getItem(position);
                                if (!workWeekBean.isSelected()) {
                                    workWeekBean.setSelected(true);
                                    t.setCycle(Utils.setBitOne(t.getCycle(), position));
                                } else {
                                    workWeekBean.setSelected(false);
                                    t.setCycle(Utils.setBitZero(t.getCycle(), position));
                                }
                                weekAdapter.notifyDataSetChanged();
                            });
                            // A fresh weekday list is built on every bind, and bits 0 to 6 of the
                            // cycle mark which days start selected; the cycle value, not the
                            // beans, is the lasting state.
                            List<WorkWeekBean> beanList = ConstantsData.getWeekList(getContext());
                            for (int i = 0; i < 7; i++) {
                                if (Utils.isBitOne(t.getCycle(), i)) {
                                    beanList.get(i).setSelected(true);
                                }
                            }
                            weekAdapter.setList(beanList);
                            // The position is read when the click happens rather than captured at
                            // bind time, so after earlier rows shift the correct period is still
                            // removed.
                            ClickUtils.applySingleDebouncing(binding.ivDelete, v -> {
                                mViewModel.deleteTime(timeHolder.getBindingAdapterPosition());
                            });
                            binding.tvStartTime.setText(Utils.getTimeString(t.getStartTime()));
                            ClickUtils.applySingleDebouncing(binding.tvStartTime, v -> {
                                TimePickerView timePickerView = new TimePickerView(getContext(),
                                        TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()), true);
                                ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", t.getStartTime(), null,
                                        date -> {
                                            // The picked start is checked against the period's
                                            // current end before it is stored; a rejected pick
                                            // leaves both the bean and the label unchanged.
                                            if (checkTime(Utils.getTimeString(date, true), t.getEndTime())) {
                                                t.setStartTime(Utils.getTimeString(date, true));
                                                binding.tvStartTime.setText(Utils.getTimeString(t.getStartTime()));
                                            }
                                        });
                            });
                            binding.tvEndTime.setText(Utils.getTimeString(t.getEndTime()));
                            ClickUtils.applySingleDebouncing(binding.tvEndTime, v -> {
                                TimePickerView timePickerView = new TimePickerView(getContext(),
                                        TimePickerView.Type.HOURS_MINS, !Utils.is24HourFormat(getContext()), true);
                                ViewUtils.alertTimerPicker(getContext(), timePickerView, "HH:mm", t.getEndTime(), null,
                                        date -> {
                                            // Mirrors the start check: the new end must come after
                                            // the stored start.
                                            if (checkTime(t.getStartTime(), Utils.getTimeString(date, true))) {
                                                t.setEndTime(Utils.getTimeString(date, true));
                                                binding.tvEndTime.setText(Utils.getTimeString(t.getEndTime()));
                                            }
                                        });
                            });
                        }
                    };
                    rvTIme.setAdapter(timeAdapter);
                    rvTIme.setLayoutManager(new LinearLayoutManager(getContext()));
                    // The list is the model's timeBeanList itself, so edits to each period bean go
                    // straight into the data that is later saved.
                    timeAdapter.setList(modeModel.timeList);
                    // Adding is hidden once the list holds TIME_COUNT_MAX (7) periods.
                    holder.setGone(R.id.layout_add_time, modeModel.timeList.size() >= EmsBatteryHeatModel.TIME_COUNT_MAX);
                    ClickUtils.applySingleDebouncing(holder.getView(R.id.layout_add_time), v -> {
                        mViewModel.addTime();
                    });

                } else {
                    holder.setGone(R.id.layout_time, true);
                }
            }
        };
        modeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Selection is stored as the mode value, not the row position; rows run standard,
            // save, time-sharing, so tapping position 1 selects value 2.
            mViewModel.setSelect(modeAdapter.getItem(position).value);
        });
        mViewBinding.rvMode.setAdapter(modeAdapter);
        mViewBinding.rvMode.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Leaves a 10dp gap below every mode card.
        mViewBinding.rvMode.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
        // 保存按钮
        mViewBinding.bntNext.setText(R.string.local_save);
        // Nothing is saved unless exCheckData passes; the target then follows the same precedence
        // as refreshData.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> {
            if (!mViewModel.exCheckData()) {
                return;
            }
            if (mViewModel.isFromEms) {
                // 保存信息
                mViewModel.saveInfo(requireContext());
            } else if (mViewModel.isFromNet()) {
                // 保存Net数据
                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
            } else {
                // Device path: sends the view model's write commands through the base fragment.
                writeData(mViewModel.getWriteCmdList());
            }
        });

        // Runs last, after the adapter exists, so that the result reaching setDataView finds
        // modeAdapter set.
        refreshData();
    }

    /**
     * Removes the colons and compares the times as integers, for example "08:30" becomes 830 and
     * "17:00" becomes 1700, which passes; a start equal to or later than the end shows a toast and
     * returns false. If either string is empty the check is skipped and returns true. After the
     * colons are removed, the strings must be plain digits or parseInt throws.
     */
    public boolean checkTime(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            start = start.replace(":", "");
            end = end.replace(":", "");
            int startInt = Integer.parseInt(start);
            int endInt = Integer.parseInt(end);
            if (startInt >= endInt) {
                ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void setDataView(EmsBatteryHeatModel emsBatteryHeatModel) {
        super.setDataView(emsBatteryHeatModel);
        // Skips the update when the adapter has not been created yet.
        if (null != modeAdapter) {
            // Each call builds a new list of three ModeModel rows, which rebinds every card and
            // its nested period editor.
            modeAdapter.setList(emsBatteryHeatModel.getBatteryHeatModeList());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_battery_heat_mode;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // EMS comes first, then network, then device read commands; the save button uses the same
        // order.
        if (mViewModel.isFromEms) {
            mViewModel.getData(requireContext());
        } else if (mViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            readData(mViewModel.getReadCmdList());
        }

    }
}
