/*
 * Shows and edits the periods of the currently selected time model, sharing an activity-scoped
 * SelectPeakPowerSettingViewModel with the other steps of the flow. User actions from the hour
 * bar, the type dialog, the remove icons and the add footer are passed to the view model. The
 * period list, title row and hour-bar colors are rebuilt in the selectPeakPowerModelLiveData
 * observer. editPos tells the type dialog which row it edits, with -1 meaning the chosen type adds
 * a new period; initPeriod runs last, after the observer is attached.
 */
package com.norverio.energy.setprice.custom;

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
import com.norverio.common.toast.ToastUtils;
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

public class SelectPeriodFragment extends BaseFragment {

    private EnergyFragmentPeriodFactorBinding mViewBinding;

    /**
     * Obtained from the activity, so every fragment of the flow reads and writes the same model
     * and edits outlive this fragment's view.
     */
    private SelectPeakPowerSettingViewModel mViewModel;

    private BaseQuickAdapter<PeriodModel, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<TitleMode, BaseViewHolder> titleAdapter;

    /**
     * Row the type dialog edits, or -1 to add a new period; it is reset to -1 after each choice.
     */
    private int editPos = -1;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentPeriodFactorBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectPeakPowerSettingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_period);
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        // Back does not navigate here; it fires lastEvent for the host to handle.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mViewModel.lastEvent.call());

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // Blocks the next step while there are fewer periods than the model's minimum; e.g.
            // with a minimum of 2 and one period, a toast names 2 and nextEvent is not fired.
            if (mAdapter.getData().size() < mViewModel.getSelectPeakPowerModel().getPeriodCountMin()) {
                ToastUtils.showShort(getString(R.string.common_at_least_period, String.valueOf(mViewModel.getSelectPeakPowerModel().getPeriodCountMin())));
                return;
            }
            mViewModel.nextEvent.call();
        });

        (mAdapter = new BaseQuickAdapter<PeriodModel, BaseViewHolder>(R.layout.energy_item_period) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PeriodModel m) {
                // The remove icon shows only when more than one period exists, so the last period
                // cannot be removed from this list.
                holder.setText(R.id.tv_name, m.name)
                        .setVisible(R.id.iv_remove, mAdapter.getData().size() > 1);

                // Each field is zero-padded by hand; e.g. start 7:5 and end 18:30 render as
                // 07:05-18:30.
                String period = (m.startHour < 10 ? "0" + m.startHour : m.startHour)
                        + ":"
                        + (m.startMinute < 10 ? "0" + m.startMinute : m.startMinute)
                        + "-"
                        + (m.endHour < 10 ? "0" + m.endHour : m.endHour)
                        + ":"
                        + (m.endMinute < 10 ? "0" + m.endMinute : m.endMinute);
                holder.setText(R.id.tv_period, period);

                // A new rounded swatch is built on every bind, so each row shows its own period
                // color.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(m.color);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(SizeUtils.dp2px(4));
                holder.setImageDrawable(R.id.iv_color, drawable);

            }
        }).addChildClickViewIds(R.id.v_drop_down, R.id.iv_remove, R.id.tv_name);
        // Name or drop-down taps open the type dialog in edit mode for that row; remove asks the
        // view model to delete it, and the list redraws when the LiveData emits.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_drop_down || view.getId() == R.id.tv_name) {
                editPos = position;
                showPeriodTypeDialog(mViewModel.getSelectPeakPowerModel().getPeriodTypeModeList());
            } else if (view.getId() == R.id.iv_remove) {
                mViewModel.removePeriod(position);
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each period row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        titleAdapter = new BaseQuickAdapter<TitleMode, BaseViewHolder>(R.layout.energy_item_period_title) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, TitleMode m) {
                // A title or content that is empty hides its text view, so a chip may show a
                // single line.
                holder.setText(R.id.tv_name, m.title)
                        .setText(R.id.tv_content, m.content)
                        .setGone(R.id.tv_name, TextUtils.isEmpty(m.title))
                        .setGone(R.id.tv_content, TextUtils.isEmpty(m.content));
            }
        };
        mViewBinding.rvTitle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap to the right of each title column.
                outRect.set(0, 0, SizeUtils.dp2px(10), 0);
            }
        });
        mViewBinding.rvTitle.setAdapter(titleAdapter);
        mViewBinding.rvTitle.setHasFixedSize(true);

        // Only the integer value of each thumb is passed on, in the bar's order, as the new period
        // positions; a null list is ignored.
        mViewBinding.hourBar.setSelectCallback(list -> {
            if (list != null) {
                List<Integer> positionList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    positionList.add(list.get(i).getValue());
                }
                mViewModel.setPeriod(positionList);
            }
        });

        mViewModel.selectPeakPowerModelLiveData.observe(getViewLifecycleOwner(), m -> {
            if (m == null) {
                return;
            }
            try {
                // curTimeModelPos picks the edited time model; a bad index throws, the catch below
                // swallows it and the rest of this render is skipped.
                TimeModel curTimeModel = m.timeModelList.get(m.curTimeModelPos);
                if (curTimeModel != null) {
                    List<TitleMode> titleList = new ArrayList<>();
                    // Title row holds the season name and time, then, when weekends are included,
                    // one day label checked in order Saturday, Sunday, whole weekend, otherwise
                    // weekdays.
                    if (curTimeModel.seasonModel != null) {
                        titleList.add(new TitleMode(curTimeModel.seasonModel.seasonName, curTimeModel.seasonModel.getDisplayTime()));
                        if (curTimeModel.containsWeekend) {
                            if (curTimeModel.isSaturday()) {
                                titleList.add(new TitleMode(getString(R.string.common_saturday), ""));
                            } else if (curTimeModel.isSunday()) {
                                titleList.add(new TitleMode(getString(R.string.common_sunday), ""));
                            } else if (curTimeModel.isWeekEnd()) {
                                titleList.add(new TitleMode(getString(R.string.common_weekend), getString(R.string.common_sat_sun)));
                            } else {
                                titleList.add(new TitleMode(getString(R.string.common_weekday), getString(R.string.common_from_mon_to_fri)));
                            }
                        }
                    }

                    if (curTimeModel.holidayModel != null) {
                        // Holiday span is shown as M/D-M/D from its start and end month and day.
                        titleList.add(new TitleMode(curTimeModel.holidayModel.name, String.format("%s-%s",
                                curTimeModel.holidayModel.startMonth + "/" + curTimeModel.holidayModel.startDay,
                                curTimeModel.holidayModel.endMonth + "/" + curTimeModel.holidayModel.endDay)));
                    }

                    // The span count equals the number of titles so they share one row, and it is
                    // set only when non-empty because a GridLayoutManager needs a span of at least
                    // 1.
                    if (titleList.size() > 0) {
                        mViewBinding.rvTitle.setLayoutManager(new GridLayoutManager(requireContext(), titleList.size()));
                        titleAdapter.setList(titleList);
                    }

                    mViewBinding.rvTitle.setVisibility(titleList.size() > 0 ? View.VISIBLE : View.GONE);

                    mAdapter.setList(curTimeModel.periodModelList);
                    // The footer is cleared on every render and re-added only while the count is
                    // below the model's maximum; e.g. with a maximum of 4 and 4 periods no add
                    // footer appears.
                    mAdapter.removeAllFooterView();

                    if (curTimeModel.periodModelList.size() < mViewModel.getSelectPeakPowerModel().getPeriodCountMax()) {
                        EnergyItemSeasonAddBinding addViewBinding = EnergyItemSeasonAddBinding.inflate(getLayoutInflater());
                        addViewBinding.tvAdd.setText(getString(R.string.common_add_period));
                        ClickUtils.applySingleDebouncing(addViewBinding.layoutBg, v -> {
                            // The footer always opens the dialog in add mode.
                            editPos = -1;
                            showPeriodTypeDialog(mViewModel.getSelectPeakPowerModel().getPeriodTypeModeList());
                        });
                        mAdapter.removeAllFooterView();
                        mAdapter.setFooterView(addViewBinding.getRoot());
                    }

                    // Each thumb takes the color of the period before it; the first wraps to the last period
                    List<HourScrollBar.ColorModel> list = new ArrayList<>();
                    // Worked case: periods A, B, C give thumbs at A's start colored C, at B's
                    // start colored A, and at C's start colored B.
                    for (int i = 0; i < curTimeModel.periodModelList.size(); i++) {
                        if (i == 0) {
                            list.add(new HourScrollBar.ColorModel(curTimeModel.periodModelList.get(i).getStartValue(), curTimeModel.periodModelList.get(curTimeModel.periodModelList.size() - 1).color));
                        } else {
                            list.add(new HourScrollBar.ColorModel(curTimeModel.periodModelList.get(i).getStartValue(), curTimeModel.periodModelList.get(i - 1).color));
                        }
                    }
                    mViewBinding.hourBar.setColorList(list);
                }
            } catch (Exception e) {
            }
        });
        // Called after the observer is set up, so the state it builds is rendered by the code
        // above.
        mViewModel.initPeriod();
    }

    /**
     * One dialog item per period type; picking one either appends a period when editPos is -1 or
     * changes the type of the row at editPos.
     */
    private void showPeriodTypeDialog(List<PeriodTypeModel> periodTypeList) {
        List<ListDialog.Item> list = new ArrayList<>();
        for (PeriodTypeModel m : periodTypeList) {
            list.add(new ListDialog.Item(m.getName(), m.getId(), item -> {
                if (editPos == -1) {
                    mViewModel.addPeriod(m);
                    // Position size() is the first slot after the data rows, where the add footer
                    // sits when shown.
                    mViewBinding.rvContent.scrollToPosition(mAdapter.getData().size());
                } else {
                    mViewModel.setPeriodType(editPos, m);
                }
                // Cleared after every choice so the next dialog adds unless a row sets editPos
                // again.
                editPos = -1;
                return true;
            }));
        }
        ListDialog dialog = new ListDialog(requireContext())
                .setTitleString(getString(R.string.common_edit_period))
                .setNewData(list);
        // The current type is pre-selected only in edit mode and only while editPos is still
        // inside the list.
        if (editPos >= 0 && editPos < mAdapter.getData().size()) {
            dialog.setSelectValue(mAdapter.getData().get(editPos).typeId);
        }
        dialog.show();
    }

    /**
     * Text pair for one title chip; either field may be empty to hide its line.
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
