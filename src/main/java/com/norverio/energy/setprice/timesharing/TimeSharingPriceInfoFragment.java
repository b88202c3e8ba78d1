/*
 * Collects the power grid operator and price name for a time-sharing price setup step, keeping
 * both edit fields in step with a TimeSharingViewModel scoped to the host activity. Text watchers
 * push every edit into the view model, and the observer writes the model's values back into the
 * fields. The next button validates the trimmed values before firing the view model's next event,
 * while back fires its last event, so listeners of those events decide where to go.
 */
package com.norverio.energy.setprice.timesharing;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseFragment;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyFrgmentTimeSharingPriceInfoBinding;
import com.norverio.energy.utils.EnergyUtils;

public class TimeSharingPriceInfoFragment extends BaseFragment {
    private TimeSharingViewModel mViewModel;
    private EnergyFrgmentTimeSharingPriceInfoBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = EnergyFrgmentTimeSharingPriceInfoBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Scoped to requireActivity() so other screens in the same activity get this same view
        // model instance and the entered values persist between them.
        mViewModel = new ViewModelProvider(requireActivity()).get(TimeSharingViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_fill_in_info);

        // The button label comes from the view model rather than a fixed string resource.
        mViewBinding.tvNext.setText(mViewModel.getNextBtnString());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            mViewModel.lastEvent.call();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // getValue() is dereferenced directly, so the live data must already hold a model with
            // non-null fields when the button is tapped.
            String operator = mViewModel.timeSharingModelLiveData.getValue().powerGridOperator.trim();
            // The operator is checked first; if it fails, the handler returns before the price
            // name is read and no next event fires.
            if (!EnergyUtils.checkOperatorName(operator)) {
                return;
            }
            String priceName = mViewModel.timeSharingModelLiveData.getValue().priceName.trim();
            if (!EnergyUtils.checkPriceName(priceName)) {
                return;
            }

            mViewModel.nextEvent.call();
        });

        // setText here also fires the text watchers attached below, so each delivered model is
        // passed back through setPowerGridOperator and setPriceName.
        mViewModel.timeSharingModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model != null) {
                mViewBinding.etPowerGridOperator.setText(model.powerGridOperator);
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
            public void afterTextChanged(Editable editable) {
                // The raw text is stored on every edit and is trimmed only when next is tapped.
                mViewModel.setPriceName(editable.toString());
            }
        });

        mViewBinding.etPowerGridOperator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same pattern as the price name field, so the view model always holds the field's
                // latest untrimmed text.
                mViewModel.setPowerGridOperator(editable.toString());
            }
        });
    }
}
