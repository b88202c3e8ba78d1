/*
 * Holds state shared by the energy-strategy screens: the plant and device keys, the selected month
 * and day, and LiveData for the monthly AI saving statistics, the daily schedule plan and the
 * analysis chart settings. Callers set plantUid and deviceSn, then call setEnergyTime or
 * setChooseTime before getPlantSavingCount or getExecutionStrategyAll, because those requests read
 * the private time fields when they are called. Both requests move lceState through loading, error
 * and content, and clear a first-load flag on their first success. getRichAdditionValue turns a
 * saving-count result into display text with the amount and the rate colored.
 */
package com.norverio.energy.strategy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantSavingAnalysisSettingsBean;
import com.norverio.common.net.response.functionsetting.ExecutionStrategyBean;
import com.norverio.common.net.response.functionsetting.PlantSavingCountBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.TimeUtil;
import com.norverio.energy.R;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EnergyStrategyViewModel extends BaseViewModel {
    /**
     * Cleared by the first successful getPlantSavingCount and never set back to true in this
     * class; isStrategyFirst does the same for getExecutionStrategyAll.
     */
    public boolean isFirst = true;
    public boolean isStrategyFirst = true;
    public String plantUid = "";
    public String deviceSn = "";
    public String currency = "";
    private final MutableLiveData<PlantSavingCountBean> _plantSavingCountBean = new MutableLiveData<>();
    public LiveData<PlantSavingCountBean> plantSavingCountBean = _plantSavingCountBean;
    private final MutableLiveData<List<ExecutionStrategyBean>> _executionStrategyLivedata = new MutableLiveData<>();
    public LiveData<List<ExecutionStrategyBean>> executionStrategyLivedata = _executionStrategyLivedata;
    /**
     * 节能模式的天数
     */
    public int runningDays = 0;
    /**
     * The private long is the value sent with requests, and the LiveData mirrors it for observers;
     * setEnergyTime updates both so they hold the same time.
     */
    private long energyTime = 0L;
    private final MutableLiveData<Long> _energyTime = new MutableLiveData<>(energyTime);
    public LiveData<Long> energyTimeLiveData = _energyTime;
    private long chooseTime = 0L;
    private final MutableLiveData<Long> _chooseTime = new MutableLiveData<>(chooseTime);
    public LiveData<Long> chooseTimeLiveData = _chooseTime;
    /**
     * Unlike the other LiveData fields, this one is public and mutable; getCharSetting writes it.
     */
    public MutableLiveData<GetPlantSavingAnalysisSettingsBean> analysisSettings = new MutableLiveData<>();

    /**
     * 获得电站的AI模式节省收益的月度统计信息
     */
    public void getPlantSavingCount() {
        // The month argument comes from energyTime through TimeUtil.getMonthTime, so it uses
        // whatever was last passed to setEnergyTime, or 0 if nothing was.
        NetManager.getInstance().getPlantSavingCount(plantUid, deviceSn, TimeUtil.getMonthTime(energyTime)).startSub(new XYObserver<PlantSavingCountBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                lceState.showError();
            }

            @Override
            public void onSuccess(PlantSavingCountBean plantSavingCountBean) {
                // The result is posted without a null check.
                lceState.showContent();
                isFirst = false;
                _plantSavingCountBean.setValue(plantSavingCountBean);
            }
        });
    }

    public void getCharSetting() {
        // The plant id here comes from the shared selection in Injection.shareData(), not from
        // plantUid. There is no failure handler or loading state, so a failed request leaves
        // analysisSettings unchanged.
        NetManager.getInstance().getPlantSavingAnalysisSettings(Injection.shareData().getSelectedPlantUid().getValue()).startSub(new XYObserver<GetPlantSavingAnalysisSettingsBean>() {
            @Override
            public void onSuccess(GetPlantSavingAnalysisSettingsBean data) {
                analysisSettings.setValue(data);
            }
        });
    }

    /**
     * 选择时间改变
     */
    public void setEnergyTime(long time) {
        this.energyTime = time;
        _energyTime.setValue(energyTime);
    }

    /**
     * 选择时间改变
     */
    public void setChooseTime(long time) {
        this.chooseTime = time;
        _chooseTime.setValue(chooseTime);
    }

    /**
     * 接口/查询调度计划表格和图表
     */
    public void getExecutionStrategyAll(boolean showLoadingDialog) {
        // The day argument comes from chooseTime through TimeUtil.getDayTime, so setChooseTime
        // must be called first to query a day other than time 0.
        NetManager.getInstance().getSchedulePlan(plantUid, deviceSn, TimeUtil.getDayTime(chooseTime)).startSub(new XYObserver<List<ExecutionStrategyBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // The dialog is optional per call, but lceState always moves to loading. onFinish
                // calls hideLoadingDialog even when the dialog was never shown.
                if (showLoadingDialog) {
                    ldState.showLoadingDialog();
                }
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                lceState.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<ExecutionStrategyBean> lists) {
                lceState.showContent();
                isStrategyFirst = false;
                _executionStrategyLivedata.setValue(lists);
            }
        });
    }

    /**
     * 返回节省金额和节省率高亮显示的文案
     */
    public SpannableString getRichAdditionValue(Context context, PlantSavingCountBean plantSavingCountBean) {
        // Example: if the currency is "$" and formatDouble1 yields "12.3" and "5.7", the text
        // becomes the saving label, a space, "$12.3", a comma and space, the rate label, a space,
        // then "5.7%".
        String savingStr = plantSavingCountBean.getCurrency() + EnergyUtils.formatDouble1(plantSavingCountBean.getMonthAvgAiExtraSaving());
        String additionStr = EnergyUtils.formatDouble1(plantSavingCountBean.getMonthAvgExtraSavingRate()) + "%";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.common_energy_ai_extra_savings));
        stringBuilder.append(" ");
        stringBuilder.append(savingStr);
        stringBuilder.append(", ");
        stringBuilder.append(context.getString(R.string.common_energy_savings_rate));
        stringBuilder.append(" ");
        stringBuilder.append(additionStr);
        String shouldLightString = stringBuilder.toString();
        SpannableString spannableString = new SpannableString(shouldLightString);
        // Each span range comes from indexOf on the built text and covers the substring's length;
        // setSpan's end is exclusive, so "$12.3" covers five characters from its index.
        int startIndex = shouldLightString.indexOf(savingStr);
        int endIndex = startIndex + savingStr.length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1CB855"));
        // INCLUSIVE_INCLUSIVE only matters if text is later inserted at either edge of the span.
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The rate is located separately in the whole string and gets its own span object with the
        // same color value.
        int startIndexAddition = shouldLightString.indexOf(additionStr);
        int endIndexAddition = startIndexAddition + additionStr.length();
        ForegroundColorSpan colorSpanAddition = new ForegroundColorSpan(Color.parseColor("#1CB855"));
        spannableString.setSpan(colorSpanAddition, startIndexAddition, endIndexAddition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}
