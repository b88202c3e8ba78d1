/*
 * Runs the EV charger screen, which reads and writes charger settings over the BluFi send channel.
 * BluFiEvChargeViewModel holds the state and emits read and write events; the activity forwards
 * these to SendHelper and shows progress. Replies arrive in receive, where they are parsed by
 * function key and pushed back into the ViewModel. The ViewModel then republishes
 * evChargeModelLiveData, which rebuilds the adapter's five rows. Progress is hidden on error,
 * timeout, a null read result, a write success or an exception.
 */
package com.norverio.connection.blufi.ui.evcharge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.ui.evcharge.adapter.EvChargeAdapter;
import com.norverio.connection.blufi.ui.evcharge.adapter.EvChargeItem;
import com.norverio.connection.blufi.ui.evcharge.data.EvChargeParam;
import com.norverio.connection.blufi.ui.evcharge.utils.EvChargeUtils;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.ActivityBlufiEvChargeMainLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.TipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BluFiEvChargeMainActivity extends BaseViewBindingActivity<ActivityBlufiEvChargeMainLibBinding> implements IReceiveCallback {

    private BluFiEvChargeViewModel mViewModel;
    private EvChargeAdapter mAdapter;
    private SendHelper sendHelper;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, BluFiEvChargeMainActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created before any observer is registered, because the read and write observers call it.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BluFiEvChargeViewModel.class);
        // Initialised before the adapter is built and the LiveData is observed.
        mViewModel.init();

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_ev_charger);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Debounced so repeated taps on back close the screen only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mAdapter = new EvChargeAdapter(mViewModel);
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row and no other padding.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is cleared at once; the progress shown by the
            // readDataEvent observer stands in for it while the read runs.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.readData();
        });

        mViewModel.selectWorkModeEvent.observe(this, unused -> {
            List<DataCommonBean> dataList = new ArrayList<>();
            // The modes are listed in the order 1, 3, 2. Each row stores its mode number as a
            // string, which is parsed back to an int on selection.
            dataList.add(new DataCommonBean(EvChargeUtils.getChargeModeName(this, 1), String.valueOf(1)));
            dataList.add(new DataCommonBean(EvChargeUtils.getChargeModeName(this, 3), String.valueOf(3)));
            dataList.add(new DataCommonBean(EvChargeUtils.getChargeModeName(this, 2), String.valueOf(2)));
            showModeListView(dataList, -1, dataCommonBean -> {
                mViewModel.setWorkMode(Integer.parseInt(dataCommonBean.getValue()));
            });
        });

        mViewModel.canNotChangeModeEvent.observe(this, unused -> {
            showCantSetModeDialog();
        });

        mViewModel.evChargeModelLiveData.observe(this, evChargeModel -> {
            List<EvChargeItem> data = new ArrayList<>();
            // Every model update rebuilds all five rows in a fixed order: status, time, work mode,
            // start, stop.
            data.add(EvChargeItem.status(evChargeModel.status));
            data.add(EvChargeItem.timeHack(evChargeModel.time));
            data.add(EvChargeItem.workMode(evChargeModel.evChargeWorkModeModel));
            data.add(EvChargeItem.startChange());
            data.add(EvChargeItem.stopChange());

            mAdapter.setList(data);
        });

        mViewModel.writeDataEvent.observe(this, bluFIds -> {
            // A null or empty request sends nothing and shows no progress.
            if (bluFIds != null && !bluFIds.isEmpty()) {
                showProgress();
                sendHelper.writeData(bluFIds);
            }
        });

        mViewModel.readDataEvent.observe(this, bluFIs -> {
            if (bluFIs != null && !bluFIs.isEmpty()) {
                showProgress();
                sendHelper.readData(bluFIs);
            }
        });

        // Issued last, after every observer is registered, so the readDataEvent observer handles
        // the initial read request.
        mViewModel.readData();
    }

    private void showModeListView(List<DataCommonBean> dataList, int pos, ICallback<DataCommonBean> callback) {
        ListItemPopView popView = new ListItemPopView(this, dataList);
        // The popup opens with -1 as its selection position and is anchored to the list.
        popView.setSelectPosition(pos);
        popView.setOnItemClickListener((position, entity) -> {
            if (callback != null) {
                callback.action(entity);
            }
            // The popup is dismissed after the callback runs, whether or not a callback was given.
            popView.dismiss();
        });
        popView.show(mViewBinding.recyclerView);
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // An error reply just clears progress. A timeout also shows a toast. Neither reaches
            // the parsing below.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, result -> {
                    if (result != null) {
                        if (EvChargeParam.EV_CHARGE_GET_STATUS.equals(receiveDataBean.getFunKey())) {
                            // Characters 6 to 9 of the hex payload are read as a base-16 int. For
                            // example, if they are "000A", the status is 10. A payload shorter
                            // than 10 characters throws and ends in the catch below.
                            int status = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setEvChargeStatus(status);
                        } else if (EvChargeParam.EV_CHARGE_GET_ON_OFF.equals(receiveDataBean.getFunKey())) {
                            int switchStatus = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
                            mViewModel.setEvChargeSwitchOff(switchStatus);
                        } else if (EvChargeParam.EV_CHARGE_GET_WORK_MODE.equals(receiveDataBean.getFunKey())) {
                            // The whole payload goes to the ViewModel, which does the parsing.
                            String workModeData = receiveDataBean.getData();
                            mViewModel.parseWorkModeData(workModeData);
                        } else if ("0AT+CHARGER_TIME?".equals(receiveDataBean.getFunKey())) {
                            // The time is pulled out of the reply text using the "0+CHARGER_TIME="
                            // prefix.
                            String time = BluFiUtils.parseNormalJsonData("0+CHARGER_TIME=", receiveDataBean.getData());
                            mViewModel.setCurTime(time);
                        }
                    } else {
                        // A null read result ends the wait by hiding progress.
                        hideProgress();
                    }
                });
            } else {
                // Success on a write both clears progress and confirms with a toast.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });

            }

        } catch (Exception ex) {
            // Any parse or format failure is logged and progress is hidden, so the screen does not
            // stay blocked.
            AppLog.d(ex.toString());
            hideProgress();
        }
    }

    private void showCantSetModeDialog() {
        TipDialog tipDialog = new TipDialog(this);
        // Informational only: both buttons have null listeners, so choosing either does nothing
        // beyond what TipDialog does itself.
        tipDialog.setTitle(getString(R.string.tips))
                .setContent(getString(R.string.local_can_not_change_mode))
                .setConfirmString(getString(R.string.local_confirm), null)
                .setCancelString(getString(R.string.local_cancel), null)
                .show();
    }
}
