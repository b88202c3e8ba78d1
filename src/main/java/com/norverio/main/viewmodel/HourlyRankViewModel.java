/*
 * Pages through the equivalent-hours ranking, collects the rows in mRankList and publishes them
 * through rankBeans. A fresh load asks for page 1 and replaces the list; a load-more asks for
 * pageNo + 1 and appends to it. pageNo changes only on success, so a failed load-more asks for the
 * same page again. The page state ends as no-more when no next page exists.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EquivalentHourRankBean;
import com.norverio.common.net.response.EquivalentHourRankResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.main.data.RankType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HourlyRankViewModel extends BaseViewModel {

    public boolean isFirst = true;

    public long curTime;

    public int orderType = RankType.DESCENDING;

    public String ymdDate;

    private int pageNo = 1;

    private int pageSize = 20;

    public MutableLiveData<List<EquivalentHourRankBean>> rankBeans = new MutableLiveData<>();

    private List<EquivalentHourRankBean> mRankList = new ArrayList<>();

    public void getEquivalentHoursRanksList(int orderType, String ymdDate, boolean isLoadMore) {
        // For example, with pageNo 2 a load-more requests page 3 with pageSize 20, and a fresh
        // load requests page 1.
        NetManager.getInstance().getUserEquivalentHoursRanksList(orderType, ymdDate, isLoadMore ? pageNo + 1 : 1, pageSize).startSub(new XYObserver<EquivalentHourRankResponse>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(EquivalentHourRankResponse data) {
                lceState.showContent();
                isFirst = false;
                if (!isLoadMore) {
                    // The list is cleared only once a fresh load succeeds, so a failed refresh
                    // keeps the old rows on screen.
                    mRankList.clear();
                }
                if (data != null) {
                    mRankList.addAll(data.getList());
                }
                // This keeps pageNo equal to the last page loaded: after that page-3 example it
                // becomes 3, and after a refresh it becomes 1.
                pageNo = isLoadMore ? pageNo + 1 : 1;
                // A null response or a response with no next page switches to no-more, replacing
                // the content state set above.
                if (data == null || !data.isHasNextPage()) {
                    lceState.showNoMore();
                } else {
                    lceState.showContent();
                }
                // Publishes the same list instance each time, with the rows added.
                rankBeans.setValue(mRankList);
            }
        });
    }
}
