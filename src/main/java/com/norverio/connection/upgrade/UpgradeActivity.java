/*
 * Shows a device module's firmware versions fetched from the network and takes the user through
 * confirming, downloading and installing a chosen firmware file. initViews restores the launch
 * values into the view model and calls checkData, which fills the version list and decides which
 * upgrade buttons are visible. A click picks a matching list entry. The confirm dialog stores its
 * task id and URL in the view model. For a multi-group BMS upgrade, a chain of read replies
 * handled in receive runs before checkFile. Otherwise checkFile runs directly, then downLoadFile
 * and startUpgrade, whose callbacks drive the progress and result dialogs. The static
 * UpgradeInfoConstants.isFinishUpgrade flag links the success dialog to onExitBleEvent.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityUpgradeLibBinding;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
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

/**
 * 升级界面
 */
@ReceiveBinding
public class UpgradeActivity extends BaseActivity<ActivityUpgradeLibBinding> implements IReceiveCallback {
    /**
     * These keys name both the launch intent extras and the saved-state entries, so initData can
     * read either source with the same names.
     */
    private static final String UPGRADE_VERSION = "upgrade_version";
    private static final String UPGRADE_HELPER = "upgrade_helper";
    private static final String MODULE_SN = "module_sn";
    /**
     * Created lazily by addSubscription and unsubscribed in onDestroy, so a late network result is
     * not delivered after the activity is destroyed.
     */
    private CompositeSubscription mCompositeSubscription;

    private UpgradeViewModel mViewModel;
    private UpgradeHelper upgradeHelper;
    /**
     * Passed to UpgradeFactory to pick the helper; it stays -1 when the launch intent carries no
     * helper id.
     */
    private int upgradeHelperId;

    /**
     * Each dialog is built on first use and then reused; hideUpgradeDialog dismisses whichever of
     * the three exist.
     */
    private UpgradeProgressDialog downloadProgressDialog, upgradeProgressDialog;
    private UpgradeTipDialog upgradeTipDialog;
    /**
     * Absolute path of the downloaded file. checkFile sets it before the download starts, and
     * startUpgrade hands it to the helper.
     */
    private String filePath = "";

    private BaseQuickAdapter<VersionInfo, BaseViewHolder> versionInfoAdapter;

    private SendHelper sendHelper;


    /**
     * The version info is read back with getSerializableExtra, so it travels in the intent as a
     * Serializable. The helper id and serial number are plain extras.
     */
    public static void launch(Context context, String sn, UpgradeVersionInfo upgradeVersionInfo, int helperId) {
        Intent intent = new Intent(context, UpgradeActivity.class);
        intent.putExtra(UPGRADE_VERSION, upgradeVersionInfo);
        intent.putExtra(UPGRADE_HELPER, helperId);
        intent.putExtra(MODULE_SN, sn);
        context.startActivity(intent);
    }

