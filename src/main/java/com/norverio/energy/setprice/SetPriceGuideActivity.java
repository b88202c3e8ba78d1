/*
 * Offers the ways to start setting a price, titled with the current price type held in
 * EnergyUtils. The plant id, price setting id and installer flag come from the intent. In
 * installer mode a single button goes to the installer price-type selection with the price setting
 * id. Otherwise one button opens the template picker and another goes to end-user price-type
 * selection, both carrying the plant and price setting ids.
 */
package com.norverio.energy.setprice;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivitySetPurchasePriceBinding;
import com.norverio.energy.utils.EnergyUtils;

public class SetPriceGuideActivity extends BaseActivity {

    private EnergyActivitySetPurchasePriceBinding mViewBinding;

    private String plantUid;
    private String priceSettingId;
    private boolean fromInstaller;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivitySetPurchasePriceBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // The flag defaults to false, so callers that omit it get the end-user layout.
        fromInstaller = getIntent().getBooleanExtra("from_installer", false);
        plantUid = getIntent().getStringExtra("plant_uid");
        priceSettingId = getIntent().getStringExtra("price_setting_id");

        // The installer route needs only priceSettingId. The same button is relabelled and the
        // self-input button is hidden.
        if (fromInstaller) {
            mViewBinding.tvUseTemplates.setText(getString(R.string.common_go_set));
            mViewBinding.tvInputBySelf.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(mViewBinding.tvUseTemplates, v -> {
                // 跳转
                RouteUtil.forwardInstallerPriceTypeSelect(priceSettingId);
            });
        } else {
            mViewBinding.tvUseTemplates.setText(getString(R.string.common_use_templates));
            mViewBinding.tvInputBySelf.setText(getString(R.string.common_input_by_self));
            // This screen sets visibility explicitly in both branches, so it does not depend on
            // the layout's default.
            mViewBinding.tvInputBySelf.setVisibility(View.VISIBLE);

            ClickUtils.applySingleDebouncing(mViewBinding.tvInputBySelf, v -> {
                RouteUtil.forwardEndUserPriceTypeSelect(plantUid, priceSettingId);
            });
            // The template screen is opened by ARouter path with the same two ids.
            ClickUtils.applySingleDebouncing(mViewBinding.tvUseTemplates, v -> {
                ARouter.getInstance().build("/energy/SelectTemplateActivity")
                        .withString("plant_uid", plantUid)
                        .withString("price_setting_id", priceSettingId)
                        .navigation();
            });
        }


    }
}
