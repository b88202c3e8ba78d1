/*
 * Connects code to the view_store_expert_features_set_lib tree: input fields, row containers, a
 * RecyclerView and the text views beside them. inflate creates the tree, adds it to a parent if
 * asked, and delegates to bind. bind resolves every id in a fixed order and either returns a
 * holder whose fields are all non-null or throws, naming the first missing id. The holder keeps
 * only these references. It reads and writes no view content, so values, ranges and visibility are
 * all handled by callers.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_store_expert_features_set_lib.
 */
public final class ViewStoreExpertFeaturesSetLibBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is typed LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three inputs (etClearWrong, etDcComponent, etReconnect) are typed as the project's
   * MyLimitEditText. The other three inputs are plain EditText. Each declared type must match the
   * class the layout uses for that id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyLimitEditText etClearWrong;

  @NonNull
  public final MyLimitEditText etDcComponent;

  /**
   * R.id constants are shared by every layout in the module. The protect-settings binding in this
   * document types et_ios_restrictions as MyLimitEditText, while this one types it as EditText.
   * Each binding searches only its own root, so the two never clash, but each type must match its
   * own layout.
   */
  @NonNull
  public final EditText etIosRestrictions;

  @NonNull
  public final EditText etLocalMaximumLeakageCurrent;

  @NonNull
  public final MyLimitEditText etReconnect;

  @NonNull
  public final EditText etSellPowerMax;

  /**
   * Twelve LinearLayout containers, from layoutMaxDciVla to llSellPowerMax, are bound alongside
   * the leaf views. A caller can then act on a whole row through its container instead of on each
   * child.
   */
  @NonNull
  public final LinearLayout layoutMaxDciVla;

  @NonNull
  public final LinearLayout layoutMaxGfci;

  @NonNull
  public final LinearLayout llClearErr;

  @NonNull
  public final LinearLayout llErrorConnectTime;

  @NonNull
  public final LinearLayout llFunctionKey;

  @NonNull
  public final LinearLayout llIosRestrictions;

  @NonNull
  public final LinearLayout llOverFreqUnderFreq;

  @NonNull
  public final LinearLayout llOvervoltageCurve;

  @NonNull
  public final LinearLayout llPvMode;

  @NonNull
  public final LinearLayout llReconnectTime;

  @NonNull
  public final LinearLayout llSafetyCurveOfInverter;

  @NonNull
  public final LinearLayout llSellPowerMax;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Text views are a mix of TextView and AppCompatTextView, following the class each one has in
   * the layout. A range view such as tvClearWrongRange has no link here to its input, so pairing
   * an input with its label and range text is left to callers and to the names.
   */
  @NonNull
  public final TextView tvClearTheWrongTime;

  @NonNull
  public final TextView tvClearWrongRange;

  @NonNull
  public final TextView tvDcComponentRange;

  @NonNull
  public final AppCompatTextView tvIosRestrictions;

  @NonNull
  public final AppCompatTextView tvIosRestrictionsRange;

  @NonNull
  public final AppCompatTextView tvLocalMaximumLeakageCurrent;

  @NonNull
  public final TextView tvMaximumDcComponent;

  @NonNull
  public final AppCompatTextView tvMaximumLeakageCurrentRange;

  @NonNull
  public final AppCompatTextView tvPvMode;

  @NonNull
  public final TextView tvReconnectRange;

  @NonNull
  public final TextView tvReconnectionTime;

  @NonNull
  public final AppCompatTextView tvSellPowerMax;

  @NonNull
  public final AppCompatTextView tvSellPowerMaxRange;

  /**
   * Parameter order follows the field order exactly. Nearly every neighbouring pair shares a type,
   * so a misplaced argument compiles and silently wires a field to the wrong view. Change the
   * field list, this list, the assignments and the call in bind together.
   */
  private ViewStoreExpertFeaturesSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull MyLimitEditText etClearWrong, @NonNull MyLimitEditText etDcComponent,
      @NonNull EditText etIosRestrictions, @NonNull EditText etLocalMaximumLeakageCurrent,
      @NonNull MyLimitEditText etReconnect, @NonNull EditText etSellPowerMax,
      @NonNull LinearLayout layoutMaxDciVla, @NonNull LinearLayout layoutMaxGfci,
      @NonNull LinearLayout llClearErr, @NonNull LinearLayout llErrorConnectTime,
      @NonNull LinearLayout llFunctionKey, @NonNull LinearLayout llIosRestrictions,
      @NonNull LinearLayout llOverFreqUnderFreq, @NonNull LinearLayout llOvervoltageCurve,
      @NonNull LinearLayout llPvMode, @NonNull LinearLayout llReconnectTime,
      @NonNull LinearLayout llSafetyCurveOfInverter, @NonNull LinearLayout llSellPowerMax,
      @NonNull RecyclerView rvContent, @NonNull TextView tvClearTheWrongTime,
      @NonNull TextView tvClearWrongRange, @NonNull TextView tvDcComponentRange,
      @NonNull AppCompatTextView tvIosRestrictions,
      @NonNull AppCompatTextView tvIosRestrictionsRange,
      @NonNull AppCompatTextView tvLocalMaximumLeakageCurrent,
      @NonNull TextView tvMaximumDcComponent,
      @NonNull AppCompatTextView tvMaximumLeakageCurrentRange, @NonNull AppCompatTextView tvPvMode,
      @NonNull TextView tvReconnectRange, @NonNull TextView tvReconnectionTime,
      @NonNull AppCompatTextView tvSellPowerMax, @NonNull AppCompatTextView tvSellPowerMaxRange) {
    // Plain assignments. Nothing is read from or configured on the views, so constructing the
    // holder does no layout work.
    this.rootView = rootView;
    this.etClearWrong = etClearWrong;
    this.etDcComponent = etDcComponent;
    this.etIosRestrictions = etIosRestrictions;
    this.etLocalMaximumLeakageCurrent = etLocalMaximumLeakageCurrent;
    this.etReconnect = etReconnect;
    this.etSellPowerMax = etSellPowerMax;
    this.layoutMaxDciVla = layoutMaxDciVla;
    this.layoutMaxGfci = layoutMaxGfci;
    this.llClearErr = llClearErr;
    this.llErrorConnectTime = llErrorConnectTime;
    this.llFunctionKey = llFunctionKey;
    this.llIosRestrictions = llIosRestrictions;
    this.llOverFreqUnderFreq = llOverFreqUnderFreq;
    this.llOvervoltageCurve = llOvervoltageCurve;
    this.llPvMode = llPvMode;
    this.llReconnectTime = llReconnectTime;
    this.llSafetyCurveOfInverter = llSafetyCurveOfInverter;
    this.llSellPowerMax = llSellPowerMax;
    this.rvContent = rvContent;
    this.tvClearTheWrongTime = tvClearTheWrongTime;
    this.tvClearWrongRange = tvClearWrongRange;
    this.tvDcComponentRange = tvDcComponentRange;
    this.tvIosRestrictions = tvIosRestrictions;
    this.tvIosRestrictionsRange = tvIosRestrictionsRange;
    this.tvLocalMaximumLeakageCurrent = tvLocalMaximumLeakageCurrent;
    this.tvMaximumDcComponent = tvMaximumDcComponent;
    this.tvMaximumLeakageCurrentRange = tvMaximumLeakageCurrentRange;
    this.tvPvMode = tvPvMode;
    this.tvReconnectRange = tvReconnectRange;
    this.tvReconnectionTime = tvReconnectionTime;
    this.tvSellPowerMax = tvSellPowerMax;
    this.tvSellPowerMaxRange = tvSellPowerMaxRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on each call without inflating or searching again.
    return rootView;
  }

  @NonNull
  public static ViewStoreExpertFeaturesSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root carries no parent-derived layout params
    // until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreExpertFeaturesSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the new root and not the parent. The parent
    // argument still supplies layout params for it.
    View root = inflater.inflate(R.layout.view_store_expert_features_set_lib, parent, false);
    if (attachToParent) {
      // addView runs before bind. If an id is then missing, the exception propagates while the
      // root is already attached to parent. A true attachToParent with a null parent fails right
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreExpertFeaturesSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives each failed lookup one exit. Falling out of it reaches the throw,
    // and a full pass returns from inside it.
    missingId: {
      // Lookups run in field order, so when several ids are absent only the first in this order is
      // reported. For example, if et_dc_component and et_reconnect are both missing, the message
      // names et_dc_component.
      id = R.id.et_clear_wrong;
      // Each call searches the views under rootView, so bind does one search per field. Keep the
      // returned holder rather than calling bind again on the same root.
      MyLimitEditText etClearWrong = ViewBindings.findChildViewById(rootView, id);
      if (etClearWrong == null) {
        break missingId;
      }

      id = R.id.et_dc_component;
      MyLimitEditText etDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (etDcComponent == null) {
        break missingId;
      }

      id = R.id.et_ios_restrictions;
      EditText etIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (etIosRestrictions == null) {
        break missingId;
      }

      id = R.id.et_local_maximum_leakage_current;
      EditText etLocalMaximumLeakageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMaximumLeakageCurrent == null) {
        break missingId;
      }

      id = R.id.et_reconnect;
      MyLimitEditText etReconnect = ViewBindings.findChildViewById(rootView, id);
      if (etReconnect == null) {
        break missingId;
      }

      id = R.id.et_sell_power_max;
      EditText etSellPowerMax = ViewBindings.findChildViewById(rootView, id);
      if (etSellPowerMax == null) {
        break missingId;
      }

      // The container lookups begin here. They come after all six inputs, so a missing input is
      // always reported before a missing container.
      id = R.id.layout_max_dci_vla;
      LinearLayout layoutMaxDciVla = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxDciVla == null) {
        break missingId;
      }

      id = R.id.layout_max_gfci;
      LinearLayout layoutMaxGfci = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxGfci == null) {
        break missingId;
      }

      id = R.id.ll_clear_err;
      LinearLayout llClearErr = ViewBindings.findChildViewById(rootView, id);
      if (llClearErr == null) {
        break missingId;
      }

      id = R.id.ll_error_connect_time;
      LinearLayout llErrorConnectTime = ViewBindings.findChildViewById(rootView, id);
      if (llErrorConnectTime == null) {
        break missingId;
      }

      id = R.id.ll_function_key;
      LinearLayout llFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionKey == null) {
        break missingId;
      }

      id = R.id.ll_ios_restrictions;
      LinearLayout llIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (llIosRestrictions == null) {
        break missingId;
      }

      id = R.id.ll_over_freq_under_freq;
      LinearLayout llOverFreqUnderFreq = ViewBindings.findChildViewById(rootView, id);
      if (llOverFreqUnderFreq == null) {
        break missingId;
      }

      id = R.id.ll_overvoltage_curve;
      LinearLayout llOvervoltageCurve = ViewBindings.findChildViewById(rootView, id);
      if (llOvervoltageCurve == null) {
        break missingId;
      }

      id = R.id.ll_pv_mode;
      LinearLayout llPvMode = ViewBindings.findChildViewById(rootView, id);
      if (llPvMode == null) {
        break missingId;
      }

      id = R.id.ll_reconnect_time;
      LinearLayout llReconnectTime = ViewBindings.findChildViewById(rootView, id);
      if (llReconnectTime == null) {
        break missingId;
      }

      id = R.id.ll_safety_curve_of_inverter;
      LinearLayout llSafetyCurveOfInverter = ViewBindings.findChildViewById(rootView, id);
      if (llSafetyCurveOfInverter == null) {
        break missingId;
      }

      id = R.id.ll_sell_power_max;
      LinearLayout llSellPowerMax = ViewBindings.findChildViewById(rootView, id);
      if (llSellPowerMax == null) {
        break missingId;
      }

      // The cast to RecyclerView happens in this assignment, so an id given to another view class
      // fails here with ClassCastException rather than as a missing view.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Text-view lookups come last. When one is reported missing, every input and container
      // before it was found.
      id = R.id.tv_clear_the_wrong_time;
      TextView tvClearTheWrongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClearTheWrongTime == null) {
        break missingId;
      }

      id = R.id.tv_clear_wrong_range;
      TextView tvClearWrongRange = ViewBindings.findChildViewById(rootView, id);
      if (tvClearWrongRange == null) {
        break missingId;
      }

      id = R.id.tv_dc_component_range;
      TextView tvDcComponentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDcComponentRange == null) {
        break missingId;
      }

      id = R.id.tv_ios_restrictions;
      AppCompatTextView tvIosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (tvIosRestrictions == null) {
        break missingId;
      }

      id = R.id.tv_ios_restrictions_range;
      AppCompatTextView tvIosRestrictionsRange = ViewBindings.findChildViewById(rootView, id);
      if (tvIosRestrictionsRange == null) {
        break missingId;
      }

      id = R.id.tv_local_maximum_leakage_current;
      AppCompatTextView tvLocalMaximumLeakageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMaximumLeakageCurrent == null) {
        break missingId;
      }

      id = R.id.tv_maximum_dc_component;
      TextView tvMaximumDcComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumDcComponent == null) {
        break missingId;
      }

      id = R.id.tv_maximum_leakage_current_range;
      AppCompatTextView tvMaximumLeakageCurrentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumLeakageCurrentRange == null) {
        break missingId;
      }

      id = R.id.tv_pv_mode;
      AppCompatTextView tvPvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPvMode == null) {
        break missingId;
      }

      id = R.id.tv_reconnect_range;
      TextView tvReconnectRange = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectRange == null) {
        break missingId;
      }

      id = R.id.tv_reconnection_time;
      TextView tvReconnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReconnectionTime == null) {
        break missingId;
      }

      id = R.id.tv_sell_power_max;
      AppCompatTextView tvSellPowerMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPowerMax == null) {
        break missingId;
      }

      // The last lookup. Passing it means every field resolved and the constructor below receives
      // no null.
      id = R.id.tv_sell_power_max_range;
      AppCompatTextView tvSellPowerMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPowerMaxRange == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups. A root of another class therefore throws
      // ClassCastException, and no missing-id message is produced.
      return new ViewStoreExpertFeaturesSetLibBinding((LinearLayout) rootView, etClearWrong,
          etDcComponent, etIosRestrictions, etLocalMaximumLeakageCurrent, etReconnect,
          etSellPowerMax, layoutMaxDciVla, layoutMaxGfci, llClearErr, llErrorConnectTime,
          llFunctionKey, llIosRestrictions, llOverFreqUnderFreq, llOvervoltageCurve, llPvMode,
          llReconnectTime, llSafetyCurveOfInverter, llSellPowerMax, rvContent, tvClearTheWrongTime,
          tvClearWrongRange, tvDcComponentRange, tvIosRestrictions, tvIosRestrictionsRange,
          tvLocalMaximumLeakageCurrent, tvMaximumDcComponent, tvMaximumLeakageCurrentRange,
          tvPvMode, tvReconnectRange, tvReconnectionTime, tvSellPowerMax, tvSellPowerMaxRange);
    }
    // id is definitely assigned because every break follows an assignment. The message holds the
    // full resource name, such as com.norverio.connection:id/et_reconnect when that input is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
