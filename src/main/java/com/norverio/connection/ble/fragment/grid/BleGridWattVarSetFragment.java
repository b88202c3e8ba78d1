/*
 * Shows and edits two enable/disable settings through a chain of read and write requests sent via
 * SendManager, whose replies all arrive in receive and are routed by their function key. Loading
 * reads the function-mask register, and that reply triggers the reactive-mode read. Saving writes
 * the edited mask, and that reply triggers the reactive-mode write. When the second write is
 * confirmed, a restart dialog is shown. The decoded mask, the two picker positions and the mode of
 * the open picker are shared state between the replies, the pickers and the save button.
 */
package com.norverio.connection.ble.fragment.grid;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.databinding.FragmentBleGridWattVarSetLibBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.CountdownAlertDialog;
import com.norverio.connection.widget.GoodAlertDialog;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;

@ReceiveBinding
public class BleGridWattVarSetFragment extends BaseFragment<FragmentBleGridWattVarSetLibBinding> implements ListItemPopView.OnItemClickListener, IReceiveCallback {

    /**
     * Shared by both pickers and refilled on each click with enable at index 0 and disable at
     * index 1, so a position of 0 means enable everywhere in this class.
     */
    private ArrayList<DataCommonBean> stringList = new ArrayList<>();
    /**
     * Stays -1 until a read reply or a pick sets it, and the save button refuses to proceed while
     * either position is negative.
     */
    private int voltWattPosition = -1;
    private int voltWarPosition = -1;
    /**
     * A 16-character binary string decoded from the mask reply. Character index 1 is the volt-watt
     * flag, and saving rewrites only that character.
     */
    private String funMask;
    /**
     * Records which row opened the picker (1 for volt-watt, 2 for volt-var) so that onItemClick
     * updates the matching position and label.
     */
    private int mode;

