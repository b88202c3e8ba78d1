/*
 * Builds the account-and-password log-in screen and connects it to LoginViewModel. It fills in the
 * last stored account, sends taps either to the view model or to ARouter routes, and observes the
 * view model's LiveData to update the eye icon, the SMS-login entry, the password-error dialog and
 * the node label. On multi-node builds, the node list is requested with isMoreNetworkNodeDialog
 * set to true. The networkNodeBean observer shows SelectNodeDialog only while that flag is set,
 * and then clears it. A chosen node is written to EnvironmentUtils first and then passed to the
 * view model. A LoginSuccessEvent on EventBus hands over to LoginUtils.loginMain, which finishes
 * this screen.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.response.NodeSiteBean;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.LoginUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityLoginBinding;
import com.norverio.login.event.ChangePasswordSuccessEvent;
import com.norverio.login.event.LoginSuccessEvent;
import com.norverio.login.ui.widget.SelectNodeDialog;
import com.norverio.login.viewmodel.LoginViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Log-in by account (login name, phone or e-mail) and password, with the ways to the other
 * log-ins, registration and the choice of server node.
 */
@EventBusBinding
public class LoginActivity extends BaseActivity {

    private LoginActivityLoginBinding mViewBinding;
    private LoginViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // initView reads mViewBinding throughout, so it depends on this assignment having already
        // happened.
        mViewBinding = LoginActivityLoginBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected Integer getDecorViewRes() {
        return R.color.common_white;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The provider is scoped to this activity, so the same view model and its LiveData values
        // survive a configuration change.
        mViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.initNetworkNode();

        // The last account that logged in on this phone comes first.
        List<UserRepository.AccountModel> accounts = UserRepository.getInstance().getAccountList();
        // On a first install the list is empty and the account field stays blank.
        if (!accounts.isEmpty()) {
            mViewBinding.etAccount.setText(accounts.get(0).account);
        }

        // The new state is the negation of the current LiveData value, so each tap flips hidden
        // and shown.
        ClickUtils.applySingleDebouncing(mViewBinding.ivEye, v -> mViewModel.setPasswordHidden(!mViewModel.hiddenPasswordLiveData.getValue()));
        // Both fields are trimmed before they are passed on; checking them for empty or invalid
        // input is left to the view model.
        ClickUtils.applySingleDebouncing(mViewBinding.tvLogin, v -> mViewModel.login(mViewBinding.etAccount.getText().toString().trim(),
                mViewBinding.etPassword.getText().toString().trim()));
        ClickUtils.applySingleDebouncing(mViewBinding.tvForgetPassword, v -> ARouter.getInstance().build("/login/ForgetPasswordActivity").navigation());
        ClickUtils.applySingleDebouncing(mViewBinding.tvRegister, v -> ARouter.getInstance().build("/login/RegisterTypeSelectActivity").navigation());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSmsCodeLogin, v -> ARouter.getInstance().build("/login/SmsCodeLoginActivity").navigation());
        ClickUtils.applySingleDebouncing(mViewBinding.tvVisitor, v -> ARouter.getInstance().build("/login/LoginVisitorActivity").navigation());

