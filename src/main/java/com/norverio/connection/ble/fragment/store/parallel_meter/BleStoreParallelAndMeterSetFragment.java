/*
 * Shows and edits a device's parallel-operation and meter settings over the SendHelper link.
 * initView sets up the title, the save control and the pickers, observes the view model's LiveData
 * and starts a read. Read commands go out through SendHelper, and their replies come back in
 * receive(), which routes them by function key into the view model's parse methods. The view model
 * then updates its LiveData, and the observer redraws the screen. Saving asks for confirmation and
 * then writes the view model's command list; a completed write either advances the host wizard or
 * shows a success toast. showData must run before initView for the wizard layout to be chosen.
 */
package com.norverio.connection.ble.fragment.store.parallel_meter;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.LocalFragmentStroreParallelMeterSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.OperationPopupWindow;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 并机和电表设置
 */
@ReceiveBinding
public class BleStoreParallelAndMeterSetFragment extends BaseViewBindingFragment<LocalFragmentStroreParallelMeterSetLibBinding> implements IBaseInitFragment, IReceiveCallback {
    /**
     * Host wizard set by showData. When it is non-null, back steps to the previous page, saving
     * uses the bottom button and a finished write calls next(); when it is null, the fragment
     * works on its own.
     */
    private IBaseInitActivity initActivity;
    /**
     * Sends the read and write command lists. It is built with this fragment, whose receive method
     * handles the replies.
     */
    private SendHelper sendHelper;
    /**
     * Holds the settings model and builds the option lists, commands and parsed values. Its
     * LiveData is the only source the screen renders from.
     */
    private BleStoreParallelAndMeterSetViewModel mViewModel;
    /**
     * Lists the schematic images for the chosen wiring mode. The observer refills it each time the
     * model changes.
     */
    private BaseQuickAdapter<BleStoreParallelAndMeterSetViewModel.SystemSchematicModel, BaseViewHolder> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both helpers must exist before the pickers are wired and before getNewData runs at the
        // end of this method.
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreParallelAndMeterSetViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_parallel_and_meter_setting);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            if (initActivity != null) {
                initActivity.last();
            } else {
                mContext.finish();
            }
        });
        // The save control is chosen once, here, so a wizard attached through showData after this
        // point does not change it.
        if (initActivity != null) {
            //如果是向导界面
            mViewBinding.bntSave.setVisibility(View.VISIBLE);
            // Both save paths show the same confirmation dialog. Only the confirm button writes;
            // cancel just closes the dialog.
            ClickUtils.applySingleDebouncing(mViewBinding.bntSave, v -> new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v12 -> {

                    }).setPositiveButton(R.string.local_confirm, v1 -> setParamData()).show());
        } else {
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> new GoodAlertDialog(mContext).builder()
                    .setTitle(R.string.local_warm_prompt)
                    .setMsg(R.string.local_commit_sure)
                    .setCanceledOnTouchOutside(false)
                    .setNegativeButton(R.string.local_cancel, v12 -> {

                    }).setPositiveButton(R.string.local_confirm, v1 -> setParamData()).show());
        }
        initParallelView();
        initMeterView();
        // Runs after every parse and every picker selection, because both change the LiveData. A
        // null value leaves the screen as it is.
        mViewModel.parallelMeterSettingModelLiveData.observe(this, parallelMeterSettingModel -> {
            if (parallelMeterSettingModel != null) {
                mViewBinding.tvParallelModeStatus.setText(mViewModel.getParallelModeName());
                // The total-number row is shown only while parallel mode is open. The address row
                // also needs a total greater than 0, so an open mode with total 0 still hides the
                // address.
                if (parallelMeterSettingModel.withParallelNumSetting()) {
                    mViewBinding.llParallelTotalNumber.setVisibility(parallelMeterSettingModel.isOpenParallel() ? View.VISIBLE : View.GONE);
                    mViewBinding.tvParallelTotalNumber.setText(String.valueOf(parallelMeterSettingModel.parallelNumber));
                    mViewBinding.tvParallelId.setText(parallelMeterSettingModel.parallelId);
                    //当打开并机且总并机数大于0时，显示并机地址，否则不显示
                    mViewBinding.llParallelId.setVisibility(parallelMeterSettingModel.isOpenParallel() && parallelMeterSettingModel.parallelNumber > 0 ? View.VISIBLE : View.GONE);
                } else {
                    mViewBinding.llParallelTotalNumber.setVisibility(View.GONE);
                    mViewBinding.llParallelId.setVisibility(View.GONE);
                }

                // With no meter setting, the meter rows are hidden and tvDes becomes a hint in the
                // primary color. An empty address asks for an address, a non-master device says
                // the meter only opens on the master, and otherwise it asks for the device number.
                if (!parallelMeterSettingModel.withMeterSetting()) {
                    mViewBinding.layoutManufacturer.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutWiringMode.getRoot().setVisibility(View.GONE);
                    mViewBinding.layoutImage.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(parallelMeterSettingModel.parallelId)) {
                        mViewBinding.tvDes.setText(R.string.local_select_device_address_first);
                    } else if (!parallelMeterSettingModel.isMasterDevice()) {
                        mViewBinding.tvDes.setText(R.string.local_meter_only_open_master);
                    } else {
                        mViewBinding.tvDes.setText(R.string.local_select_device_num_first);
                    }
                    mViewBinding.tvDes.setVisibility(View.VISIBLE);
                    mViewBinding.tvDes.setTextColor(ContextCompat.getColor(requireContext(), R.color.local_color_primary));
                } else {
                    mViewBinding.layoutManufacturer.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutWiringMode.getRoot().setVisibility(View.VISIBLE);
                    mViewBinding.layoutImage.setVisibility(View.VISIBLE);
                    // Clears any hint left from the no-meter branch and restores the secondary
                    // text color before the wiring descriptions are written.
                    mViewBinding.tvDes.setText("");
                    mViewBinding.tvDes.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecondary));
                    // getSelectValue maps the stored manufacturer value to its list entry so that
                    // the entry's display name is shown.
                    mViewBinding.layoutManufacturer.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getManufacturerList(), parallelMeterSettingModel.meterManufacturer).getName());
                    if (TextUtils.isEmpty(parallelMeterSettingModel.meterManufacturer)) {
                        //当没有选择电表厂商时，不显示电表接线方式
                        mViewBinding.layoutWiringMode.getRoot().setVisibility(View.GONE);
                        mViewBinding.tvDes.setVisibility(View.GONE);
                        if (mAdapter != null) {
                            mAdapter.setList(new ArrayList<>());
                        }
                    } else {
                        mViewBinding.layoutWiringMode.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutWiringMode.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getMeterWiringModeList(), parallelMeterSettingModel.meterWiringMode).getName());
                        // The first line replaces the text and each later line is appended after a
                        // newline, so three lines show as line1, line2, line3 stacked. An empty
                        // list hides the view.
                        List<SpannableString> desList = mViewModel.getMeterWireDes(parallelMeterSettingModel.meterWiringMode);
                        mViewBinding.tvDes.setVisibility(desList.isEmpty() ? View.GONE : View.VISIBLE);
                        for (int i = 0; i < desList.size(); i++) {
                            if (i == 0) {
                                mViewBinding.tvDes.setText(desList.get(i));
                            } else {
                                mViewBinding.tvDes.append("\n");
                                mViewBinding.tvDes.append(desList.get(i));
                            }
                        }
                        if (mAdapter != null) {
                            // The schematic images depend only on the wiring mode, so they are
                            // rebuilt here together with the description.
                            mAdapter.setList(mViewModel.getSystemSchematicList(parallelMeterSettingModel.meterWiringMode));
                        }
                    }
                }
            }
        });
        // The swipe spinner stops at once and the progress dialog stands in for it while the
        // settings are read again.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            getNewData();
        });
        getNewData();
    }

    private void initParallelView() {
        // Each picker preselects the current value as a string and writes the chosen value back
        // into the view model, which triggers the observer to redraw.
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelModeStatus, clickView -> showModeListView(mViewModel.getParallelModeList(), String.valueOf(mViewModel.getParallelMode()), dataCommonBean -> mViewModel.setParallelMode(dataCommonBean.getValue())));
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelTotalNumber, clickView -> showModeListView(mViewModel.getParallelNumberList(), String.valueOf(mViewModel.getParallelNumber()), dataCommonBean -> mViewModel.setParallelNumber(dataCommonBean.getValue())));
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelId, clickView -> showModeListView(mViewModel.getParallelIdList(), String.valueOf(mViewModel.getParallelId()), dataCommonBean -> mViewModel.setParallelId(dataCommonBean.getValue())));
        // Tapping the address label opens an operation popup below it, offset 100 px right and 10
        // px down.
        ClickUtils.applySingleDebouncing(mViewBinding.tvParallelIdName, clickView -> new OperationPopupWindow(mContext).showAsDropDown(mViewBinding.tvParallelIdName, 100, 10));
    }

    private void initMeterView() {
        //厂商相关布局
        mViewBinding.layoutManufacturer.tvTip.setText(R.string.local_meter_manufacturer);
        // Preselects the current manufacturer, or an empty string before any model has arrived.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutManufacturer.tvSelect, clickView -> showModeListView(mViewModel.getManufacturerList(), mViewModel.parallelMeterSettingModelLiveData.getValue() != null ? mViewModel.parallelMeterSettingModelLiveData.getValue().meterManufacturer : "", dataCommonBean -> mViewModel.setMeterManufacturer(dataCommonBean.getValue())));
        //电表接线方式列表
        mViewBinding.layoutWiringMode.tvTip.setText(R.string.local_meter_count);
        (mAdapter = new BaseQuickAdapter<BleStoreParallelAndMeterSetViewModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_system_schematic) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, BleStoreParallelAndMeterSetViewModel.SystemSchematicModel systemSchematicModel) {
                // The tip text is hidden when empty, so an item can show only its image.
                baseViewHolder.setText(R.id.tv_tip, systemSchematicModel.tip)
                        .setGone(R.id.tv_tip, TextUtils.isEmpty(systemSchematicModel.tip))
                        .setImageResource(R.id.iv_image, systemSchematicModel.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> imageUrlList = new ArrayList<>();
            // The tapped item's drawable resource is turned into a URI string so the preview
            // library can load it as a one-item list, hence index 0.
            imageUrlList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance()
                    .setContext(mContext)
                    //数据源
                    .setImageList(imageUrlList)
                    //选择展示第几张图片
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    private void getNewData() {
        showProgress();
        readData();
    }

    /**
     * A new popup is built on each call and anchored to the root layout. Picking an item runs the
     * callback first and then dismisses the popup.
     */
    private void showModeListView(List<DataCommonBean> list, String selectValue, ICallback<DataCommonBean> callback) {
        ListItemPopView mListPopView = new ListItemPopView(mContext, list);
        mListPopView.setSelectValue(selectValue);
        mListPopView.setOnItemClickListener((position, dataCommonBean) -> {
            if (callback != null) {
                callback.action(dataCommonBean);
            }
            mListPopView.dismiss();
        });
        mListPopView.show(mViewBinding.llRoot);
    }


    private void readData() {
        // Nothing is sent when the view model returns a null or empty command list.
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList();
        if (readCmdList != null && !readCmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(readCmdList);
        }
    }

    // 设置参数
    private void setParamData() {
        // Sends whatever the view model now holds, including picker changes not yet read back from
        // the device.
        List<SendDataBean> writeCmdList = mViewModel.getWriteCmdList();
        if (writeCmdList != null && !writeCmdList.isEmpty()) {
            showProgress();
            sendHelper.writeData(writeCmdList);
        }
    }

    @Override
    public void receive(ReceiveDataBean receiveDataBean) {
        // Branches are checked in order: error code, timeout, read, and anything else is treated
        // as a write reply. Any exception hides the progress dialog and is logged.
        try {
            //失败码
            if (receiveDataBean.isErrorCode()) {
                hideProgress();
            } else if (receiveDataBean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
            } else if (receiveDataBean.isRead()) {
                // SendHelper decodes the read reply first, and a null bean stops the progress
                // dialog. Otherwise the function key picks the parser.
                sendHelper.receiveRead(receiveDataBean, dataCommonBean -> {
                    if (dataCommonBean == null) {
                        hideProgress();
                    } else if ("010336610003".equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseData(receiveDataBean.getData());
                    } else if (BleStoreParam.getFunFlag4().equals(receiveDataBean.getFunKey())) {
                        mViewModel.parseFunFlag(receiveDataBean.getData());
                    } else if ("01038F0D0010".equals(receiveDataBean.getFunKey())) {
                        if (mViewModel.isSupportFunFlag(receiveDataBean.getData())) {
                            // The support check on the data decides whether to send the flag
                            // command as an extra read, whose reply returns through this same
                            // method.
                            sendHelper.exReadData(mViewModel.getFunFlagCmd());
                        }
                    } else if ("STORE_Meter_enable_KEY".equals(receiveDataBean.getFunKey())) {
                        //缓存电表接线方式
                        mViewModel.setMeterWireMode(receiveDataBean.getData().substring(6, 10));
                    }
                });
            } else {
                // The callback runs once SendHelper accepts the write reply. It hides the progress
                // dialog and then finishes through complete().
                sendHelper.receiveWrite(receiveDataBean, () -> {
                    hideProgress();
                    complete();
                });
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.e(e.toString());
        }
    }

    @Override
    public void showData(IBaseInitActivity initActivity) {
        // Called by the host to attach a wizard. It must come before initView to affect the back
        // and save behavior.
        this.initActivity = initActivity;
    }

    private void complete() {
        // In a wizard, a successful write moves to the next step. On its own, the fragment only
        // shows a success toast and stays on screen.
        if (initActivity != null) {
            initActivity.next();
        } else {
            ToastUtils.showShort(R.string.local_set_success);
        }
    }
}
