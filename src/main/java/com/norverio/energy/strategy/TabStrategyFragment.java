/*
 * Shows a plant's electricity-saving statistics for a chosen date, with a bill-comparison
 * histogram, a rotating peak-power value and a chart list. initView wires two view models, the
 * refresh layout and the date controls, and initData makes the first getPlantSavingCount request.
 * Each PlantSavingCountBean the activity-scoped view model publishes then fills the text views,
 * sizes the histogram bars, restarts the peak-power rotation and builds the chart list on first
 * arrival. Chart data from the fragment-scoped analysis view model goes only into list items of
 * type 20. A main-looper Handler runs the rotation, and onDestroyView cancels it.
 */
package com.norverio.energy.strategy;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.functionsetting.PlantSavingCountBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.dialog.TipScrollDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityEnergyStrategyBinding;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TabStrategyFragment extends BaseFragment {

    private EnergyActivityEnergyStrategyBinding mViewBinding;
    /**
     * Scoped to the activity, so other fragments of the same activity share it; this fragment
     * writes plantUid, deviceSn and currency into it.
     */
    private EnergyStrategyViewModel mViewModel;
    /**
     * These three stay null when the fragment has no arguments bundle, and the nulls are still
     * copied into the view model.
     */
    private String PLANT_UID;
    private String DEVICE_SN;
    private String CURRENCY;
    /**
     * Scoped to this fragment; it supplies a loading state and the chart data routed by
     * refreshChartData.
     */
    protected TabAnalysisViewModel analysisViewModel;
    private ChartListAdapter chartListAdapter;
    /**
     * Null until the first bean reaches initChartData; chart data arriving earlier makes size()
     * throw in refreshChartData, where it is caught and logged.
     */
    private List<ChartListItem> chartListItemList;

    /**
     * Holds one or two peak-power strings, rebuilt on every peaking bean.
     */
    private final List<String> peakPowerValueList = new ArrayList<>();
    /**
     * Grows by one per rotation and is only reset when a new bean arrives; the modulo in
     * setPeakPowerView keeps the read index in range.
     */
    private int cusPeakPowerPos;
    /**
     * Bound to the main looper, so the rotation runnable touches views on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel a pending post of it.
     */
    private final Runnable switchRunnable = this::setPeakPowerView;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Inflates with the fragment's own getLayoutInflater() rather than the inflater passed in.
        mViewBinding = EnergyActivityEnergyStrategyBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(requireActivity()).get(EnergyStrategyViewModel.class);
        analysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        initBundleData();
        // Both view models' ldState drive the loading dialog.
        setLoadingDialogState(mViewModel.ldState);
        setLoadingDialogState(analysisViewModel.ldState);

        // Must follow initBundleData, since it copies the fields that call fills.
        mViewModel.plantUid = PLANT_UID;
        mViewModel.deviceSn = DEVICE_SN;
        mViewModel.currency = CURRENCY;
        // In right-to-left languages both histogram arrows switch to the left-pointing image.
        if (EnvironmentUtils.isReverseDirectionLang()) {
            mViewBinding.ivEnergyArrowOne.setImageResource(R.mipmap.energy_ic_arrow_histogram_left);
            mViewBinding.ivEnergyArrowTwo.setImageResource(R.mipmap.energy_ic_arrow_histogram_left);
        }

        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        // A pull to refresh always jumps back to the current time before fetching again.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            mViewModel.setEnergyTime(Calendar.getInstance().getTimeInMillis());
            mViewModel.getPlantSavingCount();
        });

        // State codes are 0 loading, 1 success and anything else error; the status layout follows
        // them only while isFirst is true.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state.intValue() == 0) {
                    // 加载中
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state.intValue()) {
                    // 加载成功
                    mViewBinding.layoutStatus.showContent();
                } else {
                    // 加载失败
                    mViewBinding.layoutStatus.showError();
                }
            }

            // Any non-zero state, success or failure, ends the refresh animation.
            if (state.intValue() != 0) {
                // 刷新结束
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        initOpenView();
        initTimeView();
        initListening();

        // The factory builds each child view the switcher alternates between: 21sp, fake-bold,
        // centered text in the common_text_33 color.
        mViewBinding.layoutStatistics.tvPeakingPowerValue.setFactory(() -> {
            TextView textView = new TextView(requireContext());
            textView.setTextSize(21); // 初始字号
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.common_text_33));
            textView.setGravity(Gravity.CENTER);
            return textView;
        });
    }

    private void initTimeView() {
        // The parameter row of the shared date layout is hidden on this screen.
        mViewBinding.layoutDate.rlParam.setVisibility(View.GONE);
        mViewModel.setEnergyTime(Calendar.getInstance().getTimeInMillis());
        // The picker opens at the current energy time formatted with type 1; on confirm the string
        // is turned back into a timestamp and the data is fetched again.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.llDate, v ->
                DialogUtil.showTimePickDialog(getContext(), 1, ChartUtils.getDateTime(mViewModel.energyTimeLiveData.getValue(), 1), true, mViewBinding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                    @Override
                    public void onConfirmClick(String date) {
                        mViewModel.setEnergyTime(ChartUtils.dateToStamp(date, 1));
                        mViewModel.getPlantSavingCount();
                    }
                }));
        // Stepping back one unit has no lower bound.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivLeft, v -> {
            mViewModel.setEnergyTime(ChartUtils.subtractTime(mViewModel.energyTimeLiveData.getValue(), 1));
            mViewModel.getPlantSavingCount();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutDate.ivRight, v -> {
            // A forward step is ignored when checkOverTime reports the current time is already
            // past the limit.
            if (ChartUtils.checkOverTime(mViewModel.energyTimeLiveData.getValue(), 1)) {
                return;
            }
            mViewModel.setEnergyTime(ChartUtils.plusTime(mViewModel.energyTimeLiveData.getValue(), 1));
            mViewModel.getPlantSavingCount();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutStatistics.vClickPeakingQues, v -> {
            new TipDialog(requireContext())
                    .setContent(getString(R.string.common_peaking_value_tip))
                    .setConfirmString(getString(R.string.common_i_known), data -> true)
                    .show();
        });
    }

    private void initListening() {
        mViewBinding.ivPreviewTip.setOnClickListener(view -> new TipScrollDialog(getActivity())
                .setTitleText(getString(com.norverio.common.R.string.common_tips))
                .setContent(getString(R.string.common_bill_tip))
                .setConfirmString(getString(R.string.common_i_known), data -> true)
                .show());
        // Each time change rewrites the date label and picks the deep right arrow only when
        // neither checkOverTime nor checkToTime is true for the new time.
        mViewModel.energyTimeLiveData.observe(this, energyTime -> {
            String dateTimeString = ChartUtils.getDateString(energyTime, 1);
            mViewBinding.layoutDate.tvDate.setText(dateTimeString);
            mViewBinding.layoutDate.ivRight.setImageResource(!ChartUtils.checkOverTime(energyTime, 1) && !ChartUtils.checkToTime(energyTime, 1) ? R.drawable.common_icon_page_right_deep : R.drawable.common_icon_page_right);
        });

        // Observed with the view lifecycle owner, unlike the other observers, which use the
        // fragment.
        mViewModel.plantSavingCountBean.observe(getViewLifecycleOwner(), bean -> {
            mViewModel.runningDays = bean.getRunningDays();

            // The waiting layout shows while runningDays is zero or less.
            mViewBinding.layoutWait.slSavingWait.setVisibility(mViewModel.runningDays > 0 ? View.GONE : View.VISIBLE);
            // 拼接字符串
            String prefix = getString(R.string.common_saving_run_ai);
            // For 12 days the text is prefix + " 12 " + suffix, and the span colors exactly " 12
            // ", spaces included, from prefix.length() to (prefix + variable).length().
            String variable = " " + bean.getRunningDays() + " ";
            String suffix = getString(R.string.common_main_day);
            SpannableString spannable = new SpannableString(prefix + variable + suffix);

            // 设置指定范围的前景色
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2ECB5F")),
                    prefix.length(), (prefix + variable).length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mViewBinding.layoutStatistics.tvRunDayValue.setText(spannable);

            // Each amount is split between a main view (getValueInt) and a mini view
            // (getValueDecimal).
            mViewBinding.layoutStatistics.tvTotalSavingValue.setText(EnergyUtils.getValueInt(bean.getTotalSaving()));
            mViewBinding.layoutStatistics.tvTotalsavingValueMini.setText(EnergyUtils.getValueDecimal(bean.getTotalSaving()));
            mViewBinding.layoutStatistics.tvMonthSavingValue.setText(EnergyUtils.getValueInt(bean.getMonthSaving()));
            mViewBinding.layoutStatistics.tvMonthSavingValueMini.setText(EnergyUtils.getValueDecimal(bean.getMonthSaving()));
            mViewBinding.layoutStatistics.tvYesterdaySavingValue.setText(EnergyUtils.getValueInt(bean.getYesterdaySaving()));
            mViewBinding.layoutStatistics.tvYesterdaySavingValueMini.setText(EnergyUtils.getValueDecimal(bean.getYesterdaySaving()));
            // The bean's currency is written into all six unit labels.
            mViewBinding.layoutStatistics.tvYesterdayUnit.setText(bean.getCurrency());
            mViewBinding.layoutStatistics.tvMonthUnit.setText(bean.getCurrency());
            mViewBinding.layoutStatistics.tvTotalUnit.setText(bean.getCurrency());
            mViewBinding.tvNoOpticalUnit.setText(bean.getCurrency());
            mViewBinding.tvOpticalUnit.setText(bean.getCurrency());
            mViewBinding.tvAiUnit.setText(bean.getCurrency());


            // A peaking bill swaps the yesterday card for the peak-power card.
            mViewBinding.layoutStatistics.clYesterday.setVisibility(bean.isPeakingBill() ? View.GONE : View.VISIBLE);
            mViewBinding.layoutStatistics.layoutPeaking.setVisibility(bean.isPeakingBill() ? View.VISIBLE : View.GONE);
            if (bean.isPeakingBill()) {
                // The list is rebuilt so values from an earlier bean don't linger; a second value
                // is added only when getPeakPowerNum() is above 1.
                peakPowerValueList.clear();
                peakPowerValueList.add(bean.getMonthPeakPower1());
                if (bean.getPeakPowerNum() > 1) {
                    peakPowerValueList.add(bean.getMonthPeakPower2());
                }
                cusPeakPowerPos = 0;
                startTextSwitcher();
            }

            mViewBinding.tvNoOpticalValue.setText(EnergyUtils.getValueInt(bean.getMonthAvgNoPvCost()));
            mViewBinding.tvNoOpticalValueMini.setText(EnergyUtils.getValueDecimal(bean.getMonthAvgNoPvCost()));
            mViewBinding.tvOpticalValue.setText(EnergyUtils.getValueInt(bean.getMonthAvgStorageSaving()));
            mViewBinding.tvOpticalValueMini.setText(EnergyUtils.getValueDecimal(bean.getMonthAvgStorageSaving()));
            mViewBinding.tvAiValue.setText(EnergyUtils.getValueInt(bean.getMonthAvgAiSaving()));
            mViewBinding.tvAiValueMini.setText(EnergyUtils.getValueDecimal(bean.getMonthAvgAiSaving()));
            mViewBinding.tvAdditionValue.setText(mViewModel.getRichAdditionValue(getActivity(), bean));

            // When AI saving is at or below the no-PV cost, both outer bars get a fixed 122dp and
            // the inner parts are filled by percentage rates; if dp2px(122) is 244 px, a rate of
            // 40 gives 40 * 244 / 100 = 97 px.
            if (bean.getMonthAvgAiSaving() <= bean.getMonthAvgNoPvCost()) {
                // 如果ai优化对比传统存储，反而电费更摊贵，则显示存储和电网柱子一样高
                ViewGroup.LayoutParams layoutParams1 = mViewBinding.clHistogramNoOptical.getLayoutParams();
                int height1 = SizeUtils.dp2px(122);
                layoutParams1.height = height1;
                mViewBinding.clHistogramNoOptical.setLayoutParams(layoutParams1);

                ViewGroup.LayoutParams layoutParams2 = mViewBinding.clHistogramWithOptical.getLayoutParams();
                layoutParams2.height = height1;
                mViewBinding.clHistogramWithOptical.setLayoutParams(layoutParams2);

                ViewGroup.LayoutParams layoutParams3 = mViewBinding.clHistogramWithOpticalValue.getLayoutParams();
                layoutParams3.height = (int) ((bean.getMonthAvgStorageSavingRate() * height1) / 100);
                mViewBinding.clHistogramWithOpticalValue.setLayoutParams(layoutParams3);
                // Zero-height parts are hidden, not drawn as empty views.
                mViewBinding.clHistogramWithOpticalValue.setVisibility(layoutParams3.height > 0 ? View.VISIBLE : View.GONE);

                ViewGroup.LayoutParams layoutParams6 = mViewBinding.clHistogramWithAiValue.getLayoutParams();
                // The AI bar's stored-saving part uses the same storage rate as the with-storage
                // bar.
                layoutParams6.height = (int) ((bean.getMonthAvgStorageSavingRate() * height1) / 100);
                mViewBinding.clHistogramWithAiValue.setLayoutParams(layoutParams6);
                mViewBinding.clHistogramWithAiValue.setVisibility(layoutParams6.height > 0 ? View.VISIBLE : View.GONE);

                ViewGroup.LayoutParams layoutParams7 = mViewBinding.clHistogramWithAiAdditionValue.getLayoutParams();
                layoutParams7.height = (int) ((bean.getMonthAvgExtraSavingRate() * height1) / 100);
                mViewBinding.clHistogramWithAiAdditionValue.setLayoutParams(layoutParams7);
                mViewBinding.clHistogramWithAiAdditionValue.setVisibility(layoutParams7.height > 0 ? View.VISIBLE : View.GONE);

            } else {
                // 如果ai优化比传统存储节省电费，则显示ai优化的柱子最高，存储其次，电网最低
                int viewHeight = mViewBinding.clHistogramWithAi.getLayoutParams().height;
                ViewGroup.LayoutParams layoutParams4 = mViewBinding.clHistogramWithAiValue.getLayoutParams();
                layoutParams4.height = (int) ((bean.getMonthAvgStorageSaving() / bean.getMonthAvgAiSaving()) * viewHeight);
                mViewBinding.clHistogramWithAiValue.setLayoutParams(layoutParams4);
                mViewBinding.clHistogramWithAiValue.setVisibility(layoutParams4.height > 0 ? View.VISIBLE : View.GONE);

                ViewGroup.LayoutParams layoutParams5 = mViewBinding.clHistogramWithAiAdditionValue.getLayoutParams();
                layoutParams5.height = (int) ((bean.getMonthAvgAiExtraSaving() / bean.getMonthAvgAiSaving()) * viewHeight);
                mViewBinding.clHistogramWithAiAdditionValue.setLayoutParams(layoutParams5);
                mViewBinding.clHistogramWithAiAdditionValue.setVisibility(layoutParams5.height > 0 ? View.VISIBLE : View.GONE);

                ViewGroup.LayoutParams layoutParams6 = mViewBinding.clHistogramNoOptical.getLayoutParams();
                int height = (int) ((bean.getMonthAvgNoPvCost() / bean.getMonthAvgAiSaving()) * viewHeight);
                layoutParams6.height = height;
                mViewBinding.clHistogramNoOptical.setLayoutParams(layoutParams6);

                ViewGroup.LayoutParams layoutParams7 = mViewBinding.clHistogramWithOptical.getLayoutParams();
                // The with-storage outer bar takes the larger of its stored part and the no-PV bar
                // height.
                if (layoutParams4.height >= height) {
                    layoutParams7.height = layoutParams4.height;
                } else {
                    layoutParams7.height = height;
                }
                mViewBinding.clHistogramWithOptical.setLayoutParams(layoutParams7);

                ViewGroup.LayoutParams layoutParams8 = mViewBinding.clHistogramWithOpticalValue.getLayoutParams();
                // The with-storage inner part matches the AI bar's stored-saving part.
                layoutParams8.height = layoutParams4.height;
                mViewBinding.clHistogramWithOpticalValue.setLayoutParams(layoutParams8);
                mViewBinding.clHistogramWithOpticalValue.setVisibility(layoutParams8.height > 0 ? View.VISIBLE : View.GONE);
            }
            // Builds the chart list only on the first bean.
            initChartData(bean);
        });
    }

    private void startTextSwitcher() {
        // Cancelling before posting keeps a single rotation chain, even when beans arrive in quick
        // succession, and the first value shows at once.
        mHandler.removeCallbacks(switchRunnable);
        mHandler.post(switchRunnable);
    }

    private void setPeakPowerView() {
        // With two values, position 0 shows the first, 1 the second and 2 the first again.
        mViewBinding.layoutStatistics.tvPeakingPowerValue.setText(createStyledPriceText(this.peakPowerValueList.get(cusPeakPowerPos % peakPowerValueList.size())));
        // A single value is shown once and not rescheduled.
        if (this.peakPowerValueList.size() > 1) {
            cusPeakPowerPos++;
            mHandler.postDelayed(switchRunnable, 5000); // 每5秒切换
        }
    }

    /**
     * 创建带样式的文本
     */
    private SpannableString createStyledPriceText(String priceValue) {
        SpannableString spannableString = new SpannableString(priceValue);

        // Text from the first dot to the end is drawn at half size, so "12.34" shrinks ".34"; text
        // without a dot is unchanged.
        int dotIndex = priceValue.indexOf('.');
        if (dotIndex != -1) {
            spannableString.setSpan(new RelativeSizeSpan(0.5f), dotIndex, priceValue.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending post, which stops the rotation from writing to a
        // destroyed view.
        super.onDestroyView();
        // 清除所有消息和回调，防止内存泄漏
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first statistics request; later ones come from refresh and the date controls.
        mViewModel.getPlantSavingCount();
    }

    private void initBundleData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            PLANT_UID = bundle.getString("plant_uid");
            DEVICE_SN = bundle.getString("device_sn");
            CURRENCY = bundle.getString("currency");
        }
    }

    private void initOpenView() {
        // The choose time starts at the current moment, apart from the energy time set in
        // initTimeView.
        mViewModel.setChooseTime(Calendar.getInstance().getTimeInMillis());
        // The adapter receives the fragment's analysisViewModel.
        chartListAdapter = new ChartListAdapter(analysisViewModel);
        mViewBinding.rvStrategy.setAdapter(chartListAdapter);
        // Nested scrolling is turned off so the list moves with its scrolling parent.
        mViewBinding.rvStrategy.setNestedScrollingEnabled(false);
        mViewBinding.rvStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));

        analysisViewModel.plantExpenseCharViewModelLiveData.observe(this, chartMultiDataModel -> {
            // Only list items whose getItemType() equals 20 receive this data.
            refreshChartData(chartMultiDataModel, 20);
        });
    }

    private void initChartData(PlantSavingCountBean bean) {
        // Later beans don't rebuild the list, so the peaking flag and deviceSn from the first bean
        // stay in the item.
        if (chartListItemList == null) {
            chartListItemList = new ArrayList<>();
            List<String> deviceSnList = new ArrayList<>();
            deviceSnList.add(mViewModel.deviceSn);
            chartListItemList.add(ChartListItem.typeCostSavingCompare(getString(R.string.common_bill_analysis), deviceSnList, bean.isPeakingBill()));
            chartListAdapter.setList(chartListItemList);

        }
    }

    /**
     * 更新数据
     */
    private void refreshChartData(ChartMultiDataModel chartMultiDataModel, int itemType) {
        try {
            // Only the first item of the matching type is updated, then the loop stops; setData
            // refreshes that single row.
            for (int i = 0; i < chartListItemList.size(); i++) {
                if (chartListItemList.get(i).getItemType() == itemType) {
                    chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                    chartListAdapter.setData(i, chartListItemList.get(i));
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception, including a null list, is logged and the chart data is dropped.
            AppLog.e(e.toString());
        }
    }
}