    @Override
    public void initView(Bundle savedInstanceState) {

        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_v_watt_v_var);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);

        // Starts the read chain; the reactive-mode read is sent from receive once the mask reply
        // arrives.
        readWattData();
    }

    @Override
    public void setListener() {

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(()->{
            // Clears the swipe spinner at once, because the progress dialog from readWattData
            // shows the loading state instead.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readWattData();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.tvVoltWar, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.tvVoltWatt, this::onViewClicked);
        ClickUtils.applySingleDebouncing(mViewBinding.bntSave, this::onViewClicked);
    }

    /**
     * 读取功能掩码（含电压有功开关）
     */
    private void readWattData() {
        showProgress();
        // The key string comes back as getFunKey on the reply, which picks the branch in receive.
        SendManager.getInstance().read(this, "readFEARTURE_FUNMASK_KEY", "010310090001");
    }

    private void setWattData(String data) {
        try {
            AppLog.d("写的funMask=" + data);
            showProgress();
            // Binary goes to decimal and then to hex, so 0100000000000000 is 16384, which is 4000
            // in hex.
            String tenToHex = LocalUtils.tenTo16(LocalUtils.twoToTen(data));
            SendManager.getInstance().write(this, "writeFEARTURE_FUNMASK", "01101009000102"+tenToHex);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void readWarData() {
        showProgress();
        // The reply to this key sets voltWarPosition and the volt-var label.
        SendManager.getInstance().read(this, "readREACTIVE_MODE_TYPE", "0103101D0001");
    }

    private void setWarData(String data) {
        showProgress();
        // Receives a four-hex-digit value from receive: 0006 when volt-var is enabled, 0005
        // otherwise.
        SendManager.getInstance().write(this, "writeREACTIVE_MODE_TYPE", "0110101D000102"+data);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            mContext.finish();
        } else if (id == R.id.tv_volt_watt) {
            if (stringList != null) {
                mode = 1;
                stringList.clear();
                stringList.add(new DataCommonBean("enable","1"));
                stringList.add(new DataCommonBean("disable","0"));
                showModeListView(voltWattPosition);
            }
        } else if (id == R.id.tv_volt_war) {
            if (stringList != null) {
                mode = 2;
                stringList.clear();
                stringList.add(new DataCommonBean("enable","1"));
                stringList.add(new DataCommonBean("disable","0"));
                showModeListView(voltWarPosition);
            }

        } else if (id == R.id.bnt_save) {
            // Both positions are required because one save writes both registers in sequence.
            if (voltWattPosition<0 || voltWarPosition<0){
                ToastUtils.showShort(R.string.local_please_choose);
                return;
            }
            // funMask is set only by a successful mask read, so without one there is no value to
            // modify.
            if (funMask == null ||  funMask.isEmpty()){
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // Keeps every bit except index 1. For example, mask 0000000000000000 with enable
            // chosen becomes 0100000000000000.
            String funMaskNew = funMask.substring(0,1)+(voltWattPosition==0 ? "1" : "0")+funMask.substring(2);
            // Sends only the first write; the reactive-mode write follows from receive once this
            // write is answered.
            setWattData(funMaskNew);
        }
    }

    private void showModeListView(int position) {
        if (stringList == null || stringList.isEmpty()) {
            return;
        }
        ListItemPopView listItemPopView = new ListItemPopView(mContext, stringList);
        listItemPopView.setSelectPosition(position);
        listItemPopView.setOnItemClickListener(this);
        // Anchors the popup to the host activity's root view, looked up by id.
        listItemPopView.show(mContext.findViewById(R.id.ll_drm_root));
    }

    @Override
    public void onItemClick(int position, DataCommonBean name) {
        // Any other mode value makes the click change nothing.
        switch (mode){
            case 1:
                voltWattPosition = position;
                mViewBinding.tvVoltWatt.setText(name.getName());
                break;
            case 2:
                voltWarPosition = position;
                mViewBinding.tvVoltWar.setText(name.getName());
                break;
        }
    }

    @Override
    public void receive(ReceiveDataBean bean) {
        try {
            // Error replies only dismiss the progress dialog, with no message.
            if (bean.isErrorCode()){
                hideProgress();
                return;
            }
            if (bean.isTimeOut()){
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }

            switch (bean.getFunKey()){
                case "readFEARTURE_FUNMASK_KEY":
                    // The second read is sent before parsing, so it goes out even if the parsing
                    // below throws.
                    readWarData();
                    // Characters 6 to 10 of the reply are four hex digits, which are expanded to
                    // 16 binary characters.
                    funMask = LocalUtils.toBinary16String(bean.getData().substring(6, 10));
                    AppLog.d("反转前的funMask="+funMask);
                    if ("1".equals(String.valueOf(funMask.charAt(1)))){
                        voltWattPosition = 0;
                        mViewBinding.tvVoltWatt.setText("enable");
                    } else {
                        voltWattPosition = 1;
                        mViewBinding.tvVoltWatt.setText("disable");
                    }
                    break;
                case "writeFEARTURE_FUNMASK":
                    // A reply without "10" at characters 2 to 4 shows the failure toast. The
                    // reactive-mode write below is still sent, using the current voltWarPosition.
                    if (!"10".equals(bean.getData().substring(2,4))){
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                    // Position 0 (enable) writes 0006 and any other position writes 0005,
                    // mirroring the read branch, where 6 means enable.
                    setWarData(voltWarPosition==0 ? "0006":"0005");
                    break;
                case "readREACTIVE_MODE_TYPE":
                    hideProgress();
                    String voltWar = LocalUtils.unit16TO10_int(bean.getData().substring(6, 10));
                    // Any value other than 6, including 5, is shown as disable.
                    if (Integer.parseInt(voltWar)==6){
                        voltWarPosition = 0;
                        mViewBinding.tvVoltWar.setText("enable");
                    } else {
                        voltWarPosition = 1;
                        mViewBinding.tvVoltWar.setText("disable");
                    }
                    break;
                case "writeREACTIVE_MODE_TYPE":
                    hideProgress();
                    if ("10".equals(bean.getData().substring(2,4))){
                        // The restart prompt appears only after both writes in the save chain have
                        // replied.
                        setComplete();
                    } else {
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
                    break;
                // Catches keys with no branch, such as the restart command sent from setComplete,
                // whose key is the frame itself.
                default:
                    hideProgress();
                    break;
            }
        }catch (Exception e){
            AppLog.d(e.toString());
            hideProgress();
        }
    }


    private void setComplete() {
        // The R5 device type gets a non-cancelable countdown dialog, while other types get a
        // prompt offering an immediate restart.
        if (DeviceTypeUtil.getDeviceType() == LocalConstants.GRID_R5_MACHINE){
            new CountdownAlertDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        } else {
            new GoodAlertDialog(mContext).builder().setAutoDissmiss(true).setCanceledOnTouchOutside(false)
                    .setTitle(R.string.local_device_maintenance_restart)
                    .setMsg(R.string.local_inverter_restart_takes_effect)
                    .setMsgColor(R.color.color_red_text)
                    .setPositiveButton(R.string.local_restart_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort(R.string.local_wifi_device_restart);
                            // The frame is also used as its own key, so its reply reaches the
                            // default branch of receive and only dismisses progress.
                            SendManager.getInstance().write(BleGridWattVarSetFragment.this, "0110801A0001020001", "0110801A0001020001");
                        }
                    })
                    .setNegativeButton(R.string.local_later_to_say_again, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .show();
        }
    }
}
