/*
 * Confirmation step before scanning, where Next only works once the user has ticked the selection
 * toggle. Selection lives in ResetDeviceViewModel. The toggle only writes to it, and the observer
 * on selectedLiveData restyles the icon, the Next text colour and the Next background.
 */
package com.norverio.storage.add_device;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityResetDeviceBinding;

public class ResetDeviceActivity extends BaseActivity {
    private StorageActivityResetDeviceBinding mViewBinding;
    private ResetDeviceViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityResetDeviceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ResetDeviceViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_storage_reset_device);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // A tap while unselected does nothing. When selected, it forwards this screen's plant_uid
        // extra and "1" to the mobile-storage scan route.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutNext, v -> {
            if (mViewModel.isSelected()) {
                // 跳转下一步
                RouteUtil.forwardScanMobileStorage(getIntent().getStringExtra("plant_uid"), "1");
            }
        });
        // Flips the current selection value.
        ClickUtils.applySingleDebouncing(mViewBinding.ivSelect, v -> mViewModel.setSelected(!mViewModel.isSelected()));
        // Selected shows a blue icon, black text and a white background. Unselected shows a gray
        // icon and muted colours.
        mViewModel.selectedLiveData.observe(this, selected -> {
            mViewBinding.ivSelect.setImageResource(selected ?
                    R.drawable.common_icon_select_blue :
                    R.drawable.common_icon_select_gray
            );

            mViewBinding.tvNext.setTextColor(ContextCompat.getColor(this, selected ?
                    R.color.common_black : R.color.common_text_battery_home_icon));
            mViewBinding.layoutNext.setLayoutBackground(ContextCompat.getColor(this, selected ?
                    R.color.common_white : R.color.common_bt_cancel));
        });
    }
}
