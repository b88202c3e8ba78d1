/*
 * Screen for testing a firmware upgrade from a local file. The upgrade button looks up a file and
 * asks for confirmation, then builds an upgrade helper from the id passed at launch and starts it.
 * The helper's callbacks switch the UI between a progress dialog and a result tip dialog. A shared
 * finish flag in UpgradeInfoConstants decides whether an ExitBleEvent posted on the EventBus stops
 * the upgrade. On creation it may show a pending result held by EmsDataManager, and on destroy it
 * stops the upgrade, resets the EMS and BLE managers and disconnects GATT.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.model.UpdateRes;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.event.ExitBleEvent;
import com.norverio.connection.databinding.ActivityUpgradeLocalTestLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.upgrade.UpgradeFactory;
import com.norverio.connection.message.upgrade.UpgradeHelper;
import com.norverio.connection.widget.GoodAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地固件升级测试
 */
public class UpgradeLocalTestActivity extends BaseActivity<ActivityUpgradeLocalTestLibBinding> {

    /**
     * The same key is used for the launch intent extra and the saved-state bundle, so the helper
     * id survives recreation of the activity.
     */
    private final static String UPGRADE_HELPER = "upgrade_helper";

    /**
     * Passed to UpgradeFactory when an upgrade starts; it is -1 when the launching intent carried
     * no extra.
     */
    private int upgradeHelperId;
    /**
     * Stays null until the first startUpgrade, which is why stopUpgrade checks it before use.
     */
    private UpgradeHelper upgradeHelper;
    private FileInfoAdapter fileInfoAdapter;
    /**
     * Both dialogs are created lazily and then reused, so repeated callbacks update one dialog
     * instead of stacking new ones.
     */
    private UpgradeProgressDialog upgradeProgressDialog;
    private UpgradeTipDialog upgradeTipDialog;

