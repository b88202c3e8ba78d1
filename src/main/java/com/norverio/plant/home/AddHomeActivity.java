/*
 * One form serves both creating and renaming a home. The intent picks the mode, the title and the
 * initial text. The save tap validates the name and calls the view model, and whichever success
 * LiveData fires posts the matching event before the screen closes.
 */
package com.norverio.plant.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.ChangeHomeEvent;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityAddHomeBinding;

/**
 * Creates a home (is_edit false) or renames the home plant_uid (is_edit true, the current name in
 * home_name).
 */
public class AddHomeActivity extends BaseActivity {

    private PlantActivityAddHomeBinding mViewBinding;
    private AddHomeViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityAddHomeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AddHomeViewModel.class);
        // The view model's ldState drives the loading dialog while a request runs.
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.isEdit = getIntent().getBooleanExtra("is_edit", false);
        // Null when creating; in edit mode it identifies the home and is passed on in
        // ChangeHomeEvent.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(mViewModel.isEdit ? R.string.common_edit_home : R.string.common_add_home);
        mViewBinding.etHomeName.setText(getIntent().getStringExtra("home_name"));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // Trimmed first, so a name made only of spaces counts as empty and is rejected with a
            // toast.
            String name = mViewBinding.etHomeName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.common_please_input);
                return;
            }
            mViewModel.addHome(name);
        });
        // The uid delivered on create is ignored; listeners just get a bare AddHomeEvent.
        mViewModel.addHomeSuccessEvent.observe(this, plantUid -> {
            EventBusUtil.postEvent(new AddHomeEvent());
            finish();
        });
        mViewModel.editHomeSuccessEvent.observe(this, name -> {
            // Uses the uid from the intent and the name passed back by the view model.
            EventBusUtil.postEvent(new ChangeHomeEvent(mViewModel.plantUid, name));
            finish();
        });
    }
}
