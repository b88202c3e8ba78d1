/*
 * Drives a step-by-step wizard that builds a time-based electricity price and saves it. Each step
 * number is posted to curStepLiveData. The step order is a fixed default list with
 * factor-dependent steps inserted at dynamicConfigPos. Season, holiday and per-TimeModel period
 * edits all change the one nested TimeSharingModel in place, which is then re-posted through
 * timeSharingModelLiveData. Season, holiday and period templates are fetched from NetManager only
 * while they are not yet loaded. At the end the price node tree becomes an AddPowerPriceRequest
 * and is sent as an add or an edit, for an end user or as an installer template, and success is
 * reported through single-shot events. init() must run before last() or next(), and
 * setDynamicConfigListByFactor() must run after the factor choice so that the later steps exist.
 */
package com.norverio.energy.setprice.timesharing;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;
import com.norverio.energy.data.TimeModel;
import com.norverio.energy.setprice.common.ITaxFun;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeSharingViewModel extends BaseViewModel implements ITaxFun {

    /**
     * Posted instead of a step number when last() moves before the first step, so the observer can
     * close the page.
     */
    public static final int FINISH = -1;
    /**
     * 步骤1--输入价格名称和供电提供商
     */
    public static final int INPUT_PRICE_INFO = 1;
    /**
     * 步骤2--选择因素
     */
    public static final int SELECT_FACTOR = 2;
    /**
     * 步骤3--设置季节
     */
    public static final int SELECT_SEASON = 3;
    /**
     * 步骤4--设置节假日
     */
    public static final int SELECT_HOLIDAY = 4;
    /**
     * 步骤5--设置时段
     */
    public static final int SELECT_PERIOD = 5;
    /**
     * 步骤6--输入价格
     */
    public static final int INPUT_PRICE = 6;
    /**
     * 步骤7--输入税率
     */
    public static final int INPUT_TAX = 7;

    /**
     * 季节最大数量
     */
    public static final int SEASON_COUNT_MAX = 12;
    /**
     * 节假日最大数量
     */
    public static final int HOLIDAY_COUNT_MAX = 15;
    /**
     * 时段最大数量
     */
    public static final int PERIOD_COUNT_MAX = 10;

    /**
     * 是否是编辑
     */
    public boolean isEdit;
    /**
     * 是否是安装人员添加的电价
     */
    public boolean isFromInstaller;
    /**
     * 电站uid
     */
    public String plantUid;
    /**
     * 计费uid
     */
    public String priceSettingId;

    /**
     * Static, so the cached request outlives this ViewModel. editPrice() treats the flow as an
     * edit only when isEdit is set and this is non-null. init, initSeason, initHoliday,
     * initFirstPeriod and setPriceNodeList all branch on that.
     */
    public static AddPowerPriceRequest editPriceCache;

    /**
     * Length of the day in hours for period starts: addPeriod scans defaultEndHour * 2 half-hour
     * slots, so 24 gives slots 0 to 47.
     */
    public int defaultEndHour = 24;

    /**
     * Static, so every instance of this class shares these step lists. init() rebuilds this fixed
     * part, and setDynamicConfigListByFactor() rebuilds the factor part.
     */
    private static final List<Integer> defaultConfigList = new ArrayList<>();
    /**
     * Factor steps in the fixed order season, holiday, period; getConfigList() inserts them into
     * defaultConfigList at dynamicConfigPos.
     */
    private static final List<Integer> dynamicConfigList = new ArrayList<>();
    /**
     * Stays -1 until init() sets it. getConfigList() passes it to ArrayList.addAll(index, ...),
     * which throws on a negative index, so init() must run first.
     */
    private int dynamicConfigPos = -1;

    /**
     * Index into getConfigList(), not a step number; _curStep carries the step number found at
     * this index.
     */
    private int curStep = 0;
    private final MutableLiveData<Integer> _curStep = new MutableLiveData<>();
    public LiveData<Integer> curStepLiveData = _curStep;

    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> addPriceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> editPriceSuccessEvent = new SingleLiveEvent<>();

    /**
     * The one model every edit method changes in place. _timeSharingModel wraps this same
     * instance, so each setValue re-posts the same object to make observers redraw.
     */
    public TimeSharingModel timeSharingViewModel = new TimeSharingModel();
    private final MutableLiveData<TimeSharingModel> _timeSharingModel = new MutableLiveData<>(timeSharingViewModel);
    public LiveData<TimeSharingModel> timeSharingModelLiveData = _timeSharingModel;

    /**
     * Filled by initPeriod from getTimeslotNames. Period names and colours are resolved from it by
     * id, and its first entry types the default period.
     */
    public final List<PeriodTypeModel> periodTypeModelList = new ArrayList<>();
    /**
     * Null means the template has not been fetched yet, so initSeason, initHoliday and initPeriod
     * make their network request only in that case.
     */
    private List<SeasonModel> seasonTemplate;
    private List<HolidayModel> holidayTemplate;
    private List<PeriodModel> periodTemplate;

    private final MutableLiveData<List<BaseNode>> _nodeList = new MutableLiveData<>();
    public LiveData<List<BaseNode>> nodeListLiveData = _nodeList;

    /**
     * With isEdit set but no cached request, every branch behaves as for a new price.
     */
    private boolean editPrice() {
        return isEdit && editPriceCache != null;
    }

    public void init() {
        if (editPrice()) {
            // 编辑
            timeSharingViewModel.requestToData(editPriceCache);

            // An edit skips the name, factor and tax steps. Only INPUT_PRICE stays, and the factor
            // steps are inserted before it: factors season and period give [SELECT_SEASON,
            // SELECT_PERIOD, INPUT_PRICE].
            defaultConfigList.clear();
            defaultConfigList.add(INPUT_PRICE);
            dynamicConfigPos = 0;

            setDynamicConfigListByFactor();
            curStep = 0;
            // Posts the step number at index 0, not the index itself.
            _curStep.setValue(getConfigList().get(curStep));
            return;
        }

        defaultConfigList.clear();
        if (!isFromInstaller) {
            defaultConfigList.add(INPUT_PRICE_INFO);
        }
        defaultConfigList.add(SELECT_FACTOR);
        // The position right after SELECT_FACTOR, so factor steps fall between it and INPUT_PRICE.
        // For an end user this gives [INPUT_PRICE_INFO, SELECT_FACTOR, INPUT_PRICE, INPUT_TAX]
        // with position 2. For an installer it gives [SELECT_FACTOR, INPUT_PRICE] with position 1.
        dynamicConfigPos = defaultConfigList.size();
        defaultConfigList.add(INPUT_PRICE);
        if (!isFromInstaller) {
            defaultConfigList.add(INPUT_TAX);
        }
        // The list is static and may hold steps from an earlier run. It stays empty until factors
        // are chosen and setDynamicConfigListByFactor() is called.
        dynamicConfigList.clear();

        curStep = 0;
        _curStep.setValue(getConfigList().get(curStep));
    }

    public void last() {
        // Inside the period step, going back first walks curTimeModelPos down through the
        // TimeModels, re-posting SELECT_PERIOD for each one. Only when the position drops below 0
        // does curStep move to the previous step.
        if (SELECT_PERIOD == getConfigList().get(curStep)) {
            timeSharingViewModel.curTimeModelPos--;
            if (timeSharingViewModel.curTimeModelPos >= 0) {
                _curStep.setValue(getConfigList().get(curStep));
                return;
            }
        }

        curStep--;

        // Backing out of the first step gives -1, so FINISH is posted instead of a step.
        if (curStep < 0 || curStep >= getConfigList().size()) {
            // 第一步返回，结束页面
            _curStep.setValue(FINISH);
        } else {
            // 设置时段列表
            if (SELECT_PERIOD == getConfigList().get(curStep)) {
                // Entering the period step backwards from a later step starts at the last
                // TimeModel, so the walk runs in reverse. This uses the list that next() built on
                // the way in.
                timeSharingViewModel.curTimeModelPos = timeSharingViewModel.timeModelList.size() - 1;
            }

            _curStep.setValue(getConfigList().get(curStep));
        }
    }

    /**
     * 仅更新curStep，{@link #last()}会根据curTimeModelPos更新当前步骤
     */
    public void lastCurStep() {
        // Posts nothing to curStepLiveData, so observers see no change until a later call posts a
        // step.
        curStep--;
    }

    public void next() {

        // Inside the period step, going forward first moves to the next TimeModel and re-posts
        // SELECT_PERIOD. Once the position passes the last TimeModel, control falls through to the
        // next step.
        if (SELECT_PERIOD == getConfigList().get(curStep)) {
            timeSharingViewModel.curTimeModelPos++;
            if (timeSharingViewModel.curTimeModelPos < timeSharingViewModel.timeModelList.size()) {
                _curStep.setValue(getConfigList().get(curStep));
                return;
            }
        }

        int nextStep = curStep + 1;

        // Past the last step this saves instead of advancing. getNextBtnString uses the same test
        // to show the Save label.
        if (nextStep < 0 || nextStep >= getConfigList().size()) {
            //保存
            save();
        } else {
            curStep++;

            // 设置时段列表
            if (SELECT_PERIOD == getConfigList().get(curStep)) {
                // Entering the period step forwards rebuilds the TimeModel list from the current
                // factors, seasons and holidays. Periods entered earlier in those models are
                // discarded, and the position resets to 0.
                initTimeModelList();
            }

            _curStep.setValue(getConfigList().get(curStep));
        }
    }

    @Override
    public void lastEvent() {
        // Only fires the single-shot event; curStep does not change here.
        lastEvent.call();
    }

    @Override
    public void nextEvent() {
        nextEvent.call();
    }

    @Override
    public void setTaxInfo(TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel) {
        // A null argument becomes an empty TaxRateInfoModel, so createAddPowerPriceRequest can
        // read the tax fields without a null check.
        if (taxRateInfoModel == null) {
            timeSharingViewModel.taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
        } else {
            timeSharingViewModel.taxRateInfoModel = taxRateInfoModel;
        }
    }

    @Override
    public TaxRateInfoViewModel.TaxRateInfoModel getTaxInfo() {
        return timeSharingViewModel.taxRateInfoModel;
    }

    @Override
    public String getNextBtnString() {
        // Same end test as next(). With four steps and curStep 3, nextStep 4 is not below the
        // size, so the label is Save. The label text is read from the top activity.
        int nextStep = curStep + 1;
        if (nextStep < 0 || nextStep >= getConfigList().size()) {
            return ActivityUtils.getTopActivity().getString(R.string.common_save);
        } else {
            return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
        }
    }

    @Override
    public String getPlantUid() {
        return plantUid;
    }

    @Override
    public String getPriceSettingId() {
        return priceSettingId;
    }

    public List<Integer> getConfigList() {
        // Builds a new list on each call, so callers cannot change the step lists through it. With
        // default [1, 2, 6, 7], position 2 and dynamic [3, 5], the result is [1, 2, 3, 5, 6, 7].
        List<Integer> finalConfigList = new ArrayList<>();
        finalConfigList.addAll(defaultConfigList);
        finalConfigList.addAll(dynamicConfigPos, dynamicConfigList);
        return finalConfigList;
    }

    public void setPowerGridOperator(String powerGridOperator) {
        timeSharingViewModel.powerGridOperator = powerGridOperator;
    }

    public void setPriceName(String priceName) {
        timeSharingViewModel.priceName = priceName;
    }

    /**
     * 添加计电因素
     */
    public void addFactor(int type) {
        // Weekday/weekend and Saturday/Sunday exclude each other: choosing one removes the other
        // before the toggle. Integer.valueOf makes remove() act on the value, not on an index.
        if (TimeSharingModel.FACTOR_WEEKDAY_WEEKEND == type) {
            timeSharingViewModel.factorList.remove(Integer.valueOf(TimeSharingModel.FACTOR_SAT_SUN));
        }
        if (TimeSharingModel.FACTOR_SAT_SUN == type) {
            timeSharingViewModel.factorList.remove(Integer.valueOf(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND));
        }
        // A factor already present is toggled off. Removing season also removes weekday/weekend,
        // holiday and Saturday/Sunday. From [1, 2, 3], addFactor(1) leaves []. From [1, 2],
        // addFactor(5) removes 2 and then adds 5, giving [1, 5].
        if (timeSharingViewModel.factorList.contains(type)) {
            if (TimeSharingModel.FACTOR_SEASON == type) {
                timeSharingViewModel.factorList.remove(Integer.valueOf(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND));
                timeSharingViewModel.factorList.remove(Integer.valueOf(TimeSharingModel.FACTOR_HOLIDAY));
                timeSharingViewModel.factorList.remove(Integer.valueOf(TimeSharingModel.FACTOR_SAT_SUN));
            }
            timeSharingViewModel.factorList.remove(Integer.valueOf(type));
        } else {
            timeSharingViewModel.factorList.add(type);
        }
        _timeSharingModel.setValue(timeSharingViewModel);
    }

    /**
     * 检测factor list不为空
     */
    public boolean checkFactor() {
        // Shows a toast and returns false when no factor is chosen.
        if (timeSharingViewModel.factorList.isEmpty()) {
            ToastUtils.showShort(R.string.common_at_least_one_factor);
            return false;
        }
        return true;
    }

    public void resetFactor() {
        // Clears the season, holiday and TimeModel lists but keeps factorList, the price nodes and
        // the tax info.
        timeSharingViewModel.resetFactor();
    }

    /**
     * 根据计电因素设置动态配置列表
     */
    public void setDynamicConfigListByFactor() {
        // The add order fixes the step order. Weekday/weekend and Saturday/Sunday add no step of
        // their own; they only split TimeModels in initTimeModelList.
        dynamicConfigList.clear();
        if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_SEASON)) {
            dynamicConfigList.add(SELECT_SEASON);
        }
        if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_HOLIDAY)) {
            dynamicConfigList.add(SELECT_HOLIDAY);
        }
        if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_PERIOD)) {
            dynamicConfigList.add(SELECT_PERIOD);
        }
    }

    // region 季节设置

    public void initSeason() {
        // In an edit the seasons already come from the cached request. With no split months,
        // setSeasonData(false) builds one full-year season.
        if (editPrice()) {
            setSeasonData(false);
            return;
        }
        if (seasonTemplate == null) {
            NetManager.getInstance().getMonthSplits(plantUid)
                    .startSub(new XYObserver<AddPowerPriceRequest>() {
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
                        public void onSuccess(AddPowerPriceRequest pricesModel) {
                            lceState.showContent();
                            // Template seasons are marked as renamed, so setSeasonData keeps their
                            // server names instead of replacing them with the range text.
                            seasonTemplate = new ArrayList<>();
                            for (AddPowerPriceRequest.MonthSplit monthSplit : pricesModel.getMonthSplits()) {
                                SeasonModel seasonModel = new SeasonModel(monthSplit);
                                seasonModel.setChangeName(true);
                                seasonTemplate.add(seasonModel);
                            }
                            setInitSeasonData();
                        }
                    });
        } else {
            setInitSeasonData();
        }
    }

    private void setInitSeasonData() {
        // Seeds only when no seasons exist yet, so returning to this step keeps the user's
        // seasons.
        if (timeSharingViewModel.seasonModelList.isEmpty()) {
            if (seasonTemplate != null && !seasonTemplate.isEmpty()) {
                // addAll shares the template objects, so later range or name edits to these
                // seasons also change seasonTemplate.
                timeSharingViewModel.seasonModelList.addAll(seasonTemplate);
                timeSharingViewModel.seasonMonths.clear();
                for (SeasonModel seasonModel : timeSharingViewModel.seasonModelList) {
                    timeSharingViewModel.seasonMonths.add(seasonModel.startMonth);
                }
                setSeasonData(true);
                _timeSharingModel.setValue(timeSharingViewModel);
            } else {
                // Without a template, a non-overseas node gets start months 0 to 11, which gives
                // twelve one-month seasons. On an overseas node the months stay empty, and
                // setSeasonData(true) then builds no season at all.
                if (!EnvironmentUtils.isOverSeasNode()) {
                    for (int i = 0; i < SEASON_COUNT_MAX; i++) {
                        timeSharingViewModel.seasonMonths.add(i);
                    }
                }
                setSeasonData(true);
            }
        }
    }

    public void addSeason() {
        // If every season was removed, this restores one full-year season instead of adding a
        // split.
        if (timeSharingViewModel.seasonModelList.isEmpty()) {
            // 季节都被删除了, 默认一个季节
            timeSharingViewModel.seasonMonths.clear();
            setSeasonData(false);
            return;
        }
        // One full-year season has no split months. Adding to it gives starts 2 and 8, so the
        // seasons run 2–7 and 8–1, wrapping around the year end.
        if (timeSharingViewModel.seasonMonths.size() <= 0) {
            timeSharingViewModel.seasonMonths.add(2);
            timeSharingViewModel.seasonMonths.add(8);
        } else {
            // Otherwise the highest unused month is added and the months are sorted; with all
            // twelve used, nothing is added. Models are paired with months by index, so [0, 6]
            // gaining 11 gives 0–5, 6–10 and 11–11. Inserting a month in the middle shifts the
            // ranges of the existing models after it.
            if (timeSharingViewModel.seasonMonths.size() < 12) {
                for (int i = 11; i >= 0; i--) {
                    if (!timeSharingViewModel.seasonMonths.contains(i)) {
                        timeSharingViewModel.seasonMonths.add(i);
                        Collections.sort(timeSharingViewModel.seasonMonths);
                        break;
                    }
                }
            }
        }
        setSeasonData(false);
    }

    private void setSeasonData(boolean isInitial) {
        // No split months means one full-year season 0–11, reusing the first existing model so its
        // name survives. Only the initial fill on an overseas node skips this.
        if (timeSharingViewModel.seasonMonths.isEmpty()) {
            if (!isInitial || !EnvironmentUtils.isOverSeasNode()) {
                SeasonModel seasonModel;
                if (timeSharingViewModel.seasonModelList.isEmpty()) {
                    seasonModel = new SeasonModel();
                } else {
                    seasonModel = timeSharingViewModel.seasonModelList.get(0);
                }
                seasonModel.startMonth = 0;
                seasonModel.endMonth = 11;
                if (!seasonModel.isChangeName()) {
                    seasonModel.seasonName = seasonModel.getDisplayTime();
                }
                timeSharingViewModel.seasonModelList.clear();
                timeSharingViewModel.seasonModelList.add(seasonModel);
            }
        } else {
            // Grows seasonModelList to one model per start month. It never shrinks the list, so
            // removeSeason drops models itself.
            for (int i = timeSharingViewModel.seasonModelList.size(); i < timeSharingViewModel.seasonMonths.size(); i++) {
                SeasonModel seasonModel = new SeasonModel();
                timeSharingViewModel.seasonModelList.add(seasonModel);
            }

            // Each season runs from its start month to the month before the next start, and the
            // last one wraps to the month before the first start. Months [2, 8] give 2–7 and 8–1.
            for (int i = 0; i < timeSharingViewModel.seasonMonths.size(); i++) {
                SeasonModel seasonModel = timeSharingViewModel.seasonModelList.get(i);
                if (i == timeSharingViewModel.seasonMonths.size() - 1) {
                    seasonModel.startMonth = timeSharingViewModel.seasonMonths.get(i);
                    seasonModel.endMonth = timeSharingViewModel.seasonMonths.get(0) - 1;
                } else {
                    seasonModel.startMonth = timeSharingViewModel.seasonMonths.get(i);
                    seasonModel.endMonth = timeSharingViewModel.seasonMonths.get(i + 1) - 1;
                }

                // Wraps out-of-range months: -1 becomes 11 and anything above 11 becomes 0. So
                // months [0, 6] give the last season 6 to 0 - 1 = -1, which becomes 11.
                if (seasonModel.startMonth > 11) {
                    seasonModel.startMonth = 0;
                } else if (seasonModel.startMonth < 0) {
                    seasonModel.startMonth = 11;
                }

                if (seasonModel.endMonth > 11) {
                    seasonModel.endMonth = 0;
                } else if (seasonModel.endMonth < 0) {
                    seasonModel.endMonth = 11;
                }

                // Names the user never edited follow the range text; renamed seasons keep their
                // names.
                if (!seasonModel.isChangeName()) {
                    seasonModel.seasonName = seasonModel.getDisplayTime();
                }
            }
        }

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void setSeasonMonth(List<Integer> monthList) {
        // The list is used in the given order, and setSeasonData pairs entry i with season i.
        timeSharingViewModel.seasonMonths.clear();
        timeSharingViewModel.seasonMonths.addAll(monthList);

        setSeasonData(false);
    }

    public void removeSeason(int position) {
        // Bounds are checked against the months, so a single full-year season, which has no
        // months, cannot be removed here.
        if (position >= 0 && position < timeSharingViewModel.seasonMonths.size()) {
            // With more than two seasons, the season before the removed one stretches to the next
            // start. Months [0, 4, 8] minus position 1 leave [0, 8], giving 0–7 and 8–11.
            if (timeSharingViewModel.seasonMonths.size() > 2) {
                timeSharingViewModel.seasonMonths.remove(position);
                timeSharingViewModel.seasonModelList.remove(position);
            } else {
                // With two seasons, removing one leaves no split months, so setSeasonData turns
                // the remaining model into a full-year season that keeps its name.
                timeSharingViewModel.seasonMonths.clear();
                timeSharingViewModel.seasonModelList.remove(position);
            }
        }

        setSeasonData(false);
    }

    public void setSeasonName(int index, String name) {
        timeSharingViewModel.seasonModelList.get(index).seasonName = name;
        // Marking the season as renamed stops later range changes from overwriting the name.
        timeSharingViewModel.seasonModelList.get(index).setChangeName(true);
        _timeSharingModel.setValue(timeSharingViewModel);
    }

    // endregion 季节设置

    // region 节假日设置

    public void initHoliday() {
        // In an edit, requestToData already filled the holidays, so nothing is fetched.
        if (editPrice()) {
            return;
        }
        if (holidayTemplate == null) {
            NetManager.getInstance().getHolidays(plantUid)
                    .startSub(new XYObserver<AddPowerPriceRequest>() {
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
                        public void onSuccess(AddPowerPriceRequest pricesModel) {
                            lceState.showContent();
                            holidayTemplate = new ArrayList<>();
                            for (AddPowerPriceRequest.Holiday holiday : pricesModel.getHolidays()) {
                                holidayTemplate.add(new HolidayModel(holiday));
                            }
                            setInitHolidayData();
                        }
                    });
        } else {
            setInitHolidayData();
        }
    }

    private void setInitHolidayData() {
        // Seeds only when there are no holidays. It uses the shared template objects, or one
        // default holiday when the template is missing or empty.
        if (timeSharingViewModel.holidayModelList.isEmpty()) {
            if (holidayTemplate != null && !holidayTemplate.isEmpty()) {
                timeSharingViewModel.holidayModelList.addAll(holidayTemplate);
                _timeSharingModel.setValue(timeSharingViewModel);
            } else {
                addHoliday();
            }
        }
    }

    public void addHoliday() {
        HolidayModel holidayModel = new HolidayModel();
        // The name is the localized holiday word plus the 1-based number the new entry will have;
        // with two holidays, the new one gets 3.
        holidayModel.name = ActivityUtils.getTopActivity().getString(R.string.common_holiday) + (timeSharingViewModel.holidayModelList.size() + 1);

        // A new holiday after an existing one starts and ends one day after the previous holiday's
        // end. getDate parses MMdd and adds 1 day, so a year-end date rolls over into January. The
        // result is split on "-" into month and day. The first holiday keeps the HolidayModel
        // defaults.
        if (!timeSharingViewModel.holidayModelList.isEmpty()) {
            HolidayModel lastModel = timeSharingViewModel.holidayModelList.get(timeSharingViewModel.holidayModelList.size() - 1);

            SimpleDateFormat sdf = new SimpleDateFormat("MMdd", Locale.US);
            Date lastEndDate = TimeUtils.getDate(lastModel.endMonth + lastModel.endDay, sdf, 1L, TimeConstants.DAY);
            String[] holidayMonthDay = TimeUtil.getMonthDayTime(lastEndDate.getTime()).split("-");

            holidayModel.startMonth = holidayMonthDay[0];
            holidayModel.startDay = holidayMonthDay[1];
            holidayModel.endMonth = holidayMonthDay[0];
            holidayModel.endDay = holidayMonthDay[1];
        }

        timeSharingViewModel.holidayModelList.add(holidayModel);
        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void removeHoliday(int pos) {
        // An out-of-range position removes nothing, but the model is still re-posted.
        if (pos >= 0 && pos < timeSharingViewModel.holidayModelList.size()) {
            timeSharingViewModel.holidayModelList.remove(pos);
        }

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void setHolidayName(int holidayPos, String holidayName) {
        HolidayModel holidayModel = timeSharingViewModel.holidayModelList.get(holidayPos);
        holidayModel.name = holidayName;
        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void setHolidayStartTime(int holidayPos, String startMonth, String startDay) {
        HolidayModel holidayModel = timeSharingViewModel.holidayModelList.get(holidayPos);

        // Month and day strings are compared as integers, so they must be numeric or parseInt
        // throws. Holidays cannot wrap the year end. With end 03/10, a start of 03/11 is rejected
        // with a toast and 03/10 is accepted.
        if (Integer.parseInt(startMonth) > Integer.parseInt(holidayModel.endMonth)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        } else if (Integer.parseInt(startMonth) == Integer.parseInt(holidayModel.endMonth)
                && Integer.parseInt(startDay) > Integer.parseInt(holidayModel.endDay)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }

        holidayModel.startMonth = startMonth;
        holidayModel.startDay = startDay;

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void setHolidayEndTime(int holidayPos, String endMonth, String endDay) {
        HolidayModel holidayModel = timeSharingViewModel.holidayModelList.get(holidayPos);

        // Mirror of the start check: with start 03/10, an end of 03/09 is rejected and 03/10 is
        // accepted.
        if (Integer.parseInt(endMonth) < Integer.parseInt(holidayModel.startMonth)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        } else if (Integer.parseInt(endMonth) == Integer.parseInt(holidayModel.startMonth)
                && Integer.parseInt(endDay) < Integer.parseInt(holidayModel.startDay)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }

        holidayModel.endMonth = endMonth;
        holidayModel.endDay = endDay;

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public boolean checkHoliday() {
        // Returns false as soon as any two holidays share a day. Every ordered pair is tested, so
        // each pair is checked twice. All dates are parsed from MMdd with no offset into the same
        // default year, so only month and day count. 01/01–01/03 and 01/03–01/05 overlap;
        // 01/01–01/03 and 01/04–01/05 do not.
        SimpleDateFormat sdf = new SimpleDateFormat("MMdd", Locale.US);
        for (int i = 0; i < timeSharingViewModel.holidayModelList.size(); i++) {
            for (int j = 0; j < timeSharingViewModel.holidayModelList.size(); j++) {
                if (i == j) {
                    continue;
                }
                HolidayModel one = timeSharingViewModel.holidayModelList.get(i);
                HolidayModel two = timeSharingViewModel.holidayModelList.get(j);
                Date startOne = TimeUtils.getDate(one.startMonth + one.startDay, sdf, 0L, TimeConstants.DAY);
                Date endOne = TimeUtils.getDate(one.endMonth + one.endDay, sdf, 0L, TimeConstants.DAY);
                Date startTwo = TimeUtils.getDate(two.startMonth + two.startDay, sdf, 0L, TimeConstants.DAY);
                Date endTwo = TimeUtils.getDate(two.endMonth + two.endDay, sdf, 0L, TimeConstants.DAY);
                if (isOverlapping(startOne, endOne, startTwo, endTwo)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
        // Ends are inclusive: two ranges overlap unless one starts strictly after the other ends.
        return !start1.after(end2) && !start2.after(end1);
    }

    // endregion 节假日设置

    // region 计费段设置

    public void initTimeModelList() {
        // Rebuilds from scratch, so any periods the old TimeModels held are dropped.
        timeSharingViewModel.timeModelList.clear();
        timeSharingViewModel.curTimeModelPos = 0;

        // A period-only price needs just one TimeModel covering every day.
        if (timeSharingViewModel.factorList.size() == 1 && timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_PERIOD)) {
            TimeModel model = new TimeModel();
            timeSharingViewModel.timeModelList.add(model);
        } else {
            // With seasons, each season gets a weekday model, then one WEEKEND model or a SATURDAY
            // and a SUNDAY model. Two seasons with Saturday/Sunday give six models: S1 WEEKDAY,
            // SATURDAY, SUNDAY, then the same three for S2.
            if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_SEASON)) {
                for (SeasonModel seasonModel : timeSharingViewModel.seasonModelList) {
                    TimeModel model = new TimeModel();
                    model.seasonModel = seasonModel;
                    model.containsWeekend = timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND)
                            ||timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_SAT_SUN);
                    // weekendType is set only when a weekend split exists; otherwise it keeps the
                    // TimeModel default.
                    if (model.containsWeekend) {
                        model.weekendType = "WEEKDAY";
                    }
                    timeSharingViewModel.timeModelList.add(model);

                    if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND)) {
                        model = new TimeModel();
                        model.seasonModel = seasonModel;
                        model.containsWeekend = true;
                        model.weekendType = "WEEKEND";
                        timeSharingViewModel.timeModelList.add(model);
                    } else if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_SAT_SUN)) {
                        model = new TimeModel();
                        model.seasonModel = seasonModel;
                        model.containsWeekend = true;
                        model.weekendType = "SATURDAY";
                        timeSharingViewModel.timeModelList.add(model);

                        model = new TimeModel();
                        model.seasonModel = seasonModel;
                        model.containsWeekend = true;
                        model.weekendType = "SUNDAY";
                        timeSharingViewModel.timeModelList.add(model);
                    }
                }
            }

            // Holiday models follow all season models, one per holiday, and carry no season. Two
            // seasons with Saturday/Sunday plus one holiday give seven models.
            if (timeSharingViewModel.factorList.contains(TimeSharingModel.FACTOR_HOLIDAY)) {
                for (HolidayModel holidayModel : timeSharingViewModel.holidayModelList) {
                    TimeModel model = new TimeModel();
                    model.holidayModel = holidayModel;
                    timeSharingViewModel.timeModelList.add(model);
                }
            }
        }

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void initPeriod() {
        // Types are fetched before the splits through flatMap, because each split is matched to a
        // type by id. Both are fetched again while either list is missing.
        if (periodTypeModelList.isEmpty() || periodTemplate == null) {
            NetManager.getInstance().getTimeslotNames()
                    .flatMap(periodTypeModels -> {
                        periodTypeModelList.clear();
                        periodTypeModelList.addAll(periodTypeModels);
                        return NetManager.getInstance().getTimeslotSplits(plantUid);
                    })
                    .subscribe(new LambdaObserver(new XYObserver<AddPowerPriceRequest>() {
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
                        public void onSuccess(AddPowerPriceRequest pricesModel) {
                            lceState.showContent();
                            periodTemplate = new ArrayList<>();
                            // A split whose nameId matches no type is dropped; the first matching
                            // type is used.
                            for (AddPowerPriceRequest.TimeSlotSplit timeSlotSplit : pricesModel.getTimeSlotSplits()) {
                                for (PeriodTypeModel typeModel : periodTypeModelList) {
                                    if (typeModel.getId().equals(timeSlotSplit.nameId)) {
                                        periodTemplate.add(new PeriodModel(timeSlotSplit, typeModel));
                                        break;
                                    }
                                }
                            }
                            initFirstPeriod();
                        }
                    }));
        } else {
            initFirstPeriod();
        }
    }

    /**
     * In edit mode with one TimeModel that already has periods, the periods were built from the
     * request without a type, so their name and colour are looked up by typeId. Otherwise it seeds
     * only the current TimeModel, and only when its period list is empty. The seed is the template,
     * or else one period of the first period type, which needs periodTypeModelList to be non-empty.
     * Template PeriodModel objects are copied, so each TimeModel seeded from the template holds
     * its own objects.
     */
    private void initFirstPeriod() {
        // In this edit case, a period whose typeId matches no loaded type keeps whatever its
        // request-built model held.
        if (editPrice() && timeSharingViewModel.timeModelList.size() == 1
                && !timeSharingViewModel.timeModelList.get(0).periodModelList.isEmpty()) {
            for (PeriodModel periodModel : timeSharingViewModel.timeModelList.get(0).periodModelList) {
                for (PeriodTypeModel typeModel : periodTypeModelList) {
                    if (typeModel.getId().equals(periodModel.typeId)) {
                        periodModel.setNameAndColor(typeModel);
                        break;
                    }
                }
            }
            setPeriodData();
            return;
        }
        // Reads the TimeModel at curTimeModelPos. initTimeModelList or requestToData must have
        // built timeModelList first, or get throws.
        List<PeriodModel> periodModelList = timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList;
        if (periodModelList.isEmpty()) {
            if (periodTemplate != null && !periodTemplate.isEmpty()) {
                for (PeriodModel templateModel : periodTemplate) {
                    periodModelList.add(GsonUtils.fromJson(GsonUtils.toJson(templateModel), PeriodModel.class));
                }
            } else {
                PeriodModel periodModel = new PeriodModel();
                periodModel.name = periodTypeModelList.get(0).getName();
                periodModel.color = periodTypeModelList.get(0).getColor();
                periodModel.typeId = periodTypeModelList.get(0).getId();
                periodModelList.add(periodModel);
            }
            setPeriodData();
        }
    }

    /**
     * The new period gets the given type and the latest free half-hour start. If all 48 starts are
     * taken, it keeps its constructed start time. setPeriodData() then puts it in start order and
     * sets the end times.
     */
    public void addPeriod(PeriodTypeModel typeModel) {
        PeriodModel periodModel = new PeriodModel();
        periodModel.name = typeModel.getName();
        periodModel.typeId = typeModel.getId();
        periodModel.color = typeModel.getColor();

        // 从后往前找第一个未被占用的半小时起点
        for (int i = defaultEndHour * 2 - 1; i >= 0; i--) {
            boolean isOverlay = false;
            for (PeriodModel model : timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList) {
                // Turns an existing start into a half-hour slot: hour * 2, plus one when the
                // minutes are non-zero. So 08:00 is slot 16 and 08:30 is slot 17. With periods at
                // 00:00 and 23:30, the scan from 47 down picks slot 46, so the new period starts
                // at 23:00.
                int startTime = model.startMinute > 0 ? (model.startHour * 2 + 1) : (model.startHour * 2);
                if (startTime == i) {
                    isOverlay = true;
                    break;
                }
            }

            if (!isOverlay) {
                // Even slots start on the hour and odd slots on the half hour; slot 45 gives
                // 22:30.
                if (i % 2 == 0) {
                    periodModel.startHour = i / 2;
                    periodModel.startMinute = 0;
                } else {
                    periodModel.startHour = i / 2;
                    periodModel.startMinute = 30;
                }
                break;
            }
        }

        timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList.add(periodModel);
        setPeriodData();
    }

    /**
     * Orders the PeriodModels by start time, so each keeps its name, colour and type with its own
     * start. Each period ends where the next one starts, the last wraps to the first start, and an
     * end of 00:00 is shown as 24:00. Example: starts 22:00, 00:00, 08:00 become 00:00–08:00,
     * 08:00–22:00, 22:00–24:00. Starts 06:00 and 18:00 give 06:00–18:00 and 18:00–06:00. A single
     * period ends at its own start, so one period at 00:00 covers 00:00–24:00.
     */
    private void setPeriodData() {
        List<PeriodModel> periodModelList = timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList;
        Collections.sort(periodModelList, (model1, model2) -> (model1.startHour * 60 + model1.startMinute) - (model2.startHour * 60 + model2.startMinute));
        List<Integer> array = new ArrayList<>();
        for (PeriodModel period : periodModelList) {
            array.add(period.startHour * 60 + period.startMinute);
        }
        Collections.sort(array);

        // Periods with the same start end at that start, so two periods at 08:00 make the first
        // one run 08:00–08:00.
        for (int i = 0; i < array.size(); i++) {
            periodModelList.get(i).startHour = array.get(i) / 60;
            periodModelList.get(i).startMinute = array.get(i) % 60;
            if (i == periodModelList.size() - 1) {
                periodModelList.get(i).endHour = array.get(0) / 60;
                periodModelList.get(i).endMinute = array.get(0) % 60;
            } else {
                periodModelList.get(i).endHour = array.get(i + 1) / 60;
                periodModelList.get(i).endMinute = array.get(i + 1) % 60;
            }
            if (periodModelList.get(i).endHour == 0 && periodModelList.get(i).endMinute == 0) {
                periodModelList.get(i).endHour = 24;
                periodModelList.get(i).endMinute = 0;
            }
        }

        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void removePeriod(int position) {
        // Position must be valid. The previous period then stretches to the next remaining start:
        // starts 00:00, 08:00, 22:00 minus 08:00 give 00:00–22:00 and 22:00–24:00. Removing the
        // only period leaves an empty list, and setPeriodData then just re-posts.
        timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList.remove(position);
        setPeriodData();
    }

    public void setPeriodType(int position, PeriodTypeModel typeModel) {
        // Changes only the type fields; the times stay as they are, so no end times need
        // recomputing.
        timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList.get(position).name = typeModel.getName();
        timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList.get(position).color = typeModel.getColor();
        timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList.get(position).typeId = typeModel.getId();
        _timeSharingModel.setValue(timeSharingViewModel);
    }

    public void setPeriod(List<Integer> startTimeList) {
        List<PeriodModel> periodModelList = timeSharingViewModel.timeModelList.get(timeSharingViewModel.curTimeModelPos).periodModelList;
        // Entry i is the half-hour slot for period i in the current order, so 17 sets 08:30. The
        // list must not be longer than the period list. setPeriodData then re-sorts, and each
        // period's type moves with its new start.
        for (int i = 0; i < startTimeList.size(); i++) {
            if (startTimeList.get(i) % 2 == 0) {
                periodModelList.get(i).startMinute = 0;
            } else {
                periodModelList.get(i).startMinute = 30;
            }
            periodModelList.get(i).startHour = startTimeList.get(i) / 2;
        }

        setPeriodData();
    }

    // endregion 计费段设置

    public void setPriceNodeList(List<BaseNode> priceNodeList) {
        // Copies the given nodes into the model's list, which createAddPowerPriceRequest later
        // turns into the request.
        timeSharingViewModel.priceNodeList.clear();
        timeSharingViewModel.priceNodeList.addAll(priceNodeList);

        if (editPrice()) {
            // 位值对比,用编辑前的值,替换掉后加的层级的值
            exchangePrice(EnergyUtils.requestToNode(editPriceCache, periodTypeModelList), timeSharingViewModel.priceNodeList);
        }

        // Posts the model's own list, so observers and save() work on the same object.
        _nodeList.setValue(timeSharingViewModel.priceNodeList);
    }

    /**
     * 编辑价格后,调整编辑前后关于数据部分显示,因为层级可能会变化
     */
    private void exchangePrice(List<BaseNode> sourceNodes, List<BaseNode> targetNodes) {
        // Every new node is compared with every old node at the same level using PriceNode.equals.
        // On a match, the four prices are copied, and the search goes one level down only when
        // both nodes have children. Unmatched nodes keep their prices. When several old nodes
        // match, the last one wins. Nodes that are not PriceNode are skipped, and their children
        // are not visited.
        for (BaseNode node : targetNodes) {
            for (BaseNode oldNode : sourceNodes) {
                if (node instanceof PriceNode && oldNode instanceof PriceNode) {
                    if (oldNode.equals(node)) {
                        ((PriceNode) node).price = ((PriceNode) oldNode).price;
                        ((PriceNode) node).priceWeekend = ((PriceNode) oldNode).priceWeekend;
                        ((PriceNode) node).priceSat = ((PriceNode) oldNode).priceSat;
                        ((PriceNode) node).priceSun = ((PriceNode) oldNode).priceSun;

                        if (node.getChildNode() != null && !node.getChildNode().isEmpty()
                                && oldNode.getChildNode() != null && !oldNode.getChildNode().isEmpty()) {
                            exchangePrice(oldNode.getChildNode(), node.getChildNode());
                        }
                    }
                }
            }
        }
    }

    // region 保存

    public void save() {
        // Installers save through the template endpoints; everyone else saves a price setting for
        // plantUid.
        if (isFromInstaller) {
            saveForInstaller();
        } else {
            saveForEndUser();
        }
    }

    public String getPriceRequestStr() {
        // Serializes the end-user form of the request, with the model's name, grid operator and
        // tax, whatever isFromInstaller holds.
        return GsonUtils.toJson(createAddPowerPriceRequest());
    }

    private void saveForEndUser() {
        AddPowerPriceRequest request = createAddPowerPriceRequest();
        // TextUtils.isEmpty treats null and "" alike: with no id a new setting is added, otherwise
        // the setting with this id is edited.
        if (TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().addPriceSettings(plantUid, request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            // The loading dialog opens on start and closes in onFinish. This
                            // observer fires the success event only from onSuccess.
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            addPriceSuccessEvent.call();
                        }
                    });
        } else {
            NetManager.getInstance().editPriceSettings(priceSettingId, plantUid, request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            editPriceSuccessEvent.call();
                        }
                    });
        }
    }

    private AddPowerPriceRequest createAddPowerPriceRequest() {
        // The price structure comes from the price node tree. The other fields come from the model
        // and from EnergyUtils' current direction, currency and mode.
        AddPowerPriceRequest request = EnergyUtils.createRequest(timeSharingViewModel.priceNodeList);

        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setKind(getPriceKind(timeSharingViewModel.factorList));
        request.setGridProviderName(timeSharingViewModel.powerGridOperator);
        request.setName(timeSharingViewModel.priceName);
        request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());

        // taxRateInfoModel is never null here, because the constructor and setTaxInfo both assign
        // a non-null model.
        request.setTaxType(timeSharingViewModel.taxRateInfoModel.taxRateType);
        request.setTaxDirection(timeSharingViewModel.taxRateInfoModel.directionType);
        request.setTaxPercentage(timeSharingViewModel.taxRateInfoModel.percent);
        request.setTaxPrice(timeSharingViewModel.taxRateInfoModel.price);
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        request.setTaxFormula(timeSharingViewModel.taxRateInfoModel.taxFormula);
        return request;
    }

    public void saveForInstaller() {
        // Unlike the end-user path, the name and grid operator come from EnergyUtils, not the
        // model. No tax fields are set, and status is 1 when the template is enabled and 0
        // otherwise.
        AddPowerPriceRequest request = EnergyUtils.createRequest(timeSharingViewModel.priceNodeList);

        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setKind(getPriceKind(timeSharingViewModel.factorList));
        request.setGridProviderName(EnergyUtils.getGridOperator());
        request.setDirection(EnergyUtils.getCurPriceDirection());
        request.setCurrencyName(EnergyUtils.getCurPriceCurrencyName());
        request.setCurrency(EnergyUtils.getCurPriceCurrencyLabel());
        request.setStatus(EnergyUtils.isTemplateEnable() ? 1 : 0);
        request.setName(EnergyUtils.getPriceName());
        request.setPriceMode(EnergyUtils.getCurPriceMode());
        if (TextUtils.isEmpty(priceSettingId)) {
            NetManager.getInstance().addTemplate(request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            addPriceSuccessEvent.call();
                        }
                    });
        } else {
            NetManager.getInstance().editTemplate(priceSettingId, request)
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            editPriceSuccessEvent.call();
                        }
                    });
        }
    }

    public String getPriceKind(List<Integer> factorList) {
        // The holiday factor never changes the kind. [4] gives TIME_SLOT_BASED. [1, 4] or [3, 4]
        // give MONTH_TIME_SLOT_BASED. [1, 4, 5] gives MONTH_WEEKEND_TIME_SLOT_BASED. [1, 2] gives
        // MONTH_WEEKEND_BASED, and [1, 3] gives MONTH_BASED.
        if (factorList.contains(TimeSharingModel.FACTOR_PERIOD)) {
            if (factorList.size() == 1) {
                return "TIME_SLOT_BASED";
            }
            if (factorList.contains(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND) || factorList.contains(TimeSharingModel.FACTOR_SAT_SUN)) {
                return "MONTH_WEEKEND_TIME_SLOT_BASED";
            }
            return "MONTH_TIME_SLOT_BASED";
        }
        if (factorList.contains(TimeSharingModel.FACTOR_WEEKDAY_WEEKEND) || factorList.contains(TimeSharingModel.FACTOR_SAT_SUN)) {
            return "MONTH_WEEKEND_BASED";
        }
        return "MONTH_BASED";
    }

    // endregion 保存

    public static final class TimeSharingModel {
        /**
         * Factor ids kept in factorList as boxed Integers; the weekday/weekend and Saturday/Sunday
         * ids are never both present after addFactor.
         */
        public static final int FACTOR_SEASON = 1;
        public static final int FACTOR_WEEKDAY_WEEKEND = 2;
        public static final int FACTOR_HOLIDAY = 3;
        public static final int FACTOR_PERIOD = 4;
        public static final int FACTOR_SAT_SUN = 5;


        /**
         * Defaults are read from the top activity when the model is created, so an activity must
         * be on top at that point.
         */
        public String powerGridOperator = ActivityUtils.getTopActivity().getString(R.string.common_default_provider);
        public String priceName = ActivityUtils.getTopActivity().getString(R.string.common_default_rate);
        public String priceUnit = EnergyUtils.getCurPriceCurrencyLabel();
        public List<Integer> factorList = new ArrayList<>();
        public List<SeasonModel> seasonModelList = new ArrayList<>();
        /**
         * Start months 0 to 11, one per season and paired with seasonModelList by index; an empty
         * list means one full-year season.
         */
        public List<Integer> seasonMonths = new ArrayList<>();
        public List<HolidayModel> holidayModelList = new ArrayList<>();
        public List<TimeModel> timeModelList = new ArrayList<>();
        /**
         * Index into timeModelList of the TimeModel whose periods are being edited; every period
         * method reads it.
         */
        public int curTimeModelPos = 0;

        public List<BaseNode> priceNodeList = new ArrayList<>();

        public TaxRateInfoViewModel.TaxRateInfoModel taxRateInfoModel;

        public TimeSharingModel() {
            // The tax model starts with the current currency label and kind TIME_SLOT_BASED.
            taxRateInfoModel = new TaxRateInfoViewModel.TaxRateInfoModel();
            taxRateInfoModel.currency = priceUnit;
            taxRateInfoModel.kind = "TIME_SLOT_BASED";
        }

        public void resetFactor() {
            seasonModelList.clear();
            seasonMonths.clear();
            holidayModelList.clear();
            timeModelList.clear();
        }

        /**
         * Reverses getPriceKind. For weekend kinds, the first month split with WEEKEND, SATURDAY
         * or SUNDAY decides between weekday/weekend and Saturday/Sunday. An unknown kind adds
         * neither season nor period.
         */
        public void requestToData(AddPowerPriceRequest request) {
            powerGridOperator = request.getGridProviderName();
            priceName = request.getName();

            factorList.clear();
            if ("TIME_SLOT_BASED".equals(request.getKind())) {
                factorList.add(FACTOR_PERIOD);
            } else if ("MONTH_BASED".equals(request.getKind())) {
                factorList.add(FACTOR_SEASON);
            } else if ("MONTH_WEEKEND_BASED".equals(request.getKind())) {
                factorList.add(FACTOR_SEASON);
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    if ("WEEKEND".equals(monthSplit.dayOfWeek)) {
                        factorList.add(FACTOR_WEEKDAY_WEEKEND);
                        break;
                    } else if ("SATURDAY".equals(monthSplit.dayOfWeek)
                            || "SUNDAY".equals(monthSplit.dayOfWeek)) {
                        factorList.add(FACTOR_SAT_SUN);
                        break;
                    }
                }
            } else if ("MONTH_TIME_SLOT_BASED".equals(request.getKind())) {
                factorList.add(FACTOR_SEASON);
                factorList.add(FACTOR_PERIOD);
            } else if ("MONTH_WEEKEND_TIME_SLOT_BASED".equals(request.getKind())) {
                factorList.add(FACTOR_SEASON);
                factorList.add(FACTOR_PERIOD);
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    if ("WEEKEND".equals(monthSplit.dayOfWeek)) {
                        factorList.add(FACTOR_WEEKDAY_WEEKEND);
                        break;
                    } else if ("SATURDAY".equals(monthSplit.dayOfWeek)
                            || "SUNDAY".equals(monthSplit.dayOfWeek)) {
                        factorList.add(FACTOR_SAT_SUN);
                        break;
                    }
                }
            }

            // Holidays are not encoded in the kind; any holiday in the request adds the holiday
            // factor.
            if (request.getHolidays() != null && !request.getHolidays().isEmpty()) {
                factorList.add(FACTOR_HOLIDAY);
            }

            // 季节
            seasonModelList.clear();
            seasonMonths.clear();
            if (factorList.contains(FACTOR_SEASON)) {
                for (AddPowerPriceRequest.MonthSplit monthSplit : request.getMonthSplits()) {
                    SeasonModel seasonModel = new SeasonModel(monthSplit);
                    // Month splits that SeasonModel.equals finds equal are merged into one season.
                    // The seasons are then sorted by sort, and their start months rebuild
                    // seasonMonths.
                    if (!seasonModelList.contains(seasonModel)) {
                        seasonModel.setChangeName(true);
                        seasonModelList.add(seasonModel);
                    }
                }
                // Ascending by sort; equal keys keep their order because Collections.sort is
                // stable.
                Collections.sort(seasonModelList, (model1, model2) -> {
                    if (model1.sort > model2.sort) {
                        return 1;
                    } else if (model1.sort < model2.sort) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
                for (SeasonModel seasonModel : seasonModelList) {
                    seasonMonths.add(seasonModel.startMonth);
                }
            }

            // 节假日
            if (factorList.contains(FACTOR_HOLIDAY)) {
                for (AddPowerPriceRequest.Holiday holiday : request.getHolidays()) {
                    HolidayModel holidayModel = new HolidayModel(holiday);
                    holidayModelList.add(holidayModel);
                }
                Collections.sort(holidayModelList, (model1, model2) -> {
                    if (model1.sort > model2.sort) {
                        return 1;
                    } else if (model1.sort < model2.sort) {
                        return -1;
                    } else {
                        return 0;
                    }
                });
            }

            // Only period-only prices get their periods here. They are built with no type, so
            // initFirstPeriod later looks up their names and colours by typeId. For other kinds
            // timeModelList stays empty until initTimeModelList.
            if (factorList.contains(FACTOR_PERIOD) && factorList.size() == 1) {
                TimeModel timeModel = new TimeModel();
                timeModelList.add(timeModel);
                for (AddPowerPriceRequest.TimeSlotSplit timeSlotSplit : request.getTimeSlotSplits()) {
                    PeriodModel periodModel = new PeriodModel(timeSlotSplit, null);
                    timeModel.periodModelList.add(periodModel);
                }
            }
        }
    }

}
