/*
 * Shows the upload-setting screen as a list with one single-select toggle and one tip text row.
 * Reading and saving go one of two ways, chosen by the activity-scoped NetFunDetailViewModel. When
 * isFromNet is true, UploadSettingViewModel's HTTP calls run with that view model's deviceSn.
 * Otherwise the BaseSendFragment read and save paths run. A progress indicator follows lceState,
 * shown while the state is 0.
 */
package com.norverio.connection.net.aio3.upload_setting;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalActivityEmsMenuListBinding;
import com.norverio.connection.m2.base.BaseSendFragment;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class UploadSettingFragment extends BaseSendFragment<LocalActivityEmsMenuListBinding,
        UploadSettingModel,
        UploadSettingViewModel> {

    private NetFunDetailViewModel netFunDetailViewModel;

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the last one included, gets a 10dp bottom gap and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // This is scoped to the host activity, so it is the same instance the activity holds,
        // along with its deviceSn. readData and saveData dereference this field, so they rely on
        // initView having already run.
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);

        // state 0 means loading
        mViewModel.lceState.state.observe(getViewLifecycleOwner(), state -> {
            if (state == 0) {
                showProgress();
            } else {
                // Any state other than 0, such as content or error, hides the progress indicator.
                hideProgress();
            }
        });
    }

    @Override
    protected void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFromNet(netFunDetailViewModel.deviceSn);
        } else {
            super.readData();
        }
    }

    @Override
    protected void saveData() {
        if (netFunDetailViewModel.isFromNet()) {
            // Before a network save, each row must pass checkData. The first failure stops the
            // save with nothing sent. A null adapter skips validation and saves directly.
            if (infoAdapter != null) {
                for (InfoItem infoItem : infoAdapter.getData()) {
                    if (!infoItem.checkData()) {
                        //check data
                        return;
                    }
                }
            }
            mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn);
        } else {
            super.saveData();
        }
    }

    @Override
    protected int getTitle() {
        return R.string.local_upload_setting;
    }

    @Override
    protected void getItemList(List<InfoItem> list, UploadSettingModel model) {
        // The toggle is bound to uploadEnable, whose value lives in bit 0 of maskFun. Refreshing
        // after a change rebuilds the rows from the updated model.
        list.add(model.uploadEnable.toHomeSingleSelectListItem(item -> {
            //切换后刷新显示数据
            mViewModel.refreshData();
        }));
        list.add(model.tip.toHomeTextItem());
    }

}
