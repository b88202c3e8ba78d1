/*
 * Shows and edits a smart socket's full power outage settings as a list with a switch, a minute
 * picker, a watt picker and a tip. initView passes the intent's connection type and device serial
 * to the ViewModel, then observes its LiveData model and rebuilds the whole list each time it
 * emits. The switch and the pickers write their values back into the ViewModel. The save button
 * checks every row before calling saveData, and both startup and pull-to-refresh call getData.
 */
package com.norverio.smart_socket.more_setting.full_power_outage;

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
import com.norverio.common.widget.dialog.WheelSelectDialog;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageLayoutParamSettingContentBinding;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class FullPowerOutageActivity extends BaseActivity {

    private StorageLayoutParamSettingContentBinding mViewBinding;
    private FullPowerOutageViewModel mViewModel;
    private ParamSettingAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageLayoutParamSettingContentBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //初始化ViewModel
        mViewModel = new ViewModelProvider(this).get(FullPowerOutageViewModel.class);
        // The loading dialog follows the ViewModel's ldState, which the network requests show and
        // hide around each call.
        setLoadingDialogState(mViewModel.ldState);
        // These must be set before getData runs below. deviceSn goes into every network request,
        // and the connection type picks the Bluetooth or network branch in saveData.
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");

        //标题栏
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_full_power_outage);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // The lambda reads mAdapter only when clicked, so it sees the adapter assigned further
        // down. The first row whose checkData returns false ends the handler, so saveData runs
        // only if every row passes.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, v -> {
            for (ParamListItem item : mAdapter.getData()) {
                if (!item.checkData()) {//检查数据是否符合要求
                    return;
                }
            }
            mViewModel.saveData();
        });

        //设置adapter
        mAdapter = new ParamSettingAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives every row a 10 dp gap below it and no other offset.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        // The same model object is reposted each time, so every emission builds four new rows from
        // its current fields and replaces the adapter's whole list.
        mViewModel.fullPowerOutageModelLiveData.observe(this, model -> {
            if (mAdapter != null) {
                List<ParamListItem> itemList = new ArrayList<>();
                itemList.add(ParamListItem.itemSwitch(getString(R.string.common_full_power_outage), model.enable, isChecked -> {
                    // setEnable only changes the field and posts nothing, so a toggle does not
                    // rebuild the list.
                    mViewModel.setEnable(isChecked);
                    return true;
                }));
                // The picker offers 1 to 60 minutes and preselects the current label. A confirmed
                // label goes to setDuration, which strips the unit and reposts the model, and that
                // rebuilds the list.
                itemList.add(ParamListItem.actionContent(getString(R.string.common_time_setting), model.getDurationString(), () ->
                        new WheelSelectDialog(this)
                                .setTitleString(getString(R.string.common_time_setting))
                                .setCancelString(getString(R.string.common_cancel), () -> {
                                })
                                .setConfirmString(getString(R.string.common_confirm), s -> {
                                    mViewModel.setDuration(s);
                                })
                                .setDataList(model.getDurationList(), model.getDurationString())
                                .show()));
                // The watt range comes from the model's powerMin and powerMax. These are 2 to 10
                // by default, or the limits from the last network reply. A confirmed "7 W" is
                // stored as "7".
                itemList.add(ParamListItem.actionContent(getString(R.string.common_power_setting), model.getPowerString(), () ->
                        new WheelSelectDialog(this)
                                .setTitleString(getString(R.string.common_power_setting))
                                .setCancelString(getString(R.string.common_cancel), () -> {
                                })
                                .setConfirmString(getString(R.string.common_confirm), s -> {
                                    mViewModel.setPower(s);
                                })
                                .setDataList(model.getPowerList(), model.getPowerString())
                                .show()));
                itemList.add(ParamListItem.itemTip(model.getTipString()));
                mAdapter.setList(itemList);
            }
        });

        //下拉刷新
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // finishRefresh runs as soon as getData starts, so the pull header closes without waiting
        // for the reply.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getData();
            mViewBinding.smartRefreshLayout.finishRefresh();
        });

        // 获取数据
        mViewModel.getData();
    }
}
