/*
 * Loads the reasons a user can give for closing AI saving, tracks which reason ids are toggled on,
 * and submits them with free text to close AI saving for plantUid. One mutable model instance is
 * shared through live data, and each change posts that same instance again so observers redraw.
 * Loading the reasons clears any earlier selection. Closing joins the selected ids into a
 * comma-separated string and fires cancelSuccessEvent only when the server result is "success".
 */
package com.norverio.energy.strategy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetPlantAiSavingCloseReason;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CancelAiSavingViewModel extends BaseViewModel {

    public static final class CancelAiSavingModel {

        public final List<GetPlantAiSavingCloseReason> reasonList = new ArrayList<>();

        /**
         * Holds the selected reason ids in the order they were tapped, and that order carries into
         * the string sent by closeAiSaving.
         */
        public List<Integer> selectReason = new ArrayList<>();

    }

    /**
     * Must be set by the caller before closeAiSaving, which passes it as is.
     */
    public String plantUid;

    private final CancelAiSavingModel cancelAiSavingModel = new CancelAiSavingModel();

    /**
     * Seeded with the shared model, so observers get a non-null value even before getData
     * completes.
     */
    private final MutableLiveData<CancelAiSavingModel> _cancelAiSavingModel = new MutableLiveData<>(cancelAiSavingModel);
    public LiveData<CancelAiSavingModel> cancelAiSavingModelLiveData = _cancelAiSavingModel;

    public SingleLiveEvent<Void> cancelSuccessEvent = new SingleLiveEvent<>();

    public CancelAiSavingModel getCancelAiSavingModel() {
        return cancelAiSavingModel;
    }

    public boolean isReasonSelect(int reasonId) {
        // The int is boxed and compared by value through Integer.equals.
        return cancelAiSavingModel.selectReason.contains(reasonId);
    }

    public void selectReason(int reasonId) {
        if (isReasonSelect(reasonId)) {
            // Integer.valueOf makes this remove(Object), so the id is removed by value;
            // remove(int) would treat it as an index, e.g. for the list [5, 3], removing 3 would
            // target index 3 instead of the value 3.
            cancelAiSavingModel.selectReason.remove(Integer.valueOf(reasonId));
        } else {
            cancelAiSavingModel.selectReason.add(reasonId);
        }

        // The same object is set again because its contents changed in place, and this notifies
        // observers to redraw.
        _cancelAiSavingModel.setValue(cancelAiSavingModel);
    }

    public void getData() {
        NetManager.getInstance().getPlantAiSavingCloseReason().startSub(new XYObserver<List<GetPlantAiSavingCloseReason>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // lceState drives the full-page loading and error state, unlike the loading dialog
                // used while closing.
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(List<GetPlantAiSavingCloseReason> response) {
                lceState.showContent();

                // Clears the selection so ids chosen from an older list don't stay selected once
                // the reasons are replaced.
                cancelAiSavingModel.selectReason.clear();
                cancelAiSavingModel.reasonList.clear();
                cancelAiSavingModel.reasonList.addAll(response);

                _cancelAiSavingModel.setValue(cancelAiSavingModel);
            }
        });
    }

    public void closeAiSaving(String content) {
        // Joins the ids with commas, e.g. a selection of [2, 5, 7] gives "2,5,7"; with nothing
        // selected it gives an empty string.
        StringBuilder reasonStr = new StringBuilder();
        for (Integer reasonId : cancelAiSavingModel.selectReason) {
            if (reasonStr.length() > 0) {
                reasonStr.append(",");
            }
            reasonStr.append(reasonId);
        }

        NetManager.getInstance().closeAiSaving(plantUid,  reasonStr.toString(), content).startSub(new XYObserver<FunctionSetUpdate>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                // Uses a loading dialog, so the reason list stays on screen during the request.
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(FunctionSetUpdate response) {
                // A null response or any other optResult leaves the screen unchanged with no
                // event; StringUtils.equals also accepts a null result.
                if (response != null && StringUtils.equals(response.getOptResult(), "success")) {
                    cancelSuccessEvent.call();
                }
            }
        });
    }
}
