/*
 * Shows one saved peaking price setting as a read-only screen. It loads the setting through
 * PriceDetailViewModel, using the plant uid and price setting id taken from the intent. The
 * observer on priceDetailModelLiveData fills every field. lceState drives the full-page status
 * view and ends pull-to-refresh. The screen can delete the setting, open the reconfigure guide,
 * open the price-only editor behind a confirmation dialog, or open the tax editor. When a
 * SetPriceChangeEvent or EditTaxRateEvent arrives over EventBus, the data is fetched again, so
 * changes made on those screens show up here.
 */
package com.norverio.energy.setprice.peaking;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPeakingPriceDetailBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.setprice.PriceDetailViewModel;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class PeakingPriceDetailActivity extends BaseActivity {
    private EnergyActivityPeakingPriceDetailBinding mViewBinding;
    private PriceDetailViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPeakingPriceDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity. The two ids set on it just below must be in
        // place before the first getData call at the end of this method.
        mViewModel = new ViewModelProvider(this).get(PriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // getStringExtra returns null when an extra is absent. Both ids are passed on unchanged to
        // the routes and to the edit screen.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mViewBinding.layoutTitle.tvEnd.setText(R.string.common_delete);
        // Deleting only happens after the user confirms in showDeleteDialog. The result comes back
        // through deletePriceSuccessEvent.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> {
            showDeleteDialog();
        });
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);

        ClickUtils.applySingleDebouncing(mViewBinding.tvReconfigure, view -> {
            RouteUtil.forwardEndUserSetPriceGuide(mViewModel.plantUid, mViewModel.priceSettingId);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvChangePriceOnly, view -> {
            showEditDialog();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvEditTax, view -> {
            // The tax info is serialized from the view model's priceDetailModel field, not from
            // the LiveData value, and is sent to the tax editor as a JSON string.
            RouteUtil.forwardEditTaxSetting(mViewModel.plantUid, mViewModel.priceSettingId, GsonUtils.toJson(mViewModel.priceDetailModel.taxRateInfoModel));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesFixedPrice, v -> showTipDialog(getString(R.string.common_fixed_price_tip)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesPeakingPowerPrice, v -> showTipDialog(getString(R.string.common_peaking_power_price_tip)));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesTransmissionPrice, v -> showTipDialog(getString(R.string.common_transmission_price_tip)));

        // Runs on every load, including refreshes, and redraws all fields. A null model is
        // skipped, so the previous values stay on screen.
        mViewModel.priceDetailModelLiveData.observe(this, detailModel -> {
            if (detailModel == null) return;
            mViewBinding.tvPriceName.setText(detailModel.addPowerPriceRequest.getName());
            mViewBinding.tvGridOperatorName.setText(detailModel.addPowerPriceRequest.getGridProviderName());
            // The tax line is built from all six tax fields at once. Here that covers type,
            // direction, currency, amount, percent and formula.
            mViewBinding.tvTaxRate.setText(TaxRateInfoViewModel.TaxRateInfoModel.getTaxInfoString(this, detailModel.taxRateInfoModel.taxRateType, detailModel.taxRateInfoModel.directionType, detailModel.taxRateInfoModel.currency, detailModel.taxRateInfoModel.price, detailModel.taxRateInfoModel.percent, detailModel.taxRateInfoModel.taxFormula));
            mViewBinding.layoutPeakinng.tvPeakingPriceUnit.setText(detailModel.addPowerPriceRequest.getCurrency());
            mViewBinding.layoutPeakinng.tvTransmissionPriceUnit.setText(detailModel.addPowerPriceRequest.getCurrency());
            mViewBinding.layoutPeakinng.tvPeakingPowerPriceUnit.setText(detailModel.addPowerPriceRequest.getCurrency());
            // The currency from the request sits before each price. These suffixes follow it:
            // fixed price per month, transmission per kWh, peaking power per kW.
            mViewBinding.layoutPeakinng.tvPeakingPriceUnit2.setText(String.format("/%s",getString(R.string.common_month)));
            mViewBinding.layoutPeakinng.tvTransmissionPriceUnit2.setText("/kWh");
            mViewBinding.layoutPeakinng.tvPeakingPowerPriceUnit2.setText("/kW");
            mViewBinding.layoutPeakinng.etFixedPrice.setText(detailModel.fixedPrice);
            mViewBinding.layoutPeakinng.etTransmissionPrice.setText(detailModel.transmissionPrice);
            mViewBinding.layoutPeakinng.etPeakingPowerPrice.setText(detailModel.peakingPowerPrice);
            // The price fields are disabled so this screen stays read-only. Prices can only be
            // changed through showEditDialog or the reconfigure guide.
            mViewBinding.layoutPeakinng.etFixedPrice.setEnabled(false);
            mViewBinding.layoutPeakinng.etTransmissionPrice.setEnabled(false);
            mViewBinding.layoutPeakinng.etPeakingPowerPrice.setEnabled(false);
            // Each period is shown as "start-end". For example, a start of "08:00" and an end of
            // "12:00" give "08:00-12:00".
            mViewBinding.layoutPeakinng.tvTimeHigh.setText(String.format("%s-%s", detailModel.startTimeHigh, detailModel.endTimeHigh));
            mViewBinding.layoutPeakinng.tvTimeLow.setText(String.format("%s-%s", detailModel.startTimeLow, detailModel.endTimeLow));
        });

        // Other screens are told about the deletion before this one closes.
        mViewModel.deletePriceSuccessEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new DeletePriceEvent());
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Pull-to-refresh and a tap on the status layout both call the same getData.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        mViewBinding.layoutStatus.setClickListener((oldState, newState) -> {
            mViewModel.getData();
            return null;
        });

        // State 0 means loading, 1 means content and any other value means error. The full-page
        // status view only changes while isFirst is set. Any non-zero state stops the refresh
        // animation, on success and on failure alike.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else { //error
                    mViewBinding.layoutStatus.showError();
                }
            }
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getData();
    }

    /**
     * On confirm, opens the edit screen through ARouter with the same plant uid and price setting
     * id. Cancel only closes the dialog.
     */
    private void showEditDialog() {
         new TipDialog(this).setTitleText(getString(R.string.common_tips))
                 .setContent(getString(R.string.common_edit_price_tip))
                 .setConfirmString(getString(R.string.common_confirm), v -> {
                     ARouter.getInstance().build("/energy/EditPriceActivity")
                             .withString("plant_uid", mViewModel.plantUid)
                             .withString("price_setting_id", mViewModel.priceSettingId)
                             .navigation();
                     return true;
                 }).setCancelString(getString(R.string.common_cancel), v -> {
                     return true;
                }).setCancelOutSide(false).show();
    }

    /**
     * On confirm, asks the view model to delete. The screen closes later, from the
     * deletePriceSuccessEvent observer, not here.
     */
    private void showDeleteDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_delete_price_info_tip))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.deletePrice();
                    return true;
                }).setCancelString(getString(R.string.common_cancel), v -> {
                    return true;
                }).setCancelOutSide(false).show();
    }

    /**
     * A dialog with a single acknowledge button, used by the three question icons.
     */
    private void showTipDialog(String content) {
        new TipDialog(this).setContent(content).setConfirmString(getString(R.string.common_i_known), v -> {
            return true;
        }).show();
    }

    /**
     * Delivered on the main thread, so reloading the view model here is fine for the observers
     * that update the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getData();
    }

    /**
     * Tax changes made in the tax editor trigger a full reload of the setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaxRateEvent(EditTaxRateEvent event) {
        mViewModel.getData();
    }
}
