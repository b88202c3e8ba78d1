/*
 * Binds the views of the activity_equipment_maintenance_lib layout to typed final fields. The two
 * inflate methods create the view tree and pass its root to bind. bind resolves nineteen children
 * in a fixed order, including a title view that it wraps in ViewTitleBarLibBinding, and hands them
 * to the private constructor. The first id that cannot be found stops the process with a
 * NullPointerException naming that resource, so a returned binding always has every field set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Only bind creates instances, and it does so only after every lookup has succeeded. The final
 * fields then keep those same views for the lifetime of the binding.
 */
public final class ActivityEquipmentMaintenanceLibBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * All twelve layout fields here are plain LinearLayout. The layout must use that class, or a
     * subclass of it, for these ids, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final LinearLayout layoutClearCurErrorInfo;

    @NonNull
    public final LinearLayout layoutClearEnergy;

    @NonNull
    public final LinearLayout layoutClearErrorInfo;

    @NonNull
    public final LinearLayout layoutClearFireErrorInfo;

    @NonNull
    public final LinearLayout layoutClearOverloadFault;

    @NonNull
    public final LinearLayout layoutDeviceReconnect;

    @NonNull
    public final LinearLayout layoutFactoryReset;

    @NonNull
    public final LinearLayout layoutLed;

    @NonNull
    public final LinearLayout layoutOnOff;

    @NonNull
    public final LinearLayout layoutResetWaterErrorInfo;

    @NonNull
    public final LinearLayout layoutRestart;

    @NonNull
    public final LinearLayout layoutTimedShutdown;

    /**
     * A nested binding for the title bar, resolved inside the view with id layout_title rather
     * than across the whole root.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * Field and resource id are both spelled shoutdown_swich. Renaming one without the other makes
     * bind throw for a missing view.
     */
    @NonNull
    public final Switch shoutdownSwich;

    @NonNull
    public final TextView tvClearErrorInfo;

    @NonNull
    public final TextView tvClearFireErrorInfo;

    @NonNull
    public final TextView tvClearOverloadFault;

    @NonNull
    public final TextView tvLedName;

    /**
     * bind calls this with arguments in the same order as the parameter list. Several neighbouring
     * parameters share the LinearLayout type, so the compiler cannot catch a swapped pair.
     */
    private ActivityEquipmentMaintenanceLibBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull LinearLayout layoutClearCurErrorInfo,
            @NonNull LinearLayout layoutClearEnergy, @NonNull LinearLayout layoutClearErrorInfo,
            @NonNull LinearLayout layoutClearFireErrorInfo,
            @NonNull LinearLayout layoutClearOverloadFault,
            @NonNull LinearLayout layoutDeviceReconnect,
            @NonNull LinearLayout layoutFactoryReset, @NonNull LinearLayout layoutLed,
            @NonNull LinearLayout layoutOnOff,
            @NonNull LinearLayout layoutResetWaterErrorInfo,
            @NonNull LinearLayout layoutRestart, @NonNull LinearLayout layoutTimedShutdown,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull Switch shoutdownSwich,
            @NonNull TextView tvClearErrorInfo, @NonNull TextView tvClearFireErrorInfo,
            @NonNull TextView tvClearOverloadFault, @NonNull TextView tvLedName) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutClearCurErrorInfo = layoutClearCurErrorInfo;
        this.layoutClearEnergy = layoutClearEnergy;
        this.layoutClearErrorInfo = layoutClearErrorInfo;
        this.layoutClearFireErrorInfo = layoutClearFireErrorInfo;
        this.layoutClearOverloadFault = layoutClearOverloadFault;
        this.layoutDeviceReconnect = layoutDeviceReconnect;
        this.layoutFactoryReset = layoutFactoryReset;
        this.layoutLed = layoutLed;
        this.layoutOnOff = layoutOnOff;
        this.layoutResetWaterErrorInfo = layoutResetWaterErrorInfo;
        this.layoutRestart = layoutRestart;
        this.layoutTimedShutdown = layoutTimedShutdown;
        this.layoutTitle = layoutTitle;
        this.shoutdownSwich = shoutdownSwich;
        this.tvClearErrorInfo = tvClearErrorInfo;
        this.tvClearFireErrorInfo = tvClearFireErrorInfo;
        this.tvClearOverloadFault = tvClearOverloadFault;
        this.tvLedName = tvLedName;
    }

    /**
     * The return type narrows the one in ViewBinding to LinearLayout, the class the root is cast
     * to in bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root is inflated without layout params
     * from any container.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. If an id is missing, the view tree has already
     * been built when bind throws.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root. The parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_equipment_maintenance_lib, parent, false);
        // A true flag with a null parent fails at addView, so callers asking to attach must also
        // pass the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a root that has already been inflated. It searches that root's descendants and
     * never inflates anything itself.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block gives every failed lookup one shared exit. Code after the block runs
        // only after a break, because a successful pass returns from inside the block.
        missingId: {
            // Setting id first keeps the failing id available after the break. If imageView and
            // layout_clear_cur_error_info both resolve but layout_clear_energy does not, id is
            // R.id.layout_clear_energy when the block exits.
            id = R.id.imageView;
            // The generic return is cast to the local's declared type, so a wrong view class under
            // this id throws ClassCastException instead of breaking out of the block.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layout_clear_cur_error_info;
            LinearLayout layoutClearCurErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearCurErrorInfo == null) {
                break missingId;
            }

            id = R.id.layout_clear_energy;
            LinearLayout layoutClearEnergy = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearEnergy == null) {
                break missingId;
            }

            id = R.id.layout_clear_error_info;
            LinearLayout layoutClearErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearErrorInfo == null) {
                break missingId;
            }

            id = R.id.layout_clear_fire_error_info;
            LinearLayout layoutClearFireErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearFireErrorInfo == null) {
                break missingId;
            }

            id = R.id.layout_clear_overload_fault;
            LinearLayout layoutClearOverloadFault = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearOverloadFault == null) {
                break missingId;
            }

            id = R.id.layout_device_reconnect;
            LinearLayout layoutDeviceReconnect = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeviceReconnect == null) {
                break missingId;
            }

            id = R.id.layout_factory_reset;
            LinearLayout layoutFactoryReset = ViewBindings.findChildViewById(rootView, id);
            if (layoutFactoryReset == null) {
                break missingId;
            }

            id = R.id.layout_led;
            LinearLayout layoutLed = ViewBindings.findChildViewById(rootView, id);
            if (layoutLed == null) {
                break missingId;
            }

            id = R.id.layout_on_off;
            LinearLayout layoutOnOff = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnOff == null) {
                break missingId;
            }

            id = R.id.layout_reset_water_error_info;
            LinearLayout layoutResetWaterErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutResetWaterErrorInfo == null) {
                break missingId;
            }

            id = R.id.layout_restart;
            LinearLayout layoutRestart = ViewBindings.findChildViewById(rootView, id);
            if (layoutRestart == null) {
                break missingId;
            }

            id = R.id.layout_timed_shutdown;
            LinearLayout layoutTimedShutdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimedShutdown == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Held as a View and handed to the title binding, which looks up its own children
            // inside it.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always gets an existing
            // view.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.shoutdown_swich;
            Switch shoutdownSwich = ViewBindings.findChildViewById(rootView, id);
            if (shoutdownSwich == null) {
                break missingId;
            }

            id = R.id.tv_clear_error_info;
            TextView tvClearErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClearErrorInfo == null) {
                break missingId;
            }

            id = R.id.tv_clear_fire_error_info;
            TextView tvClearFireErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClearFireErrorInfo == null) {
                break missingId;
            }

            id = R.id.tv_clear_overload_fault;
            TextView tvClearOverloadFault = ViewBindings.findChildViewById(rootView, id);
            if (tvClearOverloadFault == null) {
                break missingId;
            }

            id = R.id.tv_led_name;
            TextView tvLedName = ViewBindings.findChildViewById(rootView, id);
            if (tvLedName == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeeded. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityEquipmentMaintenanceLibBinding((LinearLayout) rootView, imageView,
                    layoutClearCurErrorInfo, layoutClearEnergy, layoutClearErrorInfo,
                    layoutClearFireErrorInfo, layoutClearOverloadFault, layoutDeviceReconnect,
                    layoutFactoryReset, layoutLed, layoutOnOff, layoutResetWaterErrorInfo,
                    layoutRestart, layoutTimedShutdown, binding_layoutTitle, shoutdownSwich,
                    tvClearErrorInfo, tvClearFireErrorInfo, tvClearOverloadFault, tvLedName);
        }
        // Looks up the full resource name for whichever id the last break left behind.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException that names the id, rather than
        // handing back a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
