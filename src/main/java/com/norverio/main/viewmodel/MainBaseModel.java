/*
 * Runs startup requests for the main screen: the network-node check, the privacy/protocol popup,
 * the questionnaire list and the push-token upload. Every observer here is built with false, and
 * none of them touches the loading dialog. The node check logs out when the server reports site
 * switching but no node tag is stored, and it offers a retry dialog on failure. Questionnaires are
 * passed on unchanged through questionnaireList.
 */
package com.norverio.main.viewmodel;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.response.ProtocolPopBean;
import com.norverio.common.net.response.QuestionnaireListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.AgreePolicyUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MainBaseModel extends BaseViewModel{

    /**
     * Receives the questionnaire list exactly as the server returned it, including null.
     */
    public SingleLiveEvent<List<QuestionnaireListBean>> questionnaireList=new SingleLiveEvent<>();

    public void getNetworkNodeList(){
        //判断是否多节点部署
        if (!CustomConfig.isMultiNode()){
            return;
        }

        NetManager.getInstance().getNetworkNodeList().startSub(new XYObserver<NetworkNodeBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // The retry dialog is shown only when a top activity exists; otherwise the failure
                // ends here.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    new TipDialog(topActivity).setTitleText(topActivity.getString(R.string.common_login_no_internet_connection))
                            .setContent(topActivity.getString(R.string.common_login_connection_retry_tips))
                            .setConfirmString(topActivity.getString(R.string.common_login_retry), view -> {
                                // Retrying runs the whole check again, so every further failure
                                // can show another dialog.
                                getNetworkNodeList();
                                return true;
                            }).setCancelOutSide(false).show();
                }
            }

            @Override
            public void onSuccess(NetworkNodeBean networkNodeBean) {
                // Only siteSwitch 1, with no stored node tag, logs out. A null bean or any other
                // value does nothing.
                if (networkNodeBean != null && networkNodeBean.getSiteSwitch() == 1) {
                    if (!EnvironmentUtils.isSetNetworkNodeTag()) {
                        LoginUtils.logout();
                    }
                }
            }
        });
    }

    /**
     * 隐私申明弹窗
     */
    public void getProtocolForRole() {
        NetManager.getInstance().getProtocolForRole().startSub(new XYObserver<ProtocolPopBean>(false) {

            @Override
            public void onSuccess(ProtocolPopBean protocolPopBean) {
                // Popup type 0 shows the app-use reminder and type 1 shows the protocol update
                // dialog. Other types, a null bean or isPopup false show nothing.
                if (protocolPopBean != null) {
                    if (protocolPopBean.isIsPopup()) {
                        if (protocolPopBean.getPopupType() == 0) {
                            AgreePolicyUtils.getInstance().showHomeAppUseRemind(ActivityUtils.getTopActivity(),protocolPopBean);
                        } else if (protocolPopBean.getPopupType() == 1) {
                            AgreePolicyUtils.getInstance().showProtocolUpdateDialog(ActivityUtils.getTopActivity(),protocolPopBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * 问卷弹窗
     */
    public void getNeedPopQuestionnaireList(int roleId) {
        //获取需要问卷弹窗的调查列表
        NetManager.getInstance().getNeedPopQuestionnaireList(roleId).startSub(
                new XYObserver<List<QuestionnaireListBean>>(false) {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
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

    /**
     * 上传推送 id
     */
    public void saveUserFcmInfo(String baiduid) {
        // The result is ignored; failures are left to the base observer.
        NetManager.getInstance().saveUserFcmInfo(baiduid).startSub(new XYObserver<Object>(false) {
            @Override
            public void onSuccess(Object data) {
            }
        });
    }



}
