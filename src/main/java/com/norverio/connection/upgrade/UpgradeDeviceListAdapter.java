/*
 * Shows a mixed RecyclerView list of module, inverter, meter, charger and action rows, each
 * described by one DeviceItem whose itemType doubles as the view type. getItemViewType returns
 * that type, onCreateViewHolder maps it to a holder class and layout, and onBindViewHolder
 * dispatches on the holder's class to its bind method. Callers build the list with DeviceItem's
 * static factories, which fill only the fields that row type reads. Taps go through the single
 * IDeviceItemClickCallback field. Every clickable holder reads that field at tap time, so the
 * callback can be set or swapped after rows are bound.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.Customer;
import com.norverio.connection.CustomerUtils;
import com.norverio.connection.R;
import com.norverio.connection.blufi.model.ChargeDeviceListBean;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.MeterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.adapter.ListBaseAdapter;
import com.norverio.connection.utils.AppLog;

import java.util.List;
import java.util.Locale;

/**
 * Reads mContext and data from ListBaseAdapter, and data must hold one DeviceItem per adapter
 * position, since every method indexes it directly with the position.
 */
public class UpgradeDeviceListAdapter extends ListBaseAdapter<UpgradeDeviceListAdapter.DeviceItem> {

    /**
     * Null until setClickCallback is called, and every listener checks for null when tapped, so
     * taps before then do nothing. Holders declared static cannot reach this instance field, so
     * the module, micro-inverter, meter and charger headers never forward taps.
     */
    private IDeviceItemClickCallback clickCallback;

