/*
 * Gives typed access to the ten required views of the plant_activity_heat_pump_ai_introduce
 * layout. The inflate overloads build the layout from XML, and bind resolves each child by id in a
 * fixed order. The first missing id stops binding with a NullPointerException that names it. The
 * title bar is wrapped in a nested CommonTitleBarBinding, while the two circle views are held as
 * plain Views. The fields are final and are set once by the private constructor, which bind calls
 * after every lookup has passed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

public final class PlantActivityHeatPumpAiIntroduceBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout to match the cast performed in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAgree;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final LinearLayout layoutAgreement;

    /**
     * A nested binding, so callers reach the title bar's parts through this object instead of
     * through separate fields here.
     */
    @NonNull
    public final CommonTitleBarBinding layoutTitle;

    @NonNull
    public final AppCompatTextView tvAgreement;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvTip1;

    @NonNull
    public final AppCompatTextView tvTip2;

    /**
     * Plain View fields accept any view class, so only the presence of view_circle_1 and
     * view_circle_2 is enforced.
     */
    @NonNull
    public final View viewCircle1;

    @NonNull
    public final View viewCircle2;

    /**
     * Stores already validated views, and nothing in the constructor can fail.
     */
    private PlantActivityHeatPumpAiIntroduceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivAgree, @NonNull AppCompatImageView ivTop,
            @NonNull LinearLayout layoutAgreement, @NonNull CommonTitleBarBinding layoutTitle,
            @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvConfirm,
            @NonNull AppCompatTextView tvTip1, @NonNull AppCompatTextView tvTip2,
            @NonNull View viewCircle1, @NonNull View viewCircle2) {
        this.rootView = rootView;
        this.ivAgree = ivAgree;
        this.ivTop = ivTop;
        this.layoutAgreement = layoutAgreement;
        this.layoutTitle = layoutTitle;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.viewCircle1 = viewCircle1;
        this.viewCircle2 = viewCircle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlantActivityHeatPumpAiIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlantActivityHeatPumpAiIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater returns the layout's own root rather than the
        // parent, so bind searches the correct tree.
        View root = inflater.inflate(R.layout.plant_activity_heat_pump_ai_introduce, parent, false);
        if (attachToParent) {
            // This line runs on parent directly, so attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlantActivityHeatPumpAiIntroduceBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so that the failing id survives the break.
        int id;
        missingId: {
            id = R.id.iv_agree;
            AppCompatImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
            if (ivAgree == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layout_agreement;
            LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
            if (layoutAgreement == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // Looked up as a plain View because only its existence is checked here. Its typed
            // children are found by the nested bind on the next line.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so any failure inside CommonTitleBarBinding.bind
            // is raised ahead of checks for tv_agreement and the views after it.
            CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

            id = R.id.tv_agreement;
            AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip_1;
            AppCompatTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.tv_tip_2;
            AppCompatTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = R.id.view_circle_1;
            View viewCircle1 = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle1 == null) {
                break missingId;
            }

            id = R.id.view_circle_2;
            View viewCircle2 = ViewBindings.findChildViewById(rootView, id);
            if (viewCircle2 == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed, and the cast requires the root to be a
            // ConstraintLayout.
            return new PlantActivityHeatPumpAiIntroduceBinding((ConstraintLayout) rootView, ivAgree,
                    ivTop, layoutAgreement, binding_layoutTitle, tvAgreement, tvConfirm, tvTip1,
                    tvTip2, viewCircle1, viewCircle2);
        }
        // For example, if only tv_tip_2 is missing, the seven earlier lookups pass, the break
        // leaves id as R.id.tv_tip_2, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
