/*
 * Shows the brand and SN of a bound optimizer, with one button for its detail web page and one for
 * unbinding. initData copies the intent extras into the view model and fetches the detail URL in
 * advance. The detail button opens the cached URL if there is one, and otherwise only starts the
 * fetch again. Unbinding goes through a confirmation dialog before the view model sends the
 * request.
 */
package com.norverio.plant.pv_optimizer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPvOptimizerGneBinding;

public class PvOptimizerGneActivity extends BaseActivity {

    private PlantActivityPvOptimizerGneBinding mViewBinding;
    private PvOptimizerGneViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPvOptimizerGneBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mViewModel = new ViewModelProvider(this).get(PvOptimizerGneViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.local_see_detail));

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvDetail, view -> {

            // If the earlier fetch has not succeeded, this tap only starts a new fetch and does
            // not open the page. The user has to tap again once it arrives.
            if (!TextUtils.isEmpty(mViewModel.detailUrl)) {
                WebViewManager.launch(getContext(), mViewModel.detailUrl, "");
                return;
            }

            mViewModel.getGnetekRedirectUrl();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvUnBind, view -> {
            new TipDialog(this)
                    .setContent(getString(R.string.common_confirm_unbundle_device))
                    .setCancelString(getString(R.string.common_cancel), null)
                    .setConfirmString(getString(R.string.common_confirm), view1 -> {
                        mViewModel.unbindPvOptimization();
                        return true;
                    })
                    .show();
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Defaults to 0 when the extra is missing.
        mViewModel.pushType = getIntent().getIntExtra("enterType", 0);
        mViewModel.collectorSn = getIntent().getStringExtra("device_sn");
        mViewModel.brandName = getIntent().getStringExtra("brandName");

        // A missing extra is null and shows as empty text.
        mViewBinding.tvBrand.setText(mViewModel.brandName);
        mViewBinding.tvSn.setText(mViewModel.collectorSn);
        // Fetching now lets the first tap on the detail button open the page straight away.
        mViewModel.getGnetekRedirectUrl();
    }
}
