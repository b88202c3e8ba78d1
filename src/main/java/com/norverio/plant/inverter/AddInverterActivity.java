/*
 * Screen for adding an inverter to the currently selected plant. A serial number can come from a
 * value left pending in shared data, from typing, or from a scan. The pending value and a scan go
 * straight to checkInverterSn, and a typed serial goes there when the scan/add button is tapped.
 * checkInverterSn asks the server for the device and fills the serial and component power fields
 * from its answer. Save validates the inputs, then sends addInverter with the selected plant's
 * uid. On success it posts AddInverterEvent and closes the screen. The selected plant is read from
 * Injection.shareData() twice: once when the view is built and again at save time.
 */
package com.norverio.plant.inverter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetDeviceInfoWhenReplaceDeviceResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityAddInverterBinding;

import io.reactivex.disposables.Disposable;

public class AddInverterActivity extends BaseActivity {

    private PlantActivityAddInverterBinding mViewBinding;

    /**
     * Resolved through ARouter by path when the activity object is constructed. Only the scan
     * button uses it, and only while the serial field is empty.
     */
    private final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance()
            .build("/plant/ScanCodeService").navigation();;

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView, addInverter and the network callbacks all reach their
        // views through it.
        mViewBinding = PlantActivityAddInverterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_plant_add_inverter);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, (View.OnClickListener) view -> AddInverterActivity.this.finish());
        // A serial left in shared data by another screen is used only once. It is filled in,
        // checked, and then cleared, so a later visit does not pick it up again.
        String bindDeviceSn = Injection.shareData().getBindDeviceSn().getValue();
        if (!TextUtils.isEmpty(bindDeviceSn)) {
            mViewBinding.etInverterSn.setText(bindDeviceSn);
            mViewBinding.etInverterSn.setSelection(bindDeviceSn.length());
            KeyboardUtils.hideSoftInput(this);
            checkInverterSn(bindDeviceSn);
            Injection.shareData().setBindDeviceSn("");
        }
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantInfo != null) {
            // Plants with isCmpDevice set take no capacity, so that field is hidden. Other plants
            // get the field prefilled from getSystemPower.
            if (plantInfo.isCmpDevice()) {
                mViewBinding.clCapacity.setVisibility(View.GONE);
            } else {
                mViewBinding.clCapacity.setVisibility(View.VISIBLE);
                mViewBinding.etCapacityPower.setText(plantInfo.getSystemPower());
            }
        }
        mViewBinding.etInverterSn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows what a tap on ivScan will do: the scan icon while the field is
                // empty, the add icon once a serial is present. Text set by code, such as a scan
                // result or a server reply, also triggers this.
                if (TextUtils.isEmpty(s)) {
                    mViewBinding.ivScan.setImageResource(R.mipmap.common_icon_scan);
                } else {
                    mViewBinding.ivScan.setImageResource(R.drawable.common_icon_add_round);
                }
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivScan, (View.OnClickListener) view -> {
            // The trimmed text decides the action. For example, a field holding only spaces trims
            // to empty and opens the scanner, while any other text is checked directly without
            // scanning.
            if (TextUtils.isEmpty(mViewBinding.etInverterSn.getText().toString().trim())) {
                scanCodeService.scanCode(this, results -> {
                    // A cancelled or empty scan leaves the field untouched. When there are several
                    // results, only the first one is used.
                    if (results == null || results.isEmpty()) {
                        return;
                    }
                    mViewBinding.etInverterSn.setText(results.get(0));
                    mViewBinding.etInverterSn.setSelection(mViewBinding.etInverterSn.getText().toString().length());
                    KeyboardUtils.hideSoftInput(AddInverterActivity.this);
                    checkInverterSn(mViewBinding.etInverterSn.getText().toString().trim());
                });
            } else {
                KeyboardUtils.hideSoftInput(this);
                checkInverterSn(mViewBinding.etInverterSn.getText().toString().trim());
            }
        });
        // Argument order follows addInverter's parameters. The component power field goes in as
        // capacity, and the capacity field goes in as plantSystemPower.
        ClickUtils.applySingleDebouncing(mViewBinding.tvSave, (View.OnClickListener) view -> addInverter(
                mViewBinding.etInverterSn.getText().toString().trim(),
                mViewBinding.etComponentPower.getText().toString().trim(),
                mViewBinding.etDeviceAlias.getText().toString().trim(),
                mViewBinding.etCapacityPower.getText().toString().trim()
        ));

        ClickUtils.applySingleDebouncing(mViewBinding.ivPlantPower, (View.OnClickListener) view ->
                new TipDialog(AddInverterActivity.this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_app_plant_capacity_tips))
                .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                .show());
        ClickUtils.applySingleDebouncing(mViewBinding.ivComponentPower, (View.OnClickListener) view ->
                new TipDialog(AddInverterActivity.this).setTitleText(getString(R.string.common_tips))
                        .setContent(getString(R.string.common_inverter_component_tip))
                        .setConfirmString(getString(R.string.common_plant_ok), view1 -> true)
                        .show());
    }


    //添加逆变器
    private void addInverter(String deviceSn, String capacity, String deviceAlias, String plantSystemPower) {

        // Checks run in this order: serial, component power, plant power. The first failure shows
        // its own toast and stops, so no request is sent.
        if (TextUtils.isEmpty(deviceSn)) {
            ToastUtils.showShort(R.string.common_plant_please_input_inverter_sn);
            return;
        }

        if (TextUtils.isEmpty(capacity)) {
            ToastUtils.showShort(R.string.common_plant_input_component_power);
            return;
        }
        PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();

        // This decision uses the plant read at save time, not the one read in initView. For
        // isCmpDevice plants, any typed value is dropped and null is sent. For example, a plant
        // without that flag and with an empty capacity field gets the plant-power toast instead of
        // a request.
        if (plantInfo != null && plantInfo.isCmpDevice()) {//部分机型不需要传当前电站功率
            plantSystemPower = null;
        } else if (TextUtils.isEmpty(plantSystemPower)) {//其余情况必须输入电站功率
            ToastUtils.showShort(R.string.common_plant_please_input_plant_power);
            return;
        }

        // A request is made only when a plant is selected, because its uid is the first argument.
        if (plantInfo != null) {
            NetManager.getInstance()
                    .addInverter(
                            plantInfo.getPlantUid(),
                            deviceSn,
                            deviceAlias,
                            capacity,
                            plantSystemPower
                    )
                    .startSub(new XYObserver<Object>() {
                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object response) {
                            // The event is posted before finishing, so subscribers learn that an
                            // inverter was added even though this screen has closed.
                            EventBusUtil.postEvent(new AddInverterEvent());
                            AddInverterActivity.this.finish();
                        }
                    });
        }
    }


    /**
     * 检查逆变器sn是否有效，有效则带出其组件功率
     */
    public void checkInverterSn(String sn) {
        // Reached from initView and from both scan-button paths. Each call shows and hides the
        // loading dialog around its own request.
        NetManager.getInstance()
                .getDeviceInfoWhenReplaceDevice(sn)
                .startSub(new XYObserver<GetDeviceInfoWhenReplaceDeviceResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(GetDeviceInfoWhenReplaceDeviceResponse response) {
                        // The server's serial replaces whatever was typed or scanned, and its rate
                        // power fills the component power field. Both fields lose focus after they
                        // are filled.
                        mViewBinding.etInverterSn.setText(response.getDeviceSn());
                        mViewBinding.etInverterSn.clearFocus();
                        mViewBinding.etComponentPower.setText(response.getRatePower());
                        mViewBinding.etComponentPower.clearFocus();
                    }
                });
    }
}
