/*
 * Shows and edits an inverter's reactive power mode, its reactive value or power factor, and a
 * power limit over a BLE link. initView wires clicks and text watchers into
 * BleR5R6PowerControlViewModel. The view model's single PowerControlModel is observed to redraw
 * the screen, and initView then issues the first read. Reads go out through SendHelper, and their
 * replies come back to receive(), which parses each hex reply into the view model. Save builds one
 * combined write command from the model and, once it is acknowledged, shows a countdown dialog.
 */
package com.norverio.connection.ble.fragment.grid.power_control;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.databinding.LocalFragmentBlePowerControlLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;

import java.util.List;

@ReceiveBinding
public class BleR5R6PowerControlFragment extends BaseViewBindingFragment<LocalFragmentBlePowerControlLibBinding> implements IReceiveCallback {

    /**
     * Created with this fragment as owner, so replies to its read and write commands are delivered
     * to receive().
     */
    private SendHelper sendHelper;
    private BleR5R6PowerControlViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleR5R6PowerControlViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mContext.finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            saveChangeData();
        });
        // Choosing an entry calls setMode, which always republishes the model, so row visibility
        // and the value field are redrawn for the new mode.
        ClickUtils.applySingleDebouncing(mViewBinding.tvModeValue, v -> {
            showCompensationModePicker();
        });
        // Acts as a picker only while the observer has made the field clickable and unfocusable,
        // that is in power-factor modes 2 and 3. The picked item is stored as the factor and
        // published with update true, so the text refreshes.
        ClickUtils.applySingleDebouncing(mViewBinding.tvPowerValue, v -> {
            ViewUtils.showOptionPicker(mContext, LocalUtils.acPFData, new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked(int index, String item) {
                    mViewModel.setValue(item, true);
                }
            }).show();
        });
        mViewBinding.tvPowerValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes update false because the observer calls setText on this same view. That
                // would fire this watcher again and republish endlessly if the model were posted
                // here. Typed text is stored silently and read back at save time.
                mViewModel.setValue(s.toString().trim(), false);
            }
        });
        mViewBinding.et41.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same silent store for the power limit; et41 is also written by the observer when
                // a limit reply arrives.
                mViewModel.setPowerLimited(s.toString().trim(), false);
            }
        });

        mViewModel.powerControlModelLiveData.observe(getViewLifecycleOwner(), powerControlModel -> {
            if (powerControlModel == null) {
                return;
            }
            // The mode row hides when withReactivePowerMode is false; in that case the view model
            // also skips mode and value validation on save.
            mViewBinding.llPowerMode.setVisibility(mViewModel.withReactivePowerMode() ? View.VISIBLE : View.GONE);

            mViewBinding.llPowerMode.setVisibility(mViewModel.withReactivePowerMode() ? View.VISIBLE : View.GONE);

            mViewBinding.tvModeValue.setText(powerControlModel.getModeString(mViewModel.getModeList(requireContext())));

            // Modes 4, 5, 6 and an unknown or null mode need no number, so the value row is
            // hidden. Modes 0 and 1 take a reactive value in Var, and modes 2 and 3 take a power
            // factor chosen from a list.
            mViewBinding.llPowerValue.setVisibility((powerControlModel.needInputFactor() || powerControlModel.needInputValue()) ? View.VISIBLE : View.GONE);

            mViewBinding.tvValueRange.setText(powerControlModel.getValueRange());

            // In factor modes the field becomes a read-only picker trigger; in value modes it
            // becomes editable free text.
            if (powerControlModel.needInputFactor()) {
                mViewBinding.tvValueUnit.setText("");
                mViewBinding.tvPowerValue.setText(powerControlModel.factor);
                mViewBinding.tvPowerValue.setCursorVisible(false);
                mViewBinding.tvPowerValue.setFocusable(false);
                mViewBinding.tvPowerValue.setFocusableInTouchMode(false);
                mViewBinding.tvPowerValue.setClickable(true);
            } else if (powerControlModel.needInputValue()) {
                mViewBinding.tvValueUnit.setText("Var");
                mViewBinding.tvPowerValue.setText(powerControlModel.value);
                mViewBinding.tvPowerValue.setCursorVisible(true);
                mViewBinding.tvPowerValue.setFocusable(true);
                mViewBinding.tvPowerValue.setFocusableInTouchMode(true);
                mViewBinding.tvPowerValue.setClickable(false);
            }
            // A null limit, meaning no reply has been stored yet, leaves the field's current text
            // untouched.
            if (powerControlModel.powerLimit != null) {
                mViewBinding.et41.setText(powerControlModel.powerLimit);
            }

        });

        // The swipe spinner is dismissed at once, because readData shows its own progress dialog
        // while the commands run.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();
    }

    /**
     * Sends the mode, reactive value and power limit reads as one batch; their replies arrive one
     * at a time in receive().
     */
    private void readData() {
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList();
        if (readCmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.readData(readCmdList);
    }

    /**
     * An empty list means a validation step in getWriteCmdList rejected an input, so nothing is
     * sent and no progress is shown.
     */
    private void saveChangeData() {
        List<SendDataBean> writeCmdList = mViewModel.getWriteCmdList(requireContext(), mViewBinding);
        if (writeCmdList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(writeCmdList);

    }

    private void showCompensationModePicker() {
        // The picked ValueBean's value is the mode code, "0" to "6", the same code the mode read
        // and the write use.
        ViewUtils.showCompensationModePicker(mContext, mViewModel.getModeList(requireContext()), -1, (index, item) -> {
            mViewModel.setMode(item.getValue());
        }).show();
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        try {
            // Error replies and timeouts both end the wait, but only a timeout tells the user.
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            // Reads and writes share this callback; isRead chooses which SendHelper handler
            // decodes the reply.
            if (receiveDataBean.isRead()) {
                sendHelper.receiveRead(receiveDataBean, data -> {
                    if (data == null) {
                        hideProgress();
                        return;
                    }
                    if ("0103101D0001".equals(receiveDataBean.getFunKey())) {
                        // Each read reply carries its register value as the four hex digits at
                        // characters 6 to 9, parsed as an unsigned 16-bit number. For example,
                        // "0002" becomes mode "2".
                        String hex16 = receiveDataBean.getData().substring(6, 10);
                        int value = Integer.parseInt(hex16, 16);
                        mViewModel.setMode(String.valueOf(value));

                    } else if (BleGridParam.read_REACTIVE_VALUE.equals(receiveDataBean.getFunKey())) {
                        // The scale depends on the mode already stored, so this relies on the mode
                        // reply being handled first; getReadCmdList puts the mode read first.
                        // Factor modes store thousandths, so "03B6" = 950 becomes "0.95". Value
                        // modes keep the raw count in Var.
                        if (mViewModel.getPowerControlModel().needInputFactor()) {
                            String hex16 = receiveDataBean.getData().substring(6, 10);
                            int value = Integer.parseInt(hex16, 16);
                            mViewModel.setValue(String.valueOf(value / 1000f), true);
                        } else {
                            String hex16 = receiveDataBean.getData().substring(6, 10);
                            int value = Integer.parseInt(hex16, 16);
                            mViewModel.setValue(String.valueOf(value), true);
                        }
                    } else if (BleGridParam.read_POWER_LIMIT.equals(receiveDataBean.getFunKey())) {
                        String hex16 = receiveDataBean.getData().substring(6, 10);
                        int value = Integer.parseInt(hex16, 16);
                        // The limit is stored in tenths, so "044C" = 1100 becomes "110.0",
                        // matching the 0 to 110 range checked on save.
                        mViewModel.setPowerLimited(String.valueOf(value / 10f), true);
                    }
                });
            } else {
                // On success this hides progress and shows a non-cancelable countdown dialog whose
                // confirm action does nothing further. The data is not re-read afterwards.
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    CountdownAlertDialog successAlertDialog = new CountdownAlertDialog(mContext).builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false);
                    successAlertDialog.setFinishedConfirmListener(() -> {
                    });
                    successAlertDialog.show();
                });
            }

        } catch (Exception e) {
            hideProgress();
            AppLog.d(String.valueOf(e));
        }
    }
}
