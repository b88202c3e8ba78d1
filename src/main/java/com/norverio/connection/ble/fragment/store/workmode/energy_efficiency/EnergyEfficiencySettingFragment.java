/*
 * Shows the energy efficiency mode options as a selectable list and keeps the list's tick marks in
 * step with the view model. initView builds the adapter; each bound row asks
 * EnergyEfficiencySettingViewModel.isSelect whether its value is current, and a tap passes the
 * row's value to setSelect. setDataView refills the adapter whenever the base class delivers a new
 * model.
 */
package com.norverio.connection.ble.fragment.store.workmode.energy_efficiency;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalFragmentEmsNetworkSettingBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

@ReceiveBinding
public class EnergyEfficiencySettingFragment extends BaseSendFragment<LocalFragmentEmsNetworkSettingBinding, EnergyEfficiencySettingModel, EnergyEfficiencySettingViewModel> {

    /**
     * Created in initView, so it is null until then; setDataView checks for that.
     */
    private BaseQuickAdapter<EnergyEfficiencySettingModel.ModeModel, BaseViewHolder> modeAdapter;

    @Override
    protected int getTitle() {
        return R.string.local_energy_efficiency_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        (modeAdapter = new BaseQuickAdapter<EnergyEfficiencySettingModel.ModeModel, BaseViewHolder>(R.layout.local_layout_item_efficiency_mode) {
            @Override
            protected void convert(BaseViewHolder holder, EnergyEfficiencySettingModel.ModeModel s) {
                // The tick icon is chosen on every bind by comparing the row's value with the view
                // model's stored mode, so rows only change icon when they are rebound.
                holder.setText(R.id.tv_name, s.name)
                        .setText(R.id.tv_des, s.des)
                        .setImageResource(R.id.iv_select, mViewModel.isSelect(s.value) ? R.drawable.local_ic_self_test_select : R.drawable.local_ic_self_test_unselect);
            }
        }).setOnItemClickListener((adapter, view, position) -> mViewModel.setSelect(modeAdapter.getItem(position).value));
        // Item clicks hand the tapped row's value to setSelect, which stores it and calls
        // refreshData.
        mViewBinding.rvContent.setAdapter(modeAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the last, gets a 10dp bottom gap; on a screen with density
                // 2 that is 20 pixels.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // The layout's bntNext button is not used by this screen and stays hidden.
        mViewBinding.bntNext.setVisibility(View.GONE);
    }

    @Override
    protected void setDataView(EnergyEfficiencySettingModel dataModel) {
        super.setDataView(dataModel);
        // Guards against a model arriving before initView has created the adapter.
        if (modeAdapter != null) {
            // The list is rebuilt from string resources on each call; the current selection comes
            // from isSelect, not from this list.
            modeAdapter.setList(dataModel.getEnergyEfficiencyModeList());
        }
    }
}
