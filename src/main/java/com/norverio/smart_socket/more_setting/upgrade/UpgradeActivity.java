/*
 * Shows a smart device's firmware versions and drives its upgrade, keeping the screen on while it
 * is open. The view model makes all requests. This screen renders upgradeModelLiveData into three
 * cases: already latest, new version with an upgrade button, and new version without one. It shows
 * a result dialog for each upgradeStatusEvent and closes itself on cancelUpgradeEvent. Load state
 * appears as a full-page view until the first successful load, and after that only as the end of
 * pull-to-refresh.
 */
package com.norverio.smart_socket.more_setting.upgrade;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartSocketUpgradeBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

public class UpgradeActivity extends BaseActivity {
    private StorageActivitySmartSocketUpgradeBinding mViewBinding;
    private UpgradeViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartSocketUpgradeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While an upgrade is known to be running, progress is polled at once instead of
        // reloading. onDestroy clears pending polls, so this restarts them when a new screen
        // attaches to the same view model.
        if (mViewModel.isUpgrading) {
            mViewModel.postCheckProgressAction();
        } else {
            mViewModel.getData(false);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //升级页面，保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Must be set before the getData call at the end of this method, which sends it to the
        // server.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_firmware_upgrade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            exist();
        });


        mViewModel.upgradeModelLiveData.observe(this, upgradeModel -> {
            if (upgradeModel != null) {
                mViewBinding.tvDeviceSn.setText(upgradeModel.curSn);
                mViewBinding.tvNewVersion.setText(upgradeModel.newVersion);
                mViewBinding.tvOldVersion.setText(upgradeModel.curVersion);
                mViewBinding.tvUpgradeContent.setText(upgradeModel.newVersionContent);

                //============= 升级状态更新 ======================
                if (upgradeModel.isLatestVersion()) {
                    //已经是最新版本了
                    mViewBinding.layoutNewVersion.setVisibility(View.GONE);
                    mViewBinding.layoutUpgradeContent.setVisibility(View.GONE);
                    mViewBinding.tvLatestVersionTip.setVisibility(View.VISIBLE);


                    //显示检测更新按钮
                    mViewBinding.tvStartUpgrade.setVisibility(View.VISIBLE);
                    mViewBinding.tvStartUpgrade.setText(R.string.common_main_setting_check_update);
                    // The click handler is set again on every emission, so the button follows the
                    // latest case; here it checks for a new version again.
                    ClickUtils.applySingleDebouncing(mViewBinding.tvStartUpgrade, v -> {

                        mViewModel.getData(false);
                    });


                } else {
                    //有新版本
                    mViewBinding.layoutNewVersion.setVisibility(View.VISIBLE);
                    mViewBinding.layoutUpgradeContent.setVisibility(TextUtils.isEmpty(upgradeModel.newVersionContent) ? View.GONE : View.VISIBLE);
                    mViewBinding.tvLatestVersionTip.setVisibility(View.GONE);

                    // Only upgradeStatus 2 shows the button. Statuses 1 and 3 hide it, and for 3
                    // the view model opens its own progress dialog.
                    if (upgradeModel.canUpgrade()) {
                        //显示升级按钮
                        mViewBinding.tvStartUpgrade.setVisibility(View.VISIBLE);
                        mViewBinding.tvStartUpgrade.setText(R.string.common_start_upgrade);
                        ClickUtils.applySingleDebouncing(mViewBinding.tvStartUpgrade, v -> {

                            //点击升级就已经代表确认升级了
                            mViewModel.upgrade();


                        });
                    } else {
                        //隐藏升级按钮
                        mViewBinding.tvStartUpgrade.setVisibility(View.GONE);
                    }

                }
            }
        });


        //显示升级状态并刷新
        mViewModel.upgradeStatusEvent.observe(this, status -> {
            // Any result event clears the flag, so onResume goes back to plain reloads.
            mViewModel.isUpgrading = false;

            if (UpgradeViewModel.UpgradeModel.UPGRADE_SUCCESS == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_success, getString(R.string.common_storage_upgrade_success));
            } else if (UpgradeViewModel.UpgradeModel.UPGRADE_TIME_OUT == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_warn, getString(R.string.common_storage_upgrade_time_out));
            } else if (UpgradeViewModel.UpgradeModel.UPGRADE_FAIL == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_fail, getString(R.string.common_storage_upgrade_fail));
            }
        });


        //===========下拉刷新============
        mViewBinding.smartRefreshLayout
                .setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData(false);
        });

        //取消升级
        mViewModel.cancelUpgradeEvent.observe(this, unused -> {
            exist();
        });


        // Tapping the status view retries the load.
        mViewBinding.layoutStatus.setClickListener((state, view) -> {
            mViewModel.getData(false);
            return null;
        });
        // 0: loading, 1: content, other: error
        mViewModel.lceState.state.observe(this, state -> {

            // isFirst turns false only after a successful load. Until then, failures keep the
            // full-page error view; after that, a loading state does nothing and other states just
            // end the refresh animation.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });


        // Every getData call in this screen passes false, so loading shows through the load-state
        // view rather than a dialog.
        mViewModel.getData(false);
    }


    private void showUpgradeStatusDialog(int resId, String text) {
        // Confirming the result reloads the task, so the versions shown reflect the outcome.
        new UpgradeTipDialog(this)
                .setTipImage(resId)
                .setTipText(text)
                .setBtText(getString(R.string.common_confirm), () -> mViewModel.getData(false))
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upgrade dialog was built on this activity. Without this cleanup, polls would keep
        // running from the view model's main-thread handler after the screen is gone.
        if (mViewModel != null) {
            mViewModel.dismissUpgradeLoadingDialog();
            mViewModel.stopCheckProgress();
        }
    }


    /**
     * Used by the back button and the cancel event. It does the same cleanup as onDestroy, before
     * finish, so no poll fires during teardown.
     */
    public void exist() {
        mViewModel.dismissUpgradeLoadingDialog();
        mViewModel.stopCheckProgress();

        finish();
    }

}
