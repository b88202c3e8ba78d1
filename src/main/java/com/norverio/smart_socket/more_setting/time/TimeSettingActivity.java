/*
 * Shows one editable time row for a device and saves it. The activity binds the view model, passes
 * it the connection type and device serial from the intent, and asks it for data. Each emission of
 * fullPowerOutageModelLiveData rebuilds the one-row list from the model's current time. Tapping
 * the row opens a picker whose confirm writes a new time into the view model. Save checks every
 * row with checkData before calling saveData, and pull-to-refresh repeats the read.
 */
package com.norverio.smart_socket.more_setting.time;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TimePickerSecDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageLayoutParamSettingContentBinding;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class TimeSettingActivity extends BaseActivity {
    private StorageLayoutParamSettingContentBinding mViewBinding;
    private TimeSettingViewModel mViewModel;
    private ParamSettingAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageLayoutParamSettingContentBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(TimeSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        // Read from the intent before any load or save, so the view model knows the connection
        // before getData runs at the end of this method.
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_time_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v->{
            //校验数据
            for (ParamListItem paramListItem : mAdapter.getData()) {
                // Any row that fails checkData stops the save, so nothing is sent unless all rows
                // pass. The list is read at click time, so the adapter assigned below is in place
                // by then.
                if (!paramListItem.checkData()) {
                    return;
                }
            }

            mViewModel.saveData();
        });

        mAdapter = new ParamSettingAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Ten dp of space under each row and none on the other sides.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });


        // Fires on every setValue in the view model, including the cached value pushed before each
        // read and after each picker confirm. Each time, the list is replaced with a fresh one-row
        // list.
        mViewModel.fullPowerOutageModelLiveData.observe(this, timeModel -> {
            if (mAdapter != null) {
                List<ParamListItem> paramListItems = new ArrayList<>();

                final ParamListItem item1 = ParamListItem
                        .actionContent(
                                getString(R.string.common_storage_time),
                                timeModel.time,
                                () -> {
                                    TimePickerSecDialog timePickerSecDialog = new TimePickerSecDialog(this);
                                    timePickerSecDialog
                                            .setCancelString(getString(R.string.common_cancel), timePickerSecDialog::dismiss)
                                            .setConfirmString(getString(R.string.common_confirm), (year, month, day, hour, minute) -> {
                                                // Seconds are always "00" to fill the six-field
                                                // date-time shape the model keeps. The network save
                                                // later cuts everything from the last colon, so a
                                                // pick of hour 9 and minute 30 is sent as "...
                                                // 9:30".
                                                String timeStr = String.format("%s-%s-%s %s:%s:%s", year, month, day,
                                                        hour, minute, "00");
                                                // Only updates the model and re-renders; nothing
                                                // reaches the device until Save is tapped.
                                                mViewModel.setTime(timeStr);
                                                timePickerSecDialog.dismiss();
                                            })
                                            .show();
                                });
                paramListItems.add(item1);


                mAdapter.setList(paramListItems);
            }
        });

        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout
                .setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            // The refresh header is closed at once, not when the reply arrives. On the network
            // path, progress shows through the view model's loading dialog instead.
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        mViewModel.getData();
    }
}
