/*
 * Runs a firmware upgrade for one tapped firmware entry. It lists the upgradeable firmware grouped
 * by serial, asks the server to start an auto-upgrade for the tapped entry, then requests that
 * task's progress once to get a package URL. It downloads the package into the external cache and
 * hands it to an UpgradeHelper chosen by the id passed at launch. The view model's three
 * single-event LiveData fields drive each step through observers registered in initViews. Three
 * lazily created dialogs show progress and results, and UpgradeUtils records each stage against
 * the server task id.
 */
package com.norverio.connection.upgrade.auto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.LocalActivityBluetoothUpgradeBinding;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.upgrade.FileTask;
import com.norverio.connection.upgrade.FileUtils;
import com.norverio.connection.upgrade.IDownloadCallback;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.upgrade.UpgradeProgressDialog;
import com.norverio.connection.upgrade.UpgradeTipDialog;
import com.norverio.connection.upgrade.UpgradeUtils;
import com.norverio.connection.upgrade.response.CheckDeviceUpgradeBean;
import com.norverio.connection.upgrade.response.GetAutoUpgradeProgressBean;
import com.norverio.connection.upgrade.response.NeedUpgradeInfoListBean;
import com.norverio.connection.upgrade.response.StartCommonAutoUpgradeBean;
import com.norverio.connection.upgrade.response.UpgradeBeanListBean;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluetoothUpgradeActivity extends BaseViewBindingActivity<LocalActivityBluetoothUpgradeBinding> {
    /**
     * Intent extra keys; launch writes all three and initViews reads them back.
     */
    public static final String VERSION_INFO = "version_info";
    public static final String MODULE_SN = "module_sn";
    public static final String UPGRADE_HELPER = "upgrade_helper";

    /**
     * versionInfo is parsed by the view model as CheckDeviceUpgradeBean JSON, sn is sent with
     * every request, and upgradeHelperId is later passed to UpgradeFactory.
     */
    public static void launch(Context context, String versionInfo, String sn, int upgradeHelperId) {
        Intent launcher = new Intent(context, BluetoothUpgradeActivity.class);
        launcher.putExtra(VERSION_INFO, versionInfo);
        launcher.putExtra(MODULE_SN, sn);
        launcher.putExtra(UPGRADE_HELPER, upgradeHelperId);
        context.startActivity(launcher);
    }

    private BluetoothUpgradeViewmodel mViewModel;
    private UpgradeVersionItemAdapter upgradeVersionItemAdapter;

    /**
     * The three dialogs are created on first use and reused afterwards; hideUpgradeDialog
     * dismisses all of them without clearing the fields.
     */
    private UpgradeProgressDialog upgradeProgressDialog;
    private UpgradeTipDialog upgradeTipDialog;
    private UpgradeProgressDialog downloadProgressDialog;
    /**
     * Assigned only once a download succeeds, so stopUpgrade and onDestroy must allow it to be
     * null.
     */
    private UpgradeHelper upgradeHelper;
    /**
     * Rebuilt on every tap and read again when the start response arrives, to build the serial
     * list for the progress request; a later tap replaces it.
     */
    private List<UpgradeBeanListBean> upgradeBeanList;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects; onDestroy unregisters with
        // the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Keeps the screen awake for as long as this screen is shown, which covers both the
        // download and the transfer to the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewModel = new ViewModelProvider(this).get(BluetoothUpgradeViewmodel.class);
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewModel.initData(getIntent().getStringExtra(VERSION_INFO));
        mViewModel.moduleSn = getIntent().getStringExtra(MODULE_SN);
        // -1 is used when the extra is missing, and it still reaches UpgradeFactory unchanged.
        mViewModel.upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, -1);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_firmware_upgade);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        upgradeVersionItemAdapter = new UpgradeVersionItemAdapter();
        // Each tap sends a one-element list. The battery serial wins over the entry's own serial
        // when present, and only the tapped firmware type is requested, as a string. For example,
        // an entry with batSn B1 and firmwareType 3 produces one bean with sn B1 and type list
        // ["3"].
        upgradeVersionItemAdapter.setOnUpgradeClickListener(item -> {
            upgradeBeanList = new ArrayList<>();
            UpgradeBeanListBean beanListBean = new UpgradeBeanListBean();
            if (!TextUtils.isEmpty(item.getBatSn())) {
                beanListBean.setSn(item.getBatSn());
            } else {
                beanListBean.setSn(item.getSn());
            }
            List<String> firmwareTypeList = new ArrayList<>();
            firmwareTypeList.add(String.valueOf(item.getFirmwareType()));
            beanListBean.setUpgradeFirmwareTypeList(firmwareTypeList);
            upgradeBeanList.add(beanListBean);
            String upgradeJson = GsonUtils.toJson(upgradeBeanList);
            mViewModel.startCommonAutoUpgrade(upgradeJson);
        });
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(upgradeVersionItemAdapter);
        mViewBinding.rvContent.setNestedScrollingEnabled(false);
        // Adds 10dp of space below every row, including the last.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Groups the needed upgrades by serial, so each row shows one device with all its
        // firmware. For example, entries (A,fw1), (B,fw2) and (A,fw3) become rows A:[fw1,fw3] and
        // B:[fw2]. Row order follows HashMap iteration, not input order. A null result bean leaves
        // the list unchanged, while a null or empty info list clears it.
        mViewModel.checkDeviceUpgradeBeanMutableLiveData.observe(this, new Observer<CheckDeviceUpgradeBean>() {
            @Override
            public void onChanged(CheckDeviceUpgradeBean checkDeviceUpgradeBean) {
                if (checkDeviceUpgradeBean != null) {
                    if (checkDeviceUpgradeBean.getDeviceUpgradeResultBean() != null) {
                        List<NeedUpgradeInfoListBean> needUpgradeInfoList = checkDeviceUpgradeBean.getDeviceUpgradeResultBean().getNeedUpgradeInfoList();
                        // 根据sn分组
                        Map<String, List<NeedUpgradeInfoListBean>> map = new HashMap<>();
                        List<NeedUpgradeBaseListBean> upgradeBaseList = new ArrayList<>();
                        if (needUpgradeInfoList != null && !needUpgradeInfoList.isEmpty()) {
                            for (NeedUpgradeInfoListBean needUpgradeInfoListBean : needUpgradeInfoList) {
                                // Entries with a null sn all land in one group under the null key,
                                // which HashMap accepts.
                                List<NeedUpgradeInfoListBean> needUpgradeInfoListBeans = map.get(needUpgradeInfoListBean.getSn());
                                if (needUpgradeInfoListBeans != null) {
                                    needUpgradeInfoListBeans.add(needUpgradeInfoListBean);
                                } else {
                                    needUpgradeInfoListBeans = new ArrayList<>();
                                    needUpgradeInfoListBeans.add(needUpgradeInfoListBean);
                                    map.put(needUpgradeInfoListBean.getSn(), needUpgradeInfoListBeans);
                                }
                            }
                            Set<String> keys=map.keySet();
                            for (String keyName : keys) {
                                NeedUpgradeBaseListBean upgradeBaseListBean = new NeedUpgradeBaseListBean();
                                upgradeBaseListBean.setSn(keyName);
                                upgradeBaseListBean.setNeedUpgradeInfoListBean(map.get(keyName));
                                upgradeBaseList.add(upgradeBaseListBean);
                            }
                        }
                        upgradeVersionItemAdapter.setList(upgradeBaseList);
                    }
                }
            }
        });
        mViewModel.startCommonAutoBean.observe(this, new Observer<StartCommonAutoUpgradeBean>() {
            @Override
            public void onChanged(StartCommonAutoUpgradeBean startCommonAutoUpgradeBean) {
                if (startCommonAutoUpgradeBean != null) {
                    // Status 0 means the task started. Progress is then requested with the task
                    // number and the tapped serials joined by commas, e.g. "B1" or "B1,B2". Any
                    // other status calls hideProgress and shows the server's tips.
                    if (startCommonAutoUpgradeBean.getStatus() == 0) {
                        // Null only if no entry was tapped since the screen opened; the response
                        // is then ignored.
                        if (upgradeBeanList != null) {
                            StringBuilder sns = new StringBuilder();
                            for (UpgradeBeanListBean listBean : upgradeBeanList) {
                                if (sns.length() > 0) {
                                    sns.append(",");
                                }
                                sns.append(listBean.getSn());
                            }
                            mViewModel.getCommonAutoUpgradeProgress(startCommonAutoUpgradeBean.getAutoUpgradeNo(), sns.toString());
                        }
                    } else {
                        hideProgress();
                        ToastUtils.show(startCommonAutoUpgradeBean.getTips());
                    }
                }
            }
        });
        mViewModel.getAutoUpgradeList.observe(this, new Observer<List<GetAutoUpgradeProgressBean>>() {
            @Override
            public void onChanged(List<GetAutoUpgradeProgressBean> beanList) {
                if (beanList != null) {
                    // Only the first entry with a package URL gets a dialog, because break ends
                    // the loop, so each response starts at most one download.
                    for (GetAutoUpgradeProgressBean bean : beanList) {
                        if (!TextUtils.isEmpty(bean.getPackageUrl())) {
                            // The dialog is shown on whichever activity ActivityManager reports as
                            // current. It cannot be dismissed by touch or back, and Cancel does
                            // nothing further.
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
                                        // URL and task id come from this same bean, so the later
                                        // status reports refer to the task that supplied the
                                        // package.
                                        checkFile(bean.getPackageUrl(), bean.getTaskId());
                                    })
                                    .show();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The callback is cleared before stopUpgrade, so anything the helper reports while
        // stopping does not reach dialogs of this destroyed screen.
        if (upgradeHelper != null) {
            upgradeHelper.setUpgradeCallback(null);
        }
        stopUpgrade();
        hideUpgradeDialog();
    }

    /**
     * Uses one fixed path, download/firmwareUpgrade.bin under the external cache, so every
     * download targets the same file. An existing file is deleted first; when none exists,
     * createFile's result replaces saveFile. An empty URL returns without any message.
     */
    private void checkFile(String fileUrl, String taskId) {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        // 下载升级文件
        File downloadDir = new File(getExternalCacheDir() + "/download");
        File saveFile = new File(downloadDir, "firmwareUpgrade.bin");
        if (saveFile.exists()) {
            FileUtils.deleteFile(saveFile);
        } else {
            saveFile = FileUtils.createFile(downloadDir.getAbsolutePath(), "firmwareUpgrade.bin");
        }
        downLoadFile(fileUrl, saveFile, taskId);
    }

    private void downLoadFile(String fileUrl, File saveFile, String taskId) {
        // Every callback that touches the UI is posted through mHandler. onFinish does nothing;
        // the outcome is handled in onResult.
        new FileTask().downloadFile(saveFile, fileUrl, new IDownloadCallback() {
            @Override
            public void onStart() {
                mHandler.post(() -> {
                    showDownloadDialog(0);
                });
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                mHandler.post(() -> {
                    // Percentage as a float; for example, 512 of 2048 bytes gives 25.0.
                    showDownloadDialog(currentBytes * 100f / totalBytes);
                });
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onResult(boolean success, String msg) {
                mHandler.post(() -> {
                    // All dialogs are closed first, so the download dialog is gone before either
                    // the upgrade or the failure tip appears.
                    BluetoothUpgradeActivity.this.hideUpgradeDialog();
                    if (success) {
                        // 开始升级
                        startUpgrade(saveFile.getAbsolutePath(), taskId);
                    } else {
                        showUpgradeTipDialog(false, getString(R.string.local_upgrade_download_fail));
                    }
                });
            }
        });
    }

    private void startUpgrade(String filePath, String taskId) {
        // A helper is fetched for each upgrade. The callback, the file and reset are all applied
        // before startUpgrade, so the run uses this file and reports to this callback. The file is
        // passed under the name Update.bin although it is saved as firmwareUpgrade.bin.
        upgradeHelper = UpgradeFactory.getUpgradeHelper(this, mViewModel.upgradeHelperId);
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                // 开始升级
                hideUpgradeDialog();
                showUpgradeProgressDialog(0);
                // Each stage is reported against the server task id: start first, then either
                // success or failure, which includes the helper's error text.
                UpgradeUtils.updateSendStatus(taskId, UpgradeUtils.STATUS_SEND_START);
            }

            @Override
            public void onUpgrading(float progress) {
                // Reuses the same dialog, so each progress value only updates the bar.
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
                UpgradeUtils.updateSendStatus(taskId, UpgradeUtils.STATUS_SEND_SUCCESS);
            }

            @Override
            public void onUpgradeFail(String error) {
                hideUpgradeDialog();
                // The tip shows the generic failure text; the helper's error string goes only to
                // the status report.
                showUpgradeTipDialog(false, "");
                UpgradeUtils.updateSendStatus(taskId, UpgradeUtils.STATUS_SEND_FAIL, error);
            }
        });
        upgradeHelper.setUpdateFile(filePath, "Update.bin");
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }

    /**
     * Safe to call before any download has finished, since it does nothing while no helper exists.
     */
    private void stopUpgrade() {
        if (upgradeHelper != null) {
            upgradeHelper.stopUpgrade();
        }
    }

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
     * Built once and updated on every call; show runs only when the dialog is hidden, so frequent
     * progress updates never stack dialogs.
     */
    private void showDownloadDialog(float progress) {
        if (downloadProgressDialog == null) {
            downloadProgressDialog = new UpgradeProgressDialog(this)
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
     * Same reuse pattern as the download dialog, but with its own instance and colors, so both can
     * be dismissed separately.
     */
    private void showUpgradeProgressDialog(float progress) {
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog = new UpgradeProgressDialog(this)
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
     * On success, isFinishUpgrade is set, which makes onExitBleEvent ignore exits until the user
     * confirms. Confirming clears it and posts ExitBleEvent(2), which this screen receives: the
     * flag is now false, so it stops the helper and, because the mode is 2, finishes. On failure
     * the button has no action, and an empty errorMsg falls back to the generic failure text.
     */
    private void showUpgradeTipDialog(boolean success, String errorMsg) {
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(BluetoothUpgradeActivity.this);
        }
        if (success) {
            UpgradeInfoConstants.isFinishUpgrade = true;
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_issued_success))
                    .setSubTipText(getString(R.string.local_upgrade_success_tip))
                    .setBtText(getString(R.string.local_confirm), () -> {
                        UpgradeInfoConstants.isFinishUpgrade = false;
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    });
        } else {
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(TextUtils.isEmpty(errorMsg) ? getString(R.string.local_issued_fail) : errorMsg)
                    .setSubTipText("")
                    .setBtText(getString(R.string.local_confirm), null);
        }
        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

    /**
     * Runs on the main thread. While a success is waiting for confirmation, every exit event is
     * ignored. Otherwise the upgrade is stopped, and only mode 2 also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onExitBleEvent(ExitBleEvent event) {
        if (!UpgradeInfoConstants.isFinishUpgrade) {
            stopUpgrade();
            if (event.getMode() == 2) {
                finish();
            }
        }
    }
}
