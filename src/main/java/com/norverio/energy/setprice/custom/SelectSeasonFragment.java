/*
 * Lists the seasons held by the activity-scoped SelectPeakPowerSettingViewModel and lets the user
 * rename, remove and add them, and move month boundaries on a month bar. Each action is passed to
 * the view model, and the selectPeakPowerModelLiveData observer rebuilds the list, the add footer,
 * the month-bar thumbs and the enabled state of the next button. setInitSeasonData is called last,
 * after the observer is attached.
 */
package com.norverio.energy.setprice.custom;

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
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.data.SeasonModel;
import com.norverio.energy.databinding.EnergyFragmentSeasonFactorBinding;
import com.norverio.energy.databinding.EnergyItemSeasonAddBinding;

public class SelectSeasonFragment extends BaseFragment {

    private EnergyFragmentSeasonFactorBinding mViewBinding;

    /**
     * Taken from the activity so season edits are shared with the other steps of the flow.
     */
    private SelectPeakPowerSettingViewModel mViewModel;

    private BaseQuickAdapter<SeasonModel, BaseViewHolder> mAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {

        mViewBinding = EnergyFragmentSeasonFactorBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(SelectPeakPowerSettingViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_season_month);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mViewModel.lastEvent.call());

        // The title bar's edit slot is reused here as a tip icon.
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_tip);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> showTipDialog());

        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // Blocks the next step while there are fewer seasons than the model's minimum; e.g. a
            // minimum of 2 with one season shows a toast naming 2.
            if (mAdapter.getData().size() < mViewModel.getSelectPeakPowerModel().getSeasonCountMin()) {
                ToastUtils.showShort(getString(R.string.common_at_least_season, String.valueOf(mViewModel.getSelectPeakPowerModel().getSeasonCountMin())));
                return;
            }
            mViewModel.nextEvent.call();
        });

        (mAdapter = new BaseQuickAdapter<SeasonModel, BaseViewHolder>(R.layout.energy_item_season) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SeasonModel m) {
                // Remove shows only while the count is above the minimum; e.g. a minimum of 2 with
                // 2 seasons hides every remove icon.
                holder.setText(R.id.tv_name, m.seasonName)
                        .setVisible(R.id.iv_remove, mAdapter.getData().size() > mViewModel.getSelectPeakPowerModel().getSeasonCountMin());
                holder.setText(R.id.tv_month, m.getDisplayTime());
            }
        }).addChildClickViewIds(R.id.v_edit, R.id.iv_remove);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_edit) {
                // Opens the rename dialog with the season's current name filled in.
                showEditNameDialog(position, mAdapter.getItem(position).seasonName);
            } else if (view.getId() == R.id.iv_remove) {
                mViewModel.removeSeason(position);
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewBinding.monthBar.setSelectCallback(list -> {
            // Null or empty selections are dropped, so the bar cannot clear the season months.
            if (list != null && !list.isEmpty()) {
                mViewModel.setSeasonMonth(list);
            }
        });

        mViewModel.selectPeakPowerModelLiveData.observe(getViewLifecycleOwner(), m -> {
            if (m == null) {
                return;
            }

            if (mAdapter != null) {
                mAdapter.removeAllFooterView();
                // The add footer depends on the size of seasonMonths, not of seasonModelList, and
                // shows only while it is below the maximum.
                if (m.seasonMonths.size() < mViewModel.getSelectPeakPowerModel().getSeasonCountMax()) {
                    EnergyItemSeasonAddBinding addViewBinding = EnergyItemSeasonAddBinding.inflate(getLayoutInflater());
                    addViewBinding.tvAdd.setText(getString(R.string.common_add_season));
                    ClickUtils.applySingleDebouncing(addViewBinding.layoutBg, v -> mViewModel.addSeason());
                    mAdapter.setFooterView(addViewBinding.getRoot());
                }

                mAdapter.setList(m.seasonModelList);
                // Thumbs are placed from seasonMonths, which keeps the bar in step with the list
                // after each change.
                mViewBinding.monthBar.setThumbPosList(m.seasonMonths);
            }

            // Next is disabled with no seasons; its click handler still applies the minimum check.
            mViewBinding.tvNext.setEnabled(!m.seasonModelList.isEmpty());
        });

        mViewModel.setInitSeasonData();
    }

    private void showTipDialog() {
        new TipDialog(requireContext())
                .setContent(getString(R.string.common_season_tip))
                .setConfirmString(getString(R.string.common_i_known), view -> true)
                .show();
    }

    private void showEditNameDialog(int position, String name) {
        new InputDialog(requireContext()).setTitleString(getString(R.string.common_edit_name))
                .setContent(name)
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), s -> {
                    // The entered text is passed on as is, with no empty check here.
                    mViewModel.setSeasonName(position, s);
                    return true;
                })
                .show();
    }
}
