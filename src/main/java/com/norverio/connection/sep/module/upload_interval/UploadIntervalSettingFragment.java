/*
 * Settings screen for the report upload interval. It shows one single-select item built from the
 * model's interval, puts a 10dp gap between list rows, and relabels the bottom button as save. The
 * view model's loading dialog state is attached before the first refreshData call. Choosing a
 * value refreshes the view model's data so the list redraws.
 */
package com.norverio.connection.sep.module.upload_interval;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.databinding.LocalFragmentEmanagerInitSettingBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.send.ReceiveBinding;

import java.util.List;

@ReceiveBinding
public class UploadIntervalSettingFragment extends BaseEmsFragment<LocalFragmentEmanagerInitSettingBinding, UploadIntervalSettingModel, UploadIntervalSettingViewModel> {

    @Override
    protected int getTitle() {
        return R.string.local_upload_interval_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Adds 10dp below every row and no other margin. The super call's offsets are overwritten
        // by outRect.set, so the default offsets are discarded.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottomDistance = SizeUtils.dp2px(10);
                outRect.set(0, 0, 0, bottomDistance);
            }
        });

        mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
        // Single debouncing drops rapid repeat taps, so one press triggers at most one save.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> {
            saveInfo();
        });

        refreshData();
    }

    @Override
    protected void getItemList(List<InfoItem> infoItemList, UploadIntervalSettingModel model) {
        InfoItem item;

        item = model.interval.toHomeSingleSelectListItem(bean -> mViewModel.refreshData());
        infoItemList.add(item);
    }
}
