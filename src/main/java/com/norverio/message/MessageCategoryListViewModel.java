/*
 * Fetches the message categories, then the per-type message statistics, in one chained request,
 * merges each category's unread count and publishes the list. The category response is stored in
 * mCategoryList inside flatMap before the statistics call, so onSuccess can combine both. lceState
 * and isFirst report progress to the activity the same way as on the other list screens.
 */
package com.norverio.message;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CategoryInfoBean;
import com.norverio.common.net.response.MsgStatisticsBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageCategoryListViewModel extends BaseViewModel {

    public boolean isFirst = true;

    public MutableLiveData<List<CategoryInfoBean>> messageCategoryList = new MutableLiveData<>();
    public List<CategoryInfoBean> mCategoryList = new ArrayList<>();

    // message type -> unread count
    public HashMap<Integer,Integer> unReadMap = new HashMap<>();

    public void getMessageCategoryList() {

        NetManager.getInstance().getIndexInfoList().flatMap(categoryInfoBeans -> {
            // A null or empty category response keeps the categories from the previous load
            // instead of clearing them.
            if (categoryInfoBeans != null && !categoryInfoBeans.isEmpty()) {
                mCategoryList.clear();
                mCategoryList.addAll(categoryInfoBeans);
            }
            return NetManager.getInstance().getMsgStatistics();
        }).subscribe(new LambdaObserver(
                new XYObserver<List<MsgStatisticsBean>>() {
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
                    public void onSuccess(List<MsgStatisticsBean> msgStatisticsBeans) {
                        lceState.showContent();
                        isFirst = false;

                        // Rebuilt on each load so counts from earlier loads do not linger. A
                        // message type listed twice keeps its last entry.
                        unReadMap.clear();
                        if (msgStatisticsBeans != null && !msgStatisticsBeans.isEmpty()) {
                            for (MsgStatisticsBean msgStatisticsBean : msgStatisticsBeans) {
                                // Unread is total minus read; for example, 12 total and 5 read
                                // gives 7.
                                unReadMap.put(msgStatisticsBean.getMessageType(), msgStatisticsBean.getTotalNum() - msgStatisticsBean.getReadNum() );
                            }
                        }

                        if (mCategoryList != null && !mCategoryList.isEmpty()) {
                            for (CategoryInfoBean itemBean : mCategoryList) {
                                Integer i = unReadMap.get(itemBean.getIndexType());
                                // Categories with no statistics entry get 0, which hides their
                                // badge.
                                itemBean.setUnReadNum(i == null ? 0 :  i);
                            }
                        }

                        // The same list instance is posted on every load, with its beans updated
                        // in place.
                        messageCategoryList.setValue(mCategoryList);
                    }
                }
        ));

    }

}
