/*
 * Shows the NS protection parameters of the connected BLE device as an editable list, reads them
 * from the device and writes the edited values back. On start and on each pull-to-refresh,
 * readData takes read commands from the view model and hands them to sendHelper. Replies come back
 * through receive, which routes each read reply by its function key to one of the view model's
 * parseData methods. The list is rebuilt from scratch whenever nsProtectModelLiveData emits. Each
 * row's edit callback stores the entered value in the view model's model, and the save button
 * turns the adapter's current items into write commands. A finished write ends in either a success
 * toast or a reboot prompt, depending on the device type.
 */
package com.norverio.connection.ble.fragment.store.param_settings.ns;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * receive below handles the replies to every read and write sent through sendHelper, including
 * error and timeout replies.
 */
@ReceiveBinding
public class BLeNsProtectActivity extends BaseViewBindingActivity<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    /**
     * Created in initViews with this activity. It runs the read and write command sequences, and
     * receiveRead and receiveWrite feed each reply back into the sequence.
     */
    private SendHelper sendHelper;
    /**
     * Obtained through ViewModelProvider, so it is scoped to this activity. It owns the parameter
     * model that every edit callback mutates, and it builds the read and write command lists.
     */
    private BLeNsProtectViewModel mViewModel;
    /**
     * Its data list is what saveData passes to getWriteCmd, so a parameter is only written if its
     * row is currently in the list.
     */
    private InfoAdapter infoAdapter;

    /**
     * Starts the screen with no extras; every value shown comes from the device after opening.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BLeNsProtectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must be set before readData runs at the end of initViews, because readData dereferences
        // it as soon as there are read commands.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BLeNsProtectViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_ns_protect);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // applySingleDebouncing ignores repeat taps within its debounce window, so a double tap on
        // back does not call finish twice.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        // Debounced for the same reason: a quick double tap on save would otherwise start two
        // write sequences.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());

        infoAdapter = new InfoAdapter();
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setAdapter(infoAdapter);

        // Rebuilds the whole row list on every emission, and the order of the add calls is the
        // display order. The callbacks write to mViewModel.getNsProtectModel() rather than to the
        // captured nsProtectModel, so each edit lands on whatever model the view model holds when
        // the user edits.
        mViewModel.nsProtectModelLiveData.observe(this, nsProtectModel -> {
            if (infoAdapter != null) {
                List<InfoItem> list = new ArrayList<>();

                // Each editItem call passes the label, the current value, a unit and an integer,
                // then two strings that bound the entry. For example, start-up time passes "0" and
                // "900".
                list.add(InfoItem.editItem(getString(R.string.local_start_up_time),
                        nsProtectModel.startUpTime, "s", 2, "0", "900", value -> {
                            mViewModel.getNsProtectModel().startUpTime = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_power_gradient),
                        nsProtectModel.powerGradient, "%/min", 1, "0", "100", value -> {
                            mViewModel.getNsProtectModel().powerGradient = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_max_grid_start_volt),
                        nsProtectModel.maxGridStartVolt, "V", 1, "0", "300", value -> {
                            mViewModel.getNsProtectModel().maxGridStartVolt = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_min_grid_start_volt),
                        nsProtectModel.minGridStartVolt, "V", 1, "0", "300", value -> {
                            mViewModel.getNsProtectModel().minGridStartVolt = value;
                        }));

                // The frequency rows take their upper string from getFreqRangeMax() instead of a
                // literal, so that bound follows the model, while the lower string stays "45".
                list.add(InfoItem.editItem(getString(R.string.local_max_grid_start_freq),
                        nsProtectModel.maxGridStartFreq, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                            mViewModel.getNsProtectModel().maxGridStartFreq = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_min_grid_start_freq),
                        nsProtectModel.minGridStartFreq, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                            mViewModel.getNsProtectModel().minGridStartFreq = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_start_up_time_grid_error),
                        nsProtectModel.startUpTimeGridError, "s", 2, "0", "900", value -> {
                            mViewModel.getNsProtectModel().startUpTimeGridError = value;
                        }));

                list.add(InfoItem.editItem(getString(R.string.local_power_gradient_grid_error),
                        nsProtectModel.powerGradientGridError, "%/min", 1, "0", "100", value -> {
                            mViewModel.getNsProtectModel().powerGradientGridError = value;
                        }));

                // The four reconnect entries build their own rows through toEditItem, so their
                // label, unit, bounds and change handling live in those objects rather than in
                // this observer.
                list.add(nsProtectModel.maxReconnectVolt.toEditItem());
                list.add(nsProtectModel.minReconnectVolt.toEditItem());
                list.add(nsProtectModel.maxReconnectFreq.toEditItem());
                list.add(nsProtectModel.minReconnectFreq.toEditItem());

                list.add(InfoItem.editItem(getString(R.string.local_10_min_volt_protect),
                        nsProtectModel.voltProtect10Min, "V", 1, "0", "300", value -> {
                            mViewModel.getNsProtectModel().voltProtect10Min = value;
                        }));

                // The row is added when the model is not in default-setting mode, or when its own
                // show flag is set. For example, isDefaultParamSetting false shows the row
                // regardless of the flag, while true with the flag false hides it. A hidden row is
                // also absent from the adapter data that saveData hands to getWriteCmd.
                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showMeanDisconnectTime10Min) {
                    list.add(InfoItem.editItem(getString(R.string.local_10_min_mean_disconnect_time),
                            nsProtectModel.meanDisconnectTime10Min, "ms", "0", nsProtectModel.getMeanDisconnectTime10Min(), value -> {
                                mViewModel.getNsProtectModel().meanDisconnectTime10Min = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverFreqProtectV1) {
                    list.add(InfoItem.editItem(getString(R.string.local_over_freq_protect_1),
                            nsProtectModel.overFreqProtectV1, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                                mViewModel.getNsProtectModel().overFreqProtectV1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverFreqDisconnectTime1) {
                    // Like the other "ms" rows built with editItem, this uses the overload without
                    // the integer argument, with fixed strings "0" and "60000".
                    list.add(InfoItem.editItem(getString(R.string.local_over_freq_disconnect_time_1),
                            nsProtectModel.overFreqDisconnectTime1, "ms", "0", "60000", value -> {
                                mViewModel.getNsProtectModel().overFreqDisconnectTime1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderFreqProtectV1) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_freq_protect_1),
                            nsProtectModel.underFreqProtectV1, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                                mViewModel.getNsProtectModel().underFreqProtectV1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderFreqDisconnectTime1) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_freq_disconnect_time_1),
                            nsProtectModel.underFreqDisconnectTime1, "ms", "0", "60000", value -> {
                                mViewModel.getNsProtectModel().underFreqDisconnectTime1 = value;
                            }));
                }

                // These four rows, for the second over- and under-frequency stage, are only built
                // when Customer.isEkdHome() is false, and each still needs its own show condition.
                // They use editItemWithoutCheck instead of editItem, and their time rows pass 0
                // explicitly as the integer.
                if (!Customer.isEkdHome()) {
                    if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverFreqProtectV2) {
                        list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_over_freq_protect_2),
                                nsProtectModel.overFreqProtectV2, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                                    mViewModel.getNsProtectModel().overFreqProtectV2 = value;
                                }));
                    }

                    if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverFreqDisconnectTime2) {
                        list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_over_freq_disconnect_time_2),
                                nsProtectModel.overFreqDisconnectTime2, "ms", 0, "0", "60000", value -> {
                                    mViewModel.getNsProtectModel().overFreqDisconnectTime2 = value;
                                }));
                    }

                    if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderFreqProtectV2) {
                        list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_under_freq_protect_2),
                                nsProtectModel.underFreqProtectV2, "Hz", 2, "45", nsProtectModel.getFreqRangeMax(), value -> {
                                    mViewModel.getNsProtectModel().underFreqProtectV2 = value;
                                }));
                    }

                    if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderFreqDisconnectTime2) {
                        list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_under_freq_disconnect_time_2),
                                nsProtectModel.underFreqDisconnectTime2, "ms", 0, "0", "60000", value -> {
                                    mViewModel.getNsProtectModel().underFreqDisconnectTime2 = value;
                                }));
                    }
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverVoltProtectV1) {
                    // The first over-voltage row and its disconnect time also use
                    // editItemWithoutCheck. From the second over-voltage row on, the list goes
                    // back to editItem.
                    list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_over_volt_protect_1),
                            nsProtectModel.overVoltProtectV1, "V", 1, "0", "300", value -> {
                                mViewModel.getNsProtectModel().overVoltProtectV1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverVoltDisconnectTime1) {
                    list.add(InfoItem.editItemWithoutCheck(getString(R.string.local_over_volt_disconnect_time_1),
                            nsProtectModel.overVoltDisconnectTime1, "ms", 0, "0", "60000", value -> {
                                mViewModel.getNsProtectModel().overVoltDisconnectTime1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverVoltProtectV2) {
                    // The only voltage row whose upper string comes from the model, through
                    // getOverVoltProtectV2Max(), instead of "300".
                    list.add(InfoItem.editItem(getString(R.string.local_over_volt_protect_2),
                            nsProtectModel.overVoltProtectV2, "V", 1, "0", nsProtectModel.getOverVoltProtectV2Max(), value -> {
                                mViewModel.getNsProtectModel().overVoltProtectV2 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showOverVoltDisconnectTime2) {
                    list.add(InfoItem.editItem(getString(R.string.local_over_volt_disconnect_time_2),
                            nsProtectModel.overVoltDisconnectTime2, "ms", "0", "60000", value -> {
                                mViewModel.getNsProtectModel().overVoltDisconnectTime2 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderVoltProtectV1) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_volt_protect_1),
                            nsProtectModel.underVoltProtectV1, "V", 1, "0", "300", value -> {
                                mViewModel.getNsProtectModel().underVoltProtectV1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderVoltDisconnectTime1) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_volt_disconnect_time_1),
                            nsProtectModel.underVoltDisconnectTime1, "ms", "0", "60000", value -> {
                                mViewModel.getNsProtectModel().underVoltDisconnectTime1 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderVoltProtectV2) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_volt_protect_2),
                            nsProtectModel.underVoltProtectV2, "V", 1, "0", "300", value -> {
                                mViewModel.getNsProtectModel().underVoltProtectV2 = value;
                            }));
                }

                if (!nsProtectModel.isDefaultParamSetting || nsProtectModel.showUnderVoltDisconnectTime2) {
                    list.add(InfoItem.editItem(getString(R.string.local_under_volt_disconnect_time_2),
                            nsProtectModel.underVoltDisconnectTime2, "ms", "0", "60000", value -> {
                                mViewModel.getNsProtectModel().underVoltDisconnectTime2 = value;
                            }));
                }

                // Replaces the adapter's whole list, so edits typed into rows but not yet stored
                // through their callbacks are not kept across a rebuild.
                infoAdapter.setList(list);
            }
        });

        // The swipe indicator is stopped at once; readData shows its own progress, which receive
        // hides.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // The first read starts as soon as the views and observer are ready, so the first parsed
        // reply already has an observer.
        readData();
    }

    /**
     * When getReadCmd returns an empty list, nothing is sent and no progress is shown. Without
     * this check the progress would never get a reply to hide it.
     */
    private void readData() {
        List<SendDataBean> readCmd = mViewModel.getReadCmd();
        if (!readCmd.isEmpty()) {
            showProgress();
            sendHelper.readData(readCmd);
        }
    }

    /**
     * Builds write commands from the adapter's current items, which carry the edited values. An
     * empty command list sends nothing and shows no progress.
     */
    private void saveData() {
        if (infoAdapter != null) {
            List<SendDataBean> writeCmd = mViewModel.getWriteCmd(infoAdapter.getData());
            if (!writeCmd.isEmpty()) {
                showProgress();
                sendHelper.writeData(writeCmd);
            }
        }
    }

    /**
     * Checks run in a fixed order: error replies first, then timeouts, then read versus write. An
     * error reply only hides the progress and gets no toast here. Any exception thrown while
     * handling a reply also hides the progress and is logged, so the progress does not stay up.
     */
    @Override
    public void receive(ReceiveDataBean dataBean) {
        try {
            if (dataBean.isErrorCode()) {//常规错误处理
                hideProgress();
                return;
            }
            if (dataBean.isTimeOut()) {//常规超时错误处理
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (dataBean.isRead()) {
                // receiveRead gives its callback the next command, or null once the sequence is
                // finished. On null the callback hides the progress and returns before reaching
                // the parse branches below for that dataBean.
                sendHelper.receiveRead(dataBean, readNextCmd -> {
                    if (readNextCmd == null) {//全部读取成功
                        hideProgress();
                        return;
                    }
                    // Routing is by function key to the matching parse method. Only the keys for
                    // params 1, 2, 3, 5, 6, 7 and 8 are handled, so a reply with any other key is
                    // not parsed.
                    if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_1.equals(dataBean.getFunKey())) {
                        mViewModel.parseData1(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_2.equals(dataBean.getFunKey())) {
                        mViewModel.parseData2(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_3.equals(dataBean.getFunKey())) {
                        mViewModel.parseData3(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_5.equals(dataBean.getFunKey())) {
                        mViewModel.parseData5(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_6.equals(dataBean.getFunKey())) {
                        mViewModel.parseData6(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_7.equals(dataBean.getFunKey())) {
                        mViewModel.parseData7(dataBean.getData());
                    } else if (BleStoreParam.STORE_GET_NS_PROTECT_PARAM_8.equals(dataBean.getFunKey())) {
                        mViewModel.parseData8(dataBean.getData());
                    }
                });
            } else {
                // The callback given to receiveWrite hides the progress and then decides between a
                // plain toast and the reboot dialog.
                sendHelper.receiveWrite(dataBean, () -> {
                    hideProgress();
                    showRebootDialog();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * For device type codes where isParamSettingsNotReboot is true, only a success toast is shown
     * and no dialog is built. The type code is read from BleDataManager's current device info.
     */
    private void showRebootDialog() {
        if (DeviceTypeUtil.isParamSettingsNotReboot(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            ToastUtils.showShort(R.string.local_set_success);
            return;
        }
        // Posted through mHandler, so the dialog is built and shown from that handler's queue
        // rather than inline in the receive callback.
        mHandler.post(() -> {
            new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_set_success)
                    .setMsg(R.string.local_reboot_tip)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, view -> {
                    })
                    .setPositiveButton(R.string.local_confirm, view -> {
                        // On confirm, a fixed command under the key "factoryReset" is written
                        // through SendManager. A countdown dialog then opens that neither the back
                        // button nor an outside touch can dismiss. The cancel button only closes
                        // the prompt.
                        SendManager.getInstance().write(this, "factoryReset", "0110801A0001020001");
                        new CountdownAlertDialog(this)
                                .builder()
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .show();
                    })
                    .show();
        });
    }
}
