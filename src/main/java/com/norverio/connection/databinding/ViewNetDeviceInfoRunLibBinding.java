/*
 * Holds a typed reference to each identified child view of the view_net_device_info_run_lib
 * layout, so callers reach them as fields instead of repeating id lookups. A caller either
 * inflates the layout with one of the inflate overloads or passes an already inflated root to
 * bind. Both paths end in bind, which looks up each child by id in a fixed order and hands the
 * results to the private constructor. If a required child is absent, bind stops at the first
 * missing id and throws a NullPointerException naming it, so an instance exists only when every
 * lookup succeeded. The layout_run_image child is wrapped in its own binding type rather than kept
 * as a plain view.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, and bind is the only code here that calls that constructor. Callers therefore
 * change the views' contents, never which views the fields point to.
 */
public final class ViewNetDeviceInfoRunLibBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as viewDeviceInfoRun,
     * because bind passes the one root view, cast to LinearLayout, for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a nested binding rather than a View, so the children of the layout_run_image section
     * are reached through this object's own fields. bind builds it from the view found under the
     * layout_run_image id.
     */
    @NonNull
    public final ViewDeviceInfoImageTopLibBinding layoutRunImage;

    /**
     * The ll-prefixed fields are typed LinearLayout, so the layout must declare these ids on
     * LinearLayout views. bind assigns the result of the generic lookup straight into a
     * LinearLayout local, so a different view type under one of these ids fails there with a
     * ClassCastException, not a null check.
     */
    @NonNull
    public final LinearLayout llDeviceGenerationInfo;

    @NonNull
    public final LinearLayout llGridRuninfo;

    @NonNull
    public final LinearLayout llStoreAcInfo2;

    @NonNull
    public final LinearLayout llStoreAcInfo3;

    @NonNull
    public final LinearLayout llStoreLoadInfo2;

    @NonNull
    public final LinearLayout llStoreLoadInfo3;

    @NonNull
    public final LinearLayout llStoreRuninfo;

    /**
     * tvAc1A through tvAc3V follow a numbered pattern: indexes 1 to 3, each with an A, an Hz and a
     * V suffix. Each is looked up by its own snake_case id, for example tvAc2Hz from tv_ac2_hz.
     */
    @NonNull
    public final TextView tvAc1A;

    @NonNull
    public final TextView tvAc1Hz;

    @NonNull
    public final TextView tvAc1V;

    @NonNull
    public final TextView tvAc2A;

    @NonNull
    public final TextView tvAc2Hz;

    @NonNull
    public final TextView tvAc2V;

    @NonNull
    public final TextView tvAc3A;

    @NonNull
    public final TextView tvAc3Hz;

    @NonNull
    public final TextView tvAc3V;

    /**
     * Single view outside the numbered groups, looked up from tv_load_num1. Despite the trailing
     * 1, there are no 2 or 3 counterparts in this binding.
     */
    @NonNull
    public final TextView tvLoadNum1;

    /**
     * tvPowerNow, tvPowerToday and tvPowerTotal are standalone text views matched to tv_power_now,
     * tv_power_today and tv_power_total.
     */
    @NonNull
    public final TextView tvPowerNow;

    @NonNull
    public final TextView tvPowerToday;

    @NonNull
    public final TextView tvPowerTotal;

    /**
     * tvPv fields run from index 1 to 4, each with A, Set and V suffixes. The tvStorePv group
     * further down stops at index 3, so the two groups are not interchangeable by index.
     */
    @NonNull
    public final TextView tvPv1A;

    @NonNull
    public final TextView tvPv1Set;

    @NonNull
    public final TextView tvPv1V;

    @NonNull
    public final TextView tvPv2A;

    @NonNull
    public final TextView tvPv2Set;

    @NonNull
    public final TextView tvPv2V;

    @NonNull
    public final TextView tvPv3A;

    @NonNull
    public final TextView tvPv3Set;

    @NonNull
    public final TextView tvPv3V;

    @NonNull
    public final TextView tvPv4A;

    @NonNull
    public final TextView tvPv4Set;

    @NonNull
    public final TextView tvPv4V;

    /**
     * tvStoreAc fields cover indexes 1 to 3, each with A, Hz, V and W suffixes. The W column has
     * no counterpart in the plain tvAc group.
     */
    @NonNull
    public final TextView tvStoreAc1A;

    @NonNull
    public final TextView tvStoreAc1Hz;

    @NonNull
    public final TextView tvStoreAc1V;

    @NonNull
    public final TextView tvStoreAc1W;

    @NonNull
    public final TextView tvStoreAc2A;

    @NonNull
    public final TextView tvStoreAc2Hz;

    @NonNull
    public final TextView tvStoreAc2V;

    @NonNull
    public final TextView tvStoreAc2W;

    @NonNull
    public final TextView tvStoreAc3A;

    @NonNull
    public final TextView tvStoreAc3Hz;

    @NonNull
    public final TextView tvStoreAc3V;

    @NonNull
    public final TextView tvStoreAc3W;

    /**
     * Battery-related text views under the tvStoreBattery prefix, with no numeric index. Each maps
     * to a tv_store_battery_ id with the same suffix in snake_case.
     */
    @NonNull
    public final TextView tvStoreBatteryAc;

    @NonNull
    public final TextView tvStoreBatteryCapacity;

    @NonNull
    public final TextView tvStoreBatteryPow;

    @NonNull
    public final TextView tvStoreBatteryType;

    @NonNull
    public final TextView tvStoreBatteryV;

    /**
     * tvStoreLoad fields repeat indexes 1 to 3 across the Ac, Apw, Curw, Hz and V suffixes. Here
     * the index comes last, as in tvStoreLoadV2 from tv_store_load_v2, unlike the Ac and Pv groups
     * where it sits in the middle.
     */
    @NonNull
    public final TextView tvStoreLoadAc1;

    @NonNull
    public final TextView tvStoreLoadAc2;

    @NonNull
    public final TextView tvStoreLoadAc3;

    @NonNull
    public final TextView tvStoreLoadApw1;

    @NonNull
    public final TextView tvStoreLoadApw2;

    @NonNull
    public final TextView tvStoreLoadApw3;

    @NonNull
    public final TextView tvStoreLoadCurw1;

    @NonNull
    public final TextView tvStoreLoadCurw2;

    @NonNull
    public final TextView tvStoreLoadCurw3;

    @NonNull
    public final TextView tvStoreLoadHz1;

    @NonNull
    public final TextView tvStoreLoadHz2;

    @NonNull
    public final TextView tvStoreLoadHz3;

    @NonNull
    public final TextView tvStoreLoadV1;

    @NonNull
    public final TextView tvStoreLoadV2;

    @NonNull
    public final TextView tvStoreLoadV3;

    /**
     * tvStorePv fields use indexes 1 to 3 with A, Set and V suffixes, mirroring the first three
     * entries of the tvPv group.
     */
    @NonNull
    public final TextView tvStorePv1A;

    @NonNull
    public final TextView tvStorePv1Set;

    @NonNull
    public final TextView tvStorePv1V;

    @NonNull
    public final TextView tvStorePv2A;

    @NonNull
    public final TextView tvStorePv2Set;

    @NonNull
    public final TextView tvStorePv2V;

    @NonNull
    public final TextView tvStorePv3A;

    @NonNull
    public final TextView tvStorePv3Set;

    @NonNull
    public final TextView tvStorePv3V;

    /**
     * Text view looked up from tv_update_time. It is the last id bind checks, so it is reported
     * only when every earlier lookup succeeded.
     */
    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Not found by id: bind fills it by casting the root view itself. It always refers to the same
     * LinearLayout as rootView.
     */
    @NonNull
    public final LinearLayout viewDeviceInfoRun;

    /**
     * Parameters are positional and many share the TextView type, so swapping two of them here or
     * in the call inside bind still compiles but silently binds the wrong view to a field. Any new
     * field needs a matching parameter, assignment and argument, kept in the same order.
     */
    private ViewNetDeviceInfoRunLibBinding(@NonNull LinearLayout rootView,
            @NonNull ViewDeviceInfoImageTopLibBinding layoutRunImage,
            @NonNull LinearLayout llDeviceGenerationInfo, @NonNull LinearLayout llGridRuninfo,
            @NonNull LinearLayout llStoreAcInfo2, @NonNull LinearLayout llStoreAcInfo3,
            @NonNull LinearLayout llStoreLoadInfo2, @NonNull LinearLayout llStoreLoadInfo3,
            @NonNull LinearLayout llStoreRuninfo, @NonNull TextView tvAc1A, @NonNull TextView tvAc1Hz,
            @NonNull TextView tvAc1V, @NonNull TextView tvAc2A, @NonNull TextView tvAc2Hz,
            @NonNull TextView tvAc2V, @NonNull TextView tvAc3A, @NonNull TextView tvAc3Hz,
            @NonNull TextView tvAc3V, @NonNull TextView tvLoadNum1, @NonNull TextView tvPowerNow,
            @NonNull TextView tvPowerToday, @NonNull TextView tvPowerTotal,
            @NonNull TextView tvPv1A, @NonNull TextView tvPv1Set, @NonNull TextView tvPv1V,
            @NonNull TextView tvPv2A, @NonNull TextView tvPv2Set, @NonNull TextView tvPv2V,
            @NonNull TextView tvPv3A, @NonNull TextView tvPv3Set, @NonNull TextView tvPv3V,
            @NonNull TextView tvPv4A, @NonNull TextView tvPv4Set, @NonNull TextView tvPv4V,
            @NonNull TextView tvStoreAc1A, @NonNull TextView tvStoreAc1Hz,
            @NonNull TextView tvStoreAc1V, @NonNull TextView tvStoreAc1W,
            @NonNull TextView tvStoreAc2A, @NonNull TextView tvStoreAc2Hz,
            @NonNull TextView tvStoreAc2V, @NonNull TextView tvStoreAc2W,
            @NonNull TextView tvStoreAc3A, @NonNull TextView tvStoreAc3Hz,
            @NonNull TextView tvStoreAc3V, @NonNull TextView tvStoreAc3W,
            @NonNull TextView tvStoreBatteryAc, @NonNull TextView tvStoreBatteryCapacity,
            @NonNull TextView tvStoreBatteryPow, @NonNull TextView tvStoreBatteryType,
            @NonNull TextView tvStoreBatteryV, @NonNull TextView tvStoreLoadAc1,
            @NonNull TextView tvStoreLoadAc2, @NonNull TextView tvStoreLoadAc3,
            @NonNull TextView tvStoreLoadApw1, @NonNull TextView tvStoreLoadApw2,
            @NonNull TextView tvStoreLoadApw3, @NonNull TextView tvStoreLoadCurw1,
            @NonNull TextView tvStoreLoadCurw2, @NonNull TextView tvStoreLoadCurw3,
            @NonNull TextView tvStoreLoadHz1, @NonNull TextView tvStoreLoadHz2,
            @NonNull TextView tvStoreLoadHz3, @NonNull TextView tvStoreLoadV1,
            @NonNull TextView tvStoreLoadV2, @NonNull TextView tvStoreLoadV3,
            @NonNull TextView tvStorePv1A, @NonNull TextView tvStorePv1Set,
            @NonNull TextView tvStorePv1V, @NonNull TextView tvStorePv2A,
            @NonNull TextView tvStorePv2Set, @NonNull TextView tvStorePv2V,
            @NonNull TextView tvStorePv3A, @NonNull TextView tvStorePv3Set,
            @NonNull TextView tvStorePv3V, @NonNull TextView tvUpdateTime,
            @NonNull LinearLayout viewDeviceInfoRun) {
        // No null checks are made here. The @NonNull promise on each field holds because bind
        // returns before reaching this constructor whenever a lookup yields null.
        this.rootView = rootView;
        this.layoutRunImage = layoutRunImage;
        this.llDeviceGenerationInfo = llDeviceGenerationInfo;
        this.llGridRuninfo = llGridRuninfo;
        this.llStoreAcInfo2 = llStoreAcInfo2;
        this.llStoreAcInfo3 = llStoreAcInfo3;
        this.llStoreLoadInfo2 = llStoreLoadInfo2;
        this.llStoreLoadInfo3 = llStoreLoadInfo3;
        this.llStoreRuninfo = llStoreRuninfo;
        this.tvAc1A = tvAc1A;
        this.tvAc1Hz = tvAc1Hz;
        this.tvAc1V = tvAc1V;
        this.tvAc2A = tvAc2A;
        this.tvAc2Hz = tvAc2Hz;
        this.tvAc2V = tvAc2V;
        this.tvAc3A = tvAc3A;
        this.tvAc3Hz = tvAc3Hz;
        this.tvAc3V = tvAc3V;
        this.tvLoadNum1 = tvLoadNum1;
        this.tvPowerNow = tvPowerNow;
        this.tvPowerToday = tvPowerToday;
        this.tvPowerTotal = tvPowerTotal;
        this.tvPv1A = tvPv1A;
        this.tvPv1Set = tvPv1Set;
        this.tvPv1V = tvPv1V;
        this.tvPv2A = tvPv2A;
        this.tvPv2Set = tvPv2Set;
        this.tvPv2V = tvPv2V;
        this.tvPv3A = tvPv3A;
        this.tvPv3Set = tvPv3Set;
        this.tvPv3V = tvPv3V;
        this.tvPv4A = tvPv4A;
        this.tvPv4Set = tvPv4Set;
        this.tvPv4V = tvPv4V;
        this.tvStoreAc1A = tvStoreAc1A;
        this.tvStoreAc1Hz = tvStoreAc1Hz;
        this.tvStoreAc1V = tvStoreAc1V;
        this.tvStoreAc1W = tvStoreAc1W;
        this.tvStoreAc2A = tvStoreAc2A;
        this.tvStoreAc2Hz = tvStoreAc2Hz;
        this.tvStoreAc2V = tvStoreAc2V;
        this.tvStoreAc2W = tvStoreAc2W;
        this.tvStoreAc3A = tvStoreAc3A;
        this.tvStoreAc3Hz = tvStoreAc3Hz;
        this.tvStoreAc3V = tvStoreAc3V;
        this.tvStoreAc3W = tvStoreAc3W;
        this.tvStoreBatteryAc = tvStoreBatteryAc;
        this.tvStoreBatteryCapacity = tvStoreBatteryCapacity;
        this.tvStoreBatteryPow = tvStoreBatteryPow;
        this.tvStoreBatteryType = tvStoreBatteryType;
        this.tvStoreBatteryV = tvStoreBatteryV;
        this.tvStoreLoadAc1 = tvStoreLoadAc1;
        this.tvStoreLoadAc2 = tvStoreLoadAc2;
        this.tvStoreLoadAc3 = tvStoreLoadAc3;
        this.tvStoreLoadApw1 = tvStoreLoadApw1;
        this.tvStoreLoadApw2 = tvStoreLoadApw2;
        this.tvStoreLoadApw3 = tvStoreLoadApw3;
        this.tvStoreLoadCurw1 = tvStoreLoadCurw1;
        this.tvStoreLoadCurw2 = tvStoreLoadCurw2;
        this.tvStoreLoadCurw3 = tvStoreLoadCurw3;
        this.tvStoreLoadHz1 = tvStoreLoadHz1;
        this.tvStoreLoadHz2 = tvStoreLoadHz2;
        this.tvStoreLoadHz3 = tvStoreLoadHz3;
        this.tvStoreLoadV1 = tvStoreLoadV1;
        this.tvStoreLoadV2 = tvStoreLoadV2;
        this.tvStoreLoadV3 = tvStoreLoadV3;
        this.tvStorePv1A = tvStorePv1A;
        this.tvStorePv1Set = tvStorePv1Set;
        this.tvStorePv1V = tvStorePv1V;
        this.tvStorePv2A = tvStorePv2A;
        this.tvStorePv2Set = tvStorePv2Set;
        this.tvStorePv2V = tvStorePv2V;
        this.tvStorePv3A = tvStorePv3A;
        this.tvStorePv3Set = tvStorePv3Set;
        this.tvStorePv3V = tvStorePv3V;
        this.tvUpdateTime = tvUpdateTime;
        // The final assignment stores the root a second time under its own layout name, so both
        // getRoot and this field return the same LinearLayout.
        this.viewDeviceInfoRun = viewDeviceInfoRun;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
     * LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored reference; nothing is inflated or looked up again on later calls.
        return rootView;
    }

    /**
     * Inflates without a parent. With a null parent, LayoutInflater does not build LayoutParams
     * from the layout root's layout_ attributes, so the caller must set them or add the view to a
     * container that supplies defaults.
     */
    @NonNull
    public static ViewNetDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the three-argument overload never
        // reaches its addView call from here.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null: the addView call dereferences it. When
     * it is false, parent is used only to build the root's LayoutParams.
     */
    @NonNull
    public static ViewNetDeviceInfoRunLibBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With false, inflate returns the layout's own root
        // instead of parent, which is the view bind needs; parent still supplies LayoutParams from
        // the root's layout_ attributes.
        View root = inflater.inflate(R.layout.view_net_device_info_run_lib, parent, false);
        // Attaching is done separately, after inflation, so bind always receives the layout root
        // whether or not the view was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same id checks as an externally supplied
        // root, so a layout missing one of the ids fails here too.
        return bind(root);
    }

    /**
     * Accepts any already inflated view whose hierarchy carries these ids. The root itself must be
     * a LinearLayout: the cast near the end of this method throws ClassCastException otherwise,
     * but only after every id lookup has passed.
     */
    @NonNull
    public static ViewNetDeviceInfoRunLibBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id, which is then reported below.
        int id;
        // A labeled block, not a loop: each break jumps to the code after it, carrying the id of
        // the failed lookup. Falling off the end of the outer if has the same effect, which is how
        // a missing layout_run_image is reported.
        missingId: {
            // id is assigned before each lookup, never after, so when the block is left it still
            // holds the id whose lookup returned null. Moving an assignment below its lookup would
            // make the error name the previous view.
            id = R.id.layout_run_image;
            View layoutRunImage = ViewBindings.findChildViewById(rootView, id);
            // Unlike the later checks, this one is written the other way round: success nests the
            // rest of the method inside this if, and failure skips past it to the error path with
            // id still set to layout_run_image.
            if (layoutRunImage != null) {
                // The found view is handed to the nested binding's own bind, so that binding runs
                // its own checks on this sub-hierarchy before any further id here is tried.
                ViewDeviceInfoImageTopLibBinding binding_layoutRunImage = ViewDeviceInfoImageTopLibBinding.bind(layoutRunImage);
                // From here on, each lookup repeats one pattern: set id, find the child under
                // rootView, break out on null. Order decides which error is reported: if both
                // tv_ac1_a and tv_pv1_a are absent, the message names tv_ac1_a because it is
                // checked first.
                id = R.id.ll_device_generation_info;
                LinearLayout llDeviceGenerationInfo = ViewBindings.findChildViewById(rootView, id);
                if (llDeviceGenerationInfo == null) {
                    break missingId;
                }

                // Each lookup is independent of the ones before it; a section found earlier does
                // not narrow the search for later ids, which are all looked up under the same
                // root.
                id = R.id.ll_grid_runinfo;
                LinearLayout llGridRuninfo = ViewBindings.findChildViewById(rootView, id);
                if (llGridRuninfo == null) {
                    break missingId;
                }

                id = R.id.ll_store_ac_info2;
                LinearLayout llStoreAcInfo2 = ViewBindings.findChildViewById(rootView, id);
                if (llStoreAcInfo2 == null) {
                    break missingId;
                }

                id = R.id.ll_store_ac_info3;
                LinearLayout llStoreAcInfo3 = ViewBindings.findChildViewById(rootView, id);
                if (llStoreAcInfo3 == null) {
                    break missingId;
                }

                id = R.id.ll_store_load_info2;
                LinearLayout llStoreLoadInfo2 = ViewBindings.findChildViewById(rootView, id);
                if (llStoreLoadInfo2 == null) {
                    break missingId;
                }

                id = R.id.ll_store_load_info3;
                LinearLayout llStoreLoadInfo3 = ViewBindings.findChildViewById(rootView, id);
                if (llStoreLoadInfo3 == null) {
                    break missingId;
                }

                id = R.id.ll_store_runinfo;
                LinearLayout llStoreRuninfo = ViewBindings.findChildViewById(rootView, id);
                if (llStoreRuninfo == null) {
                    break missingId;
                }

                // TextView lookups begin here. As with the LinearLayout fields, the result is
                // assigned to a typed local, so a view of another type under the id fails with
                // ClassCastException rather than counting as missing.
                id = R.id.tv_ac1_a;
                TextView tvAc1A = ViewBindings.findChildViewById(rootView, id);
                if (tvAc1A == null) {
                    break missingId;
                }

                id = R.id.tv_ac1_hz;
                TextView tvAc1Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvAc1Hz == null) {
                    break missingId;
                }

                id = R.id.tv_ac1_v;
                TextView tvAc1V = ViewBindings.findChildViewById(rootView, id);
                if (tvAc1V == null) {
                    break missingId;
                }

                id = R.id.tv_ac2_a;
                TextView tvAc2A = ViewBindings.findChildViewById(rootView, id);
                if (tvAc2A == null) {
                    break missingId;
                }

                id = R.id.tv_ac2_hz;
                TextView tvAc2Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvAc2Hz == null) {
                    break missingId;
                }

                id = R.id.tv_ac2_v;
                TextView tvAc2V = ViewBindings.findChildViewById(rootView, id);
                if (tvAc2V == null) {
                    break missingId;
                }

                id = R.id.tv_ac3_a;
                TextView tvAc3A = ViewBindings.findChildViewById(rootView, id);
                if (tvAc3A == null) {
                    break missingId;
                }

                id = R.id.tv_ac3_hz;
                TextView tvAc3Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvAc3Hz == null) {
                    break missingId;
                }

                id = R.id.tv_ac3_v;
                TextView tvAc3V = ViewBindings.findChildViewById(rootView, id);
                if (tvAc3V == null) {
                    break missingId;
                }

                // tv_load_num1 sits between the tvAc and tvPower checks, matching its position
                // among the constructor parameters.
                id = R.id.tv_load_num1;
                TextView tvLoadNum1 = ViewBindings.findChildViewById(rootView, id);
                if (tvLoadNum1 == null) {
                    break missingId;
                }

                id = R.id.tv_power_now;
                TextView tvPowerNow = ViewBindings.findChildViewById(rootView, id);
                if (tvPowerNow == null) {
                    break missingId;
                }

                id = R.id.tv_power_today;
                TextView tvPowerToday = ViewBindings.findChildViewById(rootView, id);
                if (tvPowerToday == null) {
                    break missingId;
                }

                id = R.id.tv_power_total;
                TextView tvPowerTotal = ViewBindings.findChildViewById(rootView, id);
                if (tvPowerTotal == null) {
                    break missingId;
                }

                // The tvPv checks go index by index, and within an index in A, Set, V order.
                // Within the Ac groups the order is A, Hz, V, with W last in the Store groups.
                id = R.id.tv_pv1_a;
                TextView tvPv1A = ViewBindings.findChildViewById(rootView, id);
                if (tvPv1A == null) {
                    break missingId;
                }

                id = R.id.tv_pv1_set;
                TextView tvPv1Set = ViewBindings.findChildViewById(rootView, id);
                if (tvPv1Set == null) {
                    break missingId;
                }

                id = R.id.tv_pv1_v;
                TextView tvPv1V = ViewBindings.findChildViewById(rootView, id);
                if (tvPv1V == null) {
                    break missingId;
                }

                id = R.id.tv_pv2_a;
                TextView tvPv2A = ViewBindings.findChildViewById(rootView, id);
                if (tvPv2A == null) {
                    break missingId;
                }

                id = R.id.tv_pv2_set;
                TextView tvPv2Set = ViewBindings.findChildViewById(rootView, id);
                if (tvPv2Set == null) {
                    break missingId;
                }

                id = R.id.tv_pv2_v;
                TextView tvPv2V = ViewBindings.findChildViewById(rootView, id);
                if (tvPv2V == null) {
                    break missingId;
                }

                id = R.id.tv_pv3_a;
                TextView tvPv3A = ViewBindings.findChildViewById(rootView, id);
                if (tvPv3A == null) {
                    break missingId;
                }

                id = R.id.tv_pv3_set;
                TextView tvPv3Set = ViewBindings.findChildViewById(rootView, id);
                if (tvPv3Set == null) {
                    break missingId;
                }

                id = R.id.tv_pv3_v;
                TextView tvPv3V = ViewBindings.findChildViewById(rootView, id);
                if (tvPv3V == null) {
                    break missingId;
                }

                id = R.id.tv_pv4_a;
                TextView tvPv4A = ViewBindings.findChildViewById(rootView, id);
                if (tvPv4A == null) {
                    break missingId;
                }

                id = R.id.tv_pv4_set;
                TextView tvPv4Set = ViewBindings.findChildViewById(rootView, id);
                if (tvPv4Set == null) {
                    break missingId;
                }

                id = R.id.tv_pv4_v;
                TextView tvPv4V = ViewBindings.findChildViewById(rootView, id);
                if (tvPv4V == null) {
                    break missingId;
                }

                // The tvStoreAc checks add a W lookup after A, Hz and V for each index, so a
                // missing tv_store_ac1_w is reported before any index 2 view is examined.
                id = R.id.tv_store_ac1_a;
                TextView tvStoreAc1A = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc1A == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac1_hz;
                TextView tvStoreAc1Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc1Hz == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac1_v;
                TextView tvStoreAc1V = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc1V == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac1_w;
                TextView tvStoreAc1W = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc1W == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac2_a;
                TextView tvStoreAc2A = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc2A == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac2_hz;
                TextView tvStoreAc2Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc2Hz == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac2_v;
                TextView tvStoreAc2V = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc2V == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac2_w;
                TextView tvStoreAc2W = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc2W == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac3_a;
                TextView tvStoreAc3A = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc3A == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac3_hz;
                TextView tvStoreAc3Hz = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc3Hz == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac3_v;
                TextView tvStoreAc3V = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc3V == null) {
                    break missingId;
                }

                id = R.id.tv_store_ac3_w;
                TextView tvStoreAc3W = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreAc3W == null) {
                    break missingId;
                }

                id = R.id.tv_store_battery_ac;
                TextView tvStoreBatteryAc = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreBatteryAc == null) {
                    break missingId;
                }

                id = R.id.tv_store_battery_capacity;
                TextView tvStoreBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreBatteryCapacity == null) {
                    break missingId;
                }

                id = R.id.tv_store_battery_pow;
                TextView tvStoreBatteryPow = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreBatteryPow == null) {
                    break missingId;
                }

                id = R.id.tv_store_battery_type;
                TextView tvStoreBatteryType = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreBatteryType == null) {
                    break missingId;
                }

                id = R.id.tv_store_battery_v;
                TextView tvStoreBatteryV = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreBatteryV == null) {
                    break missingId;
                }

                // The tvStoreLoad checks are grouped by suffix, not by index: all three Ac ids
                // come first, then Apw, Curw, Hz and V. With tv_store_load_ac2 and
                // tv_store_load_v1 both missing, tv_store_load_ac2 is named.
                id = R.id.tv_store_load_ac1;
                TextView tvStoreLoadAc1 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadAc1 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_ac2;
                TextView tvStoreLoadAc2 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadAc2 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_ac3;
                TextView tvStoreLoadAc3 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadAc3 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_apw1;
                TextView tvStoreLoadApw1 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadApw1 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_apw2;
                TextView tvStoreLoadApw2 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadApw2 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_apw3;
                TextView tvStoreLoadApw3 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadApw3 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_curw1;
                TextView tvStoreLoadCurw1 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadCurw1 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_curw2;
                TextView tvStoreLoadCurw2 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadCurw2 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_curw3;
                TextView tvStoreLoadCurw3 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadCurw3 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_hz1;
                TextView tvStoreLoadHz1 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadHz1 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_hz2;
                TextView tvStoreLoadHz2 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadHz2 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_hz3;
                TextView tvStoreLoadHz3 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadHz3 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_v1;
                TextView tvStoreLoadV1 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadV1 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_v2;
                TextView tvStoreLoadV2 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadV2 == null) {
                    break missingId;
                }

                id = R.id.tv_store_load_v3;
                TextView tvStoreLoadV3 = ViewBindings.findChildViewById(rootView, id);
                if (tvStoreLoadV3 == null) {
                    break missingId;
                }

                // The tvStorePv checks stop at index 3, with no index 4, unlike the tvPv checks
                // above.
                id = R.id.tv_store_pv1_a;
                TextView tvStorePv1A = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv1A == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv1_set;
                TextView tvStorePv1Set = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv1Set == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv1_v;
                TextView tvStorePv1V = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv1V == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv2_a;
                TextView tvStorePv2A = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv2A == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv2_set;
                TextView tvStorePv2Set = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv2Set == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv2_v;
                TextView tvStorePv2V = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv2V == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv3_a;
                TextView tvStorePv3A = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv3A == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv3_set;
                TextView tvStorePv3Set = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv3Set == null) {
                    break missingId;
                }

                id = R.id.tv_store_pv3_v;
                TextView tvStorePv3V = ViewBindings.findChildViewById(rootView, id);
                if (tvStorePv3V == null) {
                    break missingId;
                }

                // The last id lookup. Passing it means every required child was found, and control
                // moves on to building the instance.
                id = R.id.tv_update_time;
                TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
                if (tvUpdateTime == null) {
                    break missingId;
                }

                // No lookup here: the root itself is used as this field's view. The cast throws
                // ClassCastException if bind was given a root of another type.
                LinearLayout viewDeviceInfoRun = (LinearLayout) rootView;

                // The same root is passed twice, once as rootView and once as viewDeviceInfoRun.
                // The argument order must track the constructor's parameter list exactly.
                return new ViewNetDeviceInfoRunLibBinding((LinearLayout) rootView,
                        binding_layoutRunImage, llDeviceGenerationInfo, llGridRuninfo,
                        llStoreAcInfo2, llStoreAcInfo3, llStoreLoadInfo2, llStoreLoadInfo3,
                        llStoreRuninfo, tvAc1A, tvAc1Hz, tvAc1V, tvAc2A, tvAc2Hz, tvAc2V, tvAc3A,
                        tvAc3Hz, tvAc3V, tvLoadNum1, tvPowerNow, tvPowerToday, tvPowerTotal,
                        tvPv1A, tvPv1Set, tvPv1V, tvPv2A, tvPv2Set, tvPv2V, tvPv3A, tvPv3Set,
                        tvPv3V, tvPv4A, tvPv4Set, tvPv4V, tvStoreAc1A, tvStoreAc1Hz, tvStoreAc1V,
                        tvStoreAc1W, tvStoreAc2A, tvStoreAc2Hz, tvStoreAc2V, tvStoreAc2W,
                        tvStoreAc3A, tvStoreAc3Hz, tvStoreAc3V, tvStoreAc3W, tvStoreBatteryAc,
                        tvStoreBatteryCapacity, tvStoreBatteryPow, tvStoreBatteryType,
                        tvStoreBatteryV, tvStoreLoadAc1, tvStoreLoadAc2, tvStoreLoadAc3,
                        tvStoreLoadApw1, tvStoreLoadApw2, tvStoreLoadApw3, tvStoreLoadCurw1,
                        tvStoreLoadCurw2, tvStoreLoadCurw3, tvStoreLoadHz1, tvStoreLoadHz2,
                        tvStoreLoadHz3, tvStoreLoadV1, tvStoreLoadV2, tvStoreLoadV3, tvStorePv1A,
                        tvStorePv1Set, tvStorePv1V, tvStorePv2A, tvStorePv2Set, tvStorePv2V,
                        tvStorePv3A, tvStorePv3Set, tvStorePv3V, tvUpdateTime, viewDeviceInfoRun);
            }
        }
        // Reached only through a break or a failed layout_run_image check. getResourceName turns
        // the numeric id into its package:type/entry name for the message, and throws
        // Resources.NotFoundException if the id does not exist in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not null returned, so callers never receive a partly
        // filled binding. The message carries the resource name for the first missing view only.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