    public UpgradeDeviceListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Chooses holder and layout from the view type alone. Some types share a layout but get
     * distinct holders, so their binding differs: INVERTER_HEAD and METER_HEAD both inflate the
     * meter title layout, and the module title and content layouts serve both module and
     * micro-inverter rows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (DeviceItem.MODULE_HEAD == viewType) {
            return new ModuleHeadVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_module_title_lib, parent, false));
        } else if (DeviceItem.MODULE_CONTENT == viewType) {
            return new ModuleContentVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_module_content_lib, parent, false));
        } else if (DeviceItem.INVERTER_HEAD == viewType) {
            return new InverterHeadVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_device_meter_title_lib, parent, false));
        } else if (DeviceItem.METER_HEAD == viewType) {
            return new MeterHeadVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_device_meter_title_lib, parent, false));
        } else if (DeviceItem.METER_CONTENT == viewType) {
            return new MeterContentVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_meter_content_lib, parent, false));
        } else if (DeviceItem.FIRMWARE_UPGRADE == viewType) {
            return new FirmwareUpgradeVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_firmware_upgrade_lib, parent, false));
        } else if (DeviceItem.CHARGE_DEVICE_HEAD == viewType) {
            return new ChargeDeviceHeadVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_charge_device_title_lib, parent, false));
        } else if (DeviceItem.CHARGE_DEVICE_CONTENT == viewType) {
            return new ChargeDeviceContentVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_charge_device_content_lib, parent, false));
        } else if (DeviceItem.MICRO_INVERTER_HEAD == viewType) {
            return new MicroInverterHeadVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_module_title_lib, parent, false));
        } else if (DeviceItem.MICRO_INVERTER_CONTENT == viewType) {
            return new MicroInverterContentVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_module_content_lib, parent, false));
        } else if (DeviceItem.PKI_UPGRADE == viewType) {
            return new UpgradeDeviceListAdapter.PkiUpgradeVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_pki_upgrade_lib, parent, false));
        } else if (DeviceItem.BMS_UPGRADE_RESULT == viewType) {
            return new UpgradeDeviceListAdapter.BmsUpgradeResultVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_bms_upgrade_result_lib, parent, false));
        } else if (DeviceItem.MULTI_CONTROL == viewType) {
            return new MultiControlVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_multi_control_lib, parent, false));
        } else if (DeviceItem.MULTI_INIT_SETTING == viewType) {
            return new MultiInitSettingVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_multi_init_setting_lib, parent, false));
        } else if (DeviceItem.PARALLEL_SETTING == viewType) {
            return new MultiParallelSettingVH(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_item_blufi_multi_parallel_setting_lib, parent, false));
        }
        // INVERTER_CONTENT has no branch of its own and reaches this fallback; every other type
        // the DeviceItem factories can produce is matched by a branch above.
        return new InverterContentVH(LayoutInflater.from(mContext)
                .inflate(R.layout.view_item_blufi_inveter_content_lib, parent, false));
    }

    /**
     * Dispatches on the holder's class, not on the view type, so each holder class needs a branch
     * here; a holder left out of this chain would keep showing whatever it was last bound to. The
     * firmware and PKI holders take no item because their rows carry no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ModuleHeadVH) {
            ((ModuleHeadVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof ModuleContentVH) {
            ((ModuleContentVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof InverterHeadVH) {
            ((InverterHeadVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof InverterContentVH) {
            ((InverterContentVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof MeterHeadVH) {
            ((MeterHeadVH) holder).bind(data.get(position));
        } else if (holder instanceof MeterContentVH) {
            ((MeterContentVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof ChargeDeviceHeadVH) {
            ((ChargeDeviceHeadVH) holder).bind(data.get(position));
        } else if (holder instanceof ChargeDeviceContentVH) {
            ((ChargeDeviceContentVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof FirmwareUpgradeVH) {
            ((FirmwareUpgradeVH) holder).bind();
        } else if (holder instanceof MicroInverterHeadVH) {
            ((MicroInverterHeadVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof MicroInverterContentVH) {
            ((MicroInverterContentVH) holder).bind(mContext, data.get(position));
        } else if (holder instanceof UpgradeDeviceListAdapter.PkiUpgradeVH) {
            ((UpgradeDeviceListAdapter.PkiUpgradeVH) holder).bind();
        } else if (holder instanceof UpgradeDeviceListAdapter.BmsUpgradeResultVH) {
            ((UpgradeDeviceListAdapter.BmsUpgradeResultVH) holder).bind(data.get(position));
        } else if (holder instanceof MultiControlVH) {
            ((MultiControlVH) holder).bind(data.get(position));
        } else if (holder instanceof MultiInitSettingVH) {
            ((MultiInitSettingVH) holder).bind(data.get(position));
        } else if (holder instanceof MultiParallelSettingVH) {
            ((MultiParallelSettingVH) holder).bind(data.get(position));
        }
    }

    /**
     * Returning the item type keeps recycled holders matched to rows of the same kind, because
     * RecyclerView only reuses a holder for the view type it was created with.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getItemType();
    }

    /**
     * One list row; its item type is used as the view type.
     */
    public final static class DeviceItem {

        /**
         * Type codes returned by getItemType and tested in onCreateViewHolder. Each must stay
         * distinct, since two equal codes would send two row kinds to the same holder. They are
         * private, yet the enclosing adapter reads them, which Java allows between nested and
         * enclosing classes.
         */
        private static final int MODULE_HEAD = 1;
        private static final int MODULE_CONTENT = 2;

        private static final int INVERTER_HEAD = 3;
        private static final int INVERTER_CONTENT = 4;
        /**
         * Grouped with the inverter codes but valued 14; codes only need to be unique, not
         * contiguous or ordered.
         */
        private static final int MULTI_CONTROL = 14;

        private static final int METER_HEAD = 5;
        private static final int METER_CONTENT = 6;

        private static final int FIRMWARE_UPGRADE = 7;
        private static final int CHARGE_DEVICE_HEAD = 8;
        private static final int CHARGE_DEVICE_CONTENT = 9;

        private static final int MICRO_INVERTER_HEAD = 10;
        private static final int MICRO_INVERTER_CONTENT = 11;

        private static final int PKI_UPGRADE = 12;
        private static final int BMS_UPGRADE_RESULT = 13;
        private static final int PARALLEL_SETTING = 15;
        private static final int MULTI_INIT_SETTING = 16;

        /**
         * Fixed at construction, so a row's holder and layout never change for the life of the
         * item.
         */
        private final int itemType;

        /**
         * Read by InverterHeadVH to show the multi-control link and by InverterContentVH to route
         * taps. Only inverterHead(count, true) or setMultiControl set it; otherwise it stays
         * false.
         */
        private boolean multiControl;

        private String upgradeDeviceSn;
        /**
         * Set by the inverterContent overload that takes a list and by the multi-control,
         * parallel-setting and init-setting factories; it is passed to the callback unchanged on
         * tap.
         */
        private List<DeviceControlHelper.BusAddressInfo> multiControlList;

        /**
         * Used only by BMS result rows, together with upgradeDeviceSn, and passed back unchanged
         * through onBmsUpgradeResultClick.
         */
        private int addr;

        private ModuleinformationBean moduleInfo;

        private InverterlistBean inverterInfo;
        /**
         * InverterHeadVH shows it in parentheses; a negative count hides the number entirely.
         */
        private int inverterCount;

        private MeterlistBean meterInfo;
        private int meterCount;
        /**
         * Handed back unchanged as the second argument of onMeterClick; it is independent of the
         * row's adapter position.
         */
        private int meterPos;

        private ChargeDeviceListBean chargeDeviceListInfo;
        private int chargeDeviceCount;
        /**
         * Handed back unchanged as the second argument of onChargeDeviceClick.
         */
        private int chargeIndex;

        /**
         * Each factory fills only the fields its row type reads. Everything else keeps its default
         * of null, 0 or false, so reading an unrelated getter on a row returns those defaults.
         */
        public static DeviceItem moduleHead(ModuleinformationBean moduleInfo) {
            DeviceItem deviceItem = new DeviceItem(MODULE_HEAD);
            deviceItem.moduleInfo = moduleInfo;
            return deviceItem;
        }

        public static DeviceItem moduleContent(ModuleinformationBean moduleInfo) {
            DeviceItem deviceItem = new DeviceItem(MODULE_CONTENT);
            deviceItem.moduleInfo = moduleInfo;
            return deviceItem;
        }

        /**
         * Same as inverterHead(count, false), so the multi-control link stays hidden.
         */
        public static DeviceItem inverterHead(int inverterCount) {
            return inverterHead(inverterCount, false);
        }

        public static DeviceItem inverterHead(int inverterCount, boolean multiControl) {
            DeviceItem deviceItem = new DeviceItem(INVERTER_HEAD);
            deviceItem.inverterCount = inverterCount;
            deviceItem.multiControl = multiControl;
            return deviceItem;
        }

        public static DeviceItem inverterContent(InverterlistBean inverterListBean) {
            DeviceItem deviceItem = new DeviceItem(INVERTER_CONTENT);
            deviceItem.inverterInfo = inverterListBean;
            return deviceItem;
        }

        /**
         * Stores the list but leaves multiControl false, so taps still go to onInverterClick. Only
         * after setMultiControl(true) does a tap send this list to onUsMultiControl instead.
         */
        public static DeviceItem inverterContent(InverterlistBean inverterListBean, List<DeviceControlHelper.BusAddressInfo> list) {
            DeviceItem deviceItem = new DeviceItem(INVERTER_CONTENT);
            deviceItem.inverterInfo = inverterListBean;
            deviceItem.multiControlList = list;
            return deviceItem;
        }

        /**
         * Changes an existing row. The view only reflects it after the row is bound again, for
         * example after the adapter is notified of a change.
         */
        public void setMultiControl(boolean multiControl) {
            this.multiControl = multiControl;
        }

        public static DeviceItem meterHead(int deviceCount) {
            DeviceItem deviceItem = new DeviceItem(METER_HEAD);
            deviceItem.meterCount = deviceCount;
            return deviceItem;
        }

        /**
         * A null meterInfo is accepted here; MeterContentVH then binds nothing for the row.
         */
        public static DeviceItem meterContent(MeterlistBean meterInfo, int meterPos) {
            DeviceItem deviceItem = new DeviceItem(METER_CONTENT);
            deviceItem.meterInfo = meterInfo;
            deviceItem.meterPos = meterPos;
            return deviceItem;
        }

        public static DeviceItem chargeDeviceHead(int chargeDeviceCount) {
            DeviceItem deviceItem = new DeviceItem(CHARGE_DEVICE_HEAD);
            deviceItem.chargeDeviceCount = chargeDeviceCount;
            return deviceItem;
        }

        /**
         * index reaches the callback as the parameter named page in onChargeDeviceClick.
         */
        public static DeviceItem chargeDeviceContent(ChargeDeviceListBean deviceListBean, int index) {
            DeviceItem deviceItem = new DeviceItem(CHARGE_DEVICE_CONTENT);
            deviceItem.chargeDeviceListInfo = deviceListBean;
            deviceItem.chargeIndex = index;
            return deviceItem;
        }

        public static DeviceItem microInverterHead(ModuleinformationBean moduleInfo) {
            DeviceItem deviceItem = new DeviceItem(MICRO_INVERTER_HEAD);
            deviceItem.moduleInfo = moduleInfo;
            return deviceItem;
        }

        public static DeviceItem microInverterContent(ModuleinformationBean moduleInfo) {
            DeviceItem deviceItem = new DeviceItem(MICRO_INVERTER_CONTENT);
            deviceItem.moduleInfo = moduleInfo;
            return deviceItem;
        }

        /**
         * Firmware and PKI rows carry no data, so every instance of either binds identically.
         */
        public static DeviceItem firmwareUpgrade() {
            return new DeviceItem(FIRMWARE_UPGRADE);
        }

        public static DeviceItem pkiUpgrade() {
            return new DeviceItem(PKI_UPGRADE);
        }

        /**
         * The serial number and address are stored as given, including null or 0, and reach
         * onBmsUpgradeResultClick unchanged.
         */
        public static DeviceItem bmsUpgradeResult(String upgradeDeviceSn, int addr) {
            DeviceItem deviceItem = new DeviceItem(BMS_UPGRADE_RESULT);
            deviceItem.addr = addr;
            deviceItem.upgradeDeviceSn = upgradeDeviceSn;
            return deviceItem;
        }

        /**
         * The list is stored by reference, so later changes to it by the caller show up in what
         * the callback receives.
         */
        public static DeviceItem multiControl(List<DeviceControlHelper.BusAddressInfo> list) {
            DeviceItem deviceItem = new DeviceItem(MULTI_CONTROL);
            deviceItem.multiControlList = list;
            return deviceItem;
        }

        public static DeviceItem parallelSetting(List<DeviceControlHelper.BusAddressInfo> list) {
            DeviceItem deviceItem = new DeviceItem(PARALLEL_SETTING);
            deviceItem.multiControlList = list;
            return deviceItem;
        }

        public static DeviceItem multiInitSetting(List<DeviceControlHelper.BusAddressInfo> list) {
            DeviceItem deviceItem = new DeviceItem(MULTI_INIT_SETTING);
            deviceItem.multiControlList = list;
            return deviceItem;
        }

        /**
         * Private, so rows come only from the factories, which keeps itemType within the known
         * codes handled by onCreateViewHolder.
         */
        private DeviceItem(int itemType) {
            this.itemType = itemType;
        }

        public int getItemType() {
            return itemType;
        }

        public ModuleinformationBean getModuleInfo() {
            return moduleInfo;
        }

        public int getInverterCount() {
            return inverterCount;
        }

        public InverterlistBean getInverterInfo() {
            return inverterInfo;
        }

        public int getMeterCount() {
            return meterCount;
        }

        public MeterlistBean getMeterInfo() {
            return meterInfo;
        }

        public int getMeterPos() {
            return meterPos;
        }

        public ChargeDeviceListBean getChargeDeviceListInfo() {
            return chargeDeviceListInfo;
        }

        /**
         * Like the other setters, this changes only the stored value; the visible row updates on
         * its next bind.
         */
        public void setChargeDeviceListInfo(ChargeDeviceListBean chargeDeviceListInfo) {
            this.chargeDeviceListInfo = chargeDeviceListInfo;
        }

        public int getChargeDeviceCount() {
            return chargeDeviceCount;
        }

        public void setChargeDeviceCount(int chargeDeviceCount) {
            this.chargeDeviceCount = chargeDeviceCount;
        }

        public int getAddr() {
            return addr;
        }

        public void setAddr(int addr) {
            this.addr = addr;
        }

        public int getChargeIndex() {
            return chargeIndex;
        }

        public void setChargeIndex(int chargeIndex) {
            this.chargeIndex = chargeIndex;
        }

        /**
         * True only for rows made by firmwareUpgrade(); isPkiUpgradeItem does the same for
         * pkiUpgrade().
         */
        public boolean isUpgradeItem() {
            return itemType == FIRMWARE_UPGRADE;
        }

        public boolean isPkiUpgradeItem() {
            return itemType == PKI_UPGRADE;
        }
    }

    /**
     * Static, so it cannot reach clickCallback, and the module header never reacts to taps.
     */
    private static class ModuleHeadVH extends RecyclerView.ViewHolder {
        TextView tvStatus;
        ImageView ivIcNetStatus;

        public ModuleHeadVH(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivIcNetStatus = itemView.findViewById(R.id.iv_ic_net_status);
        }

        /**
         * With no module info both status views are hidden and binding stops. Otherwise a link
         * status of 1 shows the signal-on icon, and any other value, including 0, shows the off
         * icon. tvStatus gets no text here.
         */
        public void bind(Context mContext, DeviceItem item) {
            if (item.getModuleInfo() == null) {
                tvStatus.setVisibility(View.GONE);
                ivIcNetStatus.setVisibility(View.GONE);
                return;
            }
            if (item.getModuleInfo().getLinkstatus() == 1) {
                ivIcNetStatus.setImageResource(R.drawable.ic_net_signal_on);
            } else {
                ivIcNetStatus.setImageResource(R.drawable.ic_net_signal_off);
            }
        }
    }

    /**
     * Non-static so its tap listener can read the adapter's clickCallback field.
     */
    private class ModuleContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvModel;
        ImageView ivIcon;

        public ModuleContentVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = itemView.findViewById(R.id.tv_model);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        /**
         * Needs a non-null moduleInfo, since the serial number and model are read without a check.
         */
        public void bind(Context mContext, DeviceItem item) {
            ivIcon.setImageResource(R.drawable.ic_blufi_module_title);
            tvName.setText(item.getModuleInfo().getSerialnumber());
            // With Customer.isGhStyle() the model goes through CustomerUtils.changeModuleName
            // alone. Otherwise it follows the localized model label with two spaces between them.
            if (Customer.isGhStyle()) {
                tvModel.setText(CustomerUtils.changeModuleName(item.getModuleInfo().getModel()));
            } else {
                tvModel.setText(String.format("%s  %s", mContext.getString(R.string.local_model), item.getModuleInfo().getModel()));
            }
            // A new listener is set on every bind, capturing this row's item, so a recycled holder
            // reports the row it currently shows, not an earlier one.
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onModuleClick(item.getModuleInfo());
                }
            });
        }
    }

    /**
     * Non-static so the multi-control link can reach clickCallback.
     */
    private final class InverterHeadVH extends RecyclerView.ViewHolder {
        private TextView tvNum;
        private TextView tvName;
        private TextView tvMultiControl;

        public InverterHeadVH(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMultiControl = itemView.findViewById(R.id.tv_multi_control);
        }

        public void bind(Context mContext, DeviceItem item) {
            tvName.setText(R.string.local_device);
            // A negative count hides the number
            if (item.getInverterCount() < 0) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
                // Locale.US keeps the digits ASCII whatever the device language; a count of 3
                // shows as (3).
                tvNum.setText(String.format(Locale.US, "(%d)", item.getInverterCount()));
            }
            // Visibility follows the row's multiControl flag. The listener is attached either way,
            // but a GONE view receives no taps.
            tvMultiControl.setVisibility(item.multiControl ? View.VISIBLE : View.GONE);
            tvMultiControl.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onMultiControl();
                }
            });
        }
    }

    private final class InverterContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tv485Address;
        ImageView ivJump;
        TextView tvInit;

        public InverterContentVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tv485Address = itemView.findViewById(R.id.tv_485_address);
            ivJump = itemView.findViewById(R.id.iv_jump);
            tvInit = itemView.findViewById(R.id.tv_is_init);
        }

        public void bind(Context mContext, DeviceItem item) {
            // TextUtils.isEmpty treats null and "" alike, so a missing serial or model shows N/A.
            tvName.setText(TextUtils.isEmpty(item.getInverterInfo().getSn()) ? "N/A" : item.getInverterInfo().getSn());
            tvType.setText(String.format("%s  %s", mContext.getString(R.string.local_equipment_model), TextUtils.isEmpty(item.getInverterInfo().getModel()) ? "N/A" : item.getInverterInfo().getModel()));
            // Both branches give the decimal address, so address 0 prints 0 and address 5 prints
            // 5.
            tv485Address.setText(String.format("%s  %s", mContext.getString(R.string.local_correspondence_address), item.getInverterInfo().getAddr() == 0 ? "0" : String.valueOf(item.getInverterInfo().getAddr())));
            // Off-grid inverters use INVISIBLE rather than GONE, so the arrow's space stays in the
            // layout; their taps are also ignored below.
            ivJump.setVisibility(item.getInverterInfo().isOffGridInverter() ? View.INVISIBLE : View.VISIBLE);
            // The init label appears only when the inverter asks for it, with text chosen by
            // isInit; otherwise it is removed from the layout.
            if(item.getInverterInfo().needDisplayInitStatus()){
                tvInit.setVisibility(View.VISIBLE);
                tvInit.setText(item.getInverterInfo().isInit() ? R.string.local_is_init : R.string.local_is_not_init);
            }else {
                tvInit.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> {
                // Off-grid rows and a null callback both drop the tap. When the row has a list and
                // multiControl is true, the list goes to onUsMultiControl. A list with the flag
                // false, or the flag with no list, falls back to onInverterClick.
                if (!item.getInverterInfo().isOffGridInverter() && clickCallback != null) {
                    if (item.multiControlList != null && item.multiControl) {
                        clickCallback.onUsMultiControl(item.multiControlList);
                    } else {
                        clickCallback.onInverterClick(item.getInverterInfo());
                    }
                }
            });
        }
    }

    /**
     * The firmware and PKI upgrade holders bind the same way and differ only in which callback
     * method they fire.
     */
    private final class FirmwareUpgradeVH extends RecyclerView.ViewHolder {
        ViewGroup viewGroup;

        public FirmwareUpgradeVH(@NonNull View itemView) {
            super(itemView);
            viewGroup = itemView.findViewById(R.id.layout_bg);
        }

        public void bind() {
            // Builds for which Customer.isESajHome() or Customer.isAmbrionOem() is true get one
            // background; every other build gets the red shadow background.
            if(Customer.isESajHome() || Customer.isAmbrionOem()){
                viewGroup.setBackgroundResource(R.drawable.local_item_upgrade_bg);
            }else{
                viewGroup.setBackgroundResource(R.drawable.ic_bg_item_shadow_of_red);
            }

            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onFirmwareUpgradeClick();
                }
            });
        }
    }

    private final class PkiUpgradeVH extends RecyclerView.ViewHolder {
        ViewGroup viewGroup;

        public PkiUpgradeVH(@NonNull View itemView) {
            super(itemView);
            viewGroup = itemView.findViewById(R.id.layout_bg);
        }

        public void bind() {
            if(Customer.isESajHome() || Customer.isAmbrionOem()){
                viewGroup.setBackgroundResource(R.drawable.local_item_upgrade_bg);
            }else{
                viewGroup.setBackgroundResource(R.drawable.ic_bg_item_shadow_of_red);
            }

            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onPkiUpgradeClick();
                }
            });
        }
    }

    /**
     * Static like the other header holders, so it sets no tap handling.
     */
    private static final class ChargeDeviceHeadVH extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_num;

        public ChargeDeviceHeadVH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
        }

        public void bind(DeviceItem item) {
            tv_name.setText(R.string.local_charging_piles);
            // Locale.US keeps the digits ASCII; 2 charging piles show as (2).
            tv_num.setText(String.format(Locale.US, "(%d)", item.getChargeDeviceCount()));
        }
    }

    private static final class MeterHeadVH extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_num;

        public MeterHeadVH(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_num = itemView.findViewById(R.id.tv_num);
        }

        public void bind(DeviceItem item) {
            tv_name.setText(R.string.local_meter);
            // Same format as the charger header, so 4 meters show as (4).
            tv_num.setText(String.format(Locale.US, "(%d)", item.getMeterCount()));
        }
    }

    private final class ChargeDeviceContentVH extends RecyclerView.ViewHolder {

        ImageView iv_icon;
        TextView tv_name;
        TextView tv_model;

        public ChargeDeviceContentVH(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_model = itemView.findViewById(R.id.tv_model);
        }

        /**
         * The whole bind sits in try/catch. A null chargeDeviceListInfo throws after the icon is
         * set; the exception is logged through AppLog.e, and the name, model and listener keep
         * whatever an earlier bind left.
         */
        public void bind(Context mContext, DeviceItem item) {
            try {
                iv_icon.setImageResource(R.drawable.ic_blufi_ev_charger);
                tv_name.setText(TextUtils.isEmpty(item.getChargeDeviceListInfo().getSn()) ? "N/A" : item.getChargeDeviceListInfo().getSn());
                tv_model.setText(String.format("%s  %s", mContext.getString(R.string.local_model), TextUtils.isEmpty(item.getChargeDeviceListInfo().getModel()) ? "N/A" : item.getChargeDeviceListInfo().getModel()));
                itemView.setOnClickListener(v -> {
                    if (clickCallback != null) {
                        clickCallback.onChargeDeviceClick(item.getChargeDeviceListInfo(), item.getChargeIndex());
                    }
                });
            } catch (Exception e) {
                AppLog.e(e.toString());
            }
        }
    }

    private final class MeterContentVH extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_name;
        TextView tv_model;

        public MeterContentVH(View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_model = itemView.findViewById(R.id.tv_model);
        }

        /**
         * With a null meterInfo nothing is touched, neither text nor listener. An empty or null
         * name falls back to the localized meter label, and an empty model shows N/A.
         */
        public void bind(Context mContext, DeviceItem item) {
            if (item.getMeterInfo() != null) {
                iv_icon.setImageResource(R.drawable.ic_blufi_meter);
                tv_name.setText(TextUtils.isEmpty(item.getMeterInfo().getName()) ? mContext.getString(R.string.local_meter) : item.getMeterInfo().getName());
                tv_model.setText(String.format("%s  %s", mContext.getString(R.string.local_model), TextUtils.isEmpty(item.getMeterInfo().getModel()) ? "N/A" : item.getMeterInfo().getModel()));
                itemView.setOnClickListener(v -> {
                    if (clickCallback != null) {
                        clickCallback.onMeterClick(item.getMeterInfo(), item.getMeterPos());
                    }
                });
            }
        }

    }

    /**
     * Works like ModuleHeadVH but also sets the tip text, which is skipped together with the icon
     * when moduleInfo is null.
     */
    private static class MicroInverterHeadVH extends RecyclerView.ViewHolder {
        TextView tvStatus;
        ImageView ivIcNetStatus;
        TextView tvTip;

        public MicroInverterHeadVH(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivIcNetStatus = itemView.findViewById(R.id.iv_ic_net_status);
            tvTip = itemView.findViewById(R.id.tv_tip);
        }

        public void bind(Context mContext, DeviceItem item) {
            if (item.getModuleInfo() == null) {
                tvStatus.setVisibility(View.GONE);
                ivIcNetStatus.setVisibility(View.GONE);
                return;
            }
            tvTip.setText(R.string.local_device);
            if (item.getModuleInfo().getLinkstatus() == 1) {
                ivIcNetStatus.setImageResource(R.drawable.ic_net_signal_on);
            } else {
                ivIcNetStatus.setImageResource(R.drawable.ic_net_signal_off);
            }
        }
    }

    private class MicroInverterContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvModel;
        ImageView ivIcon;

        public MicroInverterContentVH(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = itemView.findViewById(R.id.tv_model);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        /**
         * Unlike ModuleContentVH it always uses the label-plus-model format, with no isGhStyle
         * branch, and it reports taps through onMicroInverterClick. moduleInfo must be non-null.
         */
        public void bind(Context mContext, DeviceItem item) {
            ivIcon.setImageResource(R.drawable.ic_blufi_module_title);
            tvName.setText(item.getModuleInfo().getSerialnumber());
            tvModel.setText(String.format("%s  %s", mContext.getString(R.string.local_model), item.getModuleInfo().getModel()));
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onMicroInverterClick(item.getModuleInfo());
                }
            });
        }
    }

    /**
     * Binds no views; the row only forwards its serial number and address when tapped.
     */
    private final class BmsUpgradeResultVH extends RecyclerView.ViewHolder {

        public BmsUpgradeResultVH(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(DeviceItem deviceItem) {
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    // Reads the fields of the item captured at bind time, so a later setAddr on
                    // that item is seen on the next tap even without a rebind.
                    clickCallback.onBmsUpgradeResultClick(deviceItem.upgradeDeviceSn, deviceItem.addr);
                }
            });
        }
    }

    /**
     * The multi-control, parallel-setting and init-setting holders bind no views. Each forwards
     * the row's list to a different callback method, and that list is null if the factory received
     * null.
     */
    private final class MultiControlVH extends RecyclerView.ViewHolder {

        public MultiControlVH(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(DeviceItem deviceItem) {
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onUsMultiControl(deviceItem.multiControlList);
                }
            });
        }
    }

    private final class MultiParallelSettingVH extends RecyclerView.ViewHolder {

        public MultiParallelSettingVH(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(DeviceItem deviceItem) {
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onParallelSetting(deviceItem.multiControlList);
                }
            });
        }
    }

    private final class MultiInitSettingVH extends RecyclerView.ViewHolder {

        public MultiInitSettingVH(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(DeviceItem deviceItem) {
            itemView.setOnClickListener(v -> {
                if (clickCallback != null) {
                    clickCallback.onMultiInitSetting(deviceItem.multiControlList);
                }
            });
        }
    }

    /**
     * May be called before or after rows are bound, since listeners read the field on each tap;
     * passing null stops all forwarding.
     */
    public void setClickCallback(IDeviceItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the rows it
     * handles, and taps on other rows are silently dropped.
     */
    public interface IDeviceItemClickCallback {
        default void onModuleClick(ModuleinformationBean moduleinformationBean) {
        }

        default void onInverterClick(InverterlistBean data) {
        }

        /**
         * position receives the row's meterPos, not its adapter position.
         */
        default void onMeterClick(MeterlistBean data, int position) {
        }

        default void onMicroInverterClick(ModuleinformationBean moduleinformationBean) {
        }

        /**
         * page receives the row's chargeIndex as given to chargeDeviceContent.
         */
        default void onChargeDeviceClick(ChargeDeviceListBean data, int page) {
        }

        default void onFirmwareUpgradeClick() {
        }

        default void onPkiUpgradeClick() {
        }

        /**
         * Receives the serial number and address given to bmsUpgradeResult, either of which may be
         * null or 0.
         */
        default void onBmsUpgradeResultClick(String upgradeDeviceSn, int addr) {
        }

        /**
         * Fired from the inverter header's link and carries no list; onUsMultiControl receives the
         * bus address list from inverter and multi-control rows.
         */
        default void onMultiControl() {
        }

        default void onUsMultiControl(List<DeviceControlHelper.BusAddressInfo> list) {
        }

        default void onParallelSetting(List<DeviceControlHelper.BusAddressInfo> list) {
        }

        default void onMultiInitSetting(List<DeviceControlHelper.BusAddressInfo> list) {
        }
    }
}
