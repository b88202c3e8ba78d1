/*
 * Binds the energy strategy screen's layout to typed, final view references so callers can reach
 * its views without their own id lookups. A caller either calls inflate, which inflates the layout
 * and hands the root to bind, or calls bind on a root it already has. bind looks up each required
 * id under that root in a fixed order. Three of the ids are included layouts, and those are
 * wrapped in their own binding classes. The results go to the private constructor, and if any id
 * is absent bind throws, naming the first missing id instead of returning a partly filled object.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.common.databinding.CommonViewDateTimeAndParamChooseBinding;
import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable holders. Every field is public and final and is set once by the
 * constructor, so a screen reads views straight from the fields and never looks them up again.
 */
public final class EnergyActivityEnergyStrategyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast there to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clArrowOne;

  @NonNull
  public final ConstraintLayout clArrowTwo;

  /**
   * Held only as a plain View, so callers get just View methods here unless they cast it
   * themselves.
   */
  @NonNull
  public final View clHistogramNoOptical;

  @NonNull
  public final ConstraintLayout clHistogramWithAi;

  @NonNull
  public final View clHistogramWithAiAdditionValue;

  @NonNull
  public final View clHistogramWithAiValue;

  @NonNull
  public final ConstraintLayout clHistogramWithOptical;

  @NonNull
  public final View clHistogramWithOpticalValue;

  @NonNull
  public final ConstraintLayout clPreviewTop;

  @NonNull
  public final ImageView ivEnergyArrowOne;

  @NonNull
  public final ImageView ivEnergyArrowTwo;

  @NonNull
  public final ImageView ivPreviewTip;

  /**
   * A nested binding rather than a View. Its root is the view found under layout_date, and the
   * views inside it are reached through that binding's own fields.
   */
  @NonNull
  public final CommonViewDateTimeAndParamChooseBinding layoutDate;

  /**
   * A nested binding built from the view found under layout_statistics, and filled by that
   * binding's own bind.
   */
  @NonNull
  public final EnergyLayoutStrategyStatisticsBinding layoutStatistics;

  /**
   * Looked up and stored directly as a FrameStateLayout, not wrapped in a nested binding like the
   * included layouts around it.
   */
  @NonNull
  public final FrameStateLayout layoutStatus;

  /**
   * A nested binding built from the view found under layout_wait.
   */
  @NonNull
  public final EnergyLayoutAiSavingWaitBinding layoutWait;

  @NonNull
  public final LinearLayout llAiValue;

  @NonNull
  public final LinearLayoutCompat llEnergyStrategy;

  @NonNull
  public final LinearLayout llNoOpticalValue;

  @NonNull
  public final LinearLayout llOpticalValue;

  @NonNull
  public final RecyclerView rvStrategy;

  @NonNull
  public final ShadowLayout slPreviewData;

  @NonNull
  public final ShadowLayout slSavingData;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdditionValue;

  @NonNull
  public final AppCompatTextView tvAi;

  @NonNull
  public final AppCompatTextView tvAiUnit;

  @NonNull
  public final AppCompatTextView tvAiValue;

  @NonNull
  public final AppCompatTextView tvAiValueMini;

  @NonNull
  public final AppCompatTextView tvNoOptical;

  @NonNull
  public final AppCompatTextView tvNoOpticalUnit;

  @NonNull
  public final AppCompatTextView tvNoOpticalValue;

  @NonNull
  public final AppCompatTextView tvNoOpticalValueMini;

  @NonNull
  public final AppCompatTextView tvOptical;

  @NonNull
  public final AppCompatTextView tvOpticalUnit;

  @NonNull
  public final AppCompatTextView tvOpticalValue;

  @NonNull
  public final AppCompatTextView tvOpticalValueMini;

  @NonNull
  public final AppCompatTextView tvPreview;

  @NonNull
  public final View vDividerLineBar;

  /**
   * Private, so the bind method below is the only way to create an instance, and it calls this
   * only after every lookup has returned a non-null view.
   */
  private EnergyActivityEnergyStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clArrowOne, @NonNull ConstraintLayout clArrowTwo,
      @NonNull View clHistogramNoOptical, @NonNull ConstraintLayout clHistogramWithAi,
      @NonNull View clHistogramWithAiAdditionValue, @NonNull View clHistogramWithAiValue,
      @NonNull ConstraintLayout clHistogramWithOptical, @NonNull View clHistogramWithOpticalValue,
      @NonNull ConstraintLayout clPreviewTop, @NonNull ImageView ivEnergyArrowOne,
      @NonNull ImageView ivEnergyArrowTwo, @NonNull ImageView ivPreviewTip,
      @NonNull CommonViewDateTimeAndParamChooseBinding layoutDate,
      @NonNull EnergyLayoutStrategyStatisticsBinding layoutStatistics,
      @NonNull FrameStateLayout layoutStatus, @NonNull EnergyLayoutAiSavingWaitBinding layoutWait,
      @NonNull LinearLayout llAiValue, @NonNull LinearLayoutCompat llEnergyStrategy,
      @NonNull LinearLayout llNoOpticalValue, @NonNull LinearLayout llOpticalValue,
      @NonNull RecyclerView rvStrategy, @NonNull ShadowLayout slPreviewData,
      @NonNull ShadowLayout slSavingData, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvAdditionValue, @NonNull AppCompatTextView tvAi,
      @NonNull AppCompatTextView tvAiUnit, @NonNull AppCompatTextView tvAiValue,
      @NonNull AppCompatTextView tvAiValueMini, @NonNull AppCompatTextView tvNoOptical,
      @NonNull AppCompatTextView tvNoOpticalUnit, @NonNull AppCompatTextView tvNoOpticalValue,
      @NonNull AppCompatTextView tvNoOpticalValueMini, @NonNull AppCompatTextView tvOptical,
      @NonNull AppCompatTextView tvOpticalUnit, @NonNull AppCompatTextView tvOpticalValue,
      @NonNull AppCompatTextView tvOpticalValueMini, @NonNull AppCompatTextView tvPreview,
      @NonNull View vDividerLineBar) {
    // Each parameter is stored unchanged, in parameter order. Many parameters share a type, such
    // as the run of AppCompatTextView arguments, so swapping two of them at the call in bind would
    // still compile but wire the wrong views. The argument order there must match this list.
    this.rootView = rootView;
    this.clArrowOne = clArrowOne;
    this.clArrowTwo = clArrowTwo;
    this.clHistogramNoOptical = clHistogramNoOptical;
    this.clHistogramWithAi = clHistogramWithAi;
    this.clHistogramWithAiAdditionValue = clHistogramWithAiAdditionValue;
    this.clHistogramWithAiValue = clHistogramWithAiValue;
    this.clHistogramWithOptical = clHistogramWithOptical;
    this.clHistogramWithOpticalValue = clHistogramWithOpticalValue;
    this.clPreviewTop = clPreviewTop;
    this.ivEnergyArrowOne = ivEnergyArrowOne;
    this.ivEnergyArrowTwo = ivEnergyArrowTwo;
    this.ivPreviewTip = ivPreviewTip;
    this.layoutDate = layoutDate;
    this.layoutStatistics = layoutStatistics;
    this.layoutStatus = layoutStatus;
    this.layoutWait = layoutWait;
    this.llAiValue = llAiValue;
    this.llEnergyStrategy = llEnergyStrategy;
    this.llNoOpticalValue = llNoOpticalValue;
    this.llOpticalValue = llOpticalValue;
    this.rvStrategy = rvStrategy;
    this.slPreviewData = slPreviewData;
    this.slSavingData = slSavingData;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdditionValue = tvAdditionValue;
    this.tvAi = tvAi;
    this.tvAiUnit = tvAiUnit;
    this.tvAiValue = tvAiValue;
    this.tvAiValueMini = tvAiValueMini;
    this.tvNoOptical = tvNoOptical;
    this.tvNoOpticalUnit = tvNoOpticalUnit;
    this.tvNoOpticalValue = tvNoOpticalValue;
    this.tvNoOpticalValueMini = tvNoOpticalValueMini;
    this.tvOptical = tvOptical;
    this.tvOpticalUnit = tvOpticalUnit;
    this.tvOpticalValue = tvOpticalValue;
    this.tvOpticalValueMini = tvOpticalValueMini;
    this.tvPreview = tvPreview;
    this.vDividerLineBar = vDividerLineBar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflater has no parent to build layout params for the
   * XML root. Suited to a root handed to something like setContentView, which supplies its own
   * params.
   */
  @NonNull
  public static EnergyActivityEnergyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityEnergyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater create layout params that fit it, while the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.energy_activity_energy_strategy, parent, false);
    // When attachToParent is true, parent must be non-null, because a null parent makes this
    // addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching gives the same lookups either way, because bind searches only
    // beneath root and not in its parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout. The root must be a LinearLayout, or the
   * cast at construction throws a ClassCastException. Any missing id ends the method with a
   * NullPointerException, so a caller never gets a binding with null fields.
   */
  @NonNull
  public static EnergyActivityEnergyStrategyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id that
    // failed. The lookups run in a fixed order, so if several views are absent only the first in
    // that order is reported.
    missingId: {
      id = R.id.cl_arrow_one;
      // findChildViewById returns null when no matching view is found. Its generic result is cast
      // to the declared local type at this assignment, so a view of a different class under this
      // id would throw a ClassCastException here rather than being reported as missing.
      ConstraintLayout clArrowOne = ViewBindings.findChildViewById(rootView, id);
      if (clArrowOne == null) {
        break missingId;
      }

      id = R.id.cl_arrow_two;
      ConstraintLayout clArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (clArrowTwo == null) {
        break missingId;
      }

      id = R.id.cl_histogram_no_optical;
      View clHistogramNoOptical = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramNoOptical == null) {
        break missingId;
      }

      id = R.id.cl_histogram_with_ai;
      ConstraintLayout clHistogramWithAi = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramWithAi == null) {
        break missingId;
      }

      id = R.id.cl_histogram_with_ai_addition_value;
      View clHistogramWithAiAdditionValue = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramWithAiAdditionValue == null) {
        break missingId;
      }

      id = R.id.cl_histogram_with_ai_value;
      View clHistogramWithAiValue = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramWithAiValue == null) {
        break missingId;
      }

      id = R.id.cl_histogram_with_optical;
      ConstraintLayout clHistogramWithOptical = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramWithOptical == null) {
        break missingId;
      }

      id = R.id.cl_histogram_with_optical_value;
      View clHistogramWithOpticalValue = ViewBindings.findChildViewById(rootView, id);
      if (clHistogramWithOpticalValue == null) {
        break missingId;
      }

      id = R.id.cl_preview_top;
      ConstraintLayout clPreviewTop = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewTop == null) {
        break missingId;
      }

      id = R.id.iv_energy_arrow_one;
      ImageView ivEnergyArrowOne = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyArrowOne == null) {
        break missingId;
      }

      id = R.id.iv_energy_arrow_two;
      ImageView ivEnergyArrowTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyArrowTwo == null) {
        break missingId;
      }

      id = R.id.iv_preview_tip;
      ImageView ivPreviewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewTip == null) {
        break missingId;
      }

      // Included layouts are first found as plain Views, so the null check covers the include
      // itself before it is bound.
      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view. If one of those is missing,
      // it throws its own exception, and that escapes from here without reaching the message at
      // the end of this method.
      CommonViewDateTimeAndParamChooseBinding binding_layoutDate = CommonViewDateTimeAndParamChooseBinding.bind(layoutDate);

      id = R.id.layout_statistics;
      View layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }
      EnergyLayoutStrategyStatisticsBinding binding_layoutStatistics = EnergyLayoutStrategyStatisticsBinding.bind(layoutStatistics);

      // Unlike the includes around it, this id is kept as the view itself, with only the null
      // check applied.
      id = R.id.layout_status;
      FrameStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_wait;
      View layoutWait = ViewBindings.findChildViewById(rootView, id);
      if (layoutWait == null) {
        break missingId;
      }
      EnergyLayoutAiSavingWaitBinding binding_layoutWait = EnergyLayoutAiSavingWaitBinding.bind(layoutWait);

      // From here on, the checks are single view lookups with no nested bindings. Each stops at
      // the first null in the same way.
      id = R.id.ll_ai_value;
      LinearLayout llAiValue = ViewBindings.findChildViewById(rootView, id);
      if (llAiValue == null) {
        break missingId;
      }

      id = R.id.ll_energy_strategy;
      LinearLayoutCompat llEnergyStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyStrategy == null) {
        break missingId;
      }

      id = R.id.ll_no_optical_value;
      LinearLayout llNoOpticalValue = ViewBindings.findChildViewById(rootView, id);
      if (llNoOpticalValue == null) {
        break missingId;
      }

      id = R.id.ll_optical_value;
      LinearLayout llOpticalValue = ViewBindings.findChildViewById(rootView, id);
      if (llOpticalValue == null) {
        break missingId;
      }

      id = R.id.rv_strategy;
      RecyclerView rvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategy == null) {
        break missingId;
      }

      id = R.id.sl_preview_data;
      ShadowLayout slPreviewData = ViewBindings.findChildViewById(rootView, id);
      if (slPreviewData == null) {
        break missingId;
      }

      id = R.id.sl_saving_data;
      ShadowLayout slSavingData = ViewBindings.findChildViewById(rootView, id);
      if (slSavingData == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its neighbours, and it must match the id in the
      // layout XML exactly or this lookup returns null.
      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_addition_value;
      AppCompatTextView tvAdditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionValue == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      AppCompatTextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_ai_unit;
      AppCompatTextView tvAiUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAiUnit == null) {
        break missingId;
      }

      id = R.id.tv_ai_value;
      AppCompatTextView tvAiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAiValue == null) {
        break missingId;
      }

      id = R.id.tv_ai_value_mini;
      AppCompatTextView tvAiValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvAiValueMini == null) {
        break missingId;
      }

      id = R.id.tv_no_optical;
      AppCompatTextView tvNoOptical = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOptical == null) {
        break missingId;
      }

      id = R.id.tv_no_optical_unit;
      AppCompatTextView tvNoOpticalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOpticalUnit == null) {
        break missingId;
      }

      id = R.id.tv_no_optical_value;
      AppCompatTextView tvNoOpticalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOpticalValue == null) {
        break missingId;
      }

      id = R.id.tv_no_optical_value_mini;
      AppCompatTextView tvNoOpticalValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOpticalValueMini == null) {
        break missingId;
      }

      id = R.id.tv_optical;
      AppCompatTextView tvOptical = ViewBindings.findChildViewById(rootView, id);
      if (tvOptical == null) {
        break missingId;
      }

      id = R.id.tv_optical_unit;
      AppCompatTextView tvOpticalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOpticalUnit == null) {
        break missingId;
      }

      id = R.id.tv_optical_value;
      AppCompatTextView tvOpticalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpticalValue == null) {
        break missingId;
      }

      id = R.id.tv_optical_value_mini;
      AppCompatTextView tvOpticalValueMini = ViewBindings.findChildViewById(rootView, id);
      if (tvOpticalValueMini == null) {
        break missingId;
      }

      // The order of these checks decides only which id is reported when several are absent. It
      // has no effect on a successful bind.
      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means every lookup above found its
      // view.
      id = R.id.v_divider_line_bar;
      View vDividerLineBar = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLineBar == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups have passed. For example, a root
      // of another type that does hold every id still fails, with a ClassCastException, and that
      // happens only once all the searches have succeeded.
      return new EnergyActivityEnergyStrategyBinding((LinearLayout) rootView, clArrowOne,
          clArrowTwo, clHistogramNoOptical, clHistogramWithAi, clHistogramWithAiAdditionValue,
          clHistogramWithAiValue, clHistogramWithOptical, clHistogramWithOpticalValue,
          clPreviewTop, ivEnergyArrowOne, ivEnergyArrowTwo, ivPreviewTip, binding_layoutDate,
          binding_layoutStatistics, layoutStatus, binding_layoutWait, llAiValue, llEnergyStrategy,
          llNoOpticalValue, llOpticalValue, rvStrategy, slPreviewData, slSavingData,
          smartRefreshLayout, tvAdditionValue, tvAi, tvAiUnit, tvAiValue, tvAiValueMini,
          tvNoOptical, tvNoOpticalUnit, tvNoOpticalValue, tvNoOpticalValueMini, tvOptical,
          tvOpticalUnit, tvOpticalValue, tvOpticalValueMini, tvPreview, vDividerLineBar);
    }
    // Reached only through a break, so id here is the failing lookup's id. getResourceName turns
    // the number into its package-qualified resource name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never have to null-check the result
    // of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
