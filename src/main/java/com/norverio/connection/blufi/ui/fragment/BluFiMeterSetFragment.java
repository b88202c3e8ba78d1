/*
 * Reads and sets the device's meter count over BLE with AT commands; replies come through the
 * global EventBus rather than a callback. Loading sends a query, the user picks a count from a
 * fixed list and confirms in a dialog, and saving sends the new count. notifyDataEvent uses
 * isSetting to decide what a METER_NUMS reply means. On a read it fills the label; on a write it
 * sends MSAVE and starts a countdown that ends in a reconnect. The fragment registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.event.NotifyDataEvent;
import com.norverio.connection.common.event.OnErrorEvent;
import com.norverio.connection.common.event.OnPostCustomDataResultEvent;
import com.norverio.connection.databinding.FragmentBlufiMeterSetLibBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BluFiMeterSetFragment extends BaseFragment<FragmentBlufiMeterSetLibBinding> implements ListItemPopView.OnItemClickListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView ivAction1;
    private TextView tvMeterNum;
    private TextView tvTitle;
    private Button bntSave;

    /**
     * True after a save attempt and false after a load; it decides how the next METER_NUMS reply
     * is handled.
     */
    private boolean isSetting;
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    private ListItemPopView listItemPopView;
    /**
     * currentPosition is the highlighted row in the picker; meterNum is the text sent after "="
     * and comes from the device reply or the picked row's name.
     */
    private int currentPosition;
    private String meterNum;

    private GoodAlertDialog goodAlertDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        ivAction1 = mRootView.findViewById(R.id.iv_back);
        swipeRefreshLayout = mRootView.findViewById(R.id.swipeRefreshLayout);
        tvTitle = mRootView.findViewById(R.id.tv_title);
        tvMeterNum = mRootView.findViewById(R.id.tv_meter_num);
        bntSave = mRootView.findViewById(R.id.bnt_save);
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only receive
        // events between those two calls.
        EventBus.getDefault().register(this);

        ivAction1.setImageResource(R.drawable.ic_back);
        tvTitle.setText(R.string.local_meter_set);

        getMeterNum();
    }

    @Override
    public void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            getMeterNum();
        });

        ivAction1.setOnClickListener(v -> mContext.finish());

        tvMeterNum.setOnClickListener(v -> {
            showModeListView();
        });

        bntSave.setOnClickListener(v -> {
            showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save));
        });
    }

    /**
     * Does nothing when BLE is not connected; the reply arrives in notifyDataEvent.
     */
    private void getMeterNum() {
        if (BleFunManager.getInstance().isConnected()) {
            isSetting = false;
            showProgress(R.string.local_is_loading);
            SendManager.getInstance().sendAtCmd("0AT+METER_NUMS?");
        }
    }

    private void saveMeterNum() {
        // Set before the empty check, so it stays true even when nothing is sent.
        isSetting = true;
        if (TextUtils.isEmpty(meterNum)) {
            ToastUtils.showShort(R.string.local_please_choose_meter_num);
            return;
        }
        showProgress(R.string.local_is_loading);
        SendManager.getInstance().sendAtCmd("0AT+METER_NUMS=" + meterNum);
    }

    private void showModeListView() {
        stringList.clear();
        // The third row is named "2" with value "3"; onItemClick stores the name, so picking it
        // sends "2".
        stringList.add(new DataCommonBean("0", "0"));
        stringList.add(new DataCommonBean("1", "1"));
        stringList.add(new DataCommonBean("2", "3"));
        listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(currentPosition);
        listItemPopView.setOnItemClickListener(this);
        if (!listItemPopView.isShowing()) {
            // Anchored to the rl_meter_num view of the hosting activity.
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.rl_meter_num), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onItemClick(int position, DataCommonBean bean) {
        currentPosition = position;
        meterNum = bean.getName();
        tvMeterNum.setText(bean.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyDataEvent(NotifyDataEvent event) {
        if (!event.isException()) {
            try {
                hideProgress();
                if (event.getData().startsWith("0+METER_NUMS=")) {
                    if (isSetting) {
                        hideProgress();
                        // The MSAVE reply comes back to this method through the non-METER_NUMS
                        // branch.
                        SendManager.getInstance().sendAtCmd("0AT+MSAVE");
                        showTimeDialog();
                    } else {
                        meterNum = BluFiUtils.parseNormalReceiveCustomData("0+METER_NUMS=", event.getData());
                        AppLog.d("电表数量:" + meterNum);
                        tvMeterNum.setText(meterNum);
                    }
                } else {
                    String temp = BluFiUtils.parseNormalReceiveCustomData("", event.getData());
                    if (temp.equals("0")) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (event.getData().startsWith("0+ERROR")) {
                        ToastUtils.showShort(R.string.local_failed);
                    }
                }
            } catch (Exception e) {
                hideProgress();
                AppLog.e(e.toString());
            }
        } else {
            hideProgress();
        }
    }

    /**
     * 倒计时提示
     */
    private void showTimeDialog() {
        // Flags the manager for reconnection before the 30000 ms (30 s) countdown starts. The
        // dialog cannot be dismissed by touch or cancel, and its finish confirmation shows success
        // and reconnects.
        BleManager.getInstance().needReConnect(true);
        CountdownAlertDialog countdownAlertDialog = new CountdownAlertDialog(mContext);
        CountdownAlertDialog countdown = countdownAlertDialog.builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(30000)
                .setCanceShowFinishNotice(false);

        countdown.setFinishedConfirmListener(() -> {
            ToastUtils.showShort(R.string.local_set_success);
            //设置成功之后重新连接
            BleFunManager.getInstance().reConnect();
        });
        countdown.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostCustomDataResultEvent(OnPostCustomDataResultEvent event) {
        // Only failed results act; a successful result is ignored here.
        if (!event.isResult()) {
            hideProgress();
            ToastUtils.showShort(R.string.local_data_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onErrorEvent(OnErrorEvent event) {
        hideProgress();
    }

    private void showConfirmDialog(String title, String msg) {
        // Built once and reused; builder() sets it up again on each call. Only the positive button
        // saves, and the negative button just closes.
        if (goodAlertDialog == null) {
            goodAlertDialog = new GoodAlertDialog(mContext);
        }
        goodAlertDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> saveMeterNum())
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent teardown, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
    }

}