    /**
     * Saves the same three values the intent carried, so that on recreation initData reads them
     * from the bundle instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(UPGRADE_VERSION, mViewModel.upgradeVersionInfo);
        outState.putInt(UPGRADE_HELPER, upgradeHelperId);
        outState.putString(MODULE_SN, mViewModel.moduleSn);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Order matters here. The view model must exist before initData writes into it, and
        // initData must run before the next lines read upgradeVersionInfo.isForce().
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(UpgradeViewModel.class);
        // Registers for ExitBleEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Keeps the screen on for the whole activity, since a download and install can take a long
        // time.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initData(savedInstanceState);
        mViewBinding.include.tvTitle.setText(R.string.local_firmware_upgade);
        mViewBinding.include.ivBack.setImageResource(R.drawable.ic_back);
        // A forced upgrade hides the back icon; onKeyDown also swallows the hardware back key in
        // that case.
        mViewBinding.include.ivBack.setVisibility(mViewModel.upgradeVersionInfo.isForce() ? View.GONE : View.VISIBLE);
        versionInfoAdapter = new BaseQuickAdapter<VersionInfo, BaseViewHolder>(R.layout.item_version_info_lib) {

            @Override
            protected void convert(BaseViewHolder holder, VersionInfo item) {
                // When an item has no name, the label is the firmware name looked up by id
                // followed by the item's number. For example, the second shown BMS entry with an
                // empty name gets that firmware's name followed by "2".
                String name = (TextUtils.isEmpty(item.getName())) ? UpgradeInfoConstants.getFirmwareName(UpgradeActivity.this.mContext, item.getFirmwareId()) + item.getNum() : item.getName();
                // The new-version text and its icon are both hidden when the item has no new
                // version, leaving only the old version visible.
                holder.setText(R.id.tv_version_name, name)
                        .setText(R.id.tv_old_version, item.getOldVersion())
                        .setText(R.id.tv_new_version, item.getNewVersion())
                        .setGone(R.id.tv_new_version, TextUtils.isEmpty(item.getNewVersion()))
                        .setGone(R.id.iv_new_version, TextUtils.isEmpty(item.getNewVersion()));
            }
        };
        mViewBinding.rvVersionInfo.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvVersionInfo.setHasFixedSize(true);
        mViewBinding.rvVersionInfo.setAdapter(versionInfoAdapter);
        // Pull-to-refresh reruns checkData. Refreshing is switched on before the first load so
        // that onClick ignores the upgrade buttons until a response or error clears it.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(this::checkData);
        mViewBinding.swipeRefreshLayout.setRefreshing(true);
        checkData();
    }

    /**
     * A saved bundle takes precedence over the intent; the two branches read the same three keys.
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            //重建
            mViewModel.upgradeVersionInfo = (UpgradeVersionInfo) savedInstanceState.getSerializable(UPGRADE_VERSION);
            mViewModel.moduleSn = savedInstanceState.getString(MODULE_SN);
            upgradeHelperId = savedInstanceState.getInt(UPGRADE_HELPER);
        } else {
            //启动
            mViewModel.upgradeVersionInfo = (UpgradeVersionInfo) getIntent().getSerializableExtra(UPGRADE_VERSION);
            mViewModel.moduleSn = getIntent().getStringExtra(MODULE_SN);
            upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, -1);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Debouncing keeps a fast double tap from opening two confirm dialogs or finishing twice.
        ClickUtils.applySingleDebouncing(mViewBinding.include.ivBack, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.btUpgrade, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.btUpgradeBms, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.btUpgradeAfci, this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.btUpgradeDcdc, this::onClick);
    }

    /**
     * Every upgrade branch returns while the list is still refreshing. It then takes the first
     * adapter item with a non-empty download URL, limited to the button's category. The plain
     * upgrade button accepts any category, and checkData orders the list as DV, BMS, AFCI, DCDC,
     * so a DV entry wins over the others. isBmsFirmware is copied from the chosen item. If no item
     * matches, nothing happens.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.bt_upgrade) {
            //升级
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) return;
            for (VersionInfo versionInfo : versionInfoAdapter.getData()) {
                if (!TextUtils.isEmpty(versionInfo.getDownLoadUrl())) {
                    mViewModel.isBmsFirmware = versionInfo.isBmsFirmware();
                    showConfirmDialog(versionInfo.getTaskId(), versionInfo.getDownLoadUrl());
                    break;
                }
            }
        } else if (v.getId() == R.id.bt_upgrade_bms) {
            //bms升级
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) return;
            for (VersionInfo versionInfo : versionInfoAdapter.getData()) {
                if (versionInfo.isBmsFirmware() && !TextUtils.isEmpty(versionInfo.getDownLoadUrl())) {
                    mViewModel.isBmsFirmware = versionInfo.isBmsFirmware();
                    showConfirmDialog(versionInfo.getTaskId(), versionInfo.getDownLoadUrl());
                    break;
                }
            }
        } else if (v.getId() == R.id.bt_upgrade_dcdc) {
            //DCDC升级
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) return;
            for (VersionInfo versionInfo : versionInfoAdapter.getData()) {
                if (versionInfo.isDcdcFirmware() && !TextUtils.isEmpty(versionInfo.getDownLoadUrl())) {
                    mViewModel.isBmsFirmware = versionInfo.isBmsFirmware();
                    showConfirmDialog(versionInfo.getTaskId(), versionInfo.getDownLoadUrl());
                    break;
                }
            }
        } else if (v.getId() == R.id.bt_upgrade_afci) {
            //AFCI升级
            if (mViewBinding.swipeRefreshLayout.isRefreshing()) return;
            for (VersionInfo versionInfo : versionInfoAdapter.getData()) {
                if (versionInfo.isAfciFirmware() && !TextUtils.isEmpty(versionInfo.getDownLoadUrl())) {
                    mViewModel.isBmsFirmware = versionInfo.isBmsFirmware();
                    showConfirmDialog(versionInfo.getTaskId(), versionInfo.getDownLoadUrl());
                    break;
                }
            }
        }
    }

    /**
     * The dialog is attached to the activity reported by ActivityManager and can only be closed by
     * its buttons. Cancel does nothing.
     */
    private void showConfirmDialog(String taskId, String downloadUrl) {
        new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                .builder()
                .setMainMsg(getString(R.string.local_upgrade_confirm_tip))
                .setMsg(getString(R.string.local_upgrade_warm_tip))
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setNegativeButton(R.string.local_cancel, view -> {
                })
                .setPositiveButton(R.string.local_confirm, view -> {
                    // The task id and URL are stored before branching, because both later paths
                    // read them from the view model. receive calls checkFile with downloadUrl, and
                    // the upgrade callbacks report status under taskID.
                    mViewModel.taskID = taskId;
                    mViewModel.downloadUrl = downloadUrl;
                    // For a multi-group BMS upgrade, only the group-count read is sent here.
                    // receive handles the replies, issues the follow-up reads, and calls checkFile
                    // once reading completes.
                    if (mViewModel.isMultiBmsUpgrade()) {
                        //多组bms升级，先读取数据，再进行下载安装
                        showProgress();
                        sendHelper.readData(mViewModel.getMultiGroupHelper().getGroupCountCmd());
                    } else {
                        //下载文件
                        checkFile(mViewModel.downloadUrl);
                    }
                })
                .show();
    }

