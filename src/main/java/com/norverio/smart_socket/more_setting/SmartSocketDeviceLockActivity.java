/*
 * Shows one switch for a device's lock state. initData copies the "device_sn" extra into the view
 * model and then loads the current lock value. The observer stores that value in the view model's
 * bindLock and picks the open or off switch image. A tap requests the opposite value, and the view
 * model reloads after the write succeeds, so the image changes only once the server's value comes
 * back.
 */
package com.norverio.smart_socket.more_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivitySmartSocketDeviceLockBinding;

/**
 * 智能插座 - 更多 - 智能插座设备锁
 */
public class SmartSocketDeviceLockActivity extends BaseActivity {

    private StorageActivitySmartSocketDeviceLockBinding mViewBinding;
    private SmartSocketDeviceLockViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivitySmartSocketDeviceLockBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_device_lock));

        mViewModel = new ViewModelProvider(this).get(SmartSocketDeviceLockViewModel.class);
        // The view model's requests show and hide the loading dialog through this shared ldState.
        setLoadingDialogState(mViewModel.ldState);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // A bindLock of 1 sends 0. Any other value sends 1, including the default 0 held before
        // the first load arrives.
        ClickUtils.applySingleDebouncing(mViewBinding.ivSwitch, view-> mViewModel.deviceBindLock(mViewModel.bindLock == 1 ? 0 : 1));

        mViewModel.deviceBindLockBean.observe(this, deviceLockBean -> {
            if (deviceLockBean != null) {
                // The click handler reads this cached value to choose the next state, so it has to
                // be updated before the image is set.
                mViewModel.bindLock = deviceLockBean.getBindLock();
                mViewBinding.ivSwitch.setBackgroundResource(mViewModel.bindLock == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // deviceSn must be set before the fetch, because both lock requests send it.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getDeviceBindLock();
    }
}
