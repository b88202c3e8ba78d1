/*
 * Shows the two DI function selectors held by DiSettingModel as a list. DiSettingViewModel reads
 * their values from the device and redraws the list. Picking an option calls the view model's
 * refreshData, so the rows are rebuilt from the model's current values.
 */
package com.norverio.connection.ble.fragment.store.dry_contact.di_setting;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class DiSettingFragment extends
        BaseSendFragment<LocalFragmentEmsNetworkSettingBinding, DiSettingModel, DiSettingViewModel> {

    @Override
    protected void initView() {
        super.initView();
        // Adds a 10 dp bottom gap under every row, including the last one.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The shared layout has a next button that this screen does not use, so it is hidden.
        mViewBinding.bntNext.setVisibility(View.GONE);
    }

    @Override
    protected int getTitle() {
        return R.string.local_di_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> list, DiSettingModel dataModel) {
        // Both rows use the same callback, so changing either one refreshes the whole list, not
        // just that row.
        list.add(dataModel.di1.toHomeSingleSelectListItem(p -> mViewModel.refreshData()));
        list.add(dataModel.di2.toHomeSingleSelectListItem(p -> mViewModel.refreshData()));
    }

}