    /**
     * Besides the cleanup of super, this stops any running helper and dismisses every dialog, so
     * none is left attached to a destroyed window.
     */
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
    public void onExitBleEvent(ExitBleEvent event) {
        if (!UpgradeInfoConstants.isFinishUpgrade) {
            //升级中，未完成
            stopUpgrade();
            if (event.getMode() == 2) {
                finish();
            }
        }
    }

    /**
     * Creates the composite on first use, so every later subscription joins the one that onDestroy
     * unsubscribes.
     */
    private void addSubscription(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Queries the upgrade info on an IO thread and handles the result on the main thread. The
     * refresh indicator is cleared on success and on error alike. A response code of 0 counts as
     * success; any other code only shows the response message, and the existing list is kept.
     */
    private void checkData() {
        addSubscription(FirmwareUpgradeNetUtils.getUpgradeInfo(mViewModel.moduleSn, mViewModel.upgradeVersionInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUpgradeInfoResponse -> {
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    if (getUpgradeInfoResponse.getCode() == 0) {
                        mViewBinding.tvModel.setText(getUpgradeInfoResponse.getData().getMachineName());
                        //有最新版本
                        if (getUpgradeInfoResponse.getData().hasUpgrade()) {
                            mViewBinding.tvFirmwareTip.setText(R.string.local_new_version);
                            // With several firmware kinds, each category button is shown only if
                            // that category has an upgrade. The main button is relabelled for the
                            // display board and shown only when a DV upgrade exists.
                            if (getUpgradeInfoResponse.getData().isMultiFirmware()) {
                                //多个固件升级
                                mViewBinding.btUpgradeBms.setVisibility(getUpgradeInfoResponse.getData().hasBmsUpgrade() ? View.VISIBLE : View.GONE);
                                mViewBinding.btUpgradeAfci.setVisibility(getUpgradeInfoResponse.getData().hasAfciUpgrade() ? View.VISIBLE : View.GONE);
                                mViewBinding.btUpgradeDcdc.setVisibility(getUpgradeInfoResponse.getData().hasDcdcUpgrade() ? View.VISIBLE : View.GONE);
                                mViewBinding.btUpgrade.setVisibility(getUpgradeInfoResponse.getData().hasDvUpgrade() ? View.VISIBLE : View.GONE);
                                mViewBinding.btUpgrade.setText(R.string.local_upgrade_display_board);
                            } else {
                                //一个固件升级：普通固件（BMS Or DV板）
                                mViewBinding.btUpgradeBms.setVisibility(View.GONE);
                                mViewBinding.btUpgradeAfci.setVisibility(View.GONE);
                                mViewBinding.btUpgradeDcdc.setVisibility(View.GONE);
                                mViewBinding.btUpgrade.setVisibility(View.VISIBLE);
                                mViewBinding.btUpgrade.setText(R.string.local_upgrade);
                            }
                        } else {
                            //没有新版本
                            mViewBinding.tvFirmwareTip.setText(R.string.local_cur_version);
                            mViewBinding.btUpgradeBms.setVisibility(View.GONE);
                            mViewBinding.btUpgradeAfci.setVisibility(View.GONE);
                            mViewBinding.btUpgradeDcdc.setVisibility(View.GONE);
                            mViewBinding.btUpgrade.setVisibility(View.GONE);
                        }
                        //版本信息
                        List<VersionInfo> versionInfos = new ArrayList<>();
                        //DV板版本信息
                        if (getUpgradeInfoResponse.getData().getNotBmsFirmwareBean() != null) {
                            for (GetUpgradeInfoResponse.DataBean.FirmwareListBean firmwareListBean : getUpgradeInfoResponse.getData().getNotBmsFirmwareBean()) {
                                if (firmwareListBean.isShow()) {
                                    VersionInfo versionInfo = new VersionInfo();
                                    versionInfo.setFirmwareId(firmwareListBean.getType());
                                    versionInfo.setOldVersion(firmwareListBean.getOldVersion());
                                    versionInfo.setNewVersion(firmwareListBean.getNowVersion());
                                    versionInfo.setDownLoadUrl(firmwareListBean.getDownloadUrl());
                                    versionInfo.setTaskId(firmwareListBean.getTaskId());
                                    versionInfo.setName(firmwareListBean.getName());
                                    versionInfos.add(versionInfo);
                                }
                            }
                        }
                        //BMS版本信息
                        if (getUpgradeInfoResponse.getData().getBmsFirmwareList() != null) {
                            // Counts only shown entries, so the numbering has no gaps. For
                            // example, a BMS list of shown, hidden, shown gets the numbers "1" and
                            // "2". AFCI and DCDC restart their own count at 1.
                            int i = 0;
                            for (GetUpgradeInfoResponse.DataBean.FirmwareListBean firmwareListBean : getUpgradeInfoResponse.getData().getBmsFirmwareList()) {
                                if (firmwareListBean.isShow()) {
                                    i++;
                                    VersionInfo versionInfo = new VersionInfo();
                                    versionInfo.setNum(String.valueOf(i));
                                    versionInfo.setFirmwareType(VersionInfo.FIRMWARE_TYPE_BMS);
                                    versionInfo.setTaskId(firmwareListBean.getTaskId());
                                    versionInfo.setFirmwareId(firmwareListBean.getType());
                                    versionInfo.setOldVersion(firmwareListBean.getOldVersion());
                                    versionInfo.setNewVersion(firmwareListBean.getNowVersion());
                                    versionInfo.setDownLoadUrl(firmwareListBean.getDownloadUrl());
                                    versionInfo.setName(firmwareListBean.getName());
                                    versionInfos.add(versionInfo);
                                }
                            }
                        }
                        //AFCI版本信息
                        if (getUpgradeInfoResponse.getData().getAfciFirmwareList() != null) {
                            int i = 0;
                            for (GetUpgradeInfoResponse.DataBean.FirmwareListBean firmwareListBean : getUpgradeInfoResponse.getData().getAfciFirmwareList()) {
                                if (firmwareListBean.isShow()) {
                                    i++;
                                    VersionInfo versionInfo = new VersionInfo();
                                    versionInfo.setNum(String.valueOf(i));
                                    versionInfo.setFirmwareType(VersionInfo.FIRMWARE_TYPE_AFCI);
                                    versionInfo.setTaskId(firmwareListBean.getTaskId());
                                    versionInfo.setFirmwareId(firmwareListBean.getType());
                                    versionInfo.setOldVersion(firmwareListBean.getOldVersion());
                                    versionInfo.setNewVersion(firmwareListBean.getNowVersion());
                                    versionInfo.setDownLoadUrl(firmwareListBean.getDownloadUrl());
                                    versionInfo.setName(firmwareListBean.getName());
                                    versionInfos.add(versionInfo);
                                }
                            }
                        }
                        //DCDC版本信息
                        if (getUpgradeInfoResponse.getData().getDcdcFirmwareList() != null) {
                            int i = 0;
                            for (GetUpgradeInfoResponse.DataBean.FirmwareListBean firmwareListBean : getUpgradeInfoResponse.getData().getDcdcFirmwareList()) {
                                if (firmwareListBean.isShow()) {
                                    i++;
                                    VersionInfo versionInfo = new VersionInfo();
                                    versionInfo.setNum(String.valueOf(i));
                                    versionInfo.setFirmwareType(VersionInfo.FIRMWARE_TYPE_DCDC);
                                    versionInfo.setTaskId(firmwareListBean.getTaskId());
                                    versionInfo.setFirmwareId(firmwareListBean.getType());
                                    versionInfo.setOldVersion(firmwareListBean.getOldVersion());
                                    versionInfo.setNewVersion(firmwareListBean.getNowVersion());
                                    versionInfo.setDownLoadUrl(firmwareListBean.getDownloadUrl());
                                    versionInfo.setName(firmwareListBean.getName());
                                    versionInfos.add(versionInfo);
                                }
                            }
                        }
                        // setList replaces the whole adapter content with the freshly built list.
                        if (versionInfoAdapter != null)
                            versionInfoAdapter.setList(versionInfos);
                    } else {
                        //错误
                        ToastUtils.showShort(getUpgradeInfoResponse.getMsg());
                    }
                }, e -> {
                    // A failure shows its message only while the network is connected; when
                    // offline, the indicator just stops.
                    mViewBinding.swipeRefreshLayout.setRefreshing(false);
                    if (Utils.isNetworkConnected(LocalAppContext.getAppContext())) {
                        ToastUtils.showShort(e.getMessage());
                    }
                }));
    }

    /**
     * An empty URL returns before anything is touched. The file always uses the same name in the
     * external cache download folder, so each download replaces the previous one. An existing file
     * is deleted but its path is reused; otherwise a new file is created at that path.
     */
    private void checkFile(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        String filePathBase = getExternalCacheDir() + "/download";

        File file = new File(filePathBase, "firmwareUpgrade" + ".bin");
        //新建文件
        if (file.exists()) {
            FileUtils.deleteFile(file);
        } else {
            file = FileUtils.createFile(filePathBase, "firmwareUpgrade" + ".bin");
        }
        // Recorded before the download begins; startUpgrade reads it later.
        filePath = file.getAbsolutePath();
        downLoadFile(downloadUrl, file);
    }

    private void downLoadFile(String downloadUrl, File file) {
        // Each callback hands its dialog work to mHandler instead of touching the dialogs directly
        // from the download callback.
        new FileTask().downloadFile(file, downloadUrl, new IDownloadCallback() {
            @Override
            public void onStart() {
                mHandler.post(() -> showDownloadDialog(0f));
            }

            @Override
            public void onProgress(long current, long total) {
                // Progress is converted to a percentage. For example, 30 of 120 bytes gives 25.0.
                mHandler.post(() -> showDownloadDialog((current * 100f / total)));
            }

            @Override
            public void onResult(boolean success, String info) {
                mHandler.post(() -> {
                    // Whatever the outcome, the download dialog is closed first. Success moves on
                    // to installing; failure shows the download-failed tip.
                    hideUpgradeDialog();
                    if (success) {
                        //下载成功，开始升级
                        startUpgrade(downloadUrl);
                    } else {
                        //下载失败
                        showUpgradeTipDialog(false, getString(R.string.local_upgrade_download_fail));
                    }
                });
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The helper is built fresh for each install from the stored helper id. The serial number is
     * set only when version info exists. The downloaded file is passed under the name
     * "Update.bin", and reset runs before startUpgrade.
     */
    private void startUpgrade(String downloadUrl) {
        upgradeHelper = UpgradeFactory.getUpgradeHelper(this, upgradeHelperId);
        if (mViewModel.upgradeVersionInfo != null) {
            upgradeHelper.setSn(mViewModel.upgradeVersionInfo.getSn());
        }
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                // Closes the download dialog and any tip before the install progress dialog opens
                // at 0, then reports the start status under the stored task id.
                hideUpgradeDialog();
                showUpgradeProgressDialog(0f);
                UpgradeUtils.updateSendStatus(mViewModel.taskID, UpgradeUtils.STATUS_SEND_START);
            }

            @Override
            public void onUpgrading(float progress) {
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
                UpgradeUtils.updateSendStatus(mViewModel.taskID, UpgradeUtils.STATUS_SEND_SUCCESS);
            }

            @Override
            public void onUpgradeFail(String info) {
                // A failed install shows the generic failure text, while the helper's info is sent
                // only with the status report.
                hideUpgradeDialog();
                showUpgradeTipDialog(false, "");
                UpgradeUtils.updateSendStatus(mViewModel.taskID, UpgradeUtils.STATUS_SEND_FAIL, info);
            }
        });
        upgradeHelper.setUpdateFile(filePath, "Update.bin");
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }

    /**
     * Does nothing if no install was ever started.
     */
    private void stopUpgrade() {
        if (upgradeHelper != null) {
            upgradeHelper.stopUpgrade();
        }
    }

    /**
     * Can be called any number of times; dialogs never created are skipped.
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

    /**
     * The dialog is built once and reused. Each call only updates the progress and shows the
     * dialog if it is hidden, so frequent progress callbacks keep the same window.
     */
    private void showDownloadDialog(float progress) {
        if (downloadProgressDialog == null) {
            downloadProgressDialog =
                    new UpgradeProgressDialog(UpgradeActivity.this)
                            .setProgressDrawable(Color.parseColor("#20DBF8"), Color.parseColor("#3B81F7"))
                            .setDynamic(true)
                            .setTip(getString(R.string.local_upgrade_downloading));
        }
        downloadProgressDialog.setProgress(progress);
        if (!downloadProgressDialog.isShowing()) {
            downloadProgressDialog.show();
        }
    }

    /**
     * Works like showDownloadDialog but uses a separate dialog and tip, so download and install
     * progress are never mixed.
     */
    private void showUpgradeProgressDialog(float progress) {
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog =
                    new UpgradeProgressDialog(UpgradeActivity.this)
                            .setProgressDrawable(Color.parseColor("#23BCB9"), Color.parseColor("#44E795"))
                            .setTip(getString(R.string.local_upgrade_upgrading))
                            .setDynamic(true);
        }
        upgradeProgressDialog.setProgress(progress);
        if (!upgradeProgressDialog.isShowing()) {
            upgradeProgressDialog.show();
        }
    }

    /**
     * The tip dialog is reused for both outcomes, and each call resets its image, text, sub-text
     * and button. On success it sets isFinishUpgrade, picks the BMS sub-tip when isMultiBmsUpgrade
     * is true, and calls saveBmsData. On failure the given info replaces the default text when
     * non-empty, and the button has no action.
     */
    private void showUpgradeTipDialog(boolean isSuccess, String info) {
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(this);
        }
        if (isSuccess) {
            UpgradeInfoConstants.isFinishUpgrade = true;
            upgradeTipDialog
                    .setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_issued_success))
                    .setSubTipText(mViewModel.isMultiBmsUpgrade() ? getString(R.string.local_bms_upgrade_tip) : getString(R.string.local_upgrade_success_tip))
                    .setBtText(getString(R.string.local_confirm), () -> {
                        UpgradeInfoConstants.isFinishUpgrade = false;
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    });
            mViewModel.saveBmsData();
        } else {
            upgradeTipDialog
                    .setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(TextUtils.isEmpty(info) ? getString(R.string.local_issued_fail) : info)
                    .setSubTipText("")
                    .setBtText(getString(R.string.local_confirm), null);
        }
        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

    /**
     * Error replies and timeouts hide the progress indicator and stop the multi-group read chain,
     * so no download starts. Only read replies continue, and any exception is logged with the
     * progress hidden.
     */
    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            //错误信息
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            //超时
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receiveDataBean.isRead()) {
                //功能：读取回复
                sendHelper.receiveRead(receiveDataBean, sendDataBean -> {
                    // A null bean from receiveRead means all queued reads are finished, so the
                    // download and install begin with the URL stored at confirmation.
                    if (sendDataBean == null) { //发送完成
                        hideProgress();
                        //进行下载、安装流程
                        checkFile(mViewModel.downloadUrl);
                        return;
                    }
                    // The group-count reply is parsed first, and its result decides the per-group
                    // BMS cluster queries queued next.
                    if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(receiveDataBean.getFunKey())) {
                        //回复BMS组数量
                        mViewModel.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
                        //查询BMS簇配置
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBmsCmdList());
                        return;
                    }
                    if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(receiveDataBean.getFunKey())) {
                        //回复BMS簇配置
                        mViewModel.getMultiGroupHelper().parseGroupClusterInfo(receiveDataBean.getData());
                        // A non-null list means more cluster queries are sent. Otherwise the chain
                        // moves on to battery queries.
                        List<SendDataBean> list = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();
                        if (list != null) {
                            //查询BMS簇配置
                            sendHelper.exReadData(list);
                            return;
                        }
                        //查询电池信息
                        sendHelper.exReadData(mViewModel.getMultiGroupHelper().getGroupBatteryCmdList());
                        return;
                    }
                    // Battery replies are parsed, and more battery queries are sent while the
                    // helper still returns a list.
                    if (mViewModel.getMultiGroupHelper().getGroupPackKey().equals(receiveDataBean.getFunKey())) {
                        //回复电池信息
                        mViewModel.getMultiGroupHelper().parseGroupPackInfo(receiveDataBean.getData());
                        //查询电池信息
                        List<SendDataBean> list = mViewModel.getMultiGroupHelper().getGroupBatteryCmdList();
                        if (list != null) {
                            sendHelper.exReadData(list);
                            return;
                        }
                    }
                });
                return;
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * For a forced upgrade, the back key is consumed so the screen cannot be left, matching the
     * hidden back icon.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mViewModel.upgradeVersionInfo != null && mViewModel.upgradeVersionInfo.isForce()) {
            //强制升级
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
