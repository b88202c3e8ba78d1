/*
 * Binds the children of the fragment_ble_store_us_battery_set_lib layout to typed fields, so
 * callers can reach each view without looking it up by id themselves. The inflate methods build
 * the view tree from that layout, add it to a parent if asked, and then pass its root to bind.
 * bind finds every required child by id in a fixed order and wraps three included sub-layouts in
 * their own binding classes. It builds the object only when every lookup succeeds; otherwise it
 * throws an exception that names the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Holds one final reference per required child, fixed at bind time. Only bind creates instances,
 * because the constructor is private.
 */
public final class FragmentBleStoreUsBatterySetLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQuestionWakeUp;

  @NonNull
  public final ViewStoreUsBatteryLeadAcidSetLibBinding layoutAcid;

  @NonNull
  public final LinearLayout layoutBatteryWakeup;

  @NonNull
  public final LinearLayout layoutInit;

  @NonNull
  public final ViewStoreUsBatteryLithiumSetLibBinding layoutLithium;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RelativeLayout rlBatteryBrand;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvBatteryBrand;

  @NonNull
  public final TextView tvBatteryBrandTip;

  @NonNull
  public final TextView tvBatteryWakeUp;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  @NonNull
  public final View vLineBrand;

  /**
   * Only copies its arguments into fields; bind has already checked every value for null before
   * calling it.
   */
  private FragmentBleStoreUsBatterySetLibBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQuestionWakeUp,
      @NonNull ViewStoreUsBatteryLeadAcidSetLibBinding layoutAcid,
      @NonNull LinearLayout layoutBatteryWakeup, @NonNull LinearLayout layoutInit,
      @NonNull ViewStoreUsBatteryLithiumSetLibBinding layoutLithium,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RelativeLayout rlBatteryBrand,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvBatteryBrand,
      @NonNull TextView tvBatteryBrandTip, @NonNull TextView tvBatteryWakeUp,
      @NonNull TextView tvNextStep, @NonNull TextView tvPreviousStep, @NonNull View vLineBrand) {
    this.rootView = rootView;
    this.ivQuestionWakeUp = ivQuestionWakeUp;
    this.layoutAcid = layoutAcid;
    this.layoutBatteryWakeup = layoutBatteryWakeup;
    this.layoutInit = layoutInit;
    this.layoutLithium = layoutLithium;
    this.layoutTitle = layoutTitle;
    this.rlBatteryBrand = rlBatteryBrand;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvBatteryBrand = tvBatteryBrand;
    this.tvBatteryBrandTip = tvBatteryBrandTip;
    this.tvBatteryWakeUp = tvBatteryWakeUp;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
    this.vLineBrand = vLineBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching was requested, and adds the root
    // itself below. The parent is still passed so the root picks up layout params generated from
    // it.
    View root = inflater.inflate(R.layout.fragment_ble_store_us_battery_set_lib, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException despite the Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleStoreUsBatterySetLibBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view held in "id".
    int id;
    // The labeled block lets any failed lookup jump with break past the constructor call straight
    // to the error path below.
    missingId: {
      id = R.id.iv_question_wake_up;
      AppCompatImageView ivQuestionWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionWakeUp == null) {
        break missingId;
      }

      id = R.id.layout_acid;
      View layoutAcid = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcid == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its root view is found, before the later lookups
      // run.
      ViewStoreUsBatteryLeadAcidSetLibBinding binding_layoutAcid = ViewStoreUsBatteryLeadAcidSetLibBinding.bind(layoutAcid);

      id = R.id.layout_battery_wakeup;
      LinearLayout layoutBatteryWakeup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryWakeup == null) {
        break missingId;
      }

      id = R.id.layout_init;
      LinearLayout layoutInit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInit == null) {
        break missingId;
      }

      id = R.id.layout_lithium;
      View layoutLithium = ViewBindings.findChildViewById(rootView, id);
      if (layoutLithium == null) {
        break missingId;
      }
      ViewStoreUsBatteryLithiumSetLibBinding binding_layoutLithium = ViewStoreUsBatteryLithiumSetLibBinding.bind(layoutLithium);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rl_battery_brand;
      RelativeLayout rlBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryBrand == null) {
        break missingId;
      }

      // This id uses camel case while the other ids use underscores; a lookup only succeeds if the
      // layout uses exactly this id.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand;
      TextView tvBatteryBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrand == null) {
        break missingId;
      }

      id = R.id.tv_battery_brand_tip;
      TextView tvBatteryBrandTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryBrandTip == null) {
        break missingId;
      }

      id = R.id.tv_battery_wake_up;
      TextView tvBatteryWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWakeUp == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      id = R.id.v_line_brand;
      View vLineBrand = ViewBindings.findChildViewById(rootView, id);
      if (vLineBrand == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentBleStoreUsBatterySetLibBinding((LinearLayout) rootView, ivQuestionWakeUp,
          binding_layoutAcid, layoutBatteryWakeup, layoutInit, binding_layoutLithium,
          binding_layoutTitle, rlBatteryBrand, swipeRefreshLayout, tvBatteryBrand,
          tvBatteryBrandTip, tvBatteryWakeUp, tvNextStep, tvPreviousStep, vLineBrand);
    }
    // Reached only through break, so id holds the resource id of the lookup that failed, and
    // getResourceName turns it into its full package:type/entry name. For example, a missing
    // tv_next_step is reported by that name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way they would see a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
