/*
 * Binds the views of the main_home_item_house layout to typed, final fields, so callers can reach
 * each view without calling findViewById again. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind. It
 * looks up every listed id under the root and stops at the first id it cannot find, throwing with
 * that id's name. When all are found, it hands the views to the private constructor. During that
 * pass the nested layout_home_mode view is wrapped in its own MainHomeModeBinding, and once built
 * the object holds only these references.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norverio.common.widget.pulseview.BrokenPulseLineView;
import com.norverio.common.widget.pulseview.HorizontalPulseLineView;
import com.norverio.common.widget.pulseview.RightAngleLineView;
import com.norverio.common.widget.pulseview.VerticalPulseLineView;
import com.norverio.main.R;

/**
 * Implements ViewBinding through getRoot, and with a private constructor an instance can only come
 * from bind, directly or through inflate.
 */
public final class MainHomeItemHouseBinding implements ViewBinding {
    /**
     * Private root returned by getRoot; bind passes the same ConstraintLayout instance here and as
     * rlHomeSys, so these two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier draws nothing; its position follows the views it references in
     * the layout XML, so it matters only as a constraint anchor.
     */
    @NonNull
    public final Barrier barrierBottom;

    /**
     * The Group fields from here through groupPv are ConstraintLayout Group helpers bound from the
     * group_* ids; a visibility or elevation change on a Group is applied to every view it
     * references, so one call can show or hide a whole cluster.
     */
    @NonNull
    public final Group groupAsPv;

    @NonNull
    public final Group groupBattery;

    @NonNull
    public final Group groupCharger;

    @NonNull
    public final Group groupDiesel;

    @NonNull
    public final Group groupGrid;

    @NonNull
    public final Group groupLoad;

    @NonNull
    public final Group groupPv;

    /**
     * A Guideline is never drawn and only serves as an anchor for other children's constraints,
     * yet bind still requires R.id.guideline_vc to be present.
     */
    @NonNull
    public final Guideline guidelineVc;

    /**
     * The image fields from here to ivPvTips are AppCompatImageView, so bind throws
     * ClassCastException at the assignment if the layout declares a class under one of these ids
     * that is not an AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ivAsPv;

    @NonNull
    public final AppCompatImageView ivBattery;

    @NonNull
    public final AppCompatImageView ivCar;

    @NonNull
    public final AppCompatImageView ivCharger;

    @NonNull
    public final AppCompatImageView ivCharging;

    @NonNull
    public final AppCompatImageView ivDieselGenerator;

    @NonNull
    public final AppCompatImageView ivGrid;

    @NonNull
    public final AppCompatImageView ivGridError;

    @NonNull
    public final AppCompatImageView ivHouse;

    @NonNull
    public final AppCompatImageView ivInverter;

    @NonNull
    public final AppCompatImageView ivInverterStatus;

    @NonNull
    public final AppCompatImageView ivLoad;

    @NonNull
    public final AppCompatImageView ivLoadTips;

    @NonNull
    public final AppCompatImageView ivPvStart;

    @NonNull
    public final AppCompatImageView ivPvTips;

    /**
     * Typed as the platform ImageView rather than AppCompatImageView, so any ImageView subclass
     * placed under R.id.iv_weather satisfies the assignment in bind.
     */
    @NonNull
    public final ImageView ivWeather;

    /**
     * LottieAnimationView bound from R.id.layout_bg_anim; nothing in this class starts, stops or
     * configures its animation.
     */
    @NonNull
    public final LottieAnimationView layoutBgAnim;

    /**
     * A nested binding rather than a view: bind finds the view under R.id.layout_home_mode and
     * wraps it with MainHomeModeBinding.bind, so that layout's children are reached through this
     * object's fields.
     */
    @NonNull
    public final MainHomeModeBinding layoutHomeMode;

    /**
     * layoutPvToday and layoutWeather are LinearLayout; bind checks their class only by
     * assignment, so turning either container in the XML into another ViewGroup type also requires
     * changing the field type here.
     */
    @NonNull
    public final LinearLayout layoutPvToday;

    @NonNull
    public final LinearLayout layoutWeather;

    /**
     * The ten line views from here to lineViewPv use four custom classes; this class fixes only
     * their types and ids, and their drawing lives in those classes.
     */
    @NonNull
    public final VerticalPulseLineView lineViewAs;

    @NonNull
    public final RightAngleLineView lineViewAsLeft;

    @NonNull
    public final VerticalPulseLineView lineViewAsPv;

    @NonNull
    public final RightAngleLineView lineViewAsRight;

    @NonNull
    public final VerticalPulseLineView lineViewBattery;

    @NonNull
    public final BrokenPulseLineView lineViewCharger;

    @NonNull
    public final RightAngleLineView lineViewDieselGenerator;

    @NonNull
    public final HorizontalPulseLineView lineViewGrid;

    @NonNull
    public final HorizontalPulseLineView lineViewLoad;

    @NonNull
    public final VerticalPulseLineView lineViewPv;

