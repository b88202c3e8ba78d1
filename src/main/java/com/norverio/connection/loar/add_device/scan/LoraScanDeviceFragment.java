/*
 * Screen that lists LoRa devices found by a search, split into unbound devices, which the user can
 * select, and bound ones, which the user can tap to unbind. Every refresh starts a new search in
 * the view model, and each reply calls setDataView, which rebuilds both lists from the model.
 * Saving writes one bind command per selected SN. After at least one bind succeeds, the screen
 * shows progress for 3 s and then either moves to the device list step or posts
 * LoraDeviceChangeEvent and goes back.
 */
package com.norverio.connection.loar.add_device.scan;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentScanDeviceLoraBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.data.LoraDeviceBindStatusBean;
import com.norverio.connection.loar.event.LoraDeviceChangeEvent;
import com.norverio.connection.loar.utils.LoraUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ReceiveBinding
public class LoraScanDeviceFragment extends BaseEmsFragment<LocalFragmentScanDeviceLoraBinding, LoraScanDeviceModel, LoraScanDeviceViewModel> {
    /**
     * Unbound devices with a select checkmark; tapping a row toggles that SN in the view model's
     * selection.
     */
    private BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder> unbindDeviceAdapter;
    /**
     * Bound devices; tapping a row asks for confirmation and then unbinds that SN.
     */
    private BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder> bindDeviceAdapter;

    public static LoraScanDeviceFragment getInstance() {
        LoraScanDeviceFragment fragment = new LoraScanDeviceFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public LoraScanDeviceFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_lora_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // Links the view model's loading state to this fragment's dialog, so the search can show
        // and hide it.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.personal_warranty_scan);
        // The title icon starts the search again; debouncing drops rapid repeat taps.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            mViewModel.searchDevice(requireContext());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutSelectAll, v -> {
            mViewModel.selectAll();
        });
        (unbindDeviceAdapter = new BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder>(R.layout.local_layout_item_lora_scan_device) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, LoraDeviceBindStatusBean bean) {
                // The divider is hidden only on the last row: with 3 items, position 2 equals 3 -
                // 1 and hides it.
                holder.setText(R.id.tv_sn, bean.deviceSn)
                        .setText(R.id.tv_status, R.string.local_user_phone_number_not_bind)
                        .setImageResource(R.id.iv_select, mViewModel.isDeviceSelect(bean.deviceSn) ?
                                R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect)
                        .setVisible(R.id.v_bottom_line, holder.getBindingAdapterPosition() != unbindDeviceAdapter.getItemCount() - 1);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            mViewModel.selectDevice(unbindDeviceAdapter.getItem(position).deviceSn);
        });
        mViewBinding.rvUnbindDevice.setAdapter(unbindDeviceAdapter);
        mViewBinding.rvUnbindDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        (bindDeviceAdapter = new BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder>(R.layout.local_layout_item_lora_scan_device_bind) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, LoraDeviceBindStatusBean bean) {
                holder.setText(R.id.tv_sn, bean.deviceSn)
                        .setText(R.id.tv_status, R.string.local_unbind)
                        .setVisible(R.id.v_bottom_line, holder.getBindingAdapterPosition() != bindDeviceAdapter.getItemCount() - 1);
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            unbindDevice(bindDeviceAdapter.getItem(position).deviceSn);
        });
        mViewBinding.rvBindDevice.setAdapter(bindDeviceAdapter);
        mViewBinding.rvBindDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Without iBaseInitActivity the bottom button reads Save and only binds. In the step flow
        // a Previous button appears, and Next binds or moves on.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                bindDevice();
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                // With nothing selected no command is sent and Next goes straight to the device
                // list. Otherwise navigation waits for bindDeviceSuccessEvent.
                if (!bindDevice()) {
                    if (iBaseInitActivity != null) {
                        iBaseInitActivity.goLoraDeviceList();
                    }
                }
            });
        }
        mViewModel.bindDeviceSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            showLoadingProgress("");
            // Holds the progress dialog for 3000 ms before leaving. In standalone mode the posted
            // event makes AddDeviceMethodFragment finish its activity.
            mHandler.postDelayed(() -> {
                hideLoadingProgress();
                if (iBaseInitActivity != null) {
                    iBaseInitActivity.goLoraDeviceList();
                } else {
                    EventBus.getDefault().post(new LoraDeviceChangeEvent());
                    back();
                }
            }, 3000);
        });
        // Starts the first search as soon as the view is built.
        refreshData();
    }

    @Override
    protected void setDataView(LoraScanDeviceModel dataModel) {
        super.setDataView(dataModel);
        // The adapters stay null until initView assigns them, so model updates that arrive earlier
        // are skipped.
        if (unbindDeviceAdapter != null) {
            unbindDeviceAdapter.setList(dataModel.getUnbindList());
            // The header shows the label plus the count, e.g. three unbound devices give
            // "label(3)".
            mViewBinding.tvUnbindDeviceNum.setText(String.format("%s(%s)", getString(R.string.local_lora_search_unbind_device_count), unbindDeviceAdapter.getItemCount()));
            mViewBinding.ivSelectAll.setImageResource(mViewModel.isSelectAll() ?
                    R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect);
            // Select-all and its divider are hidden when there is no unbound device to select.
            mViewBinding.layoutSelectAll.setVisibility(unbindDeviceAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.vSelectAll.setVisibility(unbindDeviceAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
        if (bindDeviceAdapter != null) {
            bindDeviceAdapter.setList(dataModel.getBindList());
            mViewBinding.tvBindDeviceNum.setText(String.format("%s(%s)", getString(R.string.local_lora_search_bind_device_count), bindDeviceAdapter.getItemCount()));
            // The bound section and the warning tip show only when at least one device is bound.
            mViewBinding.layoutBindDevice.setVisibility(bindDeviceAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            mViewBinding.tvWarmTip.setVisibility(bindDeviceAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void unbindDevice(String deviceSn) {
        LoraUtils.showUnbindDeviceDialog(requireContext(), () -> {
            // Unbinds with an empty moduleSn; on success the view model marks the SN unbound and
            // the row moves to the unbound list.
            mViewModel.unbindDevice(requireContext(), deviceSn, "");
        });
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Each refresh triggers a fresh search, whose first reply replaces the device list.
        mViewModel.searchDevice(requireContext());
    }

    /**
     * @return true:存在需要绑定设备
     */
    private boolean bindDevice() {
        List<SendDataBean> sendDataBeanList = mViewModel.getBindDeviceCmdList();
        if (sendDataBeanList.isEmpty()) {
            return false;
        }
        // Writes the bind commands; the view model counts the binding replies that report success
        // and decides at the end whether binding worked.
        writeData(sendDataBeanList);
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This only hides the loading dialog; the queued search command is not withdrawn here.
        mViewModel.stopSearchDevice();
    }
}
