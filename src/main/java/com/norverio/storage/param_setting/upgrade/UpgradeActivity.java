/*
 * Screen that shows a device's firmware version and lets the user check for an upgrade or start
 * one. It puts the serial number from the intent into the view model, then watches the model
 * LiveData to switch between a "new version" layout and a "latest version" layout. It also watches
 * one-shot status and cancel events. Loading states drive a full-page status layout until the
 * first successful load; after that they only end pull-to-refresh. onResume resumes progress
 * polling while an upgrade is running and otherwise reloads.
 */
package com.norverio.storage.param_setting.upgrade;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityUpgradeBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * @Description: 升级
 */
public class UpgradeActivity extends BaseActivity {

    private StorageActivityUpgradeBinding mViewBinding;
    private UpgradeViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // Stores the inflated binding in the field while returning its root, so the rest of the
        // class reaches views through mViewBinding.
        return (mViewBinding = StorageActivityUpgradeBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the display on while this screen is shown, including the polling period of a
        // running upgrade.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Must be set before any getData call, since every request sends deviceSn; a missing extra
        // leaves it null.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        //titleBarView
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_firmware_upgrade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> exist());

        mViewModel.upgradeModelLiveData.observe(this, m -> {
            if (m == null) return;
            mViewBinding.tvDeviceSn.setText(m.curSn);
            // Each emission re-binds tvStartUpgrade, replacing the previous handler: it either
            // starts the upgrade or runs an explicit update check, depending on haveUpgrade.
            if (m.haveUpgrade) {
                mViewBinding.groupNewVersion.setVisibility(View.VISIBLE);
                mViewBinding.layoutLatestVersion.setVisibility(View.GONE);
                mViewBinding.layoutUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.tvStartUpgrade.setText(R.string.common_start_upgrade);
                ClickUtils.applySingleDebouncing(mViewBinding.tvStartUpgrade, v -> {
                    // The button stays clickable when the server disallows starting; this guard
                    // blocks the request, and setBtnView only greys the button.
                    if (!mViewModel.isEnableUpgrade()) return;
                    mViewModel.upgrade();
                });
                mViewBinding.ivUpgradeTitle.setImageResource(R.mipmap.storage_bg_upgrade_blue);
                mViewBinding.tvNewVersion.setText(m.newVersion);
                mViewBinding.tvOldVersion.setText(m.curVersion);
                mViewBinding.tvUpgradeContent.setText(m.newVersionContent);
                setBtnView(m.enableUpgrade);
            } else {
                mViewBinding.groupNewVersion.setVisibility(View.GONE);
                mViewBinding.layoutUpgrade.setVisibility(View.VISIBLE);
                mViewBinding.tvStartUpgrade.setText(R.string.common_main_setting_check_update);
                // Passing true shows a blocking loading dialog and a "latest version" toast
                // instead of the page loading state.
                ClickUtils.applySingleDebouncing(mViewBinding.tvStartUpgrade, v -> mViewModel.getData(true));
                setBtnView(true);
                mViewBinding.layoutLatestVersion.setVisibility(View.VISIBLE);
                mViewBinding.ivUpgradeTitle.setImageResource(R.mipmap.storage_bg_upgrade);
                mViewBinding.tvLatestVersion.setText(m.curVersion);
            }
        });
        mViewModel.upgradeStatusEvent.observe(this, status -> {
            // Every status event clears the flag, so the next onResume reloads data instead of
            // polling again.
            mViewModel.isUpgrading = false;
            // Only the three final codes show a dialog; any other value shows none.
            if (UpgradeViewModel.UpgradeModel.UPGRADE_SUCCESS == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_success, getString(R.string.common_storage_upgrade_success));
            } else if (UpgradeViewModel.UpgradeModel.UPGRADE_TIME_OUT == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_warn, getString(R.string.common_storage_upgrade_time_out));
            } else if (UpgradeViewModel.UpgradeModel.UPGRADE_FAIL == status) {
                showUpgradeStatusDialog(R.drawable.common_upgrade_ic_fail, getString(R.string.common_storage_upgrade_fail));
            }
        });
        // Fired by the cancel action of the upgrade loading dialog, which closes this screen.
        mViewModel.cancelUpgradeEvent.observe(this, unused -> exist());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Refreshes call getData(false); the loading state they emit is ignored once isFirst is
        // false, so only the refresh header shows.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData(false));
        // Retry from the error layout reloads the same way as a pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getData(false);
            return null;
        });
        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until the first successful load, so failed first loads keep
            // showing the full-page error layout.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // Any non-loading state, content or error, stops the refresh spinner.
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        mViewModel.getData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While an upgrade is in flight, polls at once instead of waiting for the next delayed
        // poll; the view model removes the queued poll first, so only one chain runs.
        if (mViewModel.isUpgrading) {
            mViewModel.postCheckProgressAction();
        } else {
            mViewModel.getData(false);
        }
    }

    private void setBtnView(boolean isEnabled) {
        // Enabled means black text on white; disabled swaps both colours.
        mViewBinding.tvStartUpgrade.setTextColor(ContextCompat.getColor(this, isEnabled ? R.color.common_black : R.color.common_text_battery_home_icon));
        mViewBinding.layoutUpgrade.setLayoutBackground(ContextCompat.getColor(this, isEnabled ? R.color.common_white : R.color.common_bt_cancel));
    }

    private void showUpgradeStatusDialog(int imgRes, String tip) {
        // Confirming reloads device data, so the page shows the version the device reports after
        // the upgrade ends.
        new UpgradeTipDialog(this)
                .setTipImage(imgRes)
                .setTipText(tip)
                .setBtText(getString(R.string.common_confirm), () -> mViewModel.getData(false))
                .show();
    }

    /**
     * Clearing every pending poll before finishing stops further progress requests from being
     * queued for this screen.
     */
    public void exist() {
        mViewModel.dismissUpgradeLoadingDialog();
        mViewModel.stopCheckProgress();
        finish();
    }
}
