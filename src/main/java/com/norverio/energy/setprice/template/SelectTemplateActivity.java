/*
 * Lists the price templates a plant can use, with search, a country filter, pull-to-refresh and
 * load-more, all fed by SelectTemplateViewModel through LiveData. Intent extras are copied into
 * the view model before the first load, and each reload after search, filter or retry starts again
 * with getTemplateData(false). Tapping an item routes by priceMode to one of three detail screens;
 * only the dynamic one returns a result, which this screen passes back to its own caller. lceState
 * drives the full-page status layout while isFirst is set, and the refresh layout's finish calls
 * after that.
 */
package com.norverio.energy.setprice.template;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.pricesetting.TemplateCountryBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.country.SelectCountryActivity;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivitySelectTemplateBinding;
import com.norverio.scan.base.act.ActResultRequest;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectTemplateActivity extends BaseActivity {
    private EnergyActivitySelectTemplateBinding mViewBinding;
    private SelectTemplateViewModel mViewModel;
    private BaseQuickAdapter<SelectTemplateViewModel.TemplateModel, BaseViewHolder> mAdapter;
    /**
     * Resolved by route path when the activity object is constructed, before initView runs.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivitySelectTemplateBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Wiring ldState lets the view model's show and hide calls for the loading dialog appear
        // on this screen.
        mViewModel = new ViewModelProvider(this).get(SelectTemplateViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // priceSettingId is not used here except to forward it to every detail screen opened
        // below.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");
        mViewModel.filterKind = getIntent().getStringExtra("template_kind");
        mViewModel.isOnlySelect = getIntent().getBooleanExtra("IS_ONLY_SELECT", false);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_search_black);
        // Opens search prefilled with the current key; a null result becomes "", then the list
        // reloads from the start with the new key.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> searchInfoService.searchByInput(mViewModel.searchKey, "select_template_key", result -> {
            if (result == null) {
                mViewModel.searchKey = "";
            } else {
                mViewModel.searchKey = result;
            }
            mViewModel.getTemplateData(false);
        }));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvQuestion, view -> RouteUtil.forwardFeedback());
        mAdapter = new BaseQuickAdapter<SelectTemplateViewModel.TemplateModel, BaseViewHolder>(R.layout.energy_item_select_template) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SelectTemplateViewModel.TemplateModel item) {
                // The creator row is hidden when the creator is empty.
                helper.setText(R.id.tv_template_name, item.name)
                        .setText(R.id.tv_creator, item.creator)
                        .setGone(R.id.tv_creator, TextUtils.isEmpty(item.creator))
                        .setText(R.id.tv_price_type, item.priceModeName);
                // The tv_api view is visible only for priceMode 3, the same mode that opens the
                // dynamic detail screen.
                if (3 == item.priceMode) {
                    helper.setVisible(R.id.tv_api, true);
                } else {
                    helper.setGone(R.id.tv_api, true);
                }
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectTemplateViewModel.TemplateModel item = mAdapter.getItem(position);
            // priceMode 3 opens the dynamic-template detail for a result. Mode 4 routes to the
            // custom template detail and any other value to the standard template detail; both are
            // opened without waiting for a result, so this screen stays open.
            if (3 == item.priceMode) {
                //选择动态电价进入到动态电价详情
                Intent intent = new Intent(ActivityUtils.getTopActivity(), DynamicTemplateDetailActivity.class);
                intent.putExtra("IS_ONLY_SELECT", mViewModel.isOnlySelect);
                intent.putExtra("plant_uid", mViewModel.plantUid);
                intent.putExtra("template_id", item.templateId);
                intent.putExtra("price_setting_id", mViewModel.priceSettingId);
                // On RESULT_OK the child's data is handed on to this screen's caller and this
                // screen closes too; any exception thrown here is ignored.
                new ActResultRequest(ActivityUtils.getTopActivity()).startForResult(intent, (resultCode, resultData) -> {
                    if (RESULT_OK == resultCode) {
                        try {
                            setResult(RESULT_OK, resultData);
                            finish();
                        } catch (Exception ignore) {
                        }
                    }
                });
            } else if (4 == item.priceMode) {
                //选择自定义电价模板进入到选模板详情
                ARouter.getInstance().build("/energy/CustomPriceTemplateDetailActivity")
                        .withString("plant_uid", mViewModel.plantUid)
                        .withString("template_id", item.templateId)
                        .withString("price_setting_id", mViewModel.priceSettingId)
                        .navigation();
            } else {
                //选择其他电价模板进入到选模板详情
                ARouter.getInstance().build("/energy/TemplateDetailActivity")
                        .withString("plant_uid", mViewModel.plantUid)
                        .withString("template_id", item.templateId)
                        .withString("price_setting_id", mViewModel.priceSettingId)
                        .navigation();
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below each item.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        CommonLayoutNoDataBinding emptyBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        String tip = getString(R.string.common_no_price) + "\n\n" + getString(R.string.common_please_contact_the_dealer);
        emptyBinding.tvContent.setText(tip);
        // Shown whenever setList receives an empty list, with the no-price text and a contact line
        // separated by a blank line.
        mAdapter.setEmptyView(emptyBinding.getRoot());
        // 刷新头 刷新尾
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);//刷新的时候 禁止内容被点击
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);//加载更多的时候 禁止内容被点击
        // Refresh reloads from the start with false, while load-more calls with true.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(p -> mViewModel.getTemplateData(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(p -> mViewModel.getTemplateData(true));
        mViewModel.templateListLiveData.observe(this, templateModels -> {
            if (null != mAdapter) {
                mAdapter.setList(templateModels);
            }
        });
        mViewModel.getTemplateCountryEvent.observe(this, templateCountryBeans -> {
            // The country picker opens only when the list fetched by tapping the title is
            // non-empty.
            if (!templateCountryBeans.isEmpty()) {
                showScreenDialog(templateCountryBeans);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.llTitle, view -> mViewModel.getTemplateCountry());
        mViewModel.countryLiveData.observe(this, valueBean -> {
            // The title shows the chosen country's name, or the "all" label when no country is
            // chosen or its name is blank.
            if (valueBean != null && !TextUtils.isEmpty(valueBean.getName())) {
                mViewBinding.layoutTitle.tvTitle.setText(valueBean.getName());
            } else {
                mViewBinding.layoutTitle.tvTitle.setText(R.string.common_all);
            }
        });
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            // The retry on the status layout reloads from the start.
            mViewModel.getTemplateData(false);
            return null;
        });
        // 0 加载中，1 内容，4 没有更多数据
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is set, the full-page layout shows 0 as loading, 1 as content and any
            // other state as an error. After that, 4 ends both refresh and load-more with no more
            // data, other non-zero states finish them, and 0 is ignored.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (integer != 0) {
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        // Scrolls to the top only after a pull-to-refresh, so the reloaded first
                        // item is in view.
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        // The first load is issued after every observer above is attached.
        mViewModel.getTemplateData(false);
    }

    /**
     * Converts each country to a ValueBean of code and name; choosing one stores it in the view
     * model and reloads the list from the start.
     */
    private void showScreenDialog(List<TemplateCountryBean> countryBeans) {
        List<ValueBean> countryList = new ArrayList<>();
        for (TemplateCountryBean templateCountryBean : countryBeans) {
            countryList.add(new ValueBean(templateCountryBean.getCountryCode(), templateCountryBean.getCountryName()));
        }
        SelectCountryActivity.launch(countryList, true, valueBean -> {
            mViewModel.setCountry(valueBean);
            mViewModel.getTemplateData(false);
        });
    }

}
