/*
 * Shows a device's firmware versions next to the newer ones offered by the server, and lets the
 * user start an upgrade. On start and on each pull-to-refresh, checkData asks the server for
 * upgrade info, then fills a version list and a column of action buttons. A button picks the first
 * matching version that has a download URL and asks for confirmation. Multi-group BMS upgrades
 * first read group data from the device through receive(). Every path ends in downloading the file
 * and handing it to an UpgradeHelper, whose callbacks drive the progress and result dialogs and
 * report status back.
 */
package com.norverio.connection.ems.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.IFun;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.LocalActivityEmsUpgradeLibBinding;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.FileTask;
import com.norverio.connection.upgrade.FileUtils;
import com.norverio.connection.upgrade.FirmwareUpgradeNetUtils;
import com.norverio.connection.upgrade.IDownloadCallback;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeProgressDialog;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.upgrade.UpgradeVersionInfo;
import com.norverio.connection.upgrade.UpgradeViewModel;
import com.norverio.connection.upgrade.VersionInfo;
import com.norverio.connection.upgrade.response.GetUpgradeInfoResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@ReceiveBinding
public class EmsUpgradeActivity extends BaseViewBindingActivity<LocalActivityEmsUpgradeLibBinding> implements IReceiveCallback {

    /**
     * Keys shared by the launch Intent extras and the saved-instance Bundle, so initData can read
     * either source the same way.
     */
    private static final String UPGRADE_VERSION = "upgrade_version";

    private static final String UPGRADE_HELPER = "upgrade_helper";

    private static final String MODULE_SN = "module_sn";

    /**
     * Three dialogs are created lazily on first use and reused afterwards, so repeated progress
     * updates only change the value shown.
     */
    private UpgradeProgressDialog upgradeProgressDialog;

    private UpgradeTipDialog upgradeTipDialog;

    private UpgradeProgressDialog downloadProgressDialog;

    private BaseQuickAdapter<VersionInfo, BaseViewHolder> versionInfoAdapter;

    /**
     * Absolute path of the downloaded firmware file; set by checkFile and read by startUpgrade
     * after the download succeeds.
     */
    private String filePath = "";

    /**
     * Created anew on each startUpgrade; stopUpgrade does nothing while it is still null.
     */
    private UpgradeHelper upgradeHelper;

    /**
     * Collects the network subscriptions so onDestroy can cancel any request still in flight
     * before its callback touches views.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * One entry in the button list: the label shown and the action run on tap. A null action makes
     * the tap do nothing.
     */
    public static final class UpgradeBtn {
        public String name;
        public Runnable action;

        public UpgradeBtn(String name, Runnable action) {
            this.name = name;
            this.action = action;
        }
    }

    private BaseQuickAdapter<UpgradeBtn, BaseViewHolder> mUpgradeBtnAdapter;

    private UpgradeViewModel mViewModel;

    /**
     * Selects the UpgradeHelper implementation in UpgradeFactory; it is -1 when the launch Intent
     * did not carry one.
     */
    private int upgradeHelperId;

    private SendHelper sendHelper;

    /**
     * Entry point for other screens. The arguments are packed under the same keys that
     * onSaveInstanceState uses.
     */
    public static void launch(Context context, String sn, UpgradeVersionInfo upgradeVersionInfo, int upgradeHelperId) {
        Intent intent = new Intent(context, EmsUpgradeActivity.class);
        intent.putExtra(UPGRADE_VERSION, upgradeVersionInfo);
        intent.putExtra(UPGRADE_HELPER, upgradeHelperId);
        intent.putExtra(MODULE_SN, sn);
        context.startActivity(intent);
    }

