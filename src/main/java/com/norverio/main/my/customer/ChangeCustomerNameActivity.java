/*
 * Renames an end user's login. The current name from the user_name extra is shown, and the trimmed
 * new name is passed with the user_id extra to ChangeCustomerNameViewModel. The screen closes
 * after the view model signals success.
 */
package com.norverio.main.my.customer;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.ChangeCustomerInfoEvent;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityChangeLoginNameBinding;

public class ChangeCustomerNameActivity extends BaseActivity {

    private MainActivityChangeLoginNameBinding mViewBinding;
    private ChangeCustomerNameViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityChangeLoginNameBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ChangeCustomerNameViewModel.class);
        // Binds the view model's loading state to this activity's loading dialog, so the view
        // model can show and hide it without holding the activity.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_modify);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            // The activity is passed as the Context the validator needs for its messages.
            mViewModel.modifyEndUserLoginName(this, mViewBinding.etNewUsername.getText().toString().trim());
        });

        // updateSuccess fires once per successful save; then the toast is shown, the change is
        // announced and the screen closes.
        mViewModel.updateSuccess.observe(this, unused -> {
            ToastUtils.show(R.string.common_save_success);
            EventBusUtil.postEvent(new ChangeCustomerInfoEvent());
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        String userName = getIntent().getStringExtra("user_name");
        // userId is stored on the view model here and read by modifyEndUserLoginName when Save is
        // tapped.
        mViewModel.userId = getIntent().getStringExtra("user_id");
        mViewBinding.tvOriginalUserName.setText(userName);
    }

}
