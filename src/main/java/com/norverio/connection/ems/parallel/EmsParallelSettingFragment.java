/*
 * Shows the off-grid parallel setting screen, which is a list with one switch and a description
 * that depends on the device kind. EmsParallelSettingViewModel loads and saves the switch state
 * behind it. initView wires the loading dialog, the list spacing and a failure dialog, then calls
 * refreshData, which asks the view model to load data with the current context. Toggling the
 * switch refreshes the list and saves at once, and the bottom save button is hidden.
 */
package com.norverio.connection.ems.parallel;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.List;

@ReceiveBinding
public class EmsParallelSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding,
        EmsParallelSettingModel, EmsParallelSettingViewModel> {


    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 10dp of space below every list item and no spacing on any other side.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Saving is driven by the switch toggle in getItemList, so the bottom button stays hidden
        // even though it is given a label and a handler.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Single-click debouncing keeps rapid repeated taps from starting overlapping saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        // Failure texts posted by the view model, from a blocked enable or a failed save, appear
        // in a confirm dialog whose button only closes it. Null or empty messages are ignored.
        mViewModel.failMessageEvent.observe(getViewLifecycleOwner(), message -> {
            if (!TextUtils.isEmpty(message)) {
                new EmsConfirmTipDialog(requireContext())
                        .setContent(message)
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), v -> {
                        }).show();
            }
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EmsParallelSettingModel dataModel) {
        // Each toggle rebuilds the list and saves immediately. If the save is blocked or fails,
        // the view model flips the switch back.
        itemList.add(dataModel.parallelEnable.toEmsSwitchItem(b -> {
            mViewModel.refreshData();
            saveInfo();
        }));
        // E-Manager devices get the multi-paragraph description, and all others get the short tip.
        if (EmsDataManager.getInstance().isEManager()){
            itemList.add(dataModel.emanagerParallelSettingDes.toHomeTextItem());
        }else {
            itemList.add(dataModel.parallelTip.toHomeTextItem());
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_off_grid_parallel_setting;
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The view model picks the cloud or the local device path depending on whether a cloud
        // serial number is set.
        mViewModel.getData(requireContext());
    }


}
