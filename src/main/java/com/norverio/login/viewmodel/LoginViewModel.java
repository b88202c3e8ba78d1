/*
 * Holds the login screen's state: password visibility, whether the overseas node is selected, the
 * server's multi-node list and tracking of repeated login errors. The node choice is written to
 * EnvironmentUtils and mirrored into LiveData, and initNetworkNode sets a default from the phone
 * language only when no node was chosen before. login checks for empty input, then calls
 * loginByAccount. A successful reply either opens ChangePasswordDialog when a password-change
 * token comes back, or stores the token and credentials in UserRepository and posts
 * LoginSuccessEvent.
 */
package com.norverio.login.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.login.R;
import com.norverio.login.event.LoginSuccessEvent;
import com.norverio.login.ui.widget.ChangePasswordDialog;

import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> _hiddenPassword = new MutableLiveData<>(true);
    public LiveData<Boolean> hiddenPasswordLiveData = _hiddenPassword;

    /**
     * Seeded from the stored EnvironmentUtils setting when the ViewModel is created.
     */
    private final MutableLiveData<Boolean> _overseasNode = new MutableLiveData<>(EnvironmentUtils.isOverSeasNode());
    public LiveData<Boolean> overseasNodeLiveData = _overseasNode;
    public String nodeSite;
    /**
     * Last account that got API error 10003; login compares against it to spot the same account
     * failing twice in a row.
     */
    public String accountError;
    //同一账号连续登录出错
    public MutableLiveData<Boolean> twoInputError = new MutableLiveData<>(false);
    //获取节点出错
    public MutableLiveData<Boolean> getNetworkNodeError = new MutableLiveData<>(false);
    //获取多节点结果
    public MutableLiveData<NetworkNodeBean> networkNodeBean = new MutableLiveData<>();
    //是否是多节点弹窗
    public boolean isMoreNetworkNodeDialog;

    public NetworkNodeBean mNetworkNode;

    public String getNodeSite() {
        return nodeSite;
    }

    public void setNodeSite(String site) {
        this.nodeSite = site;
    }

    public void setPasswordHidden(boolean hidden) {
        _hiddenPassword.setValue(hidden);
    }

    /**
     * 初始化网络节点 若没有设置节点，根据手机语言设置节点
     */
    public void initNetworkNode() {
        // For example, a simplified Chinese locale selects the domestic node (false) and any other
        // language selects overseas (true).
        if (!EnvironmentUtils.isSetNetworkNodeTag() && !EnvironmentUtils.isSetNetworkNode()) {
            setOverseasNode(!EnvironmentUtils.isSimplifiedChinese(EnvironmentUtils.getLanLocale()));
        }
    }

    public void setOverseasNode(boolean isOverseasNode) {
        // Persists first, then updates LiveData so observers always match the stored setting.
        EnvironmentUtils.setOverseasNode(isOverseasNode);
        _overseasNode.setValue(isOverseasNode);
    }

    public void setEnvironmentType(int type) {
        EnvironmentUtils.setEnvironmentType(type);
    }

    // 获取多节点网络地址
    public void getNetworkNodeList(){
        //多节点
        if(!CustomConfig.isMultiNode()){
            return;
        }
        NetManager.getInstance().getNetworkNodeList().startSub(new XYObserver<NetworkNodeBean>(false) {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            // Both callbacks hide the dialog themselves because onFinish is not overridden here; a
            // failure raises getNetworkNodeError.
            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ldState.hideLoadingDialog();
                getNetworkNodeError.setValue(true);
            }

            @Override
            public void onSuccess(NetworkNodeBean networkNodeBeanList) {
                ldState.hideLoadingDialog();
                // A null body leaves the previous node list in place.
                if(networkNodeBeanList!=null){
                    networkNodeBean.setValue(networkNodeBeanList);
                }
            }
        });
    }

    public void login(String account, String pass) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.common_login_input_account);
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.show(R.string.common_login_input_password);
            return;
        }
        //登录接口
        NetManager.getInstance().loginByAccount(account, pass).startSub(new XYObserver<GetTokenResponse>() {
            @Override
            public void onApiError(int code, String errorMsg, String detail) {
                super.onApiError(code, errorMsg, detail);
                // Traced: account "a" fails with 10003, so accountError becomes "a"; "a" fails
                // again, so twoInputError becomes true; a different account just replaces the
                // record.
                if (code == 10003) {
                    if (!TextUtils.isEmpty(accountError) && accountError.equals(account)) {
                        twoInputError.setValue(true);
                    } else {
                        accountError = account;
                    }
                }
            }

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
            public void onSuccess(GetTokenResponse getTokenResponse) {
                //返回了修改密码用的token时，提示修改密码
                if (getTokenResponse != null && (!TextUtils.isEmpty(getTokenResponse.getWpToken()) ||
                        !TextUtils.isEmpty(getTokenResponse.getOriginToken()))) {
                    // Either token being non-empty means the password must change first; returning
                    // here skips storing the token, so the user is not logged in.
                    new ChangePasswordDialog(ActivityUtils.getTopActivity(), getTokenResponse.getTips(),
                            getTokenResponse.getWpToken(), getTokenResponse.getOriginToken()).show();
                    return;
                }

                // The token and credentials are saved and the account is added to the saved list
                // before the event is posted, so listeners see stored data.
                UserRepository.setTokenData(getTokenResponse);
                UserRepository.getInstance().setCurrentPwd(pass);
                UserRepository.getInstance().setCurrentAccount(account);
                UserRepository.getInstance().addAccount(new UserRepository.AccountModel(account, pass));
                EventBusUtil.postEvent(new LoginSuccessEvent());
            }
        });
    }
}
