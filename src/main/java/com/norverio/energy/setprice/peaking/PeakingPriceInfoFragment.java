/*
 * The first step of the peaking price setup. It collects the power supplier name and the price
 * name into the activity-scoped PeakingPriceViewModel. The observer fills both fields from the
 * model, and text watchers copy each change back. Next checks the trimmed supplier name, then the
 * trimmed price name, and fires nextEvent only when both checks pass.
 */
package com.norverio.energy.setprice.peaking;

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

public class PeakingPriceInfoFragment extends BaseFragment {

    private EnergyFrgmentFixedPriceInfoBinding mViewBinding;
    private PeakingPriceViewModel mViewModel;
    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentFixedPriceInfoBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Using the activity scope lets the later steps and the host activity read the names typed
        // here.
        mViewModel = new ViewModelProvider(requireActivity()).get(PeakingPriceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_fill_in_info);
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());
        // Back is routed through lastEvent so the host activity decides what the previous step is.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> mViewModel.lastEvent.call());
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            // Relies on the LiveData already holding a model whose names are not null. Trimming
            // means leading and trailing spaces are ignored by the checks.
            if (!EnergyUtils.checkOperatorName(mViewModel.peakingPriceModelLiveData.getValue().powerSupplierName.trim())) {
                return;
            }
            if (!EnergyUtils.checkPriceName(mViewModel.peakingPriceModelLiveData.getValue().priceName.trim())) {
                return;
            }
            // This is reached only when both names pass their checks.
            mViewModel.nextEvent.call();
        });
        // Fills both fields whenever the model is published. A null model is skipped.
        mViewModel.peakingPriceModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model == null) return;
            mViewBinding.etPowerSupplierName.setText(model.powerSupplierName);
            mViewBinding.etPriceName.setText(model.priceName);
        });
        mViewBinding.etPriceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged does any work. It stores the full current text on each
                // change.
                mViewModel.setPriceName(editable.toString());
            }
        });
        mViewBinding.etPowerSupplierName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mViewModel.setPowerSupplierName(editable.toString());
            }
        });
    }
}