    /**
     * The view model survives rotation but not process death, so its inputs are written here and
     * read back by initData on recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(UPGRADE_VERSION, mViewModel.upgradeVersionInfo);
        outState.putInt(UPGRADE_HELPER, upgradeHelperId);
        outState.putString(MODULE_SN, mViewModel.moduleSn);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData(savedInstanceState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_firmware_upgade);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so a double tap cannot call finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mUpgradeBtnAdapter = new BaseQuickAdapter<UpgradeBtn, BaseViewHolder>(R.layout.local_item_upgrade_btn) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UpgradeBtn item) {
                helper.setText(R.id.bt_upgrade, item.name);
            }
        };
        mUpgradeBtnAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mUpgradeBtnAdapter.getItem(position).action != null) {
                mUpgradeBtnAdapter.getItem(position).action.run();
            }
        });
        mViewBinding.rvUpgradeBtn.setAdapter(mUpgradeBtnAdapter);
        mViewBinding.rvUpgradeBtn.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvUpgradeBtn.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every button.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        versionInfoAdapter = new BaseQuickAdapter<VersionInfo, BaseViewHolder>(R.layout.item_upgrade_version_info_lib) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, VersionInfo info) {
                // Falls back to the firmware-type name plus the per-category index when the server
                // gave no name, e.g. a BMS entry with num "2" shows that type's name followed by
                // "2".
                String name;
                if (TextUtils.isEmpty(info.getName())) {
                    name = UpgradeInfoConstants.getFirmwareName(EmsUpgradeActivity.this.mContext, info.getFirmwareId()) + info.getNum();
                } else {
                    name = info.getName();
                }
                // The new-version row is hidden when the server sent no newer version, so
                // up-to-date parts show only their current version.
                helper.setText(R.id.tv_version_name, name).setText(R.id.tv_old_version, info.getOldVersion()).
                        setText(R.id.tv_new_version, info.getNewVersion()).setGone(R.id.group_new_version, TextUtils.isEmpty(info.getNewVersion()));
            }
        };
        mViewBinding.rvVersionInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvVersionInfo.setHasFixedSize(true);
        mViewBinding.rvVersionInfo.setAdapter(versionInfoAdapter);
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::checkData);
        // Refreshing is set before the request starts; upgrade() and the check button ignore taps
        // while it stays true.
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        checkData();
    }

    /**
     * Saved state takes priority over the Intent, because after recreation the Intent may be the
     * original launch one while the saved values are the live ones.
     */
    private void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mViewModel.upgradeVersionInfo = (UpgradeVersionInfo) savedInstanceState.getSerializable(UPGRADE_VERSION);
            upgradeHelperId = savedInstanceState.getInt(UPGRADE_HELPER);
            mViewModel.moduleSn = savedInstanceState.getString(MODULE_SN);
        } else {
            mViewModel.upgradeVersionInfo = (UpgradeVersionInfo) getIntent().getSerializableExtra(UPGRADE_VERSION);
            upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, -1);
            mViewModel.moduleSn = getIntent().getStringExtra(MODULE_SN);
        }
    }

    /**
     * The dialog is attached to whichever activity ActivityManager reports as current. On confirm
     * the task ID and URL are stored in the view model: the upgrade callbacks report against
     * taskID, and the multi-BMS read chain later downloads from downloadUrl.
     */
    private void showConfirmDialog(String taskID, String url) {
        GoodAlertDialog alertDialog = new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity());
        alertDialog.builder().setMainMsg(getString(R.string.local_upgrade_confirm_tip)).setMsg(getString(R.string.local_upgrade_warm_tip)).
                setMsgColor(R.color.color_red_num).setCanceledOnTouchOutside(false).setCancelable(false).
                setNegativeButton(R.string.local_cancel, view -> {
                }).setPositiveButton(R.string.local_confirm, view -> {
                    mViewModel.taskID = taskID;
                    mViewModel.downloadUrl = url;
                    // For a multi-group BMS upgrade the device is queried first (group count, then
                    // per-group commands in receive()), and the download only begins once that
                    // chain ends. Other upgrades download at once.
                    if (mViewModel.isMultiBmsUpgrade()) {
                        showProgress();
                        sendHelper.readData(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                    } else {
                        checkFile(mViewModel.downloadUrl);
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        stopUpgrade();
        hideUpgradeDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onExitBleEvent(ExitBleEvent event) {
        // The static isFinishUpgrade flag is set while the success dialog is up, so exit events
        // are ignored then. Its confirm button clears the flag and posts ExitBleEvent(2), which
        // this handler then receives, stopping the upgrade and closing the screen. Other modes
        // only stop the upgrade.
        if (!UpgradeInfoConstants.isFinishUpgrade) {
            stopUpgrade();
            if (event.getMode() == 2) {
                finish();
            }
        }
    }

    /**
     * Creates the composite on first use; later calls add to the same one.
     */
    private void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Runs the request on the IO scheduler and delivers the result on the main thread, because the
     * callbacks update views. A response code of 0 is success. Any other code shows the server
     * message and leaves the current lists unchanged.
     */
    private void checkData() {
        addSubscription(FirmwareUpgradeNetUtils.getUpgradeInfo(mViewModel.moduleSn, mViewModel.upgradeVersionInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // Cleared on both success and failure, so the spinner cannot stay stuck and block
            // upgrade taps.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            if (response.getCode() == 0) {
                mViewBinding.tvModel.setText(response.getData().getMachineName());
                // The buttons are built before the list is refilled, but a button's action reads
                // the adapter only when tapped, and both updates happen in this same callback.
                setUpgradeBtnView(response);
                List<VersionInfo> versionInfoList = new ArrayList<>();
                // 机器升级信息
                if (response.getData().getNotBmsFirmwareBean() != null) {
                    for (GetUpgradeInfoResponse.DataBean.FirmwareListBean bean : response.getData().getNotBmsFirmwareBean()) {
                        if (bean.isShow()) {
                            VersionInfo info = new VersionInfo();
                            info.setFirmwareId(bean.getType());
                            info.setOldVersion(bean.getOldVersion());
                            info.setNewVersion(bean.getNowVersion());
                            info.setDownLoadUrl(bean.getDownloadUrl());
                            info.setTaskId(bean.getTaskId());
                            info.setName(bean.getName());
                            versionInfoList.add(info);
                        }
                    }
                }

                // LORA版本信息
                if (response.getData().getLoraFirmwareBean() != null && response.getData().getLoraFirmwareBean().isShow()) {
                    GetUpgradeInfoResponse.DataBean.FirmwareListBean bean = response.getData().getLoraFirmwareBean();
                    VersionInfo info = new VersionInfo();
                    info.setFirmwareType(VersionInfo.FIRMWARE_TYPE_LORA);
                    info.setFirmwareId(bean.getType());
                    info.setOldVersion(bean.getOldVersion());
                    info.setNewVersion(bean.getNowVersion());
                    info.setDownLoadUrl(bean.getDownloadUrl());
                    info.setTaskId(bean.getTaskId());
                    info.setName(bean.getName());
                    versionInfoList.add(info);
                }

                // 电表版本信息
                if (response.getData().getMeterFirmwareBean() != null && response.getData().getMeterFirmwareBean().isShow()) {
                    GetUpgradeInfoResponse.DataBean.FirmwareListBean bean = response.getData().getMeterFirmwareBean();
                    VersionInfo info = new VersionInfo();
                    info.setFirmwareType(VersionInfo.FIRMWARE_TYPE_METER);
                    info.setFirmwareId(bean.getType());
                    info.setOldVersion(bean.getOldVersion());
                    info.setNewVersion(bean.getNowVersion());
                    info.setDownLoadUrl(bean.getDownloadUrl());
                    info.setTaskId(bean.getTaskId());
                    info.setName(bean.getName());
                    versionInfoList.add(info);
                }

                // BMS升级信息
                if (response.getData().getBmsFirmwareList() != null) {
                    // Each category keeps its own counter, counting only shown entries. For
                    // example, three BMS beans with the second hidden get nums "1" and "2", and
                    // the AFCI list starts again at 1.
                    int index = 0;
                    for (GetUpgradeInfoResponse.DataBean.FirmwareListBean bean : response.getData().getBmsFirmwareList()) {
                        if (bean.isShow()) {
                            index++;
                            VersionInfo info = new VersionInfo();
                            info.setNum(String.valueOf(index));
                            info.setFirmwareType(VersionInfo.FIRMWARE_TYPE_BMS);
                            info.setTaskId(bean.getTaskId());
                            info.setFirmwareId(bean.getType());
                            info.setOldVersion(bean.getOldVersion());
                            info.setNewVersion(bean.getNowVersion());
                            info.setDownLoadUrl(bean.getDownloadUrl());
                            info.setName(bean.getName());
                            versionInfoList.add(info);
                        }
                    }
                }

                // AFCI升级信息
                if (response.getData().getAfciFirmwareList() != null) {
                    int index = 0;
                    for (GetUpgradeInfoResponse.DataBean.FirmwareListBean bean : response.getData().getAfciFirmwareList()) {
                        if (bean.isShow()) {
                            index++;
                            VersionInfo info = new VersionInfo();
                            info.setNum(String.valueOf(index));
                            info.setFirmwareType(VersionInfo.FIRMWARE_TYPE_AFCI);
                            info.setTaskId(bean.getTaskId());
                            info.setFirmwareId(bean.getType());
                            info.setOldVersion(bean.getOldVersion());
                            info.setNewVersion(bean.getNowVersion());
                            info.setDownLoadUrl(bean.getDownloadUrl());
                            info.setName(bean.getName());
                            versionInfoList.add(info);
                        }
                    }
                }

                // DCDC升级信息
                if (response.getData().getDcdcFirmwareList() != null) {
                    int index = 0;
                    for (GetUpgradeInfoResponse.DataBean.FirmwareListBean bean : response.getData().getDcdcFirmwareList()) {
                        if (bean.isShow()) {
                            index++;
                            VersionInfo info = new VersionInfo();
                            info.setNum(String.valueOf(index));
                            info.setFirmwareType(VersionInfo.FIRMWARE_TYPE_DCDC);
                            info.setTaskId(bean.getTaskId());
                            info.setFirmwareId(bean.getType());
                            info.setOldVersion(bean.getOldVersion());
                            info.setNewVersion(bean.getNowVersion());
                            info.setDownLoadUrl(bean.getDownloadUrl());
                            info.setName(bean.getName());
                            versionInfoList.add(info);
                        }
                    }
                }
                // The list is built in a fixed order: non-BMS machine parts, LoRa, meter, BMS,
                // AFCI, DCDC. An always-true filter in upgrade() therefore picks the first entry
                // in this order that has a download URL.
                if (versionInfoAdapter != null) {
                    versionInfoAdapter.setList(versionInfoList);
                }
            } else {
                ToastUtils.showShort(response.getMsg());
            }
        }, e -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            // The error toast shows only when a network is connected, so an offline device is not
            // shown raw exception text.
            if (Utils.isNetworkConnected(LocalAppContext.getAppContext())) {
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    /**
     * An empty URL returns silently, so nothing is downloaded. The same file name is always used,
     * so each download overwrites the previous one rather than piling up files in the cache.
     */
    private void checkFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File dir = new File(getExternalCacheDir() + "/download");
        File file;
        String fileName = "firmwareUpgrade.bin";
        file = new File(dir, fileName);
        // An existing file is deleted and the same path reused for the new download; otherwise the
        // directory and file are created.
        if (file.exists()) {
            FileUtils.deleteFile(file);
        } else {
            // 创建文件
            file = FileUtils.createFile(dir.toString(), fileName);
        }
        filePath = file.getAbsolutePath();
        downLoadFile(url, file);
    }

    private void downLoadFile(String url, File file) {
        // The download callbacks are posted through mHandler so that the dialogs are touched on
        // the main thread.
        new FileTask().downloadFile(file, url, new IDownloadCallback() {
            @Override
            public void onStart() {
                mHandler.post(() -> showDownloadDialog(0));
            }

            @Override
            public void onProgress(long readCount, long countLength) {
                // Converts bytes to a percentage with float math, e.g. 512 of 2048 bytes gives
                // 25.0.
                mHandler.post(() -> showDownloadDialog(readCount * 100.0f / countLength));
            }

            @Override
            public void onResult(boolean success, String message) {
                mHandler.post(() -> {
                    // A posted result may run after the activity is destroyed; showing a dialog
                    // then would fail, so it is dropped.
                    if (isDestroyed()) {
                        return;
                    }
                    // The download dialog is dismissed before the upgrade dialogs replace it.
                    hideUpgradeDialog();
                    if (success) {
                        startUpgrade(url);
                    } else {
                        showUpgradeTipDialog(false, getString(R.string.local_upgrade_download_fail));
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void startUpgrade(String url) {
        // The helper is rebuilt on each attempt, so every upgrade gets fresh callbacks and state.
        // The serial number is passed only when version info was supplied.
        upgradeHelper = UpgradeFactory.getUpgradeHelper(this, upgradeHelperId);
        if (mViewModel.upgradeVersionInfo != null) {
            upgradeHelper.setSn(mViewModel.upgradeVersionInfo.getSn());
        }
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                hideUpgradeDialog();
                showUpgradeProgressDialog(0.00f);
                // Status codes reported for taskID: 1 when the upgrade starts, 2 on success, 3 on
                // failure together with the reason.
                UpgradeUtils.updateSendStatus(mViewModel.taskID, 1);
            }

            @Override
            public void onUpgrading(float progress) {
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
                UpgradeUtils.updateSendStatus(mViewModel.taskID, 2);
            }

            @Override
            public void onUpgradeFail(String reason) {
                hideUpgradeDialog();
                showUpgradeTipDialog(false, "");
                UpgradeUtils.updateSendStatus(mViewModel.taskID, 3, reason);
            }
        });
        // The local file path is passed with the fixed name "Update.bin". reset() runs before
        // startUpgrade so no state from an earlier attempt carries over.
        upgradeHelper.setUpdateFile(filePath, "Update.bin");
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }

    private void stopUpgrade() {
        if (upgradeHelper != null) {
            upgradeHelper.stopUpgrade();
        }
    }

    /**
     * Dismisses all three dialogs, so whichever phase is showing is closed without tracking which
     * one.
     */
    private void hideUpgradeDialog() {
        if (upgradeProgressDialog != null) {
            upgradeProgressDialog.dismiss();
        }
        if (downloadProgressDialog != null) {
            downloadProgressDialog.dismiss();
        }
        if (upgradeTipDialog != null) {
            upgradeTipDialog.dismiss();
        }
    }

    private void showDownloadDialog(float progress) {
        // Called through mHandler, so the activity may already be gone; showing a dialog then
        // would fail.
        if (isDestroyed()) {
            return;
        }
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new UpgradeProgressDialog(EmsUpgradeActivity.this).setProgressDrawable(Color.parseColor("#20DBF8"), Color.parseColor("#3B81F7")).
                    setDynamic(true).setTip(getString(R.string.local_upgrade_downloading));
        }
        downloadProgressDialog.setProgress(progress);
        if (!downloadProgressDialog.isShowing()) {
            downloadProgressDialog.show();
        }
    }

    /**
     * Unlike the download dialog this has no destroyed check, because it is called from the
     * upgrade callbacks rather than posted runnables.
     */
    private void showUpgradeProgressDialog(float progress) {
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog = new UpgradeProgressDialog(EmsUpgradeActivity.this).setProgressDrawable(Color.parseColor("#23BCB9"), Color.parseColor("#44E795")).setTip(getString(R.string.local_upgrade_upgrading)).setDynamic(true);
        }
        upgradeProgressDialog.setProgress(progress);
        if (!upgradeProgressDialog.isShowing()) {
            upgradeProgressDialog.show();
        }
    }

    private void showUpgradeTipDialog(boolean isSuccess, String fail) {
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(EmsUpgradeActivity.this);
        }
        if (isSuccess) {
            // Set before the dialog shows so that exit events arriving meanwhile do not stop or
            // close the screen (see onExitBleEvent).
            UpgradeInfoConstants.isFinishUpgrade = true;
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_success).setTipText(getString(R.string.local_issued_success)).
                    setSubTipText(mViewModel.isMultiBmsUpgrade() ? getString(R.string.local_bms_upgrade_tip) : getString(R.string.local_upgrade_success_tip)).
                    setBtText(getString(R.string.local_confirm), () -> {
                        UpgradeInfoConstants.isFinishUpgrade = false;
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    });
            // Stores the BMS data once an upgrade has succeeded.
            mViewModel.saveBmsData();
        } else {
            // A non-empty message, such as the download-failure text, replaces the default failure
            // title. The button has no action, so it only closes the dialog.
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_fail).setTipText(TextUtils.isEmpty(fail) ? getString(R.string.local_issued_fail) : fail).setSubTipText("").setBtText(getString(R.string.local_confirm), null);
        }
        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                sendHelper.receiveRead(dataBean, (bytesList) -> {
                    // A null list from receiveRead is taken as the end of the read sequence, so
                    // the progress is hidden and the download proceeds with the URL stored on
                    // confirm.
                    if (bytesList == null) {
                        hideProgress();
                        checkFile(mViewModel.downloadUrl);
                    } else {
                        // The reply is matched by function key. A group count reply leads to the
                        // per-group BMS reads, a cluster reply to the BMS list or else the battery
                        // list, and a pack reply to the battery list. Each parse updates the
                        // view-model state that the next command list is built from.
                        if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(dataBean.getFunKey())) {
                            mViewModel.getMultiGroupHelper().parseGroupCount(dataBean.getData());
                            sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBmsCmdList());
                        } else if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(dataBean.getFunKey())) {
                            mViewModel.getMultiGroupHelper().parseGroupClusterInfo(dataBean.getData());
                            List<SendDataBean> batteryCmdList = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();
                            if (batteryCmdList != null) {
                                sendHelper.exReadData(batteryCmdList);
                            } else {
                                sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBatteryCmdList());
                            }
                        } else if (mViewModel.getMultiGroupHelper().getGroupPackKey().equals(dataBean.getFunKey())) {
                            mViewModel.getMultiGroupHelper().parseGroupPackInfo(dataBean.getData());
                            List<SendDataBean> batteryCmdList = mViewModel.getMultiGroupHelper().getGroupBatteryCmdList();
                            if (batteryCmdList != null) {
                                sendHelper.exReadData(batteryCmdList);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Three layouts. With no upgrade there is one button that re-checks. With several firmware
     * parts there is one button per part that has an upgrade. Otherwise a single button picks the
     * first entry with a URL. latestVersion records which case applies.
     */
    private void setUpgradeBtnView(GetUpgradeInfoResponse response) {
        if (!response.getData().hasUpgrade()) {
            mViewModel.latestVersion = true;
            mViewBinding.tvUpgradeTip.setVisibility(View.VISIBLE);
            List<UpgradeBtn> upgradeVersions = new ArrayList<>();
            UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_check_upgrade), () -> {
                // Ignores taps while a check is already running, so requests are not stacked.
                if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
                    return;
                }
                mViewBinding.swipeRefreshLayout.setRefreshing(true);
                checkData();
            });
            upgradeVersions.add(btn);
            mUpgradeBtnAdapter.setList(upgradeVersions);
            return;
        }
        mViewModel.latestVersion = false;
        mViewBinding.tvUpgradeTip.setVisibility(View.GONE);
        List<UpgradeBtn> upgradeVersions = new ArrayList<>();
        if (response.getData().isMultiFirmware()) {

            if (response.getData().hasLoraUpgrade()) {
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_lora), () -> upgrade(VersionInfo::isLoraFirmware));
                upgradeVersions.add(btn);
            }

            if (response.getData().hasMeterUpgrade()) {
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_meter), () -> upgrade(VersionInfo::isMeterFirmware));
                upgradeVersions.add(btn);
            }

            if (response.getData().hasBmsUpgrade()) {
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_bms_board), () -> upgrade(VersionInfo::isBmsFirmware));
                upgradeVersions.add(btn);
            }

            if (response.getData().hasAfciUpgrade()) {
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_afci_board), () -> upgrade(VersionInfo::isAfciFirmware));
                upgradeVersions.add(btn);
            }

            if (response.getData().hasDcdcUpgrade()) {
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_dcdc_board), () -> upgrade(VersionInfo::isDcdcFirmware));
                upgradeVersions.add(btn);
            }

            if (response.getData().hasDvUpgrade()) {
                // The display-board button uses an always-true filter, so it picks the first
                // listed entry that has a URL, whatever its type.
                UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade_display_board), () -> upgrade(versionInfo -> true));
                upgradeVersions.add(btn);
            }

        } else {
            UpgradeBtn btn = new UpgradeBtn(getString(R.string.local_upgrade), () -> upgrade(versionInfo -> true));
            upgradeVersions.add(btn);
        }

        mUpgradeBtnAdapter.setList(upgradeVersions);
    }

    /**
     * Ignored while refreshing, because the adapter may still hold the old list. Only the first
     * entry that matches the filter and has a non-empty URL is used, and the loop breaks so only
     * one confirm dialog opens. If no entry qualifies, nothing happens.
     */
    private void upgrade(IFun<VersionInfo, Boolean> filter) {
        if (mViewBinding.swipeRefreshLayout.isRefreshing()) {
            return;
        }

        for (VersionInfo version : versionInfoAdapter.getData()) {
            if (filter.actFun(version)) {
                if (!TextUtils.isEmpty(version.getDownLoadUrl())) {
                    // Recorded before confirmation so that later steps in the view model know
                    // whether a BMS part was chosen.
                    mViewModel.isBmsFirmware = version.isBmsFirmware();
                    showConfirmDialog(version.getTaskId(), version.getDownLoadUrl());
                    break;
                }
            }
        }
    }
}
