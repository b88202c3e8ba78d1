/*
 * Collects new devices by serial number, typed into a field or scanned, and returns them to the
 * calling activity. getInstance packs the known serials, addresses, device types and port into
 * arguments, and initView copies them into the view model's data model so that duplicates and used
 * addresses can be checked. Each add or delete goes through the view model, and setDataView
 * redraws the list and the save button from the model's deviceList. Saving sends that list back as
 * JSON under ADD_DEVICE_LIST.
 */
package com.norverio.connection.sep.device.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmanagerAddDeviceBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.sep.device.adapter.EmanagerAddDeviceAdapter;
import com.norverio.connection.sep.device.adapter.EmanagerAddDeviceItem;

import java.util.ArrayList;
import java.util.List;

public class EManagerAddDeviceFragment extends BaseEmsFragment<LocalFragmentEmanagerAddDeviceBinding, EManagerAddDeviceModel, EManagerAddDeviceViewModel> {
    /**
     * Result extra key; its value is the JSON array of new devices that is built on save.
     */
    public final static String ADD_DEVICE_LIST = "ADD_DEVICE_LIST";

    private EmanagerAddDeviceAdapter mAdapter;

    /**
     * existSn, existAddress and existDeviceType are comma-separated lists. The model splits them
     * on commas, and an empty or null string becomes an empty list.
     */
    public static EManagerAddDeviceFragment getInstance(String existSn, String existAddress, String existDeviceType, String port) {
        EManagerAddDeviceFragment fragment = new EManagerAddDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("device_sn", existSn);
        bundle.putString("device_address", existAddress);
        bundle.putString("device_port", port);
        bundle.putString("device_type", existDeviceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EManagerAddDeviceFragment() {
    }

    @Override
    protected int getTitle() {
        return R.string.local_add_device;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        Bundle bundle = getArguments();
        // Without arguments, port stays null, so address numbering in the model starts from 1.
        if (bundle != null) {
            mViewModel.getDataModel().setExistSn(bundle.getString("device_sn"));
            mViewModel.getDataModel().setExistAddress(bundle.getString("device_address"));
            mViewModel.getDataModel().setPort(bundle.getString("device_port"));
            mViewModel.getDataModel().setExistDeviceType(bundle.getString("device_type"));
        }

        mAdapter = new EmanagerAddDeviceAdapter();
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        // The clicked position is used as the index into deviceList. This holds because
        // setDataView builds exactly one item per bean, in list order.
        mAdapter.setOnItemChildClickListener((adapter, itemView, position) -> mViewModel.deleteDevice(position));
        mViewBinding.rvDevice.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvDevice.setAdapter(mAdapter);
        mViewBinding.rvDevice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap below every item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // The click does not check the list size, so with no devices it still returns an empty
        // JSON array. Only the button's look changes in setDataView.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            Intent intent = new Intent();
            intent.putExtra(ADD_DEVICE_LIST, GsonUtils.toJson(mViewModel.getDataModel().deviceList));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        });

        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.personal_warranty_scan);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            scanCustom();
        });

        // The trimmed text is passed whole, and the view model splits it on line breaks, so
        // several pasted serials are added in one go. The field is cleared whether or not anything
        // was added.
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuery, v -> {
            KeyboardUtils.hideSoftInput(requireActivity());
            mViewModel.addDeviceList(mViewBinding.etSn.getText().toString().trim());
            mViewBinding.etSn.setText("");
        });
    }

    @Override
    protected void setDataView(EManagerAddDeviceModel rModel) {
        super.setDataView(rModel);

        // The null check skips the list rebuild if this runs before initView has created the
        // adapter.
        if (mAdapter != null) {
            List<EmanagerAddDeviceItem> data = new ArrayList<>();
            for (EmsDeviceBean bean : rModel.deviceList) {
                data.add(EmanagerAddDeviceItem.inverterItem(bean));
            }
            mAdapter.setList(data);
        }

        if (rModel.deviceList.isEmpty()) {
            mViewBinding.layoutBottomBnt.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_text_disable));
            mViewBinding.layoutBottomBnt.tvNextStep.setBackgroundResource(R.drawable.local_shape_last);
        } else {
            mViewBinding.layoutBottomBnt.tvNextStep.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            mViewBinding.layoutBottomBnt.tvNextStep.setBackgroundResource(R.drawable.bg_bnt_save_red_selector);
        }
    }

    @Override
    public void getScanResult(String result) {
        super.getScanResult(result);
        // Scanned text takes the same path as typed text, including the split on line breaks.
        mViewModel.addDeviceList(result);
        KeyboardUtils.hideSoftInput(requireActivity());
    }
}
