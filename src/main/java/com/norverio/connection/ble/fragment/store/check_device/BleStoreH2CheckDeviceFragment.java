/*
 * Shows and edits a storage device's meter wiring mode, grid type, backup (SBU) mode and CT ratio,
 * either directly over the device link through SendHelper or through the network path of the
 * activity-scoped NetFunDetailViewModel. initView wires the views, observes
 * checkDeviceModelLiveData and calls readData. Device replies reach receive, which cuts hex fields
 * out of each reply and pushes them into the view model; the observer then redraws every row from
 * the emitted model. saveData checks the current model and either writes command strings to the
 * device or hands the save to the view model. The Next-versus-Save choice is made once in
 * initView, so showData must run before initView for the step-by-step mode to apply.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.os.Bundle;
import android.text.Editable;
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
import com.norverio.connection.ble.adapter.item.MyTextWatcher;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.common.base.IBaseInitActivity;
import com.norverio.connection.common.base.IBaseInitFragment;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreH2CheckDeviceBinding;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreH2CheckDeviceFragment extends BaseViewBindingFragment<FragmentBleStoreH2CheckDeviceBinding> implements IReceiveCallback, IBaseInitFragment {
    /**
     * Fragment-scoped model holding the current CheckDeviceModel, the option lists and the
     * device-type rules used to show or hide each row.
     */
    private BleStoreH2CheckDeviceViewModel mViewModel;
    /**
     * Activity-scoped, so it is the same instance the hosting activity and its other fragments
     * get; isFromNet picks between network and direct-link reads and saves.
     */
    private NetFunDetailViewModel netFunDetailViewModel;
    /**
     * Sends read and write command lists and routes each reply back to receive on this fragment.
     */
    private SendHelper sendHelper;
    private BaseQuickAdapter<BleStoreH2CheckDeviceViewModel.SystemSchematicModel, BaseViewHolder> mAdapter;
    /**
     * Set only by showData; when non-null the screen behaves as a step of the parent flow (Next
     * button, last/next navigation), otherwise as a standalone page with a Save action.
     */
    private IBaseInitActivity bleStoreInitActivity;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        netFunDetailViewModel = new ViewModelProvider(requireActivity()).get(NetFunDetailViewModel.class);
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreH2CheckDeviceViewModel.class);
        // On the network path the device type comes from the shared model, since no device read
        // supplies it; the show/hide checks below depend on this code.
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.deviceTypeCode = netFunDetailViewModel.deviceTypeCode;
        }
        setLoadingDialogState(mViewModel.loadingDialogState);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Back steps the parent flow back one page when there is one; otherwise it closes the
        // whole activity.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            } else {
                mContext.finish();
            }
        });
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_check_device);
        // Only one save trigger is made visible and wired: the bottom Next button inside a parent
        // flow, or the title's end text when standalone. Both call saveData.
        if (bleStoreInitActivity != null) {
            mViewBinding.bntNext.setVisibility(View.VISIBLE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(mViewBinding.bntNext, v -> saveData());
        } else {
            mViewBinding.bntNext.setVisibility(View.GONE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> saveData());
        }
        // This row's visibility is fixed here from the device type, unlike the single-meter grid
        // type row, which the observer shows or hides on each wiring-mode change.
        mViewBinding.layoutGridType.getRoot().setVisibility(mViewModel.isWithGridType() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutGridType.tvTip.setText(R.string.local_grid_type);
        // The current code is passed so the popup can mark it as selected; before the first model
        // arrives an empty string is passed and nothing is preselected.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridType.tvSelect, view -> showModeListView(mViewModel.getGridTypeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().gridType : "", bean -> mViewModel.setGridType(bean.getValue())));
        mViewBinding.layoutGridTypeSingleMeter.tvTip.setText(R.string.local_grid_type);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridTypeSingleMeter.tvSelect, view -> showModeListView(mViewModel.getGridTypeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().gridType : "", bean -> mViewModel.setGridType(bean.getValue())));
        mViewBinding.layoutWiringMode.tvTip.setText(R.string.local_wiring_mode);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWiringMode.tvSelect, view -> showModeListView(mViewModel.getFilterWiringModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().wiringMode : "", bean -> mViewModel.setWireMode(bean.getValue())));
        if (mViewModel.isWithSbu()) {
            mViewBinding.layoutSbu.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.layoutSbu.tvTip.setText(R.string.local_sbu_backup_mode);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutSbu.tvSelect, view -> showModeListView(mViewModel.getSbuModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().sbuMode : "", bean -> mViewModel.setSbuMode(bean.getValue())));
        }
        // Listeners and range text are set up only when the device type supports a CT ratio;
        // whether the rows are visible is decided later in the observer from the wiring mode.
        if (mViewModel.isWithCtRatio()) {
            mViewBinding.layoutCtRatio.tvTip.setText(R.string.local_ct_ratio);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutCtRatio.tvSelect, view -> showModeListView(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().ctRatioMode : "", bean -> mViewModel.setCtRatioMode(bean.getValue())));
            // The shown range matches the 0 to 65535 bounds that saveData checks before writing.
            mViewBinding.tvRangeCtRatio.setText(String.format("[%s-%s]", "0", "65535"));
            mViewBinding.etCtRatio.setPointNum(requireContext(), 0);
            mViewBinding.etCtRatio.addTextChangedListener(new MyTextWatcher() {
                @Override
                public void onAfterTextChanged(Editable s) {
                    // Each edit is stored as typed with false as the second argument, whereas
                    // values parsed from the device in receive pass true.
                    mViewModel.setCtRatio(s.toString().trim(), false);
                }
            });
        }
        (mAdapter = new BaseQuickAdapter<BleStoreH2CheckDeviceViewModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_system_schematic) {
            // The tip text view is hidden when the schematic has no tip, leaving only the image.
            @Override
            protected void convert(BaseViewHolder holder, BleStoreH2CheckDeviceViewModel.SystemSchematicModel model) {
                holder.setText(R.id.tv_tip, model.tip).setGone(R.id.tv_tip, TextUtils.isEmpty(model.tip)).setImageResource(R.id.iv_image, model.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        // Tapping an image opens a one-image preview built from the item's drawable resource URI,
        // so the index is always 0.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> list = new ArrayList<>();
            list.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview.getInstance().setContext(mContext).setImageList(list).setIndex(0).setTransitionView(view)
                    .setShowCloseButton(false).setShowDownButton(false).setTransitionShareElementName("shared_element_container").start();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The pull spinner is stopped at once; on the direct-link path readData shows its own
        // progress dialog instead.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Every emission redraws all rows from scratch, so changing any single field through the
        // view model refreshes the whole screen.
        mViewModel.checkDeviceModelLiveData.observe(this, checkDeviceModel -> {
            if (checkDeviceModel != null) {
                // The single-meter grid type row depends on the wiring mode and on the support
                // flag that receive stores after reading the function-flag word.
                mViewBinding.layoutGridTypeSingleMeter.getRoot().setVisibility(BleStoreH2CheckDeviceViewModel.isSingleMeterWithGridType(mViewModel.deviceTypeCode, checkDeviceModel.wiringMode, mViewModel.isSupportGridType()) ? View.VISIBLE : View.GONE);
                mViewBinding.layoutGridTypeSingleMeter.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getGridTypeList(), checkDeviceModel.gridType).getName());
                mViewBinding.layoutGridType.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getGridTypeList(), checkDeviceModel.gridType).getName());
                mViewBinding.layoutWiringMode.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getFilterWiringModeList(), checkDeviceModel.wiringMode).getName());
                // The description is cleared first so a warning left by an earlier grid type does
                // not stay after the user picks another one.
                mViewBinding.layoutGridType.tvDescription.setText("");
                mViewBinding.layoutGridType.tvDescription.setVisibility(View.GONE);
                if (mViewModel.isUsProtocol()) {
                    mViewBinding.layoutSbu.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getSbuModeList(), checkDeviceModel.sbuMode).getName());
                    // On the US protocol, grid type code "0000" adds a red warning under the grid
                    // type row.
                    if ("0000".equals(checkDeviceModel.gridType)) {
                        mViewBinding.layoutGridType.tvDescription.setText(R.string.local_single_phase_tip_us);
                        mViewBinding.layoutGridType.tvDescription.setVisibility(View.VISIBLE);
                        mViewBinding.layoutGridType.tvDescription.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_F83539));
                    }
                }
                // An empty wiring-mode label means no wiring mode is chosen yet, so the
                // description and schematic list are cleared and the CT ratio rows keep their last
                // state.
                if (TextUtils.isEmpty(mViewBinding.layoutWiringMode.tvSelect.getText().toString())) {
                    mViewBinding.tvDes.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter.setList(new ArrayList<>());
                    }
                } else {
                    if (mViewModel.isShowCtRatio(checkDeviceModel.wiringMode)) {
                        mViewBinding.layoutCtRatio.getRoot().setVisibility(View.VISIBLE);
                        mViewBinding.layoutCtRatio.tvSelect.setText(DataCommonBean.getSelectValue(BleStoreH2CheckDeviceViewModel.getCtRatioModeList(), checkDeviceModel.ctRatioMode).getName());
                        mViewBinding.layoutEditCtRatio.setVisibility(BleStoreH2CheckDeviceViewModel.CheckDeviceModel.isCtRatioCustom(checkDeviceModel.ctRatioMode) ? View.VISIBLE : View.GONE);
                        // Setting the text fires the text watcher added in initView, which writes
                        // the value back through setCtRatio with false.
                        mViewBinding.etCtRatio.setText(checkDeviceModel.ctRatio);
                    } else {
                        mViewBinding.layoutCtRatio.getRoot().setVisibility(View.GONE);
                        mViewBinding.layoutEditCtRatio.setVisibility(View.GONE);
                    }
                    // Lines are joined with newlines: for two entries a and b the text becomes a,
                    // a line break, then b; an empty list hides the view.
                    List<SpannableString> des = mViewModel.getWireDes(checkDeviceModel.wiringMode);
                    mViewBinding.tvDes.setVisibility(!des.isEmpty() ? View.VISIBLE : View.GONE);
                    for (int j = 0; j < des.size(); j++) {
                        if (j == 0) {
                            mViewBinding.tvDes.setText(des.get(j));
                        } else {
                            mViewBinding.tvDes.append("\n");
                            mViewBinding.tvDes.append(des.get(j));
                        }
                    }
                    if (mAdapter != null) {
                        // The schematic images depend on wiring mode, SBU mode and grid type
                        // together, so all three are passed.
                        mAdapter.setList(mViewModel.getSystemSchematicList(checkDeviceModel.wiringMode, checkDeviceModel.sbuMode, checkDeviceModel.gridType));
                    }
                }
            }
        });
        // The first read runs after the observer is attached, so the first emitted model is drawn.
        readData();
    }

    /**
     * On the network path the view model fetches by serial number and menu id. On the direct link
     * a progress dialog is shown and a list of read commands is queued; the replies arrive one by
     * one in receive, keyed by the first argument of each SendDataBean.
     */
    private void readData() {
        if (netFunDetailViewModel.isFromNet()) {
            mViewModel.getDataFrom(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
        } else {
            showProgress();
            List<SendDataBean> list = new ArrayList<>();
            if (mViewModel.isUsProtocol()) {
                // The US protocol uses its own command set; the key "STORE_Meter_enable_KEY" is
                // shared with the other branch so receive handles both alike.
                list.add(new SendDataBean("STORE_Meter_enable_KEY", BleStoreParam.STORE_US_GET_Meter_enable));
                if (mViewModel.isWithGridType()) {
                    list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_US_GET_GRID_TYPE));
                }
                if (mViewModel.isWithSbu()) {
                    list.add(new SendDataBean(BleStoreParam.STORE_US_GET_SBU_MODE, BleStoreParam.STORE_US_GET_SBU_MODE));
                }
                if (mViewModel.isWithCtRatio()) {
                    list.add(new SendDataBean(BleStoreParam.STORE_US_GET_CT_RATIO));
                }
            } else {
                list.add(new SendDataBean("STORE_Meter_enable_KEY", "010336300001"));
                // Only the function-flag word is read here; receive queues the grid type read
                // afterwards, and only when that flag reports support.
                if (BleStoreH2CheckDeviceViewModel.isDeviceWithGridTypeSettings(mViewModel.deviceTypeCode)) {
                    list.add(new SendDataBean(BleStoreParam.getFunFlag4()));
                }
                // Reply to this read carries the text field that receive turns into the pc code.
                list.add(new SendDataBean("readBasic_device", "01038F00001D"));
                if (mViewModel.isWithCtRatio()) {
                    list.add(new SendDataBean(BleStoreParam.GET_CT_RATIO));
                }
            }
            sendHelper.readData(list);
        }
    }

    /**
     * Does nothing until a model has been read or loaded. Each check below shows a toast naming
     * the missing field's label and returns before anything is sent, so a partly filled form never
     * reaches the device. Commands are queued grid type, SBU mode, CT ratio, then wiring mode
     * last.
     */
    private void saveData() {
        BleStoreH2CheckDeviceViewModel.CheckDeviceModel value = mViewModel.checkDeviceModelLiveData.getValue();
        if (value != null) {
            if (!DataCommonBean.checkDataExist(mViewModel.getFilterWiringModeList(), value.wiringMode)) {
                ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutWiringMode.tvTip.getText().toString());
                return;
            }
            List<SendDataBean> list = new ArrayList<>();
            if (mViewModel.isUsProtocol()) {
                if (mViewModel.isWithGridType()) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getGridTypeList(), value.gridType)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutGridType.tvTip.getText().toString());
                        return;
                    }
                    // The write payload is the set command followed by the selected four-character
                    // code.
                    list.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_TYPE, BleStoreParam.STORE_US_SET_GRID_TYPE + value.gridType));
                }
                if (mViewModel.isWithSbu()) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getSbuModeList(), value.sbuMode)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutSbu.tvTip.getText().toString());
                        return;
                    }
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_SBU_MODE, BleStoreParam.STORE_US_SET_SBU_MODE + value.sbuMode));
                }
                if (mViewModel.isShowCtRatio(value.wiringMode)) {
                    // isIllegalParam returning true means the value is missing or outside 0 to
                    // 65535; it is handed the CT ratio label.
                    if (Utils.isIllegalParam(requireContext(), value.ctRatio, mViewBinding.layoutCtRatio.tvTip, Double.parseDouble("0"), Double.parseDouble("65535"))) {
                        return;
                    }
                    // The decimal text is converted by LocalUtils.tenTo16 and appended to the set
                    // command.
                    list.add(new SendDataBean(BleStoreParam.STORE_US_SET_CT_RATIO, BleStoreParam.STORE_US_SET_CT_RATIO + LocalUtils.tenTo16(value.ctRatio)));
                }
                list.add(new SendDataBean("STORE_WHITE_Meter_enable_KEY", BleStoreParam.STORE_US_WHITE_Meter_enable + value.wiringMode));
            } else {
                // Off the US protocol a grid type is written only when the single-meter grid type
                // row applies, the same test the observer uses to show that row.
                if (BleStoreH2CheckDeviceViewModel.isSingleMeterWithGridType(mViewModel.deviceTypeCode, value.wiringMode, mViewModel.isSupportGridType())) {
                    if (!DataCommonBean.checkDataExist(mViewModel.getGridTypeList(), value.gridType)) {
                        ToastUtils.showShort(getString(R.string.local_please_choose) + " " + mViewBinding.layoutGridTypeSingleMeter.tvTip.getText().toString());
                        return;
                    }
                    // Here the key itself is used as the command prefix for the payload.
                    list.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_TYPE, BleStoreParam.STORE_SET_GRID_TYPE + value.gridType));
                }
                if (mViewModel.isShowCtRatio(value.wiringMode)) {
                    if (Utils.isIllegalParam(requireContext(), value.ctRatio, mViewBinding.layoutCtRatio.tvTip, Double.parseDouble("0"), Double.parseDouble("65535"))) {
                        return;
                    }
                    list.add(new SendDataBean(BleStoreParam.SET_CT_RATIO, BleStoreParam.SET_CT_RATIO + LocalUtils.tenTo16(value.ctRatio)));
                }
                list.add(new SendDataBean("STORE_WHITE_Meter_enable_KEY", "01103630000102" + value.wiringMode));
            }
            // The checks above still apply on the network path; there the view model saves from
            // its own model.
            if (netFunDetailViewModel.isFromNet()) {
                mViewModel.saveDataToNet(netFunDetailViewModel.deviceSn, netFunDetailViewModel.menuId);
            } else {
                // Progress stays up until receive gets the write result, a timeout or an error.
                showProgress();
                sendHelper.writeData(list);
            }
        }
    }

    /**
     * Handles every reply from SendHelper. Error and timeout replies both end the progress dialog,
     * only a timeout shows a toast. Read replies are matched by their key and the data field is
     * cut out of the hex string; write replies end the progress dialog and move the flow on.
     */
    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            if (bean.isErrorCode()) {
                hideProgress();
                return;
            }
            if (bean.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (bean.isRead()) {
                sendHelper.receiveRead(bean, response -> {
                    if (response != null) {
                        // Characters 6 to 9 are the first value after a six-character reply
                        // header, read as base 16: for data "010302" followed by "04D2", the
                        // substring is "04D2" and the stored ratio is "1234".
                        if (BleStoreParam.GET_CT_RATIO.equals(bean.getFunKey()) || BleStoreParam.STORE_US_GET_CT_RATIO.equals(bean.getFunKey())) {
                            mViewModel.setCtRatio(String.valueOf(Integer.parseInt(bean.getData().substring(6, 10), 16)), true);
                        } else if ("STORE_Meter_enable_KEY".equals(bean.getFunKey())) {
                            // Wiring mode, grid type and SBU mode are kept as the raw
                            // four-character hex code, which is what the option lists and the
                            // write payloads use.
                            mViewModel.setWireMode(bean.getData().substring(6, 10));
                        } else if (BleStoreParam.STORE_GET_GRID_TYPE.equals(bean.getFunKey())) {
                            mViewModel.setGridType(bean.getData().substring(6, 10));
                        } else if ("readBasic_device".equals(bean.getFunKey())) {
                            // Characters 58 to 97 are 40 hex characters, 20 bytes, turned into
                            // text; all whitespace is then removed.
                            String pcCode = LocalUtils.convertHexToString(bean.getData().substring(58, 98)).replaceAll("\\s*", "").trim();
                            mViewModel.setPcCode(pcCode);
                        } else if (BleStoreParam.STORE_US_GET_SBU_MODE.equals(bean.getFunKey())) {
                            mViewModel.setSbuMode(bean.getData().substring(6, 10));
                        } else if (BleStoreParam.getFunFlag4().equals(bean.getFunKey())) {
                            // The flag word is parsed as base 16 and tested for grid type support.
                            // When supported, a follow-up read of the grid type is issued through
                            // exReadData while this read sequence is running.
                            boolean supportGridType = StoreFunFlagUtils.isSupportGridType(Integer.parseInt(bean.getData().substring(6, 10), 16));
                            mViewModel.setSupportGridType(supportGridType);
                            if (supportGridType) {
                                List<SendDataBean> list = new ArrayList<>();
                                list.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_GET_GRID_TYPE));
                                sendHelper.exReadData(list);
                            }
                        }
                    } else {
                        // A null response ends the progress dialog without updating the model.
                        hideProgress();
                    }
                });
            } else {
                // On a confirmed write the parent flow advances to its next step; standalone, a
                // success toast is shown instead.
                sendHelper.receiveWrite(bean, () -> {
                    hideProgress();
                    if (bleStoreInitActivity != null) {
                        bleStoreInitActivity.next();
                    } else {
                        ToastUtils.showShort(R.string.local_set_success);
                    }
                });
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    /**
     * Shows a picker over the scroll view with selectValue marked. A pick runs the callback before
     * dismissing, and the callback's view-model setter re-emits the model so the observer redraws
     * the screen.
     */
    private void showModeListView(List<DataCommonBean> modeList, String selectValue, ICallback<DataCommonBean> iCallback) {
        ListItemPopView view = new ListItemPopView(mContext, modeList);
        view.setSelectValue(selectValue);
        view.setOnItemClickListener((position, dataCommonBean) -> {
            if (iCallback != null) {
                iCallback.action(dataCommonBean);
            }
            view.dismiss();
        });
        view.show(mViewBinding.scrollView);
    }

    /**
     * Must be called before initView for the Next button and the parent-flow back navigation to be
     * used.
     */
    @Override
    public void showData(IBaseInitActivity parent) {
        bleStoreInitActivity = parent;
    }
}
