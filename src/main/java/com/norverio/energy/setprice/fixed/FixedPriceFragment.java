/*
 * Shows the price-entry step of the fixed price flow on the activity-scoped FixedPriceViewModel
 * shared with the other steps. It fills the price field and currency unit from the model, writes
 * each edit back into the model, and turns back and save taps into the view model's last and next
 * events for the hosting activity to act on.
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
import com.norverio.energy.databinding.EnergyFrgmentFixedPriceBinding;

public class FixedPriceFragment extends BaseFragment {
    private EnergyFrgmentFixedPriceBinding mViewBinding;
    private FixedPriceViewModel mViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentFixedPriceBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to the activity rather than the fragment, so this step shares one model and one
        // set of events with the activity and the other step fragments.
        mViewModel = new ViewModelProvider(requireActivity()).get(FixedPriceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_fill_in_price);

        // Read once when the view is built: it says Save when this is the last configured step and
        // Next otherwise.
        mViewBinding.tvSave.setText(mViewModel.getNextBtnString());
        // Debounced so a fast double tap fires the event only once.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mViewModel.lastEvent.call();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            mViewModel.nextEvent.call();
        });

        mViewModel.fixedPriceModelLiveData.observe(getViewLifecycleOwner(), model -> {
            // The view model creates its model up front, so this only guards the binding.
            if (model != null) {
                mViewBinding.etPrice.setText(model.price);
                mViewBinding.tvPriceUnit.setText(model.priceUnit);

            }
        });

        mViewBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is stored as raw text; an empty price becomes "0" only when the
                // request is built.
                mViewModel.setPrice(s.toString());
            }
        });

    }
}
