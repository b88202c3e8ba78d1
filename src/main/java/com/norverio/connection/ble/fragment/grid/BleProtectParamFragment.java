/*
 * Shows one device's protection parameters in a screen of 18 text fields, reads them over the send
 * layer, and writes edited values back as a chain of five commands. On start and on each
 * pull-to-refresh, readData sends one read command, and receive fills the fields from the parsed
 * reply. Editing a field turns its text red until a later read or a completed save turns it gray
 * again. Saving first runs dataCheck, which checks each field and copies it into the s22–s219
 * strings. Only then does the first write go out, and each acknowledged write in receive sends the
 * next block built from those strings.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.GridDataBean.BleGridExpertModeInfoBean;
import com.norverio.connection.common.base.ActivityManager;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentBleProtectParamLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Replies for every read and write that this fragment sends through SendManager come back through
 * receive, because the fragment passes itself as the callback.
 */
@ReceiveBinding
public class BleProtectParamFragment extends BaseFragment<FragmentBleProtectParamLibBinding> implements IReceiveCallback {
    private int devicePhase;
    /**
     * Snapshot of the field texts, taken by dataCheck just before a save. The receive chain builds
     * every later write block from these strings, not from the fields, so edits typed while the
     * chain is running are not sent.
     */
    private String s22,s23,s24,s25,s26,s27, s28,s29,s210,s211,s212,s213,s214,s215,s216,s217,s218,s219;
    /**
     * These defaults of 30–320 stay in force only if initData throws before it reaches the
     * device-specific assignments, for example when reading the device type fails at its first
     * statement.
     */
    private int voltMin24=30;
    private int voltMax24=320;
    private int voltMin25=30;
    private int voltMax25=320;
    private int voltMin29=30;
    private int voltMax29=320;
    /**
     * Holds the last parsed read reply. It is replaced on each successful readExpertMode reply.
     */
    private BleGridExpertModeInfoBean expertModeInfoBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_protect_parameters);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvEnd.setText(R.string.local_save);
        mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
        initData();
        readData();
    }

    private void initData(){
        try {
            // Everything in this try block depends on the stored grid device. An exception here
            // skips all the range setup below and leaves the field defaults and the layout's
            // labels as they were.
            devicePhase=DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getGridDeviceBean().getDeviceType());
            // Only the hint text for field 23 depends on this check. The matching limit in
            // dataCheck recomputes 300 for these two types and 320 for others, so the label and
            // the check agree.
            if(DeviceTypeUtil.getDeviceType()==LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType()==LocalConstants.GRID_C6_MACHINE){
                mViewBinding.layoutProtect.tv23.setText("[30~300]");
            }else {
                mViewBinding.layoutProtect.tv23.setText("[30~320]");
            }
            // C6 devices get 30–300 for fields 24, 25 and 29. Every other type gets 30–300 for
            // field 24 but 0–300 for fields 25 and 29. For example, on a non-C6 device an entry of
            // 10 in field 25 passes, while on a C6 it is rejected.
            if(DeviceTypeUtil.getDeviceType()==LocalConstants.GRID_C6_MACHINE){
                voltMin24=30;
                voltMax24=300;
                voltMin25=30;
                voltMax25=300;
                voltMin29=30;
                voltMax29=300;
            }else {
                voltMin24=30;
                voltMax24=300;
                voltMin25=0;
                voltMax25=300;
                voltMin29=0;
                voltMax29=300;
            }
            // Writes the hint labels from the same fields that dataCheck compares against, so a
            // label such as "[0-300]" always matches the enforced limit.
            mViewBinding.layoutProtect.tv24.setText(String.format("[%s-%s]",voltMin24,voltMax24));
            mViewBinding.layoutProtect.tv25.setText(String.format("[%s-%s]",voltMin25,voltMax25));
            mViewBinding.layoutProtect.tv29.setText(String.format("[%s-%s]",voltMin29,voltMax29));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        // The spinner is cleared at once, and readData shows its own progress indicator while the
        // reply is pending.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewBinding.swipeRefreshLayout.setRefreshing(false);
                readData();
            }
        });

        editColorListners();

        // Debouncing limits rapid repeat taps. On the save button this keeps a double tap from
        // starting two write chains that would interleave.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack,this::onBind1Click);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd,this::onBind2Click);
    }

    public void onBind1Click(View view) {
        // Closes the host activity, not just this fragment. Unsaved edits are dropped without a
        // prompt.
        mContext.finish();
    }

    public void onBind2Click(View view) {
        saveChangeData();
    }

    /**
     * Attaches the red-on-edit watcher to all 18 fields. Each field appears once, so each gets one
     * watcher per setListener call.
     */
    private void editColorListners(){
        setEditChangeData(mViewBinding.layoutProtect.et22,2);
        setEditChangeData(mViewBinding.layoutProtect.et23,2);
        setEditChangeData(mViewBinding.layoutProtect.et24,2);
        setEditChangeData(mViewBinding.layoutProtect.et25,2);
        setEditChangeData(mViewBinding.layoutProtect.et26,2);
        setEditChangeData(mViewBinding.layoutProtect.et27,2);

        setEditChangeData(mViewBinding.layoutProtect.et28,2);
        setEditChangeData(mViewBinding.layoutProtect.et29,2);
        setEditChangeData(mViewBinding.layoutProtect.et210,2);
        setEditChangeData(mViewBinding.layoutProtect.et211,2);
        setEditChangeData(mViewBinding.layoutProtect.et212,2);
        setEditChangeData(mViewBinding.layoutProtect.et213,2);
        setEditChangeData(mViewBinding.layoutProtect.et214,2);
        setEditChangeData(mViewBinding.layoutProtect.et215,2);
        setEditChangeData(mViewBinding.layoutProtect.et216,2);
        setEditChangeData(mViewBinding.layoutProtect.et217,2);
        setEditChangeData(mViewBinding.layoutProtect.et218,2);
        setEditChangeData(mViewBinding.layoutProtect.et219,2);
    }

    /**
     * The watcher fires on any text change, including the setText calls made by setData. That is
     * why setDataGray must run after setData, or every field would look edited after a read.
     */
    private void setEditChangeData(EditText view, int t){
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                view.setTextColor(getResources().getColor(R.color.color_red));
            }
        });
    }

    /**
     * Sends only the first block, holding field 22, under the key "writeISO". The remaining four
     * blocks are sent one by one from receive, as each acknowledgement arrives. The progress
     * indicator stays up until the last acknowledgement, an error or a timeout.
     */
    private void saveChangeData(){
        if(!dataCheck()){
            return;
        }
        showProgress();
        String pressFunKey="writeISO";
        String pressData="01101019000102"+LocalUtils.tenTo16Add0AddRatio(s22,0);
        SendManager.getInstance().write(this,pressFunKey,pressData);
    }

    /**
     * Copies all 18 fields into the s-strings and then checks them in field order, stopping at the
     * first failure with a toast naming that parameter. A blank or non-numeric field makes
     * Double.parseDouble throw. The catch turns that into the generic input-error toast and a
     * false result, so nothing is sent.
     */
    private boolean dataCheck() {
        try {
            s22 = mViewBinding.layoutProtect.et22.getText().toString().trim();
            s23 = mViewBinding.layoutProtect.et23.getText().toString().trim();
            s24 = mViewBinding.layoutProtect.et24.getText().toString().trim();
            s25 = mViewBinding.layoutProtect.et25.getText().toString().trim();
            s26 = mViewBinding.layoutProtect.et26.getText().toString().trim();
            s27 = mViewBinding.layoutProtect.et27.getText().toString().trim();

            s28 = mViewBinding.layoutProtect.et28.getText().toString().trim();
            s29 = mViewBinding.layoutProtect.et29.getText().toString().trim();
            s210 = mViewBinding.layoutProtect.et210.getText().toString().trim();
            s211 = mViewBinding.layoutProtect.et211.getText().toString().trim();
            s212 = mViewBinding.layoutProtect.et212.getText().toString().trim();

            s213 = mViewBinding.layoutProtect.et213.getText().toString().trim();
            s214 = mViewBinding.layoutProtect.et214.getText().toString().trim();
            s215 = mViewBinding.layoutProtect.et215.getText().toString().trim();
            s216 = mViewBinding.layoutProtect.et216.getText().toString().trim();
            s217= mViewBinding.layoutProtect.et217.getText().toString().trim();
            s218 = mViewBinding.layoutProtect.et218.getText().toString().trim();
            s219 = mViewBinding.layoutProtect.et219.getText().toString().trim();
            // The first field has to lie between 30 and 1000 inclusive. A value of 29.9 fails and
            // 1000 passes.
            if(!(Double.parseDouble(s22)>=30&&Double.parseDouble(s22)<=1000)){
                ToastUtils.showShort(getString(R.string.local_ios_restrictions)+" "+getString(R.string.local_out_of_range));
                return false;
            }
            int voltmax=DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R6_MACHINE || DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_C6_MACHINE?300:320;
                if(!(Double.parseDouble(s23)>=30&&Double.parseDouble(s23)<=voltmax)){

                ToastUtils.showShort(getString(R.string.local_minutes_of_overpressure_protection) + " " + getString(R.string.local_out_of_range));
                return false;

            } if(!(Double.parseDouble(s24)>=voltMin24&&Double.parseDouble(s24)<=voltMax24)){
                ToastUtils.showShort(getString(R.string.local_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s25)>=voltMin25&&Double.parseDouble(s25)<=voltMax25)){
                ToastUtils.showShort(getString(R.string.local_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s26)>=45 &&Double.parseDouble(s26)<=65)){
                ToastUtils.showShort(getString(R.string.local_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s27)>=45 &&Double.parseDouble(s27)<=65)){
                ToastUtils.showShort(getString(R.string.local_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s28)>=30&&Double.parseDouble(s28)<=320)){
                ToastUtils.showShort(getString(R.string.local_second_grid_overvoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s29)>=voltMin29&&Double.parseDouble(s29)<=voltMax29)){
                ToastUtils.showShort(getString(R.string.local_second_grid_undervoltage_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s210)>=45 &&Double.parseDouble(s210)<=65)){
                ToastUtils.showShort(getString(R.string.local_second_over_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s211)>=45 &&Double.parseDouble(s211)<=65)){
                ToastUtils.showShort(getString(R.string.local_second_under_frequency_protection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s212)>=20 &&Double.parseDouble(s212)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_time_of_overpressure) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s213)>=20 &&Double.parseDouble(s213)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_voltage_disconnect_time) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s214)>=20 &&Double.parseDouble(s214)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_second_order_overpressure_off_time) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s215)>=20 &&Double.parseDouble(s215)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_second_order_undervoltage_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s216)>=20 &&Double.parseDouble(s216)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_time_of_frequency_disconnection) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s217)>=20 &&Double.parseDouble(s217)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_time_to_disconnect) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s218)>=20 &&Double.parseDouble(s218)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_second_order_overfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            } if(!(Double.parseDouble(s219)>=20 &&Double.parseDouble(s219)<=1000000)){
                ToastUtils.showShort(getString(R.string.local_second_order_underfrequency_disconnection_time) + " " + getString(R.string.local_out_of_range));
                return false;
            }

            // The multiple-of-20 checks run only after all range checks pass. A time of 30 passes
            // the range check and then fails here. The matching TextView from the layout is passed
            // in with each value.
            if(!Utils.is20Multiple(mContext,s212, mViewBinding.layoutProtect.tv212S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s213, mViewBinding.layoutProtect.tv213S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s214, mViewBinding.layoutProtect.tv214S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s215, mViewBinding.layoutProtect.tv215S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s216, mViewBinding.layoutProtect.tv216S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s217, mViewBinding.layoutProtect.tv217S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s218, mViewBinding.layoutProtect.tv218S)){
                return false;
            }
            if(!Utils.is20Multiple(mContext,s219, mViewBinding.layoutProtect.tv219S)){
                return false;
            }
            // Reaching this point means every field parsed and passed, so the s-strings now hold
            // the exact values the write chain will send.
            return true;
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort(R.string.local_input_data_error);
        }
        return false;
    }

    /**
     * The single read command covers every parameter shown, and its reply arrives in receive under
     * the key "readExpertMode".
     */
    private void readData(){
        showProgress();
        String key="readExpertMode";
        String cmd="010310000046";
        SendManager.getInstance().read(this,key,cmd);
    }

    /**
     * Lists all 18 fields that editColorListners watches. Clearing them together removes every red
     * "edited" mark at once.
     */
    private void setDataGray(){
       reStartGray(mViewBinding.layoutProtect.et22
               ,mViewBinding.layoutProtect.et23
               ,mViewBinding.layoutProtect.et24
               ,mViewBinding.layoutProtect.et25
               ,mViewBinding.layoutProtect.et26
               ,mViewBinding.layoutProtect.et27
               ,mViewBinding.layoutProtect.et28
               ,mViewBinding.layoutProtect.et29
               ,mViewBinding.layoutProtect.et210
               ,mViewBinding.layoutProtect.et211
               ,mViewBinding.layoutProtect.et212
               ,mViewBinding.layoutProtect.et213
               ,mViewBinding.layoutProtect.et214
               ,mViewBinding.layoutProtect.et215
               ,mViewBinding.layoutProtect.et216
               ,mViewBinding.layoutProtect.et217
               ,mViewBinding.layoutProtect.et218
               ,mViewBinding.layoutProtect.et219
       );
    }

    /**
     * Empty varargs do nothing. Each field passed gets the same neutral text color.
     */
    private void reStartGray(EditText... editTexts){
        for (int i = 0; i <editTexts.length ; i++) {
            editTexts[i].setTextColor(getResources().getColor(R.color.color_share_text));
        }
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            if(data.isErrorCode()){
                hideProgress();
                return;
            }
            if(data.isTimeOut()){
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            // A read reply fills and then un-reds the fields. If parsing or setData throws,
            // setDataGray is skipped, so fields filled before the failure may stay red, and a
            // data-error toast is shown.
            if(data.getFunKey().equals("readExpertMode")){
                try {
                    hideProgress();
                    expertModeInfoBean = new BleGridExpertModeInfoBean(DeviceTypeUtil.getDeviceType(),data.getData());
                    setData(expertModeInfoBean);
                    setDataGray();
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort(R.string.local_data_error);
                }
            }
            // Each acknowledged write triggers the next block of register writes
            String sendStr;
            // Each case label is the key of the write just acknowledged, and the case sends the
            // next block under the following key. The order is writeISO, write10minToGridFreqLow,
            // writeGridVoltHigh2To5, writeGridVoltLowTripTimeTo5, then
            // writeGridFreqHighTripTime2To5, which ends the chain. A read reply falls through to
            // default.
            switch (data.getFunKey()){
                // Reacts to a "whitePvMode" acknowledgement the same way as a finished save: it
                // hides the progress indicator and shows the non-cancelable countdown dialog.
                case "whitePvMode":
                    hideProgress();
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();
                    break;
                case "writeISO":{
                    // The second block sends five values in order: field 23, 24 and 25 with
                    // argument 1, then the two frequency fields 26 and 27 with argument 2. The
                    // fixed header is followed directly by the five converted values.
                    sendStr="0110102400050A"
                            + LocalUtils.tenTo16Add0AddRatio(s23,1)
                            + LocalUtils.tenTo16Add0AddRatio(s24,1)
                            + LocalUtils.tenTo16Add0AddRatio(s25,1)
                            + LocalUtils.tenTo16Add0AddRatio(s26,2)
                            + LocalUtils.tenTo16Add0AddRatio(s27,2);
                    SendManager.getInstance().write(this,"write10minToGridFreqLow",sendStr);
                }
                break;
                case "write10minToGridFreqLow":{
                    // The third block mixes kinds. It sends voltage fields 28 and 29 with argument
                    // 1, frequency fields 210 and 211 with argument 2, and time field 212 with
                    // argument 20, the same factor setData multiplies read times by.
                    sendStr="0110102900050A"
                            + LocalUtils.tenTo16Add0AddRatio(s28,1)
                            + LocalUtils.tenTo16Add0AddRatio(s29,1)
                            + LocalUtils.tenTo16Add0AddRatio(s210,2)
                            + LocalUtils.tenTo16Add0AddRatio(s211,2)
                            + LocalUtils.tenTo16Add0AddRatio(s212,20);
                    SendManager.getInstance().write(this,"writeGridVoltHigh2To5",sendStr);
                }
                break;
                case "writeGridVoltHigh2To5":{
                    // The fourth block sends the five times 213–217, each with argument 20. This
                    // matches the ×20 shown in setData, so a value read as raw 5, displayed as
                    // 100, is written back with the same factor.
                    sendStr="0110102E00050A"
                            + LocalUtils.tenTo16Add0AddRatio(s213,20)
                            + LocalUtils.tenTo16Add0AddRatio(s214,20)
                            + LocalUtils.tenTo16Add0AddRatio(s215,20)
                            + LocalUtils.tenTo16Add0AddRatio(s216,20)
                            + LocalUtils.tenTo16Add0AddRatio(s217,20);
                    SendManager.getInstance().write(this,"writeGridVoltLowTripTimeTo5",sendStr);
                }
                break;
                case "writeGridVoltLowTripTimeTo5":{
                    // The last block carries only two values, times 218 and 219, so its header
                    // differs from the five-value blocks above.
                    sendStr="01101033000204"
                            + LocalUtils.tenTo16Add0AddRatio(s218,20)
                            + LocalUtils.tenTo16Add0AddRatio(s219,20);
                    SendManager.getInstance().write(this,"writeGridFreqHighTripTime2To5",sendStr);
                    break;
                }
                case "writeGridFreqHighTripTime2To5":
                    // The final acknowledgement means all five blocks were accepted. The fields
                    // are turned gray to show they match the device, and the countdown dialog
                    // opens on whatever activity is current.
                    hideProgress();
                    setDataGray();
                    new CountdownAlertDialog(ActivityManager.getInstance().getCurrentActivity())
                            .builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            hideProgress();
            AppLog.d(e.toString());
        }
    }

    /**
     * Fills fields 22–211 with the parsed strings as given. Fields 212–219 are parsed as integers
     * and multiplied by 20 for display, so a raw value of 5 shows as 100. A non-integer time makes
     * Integer.parseInt throw, which stops the filling at that field and passes the exception to
     * the caller.
     */
    private void setData(BleGridExpertModeInfoBean infoBean) throws Exception {
        mViewBinding.layoutProtect.et22.setText(infoBean.getISOLimit());
        mViewBinding.layoutProtect.et23.setText(infoBean.getGridVolt10mHigh());
        mViewBinding.layoutProtect.et24.setText(infoBean.getGridVoltHigh());
        mViewBinding.layoutProtect.et25.setText(infoBean.getGridVoltLow());
        mViewBinding.layoutProtect.et26.setText(infoBean.getGridFreqHigh());
        mViewBinding.layoutProtect.et27.setText(infoBean.getGridFreqLow());
        mViewBinding.layoutProtect.et28.setText(infoBean.getGridVoltHigh2());
        mViewBinding.layoutProtect.et29.setText(infoBean.getGridVoltLow2());
        mViewBinding.layoutProtect.et210.setText(infoBean.getGridFreqHigh2());
        mViewBinding.layoutProtect.et211.setText(infoBean.getGridFreqLow2());
        mViewBinding.layoutProtect.et212.setText(String.valueOf(Integer.parseInt(infoBean.getGridVoltHighTripTime())*20));
        mViewBinding.layoutProtect.et213.setText(String.valueOf(Integer.parseInt(infoBean.getGridVoltLowTripTime())*20));
        mViewBinding.layoutProtect.et214.setText(String.valueOf(Integer.parseInt(infoBean.getGridVoltHighTripTime2())*20));
        mViewBinding.layoutProtect.et215.setText(String.valueOf(Integer.parseInt(infoBean.getGridVoltLowTripTime2())*20));
        mViewBinding.layoutProtect.et216.setText(String.valueOf(Integer.parseInt(infoBean.getGridFreqHighTripTime())*20));
        mViewBinding.layoutProtect.et217.setText(String.valueOf(Integer.parseInt(infoBean.getGridFreqLowTripTime())*20));
        mViewBinding.layoutProtect.et218.setText(String.valueOf(Integer.parseInt(infoBean.getGridFreqHighTripTime2())*20));
        mViewBinding.layoutProtect.et219.setText(String.valueOf(Integer.parseInt(infoBean.getGridFreqLowTripTime2())*20));
    }
}