        mViewModel.hiddenPasswordLiveData.observe(this, hidden -> {
            mViewBinding.ivEye.setImageResource(hidden ? R.drawable.common_icon_password_hidden : R.drawable.common_icon_password_show);
            mViewBinding.etPassword.setTransformationMethod(hidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Changing the transformation method can move the cursor, so it is put back after the
            // last character.
            mViewBinding.etPassword.setSelection(mViewBinding.etPassword.getText().length());
        });
        // SMS codes are sent on the China node only.
        mViewModel.overseasNodeLiveData.observe(this, overseas -> mViewBinding.tvSmsCodeLogin.setVisibility(overseas ? View.GONE : View.VISIBLE));
        // The same account refused twice in a row: offer to reset the password.
        mViewModel.twoInputError.observe(this, error -> {
            // twoInputError is reset before the dialog is built, so a value that LiveData delivers
            // again to a new observer after a configuration change does not open the dialog a
            // second time.
            if (error) {
                mViewModel.twoInputError.setValue(false);
                new TipDialog(this)
                        .setContent(getString(R.string.common_login_password_error))
                        .setConfirmString(getString(R.string.common_login_forget_password), view -> {
                            ARouter.getInstance().build("/login/ForgetPasswordActivity").navigation();
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), view -> true)
                        .show();
            }
        });
        mViewModel.getNetworkNodeError.observe(this, error -> {
            // A failed node load only shows a toast while a node dialog is pending; failures when
            // no dialog was asked for stay silent.
            if (error && mViewModel.isMoreNetworkNodeDialog) {
                ToastUtils.show(R.string.common_network_error_exception);
            }
        });
        mViewModel.networkNodeBean.observe(this, this::showNodeDialog);

        if (CustomConfig.isMultiNode()) {
            // An empty stored site shows the generic network-node label instead of a blank text.
            mViewBinding.tvNode.setText(TextUtils.isEmpty(EnvironmentUtils.getNodeSite())
                    ? getString(R.string.common_login_network_node) : EnvironmentUtils.getNodeSite());
            ClickUtils.applySingleDebouncing(mViewBinding.tvNode, v -> {
                mViewModel.isMoreNetworkNodeDialog = true;
                mViewModel.getNetworkNodeList();
            });
            // A first start asks for the node before anything is sent to a server.
            if (!EnvironmentUtils.isSetNetworkNode()) {
                // Setting the flag before the request is what allows showNodeDialog to react to
                // the answer.
                mViewModel.isMoreNetworkNodeDialog = true;
                mViewModel.getNetworkNodeList();
            }
        } else {
            // Single-node builds have no node to choose, so the label is hidden and never wired.
            mViewBinding.tvNode.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the node picker for one pending request and marks the node that is currently stored as
     * selected.
     */
    private void showNodeDialog(NetworkNodeBean networkNodeBean) {
        // A null site list returns before the flag is cleared, so a later successful answer can
        // still open the dialog.
        if (!mViewModel.isMoreNetworkNodeDialog || networkNodeBean.getSiteBeanList() == null) {
            return;
        }
        // Clearing the flag first means further emissions of networkNodeBean do not stack extra
        // dialogs.
        mViewModel.isMoreNetworkNodeDialog = false;
        mViewModel.mNetworkNode = networkNodeBean;
        for (NodeSiteBean site : networkNodeBean.getSiteBeanList()) {
            // Only the site equal to the stored one is marked. With no stored site, none is
            // selected.
            site.setSelected(site.getSite().equals(EnvironmentUtils.getNodeSite()));
        }
        new SelectNodeDialog(this, networkNodeBean).setOnConfirmClickListener(this::selectNode).show();
    }

    /**
     * Every node but China's is an overseas one; the clients are rebuilt for the new node.
     */
    private void selectNode(NodeSiteBean site) {
        // The site and the "node set" flag are persisted before the view model is told. For
        // example, choosing the KEY_NODE_CN site gives setOverseasNode(false), and the SMS log-in
        // entry becomes visible again.
        EnvironmentUtils.setNodeSite(site.getSite());
        EnvironmentUtils.isSetNetworkNode(true);
        mViewModel.setNodeSite(site.getSite());
        mViewModel.setOverseasNode(!EnvironmentUtils.KEY_NODE_CN.equals(site.getSite()));
        mViewBinding.tvNode.setText(site.getI18nSite());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Delivered on the main thread; the finish callback closes this screen once LoginUtils has
        // moved on.
        LoginUtils.loginMain(this, this::finish);
    }

    /**
     * The password set in ChangePasswordDialog replaces the one typed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePasswordSuccessEvent(ChangePasswordSuccessEvent event) {
        mViewBinding.etPassword.setText("");
    }
}
