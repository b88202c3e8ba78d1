/*
 * Shows a dynamic price template's details and lets the user accept it, optionally picking an area
 * and entering an API key. The template comes either from the server through the view model, with
 * pull-to-refresh and a status layout, or from a DYNAMIC_PARAM JSON extra that is shown directly
 * with refresh turned off. Saving first checks the area and the API key. In select-only mode it
 * then returns the choice as an activity result; otherwise it opens the extra-charge and tax-rate
 * screen. When useTemplateSuccessEvent fires, it posts SetPriceChangeEvent and routes to one of
 * three screens depending on the active guide flow.
 */
package com.norverio.energy.setprice.template;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.common.Callback;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.ApiKeyTipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityDynamicTemplateDetailBinding;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.List;

public class DynamicTemplateDetailActivity extends BaseActivity {
    private DynamicTemplateDetailViewModel mViewModel;
    private EnergyActivityDynamicTemplateDetailBinding mViewBinding;
    /**
     * Looked up through ARouter by route path in the constructor. It is used only to scan an API
     * key into the input field.
     */
    private final IScanCodeService scanCodeService;
    /**
     * Copied from each bean that arrives. When it is 1, gotoTaxRateSetting refuses to continue
     * with an empty key.
     */
    private int priceDynamicType;// 1: the template needs an API key

