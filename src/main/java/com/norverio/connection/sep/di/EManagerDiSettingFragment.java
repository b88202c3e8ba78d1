/*
 * Runs the screen for picking the DI function from one single-select list item, backed by
 * EManagerDiSettingViewModel. initView wires the save button and the success observer, then calls
 * refreshData() to load the current value. A successful save fires setDrmSuccess. That calls
 * complete() when an iBaseInitActivity is attached; otherwise it shows a toast and reloads
 * quietly.
 */
package com.norverio.connection.sep.di;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EManagerDiSettingFragment extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EManagerDiSettingModel, EManagerDiSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_di_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Uses the view model's loading state so dialogs shown by its requests appear on this
        // fragment.
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under each list row and nothing on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Debouncing drops repeated taps, so a double tap cannot start two saves at once.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveInfo());
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }
        // The reload passes showLoading false, so no loading dialog appears right after the
        // success toast.
        mViewModel.setDrmSuccess.observe(this, unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                ToastUtils.show(R.string.local_set_success);
                mViewModel.getData(requireContext(), false);
            }
        });
        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> list, EManagerDiSettingModel dataModel) {
        super.getItemList(list, dataModel);
        // Picking an option only calls refreshData() on the view model; the value reaches the EMS
        // only when the save button is pressed.
        list.add(dataModel.diEnable.toHomeSingleSelectListItem(selectedBean -> {
            mViewModel.refreshData();
        }));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Passes true so the first load and every manual refresh show the loading dialog.
        mViewModel.getData(requireContext(), true);
    }
}
