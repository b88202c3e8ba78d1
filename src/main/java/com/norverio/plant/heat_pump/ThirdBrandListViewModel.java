/*
 * Loads the third-party brand list for a plant by sending plantUid and brandFlag, then posts the
 * list to thirdBrandList. Progress is reported through lceState, and isFirst tells the activity
 * whether to show a full-page status or only end pull-to-refresh.
 */
package com.norverio.plant.heat_pump;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.net.response.ThirdBrandListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ThirdBrandListViewModel extends BaseViewModel {
    public String plantUid;
    public int brandFlag;
    /**
     * This flag is cleared on the first success and never reset, so later failures only end the
     * refresh and do not show the error page.
     */
    public boolean isFirst = true;
    public MutableLiveData<List<ThirdBrandBean>> thirdBrandList = new MutableLiveData<>();


    /**
     * 获取第三方品牌列表
     */
    public void getListThirdPartyBrand() {
        NetManager.getInstance().getThirdBrandList(plantUid, brandFlag)
                .startSub(new XYObserver<ThirdBrandListBean>() {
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
                    public void onSuccess(ThirdBrandListBean thirdBrandBeans) {
                        // showContent is called while isFirst is still true, so an observer
                        // reacting to it still takes the first-load branch and switches the page
                        // to content.
                        lceState.showContent();
                        ThirdBrandListViewModel.this.isFirst = false;
                        // A null body leaves the previously posted list unchanged.
                        if (thirdBrandBeans != null) {
                            thirdBrandList.setValue(thirdBrandBeans.getList());
                        }

                    }
                });
    }
}
