/*
 * Shows the price types offered for a plant as a tappable list and opens the matching setup screen
 * when one is picked. It copies the intent extras into PriceTypeSelectViewModel, binds its item
 * list to a RecyclerView and maps the load state onto the status layout. Each row runs the action
 * the ViewModel attached to it, so all routing stays in the ViewModel. The first load starts only
 * after all observers are in place.
 */
package com.norverio.energy.setprice;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPriceTypeSelectBinding;

public class PriceTypeSelectActivity extends BaseActivity {

    private PriceTypeSelectViewModel mViewModel;

    private EnergyActivityPriceTypeSelectBinding mViewBinding;

    private BaseQuickAdapter<PriceTypeSelectViewModel.PriceItem, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceTypeSelectBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The three extras are copied before getPriceTypeInfo runs at the end of initView, because
        // that request and the later routing read them; a missing from_installer extra counts as
        // false.
        mViewModel = new ViewModelProvider(this).get(PriceTypeSelectViewModel.class);
        mViewModel.fromInstaller = getIntent().getBooleanExtra("from_installer", false);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.priceSettingId = getIntent().getStringExtra("price_setting_id");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_option);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new BaseQuickAdapter<PriceTypeSelectViewModel.PriceItem, BaseViewHolder>(R.layout.energy_item_price_type) {
            @Override
            protected void convert(BaseViewHolder helper, PriceTypeSelectViewModel.PriceItem item) {
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_description, item.description);
                // Image load errors are swallowed so a bad logo still leaves the title and
                // description shown.
                try {
                    GlideUtil.loadImage(getContext(), item.logo, helper.getView(R.id.iv_icon));
                } catch (Exception ignore) {
                }
            }
        };
        // Runs the action the ViewModel attached to the tapped item; an item without an action
        // does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).action != null) {
                mAdapter.getItem(position).action.run();
            }
        });

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under every row and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewModel.priceItemListLiveData.observe(this, priceItems -> {
            if (mAdapter != null) {
                // setList replaces the whole list, so each successful load shows only the latest
                // items.
                mAdapter.setList(priceItems);
            }
        });

        mViewBinding.layoutStatus.setClickListener((integer, v) -> {
            // Tapping the status layout reloads the list, which serves as the retry after an
            // error.
            mViewModel.getPriceTypeInfo();
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // State 0 shows loading and 1 shows content; any other value shows the error view.
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });

        // Called after the LiveData observers are registered, so the first loading state and list
        // are both seen.
        mViewModel.getPriceTypeInfo();
    }
}
