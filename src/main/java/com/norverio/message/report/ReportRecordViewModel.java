/*
 * Loads a plant's report records one page at a time from the network. It flattens each response's
 * nested tree into year and month records and publishes the growing list through LiveData.
 * getPlantReportList asks for page 1 on refresh or the next page on load-more, and changes pageNo
 * and the shared list only when the request succeeds. plantUid must be set before the first call,
 * and loading, content and no-more states go out through lceState.
 */
package com.norverio.message.report;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetReportRecordResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.message.report.utils.ReportUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordViewModel extends BaseViewModel {
    public String plantUid;
    private final List<ReportRecord> reportRecordList = new ArrayList<>();
    private final MutableLiveData<List<ReportRecord>> _reportRecordList = new MutableLiveData<>();
    public LiveData<List<ReportRecord>> reportRecordListLiveData = _reportRecordList;
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * pageNo moves only in onSuccess, so a failed load-more asks for the same page again next
     * time; for example, with pageNo 1 a load-more requests page 2, and only success sets pageNo
     * to 2.
     */
    public void getPlantReportList(boolean isLoadMore) {
        NetManager.getInstance().getPlantReportList(plantUid, isLoadMore ? pageNo + 1 : 1, pageSize)
                .startSub(new XYObserver<GetReportRecordResponse>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(GetReportRecordResponse response) {
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        if (!isLoadMore) {
                            reportRecordList.clear();
                        }
                        parseRecord(reportRecordList, response.getList());
                        // The same list instance is posted each time, with the new records
                        // appended or, on refresh, replacing the old ones.
                        _reportRecordList.setValue(reportRecordList);
                        // Only the top-level beans are counted here, not the flattened records; a
                        // page of 7 beans with pageSize 10 marks the end of the list.
                        if (response.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                    }
                });
    }

    /**
     * Walks the tree depth first, adding a bean's own record before its children's; beans of other
     * report types are skipped, but their children are still searched.
     */
    private void parseRecord(List<ReportRecord> reportRecordList, List<GetReportRecordResponse.ListBean> beanList) {
        for (GetReportRecordResponse.ListBean bean : beanList) {
            if (ReportUtils.isYearReport(bean.getReportType()) || ReportUtils.isMonthReport(bean.getReportType())) {
                reportRecordList.add(new ReportRecord(bean.getPlantUid(), bean.getTime(), bean.getReportType(), bean.getIsCompleted() == 1));
            }
            parseRecord(reportRecordList, bean.getChildrenList());
        }
    }

    static final class ReportRecord {
        public String time;
        public boolean hasReport;
        public int reportType;
        public String plantUid;

        public ReportRecord(String plantUid, String time, int reportType, boolean hasReport) {
            this.time = time;
            this.hasReport = hasReport;
            this.reportType = reportType;
            this.plantUid = plantUid;
        }

        /**
         * Expects time to begin with yyyyMM digits; in Chinese a month record "202403…" becomes
         * "2024年03月", and every other case returns time unchanged.
         */
        public String getTimeString(Context context) {
            if (EnvironmentUtils.isChineseLanguage()) {
                if (ReportUtils.isYearReport(reportType)) {
                    return time.substring(0, 4) + "年";
                } else if (ReportUtils.isMonthReport(reportType)) {
                    return time.substring(0, 4) + "年" + time.substring(4, 6) + "月";
                }
            }
            return time;
        }
    }
}
