/*
 * Shows the settings list for one menu node and sends each edited value back to the device. The
 * node's name, menu id, value and batch flag come from the launching intent. NetLeafMenuPresenter
 * loads the list and calls back getLeafMenuStarted, getLeafMenuSuccess or getLeafMenuFailed. Edits
 * made in the adapter come back through its listener to saveParamData, which hands them to
 * NetSaveParaPresenter. That presenter's callbacks show a result dialog, a countdown dialog or a
 * toast, and then reload the list. The report button screenshots the list, but it is shown only
 * when some loaded item allows a test report download.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityDeviceSetDetailLibBinding;
import com.norverio.connection.net.adapter.NetDeviceSetDetailAdapter;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.net.presenter.NetLeafMenuPresenter;
import com.norverio.connection.net.presenter.NetSaveParaPresenter;
import com.norverio.connection.net.view.INetLeafMenuView;
import com.norverio.connection.net.view.ISaveParaView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HideUtil;
import com.norverio.connection.utils.ScreenShotUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.DownloadTestReportDialog;
import com.norverio.connection.widget.NetCountdownAlertDialog;
import com.norverio.connection.widget.dialog.SendResultDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

/**
 * 设备设置详情页
 *
 */
public class NetDeviceSetDetailActivity extends BaseActivity<ActivityDeviceSetDetailLibBinding> implements INetLeafMenuView, ISaveParaView {
    private NetLeafMenuPresenter netMenuListPresenter;
    private NetDeviceSetDetailAdapter netDeviceSetDetailAdapter;
    private NetSaveParaPresenter netSaveParaPresenter;
    private DownloadTestReportDialog downloadTestReportDialog;
    private String name = "";
    private String menuId = "";
    private String value = "";
    /**
     * Read once from the intent, with a default of false. The same value goes to the adapter,
     * every leaf menu request and every save.
     */
    private boolean isParallelBatchSetting = false;

