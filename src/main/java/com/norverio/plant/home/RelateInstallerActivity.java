/*
 * Lets the user link plant_uid to an installer through a dialog, then shows the installer's code,
 * company and e-mail on this screen.
 */
package com.norverio.plant.home;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityRelateInstallerBinding;
import com.norverio.plant.inverter.data.EditOwnerInfoEvent;
import com.norverio.plant.widget.ModifyInstallerInfoDialog;

/**
 * Links plant plant_uid to an installer by the installer's code: the code dialog checks the code
 * and saves it; the installer found is shown before the screen closes.
 */
public class RelateInstallerActivity extends BaseActivity {

    private PlantActivityRelateInstallerBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityRelateInstallerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once and captured for every dialog opened from this screen.
        String plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_relate_installer);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // A new dialog is built on each tap and given mode 2 and the plant uid; the screen only
        // changes through the dialog's callback.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRelate, v -> new ModifyInstallerInfoDialog(this, 2, plantUid)
                .setInputCallback((code, company, email) -> {
                    mViewBinding.tvInstallerCode.setText(code);
                    mViewBinding.tvCompanyName.setText(company);
                    mViewBinding.tvEmail.setText(email);
                    EventBusUtil.postEvent(new EditOwnerInfoEvent());
                })
                .show());
    }
}
