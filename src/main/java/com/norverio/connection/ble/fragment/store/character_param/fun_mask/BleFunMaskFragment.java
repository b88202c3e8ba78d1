/*
 * Shows a checklist of device function flags, each row standing for one bit in one of three
 * integer masks kept in BleFunMaskViewModel, and syncs those masks with the device through
 * SendHelper. Opening the screen or pulling to refresh sends the view model's read commands.
 * receive parses each reply into the matching mask, and the list is rebuilt whenever
 * funMaskModelLiveData emits a non-null value. Ticking a box only changes the mask in the view
 * model; nothing is sent until Save is confirmed, which writes the commands built by
 * getSaveCmdList. When the view model reports isCm1, Save is hidden and the boxes cannot be
 * clicked.
 */
package com.norverio.connection.ble.fragment.store.character_param.fun_mask;

import android.app.Activity;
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
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Replies to the commands sent through sendHelper are handled in receive, the IReceiveCallback
 * method this fragment implements.
 */
@ReceiveBinding
public class BleFunMaskFragment extends BaseViewBindingFragment<LocalActivityBleStoreUsFunListBinding> implements IReceiveCallback {

    // 适配器
    private BaseQuickAdapter<CharacterParamModel, BaseViewHolder> mAdapter;
    private SendHelper sendHelper;
    // 是否可以修改
    private boolean canEdit() {
        // This reads mViewModel, so it must not be called before initView assigns the view model.
        return !mViewModel.isCm1;
    }