    /**
     * llTodayIncome and llTop are held as whole containers, separate from text views such as
     * tvTodayIncome, which bind finds by their own ids anywhere under the root.
     */
    @NonNull
    public final LinearLayout llTodayIncome;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Named exactly as the id R.id.mainAppcompatimageview8 is spelled, without the snake_case to
     * camelCase change that the other ids go through.
     */
    @NonNull
    public final AppCompatImageView mainAppcompatimageview8;

    /**
     * Same object as rootView: bind casts the root itself instead of looking it up, because the
     * child search never matches the root view.
     */
    @NonNull
    public final ConstraintLayout rlHomeSys;

    @NonNull
    public final AppCompatImageView treeLeft;

    /**
     * Text fields from here to tvPvPowerUnit are AppCompatTextView; the power readings come in
     * value, Tip and Unit triples, for example tvGridPower, tvGridPowerTip and tvGridPowerUnit,
     * and bind requires every member of each triple.
     */
    @NonNull
    public final AppCompatTextView tvBatPercent;

    @NonNull
    public final AppCompatTextView tvBatteryPower;

    @NonNull
    public final AppCompatTextView tvBatteryPowerTip;

    @NonNull
    public final AppCompatTextView tvBatteryPowerUnit;

    @NonNull
    public final AppCompatTextView tvChargerPower;

    @NonNull
    public final AppCompatTextView tvChargerPowerTip;

    @NonNull
    public final AppCompatTextView tvChargerPowerUnit;

    @NonNull
    public final AppCompatTextView tvDataTips;

    @NonNull
    public final AppCompatTextView tvDeviceSn;

    @NonNull
    public final AppCompatTextView tvDieselPower;

    @NonNull
    public final AppCompatTextView tvDieselTip;

    @NonNull
    public final AppCompatTextView tvDieselUnit;

    @NonNull
    public final AppCompatTextView tvGridPower;

    @NonNull
    public final AppCompatTextView tvGridPowerTip;

    @NonNull
    public final AppCompatTextView tvGridPowerUnit;

    @NonNull
    public final AppCompatTextView tvLoadPower;

    @NonNull
    public final AppCompatTextView tvLoadPowerTip;

    @NonNull
    public final AppCompatTextView tvLoadPowerUnit;

    @NonNull
    public final AppCompatTextView tvNoBattery;

    @NonNull
    public final AppCompatTextView tvPvPower;

    @NonNull
    public final AppCompatTextView tvPvPowerTip;

    @NonNull
    public final AppCompatTextView tvPvPowerUnit;

    /**
     * Platform TextView fields from here through tvUpdateTime; pairs such as tvTemperature with
     * tvTemperatureUnit and tvTodayIncome with tvTodayIncomeUnit keep a value apart from its unit
     * label.
     */
    @NonNull
    public final TextView tvPvToday;

    @NonNull
    public final TextView tvPvTodayTip;

    @NonNull
    public final TextView tvPvTodayUnit;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvTemperatureUnit;

    @NonNull
    public final TextView tvTodayIncome;

    @NonNull
    public final TextView tvTodayIncomeUnit;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * The plain View fields from here to the end carry no narrower type, so any View subclass in
     * the layout satisfies them and bind only tests that they are present.
     */
    @NonNull
    public final View vAsPvCenter;

    @NonNull
    public final View vBatteryColor;

    @NonNull
    public final View vBatteryColorBg;

    @NonNull
    public final View vChargerCenter;

    @NonNull
    public final View vDieselGenerator;

    @NonNull
    public final View vGridEnd;

    @NonNull
    public final View vGridTop;

    @NonNull
    public final View vHouseBottom;

    @NonNull
    public final View vInverterCenter;

    /**
     * The v_line_* views are distinct ids from the line_view_* widgets; each pair, such as
     * vLineBattery and lineViewBattery, is looked up and required independently.
     */
    @NonNull
    public final View vLineBattery;

    @NonNull
    public final View vLineCharger;

    @NonNull
    public final View vLineGrid;

    @NonNull
    public final View vLineLoad;

    @NonNull
    public final View vLinePv;

    @NonNull
    public final View vPvStart;

    /**
     * viewHouseLeft and viewHouseRight keep the view_ prefix of their ids rather than the v_
     * prefix used by the neighbouring fields; field names follow the ids as written.
     */
    @NonNull
    public final View viewHouseLeft;

    @NonNull
    public final View viewHouseRight;

