/*
 * Holds typed references to the views of one dialog layout, built either by inflating the layout
 * resource or by wrapping a tree that is already inflated. Both inflate overloads end in bind,
 * which looks up every required child by ID, checks each result against null, and passes the
 * results with the root to the private constructor. All references are final and set once, so a
 * binding keeps pointing at the tree it was built from. A missing child stops construction with a
 * NullPointerException naming the ID, so no field is ever left null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class ViewPeakShavingModeDialogLibBinding implements ViewBinding {
    @NonNull
    public final ImageView addChargeSetting;
    @NonNull
    public final ImageView addDischargeSetting;
    /**
     * The field is typed as MyLimitEditText, so bind needs the view with this ID to be of that
     * class. A plain EditText under the same ID fails with ClassCastException at its assignment in
     * bind.
     */
    @NonNull
    public final MyLimitEditText etPowerLimitValue;
    @NonNull
    public final EditText etSocValue;
    @NonNull
    public final ImageView imgLine;
    @NonNull
    public final ImageView ivQues;
    @NonNull
    public final ImageView ivQuesCharge;
    @NonNull
    public final ImageView ivQuesDischarge;
    /**
     * This field is not looked up by ID. Bind assigns the root itself, so it and getRoot() return
     * the same LinearLayout object.
     */
    @NonNull
    public final LinearLayout lLayoutBg;
    @NonNull
    public final LinearLayout llBottomView;
    @NonNull
    public final TextView localTextview2;
    @NonNull
    public final TextView localTextview3;
    @NonNull
    public final RecyclerView recyclerViewChargeSettings;
    @NonNull
    public final RecyclerView recyclerViewDischargeSettings;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvPowerLimitRange;
    @NonNull
    public final TextView tvPowerLimitTip;
    @NonNull
    public final TextView tvSocRange;
    @NonNull
    public final TextView tvSocTip;
    @NonNull
    public final TextView tvTitleDes;
    /**
     * The root is reachable only through getRoot, which narrows ViewBinding's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, after every argument has
     * passed its null check. Many neighbouring parameters share a type, such as the TextViews, so
     * swapping two arguments would still compile but would bind the wrong views.
     */
    private ViewPeakShavingModeDialogLibBinding(@NonNull LinearLayout rootView, @NonNull ImageView addChargeSetting, @NonNull ImageView addDischargeSetting, @NonNull MyLimitEditText etPowerLimitValue, @NonNull EditText etSocValue, @NonNull ImageView imgLine, @NonNull ImageView ivQues, @NonNull ImageView ivQuesCharge, @NonNull ImageView ivQuesDischarge, @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout llBottomView, @NonNull TextView localTextview2, @NonNull TextView localTextview3, @NonNull RecyclerView recyclerViewChargeSettings, @NonNull RecyclerView recyclerViewDischargeSettings, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvPowerLimitRange, @NonNull TextView tvPowerLimitTip, @NonNull TextView tvSocRange, @NonNull TextView tvSocTip, @NonNull TextView tvTitleDes) {
        this.rootView = rootView;
        this.addChargeSetting = addChargeSetting;
        this.addDischargeSetting = addDischargeSetting;
        this.etPowerLimitValue = etPowerLimitValue;
        this.etSocValue = etSocValue;
        this.imgLine = imgLine;
        this.ivQues = ivQues;
        this.ivQuesCharge = ivQuesCharge;
        this.ivQuesDischarge = ivQuesDischarge;
        this.lLayoutBg = lLayoutBg;
        this.llBottomView = llBottomView;
        this.localTextview2 = localTextview2;
        this.localTextview3 = localTextview3;
        this.recyclerViewChargeSettings = recyclerViewChargeSettings;
        this.recyclerViewDischargeSettings = recyclerViewDischargeSettings;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPowerLimitRange = tvPowerLimitRange;
        this.tvPowerLimitTip = tvPowerLimitTip;
        this.tvSocRange = tvSocRange;
        this.tvSocTip = tvSocTip;
        this.tvTitleDes = tvTitleDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params. Use the
     * three-argument overload when the view is going into a known ViewGroup.
     */
    @NonNull
    public static ViewPeakShavingModeDialogLibBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching lets parent generate layout params for the root,
     * and the inflater still returns the root itself rather than parent, which bind needs. Passing
     * true for attachToParent requires a non-null parent, because parent.addView is called on it
     * directly.
     */
    @NonNull
    public static ViewPeakShavingModeDialogLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_peak_shaving_mode_dialog_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any addView, so when attachToParent is true the returned binding wraps a
        // view that is already in the parent's hierarchy.
        return bind(root);
    }

    @NonNull
    public static ViewPeakShavingModeDialogLibBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // The labeled block turns each failed lookup into a jump past the return. Control reaches
        // the throw only through a break, and id still holds the ID just tried. For example, if
        // the first eight lookups succeed and ll_bottom_view is absent, id equals
        // R.id.ll_bottom_view when the exception is built, and no later ID is searched.
        missingId: {
            id = R.id.add_charge_setting;
            ImageView addChargeSetting = ViewBindings.findChildViewById(rootView, id);
            if (addChargeSetting == null) {
                break missingId;
            }

            id = R.id.add_discharge_setting;
            ImageView addDischargeSetting = ViewBindings.findChildViewById(rootView, id);
            if (addDischargeSetting == null) {
                break missingId;
            }

            id = R.id.et_power_limit_value;
            MyLimitEditText etPowerLimitValue = ViewBindings.findChildViewById(rootView, id);
            if (etPowerLimitValue == null) {
                break missingId;
            }

            id = R.id.et_soc_value;
            EditText etSocValue = ViewBindings.findChildViewById(rootView, id);
            if (etSocValue == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLine == null) {
                break missingId;
            }

            id = R.id.iv_ques;
            ImageView ivQues = ViewBindings.findChildViewById(rootView, id);
            if (ivQues == null) {
                break missingId;
            }

            id = R.id.iv_ques_charge;
            ImageView ivQuesCharge = ViewBindings.findChildViewById(rootView, id);
            if (ivQuesCharge == null) {
                break missingId;
            }

            id = R.id.iv_ques_discharge;
            ImageView ivQuesDischarge = ViewBindings.findChildViewById(rootView, id);
            if (ivQuesDischarge == null) {
                break missingId;
            }

            // This value is taken from the root rather than searched for, so there is no null
            // check and no change to id. A root that is not a LinearLayout throws
            // ClassCastException at this cast, before the remaining lookups run.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.localTextview2;
            TextView localTextview2 = ViewBindings.findChildViewById(rootView, id);
            if (localTextview2 == null) {
                break missingId;
            }

            id = R.id.localTextview3;
            TextView localTextview3 = ViewBindings.findChildViewById(rootView, id);
            if (localTextview3 == null) {
                break missingId;
            }

            // Both RecyclerViews are required, so a layout variant that lacks either one cannot be
            // bound by this class.
            id = R.id.recyclerView_charge_settings;
            RecyclerView recyclerViewChargeSettings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChargeSettings == null) {
                break missingId;
            }

            id = R.id.recyclerView_discharge_settings;
            RecyclerView recyclerViewDischargeSettings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDischargeSettings == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_power_limit_range;
            TextView tvPowerLimitRange = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerLimitRange == null) {
                break missingId;
            }

            id = R.id.tv_power_limit_tip;
            TextView tvPowerLimitTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerLimitTip == null) {
                break missingId;
            }

            id = R.id.tv_soc_range;
            TextView tvSocRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSocRange == null) {
                break missingId;
            }

            id = R.id.tv_soc_tip;
            TextView tvSocTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSocTip == null) {
                break missingId;
            }

            id = R.id.tv_title_des;
            TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDes == null) {
                break missingId;
            }

            // The root is cast again and passed as both rootView and lLayoutBg, so those two
            // constructor arguments are the same object.
            return new ViewPeakShavingModeDialogLibBinding((LinearLayout) rootView, addChargeSetting,
                    addDischargeSetting, etPowerLimitValue, etSocValue, imgLine, ivQues, ivQuesCharge,
                    ivQuesDischarge, lLayoutBg, llBottomView, localTextview2, localTextview3,
                    recyclerViewChargeSettings, recyclerViewDischargeSettings, tvCancel, tvConfirm,
                    tvPowerLimitRange, tvPowerLimitTip, tvSocRange, tvSocTip, tvTitleDes);
        }
        // getResourceName yields the full name in package:type/entry form. An ID with no resource
        // entry makes this call itself throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, keeps the @NonNull contract of bind and of
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
