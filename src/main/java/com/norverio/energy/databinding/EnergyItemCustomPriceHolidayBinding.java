/*
 * Binds the custom-price holiday row, a ConstraintLayout root with a name, start and end day
 * labels inside their own containers, edit and remove icons, an edit touch view and a divider.
 * Both inflate overloads inflate the row layout and delegate to bind, which resolves all nine
 * children in a fixed order. It either returns a complete, immutable holder or throws on the first
 * child it cannot find. Callers then work through the public fields, for example setting day text
 * on tvDayStart and tvDayEnd.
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

import com.norverio.energy.R;

public final class EnergyItemCustomPriceHolidayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRemove;

  /**
   * Container of the end day; it and tvDayEnd are separate lookups, so the layout must keep both
   * ids.
   */
  @NonNull
  public final LinearLayout layoutDayEnd;

  @NonNull
  public final LinearLayout layoutDayStart;

  @NonNull
  public final AppCompatTextView tvDayEnd;

  @NonNull
  public final AppCompatTextView tvDayStart;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as plain View, so any view class under v_divider_line is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vDividerLine;

  /**
   * Also a plain View, separate from the ivEdit icon; both ids must exist for binding to succeed.
   */
  @NonNull
  public final View vEdit;

  private EnergyItemCustomPriceHolidayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivRemove,
      @NonNull LinearLayout layoutDayEnd, @NonNull LinearLayout layoutDayStart,
      @NonNull AppCompatTextView tvDayEnd, @NonNull AppCompatTextView tvDayStart,
      @NonNull AppCompatTextView tvName, @NonNull View vDividerLine, @NonNull View vEdit) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.layoutDayEnd = layoutDayEnd;
    this.layoutDayStart = layoutDayStart;
    this.tvDayEnd = tvDayEnd;
    this.tvDayStart = tvDayStart;
    this.tvName = tvName;
    this.vDividerLine = vDividerLine;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemCustomPriceHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemCustomPriceHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params here; with attachToParent
    // true, addView attaches the row and a null parent fails at that call.
    View root = inflater.inflate(R.layout.energy_item_custom_price_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemCustomPriceHolidayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in the order written, and that order decides which id is reported. If
      // iv_remove and tv_name are both missing, iv_remove is named, because tv_name is never
      // reached.
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      AppCompatImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.layout_day_end;
      // The assignment casts the found view to LinearLayout; a different class under
      // layout_day_end throws ClassCastException instead of the missing-view error.
      LinearLayout layoutDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayEnd == null) {
        break missingId;
      }

      id = R.id.layout_day_start;
      LinearLayout layoutDayStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayStart == null) {
        break missingId;
      }

      id = R.id.tv_day_end;
      AppCompatTextView tvDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_day_start;
      AppCompatTextView tvDayStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      // No class cast applies to the two plain View fields, so only absence can fail these two
      // steps.
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_edit;
      View vEdit = ViewBindings.findChildViewById(rootView, id);
      if (vEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new EnergyItemCustomPriceHolidayBinding((ConstraintLayout) rootView, ivEdit, ivRemove,
          layoutDayEnd, layoutDayStart, tvDayEnd, tvDayStart, tvName, vDividerLine, vEdit);
    }
    // id is the id of the child whose lookup returned null, turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