    public DynamicTemplateDetailActivity() {
        scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
    }

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityDynamicTemplateDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(DynamicTemplateDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        // In select-only mode, save hands the choice back through setResult instead of moving on
        // to the tax-rate screen.
        mViewModel.isOnlySelect = getIntent().getBooleanExtra("IS_ONLY_SELECT", false);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // Only shows an information dialog; its confirm button has no extra action.
        ClickUtils.applySingleDebouncing(mViewBinding.ivApiKey, view ->
                new ApiKeyTipDialog(this).setConfirmString(getString(R.string.common_i_known), null).show());
        ClickUtils.applySingleDebouncing(mViewBinding.ivScanKey, view ->
                scanCodeService.scanCode(this, new Callback<List<String>>() {
                    @Override
                    public void act(List<String> list) {
                        // A scan may return nothing, which leaves the field unchanged. Only the
                        // first string is used: for ["abc", "def"] the field becomes "abc".
                        if (list == null || list.isEmpty()) return;
                        mViewBinding.etApiKey.setText(list.get(0));
                    }
                }));
        if (mViewModel.isOnlySelect) {
            mViewBinding.tvSave.setText(R.string.common_confirm);
        }
        // A template covering all areas (getAllArea() == 1) needs no area. Any other template,
        // including one not yet loaded, needs provinceCode set by picking an area, or a toast asks
        // for one.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, view -> {
            if (mViewModel.dynamicPriceBeanLiveData.getValue() != null &&
                    mViewModel.dynamicPriceBeanLiveData.getValue().getAllArea() == 1) {
                gotoTaxRateSetting();
                return;
            }
            if (!TextUtils.isEmpty(mViewModel.provinceCode)) {
                gotoTaxRateSetting();
            } else {
                ToastUtils.showShort(com.norverio.analysis.R.string.common_energy_select_area);
            }
        });
        // An area can be picked only when the loaded template has allArea 0 and its id is known.
        // The pick sets provinceCode through the view model.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAreaValue, view -> {
            if (mViewModel.dynamicPriceBeanLiveData.getValue() != null && mViewModel.dynamicPriceBeanLiveData.getValue().getAllArea() == 0) {
                if (!TextUtils.isEmpty(mViewModel.id)) {
                    mViewModel.selectDynamicPriceSettingArea(mViewModel.id);
                }
            }
        });
        // The last flag tells the price list whether the template covers all areas. It is false
        // while no bean is loaded.
        ClickUtils.applySingleDebouncing(mViewBinding.tvCheckLatest, view -> {
            if (!TextUtils.isEmpty(mViewModel.id)) {
                if (mViewModel.dynamicPriceBeanLiveData.getValue() != null && mViewModel.dynamicPriceBeanLiveData.getValue().getAllArea() == 1) {
                    RouteUtil.forwardViewDynamicPriceList(mViewModel.id, mViewModel.plantUid, true);
                }else {
                    RouteUtil.forwardViewDynamicPriceList(mViewModel.id, mViewModel.plantUid, false);
                }
            }
        });
        // Shows the chosen province's name in place of the placeholder set by the bean observer
        // below.
        mViewModel.suitAreaBean.observe(this, suitAreaBean -> mViewBinding.tvAreaValue.setText(suitAreaBean.provinceName));
        // Two observers watch the same LiveData. This one sets the area label and hides the arrow
        // for all-area templates; the next one fills the remaining fields.
        mViewModel.dynamicPriceBeanLiveData.observe(this, dynamicPriceBean -> {
            if (dynamicPriceBean.getAllArea() == 1) {
                mViewBinding.ivAreaArrow.setVisibility(View.GONE);
                mViewBinding.tvAreaValue.setText(R.string.common_energy_all_area);
            } else {
                mViewBinding.tvAreaValue.setText(R.string.common_energy_suit_area);
            }
        });
        mViewModel.dynamicPriceBeanLiveData.observe(this, dynamicPriceBean -> {
            if (dynamicPriceBean != null) {
                mViewBinding.tvLocalOperatorValue.setText(dynamicPriceBean.getOperatorName());
                mViewBinding.tvFrequencyValue.setText(dynamicPriceBean.getFrequency());
                mViewBinding.tvUpdateTimeValue.setText(dynamicPriceBean.getPriceUpdateTime());
                mViewBinding.tvPriceTittle.setText(dynamicPriceBean.getName());

                // Caching the type in a field lets gotoTaxRateSetting check it without reading the
                // LiveData.
                this.priceDynamicType = dynamicPriceBean.getPriceDynamicType();
                String apiKey = dynamicPriceBean.getApiKey();
                // The key row is shown and prefilled only for type 1. For other types it is
                // hidden, but gotoTaxRateSetting still reads and forwards whatever text the field
                // holds.
                if (priceDynamicType == 1) {
                    mViewBinding.clApiKey.setVisibility(View.VISIBLE);
                    mViewBinding.etApiKey.setText(apiKey);
                } else {
                    mViewBinding.clApiKey.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.useTemplateSuccessEvent.observe(this, unused -> {
            EventBusUtil.postEvent(new SetPriceChangeEvent());
            // The AI saving guide takes precedence over the heat-pump guide; with neither, the
            // user goes to the set-power-price screen. This activity finishes in every case.
            boolean isFromAiSavingGuide = EnergyUtils.isFromAiSavingGuide();
            boolean isFromHeatAiGuide = EnergyUtils.isFromHeatAiGuide();

            if (isFromAiSavingGuide) {
                RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
            } else if (isFromHeatAiGuide) {
                RouteUtil.forwardHeatPumpAiGuide(mViewModel.plantUid, EnergyUtils.getDeviceCode(), EnergyUtils.getBrandId());
            } else {
                RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
            }
            finish();
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());

        // With a DYNAMIC_PARAM bean the screen works without loading: content shows at once and
        // refresh is off. The return also skips the status click listener, the lceState observer
        // and getData below.
        String paramsStr = getIntent().getStringExtra("DYNAMIC_PARAM");
        if (!TextUtils.isEmpty(paramsStr)) {
            mViewBinding.layoutStatus.showContent();
            mViewBinding.smartRefreshLayout.setEnableRefresh(false);
            AddPowerPriceRequest.DynamicPriceBean dynamicPriceBean = GsonUtils.fromJson(paramsStr, AddPowerPriceRequest.DynamicPriceBean.class);
            mViewModel.setDynamicPriceBean(dynamicPriceBean);
            return;
        }
        mViewBinding.layoutStatus.setClickListener((code, v) -> {
            mViewModel.getData();
            return null;
        });
        // isFirst stays true until the first successful load, so the status layout follows the
        // state only up to then. After that, a failed refresh leaves the content visible and just
        // ends the refresh animation.
        mViewModel.lceState.state.observe(this, state -> {
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any state other than 0 (loading) ends the pull-to-refresh indicator, whether the
            // load succeeded or failed.
            if (state != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getData();
    }

    private void gotoTaxRateSetting() {
        // Reads whatever was typed or scanned, trimmed; for example "  k1 " becomes "k1".
        String apiKey = mViewBinding.etApiKey.getText().toString().trim();
        if (priceDynamicType == 1 && TextUtils.isEmpty(apiKey)) {
            ToastUtils.show(getString(R.string.common_please_input) + " API KEY");
            return;
        }
        // The caller receives the template and dynamic ids, operator name, province code and key
        // with RESULT_OK, then this screen closes.
        if (mViewModel.isOnlySelect) {
            Intent intent = new Intent();
            intent.putExtra("template_id", mViewModel.templateId);
            intent.putExtra("DYNAMIC_ID", mViewModel.dynamicPriceBeanLiveData.getValue().getId());
            intent.putExtra("DYNAMIC_PRICE_OPERATOR_NAME", mViewModel.dynamicPriceBeanLiveData.getValue() != null ? mViewModel.dynamicPriceBeanLiveData.getValue().getOperatorName() : "");
            intent.putExtra("DYNAMIC_PRICE_PROVINCE_CODE", mViewModel.provinceCode);
            intent.putExtra("DYNAMIC_PRICE_API_KEY", apiKey);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Otherwise forwards the values getData loaded (kind, currency, price mode, ratio, name)
        // together with the key. The last two arguments are the fixed values false and null.
        RouteUtil.forwardExtraChargeAndTaxRate(mViewModel.plantUid, mViewModel.templateId, mViewModel.priceSettingId,
                mViewModel.provinceCode, mViewModel.kind, mViewModel.currency, apiKey, mViewModel.priceMode,
                mViewModel.priceRatio, mViewModel.priceName, false, null);
    }


}
