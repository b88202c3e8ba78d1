/*
 * Drives one screen for choosing the grid type, the grid meter and the PV meter, and the CT ratios
 * that go with them. It shows a wiring diagram that matches the current choices and saves the
 * result. The form rows and the diagram are rebuilt in setDataView from a
 * NewEManagerWiringInfoModel held by the view model. Saving leads either to the next wizard step,
 * to a toast, or to a device reboot. After a reboot a 60 second countdown runs, then a BLE
 * reconnect starts, and its ReconnectResultEvent closes the loading progress.
 */
package com.norverio.connection.sep.wiring.new_protocol;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.event.ReconnectResultEvent;
import com.norverio.connection.databinding.LocalFragmentEManagerWiringModeBinding;
import com.norverio.connection.ems.base.BaseEmsFragment;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewEManagerWiringFragment extends BaseEmsFragment<LocalFragmentEManagerWiringModeBinding, NewEManagerWiringInfoModel, NewEManagerWiringViewModel> {
    @Override
    protected int getTitle() {
        return R.string.local_meter_set;
    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber is registered twice, so the check lets initView
        // run again on a recreated view without failing; onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Lets the view model's loadingDialogState control this fragment's loading dialog.
        setLoadingDialogState(mViewModel.loadingDialogState);
        // Puts 10dp of space under every row of the settings list; the same spacing is used for
        // the diagram list below.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // A null iBaseInitActivity means the screen was opened on its own, so the single button
        // reads Save; otherwise it is a wizard step and also gets a Previous button that goes back
        // through iBaseInitActivity.last().
        if (iBaseInitActivity == null) {
            mViewBinding.layoutBottomBnt.tvNextStep.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        } else {
            mViewBinding.layoutBottomBnt.groupPrevious.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvPreviousStep, v -> iBaseInitActivity.last());
            ClickUtils.applySingleDebouncing(mViewBinding.layoutBottomBnt.tvNextStep, v -> saveInfo());
        }
        // What happens after a successful save depends on the mode: a wizard step goes on with
        // complete(). On its own, a save that came over the network only shows a toast, and a
        // local save reboots the device.
        mViewModel.setMeterSuccess.observe(getViewLifecycleOwner(), unused -> {
            if (iBaseInitActivity != null) {
                complete();
            } else {
                if (mViewModel.isFromNet()) {
                    ToastUtils.showShort(R.string.local_set_success);
                } else {
                    mViewModel.reboot(requireContext());
                }
            }
        });
        // A finished reboot command starts the reconnect countdown; the emitted value itself is
        // ignored.
        mViewModel.rebootSuccess.observe(getViewLifecycleOwner(), aBoolean -> {
            showTimeDialog();
        });
        (mAdapter = new BaseQuickAdapter<NewEManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_ems_system_schematic) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, NewEManagerWiringInfoModel.SystemSchematicModel model) {
                // A diagram with an empty tip hides the tip text, so only the image is shown.
                baseViewHolder.setText(R.id.tv_tip, model.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(model.tip))
                        .setImageResource(R.id.iv_image, model.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        // Tapping a diagram opens a full-screen preview of that one drawable, turned into a URI
        // string. The preview opens at index 0, with no close or download button.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> imgList = new ArrayList<>();
            imgList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImageList(imgList)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        // Diagrams are stacked vertically, one per row.
        mViewBinding.rvPic.setAdapter(mAdapter);
        mViewBinding.rvPic.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvPic.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // Loads the device settings as soon as the views are ready; the result comes back through
        // setDataView.
        refreshData();
    }

    /**
     * Shows the diagram list produced by getSystemSchematicList; it is set up in initView.
     */
    private BaseQuickAdapter<NewEManagerWiringInfoModel.SystemSchematicModel, BaseViewHolder> mAdapter;


    /**
     * Rebuilds the whole form from the model on each call, so the rows shown always follow the
     * current choices. Each selection callback asks the view model to refresh, which leads back
     * here with the new set of rows.
     */
    @Override
    protected void setDataView(NewEManagerWiringInfoModel dataModel) {
        super.setDataView(dataModel);
        if (dataModel != null) {
            if (infoAdapter != null) {
                // Left untyped because it mixes select rows, number-edit rows and a text row in
                // one adapter list.
                List tempDataModel = new ArrayList<>();
                tempDataModel.add(dataModel.netType.toHomeSingleSelectListItem(valueBean -> {
                    mViewModel.refreshData();
                }));
                // Choosing an external meter keeps its display name in gridMeterLabel, and any
                // other choice clears it to an empty string. isGridMeterOuterMeter tells them
                // apart by the METER_OUT_ prefix in the value.
                tempDataModel.add(dataModel.gridMeterType.toHomeSingleSelectListItem(valueBean -> {
                    if (NewEManagerWiringInfoModel.isGridMeterOuterMeter(valueBean.getValue())) {
                        //其他仪表
                        mViewModel.getDataModel().gridMeterLabel = valueBean.getName();
                    } else {
                        mViewModel.getDataModel().gridMeterLabel = "";
                    }
                    mViewModel.refreshData(); //刷新数据 仅更新界面
                }));
                // The grid CT ratio appears only when the grid meter is the external CT and the PV
                // meter is not. The custom number field is added only while the ratio choice is
                // the custom option.
                if (dataModel.isGridMeterOuterCt() && !dataModel.isPvMeterOuterCt()) {
                    //电网仪表是电流互感器的情况 显示CT 变比
                    tempDataModel.add(dataModel.gridCtRatio.toHomeSingleSelectListItem(valueBean -> {
                        mViewModel.refreshData(); //刷新数据 仅更新界面
                    }));
                    if (dataModel.isGridCtRatioCustom()) {
                        //当前选择变比的选项是自定义 显示变比的输入框
                        tempDataModel.add(dataModel.gridCtRatioCustom.toHomeEditNumItem());
                    }
                }
                tempDataModel.add(dataModel.pvMeterType.toHomeSingleSelectListItem(valueBean -> {
                    mViewModel.refreshData();
                }));

                // The mirror case uses the PV CT ratio: the PV meter is the external CT and the
                // grid meter is not.
                if (!dataModel.isGridMeterOuterCt() && dataModel.isPvMeterOuterCt()) {
                    //电表是电流互感器的情况 显示CT 变比
                    tempDataModel.add(dataModel.pvCtRatio.toHomeSingleSelectListItem(valueBean -> {
                        mViewModel.refreshData(); //刷新数据 仅更新界面
                    }));
                    if (dataModel.isPvCtRatioCustom()) {
                        //当前选择变比的选项是自定义 显示变比的输入框
                        tempDataModel.add(dataModel.pvCtRatioCustom.toHomeEditNumItem());
                    }
                }
                // In the single-phase IA/IC pairing the ratio rows are pvCtRatio and
                // pvCtRatioCustom, not the grid ones.
                if (dataModel.isMeterIAorMeterIC()) {
                    //电网仪表选择的是电流互感器IA 或电表选择的是电流互感器IC 需要选择ct的变比
                    tempDataModel.add(dataModel.pvCtRatio.toHomeSingleSelectListItem(valueBean -> {
                        mViewModel.refreshData(); //刷新数据 仅更新界面
                    }));
                    if (dataModel.isPvCtRatioCustom()) {
                        //当前选择变比的选项是自定义 显示变比的输入框
                        tempDataModel.add(dataModel.pvCtRatioCustom.toHomeEditNumItem());
                    }
                }
                // The off-grid tip is always the last row, whatever the choices.
                tempDataModel.add(dataModel.offGridModeTip.toHomeTextItem());
                infoAdapter.setList(tempDataModel);
            }
            if (mAdapter != null) {
                // The diagram list is refreshed from the same model, so it changes together with
                // the form.
                mAdapter.setList(dataModel.getSystemSchematicList());
            }
        }
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // super.refreshData() runs first, then the device settings are requested again with
        // getData.
        mViewModel.getData(requireContext()); //获取设备信息
    }

    private void showTimeDialog() {
        // Sets the reconnect flag before the countdown, so the BLE layer expects the link to drop
        // during the reboot.
        BleManager.getInstance().needReConnect(true);//发送完重启指令 标记需要重连
        // The dialog cannot be closed by tapping outside it or pressing back, so the user waits
        // the full 60 000 ms countdown.
        CountdownAlertDialog alertDialog = new CountdownAlertDialog(mContext).builder()
                .setCancelable(false)
                .setMsg(getString(R.string.local_is_setting) + "\n" +
                        getString(R.string.local_please_be_patient))
                .setCanceledOnTouchOutside(false)
                .setCountTime(60 * 1000)
                .setCanceShowFinishNotice(false);
        // When the countdown ends, the loading progress shows and the reconnect starts;
        // onReconnectResultEvent hides the progress again.
        alertDialog.setFinishedConfirmListener(() -> {
            showLoadingProgress(R.string.local_connectting);
            BleFunManager.getInstance().reConnect();
        });
        alertDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnectResultEvent(ReconnectResultEvent event) {
        // The progress is hidden whether or not the reconnect worked; only a success shows the
        // toast.
        if (event.isConnectSuccess()) {
            ToastUtils.showShort(R.string.local_set_success);
        }
        hideLoadingProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so events stop reaching this fragment once its
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
