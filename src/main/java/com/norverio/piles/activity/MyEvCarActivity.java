/*
 * Edits the car details of the current charger. initView builds the view model and fills the four
 * text fields whenever car info arrives. On save it hands their trimmed texts to saveCarInfo, and
 * a success event shows a toast and closes the screen. Loading starts only after the observers are
 * in place.
 */
package com.norverio.piles.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.piles.R;
import com.norverio.piles.databinding.PilesActivityMyEvCarBinding;
import com.norverio.piles.viewmodel.MyEvCarViewModel;

/**
 * The car of the current charger; saving closes the screen.
 */
public class MyEvCarActivity extends BaseActivity {
    /**
     * Only getViewBinding assigns this, and initView dereferences it, so it is null until
     * getViewBinding has run.
     */
    private PilesActivityMyEvCarBinding mViewBinding;
    private MyEvCarViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PilesActivityMyEvCarBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MyEvCarViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_vehicle_management);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Each field is trimmed, so a text of only spaces reaches saveCarInfo as an empty string;
        // no check for empty values is made here.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> mViewModel.saveCarInfo(
                mViewBinding.etCarAlias.getText().toString().trim(),
                mViewBinding.etCarManufacturer.getText().toString().trim(),
                mViewBinding.etCarModel.getText().toString().trim(),
                mViewBinding.etPurchaseYear.getText().toString().trim()));
        // Every new value overwrites all four fields, including anything typed but not yet saved.
        mViewModel.carInfoLiveData.observe(this, info -> {
            mViewBinding.etCarAlias.setText(info.getCarAlias());
            mViewBinding.etCarManufacturer.setText(info.getCarManufacturer());
            mViewBinding.etCarModel.setText(info.getCarModel());
            mViewBinding.etPurchaseYear.setText(info.getPurchaseYear());
        });
        mViewModel.saveSuccessEvent.observe(this, unused -> {
            ToastUtils.showShort(R.string.common_save_success);
            finish();
        });
        mViewModel.getCarInfo();
    }
}
