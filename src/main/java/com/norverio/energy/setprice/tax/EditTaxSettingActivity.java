/*
 * Lets the user edit the tax and rate part of an existing price setting. The plant uid,
 * price-setting id and a JSON tax model are read from the intent into EditTaxSettingViewModel. A
 * TaxRateInfoFragment is then given that view model as its ITaxFun. The activity observes three
 * one-shot events from the view model: lastEvent closes the screen, saveEvent opens a confirmation
 * dialog whose confirm button sends the edit, and editSuccessEvent posts an EditTaxRateEvent and
 * closes the top activity.
 */
package com.norverio.energy.setprice.tax;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPriceSettingBinding;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.setprice.peaking.TaxRateInfoFragment;
import com.norverio.energy.setprice.peaking.TaxRateInfoViewModel;

/**
 * @Description: 编辑税费/费率设置
 */
public class EditTaxSettingActivity extends BaseActivity {

    private EnergyActivityPriceSettingBinding mViewBinding;
    private EditTaxSettingViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(EditTaxSettingViewModel.class);
        // Binds the view model's ldState, so the show and hide calls in editTaxPriceSetting drive
        // this activity's loading dialog.
        setLoadingDialogState(mViewModel.ldState);

        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        String taxInfoStr = getIntent().getStringExtra("tax_info_string");
        // If parsing yields null, setTaxInfo is skipped and the view model keeps its freshly
        // constructed default model.
        TaxRateInfoViewModel.TaxRateInfoModel taxInfo = GsonUtils.fromJson(taxInfoStr, TaxRateInfoViewModel.TaxRateInfoModel.class);
        if (taxInfo != null) {
            mViewModel.setTaxInfo(taxInfo);
        }

        mViewModel.lastEvent.observe(this, unused -> finish());
        // The save event only opens a dialog. The request is sent from the confirm button, so
        // cancelling leaves the server untouched.
        mViewModel.saveEvent.observe(this, unused -> new TipDialog(this)
                .setContent(getString(R.string.common_modify_price_tips))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.editTaxPriceSetting();
                    return true;
                }).setCancelString(getString(R.string.common_cancel), v -> true).show());
        mViewModel.editSuccessEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new EditTaxRateEvent());
            // Closes the activity that ActivityUtils reports as topmost, after listeners have been
            // told through the event bus.
            ActivityUtils.getTopActivity().finish();
        });

        TaxRateInfoFragment infoFragment = new TaxRateInfoFragment();
        // The fragment gets the view model as its ITaxFun. This is the same object whose
        // taxRateInfoModel editTaxPriceSetting later sends.
        infoFragment.setTaxFun(mViewModel);
        FragmentUtils.replace(getSupportFragmentManager(), infoFragment, R.id.fragment_container_view);
    }

}
