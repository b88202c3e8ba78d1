/*
 * Lets the user turn off AI saving for one plant after giving a reason. The plant uid comes from
 * the intent extra plant_uid. getData loads the reasons into a list whose rows are highlighted
 * when CancelAiSavingViewModel marks them selected, and lceState switches the status layout
 * between loading, content and error, with a retry. Submitting needs a selected reason or free
 * text, then a confirm dialog, then closeAiSaving. cancelSuccessEvent shows a toast and finishes
 * with RESULT_OK for the caller.
 */
package com.norverio.energy.saving_2;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.net.response.GetPlantAiSavingCloseReason;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityCancelAiSavingBinding;
import com.norverio.energy.strategy.CancelAiSavingViewModel;
import com.norverio.energy.widget.AiSavingCloseDialog;

/**
 * @Description 关闭ai节能模式
 */
@EventBusBinding
public class CancelAiSavingActivity extends BaseActivity {
    private EnergyActivityCancelAiSavingBinding mViewBinding;
    private CancelAiSavingViewModel mViewModel;
    private BaseQuickAdapter<GetPlantAiSavingCloseReason, BaseViewHolder> reasonAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityCancelAiSavingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(CancelAiSavingViewModel.class);
        // Ties the loading dialog to the ViewModel's ldState.
        setLoadingDialogState(mViewModel.ldState);

        // Set before getData at the end of initView, so the load targets this plant.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_energy_disable_ai_saving));
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvSubmit, v -> {
            // Either a selected reason or non-blank other text is enough; the text is trimmed, so
            // input of only spaces counts as empty. The text is read again inside the confirm
            // callback, so edits made while the dialog is open are the ones sent.
            if (!mViewModel.getCancelAiSavingModel().selectReason.isEmpty() || !TextUtils.isEmpty(mViewBinding.etOtherReason.getText().toString().trim())) {
                new AiSavingCloseDialog(this).setOnConfirmClickListener(() -> {
                    mViewModel.closeAiSaving(mViewBinding.etOtherReason.getText().toString().trim());
                }).show();
            } else {
                ToastUtils.showShort(R.string.common_select_cancel_reason);
            }
        });
        reasonAdapter = new BaseQuickAdapter<GetPlantAiSavingCloseReason, BaseViewHolder>(R.layout.energy_item_cancel_ai_saving) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GetPlantAiSavingCloseReason getPlantAiSavingCloseReason) {
                baseViewHolder.setText(R.id.tv_name, getPlantAiSavingCloseReason.getCloseReason());
                // Selection is looked up by reason id. Selected reasons get a blue stroke and blue
                // text, and the others get a plain white background and dark text.
                if (mViewModel.isReasonSelect(getPlantAiSavingCloseReason.getId())) {
                    baseViewHolder.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_stroke_blue_8)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_007AFF));
                } else {
                    baseViewHolder.setBackgroundResource(R.id.layout_bg, R.drawable.common_bg_white_8)
                            .setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.common_181D27));
                }
            }
        };
        reasonAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the selection in the ViewModel changes here. convert reads it when rows are
            // bound, for example by setList in the model observer.
            mViewModel.selectReason(reasonAdapter.getItem(position).getId());
        });
        mViewBinding.rvReason.setAdapter(reasonAdapter);
        mViewBinding.rvReason.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvReason.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 12 dp below each row, the last one included.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });
        mViewModel.cancelAiSavingModelLiveData.observe(this, model -> {
            if (model != null) {
                if (reasonAdapter != null) {
                    reasonAdapter.setList(model.reasonList);
                }
            }
        });
        mViewModel.cancelSuccessEvent.observe(this, empty -> {
            ToastUtils.showShort(R.string.common_close_success);
            // RESULT_OK tells the caller that AI saving was turned off.
            setResult(RESULT_OK);
            finish();
        });
        // The retry on the error view reloads the reasons; the lambda returns null because the
        // listener must return a value.
        mViewBinding.layoutStatus.setClickListener((t, v) -> {
            mViewModel.getData();
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // State 0 shows loading, 1 shows content, and any other value shows the error view.
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });

        mViewModel.getData();
    }
}
