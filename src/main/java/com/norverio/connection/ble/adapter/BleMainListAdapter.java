/*
 * Shows local menu entries as rows with an icon and a name, and sends each tap to a Bluetooth
 * settings screen. A click first sorts the current device into grid, storage or AC-coupled. A
 * per-class switch then maps the entry's string id to one of five actions: open a settings
 * activity directly, ask for a password first, open the basic info screen, run the G100 checks, or
 * (storage only) fire the charger event. The password dialog works out the device class again
 * before it picks the settings activity. The view model supplies the G100 flags, the loading
 * dialog state and the charger event.
 */
package com.norverio.connection.ble.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.MenuMainFragmentViewModel;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleAcDeviceSetActivity;
import com.norverio.connection.ble.activity.BleBasicInfoActivity;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleDeviceSetActivity;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.common.bean.LocalListBean;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.ems.data.ATBean;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.ViewUtils;
import com.norverio.connection.widget.toast.ToastUtils;

/**
 * Each LocalListBean supplies a row's icon, name and routing id; mContext and getItem come from
 * ListBaseAdapter.
 */
public class BleMainListAdapter extends ListBaseAdapter<LocalListBean> {

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View itemView;
    /**
     * Used by goG100Setting for the module and feature checks and the loading dialog, and by the
     * storage routing for the charger event.
     */
    private MenuMainFragmentViewModel viewModel;

