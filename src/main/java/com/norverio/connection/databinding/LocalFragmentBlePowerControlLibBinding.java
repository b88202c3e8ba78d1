/*
 * Holds direct references to the views of the local_fragment_ble_power_control_lib layout, so
 * callers skip repeated id lookups. A caller either calls inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a root it already has. bind resolves twelve child
 * views and passes them, with the root, to the private constructor. Every field is final and set
 * once, so a binding always reflects the view tree it was bound to; a replaced tree needs a new
 * binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_ble_power_control_lib.
 */
public final class LocalFragmentBlePowerControlLibBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText found under id et_4_1; the field name drops the underscores of the id.
   */
  @NonNull
  public final EditText et41;

  /**
   * Binding for the included layout with id layout_title. It is built by handing that view to
   * ViewTitleBarLibBinding.bind; the raw View is not kept.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llPowerMode;

  @NonNull
  public final LinearLayout llPowerValue;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvModeValue;

  @NonNull
  public final AppCompatTextView tvPowerFactorPf;

  @NonNull
  public final AppCompatTextView tvPowerLimit;

  @NonNull
  public final AppCompatTextView tvPowerMode;

  @NonNull
  public final AppCompatTextView tvPowerValue;

  @NonNull
  public final AppCompatTextView tvValueRange;

  @NonNull
  public final AppCompatTextView tvValueUnit;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null when it runs.
   */
  private LocalFragmentBlePowerControlLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText et41, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llPowerMode, @NonNull LinearLayout llPowerValue,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvModeValue,
      @NonNull AppCompatTextView tvPowerFactorPf, @NonNull AppCompatTextView tvPowerLimit,
      @NonNull AppCompatTextView tvPowerMode, @NonNull AppCompatTextView tvPowerValue,
      @NonNull AppCompatTextView tvValueRange, @NonNull AppCompatTextView tvValueUnit) {
    this.rootView = rootView;
    this.et41 = et41;
    this.layoutTitle = layoutTitle;
    this.llPowerMode = llPowerMode;
    this.llPowerValue = llPowerValue;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvModeValue = tvModeValue;
    this.tvPowerFactorPf = tvPowerFactorPf;
    this.tvPowerLimit = tvPowerLimit;
    this.tvPowerMode = tvPowerMode;
    this.tvPowerValue = tvPowerValue;
    this.tvValueRange = tvValueRange;
    this.tvValueUnit = tvValueUnit;
  }

  /**
   * Returns the same LinearLayout that bind received, so adding it to a container places the whole
   * inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static LocalFragmentBlePowerControlLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView runs on it.
   */
  @NonNull
  public static LocalFragmentBlePowerControlLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for the root
    // from parent. Attaching is left to the explicit addView below, so the returned root is always
    // the layout's own root and not parent.
    View root = inflater.inflate(R.layout.local_fragment_ble_power_control_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view can throw after the root
    // already sits in parent.
    return bind(root);
  }

  @NonNull
  public static LocalFragmentBlePowerControlLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it. id always
    // holds the id last tried, which is the one that was absent.
    missingId: {
      id = R.id.et_4_1;
      // findChildViewById is generic, so the cast to EditText happens here. A view of another type
      // under this id throws ClassCastException instead of taking the missing-id path.
      EditText et41 = ViewBindings.findChildViewById(rootView, id);
      if (et41 == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the included binding's own bind passes straight out of this method,
      // without the missing-id message.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_power_mode;
      LinearLayout llPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (llPowerMode == null) {
        break missingId;
      }

      id = R.id.ll_power_value;
      LinearLayout llPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (llPowerValue == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_mode_value;
      AppCompatTextView tvModeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvModeValue == null) {
        break missingId;
      }

      id = R.id.tv_power_factor_pf;
      AppCompatTextView tvPowerFactorPf = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerFactorPf == null) {
        break missingId;
      }

      id = R.id.tv_power_limit;
      AppCompatTextView tvPowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerLimit == null) {
        break missingId;
      }

      id = R.id.tv_power_mode;
      AppCompatTextView tvPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerMode == null) {
        break missingId;
      }

      id = R.id.tv_power_value;
      AppCompatTextView tvPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerValue == null) {
        break missingId;
      }

      id = R.id.tv_value_range;
      AppCompatTextView tvValueRange = ViewBindings.findChildViewById(rootView, id);
      if (tvValueRange == null) {
        break missingId;
      }

      id = R.id.tv_value_unit;
      AppCompatTextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; this line is reached only when all
      // twelve lookups succeed.
      return new LocalFragmentBlePowerControlLibBinding((LinearLayout) rootView, et41,
          binding_layoutTitle, llPowerMode, llPowerValue, swipeRefreshLayout, tvModeValue,
          tvPowerFactorPf, tvPowerLimit, tvPowerMode, tvPowerValue, tvValueRange, tvValueUnit);
    }
    // Example: if tv_power_limit is absent, id still equals R.id.tv_power_limit, and
    // getResourceName gives the package:id/tv_power_limit form for the message. tv_power_mode and
    // the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