    /**
     * Call this instead of starting the activity directly, because initViews reads the helper id
     * from the extra it adds.
     */
    public static void launch(Context context,int upgradeHelperId) {
        Intent intent = new Intent(context, UpgradeLocalTestActivity.class);
        intent.putExtra(UPGRADE_HELPER,upgradeHelperId);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the id under the same key that initViews reads back when savedInstanceState is
        // not null.
        outState.putInt(UPGRADE_HELPER,upgradeHelperId);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Paired with the unregister in onDestroy, so onExitBleEvent only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
        // Keeps the screen awake while this activity is shown, which covers the length of a
        // transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding.include.tvTitle.setText(R.string.local_upgrade_test);
        mViewBinding.include.ivBack.setImageResource(R.drawable.ic_back);

        // A restored bundle takes priority over the intent, because after recreation the bundle
        // holds the value last saved.
        if (savedInstanceState != null) {
            upgradeHelperId = savedInstanceState.getInt(UPGRADE_HELPER);
        } else {
            upgradeHelperId = getIntent().getIntExtra(UPGRADE_HELPER, -1);
        }
        // A stored result is shown only in EManager mode, then cleared, so a later recreation does
        // not show it a second time.
        if (EmsDataManager.getInstance().isEManager()) {
            UpdateRes updateRes = EmsDataManager.getInstance().getUpdateRes();
            if (updateRes != null){
                showUpgradeResult(updateRes);
                EmsDataManager.getInstance().setUpdateRes(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the helper and dismisses both dialogs before the shared managers are reset and the
        // connection is closed.
        stopUpgrade();
        hideUpgradeDialog();
        EmsDataManager.getInstance().reset();
        BleDataManager.getInstance().logout();
        BleFunManager.getInstance().disconnectGatt(4);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitBleEvent(ExitBleEvent event) {
        // After a successful upgrade the flag is true and exit events are ignored. Confirming the
        // success dialog clears the flag and posts mode 2, which then passes this check, stops the
        // helper and finishes. Other modes only stop the upgrade.
        if (!UpgradeInfoConstants.isFinishUpgrade) {
            stopUpgrade();
            if (event.getMode() == 2) this.finish();
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.include.ivBack, v -> finish());
        // The button is debounced, so a quick double tap opens only one confirmation dialog.
        ClickUtils.applySingleDebouncing(mViewBinding.btUpgrade, v -> showUpgradeDialog("abc.docx"));
    }

    /**
     * Builds the confirmation on whatever activity ActivityManager reports as current. It cannot
     * be dismissed by touching outside or by back, Cancel does nothing, and Confirm passes the
     * file's absolute path to startUpgrade.
     */
    private void showUpgradeDialog(String fileName) {
        File file = FileUtils.getFile(this,fileName);
        if (file != null) {
            new GoodAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                    .builder()
                    .setTitle(R.string.local_reminder)
                    .setMsg(getString(R.string.local_upgrade_file, file.getName()))
                    .setMsgColor(R.color.color_red_num)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setNegativeButton(R.string.local_cancel, v -> {})
                    .setPositiveButton(R.string.local_confirm, v -> startUpgrade(file.getAbsolutePath()))
                    .show();
        } else {
            Log.i("woaini",file+"=1111=");
        }
    }

    /**
     * Replaces the adapter's items with the files found and ends the pull-to-refresh indicator.
     */
    private void setData() {
        fileInfoAdapter.setData(getUpgradeFile());
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Never returns null: it gives an empty list when external storage is not mounted or the
     * upgrade folder cannot be listed.
     */
    private List<String> getUpgradeFile() {
        List<String> dataList = null;
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            dataList = getFilesAllName(Environment.getExternalStorageDirectory().getPath() + File.separator + "upgrade");
        }
        return dataList == null ? new ArrayList<>() : dataList;
    }

    /**
     * 获取指定目录下所有 .bin 文件的路径
     *
     * @param path 文件夹路径
     */
    public static List<String> getFilesAllName(String path) {
        // Only the folder's direct entries are checked, not subfolders, and the ".bin" suffix
        // match is case-sensitive, so "fw.BIN" is skipped.
        File file = new File(path);
        File[] files = file.listFiles();
        // File.listFiles returns null when the path is not a directory or cannot be read;
        // getUpgradeFile turns that null into an empty list.
        if (files == null) return null;
        List<String> s = new ArrayList<>();
        for (File file2 : files) {
            if (file2.getAbsolutePath().endsWith(".bin")) {
                s.add(file2.getAbsolutePath());
            }
        }
        return s;
    }

    private void startUpgrade(String filePath){
        // A new helper is taken from the factory on every start, keyed by the launch id. The
        // callback is set before setUpdateFile, reset and startUpgrade, so the start event is not
        // missed.
        upgradeHelper = UpgradeFactory.getUpgradeHelper(this,upgradeHelperId);
        upgradeHelper.setSn("12345");
        upgradeHelper.setUpgradeCallback(new UpgradeHelper.IUpgradeCallback() {
            @Override
            public void onUpgradeStart() {
                // Dismisses any earlier tip dialog before the progress dialog appears at 0.
                hideUpgradeDialog();
                showUpgradeProgressDialog(0);
            }

            @Override
            public void onUpgrading(float progress) {
                showUpgradeProgressDialog(progress);
            }

            @Override
            public void onUpgradeSuccess() {
                // The progress dialog is dismissed before the success or failure tip is shown over
                // the screen.
                hideUpgradeDialog();
                showUpgradeTipDialog(true, "");
            }

            @Override
            public void onUpgradeFail(String failMsg) {
                hideUpgradeDialog();
                showUpgradeTipDialog(false, failMsg);
            }
        });
        // The same path is given for both file arguments.
        upgradeHelper.setUpdateFile(filePath, filePath);
        upgradeHelper.reset();
        upgradeHelper.startUpgrade();
    }

    private void stopUpgrade(){
        if (upgradeHelper != null){
            upgradeHelper.stopUpgrade();
        }
    }

    /**
     * Each dialog is null-checked because either may not have been created yet.
     */
    private void hideUpgradeDialog(){
        if (upgradeProgressDialog != null) {
            upgradeProgressDialog.dismiss();
        }
        if (upgradeTipDialog != null){
            upgradeTipDialog.dismiss();
        }
    }

    private void showUpgradeProgressDialog(float progress) {
        // The first call builds the dialog with its colours, tip and animated dots. Later calls
        // only change the progress. Showing it only when it is hidden keeps its dot timer from
        // being posted twice.
        if (upgradeProgressDialog == null) {
            upgradeProgressDialog = new UpgradeProgressDialog(this)
                    .setProgressDrawable(Color.parseColor("#23BCB9"), Color.parseColor("#44E795"))
                    .setTip(getString(R.string.local_upgrade_upgrading))
                    .setDynamic(true);
        }
        upgradeProgressDialog.setProgress(progress);
        if (!upgradeProgressDialog.isShowing()) upgradeProgressDialog.show();
    }

    private void showUpgradeTipDialog(boolean isSuccess, String msg) {
        // One tip dialog is reused for every result, and each call rewrites all of its texts.
        if (upgradeTipDialog == null) {
            upgradeTipDialog = new UpgradeTipDialog(this);
        }
        if (isSuccess) {
            // Setting the flag makes onExitBleEvent ignore exit events until the user confirms.
            UpgradeInfoConstants.isFinishUpgrade = true;
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_success)
                    .setTipText(getString(R.string.local_issued_success))
                    .setSubTipText(getString(R.string.local_upgrade_success_tip))
                    .setBtText(getString(R.string.local_confirm), () -> {
                        UpgradeInfoConstants.isFinishUpgrade = false;
                        EventBus.getDefault().post(new ExitBleEvent(2));
                    });
        } else {
            // A failure shows the helper's message, or the default text when the message is empty.
            // The sub-tip is cleared in case a success was shown earlier, and the button has no
            // action.
            upgradeTipDialog.setTipImage(R.drawable.ic_upgrade_fail)
                    .setTipText(TextUtils.isEmpty(msg) ? getString(R.string.local_issued_fail) : msg)
                    .setSubTipText("")
                    .setBtText(getString(R.string.local_confirm), null);
        }
        if (!upgradeTipDialog.isShowing()) {
            upgradeTipDialog.show();
        }
    }

    private void showUpgradeResult(UpdateRes updateRes){
        // Nothing is sent or shown unless the stored result says it must be reported. The same AT
        // command is queued three times on the BluFi emitter. A new dialog then shows success, or
        // failure with the error code from getResult appended after a colon.
        if (updateRes.needUploadResult()){
            updateRes.getSn();
            for (int i = 0; i < 3; i++) {
                MessageUtils.message(this)
                        .cmd(AtStringCmd.create("0AT+MUPDATESTATE"))
                        .emitter(EmitterEnum.BLU_FI_EMITTER)
                        .enqueue();
            }
            UpgradeTipDialog dialog = new UpgradeTipDialog(this);
            if (updateRes.isSuccess()){
                dialog.setTipImage(R.drawable.ic_upgrade_success)
                        .setTipText(getString(R.string.local_upgrade_success))
                        .setCancelIcon(R.drawable.ic_close);
            }else {
                dialog.setTipImage(R.drawable.ic_upgrade_fail)
                        .setTipText(getString(R.string.local_upgrade_fail))
                        .setSubTipText(getString(R.string.local_error_code)+":"+updateRes.getResult())
                        .setCancelIcon(R.drawable.ic_close);
            }
            if (!dialog.isShowing()) dialog.show();
        }
    }
}
