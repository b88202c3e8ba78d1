/*
 * Shows the owner's name, e-mail and phone from intent extras for editing, and on save sends all
 * three, trimmed, to the server for the given plant. A loading dialog is shown while the request
 * runs. On success a toast appears, EditOwnerInfoEvent tells other screens to refresh, and the
 * screen closes.
 */
package com.norverio.plant.home;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityEditOwnerInfoBinding;
import com.norverio.plant.inverter.data.EditOwnerInfoEvent;

import io.reactivex.disposables.Disposable;

/**
 * Edits the owner's name, e-mail and phone of plant plant_uid, prefilled from the plant home.
 */
public class EditOwnerInfoActivity extends BaseActivity {

    private PlantActivityEditOwnerInfoBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityEditOwnerInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once and captured by the save lambda, so every request targets this uid.
        String plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_owner_info);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // An absent extra sets null text, which shows as an empty field.
        mViewBinding.etOwnerName.setText(getIntent().getStringExtra("owner_name"));
        mViewBinding.etOwnerEmail.setText(getIntent().getStringExtra("owner_email"));
        mViewBinding.etOwnerPhone.setText(getIntent().getStringExtra("owner_phone"));
        // No field is validated here: empty inputs go out as empty strings, and each debounced tap
        // starts a new request.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> NetManager.getInstance()
                .editOwnerInformation(plantUid,
                        mViewBinding.etOwnerName.getText().toString().trim(),
                        mViewBinding.etOwnerEmail.getText().toString().trim(),
                        mViewBinding.etOwnerPhone.getText().toString().trim())
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // Shown when the subscription starts and hidden in onFinish, so the two
                        // overrides must stay paired.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.showShort(R.string.common_save_success);
                        EventBusUtil.postEvent(new EditOwnerInfoEvent());
                        finish();
                    }
                }));
    }
}
