/*
 * Screen for choosing which meters are wired to the energy management system, previewing the
 * matching wiring diagram and saving the choice. The view model loads the data and hands an
 * EmsWiringInfoModel to setDataView, which rebuilds two lists: selectable meter types (plus a PV
 * meter count when the PV meter is chosen) and the schematic images for the exact combination.
 * Saving goes through the view model; its setMeterSuccess signal either finishes the setup step or
 * asks for a reboot. A reboot shows a 60-second countdown, after which a BLE reconnect may start,
 * and an EventBus reconnect event clears the loading progress.
 */
package com.norverio.connection.ems.wiring;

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
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.adapter.item.InfoAdapter;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalFragmentEmsWiringBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ReceiveBinding
public class EmsWiringFragment extends BaseEmsFragment<LocalFragmentEmsWiringBinding, EmsWiringInfoModel, EmsWiringViewModel> {

    /**
     * Shows the diagrams for the selected meter combination, usually zero or one item; tapping an
     * image opens a full-screen preview.
     */
    private BaseQuickAdapter<EmsWiringInfoModel.SystemSchematicModel, BaseViewHolder> mPicAdapter;
    /**
     * Holds the meter-type options plus the optional PV meter count row, rebuilt on every
     * setDataView call.
     */
    private InfoAdapter mTypeAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_wiring_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        // The guard stops a second registration if initView runs again for a recreated view;
        // onDestroyView unregisters to match.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setLoadingDialogState(mViewModel.loadingDialogState);

        // With no iBaseInitActivity the bottom button becomes a save button behind a confirm
        // dialog; otherwise it shows previous and next buttons, and next saves without asking.
        if (null == iBaseInitActivity) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                EmsConfirmTipDialog dialog;
                dialog = new EmsConfirmTipDialog(requireContext());
                dialog.setContent(getString(R.string.local_save_wiring_tip))
                        .setCancelString(getString(R.string.local_cancel), v1 -> {
                        })
                        .setConfirmString(getString(R.string.local_confirm), v1 -> {
                            // Only the confirm action saves; the cancel action is an empty
                            // listener, so cancelling just closes the dialog.
                            mViewModel.saveData(requireContext());
                        })
                        .show();
            });
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> {
                iBaseInitActivity.last();
            });
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
                mViewModel.saveData(requireContext());
            });
        }

        // Save outcome depends on context: inside the iBaseInitActivity flow the step completes,
        // while on its own the device is rebooted and rebootSuccess then shows the countdown.
        mViewModel.setMeterSuccess.observe(getViewLifecycleOwner(), v -> {
            if (null != iBaseInitActivity) {
                complete();
            } else {
                mViewModel.reboot(requireContext());
            }
        });
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), v -> {
            showTimeDialog(60);
        });

        // The tip text is hidden when empty, and every SystemSchematicModel the model builds has
        // an empty tip, so only the image shows.
        mPicAdapter = new BaseQuickAdapter<EmsWiringInfoModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_ems_system_schematic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, EmsWiringInfoModel.SystemSchematicModel item) {
                baseViewHolder.setText(R.id.tv_tip, item.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(item.tip))
                        .setImageResource(R.id.iv_image, item.imageRes);
            }
        };
        mPicAdapter.addChildClickViewIds(R.id.iv_image);
        mPicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> images = new ArrayList<>();
            // The preview library takes image paths as strings, so the drawable resource is turned
            // into a Uri string; the list always holds one image, hence index 0.
            images.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mPicAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImageList(images)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        mViewBinding.rvPic.setAdapter(mPicAdapter);
        mViewBinding.rvPic.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Adds a 10dp gap under each diagram; the type list below uses 8dp.
        mViewBinding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Shown when the selected combination has no diagram, that is when getSystemSchematicList
        // returns an empty list.
        mPicAdapter.setEmptyView(R.layout.local_layout_no_wiring_mode);

        mTypeAdapter = new InfoAdapter();
        mViewBinding.rvType.setAdapter(mTypeAdapter);
        mViewBinding.rvType.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(8));
            }
        });

        // Runs last so that both adapters exist before the first setDataView call; setDataView
        // skips a list whose adapter is still null.
        refreshData();
    }

    @Override
    protected void setDataView(EmsWiringInfoModel model) {
        super.setDataView(model);
        if (null != model) {
            if (null != mTypeAdapter) {
                List<InfoItem> list = new ArrayList<>();
                // Each meter type becomes a selectable row whose callback passes the chosen mode
                // to the view model, which is expected to trigger another setDataView.
                for (ValueBean item : model.getWiringValueList()) {
                    list.add(InfoItem.valueBeanSelect(item, mViewModel.isSelect(item.getValue()), mode -> {
                        mViewModel.setSelectValue(mode);
                    }));

                    // Value "10" is the PV meter bit; only while it is selected is an extra row
                    // added right after it for the PV meter count, offering 1 to 3 from
                    // getPvMeterValueList.
                    if (String.valueOf(10).equals(item.getValue())
                            && mViewModel.isSelect(item.getValue())) {
                        list.add(InfoItem.valueInnerSelect(getString(R.string.local_select_pv_meter_num_tip), String.valueOf(model.pvMeterNum), model.getPvMeterValueList(), 3, i -> {
                            // The chosen option's value is "1", "2" or "3", so parseInt cannot
                            // fail here.
                            mViewModel.setPvMeterNum(Integer.parseInt(i.getValue()));
                        }));
                    }
                }
                mTypeAdapter.setList(list);
            }

            // When some meter is selected the diagrams are shown; otherwise the list is cleared
            // and hidden.
            if (mViewModel.isValueSelect()) {
                mViewBinding.rvPic.setVisibility(View.VISIBLE);

                List<EmsWiringInfoModel.SystemSchematicModel> list = model.getSystemSchematicList();
                if (null != mPicAdapter) {
                    mPicAdapter.setList(list);
                }

                // An unsupported combination gives an empty list, which also hides the bottom
                // buttons, so that combination cannot be saved or moved past.
                mViewBinding.layoutBottomBnt.getRoot().setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);

                mViewBinding.tvTip.setVisibility(model.isShowTip() ?
                        View.VISIBLE : View.GONE);
                mViewBinding.tvTip.setText(model.getTip(requireContext()));
            } else {
                if (null != mPicAdapter) {
                    mPicAdapter.setList(new ArrayList<>());
                }
                mViewBinding.rvPic.setVisibility(View.GONE);
                // With nothing selected the bottom buttons stay visible.
                mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        mViewModel.getData(requireContext());
    }

    private void showTimeDialog(int second) {
        // Told before the reboot countdown starts, so the BLE layer expects the link to drop.
        BleManager.getInstance().needReConnect(true);

        CountdownAlertDialog dialog = new CountdownAlertDialog(mContext).builder();
        dialog.setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" + getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(second * 1000)
                .setCanceShowFinishNotice(false);
        // After the countdown a BLE reconnect starts only when the data did not come over the
        // network; otherwise the dialog just finishes.
        if (!mViewModel.isFromNet()) {
            dialog.setFinishedConfirmListener(() -> {
                showLoadingProgress(R.string.local_connectting);
                BleFunManager.getInstance().reConnect();
            });
        }

        dialog.show();
    }

    /**
     * Any reconnect result, success or failure, clears the loading progress shown before
     * reconnecting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