    /**
     * Private, so an instance only arises from bind after every argument has been checked
     * non-null; the constructor only stores each argument in the field of the same name.
     */
    private MainHomeItemHouseBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Barrier barrierBottom,
                                     @NonNull Group groupAsPv,
                                     @NonNull Group groupBattery,
                                     @NonNull Group groupCharger,
                                     @NonNull Group groupDiesel,
                                     @NonNull Group groupGrid,
                                     @NonNull Group groupLoad,
                                     @NonNull Group groupPv,
                                     @NonNull Guideline guidelineVc,
                                     @NonNull AppCompatImageView ivAsPv,
                                     @NonNull AppCompatImageView ivBattery,
                                     @NonNull AppCompatImageView ivCar,
                                     @NonNull AppCompatImageView ivCharger,
                                     @NonNull AppCompatImageView ivCharging,
                                     @NonNull AppCompatImageView ivDieselGenerator,
                                     @NonNull AppCompatImageView ivGrid,
                                     @NonNull AppCompatImageView ivGridError,
                                     @NonNull AppCompatImageView ivHouse,
                                     @NonNull AppCompatImageView ivInverter,
                                     @NonNull AppCompatImageView ivInverterStatus,
                                     @NonNull AppCompatImageView ivLoad,
                                     @NonNull AppCompatImageView ivLoadTips,
                                     @NonNull AppCompatImageView ivPvStart,
                                     @NonNull AppCompatImageView ivPvTips,
                                     @NonNull ImageView ivWeather,
                                     @NonNull LottieAnimationView layoutBgAnim,
                                     @NonNull MainHomeModeBinding layoutHomeMode,
                                     @NonNull LinearLayout layoutPvToday,
                                     @NonNull LinearLayout layoutWeather,
                                     @NonNull VerticalPulseLineView lineViewAs,
                                     @NonNull RightAngleLineView lineViewAsLeft,
                                     @NonNull VerticalPulseLineView lineViewAsPv,
                                     @NonNull RightAngleLineView lineViewAsRight,
                                     @NonNull VerticalPulseLineView lineViewBattery,
                                     @NonNull BrokenPulseLineView lineViewCharger,
                                     @NonNull RightAngleLineView lineViewDieselGenerator,
                                     @NonNull HorizontalPulseLineView lineViewGrid,
                                     @NonNull HorizontalPulseLineView lineViewLoad,
                                     @NonNull VerticalPulseLineView lineViewPv,
                                     @NonNull LinearLayout llTodayIncome,
                                     @NonNull LinearLayout llTop,
                                     @NonNull AppCompatImageView mainAppcompatimageview8,
                                     @NonNull ConstraintLayout rlHomeSys,
                                     @NonNull AppCompatImageView treeLeft,
                                     @NonNull AppCompatTextView tvBatPercent,
                                     @NonNull AppCompatTextView tvBatteryPower,
                                     @NonNull AppCompatTextView tvBatteryPowerTip,
                                     @NonNull AppCompatTextView tvBatteryPowerUnit,
                                     @NonNull AppCompatTextView tvChargerPower,
                                     @NonNull AppCompatTextView tvChargerPowerTip,
                                     @NonNull AppCompatTextView tvChargerPowerUnit,
                                     @NonNull AppCompatTextView tvDataTips,
                                     @NonNull AppCompatTextView tvDeviceSn,
                                     @NonNull AppCompatTextView tvDieselPower,
                                     @NonNull AppCompatTextView tvDieselTip,
                                     @NonNull AppCompatTextView tvDieselUnit,
                                     @NonNull AppCompatTextView tvGridPower,
                                     @NonNull AppCompatTextView tvGridPowerTip,
                                     @NonNull AppCompatTextView tvGridPowerUnit,
                                     @NonNull AppCompatTextView tvLoadPower,
                                     @NonNull AppCompatTextView tvLoadPowerTip,
                                     @NonNull AppCompatTextView tvLoadPowerUnit,
                                     @NonNull AppCompatTextView tvNoBattery,
                                     @NonNull AppCompatTextView tvPvPower,
                                     @NonNull AppCompatTextView tvPvPowerTip,
                                     @NonNull AppCompatTextView tvPvPowerUnit,
                                     @NonNull TextView tvPvToday,
                                     @NonNull TextView tvPvTodayTip,
                                     @NonNull TextView tvPvTodayUnit,
                                     @NonNull TextView tvTemperature,
                                     @NonNull TextView tvTemperatureUnit,
                                     @NonNull TextView tvTodayIncome,
                                     @NonNull TextView tvTodayIncomeUnit,
                                     @NonNull TextView tvUpdateTime,
                                     @NonNull View vAsPvCenter,
                                     @NonNull View vBatteryColor,
                                     @NonNull View vBatteryColorBg,
                                     @NonNull View vChargerCenter,
                                     @NonNull View vDieselGenerator,
                                     @NonNull View vGridEnd,
                                     @NonNull View vGridTop,
                                     @NonNull View vHouseBottom,
                                     @NonNull View vInverterCenter,
                                     @NonNull View vLineBattery,
                                     @NonNull View vLineCharger,
                                     @NonNull View vLineGrid,
                                     @NonNull View vLineLoad,
                                     @NonNull View vLinePv,
                                     @NonNull View vPvStart,
                                     @NonNull View viewHouseLeft,
                                     @NonNull View viewHouseRight) {
        // bind passes the same ConstraintLayout as both rootView and rlHomeSys, so this store and
        // the rlHomeSys store below set two fields to one object.
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.groupAsPv = groupAsPv;
        this.groupBattery = groupBattery;
        this.groupCharger = groupCharger;
        this.groupDiesel = groupDiesel;
        this.groupGrid = groupGrid;
        this.groupLoad = groupLoad;
        this.groupPv = groupPv;
        this.guidelineVc = guidelineVc;
        this.ivAsPv = ivAsPv;
        this.ivBattery = ivBattery;
        this.ivCar = ivCar;
        this.ivCharger = ivCharger;
        this.ivCharging = ivCharging;
        this.ivDieselGenerator = ivDieselGenerator;
        this.ivGrid = ivGrid;
        this.ivGridError = ivGridError;
        this.ivHouse = ivHouse;
        this.ivInverter = ivInverter;
        this.ivInverterStatus = ivInverterStatus;
        this.ivLoad = ivLoad;
        this.ivLoadTips = ivLoadTips;
        this.ivPvStart = ivPvStart;
        this.ivPvTips = ivPvTips;
        this.ivWeather = ivWeather;
        this.layoutBgAnim = layoutBgAnim;
        // Stores the nested MainHomeModeBinding, not the raw view that bind found under
        // R.id.layout_home_mode.
        this.layoutHomeMode = layoutHomeMode;
        this.layoutPvToday = layoutPvToday;
        this.layoutWeather = layoutWeather;
        this.lineViewAs = lineViewAs;
        this.lineViewAsLeft = lineViewAsLeft;
        this.lineViewAsPv = lineViewAsPv;
        this.lineViewAsRight = lineViewAsRight;
        this.lineViewBattery = lineViewBattery;
        this.lineViewCharger = lineViewCharger;
        this.lineViewDieselGenerator = lineViewDieselGenerator;
        this.lineViewGrid = lineViewGrid;
        this.lineViewLoad = lineViewLoad;
        this.lineViewPv = lineViewPv;
        this.llTodayIncome = llTodayIncome;
        this.llTop = llTop;
        this.mainAppcompatimageview8 = mainAppcompatimageview8;
        this.rlHomeSys = rlHomeSys;
        this.treeLeft = treeLeft;
        this.tvBatPercent = tvBatPercent;
        this.tvBatteryPower = tvBatteryPower;
        this.tvBatteryPowerTip = tvBatteryPowerTip;
        this.tvBatteryPowerUnit = tvBatteryPowerUnit;
        this.tvChargerPower = tvChargerPower;
        this.tvChargerPowerTip = tvChargerPowerTip;
        this.tvChargerPowerUnit = tvChargerPowerUnit;
        this.tvDataTips = tvDataTips;
        this.tvDeviceSn = tvDeviceSn;
        this.tvDieselPower = tvDieselPower;
        this.tvDieselTip = tvDieselTip;
        this.tvDieselUnit = tvDieselUnit;
        this.tvGridPower = tvGridPower;
        this.tvGridPowerTip = tvGridPowerTip;
        this.tvGridPowerUnit = tvGridPowerUnit;
        this.tvLoadPower = tvLoadPower;
        this.tvLoadPowerTip = tvLoadPowerTip;
        this.tvLoadPowerUnit = tvLoadPowerUnit;
        this.tvNoBattery = tvNoBattery;
        this.tvPvPower = tvPvPower;
        this.tvPvPowerTip = tvPvPowerTip;
        this.tvPvPowerUnit = tvPvPowerUnit;
        this.tvPvToday = tvPvToday;
        this.tvPvTodayTip = tvPvTodayTip;
        this.tvPvTodayUnit = tvPvTodayUnit;
        this.tvTemperature = tvTemperature;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvTodayIncome = tvTodayIncome;
        this.tvTodayIncomeUnit = tvTodayIncomeUnit;
        this.tvUpdateTime = tvUpdateTime;
        this.vAsPvCenter = vAsPvCenter;
        this.vBatteryColor = vBatteryColor;
        this.vBatteryColorBg = vBatteryColorBg;
        this.vChargerCenter = vChargerCenter;
        this.vDieselGenerator = vDieselGenerator;
        this.vGridEnd = vGridEnd;
        this.vGridTop = vGridTop;
        this.vHouseBottom = vHouseBottom;
        this.vInverterCenter = vInverterCenter;
        this.vLineBattery = vLineBattery;
        this.vLineCharger = vLineCharger;
        this.vLineGrid = vLineGrid;
        this.vLineLoad = vLineLoad;
        this.vLinePv = vLinePv;
        this.vPvStart = vPvStart;
        this.viewHouseLeft = viewHouseLeft;
        this.viewHouseRight = viewHouseRight;
    }

    /**
     * Returns the stored root with no lookup, so repeated calls are cheap and always yield the
     * same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
     * until some container adds it; the three-argument form should be used when the future parent
     * is known.
     */
    @NonNull
    public static MainHomeItemHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination that needs
        // no container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.main_home_item_house, attaches the root to parent only when asked, then
     * binds it.
     */
    @NonNull
    public static MainHomeItemHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater returns the layout root itself; with true it
        // would return the parent, and bind would then search the wrong tree. A non-null parent
        // still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.main_home_item_house, parent, false);
        // Attaching is done by hand after inflation, and attachToParent true needs a non-null
        // parent because parent is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the lookups see the same subtree either way.
        return bind(root);
    }

    /**
     * Resolves every child id under rootView in a fixed sequence and builds the binding only when
     * all are present. At the first missing id it throws NullPointerException naming that id, and
     * the ids after it are not checked. rootView must be a ConstraintLayout, or the casts below
     * throw ClassCastException.
     */
    @NonNull
    public static MainHomeItemHouseBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup so that, after a
        // break, it still names the id that failed.
        int id;
        // Labeled block: each failed lookup runs break missingId and jumps straight to the error
        // code after the block, while a full pass returns from inside it, so the throw is reached
        // only when a view is missing.
        missingId: {
        id = R.id.barrier_bottom;
        // findChildViewById searches the root's children and their descendants, never rootView
        // itself; its generic result is checked against the declared type at assignment, so a view
        // of another class under this id throws ClassCastException here rather than yielding null.
        Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
        // A null result means no view in this tree has the id and ends the whole bind; for
        // example, a layout without barrier_bottom fails here before any group is looked up.
        if (barrierBottom == null) {
            break missingId;
        }

        id = R.id.group_as_pv;
        // The seven group_* lookups share one pattern; their order only decides which id gets
        // reported when several are absent at once.
        Group groupAsPv = ViewBindings.findChildViewById(rootView, id);
        if (groupAsPv == null) {
            break missingId;
        }

        id = R.id.group_battery;
        Group groupBattery = ViewBindings.findChildViewById(rootView, id);
        if (groupBattery == null) {
            break missingId;
        }

        id = R.id.group_charger;
        Group groupCharger = ViewBindings.findChildViewById(rootView, id);
        if (groupCharger == null) {
            break missingId;
        }

        id = R.id.group_diesel;
        Group groupDiesel = ViewBindings.findChildViewById(rootView, id);
        if (groupDiesel == null) {
            break missingId;
        }

        id = R.id.group_grid;
        Group groupGrid = ViewBindings.findChildViewById(rootView, id);
        if (groupGrid == null) {
            break missingId;
        }

        id = R.id.group_load;
        Group groupLoad = ViewBindings.findChildViewById(rootView, id);
        if (groupLoad == null) {
            break missingId;
        }

        id = R.id.group_pv;
        Group groupPv = ViewBindings.findChildViewById(rootView, id);
        if (groupPv == null) {
            break missingId;
        }

        id = R.id.guideline_vc;
        // guideline_vc must exist even though a Guideline never draws, because every lookup in
        // this block is mandatory.
        Guideline guidelineVc = ViewBindings.findChildViewById(rootView, id);
        if (guidelineVc == null) {
            break missingId;
        }

        id = R.id.iv_as_pv;
        AppCompatImageView ivAsPv = ViewBindings.findChildViewById(rootView, id);
        if (ivAsPv == null) {
            break missingId;
        }

        id = R.id.iv_battery;
        AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
        if (ivBattery == null) {
            break missingId;
        }

        id = R.id.iv_car;
        AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
        if (ivCar == null) {
            break missingId;
        }

        id = R.id.iv_charger;
        AppCompatImageView ivCharger = ViewBindings.findChildViewById(rootView, id);
        if (ivCharger == null) {
            break missingId;
        }

        id = R.id.iv_charging;
        AppCompatImageView ivCharging = ViewBindings.findChildViewById(rootView, id);
        if (ivCharging == null) {
            break missingId;
        }

        id = R.id.iv_diesel_generator;
        AppCompatImageView ivDieselGenerator = ViewBindings.findChildViewById(rootView, id);
        if (ivDieselGenerator == null) {
            break missingId;
        }

        id = R.id.iv_grid;
        AppCompatImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
        if (ivGrid == null) {
            break missingId;
        }

        id = R.id.iv_grid_error;
        AppCompatImageView ivGridError = ViewBindings.findChildViewById(rootView, id);
        if (ivGridError == null) {
            break missingId;
        }

        id = R.id.iv_house;
        AppCompatImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
        if (ivHouse == null) {
            break missingId;
        }

        id = R.id.iv_inverter;
        AppCompatImageView ivInverter = ViewBindings.findChildViewById(rootView, id);
        if (ivInverter == null) {
            break missingId;
        }

        id = R.id.iv_inverter_status;
        AppCompatImageView ivInverterStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivInverterStatus == null) {
            break missingId;
        }

        id = R.id.iv_load;
        AppCompatImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
        if (ivLoad == null) {
            break missingId;
        }

        id = R.id.iv_load_tips;
        AppCompatImageView ivLoadTips = ViewBindings.findChildViewById(rootView, id);
        if (ivLoadTips == null) {
            break missingId;
        }

        id = R.id.iv_pv_start;
        AppCompatImageView ivPvStart = ViewBindings.findChildViewById(rootView, id);
        if (ivPvStart == null) {
            break missingId;
        }

        id = R.id.iv_pv_tips;
        AppCompatImageView ivPvTips = ViewBindings.findChildViewById(rootView, id);
        if (ivPvTips == null) {
            break missingId;
        }

        id = R.id.iv_weather;
        // Assigned to ImageView, so an AppCompatImageView or any other ImageView subclass under
        // iv_weather passes.
        ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
        if (ivWeather == null) {
            break missingId;
        }

        id = R.id.layout_bg_anim;
        // The Lottie view is checked like any other view; no animation state is touched while
        // binding.
        LottieAnimationView layoutBgAnim = ViewBindings.findChildViewById(rootView, id);
        if (layoutBgAnim == null) {
            break missingId;
        }

        id = R.id.layout_home_mode;
        // Found as a plain View because only the nested binding below needs to work with its
        // contents.
        View layoutHomeMode = ViewBindings.findChildViewById(rootView, id);
        if (layoutHomeMode == null) {
            break missingId;
        }
        // Wraps the found view in MainHomeModeBinding; an exception thrown inside that call
        // propagates out of this method before any of the following lookups run. This nested
        // binding, not the raw view, is what reaches the constructor.
        MainHomeModeBinding binding_layoutHomeMode = MainHomeModeBinding.bind(layoutHomeMode);

        id = R.id.layout_pv_today;
        LinearLayout layoutPvToday = ViewBindings.findChildViewById(rootView, id);
        if (layoutPvToday == null) {
            break missingId;
        }

        id = R.id.layout_weather;
        LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
        if (layoutWeather == null) {
            break missingId;
        }

        id = R.id.line_view_as;
        // Custom line widgets are looked up the same way as built-in views; the declared class
        // must match what the layout inflates under each line_view_* id.
        VerticalPulseLineView lineViewAs = ViewBindings.findChildViewById(rootView, id);
        if (lineViewAs == null) {
            break missingId;
        }

        id = R.id.line_view_as_left;
        RightAngleLineView lineViewAsLeft = ViewBindings.findChildViewById(rootView, id);
        if (lineViewAsLeft == null) {
            break missingId;
        }

        id = R.id.line_view_as_pv;
        VerticalPulseLineView lineViewAsPv = ViewBindings.findChildViewById(rootView, id);
        if (lineViewAsPv == null) {
            break missingId;
        }

        id = R.id.line_view_as_right;
        RightAngleLineView lineViewAsRight = ViewBindings.findChildViewById(rootView, id);
        if (lineViewAsRight == null) {
            break missingId;
        }

        id = R.id.line_view_battery;
        VerticalPulseLineView lineViewBattery = ViewBindings.findChildViewById(rootView, id);
        if (lineViewBattery == null) {
            break missingId;
        }

        id = R.id.line_view_charger;
        BrokenPulseLineView lineViewCharger = ViewBindings.findChildViewById(rootView, id);
        if (lineViewCharger == null) {
            break missingId;
        }

        id = R.id.line_view_diesel_generator;
        RightAngleLineView lineViewDieselGenerator = ViewBindings.findChildViewById(rootView, id);
        if (lineViewDieselGenerator == null) {
            break missingId;
        }

        id = R.id.line_view_grid;
        HorizontalPulseLineView lineViewGrid = ViewBindings.findChildViewById(rootView, id);
        if (lineViewGrid == null) {
            break missingId;
        }

        id = R.id.line_view_load;
        HorizontalPulseLineView lineViewLoad = ViewBindings.findChildViewById(rootView, id);
        if (lineViewLoad == null) {
            break missingId;
        }

        id = R.id.line_view_pv;
        VerticalPulseLineView lineViewPv = ViewBindings.findChildViewById(rootView, id);
        if (lineViewPv == null) {
            break missingId;
        }

        id = R.id.ll_today_income;
        LinearLayout llTodayIncome = ViewBindings.findChildViewById(rootView, id);
        if (llTodayIncome == null) {
            break missingId;
        }

        id = R.id.ll_top;
        LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
        if (llTop == null) {
            break missingId;
        }

        id = R.id.mainAppcompatimageview8;
        // The id keeps its spelling, R.id.mainAppcompatimageview8, and is required like every
        // other entry.
        AppCompatImageView mainAppcompatimageview8 = ViewBindings.findChildViewById(rootView, id);
        if (mainAppcompatimageview8 == null) {
            break missingId;
        }

        // The root is reused instead of looked up, because findChildViewById skips the root and
        // searching for the root's own id would return null and fail the bind; the cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        ConstraintLayout rlHomeSys = (ConstraintLayout) rootView;

        id = R.id.tree_left;
        AppCompatImageView treeLeft = ViewBindings.findChildViewById(rootView, id);
        if (treeLeft == null) {
            break missingId;
        }

        id = R.id.tv_bat_percent;
        // The text view lookups from here follow the field order; each value, Tip and Unit view is
        // required separately, so a layout with tv_grid_power but no tv_grid_power_unit still
        // fails.
        AppCompatTextView tvBatPercent = ViewBindings.findChildViewById(rootView, id);
        if (tvBatPercent == null) {
            break missingId;
        }

        id = R.id.tv_battery_power;
        AppCompatTextView tvBatteryPower = ViewBindings.findChildViewById(rootView, id);
        if (tvBatteryPower == null) {
            break missingId;
        }

        id = R.id.tv_battery_power_tip;
        AppCompatTextView tvBatteryPowerTip = ViewBindings.findChildViewById(rootView, id);
        if (tvBatteryPowerTip == null) {
            break missingId;
        }

        id = R.id.tv_battery_power_unit;
        AppCompatTextView tvBatteryPowerUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvBatteryPowerUnit == null) {
            break missingId;
        }

        id = R.id.tv_charger_power;
        AppCompatTextView tvChargerPower = ViewBindings.findChildViewById(rootView, id);
        if (tvChargerPower == null) {
            break missingId;
        }

        id = R.id.tv_charger_power_tip;
        AppCompatTextView tvChargerPowerTip = ViewBindings.findChildViewById(rootView, id);
        if (tvChargerPowerTip == null) {
            break missingId;
        }

        id = R.id.tv_charger_power_unit;
        AppCompatTextView tvChargerPowerUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvChargerPowerUnit == null) {
            break missingId;
        }

        id = R.id.tv_data_tips;
        AppCompatTextView tvDataTips = ViewBindings.findChildViewById(rootView, id);
        if (tvDataTips == null) {
            break missingId;
        }

        id = R.id.tv_device_sn;
        AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
        if (tvDeviceSn == null) {
            break missingId;
        }

        id = R.id.tv_diesel_power;
        AppCompatTextView tvDieselPower = ViewBindings.findChildViewById(rootView, id);
        if (tvDieselPower == null) {
            break missingId;
        }

        id = R.id.tv_diesel_tip;
        AppCompatTextView tvDieselTip = ViewBindings.findChildViewById(rootView, id);
        if (tvDieselTip == null) {
            break missingId;
        }

        id = R.id.tv_diesel_unit;
        AppCompatTextView tvDieselUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvDieselUnit == null) {
            break missingId;
        }

        id = R.id.tv_grid_power;
        AppCompatTextView tvGridPower = ViewBindings.findChildViewById(rootView, id);
        if (tvGridPower == null) {
            break missingId;
        }

        id = R.id.tv_grid_power_tip;
        AppCompatTextView tvGridPowerTip = ViewBindings.findChildViewById(rootView, id);
        if (tvGridPowerTip == null) {
            break missingId;
        }

        id = R.id.tv_grid_power_unit;
        AppCompatTextView tvGridPowerUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvGridPowerUnit == null) {
            break missingId;
        }

        id = R.id.tv_load_power;
        AppCompatTextView tvLoadPower = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadPower == null) {
            break missingId;
        }

        id = R.id.tv_load_power_tip;
        AppCompatTextView tvLoadPowerTip = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadPowerTip == null) {
            break missingId;
        }

        id = R.id.tv_load_power_unit;
        AppCompatTextView tvLoadPowerUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvLoadPowerUnit == null) {
            break missingId;
        }

        id = R.id.tv_no_battery;
        AppCompatTextView tvNoBattery = ViewBindings.findChildViewById(rootView, id);
        if (tvNoBattery == null) {
            break missingId;
        }

        id = R.id.tv_pv_power;
        AppCompatTextView tvPvPower = ViewBindings.findChildViewById(rootView, id);
        if (tvPvPower == null) {
            break missingId;
        }

        id = R.id.tv_pv_power_tip;
        AppCompatTextView tvPvPowerTip = ViewBindings.findChildViewById(rootView, id);
        if (tvPvPowerTip == null) {
            break missingId;
        }

        id = R.id.tv_pv_power_unit;
        AppCompatTextView tvPvPowerUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvPvPowerUnit == null) {
            break missingId;
        }

        id = R.id.tv_pv_today;
        // Platform TextView lookups from here to tv_update_time; an AppCompatTextView in the
        // layout also satisfies them, since it extends TextView.
        TextView tvPvToday = ViewBindings.findChildViewById(rootView, id);
        if (tvPvToday == null) {
            break missingId;
        }

        id = R.id.tv_pv_today_tip;
        TextView tvPvTodayTip = ViewBindings.findChildViewById(rootView, id);
        if (tvPvTodayTip == null) {
            break missingId;
        }

        id = R.id.tv_pv_today_unit;
        TextView tvPvTodayUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvPvTodayUnit == null) {
            break missingId;
        }

        id = R.id.tv_temperature;
        TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
        if (tvTemperature == null) {
            break missingId;
        }

        id = R.id.tv_temperature_unit;
        TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvTemperatureUnit == null) {
            break missingId;
        }

        id = R.id.tv_today_income;
        TextView tvTodayIncome = ViewBindings.findChildViewById(rootView, id);
        if (tvTodayIncome == null) {
            break missingId;
        }

        id = R.id.tv_today_income_unit;
        TextView tvTodayIncomeUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvTodayIncomeUnit == null) {
            break missingId;
        }

        id = R.id.tv_update_time;
        TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvUpdateTime == null) {
            break missingId;
        }

        id = R.id.v_as_pv_center;
        // The plain View lookups only test presence; any View subclass under these ids matches.
        View vAsPvCenter = ViewBindings.findChildViewById(rootView, id);
        if (vAsPvCenter == null) {
            break missingId;
        }

        id = R.id.v_battery_color;
        View vBatteryColor = ViewBindings.findChildViewById(rootView, id);
        if (vBatteryColor == null) {
            break missingId;
        }

        id = R.id.v_battery_color_bg;
        View vBatteryColorBg = ViewBindings.findChildViewById(rootView, id);
        if (vBatteryColorBg == null) {
            break missingId;
        }

        id = R.id.v_charger_center;
        View vChargerCenter = ViewBindings.findChildViewById(rootView, id);
        if (vChargerCenter == null) {
            break missingId;
        }

        id = R.id.v_diesel_generator;
        View vDieselGenerator = ViewBindings.findChildViewById(rootView, id);
        if (vDieselGenerator == null) {
            break missingId;
        }

        id = R.id.v_grid_end;
        View vGridEnd = ViewBindings.findChildViewById(rootView, id);
        if (vGridEnd == null) {
            break missingId;
        }

        id = R.id.v_grid_top;
        View vGridTop = ViewBindings.findChildViewById(rootView, id);
        if (vGridTop == null) {
            break missingId;
        }

        id = R.id.v_house_bottom;
        View vHouseBottom = ViewBindings.findChildViewById(rootView, id);
        if (vHouseBottom == null) {
            break missingId;
        }

        id = R.id.v_inverter_center;
        View vInverterCenter = ViewBindings.findChildViewById(rootView, id);
        if (vInverterCenter == null) {
            break missingId;
        }

        id = R.id.v_line_battery;
        View vLineBattery = ViewBindings.findChildViewById(rootView, id);
        if (vLineBattery == null) {
            break missingId;
        }

        id = R.id.v_line_charger;
        View vLineCharger = ViewBindings.findChildViewById(rootView, id);
        if (vLineCharger == null) {
            break missingId;
        }

        id = R.id.v_line_grid;
        View vLineGrid = ViewBindings.findChildViewById(rootView, id);
        if (vLineGrid == null) {
            break missingId;
        }

        id = R.id.v_line_load;
        View vLineLoad = ViewBindings.findChildViewById(rootView, id);
        if (vLineLoad == null) {
            break missingId;
        }

        id = R.id.v_line_pv;
        View vLinePv = ViewBindings.findChildViewById(rootView, id);
        if (vLinePv == null) {
            break missingId;
        }

        id = R.id.v_pv_start;
        View vPvStart = ViewBindings.findChildViewById(rootView, id);
        if (vPvStart == null) {
            break missingId;
        }

        id = R.id.view_house_left;
        View viewHouseLeft = ViewBindings.findChildViewById(rootView, id);
        if (viewHouseLeft == null) {
            break missingId;
        }

        id = R.id.view_house_right;
        // Last lookup; passing this check means every required view was found and the return below
        // runs.
        View viewHouseRight = ViewBindings.findChildViewById(rootView, id);
        if (viewHouseRight == null) {
            break missingId;
        }

        // Builds the binding with the cast root in both the rootView and the rlHomeSys slots and
        // the nested MainHomeModeBinding in the layout_home_mode slot. Argument order must match
        // the constructor, since many neighbouring parameters share a type and a swap would still
        // compile.
        return new MainHomeItemHouseBinding((ConstraintLayout) rootView, barrierBottom, groupAsPv,
                groupBattery, groupCharger, groupDiesel, groupGrid, groupLoad, groupPv,
                guidelineVc, ivAsPv, ivBattery, ivCar, ivCharger, ivCharging, ivDieselGenerator,
                ivGrid, ivGridError, ivHouse, ivInverter, ivInverterStatus, ivLoad, ivLoadTips,
                ivPvStart, ivPvTips, ivWeather, layoutBgAnim, binding_layoutHomeMode, layoutPvToday,
                layoutWeather, lineViewAs, lineViewAsLeft, lineViewAsPv, lineViewAsRight,
                lineViewBattery, lineViewCharger, lineViewDieselGenerator, lineViewGrid,
                lineViewLoad, lineViewPv, llTodayIncome, llTop, mainAppcompatimageview8, rlHomeSys,
                treeLeft, tvBatPercent, tvBatteryPower, tvBatteryPowerTip, tvBatteryPowerUnit,
                tvChargerPower, tvChargerPowerTip, tvChargerPowerUnit, tvDataTips, tvDeviceSn,
                tvDieselPower, tvDieselTip, tvDieselUnit, tvGridPower, tvGridPowerTip,
                tvGridPowerUnit, tvLoadPower, tvLoadPowerTip, tvLoadPowerUnit, tvNoBattery,
                tvPvPower, tvPvPowerTip, tvPvPowerUnit, tvPvToday, tvPvTodayTip, tvPvTodayUnit,
                tvTemperature, tvTemperatureUnit, tvTodayIncome, tvTodayIncomeUnit, tvUpdateTime,
                vAsPvCenter, vBatteryColor, vBatteryColorBg, vChargerCenter, vDieselGenerator,
                vGridEnd, vGridTop, vHouseBottom, vInverterCenter, vLineBattery, vLineCharger,
                vLineGrid, vLineLoad, vLinePv, vPvStart, viewHouseLeft, viewHouseRight);
        }
        // Runs only after a break, with id still holding the failed lookup's id; getResourceName
        // turns it into a package:type/entry string, so a missing tv_device_sn gives a name ending
        // in id/tv_device_sn.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed prefix followed by that resolved name, for example
        // Missing required view with ID: then the package:id/tv_device_sn string, so the failing
        // id can be read directly in a crash log.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
