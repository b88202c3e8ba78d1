/*
 * Fragment for entering the serial numbers and parallel IDs of devices in a parallel group, either
 * by typing or by scanning. Each device is shown in a row with an editable ID. Data is read from
 * and saved to either the network or the local link. The choice depends on the activity-scoped
 * NetFunDetailViewModel. After a save it waits, then either runs a batch check, re-reads the
 * parallel ID info during the initial setup flow, or opens the device main activity.
 */
package com.norverio.connection.ble.fragment.store.parallel.us_high;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.blufi.ui.activity.BluFIDeviceMainActivity;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.databinding.LocalFragmentParallelIdSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.dialog.EmsTipDialog;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class UsParallelIdSettingFragment extends BaseSendFragment<LocalFragmentParallelIdSettingBinding, UsParallelIdSettingModel, UsParallelIdSettingViewModel> {

    /**
     * Bound to the view model's idList through setDataView; it stays null until initView runs.
     */
    private BaseQuickAdapter<UsParallelIdSettingModel.ParallelIdModel, BaseViewHolder> idAdapter;
    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected int getTitle() {
        return R.string.local_parallel_id_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // The scan result comes back through getScanResult, which adds the device the same way as
        // the add button.
        ClickUtils.applySingleDebouncing(mViewBinding.scanIv, view -> {
            scanCustom();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.addIv, view -> {
            mViewModel.addDevice(mViewBinding.snEt.getText().toString().trim());
            // Clearing the field makes the watcher below swap the add icon back to the scan icon.
            mViewBinding.snEt.setText("");
        });
        mViewBinding.snEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly one of the two icons is visible: add while text is present, scan when
                // the field is empty.
                if (editable.length() > 0) {
                    mViewBinding.scanIv.setVisibility(View.GONE);
                    mViewBinding.addIv.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.scanIv.setVisibility(View.VISIBLE);
                    mViewBinding.addIv.setVisibility(View.GONE);
                }
            }
        });
        idAdapter = new BaseQuickAdapter<UsParallelIdSettingModel.ParallelIdModel, BaseViewHolder>(R.layout.local_item_parallel_id) {
            @Override
            protected void convert(BaseViewHolder holder, UsParallelIdSettingModel.ParallelIdModel model) {
                EditText etId = holder.getView(R.id.et_id);
                // A recycled row keeps the watcher from its earlier bind in the tag; removing it
                // first stops watchers from piling up and stops the setText below from firing an
                // ID update.
                if (etId.getTag() instanceof TextWatcher) {
                    etId.removeTextChangedListener((TextWatcher) etId.getTag());
                }
                // Rows are numbered from 1, using the holder's current adapter position.
                holder.setText(R.id.tv_device_num, getString(R.string.local_device) + (holder.getBindingAdapterPosition() + 1))
                        .setText(R.id.tv_device_sn, model.sn)
                        .setText(R.id.et_id, model.id);
                // The keyboard action moves focus to the next view below, usually the next row's
                // ID field, and consumes the event.
                etId.setOnEditorActionListener((textView, i, keyEvent) -> {
                    View v = textView.focusSearch(View.FOCUS_DOWN);
                    if (v != null) {
                        v.requestFocus(View.FOCUS_DOWN);
                    }
                    return true;
                });
                TextWatcher textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The position is read when the text changes, not when the row was bound,
                        // so edits still reach the right entry after rows are removed.
                        mViewModel.setParallelId(holder.getBindingAdapterPosition(), editable.toString().trim());
                    }
                };
                etId.addTextChangedListener(textWatcher);
                etId.setTag(textWatcher);
            }
        };
        idAdapter.addChildClickViewIds(R.id.iv_id_tip, R.id.iv_remove);
        idAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_id_tip) {
                new EmsTipDialog(requireContext()).setTipString(getString(R.string.local_parallel_id_tip)).setConfirmString(getString(R.string.local_i_known), v -> {
                }).show();
            } else if (view.getId() == R.id.iv_remove) {
                // Removal goes through the view model, which then publishes the shortened list
                // back to setDataView.
                mViewModel.deleteDevice(position);
            }
        });
        mViewBinding.rvId.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvId.setAdapter(idAdapter);
        mViewBinding.rvId.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Scoped to the activity, so it carries the source (network or local), device serial, menu
        // ID and batch flag set elsewhere in that activity.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);

        mViewModel.lceState.state.observe(getViewLifecycleOwner(), integer -> {
            // State 0 shows the progress indicator; any other value hides it.
            if (integer == 0) {
                showProgress();
            } else {
                hideProgress();
            }
        });
        mViewModel.initParallelCompleteEvent.observe(getViewLifecycleOwner(), unused -> {
            complete();
        });
        mViewModel.refreshParallelInfoEvent.observe(getViewLifecycleOwner(), unused -> {
            showProgress();
            // The read is tagged with its own fun key so its reply can be told apart from other
            // device-type reads.
            List<SendDataBean> list = new ArrayList<>();
            SendDataBean sendDataBean = InverterInfoUtils.getReadDeviceTypeInfoCmd();
            sendDataBean.setFunKey("read_device_type_by_id_setting");
            list.add(sendDataBean);
            sendHelper.readData(list);
        });
        mViewModel.saveSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            showProgress();
            // Waits 10 seconds for network saves and 5 seconds for local ones before deciding the
            // next step.
            mHandler.postDelayed(() -> {
                hideProgress();
                if (netFunDetailViewModel.isFromNet()) {
                    showProgress();
                    mViewModel.checkParallelBatchSetting();
                } else {
                    // In the initial setup flow the parallel ID info is re-read from the first
                    // read address; otherwise the device main activity is opened.
                    if (isInitFun()) {
                        showProgress();
                        List<SendDataBean> list = new ArrayList<>();
                        SendDataBean sendDataBean = new SendDataBean("refresh_parallel_info_by_id_setting", BleStoreParam.GET_PARALLEL_ID_INFO_US);
                        sendDataBean.setAddress(getReadAddress().get(0).getAddress());
                        list.add(sendDataBean);
                        sendHelper.readData(list);
                    } else {
                        Intent intent = new Intent(requireActivity(), BluFIDeviceMainActivity.class);
                        requireActivity().startActivity(intent);
                    }
                }
            }, netFunDetailViewModel.isFromNet() ? 10000 : 5000);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
            // Nothing is saved unless the view model's checks pass.
            if (!mViewModel.checkData()) {
                return;
            }
            saveData();
        });
        if (isInitFun()) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
            mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> {
                back();
            });
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        }
    }

    @Override
    protected void readData() {
        // Network mode fetches settings by device serial and menu ID; otherwise the base class
        // reads over the local link.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId,netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Each info item is checked in turn, and the save stops at the first one that fails;
            // with no info adapter, no item check is done.
            if (infoAdapter != null) {
                for (InfoItem item : infoAdapter.getData()) {
                    if (!item.checkData()) {
                        return;
                    }
                }
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId,netFunDetailViewModel.isParallelBatchSetting);
        } else {
            super.saveData();
        }
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getWriteAddress() {
        List<DeviceControlHelper.BusAddressInfo> addressList = new ArrayList<>();
        addressList.add(DeviceControlHelper.getDefaultBusAddress());
        return addressList;
    }

    @Override
    protected List<DeviceControlHelper.BusAddressInfo> getReadAddress() {
        List<DeviceControlHelper.BusAddressInfo> addressList = new ArrayList<>();
        addressList.add(DeviceControlHelper.getDefaultBusAddress());
        return addressList;
    }

    @Override
    protected void setDataView(UsParallelIdSettingModel model) {
        super.setDataView(model);
        // Skipped if data arrives before the adapter is created in initView.
        if (idAdapter != null) {
            idAdapter.setList(model.idList);
        }
    }

    @Override
    public void getScanResult(String stringResult) {
        mViewModel.addDevice(stringResult.trim());
    }
}
