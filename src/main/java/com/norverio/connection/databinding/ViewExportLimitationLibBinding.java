/*
 * Binds the view_export_limitation_lib layout, whose root must be a LinearLayout, and keeps
 * fifteen views found by ID beneath it in public final fields. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind looks up
 * the views in a fixed sequence and then either builds the binding with all fifteen or throws,
 * naming the first ID it could not find. Instances share nothing, and their references never
 * change once set.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

/**
 * View binding for view_export_limitation_lib.
 */
public final class ViewExportLimitationLibBinding implements ViewBinding {
  /**
   * Returned by getRoot. The fifteen public fields all point at views inside this tree, so they
   * stay valid as long as the tree is in use.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain EditText, while etPowerNumber is a MyLimitEditText. bind casts each found
   * view to its field's type, so the layout must use that class or a subclass for each ID.
   */
  @NonNull
  public final EditText etExportLimitationNumber;

  @NonNull
  public final MyLimitEditText etPowerNumber;

  /**
   * The only RelativeLayout here. A layout that places layout_generation_limit_mode on another
   * class makes bind fail with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout layoutGenerationLimitMode;

  @NonNull
  public final LinearLayout llExportLimitationContent;

  @NonNull
  public final LinearLayout llPowerContent;

  @NonNull
  public final LinearLayout llReverseContent;

  /**
   * Declared as android.widget.Switch, so the view with ID swith_backflow_prevention must be that
   * class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final Switch swithBackflowPrevention;

  /**
   * Text fields mix two declared types: tvBackFlowTip, tvMode and the three tvSave fields are
   * AppCompatTextView, while tvDataOverage, tvGenerationLimitMode and tvPowerOverage are plain
   * TextView. Changing a class in the layout may require the matching declared type to change too.
   */
  @NonNull
  public final AppCompatTextView tvBackFlowTip;

  @NonNull
  public final TextView tvDataOverage;

  @NonNull
  public final TextView tvGenerationLimitMode;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final TextView tvPowerOverage;

  @NonNull
  public final AppCompatTextView tvSaveExportLimitation;

  @NonNull
  public final AppCompatTextView tvSaveGenerationLimit;

  @NonNull
  public final AppCompatTextView tvSavePower;

