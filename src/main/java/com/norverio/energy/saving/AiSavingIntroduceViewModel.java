/*
 * Fetches the remaining AI saving count for plantUid and publishes it to aiSavingCount. When asked
 * to go on, it opens either the plant list or the saving guide and finishes the top activity.
 */
package com.norverio.energy.saving;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AiSavingCountBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;

import io.reactivex.disposables.Disposable;

public class AiSavingIntroduceViewModel extends BaseViewModel {

    public String plantUid;
    public int guideType;
    public boolean isAgree;
    public boolean showPlantList;

    public MutableLiveData<AiSavingCountBean> aiSavingCount = new MutableLiveData<>();

    /**
     * With isJumpNext false the count is only published. With true it is also passed to doConfirm,
     * so navigation always uses the newest count.
     */
    public void remainAiSavingCount(boolean isJumpNext) {
        NetManager.getInstance().remainAiSavingCount(plantUid).startSub(new XYObserver<AiSavingCountBean>() {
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
            public void onSuccess(AiSavingCountBean data) {
                aiSavingCount.setValue(data);
                if (isJumpNext) {
                    doConfirm(data);
                }
            }
        });
    }

    /**
     * Does nothing when the count is 0 or less. The plant list opens only if showPlantList is set
     * and there are more than one plant. For example, plantCount 1 opens the guide with the shared
     * selected plant uid, not this.plantUid.
     */
    private void doConfirm(AiSavingCountBean data) {
        if (data == null) {
            return;
        }
        if (data.getRemainSavingCount() > 0) {
            if (showPlantList && data.getPlantCount() > 1) {
                RouteUtil.forwardAiSavingPlantList();
            } else {
                RouteUtil.forwardAiSavingGuide(Injection.shareData().getSelectedPlantUid().getValue(), guideType);
            }
            ActivityUtils.getTopActivity().finish();
        }
    }
}
