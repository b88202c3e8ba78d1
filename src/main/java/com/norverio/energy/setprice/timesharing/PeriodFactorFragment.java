/*
 * Shows and edits the time-of-day periods of the currently selected time model, working against
 * the activity-scoped TimeSharingViewModel. Each edit (add, retype, remove, or drag on the hour
 * bar) goes to the view model through addPeriod, setPeriodType, removePeriod or setPeriod. The
 * fragment then rebuilds the period list, the title row and the hour bar whenever
 * timeSharingModelLiveData emits. The field editPos links the row click, the footer add button and
 * the type dialog: the dialog's callback reads it to decide between adding and retyping, then
 * clears it.
 */
package com.norverio.energy.setprice.timesharing;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.HourScrollBar;
import com.norverio.common.widget.dialog.ListDialog;
import com.norverio.energy.R;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.TimeModel;
import com.norverio.energy.databinding.EnergyFragmentPeriodFactorBinding;
import com.norverio.energy.databinding.EnergyItemSeasonAddBinding;

import java.util.ArrayList;
import java.util.List;

public class PeriodFactorFragment extends BaseFragment {
    private TimeSharingViewModel mViewModel;
    private EnergyFragmentPeriodFactorBinding mViewBinding;
    private BaseQuickAdapter<PeriodModel, BaseViewHolder> mAdapter;
    /**
     * -1 means the next type picked in the dialog adds a new period; a value of 0 or more is the
     * adapter position whose type is replaced. It is reset to -1 after every pick.
     */
    private int editPos = -1;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentPeriodFactorBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity, so this fragment, the host activity and the other step fragments
        // all read and write the same view model instance and state.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_period);
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,
                v -> mViewModel.lastEvent.call());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext,
                v -> mViewModel.nextEvent.call());

        mAdapter = new BaseQuickAdapter<PeriodModel, BaseViewHolder>(R.layout.energy_item_period) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, PeriodModel periodModel) {
                // The remove icon is hidden once only one period is left, so the last period
                // cannot be removed from this list.
                baseViewHolder.setText(R.id.tv_name, periodModel.name)
                        .setVisible(R.id.iv_remove, mAdapter.getData().size() > 1);
                // Pads each part below 10 with a leading zero; for example start 8:0 and end 17:30
                // gives "08:00-17:30".
                String time = (periodModel.startHour < 10 ? "0" + periodModel.startHour : periodModel.startHour) +
                        ":" + (periodModel.startMinute < 10 ? "0" + periodModel.startMinute : periodModel.startMinute) +
                        "-" + (periodModel.endHour < 10 ? "0" + periodModel.endHour : periodModel.endHour) +
                        ":" + (periodModel.endMinute < 10 ? "0" + periodModel.endMinute : periodModel.endMinute);
                baseViewHolder.setText(R.id.tv_period, time);
                // A fresh rounded rectangle with 4dp corners, filled with the period's color, is
                // built on each bind as the color swatch.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(periodModel.color);
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(SizeUtils.dp2px(4f));
                baseViewHolder.setImageDrawable(R.id.iv_color, gradientDrawable);
            }
        };
        mAdapter.addChildClickViewIds(R.id.v_drop_down, R.id.iv_remove, R.id.tv_name);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_drop_down
                    || view.getId() == R.id.tv_name) {
                // The position is stored before the dialog opens so that its selection callback
                // retypes this row and the dialog can preselect the row's current type.
                editPos = position;
                showPeriodTypeDialog(mViewModel.periodTypeModelList);
            } else if (view.getId() == R.id.iv_remove) {
                // Only the view model's list is changed here; the adapter is refreshed when the
                // observer below receives the new model.
                mViewModel.removePeriod(position);
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each period row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        // Each title cell hides its name or content text when that string is empty.
        titleAdapter = new BaseQuickAdapter<TitleMode, BaseViewHolder>(R.layout.energy_item_period_title) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, TitleMode titleMode) {
                baseViewHolder.setText(R.id.tv_name, titleMode.title);
                baseViewHolder.setText(R.id.tv_content, titleMode.content);
                baseViewHolder.setGone(R.id.tv_name, TextUtils.isEmpty(titleMode.title));
                baseViewHolder.setGone(R.id.tv_content, TextUtils.isEmpty(titleMode.content));
            }
        };
        mViewBinding.rvTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap to the right of each title cell.
                outRect.set(0, 0, SizeUtils.dp2px(10f), 0);
            }
        });
        mViewBinding.rvTitle.setAdapter(titleAdapter);
        mViewBinding.rvTitle.setHasFixedSize(true);

        // Thumb values are copied in the bar's order and passed to setPeriod; a null list is
        // ignored.
        mViewBinding.hourBar.setSelectCallback(colorModelList -> {
            if (colorModelList != null) {
                List<Integer> thumbPosValueList = new ArrayList<>();
                for (int i = 0; i < colorModelList.size(); i++) {
                    thumbPosValueList.add(colorModelList.get(i).getValue());
                }
                mViewModel.setPeriod(thumbPosValueList);
            }
        });

        // Rebuilds the whole screen from the time model at index curTimeModelPos in timeModelList.
        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), timeSharingModel -> {
            if (timeSharingModel != null) {
                TimeModel timeModel = timeSharingModel.timeModelList.get(timeSharingModel.curTimeModelPos);
                if (timeModel != null) {
                    List<TitleMode> titleList = new ArrayList<>();
                    if (timeModel.seasonModel != null) {
                        titleList.add(new TitleMode(timeModel.seasonModel.seasonName,
                                timeModel.seasonModel.getDisplayTime()));

                        // The day subtitle is added only for time models that contain weekends.
                        // The checks run in order: Saturday, Sunday, both weekend days, and
                        // otherwise Monday to Friday.
                        if (timeModel.containsWeekend) {
                            if (timeModel.isSaturday()) {
                                titleList.add(new TitleMode(getString(R.string.common_saturday), ""));
                            } else if (timeModel.isSunday()) {
                                titleList.add(new TitleMode(getString(R.string.common_sunday), ""));
                            } else if (timeModel.isWeekEnd()) {
                                titleList.add(new TitleMode(getString(R.string.common_weekend),
                                        getString(R.string.common_sat_sun)));
                            } else {
                                titleList.add(new TitleMode(getString(R.string.common_weekday),
                                        getString(R.string.common_from_mon_to_fri)));
                            }
                        }
                    }

                    // The holiday range is shown as start and end month/day; for example 10/1 to
                    // 10/7 gives "10/1-10/7".
                    if (timeModel.holidayModel != null) {
                        titleList.add(new TitleMode(timeModel.holidayModel.name,
                                String.format("%s-%s",
                                        timeModel.holidayModel.startMonth + "/" + timeModel.holidayModel.startDay,
                                        timeModel.holidayModel.endMonth + "/" + timeModel.holidayModel.endDay)));
                    }

                    if (titleList.size() > 0) {
                        // The span count equals the number of titles, so all titles share one row;
                        // season, weekend and holiday give three columns. GridLayoutManager
                        // rejects a span count below 1, so it is only set when the list is
                        // non-empty.
                        mViewBinding.rvTitle.setLayoutManager(new GridLayoutManager(requireContext(), titleList.size()));
                        titleAdapter.setList(titleList);
                    }
                    mViewBinding.rvTitle.setVisibility(titleList.size() > 0 ? View.VISIBLE : View.GONE);
                    mAdapter.setList(timeModel.periodModelList);

                    // The footer is cleared on every update and added again only while there are
                    // fewer than 10 periods, which caps additions from this screen at 10.
                    mAdapter.removeAllFooterView();
                    if (timeModel.periodModelList.size() < 10) {
                        EnergyItemSeasonAddBinding headerBinding = EnergyItemSeasonAddBinding.inflate(getLayoutInflater());
                        headerBinding.tvAdd.setText(getString(R.string.common_add_period));
                        ClickUtils.applySingleDebouncing(headerBinding.layoutBg, v -> {
                            // Setting editPos to -1 puts the dialog into add mode.
                            editPos = -1;
                            showPeriodTypeDialog(mViewModel.periodTypeModelList);
                        });

                        mAdapter.removeAllFooterView();
                        mAdapter.setFooterView(headerBinding.getRoot());
                    }

                    // One hour-bar thumb is created per period at that period's start value. It
                    // carries the previous period's color, and the first thumb carries the last
                    // period's color. For periods A, B and C the thumbs are A.start with C's
                    // color, B.start with A's color and C.start with B's color.
                    List<HourScrollBar.ColorModel> colorModelList = new ArrayList<>();
                    for (int i = 0; i < timeModel.periodModelList.size(); i++) {
                        if (i == 0) {
                            colorModelList.add(new HourScrollBar.ColorModel(timeModel.periodModelList.get(i).getStartValue(),
                                    timeModel.periodModelList.get(timeModel.periodModelList.size() - 1).color));
                        } else {
                            colorModelList.add(new HourScrollBar.ColorModel(timeModel.periodModelList.get(i).getStartValue(),
                                    timeModel.periodModelList.get(i - 1).color));
                        }
                    }
                    mViewBinding.hourBar.setColorList(colorModelList);
                }
            }
        });
        // The retry action on the error state reloads the periods.
        mViewBinding.layoutStatus.setClickListener((view1, viewType) -> {
            mViewModel.initPeriod();
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // State 0 shows loading, 1 shows content, and any other value shows the error view.
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        // Starts the first load; the observers above are already registered so they receive its
        // result.
        mViewModel.initPeriod();
    }

    /**
     * Builds one dialog item per period type. Each callback reads editPos when the user picks, not
     * when the dialog is built, to choose between addPeriod and setPeriodType.
     */
    private void showPeriodTypeDialog(List<PeriodTypeModel> periodTypeModelList) {
        List<ListDialog.Item> items = new ArrayList<>();
        for (PeriodTypeModel periodTypeModel : periodTypeModelList) {
            items.add(new ListDialog.Item(periodTypeModel.getName(), periodTypeModel.getId(), item -> {
                if (editPos == -1) {
                    mViewModel.addPeriod(periodTypeModel);
                    // Scrolls to the index equal to the adapter's data size, read after addPeriod
                    // returns.
                    mViewBinding.rvContent.scrollToPosition(mAdapter.getData().size());
                } else {
                    mViewModel.setPeriodType(editPos, periodTypeModel);
                }
                editPos = -1;
                return true;
            }));
        }
        ListDialog listDialog = new ListDialog(requireContext());
        listDialog.setTitleString(getString(R.string.common_edit_period))
                .setNewData(items);
        // A type is preselected only when editPos is a valid row index; in add mode nothing is
        // preselected.
        if (editPos >= 0 && editPos < mAdapter.getData().size()) {
            listDialog.setSelectValue(mAdapter.getData().get(editPos).typeId);
        }
        listDialog.show();
    }

    private BaseQuickAdapter<TitleMode, BaseViewHolder> titleAdapter;

    /**
     * One title cell: a heading and a detail line, either of which may be empty.
     */
    public static final class TitleMode {
        public String title;
        public String content;

        public TitleMode(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
