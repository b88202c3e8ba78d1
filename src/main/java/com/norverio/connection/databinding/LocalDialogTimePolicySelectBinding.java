/*
 * Gives typed access to the ten child views of the local_dialog_time_policy_select layout,
 * including a ConstraintLayout Group and a RecyclerView, alongside the root ConstraintLayout. The
 * inflate overloads create the layout and hand it to bind. bind resolves each child by id in a
 * fixed order and either throws on the first one missing or returns an immutable holder. The same
 * root and fields are kept for the life of the binding, so code that toggles views or fills the
 * list always reaches the same instances.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogTimePolicySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility or elevation applies to every view it
   * references in the layout, not only to itself.
   */
  @NonNull
  public final Group groupPolicyFactor;

  /**
   * Typed only as View, so callers can use just the base View methods on it without a cast.
   */
  @NonNull
  public final View localView2;

  @NonNull
  public final RecyclerView rvTimeType;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvFactor;

  @NonNull
  public final AppCompatTextView tvNoFactor;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvWeekDayEnd;

  @NonNull
  public final AppCompatTextView tvWeekSatSun;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private LocalDialogTimePolicySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupPolicyFactor, @NonNull View localView2, @NonNull RecyclerView rvTimeType,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvFactor, @NonNull AppCompatTextView tvNoFactor,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvWeekDayEnd,
      @NonNull AppCompatTextView tvWeekSatSun) {
    this.rootView = rootView;
    this.groupPolicyFactor = groupPolicyFactor;
    this.localView2 = localView2;
    this.rvTimeType = rvTimeType;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFactor = tvFactor;
    this.tvNoFactor = tvNoFactor;
    this.tvTime = tvTime;
    this.tvWeekDayEnd = tvWeekDayEnd;
    this.tvWeekSatSun = tvWeekSatSun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogTimePolicySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is unattached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogTimePolicySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the inflater build layout params from parent
    // without adding the root. The explicit addView then attaches it only when asked, and that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.local_dialog_time_policy_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogTimePolicySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the lookup, and the first null result jumps past the return.
    // id then names the first missing view in the order group_policy_factor, localView2,
    // rv_time_type, and onward to tv_week_sat_sun. For example, if tv_no_factor is missing, six
    // lookups succeed before the break, and tv_time and the two week views are never searched.
    missingId: {
      id = R.id.group_policy_factor;
      Group groupPolicyFactor = ViewBindings.findChildViewById(rootView, id);
      if (groupPolicyFactor == null) {
        break missingId;
      }

      id = R.id.localView2;
      View localView2 = ViewBindings.findChildViewById(rootView, id);
      if (localView2 == null) {
        break missingId;
      }

      id = R.id.rv_time_type;
      RecyclerView rvTimeType = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_factor;
      AppCompatTextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tv_no_factor;
      AppCompatTextView tvNoFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFactor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week_day_end;
      AppCompatTextView tvWeekDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDayEnd == null) {
        break missingId;
      }

      id = R.id.tv_week_sat_sun;
      AppCompatTextView tvWeekSatSun = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSatSun == null) {
        break missingId;
      }

      // Reached only after all ten views were found; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new LocalDialogTimePolicySelectBinding((ConstraintLayout) rootView, groupPolicyFactor,
          localView2, rvTimeType, tvCancel, tvConfirm, tvFactor, tvNoFactor, tvTime, tvWeekDayEnd,
          tvWeekSatSun);
    }
    // Looks up the resource name of the failing id, giving the exception a readable view name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
