/*
 * Shows one peak-shaving price template read-only: the template id from the launching intent goes
 * into the shared InstallerPriceDetailViewModel, whose detail LiveData fills three disabled price
 * fields with their units and the high and low time ranges. The view model's load state drives the
 * status layout and ends pull-to-refresh. Loading starts at the end of initView and is repeated by
 * pull-to-refresh, by a retry tap on the status layout and by the two subscribed events. The
 * update button either refuses when the template has users or offers to open the setup guide for
 * this template.
 */
package com.norverio.energy.setprice.company;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPeakingPriceDetailInstallerBinding;
import com.norverio.energy.event.EditTaxRateEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallerPeakingPriceDetailActivity extends BaseActivity {

    private EnergyActivityPeakingPriceDetailInstallerBinding mViewBinding;
    private InstallerPriceDetailViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPeakingPriceDetailInstallerBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InstallerPriceDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // If the intent has no "template_id" extra this stays null, and getData passes it
        // unchanged to the detail request.
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvUpdate, v -> {

            // A template that already has users cannot be edited, so this shows only an
            // acknowledgement dialog and returns before the guide dialog is built.
            if (EnergyUtils.getTemplateUserNum() > 0) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_cant_update))
                        .setContent(getString(R.string.common_cant_update_tip))
                        .setConfirmString(getString(R.string.common_i_known), view -> true)
                        .show();
                return;
            }

            new TipDialog(this)
                    .setTitleText(getString(R.string.common_tips))
                    .setContent(getString(R.string.common_template_update_tip))
                    .setConfirmString(getString(R.string.common_go_update), view -> {
                        // The guide opens for the same templateId this screen loaded, so edits
                        // apply to the displayed template.
                        RouteUtil.forwardInstallerSetPriceGuide(mViewModel.templateId);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), view -> true)
                    .show();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesFixedPrice, v -> {
            showTipDialog(getString(R.string.common_fixed_price_tip));
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesPeakingPowerPrice, v -> {
            showTipDialog(getString(R.string.common_peaking_power_price_tip));
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPeakinng.ivQuesTransmissionPrice, v -> {
            showTipDialog(getString(R.string.common_transmission_price_tip));
        });

        mViewModel.priceDetailModelLiveData.observe(this, model -> {
            if (model != null) {
                // All three amount units come from the response's currency; the per-unit suffixes
                // below are fixed: month for the fixed cost, kWh for transmission and kW for
                // peaking power.
                mViewBinding.layoutPeakinng.tvPeakingPriceUnit.setText(model.addPowerPriceRequest.getCurrency());
                mViewBinding.layoutPeakinng.tvTransmissionPriceUnit.setText(model.addPowerPriceRequest.getCurrency());
                mViewBinding.layoutPeakinng.tvPeakingPowerPriceUnit.setText(model.addPowerPriceRequest.getCurrency());

                mViewBinding.layoutPeakinng.tvPeakingPriceUnit2.setText(String.format("/%s", getString(R.string.common_month)));
                mViewBinding.layoutPeakinng.tvTransmissionPriceUnit2.setText("/kWh");
                mViewBinding.layoutPeakinng.tvPeakingPowerPriceUnit2.setText("/kW");

                mViewBinding.layoutPeakinng.etFixedPrice.setText(model.fixedPrice);
                mViewBinding.layoutPeakinng.etTransmissionPrice.setText(model.transmissionPrice);
                mViewBinding.layoutPeakinng.etPeakingPowerPrice.setText(model.peakingPowerPrice);

                // The fields are disabled so the prices stay read-only; editing goes only through
                // the update button and the guide.
                mViewBinding.layoutPeakinng.etFixedPrice.setEnabled(false);
                mViewBinding.layoutPeakinng.etTransmissionPrice.setEnabled(false);
                mViewBinding.layoutPeakinng.etPeakingPowerPrice.setEnabled(false);

                // Each range is "start-end", for example startTimeHigh "08:00" and endTimeHigh
                // "12:00" show as "08:00-12:00"; with no matching timeslot in the response both
                // parts keep their empty defaults and the text is just "-".
                mViewBinding.layoutPeakinng.tvTimeHigh.setText(String.format("%s-%s", model.startTimeHigh, model.endTimeHigh));
                mViewBinding.layoutPeakinng.tvTimeLow.setText(String.format("%s-%s", model.startTimeLow, model.endTimeLow));
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());
        //加载失败 重试
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData();
            return null;
        });

        // 0: 加载中, 1: 内容, 其他: 错误
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst turns false after the first successful load, so from then on the status
            // layout is no longer switched and a failed refresh leaves the shown content in place.
            if (mViewModel.isFirst) {
                if (state.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any finished state, content or error, stops the refresh spinner; the loading state
            // (0) leaves it running.
            if (state.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });

        mViewModel.getData();
    }

    /**
     * Shows a dialog with only the given explanation and an acknowledge button, used by the three
     * question-mark icons.
     */
    private void showTipDialog(String content) {
        new TipDialog(this)
                .setContent(content)
                .setConfirmString(getString(R.string.common_i_known), view -> true)
                .show();
    }

    /**
     * EventBus delivers on the main thread, so reloading here can update the views directly after
     * a price change elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaxRateEvent(EditTaxRateEvent event) {
        mViewModel.getData();
    }
}
