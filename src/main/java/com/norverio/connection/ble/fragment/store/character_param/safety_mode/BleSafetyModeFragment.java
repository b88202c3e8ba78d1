/*
 * Shows a checkbox list in which each row stands for one bit of a safety-mode mask, reads that
 * mask through the send helper on start and on pull-to-refresh, and writes it back after a confirm
 * dialog. The ViewModel holds the mask. A checkbox press flips a bit there, and each change
 * re-posts the LiveData, so the observer rebuilds the list from the current mask. Replies come
 * back through receive, which routes read results into the ViewModel by function key. It ends the
 * progress indicator on an error, a timeout, a null read result, a write reply or an exception.
 */
package com.norverio.connection.ble.fragment.store.character_param.safety_mode;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.data.CharacterParamModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalActivityBleStoreUsFunListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

@ReceiveBinding
public class BleSafetyModeFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding>
        implements IReceiveCallback {

    private SendHelper sendHelper;

    private BleSafetyModeViewModel mViewModel;

    private BaseQuickAdapter<CharacterParamModel, BaseViewHolder> mAdapter;

    /**
     * Editing is turned off for devices matched by isCM1Logic. The device info is read on every
     * call, so the Save button and each bound row use the device type current at that moment.
     */
    private boolean canEdit() {
        return !DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The helper gets this fragment, which implements IReceiveCallback, so replies to readData
        // and writeData come back through receive.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleSafetyModeViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_safety_curve_of_inverter);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());

        // Without edit rights the Save button stays hidden and the rows are made unclickable
        // below, so the mask can only be viewed.
        if (canEdit()) {
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
                GoodAlertDialog builder = new GoodAlertDialog(mContext).builder();
                builder.setTitle(R.string.local_warm_prompt);
                builder.setMsg(R.string.local_commit_sure);
                builder.setCanceledOnTouchOutside(false);
                builder.setNegativeButton(R.string.local_cancel, v1 -> {
                });
                builder.setPositiveButton(R.string.local_confirm, v1 -> {
                    // The write list is built only when the user confirms, so it carries the mask
                    // as toggled so far rather than as it was read.
                    saveData(mViewModel.getSaveCmdList());
                });
                builder.show();
            });
        }

        mAdapter = new BaseQuickAdapter<CharacterParamModel, BaseViewHolder>(R.layout.view_item_fun_mask) {
            @Override
            protected void convert(BaseViewHolder holder, CharacterParamModel model) {
                holder.setText(R.id.tv_name, model.getName());
                CheckBox cbName = holder.getView(R.id.cb_name);
                cbName.setChecked(Utils.isBitOne(mViewModel.getSafetyMode(), model.getBit()));

                if (!canEdit()) {
                    cbName.setClickable(false);
                } else {
                    cbName.setClickable(true);
                    cbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // setChecked above runs while a recycled holder may still carry an earlier
                        // row's listener. Only real user presses get past this guard, so rebinding
                        // a row never changes the mask.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        if (isChecked) {
                            // setSafetyMode re-posts the model, so the observer calls setList and
                            // every row is rebound from the new mask.
                            mViewModel.setSafetyMode(Utils.setBitOne(mViewModel.getSafetyMode(), model.getBit()));
                        } else {
                            mViewModel.setSafetyMode(Utils.setBitZero(mViewModel.getSafetyMode(), model.getBit()));
                        }
                    });
                }
            }
        };
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(dividerItemDecoration);

        // The LiveData is created holding a model, so this fires as soon as the view is active. It
        // shows the rows all unchecked with the zero mask before any reply arrives, then fires
        // again after every setter call in the ViewModel.
        mViewModel.safetyModeModelLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data != null && mAdapter != null) {
                mAdapter.setList(mViewModel.getSafetyModeCtrlList(mContext));
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, and the progress shown by readData covers the
            // wait instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });


        readData();
    }

    private void readData() {
        List<SendDataBean> list = mViewModel.getReadCmd();
        // Each branch of getReadCmd adds one or two commands, so this check does not skip the read
        // for any of the device types handled there.
        if (!list.isEmpty()) {
            showProgress();
            sendHelper.readData(list);
        }
    }

    private void saveData(List<SendDataBean> list) {
        if (list.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(list);
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error and timeout replies end the wait and stop any further handling. Only a timeout
            // tells the user.
            if (bean.isErrorCode()) {
                //错误码
                hideProgress();
                return;
            }

            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            if (bean.isRead()) {
                sendHelper.receiveRead(bean, result -> {
                    // A null result only hides the progress. A non-null result is dispatched by
                    // function key and leaves the progress as it is.
                    if (result != null) {
                        if ("STORE_SafetyModeCtrl".equals(bean.getFunKey())) {
                            // The value is the four hex characters at indices 6 to 9 of the reply
                            // data, one 16-bit value. For example, "1004" parses to 4100.
                            mViewModel.setSafetyMode(Integer.parseInt(bean.getData().substring(6, 10), 16));
                        } else if ("STORE_H2_HIGH_GET_SafetyModeCtrl_KEY".equals(bean.getFunKey())) {
                            mViewModel.setSafetyMode(Integer.parseInt(bean.getData().substring(6, 10), 16));
                        } else if (BleStoreParam.STORE_US_GET_POWER_CONTROL_PARAM_2.equals(bean.getFunKey())) {
                            // The power-control reply fills reactiveControl. getSaveCmdList
                            // changes one bit of it and writes it back, so on this device type it
                            // has to be read before saving.
                            mViewModel.setReactiveControl(Integer.parseInt(bean.getData().substring(6, 10), 16));
                        }
                    } else {
                        hideProgress();
                    }
                });
            } else {
                // Any reply that is not a read is handled as a write answer. The callback hides
                // the progress and shows a success toast.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    ToastUtils.showShort(R.string.local_set_success);
                });
            }

        } catch (Exception e) {
            // Exceptions thrown while this method handles a reply are logged and end the wait, so
            // the progress indicator does not stay up.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
