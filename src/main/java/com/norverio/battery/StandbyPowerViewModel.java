/*
 * Loads backup statistics and paged backup records for plantUid and deviceSn, and exposes them as
 * read-only LiveData. Records build up in one list: a refresh clears it and asks for page 1, while
 * a load-more asks for pageNo + 1 and appends. Each page request drives lceState, which the screen
 * uses to end its spinners, and a page shorter than pageSize marks that there is no more data.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BackUpRecord;
import com.norverio.common.net.response.GetStoreInverterBackupStatisticsResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StandbyPowerViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceSn;

    /**
     * The mutable backing fields stay private; observers only get the LiveData views below.
     */
    private final MutableLiveData<BackUpStatistics> _backUpStatistics = new MutableLiveData<>();
    public LiveData<BackUpStatistics> backUpStatisticsLiveData = _backUpStatistics;
    /**
     * Backing list for all loaded pages; the same instance is published each time.
     */
    private final List<BackUpRecord> backUpRecords = new ArrayList<>();
    private final MutableLiveData<List<BackUpRecord>> _backUpRecords = new MutableLiveData<>();
    public LiveData<List<BackUpRecord>> backUpRecordsLiveData = _backUpRecords;

    /**
     * Last page loaded successfully; it only advances on success, so a failed load-more asks for
     * the same page next time.
     */
    private int pageNo = 1;

    private int pageSize = 10;
    //获取备用统计信息
    public void getBackupStatistics() {
        NetManager.getInstance()
                .getStoreInverterBackupStatistics(plantUid, deviceSn)
                .startSub(new XYObserver<GetStoreInverterBackupStatisticsResponse>() {

                    @Override
                    public void onSuccess(GetStoreInverterBackupStatisticsResponse backupStatisticsResponse) {
                        BackUpStatistics backUpStatistics = new BackUpStatistics();
                        backUpStatistics.duration = backupStatisticsResponse.getDuration();
                        // Unit strings come from the top activity's resources, so this needs an
                        // activity in front when the response arrives.
                        backUpStatistics.durationUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
                        backUpStatistics.maximumDuration= backupStatisticsResponse.getMaximumDuration();
                        backUpStatistics.maxDurationUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_min);
                        backUpStatistics.occurrenceTimes= backupStatisticsResponse.getOccurrenceTimes();
                        _backUpStatistics.setValue(backUpStatistics);
                    }
                });
    }

    public void getBackUpList(boolean isLoadMore) {
        // A refresh always requests page 1, and a load-more requests one past the last loaded
        // page, e.g. page 3 after pages 1 and 2.
        NetManager.getInstance().getStoreInverterBackupList(plantUid, deviceSn, isLoadMore ? (pageNo + 1) : 1, pageSize)
                .startSub(new XYObserver<List<BackUpRecord>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(List<BackUpRecord> recordList) {
                        // The page is only updated here, so with pageNo 2 a load-more sets it to 3
                        // and a refresh resets it to 1.
                        pageNo = isLoadMore ? (++pageNo) : 1;
                        if (!isLoadMore) {
                            // A refresh drops earlier pages before page 1 is added.
                            backUpRecords.clear();
                        }
                        backUpRecords.addAll(recordList);
                        _backUpRecords.setValue(backUpRecords);

                        // A page shorter than pageSize, e.g. 7 of 10, is treated as the last page;
                        // exactly 10 keeps load-more available.
                        if (recordList.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }

    /**
     * Display-ready statistics: the raw values plus the unit strings shown next to the durations.
     */
    static final class BackUpStatistics {

        public String duration;
        public String durationUnit;
        public String maximumDuration;
        public String maxDurationUnit;
        public String occurrenceTimes;
    }
}
