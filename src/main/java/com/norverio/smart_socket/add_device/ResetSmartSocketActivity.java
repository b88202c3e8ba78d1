/*
 * Screen that comes before scanning for a smart socket. It shows a title bar with a back button
 * that closes the screen. Its Next button goes to the smart socket scan, passing on the plant_uid
 * extra it was started with.
 */
package com.norverio.smart_socket.add_device;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityResetSmartSocketBinding;

public class ResetSmartSocketActivity extends BaseActivity {

    private StorageActivityResetSmartSocketBinding mViewBinding;
    private ResetSmartSocketViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        // initView uses mViewBinding, so this inflation has to run before it.
        mViewBinding = StorageActivityResetSmartSocketBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ResetSmartSocketViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add_device);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        // Debounced so that quick repeated taps close the screen only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // The plant_uid extra is read at the moment of the tap. getStringExtra gives null if the
        // starting intent did not include it.
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> RouteUtil.forwardScanSmartSocketDevice(getIntent().getStringExtra("plant_uid")));
    }
}