    private BleFunMaskViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both objects are created before anything else in initView, because canEdit and every
        // click handler below depend on them.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleFunMaskViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_inverter_function_word);
        // 返回
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> mContext.finish());

        // 是否可以修改
        if (canEdit()) {
            // 保存全部
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
                GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
                goodAlertDialog.builder()
                        .setTitle(R.string.local_warm_prompt)
                        .setMsg(R.string.local_commit_sure)
                        .setCanceledOnTouchOutside(false)
                        .setNegativeButton(R.string.local_cancel, v1 -> {
                        })
                        .setPositiveButton(R.string.local_confirm, v12 -> {
                            // If the view model flags the current main mask for the off-grid PV
                            // warning, a second dialog is shown and the save waits for its confirm
                            // button; otherwise the save commands are sent at once.
                            if (mViewModel.showOffPVGridToast(mViewModel.getFunMask())) {
                                showOffPvGridNotice();
                                return;
                            }
                            saveData(mViewModel.getSaveCmdList());
                        }).show();
            });
        }

        mAdapter = new BaseQuickAdapter<CharacterParamModel, BaseViewHolder>(R.layout.view_item_fun_mask) {
            @Override
            protected void convert(BaseViewHolder holder, CharacterParamModel model) {
                // 标题
                holder.setText(R.id.tv_name, model.getName());
                // 选项
                CheckBox cbName = holder.getView(R.id.cb_name);
                // isExParam3 is checked first, so a row flagged as both extended kinds is read
                // from the third mask rather than the extended one.
                if (model.isExParam3()) {
                    cbName.setChecked(Utils.isBitOne(mViewModel.getExFunMask3(), model.getBit()));
                } else {
                    if (model.isExParam()) {
                        cbName.setChecked(Utils.isBitOne(mViewModel.getExFunMask(), model.getBit()));
                    } else {
                        cbName.setChecked(Utils.isBitOne(mViewModel.getFunMask(), model.getBit()));
                    }
                }

                if (!canEdit()) {
                    // Read-only rows get no listener, so only the setChecked above decides their
                    // state.
                    cbName.setClickable(false);
                } else {
                    cbName.setClickable(true);
                    // A listener is attached on every bind, so a recycled holder drops the
                    // previous row's listener.
                    cbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // setChecked during binding can fire the listener that a recycled holder
                        // still carries, and this check ignores changes the user did not make.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        if (model.isExParam3()) {
                            if (isChecked) {
                                mViewModel.setExFunMask3(Utils.setBitOne(mViewModel.getExFunMask3(), model.getBit()));
                            } else {
                                // Clearing the N-to-ground detection bit needs confirmation:
                                // Cancel sets the bit again and Confirm clears it. In both cases
                                // only the mask in the view model changes.
                                if (BleFunMaskViewModel.EX_FUN_FLAG_3_N_GROUND_DETECTION_ENABLE_BIT == model.getBit()) {
                                    EmsConfirmTipDialog dialog = new EmsConfirmTipDialog(requireContext());
                                    dialog.setTitleText(getString(R.string.local_cancel_confirm))
                                            .setContent(getString(R.string.local_n_to_groud_cancel_confirm_tip))
                                            .setCancelString(getString(R.string.local_cancel), v -> mViewModel.setExFunMask3(Utils.setBitOne(mViewModel.getExFunMask3(), model.getBit())))
                                            .setConfirmString(getString(R.string.local_confirm), v -> mViewModel.setExFunMask3(Utils.setBitZero(mViewModel.getExFunMask3(), model.getBit())))
                                            .show();
                                } else {
                                    mViewModel.setExFunMask3(Utils.setBitZero(mViewModel.getExFunMask3(), model.getBit()));
                                }
                            }
                        } else {
                            // This branch and the next follow the same pattern as the third mask,
                            // but with no confirmation.
                            if (model.isExParam()) {
                                if (isChecked) {
                                    mViewModel.setExFunMask(Utils.setBitOne(mViewModel.getExFunMask(), model.getBit()));
                                } else {
                                    mViewModel.setExFunMask(Utils.setBitZero(mViewModel.getExFunMask(), model.getBit()));
                                }
                            } else {
                                if (isChecked) {
                                    mViewModel.setFunMask(Utils.setBitOne(mViewModel.getFunMask(), model.getBit()));
                                } else {
                                    mViewModel.setFunMask(Utils.setBitZero(mViewModel.getFunMask(), model.getBit()));
                                }
                            }
                        }
                    });
                }
            }
        };
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.local_shape_divider_line));
        mViewBinding.rvContent.addItemDecoration(divider);

        // Observing with the view lifecycle owner stops updates once the view is destroyed. The
        // rows are rebuilt from the view model and not from the emitted value itself.
        mViewModel.funMaskModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null && mAdapter != null) {
                List<CharacterParamModel> funMaskList = mViewModel.getFunMaskList(mContext);
                mAdapter.setList(funMaskList);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once, because readData shows its own progress
            // indicator.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // The first read happens as soon as the view is set up, so the checkboxes show the
        // device's values and not the view model's defaults.
        readData();
    }

    /**
     * Confirming here sends the same command list as the direct save path, so both routes write
     * identical data.
     */
    private void showOffPvGridNotice() {
        GoodAlertDialog goodAlertDialog = new GoodAlertDialog(mContext);
        goodAlertDialog.builder()
                .setTitle(R.string.local_notice)
                .setMsg(R.string.local_off_pv_grid_notice)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(R.string.local_cancel, v -> {
                })
                .setPositiveButton(R.string.local_confirm, v -> saveData(mViewModel.getSaveCmdList())).show();
    }

    // 读取数据
    private void readData() {
        List<SendDataBean> sendDataBeanList = mViewModel.getReadCmd();
        // With an empty command list nothing is sent and no progress is shown, so no reply is
        // awaited that would never hide it.
        if (!sendDataBeanList.isEmpty()) {
            showProgress();
            sendHelper.readData(sendDataBeanList);
        }
    }

    // 保存数据
    private void saveData(List<SendDataBean> writeDataBeanList) {
        // The same guard as in readData: an empty write list would leave the progress indicator
        // showing.
        if (writeDataBeanList.isEmpty()) {
            return;
        }
        showProgress();
        sendHelper.writeData(writeDataBeanList);
    }

    @Override
    public void receive(ReceiveDataBean receiveBean) {
        try {
            // An error code only hides the progress. A timeout also shows a toast.
            if (receiveBean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (receiveBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
    
            // Read replies are sent to the right mask by funKey. When the parsed data is null, the
            // progress is hidden.
            if (receiveBean.isRead()) {
                // 读功能数据
                sendHelper.receiveRead(receiveBean, data -> {
                    if (data != null) {
                        // Each branch reads the four hex characters at indexes 6 to 9 of the
                        // reply. For example, data "0A0302001F..." gives "001F", which is 31.
                        if ("STORE_FEATUREPARAM".equals(receiveBean.getFunKey())) {
                            // 读功能参数
                            mViewModel.setFunMask(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                        } else if ("STORE_GET_EX_FEATURE_PARAM".equals(receiveBean.getFunKey())) {
                            // 读功能参数2
                            mViewModel.setExFunMask(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                        } else if (BleStoreParam.getFunFlag5().equals(receiveBean.getFunKey())) {
                            // 读功能
                            mViewModel.setFunFlag5(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                        } else if (BleStoreParam.getFunFlag3().equals(receiveBean.getFunKey())) {
                            // 读功能
                            mViewModel.setFunFlag3(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                            // The view model decides support only after funFlag3 is stored, so the
                            // third mask can be read only after this reply. The follow-up goes out
                            // through exReadData, and its reply lands in the last branch below.
                            if (mViewModel.isSupportNToGroundDetection()) {
                                List<SendDataBean> sendDataBeanList = new ArrayList<>();
                                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
                                sendHelper.exReadData(sendDataBeanList);
                            }
                        } else if (BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3.equals(receiveBean.getFunKey())) {
                            // 读功能参数3
                            mViewModel.setExFunMask3(Integer.parseInt(receiveBean.getData().substring(6, 10), 16));
                        }
                    } else {
                        hideProgress();
                    }
                });
                // Returning here keeps read replies out of the write handling below.
                return;
            }
    
            // 写数据
            sendHelper.receiveWrite(receiveBean, () -> {
                hideProgress();
                ToastUtils.showShort(R.string.local_set_success);
                mContext.setResult(Activity.RESULT_OK);
            });
        } catch (Exception e) {
            // A reply that is too short or not valid hex throws here. The error is logged and the
            // progress hidden, so the screen does not stay busy.
            AppLog.d(e.toString());
            hideProgress();
        }
    }
}
