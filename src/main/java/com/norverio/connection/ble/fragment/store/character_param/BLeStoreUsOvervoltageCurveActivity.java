/*
 * Screen that reads, shows and writes the overvoltage load-reduction curve settings through
 * SendHelper. initViews sets up the title bar and list, observes the ViewModel's model LiveData
 * and issues the first read; pull-to-refresh repeats that read. Replies arrive in receive, which
 * hands read data to the ViewModel's parse methods by function key; each parse republishes the
 * model, and the observer rebuilds the rows. Row edits write straight into the ViewModel's model,
 * and Save turns that model into write commands through getWriteCmd.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.fragment.store.character_param.BLeStoreUsOvervoltageCurveViewModel.OvervoltageCurveModel;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * receive is where reply beans are handled: errors and timeouts end the progress, read replies are
 * routed by function key, and write replies show the success toast.
 */
@ReceiveBinding
public class BLeStoreUsOvervoltageCurveActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    private SendHelper sendHelper;

    private BLeStoreUsOvervoltageCurveViewModel mViewModel;

    private InfoAdapter infoAdapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, BLeStoreUsOvervoltageCurveActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // sendHelper and mViewModel must be assigned here, before the observer and the readData
        // call at the end of this method use them.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BLeStoreUsOvervoltageCurveViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_overvoltage_load_reduction_curve);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Single debouncing keeps a fast double tap from running the action twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debouncing Save keeps one tap from queuing the same write commands twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // The whole row list is rebuilt from the model on every publish. The switch and edit
        // callbacks write into the ViewModel's model without publishing, so the values typed here
        // are the ones getWriteCmd reads on Save.
        mViewModel.overvoltageCurveModelLiveData.observe(this, model -> {
            if (infoAdapter != null) {
                List<InfoItem> items = new ArrayList<>();
                items.add(InfoItem.switchItem(getString(R.string.local_overvoltage_load_reduction_curve_enable), model.isCurveEnable(), enable -> mViewModel.setCurveEnable(enable)));
                // Delay is shown in seconds, allowed from 0 to 500; the ViewModel converts it to
                // 20 ms units only when writing.
                items.add(InfoItem.editItem(getString(R.string.local_response_delay_time), model.respDelayTime, "s", 3, OvervoltageCurveModel.RESP_DELAY_TIME_MIN, OvervoltageCurveModel.RESP_DELAY_TIME_MAX, s -> mViewModel.setRespDelayTime(s)));
                items.add(InfoItem.editItem(getString(R.string.local_voltage_point) + "X2", model.voltPointX2, "V", 1, OvervoltageCurveModel.VOLT_POINT_MIN, OvervoltageCurveModel.VOLT_POINT_MAX, s -> mViewModel.setVoltPointX2(s)));
                items.add(InfoItem.editItem(getString(R.string.local_voltage_point) + "X3", model.voltPointX3, "V", 1, OvervoltageCurveModel.VOLT_POINT_MIN, OvervoltageCurveModel.VOLT_POINT_MAX, s -> mViewModel.setVoltPointX3(s)));
                items.add(InfoItem.editItem(getString(R.string.local_power_point) + "Y2", model.powerPointY2, "%", 1, OvervoltageCurveModel.POWER_POINT_MIN, OvervoltageCurveModel.POWER_POINT_MAX, s -> mViewModel.setPowerPointY2(s)));
                items.add(InfoItem.editItem(getString(R.string.local_power_point) + "Y3", model.powerPointY3, "%", 1, OvervoltageCurveModel.POWER_POINT_MIN, OvervoltageCurveModel.POWER_POINT_MAX, s -> mViewModel.setPowerPointY3(s)));
                infoAdapter.setList(items);
            }
        });

        // The pull spinner is stopped at once because readData shows its own progress indicator.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        readData();
    }

    /**
     * Sends one read, or two on a US low-voltage device, whose replies reach receive; the empty
     * check avoids showing progress with nothing sent.
     */
    private void readData() {
        List<SendDataBean> cmdList = mViewModel.getReadCmd();
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(cmdList);
        }
    }

    /**
     * An empty command list means some row failed checkData, so nothing is sent and no progress is
     * shown.
     */
    private void saveData() {
        if (infoAdapter != null) {
            List<SendDataBean> cmdList = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!cmdList.isEmpty()) {
                showProgress();
                sendHelper.writeData(cmdList);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Any exception thrown in this method, such as a parse error on short or non-hex data,
        // lands in the catch, which hides progress and logs it.
        try {
            // An error reply only hides the progress, with no message to the user.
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
                // A null result from receiveRead ends the progress. Otherwise the data goes to the
                // parser chosen by function key, and the parser's publish refreshes the rows.
                sendHelper.receiveRead(receiveDataBean, curveBean -> {
                    if (curveBean == null) {
                        hideProgress();
                        return;
                    }

                    if (BleStoreParam.STORE_US_GET_OVER_VOLTAGE_CURVE_PARAM.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData(receiveDataBean.getData());
                    } else if (BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L.equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseSafetyFunL(receiveDataBean.getData());
                    }
                });
            } else {
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }
}
