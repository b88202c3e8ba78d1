/*
 * Shows a single grid-type selector with a bottom save button and sends its read and save either
 * to the view model's network methods or to the base class's device route. getInstance puts the
 * network flag and module serial into the arguments. initView copies them into the view model, and
 * readData and saveData then branch on that flag. withSave returns false, and initView makes the
 * bottom button visible and wires it to saveData instead.
 */
package com.norverio.connection.sec_c.grid_type;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class Sec_cGridTypeSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding, Sec_cGridSettingModel, Sec_cGridSettingViewModel> {
    /**
     * Keys under which getInstance stores, and initView reads, the network flag and module serial.
     */
    public static String IS_FROM_NET = "is_from_net";
    public static String MODULE_SN = "module_sn";
    public Sec_cGridTypeSettingFragment() {
    }

    /**
     * Arguments are set through a Bundle so that initView can read them from getArguments.
     */
    public static Sec_cGridTypeSettingFragment getInstance(boolean isFromNet, String moduleSn) {
        Sec_cGridTypeSettingFragment fragment = new Sec_cGridTypeSettingFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_NET, isFromNet);
        args.putString(MODULE_SN, moduleSn);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        // The base setup runs first, so mViewModel and mViewBinding are ready before the lines
        // below use them.
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        Bundle arguments = getArguments();
        // Without arguments the view model keeps isFormNet false and moduleSn null, so the device
        // route is used.
        if(arguments!=null){
            mViewModel.isFormNet = arguments.getBoolean(IS_FROM_NET);
            mViewModel.moduleSn = arguments.getString(MODULE_SN);
        }
        mViewBinding.layoutBottom.getRoot().setVisibility(View.VISIBLE);
        mViewBinding.layoutBottom.tvNextStep.setText(R.string.local_save);
        // Debounced, so rapid repeated taps lead to a single saveData call.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottom.tvNextStep, view -> saveData());
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below every list item and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
    }

    @Override
    protected void readData() {
        if(mViewModel.isFormNet){
            mViewModel.getDataFromNet();
        }else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if(mViewModel.isFormNet){
            // When infoAdapter is null, validation is skipped and the save goes ahead. Otherwise
            // checkData must accept the adapter's items first.
            if (infoAdapter==null || mViewModel.checkData(infoAdapter.getData())) {
                mViewModel.saveDataToNet();
            }
        }else {
            super.saveData();
        }
    }

    @Override
    protected void getItemList(List<InfoItem> dataList, Sec_cGridSettingModel dataModel) {
        // The only list item. Picking an option refreshes the view model so the shown selection
        // matches dataModel.
        dataList.add(dataModel.curGridType.toHomeSingleSelectListItem(infoItem -> mViewModel.refreshData()));
    }

    @Override
    protected int getTitle() {
        return R.string.local_grid_type_setting;
    }

    @Override
    protected boolean withSave() {
        return false;
    }
}
