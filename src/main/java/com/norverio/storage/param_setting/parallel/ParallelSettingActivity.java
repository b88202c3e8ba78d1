/*
 * Shows whether the device's parallel mode is on and, while it is, lets the user pick and save a
 * communication address. User actions call view-model methods that send device commands. The view
 * model publishes a ParallelSettingModel, and one observer renders the switch, the address
 * section's visibility and the address text from it. The data is loaded when the screen opens and
 * again on pull-to-refresh.
 */
package com.norverio.storage.param_setting.parallel;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.SingleSelectDialog;
import com.norverio.common.widget.dialog.data.ItemData;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityParallelSettingBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class ParallelSettingActivity extends BaseActivity {

    private StorageActivityParallelSettingBinding mViewBinding;
    private ParallelSettingViewModel mViewModel;


    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityParallelSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ParallelSettingViewModel.class);
        // Ties the loading dialog to the view model's ldState before the first getData call.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.setConnectType(getIntent());

        //标题
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_parallel_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        //返回点击回调
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        //并机设置
        mViewBinding.layoutParallelSwitch.tvName.setText(R.string.common_parallel_on);
        mViewBinding.layoutParallelSwitch.sw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The observer below calls setChecked, which fires this listener too; only a real
            // press should send a command, or every model update would toggle the mode again.
            if (!buttonView.isPressed()) return;
            // The command sends the inverse of the model's stored state; isChecked is not used.
            mViewModel.changeSwitchOn();
        });

        //通信地址
        mViewBinding.layoutCommunicationAddress.tvTitle.setText(R.string.common_communication_address);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutCommunicationAddress.tvContent, v -> {
            List<ItemData> data = new ArrayList<>();
            // Offers the addresses 0 through 10, each using the same string as label and value.
            for (int i = 0; i < 11; i++) {
                data.add(new ItemData(String.valueOf(i), String.valueOf(i)));
            }
            SingleSelectDialog selectDialog = new SingleSelectDialog(this);
            selectDialog.setNewData(data).setSelectValue(mViewModel.getCommunicationAddress()).setCancelString(getString(R.string.common_cancel), selectDialog::dismiss).setOnCallback(data1 -> {
                // The choice changes only the model; nothing reaches the device until the save
                // icon is tapped.
                mViewModel.setCommunicationAddress(data1.value);
            }).show();
        });

        //通信地址保存
        ClickUtils.applySingleDebouncing(mViewBinding.ivMasterSlaveSave, v -> {
            mViewModel.saveAddressData();
        });

        //model
        mViewModel.parallelSettingModelLLiveData.observe(this, parallelSettingModel -> {
            if (parallelSettingModel != null) {
                // The address section is shown only while the model says parallel mode is on.
                mViewBinding.layoutAddress.setVisibility(parallelSettingModel.switchOn ? View.VISIBLE : View.GONE);
                mViewBinding.layoutParallelSwitch.sw.setChecked(parallelSettingModel.switchOn);
                mViewBinding.layoutCommunicationAddress.tvContent.setText(parallelSettingModel.communicationAddress);
            }
        });


        //刷新组件
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            // The refresh indicator closes right away rather than when the device read finishes.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
        mViewModel.getData();
    }


}
