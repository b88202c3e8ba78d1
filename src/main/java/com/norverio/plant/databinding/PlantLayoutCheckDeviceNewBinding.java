/*
 * Turns the plant_layout_check_device_new layout into an object that holds typed references to its
 * ConstraintLayout root and to each child view the class has a field for, so callers use fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which is the only place an
 * instance is built. bind looks up each view by id in a fixed order and passes all of them to the
 * private constructor. If a lookup finds nothing, bind stops at that view and throws a
 * NullPointerException that names its resource id, so a binding is either complete or never
 * created. Apart from the view references, which are final and assigned once, the object holds no
 * state.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * The class only holds references and never inflates again, observes or updates the views. Reading
 * or changing them goes through the fields, and as with any Android view that must happen on the
 * thread that owns the view hierarchy.
 */
public final class PlantLayoutCheckDeviceNewBinding implements ViewBinding {

    /**
     * This is the layout's top view and is returned by getRoot. It is the same object that was
     * passed to bind, cast there to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clData and clDataTop are ConstraintLayout containers inside the root. They are found by id
     * among the views below the root, so neither can be the root itself.
     */
    @NonNull
    public final ConstraintLayout clData;

    @NonNull
    public final ConstraintLayout clDataTop;

    /**
     * groupParallel is a ConstraintLayout Group helper. Setting its visibility or elevation
     * applies to each view it references in the layout, so one call on it changes several views at
     * once.
     */
    @NonNull
    public final Group groupParallel;

    /**
     * Each image field from ivBattery to ivPv must be an AppCompatImageView (or a subclass) in the
     * layout. Otherwise the assignment in bind fails with a ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final AppCompatImageView ivBattery;

    @NonNull
    public final AppCompatImageView ivDown;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivInverter;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivMeter;

    @NonNull
    public final AppCompatImageView ivModule;

    @NonNull
    public final AppCompatImageView ivOfflineLoad;

    @NonNull
    public final AppCompatImageView ivParallelInverter;

    @NonNull
    public final AppCompatImageView ivParallelMeter;

    @NonNull
    public final AppCompatImageView ivPv;

    /**
     * Unlike the other containers this is a LinearLayout, so its children are placed in a single
     * row or column according to its own orientation.
     */
    @NonNull
    public final LinearLayout llPvMeter;

    /**
     * The text fields keep whatever text the layout declares until a caller sets it. Nothing in
     * this class writes to them.
     */
    @NonNull
    public final AppCompatTextView tvBatterySoc;

    @NonNull
    public final AppCompatTextView tvBatteryTemp;

    @NonNull
    public final AppCompatTextView tvBatteryTitle;

    @NonNull
    public final AppCompatTextView tvBatteryVap;

    @NonNull
    public final AppCompatTextView tvBatteryVapValue;

    /**
     * The R, S and T suffixes are kept as in the layout ids tv_grid_meter_r, tv_grid_meter_s and
     * tv_grid_meter_t. The same three-suffix pattern repeats for the load, offline load and pv
     * meter rows.
     */
    @NonNull
    public final AppCompatTextView tvGridMeterR;

    @NonNull
    public final AppCompatTextView tvGridMeterS;

    @NonNull
    public final AppCompatTextView tvGridMeterT;

    @NonNull
    public final AppCompatTextView tvLoadR;

    @NonNull
    public final AppCompatTextView tvLoadS;

    @NonNull
    public final AppCompatTextView tvLoadT;

    @NonNull
    public final AppCompatTextView tvMode;

    @NonNull
    public final AppCompatTextView tvModuleQuality;

    @NonNull
    public final AppCompatTextView tvOfflineLoadR;

    @NonNull
    public final AppCompatTextView tvOfflineLoadS;

    @NonNull
    public final AppCompatTextView tvOfflineLoadT;

    @NonNull
    public final AppCompatTextView tvParallelMeter;

    @NonNull
    public final AppCompatTextView tvPvMeterR;

    @NonNull
    public final AppCompatTextView tvPvMeterS;

    @NonNull
    public final AppCompatTextView tvPvMeterT;

    @NonNull
    public final AppCompatTextView tvSolarPv;

    /**
     * The fields from viewBattery1 onward are typed as plain View. Only View methods are available
     * on them without a cast, and their lookups in bind cannot fail on type.
     */
    @NonNull
    public final View viewBattery1;

