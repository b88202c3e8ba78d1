/*
 * Shows and edits reactive power settings for a US store device over BLE. It asks the view model
 * for read commands and sends them through SendHelper. The receive callback routes each successful
 * reply by its function key to a view-model parser, and the view model's LiveData then rebuilds
 * the whole row list. Saving passes the rows the adapter currently holds to the view model, which
 * turns them into write commands. The switches and edit fields in the rows call view-model
 * setters, which republish the model and so rebuild the rows.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingFragment;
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

@ReceiveBinding
public class BleStoreUsPowerControlFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    private BleStoreUsPowerControlViewModel mViewModel;
    private SendHelper sendHelper;
    private InfoAdapter infoAdapter;

    @Override
    public void initView(Bundle state) {
        super.initView(state);

        // The view model and sendHelper must exist before the observer is registered and before
        // the first readData call below.
        mViewModel = new ViewModelProvider(this).get(BleStoreUsPowerControlViewModel.class);
        sendHelper = new SendHelper(this);

        //【标题】
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Back closes the hosting mContext outright; the debounce drops repeated taps.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Each emission rebuilds every row from the model. Turning a switch or picking a mode
        // therefore adds or removes rows at once.
        mViewModel.powerControlModelLiveData.observe(this, model -> {
            if (infoAdapter == null) {
                return;
            }
            List listData = new ArrayList();

            //【无功功率控制-开关】
            listData.add(InfoItem.switchItem(getString(R.string.local_Reactive_power_control), model.isReactivePowerControlEnable(), enable -> mViewModel.setReactivePowerControlEnable(enable)));
            // The mode checks form one else-if chain, so at most one mode's rows are added, and
            // none while reactive power control is off.
            if (model.isReactivePowerControlEnable()) {
                //【无功补偿模式】
                listData.add(InfoItem.singleSelectListItem(getString(R.string.local_reactive_power_compensation_mode), model.mode, mViewModel.getModeList(requireContext()), bean -> mViewModel.setMode(bean.getValue())));
                //【容性无功功率】
                if (model.isCapacitiveReactivePower()) {
                    //【容性无功功率】固定无功设定值
                    listData.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_setting_value), model.capacitiveValue, "%", 1, "-100", "0", true, s -> mViewModel.setCapacitiveValue(s)));
                }
                //【感性无功功率】
                else if (model.isInductiveReactivePower()) {
                    //【感性无功功率】固定无功设定值
                    listData.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_setting_value), model.inductiveValue, "%", 1, "0", "100", s -> mViewModel.setInductiveValue(s)));
                }
                //【容性功率因数】
                else if (model.isCapacitivePowerFactor()) {
                    //【容性功率因数】固定功率因数设定值
                    listData.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_setting_factor), model.capacitiveFactor, "", 3, "-1", "-0.8", true, s -> mViewModel.setCapacitiveFactor(s)));
                }
                //【感性功率因数】
                else if (model.isInductivePowerFactor()) {
                    //【感性功率因数】固定功率因数设定值
                    listData.add(InfoItem.editItem(getString(R.string.local_fixed_reactive_setting_factor), model.inductiveFactor, "", 3, "0.8", "1", s -> mViewModel.setInductiveFactor(s)));
                }
                //【电压无功功率曲线】
                else if (model.isVoltageReactivePowerCurve()) {
                    //开启, 关闭参考电压修改
                    listData.add(InfoItem.switchItem(getString(R.string.local_reference_voltage_edit_enable), model.isReferenceVoltageEnable(), enable -> mViewModel.setReferenceVoltageEnable(enable)));
                    //【响应延迟时间(s)】
                    listData.add(InfoItem.editItem(getString(R.string.local_resp_delay_time), model.refVoltRespTime, "s", 3, "0", "500", s -> mViewModel.setRefVoltRespTime(s)));
                    // 【电压参考值（设定）】
                    listData.add(InfoItem.editItem(getString(R.string.local_react_power_ref_volt), model.refVolt, "V", 1, "0", "400", s -> mViewModel.setRefVolt(s)));
                    //【电压传感时间】
                    listData.add(InfoItem.editItem(getString(R.string.local_volt_trans_resp_time), model.refVoltTimeDelay, "s", 3, "0", "500", s -> mViewModel.setRefVoltTimeDelay(s)));
                    // 【电压无功功率曲线】电压点
                    for (int i = 0; i < model.voltXList.size(); i++) {
                        // The lambda needs an effectively final copy; the loop variable i changes
                        // on each pass and cannot be captured.
                        int index = i;
                        listData.add(InfoItem.editItem(getString(R.string.local_voltage_point) + "-X" + (index + 1), model.voltXList.get(i), "V", 1, "0", "400", s -> mViewModel.setVoltX(index, s)));
                    }
                    //【电压无功功率曲线】功率点
                    for (int i = 0; i < model.voltYList.size(); i++) {
                        int index = i;
                        listData.add(InfoItem.editItem(getString(R.string.local_power_point) + "-Y" + (index + 1), model.voltYList.get(i), "%", 1, "-100", "100", true, s -> mViewModel.setVoltY(index, s)));
                    }
                }
                //【功率因数曲线】
                else if (model.isPowerFactorCurve()) {
                    //前 8 个为功率点 X，其余为功率因数点 Y
                    for (int i = 0; i < model.powerList.size(); i++) {
                        int index = i;
                        // Labels come from the index. Index 0 gives the power point label with
                        // -X1, index 7 gives -X8, index 8 gives the work factor point label with
                        // -Y1 (8 - 7), and index 9 gives -Y2.
                        listData.add(InfoItem.editItem((index < 8 ? getString(R.string.local_power_point) + "-X" : getString(R.string.local_work_factor_point) + "-Y") + (index < 8 ? index + 1 : index - 7), model.powerList.get(index), "%", 1, "-100", "100", true, s -> mViewModel.setPower(index, s)));
                    }
                }
                //【无功功率曲线】
                else if (model.isReactivePower()) {
                    // Rows appear in this fixed order: the three Pi points, then the three plain
                    // points, first for P and then for Q.
                    listData.add(model.p3Pi.toEditItem());
                    listData.add(model.p2Pi.toEditItem());
                    listData.add(model.p1Pi.toEditItem());
                    listData.add(model.p1.toEditItem());
                    listData.add(model.p2.toEditItem());
                    listData.add(model.p3.toEditItem());

                    listData.add(model.q3Pi.toEditItem());
                    listData.add(model.q2Pi.toEditItem());
                    listData.add(model.q1Pi.toEditItem());
                    listData.add(model.q1.toEditItem());
                    listData.add(model.q2.toEditItem());
                    listData.add(model.q3.toEditItem());
                }
            }

            // Replaces the adapter's whole list. saveData later reads these same rows, so only the
            // settings on screen for the current mode reach getWriteCmd.
            infoAdapter.setList(listData);
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner stops at once; showProgress inside readData shows the
            // progress of the request instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    private void readData() {
        // If the list is empty, nothing is sent and no progress is shown.
        List<SendDataBean> cmdList = mViewModel.getReadCmd();
        if (!cmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(cmdList);
        }
    }

    private void saveData() {
        if (infoAdapter != null) {
            // Write commands are built from the rows as they stand, including edits the user has
            // made; an empty result sends nothing.
            List<SendDataBean> listDataByFunKey = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!listDataByFunKey.isEmpty()) {
                showProgress();
                sendHelper.writeData(listDataByFunKey);
            }
        }
    }

    @Override
    public void receive(ReceiveDataBean receive) {
        try {
            // An error code hides the progress without a message, while a timeout also shows a
            // toast. Both return before any parsing.
            if (receive.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receive.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (receive.isRead()) {
                // A null chain string means the read did not succeed, so only the progress is
                // hidden and no parser runs.
                sendHelper.receiveRead(receive, successReadChainStr -> {
                    if (successReadChainStr == null) {
                        hideProgress();
                        return;
                    }

                    //【无功控制参数1】
                    if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_1.equals(receive.getFunKey())) {
                        mViewModel.parsePowerControlParam1(receive.getData());
                    }
                    //【无功控制参数2】
                    else if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2.equals(receive.getFunKey())) {
                        mViewModel.parsePowerControlParam2(receive.getData());
                    }
                    //【无功控制参数3】
                    else if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_3.equals(receive.getFunKey())) {
                        mViewModel.parsePowerControlParam3(receive.getData());
                    }
                    //【无功控制参数4】
                    else if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_4.equals(receive.getFunKey())) {
                        mViewModel.parsePowerControlParam4(receive.getData());
                    }
                    //【安规功能标志】
                    else if (BleStoreParam.STORE_US_GET_SAFETY_FUN_FLAG_L.equals(receive.getFunKey())) {
                        mViewModel.parseSafetyFunL(receive.getData());
                    }
                });
            } else {
                // Any reply that is not a read counts as a write. Progress is hidden and the
                // success toast shown only when receiveWrite runs this callback.
                sendHelper.receiveWrite(receive, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }
        } catch (Exception e) {
            // Any exception from routing or parsing ends up here, so a malformed reply is logged
            // and the progress is still hidden.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

}
