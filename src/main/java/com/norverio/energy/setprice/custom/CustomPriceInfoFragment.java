/*
 * First step of the custom price form, where the user enters the power supplier name and the price
 * name. It shares a CustomPriceViewModel with its host activity, so each edit goes straight into
 * the view model. Back and Next only fire the view model's lastEvent and nextEvent, leaving
 * navigation to whoever observes them. When editing, initData loads the saved settings, which come
 * back through customePriceModelLiveData and fill both fields.
 */
package com.norverio.energy.setprice.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentFixedPriceInfoBinding;
import com.norverio.energy.utils.EnergyUtils;

public class CustomPriceInfoFragment extends BaseFragment {

    private CustomPriceViewModel mViewModel;
    private EnergyFrgmentFixedPriceInfoBinding mViewBinding;

    public CustomPriceInfoFragment() {
    }


    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentFixedPriceInfoBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity rather than the fragment, so every step of the form reads and
        // writes the same model.
        mViewModel = new ViewModelProvider(requireActivity()).get(CustomPriceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_fill_in_info);
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        // Back does not pop the fragment itself; the activity decides what the previous step is.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mViewModel.lastEvent.call());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // Both names are trimmed and checked, operator name first and then price name. Any
            // failure stops here and nextEvent is not fired.
            if (!EnergyUtils.checkOperatorName(mViewModel.customePriceModelLiveData.getValue().powerSupplierName.trim())) {
                return;
            }
            if (!EnergyUtils.checkPriceName(mViewModel.customePriceModelLiveData.getValue().priceName.trim())) {
                return;
            }
            mViewModel.nextEvent.call();
        });

        // setText fires the text watchers below, which pass the same text back into the view
        // model.
        mViewModel.customePriceModelLiveData.observe(getViewLifecycleOwner(), customePriceModel -> {
            if (null != customePriceModel) {
                mViewBinding.etPowerSupplierName.setText(customePriceModel.powerSupplierName);
                mViewBinding.etPriceName.setText(customePriceModel.priceName);
            }
        });

        // The raw text is stored on every change; trimming happens only when Next is checked.
        mViewBinding.etPriceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setPriceName(s.toString());
            }
        });

        mViewBinding.etPowerSupplierName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mViewModel.setPowerSupplierName(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Only an edit loads existing settings, identified by the view model's priceSettingId; a
        // new price starts with empty fields.
        if (mViewModel.isEdit) {
            mViewModel.getDynamicPriceSettingsDetail(mViewModel.priceSettingId);
        }
    }
}
