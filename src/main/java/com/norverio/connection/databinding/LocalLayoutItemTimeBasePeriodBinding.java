/*
 * Binds one editable time-period row. inflate builds the tree from
 * R.layout.local_layout_item_time_base_period and passes its root to bind, which looks up nineteen
 * child views by id and stores them in public final fields. The lookups run in a fixed order and
 * stop at the first missing id, which goes into the message of a NullPointerException, so a
 * returned binding always has every field set. getRoot returns the ConstraintLayout that the
 * layout's root must be.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.MyLimitEditText;

public final class LocalLayoutItemTimeBasePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so code using appCompatTextView4 gets no text methods without a
   * cast; the lookup in bind accepts any view class under that id.
   */
  @NonNull
  public final View appCompatTextView4;

  /**
   * etPower and etSoc are typed as MyLimitEditText, so a view of an unrelated class under et_power
   * or et_soc fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final MyLimitEditText etPower;

  @NonNull
  public final MyLimitEditText etSoc;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEnd;

  /**
   * ivQues is a framework ImageView while the other icons are AppCompatImageView; this declared
   * type must match, or be a supertype of, the class the layout puts under iv_ques.
   */
  @NonNull
  public final ImageView ivQues;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout layoutPolicy;

  @NonNull
  public final LinearLayout layoutPower;

  @NonNull
  public final LinearLayout layoutSoc;

  /**
   * localConstraintlayout is a ConstraintLayout found among the root's descendants, so it is a
   * different object from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout localConstraintlayout;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvPolicy;

  @NonNull
  public final AppCompatTextView tvRange;

  @NonNull
  public final AppCompatTextView tvSocRange;

  @NonNull
  public final AppCompatTextView tvSocUnit;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final View vCenterDelete;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the fields are assigned once and never change afterwards.
   */
  private LocalLayoutItemTimeBasePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appCompatTextView4, @NonNull MyLimitEditText etPower,
      @NonNull MyLimitEditText etSoc, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatImageView ivEnd, @NonNull ImageView ivQues,
      @NonNull AppCompatImageView ivStart, @NonNull LinearLayout layoutPolicy,
      @NonNull LinearLayout layoutPower, @NonNull LinearLayout layoutSoc,
      @NonNull ConstraintLayout localConstraintlayout, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvPolicy, @NonNull AppCompatTextView tvRange,
      @NonNull AppCompatTextView tvSocRange, @NonNull AppCompatTextView tvSocUnit,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvUnit,
      @NonNull View vCenterDelete) {
    this.rootView = rootView;
    this.appCompatTextView4 = appCompatTextView4;
    this.etPower = etPower;
    this.etSoc = etSoc;
    this.ivDelete = ivDelete;
    this.ivEnd = ivEnd;
    this.ivQues = ivQues;
    this.ivStart = ivStart;
    this.layoutPolicy = layoutPolicy;
    this.layoutPower = layoutPower;
    this.layoutSoc = layoutSoc;
    this.localConstraintlayout = localConstraintlayout;
    this.tvEndTime = tvEndTime;
    this.tvPolicy = tvPolicy;
    this.tvRange = tvRange;
    this.tvSocRange = tvSocRange;
    this.tvSocUnit = tvSocUnit;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
    this.vCenterDelete = vCenterDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout parameters from a container and is not
   * attached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LocalLayoutItemTimeBasePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTimeBasePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for
    // that parent while still returning the layout's own root; the manual addView then attaches
    // it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_time_base_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTimeBasePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks start here and follow field order. For example, if et_power and tv_unit are both
      // absent, the run stops at et_power and tv_unit is never looked up, so only the first gap is
      // reported.
      id = R.id.appCompatTextView4;
      View appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.et_power;
      MyLimitEditText etPower = ViewBindings.findChildViewById(rootView, id);
      if (etPower == null) {
        break missingId;
      }

      id = R.id.et_soc;
      MyLimitEditText etSoc = ViewBindings.findChildViewById(rootView, id);
      if (etSoc == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_ques;
      ImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LinearLayout layoutPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.layout_power;
      LinearLayout layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }

      id = R.id.layout_soc;
      LinearLayout layoutSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoc == null) {
        break missingId;
      }

      id = R.id.localConstraintlayout;
      ConstraintLayout localConstraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (localConstraintlayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_soc_range;
      AppCompatTextView tvSocRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSocRange == null) {
        break missingId;
      }

      id = R.id.tv_soc_unit;
      AppCompatTextView tvSocUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSocUnit == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_center_delete;
      View vCenterDelete = ViewBindings.findChildViewById(rootView, id);
      if (vCenterDelete == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown here.
      return new LocalLayoutItemTimeBasePeriodBinding((ConstraintLayout) rootView,
          appCompatTextView4, etPower, etSoc, ivDelete, ivEnd, ivQues, ivStart, layoutPolicy,
          layoutPower, layoutSoc, localConstraintlayout, tvEndTime, tvPolicy, tvRange, tvSocRange,
          tvSocUnit, tvStartTime, tvUnit, vCenterDelete);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // shows a readable id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
