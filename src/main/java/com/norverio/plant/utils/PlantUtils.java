/*
 * Translates plant attribute codes into localized strings, colors and status drawables, and builds
 * the bottom sheet for binding a device serial number to a plant. The converters are independent
 * switches with no shared state. Unknown codes give "" for most text, while the status color and
 * status text fall back to the not-monitored value. bindPlantDialog checks the user's role in
 * UserRepository to choose which options appear. When an option is picked, it navigates through
 * RouteUtil and, for binding, posts an EventBus event.
 */
package com.norverio.plant.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.event.GoDevicePageEvent;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.view.ViewUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.plant.R;

import java.util.ArrayList;
import java.util.List;

public class PlantUtils {

    /**
     * Only codes 0, 1 and 3 are mapped. Code 2 has no case and, like any other value, returns "".
     */
    public static String getPlantTypeName(Context context, int plantType) {
        switch (plantType) {
            case 0 -> {
                return context.getString(R.string.common_plant_grid_plant);
            }
            case 1 -> {
                return context.getString(R.string.common_plant_storage_plant);
            }
            case 3 -> {
                return context.getString(R.string.common_plant_ac_coupling_plant);
            }
            default -> {
                return "";
            }
        }

    }


    /**
     * Codes 1 to 4 map to the resource strings with the same number; 0 and every other value give
     * "".
     */
    public static String getPayModeName(Context context, int payMode) {
        switch (payMode) {
            case 1 -> {
                return context.getString(R.string.common_plant_pay_mode_1);
            }
            case 2 -> {
                return context.getString(R.string.common_plant_pay_mode_2);
            }
            case 3 -> {
                return context.getString(R.string.common_plant_pay_mode_3);
            }
            case 4 -> {
                return context.getString(R.string.common_plant_pay_mode_4);
            }
            default -> {
                return "";
            }
        }

    }

    /**
     * Codes 1 to 3 map to the resource strings with the same number; any other value gives "".
     */
    public static String getGridNetType(Context context, int gridNetType) {
        switch (gridNetType) {
            case 1 -> {
                return context.getString(R.string.common_plant_grid_net_type_1);
            }
            case 2 -> {
                return context.getString(R.string.common_plant_grid_net_type_2);
            }
            case 3 -> {
                return context.getString(R.string.common_plant_grid_net_type_3);
            }
            default -> {
                return "";
            }
        }

    }


    /**
     * The codes are zero-based while the resource names are one-based: 0 maps to
     * common_plant_use_type_1 and 3 to common_plant_use_type_4.
     */
    public static String getUseType(Context context, int plantUseType) {
        switch (plantUseType) {
            case 0 -> {
                return context.getString(R.string.common_plant_use_type_1);
            }
            case 1 -> {
                return context.getString(R.string.common_plant_use_type_2);
            }
            case 2 -> {
                return context.getString(R.string.common_plant_use_type_3);
            }
            case 3 -> {
                return context.getString(R.string.common_plant_use_type_4);
            }
            default -> {
                return "";
            }
        }

    }

    /**
     * Code 0 gives "no" and 1 gives "yes". Any other value gives "", so an unset value shows blank
     * rather than "no".
     */
    public static String getPvInstall(Context context, int status) {
        switch (status) {
            case 0 -> {
                return context.getString(R.string.common_no);
            }
            case 1 -> {
                return context.getString(R.string.common_yes);
            }
            default -> {
                return "";
            }
        }

    }

    /**
     * Sort keys are strings with a gap: "1" to "8", then "15" and "16". Keys "9" to "14" are not
     * mapped and give "". orderByIndex must not be null, because the String switch throws
     * NullPointerException on null.
     */
    public static String getOrderByIndexName(Context context, String orderByIndex) {
        switch (orderByIndex) {
            case "1" -> {
                return context.getString(R.string.common_earliest_installation_date);
            }
            case "2" -> {
                return context.getString(R.string.common_latest_installation_date);
            }
            case "3" -> {
                return context.getString(R.string.common_plant_system_power_high);
            }
            case "4" -> {
                return context.getString(R.string.common_plant_system_power_low);
            }
            case "5" -> {
                return context.getString(R.string.common_daily_production_high_to_low);
            }
            case "6" -> {
                return context.getString(R.string.common_daily_production_low_to_high);
            }
            case "7" -> {
                return context.getString(R.string.common_maximum_installed_capacity);
            }
            case "8" -> {
                return context.getString(R.string.common_minimum_installed_capacity);
            }
            case "15" -> {
                return context.getString(R.string.common_highest_equivalent_hours);
            }
            case "16" -> {
                return context.getString(R.string.common_lowest_equivalent_hours);
            }
            default -> {
                return "";
            }
        }

    }

