/*
 * Shows one DRM on/off switch, loading its state through the view model when the screen opens and
 * saving it when the debounced bottom button is pressed. The same screen works as a step of the
 * setup wizard, where a successful save moves on, and on its own, where a successful save shows a
 * toast and reloads.
 */
package com.norverio.connection.ems.drm;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

public class EmsDrmSettingFragment
        extends BaseEmsFragment<LocalFragmentEmsNetworkSettingBinding, EmsDrmSettingModel, EmsDrmSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_energy_drm_set;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Adds a 10 dp gap below every list item, converted to pixels for the screen density.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Single debouncing drops rapid repeat taps, so one press starts at most one save.
        ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> {
            saveInfo();
        });

        // A non-null init host means this screen is a wizard step, so the button reads next step
        // instead of save.
        if (iBaseInitActivity != null) {
            mViewBinding.bntNext.setText(R.string.local_next_step);
        } else {
            mViewBinding.bntNext.setText(R.string.local_save);
        }

        // After a save succeeds, a wizard step hands off to complete(); on its own, the screen
        // reloads without the loading dialog.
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
    protected void getItemList(List<InfoItem> dataList, EmsDrmSettingModel dataModel) {
        super.getItemList(dataList, dataModel);
        // The change callback is empty, so toggling sends nothing; the value is only sent when the
        // view model's saveInfo reads drmEnable.isEnable().
        dataList.add(dataModel.drmEnable.toEmsSwitchItem(drmEnable -> {
        }));
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The first load shows the loading dialog; reloads after a save pass false instead.
        mViewModel.getData(requireContext(), true);
    }
}
