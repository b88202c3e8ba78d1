/*
 * Runs the check-device screen that reads the meter wiring mode from the device and lets the user
 * change and write it back. initView wires the views, starts a read and observes the view model,
 * so each response handled in receive updates the model and redraws the selections, the wiring
 * description and the schematic images. Picks from the popup list call the view-model setters, and
 * saveData checks the model and queues a write whose success either moves the host flow on or
 * shows a toast. showData must run before initView, because initView only checks the host once to
 * choose between the flow layout and the standalone layout.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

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
import com.norverio.connection.databinding.FragmentBleStoreH2CheckDeviceEkdBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleStoreEkdCheckDeviceFragment extends BaseViewBindingFragment<FragmentBleStoreH2CheckDeviceEkdBinding> implements IReceiveCallback, IBaseInitFragment {

    /**
     * Created in initView with this fragment, whose receive method gets the read and write
     * results; readData and saveData both need it set first.
     */
    private SendHelper sendHelper;
    private BleStoreEkdCheckDeviceViewModel mViewModel;
    /**
     * Host flow set by showData; when null the screen runs standalone, so back finishes the
     * activity and a save only shows a toast.
     */
    private IBaseInitActivity bleStoreInitActivity;
    private BaseQuickAdapter<BleStoreEkdCheckDeviceViewModel.SystemSchematicModel, BaseViewHolder> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        sendHelper = new SendHelper(this);
        mViewModel = new ViewModelProvider(this).get(BleStoreEkdCheckDeviceViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        // Inside a host flow, back steps to the previous page instead of closing the activity.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            if (bleStoreInitActivity != null) {
                bleStoreInitActivity.last();
            } else {
                mContext.finish();
            }
        });
        // Only the standalone branch keeps this save label; in the host branch it is replaced by
        // the cancel text and the button skips ahead without writing.
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_check_device);
        if (bleStoreInitActivity != null) {
            mViewBinding.bntNext.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.bntNext, view -> saveData());
            // The skip button shows only when the host allows skipping, and clicking it calls
            // next() with nothing saved.
            mViewBinding.layoutTitle.tvEnd.setVisibility(bleStoreInitActivity.isSkipCheckDevice() ? View.VISIBLE : View.GONE);
            mViewBinding.layoutTitle.tvEnd.setText(R.string.local_dialog_cancle);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> bleStoreInitActivity.next());
        } else {
            mViewBinding.bntNext.setVisibility(View.GONE);
            mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, view -> saveData());
        }
        // isWithGridType returns false in the view model, so this row stays hidden and no grid
        // type is read, checked or written.
        mViewBinding.layoutGridType.getRoot().setVisibility(mViewModel.isWithGridType() ? View.VISIBLE : View.GONE);
        mViewBinding.layoutGridType.tvTip.setText(R.string.local_grid_type);
        // The current value is passed so the popup can mark it; before the model has a value an
        // empty string is passed.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutGridType.tvSelect, view -> showModeListView(mViewModel.getGridTypeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().gridType : "", item -> mViewModel.setGridType(item.getValue())));
        mViewBinding.layoutManufacturer.tvTip.setText(R.string.local_meter_manufacturer);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutManufacturer.tvSelect, view -> showModeListView(mViewModel.getManufacturerList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().meterManufacturer : "", item -> mViewModel.setMeterManufacturer(item.getValue())));
        mViewBinding.layoutWiringMode.tvTip.setText(R.string.local_meter_count);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutWiringMode.tvSelect, view -> showModeListView(mViewModel.getWiringModeList(), mViewModel.checkDeviceModelLiveData.getValue() != null ? mViewModel.checkDeviceModelLiveData.getValue().wiringMode : "", item -> mViewModel.setWireMode(item.getValue())));
        (mAdapter = new BaseQuickAdapter<BleStoreEkdCheckDeviceViewModel.SystemSchematicModel, BaseViewHolder>(R.layout.layout_item_system_schematic) {
            @Override
            protected void convert(BaseViewHolder holder, BleStoreEkdCheckDeviceViewModel.SystemSchematicModel item) {
                // Rows whose tip is empty hide the tip text and show only the schematic image.
                holder.setText(R.id.tv_tip, item.tip).setGone(R.id.tv_tip, TextUtils.isEmpty(item.tip)).setImageResource(R.id.iv_image, item.imageRes);
            }
        }).addChildClickViewIds(R.id.iv_image);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> imageUrlList = new ArrayList<>();
            // The preview gets a one-item list holding the URI of the tapped row's drawable, so
            // index 0 is always that image.
            imageUrlList.add(String.valueOf(ViewUtils.getUriFromDrawableRes(mContext, mAdapter.getItem(position).imageRes)));
            ImagePreview
                    .getInstance()
                    .setContext(mContext)
                    .setImageList(imageUrlList)
                    .setIndex(0)
                    .setTransitionView(view)
                    .setShowCloseButton(false)
                    .setShowDownButton(false)
                    .setTransitionShareElementName("shared_element_container")
                    .start();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; readData shows the progress indicator until the
            // device answers.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();// 刷新数据
        });
        // The view model republishes the same model object after every setter, so this redraws the
        // whole screen on any change.
        mViewModel.checkDeviceModelLiveData.observe(this, checkDeviceModel -> {
            if (checkDeviceModel != null) {
                mViewBinding.layoutGridType.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getGridTypeList(), checkDeviceModel.gridType).getName());
                mViewBinding.layoutManufacturer.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getManufacturerList(), checkDeviceModel.meterManufacturer).getName());
                // The wiring row, description and images are hidden until a manufacturer is known;
                // for example a read of "0000" sets no manufacturer, so on a first load the screen
                // stays empty.
                if (TextUtils.isEmpty(checkDeviceModel.meterManufacturer)) {
                    mViewBinding.layoutWiringMode.getRoot().setVisibility(View.GONE);
                    mViewBinding.tvDes.setVisibility(View.GONE);
                    if (mAdapter != null) mAdapter.setList(new ArrayList<>());
                    return;
                }
                mViewBinding.layoutWiringMode.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutWiringMode.tvSelect.setText(DataCommonBean.getSelectValue(mViewModel.getWiringModeList(), checkDeviceModel.wiringMode).getName());
                // The first string replaces any old text and later ones are added on new lines, so
                // two strings show as two lines.
                List<SpannableString> spannableStrings = mViewModel.getWireDes(checkDeviceModel.wiringMode);
                mViewBinding.tvDes.setVisibility(spannableStrings.isEmpty() ? View.GONE : View.VISIBLE);
                for (int i = 0; i < spannableStrings.size(); i++) {
                    if (i == 0) {
                        mViewBinding.tvDes.setText(spannableStrings.get(i));
                    } else {
                        mViewBinding.tvDes.append("\n");
                        mViewBinding.tvDes.append(spannableStrings.get(i));
                    }
                }
                if (mAdapter != null) mAdapter.setList(mViewModel.getSystemSchematicList(checkDeviceModel.wiringMode));
            }
        });
        readData();
    }

    private void readData() {
        showProgress();
        List<SendDataBean> sendDataList = new ArrayList<>();
        // The key is what receive matches to route the reply into setWireMode.
        sendDataList.add(new SendDataBean("STORE_Meter_enable_KEY", "010336300001"));
        if (mViewModel.isWithGridType()) sendDataList.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_TYPE, BleStoreParam.STORE_GET_GRID_TYPE));
        sendHelper.readData(sendDataList);
    }

    private void saveData() {
        // The model is null until the first reply or pick arrives, and then the save is ignored.
        BleStoreEkdCheckDeviceViewModel.CheckDeviceModel checkDeviceModel = mViewModel.checkDeviceModelLiveData.getValue();
        if (checkDeviceModel != null) {
            if (mViewModel.isWithGridType() && TextUtils.isEmpty(checkDeviceModel.gridType)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            // A missing mode or the no-meter code "0000" cannot be saved, so the user must pick a
            // meter count first.
            if (TextUtils.isEmpty(checkDeviceModel.wiringMode) || BleStoreEkdCheckDeviceViewModel.WIRE_MODE_NO_METER.equals(checkDeviceModel.wiringMode)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            List<SendDataBean> sendDataList = new ArrayList<>();
            // The four-character wiring mode is appended to the fixed prefix, for example "0028"
            // gives "01103630000102" + "0028".
            sendDataList.add(new SendDataBean("STORE_WHITE_Meter_enable_KEY", "01103630000102" + checkDeviceModel.wiringMode));
            if (mViewModel.isWithGridType()) sendDataList.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_TYPE, BleStoreParam.STORE_SET_GRID_TYPE + checkDeviceModel.gridType));
            // The progress indicator is hidden again in receive on error, timeout, exception or
            // write success.
            showProgress();
            sendHelper.writeData(sendDataList);
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error and timeout replies end the request here, before any read or write handling.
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
                // The reply is sent to the view model by function key; when the helper passes a
                // null item, only the progress is hidden.
                sendHelper.receiveRead(bean, responseItem -> {
                    if (responseItem != null) {
                        if ("STORE_Meter_enable_KEY".equals(bean.getFunKey())) {
                            // Characters 6 to 9 of the reply are taken as the four-character
                            // wiring mode; a shorter reply throws and is caught below.
                            mViewModel.setWireMode(bean.getData().substring(6, 10));
                        } else if (BleStoreParam.STORE_GET_GRID_TYPE.equals(bean.getFunKey())) {
                            mViewModel.setGridType(bean.getData().substring(6, 10));
                        } else if ("readBasic_device".equals(bean.getFunKey())) {
                            // Characters 58 to 97 are decoded from hex to text, and all whitespace
                            // is removed before the value is stored.
                            String value = LocalUtils.convertHexToString(bean.getData().substring(58, 98)).replaceAll("\\s*", "").trim();
                            mViewModel.setPcCode(value);
                        }
                    } else {
                        hideProgress();
                    }
                });
                // 处理读取请求
            } else {
                // 处理写入请求或其他类型的请求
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
            // Any failure, such as a short reply in substring, is logged and the progress
            // indicator is hidden so the screen does not stay blocked.
            AppLog.d(e.toString());
            hideProgress();
        }
    }

    //选择弹窗
    private void showModeListView(List<DataCommonBean> list, String selectValue, ICallback<DataCommonBean> iCallback) {
        // A new popup is built on each tap, anchored to the scroll view, and it closes itself
        // after it passes the chosen item to the callback.
        ListItemPopView mListItemPopView = new ListItemPopView(mContext, list);
        mListItemPopView.setSelectValue(selectValue);//默认选中
        mListItemPopView.setOnItemClickListener((position, item) -> {
            if (iCallback != null) iCallback.action(item);
            mListItemPopView.dismiss();
        });
        mListItemPopView.show(mViewBinding.scrollView);
    }

    @Override
    public void showData(IBaseInitActivity bleStoreInitActivity) {
        // Only stores the host, so a call after initView does not change which buttons were set
        // up.
        this.bleStoreInitActivity = bleStoreInitActivity;
    }

}