    /**
     * Pairs with getStatusString code by code: 1 is online, 2 alarm and 3 offline. Code 0 and any
     * unknown code use the not-monitored color, matching getStatusString's default text.
     */
    public static int getStatusColor(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ContextCompat.getColor(context, R.color.common_status_online);
            }
            case 2 -> {
                return ContextCompat.getColor(context, R.color.common_status_alarm);
            }
            case 3 -> {
                return ContextCompat.getColor(context, R.color.common_status_offline);
            }
            default -> {
                return ContextCompat.getColor(context, R.color.common_status_not_monitor);
            }
        }
    }

    /**
     * The default branch returns the not-monitored text, so this method never returns an empty
     * string, unlike the other converters here.
     */
    public static String getStatusString(Context context, int status) {
        switch (status) {
            case 1 -> {
                return context.getString(R.string.common_battery_normal);
            }
            case 2 -> {
                return context.getString(R.string.common_plant_alarm);
            }
            case 3 -> {
                return context.getString(R.string.common_battery_off_line);
            }
            default -> {
                return context.getString(R.string.common_plant_no_monitor);
            }
        }
    }

    public static void bindPlantDialog(Context context, String sn,int deviceType) {
        List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
        // Passes an empty string as the first route argument, together with the device serial
        // number and type.
        itemLists.add(new BottomListDialog.ItemList(context.getString(R.string.common_main_create_plant_myself), item -> {
            RouteUtil.forwardRegisterPlant("",sn,deviceType);
            return true;
        }));
        itemLists.add(new BottomListDialog.ItemList(context.getString(R.string.common_bind_power_plant), item -> {
            // The serial number is stored first, so it is already in shared data before either
            // route call or event post runs.
            Injection.shareData().setBindDeviceSn(sn);
            // Only end users on an overseas node go through forwardMainC with GoPlantHomeEvent.
            // Everyone else, including overseas users who are not end users, goes through
            // forwardMainB with GoDevicePageEvent(1).
            if (EnvironmentUtils.isOverSeasNode() && UserRepository.getInstance().isEndUser()) {
                RouteUtil.forwardMainC();
                EventBusUtil.postEvent(new GoPlantHomeEvent());
            } else {
                RouteUtil.forwardMainB();
                EventBusUtil.postEvent(new GoDevicePageEvent(1));
            }
            return true;
        }));
        // The proxy-create option is added only when the user is none of administrator, technical
        // support or end user. Users in those roles see just the first two entries.
        if (!UserRepository.getInstance().isAdministrator() && !UserRepository.getInstance().isTechnicalSupport() && !UserRepository.getInstance().isEndUser())
            itemLists.add(new BottomListDialog.ItemList(context.getString(R.string.common_main_proxy_create_plant), item -> {
                RouteUtil.forwardMyCustomer(sn,deviceType);
                return true;
            }));
        // The dialog is created before the call chain so that its dismiss method can be passed as
        // the cancel handler.
        BottomListDialog bottomListDialog = new BottomListDialog(context);
        bottomListDialog
                .setCancelString(context.getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(itemLists)
                .show();
    }

    /**
     * Uses a different code scheme from getStatusColor: 0 is standby, 1 online and 2 the
     * high-voltage color. Any other value, including 3, is drawn as offline.
     */
    public static Drawable getViewStatusIcon(Context context, int status) {
        switch (status) {
            case 1 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_online));
            }
            case 2 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_volt_high));
            }
            case 0 -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_standby));
            }
            default -> {
                return ViewUtils.createOval(ContextCompat.getColor(context, R.color.common_status_offline));
            }
        }

    }
}
