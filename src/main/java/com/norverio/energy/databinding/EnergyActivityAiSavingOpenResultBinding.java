/*
 * Binds the views of R.layout.energy_activity_ai_saving_open_result to typed final fields, so
 * callers reach each one without doing their own ID lookups. Callers either use an inflate
 * overload, which inflates the layout and hands its root to bind, or call bind directly on a root
 * that is already inflated. bind looks up every required ID under the root in a fixed order. It
 * stops at the first ID that is absent and throws a NullPointerException naming it; otherwise it
 * passes every found view to the private constructor. The layout_title entry is wrapped in a
 * nested CommonTitleBarBinding instead of being kept as a raw view.
 */
package com.norverio.energy.databinding;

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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds one reference per required view of the layout plus its root. Every field is final and set
 * once in the private constructor, so instances exist only through bind or the inflate overloads
 * and never change which views they point at.
 */
public final class EnergyActivityAiSavingOpenResultBinding implements ViewBinding {
  /**
   * The inflated top-level view that getRoot returns. bind casts the view it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout or that cast fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAuthorize;

  @NonNull
  public final ConstraintLayout clModelFail;

  @NonNull
  public final ConstraintLayout clPlantFail;

  @NonNull
  public final ConstraintLayout clPriceReview;

  @NonNull
  public final ConstraintLayout clUpgrade;

  @NonNull
  public final AppCompatImageView ivModel;

  @NonNull
  public final AppCompatImageView ivModelAnim;

  @NonNull
  public final AppCompatImageView ivPlant;

  @NonNull
  public final AppCompatImageView ivPlantAnim;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivStartAnim;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Unlike the other fields, this holds a nested binding built by CommonTitleBarBinding.bind from
   * the view with ID layout_title. The title bar's own children are reached through that binding
   * rather than through this class.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBtnBottom;

  @NonNull
  public final LinearLayout llModelCheck;

  @NonNull
  public final LinearLayout llPlantCheck;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAiHome;

  @NonNull
  public final AppCompatTextView tvAllUpgrade;

  @NonNull
  public final AppCompatTextView tvAuthorize;

  @NonNull
  public final AppCompatTextView tvAuthorizeTips;

  @NonNull
  public final AppCompatTextView tvChargeHome;

  @NonNull
  public final AppCompatTextView tvModelFailTips;

  @NonNull
  public final AppCompatTextView tvModelFailTitle;

  @NonNull
  public final AppCompatTextView tvModelTips;

  @NonNull
  public final AppCompatTextView tvOneStep;

  @NonNull
  public final AppCompatTextView tvPlantFailTitle;

  @NonNull
  public final AppCompatTextView tvPlantTips;

  @NonNull
  public final AppCompatTextView tvPriceReviewError;

  @NonNull
  public final AppCompatTextView tvPriceReviewTips;

  @NonNull
  public final AppCompatTextView tvPriceSet;

  @NonNull
  public final AppCompatTextView tvProblem;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvStartTips;

  @NonNull
  public final AppCompatTextView tvTwoStep;

  @NonNull
  public final AppCompatTextView tvUpgradeTips;

  @NonNull
  public final AppCompatTextView tvUploadPrice;

  /**
   * Declared as plain View, so bind accepts any view class under the ID view_model; the same holds
   * for viewPlant below.
   */
  @NonNull
  public final View viewModel;

  @NonNull
  public final View viewPlant;