  /**
   * Private, so bind is the only way to obtain an instance. Its sixteen parameters follow the
   * field order with rootView first. Several neighbouring parameters share a type, so a swapped
   * argument would still compile.
   */
  private ViewExportLimitationLibBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExportLimitationNumber, @NonNull MyLimitEditText etPowerNumber,
      @NonNull RelativeLayout layoutGenerationLimitMode,
      @NonNull LinearLayout llExportLimitationContent, @NonNull LinearLayout llPowerContent,
      @NonNull LinearLayout llReverseContent, @NonNull Switch swithBackflowPrevention,
      @NonNull AppCompatTextView tvBackFlowTip, @NonNull TextView tvDataOverage,
      @NonNull TextView tvGenerationLimitMode, @NonNull AppCompatTextView tvMode,
      @NonNull TextView tvPowerOverage, @NonNull AppCompatTextView tvSaveExportLimitation,
      @NonNull AppCompatTextView tvSaveGenerationLimit, @NonNull AppCompatTextView tvSavePower) {
    // Pure reference stores: no listener, text or visibility is set, so the views keep whatever
    // state the layout gave them.
    this.rootView = rootView;
    this.etExportLimitationNumber = etExportLimitationNumber;
    this.etPowerNumber = etPowerNumber;
    this.layoutGenerationLimitMode = layoutGenerationLimitMode;
    this.llExportLimitationContent = llExportLimitationContent;
    this.llPowerContent = llPowerContent;
    this.llReverseContent = llReverseContent;
    this.swithBackflowPrevention = swithBackflowPrevention;
    this.tvBackFlowTip = tvBackFlowTip;
    this.tvDataOverage = tvDataOverage;
    this.tvGenerationLimitMode = tvGenerationLimitMode;
    this.tvMode = tvMode;
    this.tvPowerOverage = tvPowerOverage;
    this.tvSaveExportLimitation = tvSaveExportLimitation;
    this.tvSaveGenerationLimit = tvSaveGenerationLimit;
    this.tvSavePower = tvSavePower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExportLimitationLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExportLimitationLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the layout root and not the
    // parent; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_export_limitation_lib, parent, false);
    // A true flag with a null parent fails at addView, so the flag is only meaningful when a
    // parent is given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExportLimitationLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump past the constructor call to the throw below, with id
    // left at the last ID tried.
    missingId: {
      id = R.id.et_export_limitation_number;
      // Each call searches the descendants of rootView again, skipping rootView itself. A found
      // view of the wrong class raises ClassCastException at this assignment instead of breaking
      // out.
      EditText etExportLimitationNumber = ViewBindings.findChildViewById(rootView, id);
      if (etExportLimitationNumber == null) {
        break missingId;
      }

      id = R.id.et_power_number;
      MyLimitEditText etPowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPowerNumber == null) {
        break missingId;
      }

      id = R.id.layout_generation_limit_mode;
      RelativeLayout layoutGenerationLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGenerationLimitMode == null) {
        break missingId;
      }

      id = R.id.ll_export_limitation_content;
      LinearLayout llExportLimitationContent = ViewBindings.findChildViewById(rootView, id);
      if (llExportLimitationContent == null) {
        break missingId;
      }

      id = R.id.ll_power_content;
      LinearLayout llPowerContent = ViewBindings.findChildViewById(rootView, id);
      if (llPowerContent == null) {
        break missingId;
      }

      id = R.id.ll_reverse_content;
      LinearLayout llReverseContent = ViewBindings.findChildViewById(rootView, id);
      if (llReverseContent == null) {
        break missingId;
      }

      // The lookup uses R.id.swith_backflow_prevention, so the layout's ID must have this exact
      // spelling for the view to be found.
      id = R.id.swith_backflow_prevention;
      Switch swithBackflowPrevention = ViewBindings.findChildViewById(rootView, id);
      if (swithBackflowPrevention == null) {
        break missingId;
      }

      id = R.id.tv_back_flow_tip;
      AppCompatTextView tvBackFlowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFlowTip == null) {
        break missingId;
      }

      id = R.id.tv_data_overage;
      TextView tvDataOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataOverage == null) {
        break missingId;
      }

      id = R.id.tv_generation_limit_mode;
      TextView tvGenerationLimitMode = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerationLimitMode == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_power_overage;
      TextView tvPowerOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOverage == null) {
        break missingId;
      }

      id = R.id.tv_save_export_limitation;
      AppCompatTextView tvSaveExportLimitation = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveExportLimitation == null) {
        break missingId;
      }

      id = R.id.tv_save_generation_limit;
      AppCompatTextView tvSaveGenerationLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveGenerationLimit == null) {
        break missingId;
      }

      id = R.id.tv_save_power;
      AppCompatTextView tvSavePower = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePower == null) {
        break missingId;
      }

      // All fifteen views are known to be non-null at this point. The cast of the root to
      // LinearLayout is the last check, and it throws ClassCastException for any other root class.
      return new ViewExportLimitationLibBinding((LinearLayout) rootView, etExportLimitationNumber,
          etPowerNumber, layoutGenerationLimitMode, llExportLimitationContent, llPowerContent,
          llReverseContent, swithBackflowPrevention, tvBackFlowTip, tvDataOverage,
          tvGenerationLimitMode, tvMode, tvPowerOverage, tvSaveExportLimitation,
          tvSaveGenerationLimit, tvSavePower);
    }
    // The message uses the full resource name from getResourceName, for example one ending in
    // id/tv_save_power. Because lookups run in alphabetical field order, only the earliest missing
    // view in that order is named even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
