/*
 * Remote maintenance screen for one device, picked by serial number. It offers on/off switching,
 * timed shutdown, restart, clearing energy, clearing faults and factory reset. initViews reads the
 * serial number and type, loads the local user and asks NetDeviceMaintainPresenter for the
 * device's asset info and the shutdown time intervals. The presenter answers through the
 * ImpDeviceOperationView callbacks below. findAssertInfo stores one status string per operation
 * and redraws each row through the setX helpers. A tap on a row opens a confirmation dialog that
 * calls the presenter. A successful send sets that row's status to "2" and starts a loading
 * animation, and the row's click handler then ignores taps until the next refresh.
 * shutdown_checked mirrors the switch so click and cancel handling can tell the state before a tap
 * from the state after it.
 */
package com.norverio.connection.net.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.ClickUtils;
import com.google.gson.JsonObject;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.databinding.ActivityEquipmentMaintenanceCloudLibBinding;
import com.norverio.connection.net.presenter.NetDeviceMaintainPresenter;
import com.norverio.connection.net.response.InverterConfigBean;
import com.norverio.connection.net.view.ImpDeviceOperationView;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * mViewBinding, showProgress and hideProgress are not declared here and come from the inherited
 * base. The presenter is created with this activity as its view.
 */
public  class NetDeviceMaintainActivity extends BaseActivity<ActivityEquipmentMaintenanceCloudLibBinding>
    implements ImpDeviceOperationView{
  /**
   * Serial number of the device being maintained. It is sent with every presenter request and
   * restored after recreation from the bundle written in onSaveInstanceState.
   */
  private String deviceSn;
  /**
   * Per-operation config objects from the last findAssertInfo response. Each one supplies the
   * status string copied into the matching status field below.
   */
  InverterConfigBean.DeviceSwitch    deviceSwitch;
  InverterConfigBean.DeviceTimeSwitch      deviceTimeSwitch;
  InverterConfigBean.DeviceReStart      deviceReStart;
  InverterConfigBean.DeviceClearPower    deviceClearPower;
  InverterConfigBean.DeviceClearFault    deviceClearFault;
  InverterConfigBean.DeviceRestore    deviceRestore;
  private GoodAlertDialog goodAlertDialog;
  /**
   * Checked state of the switch as last synced by code. It lags behind the switch during a tap,
   * which lets the click listener choose the right dialog text.
   */
  private boolean shutdown_checked ;

  /**
   * Status codes for each operation, compared as strings. When a code is "2", the matching click
   * handler returns early so a pending command is not sent again. They start empty, so no handler
   * is blocked before the first response.
   */
  String  statusSwitch  = "";
  String  statusTimeSwitch  = "";
  String  statusReStart  = "";
  String  statusClearPower  = ""; // 1.成功 2.下发成功，等待设备响应 3.下发失败
  String  statusClearFault  ="";
  String  statusRestore  = "";
  /**
   * Type code from the launch intent. Types "1" and "3" grey out the clear-fault text and make
   * onBind5Click return at once. Type "1" also removes the on/off and timed-shutdown rows.
   */
  private String deviceType="";
  /**
   * "HH:mm" labels built by getTimeInterval, one per minute value in timeIntervalList at the same
   * index. A wheel position therefore selects the matching minute value to send.
   */
  List <String> timeList=new ArrayList <> ();
    /**
     * One popup and one inflated wheel layout, reused every time the timed-shutdown wheel opens.
     */
    PopupWindow          popupWindow;
    View                 viewSelect;
    /**
     * Raw minute offsets exactly as the presenter delivered them. The timed-shutdown request sends
     * these values, not the formatted labels.
     */
    List <String> timeIntervalList;
  /**
   * Initial wheel selection passed to ViewUtils. Nothing here changes it from 0, so the wheel
   * always opens on the first entry.
   */
  int addressItem=0;
  NetDeviceMaintainPresenter deviceMaintainPresenter;
  /**
   * passkey holds the local user's UID and token holds that user's auth token. Both are set only
   * when a user and a serial number are present.
   */
  String  passkey;
  String  token;
  LocalInfo                      user;

  /**
   * The extra keys written here must match the ones initViews reads and onSaveInstanceState
   * stores.
   */
  public static void launch(Activity activity, String deviceSn,String deviceType) {
    Intent intent = new Intent(activity, NetDeviceMaintainActivity.class);
    intent.putExtra("CloudDeviceSn", deviceSn);
    intent.putExtra("CloudDeviceType", deviceType);
    activity.startActivity(intent);
  }
    @Override
    public void initViews(Bundle savedInstanceState) {
        // On first creation both values come from the intent. After recreation they come from the
        // bundle, where onSaveInstanceState wrote them under the same keys.
        if (savedInstanceState == null) {
            deviceSn = getIntent().getStringExtra("CloudDeviceSn");
            deviceType = getIntent().getStringExtra("CloudDeviceType");
        }else {
            deviceSn = savedInstanceState.getString("CloudDeviceSn");
            deviceType = savedInstanceState.getString("CloudDeviceType");
        }
        user=LocalAuthManager.getInstance().getLocalUser();
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_remote_control_equipment_maintenance);
        deviceMaintainPresenter=new NetDeviceMaintainPresenter(this);
        // Seeds the mirror from the layout's default state before any server data arrives.
        shutdown_checked=mViewBinding.shutdownSwich.isChecked();
        // The wheel layout is inflated once, so each timed-shutdown selection reuses this view and
        // popup.
        viewSelect = LayoutInflater.from(this).inflate(R.layout.layout_bottom_wheel_option4shutdown_lib, null);
        popupWindow = new PopupWindow(this);
        // Without a logged-in user or a serial number, no request is sent and the type-based row
        // changes below are skipped.
        if (user!=null&&deviceSn!=null) {
            passkey=user.getUserUid();
            token=user.getToken();
            // These are two independent requests. The asset info drives every row's state, and the
            // interval list only fills the timed-shutdown wheel.
            deviceMaintainPresenter.findAssertInfo(passkey,token,deviceSn);
            deviceMaintainPresenter.getTimeInterval();
            // Type "1" greys the clear-fault text and hides the on/off and timed-shutdown rows.
            // onBind5Click also ignores this type.
            if(deviceType.equals("1")){
                mViewBinding.tvClearErrorInfo.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray));
                mViewBinding.layoutOnOff.setVisibility(View.GONE);
                mViewBinding.layoutTimedShutdown.setVisibility(View.GONE);
            }
            if(deviceType.equals("3")){
                mViewBinding.tvClearErrorInfo.setTextColor(ContextCompat.getColor(this, R.color.color_text_gray));
            }
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("CloudDeviceSn", deviceSn);
        outState.putSerializable("CloudDeviceType", deviceType);
    }

    @Override
    public void setListeners() {
        // Pull-to-refresh repeats the two initial requests. findAssertInfo and findAssertInfoFaild
        // both stop the refresh spinner.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                deviceMaintainPresenter.findAssertInfo( passkey, token, deviceSn);
                deviceMaintainPresenter.getTimeInterval();
            }
        });
        // The switch has already flipped when this runs, while shutdown_checked still holds the
        // earlier state. For example, if the mirror was true (on), the shutdown title is shown
        // with no message. If it was false, the power-on title is shown with a caution message.
        // Cancelling the dialog flips the switch back.
        mViewBinding.shutdownSwich.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.d("shutdown_checked="+shutdown_checked);
                AppLog.d("isChecked="+mViewBinding.shutdownSwich.isChecked());
                if(shutdown_checked){
                    showConfirmDialog(1,getString(R.string.local_device_maintenance_shutdown),"");
                }else {
                    showConfirmDialog(1,getString(R.string.local_device_maintenance_online),getString(R.string.local_device_maintenance_carefully));

                }
            }
        });


        // Each row is debounced, so rapid taps produce a single handler call. Each handler first
        // checks its row's pending status.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onBind1Click);//返回
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTimedShutdown, this::onBind2Click);//定时关机
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRestart, this::onBind3Click);//重启设备
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearEnergy, this::onBind4Click);//清除发电量
        ClickUtils.applySingleDebouncing(mViewBinding.layoutClearErrorInfo, this::onBind5Click);//清除故障事件
        ClickUtils.applySingleDebouncing(mViewBinding.layoutFactoryReset, this::onBind6Click);//恢复出厂设置
        ClickUtils.applySingleDebouncing(mViewBinding.layoutRestart, this::onBind3Click);//重启设备



    }
    public void onBind1Click(View v) {
        finish();
    }
    /**
     * Ignores taps while a timed shutdown is pending. Otherwise it asks for confirmation before
     * showing the time wheel.
     */
    public void onBind2Click(View v) {
        if(statusTimeSwitch.equals("2")){
            return;
        }
        showTimeShutdownConfirmDialog(getString(R.string.local_inverter_shutdown_dialog_title),"");

    }
    /**
     * Restart is blocked only by its own "2" status, because its row is not among those
     * setItemEnable disables.
     */
    public void onBind3Click(View v) {
        if(statusReStart.equals("2")){
            return;
        }
        showConfirmDialog(3,getString(R.string.local_device_maintenance_restart),getString(R.string.local_device_maintenance_carefully));

    }
    /**
     * Clearing energy asks for confirmation with a warning message unless a clear-energy command
     * is already pending.
     */
    public void onBind4Click(View v) {
        if(statusClearPower.equals("2")){
            return;
        }
        showConfirmDialog(4,getString(R.string.local_device_maintenance_celar_energy_info),getString(R.string.local_device_maintenance_unable_to_retrieve));
    }
    /**
     * Fault clearing is offered only for types other than "1" and "3", matching the grey text set
     * in initViews, and only when no clear is pending.
     */
    public void onBind5Click(View v) {
        if(deviceType.equals("1")||deviceType.equals("3")){
            return;
        }
        if(!statusClearFault.equals("2")){
            showConfirmDialog(5,getString(R.string.local_device_maintenance_fault_message),getString(R.string.local_device_maintenance_unable_to_retrieve));
        }

    }
    /**
     * Factory reset follows the same pattern: skipped while pending, otherwise confirmed with a
     * reconfigure warning.
     */
    public void onBind6Click(View v) {
        if(statusRestore.equals("2")){
            return;
        }
        showConfirmDialog(6,getString(R.string.local_device_maintenance_factory_set),getString(R.string.local_device_maintenance_reconfigure));
    }

    /**
     * Shares the single goodAlertDialog instance with showConfirmDialog and rebuilds its content
     * through builder() on each call.
     */
    private void showTimeShutdownConfirmDialog(String title, String msg){
        if(goodAlertDialog==null)
        {
            goodAlertDialog=new GoodAlertDialog(this);
        }
        goodAlertDialog.builder()
            .setTitle(title)
            .setMsg(msg)
            .setMsgColor(R.color.color_red_num)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAlertDialog.dismiss();
                    // The wheel opens only after getTimeInterval has filled timeList. If the list
                    // is empty, confirming just closes the dialog.
                    if (timeList != null && ! timeList.isEmpty()) {
                        ViewUtils.alertShutDownWheelOption(NetDeviceMaintainActivity.this,popupWindow,viewSelect,timeList,addressItem, new ViewUtils.OnWheelViewClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // The chosen index is mapped back to the raw minute string. For
                                // example, position 1 of ["30","60"] sends "60", not the "HH:mm"
                                // label shown on the wheel.
                                deviceMaintainPresenter.deviceTimingShutdown(passkey,token,  deviceSn,  timeIntervalList.get(postion));
                            }
                        });
                    }

                }
            })
            .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAlertDialog.dismiss();

                }
            })
            .show();
    }
    /**
     * On confirm, position selects the presenter call: 1 on/off, 3 restart, 4 clear energy, 5
     * clear faults, 6 factory reset. Timed shutdown goes through showTimeShutdownConfirmDialog
     * instead.
     */
    private void showConfirmDialog(int position,String title,String msg){
        if(goodAlertDialog==null)
        {
            goodAlertDialog=new GoodAlertDialog(this);
        }
        goodAlertDialog.builder()
            .setTitle(title)
            .setMsg(msg)
            .setMsgColor(R.color.color_red_num)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setPositiveButton(R.string.local_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // The on/off command carries the switch's post-tap state: checked sends
                        // "1" and unchecked sends "0". The mirror is synced to match.
                        if(position==1){
                            shutdown_checked=mViewBinding.shutdownSwich.isChecked();
                            String onOff=shutdown_checked?"1":"0";
                            deviceMaintainPresenter.deviceOnOff(passkey,token,deviceSn,onOff);
                        }else if(position==3){
                            deviceMaintainPresenter.deviceReset( passkey,  token,  deviceSn);
                        }else if(position==4){
                            deviceMaintainPresenter.cleanPower( passkey,  token,  deviceSn);
                        }else if(position==5){
                            deviceMaintainPresenter.clearHistoryRecord( passkey,  token,  deviceSn);
                        }else if(position==6){
                            deviceMaintainPresenter.cleanData( passkey,  token,  deviceSn);

                        }
                        hideProgress();
                        goodAlertDialog.dismiss();

                }
            })
            .setNegativeButton(R.string.local_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAlertDialog.dismiss();
                    // Cancelling the on/off dialog undoes the tap. For example, if the tap left
                    // the switch checked, the mirror becomes false and the switch is unchecked
                    // again, restoring the pre-tap state.
                    if(position==1){
                        shutdown_checked=!mViewBinding.shutdownSwich.isChecked();
                        mViewBinding.shutdownSwich.setChecked(shutdown_checked);
                    }

                }
            })
            .show();
    }

    @Override
    public void startOperation() {
            showProgress();
    }
    @Override
    public void deviceReset(String deviceSn) {
        hideProgress();
        ToastUtils.showShort(R.string.local_send_success);
        setItemEnable(false);
        statusReStart="2";
        mViewBinding.tvRestartTips.setVisibility(View.VISIBLE);
        showAnim(mViewBinding.imgRestart);
    }
    @Override
    public void clearHistoryRecord(String deviceSn) {
        hideProgress();
        ToastUtils.showShort(R.string.local_send_success);
        statusClearFault="2";
        mViewBinding.tvClearEventTips.setVisibility(View.VISIBLE);
        showAnim(mViewBinding.imgClearEvent);

    }
    @Override
    public void cleanData(String deviceSn) {
        hideProgress();
        ToastUtils.showShort(R.string.local_send_success);
        mViewBinding.tvClearDataTips.setVisibility(View.VISIBLE);
        statusRestore="2";
        showAnim(mViewBinding.imgClearData);

    }
    @Override
    public void cleanPower(String deviceSn) {
        hideProgress();
        ToastUtils.showShort(R.string.local_set_success);
        statusClearPower="2";
    }
    @Override
    public void deviceResetField(Throwable e) {
        hideProgress();
    }
    @Override
    public void clearHistoryRecordField(Throwable e) {
        hideProgress();

    }
    @Override
    public void cleanDataField(Throwable e) {
        hideProgress();

    }
    @Override
    public void cleanPowerField(Throwable e) {
        hideProgress();

    }
    @Override
    public void getDeviceStatus(JsonObject jsonObject) {
        hideProgress();

        if(jsonObject!=null){
            String onOff=jsonObject.get("data").getAsString();
            if(onOff.equals("0")){//开关，1，打开，0，关闭
                mViewBinding.shutdownSwich.setChecked(false);
                shutdown_checked=false;
            }else {
                mViewBinding.shutdownSwich.setChecked(true);
                shutdown_checked=true;

            }
        }else {
            DeviceOperaField(null);

        }
        // Resyncs the mirror after either branch, including the null case where the switch is left
        // unchanged.
        shutdown_checked=mViewBinding.shutdownSwich.isChecked();

    }

    @Override
    public void deviceOnOff(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.local_send_success);
        mViewBinding.tvOnoffTips.setVisibility(View.VISIBLE);
        mViewBinding.tvOnoffTips.setText(R.string.local_inverter_maintain_tips);
        mViewBinding.shutdownSwich.setVisibility(View.GONE);
        showAnim(mViewBinding.imgClose);

    }

    @Override
    public void getTimeShutDown(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_set_successfully);

    }
    @Override
    public void deviceTimingShutdown(JsonObject jsonObject) {
        hideProgress();
        ToastUtils.showShort(R.string.local_send_success);
        statusTimeSwitch="2";
        if(mViewBinding.shutdownSwich.getVisibility()==View.VISIBLE){
            Utils.setParentLayoutAble(mViewBinding.layoutOnOff,false);
        }
        mViewBinding.tvTimerCloseTips.setVisibility(View.VISIBLE);
        showAnim(mViewBinding.imgTimeClose);

    }

    @Override
    public void getDevicePoserStart() {
    showProgress();
    }
    @Override
    public void findAssertInfo(InverterConfigBean inverterConfigBean) {
        hideProgress();
        // Stops the pull-to-refresh spinner, whether this response came from a refresh or from the
        // initial load.
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        deviceSwitch=inverterConfigBean.getDeviceSwitch();
        deviceTimeSwitch=inverterConfigBean.getDeviceTimeSwitch();
        deviceReStart=inverterConfigBean.getDeviceReStart();
        deviceClearPower=inverterConfigBean.getDeviceClearPower();
        deviceClearFault=inverterConfigBean.getDeviceClearFault();
        deviceRestore=inverterConfigBean.getDeviceRestore();
        statusSwitch=deviceSwitch.getStatus();
        statusTimeSwitch=deviceTimeSwitch.getStatus();
        statusReStart=deviceReStart.getStatus();
        statusClearPower=deviceClearPower.getStatus();
        statusClearFault=deviceClearFault.getStatus();
        statusRestore=deviceRestore.getStatus();
        setItemEnable(true);
        setOnOrOff(statusSwitch,deviceSwitch);
        setTimedOff(statusTimeSwitch,deviceTimeSwitch);
        setReStart(statusReStart);
        setClearPower(statusClearPower);
        setClearFault(statusClearFault);
        setRestore(statusRestore);
        AppLog.d("findAssertInfo,success");

    }

    @Override
    public void findAssertInfoFaild(Throwable e) {
        AppLog.d("findAssertInfoFaild,"+e.toString());
        hideProgress();
        mViewBinding.swipeRefreshLayout.setRefreshing(false);
        mViewBinding.shutdownSwich.setVisibility(View.VISIBLE);


    }
    /**
     * Loads a fresh loading_anim drawable on every call and starts it if it is not already
     * running. The cast requires that drawable to be an AnimationDrawable.
     */
    private void showAnim(ImageView image) {
        image.setVisibility(View.VISIBLE);
        image.setBackground(ContextCompat.getDrawable(this, R.drawable.loading_anim));
        AnimationDrawable animationDrawable = (AnimationDrawable) image.getBackground();
        boolean running = animationDrawable.isRunning();
        if (!running) {
            animationDrawable.start();
        }
    }
    /**
     * Toggles five rows through Utils.setParentLayoutAble. The restart row is not included, so it
     * stays tappable and is guarded only by its status check.
     */
    private void setItemEnable(boolean enable){
        Utils.setParentLayoutAble(mViewBinding.layoutOnOff,enable);
        Utils.setParentLayoutAble(mViewBinding.layoutTimedShutdown,enable);
        Utils.setParentLayoutAble(mViewBinding.layoutClearEnergy,enable);
        Utils.setParentLayoutAble(mViewBinding.layoutClearErrorInfo,enable);
        Utils.setParentLayoutAble(mViewBinding.layoutFactoryReset,enable);
    }
    /**
     * Status "0" and "4" show a plain switch. "1" adds a stop tip when the device is off. "2"
     * hides the switch behind a pending animation. "3" shows a failure tip. Any other value
     * behaves like "0" without the tip. Every branch except "2" sets the switch from getOnOff.
     */
    private void setOnOrOff(String status, InverterConfigBean.DeviceSwitch deviceSwitch){
        if("0".equals(status)||"4".equals(status)){
            mViewBinding.shutdownSwich.setVisibility(View.VISIBLE);
            mViewBinding.imgClose.setVisibility(View.GONE);
            mViewBinding.tvOnoffTips.setVisibility(View.GONE);
            if("0".equals(deviceSwitch.getOnOff())){//开关，1，打开，0，关闭
                mViewBinding.shutdownSwich.setChecked(false);
            }else {
                mViewBinding.shutdownSwich.setChecked(true);

            }
        }else if("1".equals(status)){
            mViewBinding.shutdownSwich.setVisibility(View.VISIBLE);
            mViewBinding.imgClose.setVisibility(View.GONE);
            if("0".equals(deviceSwitch.getOnOff())){//开关，1，打开，0，关闭
                mViewBinding.shutdownSwich.setChecked(false);
                mViewBinding.tvOnoffTips.setVisibility(View.VISIBLE);
                mViewBinding.tvOnoffTips.setText(R.string.local_inverter_stop_generation);
            }else {
                mViewBinding.shutdownSwich.setChecked(true);
                mViewBinding.tvOnoffTips.setVisibility(View.GONE);
                mViewBinding.tvOnoffTips.setText("");
            }
        }else if("2".equals(status)){
            mViewBinding.shutdownSwich.setVisibility(View.GONE);
            mViewBinding.imgClose.setVisibility(View.VISIBLE);
            mViewBinding.tvOnoffTips.setVisibility(View.VISIBLE);
            mViewBinding.tvOnoffTips.setText(R.string.local_inverter_maintain_tips);
            mViewBinding.imgClose.setBackground(getResources().getDrawable(R.drawable.loading_anim));
            AnimationDrawable animationDrawable = (AnimationDrawable) mViewBinding.imgClose.getBackground();
            boolean running = animationDrawable.isRunning();
            if (! running) {
                animationDrawable.start();
            }
        }else if("3".equals(status)){
            mViewBinding.shutdownSwich.setVisibility(View.VISIBLE);
            mViewBinding.imgClose.setVisibility(View.GONE);
            mViewBinding.tvOnoffTips.setVisibility(View.VISIBLE);
            mViewBinding.tvOnoffTips.setText(R.string.local_failed);
            if("0".equals(deviceSwitch.getOnOff())){//开关，1，打开，0，关闭
                mViewBinding.shutdownSwich.setChecked(false);
            }else {
                mViewBinding.shutdownSwich.setChecked(true);

            }
        }else {
            mViewBinding.shutdownSwich.setVisibility(View.VISIBLE);
            mViewBinding.imgClose.setVisibility(View.GONE);
            mViewBinding.tvOnoffTips.setVisibility(View.GONE);
            if("0".equals(deviceSwitch.getOnOff())){//开关，1，打开，0，关闭
                mViewBinding.shutdownSwich.setChecked(false);
            }else {
                mViewBinding.shutdownSwich.setChecked(true);

            }
        }

        // Syncs the mirror to whatever the branch above left, so the next tap compares against
        // server state.
        shutdown_checked=mViewBinding.shutdownSwich.isChecked();

    }

    /**
     * Status "1" disables the timed row. "2" disables the on/off row and animates. "3" shows a
     * failure tip. Any other value hides the tip.
     */
    private void setTimedOff(String status, InverterConfigBean.DeviceTimeSwitch deviceTimeSwitch){
        if("1".equals(status)){
            Utils.setParentLayoutAble(mViewBinding.layoutTimedShutdown,false);
            mViewBinding.tvTimerCloseTips.setVisibility(View.GONE);
        }else if("2".equals(status)){
            Utils.setParentLayoutAble(mViewBinding.layoutOnOff,false);
            mViewBinding.tvTimerCloseTips.setVisibility(View.VISIBLE);
            mViewBinding.tvTimerCloseTips.setText(R.string.local_inverter_maintain_tips);
            showAnim(mViewBinding.imgTimeClose);
        }else if("3".equals(status)){
            mViewBinding.tvTimerCloseTips.setVisibility(View.VISIBLE);
            mViewBinding.tvTimerCloseTips.setText(R.string.local_failed);
        }else {
            mViewBinding.tvTimerCloseTips.setVisibility(View.GONE);
        }
        // For every status except "4", a non-empty createTime replaces the tip set above,
        // including a pending or failure text. The tip then shows as the createTime, a space, and
        // the shutdown label.
        if(!"4".equals(status) ){
            if(!deviceTimeSwitch.getCreateTime().isEmpty()){
                mViewBinding.tvTimerCloseTips.setVisibility(View.VISIBLE);
                mViewBinding.tvTimerCloseTips.setText(String.format("%s %s", deviceTimeSwitch.getCreateTime(), getString(R.string.local_shutdown)));
            }

        }
    }

    /**
     * Status "1" shows the success text and hides the animation. "2" disables the five rows and
     * animates. "3" shows failure text. Any other value hides both views.
     */
    private void setReStart(String status){
        if("1".equals(status)){
            mViewBinding.tvRestartTips.setVisibility(View.VISIBLE);
            mViewBinding.tvRestartTips.setText(R.string.local_set_success);
            mViewBinding.imgRestart.setVisibility(View.GONE);
        }else if("2".equals(status)){
            setItemEnable(false);
            mViewBinding.tvRestartTips.setVisibility(View.VISIBLE);
            mViewBinding.tvRestartTips.setText(R.string.local_inverter_maintain_tips);
            showAnim(mViewBinding.imgRestart);
        }else if("3".equals(status)){
            mViewBinding.tvRestartTips.setVisibility(View.VISIBLE);
            mViewBinding.tvRestartTips.setText(R.string.local_set_failed);
        }else {
            mViewBinding.tvRestartTips.setVisibility(View.GONE);
            mViewBinding.imgRestart.setVisibility(View.GONE);

        }
    }

    /**
     * Status "1" shows the done label only. "2" shows the pending tip and animation. "3" shows the
     * failure tip. Any other value hides all three views. setClearFault and setRestore use the
     * same mapping.
     */
    private void setClearPower(String status){
        if("1".equals(status)){
            mViewBinding.tvClearPowerDone.setVisibility(View.VISIBLE);
            mViewBinding.tvClearPowerTips.setVisibility(View.GONE);
            mViewBinding.imgClearPower.setVisibility(View.GONE);
        }else if("2".equals(status)){
            mViewBinding.tvClearPowerDone.setVisibility(View.GONE);
            mViewBinding.tvClearPowerTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearPowerTips.setText(R.string.local_inverter_maintain_tips);
            showAnim( mViewBinding.imgClearPower);
        }else if("3".equals(status)){
            mViewBinding.tvClearPowerDone.setVisibility(View.GONE);
            mViewBinding.tvClearPowerTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearPowerTips.setText(R.string.local_set_failed);
            mViewBinding.imgClearPower.setVisibility(View.GONE);
        }else {
            mViewBinding.tvClearPowerDone.setVisibility(View.GONE);
            mViewBinding.tvClearPowerTips.setVisibility(View.GONE);
            mViewBinding.imgClearPower.setVisibility(View.GONE);
        }
    }
    /**
     * Same mapping as setClearPower, applied to the clear-event views.
     */
    private void setClearFault(String status){
        if("1".equals(status)){
            mViewBinding.tvClearEventDone.setVisibility(View.VISIBLE);
            mViewBinding.tvClearEventTips.setVisibility(View.GONE);
            mViewBinding.imgClearEvent.setVisibility(View.GONE);
        }else if("2".equals(status)){
            mViewBinding.tvClearEventDone.setVisibility(View.GONE);
            mViewBinding.tvClearEventTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearEventTips.setText(R.string.local_inverter_maintain_tips);
            showAnim(mViewBinding.imgClearEvent);
        }else if("3".equals(status)){
            mViewBinding.tvClearEventDone.setVisibility(View.GONE);
            mViewBinding.tvClearEventTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearEventTips.setText(R.string.local_set_failed);
            mViewBinding.imgClearEvent.setVisibility(View.GONE);
        }else {
            mViewBinding.tvClearEventDone.setVisibility(View.GONE);
            mViewBinding.tvClearEventTips.setVisibility(View.GONE);
            mViewBinding.imgClearEvent.setVisibility(View.GONE);
        }
    }
    /**
     * Same mapping again, applied to the factory-reset (clear data) views.
     */
    private void setRestore(String status){
        if("1".equals(status)){
            mViewBinding.tvClearDataDone.setVisibility(View.VISIBLE);
            mViewBinding.tvClearDataTips.setVisibility(View.GONE);
            mViewBinding.imgClearData.setVisibility(View.GONE);
        }else if("2".equals(status)){
            mViewBinding.tvClearDataDone.setVisibility(View.GONE);
            mViewBinding.tvClearDataTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearDataTips.setText(R.string.local_inverter_maintain_tips);
            showAnim(mViewBinding.imgClearData);
        }else if("3".equals(status)){
            mViewBinding.tvClearDataDone.setVisibility(View.GONE);
            mViewBinding.tvClearDataTips.setVisibility(View.VISIBLE);
            mViewBinding.tvClearDataTips.setText(R.string.local_set_failed);
            mViewBinding.imgClearData.setVisibility(View.GONE);
        }else {
            mViewBinding.tvClearDataDone.setVisibility(View.GONE);
            mViewBinding.tvClearDataTips.setVisibility(View.GONE);
            mViewBinding.imgClearData.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTimeInterval(List <String> interval) {
        // The 24-hour pattern carries no date, so labels wrap past midnight. For example, at 23:50
        // an offset of "30" shows "00:20".
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            timeIntervalList=interval;
            // Clearing before refilling keeps a refresh from appending duplicate labels to the
            // previous list.
            timeList.clear();
            for (int i = 0; i < interval.size(); i++) {
                Calendar calendar = Calendar.getInstance();
                int    minutes  = Integer.valueOf(interval.get(i));
                calendar.add(Calendar.MINUTE, minutes);
                String nowTime = sdf.format(calendar.getTime());
                timeList.add(nowTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTimeIntervalFaild(Throwable throwable) {
    }
    @Override
    public void DeviceOperaField(Throwable throwable) {
        hideProgress();
        ToastUtils.showShort(R.string.local_data_error);
    }
}