    @NonNull
    public final View viewBattery2;

    @NonNull
    public final View viewCenter;

    @NonNull
    public final View viewGrid;

    @NonNull
    public final View viewInverter1;

    @NonNull
    public final View viewLoad;

    @NonNull
    public final View viewMeter;

    @NonNull
    public final View viewModule;

    @NonNull
    public final View viewOfflineLoad1;

    @NonNull
    public final View viewOfflineLoad2;

    @NonNull
    public final View viewOfflineLoad3;

    @NonNull
    public final View viewParallel1;

    @NonNull
    public final View viewParallel2;

    @NonNull
    public final View viewParallel3;

    @NonNull
    public final View viewPv1;

    @NonNull
    public final View viewPv2;

    /**
     * The constructor is private, so an instance can only come from bind, called directly or
     * through an inflate overload. Argument order must match the final call in bind. Many
     * neighbouring parameters share a type, so a swap would still compile and silently bind the
     * wrong view to a field.
     */
    private PlantLayoutCheckDeviceNewBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout clData,
                                             @NonNull ConstraintLayout clDataTop,
                                             @NonNull Group groupParallel,
                                             @NonNull AppCompatImageView ivBattery,
                                             @NonNull AppCompatImageView ivDown,
                                             @NonNull AppCompatImageView ivGrid,
                                             @NonNull AppCompatImageView ivInverter,
                                             @NonNull AppCompatImageView ivLoad,
                                             @NonNull AppCompatImageView ivMeter,
                                             @NonNull AppCompatImageView ivModule,
                                             @NonNull AppCompatImageView ivOfflineLoad,
                                             @NonNull AppCompatImageView ivParallelInverter,
                                             @NonNull AppCompatImageView ivParallelMeter,
                                             @NonNull AppCompatImageView ivPv,
                                             @NonNull LinearLayout llPvMeter,
                                             @NonNull AppCompatTextView tvBatterySoc,
                                             @NonNull AppCompatTextView tvBatteryTemp,
                                             @NonNull AppCompatTextView tvBatteryTitle,
                                             @NonNull AppCompatTextView tvBatteryVap,
                                             @NonNull AppCompatTextView tvBatteryVapValue,
                                             @NonNull AppCompatTextView tvGridMeterR,
                                             @NonNull AppCompatTextView tvGridMeterS,
                                             @NonNull AppCompatTextView tvGridMeterT,
                                             @NonNull AppCompatTextView tvLoadR,
                                             @NonNull AppCompatTextView tvLoadS,
                                             @NonNull AppCompatTextView tvLoadT,
                                             @NonNull AppCompatTextView tvMode,
                                             @NonNull AppCompatTextView tvModuleQuality,
                                             @NonNull AppCompatTextView tvOfflineLoadR,
                                             @NonNull AppCompatTextView tvOfflineLoadS,
                                             @NonNull AppCompatTextView tvOfflineLoadT,
                                             @NonNull AppCompatTextView tvParallelMeter,
                                             @NonNull AppCompatTextView tvPvMeterR,
                                             @NonNull AppCompatTextView tvPvMeterS,
                                             @NonNull AppCompatTextView tvPvMeterT,
                                             @NonNull AppCompatTextView tvSolarPv,
                                             @NonNull View viewBattery1,
                                             @NonNull View viewBattery2,
                                             @NonNull View viewCenter,
                                             @NonNull View viewGrid,
                                             @NonNull View viewInverter1,
                                             @NonNull View viewLoad,
                                             @NonNull View viewMeter,
                                             @NonNull View viewModule,
                                             @NonNull View viewOfflineLoad1,
                                             @NonNull View viewOfflineLoad2,
                                             @NonNull View viewOfflineLoad3,
                                             @NonNull View viewParallel1,
                                             @NonNull View viewParallel2,
                                             @NonNull View viewParallel3,
                                             @NonNull View viewPv1,
                                             @NonNull View viewPv2) {
        // Each argument is stored as given with no checks here. Non-null values are guaranteed
        // only because bind calls this constructor after every lookup has passed its null test.
        // The @NonNull markers are annotations and are not enforced at run time.
        this.rootView = rootView;
        this.clData = clData;
        this.clDataTop = clDataTop;
        this.groupParallel = groupParallel;
        this.ivBattery = ivBattery;
        this.ivDown = ivDown;
        this.ivGrid = ivGrid;
        this.ivInverter = ivInverter;
        this.ivLoad = ivLoad;
        this.ivMeter = ivMeter;
        this.ivModule = ivModule;
        this.ivOfflineLoad = ivOfflineLoad;
        this.ivParallelInverter = ivParallelInverter;
        this.ivParallelMeter = ivParallelMeter;
        this.ivPv = ivPv;
        this.llPvMeter = llPvMeter;
        this.tvBatterySoc = tvBatterySoc;
        this.tvBatteryTemp = tvBatteryTemp;
        this.tvBatteryTitle = tvBatteryTitle;
        this.tvBatteryVap = tvBatteryVap;
        this.tvBatteryVapValue = tvBatteryVapValue;
        this.tvGridMeterR = tvGridMeterR;
        this.tvGridMeterS = tvGridMeterS;
        this.tvGridMeterT = tvGridMeterT;
        this.tvLoadR = tvLoadR;
        this.tvLoadS = tvLoadS;
        this.tvLoadT = tvLoadT;
        this.tvMode = tvMode;
        this.tvModuleQuality = tvModuleQuality;
        this.tvOfflineLoadR = tvOfflineLoadR;
        this.tvOfflineLoadS = tvOfflineLoadS;
        this.tvOfflineLoadT = tvOfflineLoadT;
        this.tvParallelMeter = tvParallelMeter;
        this.tvPvMeterR = tvPvMeterR;
        this.tvPvMeterS = tvPvMeterS;
        this.tvPvMeterT = tvPvMeterT;
        this.tvSolarPv = tvSolarPv;
        this.viewBattery1 = viewBattery1;
        this.viewBattery2 = viewBattery2;
        this.viewCenter = viewCenter;
        this.viewGrid = viewGrid;
        this.viewInverter1 = viewInverter1;
        this.viewLoad = viewLoad;
        this.viewMeter = viewMeter;
        this.viewModule = viewModule;
        this.viewOfflineLoad1 = viewOfflineLoad1;
        this.viewOfflineLoad2 = viewOfflineLoad2;
        this.viewOfflineLoad3 = viewOfflineLoad3;
        this.viewParallel1 = viewParallel1;
        this.viewParallel2 = viewParallel2;
        this.viewParallel3 = viewParallel3;
        this.viewPv1 = viewPv1;
        this.viewPv2 = viewPv2;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
     * type without a cast. This is the view to hand to setContentView or to return from a
     * fragment's onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater has no container
     * to build layout params from, so the root's own layout_ attributes are not applied until the
     * view is added to a container later.
     */
    @NonNull
    public static PlantLayoutCheckDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws a
     * NullPointerException. A null parent with false is allowed and behaves like the one-argument
     * overload.
     */
    @NonNull
    public static PlantLayoutCheckDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater would return the parent instead of the inflated layout, and bind
        // needs the layout's own root. A non-null parent is still passed so the root gets layout
        // params built for that parent's type.
        View root = inflater.inflate(R.layout.plant_layout_check_device_new, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. It adds root as the last child of parent,
            // using the layout params created during inflation.
            parent.addView(root);
        }
        // bind runs after the optional addView. So if a required view is missing, the exception is
        // thrown while root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, for example one inflated elsewhere or
     * reached through an include. It only reads the hierarchy and neither inflates nor changes it.
     */
    @NonNull
    public static PlantLayoutCheckDeviceNewBinding bind(@NonNull View rootView) {
        // id is assigned after every lookup and read only after the labeled block, to build the
        // error message. Reading it there compiles because each break is preceded by an assignment
        // to it.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId:
        {
            // findChildViewById searches the views under rootView, not rootView itself. If
            // rootView is not a ViewGroup, nothing is found, this first check fails, and the error
            // names cl_data.
            ConstraintLayout clData = ViewBindings.findChildViewById(rootView, R.id.cl_data);
            id = R.id.cl_data;
            // Lookups stop at the first missing view and the views after it are not searched. So
            // each call reports only one missing id, even when several are absent.
            if (clData == null) {
                break missingId;
            }
            ConstraintLayout clDataTop = ViewBindings.findChildViewById(rootView, R.id.cl_data_top);
            // id is updated after the lookup but before the null test. Example: cl_data is found
            // and cl_data_top is missing. The break below leaves id equal to R.id.cl_data_top, and
            // the message names that id rather than cl_data.
            id = R.id.cl_data_top;
            if (clDataTop == null) {
                break missingId;
            }
            Group groupParallel = ViewBindings.findChildViewById(rootView, R.id.group_parallel);
            id = R.id.group_parallel;
            if (groupParallel == null) {
                break missingId;
            }
            // If two views in the layout share an id, findViewById returns the first one it meets
            // in its depth-first walk, and only that view is bound here.
            AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, R.id.iv_battery);
            id = R.id.iv_battery;
            if (ivBattery == null) {
                break missingId;
            }
            AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, R.id.iv_down);
            id = R.id.iv_down;
            if (ivDown == null) {
                break missingId;
            }
            AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, R.id.iv_grid);
            id = R.id.iv_grid;
            if (ivGrid == null) {
                break missingId;
            }
            AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, R.id.iv_inverter);
            id = R.id.iv_inverter;
            if (ivInverter == null) {
                break missingId;
            }
            AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, R.id.iv_load);
            id = R.id.iv_load;
            if (ivLoad == null) {
                break missingId;
            }
            AppCompatImageView ivMeter = ViewBindings.findChildViewById(rootView, R.id.iv_meter);
            id = R.id.iv_meter;
            if (ivMeter == null) {
                break missingId;
            }
            AppCompatImageView ivModule = ViewBindings.findChildViewById(rootView, R.id.iv_module);
            id = R.id.iv_module;
            if (ivModule == null) {
                break missingId;
            }
            AppCompatImageView ivOfflineLoad = ViewBindings.findChildViewById(rootView, R.id.iv_offline_load);
            id = R.id.iv_offline_load;
            if (ivOfflineLoad == null) {
                break missingId;
            }
            AppCompatImageView ivParallelInverter = ViewBindings.findChildViewById(rootView, R.id.iv_parallel_inverter);
            id = R.id.iv_parallel_inverter;
            if (ivParallelInverter == null) {
                break missingId;
            }
            AppCompatImageView ivParallelMeter = ViewBindings.findChildViewById(rootView, R.id.iv_parallel_meter);
            id = R.id.iv_parallel_meter;
            if (ivParallelMeter == null) {
                break missingId;
            }
            AppCompatImageView ivPv = ViewBindings.findChildViewById(rootView, R.id.iv_pv);
            id = R.id.iv_pv;
            if (ivPv == null) {
                break missingId;
            }
            // The expected type comes only from the variable being assigned. A view with this id
            // that is not a LinearLayout throws a ClassCastException on this line instead of
            // breaking out of the block.
            LinearLayout llPvMeter = ViewBindings.findChildViewById(rootView, R.id.ll_pv_meter);
            id = R.id.ll_pv_meter;
            if (llPvMeter == null) {
                break missingId;
            }
            AppCompatTextView tvBatterySoc = ViewBindings.findChildViewById(rootView, R.id.tv_battery_soc);
            id = R.id.tv_battery_soc;
            if (tvBatterySoc == null) {
                break missingId;
            }
            AppCompatTextView tvBatteryTemp = ViewBindings.findChildViewById(rootView, R.id.tv_battery_temp);
            id = R.id.tv_battery_temp;
            if (tvBatteryTemp == null) {
                break missingId;
            }
            AppCompatTextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, R.id.tv_battery_title);
            id = R.id.tv_battery_title;
            if (tvBatteryTitle == null) {
                break missingId;
            }
            AppCompatTextView tvBatteryVap = ViewBindings.findChildViewById(rootView, R.id.tv_battery_vap);
            id = R.id.tv_battery_vap;
            if (tvBatteryVap == null) {
                break missingId;
            }
            AppCompatTextView tvBatteryVapValue = ViewBindings.findChildViewById(rootView, R.id.tv_battery_vap_value);
            id = R.id.tv_battery_vap_value;
            if (tvBatteryVapValue == null) {
                break missingId;
            }
            AppCompatTextView tvGridMeterR = ViewBindings.findChildViewById(rootView, R.id.tv_grid_meter_r);
            id = R.id.tv_grid_meter_r;
            if (tvGridMeterR == null) {
                break missingId;
            }
            AppCompatTextView tvGridMeterS = ViewBindings.findChildViewById(rootView, R.id.tv_grid_meter_s);
            id = R.id.tv_grid_meter_s;
            if (tvGridMeterS == null) {
                break missingId;
            }
            AppCompatTextView tvGridMeterT = ViewBindings.findChildViewById(rootView, R.id.tv_grid_meter_t);
            id = R.id.tv_grid_meter_t;
            if (tvGridMeterT == null) {
                break missingId;
            }
            AppCompatTextView tvLoadR = ViewBindings.findChildViewById(rootView, R.id.tv_load_r);
            id = R.id.tv_load_r;
            if (tvLoadR == null) {
                break missingId;
            }
            AppCompatTextView tvLoadS = ViewBindings.findChildViewById(rootView, R.id.tv_load_s);
            id = R.id.tv_load_s;
            if (tvLoadS == null) {
                break missingId;
            }
            AppCompatTextView tvLoadT = ViewBindings.findChildViewById(rootView, R.id.tv_load_t);
            id = R.id.tv_load_t;
            if (tvLoadT == null) {
                break missingId;
            }
            // Each view follows the same pattern: lookup, id assignment, null test. Adding a view
            // needs a field, a constructor parameter with its assignment, a step in this block and
            // an argument in the final call, all in matching order.
            AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, R.id.tv_mode);
            id = R.id.tv_mode;
            if (tvMode == null) {
                break missingId;
            }
            AppCompatTextView tvModuleQuality = ViewBindings.findChildViewById(rootView, R.id.tv_module_quality);
            id = R.id.tv_module_quality;
            if (tvModuleQuality == null) {
                break missingId;
            }
            AppCompatTextView tvOfflineLoadR = ViewBindings.findChildViewById(rootView, R.id.tv_offline_load_r);
            id = R.id.tv_offline_load_r;
            if (tvOfflineLoadR == null) {
                break missingId;
            }
            AppCompatTextView tvOfflineLoadS = ViewBindings.findChildViewById(rootView, R.id.tv_offline_load_s);
            id = R.id.tv_offline_load_s;
            if (tvOfflineLoadS == null) {
                break missingId;
            }
            AppCompatTextView tvOfflineLoadT = ViewBindings.findChildViewById(rootView, R.id.tv_offline_load_t);
            id = R.id.tv_offline_load_t;
            if (tvOfflineLoadT == null) {
                break missingId;
            }
            AppCompatTextView tvParallelMeter = ViewBindings.findChildViewById(rootView, R.id.tv_parallel_meter);
            id = R.id.tv_parallel_meter;
            if (tvParallelMeter == null) {
                break missingId;
            }
            AppCompatTextView tvPvMeterR = ViewBindings.findChildViewById(rootView, R.id.tv_pv_meter_r);
            id = R.id.tv_pv_meter_r;
            if (tvPvMeterR == null) {
                break missingId;
            }
            AppCompatTextView tvPvMeterS = ViewBindings.findChildViewById(rootView, R.id.tv_pv_meter_s);
            id = R.id.tv_pv_meter_s;
            if (tvPvMeterS == null) {
                break missingId;
            }
            AppCompatTextView tvPvMeterT = ViewBindings.findChildViewById(rootView, R.id.tv_pv_meter_t);
            id = R.id.tv_pv_meter_t;
            if (tvPvMeterT == null) {
                break missingId;
            }
            AppCompatTextView tvSolarPv = ViewBindings.findChildViewById(rootView, R.id.tv_solar_pv);
            id = R.id.tv_solar_pv;
            if (tvSolarPv == null) {
                break missingId;
            }
            // From here on the targets are plain View, so these assignments cannot fail on type.
            // Only a missing id stops the binding.
            View viewBattery1 = ViewBindings.findChildViewById(rootView, R.id.view_battery1);
            id = R.id.view_battery1;
            if (viewBattery1 == null) {
                break missingId;
            }
            View viewBattery2 = ViewBindings.findChildViewById(rootView, R.id.view_battery2);
            id = R.id.view_battery2;
            if (viewBattery2 == null) {
                break missingId;
            }
            View viewCenter = ViewBindings.findChildViewById(rootView, R.id.view_center);
            id = R.id.view_center;
            if (viewCenter == null) {
                break missingId;
            }
            View viewGrid = ViewBindings.findChildViewById(rootView, R.id.view_grid);
            id = R.id.view_grid;
            if (viewGrid == null) {
                break missingId;
            }
            View viewInverter1 = ViewBindings.findChildViewById(rootView, R.id.view_inverter1);
            id = R.id.view_inverter1;
            if (viewInverter1 == null) {
                break missingId;
            }
            View viewLoad = ViewBindings.findChildViewById(rootView, R.id.view_load);
            id = R.id.view_load;
            if (viewLoad == null) {
                break missingId;
            }
            View viewMeter = ViewBindings.findChildViewById(rootView, R.id.view_meter);
            id = R.id.view_meter;
            if (viewMeter == null) {
                break missingId;
            }
            View viewModule = ViewBindings.findChildViewById(rootView, R.id.view_module);
            id = R.id.view_module;
            if (viewModule == null) {
                break missingId;
            }
            View viewOfflineLoad1 = ViewBindings.findChildViewById(rootView, R.id.view_offline_load1);
            id = R.id.view_offline_load1;
            if (viewOfflineLoad1 == null) {
                break missingId;
            }
            View viewOfflineLoad2 = ViewBindings.findChildViewById(rootView, R.id.view_offline_load2);
            id = R.id.view_offline_load2;
            if (viewOfflineLoad2 == null) {
                break missingId;
            }
            View viewOfflineLoad3 = ViewBindings.findChildViewById(rootView, R.id.view_offline_load3);
            id = R.id.view_offline_load3;
            if (viewOfflineLoad3 == null) {
                break missingId;
            }
            View viewParallel1 = ViewBindings.findChildViewById(rootView, R.id.view_parallel1);
            id = R.id.view_parallel1;
            if (viewParallel1 == null) {
                break missingId;
            }
            View viewParallel2 = ViewBindings.findChildViewById(rootView, R.id.view_parallel2);
            id = R.id.view_parallel2;
            if (viewParallel2 == null) {
                break missingId;
            }
            View viewParallel3 = ViewBindings.findChildViewById(rootView, R.id.view_parallel3);
            id = R.id.view_parallel3;
            if (viewParallel3 == null) {
                break missingId;
            }
            View viewPv1 = ViewBindings.findChildViewById(rootView, R.id.view_pv1);
            id = R.id.view_pv1;
            if (viewPv1 == null) {
                break missingId;
            }
            // This is the last check. Reaching the return below means every lookup above produced
            // a non-null view.
            View viewPv2 = ViewBindings.findChildViewById(rootView, R.id.view_pv2);
            id = R.id.view_pv2;
            if (viewPv2 == null) {
                break missingId;
            }
            // rootView is cast only here, after all lookups. A rootView that contains every id but
            // is not itself a ConstraintLayout therefore fails on this line with a
            // ClassCastException, not with the missing-view error.
            return new PlantLayoutCheckDeviceNewBinding((ConstraintLayout) rootView, clData, clDataTop,
                    groupParallel, ivBattery, ivDown, ivGrid, ivInverter, ivLoad, ivMeter, ivModule,
                    ivOfflineLoad, ivParallelInverter, ivParallelMeter, ivPv, llPvMeter, tvBatterySoc,
                    tvBatteryTemp, tvBatteryTitle, tvBatteryVap, tvBatteryVapValue, tvGridMeterR,
                    tvGridMeterS, tvGridMeterT, tvLoadR, tvLoadS, tvLoadT, tvMode, tvModuleQuality,
                    tvOfflineLoadR, tvOfflineLoadS, tvOfflineLoadT, tvParallelMeter, tvPvMeterR,
                    tvPvMeterS, tvPvMeterT, tvSolarPv, viewBattery1, viewBattery2, viewCenter, viewGrid,
                    viewInverter1, viewLoad, viewMeter, viewModule, viewOfflineLoad1, viewOfflineLoad2,
                    viewOfflineLoad3, viewParallel1, viewParallel2, viewParallel3, viewPv1, viewPv2);
        }
        // getResourceName returns the id in package:type/entry form. With the earlier example, the
        // name ends in id/cl_data_top, and that is appended to the fixed message prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        // The error is thrown rather than returned as null, so bind and both inflate overloads
        // never hand back a partial binding. A caller that must cope with a layout lacking one of
        // these views has to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
