/*
 * Lets the user view and change a reactive power compensation mode and its value on a device
 * reached through WifiDataController. readData sends a fixed hex query tagged
 * "AC_ReactiveMode_ReactiveValue". The reply comes back as a WifiNotifyDataEvent on the main
 * thread and is parsed into BleAcPowerControlBean. refreshData maps the reported mode code to an
 * index in modeBeanList, and setDataAndValue shows the input row for that mode. Picker choices
 * only update position and the views; saveData validates them by position and setData sends a
 * write tagged "AC_SET_ReactiveMode_ReactiveValue", whose reply is reported by a toast.
 */
package com.norverio.connection.wifi.fragment.ac;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcPowerControlBean;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleAcPowerControlLibBinding;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.widget.wheelpiker.picker.OptionPicker;
import com.norverio.connection.wifi.WifiDataController;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WifiAcPowerControlFragment extends BaseFragment<FragmentBleAcPowerControlLibBinding> {
    /**
     * Last parsed read reply, created on the first reply and reused after that; while it is null,
     * setDataAndValue falls back to default values.
     */
    private BleAcPowerControlBean bleAcPowerControlBean;
    /**
     * Index of the selected mode in modeBeanList, 0 by default; saveData also sends it as the mode
     * code, which works because entry i holds the code "i".
     */
    private int position;
    /**
     * Built lazily by addModeList before any lookup or picker uses it.
     */
    private List<ValueBean> modeBeanList;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_power_regulation);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        mViewBinding.layoutContent.llPowerParam2.setVisibility(View.GONE);
        // Registered before the first read goes out so the reply has a subscriber; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        readData();
    }

    @Override
    public void setListener() {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe indicator is cleared at once, and the progress dialog from readData shows
            // the pending read instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });
        // Debounced so a quick double tap does not finish twice or send two saves.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, this::onBind2Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutContent.rlReactivePowerCompensationMode, this::onBind3Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutContent.tvReactivePowerCompensationValue, this::onBind4Click);
    }

    private void readData() {
        showProgress();
        // The first argument is the tag that the reply event carries as its data type, which
        // onWifiNotifyDataEvent matches against; the second is the fixed command.
        WifiDataController.getInstance().sendWifiInstructions("AC_ReactiveMode_ReactiveValue","0103331D0002");
    }
    private void setData(String mode,String value){
        showProgress();
        // mode and value are the hex strings built in saveData, appended in that order with no
        // separator after the fixed prefix.
        WifiDataController.getInstance().sendWifiInstructions("AC_SET_ReactiveMode_ReactiveValue","0110331D000204"+mode+value);
    }


    public void onBind1Click(View view) {
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveData();
    }

    public void onBind3Click(View view) {
        showCompensationModePicker();
    }

    public void onBind4Click(View view) {
        showPfDataPicker();
    }

    private void showCompensationModePicker() {
        addModeList();
        // The picker opens at the current position; the callback stores the new index and
        // refreshes the visible row, but nothing is sent until save.
        ViewUtils.showCompensationModePicker(mContext, modeBeanList, position, (position1, modeData) -> {
            this.position = position1;
            setDataAndValue(position1,modeData);
        }).show();
    }
    private void addModeList(){
        // Built only once, with codes "0" to "6" equal to their list indices, which refreshData
        // and saveData depend on.
        if(modeBeanList == null ||modeBeanList.isEmpty() ){
            modeBeanList =new ArrayList<>();
            modeBeanList.add(new ValueBean("0",getString(R.string.local_capacitive_reactive_power)));
            modeBeanList.add(new ValueBean("1",getString(R.string.local_inductive_reactive_power)));
            modeBeanList.add(new ValueBean("2",getString(R.string.local_capacitive_power_factor)));
            modeBeanList.add(new ValueBean("3",getString(R.string.local_inductive_power_factor)));
            modeBeanList.add(new ValueBean("4",getString(R.string.local_curve_1_mode)));
            modeBeanList.add(new ValueBean("5",getString(R.string.local_curve_2_mode)));
            modeBeanList.add(new ValueBean("6",getString(R.string.local_off)));
        }
    }

    private void showPfDataPicker() {
        ViewUtils.showOptionPicker(mContext, LocalUtils.acPFData, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String selectValueChinese) {
                // Only the text changes here; saveData reads the chosen power factor back from
                // this view.
                mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText(selectValueChinese);
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiNotifyDataEvent(WifiNotifyDataEvent event) {
        // A parse or view failure is logged and the progress is hidden, so the spinner does not
        // stay on screen.
        try {
            if (event.getDataType().equals("AC_ReactiveMode_ReactiveValue")) {
                hideProgress();
                if(bleAcPowerControlBean == null){
                    bleAcPowerControlBean = new BleAcPowerControlBean();
                }
                bleAcPowerControlBean.parseData(event.getData());
                refreshData(bleAcPowerControlBean);
            }else if (event.getDataType().equals("AC_SET_ReactiveMode_ReactiveValue")){
                hideProgress();
                // Success is judged only by the reply starting with "0110", the same leading
                // characters as the set command's prefix.
                if(event.getData().startsWith("0110")){
                    ToastUtils.showShort(R.string.local_set_success);
                }else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }
            }
            // Kept as a separate check so a timeout from the controller also clears the progress.
            if (event.getDataType().equals(WifiDataController.TIME_OUT)) {
                hideProgress();
            }
        } catch (Exception e) {
            AppLog.d(e.toString());
            hideProgress();
        }
    }
    private void refreshData(BleAcPowerControlBean bleAcPowerControlBean){
        addModeList();
        // The loop does not stop at the first match. If the reported code matches no entry, for
        // example "9", position and the mode text keep their earlier values.
        for(int i = 0;i < modeBeanList.size();i++){
            if(modeBeanList.get(i).getValue().equals(bleAcPowerControlBean.getReactiveMode())){
                this.position =i;
                setDataAndValue(i,modeBeanList.get(i));
            }
        }
    }

    /**
     * i picks the layout: 0 and 1 show an editable value in var with range 0 to 3000, 2 and 3 show
     * a power factor picker with range 0.8 to 1, and 4 to 6 hide the parameter block. Values come
     * from the last reply, or from the defaults "1000" and "1".
     */
    private void setDataAndValue(int i,ValueBean modeData){
        mViewBinding.layoutContent.tvReactivePowerCompensationMode.setText(modeData.getName());
        switch (i){
            case 0:
            case 1:
                mViewBinding.layoutContent.llPowerParam2.setVisibility(View.VISIBLE);
                mViewBinding.layoutContent.llMode1Value.setVisibility(View.GONE);
                mViewBinding.layoutContent.llMode2Value.setVisibility(View.VISIBLE);
                if(bleAcPowerControlBean !=null){
                    mViewBinding.layoutContent.etMode2Value.setText(bleAcPowerControlBean.getReactiveValueNormal());
                }else {
                    mViewBinding.layoutContent.etMode2Value.setText("1000");
                }
                mViewBinding.layoutContent.tvValueUnit.setText("var");
                mViewBinding.layoutContent.tvMode2Range.setText("[0~3000]");
                break;
            case 2:
            case 3:
                mViewBinding.layoutContent.llPowerParam2.setVisibility(View.VISIBLE);
                mViewBinding.layoutContent.llMode1Value.setVisibility(View.VISIBLE);
                mViewBinding.layoutContent.llMode2Value.setVisibility(View.GONE);
                if(bleAcPowerControlBean !=null){
                    mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText(bleAcPowerControlBean.getReactiveValue());
                }else {
                    mViewBinding.layoutContent.tvReactivePowerCompensationValue.setText("1");
                }
                mViewBinding.layoutContent.tvValueUnit.setText("%");
                mViewBinding.layoutContent.tvFactorRange.setText("[0.8~1]");
                break;
            default:
                mViewBinding.layoutContent.llPowerParam2.setVisibility(View.GONE);
                break;
        }

    }

    private void saveData(){
        try {
            // The mode text is checked only for presence; the mode actually sent is position.
            String modeStr = mViewBinding.layoutContent.tvReactivePowerCompensationMode.getText().toString().trim();
            String modeValue1Str = mViewBinding.layoutContent.tvReactivePowerCompensationValue.getText().toString().trim();
            String modeValue2Str = mViewBinding.layoutContent.etMode2Value.getText().toString().trim();
            // The placeholder "M/A" is treated the same as an empty field.
            if(!TextUtils.isEmpty(modeStr) && !modeStr.equals("M/A")){
                AppLog.d("mode,position:"+position);
                AppLog.d("mode,value1:"+modeValue1Str);
                AppLog.d("mode,value2:"+modeValue2Str);
                String value;
                switch (position){
                    case 0:
                    case 1:
                        if(!TextUtils.isEmpty(modeValue2Str) && !modeValue2Str.equals("M/A")){
                            // For example, "3500" or "-1" is rejected with an out-of-range toast,
                            // while "1500" passes to the hex conversion.
                            if(Double.parseDouble(modeValue2Str) > 3000 || Double.parseDouble(modeValue2Str) < 0){
                                ToastUtils.showShort(R.string.local_out_of_range);
                                return;
                            }
                            value = LocalUtils.tenTo16(modeValue2Str);
                        }else {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        break;
                    case 2:
                    case 3:
                        if(!TextUtils.isEmpty(modeValue1Str) && !modeValue1Str.equals("M/A")){

                            // The factor is parsed, made non-negative through BigDecimal.abs, and
                            // passed as a string with the argument 3. For example, "-0.9" goes in
                            // as "0.9".
                            value = LocalUtils.tenTo16Add0AddRatio(BigDecimal.valueOf(Double.parseDouble(modeValue1Str)).abs()+"",3);
                        }else {
                            ToastUtils.showShort(R.string.local_setting_param_isNull);
                            return;
                        }
                        break;
                    default:
                        // Modes 4 to 6 have no user value, so a fixed 1000 is sent with them.
                        value = LocalUtils.tenTo16("1000");

                        break;
                }
                // The mode is position converted the same way, for example position 2 becomes
                // tenTo16("2").
                setData(LocalUtils.tenTo16(position+""),value);

            }else {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return;
            }
        }catch (Exception e){
            // A non-numeric entry such as "abc" makes parseDouble throw, and the failure lands
            // here as an input error toast.
            ToastUtils.showShort(R.string.local_input_data_error);
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView so the destroyed fragment no longer receives reply
        // events.
        EventBus.getDefault().unregister(this);
    }



}
