/*
 * Lets the user enter device serial numbers by typing, scanning or a scanned SN passed in the
 * fragment arguments, looks up each one over the link, lists their bind status and then binds the
 * unbound ones. Input goes through addDevice, which sends the ViewModel's search commands with
 * readData. The ViewModel merges the replies into the shared model, and setDataView renders that
 * model. The bottom button calls bindDevice, which sends the bind commands with writeData. The
 * ViewModel's success event then shows progress for 3000 ms before moving on. Whether
 * iBaseInitActivity is null selects between the standalone flow and the initial-setup flow.
 */
package com.norverio.connection.loar.add_device.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentInputDeviceLoraBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.loar.add_device.scan.LoraScanDeviceModel;
import com.norverio.connection.loar.data.LoraDeviceBindStatusBean;
import com.norverio.connection.loar.event.LoraDeviceChangeEvent;
import com.norverio.connection.loar.utils.LoraUtils;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:手动添加设备
 **/
@ReceiveBinding
public class LoraInputDeviceFragment extends BaseEmsFragment<LocalFragmentInputDeviceLoraBinding, LoraScanDeviceModel, LoraInputDeviceViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_lora_manually_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog state belongs to the ViewModel, so its unbind call can show and hide
        // the dialog on this screen.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.personal_warranty_scan);
        //扫码绑定
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> scanCustom());
        //搜索设备
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuery, view -> {
            // The field is cleared only when a search was actually sent; blank input leaves it
            // unchanged.
            if (addDevice(mViewBinding.etSn.getText().toString().trim())) {
                mViewBinding.etSn.setText("");
            }
        });

        (deviceAdapter = new BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder>(R.layout.local_layout_item_lora_input_device) {
            @Override
            protected void convert(BaseViewHolder holder, LoraDeviceBindStatusBean item) {
                // A bound row shows the unbind layout and the "bound to another meter" text; an
                // unbound row hides the layout and shows the not-bound text.
                holder.setText(R.id.tv_sn, item.deviceSn)
                        //已绑定，显示解绑布局
                        .setGone(R.id.layout_unbind, !item.isBind())
                        .setText(R.id.tv_status, item.isBind() ? R.string.local_lora_bind_other_meter : R.string.local_user_phone_number_not_bind);
            }
        }).addChildClickViewIds(R.id.iv_delete, R.id.layout_unbind);
        // Unbind asks for confirmation first. Delete removes by adapter position from the model's
        // list, which is the list setDataView feeds to the adapter.
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.layout_unbind == view.getId()) {
                unbindDevice(deviceAdapter.getItem(position).deviceSn);
            } else if (R.id.iv_delete == view.getId()) {
                //删除
                mViewModel.removeDevice(position);
            }
        });

        mViewBinding.rvDevice.setAdapter(deviceAdapter);
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));

        // A null iBaseInitActivity means the standalone flow, where the button saves and the
        // success event goes back. Otherwise the previous and next buttons step through setup.
        if (iBaseInitActivity == null) {
            //非初始化流程
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> bindDevice());
        } else {
            //初始化进来
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, view -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, view -> {
                // 没有需要绑定的设备，直接进入设备列表
                if (!bindDevice() && iBaseInitActivity != null) {
                    iBaseInitActivity.goLoraDeviceList();
                }
            });
        }

        // Fires once after a write batch that bound at least one device. Progress stays up for
        // 3000 ms before navigating or posting LoraDeviceChangeEvent and going back.
        mViewModel.bindDeviceSuccessEvent.observe(getViewLifecycleOwner(), unused -> {
            showLoadingProgress("");
            mHandler.postDelayed(() -> {
                hideLoadingProgress();
                //跳转到设备列表
                if (iBaseInitActivity != null) {
                    iBaseInitActivity.goLoraDeviceList();
                } else {
                    //刷新列表
                    EventBus.getDefault().post(new LoraDeviceChangeEvent());
                    back();
                }
            }, 3000);
        });
        //扫码进来的
        Bundle bundle = getArguments();
        // getInstance always sets a bundle. A null or empty SN in it makes addDevice return
        // without a search.
        if (bundle != null) {
            addDevice(bundle.getString(SCAN_DEVICE_SN));
        }

    }

    @Override
    protected void setDataView(LoraScanDeviceModel data) {
        super.setDataView(data);
        // The adapter may still be null if data arrives before initView has created it; the
        // warning tip is updated either way.
        if (deviceAdapter != null) {
            deviceAdapter.setList(data.deviceBindStatusList);
        }
        //提示已绑定
        mViewBinding.tvWarmTip.setVisibility(data.isHasBindDevice() ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only when a search was sent. For example, "A1\nB2" splits into two SNs, and
     * each gets its own search command in a single readData batch.
     */
    private boolean addDevice(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        //每行一个SN
        String[] arrSn = text.split("\n");
        readData(mViewModel.queryDevice(arrSn));
        return true;
    }

    @Override
    public void getScanResult(String content) {
        super.getScanResult(content);
        //扫码结果直接查询
        addDevice(content);
    }

    /**
     * 解绑仪表
     *
     * @param deviceSn 设备SN
     */
    private void unbindDevice(String deviceSn) {
        LoraUtils.showUnbindDeviceDialog(requireContext(), () ->
                mViewModel.unbindDevice(requireContext(), deviceSn, ""));
    }

    /**
     * Returns true only when bind commands were written. getBindDeviceCmdList also resets the
     * success counters that the write-end check reads.
     */
    private boolean bindDevice() {
        List<SendDataBean> list = mViewModel.getBindDeviceCmdList();
        if (list.isEmpty()) {
            return false;
        }
        writeData(list);
        return true;
    }

    public static final String SCAN_DEVICE_SN = "SCAN_DEVICE_SN";

    private BaseQuickAdapter<LoraDeviceBindStatusBean, BaseViewHolder> deviceAdapter;

    /**
     * Stores the SN under SCAN_DEVICE_SN, so initView looks it up as soon as the view is built.
     */
    public static LoraInputDeviceFragment getInstance(String deviceSn) {
        LoraInputDeviceFragment fragment = new LoraInputDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SCAN_DEVICE_SN, deviceSn);
        fragment.setArguments(bundle);
        return fragment;
    }

    public LoraInputDeviceFragment() {
    }
}
