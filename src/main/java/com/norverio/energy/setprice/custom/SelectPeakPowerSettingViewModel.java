/*
 * Keeps the editable state of a peak-power pricing rule and turns it into an AddPowerPriceRequest
 * PeakPowerRules object for saving. The view model owns one SelectPeakPowerModel, changes it in
 * place and republishes that same instance through a MutableLiveData after each edit. Data comes
 * in through setDefaultParamBean, which supplies option lists and count limits, and through
 * setPeakPowerRulesParamBean, which loads an existing rule via initData. Seasons, periods and
 * holidays are then edited by methods that recompute the derived ranges. Months are 0-based inside
 * the model and 1-based in the request, and seasons reach the request only through monthSplitList,
 * which initData or setInitInfo fill.
 */
package com.norverio.energy.setprice.custom;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.common.net.response.PeriodTypeModel;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.TimeUtil;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.utils.Utils;
import com.norverio.energy.R;
import com.norverio.energy.data.HolidayModel;
import com.norverio.energy.data.PeriodModel;
import com.norverio.energy.data.SeasonModel;
import com.norverio.energy.data.TimeModel;
import com.norverio.energy.setprice.timesharing.TimeSharingViewModel;
import com.norverio.energy.utils.EnergyUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 峰值功率
 */
public class SelectPeakPowerSettingViewModel extends BaseViewModel {


    public SingleLiveEvent<Void> lastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> nextEvent = new SingleLiveEvent<>();

    /**
     * Published on curStepLiveData when last() steps before the first configured step; it is
     * negative, so it cannot equal any of the positive step constants.
     */
    public static final int FINISH = -1;
    public static final int SELECT_SEASON = 1;
    public static final int SELECT_PERIOD = 2;
    /**
     * The only step that init() puts into configList.
     */
    public static final int INPUT_PRICE = 3;

    /**
     * The single model instance behind every LiveData emission; getSelectPeakPowerModel returns
     * this same reference, so callers that hold it see every in-place change.
     */
    private final SelectPeakPowerModel selectPeakPowerModel = new SelectPeakPowerModel();
    private final MutableLiveData<SelectPeakPowerModel> _selectPeakPowerModel = new MutableLiveData<>(selectPeakPowerModel);
    public LiveData<SelectPeakPowerModel> selectPeakPowerModelLiveData = _selectPeakPowerModel;

    /**
     * Carries the request object that save() builds from the model each time it is called.
     */
    public SingleLiveEvent<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules> saveEvent = new SingleLiveEvent<>();
    /**
     * Index into configList, not a step constant; observers see configList.get(curStep) or FINISH
     * through curStepLiveData, never this index.
     */
    private int curStep = 0;
    private final List<Integer> configList = new ArrayList<>();
    private final MutableLiveData<Integer> _curStep = new MutableLiveData<>();
    public LiveData<Integer> curStepLiveData = _curStep;
    public String plantUid;
    public String priceSettingId;
    private boolean isViewMode;
    public boolean isFromInstaller;
    /**
     * Seeded from isViewMode at construction time, when it is still false; setIsViewMode updates
     * the field and this LiveData together so the two stay equal.
     */
    private final MutableLiveData<Boolean> _isViewMode = new MutableLiveData<>(isViewMode);
    public LiveData<Boolean> isViewModeLiveDate = _isViewMode;

    public void setIsViewMode(boolean isViewMode) {
        this.isViewMode = isViewMode;
        _isViewMode.setValue(isViewMode);
    }

    public boolean isViewMode() {
        return isViewMode;
    }


    /**
     * A null bean is ignored and the previous one is kept. Without a bean, the model's option
     * lists come back empty and the count getters fall back to their built-in limits.
     */
    public void setDefaultParamBean(GetDefaultPriceComposeSettingsBean defaultParamBean) {
        if (defaultParamBean != null) {
            selectPeakPowerModel.defaultPriceComposeSettingsBean = defaultParamBean;
            _selectPeakPowerModel.setValue(selectPeakPowerModel);
        }
    }

    /**
     * A null rule is ignored. initData replaces seasons, holidays and periods only when the
     * matching list in the rule is non-null, so the other lists keep their current contents.
     */
    public void setPeakPowerRulesParamBean(AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakPowerRules) {
        if (peakPowerRules != null) {
            selectPeakPowerModel.initData(peakPowerRules);
            _selectPeakPowerModel.setValue(selectPeakPowerModel);
        }
    }


    /**
     * Both branches add only INPUT_PRICE, so there is a single step. next() therefore saves
     * straight away, and last() publishes FINISH.
     */
    public void init() {
        // Clearing first keeps repeated init() calls from stacking duplicate steps.
        configList.clear();
        if (isViewMode) {
            configList.add(INPUT_PRICE);
        } else {
            configList.add(INPUT_PRICE);
        }
        curStep = 0;
        _curStep.setValue(configList.get(curStep));
    }


    /**
     * Stepping back past the first step publishes FINISH.
     */
    public void last() {
        // curStep may drop to -1 here. A later next() then tests index 0, which is in range, so
        // moving forward returns to the first step instead of saving.
        curStep--;
        if (curStep >= 0 && curStep < configList.size()) {
            _curStep.setValue(configList.get(curStep));
        } else {
            _curStep.setValue(FINISH);
        }
    }

    /**
     * When no later step exists, save() runs and curStep stays put, so each further call emits
     * another saveEvent.
     */
    public void next() {
        if ((curStep + 1 >= 0) && ((curStep + 1) < configList.size())) {
            curStep++;
            _curStep.setValue(configList.get(curStep));
        } else {
            save();
        }
    }

    /**
     * Uses the same bound as next(), so the label reads "next step" exactly when next() would
     * advance; with the single configured step it always returns the save label. The strings come
     * from the current top activity.
     */
    public String getNextBtnString() {
        if (curStep + 1 >= 0 && curStep + 1 < configList.size()) {
            return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
        }
        return ActivityUtils.getTopActivity().getString(R.string.common_save);
    }

    public SelectPeakPowerModel getSelectPeakPowerModel() {
        return selectPeakPowerModel;
    }


