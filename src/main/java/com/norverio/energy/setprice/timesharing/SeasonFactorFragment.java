/*
 * Lists the seasons of the shared TimeSharingViewModel and lets the user rename, remove and add
 * seasons, and set their month boundaries on the month bar. Every change is sent to the view
 * model. The observer on timeSharingModelLiveData then refreshes the list, the add footer, the
 * month thumbs and the Next button from the new model. Loading, content and error views follow
 * lceState, and initSeason starts the first load.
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
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.InputDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.data.SeasonModel;
import com.norverio.energy.databinding.EnergyFragmentSeasonFactorBinding;
import com.norverio.energy.databinding.EnergyItemSeasonAddBinding;

public class SeasonFactorFragment extends BaseFragment {
    private EnergyFragmentSeasonFactorBinding mViewBinding;
    private TimeSharingViewModel mViewModel;
    private BaseQuickAdapter<SeasonModel, BaseViewHolder> mAdapter;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFragmentSeasonFactorBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity so the season data is shared with the host activity and the other
        // wizard steps.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_season_month);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,
                v -> mViewModel.lastEvent.call());
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_tip);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit,
                v -> showTipDialog());
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext,
                v -> mViewModel.nextEvent.call());

        mAdapter = new BaseQuickAdapter<SeasonModel, BaseViewHolder>(R.layout.energy_item_season) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SeasonModel seasonModel) {
                baseViewHolder.setText(R.id.tv_name, seasonModel.seasonName)
                        .setVisible(R.id.iv_remove, mAdapter.getData().size() > 1);
                baseViewHolder.setText(R.id.tv_month, seasonModel.getDisplayTime());
            }
        };
        mAdapter.addChildClickViewIds(R.id.v_edit, R.id.iv_remove);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.v_edit) {
                // Opens the rename dialog prefilled with this row's current name; the position is
                // captured now and used when the dialog is confirmed.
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
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        // Month selections from the bar reach the view model only when the list is non-null and
        // non-empty.
        mViewBinding.monthBar.setSelectCallback(monthList -> {
            if (monthList != null && !monthList.isEmpty()) {
                mViewModel.setSeasonMonth(monthList);
            }
        });

        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), timeSharingModel -> {
            if (timeSharingModel != null) {
                if (mAdapter != null) {
                    // The footer is removed first so repeated updates never stack add buttons. It
                    // is added again only while fewer than 12 months are in seasonMonths.
                    mAdapter.removeAllFooterView();
                    if (timeSharingModel.seasonMonths.size() < 12) {
                        EnergyItemSeasonAddBinding headerBinding = EnergyItemSeasonAddBinding.inflate(getLayoutInflater());
                        headerBinding.tvAdd.setText(getString(R.string.common_add_season));
                        ClickUtils.applySingleDebouncing(headerBinding.layoutBg, v -> {
                            mViewModel.addSeason();
                        });

                        mAdapter.setFooterView(headerBinding.getRoot());
                    }
                    mAdapter.setList(timeSharingModel.seasonModelList);
                    // The month bar's thumbs are moved to match the model's season month list.
                    mViewBinding.monthBar.setThumbPosList(timeSharingModel.seasonMonths);
                }
                // Next is enabled only while at least one season exists; this check runs even when
                // the adapter is null.
                mViewBinding.tvNext.setEnabled(!timeSharingModel.seasonModelList.isEmpty());
            }
        });
        // The retry action on the error state reloads the seasons.
        mViewBinding.layoutStatus.setClickListener((view1, viewType) -> {
            mViewModel.initSeason();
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
        mViewModel.initSeason();
    }

    private void showTipDialog() {
        TipDialog tipDialog = new TipDialog(requireContext());
        tipDialog.setContent(getString(R.string.common_season_tip))
                .setConfirmString(getString(R.string.common_i_known), v -> true)
                .show();
    }

    /**
     * The entered name is passed unchanged to setSeasonName for the index captured when the dialog
     * opened.
     */
    private void showEditNameDialog(int index, String oldName) {
        InputDialog inputDialog = new InputDialog(requireContext());
        inputDialog.setTitleString(getString(R.string.common_edit_name))
                .setContent(oldName)
                .setCancelString(getString(R.string.common_cancel))
                .setConfirmString(getString(R.string.common_confirm), newName -> {
                    mViewModel.setSeasonName(index, newName);
                    return true;
                })
                .show();
    }
}