  /**
   * Only stores its arguments. All presence checks happen in bind before it is called, which is
   * why every parameter can be marked NonNull.
   */
  private EnergyActivityAiSavingOpenResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAuthorize, @NonNull ConstraintLayout clModelFail,
      @NonNull ConstraintLayout clPlantFail, @NonNull ConstraintLayout clPriceReview,
      @NonNull ConstraintLayout clUpgrade, @NonNull AppCompatImageView ivModel,
      @NonNull AppCompatImageView ivModelAnim, @NonNull AppCompatImageView ivPlant,
      @NonNull AppCompatImageView ivPlantAnim, @NonNull AppCompatImageView ivStart,
      @NonNull AppCompatImageView ivStartAnim, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llBtnBottom,
      @NonNull LinearLayout llModelCheck, @NonNull LinearLayout llPlantCheck,
      @NonNull LinearLayout llStart, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvAiHome, @NonNull AppCompatTextView tvAllUpgrade,
      @NonNull AppCompatTextView tvAuthorize, @NonNull AppCompatTextView tvAuthorizeTips,
      @NonNull AppCompatTextView tvChargeHome, @NonNull AppCompatTextView tvModelFailTips,
      @NonNull AppCompatTextView tvModelFailTitle, @NonNull AppCompatTextView tvModelTips,
      @NonNull AppCompatTextView tvOneStep, @NonNull AppCompatTextView tvPlantFailTitle,
      @NonNull AppCompatTextView tvPlantTips, @NonNull AppCompatTextView tvPriceReviewError,
      @NonNull AppCompatTextView tvPriceReviewTips, @NonNull AppCompatTextView tvPriceSet,
      @NonNull AppCompatTextView tvProblem, @NonNull AppCompatTextView tvSkip,
      @NonNull AppCompatTextView tvStartTips, @NonNull AppCompatTextView tvTwoStep,
      @NonNull AppCompatTextView tvUpgradeTips, @NonNull AppCompatTextView tvUploadPrice,
      @NonNull View viewModel, @NonNull View viewPlant) {
    this.rootView = rootView;
    this.clAuthorize = clAuthorize;
    this.clModelFail = clModelFail;
    this.clPlantFail = clPlantFail;
    this.clPriceReview = clPriceReview;
    this.clUpgrade = clUpgrade;
    this.ivModel = ivModel;
    this.ivModelAnim = ivModelAnim;
    this.ivPlant = ivPlant;
    this.ivPlantAnim = ivPlantAnim;
    this.ivStart = ivStart;
    this.ivStartAnim = ivStartAnim;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llBtnBottom = llBtnBottom;
    this.llModelCheck = llModelCheck;
    this.llPlantCheck = llPlantCheck;
    this.llStart = llStart;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAiHome = tvAiHome;
    this.tvAllUpgrade = tvAllUpgrade;
    this.tvAuthorize = tvAuthorize;
    this.tvAuthorizeTips = tvAuthorizeTips;
    this.tvChargeHome = tvChargeHome;
    this.tvModelFailTips = tvModelFailTips;
    this.tvModelFailTitle = tvModelFailTitle;
    this.tvModelTips = tvModelTips;
    this.tvOneStep = tvOneStep;
    this.tvPlantFailTitle = tvPlantFailTitle;
    this.tvPlantTips = tvPlantTips;
    this.tvPriceReviewError = tvPriceReviewError;
    this.tvPriceReviewTips = tvPriceReviewTips;
    this.tvPriceSet = tvPriceSet;
    this.tvProblem = tvProblem;
    this.tvSkip = tvSkip;
    this.tvStartTips = tvStartTips;
    this.tvTwoStep = tvTwoStep;
    this.tvUpgradeTips = tvUpgradeTips;
    this.tvUploadPrice = tvUploadPrice;
    this.viewModel = viewModel;
    this.viewPlant = viewPlant;
  }

  /**
   * Meets the ViewBinding contract by returning the root that bind received, already cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes get no container to resolve
   * against and the root is attached nowhere. The caller must add it to a window or view group
   * itself.
   */
  @NonNull
  public static EnergyActivityAiSavingOpenResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityAiSavingOpenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asks to attach. The parent still
    // supplies layout parameters for the root, and attaching is done separately below so that the
    // returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.energy_activity_ai_saving_open_result, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it is added. A layout that lacks a required ID therefore throws from
    // bind while the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static EnergyActivityAiSavingOpenResultBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // absent, which is how the error message below knows what to report.
    int id;
    // Labeled block: each failed lookup breaks out of it to the throw at its end, while the
    // success path returns from inside. The code after the block therefore runs only when a view
    // is missing.
    missingId: {
      id = R.id.cl_authorize;
      // findChildViewById searches beneath rootView, and its result is cast to the variable's
      // declared type. A view with this ID but a different class fails with a ClassCastException
      // rather than yielding null.
      ConstraintLayout clAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (clAuthorize == null) {
        break missingId;
      }

      id = R.id.cl_model_fail;
      ConstraintLayout clModelFail = ViewBindings.findChildViewById(rootView, id);
      if (clModelFail == null) {
        break missingId;
      }

      id = R.id.cl_plant_fail;
      ConstraintLayout clPlantFail = ViewBindings.findChildViewById(rootView, id);
      if (clPlantFail == null) {
        break missingId;
      }

      id = R.id.cl_price_review;
      ConstraintLayout clPriceReview = ViewBindings.findChildViewById(rootView, id);
      if (clPriceReview == null) {
        break missingId;
      }

      id = R.id.cl_upgrade;
      ConstraintLayout clUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (clUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_model;
      AppCompatImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_model_anim;
      AppCompatImageView ivModelAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivModelAnim == null) {
        break missingId;
      }

      id = R.id.iv_plant;
      AppCompatImageView ivPlant = ViewBindings.findChildViewById(rootView, id);
      if (ivPlant == null) {
        break missingId;
      }

      id = R.id.iv_plant_anim;
      AppCompatImageView ivPlantAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantAnim == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_start_anim;
      AppCompatImageView ivStartAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAnim == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // Lookups run in the order listed, so when several IDs are missing the exception names only
      // the first. For example, with both layout_status and tv_skip absent, the message names
      // layout_status.
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining lookups. Any failure inside
      // CommonTitleBarBinding.bind therefore surfaces ahead of any later missing ID here.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_btn_bottom;
      LinearLayout llBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBtnBottom == null) {
        break missingId;
      }

      id = R.id.ll_model_check;
      LinearLayout llModelCheck = ViewBindings.findChildViewById(rootView, id);
      if (llModelCheck == null) {
        break missingId;
      }

      id = R.id.ll_plant_check;
      LinearLayout llPlantCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPlantCheck == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_home;
      AppCompatTextView tvAiHome = ViewBindings.findChildViewById(rootView, id);
      if (tvAiHome == null) {
        break missingId;
      }

      id = R.id.tv_all_upgrade;
      AppCompatTextView tvAllUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_authorize;
      AppCompatTextView tvAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_authorize_tips;
      AppCompatTextView tvAuthorizeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeTips == null) {
        break missingId;
      }

      id = R.id.tv_charge_home;
      AppCompatTextView tvChargeHome = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeHome == null) {
        break missingId;
      }

      id = R.id.tv_model_fail_tips;
      AppCompatTextView tvModelFailTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModelFailTips == null) {
        break missingId;
      }

      id = R.id.tv_model_fail_title;
      AppCompatTextView tvModelFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_model_tips;
      AppCompatTextView tvModelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTips == null) {
        break missingId;
      }

      id = R.id.tv_one_step;
      AppCompatTextView tvOneStep = ViewBindings.findChildViewById(rootView, id);
      if (tvOneStep == null) {
        break missingId;
      }

      id = R.id.tv_plant_fail_title;
      AppCompatTextView tvPlantFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantFailTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_tips;
      AppCompatTextView tvPlantTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantTips == null) {
        break missingId;
      }

      id = R.id.tv_price_review_error;
      AppCompatTextView tvPriceReviewError = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReviewError == null) {
        break missingId;
      }

      id = R.id.tv_price_review_tips;
      AppCompatTextView tvPriceReviewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceReviewTips == null) {
        break missingId;
      }

      id = R.id.tv_price_set;
      AppCompatTextView tvPriceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSet == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      AppCompatTextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start_tips;
      AppCompatTextView tvStartTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTips == null) {
        break missingId;
      }

      id = R.id.tv_two_step;
      AppCompatTextView tvTwoStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoStep == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      AppCompatTextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_price;
      AppCompatTextView tvUploadPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPrice == null) {
        break missingId;
      }

      id = R.id.view_model;
      View viewModel = ViewBindings.findChildViewById(rootView, id);
      if (viewModel == null) {
        break missingId;
      }

      id = R.id.view_plant;
      View viewPlant = ViewBindings.findChildViewById(rootView, id);
      if (viewPlant == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly: many parameters share a type, so a swap would still compile but
      // would bind fields to the wrong views.
      return new EnergyActivityAiSavingOpenResultBinding((LinearLayout) rootView, clAuthorize,
          clModelFail, clPlantFail, clPriceReview, clUpgrade, ivModel, ivModelAnim, ivPlant,
          ivPlantAnim, ivStart, ivStartAnim, layoutStatus, binding_layoutTitle, llBtnBottom,
          llModelCheck, llPlantCheck, llStart, smartRefreshLayout, tvAiHome, tvAllUpgrade,
          tvAuthorize, tvAuthorizeTips, tvChargeHome, tvModelFailTips, tvModelFailTitle,
          tvModelTips, tvOneStep, tvPlantFailTitle, tvPlantTips, tvPriceReviewError,
          tvPriceReviewTips, tvPriceSet, tvProblem, tvSkip, tvStartTips, tvTwoStep, tvUpgradeTips,
          tvUploadPrice, viewModel, viewPlant);
    }
    // getResourceName yields the full package:type/entry name. For example, a missing tv_skip
    // gives a message ending in :id/tv_skip, which identifies the layout entry even though only
    // the numeric ID was kept.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
