/*
 * Shows the installer's two default price directions, purchase ("IMPORT") and sell ("EXPORT"), as
 * fixed rows. Each row displays the name of its enabled template, or "not set". loadData sends one
 * template-list request per row; each answer writes the found name into the row object and posts
 * that row, which makes the adapter redraw. Clicking a row stores its direction in EnergyUtils and
 * then opens the template list. Change and delete events for templates trigger a reload.
 */
package com.norverio.energy.setprice.company;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.pricesetting.DistributorTemplatesListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityInstallerPriceTypeListBinding;
import com.norverio.energy.event.DeletePriceSettingTemplateEvent;
import com.norverio.energy.event.PriceSettingTemplateChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Installer's default prices for new devices: one row for the purchase price and one for the sell
 * price, each showing its enabled template. A row opens the template list of that direction.
 */
@EventBusBinding
public class InstallerPriceTypeListActivity extends BaseActivity {
    private EnergyActivityInstallerPriceTypeListBinding mViewBinding;
    private PriceTypeListViewModel mViewModel;
    /**
     * Rows are PriceTypeItem objects that the view model changes in place.
     */
    private BaseQuickAdapter<PriceTypeItem, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityInstallerPriceTypeListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PriceTypeListViewModel.class);
        // The back icon is replaced with the black variant.
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_installer_default_price);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mAdapter = new BaseQuickAdapter<PriceTypeItem, BaseViewHolder>(R.layout.energy_item_set_power_price) {
            @Override
            protected void convert(BaseViewHolder holder, PriceTypeItem item) {
                holder.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_description, item.description);
                // A null name shows the grey "not set" label; otherwise the template name is shown
                // in green.
                if (item.openTemplateName == null) {
                    holder.setText(R.id.tv_set, getString(R.string.common_not_set))
                            .setTextColor(R.id.tv_set, ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    holder.setText(R.id.tv_set, item.openTemplateName)
                            .setTextColor(R.id.tv_set, ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The direction is stored in EnergyUtils before the route runs, because the route call
            // itself takes no argument.
            EnergyUtils.setCurPriceDirection(mAdapter.getItem(position).direction);
            RouteUtil.forwardInstallerSetPriceList();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        List<PriceTypeItem> items = new ArrayList<>();
        // The direction strings are sent unchanged as the filter of the template request.
        items.add(new PriceTypeItem("IMPORT", getString(R.string.common_purchase_price), getString(R.string.common_purchase_price_description)));
        items.add(new PriceTypeItem("EXPORT", getString(R.string.common_sell_price), getString(R.string.common_sell_price_description)));
        mAdapter.setList(items);

        // Tapping the status layout, for example its error view, runs the load again.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            loadData();
            return null;
        });
        // The lce state values map as 0 to loading, 1 to content, and anything else to error.
        mViewModel.lceState.state.observe(this, state -> {
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (state == 1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        // Rows are changed in place, so any answer redraws the whole list.
        mViewModel.openTemplate.observe(this, item -> mAdapter.notifyDataSetChanged());
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        // The two requests share one lceState, and whichever finishes last decides what the page
        // shows.
        for (PriceTypeItem item : mAdapter.getData()) {
            mViewModel.getOpenTemplate(item);
        }
    }

    /**
     * Both template events run on the main thread and reload both rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceSettingTemplateChangeEvent(PriceSettingTemplateChangeEvent event) {
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceSettingTemplateEvent(DeletePriceSettingTemplateEvent event) {
        loadData();
    }

    /**
     * Holds one row: its direction, texts, and the result of the latest lookup.
     */
    public static final class PriceTypeItem {
        public final String direction;
        public final String title;
        public final String description;
        /**
         * Name of the template enabled for this direction, null when none is.
         */
        public String openTemplateName;

        PriceTypeItem(String direction, String title, String description) {
            this.direction = direction;
            this.title = title;
            this.description = description;
        }
    }

    /**
     * Nested and static so that ViewModelProvider can create it without an outer instance.
     */
    public static class PriceTypeListViewModel extends BaseViewModel {
        /**
         * Only the first page is requested, so only the first 100 templates of a direction are
         * searched.
         */
        private static final int PAGE_SIZE = 100;
        public MutableLiveData<PriceTypeItem> openTemplate = new MutableLiveData<>();

        /**
         * Looks through the templates of the item's direction for the enabled one (status 1).
         */
        public void getOpenTemplate(PriceTypeItem item) {
            NetManager.getInstance().getDistributorPriceSettingsTemplatesList(1, PAGE_SIZE, item.direction, "")
                    .startSub(new XYObserver<List<DistributorTemplatesListResponse>>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            lceState.showLoading();
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            lceState.showError();
                        }

                        @Override
                        public void onSuccess(List<DistributorTemplatesListResponse> list) {
                            lceState.showContent();
                            // The name is reset before the scan, so a direction that no longer has
                            // an enabled template goes back to "not set".
                            item.openTemplateName = null;
                            if (list != null) {
                                for (DistributorTemplatesListResponse template : list) {
                                    // The first template with status 1 in list order wins; later
                                    // ones are ignored.
                                    if (template.getStatus() == 1) {
                                        item.openTemplateName = template.getName();
                                        break;
                                    }
                                }
                            }
                            // Posting the row itself is enough, because the observer only redraws
                            // the adapter.
                            openTemplate.setValue(item);
                        }
                    });
        }
    }
}
