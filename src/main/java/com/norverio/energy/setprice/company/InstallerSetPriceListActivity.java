/*
 * Shows price templates in a paged, searchable list backed by InstallerSetPriceListViewModel.
 * Pull-to-refresh, search, the retry view and both EventBus events reload from the first page with
 * getData(false), while load-more asks for the next page with getData(true). Tapping a row stores
 * its use count in EnergyUtils and opens the set-power-price screen for its id, where that count
 * decides whether delete is allowed; the add button opens the same screen with an empty id to
 * create a template. Two observers on lceState split the work of the status layout and the refresh
 * and load-more indicators.
 */
package com.norverio.energy.setprice.company;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityInstallerPriceListBinding;
import com.norverio.energy.event.DeletePriceSettingTemplateEvent;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.utils.EnergyUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class InstallerSetPriceListActivity extends BaseActivity {
    private EnergyActivityInstallerPriceListBinding mViewBinding;
    private InstallerSetPriceListViewModel mViewModel;
    private BaseQuickAdapter<InstallerSetPriceListViewModel.PriceModel, BaseViewHolder> mAdapter;
    /**
     * Resolved through ARouter when the activity object is constructed and used only for the
     * search input.
     */
    private final ISearchInfoService searchInfoService = (ISearchInfoService) ARouter.getInstance().build("/message/SearchInfoService").navigation();

    @Override
    protected @NonNull View getViewBinding() {
        mViewBinding = EnergyActivityInstallerPriceListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(InstallerSetPriceListViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(EnergyUtils.getCurPriceTypeTitle());
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_search_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        //搜索
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> searchInfoService.searchByInput(mViewModel.searchKey, "installer_price_list_key", searchKey -> {
            if (searchKey == null) {
                mViewModel.searchKey = "";
            } else {
                mViewModel.searchKey = searchKey;
            }
            mViewModel.getData(false);
        }));
        // An empty id opens the set-power-price screen in create mode.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAdd, view -> RouteUtil.forwardInstallerSetPowerPrice(""));

        (mAdapter = new BaseQuickAdapter<InstallerSetPriceListViewModel.PriceModel, BaseViewHolder>(R.layout.energy_item_price_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, InstallerSetPriceListViewModel.PriceModel model) {
                // The count line joins the count label, ": " and the use count, so a use count of
                // 3 ends in ": 3"; the status text picks the on or off string from `open`.
                holder.setText(R.id.tv_name, model.name)
                        .setText(R.id.tv_count, getString(R.string.common_count) + ": " + model.useCount)
                        .setText(R.id.tv_status, getString(model.open ? R.string.common_plant_load_monitoring_module_on : R.string.common_plant_load_monitoring_module_off));

            }
        }).setOnItemClickListener((adapter, view, i) -> {
            // Must be stored before navigating, because the opened screen reads this count to
            // decide between deleting and refusing to delete.
            EnergyUtils.setTemplateUserNum(mAdapter.getItem(i).useCount);
            RouteUtil.forwardInstallerSetPowerPrice(mAdapter.getItem(i).id);
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 10dp gap below it and no other offsets.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10f));
            }
        });
        mViewModel.priceModelListLiveData.observe(this, list -> {
            // A null list is ignored and leaves the current rows in place.
            if (list != null && mAdapter != null) {
                mAdapter.setList(list);
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getData(true));
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData(false);
            return null;
        });
        // While isFirst is true, state 0 shows loading, 1 content and anything else the error
        // view; any non-zero state also ends a running pull-to-refresh.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (integer.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
            if (integer.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewModel.getData(false);
        // After the first load, state 4 marks both refresh and load-more as having no more data.
        // Any other non-zero state finishes both indicators and scrolls back to the top if a
        // refresh was running. Because both observers get every state, the status mapping runs
        // twice while isFirst is true.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (integer.intValue() == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer.intValue()) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer.intValue() == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (integer.intValue() != 0) {
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemplateChangeEvent(PriceSettingTemplateChangeEvent event) {
        mViewModel.getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceSettingTemplateEvent(DeletePriceSettingTemplateEvent event) {
        mViewModel.getData(false);
    }
}
