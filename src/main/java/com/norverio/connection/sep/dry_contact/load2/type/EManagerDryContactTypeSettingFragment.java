/*
 * Shows a one-row settings screen where the user picks the dry contact control type, then moves on
 * to the next load setting step. initView adds spacing, wires the next-step button and starts
 * loading. The view model fills the model, and getItemList turns its type selection into a list
 * row. Picking an option asks the view model to refresh, and the chosen type goes to the next
 * screen as an intent extra.
 */
package com.norverio.connection.sep.dry_contact.load2.type;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.base.BaseEmsFragment;

import java.util.List;

public class EManagerDryContactTypeSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, EManagerDryContactTypeSettingModel, EManagerDryContactTypeSettingViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_do_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets a 10 dp gap below it and no offset on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_next_step);
        // Debouncing stops rapid taps from opening the next screen twice. While infoAdapter is
        // null, a tap does nothing.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            if (null != infoAdapter) {
                for (InfoItem bean : infoAdapter.getData()) {
                    // The first row whose checkData fails ends the handler, so the next screen
                    // opens only when every row passes.
                    if (!bean.checkData())
                        return;
                }
                Intent intent = BleEmsSetActivity.createIntent(requireActivity(), "E_MANGER_LOAD_SETTING_2");
                // The extra is the type's current value as text, read through the model's binding
                // to its DryContactSettingBean.
                intent.putExtra("dry_contact_type", mViewModel.getDataModel().type.getValue());
                startActivity(intent);
            }
        });
        refreshData();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // The view model chooses between the cloud path and the local path.
        mViewModel.getData(requireContext());
    }

    @Override
    protected void getItemList(List<InfoItem> itemList, EManagerDryContactTypeSettingModel dataModel) {
        super.getItemList(itemList, dataModel);
        itemList.add(dataModel.type.toHomeSingleSelectListItem(iGsBaseViewBean -> mViewModel.refreshData()));
    }
}
