/*
 * Holiday step of the time-sharing price setup, editing the holiday list held in a
 * TimeSharingViewModel shared at activity scope. Each emission of timeSharingModelLiveData
 * rebuilds the adapter data and its "add" footer. Row clicks, the name dialog and the date picker
 * only call view-model setters and never touch the adapter directly, so the screen changes only
 * through that observer. The lceState observer switches the status layout between loading, content
 * and error, and initHoliday runs both at the end of initView and on retry.
 */
package com.norverio.energy.setprice.timesharing;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.DayPickerDialog;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.energy.R;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.databinding.EnergyFragmentHolidayFactorBinding;
import com.norverio.energy.databinding.EnergyItemSeasonAddBinding;

public class HolidayFactorFragment extends BaseFragment {
    private EnergyFragmentHolidayFactorBinding mViewBinding;
    private TimeSharingViewModel mViewModel;

    /**
     * Assigned in initView and read inside its own convert, so each row sees the current data size
     * through this field.
     */
    private BaseQuickAdapter<HolidayModel, BaseViewHolder> mAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentHolidayFactorBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoping to the activity rather than the fragment gives every step fragment the same view
        // model instance and the same data.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_holiday);

        // The label comes from the view model, so the same layout can show a different text
        // depending on the step.
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        // Back and Next do not navigate here; they fire lastEvent and nextEvent, and whoever
        // observes those events does the navigation.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            mViewModel.lastEvent.call();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // 判断时间是否都是可用
            boolean canNext = mViewModel.checkHoliday();
            // When checkHoliday fails, the tip is shown and nextEvent is not fired.
            if (!canNext) {
                ToastUtils.showShort(R.string.common_same_holiday_tip);
                return;
            }

            mViewModel.nextEvent.call();
        });

        mAdapter = new BaseQuickAdapter<HolidayModel, BaseViewHolder>(R.layout.energy_item_holiday) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, HolidayModel model) {
                // The remove icon shows only while more than one holiday exists, so the last one
                // can't be removed from this screen. Dates render as month/day: startMonth "5" and
                // startDay "1" give "5/1".
                holder.setText(R.id.tv_name, model.name)
                        .setVisible(R.id.iv_remove, mAdapter.getData().size() > 1)
                        .setText(R.id.tv_day_start, model.startMonth + "/" + model.startDay)
                        .setText(R.id.tv_day_end, model.endMonth + "/" + model.endDay);
            }
        };
        // Child views must be registered by id here before the child click listener receives their
        // clicks.
        mAdapter.addChildClickViewIds(R.id.v_edit, R.id.iv_remove, R.id.tv_day_start, R.id.tv_day_end);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HolidayModel model = mAdapter.getItem(position);
            if (view.getId() == R.id.v_edit) {
                showEditNameDialog(position, model.name);
            } else if (view.getId() == R.id.iv_remove) {
                // Removal goes through the view model; the visible list changes only when
                // timeSharingModelLiveData emits again.
                mViewModel.removeHoliday(position);
            } else if (view.getId() == R.id.tv_day_start) {
                showDayPickDialog(true, position, model.startMonth, model.startDay);
            } else if (view.getId() == R.id.tv_day_end) {
                showDayPickDialog(false, position, model.endMonth, model.endDay);
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below every item, the footer included.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), timeSharingModelLiveData -> {
            if (timeSharingModelLiveData != null) {
                mAdapter.setList(timeSharingModelLiveData.holidayModelList);

                // 设置FooterView
                mAdapter.removeAllFooterView();
                if (timeSharingModelLiveData.holidayModelList.size() < 15) {
                    EnergyItemSeasonAddBinding addBinding = EnergyItemSeasonAddBinding.inflate(getLayoutInflater());
                    addBinding.tvAdd.setText(getString(R.string.common_add_holiday));
                    ClickUtils.applySingleDebouncing(addBinding.layoutBg, view -> {
                        mViewModel.addHoliday();
                        // 滚动到最后一条
                        mViewBinding.rvContent.scrollToPosition(timeSharingModelLiveData.holidayModelList.size());
                    });
                    mAdapter.setFooterView(addBinding.getRoot());
                }
            }
        });

        // Retry from the error state reloads through initHoliday; the listener has to return a
        // value, hence the null.
        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            mViewModel.initHoliday();
            return null;
        });

        // 0：加载中，1：成功，其他：失败
        mViewModel.lceState.state.observe(this, aInteger -> {
            // Any value other than 0 or 1 falls through to the error view.
            if (aInteger == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == aInteger) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });

        // Runs last, after both observers are registered.
        mViewModel.initHoliday();
    }

    /**
     * Opens an input dialog pre-filled with the current name. The confirm callback rejects names
     * shorter than 1 or longer than 25 characters and returns false; an empty string and a
     * 26-character name are both refused. A valid name is stored through setHolidayName and the
     * callback returns true.
     */
    private void showEditNameDialog(int position, String name) {
        new InputDialog(requireContext())
                .setTitleString(getString(R.string.common_edit_name))
                .setContent(name)
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), str -> {
                    if (str.length() < 1 || str.length() > 25) {
                        ToastUtils.showShort(R.string.common_holiday_name_is_long);
                        return false;
                    }

                    mViewModel.setHolidayName(position, str);
                    return true;
                })
                .show();
    }

    /**
     * isStart picks both the dialog title and the view-model setter, so one picker serves the
     * start and end dates. The picker opens at the row's current month and day, and confirm
     * dismisses it after storing the choice.
     */
    private void showDayPickDialog(boolean isStart, int position, String month, String day) {
        DayPickerDialog dayPickerDialog = new DayPickerDialog(requireContext());
        dayPickerDialog.setTitleString(getString(isStart ? R.string.common_start_date : R.string.common_plant_end_date))
                .setSelectMonth(month)
                .setSelectDay(day)
                .setCancelString(getString(R.string.common_cancel), dayPickerDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (selectMonth, selectDay) -> {
                    if (isStart) {
                        mViewModel.setHolidayStartTime(position, selectMonth, selectDay);
                    } else {
                        mViewModel.setHolidayEndTime(position, selectMonth, selectDay);
                    }

                    dayPickerDialog.dismiss();
                })
                .show();
    }
}
