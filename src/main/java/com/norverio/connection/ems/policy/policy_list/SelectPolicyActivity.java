/*
 * Shows a list of policies to pick one from, plus an applied-range chooser, and hands the choice
 * to the view model on save. The launch extras set two flags on SelectPolicyViewModel. The view
 * model keeps one shared model and re-emits it through LiveData after every change, and the
 * observer here redraws both the range label and the whole list. Tapping a row stores its position
 * in the model, and the adapter compares each row with that position to choose selected or
 * unselected styling. Save closes the screen only when the view model accepts the selection.
 */
package com.norverio.connection.ems.policy.policy_list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivitySelectPolicyBinding;
import com.norverio.connection.ems.data.Policy;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;

public class SelectPolicyActivity extends BaseViewBindingActivity<LocalActivitySelectPolicyBinding>{

    /**
     * Intent extra keys, read in initViews with a default of false, so a launch without them gives
     * neither the similar option nor custom mode.
     */
    private static final String WITH_SIMILAR = "with_similar";
    private static final String SELECT_FROM_CUSTOM = "select_from_custom";
    private SelectPolicyViewModel mViewModel;

    /**
     * Starts the normal (non-custom) mode, where withSimilar decides whether the range dialog
     * offers the similar option.
     */
    public static void launch(Context context, boolean withSimilar) {
        Intent intent = new Intent(context, SelectPolicyActivity.class);
        intent.putExtra(WITH_SIMILAR, withSimilar);
        context.startActivity(intent);
    }

    /**
     * Custom mode always turns the similar option off, so the range dialog offers only single and
     * all.
     */
    public static void launchCustom(Context context) {
        Intent intent = new Intent(context, SelectPolicyActivity.class);
        intent.putExtra(SELECT_FROM_CUSTOM, true);
        intent.putExtra(WITH_SIMILAR, false);
        context.startActivity(intent);
    }

    @Override
    protected boolean withExitBluetooth() {
        return true;
    }

    private BaseQuickAdapter<Policy, BaseViewHolder> mAdapter;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mViewModel = new ViewModelProvider(this).get(SelectPolicyViewModel.class);
        // These flags are set before any click can reach getAppliedRange or save, both of which
        // read them.
        mViewModel.withSimilar = getIntent().getBooleanExtra(WITH_SIMILAR, false);
        mViewModel.fromCustom = getIntent().getBooleanExtra(SELECT_FROM_CUSTOM, false);
        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_policy);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            // save returns false when nothing is selected (after a toast) or the range is missing,
            // and the screen then stays open.
            if (mViewModel.save()) {
                finish();
            }
        });

        // 应用范围
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRange, v -> {
            // The dialog is rebuilt on each tap from getAppliedRange, so its options follow the
            // current withSimilar flag. The picked bean goes back to the model, and the observer
            // then refreshes the range label.
            new BottomEmsSingleSelectListDialog(this)
                    .setTitleString(getString(R.string.local_select_applied_policy))
                    .setNewData(mViewModel.getAppliedRange())
                    .setSelectListener(bean -> {
                        mViewModel.setAppliedRange(bean);
                    }).show();
        });

        mAdapter = new BaseQuickAdapter<Policy, BaseViewHolder>(R.layout.local_layout_item_policy) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Policy item) {
                holder.setText(R.id.tv_name, item.name);

                // Selection is matched by adapter position. While selectPos is -1, every row is
                // drawn unselected.
                if (holder.getBindingAdapterPosition() == mViewModel.getSelectPos()) {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(),
                            R.color.local_color_primary)).setBackgroundResource(R.id.tv_name,
                            R.drawable.shape_bg_selected);
                } else {
                    holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(),
                            R.color.local_color_text)).setBackgroundResource(R.id.tv_name,
                            R.drawable.shape_bg_unselect);
                }
            }
        };
        // Nothing is notified here directly: setSelectPolicy re-emits the model, and the
        // observer's setList rebinds every row, so the old and new selection are restyled
        // together.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mViewModel.setSelectPolicy(position);
        });

        mViewBinding.rvPolicy.setAdapter(mAdapter);
        mViewBinding.rvPolicy.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.rvPolicy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below each row, converted to pixels for the device density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mViewModel.policyModelLiveData.observe(this, policyModel -> {
            if (policyModel != null) {
                // A null range clears the label rather than leaving the old text.
                if (policyModel.appliedRange != null) {
                    mViewBinding.tvRange.setText(policyModel.appliedRange.getName());
                } else {
                    mViewBinding.tvRange.setText("");
                }

                if (mAdapter != null) {
                    mAdapter.setList(policyModel.policyList);
                }
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull spinner is stopped at once, and a network reload shows the loading dialog
            // instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            mViewModel.getData();
        });

        // Initial load; its result reaches the list through the observer registered above.
        mViewModel.getData();
    }
}