    /**
     * seasonMonths holds each season's start month and is index-aligned with seasonModelList. With
     * three or more entries both lists lose the entry at pos. With two or fewer, the boundaries
     * are cleared and only the model at pos is dropped, so setSeasonData(false) turns the survivor
     * into one January–December season. Example: removing pos 0 of seasons 2–7 and 8–1 leaves the
     * former second season as 0–11. An out-of-range pos removes nothing but still recomputes and
     * republishes.
     */
    public void removeSeason(int pos) {
        if (pos >= 0 && pos < selectPeakPowerModel.seasonMonths.size()) {
            if (selectPeakPowerModel.seasonMonths.size() > 2) {
                selectPeakPowerModel.seasonMonths.remove(pos);
                selectPeakPowerModel.seasonModelList.remove(pos);
            } else {//两个的时候需要把第一个也删除
                selectPeakPowerModel.seasonMonths.clear();
                selectPeakPowerModel.seasonModelList.remove(pos);
            }
        }
        setSeasonData(false);
    }

    /**
     * Keeps the seasons already on the model and falls back to the bean's defaults only when there
     * are none. If both are empty, seasonMonths is left as it is and no season is created.
     */
    public void setInitSeasonData() {
        List<SeasonModel> list = new ArrayList<>();
        if (selectPeakPowerModel.seasonModelList.isEmpty()) {
            list.addAll(selectPeakPowerModel.getDefaultSeasonModelList());
        } else {
            list.addAll(selectPeakPowerModel.seasonModelList);
        }
        if (list.isEmpty()) {
            setSeasonData(true);
        } else {
            selectPeakPowerModel.seasonModelList.clear();
            selectPeakPowerModel.seasonModelList.addAll(list);
            selectPeakPowerModel.seasonMonths.clear();
            // Rebuilds the boundaries from the loaded start months. setSeasonData(true) then
            // recomputes each end month from the next start, so loaded end months are replaced.
            // Example: starts 2 and 8 give 2–7 and 8–1.
            for (SeasonModel seasonModel : selectPeakPowerModel.seasonModelList) {
                selectPeakPowerModel.seasonMonths.add(seasonModel.startMonth);
            }
            setSeasonData(true);
            _selectPeakPowerModel.setValue(selectPeakPowerModel);
        }
    }