    public BleMainListAdapter(RecyclerView mRecyclerView, MenuMainFragmentViewModel viewData) {
        super(mRecyclerView);
        this.viewModel = viewData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.view_blufi_setting_item_lib, parent, false);
        return new BleItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder returns a BleItemViewHolder for every viewType, so this check passes
        // for all rows it creates.
        if (holder instanceof BleItemViewHolder) {
            ((BleItemViewHolder) holder).bind(position);
        }
    }

    /**
     * A non-static inner class, so it can reach getItem, mContext and the adapter's routing
     * methods.
     */
    private class BleItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        TextView tv_name;

        BleItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            tv_name = itemView.findViewById(R.id.tv_name);

            // One listener per row, set once; onClick therefore reads the row's position at click
            // time rather than storing the bound one.
            itemView.setOnClickListener(this);
        }

        public void bind(int bindingAdapterPosition) {
            setData(bindingAdapterPosition);
        }

        private void setData(int bindingAdapterPosition) {
            // The icon resource id and the label both come from the same item at the bound
            // position.
            imageView.setImageResource(getItem(bindingAdapterPosition).getIcon());
            tv_name.setText(getItem(bindingAdapterPosition).getName());
        }

        @Override
        public void onClick(View view) {
            try {
                // The class is worked out from DeviceTypeUtil at click time, so taps follow the
                // current device without rebinding rows.
                int defineDeviceType = InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType());
                // 0：并网，1：储能，2：交流耦合
                switch (defineDeviceType) {
                    // A class that matches none of these cases leaves the tap with no effect.
                    case InverterInfoUtils.DEFINE_GRID:
                        AppLog.d("并网," + getItem(getBindingAdapterPosition()).getId());
                        // getBindingAdapterPosition is read again on each use, so the id always
                        // belongs to the row as it is now.
                        gotoGridDevice(getItem(getBindingAdapterPosition()).getId());
                        break;
                    case InverterInfoUtils.DEFINE_STORE:
                        AppLog.d("储能," + getItem(getBindingAdapterPosition()).getId());
                        gotoStoreDevice(getItem(getBindingAdapterPosition()).getId());
                        break;
                    case InverterInfoUtils.DEFINE_AC:
                        AppLog.d("交流耦合," + getItem(getBindingAdapterPosition()).getId());
                        gotoAcDevice(getItem(getBindingAdapterPosition()).getId());
                        break;
                }

            } catch (Exception e) {
                // Any exception from the classification, the item lookup or an activity launch is
                // printed and dropped, so a failed tap leaves the screen as it was.
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Grid routing; an id not listed here is ignored. For example, "REMOTE_NLM_DEVICE_INFO" opens
     * the basic info screen with no password, while "REMOTE_NLM_DRM_SETTING" goes through
     * showPasswordDialog first.
     */
    private void gotoGridDevice(String id) {
        switch (id) {

            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                //isGhStyle 时需要输入密码跳转，否则直接进入设置页面
                if (Customer.isGhStyle()) {
                    showPasswordDialog(id);
                } else {
                    // Without GH style, protection parameters open the grid settings activity with
                    // no password.
                    BleDeviceSetActivity.launch(mContext, id);
                }
                break;
            case "REMOTE_NLM_FEATURE_PARAMETERS":
            case "REMOTE_NLM_DRM_SETTING":
            case "P & Q Response":
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
                //需要输入密码跳转
                showPasswordDialog(id);
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
            case "REMOTE_NLM_PARAM_SETTING":
            case "REMOTE_NLM_POWER_ADJUSTMENT":
                //需要输入密码跳转
                showPasswordDialog(id);
                break;
            case "REMOTE_NLM_DEVICE_INFO":
                BleBasicInfoActivity.launch(mContext);
                break;
            case "REMOTE_NLM_V_WATT_V_VAR":
            case "88":
            case "REMOTE_NLM_COMMUNICATION_SETTING":
            case "REMOTE_NLM_INITIAL_SETTING":
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
            case "REMOTE_NLM_RCR":
            case "REMOTE_NLM_TEST":
            case "REMOTE_LM_AFCI_SETTING":
                //需要跳转到具体的设置页面
                BleDeviceSetActivity.launch(mContext, id);
                break;
            case "REMOTE_NLM_G100":
                // The G100 entry goes through module and firmware checks before any password
                // prompt.
                goG100Setting(id);
                break;
        }
    }


    /**
     * AC-coupled routing uses BleAcDeviceSetActivity for direct pages; it has no G100 or charger
     * entry, so those ids do nothing here.
     */
    private void gotoAcDevice(String id) {
        switch (id) {

            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                //isGhStyle 时需要输入密码跳转，否则直接进入设置页面
                if (Customer.isGhStyle()) {
                    showPasswordDialog(id);
                } else {
                    BleAcDeviceSetActivity.launch(mContext, id);
                }
                break;
            case "REMOTE_NLM_DRM_SETTING":
                //需要输入密码跳转
                showPasswordDialog(id);
                break;
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
            case "REMOTE_NLM_POWER_ADJUSTMENT":
            case "REMOTE_NLM_FEATURE_PARAMETERS":
                //需要输入密码跳转
                showPasswordDialog(id);
                break;
            case "REMOTE_NLM_TEST":
            case "REMOTE_NLM_V_WATT_V_VAR":
            case "88":
            case "REMOTE_NLM_COMMUNICATION_SETTING":
            case "REMOTE_NLM_INITIAL_SETTING":
            case "REMOTE_LM_METER_WIRING_CHECK":
            case "REMOTE_NLM_WORKING_MODES":
            case "REMOTE_NLM_MEASUREING_DEVICE":
            case "REMOTE_NLM_BATTERY":
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
                //需要跳转到具体的设置页面
                BleAcDeviceSetActivity.launch(mContext, id);
                break;
            case "REMOTE_NLM_DEVICE_INFO":
                BleBasicInfoActivity.launch(mContext);
                break;
        }
    }

    /**
     * Storage routing covers the widest set of direct pages through BleStoreDeviceSetActivity,
     * plus the charger and G100 entries.
     */
    private void gotoStoreDevice(String id) {
        switch (id) {

            case "REMOTE_NLM_PROTECTION_PARAMETERS":
                //isGhStyle 时需要输入密码跳转，否则直接进入设置页面
                if (Customer.isGhStyle()) {
                    showPasswordDialog(id);
                } else {
                    BleStoreDeviceSetActivity.launch(mContext, id);
                }
                break;
            case "REMOTE_NLM_PARAM_SETTING":
            case "REMOTE_NLM_POWER_ADJUSTMENT":
            case "REMOTE_LM_EXPORT_LIMITATION_SETTING":
            case "REMOTE_NLM_DRM_SETTING":
            case "REMOTE_NLM_DEVICE_MAINTENANCE":
            case "REMOTE_NLM_FEATURE_PARAMETERS":
            case "P & Q Response":
                //需要输入密码跳转
                showPasswordDialog(id);
                break;
            case "REMOTE_NLM_NPE_RELAY_CONFIG":
            case "REMOTE_NLM_ADVANCED_BATTERY":
            case "REMOTE_NLM_STRATEGY_CONFIG":
            case "REMOTE_LM_DETECTION_SETTINGS":
            case "REMOTE_NLM_DOD":
            case "REMOTE_LM_GFCI_SETTING":
            case "REMOTE_NLM_MPPT":
            case "REMOTE_DIESEL_GENERATOR":
            case "REMOTE_LM_PARALLEL_SETTING":
            case "REMOTE_HEATER_INTELLIGENT_LOAD":
            case "25":
            case "REMOTE_LM_PV_DISABLED":
            case "REMOTE_LM_GEN_PORT_SETTING":
            case "REMOTE_LM_AFCI_SETTING":
            case "REMOTE_LM_PARALLEL_AND_METER_SETTING":
            case "REMOTE_LM_METER_WIRING_CHECK":
            case "REMOTE_NLM_WORKING_MODES":
            case "REMOTE_NLM_MEASUREING_DEVICE":
            case "REMOTE_NLM_BATTERY":
            case "REMOTE_LM_AC_COUPLING_FUNCTION":
            case "TYPE_DI_SETTING":
            case "REMOTE_NLM_INITIAL_SETTING":
            case "REMOTE_NLM_OVERVOLTAGE_DERATING_SETTING":
            case "REMOTE_NLM_RCR":
            case "REMOTE_NLM_V_WATT_V_VAR":
            case "REMOTE_NLM_DRY_CONTACT_SETTINGS":
            case "REMOTE_NLM_IP_SETTING":
            case "88":
            case "REMOTE_NLM_COMMUNICATION_SETTING":
            case "REMOTE_NLM_TEST":
                //需要跳转到具体的设置页面
                BleStoreDeviceSetActivity.launch(mContext, id);
                break;
            case "REMOTE_NLM_CHARGER":
                // Opens no screen itself; it only fires the view model's event, and whoever
                // observes checkChargePileEvent decides what follows.
                viewModel.checkChargePileEvent.call();
                break;
            case "REMOTE_NLM_DEVICE_INFO":
                BleBasicInfoActivity.launch(mContext);
                break;

            case "REMOTE_NLM_G100":
                goG100Setting(id);
                break;
        }
    }


    /**
     * 弹出密码框，验证通过后按设备类型进入对应的设置页面
     */
    private void showPasswordDialog(String type) {
        // The lambda runs only after the dialog accepts the password; until then no settings
        // screen opens.
        InputEditDialog passwordDialog = ViewUtils.showExportLimitPDialog(mContext, () -> {
            // Here the class comes from BleDataManager's stored device info, not from
            // DeviceTypeUtil as in onClick. The type id passes through unchanged, so
            // "REMOTE_NLM_DRM_SETTING" on a storage device opens BleStoreDeviceSetActivity with
            // that same id.
            int defineDeviceType = InverterInfoUtils.getDefineDeviceType(BleDataManager.getInstance().getBleDeviceInfo().getDeviceType());
            // 0：并网，1：储能，2：交流耦合
            switch (defineDeviceType) {
                case InverterInfoUtils.DEFINE_GRID:
                    BleDeviceSetActivity.launch(mContext, type);
                    break;
                case InverterInfoUtils.DEFINE_STORE:
                    BleStoreDeviceSetActivity.launch(mContext, type);
                    break;
                case InverterInfoUtils.DEFINE_AC:
                    BleAcDeviceSetActivity.launch(mContext, type);
                    break;
            }
        });
        // Extra tip text appears only for protection parameters in GH style; the null check covers
        // the helper returning no dialog.
        if (Customer.isGhStyle() && "REMOTE_NLM_PROTECTION_PARAMETERS".equals(type)) {
            if (passwordDialog != null)
                passwordDialog.setMsg(mContext.getString(R.string.local_show_password_tips));
        }
    }

    /**
     * G100 gate with two paths. If the device needs the Sec_C module, it must use grid Sec_C and
     * must also answer a G100_LMCFG read. Otherwise the hasG100Fun flag alone decides. Each path
     * ends in showPasswordDialog only when its checks pass.
     */
    private void goG100Setting(String id) {
        if (viewModel.needSec_cModule()) {
            if (!viewModel.useGridSec_C()) {
                // Without the grid Sec_C module, a toast is shown and no command is sent.
                ToastUtils.showShort(R.string.local_g100_need_sec_c_module);
                return;
            }
            // Reads the current G100_LMCFG value; the reply only shows that the firmware supports
            // the command.
            AtStringCmd cmd = AtStringCmd.readDefault(new ATBean("G100_LMCFG", "+G100_LMCFG="));
            // The request is tied to whatever activity is on top when it is sent.
            MessageUtils.message(ActivityUtils.getTopActivity())
                    .cmd(cmd)
                    .matchingRule((requestMsg, dataPacket) -> cmd.matchRule(requestMsg.getData()))
                    .onStart(() -> {
                        // The loading dialog brackets the exchange: it is shown on start and
                        // hidden on completion.
                        viewModel.loadingDialogState.showLoadingDialog();
                    })
                    .onCompletion(() -> {
                        viewModel.loadingDialogState.hideLoadingDialog();
                    })
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .resendTimes(1)
                    .overtimeTime(5000L)
                    .receiver(new IAtMsgResponse<String>(cmd) {
                        @Override
                        public void onReceive(String data) {
                            // A null reply counts as firmware without G100 support, so no password
                            // is asked.
                            if (data == null) {
                                ToastUtils.showShort(R.string.local_please_update_latest_firmware_software);
                                return;
                            }
                            // The qualified this reaches the adapter's method from inside the
                            // anonymous receiver; any non-null reply leads to the password dialog.
                            BleMainListAdapter.this.showPasswordDialog(id);
                        }

                        @Override
                        public void onOvertime(DataPacket dataPacket) {
                            // A timeout gives the same firmware message as a null reply.
                            ToastUtils.showShort(R.string.local_please_update_latest_firmware_software);
                        }
                    }).enqueue();

        } else {
            // Without the Sec_C requirement, no command is sent; the view model's G100 flag
            // decides alone.
            if (!viewModel.hasG100Fun()) {
                ToastUtils.showShort(R.string.local_please_update_latest_firmware_software);
                return;
            }
            showPasswordDialog(id);
        }
    }


}
