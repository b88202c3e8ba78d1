/*
 * Shows the read-only details of a price template and lets the user go on to the extra-charge and
 * tax-rate step. initView copies the intent ids into TemplateDetailViewModel, sets up two lists
 * (info rows and price nodes), and observes both the model's detail LiveData and its lceState.
 * getData runs on start, on pull-to-refresh and on a tap of the status layout. Each posted detail
 * rebuilds both lists. The next-step button forwards the loaded template fields to the router, so
 * before a successful load those fields are still null or zero.
 */
package com.norverio.energy.setprice.template;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.PriceListAdapter;
import com.norverio.energy.adapter.PriceNode;
import com.norverio.energy.databinding.EnergyActivityTemplateDetailBinding;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class TemplateDetailActivity extends BaseActivity {

    private TemplateDetailViewModel mViewModel;
    private EnergyActivityTemplateDetailBinding mViewBinding;

    private DetailInfoAdapter detailInfoAdapter;
    private PriceListAdapter priceListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityTemplateDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TemplateDetailViewModel.class);
        // Lets the base activity show and hide the loading dialog whenever the view model drives
        // ldState.
        setLoadingDialogState(mViewModel.ldState);
        // getData uses only templateId; plantUid and priceSettingId are just handed on when
        // routing to the next screen.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.templateId = getIntent().getStringExtra("template_id");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewBinding.layoutTitle.ivBack.setImageResource( R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_detail);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mViewBinding.tvSave.setText(R.string.common_next_step);
        // Despite its name, showSaveTipDialog opens no dialog and goes straight to the tax-rate
        // screen.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> showSaveTipDialog());


        detailInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvInfo.setLayoutManager(new LinearLayoutManager(TemplateDetailActivity.this));
        mViewBinding.rvInfo.setHasFixedSize(true);
        mViewBinding.rvInfo.setAdapter(detailInfoAdapter);

        priceListAdapter = new PriceListAdapter(false);
        mViewBinding.rvPrice.setAdapter(priceListAdapter);
        mViewBinding.rvPrice.setLayoutManager(new LinearLayoutManager(TemplateDetailActivity.this));
        mViewBinding.tvPriceType.setText(EnergyUtils.getCurPriceTypeTitle());
        mViewModel.templateDetailModelLiveData.observe(this, model -> {
            // The view model only ever posts its single shared model instance, so each emission
            // rebuilds both lists from that object's current fields.
            if (model == null) {
                return;
            }

            // Four rows, in order: creator, name, operator and update time.
            List<DetailItem> items = new ArrayList<>();
            items.add(DetailItem.textDisplay(getString(R.string.common_creator), model.creator));
            items.add(DetailItem.textDisplay(getString(R.string.common_invoice_company_name), model.name));
            items.add(DetailItem.textDisplay(getString(R.string.common_operator), model.operator));
            items.add(DetailItem.textDisplay(getString(R.string.common_battery_update_time), model.updateDate));
            detailInfoAdapter.setList(items);

            // item type 1 marks a time-of-use price node
            boolean isExistTou = false;
            // Stops at the first title node, because one match is enough to decide.
            for (BaseNode baseNode : model.nodeList) {
                PriceNode priceNode = (PriceNode) baseNode;
                if (priceNode.getItemType() == PriceNode.PRICE_TITLE_NODE) {
                    isExistTou = true;
                    break;
                }
            }

            priceListAdapter.setList(model.nodeList);
            // Spacing is added only when there is no title node, and the count check stops
            // repeated emissions from stacking decorations, so each item gets a single 10 dp
            // bottom gap. Once added, the decoration is never removed, even if a later load does
            // contain title nodes.
            if (!isExistTou && mViewBinding.rvPrice.getItemDecorationCount() <= 0) {
                mViewBinding.rvPrice.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0, 0, 0, SizeUtils.dp2px(10));
                    }
                });
            }
        });

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(l -> mViewModel.getData());
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getData();
            return null;
        });
        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, status -> {
            // The full-page status view follows the state only until the first successful load
            // clears isFirst; after that, a failed refresh leaves the earlier content on screen.
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            // Any state other than loading ends the pull-to-refresh spinner, whether the load
            // succeeded or failed.
            if(status != 0){
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getData();
    }

    private void showSaveTipDialog() {
        gotoTaxRateSetting();
    }

    private void gotoTaxRateSetting() {
        // Empty strings, false and null fill the arguments this screen has no value for; kind,
        // currency, priceMode, priceRatio and name come from the last loaded detail.
        RouteUtil.forwardExtraChargeAndTaxRate(mViewModel.plantUid, mViewModel.templateId,
                mViewModel.priceSettingId, "",
                mViewModel.getTemplateDetailModel().kind,
                mViewModel.getTemplateDetailModel().currency,
                "",
                mViewModel.getTemplateDetailModel().priceMode,
                mViewModel.getTemplateDetailModel().priceRatio,
                mViewModel.getTemplateDetailModel().name,
                false, null);
    }
}
