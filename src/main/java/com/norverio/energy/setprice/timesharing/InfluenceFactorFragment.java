/*
 * Influence-factor step where the user picks which factors shape the price. Each card tap calls
 * addFactor with a numeric code. Every emission of timeSharingModelLiveData redraws all five cards
 * from factorList. Cards 2, 3 and 5 depend on season-month (1) being selected, while period (4)
 * and season-month are always shown. Next runs checkFactor, resetFactor and
 * setDynamicConfigListByFactor in that order, and only then fires nextEvent.
 */
package com.norverio.energy.setprice.timesharing;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentTimeSharingInfluenceFactorBinding;

public class InfluenceFactorFragment extends BaseFragment {
    private EnergyFrgmentTimeSharingInfluenceFactorBinding mViewBinding;
    private TimeSharingViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentTimeSharingInfluenceFactorBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The activity scope makes this the same view model the other step fragments use.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_influence_factor);

        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            mViewModel.lastEvent.call();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // 判断数据是否合法
            if (!mViewModel.checkFactor()) {
                return;
            }

            // 重置factor
            mViewModel.resetFactor();
            mViewModel.setDynamicConfigListByFactor();

            mViewModel.nextEvent.call();
        });

        // factor：1 季节月份，2 工作日/周末，3 节假日，4 使用时段，5 工作日/周六/周日
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSeasonMonth.getRoot(), view -> mViewModel.addFactor(1));
        // Each tap calls addFactor with the card's code, and addFactor decides what the tap does
        // to factorList. The cards' look updates only when the observer below runs.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWeekdayWeekend.getRoot(), view -> mViewModel.addFactor(2));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutHoliday.getRoot(), view -> mViewModel.addFactor(3));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeriod.getRoot(), view -> mViewModel.addFactor(4));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSatSun.getRoot(), view -> mViewModel.addFactor(5));

        mViewBinding.layoutSeasonMonth.tvName.setText(getString(R.string.common_season_month));
        mViewBinding.layoutWeekdayWeekend.tvName.setText(getString(R.string.common_weekday_weekend));
        mViewBinding.layoutHoliday.tvName.setText(getString(R.string.common_holiday));
        mViewBinding.layoutPeriod.tvName.setText(getString(R.string.common_use_period));
        // The fifth card's label joins three strings with "/".
        mViewBinding.layoutSatSun.tvName.setText(getString(R.string.common_weekday) + "/" + getString(R.string.common_saturday) + "/" + getString(R.string.common_sunday));

        // Bound to the view lifecycle, so the observer is dropped with the view.
        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), timeSharingModelLiveData -> {
            if (timeSharingModelLiveData != null) {
                // 使用时段
                setSelectView(timeSharingModelLiveData.factorList.contains(4), true, mViewBinding.layoutPeriod.layoutBg, mViewBinding.layoutPeriod.tvName, mViewBinding.layoutPeriod.ivSelect);
                // 季节月份
                boolean selectSeasonMonth = timeSharingModelLiveData.factorList.contains(1);
                // Season-month and period pass canClick true, so these two cards are always
                // visible.
                setSelectView(selectSeasonMonth, true, mViewBinding.layoutSeasonMonth.layoutBg, mViewBinding.layoutSeasonMonth.tvName, mViewBinding.layoutSeasonMonth.ivSelect);
                // 季节月份+工作日/双休
                setSelectView(selectSeasonMonth && timeSharingModelLiveData.factorList.contains(2),
                        selectSeasonMonth,
                        mViewBinding.layoutWeekdayWeekend.layoutBg,
                        mViewBinding.layoutWeekdayWeekend.tvName,
                        mViewBinding.layoutWeekdayWeekend.ivSelect);
                // 季节月份+节假日
                setSelectView(selectSeasonMonth && timeSharingModelLiveData.factorList.contains(3),
                        selectSeasonMonth,
                        mViewBinding.layoutHoliday.layoutBg,
                        mViewBinding.layoutHoliday.tvName,
                        mViewBinding.layoutHoliday.ivSelect);
                // 季节月份+工作日/周六/周日
                setSelectView(selectSeasonMonth && timeSharingModelLiveData.factorList.contains(5),
                        selectSeasonMonth,
                        mViewBinding.layoutSatSun.layoutBg,
                        mViewBinding.layoutSatSun.tvName,
                        mViewBinding.layoutSatSun.ivSelect);
            }
        });
    }

    /**
     * canClick sets visibility, and GONE removes the card from the layout. select swaps in the
     * dark background, white text and the check icon. The unselected icon uses INVISIBLE, so the
     * card keeps its size.
     */
    private void setSelectView(boolean select,
                               boolean canClick,
                               View layoutBg,
                               TextView tvName,
                               ImageView ivSelect) {
        layoutBg.setVisibility(canClick ? View.VISIBLE : View.GONE);
        layoutBg.setBackgroundResource(select ? R.drawable.common_shape_bg_dark_gray_corner : R.drawable.common_shape_bg_white_corner);
        tvName.setTextColor(ContextCompat.getColor(requireContext(), select ? R.color.white : R.color.common_text_color_primary_100));
        ivSelect.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
    }
}
