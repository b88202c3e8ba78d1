/*
 * Shows the step where the power supplier name and price name are entered, on the activity-scoped
 * FixedPriceViewModel shared with the rest of the fixed price flow. Fields are filled from the
 * model and every edit is written back at once. The next tap is passed on only after both trimmed
 * names pass the EnergyUtils checks, while the back tap is always passed on.
 */
package com.norverio.energy.setprice.fixed;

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

public class FixedPriceInfoFragment extends BaseFragment {
    private EnergyFrgmentFixedPriceInfoBinding mViewBinding;
    private FixedPriceViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentFixedPriceInfoBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Activity scope makes this the same view model instance the hosting activity drives.
        mViewModel = new ViewModelProvider(requireActivity()).get(FixedPriceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_fill_in_info);

        // The label is Save only when this is the last configured step, otherwise Next.
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mViewModel.lastEvent.call();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // The names are trimmed only for checking; the model keeps the text as typed. A failed
            // check returns and leaves the user on this step, and the || skips the price name
            // check when the supplier name already fails.
            if (!EnergyUtils.checkOperatorName(mViewModel.fixedPriceModelLiveData.getValue().powerSupplierName.trim())
                    || !EnergyUtils.checkPriceName(mViewModel.fixedPriceModelLiveData.getValue().priceName.trim())
            )
                return;
            mViewModel.nextEvent.call();
        });

        mViewModel.fixedPriceModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                // The model starts with default supplier and rate names from resources, so both
                // fields open pre-filled.
                mViewBinding.etPowerSupplierName.setText(model.powerSupplierName);
                mViewBinding.etPriceName.setText(model.priceName);

            }
        });

        mViewBinding.etPriceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed; trimming happens only in the next-button check above.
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
}
