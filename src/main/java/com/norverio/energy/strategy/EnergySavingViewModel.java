/*
 * Backs the energy-saving screen with three network calls made through NetManager, each handled by
 * an XYObserver callback. plantSavingCheck sends the plantUid field of this object, so the screen
 * must assign it before calling; the other two calls take their keys as arguments. Results reach
 * the UI in three ways: a toast followed by closing the top activity, a LiveData flag for an
 * unread-report dot, or a delayed popup dialog.
 */
package com.norverio.energy.strategy;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.homepopup.PopupModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantElecUsageReportStatisticsResponse;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.home_dialog.HomeDialogUtil;
import com.norverio.energy.R;

import io.reactivex.disposables.Disposable;

public class EnergySavingViewModel extends BaseViewModel {
    /**
     * Read by plantSavingCheck; it stays null until a caller assigns it.
     */
    public String plantUid;
    public String deviceSn;

    public int enterType;
    /**
     * Written only inside this class; the screen observes showElecUsageReportRedPoint, which is
     * the same object exposed read-only.
     */
    private MutableLiveData<Boolean> _showReportRedPoint = new MutableLiveData<>();
    public LiveData<Boolean> showElecUsageReportRedPoint = _showReportRedPoint;

    /**
     * 关闭AI储能功能
     */
    public void plantSavingCheck(Integer aiOperatingStatus, Integer uid) {
        // The blocking loading dialog is shown in onStart and hidden in onFinish, and the last
        // request argument is passed as null.
        NetManager.getInstance().plantSavingCheck(plantUid, aiOperatingStatus, uid, null).startSub(new XYObserver<FunctionSetUpdate>() {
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
            public void onSuccess(FunctionSetUpdate functionSetUpdate) {
                if (functionSetUpdate != null) {
                    // Any optResult other than "success", or a null response, leaves the screen
                    // open and shows no message.
                    if (StringUtils.equals(functionSetUpdate.getOptResult(), "success")) {
                        ToastUtils.showShort(R.string.common_close_success);
                        // Closes whichever activity ActivityUtils reports as the top one when the
                        // response arrives, not an activity reference held by this view model.
                        ActivityUtils.getTopActivity().finish();
                    }
                }

            }
        });
    }

    /**
     * 查询用电报告是否有未读
     *
     * @param plantUid 电站id
     */
    public void getPlantElecUsageReportStatistics(String plantUid) {
        // Uses the XYObserver(false) constructor, unlike plantSavingCheck; the onStart and
        // onFinish overrides only call super, so no loading dialog is driven here.
        NetManager.getInstance().getPlantElecUsageReportStatistics(plantUid).startSub(new XYObserver<GetPlantElecUsageReportStatisticsResponse>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(GetPlantElecUsageReportStatisticsResponse getPlantElecUsageReportStatisticsResponse) {
                if (getPlantElecUsageReportStatisticsResponse != null) {
                    // Example: unReadNum 3 sets true and 0 sets false; a null response leaves the
                    // previous value in place.
                    _showReportRedPoint.setValue(getPlantElecUsageReportStatisticsResponse.getUnReadNum() > 0);
                }
            }
        });
    }

    public void getPlantPopupList(String moduleCode, int showType) {
        NetManager.getInstance().getPlantPopupList(moduleCode, showType).startSub(new XYObserver<PopupModel>(false) {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(PopupModel data) {
                // A null model or empty content shows nothing; otherwise the dialog is posted 500
                // ms later on a Handler bound to the calling thread's looper.
                if (data != null && !TextUtils.isEmpty(data.getContent())) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HomeDialogUtil.showTopHomeDialog(data);
                        }
                    }, 500);
                }
            }
        });
    }


}
