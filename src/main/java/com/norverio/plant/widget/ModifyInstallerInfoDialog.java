/*
 * Dialog where the user enters an installation code, looks up the installer it belongs to, and
 * passes the code with the found company and email back to the caller. The query button fetches
 * the installer by code, fills the company and email views and shows the data block. The confirm
 * button reads those same views, so the company and email it sends are whatever the last lookup
 * left there, or empty if none succeeded. When type is 1 the values go straight to the callback.
 * For any other type the code is first saved on the server against the plant uid, and the callback
 * fires only after that request succeeds.
 */
package com.norverio.plant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.UserInviteCodeBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BaseViewBindingDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantDialogModifyInstallerInfoBinding;

import io.reactivex.disposables.Disposable;

public class ModifyInstallerInfoDialog extends BaseViewBindingDialog<PlantDialogModifyInstallerInfoBinding> {
    private IInputCallback inputCallback;
    /**
     * A value of 1 means confirm only returns the entered values; any other value makes confirm
     * submit the code for plantUid to the server first.
     */
    private int type;
    private String plantUid;

    public ModifyInstallerInfoDialog(@NonNull Context context,int type,String plantUid) {
        super(context);
        this.type = type;
        this.plantUid = plantUid;
    }

    @Override
    protected void initView() {
        super.initView();
        setMargin(40);
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuery, v -> {
            String installationCode = mViewBinding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(installationCode)) {
                ToastUtils.show(getContext().getString(R.string.common_please_input)+ " " + getContext().getString(R.string.common_installation_code));
                return;
            }
            // The keyboard is hidden before the request starts, so it does not cover the loading
            // dialog or the result rows.
            KeyboardUtils.hideSoftInput(getOwnerActivity());
            getUserByInviteCode(installationCode);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCancel, v -> dismiss());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // With no callback set, confirm does nothing at all: no validation toast, no server
            // call and no dismiss.
            if (null != inputCallback) {
                String installationCode = mViewBinding.etContent.getText().toString().trim();
                // Company and email come from the views filled by the last lookup. If the code was
                // edited after querying, they belong to the earlier code.
                String company = mViewBinding.tvCompany.getText().toString();
                String email = mViewBinding.tvEmail.getText().toString();
                if (TextUtils.isEmpty(installationCode)) {
                    ToastUtils.show(getContext().getString(R.string.common_please_input) + " " +getContext().getString(R.string.common_installation_code));
                    return;
                }
                if (type == 1){
                    inputCallback.onInput(installationCode,company,email);
                    dismiss();
                }else {
                    editPlantPointSInviteCode(plantUid,installationCode,company,email);
                }
            }
        });
    }

    /**
     * Clears both views before the request, so an empty or failed lookup leaves no company or
     * email from an earlier code. A non-null result fills them and shows the data block, which
     * this method never hides again.
     */
    public void getUserByInviteCode(String code) {
        mViewBinding.tvCompany.setText("");
        mViewBinding.tvEmail.setText("");
        NetManager.getInstance().getUserByInviteCode(code).startSub(new XYObserver<UserInviteCodeBean>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
            }

            @Override
            public void onSuccess(UserInviteCodeBean dataBean) {
                if (null != dataBean) {
                    mViewBinding.tvCompany.setText(dataBean.getName());
                    mViewBinding.tvEmail.setText(dataBean.getEmail());
                    mViewBinding.clData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The dialog stays open while the code is saved. Only onSuccess forwards the same code,
     * company and email to the callback and dismisses, so nothing here closes the dialog on
     * failure.
     */
    public void editPlantPointSInviteCode(String uid, String inviteCode, String company, String email) {
        NetManager.getInstance().editPlantPointSInviteCode(uid,inviteCode).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object dataBean) {
                if (inputCallback != null) {
                    inputCallback.onInput(inviteCode,company,email);
                }
                dismiss();
            }
        });
    }

    /**
     * Returns this so the callback can be set in the same chain as the constructor.
     */
    public ModifyInstallerInfoDialog setInputCallback(IInputCallback callback) {
        inputCallback = callback;
        return this;
    }

    /**
     * Receives the trimmed installation code and the company and email text exactly as displayed
     * in the dialog.
     */
    public interface IInputCallback {
        void onInput(String code, String company, String email);
    }
}
