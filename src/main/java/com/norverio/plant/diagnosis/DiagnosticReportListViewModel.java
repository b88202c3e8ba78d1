/*
 * Loads device diagnosis reports page by page and the per-status report counts, and exposes the
 * results as LiveData for the list screen. Load results are reported through lceState, inherited
 * from BaseViewModel. The optional blocking dialog is reported through ldState. Pages are appended
 * to one shared list, and pageNo records the last page loaded successfully.
 */
package com.norverio.plant.diagnosis;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDiagnosisItemBean;
import com.norverio.common.net.response.DeviceDiagnosisListBean;
import com.norverio.common.net.response.DiagnosisStatisticsBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断报告列表页面
 */
public class DiagnosticReportListViewModel extends BaseViewModel {

    /**
     * Last page loaded successfully. Refresh resets it to 1; each successful load-more adds 1.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    public int status = 0;
    public String searchWord = "";
    public String deviceSn;
    public boolean isFirst = true;

    public MutableLiveData<List<DeviceDiagnosisItemBean>> diagnosisList = new MutableLiveData<>();
    /**
     * Every page loaded since the last refresh; diagnosisList is set to this same list each time.
     */
    public List<DeviceDiagnosisItemBean> mList = new ArrayList<>();
    public MutableLiveData<DiagnosisStatisticsBean> diagnosisStatistics = new MutableLiveData<>();

    /**
     * 获取机器诊断列表
     *
     * @param status     诊断状态 全部:0;正常:1;异常:2
     * @param searchWord 搜索条件
     */
    public void getDeviceDiagnosis(int status, String searchWord, boolean isLoadMore, boolean isShowLoading) {
        // Stores the status so that load-more, called with this.status, keeps using the active
        // tab.
        this.status = status;
        // A refresh always asks for page 1; a load-more asks for one page past pageNo, e.g. page 3
        // when pageNo is 2.
        NetManager.getInstance()
                .getDeviceDiagnosisList(status, isLoadMore ? pageNo + 1 : 1, pageSize, deviceSn, searchWord)
                .startSub(new XYObserver<DeviceDiagnosisListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Every request reports the loading state; the dialog is shown only when
                        // the caller asks for it.
                        lceState.showLoading();
                        if (isShowLoading) {
                            ldState.showLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isShowLoading) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // On failure the list and pageNo are unchanged, so a later load-more asks
                        // for the same page again.
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisListBean data) {
                        lceState.showContent();
                        isFirst = false;
                        // A refresh replaces the earlier pages; a load-more appends to them.
                        if (!isLoadMore) {
                            mList.clear();
                        }
                        if (null != data) {
                            mList.addAll(data.getList());
                        }

                        // Advancing only here, after a success, keeps pageNo equal to the last
                        // page actually received.
                        pageNo = isLoadMore ? pageNo + 1 : 1;
                        // A short page ends paging. For example, with a page size of 10, a page of
                        // 7 items reports no more. A full last page of 10 needs one more empty
                        // load-more before paging ends.
                        if (null == data || data.getList().size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }
                        diagnosisList.setValue(mList);
                    }
                });
    }

    /**
     * 获取诊断报告统计信息
     */
    public void getDiagnosisStatistics(String searchWord) {
        // Counts use the same device serial and search text as the list, but not the status
        // filter.
        NetManager.getInstance().getDeviceDiagnosisStatistics(deviceSn, searchWord)
                .startSub(new XYObserver<DiagnosisStatisticsBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(DiagnosisStatisticsBean data) {
                        diagnosisStatistics.setValue(data);
                    }
                });
    }


}
