/*
 * Shows and edits a LoRa device's export-limit settings in one of two modes: a standalone screen
 * with a single Save button and a success toast, or a wizard step with previous/next buttons when
 * iBaseInitActivity is set. initView registers with EventBus, wires the buttons, observes the view
 * model's two save events and then loads data. After a local save, the fragment writes an
 * export-limit command to connected devices, and the result comes back as a
 * MultiWriteSendResultEvent. A cloud save delivers per-device results through
 * saveSuccessToNetEvent instead.
 */
package com.norverio.connection.loar.anti;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityBleInitFunListBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.BleLoraSetActivity;
import com.norverio.connection.loar.event.MultiWriteSendResultEvent;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class LoraAntiSettingFragment extends BaseEmsFragment<LocalActivityBleInitFunListBinding, LoraAntiSettingModel, LoraAntiSettingViewModel> {
    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, and initView can run again on
        // the same instance when the view is recreated; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 13dp gap below every row and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(13));
            }
        });

        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
        // A null iBaseInitActivity means the standalone screen. Debouncing keeps a fast double tap
        // from starting two saves.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        }

        // The local export command succeeded. If any device addresses are known, the export-limit
        // flag is written to them and the outcome arrives in onMultiSendResultEvent. An empty list
        // finishes at once.
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            List<SendDataBean> list = mViewModel.getSetDeviceExportLimitCmdList();
            if (!list.isEmpty()) {
                writeData(list);
            } else {
                setResult();
            }
        });
        // Cloud save result. A null list is ignored, and an empty list counts as success.
        // Otherwise the per-device results are shown with an empty command cache and a retry
        // callback that does nothing.
        mViewModel.saveSuccessToNetEvent.observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                if (list.isEmpty()) {
                    setResult();
                    return;
                }

                SendHelper.showResultDialog(list,
                        new ArrayList<>(),
                        sendDataBean -> {
                        });
            }
        });

        refreshData();
    }

    /**
     * Shared finishing step: in the wizard it moves to the next page, and standalone it only shows
     * a toast.
     */
    private void setResult() {
        if (iBaseInitActivity != null) {
            iBaseInitActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }

    /**
     * Rows depend on current values, so the switch and mode callbacks call refreshData to rebuild
     * the list. For example, turning the switch off sets enableValue to "0", and the next build
     * leaves only the switch row, plus the query action on the standalone screen.
     */
    @Override
    protected void getItemList(List<InfoItem> items, LoraAntiSettingModel dataModel) {
        super.getItemList(items, dataModel);
        items.add(dataModel.antiEnable.toHomeSwitchItem(iSwitch -> mViewModel.refreshData()));

        if (dataModel.antiEnable.isEnable()) {
            items.add(dataModel.antiMode.toHomeSingleSelectListItem(gsValueBean -> mViewModel.refreshData()));
            // isCurrentMode always returns false, so only the power row can appear. If the device
            // or server reports a mode other than "2", no limit row is shown.
            if (dataModel.isPowerMode()) {
                items.add(dataModel.powerLimit.toHomeEditNumItem());
            } else if (dataModel.isCurrentMode()) {
                items.add(dataModel.currentLimit.toHomeEditNumItem());
            }
        }

        // The status query action appears only on the standalone screen. It opens
        // BleLoraSetActivity with the menu key for the export-limit result.
        if (iBaseInitActivity == null) {
            items.add(InfoItem.emsAction2Item(getString(R.string.local_lora_query_export_limit_status), v -> {
                BleLoraSetActivity.launch(requireActivity(), "MENU_QUERY_EXPORT_LIMIT_RESULT");
            }));
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_remote_control_electric_meter;
    }

    @Override
    protected void refreshData() {
        // In cloud mode the base refresh handles loading. Otherwise commands are read over the
        // local link, and in the wizard getReadCmdList leaves out the export read.
        if (mViewModel.isFromNet()) {
            super.refreshData();
            return;
        }

        readData(mViewModel.getReadCmdList(iBaseInitActivity != null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. It is ignored on the standalone screen and handles only results
     * keyed by M2_SET_EXPORT_LIMIT. On partial failure the dialog's retry shows progress and
     * resends the chosen bean's commands, but only when sendHelper exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiSendResultEvent(MultiWriteSendResultEvent event) {
        if (iBaseInitActivity == null) {
            return;
        }

        if (M2Param.M2_SET_EXPORT_LIMIT.equals(event.getKey())) {
            if (event.isAllSuccess()) {
                setResult();
            } else {
                SendHelper.showResultDialog(event.getResultList(),
                        event.getCmdCache(),
                        sendDataBean -> {
                            showProgress();
                            if (sendHelper != null) {
                                sendHelper.rewrite(sendDataBean.getCmdList());
                            }
                        });
            }
        }
    }
}
