/*
 * Lists a plant's device type chips. Each chip shows the label for its numeric type code and is
 * marked selected from PlantDeviceType.isSelected. getTypeName is static so other code can use the
 * same code-to-label mapping without an adapter instance.
 */
package com.norverio.plant.inverter.adapter.list;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.plant.R;

/**
 * The device type chips above a plant's device list; the selected one is highlighted.
 */
public class PlantDeviceTypeAdapter extends BaseQuickAdapter<PlantDeviceType, BaseViewHolder> {

    public PlantDeviceTypeAdapter() {
        super(R.layout.plant_item_plant_device_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantDeviceType item) {
        // The label is resolved from the type code on every bind, through the adapter's context
        // resources.
        holder.setText(R.id.tv_name, getTypeName(getContext(), item.getType()));
        // Selection is reapplied on every bind, so a recycled chip never keeps another item's
        // highlight.
        holder.getView(R.id.tv_name).setSelected(item.isSelected());
    }

    /**
     * Device type codes of the plant device list (see InverterListViewModel).
     */
    public static String getTypeName(Context context, int type) {
        // Codes 5 and 16, like any unknown code, fall to the default and yield an empty label, so
        // type 5 shows a chip with no text.
        switch (type) {
            case 0:
                return context.getString(R.string.common_all);
            case 1:
                return context.getString(R.string.common_analysis_inverter);
            case 2:
                return context.getString(R.string.common_plant_load_monitoring_module);
            case 3:
                return context.getString(R.string.common_plant_charging_pile);
            case 4:
                return context.getString(R.string.common_mobile_storage);
            case 6:
                return context.getString(R.string.common_ems_module);
            case 7:
                return context.getString(R.string.common_energy_meter);
            case 8:
                return context.getString(R.string.common_air_conditioning);
            case 9:
                return context.getString(R.string.common_fire_protection);
            case 10:
                return context.getString(R.string.common_diesel_engine);
            case 11:
                return context.getString(R.string.common_h2_power_module);
            case 12:
                return context.getString(R.string.common_smart_socket);
            case 13:
                return context.getString(R.string.common_dry_contact_module);
            case 14:
                return context.getString(R.string.common_eddi);
            case 15:
                return context.getString(R.string.common_liquid_cooling);
            case 17:
                return context.getString(R.string.common_heat_pump);
            case 18:
                return context.getString(R.string.common_pv_optimizer);
            case 19:
                return context.getString(R.string.common_pv_meteorological_instrument);
            default:
                return "";
        }
    }
}
