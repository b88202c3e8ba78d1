/*
 * Collects a visitor account and a permission, then opens the account-creation route with four
 * extras: the plant uid, the permission type, the account, and whether to create the account by
 * phone (true unless the environment is an overseas node). The permission list is fetched from the
 * network on every tap of the permission field and shown in a bottom list. Picking an entry stores
 * that bean, and the confirm button checks it. When a CreateAccountSuccessEvent arrives, the
 * screen posts AddVisitorEvent and closes itself.
 */
package com.norverio.plant.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.CreateAccountSuccessEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PermissionBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityInviteVisitorBinding;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites a visitor to a plant: the visitor's phone (e-mail overseas) and the permission to give
 * are chosen here; the account is then created on the account screen, whose success ends this
 * one.
 */
@EventBusBinding
public class InviteVisitorActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding; initView dereferences it straight away, so getViewBinding must
     * have run first.
     */
    private PlantActivityInviteVisitorBinding mViewBinding;
    /**
     * Taken from the "plant_uid" extra and passed on unchanged to the account screen; it is null
     * if the extra was not supplied.
     */
    private String plantUid;
    /**
     * Null until an entry in the permission dialog is picked; a later pick replaces the earlier
     * one.
     */
    private PermissionBean selectedPermission;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityInviteVisitorBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_invite_visitor);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPermission, v -> loadPermissions());
        ClickUtils.applySingleDebouncing(mViewBinding.tvConfirm, v -> {
            // Checks run in order, and only when both pass does navigation happen; e.g. an account
            // of "  " trims to empty and shows the input toast, even if a permission is already
            // chosen.
            String account = mViewBinding.etAccount.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShort(R.string.common_please_input);
                return;
            }
            if (selectedPermission == null) {
                ToastUtils.showShort(R.string.common_please_select_permission);
                return;
            }
            // Navigating does not close this screen; it closes only through onCreateAccountEvent,
            // so returning from the account screen without success leaves the form as it was.
            ARouter.getInstance().build("/login/visitor/CreateAccountActivity")
                    .withBoolean("create_account_by_phone", !EnvironmentUtils.isOverSeasNode())
                    .withString("plant_uid", plantUid)
                    .withInt("share_permission", selectedPermission.getPermissionType())
                    .withString("visitor_account", account)
                    .navigation();
        });
    }

    private void loadPermissions() {
        // The trimmed account text is the first argument and an empty string the second; each tap
        // issues a fresh request and nothing is cached.
        NetManager.getInstance().getPermissionList(mViewBinding.etAccount.getText().toString().trim(), "")
                .startSub(new XYObserver<List<PermissionBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The super calls keep XYObserver's own handling; the loading dialog
                        // opened here is closed again in onFinish.
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<PermissionBean> list) {
                        // Each entry's handler captures its own bean, so a pick records exactly
                        // that PermissionBean and shows its name; an empty list gives a dialog
                        // with only the cancel button.
                        List<BottomListDialog.ItemList> items = new ArrayList<>();
                        for (PermissionBean bean : list) {
                            items.add(new BottomListDialog.ItemList(bean.getPermissionName(), item -> {
                                selectedPermission = bean;
                                mViewBinding.tvPermission.setText(bean.getPermissionName());
                                return true;
                            }));
                        }
                        BottomListDialog dialog = new BottomListDialog(InviteVisitorActivity.this);
                        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                                .setNewData(items)
                                .show();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAccountEvent(CreateAccountSuccessEvent event) {
        // The visitor list screen subscribes to AddVisitorEvent and reloads on it, so the post
        // comes before finish.
        EventBusUtil.postEvent(new AddVisitorEvent());
        finish();
    }
}
