/*
 * Runs a two-step plant registration or edit screen, with both steps sharing one
 * RegisterPlantViewModel. The intent extras (user, plant uid, edit flag, device serial, entry
 * type) are copied into that model, and the model's step LiveData decides which fragment and title
 * are shown. Step 0 or 1 shows the device step and step 2 shows the info step. When the model
 * reports a saved plant, the screen either offers a dialog to view the plant or return, or shows a
 * toast and finishes. The back icon and the hardware back key both ask for confirmation before the
 * screen closes.
 */
package com.norverio.plant.plant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.customer.CustomConfig;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityRegisterPlantBinding;

/**
 * 添加电站
 * */
public class RegisterPlantActivity extends BaseActivity {
    private PlantActivityRegisterPlantBinding mViewBinding;
    private RegisterPlantViewModel mViewModel;


    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityRegisterPlantBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ViewModelProvider keeps this model across configuration changes, so the current step and
        // the collected devices survive a screen rotation.
        mViewModel = new ViewModelProvider(this).get(RegisterPlantViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // An empty user id means the plant is added for the signed-in account, and a non-empty one
        // means a plant is created for another user, which changes the title at step 0 or 1.
        mViewModel.setUser(getIntent().getStringExtra("user_id"),getIntent().getStringExtra("user_name"));
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.setPlantUid(mViewModel.plantUid);
        mViewModel.setEditPlant(getIntent().getBooleanExtra("is_edit",false));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        // Uses the same confirmation as the hardware back key, so the back icon can never leave
        // without asking.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,view -> {
            showExitDialog();
        });

        // Each emission builds a new fragment that replaces the current one. Values other than 0,
        // 1 and 2 change nothing.
        mViewModel.registerStepLiveData.observe(this,step -> {
            switch (step){
                case 0,1:
                    if(TextUtils.isEmpty(mViewModel.getUserId())){
                        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_add);
                    }else {
                        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_main_proxy_create_plant);
                    }
                    showFragment(new RegisterPlantAddDeviceFragment());
                    break;
                case 2:
                    if(mViewModel.isEditPlant()){
                        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_edit_info);
                    }else {
                        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_complete_site_information);
                    }

                    showFragment(new RegisterPlantInfoFragment());
                    break;
            }
        });

        // Entry type 1 gets a completion dialog with a choice of next action. Any other type shows
        // a toast that says "saved" when editing or "created" otherwise, then closes at once.
        mViewModel.saveSuccessEvent.observe(this,data -> {
            if(mViewModel.enterType == 1){
                new TipDialog(RegisterPlantActivity.this)
                        .setTitleText(getString(R.string.common_site_construction_completed))
                        .setContent(getString(R.string.common_after_creation_tips1) +"\n"+getString(R.string.common_after_creation_tips2))
                        .setConfirmString(getString(R.string.common_view_power_plant), v -> {
                            // The event payload is the new plant's uid when it is a String. It
                            // becomes the selected plant before routing to the main screen and
                            // posting GoPlantHomeEvent. Any other payload just closes the screen.
                            if(data != null && data instanceof String){
                                Injection.shareData().setSelectPlantUid((String) data);
                                RouteUtil.forwardMainC();
                                EventBusUtil.postEvent(new GoPlantHomeEvent());
                                finish();
                            }else {
                                finish();
                            }
                            return true;
                        })
                        .setCancelString(getString(R.string.common_return_to_bluetooth), v -> {
                            finish();
                            return true;
                        }).setCancelOutSide(false)
                        .show();
            }else {
                if(mViewModel.isEditPlant()){
                    ToastUtils.show(R.string.common_save_success);
                }else {
                    ToastUtils.show(R.string.common_login_create_account_success);
                }

                finish();
            }
        });

        // Editing skips straight to the info step. A new plant starts at the device step with
        // default country and timezone. A recreated screen keeps the step and choices it had.
        if(mViewModel.registerStepLiveData.getValue() == null){
            if(mViewModel.isEditPlant()){
                mViewModel.setRegisterStep(2);
            }else {
                mViewModel.setRegisterStep(1);
                mViewModel.setCountry(CustomConfig.getDefaultCountry());
                mViewModel.setTimezone(CustomConfig.getDefaultTimezone());
                // The device fragment checks this serial once when it starts and then blanks it,
                // so it is not checked again.
                mViewModel.registerDeviceSn = getIntent().getStringExtra("device_sn");
            }
        }

        // Read after the initial step is set, but the save event can only arrive later from a user
        // action, so the observer above sees the value set here.
        mViewModel.enterType = getIntent().getIntExtra("register_plant_type",0);
    }

    /**
     * Uses replace, not add, and adds nothing to the back stack. This keeps only one step fragment
     * in the container, and back never pops a step.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container_view, fragment);
        fragmentTransaction.commit();
    }


    private void showExitDialog() {
        new TipDialog(RegisterPlantActivity.this)
                .setTitleText(getString(R.string.common_plant_exit_tip_title))
                .setContent(getString(R.string.common_plant_exit_tip_content))
                .setConfirmString(getString(R.string.common_confirm),v -> {
                    finish();
                    return  true;
                })
                .setCancelString(getString(R.string.common_cancel),v -> true)
                .show();
    }

    /**
     * Only the back key is consumed here, by returning true. Every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown( int keyCode,  KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
