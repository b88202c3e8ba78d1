/*
 * Reads a module's product information and meter type over the BLE link and lets the user pick and
 * write a new meter type. On start and on pull-to-refresh, the view model's read commands go out
 * through SendHelper, and each reply comes back through receive. receive stores the product code
 * and the meter type in the view model. The meter type LiveData drives the displayed name. The
 * picker and the save button stay gated by the view model's support flag, which becomes true only
 * after a METER_TYPE reply. Saving goes through a confirm dialog that sends the write list built
 * from the current meter type.
 */
package com.norverio.connection.blufi.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBlufiModuleMeterSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class BluFiModuleMeterSetFragment extends BaseViewBindingFragment<FragmentBlufiModuleMeterSetLibBinding> implements IReceiveCallback {

    private BluFiModuleMeterSetFragmentViewModel mViewModel;
    /**
     * Starts at -1, so the picker opens with no row highlighted until the user picks one. The
     * device's meter type reply does not update it.
     */
    private int currentPosition = -1;

    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so pcCode, meterType and the support flag
        // belong to this screen alone.
        mViewModel = new ViewModelProvider(this).get(BluFiModuleMeterSetFragmentViewModel.class);
        // SendHelper gets this fragment as its callback, so replies to readData and writeData
        // arrive in receive.
        sendHelper = new SendHelper(this);
        mViewBinding.viewTop.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.viewTop.tvTitle.setText(R.string.local_meter_model_setting);

        mViewBinding.viewTop.ivBack.setOnClickListener(v -> mContext.finish());

        mViewBinding.tvMeterNum.setOnClickListener(v -> {
            // The flag is false until a METER_TYPE reply is handled, so before that a tap only
            // shows the not-supported toast.
            if (mViewModel.isSupportMeterSetting) {
                showModeListView();
            } else {
                showNotSupport();
            }
        });

        mViewBinding.bntSave.setOnClickListener(v -> {
            if (mViewModel.isSupportMeterSetting) {
                showConfirmDialog(getString(R.string.local_hint), getString(R.string.local_confirm_save));
            } else {
                showNotSupport();
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; readData shows its own progress while the
            // reads are pending.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        readData();

        mViewModel.meterTypeLiveData.observe(this, meterType -> {
            // Runs on every setMeterType call, whether from the device reply or from the picker.
            // The name is looked up in the list built from pcCode, so it depends on the SINFO
            // reply having already set the product code.
            mViewBinding.tvMeterNum.setText(DataCommonBean.getSelectValue(mViewModel.getMeterList(requireContext()), mViewModel.getMeterType()).getName());
        });

    }

    private void readData() {
        List<SendDataBean> readDataList = mViewModel.getReadCmdList();
        if (readDataList.isEmpty()) return;
        // When the link is down nothing is sent and no progress is shown, so a refresh does
        // nothing visible.
        if (BleFunManager.getInstance().isConnected()) {
            showProgress();
            sendHelper.readData(readDataList);
        }
    }

    private void saveData(List<SendDataBean> sendDataBeans) {
        // getWriteCmdList returns an empty list, after its own toast, when no meter type is
        // chosen. This guard stops a progress dialog from showing with nothing to send.
        if (sendDataBeans.isEmpty()) return;
        showProgress();
        sendHelper.writeData(sendDataBeans);
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // An error code or a timeout ends the exchange and closes the progress dialog; a
            // timeout also shows a toast.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            }
            if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (data.isRead()) {
                sendHelper.receiveRead(data, resultBean -> {
                    // A reply containing ERROR in any letter case marks the module as not
                    // supporting meter settings. That blocks the picker and save until a later
                    // METER_TYPE reply sets the flag back to true.
                    if (data.getData().toUpperCase().contains("ERROR")) {
                        mViewModel.setSupportMeterSetting(false);
                        hideProgress();
                        showNotSupport();
                        return;
                    }
                    if (data.getData().startsWith("0JSON=")) {
                        hideLoadingProgress();
                        String jsonData = BluFiUtils.parseNormalJsonData("0JSON=", data.getData());
                        AppLog.d("设置列表:" + jsonData);
                        Gson gson = new Gson();
                        BluFiMainInfo bluFiMainInfo = gson.fromJson(jsonData, new TypeToken<BluFiMainInfo>() {
                        }.getType());
                        // The product code decides which meter list getMeterList builds. Missing
                        // module info or a missing product code stores "", which makes that list
                        // empty.
                        if (bluFiMainInfo.getModuleinformation() != null && bluFiMainInfo.getModuleinformation().getProductcode() != null) {
                            mViewModel.setPcCode(bluFiMainInfo.getModuleinformation().getProductcode());

                        } else {
                            mViewModel.setPcCode("");
                        }

                    } else if (data.getData().startsWith("0+METER_TYPE=")) {
                        // A METER_TYPE reply proves support, closes progress and sets the value,
                        // which fires the LiveData observer to show its name.
                        hideProgress();
                        String meterType = BluFiUtils.parseNormalReceiveCustomData("0+METER_TYPE=", data.getData());
                        mViewModel.setSupportMeterSetting(true);
                        mViewModel.setMeterType(meterType);
                    }
                });
            } else {
                sendHelper.receiveWrite(data, () -> {
                    // The write result counts as failed if the reply contains ERROR anywhere;
                    // otherwise it counts as a success.
                    if (data.getData().toUpperCase().contains("ERROR")) {
                        ToastUtils.showShort(R.string.local_set_failed);
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                    hideProgress();
                });
            }
        } catch (Exception e) {
            // Any exception while handling a reply, such as unparsable JSON, only closes progress
            // and logs the error.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    private void showModeListView() {
        // The pop view is rebuilt on each tap, so its rows always follow the current pcCode.
        ListItemPopView listItemPopView = new ListItemPopView(mContext, mViewModel.getMeterList(requireContext()));
        listItemPopView.setSelectPosition(currentPosition);
        listItemPopView.setOnItemClickListener((position, dataCommonBean) -> {
            currentPosition = position;
            // Picking only updates the view model and the displayed name; nothing is sent until
            // save is confirmed.
            mViewModel.setMeterType(dataCommonBean.getValue());
        });
        if (!listItemPopView.isShowing()) {
            // The pop view is anchored to rl_meter_num, which is looked up in the host activity.
            listItemPopView.showAtLocation((View) mContext.findViewById(R.id.rl_meter_num), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void showConfirmDialog(String title, String msg) {
        new GoodAlertDialog(mContext).builder()
                .setTitle(title)
                .setMsg(msg)
                .setMsgColor(R.color.color_red_num)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(R.string.local_confirm, v -> {
                    // The write list is built at confirm time, so it carries whatever meter type
                    // is current then.
                    saveData(mViewModel.getWriteCmdList());
                })
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .show();
    }

    private void showNotSupport() {
        ToastUtils.showShort(R.string.local_not_support_set_meter);
    }
}
