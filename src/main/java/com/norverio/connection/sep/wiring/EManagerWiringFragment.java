/*
 * Shows the energy manager's wiring settings screen: a list of settings rows and, beneath it, a
 * list of wiring schematic images. initView sets up the buttons, spacing and image preview, then
 * calls refreshData, which asks the view model to load data. setDataView later rebuilds both lists
 * from the model it receives. The screen runs either standalone with a Save button, or as a
 * setup-flow step when iBaseInitActivity is set, where it adds a previous button and completes the
 * step after a successful meter write.
 */
package com.norverio.connection.sep.wiring;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEManagerWiringModeBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EManagerWiringFragment extends BaseEmsFragment<LocalFragmentEManagerWiringModeBinding,
        EManagerWiringInfoModel, EManagerWiringViewModel> {
    /**
     * Adapter for the schematic images. It is created in initView, so setDataView checks it for
     * null before filling it.
     */
    private BaseQuickAdapter<EManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder> mAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_wiring_mode;
    }

    @Override
    protected void initView() {
        super.initView();

        setLoadingDialogState(mViewModel.loadingDialogState);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every settings row and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // A null iBaseInitActivity means the screen is not part of a setup flow, so the next
        // button is relabelled Save. Both branches debounce the click, so a double tap cannot
        // start two saves.
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        } else {
            // Inside a flow, the previous-step group is shown and steps back through last(). The
            // next button still saves first.
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v ->
                    iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        }

        // Inside a flow, a successful meter write completes the step. Standalone, the user only
        // sees a success toast.
        mViewModel.setMeterSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });

        (mAdapter = new BaseQuickAdapter<EManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder>(R.layout
                .layout_item_ems_system_schematic) {
            @Override
            protected void convert(BaseViewHolder holder, EManagerWiringInfoModel.SystemSchematicModel model) {
                // The tip view is hidden when empty, which is the case for every schematic the
                // model builds.
                holder.setText(R.id.tv_tip, model.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(model.tip))
                        .setImageResource(R.id.iv_image, model.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);

        // Tapping a schematic opens a full-screen preview of that single image. Its drawable
        // resource becomes a URI string in a one-element list, shown at index 0 and animated from
        // the tapped view.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> imageUrlList = new ArrayList<>();
            imageUrlList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImageList(imageUrlList)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });

        mViewBinding.rvPic.setAdapter(mAdapter);
        mViewBinding.rvPic.setLayoutManager(new LinearLayoutManager(requireContext()));

        mViewBinding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // Loads data last, after both adapters exist, so the resulting setDataView call can fill
        // both lists.
        refreshData();
    }

    @Override
    protected void setDataView(EManagerWiringInfoModel infoModel) {
        super.setDataView(infoModel);

        // The row list is rebuilt on every call. Wiring mode and CT channel always appear, the CT
        // ratio only for an outer CT, and the custom entry only when the ratio is custom. That
        // gives two rows for an inner CT, three for an outer CT with a preset, and four for
        // custom. Each selector callback asks the view model to refresh, so a new choice can
        // change the rows.
        if (infoModel != null) {
            if (infoAdapter != null) {
                List mItemList = new ArrayList<>();

                mItemList.add(infoModel.wiringMode.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
                mItemList.add(infoModel.ctChannel.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));
                if (infoModel.isOuterCt()) {
                    mItemList.add(infoModel.ctRatio.toHomeSingleSelectListItem(data -> mViewModel.refreshData()));

                    if (infoModel.isCtRatioCustom()) {
                        mItemList.add(infoModel.ctRatioCustom.toHomeEditNumItem());
                    }
                }

                infoAdapter.setList(mItemList);
            }

            if (mAdapter != null) {
                // Shows the one schematic matching the wiring mode and CT channel, or nothing when
                // the mode is unrecognised.
                mAdapter.setList(infoModel.getSystemSchematicList());
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }
}
