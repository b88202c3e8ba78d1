/*
 * Binds the views of the activity_equipment_maintenance_cloud_lib layout to typed final fields, so
 * callers reach each view without their own id lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or hand an already inflated root
 * straight to bind. bind looks up thirty views by id in a fixed order, wraps the title view in its
 * own ViewTitleBarLibBinding, and passes every result to the private constructor. If any lookup
 * returns null, no object is built and bind throws, naming the resource of that id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.ParentLinearLayout;

/**
 * Instances are built only by bind through the private constructor, so every field of a returned
 * binding has been checked non-null. The fields are final and cannot be swapped for other views
 * later.
 */
public final class ActivityEquipmentMaintenanceCloudLibBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same view object passed to bind,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgClearData;

    @NonNull
    public final ImageView imgClearEvent;

    @NonNull
    public final ImageView imgClearPower;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgRestart;

    @NonNull
    public final ImageView imgTimeClose;

    /**
     * The six ParentLinearLayout fields are looked up with that exact type, so the layout must
     * declare these ids on views of that class.
     */
    @NonNull
    public final ParentLinearLayout layoutClearEnergy;

    @NonNull
    public final ParentLinearLayout layoutClearErrorInfo;

    @NonNull
    public final ParentLinearLayout layoutFactoryReset;

    @NonNull
    public final ParentLinearLayout layoutOnOff;

    @NonNull
    public final ParentLinearLayout layoutRestart;

    @NonNull
    public final ParentLinearLayout layoutTimedShutdown;

    /**
     * Holds a nested binding rather than a view. Its own fields were resolved inside the title
     * view, not inside this root.
     */
    @NonNull
    public final ViewTitleBarLibBinding layoutTitle;

    /**
     * The only Switch in this binding. Its id is shutdown_swich, spelled as in the layout
     * resource, so any rename has to change both.
     */
    @NonNull
    public final Switch shutdownSwich;

    /**
     * Found by id like the other children, although its resource id keeps the camelCase form
     * swipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * tv1 through tv6 follow the resource ids tv_1 to tv_6. No tv5 is looked up, so the layout
     * need not contain one.
     */
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv6;

    /**
     * The Done and Tips TextViews come in pairs for the data, event and power rows, and each one
     * is a separate required lookup in bind.
     */
    @NonNull
    public final TextView tvClearDataDone;

    @NonNull
    public final TextView tvClearDataTips;

    @NonNull
    public final TextView tvClearErrorInfo;

    @NonNull
    public final TextView tvClearEventDone;

    @NonNull
    public final TextView tvClearEventTips;

    @NonNull
    public final TextView tvClearPowerDone;

    @NonNull
    public final TextView tvClearPowerTips;

    @NonNull
    public final TextView tvOnoffTips;

    @NonNull
    public final TextView tvRestartTips;

    @NonNull
    public final TextView tvTimerCloseTips;

    /**
     * The parameters must be given in exactly the order that bind passes them. Because many of
     * them share a type, a swapped pair would still compile and wire the wrong view to a field.
     */
    private ActivityEquipmentMaintenanceCloudLibBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgClearData, @NonNull ImageView imgClearEvent,
            @NonNull ImageView imgClearPower, @NonNull ImageView imgClose,
            @NonNull ImageView imgRestart, @NonNull ImageView imgTimeClose,
            @NonNull ParentLinearLayout layoutClearEnergy,
            @NonNull ParentLinearLayout layoutClearErrorInfo,
            @NonNull ParentLinearLayout layoutFactoryReset,
            @NonNull ParentLinearLayout layoutOnOff,
            @NonNull ParentLinearLayout layoutRestart,
            @NonNull ParentLinearLayout layoutTimedShutdown,
            @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull Switch shutdownSwich,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tv1,
            @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv6, @NonNull TextView tvClearDataDone,
            @NonNull TextView tvClearDataTips, @NonNull TextView tvClearErrorInfo,
            @NonNull TextView tvClearEventDone, @NonNull TextView tvClearEventTips,
            @NonNull TextView tvClearPowerDone, @NonNull TextView tvClearPowerTips,
            @NonNull TextView tvOnoffTips, @NonNull TextView tvRestartTips,
            @NonNull TextView tvTimerCloseTips) {
        this.rootView = rootView;
        this.imgClearData = imgClearData;
        this.imgClearEvent = imgClearEvent;
        this.imgClearPower = imgClearPower;
        this.imgClose = imgClose;
        this.imgRestart = imgRestart;
        this.imgTimeClose = imgTimeClose;
        this.layoutClearEnergy = layoutClearEnergy;
        this.layoutClearErrorInfo = layoutClearErrorInfo;
        this.layoutFactoryReset = layoutFactoryReset;
        this.layoutOnOff = layoutOnOff;
        this.layoutRestart = layoutRestart;
        this.layoutTimedShutdown = layoutTimedShutdown;
        this.layoutTitle = layoutTitle;
        this.shutdownSwich = shutdownSwich;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv6 = tv6;
        this.tvClearDataDone = tvClearDataDone;
        this.tvClearDataTips = tvClearDataTips;
        this.tvClearErrorInfo = tvClearErrorInfo;
        this.tvClearEventDone = tvClearEventDone;
        this.tvClearEventTips = tvClearEventTips;
        this.tvClearPowerDone = tvClearPowerDone;
        this.tvClearPowerTips = tvClearPowerTips;
        this.tvOnoffTips = tvOnoffTips;
        this.tvRestartTips = tvRestartTips;
        this.tvTimerCloseTips = tvTimerCloseTips;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return. A caller such as an activity can
     * pass the result to setContentView without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach step. The root then gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceCloudLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. Any missing id surfaces from bind as a
     * NullPointerException after the view tree has already been created.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceCloudLibBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that LayoutInflater can build layout params for the root, but
        // attachToRoot stays false. That way inflate returns the layout's own root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_equipment_maintenance_cloud_lib, parent, false);
        // Attaching here, rather than inside LayoutInflater, keeps root pointing at the layout's
        // own root. When attachToParent is true the parent must not be null, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a view that has already been inflated from this layout and checks every required
     * child. The existing tree is reused, and nothing is inflated again.
     */
    @NonNull
    public static ActivityEquipmentMaintenanceCloudLibBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labeled block lets every failed lookup jump to the same single throw at the end
        // instead of repeating it thirty times. Falling out of the block only happens through a
        // break.
        missingId: {
            // id is assigned before each lookup so that, on a break, it still names the view that
            // failed. For example, if img_clear_data is found but img_clear_event is not, the
            // exception names img_clear_event.
            id = R.id.img_clear_data;
            // findChildViewById searches the descendants of rootView and returns null when the id
            // is absent. The generic result is cast to the declared local type, so a view of
            // another class under this id throws ClassCastException instead of reaching the null
            // check.
            ImageView imgClearData = ViewBindings.findChildViewById(rootView, id);
            if (imgClearData == null) {
                break missingId;
            }

            id = R.id.img_clear_event;
            ImageView imgClearEvent = ViewBindings.findChildViewById(rootView, id);
            if (imgClearEvent == null) {
                break missingId;
            }

            id = R.id.img_clear_power;
            ImageView imgClearPower = ViewBindings.findChildViewById(rootView, id);
            if (imgClearPower == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_restart;
            ImageView imgRestart = ViewBindings.findChildViewById(rootView, id);
            if (imgRestart == null) {
                break missingId;
            }

            id = R.id.img_time_close;
            ImageView imgTimeClose = ViewBindings.findChildViewById(rootView, id);
            if (imgTimeClose == null) {
                break missingId;
            }

            id = R.id.layout_clear_energy;
            ParentLinearLayout layoutClearEnergy = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearEnergy == null) {
                break missingId;
            }

            id = R.id.layout_clear_error_info;
            ParentLinearLayout layoutClearErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutClearErrorInfo == null) {
                break missingId;
            }

            id = R.id.layout_factory_reset;
            ParentLinearLayout layoutFactoryReset = ViewBindings.findChildViewById(rootView, id);
            if (layoutFactoryReset == null) {
                break missingId;
            }

            id = R.id.layout_on_off;
            ParentLinearLayout layoutOnOff = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnOff == null) {
                break missingId;
            }

            id = R.id.layout_restart;
            ParentLinearLayout layoutRestart = ViewBindings.findChildViewById(rootView, id);
            if (layoutRestart == null) {
                break missingId;
            }

            id = R.id.layout_timed_shutdown;
            ParentLinearLayout layoutTimedShutdown = ViewBindings.findChildViewById(rootView, id);
            if (layoutTimedShutdown == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Taken as a plain View because it is handed on to the title bar's own bind method,
            // which resolves the children inside it.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Bound only after the null check, so the nested bind always receives a real view. Any
            // failure inside it comes from that method, not from the labeled block.
            ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

            id = R.id.shutdown_swich;
            Switch shutdownSwich = ViewBindings.findChildViewById(rootView, id);
            if (shutdownSwich == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_clear_data_done;
            TextView tvClearDataDone = ViewBindings.findChildViewById(rootView, id);
            if (tvClearDataDone == null) {
                break missingId;
            }

            id = R.id.tv_clear_data_tips;
            TextView tvClearDataTips = ViewBindings.findChildViewById(rootView, id);
            if (tvClearDataTips == null) {
                break missingId;
            }

            id = R.id.tv_clear_error_info;
            TextView tvClearErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvClearErrorInfo == null) {
                break missingId;
            }

            id = R.id.tv_clear_event_done;
            TextView tvClearEventDone = ViewBindings.findChildViewById(rootView, id);
            if (tvClearEventDone == null) {
                break missingId;
            }

            id = R.id.tv_clear_event_tips;
            TextView tvClearEventTips = ViewBindings.findChildViewById(rootView, id);
            if (tvClearEventTips == null) {
                break missingId;
            }

            id = R.id.tv_clear_power_done;
            TextView tvClearPowerDone = ViewBindings.findChildViewById(rootView, id);
            if (tvClearPowerDone == null) {
                break missingId;
            }

            id = R.id.tv_clear_power_tips;
            TextView tvClearPowerTips = ViewBindings.findChildViewById(rootView, id);
            if (tvClearPowerTips == null) {
                break missingId;
            }

            id = R.id.tv_onoff_tips;
            TextView tvOnoffTips = ViewBindings.findChildViewById(rootView, id);
            if (tvOnoffTips == null) {
                break missingId;
            }

            id = R.id.tv_restart_tips;
            TextView tvRestartTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRestartTips == null) {
                break missingId;
            }

            id = R.id.tv_timer_close_tips;
            TextView tvTimerCloseTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerCloseTips == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The cast requires the layout's root
            // to be a LinearLayout; any other root class throws ClassCastException here.
            return new ActivityEquipmentMaintenanceCloudLibBinding((LinearLayout) rootView,
                    imgClearData, imgClearEvent, imgClearPower, imgClose, imgRestart,
                    imgTimeClose, layoutClearEnergy, layoutClearErrorInfo, layoutFactoryReset,
                    layoutOnOff, layoutRestart, layoutTimedShutdown, binding_layoutTitle,
                    shutdownSwich, swipeRefreshLayout, tv1, tv2, tv3, tv4, tv6, tvClearDataDone,
                    tvClearDataTips, tvClearErrorInfo, tvClearEventDone, tvClearEventTips,
                    tvClearPowerDone, tvClearPowerTips, tvOnoffTips, tvRestartTips,
                    tvTimerCloseTips);
        }
        // Turns the numeric id left by the last break into its full resource name, which is
        // readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that name, so callers
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