    /**
     * Sets no batch flag, so initViews falls back to the default of false.
     */
    public static void launch(Activity activity, String name, String id, String value) {
        Intent intent = new Intent(activity, NetDeviceSetDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("MENU_ID", id);
        intent.putExtra("VALUE", value);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, final String name, final String menuId, final String value, final boolean isParallelBatchSetting) {
        Intent intent = new Intent(activity, NetDeviceSetDetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("MENU_ID", menuId);
        intent.putExtra("VALUE", value);
        intent.putExtra("isParallelBatchSetting", isParallelBatchSetting);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Any of these extras may be null. A null name is handled in initData, while menuId and
        // value are passed on unchanged to the leaf menu request.
        name = getIntent().getStringExtra("name");
        menuId = getIntent().getStringExtra("MENU_ID");
        value = getIntent().getStringExtra("VALUE");
        isParallelBatchSetting = getIntent().getBooleanExtra("isParallelBatchSetting", false);
        HideUtil.init(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mViewBinding.layoutTitle.tvTitle.setText(TextUtils.isEmpty(name) ? "" : name);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        netDeviceSetDetailAdapter = new NetDeviceSetDetailAdapter(mViewBinding.recyclerViewList);
        // The adapter gets the batch flag before it is attached and before the first load fills
        // it.
        netDeviceSetDetailAdapter.setParallelBatchSetting(isParallelBatchSetting);
        mViewBinding.recyclerViewList.setAdapter(netDeviceSetDetailAdapter);
        // 加载菜单列表
        getMenuList();
    }

    @Override
    public void setListeners() {
        // 下拉刷新监听
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once because the reload shows its own progress through
            // getLeafMenuStarted.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getMenuList();
        });

        // 列表中数值操作监听
        netDeviceSetDetailAdapter.setOnDeviceSetChangeListener(new NetDeviceSetDetailAdapter.OnDeviceSetChangeListener() {
            @Override
            public void showProgress() {
                showLoadingProgress(R.string.local_is_loading);
            }

            @Override
            public void hideProgress() {
                hideLoadingProgress();
            }

            // These arguments come from the adapter. saveParamData hands componentId to savePara
            // before transferId, so that order differs from the order here.
            @Override
            public void saveData(String commAddress, String value, String transferId, String componentId, String isLargeScreen, String plantUid, String maxPwr) {
                // 子项变更保存
                saveParamData(commAddress, value, transferId, componentId, isLargeScreen, plantUid, maxPwr);
            }
        });
        // Debouncing keeps a burst of quick taps from running the action more than once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> onViewClicked());
        ClickUtils.applySingleDebouncing(mViewBinding.bntSaveReport, v -> onSaveReport());
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * 保存测试报告到本地
     */
    public void onSaveReport() {
        //设置截屏监听器
        ScreenShotUtils.getInstance().setOnScreenShotListener((bitmap, path) -> {
            // The dialog is built only when none exists, so a second screenshot taken within two
            // seconds reuses the open one.
            if (downloadTestReportDialog == null) {
                downloadTestReportDialog = new DownloadTestReportDialog(mContext).builder();
            }
            // Kept in a local so the delayed task dismisses the exact dialog it showed, even if
            // the field changes in the meantime.
            final DownloadTestReportDialog shownDialog = downloadTestReportDialog;
            shownDialog.show();
            mHandler.postDelayed(() -> {
                shownDialog.dismiss();
                // The field is cleared only if it still points to this dialog. This keeps a later
                // task from dropping a newer dialog that a later screenshot created.
                if (downloadTestReportDialog == shownDialog) {
                    downloadTestReportDialog = null;
                }
            }, 2 * 1000);
            AppLog.d("下载地址：" + path);
        });
        // The listener is registered before the shot is taken, so it is already in place when the
        // capture of the list reports its bitmap and path.
        ScreenShotUtils.getInstance().shotRecyclerView(mContext, mViewBinding.recyclerViewList);
    }

    /**
     * 获取菜单列表
     */
    private void getMenuList() {
        // Created on first use and reused for every pull to refresh and every reload after a save.
        if (netMenuListPresenter == null) {
            netMenuListPresenter = new NetLeafMenuPresenter(this);
        }
        netMenuListPresenter.getLeafMenu(menuId, Utils.getCurrentTime(), value, isParallelBatchSetting);
    }

    @Override
    public void getLeafMenuStarted() {
        showProgress();
    }

    @Override
    public void getLeafMenuSuccess(List<NetDeviceDataBean> beanList) {
        hideProgress();
        // 设置列表数据
        if (beanList != null && !beanList.isEmpty()) {
            // The button is hidden first and shown again only if some item allows a report. A
            // refresh that returns no such item therefore leaves it hidden.
            mViewBinding.bntSaveReport.setVisibility(View.GONE);
            for (NetDeviceDataBean bean : beanList) {
                if (bean.canDownloadTestReport()) {
                    mViewBinding.bntSaveReport.setVisibility(View.VISIBLE);
                    break;
                }
            }
            netDeviceSetDetailAdapter.setData(beanList);
            // 类型为17时，列表界面标题要改成接口返回标题
            if (beanList.get(0).getOperType() == 17 && !TextUtils.isEmpty(beanList.get(0).getWindowTitle())) {
                mViewBinding.layoutTitle.tvTitle.setText(beanList.get(0).getWindowTitle());
            }
        } else {
            // A null or empty list counts as a failure with an empty message, so the generic data
            // error toast is shown.
            String error = "";
            getLeafMenuFailed(error);
        }
    }

    @Override
    public void getLeafMenuFailed(String msg) {
        hideProgress();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(R.string.local_data_error);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * 设置参数保存
     *
     * @param commAddress
     * @param value
     * @param transferId
     * @param componentId
     * @param isLargeScreen
     */
    public void saveParamData(String commAddress, String value, String transferId, String componentId, String isLargeScreen, String plantUid, String maxPwr) {
        if (netSaveParaPresenter == null) {
            netSaveParaPresenter = new NetSaveParaPresenter(this);
        }
        AppLog.e("commAddress:" + commAddress + ",value:" + value + ",transferId:" + transferId + ",componentId:" + componentId);
        // The batch flag is added from the field, so each save carries the same flag as the list
        // that produced it.
        netSaveParaPresenter.savePara(commAddress, value, componentId, transferId, isLargeScreen, plantUid, isParallelBatchSetting, maxPwr);
    }

    @Override
    public void saveParaStarted() {
        showProgress();
    }

    @Override
    public void saveParaSuccess(String countdown, String comMsg, List<DeviceControlHelper.SendResult> sendResultData) {
        hideProgress();
        // A non-numeric countdown makes parseInt throw. The catch only logs it, so no dialog or
        // toast appears and the list is not reloaded.
        try {
            // 有下发结果时显示结果弹窗
            if (sendResultData != null && !sendResultData.isEmpty()) {
                // Send results take priority, so countdown and comMsg are ignored in this branch.
                // The dialog is attached to whichever activity is on top.
                new SendResultDialog(ActivityUtils.getTopActivity()).setTitleString(ActivityUtils.getTopActivity().getString(R.string.local_lora_query_result)).setData(sendResultData).show();
            } else {
                // 保存成功
                if (countdown != null && Integer.parseInt(countdown) > 0) {
                    // Reached only when countdown parses to a number above zero. A null countdown
                    // or "0" falls through to the plain success toast.
                    if (TextUtils.isEmpty(comMsg)) {
                        comMsg = getString(R.string.local_wifi_grid_device_restart);
                    }
                    // For example, a countdown of "30" gives 30 * 1000 = 30000 ms. When the user
                    // confirms after it finishes, getMenuList reloads the list.
                    new NetCountdownAlertDialog(mContext).builder()
                            .setCancelable(false)
                            .setMsg(comMsg)
                            .setCanceledOnTouchOutside(false)
                            .setCountTime(Integer.parseInt(countdown) * 1000)
                            .setCanceShowFinishNotice(false)
                            .setFinishedConfirmListener(this::getMenuList)
                            .show();
                } else {
                    ToastUtils.showShort(R.string.local_set_success);
                    // Reloads the list 500 ms later on the UI thread, so the saved value shows
                    // without a manual refresh.
                    ThreadUtils.runOnUiThreadDelayed(this::getMenuList, 500);
                }
            }
            // Logs comMsg after any default text has been filled in.
            AppLog.e("countdown:" + countdown + ",countdownMsg:" + comMsg);

        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    @Override
    public void saveParaFailed(String msg) {
        hideProgress();
        // An empty or null message falls back to the generic set-failed string.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        } else {

            ToastUtils.showShort(R.string.local_set_failed);
        }
    }
}
