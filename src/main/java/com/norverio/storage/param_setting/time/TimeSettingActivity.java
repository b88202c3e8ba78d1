/*
 * Shows a device's clock time and lets the user set a new one. initView wires up the view model's
 * loading state and its connection type from the launching intent. It opens a date-time picker
 * whose choice is handed to saveData, and it mirrors the view model's time LiveData into the text
 * field. Pull-to-refresh and the first opening both call getData on the view model.
 */
package com.norverio.storage.param_setting.time;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TimePickerSecDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityTimeSettingBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

public class TimeSettingActivity extends BaseActivity {
    private TimeSettingViewModel mViewModel;
    private StorageActivityTimeSettingBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityTimeSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TimeSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.setConnectType(getIntent());
        // The serial has to be stored before the first getData call below, because the network
        // read and the network save both send deviceSn.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_time_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutBg, v -> {
            final TimePickerSecDialog timePickerSecDialog = new TimePickerSecDialog(this);
            timePickerSecDialog.setCancelString(getString(R.string.common_cancel), timePickerSecDialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (year, month, day, hour, min) -> {
                    // saveData splits this string on a space, '-' and ':', so this layout must
                    // stay in step with that parsing.
                    String time = String.format("%s-%s-%s %s:%s", year, month, day, hour, min);
                    mViewModel.saveData(time);
                    timePickerSecDialog.dismiss();
                })
                .show();
        });
        mViewModel.timeSettingModelLiveData.observe(this, timeSettingModel -> {
            if (timeSettingModel != null) {
                mViewBinding.tvTime.setText(timeSettingModel.time);
            }
        });
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            // The refresh indicator is closed straight away, not when the reply arrives; the
            // network path shows its own loading dialog instead.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });
        mViewModel.getData();
    }
}