    /**
     * Two modes. With no boundaries and isSetDefault false, the seasons collapse into one
     * whole-year season, reusing the first model so that a user-chosen name survives. With
     * isSetDefault true, an empty boundary list leaves seasons alone. With boundaries, each season
     * runs from its own start to one month before the next start, and the last one wraps to one
     * month before the first start.
     */
    private void setSeasonData(boolean isSetDefault) {
        if (selectPeakPowerModel.seasonMonths.isEmpty()) {
            if (!isSetDefault) {
                SeasonModel seasonModel;
                if (!selectPeakPowerModel.seasonModelList.isEmpty()) {
                    seasonModel = selectPeakPowerModel.seasonModelList.get(0);
                } else {
                    seasonModel = new SeasonModel();
                }
                seasonModel.startMonth = 0;
                seasonModel.endMonth = 11;
                if (!seasonModel.isChangeName()) {
                    seasonModel.seasonName = seasonModel.getDisplayTime();
                }
                selectPeakPowerModel.seasonModelList.clear();
                selectPeakPowerModel.seasonModelList.add(0, seasonModel);
            }
        } else {
            // Pads seasonModelList with new models until it is at least as long as seasonMonths;
            // models are matched to boundaries purely by position.
            for (int i = selectPeakPowerModel.seasonModelList.size(); i < selectPeakPowerModel.seasonMonths.size(); i++) {
                SeasonModel seasonModel = new SeasonModel();
                selectPeakPowerModel.seasonModelList.add(seasonModel);
            }
            for (int i = 0; i < selectPeakPowerModel.seasonMonths.size(); i++) {
                SeasonModel seasonModel = selectPeakPowerModel.seasonModelList.get(i);
                if (i == (selectPeakPowerModel.seasonMonths.size() - 1)) {
                    seasonModel.startMonth = selectPeakPowerModel.seasonMonths.get(i);
                    seasonModel.endMonth = selectPeakPowerModel.seasonMonths.get(0) - 1;
                } else {
                    seasonModel.startMonth = selectPeakPowerModel.seasonMonths.get(i);
                    seasonModel.endMonth = selectPeakPowerModel.seasonMonths.get(i + 1) - 1;
                }
                // Clamping maps an end of -1 to 11. Example: boundaries [0, 6] give 0–5 and 6–11,
                // because the last season's end is 0 - 1 = -1.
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
                // Seasons the user never renamed take their label from getDisplayTime, so it
                // follows the recomputed months; renamed seasons keep their name.
                if (!seasonModel.isChangeName()) {
                    seasonModel.seasonName = seasonModel.getDisplayTime();
                }
            }
        }
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * The picker's list becomes the boundary list unchanged. Ranges come from adjacent entries, so
     * the seasons only line up end to start when the list is ascending.
     */
    public void setSeasonMonth(List<Integer> list) {
        selectPeakPowerModel.seasonMonths.clear();
        selectPeakPowerModel.seasonMonths.addAll(list);
        setSeasonData(false);
    }

    /**
     * Marking the name as changed stops setSeasonData from overwriting it on later recomputes.
     * curPos must be a valid index, or get throws.
     */
    public void setSeasonName(int curPos, String name) {
        selectPeakPowerModel.seasonModelList.get(curPos).seasonName = name;
        selectPeakPowerModel.seasonModelList.get(curPos).setChangeName(true);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Empty season list: one whole-year season is built. A single whole-year season with no
     * boundaries gets boundaries 2 and 8, giving seasons 2–7 and 8–1. Below the maximum, the
     * highest month not yet a boundary is added and the list is sorted. Example: [2, 8] gains 11,
     * giving 2–7, 8–10 and 11–1. At the maximum nothing is added, but the ranges are still
     * recomputed.
     */
    public void addSeason() {
        if (selectPeakPowerModel.seasonModelList.isEmpty()) {
            selectPeakPowerModel.seasonMonths.clear();
            setSeasonData(false);
        } else {
            if (selectPeakPowerModel.seasonMonths.size() <= 0) {
                selectPeakPowerModel.seasonMonths.add(2);
                selectPeakPowerModel.seasonMonths.add(8);
            } else if (selectPeakPowerModel.seasonMonths.size() < selectPeakPowerModel.getSeasonCountMax()) {
                for (int i = 11; i >= 0; i--) {
                    if (!selectPeakPowerModel.seasonMonths.contains(i)) {
                        selectPeakPowerModel.seasonMonths.add(i);
                        // Sorting keeps the boundaries ascending, as setSeasonData needs. Because
                        // models follow boundaries by position, a boundary that sorts into the
                        // middle shifts later ranges onto existing models along with their names.
                        Collections.sort(selectPeakPowerModel.seasonMonths);
                        break;
                    }
                }
            }
            setSeasonData(false);
        }
    }

    /**
     * When there is no time model, one is created with a single period of the first period type
     * from the bean; an empty type list makes get(0) throw. setPeriodData then gives a lone period
     * its own start as end, and an end of 00:00 becomes 24:00.
     */
    public void initPeriod() {
        if (selectPeakPowerModel.timeModelList.isEmpty()) {
            TimeModel timeModel = new TimeModel();
            selectPeakPowerModel.timeModelList.add(timeModel);
            // Reads the list through curTimeModelPos right after adding the only TimeModel, so
            // this holds only while curTimeModelPos is 0.
            List<PeriodModel> periodModelList = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList;
            if (periodModelList.isEmpty()) {
                List<PeriodTypeModel> typeList = selectPeakPowerModel.getPeriodTypeModeList();
                PeriodModel periodModel = new PeriodModel();
                periodModel.name = (typeList.get(0).getName());
                periodModel.color = (typeList.get(0).getColor());
                periodModel.typeId = (typeList.get(0).getId());
                periodModelList.add(periodModel);
            }
        }
        setPeriodData();
    }

    /**
     * pos is not range-checked. After removal the periods are re-chained, so the previous period
     * absorbs the gap. Example: removing 08:00 from 00:00, 08:00 and 18:30 leaves 00:00–18:30 and
     * 18:30–24:00.
     */
    public void removePeriod(int pos) {
        selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.remove(pos);
        setPeriodData();
    }

    /**
     * Orders the periods of the current time model by start time and recomputes every end time.
     * Each period ends where the next one starts, and the last period wraps round to the earliest
     * start. Example: starts of 08:00, 00:00 and 18:30 are 480, 0 and 1110 minutes. Sorted, they
     * give 00:00–08:00, 08:00–18:30 and 18:30–24:00.
     */
    private void setPeriodData() {
        List<PeriodModel> periodModelList = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList;
        // Sorts by minutes since midnight. The values stay below 1440, so the subtraction
        // comparator cannot overflow.
        Collections.sort(periodModelList, (model1, model2) -> (model1.startHour * 60 + model1.startMinute) - (model2.startHour * 60 + model2.startMinute));
        List<Integer> timeList = new ArrayList<>();
        for (PeriodModel periodModel : periodModelList) {
            int timeMinute = (periodModel.startHour * 60) + periodModel.startMinute;
            timeList.add(timeMinute);
        }
        Collections.sort(timeList);
        // The models are in start order, so each one keeps its own start and its name, colour
        // and typeId stay with it.
        for (int i = 0; i < timeList.size(); i++) {
            periodModelList.get(i).startHour = timeList.get(i) / 60;
            periodModelList.get(i).startMinute = timeList.get(i) % 60;
            if (i == (periodModelList.size() - 1)) {
                periodModelList.get(i).endHour = (timeList.get(0) / 60);
                periodModelList.get(i).endMinute = (timeList.get(0) % 60);
            } else {
                periodModelList.get(i).endHour = (timeList.get(i + 1) / 60);
                periodModelList.get(i).endMinute = (timeList.get(i + 1) % 60);
            }
            // Only an end of exactly 00:00 is rewritten. A last period that wraps to an earliest
            // start of 06:00 keeps 06:00 as its end, which means it runs past midnight.
            if (periodModelList.get(i).endHour == 0 && periodModelList.get(i).endMinute == 0) {
                periodModelList.get(i).endHour = (24);
                periodModelList.get(i).endMinute = (0);
            }
        }

        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Places the new period at the latest free half-hour slot, scanning from slot
     * defaultEndHour*2-1 (47 with the default 24) down to 0. An existing period fills slot
     * startHour*2, plus one when its minute is above zero, so 08:15 counts as slot 17, like 08:30.
     * Example: with 00:00 and 23:30 taken, slot 46 gives 23:00. If every slot is taken, the start
     * keeps PeriodModel's defaults.
     */
    public void addPeriod(PeriodTypeModel periodTypeModel) {
        PeriodModel periodModel = new PeriodModel();
        //默认下一个未使用的时间
        periodModel.name = (periodTypeModel.getName());
        periodModel.typeId = (periodTypeModel.getId());
        periodModel.color = (periodTypeModel.getColor());
        for (int i = selectPeakPowerModel.defaultEndHour * 2 - 1; i >= 0; i--) {
            //跟所有都对比一遍
            boolean isUse = false;
            for (PeriodModel periodModel1 : selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList) {
                int curPos;
                if (periodModel1.startMinute > 0) {
                    curPos = periodModel1.startHour * 2 + 1;
                } else {
                    curPos = periodModel1.startHour * 2;
                }
                if (curPos == i) {
                    isUse = true;
                    break;
                }
            }
            if (!isUse) {
                if (i % 2 == 0) {
                    periodModel.startHour = i / 2;
                    periodModel.startMinute = 0;
                } else {
                    periodModel.startHour = i / 2;
                    periodModel.startMinute = (30);
                }
                break;
            }
        }
        selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.add(periodModel);
        // Re-sorting puts the new period in time order and recomputes every end time, including
        // the end of the period that now precedes it.
        setPeriodData();
    }

    /**
     * Changes only the type label of one period; the times are untouched, so no re-sort is needed.
     * pos must be a valid index.
     */
    public void setPeriodType(int pos, PeriodTypeModel periodTypeModel) {
        selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(pos).name = (periodTypeModel.getName());
        selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(pos).color = (periodTypeModel.getColor());
        selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(pos).typeId = (periodTypeModel.getId());
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Each entry is a half-hour index applied to the period at the same position: even means :00,
     * odd means :30, and the hour is the index halved. Example: 17 gives 08:30. The list may not
     * be longer than the period list. setPeriodData then re-sorts, so periods carry their types to
     * new positions when the list is not ascending.
     */
    public void setPeriod(List<Integer> list) {
        List<PeriodModel> periodModelList = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) % 2 == 0) {
                periodModelList.get(i).startMinute = 0;
            } else {
                periodModelList.get(i).startMinute = 30;
            }
            periodModelList.get(i).startHour = (list.get(i) / 2);
        }
        setPeriodData();
    }

    /**
     * Like the setters below it, this stores the value on the shared model and republishes it
     * without any validation.
     */
    public void setMeasureInterval(String measureInterval) {
        selectPeakPowerModel.measureInterval = measureInterval;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    public void setComputeType(String computeType) {
        selectPeakPowerModel.peakPowerComputeType = computeType;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * The compute day is kept in its own field, but toPeakPowerRules sends it in the compute-point
     * slot when the type is day, and initData reads it back from that same slot.
     */
    public void setComputeDay(String computeDay) {
        selectPeakPowerModel.peakPowerComputeDay = computeDay;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    public void setComputeHour(String computeHour) {
        selectPeakPowerModel.peakPowerComputeHour = computeHour;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    public void setComputePoint(String computePoint) {
        selectPeakPowerModel.peakPowerComputePoint = computePoint;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * This switch controls low-peak handling. When it is on, toPeakPowerRules flags the period at
     * selectLeakPowerPeriodPos and sends lowPeakPowerHandleType.
     */
    public void setLowPeakPowerEnable(boolean isSet) {
        selectPeakPowerModel.setLowPeakPower(isSet);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * This switch is separate from the handling switch; it alone decides whether lowPeakPower goes
     * into the request.
     */
    public void setMiniLowPeakPowerEnable(boolean isSet) {
        selectPeakPowerModel.setLowMiniPeakPower(isSet);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * The position is stored as a string; toPeakPowerRules and getBottomPeakTime parse it to index
     * the current periods.
     */
    public void setLowPeakPowerPeriodPos(String lowPeakPowerPeriodPos) {
        selectPeakPowerModel.selectLeakPowerPeriodPos = (lowPeakPowerPeriodPos);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    public void setLowPeakPowerHandleType(String lowPeakPowerHandleType) {
        selectPeakPowerModel.lowPeakPowerHandleType = (lowPeakPowerHandleType);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Writes lowPeakPower, the value that is sent only while the lowPeakPowerSwitch flag is on.
     */
    public void setMiniLowPeakPower(String miniLowPeakPower) {
        selectPeakPowerModel.lowPeakPower = miniLowPeakPower;
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    public void selectWeekend(boolean isWeekend) {
        selectPeakPowerModel.selectWeekend = (isWeekend);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Besides adding the holiday code to freeDateType, this flag decides whether any holidays are
     * written into the request at all.
     */
    public void selectHoliday(boolean isHoliday) {
        selectPeakPowerModel.selectHoliday = (isHoliday);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Each new holiday is named after its position in the list. The first holiday keeps
     * HolidayModel's default dates. Every later one starts and ends on the day after the last
     * holiday's end. Example: a last end of "12" + "31" parses as December 31, and adding one day
     * gives January 1. The split expects month and day separated by "-".
     */
    public void addHoliday() {
        HolidayModel holidayModel = new HolidayModel();
        // The numeric suffix counts the current list, so removing one of three holidays and then
        // adding one names the new holiday with "3" again.
        holidayModel.name = (ActivityUtils.getTopActivity().getString(R.string.common_holiday) + (selectPeakPowerModel.holidayModelList.size() + 1));
        if (!selectPeakPowerModel.holidayModelList.isEmpty()) {
            HolidayModel lastHoliday = selectPeakPowerModel.holidayModelList.get(selectPeakPowerModel.holidayModelList.size() - 1);
            SimpleDateFormat tempFormat = new SimpleDateFormat("MMdd", Locale.US);
            // Month and day must be two-digit strings for this concatenation to match the "MMdd"
            // pattern.
            String date1 = lastHoliday.endMonth + lastHoliday.endDay;
            Date addDate = TimeUtils.getDate(date1, tempFormat, 1L, TimeConstants.DAY);
            String monthDay = TimeUtil.getMonthDayTime(addDate.getTime());
            String[] split = monthDay.split("-");
            holidayModel.startMonth = (split[0]);
            holidayModel.startDay = (split[1]);
            holidayModel.endMonth = (split[0]);
            holidayModel.endDay = (split[1]);
        }
        selectPeakPowerModel.holidayModelList.add(holidayModel);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * An out-of-range pos changes nothing, but the model is still republished.
     */
    public void removeHoliday(int pos) {
        if (pos >= 0 && pos < selectPeakPowerModel.holidayModelList.size()) {
            selectPeakPowerModel.holidayModelList.remove(pos);
        }
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * pos must be a valid index; the name is stored as given.
     */
    public void setHolidayName(int pos, String name) {
        selectPeakPowerModel.holidayModelList.get(pos).name = (name);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Rejects a start later than the current end within one calendar year, comparing month first
     * and then day. The toast is shown and nothing changes. Example: end 03-10 rejects a start of
     * 03-12 and accepts 02-28 or 03-10, so single-day holidays are allowed but holidays cannot
     * wrap past year end. The strings must parse as integers.
     */
    public void setHolidayStartTime(int pos, String startMonth, String startDay) {
        HolidayModel holidayModel = selectPeakPowerModel.holidayModelList.get(pos);
        if (Integer.parseInt(startMonth) > Integer.parseInt(holidayModel.endMonth)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        } else if (Integer.parseInt(startMonth) == Integer.parseInt(holidayModel.endMonth)
                && Integer.parseInt(startDay) > Integer.parseInt(holidayModel.endDay)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }
        holidayModel.startMonth = (startMonth);
        holidayModel.startDay = (startDay);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Mirror of setHolidayStartTime: an end before the start is rejected with the same message,
     * and an equal date is accepted.
     */
    public void setHolidayEndTime(int pos, String endMonth, String endDay) {
        HolidayModel holidayModel = selectPeakPowerModel.holidayModelList.get(pos);
        if (Integer.parseInt(endMonth) < Integer.parseInt(holidayModel.startMonth)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        } else if (Integer.parseInt(endMonth) == Integer.parseInt(holidayModel.startMonth)
                && Integer.parseInt(endDay) < Integer.parseInt(holidayModel.startDay)) {
            ToastUtils.show(R.string.common_start_time_cant_bigger_end_time);
            return;
        }
        holidayModel.endMonth = (endMonth);
        holidayModel.endDay = (endDay);
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Copies the seasons into monthSplitList, the list that toPeakPowerRules actually sends. When
     * the counts match, the entries are updated in place, so prices loaded by initData survive.
     * Otherwise the list is rebuilt and the new entries have no price, which is later sent as "0".
     * Months stay 0-based here.
     */
    public void setInitInfo() {
        //季节
        if (selectPeakPowerModel.monthSplitList.size() == selectPeakPowerModel.seasonModelList.size()) {
            for (int i = 0; i < selectPeakPowerModel.monthSplitList.size(); i++) {
                selectPeakPowerModel.monthSplitList.get(i).beginMonth = (String.valueOf(selectPeakPowerModel.seasonModelList.get(i).startMonth));
                selectPeakPowerModel.monthSplitList.get(i).endMonth = (String.valueOf(selectPeakPowerModel.seasonModelList.get(i).endMonth));
                selectPeakPowerModel.monthSplitList.get(i).name = (selectPeakPowerModel.seasonModelList.get(i).seasonName);
            }
        } else {
            selectPeakPowerModel.monthSplitList.clear();
            for (SeasonModel seasonModel : selectPeakPowerModel.seasonModelList) {
                AddPowerPriceRequest.MonthSplit monthSplit = new AddPowerPriceRequest.MonthSplit();
                monthSplit.beginMonth = (String.valueOf(seasonModel.startMonth));
                monthSplit.endMonth = (String.valueOf(seasonModel.endMonth));
                monthSplit.name = (seasonModel.seasonName);
                selectPeakPowerModel.monthSplitList.add(monthSplit);
            }
        }


        // Uses >=, so ties go to the later period. Example: typeIds "1", "3", "3" select position
        // 2. Any failure, such as no time model, no periods or a non-numeric typeId, is caught and
        // leaves the previous selection unchanged.
        try {
            PeriodModel lowestPeriodModel = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(0);
            //选择 typeId 最大的时段
            int t = 0;
            for (int i = 1; i < selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.size(); i++) {
                if (Integer.parseInt(selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(i).typeId) >= Integer.parseInt(lowestPeriodModel.typeId)) {
                    lowestPeriodModel = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(i);
                    t = i;
                }
            }
            selectPeakPowerModel.selectLeakPowerPeriodPos = (String.valueOf(t));
        } catch (Exception e) {

        }
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Replaces all time models with one that holds a single period built from the parsed strings
     * and selected at position 0. It skips setPeriodData, so the given end is kept as is, and name
     * and colour are not set.
     */
    public void setBottomPeakTime(String startHour, String startMinute, String endHour, String endMinute) {
        selectPeakPowerModel.timeModelList.clear();
        selectPeakPowerModel.timeModelList.add(new TimeModel());
        TimeModel timeModel = selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos);
        timeModel.periodModelList.clear();
        PeriodModel periodModel = new PeriodModel();
        periodModel.startHour = (Integer.parseInt(startHour));
        periodModel.startMinute = (Integer.parseInt(startMinute));

        periodModel.endHour = (Integer.parseInt(endHour));
        periodModel.endMinute = (Integer.parseInt(endMinute));
        periodModel.typeId = ("4");
        timeModel.periodModelList.add(periodModel);
        selectPeakPowerModel.selectLeakPowerPeriodPos = ("0");
        _selectPeakPowerModel.setValue(selectPeakPowerModel);
    }

    /**
     * Returns null when the selected position is unset, out of range or not numeric, or when there
     * is no time model, because every such failure is caught.
     */
    public PeriodModel getBottomPeakTime() {
        try {
            return selectPeakPowerModel.timeModelList.get(selectPeakPowerModel.curTimeModelPos).periodModelList.get(Integer.parseInt(selectPeakPowerModel.selectLeakPowerPeriodPos));
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Builds a new request from the current model on every call.
     */
    public void save() {
        saveEvent.setValue(selectPeakPowerModel.toPeakPowerRules());
    }

    /**
     * Mutable holder for all peak-power settings. Its fields are public and are changed directly
     * by the view model, which shares this one instance through its LiveData.
     */
    public static final class SelectPeakPowerModel {
        /**
         * String codes compared with the request's compute-type and handle-type fields.
         */
        public static final String COMPUTE_TYPE_DAY = "1";
        public static final String COMPUTE_TYPE_POINT = "2";
        public static final String LOW_PEAK_POWER_HANDLE_TYPE_REDUCE = "1";
        public static final String LOW_PEAK_POWER_HANDLE_TYPE_NOT_ADD = "2";

        /**
         * Free-date codes. toPeakPowerRules joins them with a comma into "1", "2" or "1,2", and
         * initData detects each one with contains.
         */
        public static final int FREE_DATE_TYPE_WEEKEND = 1;
        public static final int FREE_DATE_TYPE_HOLIDAY = 2;

        public String priceUnit = EnergyUtils.getCurPriceCurrencyLabel();
        /**
         * Start month (0–11) of each season, index-aligned with seasonModelList. Empty means a
         * single whole-year season, or no seasons at all.
         */
        public List<Integer> seasonMonths = new ArrayList<>();
        public List<SeasonModel> seasonModelList = new ArrayList<>();
        /**
         * Only the entry at curTimeModelPos is ever read or written.
         */
        public List<TimeModel> timeModelList = new ArrayList<>();
        public int curTimeModelPos = 0;
        /**
         * Sets the half-hour slot count scanned by addPeriod: 24 gives 48 slots.
         */
        public int defaultEndHour = 24;
        public String measureInterval = "";
        //统计类型(1:按天统计 2:按点统计)
        public String peakPowerComputeType = "";
        public String peakPowerComputeDay = "";
        public String peakPowerComputePoint = "";
        public String peakPowerComputeHour = "";

        public String lowPeakPowerHandleType = (LOW_PEAK_POWER_HANDLE_TYPE_REDUCE);
        /**
         * Index, held as a string, into the current period list; null until it is set.
         */
        public String selectLeakPowerPeriodPos;
        public boolean selectWeekend;
        public boolean selectHoliday;
        public List<HolidayModel> holidayModelList = new ArrayList<>();

        public GetDefaultPriceComposeSettingsBean defaultPriceComposeSettingsBean;
        public String lowPeakPower;

        public boolean isComputeDayType() {
            return COMPUTE_TYPE_DAY.equals(peakPowerComputeType);
        }

        public boolean isComputePointType() {
            return COMPUTE_TYPE_POINT.equals(peakPowerComputeType);
        }

        /**
         * Switch for low-peak handling, read through isEnableLowPeakPower and sent as 1 or 0.
         */
        public boolean lowPeakPowerHandleSwitch;

        public boolean isEnableLowPeakPower() {
            return lowPeakPowerHandleSwitch;
        }

        //设置低-峰值功率处理
        public void setLowPeakPower(boolean enable) {
            lowPeakPowerHandleSwitch = enable;
        }

        /**
         * Switch for the minimum low-peak-power value, read through isEnableLowMiniPeakPower and
         * sent as 1 or 0.
         */
        public boolean lowPeakPowerSwitch;

        public boolean isEnableLowMiniPeakPower() {
            return lowPeakPowerSwitch;
        }

        public void setLowMiniPeakPower(boolean enable) {
            lowPeakPowerSwitch = enable;
        }

        public boolean isLowPeakPowerHandleReduce() {
            return LOW_PEAK_POWER_HANDLE_TYPE_REDUCE.equals(lowPeakPowerHandleType);
        }

        public boolean isLowPeakPowerHandleNotAdd() {
            return LOW_PEAK_POWER_HANDLE_TYPE_NOT_ADD.equals(lowPeakPowerHandleType);
        }


        //**************************init
        public void initData(AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules item) {
            if (item != null) {
                measureInterval = item.getMeasureInterval();
                peakPowerComputeType = item.getPeakPowerComputeType();
                if (isComputeDayType()) {
                    peakPowerComputeDay = item.getPeakPowerComputePoint();
                    peakPowerComputeHour = item.getPeakPowerComputeHour();
                }
                if (isComputePointType()) {
                    peakPowerComputePoint = item.getPeakPowerComputePoint();
                }
                lowPeakPowerHandleSwitch = item.getLowPeakPowerHandleSwitch() == 1;
                lowPeakPowerSwitch = item.getLowPeakPowerSwitch() == 1;
                lowPeakPower = item.getLowPeakPower();
                if (lowPeakPowerHandleSwitch) {
                    lowPeakPowerHandleType = item.getLowPeakPowerHandleType();
                }
                String selectFreeDateStr = "";
                if (!TextUtils.isEmpty(item.getFreeDateType())) {
                    selectFreeDateStr = item.getFreeDateType();
                }
                // Example: "1,2" sets both flags, "2" sets only the holiday flag, and an empty or
                // null value sets neither.
                selectWeekend = selectFreeDateStr.contains(String.valueOf(FREE_DATE_TYPE_WEEKEND));
                selectHoliday = selectFreeDateStr.contains(String.valueOf(FREE_DATE_TYPE_HOLIDAY));
                //季节
                if (item.getSeasons() != null) {
                    seasonModelList.clear();
                    monthSplitList.clear();
                    for (AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.SeasonsBean seasonsBean : item.getSeasons()) {
                        SeasonModel seasonModel = new SeasonModel();
                        // Request months are 1-based and are stored 0-based. A non-numeric month
                        // throws out of initData, since this loop has no catch.
                        seasonModel.startMonth = (Integer.parseInt(seasonsBean.beginMonth) - 1);
                        seasonModel.endMonth = (Integer.parseInt(seasonsBean.endMonth) - 1);
                        seasonModel.seasonName = (seasonsBean.seasonName);
                        seasonModel.setChangeName(true);
                        seasonModelList.add(seasonModel);
                        AddPowerPriceRequest.MonthSplit monthSplit = new AddPowerPriceRequest.MonthSplit();
                        monthSplit.beginMonth = (String.valueOf(seasonModel.startMonth));
                        monthSplit.endMonth = (String.valueOf(seasonModel.endMonth));
                        monthSplit.name = (seasonModel.seasonName);
                        // Prices exist only on monthSplitList; SeasonModel has no price field, so
                        // setInitInfo keeps them only when the season count is unchanged.
                        monthSplit.price = seasonsBean.peakPowerPrice;
                        monthSplitList.add(monthSplit);
                    }
                }
                //假期
                if (item.getHolidays() != null) {
                    try {
                        holidayModelList.clear();
                        for (AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.HolidaysBean holidaysBean : item.getHolidays()) {
                            HolidayModel holidayModel = new HolidayModel();
                            // beginDate and endDate are read as MMdd, for example "0310" gives
                            // month "03" and day "10". A short or null value throws, the catch
                            // ends the loop, and the holidays read so far stay in the list.
                            holidayModel.startMonth = (holidaysBean.beginDate.substring(0, 2));
                            holidayModel.startDay = (holidaysBean.beginDate.substring(2));
                            holidayModel.endMonth = (holidaysBean.endDate.substring(0, 2));
                            holidayModel.endDay = (holidaysBean.endDate.substring(2));
                            holidayModel.name = (holidaysBean.holidayName);
                            holidayModelList.add(holidayModel);
                        }
                    } catch (Exception e) {

                    }
                }
                //时段
                if (item.getTimeSlots() != null) {
                    TimeModel timeModel = new TimeModel();
                    timeModelList.clear();
                    timeModelList.add(timeModel);
                    List<PeriodTypeModel> periodTypeModeList = getPeriodTypeModeList();
                    for (AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.TimeSlotsBean timeSlotsBean : item.getTimeSlots()) {
                        PeriodModel periodModel = new PeriodModel();
                        periodModel.typeId = (timeSlotsBean.nameId);
                        // Times are split on ':'. Example: "08:30" gives 8 and 30. A value without
                        // ':' leaves the period's default fields.
                        String[] split = timeSlotsBean.beginTime.split(":");
                        if (split.length >= 2) {
                            periodModel.startHour = (Integer.parseInt(split[0]));
                            periodModel.startMinute = (Integer.parseInt(split[1]));
                        }
                        split = timeSlotsBean.endTime.split(":");
                        if (split.length >= 2) {
                            periodModel.endHour = (Integer.parseInt(split[0]));
                            periodModel.endMinute = (Integer.parseInt(split[1]));
                        }
                        //设置名称和颜色
                        for (PeriodTypeModel periodTypeMode : periodTypeModeList) {
                            if (periodTypeMode.getId().equals(periodModel.typeId)) {
                                periodModel.setNameAndColor(periodTypeMode);
                                break;
                            }
                        }
                        timeModel.periodModelList.add(periodModel);
                    }
                }
            }
        }

        /**
         * Keys are period positions as strings, the same form that selectLeakPowerPeriodPos
         * stores. Any failure returns whatever had been built so far, or an empty list.
         */
        public List<ValueBean> getPeriodList() {
            List<ValueBean> list = new ArrayList<>();
            try {
                TimeModel timeModel = timeModelList.get(curTimeModelPos);
                for (int i = 0; i < timeModel.periodModelList.size(); i++) {
                    list.add(new ValueBean(String.valueOf(i), timeModel.periodModelList.get(i).getInfoString()));
                }
            } catch (Exception e) {

            }
            return list;
        }

        /**
         * Key is the interval value and label its display name; the list is empty without a bean.
         */
        public List<ValueBean> getMeasureIntervalList() {
            List<ValueBean> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null && defaultPriceComposeSettingsBean.getMeasureIntervalList() != null) {
                for (GetDefaultPriceComposeSettingsBean.MeasureIntervalListBean measureIntervalListBean : defaultPriceComposeSettingsBean.getMeasureIntervalList()) {
                    list.add(new ValueBean(measureIntervalListBean.getInterval(), measureIntervalListBean.getIntervalName()));
                }
            }
            return list;
        }

        public List<ValueBean> getLowPeakPowerList() {
            List<ValueBean> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null && defaultPriceComposeSettingsBean.getLowPeakPowerList() != null) {
                for (String lowPeakPower : defaultPriceComposeSettingsBean.getLowPeakPowerList()) {
                    list.add(new ValueBean(lowPeakPower, lowPeakPower));
                }
            }
            return list;
        }


        public List<ValueBean> getComputeTypeList() {
            List<ValueBean> list = new ArrayList<>();
            //统计类型(1:按天统计 2:按点统计)
            list.add(new ValueBean(COMPUTE_TYPE_DAY, ActivityUtils.getTopActivity().getString(R.string.common_compute_day)));
            list.add(new ValueBean(COMPUTE_TYPE_POINT, ActivityUtils.getTopActivity().getString(R.string.common_compute_point)));
            return list;
        }

        /**
         * Keys and labels both run from "1" to the bean's maximum. Example: a maximum of 3 gives
         * "1", "2", "3". Without a bean the list is empty; the hour and point lists below work the
         * same way.
         */
        public List<ValueBean> getComputeDayList() {
            List<ValueBean> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null) {
                for (int i = 0; i < defaultPriceComposeSettingsBean.getMaxPeakPowerComputeDays(); i++) {
                    list.add(new ValueBean(String.valueOf(i + 1), String.valueOf(i + 1)));
                }
            }
            return list;
        }

        public List<ValueBean> getComputeHoursList() {
            List<ValueBean> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null) {
                for (int i = 0; i < defaultPriceComposeSettingsBean.getMaxPeakPowerComputeHours(); i++) {
                    list.add(new ValueBean(String.valueOf(i + 1), String.valueOf(i + 1)));
                }
            }
            return list;
        }

        public List<ValueBean> getComputePointsList() {
            List<ValueBean> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null) {
                for (int i = 0; i < defaultPriceComposeSettingsBean.getMaxPeakPowerComputePoints(); i++) {
                    list.add(new ValueBean(String.valueOf(i + 1), String.valueOf(i + 1)));
                }
            }
            return list;
        }


        //************************** 默认数据
        public List<PeriodTypeModel> getPeriodTypeModeList() {
            List<PeriodTypeModel> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null && defaultPriceComposeSettingsBean.getDefaultTimeSlotList() != null) {
                for (GetDefaultPriceComposeSettingsBean.DefaultTimeSlotListBean bean : defaultPriceComposeSettingsBean.getDefaultTimeSlotList()) {
                    PeriodTypeModel item = new PeriodTypeModel();
                    item.setId(bean.getNameId());
                    item.setName(bean.getName());
                    item.setColor(bean.getColor());
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * Months go through SeasonModel.getMonthValue. The names are marked as changed so
         * setSeasonData keeps the bean's names.
         */
        public List<SeasonModel> getDefaultSeasonModelList() {
            List<SeasonModel> list = new ArrayList<>();
            if (defaultPriceComposeSettingsBean != null && defaultPriceComposeSettingsBean.getDefaultSeasonList() != null) {
                for (GetDefaultPriceComposeSettingsBean.DefaultSeasonListBean bean : defaultPriceComposeSettingsBean.getDefaultSeasonList()) {
                    SeasonModel item = new SeasonModel();
                    item.startMonth = SeasonModel.getMonthValue(String.valueOf(bean.getBeginMonth()));
                    item.endMonth = SeasonModel.getMonthValue(String.valueOf(bean.getEndMonth()));
                    item.seasonName = bean.getSeasonName();
                    item.setChangeName(true);
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * Fallback limits used when no bean has been set; the four getters below follow the same
         * pattern.
         */
        public int getSeasonCountMax() {
            return defaultPriceComposeSettingsBean != null ? defaultPriceComposeSettingsBean.getMaxSeasonNum() : 12;
        }

        public int getSeasonCountMin() {
            return defaultPriceComposeSettingsBean != null ? defaultPriceComposeSettingsBean.getMinSeasonNum() : 1;
        }

        public int getPeriodCountMax() {
            return defaultPriceComposeSettingsBean != null ? defaultPriceComposeSettingsBean.getMaxTimeSlotNum() : 10;
        }

        public int getPeriodCountMin() {
            return defaultPriceComposeSettingsBean != null ? defaultPriceComposeSettingsBean.getMinTimeSlotNum() : 2;
        }

        public int getHolidayCountMax() {
            return defaultPriceComposeSettingsBean != null ? defaultPriceComposeSettingsBean.getMaxHolidayNum() : 10;
        }


        //********************* 其他公共数据
        public AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules toPeakPowerRules() {
            AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakPowerRules = new AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules();
            peakPowerRules.setMeasureInterval(measureInterval);
            peakPowerRules.setPeakPowerComputeType(peakPowerComputeType);
            if (isComputePointType()) {
                peakPowerRules.setPeakPowerComputePoint(peakPowerComputePoint);
            }
            if (isComputeDayType()) {
                peakPowerRules.setPeakPowerComputePoint(peakPowerComputeDay);
                peakPowerRules.setPeakPowerComputeHour(peakPowerComputeHour);
            }
            List<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.TimeSlotsBean> timeSlots = new ArrayList<>();
            // With no time model the request gets an empty slot list, which the handling-switch
            // branch below would then index.
            if (!timeModelList.isEmpty()) {
                for (PeriodModel periodModel : timeModelList.get(curTimeModelPos).periodModelList) {
                    AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.TimeSlotsBean timeSlotsBean = new AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.TimeSlotsBean();
                    timeSlotsBean.beginTime = (Utils.getNumString(periodModel.startHour) + ":" + Utils.getNumString(periodModel.startMinute));
                    timeSlotsBean.endTime = (Utils.getNumString(periodModel.endHour) + ":" + Utils.getNumString(periodModel.endMinute));
                    timeSlotsBean.nameId = (periodModel.typeId);
                    timeSlots.add(timeSlotsBean);
                }
            }
            peakPowerRules.setTimeSlots(timeSlots);
            peakPowerRules.setLowPeakPowerHandleSwitch(lowPeakPowerHandleSwitch ? 1 : 0);
            peakPowerRules.setLowPeakPowerSwitch(lowPeakPowerSwitch ? 1 : 0);

            if (isEnableLowMiniPeakPower()) {
                peakPowerRules.setLowPeakPower(lowPeakPower);
            }
            if (isEnableLowPeakPower()) {
                timeSlots.get(Integer.parseInt(selectLeakPowerPeriodPos)).isLowPeak = 1;
                peakPowerRules.setLowPeakPowerHandleType(lowPeakPowerHandleType);
            }

            //季节
            List<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.SeasonsBean> seasons = new ArrayList<>();
            for (AddPowerPriceRequest.MonthSplit monthSplit : monthSplitList) {
                AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.SeasonsBean seasonsBean = new AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.SeasonsBean();
                // Converts the 0-based months back to 1-based. Example: 11 is sent as "12".
                seasonsBean.beginMonth = (String.valueOf(Integer.parseInt(monthSplit.beginMonth) + 1));
                seasonsBean.endMonth = (String.valueOf(Integer.parseInt(monthSplit.endMonth) + 1));
                seasonsBean.seasonName = (monthSplit.name);
                if (!TextUtils.isEmpty(monthSplit.price)) {
                    seasonsBean.peakPowerPrice = monthSplit.price;
                } else {
                    seasonsBean.peakPowerPrice = ("0");
                }
                seasons.add(seasonsBean);
            }
            peakPowerRules.setSeasons(seasons);
            //免费日期与假期
            StringBuilder selectDateStrBuilder = new StringBuilder();
            if (selectWeekend) {
                selectDateStrBuilder.append(FREE_DATE_TYPE_WEEKEND);
            }
            if (selectHoliday) {
                if (selectDateStrBuilder.length() > 0) {
                    selectDateStrBuilder.append(",");
                }
                selectDateStrBuilder.append(FREE_DATE_TYPE_HOLIDAY);
            }
            peakPowerRules.setFreeDateType(selectDateStrBuilder.toString());
            List<AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.HolidaysBean> holidays = new ArrayList<>();
            if (selectHoliday) {
                for (HolidayModel holidayModel : holidayModelList) {
                    AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.HolidaysBean holidaysBean = new AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.HolidaysBean();
                    // Dates are sent as the month and day strings joined together. Example: "03" +
                    // "10" gives "0310", the form initData splits with substring.
                    holidaysBean.beginDate = (holidayModel.startMonth + holidayModel.startDay);
                    holidaysBean.endDate = (holidayModel.endMonth + holidayModel.endDay);
                    holidaysBean.holidayName = (holidayModel.name);
                    holidays.add(holidaysBean);
                }
            }
            peakPowerRules.setHolidays(holidays);
            return peakPowerRules;
        }

        /**
         * Compares every ordered pair of distinct holidays, so each pair is checked twice, and
         * returns false on the first overlap reported by TimeSharingViewModel.isOverlapping. With
         * zero or one holiday it returns true.
         */
        public boolean checkHoliday() {
            SimpleDateFormat tempFormat = new SimpleDateFormat("MMdd", Locale.US);
            for (int i = 0; i < holidayModelList.size(); i++) {
                for (int ii = 0; ii < holidayModelList.size(); ii++) {
                    if (i != ii) {
                        HolidayModel data1 = holidayModelList.get(i);
                        HolidayModel data2 = holidayModelList.get(ii);

                        // Each date is parsed as MMdd with a zero-day offset, so only month and
                        // day take part in the comparison.
                        Date start1 = TimeUtils.getDate(data1.startMonth + data1.startDay, tempFormat, 0L, TimeConstants.DAY);
                        Date end1 = TimeUtils.getDate(data1.endMonth + data1.endDay, tempFormat, 0L, TimeConstants.DAY);
                        Date start2 = TimeUtils.getDate(data2.startMonth + data2.startDay, tempFormat, 0L, TimeConstants.DAY);
                        Date end2 = TimeUtils.getDate(data2.endMonth + data2.endDay, tempFormat, 0L, TimeConstants.DAY);
                        boolean isOverlapping = TimeSharingViewModel.isOverlapping(start1, end1, start2, end2);
                        if (isOverlapping) {
                            return false;
                        }
                    }
                }
            }
            return true;
        }


        /**
         * Per-season months (0-based), name and price. It is the only source of seasons in the
         * request, and initData and setInitInfo keep it aligned with seasonModelList.
         */
        public final List<AddPowerPriceRequest.MonthSplit> monthSplitList = new ArrayList<>();
    }
}
