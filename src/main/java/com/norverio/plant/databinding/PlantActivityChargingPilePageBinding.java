/*
 * Gives typed access to the views the plant_activity_charging_pile_page layout must contain, so
 * callers use fields instead of repeated findViewById calls. A caller gets an instance from one of
 * the two inflate overloads, which inflate the layout and pass its root to bind, or by calling
 * bind directly on a root it already has. bind looks up each required ID in a fixed order beneath
 * that root. It stops at the first absent ID and throws with that ID's resource name. Only when
 * every lookup succeeds does it call the private constructor, whose final fields and getRoot then
 * stay tied to those exact view instances.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lindroy.multistatelayout.widget.ConstraintStateLayout;
import com.norverio.common.widget.GradationScrollView;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityChargingPilePageBinding implements ViewBinding {
    /**
     * The root ConstraintLayout that bind received, kept private and exposed only through getRoot.
     * It is the view whose children bind searched, and no lookup ever returns it, because the
     * lookups search below it and never the root itself.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field and the nine ConstraintLayout fields after it are filled from the cl_* IDs in
     * bind. Like every public field here, each is final and keeps the same view instance for the
     * binding's whole life. Code that later replaces a view in the hierarchy must look the new one
     * up again, because the field still points at the old instance.
     */
    @NonNull
    public final ConstraintLayout clAiModeData;

    /**
     * Bound from cl_car_num. It is a different view from tvCarNum (tv_car_num) and tvCarNumber
     * (tv_car_number), so a caller must pick among the three by exact field name.
     */
    @NonNull
    public final ConstraintLayout clCarNum;

    @NonNull
    public final ConstraintLayout clLoadSwitch;

    @NonNull
    public final ConstraintLayout clMode;

    @NonNull
    public final ConstraintLayout clOpenAi;

    @NonNull
    public final ConstraintLayout clPriority;

    @NonNull
    public final ConstraintLayout clStartMode;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clVoltageData;

    /**
     * First of 14 AppCompatImageView fields, from ivBack to ivTitleHome. Each is declared with the
     * exact AppCompat class, so the layout must supply a view of that class or a subclass under
     * each ID. Otherwise the assignment in bind throws ClassCastException rather than the
     * missing-view exception.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCar;

    @NonNull
    public final AppCompatImageView ivConnection;

    @NonNull
    public final AppCompatImageView ivEdit;

    @NonNull
    public final AppCompatImageView ivLoadTips;

    /**
     * ivNext2 through ivNext6 are five separate fields with separate IDs, iv_next2 to iv_next6.
     * The digit belongs to the ID and no array or loop covers them, so each must be handled by
     * name.
     */
    @NonNull
    public final AppCompatImageView ivNext2;

    @NonNull
    public final AppCompatImageView ivNext3;

    @NonNull
    public final AppCompatImageView ivNext4;

    @NonNull
    public final AppCompatImageView ivNext5;

    @NonNull
    public final AppCompatImageView ivNext6;

    @NonNull
    public final AppCompatImageView ivPower;

    @NonNull
    public final AppCompatImageView ivRightRed;

    @NonNull
    public final AppCompatImageView ivTime;

    @NonNull
    public final AppCompatImageView ivTitleHome;

    /**
     * Typed as LottieAnimationView and bound from layout_bg_anim. Despite the layout_ prefix in
     * its ID, callers get the Lottie view's own methods directly without a cast.
     */
    @NonNull
    public final LottieAnimationView layoutBgAnim;

    /**
     * Typed as the ConstraintStateLayout class from the multistatelayout library and bound from
     * layout_status, so that class's own methods are reachable without a cast.
     */
    @NonNull
    public final ConstraintStateLayout layoutStatus;

    /**
     * First of 13 LinearLayout fields, from llAiChargingData to llVoltage. bind looks them up in
     * the same order they are declared here.
     */
    @NonNull
    public final LinearLayout llAiChargingData;

    @NonNull
    public final LinearLayout llAiStrategyData;

    @NonNull
    public final LinearLayout llBtnStart;

    @NonNull
    public final LinearLayout llBtnStartStop;

    @NonNull
    public final LinearLayout llChargeData;

    @NonNull
    public final LinearLayout llChargeMode;

    @NonNull
    public final LinearLayout llChargeSetting;

    @NonNull
    public final LinearLayout llChargingStatus;

    @NonNull
    public final LinearLayout llSavingPrice;

    @NonNull
    public final LinearLayout llTimePowerData;

    @NonNull
    public final LinearLayout llTotalAiTimes;

    @NonNull
    public final LinearLayout llTotalTimes;

    @NonNull
    public final LinearLayout llVoltage;

    /**
     * The only RelativeLayout in the binding, bound from rl_end. It is separate from the text view
     * tvEnd, which is bound from tv_end.
     */
    @NonNull
    public final RelativeLayout rlEnd;

    /**
     * rvAlarm and rvChart are bound from rv_alarm and rv_chart. bind only locates them and sets no
     * adapter or layout manager, and a RecyclerView lacking a layout manager shows no items, so a
     * caller must configure both.
     */
    @NonNull
    public final RecyclerView rvAlarm;

    @NonNull
    public final RecyclerView rvChart;

    /**
     * Bound from R.id.scrollView. This ID and smartRefreshLayout's are the two written in
     * camelCase instead of snake_case. Renaming either ID in the layout changes the R.id constant
     * that bind refers to, so the lookup must be renamed as well.
     */
    @NonNull
    public final GradationScrollView scrollView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * First of 49 AppCompatTextView fields, from tvAiChargeTimes to tvVoltageTitle, the largest
     * group. Several come in pairs whose IDs differ only by a _unit suffix, such as
     * tv_ai_charge_times and tv_ai_charge_times_unit. Each member of a pair is its own view and
     * must be updated on its own.
     */
    @NonNull
    public final AppCompatTextView tvAiChargeTimes;

    @NonNull
    public final AppCompatTextView tvAiChargeTimesUnit;

    @NonNull
    public final AppCompatTextView tvAiChargeTips;

    @NonNull
    public final AppCompatTextView tvAiSaving;

    @NonNull
    public final AppCompatTextView tvAlarmText;

    @NonNull
    public final AppCompatTextView tvCarName;

    @NonNull
    public final AppCompatTextView tvCarNum;

    @NonNull
    public final AppCompatTextView tvCarNumber;

    @NonNull
    public final AppCompatTextView tvCarSoc;

    @NonNull
    public final AppCompatTextView tvCarUseTime;

    @NonNull
    public final AppCompatTextView tvChargeEnergy;

    @NonNull
    public final AppCompatTextView tvChargeMode;

    @NonNull
    public final AppCompatTextView tvChargingStatus;

    /**
     * tvCurrent1 to tvCurrent3 and tvVoltage1 to tvVoltage3 are six independent fields, each found
     * by its own ID. The title views tvCurrentTitle and tvVoltageTitle sit beside them with their
     * own IDs.
     */
    @NonNull
    public final AppCompatTextView tvCurrent1;

    @NonNull
    public final AppCompatTextView tvCurrent2;

    @NonNull
    public final AppCompatTextView tvCurrent3;

    @NonNull
    public final AppCompatTextView tvCurrentTitle;

    @NonNull
    public final AppCompatTextView tvEnd;

    @NonNull
    public final AppCompatTextView tvEndCharge;

    @NonNull
    public final AppCompatTextView tvMode;

    @NonNull
    public final AppCompatTextView tvParentSn;

    @NonNull
    public final AppCompatTextView tvPlanChargeTime;

    /**
     * tvPower and tvPower1 are two different views, bound from tv_power and tv_power1. Neither is
     * an alias of the other.
     */
    @NonNull
    public final AppCompatTextView tvPower;

    @NonNull
    public final AppCompatTextView tvPower1;

    @NonNull
    public final AppCompatTextView tvPowerTitle;

    @NonNull
    public final AppCompatTextView tvPriorityMode;

    @NonNull
    public final AppCompatTextView tvSn;

    @NonNull
    public final AppCompatTextView tvStart;

    @NonNull
    public final AppCompatTextView tvStartCharge;

    @NonNull
    public final AppCompatTextView tvStartMode;

    @NonNull
    public final AppCompatTextView tvSwitchTip;

    @NonNull
    public final AppCompatTextView tvSwitchTitle;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTotalAiChargePower;

    @NonNull
    public final AppCompatTextView tvTotalAiChargePowerUnit;

    @NonNull
    public final AppCompatTextView tvTotalAiCharging;

    @NonNull
    public final AppCompatTextView tvTotalAiSavingPrice;

    @NonNull
    public final AppCompatTextView tvTotalAiSavingPriceUnit;

    @NonNull
    public final AppCompatTextView tvTotalChargePower;

    @NonNull
    public final AppCompatTextView tvTotalChargePowerUnit;

    @NonNull
    public final AppCompatTextView tvTotalCharging;

    @NonNull
    public final AppCompatTextView tvTotalTimes;

    @NonNull
    public final AppCompatTextView tvTotalTimesUnit;

    @NonNull
    public final AppCompatTextView tvVoltage1;

    @NonNull
    public final AppCompatTextView tvVoltage2;

    @NonNull
    public final AppCompatTextView tvVoltage3;

    @NonNull
    public final AppCompatTextView tvVoltageTitle;

    /**
     * viewItem and viewStateBar are typed as plain View. bind therefore accepts any view class
     * under view_item and view_state_bar, and only the base View API is reachable from these
     * fields without a cast.
     */
    @NonNull
    public final View viewItem;

    @NonNull
    public final View viewStateBar;

    /**
     * Private, so bind is the only way to create an instance, and every instance has passed all of
     * its lookups. The parameters are positional and many share a type, 49 of them
     * AppCompatTextView. Swapping two same-typed arguments in the call from bind would still
     * compile but bind the wrong view, so this parameter list, the assignment block and that call
     * must stay in the same order.
     */
    private PlantActivityChargingPilePageBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout clAiModeData,
                                                 @NonNull ConstraintLayout clCarNum,
                                                 @NonNull ConstraintLayout clLoadSwitch,
                                                 @NonNull ConstraintLayout clMode,
                                                 @NonNull ConstraintLayout clOpenAi,
                                                 @NonNull ConstraintLayout clPriority,
                                                 @NonNull ConstraintLayout clStartMode,
                                                 @NonNull ConstraintLayout clTitleBar,
                                                 @NonNull ConstraintLayout clTop,
                                                 @NonNull ConstraintLayout clVoltageData,
                                                 @NonNull AppCompatImageView ivBack,
                                                 @NonNull AppCompatImageView ivCar,
                                                 @NonNull AppCompatImageView ivConnection,
                                                 @NonNull AppCompatImageView ivEdit,
                                                 @NonNull AppCompatImageView ivLoadTips,
                                                 @NonNull AppCompatImageView ivNext2,
                                                 @NonNull AppCompatImageView ivNext3,
                                                 @NonNull AppCompatImageView ivNext4,
                                                 @NonNull AppCompatImageView ivNext5,
                                                 @NonNull AppCompatImageView ivNext6,
                                                 @NonNull AppCompatImageView ivPower,
                                                 @NonNull AppCompatImageView ivRightRed,
                                                 @NonNull AppCompatImageView ivTime,
                                                 @NonNull AppCompatImageView ivTitleHome,
                                                 @NonNull LottieAnimationView layoutBgAnim,
                                                 @NonNull ConstraintStateLayout layoutStatus,
                                                 @NonNull LinearLayout llAiChargingData,
                                                 @NonNull LinearLayout llAiStrategyData,
                                                 @NonNull LinearLayout llBtnStart,
                                                 @NonNull LinearLayout llBtnStartStop,
                                                 @NonNull LinearLayout llChargeData,
                                                 @NonNull LinearLayout llChargeMode,
                                                 @NonNull LinearLayout llChargeSetting,
                                                 @NonNull LinearLayout llChargingStatus,
                                                 @NonNull LinearLayout llSavingPrice,
                                                 @NonNull LinearLayout llTimePowerData,
                                                 @NonNull LinearLayout llTotalAiTimes,
                                                 @NonNull LinearLayout llTotalTimes,
                                                 @NonNull LinearLayout llVoltage,
                                                 @NonNull RelativeLayout rlEnd,
                                                 @NonNull RecyclerView rvAlarm,
                                                 @NonNull RecyclerView rvChart,
                                                 @NonNull GradationScrollView scrollView,
                                                 @NonNull SmartRefreshLayout smartRefreshLayout,
                                                 @NonNull AppCompatTextView tvAiChargeTimes,
                                                 @NonNull AppCompatTextView tvAiChargeTimesUnit,
                                                 @NonNull AppCompatTextView tvAiChargeTips,
                                                 @NonNull AppCompatTextView tvAiSaving,
                                                 @NonNull AppCompatTextView tvAlarmText,
                                                 @NonNull AppCompatTextView tvCarName,
                                                 @NonNull AppCompatTextView tvCarNum,
                                                 @NonNull AppCompatTextView tvCarNumber,
                                                 @NonNull AppCompatTextView tvCarSoc,
                                                 @NonNull AppCompatTextView tvCarUseTime,
                                                 @NonNull AppCompatTextView tvChargeEnergy,
                                                 @NonNull AppCompatTextView tvChargeMode,
                                                 @NonNull AppCompatTextView tvChargingStatus,
                                                 @NonNull AppCompatTextView tvCurrent1,
                                                 @NonNull AppCompatTextView tvCurrent2,
                                                 @NonNull AppCompatTextView tvCurrent3,
                                                 @NonNull AppCompatTextView tvCurrentTitle,
                                                 @NonNull AppCompatTextView tvEnd,
                                                 @NonNull AppCompatTextView tvEndCharge,
                                                 @NonNull AppCompatTextView tvMode,
                                                 @NonNull AppCompatTextView tvParentSn,
                                                 @NonNull AppCompatTextView tvPlanChargeTime,
                                                 @NonNull AppCompatTextView tvPower,
                                                 @NonNull AppCompatTextView tvPower1,
                                                 @NonNull AppCompatTextView tvPowerTitle,
                                                 @NonNull AppCompatTextView tvPriorityMode,
                                                 @NonNull AppCompatTextView tvSn,
                                                 @NonNull AppCompatTextView tvStart,
                                                 @NonNull AppCompatTextView tvStartCharge,
                                                 @NonNull AppCompatTextView tvStartMode,
                                                 @NonNull AppCompatTextView tvSwitchTip,
                                                 @NonNull AppCompatTextView tvSwitchTitle,
                                                 @NonNull AppCompatTextView tvTime,
                                                 @NonNull AppCompatTextView tvTips,
                                                 @NonNull AppCompatTextView tvTitle,
                                                 @NonNull AppCompatTextView tvTotalAiChargePower,
                                                 @NonNull AppCompatTextView tvTotalAiChargePowerUnit,
                                                 @NonNull AppCompatTextView tvTotalAiCharging,
                                                 @NonNull AppCompatTextView tvTotalAiSavingPrice,
                                                 @NonNull AppCompatTextView tvTotalAiSavingPriceUnit,
                                                 @NonNull AppCompatTextView tvTotalChargePower,
                                                 @NonNull AppCompatTextView tvTotalChargePowerUnit,
                                                 @NonNull AppCompatTextView tvTotalCharging,
                                                 @NonNull AppCompatTextView tvTotalTimes,
                                                 @NonNull AppCompatTextView tvTotalTimesUnit,
                                                 @NonNull AppCompatTextView tvVoltage1,
                                                 @NonNull AppCompatTextView tvVoltage2,
                                                 @NonNull AppCompatTextView tvVoltage3,
                                                 @NonNull AppCompatTextView tvVoltageTitle,
                                                 @NonNull View viewItem,
                                                 @NonNull View viewStateBar) {
        // These are plain assignments with no null checks; the @NonNull guarantees rest on bind
        // having broken out on any null before it got here. Only references are stored, so each
        // field is the live view in the hierarchy, and a change made through a field shows up on
        // screen.
        this.rootView = rootView;
        this.clAiModeData = clAiModeData;
        this.clCarNum = clCarNum;
        this.clLoadSwitch = clLoadSwitch;
        this.clMode = clMode;
        this.clOpenAi = clOpenAi;
        this.clPriority = clPriority;
        this.clStartMode = clStartMode;
        this.clTitleBar = clTitleBar;
        this.clTop = clTop;
        this.clVoltageData = clVoltageData;
        this.ivBack = ivBack;
        this.ivCar = ivCar;
        this.ivConnection = ivConnection;
        this.ivEdit = ivEdit;
        this.ivLoadTips = ivLoadTips;
        this.ivNext2 = ivNext2;
        this.ivNext3 = ivNext3;
        this.ivNext4 = ivNext4;
        this.ivNext5 = ivNext5;
        this.ivNext6 = ivNext6;
        this.ivPower = ivPower;
        this.ivRightRed = ivRightRed;
        this.ivTime = ivTime;
        this.ivTitleHome = ivTitleHome;
        this.layoutBgAnim = layoutBgAnim;
        this.layoutStatus = layoutStatus;
        this.llAiChargingData = llAiChargingData;
        this.llAiStrategyData = llAiStrategyData;
        this.llBtnStart = llBtnStart;
        this.llBtnStartStop = llBtnStartStop;
        this.llChargeData = llChargeData;
        this.llChargeMode = llChargeMode;
        this.llChargeSetting = llChargeSetting;
        this.llChargingStatus = llChargingStatus;
        this.llSavingPrice = llSavingPrice;
        this.llTimePowerData = llTimePowerData;
        this.llTotalAiTimes = llTotalAiTimes;
        this.llTotalTimes = llTotalTimes;
        this.llVoltage = llVoltage;
        this.rlEnd = rlEnd;
        this.rvAlarm = rvAlarm;
        this.rvChart = rvChart;
        this.scrollView = scrollView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvAiChargeTimes = tvAiChargeTimes;
        this.tvAiChargeTimesUnit = tvAiChargeTimesUnit;
        this.tvAiChargeTips = tvAiChargeTips;
        this.tvAiSaving = tvAiSaving;
        this.tvAlarmText = tvAlarmText;
        this.tvCarName = tvCarName;
        this.tvCarNum = tvCarNum;
        this.tvCarNumber = tvCarNumber;
        this.tvCarSoc = tvCarSoc;
        this.tvCarUseTime = tvCarUseTime;
        this.tvChargeEnergy = tvChargeEnergy;
        this.tvChargeMode = tvChargeMode;
        this.tvChargingStatus = tvChargingStatus;
        this.tvCurrent1 = tvCurrent1;
        this.tvCurrent2 = tvCurrent2;
        this.tvCurrent3 = tvCurrent3;
        this.tvCurrentTitle = tvCurrentTitle;
        this.tvEnd = tvEnd;
        this.tvEndCharge = tvEndCharge;
        this.tvMode = tvMode;
        this.tvParentSn = tvParentSn;
        this.tvPlanChargeTime = tvPlanChargeTime;
        this.tvPower = tvPower;
        this.tvPower1 = tvPower1;
        this.tvPowerTitle = tvPowerTitle;
        this.tvPriorityMode = tvPriorityMode;
        this.tvSn = tvSn;
        this.tvStart = tvStart;
        this.tvStartCharge = tvStartCharge;
        this.tvStartMode = tvStartMode;
        this.tvSwitchTip = tvSwitchTip;
        this.tvSwitchTitle = tvSwitchTitle;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTotalAiChargePower = tvTotalAiChargePower;
        this.tvTotalAiChargePowerUnit = tvTotalAiChargePowerUnit;
        this.tvTotalAiCharging = tvTotalAiCharging;
        this.tvTotalAiSavingPrice = tvTotalAiSavingPrice;
        this.tvTotalAiSavingPriceUnit = tvTotalAiSavingPriceUnit;
        this.tvTotalChargePower = tvTotalChargePower;
        this.tvTotalChargePowerUnit = tvTotalChargePowerUnit;
        this.tvTotalCharging = tvTotalCharging;
        this.tvTotalTimes = tvTotalTimes;
        this.tvTotalTimesUnit = tvTotalTimesUnit;
        this.tvVoltage1 = tvVoltage1;
        this.tvVoltage2 = tvVoltage2;
        this.tvVoltage3 = tvVoltage3;
        this.tvVoltageTitle = tvVoltageTitle;
        this.viewItem = viewItem;
        // viewStateBar is assigned last, matching its last place in the parameter list and in the
        // argument list of the call in bind.
        this.viewStateBar = viewStateBar;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers get
     * the layout root without casting. It returns the same view bind received. For a binding made
     * by inflate with attachToParent true, that view is already a child of parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * has nothing to build layout params from, so the root's layout_* attributes are not applied.
     * The container's default params apply when the root is later added without params.
     */
    @NonNull
    public static PlantActivityChargingPilePageBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false here, so the three-argument overload never touches the null
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it if asked, then binds it. When attachToParent is true,
     * parent must be non-null, because the addView call below runs on it and throws
     * NullPointerException on null. With parent null and attachToParent false, this overload
     * behaves like the one-argument form.
     */
    @NonNull
    public static PlantActivityChargingPilePageBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // Passes false for attachToRoot even when attaching is requested, so LayoutInflater
        // returns the layout's own root rather than parent. bind needs that root, since it
        // searches the root's children and casts the root to ConstraintLayout. Passing parent
        // still lets the inflater build layout params of parent's type from the root's layout_*
        // attributes.
        View root = inflater.inflate(R.layout.plant_activity_charging_pile_page, parent, false);
        if (attachToParent) {
            // Attaching by hand appends root as parent's last child, using the params built by the
            // inflate call above. This happens before bind, so if bind then throws for a missing
            // view, root has already been added to parent.
            parent.addView(root);
        }
        // bind receives the freshly inflated root, so getRoot on the result returns that same
        // root, whether or not it was attached.
        return bind(root);
    }

    /**
     * Builds a binding over a root that already exists, such as one inflated elsewhere. rootView
     * must be a ConstraintLayout with a view of the declared class below it for each required ID.
     * If rootView is not a ViewGroup, the very first lookup returns null and the method throws
     * naming cl_ai_mode_data. Nothing is cached: each call walks the hierarchy again once per ID,
     * so callers should keep the returned binding instead of calling this repeatedly.
     */
    @NonNull
    public static PlantActivityChargingPilePageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed. The error message after the block reads it.
        int id;
        // A labeled block that serves as the single exit for every failed lookup. Each break
        // missingId skips the rest of the block, including the return, and lands on the exception
        // code after it. Control can reach that code only through a break, because the block ends
        // with a return.
        missingId:
        {
            // Each step assigns id first and only then looks it up, so id always names the lookup
            // in progress. ViewBindings.findChildViewById searches each direct child's subtree in
            // child order and returns the first match. For example, if two children each held a
            // view with this ID, the one under the earlier child would be bound.
            id = R.id.cl_ai_mode_data;
            // The generic result is cast to ConstraintLayout at this assignment. If a view with
            // this ID exists but is some other class, ClassCastException is thrown here instead of
            // the missing-view message.
            ConstraintLayout clAiModeData = ViewBindings.findChildViewById(rootView, id);
            if (clAiModeData == null) {
                break missingId;
            }

            id = R.id.cl_car_num;
            ConstraintLayout clCarNum = ViewBindings.findChildViewById(rootView, id);
            if (clCarNum == null) {
                break missingId;
            }

            id = R.id.cl_load_switch;
            ConstraintLayout clLoadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clLoadSwitch == null) {
                break missingId;
            }

            id = R.id.cl_mode;
            ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
            if (clMode == null) {
                break missingId;
            }

            id = R.id.cl_open_ai;
            ConstraintLayout clOpenAi = ViewBindings.findChildViewById(rootView, id);
            if (clOpenAi == null) {
                break missingId;
            }

            id = R.id.cl_priority;
            ConstraintLayout clPriority = ViewBindings.findChildViewById(rootView, id);
            if (clPriority == null) {
                break missingId;
            }

            id = R.id.cl_start_mode;
            ConstraintLayout clStartMode = ViewBindings.findChildViewById(rootView, id);
            if (clStartMode == null) {
                break missingId;
            }

            id = R.id.cl_title_bar;
            ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.cl_voltage_data;
            ConstraintLayout clVoltageData = ViewBindings.findChildViewById(rootView, id);
            if (clVoltageData == null) {
                break missingId;
            }

            // The image view lookups follow the ten ConstraintLayout ones. The order of steps
            // decides which ID is reported, because only the first absent one is named. For
            // instance, if both iv_back and tv_sn were missing, the exception would name only
            // iv_back, and tv_sn would surface only once iv_back is present.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_car;
            AppCompatImageView ivCar = ViewBindings.findChildViewById(rootView, id);
            if (ivCar == null) {
                break missingId;
            }

            id = R.id.iv_connection;
            AppCompatImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivConnection == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_load_tips;
            AppCompatImageView ivLoadTips = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadTips == null) {
                break missingId;
            }

            id = R.id.iv_next2;
            AppCompatImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext2 == null) {
                break missingId;
            }

            id = R.id.iv_next3;
            AppCompatImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext3 == null) {
                break missingId;
            }

            id = R.id.iv_next4;
            AppCompatImageView ivNext4 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext4 == null) {
                break missingId;
            }

            id = R.id.iv_next5;
            AppCompatImageView ivNext5 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext5 == null) {
                break missingId;
            }

            id = R.id.iv_next6;
            AppCompatImageView ivNext6 = ViewBindings.findChildViewById(rootView, id);
            if (ivNext6 == null) {
                break missingId;
            }

            id = R.id.iv_power;
            AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
            if (ivPower == null) {
                break missingId;
            }

            id = R.id.iv_right_red;
            AppCompatImageView ivRightRed = ViewBindings.findChildViewById(rootView, id);
            if (ivRightRed == null) {
                break missingId;
            }

            id = R.id.iv_time;
            AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.iv_title_home;
            AppCompatImageView ivTitleHome = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleHome == null) {
                break missingId;
            }

            // The Lottie view is found like every other view. bind does not start, stop or
            // configure any animation on it.
            id = R.id.layout_bg_anim;
            LottieAnimationView layoutBgAnim = ViewBindings.findChildViewById(rootView, id);
            if (layoutBgAnim == null) {
                break missingId;
            }

            // As with every lookup here, the found view is used as it is: bind changes neither the
            // visibility nor the state of layoutStatus or of any other view.
            id = R.id.layout_status;
            ConstraintStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.ll_ai_charging_data;
            LinearLayout llAiChargingData = ViewBindings.findChildViewById(rootView, id);
            if (llAiChargingData == null) {
                break missingId;
            }

            id = R.id.ll_ai_strategy_data;
            LinearLayout llAiStrategyData = ViewBindings.findChildViewById(rootView, id);
            if (llAiStrategyData == null) {
                break missingId;
            }

            id = R.id.ll_btn_start;
            LinearLayout llBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (llBtnStart == null) {
                break missingId;
            }

            id = R.id.ll_btn_start_stop;
            LinearLayout llBtnStartStop = ViewBindings.findChildViewById(rootView, id);
            if (llBtnStartStop == null) {
                break missingId;
            }

            id = R.id.ll_charge_data;
            LinearLayout llChargeData = ViewBindings.findChildViewById(rootView, id);
            if (llChargeData == null) {
                break missingId;
            }

            id = R.id.ll_charge_mode;
            LinearLayout llChargeMode = ViewBindings.findChildViewById(rootView, id);
            if (llChargeMode == null) {
                break missingId;
            }

            id = R.id.ll_charge_setting;
            LinearLayout llChargeSetting = ViewBindings.findChildViewById(rootView, id);
            if (llChargeSetting == null) {
                break missingId;
            }

            id = R.id.ll_charging_status;
            LinearLayout llChargingStatus = ViewBindings.findChildViewById(rootView, id);
            if (llChargingStatus == null) {
                break missingId;
            }

            id = R.id.ll_saving_price;
            LinearLayout llSavingPrice = ViewBindings.findChildViewById(rootView, id);
            if (llSavingPrice == null) {
                break missingId;
            }

            id = R.id.ll_time_power_data;
            LinearLayout llTimePowerData = ViewBindings.findChildViewById(rootView, id);
            if (llTimePowerData == null) {
                break missingId;
            }

            id = R.id.ll_total_ai_times;
            LinearLayout llTotalAiTimes = ViewBindings.findChildViewById(rootView, id);
            if (llTotalAiTimes == null) {
                break missingId;
            }

            id = R.id.ll_total_times;
            LinearLayout llTotalTimes = ViewBindings.findChildViewById(rootView, id);
            if (llTotalTimes == null) {
                break missingId;
            }

            id = R.id.ll_voltage;
            LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
            if (llVoltage == null) {
                break missingId;
            }

            // rl_end is looked up separately from tv_end further down; the two IDs differ only by
            // their prefix.
            id = R.id.rl_end;
            RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
            if (rlEnd == null) {
                break missingId;
            }

            id = R.id.rv_alarm;
            RecyclerView rvAlarm = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarm == null) {
                break missingId;
            }

            id = R.id.rv_chart;
            RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
            if (rvChart == null) {
                break missingId;
            }

            // An ID that is removed from this layout but still declared in another layout of the
            // module keeps its R.id constant. The code then still compiles, and the absence shows
            // up only here, at run time, as the missing-view exception.
            id = R.id.scrollView;
            GradationScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The 49 text view lookups start here and make up most of bind's work, since each one
            // walks the children's subtrees anew.
            id = R.id.tv_ai_charge_times;
            AppCompatTextView tvAiChargeTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvAiChargeTimes == null) {
                break missingId;
            }

            id = R.id.tv_ai_charge_times_unit;
            AppCompatTextView tvAiChargeTimesUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvAiChargeTimesUnit == null) {
                break missingId;
            }

            id = R.id.tv_ai_charge_tips;
            AppCompatTextView tvAiChargeTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAiChargeTips == null) {
                break missingId;
            }

            id = R.id.tv_ai_saving;
            AppCompatTextView tvAiSaving = ViewBindings.findChildViewById(rootView, id);
            if (tvAiSaving == null) {
                break missingId;
            }

            id = R.id.tv_alarm_text;
            AppCompatTextView tvAlarmText = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmText == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            AppCompatTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            id = R.id.tv_car_num;
            AppCompatTextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNum == null) {
                break missingId;
            }

            // tv_car_num and tv_car_number are separate required IDs. A layout that provides only
            // one of them still fails at whichever one is absent.
            id = R.id.tv_car_number;
            AppCompatTextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_car_soc;
            AppCompatTextView tvCarSoc = ViewBindings.findChildViewById(rootView, id);
            if (tvCarSoc == null) {
                break missingId;
            }

            id = R.id.tv_car_use_time;
            AppCompatTextView tvCarUseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCarUseTime == null) {
                break missingId;
            }

            id = R.id.tv_charge_energy;
            AppCompatTextView tvChargeEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeEnergy == null) {
                break missingId;
            }

            id = R.id.tv_charge_mode;
            AppCompatTextView tvChargeMode = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeMode == null) {
                break missingId;
            }

            id = R.id.tv_charging_status;
            AppCompatTextView tvChargingStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvChargingStatus == null) {
                break missingId;
            }

            // tv_current1 to tv_current3, and tv_voltage1 to tv_voltage3 further down, are
            // separate steps. Adding a fourth view of either kind needs a new field, constructor
            // parameter, assignment, lookup step and call argument, all added together.
            id = R.id.tv_current1;
            AppCompatTextView tvCurrent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent1 == null) {
                break missingId;
            }

            id = R.id.tv_current2;
            AppCompatTextView tvCurrent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent2 == null) {
                break missingId;
            }

            id = R.id.tv_current3;
            AppCompatTextView tvCurrent3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent3 == null) {
                break missingId;
            }

            id = R.id.tv_current_title;
            AppCompatTextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTitle == null) {
                break missingId;
            }

            id = R.id.tv_end;
            AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tv_end_charge;
            AppCompatTextView tvEndCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvEndCharge == null) {
                break missingId;
            }

            id = R.id.tv_mode;
            AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tv_parent_sn;
            AppCompatTextView tvParentSn = ViewBindings.findChildViewById(rootView, id);
            if (tvParentSn == null) {
                break missingId;
            }

            id = R.id.tv_plan_charge_time;
            AppCompatTextView tvPlanChargeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanChargeTime == null) {
                break missingId;
            }

            id = R.id.tv_power;
            AppCompatTextView tvPower = ViewBindings.findChildViewById(rootView, id);
            if (tvPower == null) {
                break missingId;
            }

            id = R.id.tv_power1;
            AppCompatTextView tvPower1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPower1 == null) {
                break missingId;
            }

            id = R.id.tv_power_title;
            AppCompatTextView tvPowerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerTitle == null) {
                break missingId;
            }

            id = R.id.tv_priority_mode;
            AppCompatTextView tvPriorityMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPriorityMode == null) {
                break missingId;
            }

            id = R.id.tv_sn;
            AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
            if (tvSn == null) {
                break missingId;
            }

            id = R.id.tv_start;
            AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_start_charge;
            AppCompatTextView tvStartCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvStartCharge == null) {
                break missingId;
            }

            id = R.id.tv_start_mode;
            AppCompatTextView tvStartMode = ViewBindings.findChildViewById(rootView, id);
            if (tvStartMode == null) {
                break missingId;
            }

            id = R.id.tv_switch_tip;
            AppCompatTextView tvSwitchTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchTip == null) {
                break missingId;
            }

            id = R.id.tv_switch_title;
            AppCompatTextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_ai_charge_power;
            AppCompatTextView tvTotalAiChargePower = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAiChargePower == null) {
                break missingId;
            }

            id = R.id.tv_total_ai_charge_power_unit;
            AppCompatTextView tvTotalAiChargePowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAiChargePowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_ai_charging;
            AppCompatTextView tvTotalAiCharging = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAiCharging == null) {
                break missingId;
            }

            id = R.id.tv_total_ai_saving_price;
            AppCompatTextView tvTotalAiSavingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAiSavingPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_ai_saving_price_unit;
            AppCompatTextView tvTotalAiSavingPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAiSavingPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_charge_power;
            AppCompatTextView tvTotalChargePower = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChargePower == null) {
                break missingId;
            }

            id = R.id.tv_total_charge_power_unit;
            AppCompatTextView tvTotalChargePowerUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalChargePowerUnit == null) {
                break missingId;
            }

            id = R.id.tv_total_charging;
            AppCompatTextView tvTotalCharging = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCharging == null) {
                break missingId;
            }

            id = R.id.tv_total_times;
            AppCompatTextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimes == null) {
                break missingId;
            }

            id = R.id.tv_total_times_unit;
            AppCompatTextView tvTotalTimesUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTimesUnit == null) {
                break missingId;
            }

            id = R.id.tv_voltage1;
            AppCompatTextView tvVoltage1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage1 == null) {
                break missingId;
            }

            id = R.id.tv_voltage2;
            AppCompatTextView tvVoltage2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage2 == null) {
                break missingId;
            }

            id = R.id.tv_voltage3;
            AppCompatTextView tvVoltage3 = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage3 == null) {
                break missingId;
            }

            id = R.id.tv_voltage_title;
            AppCompatTextView tvVoltageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltageTitle == null) {
                break missingId;
            }

            // view_item is accepted as any View class, so unlike the typed lookups above, this one
            // cannot throw ClassCastException; only the view's absence fails it.
            id = R.id.view_item;
            View viewItem = ViewBindings.findChildViewById(rootView, id);
            if (viewItem == null) {
                break missingId;
            }

            // The last required ID. Passing this check means every lookup found its view.
            id = R.id.view_state_bar;
            View viewStateBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStateBar == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all lookups pass. A root of another
            // ViewGroup class that contains every ID throws ClassCastException here, while a root
            // missing an ID is reported first by the missing-view exception. The arguments are
            // positional and must match the constructor's order exactly.
            return new PlantActivityChargingPilePageBinding((ConstraintLayout) rootView,
                    clAiModeData, clCarNum, clLoadSwitch, clMode,
                    clOpenAi, clPriority, clStartMode, clTitleBar,
                    clTop, clVoltageData, ivBack, ivCar,
                    ivConnection, ivEdit, ivLoadTips, ivNext2,
                    ivNext3, ivNext4, ivNext5, ivNext6,
                    ivPower, ivRightRed, ivTime, ivTitleHome,
                    layoutBgAnim, layoutStatus, llAiChargingData, llAiStrategyData,
                    llBtnStart, llBtnStartStop, llChargeData, llChargeMode,
                    llChargeSetting, llChargingStatus, llSavingPrice, llTimePowerData,
                    llTotalAiTimes, llTotalTimes, llVoltage, rlEnd,
                    rvAlarm, rvChart, scrollView, smartRefreshLayout,
                    tvAiChargeTimes, tvAiChargeTimesUnit, tvAiChargeTips, tvAiSaving,
                    tvAlarmText, tvCarName, tvCarNum, tvCarNumber,
                    tvCarSoc, tvCarUseTime, tvChargeEnergy, tvChargeMode,
                    tvChargingStatus, tvCurrent1, tvCurrent2, tvCurrent3,
                    tvCurrentTitle, tvEnd, tvEndCharge, tvMode,
                    tvParentSn, tvPlanChargeTime, tvPower, tvPower1,
                    tvPowerTitle, tvPriorityMode, tvSn, tvStart,
                    tvStartCharge, tvStartMode, tvSwitchTip, tvSwitchTitle,
                    tvTime, tvTips, tvTitle, tvTotalAiChargePower,
                    tvTotalAiChargePowerUnit, tvTotalAiCharging, tvTotalAiSavingPrice, tvTotalAiSavingPriceUnit,
                    tvTotalChargePower, tvTotalChargePowerUnit, tvTotalCharging, tvTotalTimes,
                    tvTotalTimesUnit, tvVoltage1, tvVoltage2, tvVoltage3,
                    tvVoltageTitle, viewItem, viewStateBar);
        }
        // getResourceName turns the numeric id back into its full resource name. For example, a
        // missing tv_sn gives a name of the form package:id/tv_sn, so the message names the absent
        // view instead of a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and of both inflate overloads are
        // not forced to catch it. For the example above, the message reads "Missing required view
        // with ID: " followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
