/*
 * Lists the energy strategies available for a plant and lets the user mark at most one. After the
 * user confirms in a dialog, the activity asks the view model to apply the marked strategy. The
 * choice lives in the view model's selectStrategy, and the adapter redraws every row's icon from
 * it. The view model's optResult then either closes the screen after posting an
 * EnergyChooseModelEvent, or offers to open power price setup when the plant needs a price setting
 * first. The full-page status layout follows the load state only while the view model's isFirst is
 * true.
 */
package com.norverio.energy.strategy;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityEnergyChooseModelBinding;
import com.norverio.energy.event.EnergyChooseModelEvent;

public class EnergyChooseModelActivity extends BaseActivity {

    private EnergyChooseViewModel mViewModel;

    private EnergyActivityEnergyChooseModelBinding mViewBinding;

    private BaseQuickAdapter<EnergyChooseViewModel.ItemStrategy, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityEnergyChooseModelBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(EnergyChooseViewModel.class);
        // plant_uid must be present because both the strategy load at the end of initView and the
        // later selectStrategy call use it.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_choose_model);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mAdapter = new BaseQuickAdapter<EnergyChooseViewModel.ItemStrategy, BaseViewHolder>(R.layout.energy_item_strategy) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, EnergyChooseViewModel.ItemStrategy item) {
                // The select icon is red only for the row whose strategyId matches the view
                // model's selected strategy; every other row is gray.
                helper.setText(R.id.tv_mode, item.name)
                        .setText(R.id.tv_tip, item.content)
                        .setImageResource(R.id.iv_select, mViewModel.selectStrategy != null && mViewModel.selectStrategy.strategyId == item.strategyId ? R.mipmap.common_icon_round_red : R.mipmap.common_icon_round_gray);
                // Fills the usage count into a string resource as text, e.g. a userCount of 12 is
                // passed as "12".
                String userCount = getString(R.string.common_use_energy_statistics_count, String.valueOf(item.userCount));

                helper.setText(R.id.tv_num, userCount);
            }
        };
        // Only the select icon is registered for child clicks, so tapping elsewhere on a row does
        // not change the selection.
        mAdapter.addChildClickViewIds(R.id.iv_select);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the selected row again clears the selection, and tapping another row
            // replaces it, so zero or one strategy is selected at a time.
            if (mViewModel.selectStrategy != null && mViewModel.selectStrategy.strategyId == mAdapter.getItem(position).strategyId) {
                mViewModel.selectStrategy = null;
            } else {
                mViewModel.selectStrategy = mAdapter.getItem(position);
            }

            // All rows are rebound because both the previously selected row and the newly selected
            // row need their icons redrawn.
            mAdapter.notifyDataSetChanged();

        });

        mViewBinding.rvContent.setAdapter(mAdapter);

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every item, including the last one.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.btnChoose, v -> {
            // The button does nothing until a strategy is selected, and no dialog appears without
            // one.
            if (mViewModel.selectStrategy != null) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_dialog_open_energy_statistics))
                        .setConfirmString(getString(R.string.common_confirm), v1 -> {
                            // Sends the selected strategyId with the fixed "intelligenceStrategy"
                            // key and 1; the outcome comes back through optResult, observed below.
                            mViewModel.selectStrategy("intelligenceStrategy", 1, mViewModel.selectStrategy.strategyId);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v1 -> true)
                        .show();
            }
        });

        // Only "success" and "needBuyPriceSetting" are handled; any other value leaves the screen
        // as it is.
        mViewModel.optResult.observe(this, optState -> {
            if (StringUtils.equals(optState, "success")) {
                // The event is posted before finish so listeners elsewhere learn that a strategy
                // was applied.
                EventBusUtil.postEvent(new EnergyChooseModelEvent(true));
                finish();
            } else if (StringUtils.equals(optState, "needBuyPriceSetting")) {
                new TipDialog(this)
                        .setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_dialog_energy_model_need_buy))
                        .setConfirmString(getString(R.string.common_config), v1 -> {
                            // Opens power price setup for the same plant, and this screen stays
                            // open behind it.
                            RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                            return true;
                        })
                        .setCancelString(getString(R.string.common_cancel), v1 -> true)
                        .show();
            }
        });

        mViewModel.strategyListLiveData.observe(this, list -> {
            if (mAdapter != null) {
                mAdapter.setList(list);
            }
        });

        // The retry action on the status layout reloads the list, and the listener's return value
        // is null here.
        mViewBinding.layoutStatus.setClickListener((param, view) -> {
            mViewModel.getStrategyData();
            return null;
        });

        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // Once isFirst is false, later state changes no longer swap the full-page status
            // layout.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });

        // Loading starts only after every observer is attached, so the first loading, content and
        // list values are all seen.
        mViewModel.getStrategyData();
    }
}
