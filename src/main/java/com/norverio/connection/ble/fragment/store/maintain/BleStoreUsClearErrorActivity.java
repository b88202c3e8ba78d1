/*
 * Lists three clear actions for the device's error records and, after the user confirms in a
 * dialog, sends one write command for the chosen action through SendHelper. initViews builds the
 * list, and each item's click opens showConfirmDialog. The confirm runnable passes a single
 * SendDataBean to saveData, which shows a progress indicator and writes. Responses arrive in
 * receive, which hides the progress on an error code, timeout, exception or handled write, and
 * shows a success toast only for the last.
 */
package com.norverio.connection.ble.fragment.store.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreUsClearErrorActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, BleStoreUsClearErrorActivity.class));
    }

    /**
     * Created in initViews with this activity, so it exists before any item click or response;
     * saveData writes through it and receive hands write responses back to it.
     */
    private SendHelper sendHelper;
    private InfoAdapter infoAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_error_msg);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(itemDecoration);
        if (null != infoAdapter) {
            List<InfoItem> list = new ArrayList<>();
            // All three items send the same function key and differ only in the number given to
            // LocalUtils.tenTo16: 1 for history errors, 2 for current errors and 3 for arc errors.
            // The write runs only from the dialog's confirm button.
            InfoItem history = InfoItem.actionItem(getString(R.string.local_clear_history_error), v ->
                    showConfirmDialog(getString(R.string.local_device_maintenance_fault_message),
                            getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                // The second argument is the function key string with the tenTo16
                                // result for 1 appended.
                                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(1)));
                                saveData(sendDataBeans);
                            }));
            list.add(history);
            InfoItem cur = InfoItem.actionItem(getString(R.string.local_clear_cur_error), v ->
                    showConfirmDialog(getString(R.string.local_device_maintenance_fault_message),
                            getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(2)));
                                saveData(sendDataBeans);
                            }));
            list.add(cur);
            InfoItem arc = InfoItem.actionItem(getString(R.string.local_clear_arc_error), v ->
                    showConfirmDialog(getString(R.string.local_device_maintenance_fault_message),
                            getString(R.string.local_device_maintenance_unable_to_retrieve), () -> {
                                List<SendDataBean> sendDataBeans = new ArrayList<>();
                                sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG, BleStoreParam.STORE_US_SET_CLEAR_ERROR_MSG + LocalUtils.tenTo16(3)));
                                saveData(sendDataBeans);
                            }));
            list.add(arc);
            infoAdapter.setList(list);
        }
        // Pull-to-refresh is turned off because this screen sends no read commands and sets no
        // refresh listener.
        mViewBinding.swipeRefreshLayout.setEnabled(false);
    }


    /**
     * A null or empty list sends nothing and shows no progress; otherwise the progress is shown
     * before the write so that receive can close it.
     */
    private void saveData(List<SendDataBean> sendDataBeans) {
        if (null != sendDataBeans && !sendDataBeans.isEmpty()) {
            showProgress(R.string.local_is_setting);
            sendHelper.writeData(sendDataBeans);
        }
    }



    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            // Checks run in order and each one ends handling, so a bean flagged as both an error
            // code and a timeout gets no timeout toast.
            if (dataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Read responses return without touching the progress, since this screen sends only
            // writes.
            if (dataBean.isRead()) {
                return;
            }
            // receiveWrite decides whether to run the callback, and the success toast appears only
            // from inside it.
            sendHelper.receiveWrite(dataBean, () -> {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
            });
        } catch (Exception e) {
            // Any exception while handling still hides the progress so the screen is not left
            // blocked; it is only logged.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * The dialog cannot be closed by back or an outside touch, so the user must pick a button;
     * confirm dismisses it before running the action, and cancel runs nothing.
     */
    private void showConfirmDialog(String title, String msg, Runnable runnable) {
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    goodAlertDialog.dismiss();
                    runnable.run();
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

}
