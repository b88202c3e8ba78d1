/*
 * Builds the off-grid backup settings screen. A top-level switch is bound to the model's
 * espEnable. Only when the device reports off-grid support and that switch is on does a nested
 * group follow, holding the AC-couple switch and, when that switch is also on, the start and end
 * frequency inputs. Every switch callback calls mViewModel.refreshData(), so the rows follow the
 * model's current state.
 */
package com.norverio.connection.ble.fragment.store.workmode.off_grid;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.widget.TipDialog;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class OffGridModeSettingFragment extends BaseSendFragment<LocalFragmentEmanagerInitSettingBinding, OffGridModeSettingModel, OffGridModeSettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_off_grid_backup_enable;
    }

    @Override
    protected void initView() {
        super.initView();

        // The shared bottom button bar is hidden, so this screen shows no next or save button from
        // that bar.
        mViewBinding.layoutBottomBnt.getRoot().setVisibility(View.GONE);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 10 dp bottom gap and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, OffGridModeSettingModel dataModel) {
        itemList.add(dataModel.espEnable.toEmsSwitchItem(aBoolean ->
                mViewModel.refreshData()));

        // Only the backup switch row is shown when support is false or the backup switch is off,
        // because the off-grid rows need both conditions.
        if (!dataModel.isSupportOffGridMode() || !dataModel.espEnable.isEnable()) {
            return;
        }

        List<InfoItem> list = new ArrayList<>();
        // The first lambda runs on the row's info view and shows a tip with an explanatory image;
        // the second runs when the switch changes.
        list.add(dataModel.offGridModeEnable.toOnOffItem(view ->
                new TipDialog(getContext())
                        .setTitle(ActivityUtils.getTopActivity().getString(R.string.tips))
                        .setContent(getString(R.string.local_off_grid_ac_couple_tip))
                        .setImage(R.drawable.local_off_grid_ac_couple)
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), () -> {
                        })
                        .show(), isChecked -> {
            if (!dataModel.isSupportOffGridMode()) {
                new TipDialog(getContext()).setTitle(getString(R.string.tips))
                        .setContent(getString(R.string.local_not_support_please_upgrade))
                        .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_i_known), () -> {
                        })
                        .show();
            }
            mViewModel.refreshData();
        }));

        // The frequencies are shown only when the AC-couple switch reads on; its isEnable already
        // requires support, so the first check repeats that rule.
        if (dataModel.isSupportOffGridMode() && dataModel.offGridModeEnable.isEnable()) {
            list.add(dataModel.startFreq.toHomeEditNumItem());
            list.add(dataModel.endFreq.toHomeEditNumItem());
        }

        // The group is added as a single nested item below the backup switch.
        itemList.add(InfoItem.innerList(list));
    }
}
