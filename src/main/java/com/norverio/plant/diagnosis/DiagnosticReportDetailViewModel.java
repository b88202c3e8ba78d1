/*
 * Holds the report screen's state and runs its two network calls: the diagnosis report for
 * deviceSn, published through lceState and diagnosisDetailBean, and the questionnaire list,
 * published through questionnaireList. It also supplies the status rules the activity uses when
 * counting problem and offline items. deviceSn, deviceTypeCode and isModuleDiagnosis are public
 * fields written by the activity rather than by this class.
 */
package com.norverio.plant.diagnosis;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiagnosticReportDetailViewModel extends BaseViewModel {
    /**
     * Cleared by the first successful report; the activity reads it to choose between the
     * full-page status view and just ending a pull-to-refresh.
     */
    public boolean isFirst = true;
    public String deviceSn;
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();
    public MutableLiveData<List<QuestionnaireListBean>> questionnaireList = new MutableLiveData<>();

    public String deviceTypeCode;

    /**
     * 0-逆变器诊断(默认)
     * 1-机组诊断
     */
    public int isModuleDiagnosis;

    public void getDeviceDiagnosisInfo2() {
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn).startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                lceState.showLoading();
            }

            // On the first load this puts the activity's error page up with its retry; on later
            // loads it only ends the refresh.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(DeviceDiagnosisBaseBean deviceDiagnosisCheckBean) {
                // showContent runs while isFirst is still true, so the activity's state observer
                // switches the status layout to content on the first load; only then is isFirst
                // cleared and the report published.
                lceState.showContent();
                isFirst = false;
                diagnosisDetailBean.setValue(deviceDiagnosisCheckBean);
            }
        });
    }

    /**
     * Statuses 2, 3 and 4 count as problems; any other value, such as the 6 that isDeviceOffline
     * looks for, does not.
     */
    public boolean isItemProblem(int status) {
        return status == 2 || status == 3 || status == 4;
    }

    /**
     * True when any non-null direct child has status 6; a null or empty child list gives false.
     */
    public boolean isDeviceOffline(BaseDiagnosisTermBeanListBeanX baseDiagnosisTermBeanListBeanX) {
        List<BaseDiagnosisTermBeanListBeanX> temp = baseDiagnosisTermBeanListBeanX.getBaseDiagnosisTermBeanList();
        if (temp != null && !temp.isEmpty()){
            for (BaseDiagnosisTermBeanListBeanX beanX : temp) {
                if (beanX == null){
                    continue;
                }
                if (beanX.getStatus() == 6 ){
                    return true;
                }
            }
        }

        return false;
    }

    public void getNeedPopQuestionnaireList(int scene) {
        // No loading or error state is touched here, so a failed request leaves the page and the
        // last published list as they were.
        NetManager.getInstance().getNeedPopQuestionnaireList(scene).startSub(new XYObserver<List<QuestionnaireListBean>>(false) {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(List<QuestionnaireListBean> questionnaireListBeans) {
                questionnaireList.setValue(questionnaireListBeans);
            }
        });
    }
}
