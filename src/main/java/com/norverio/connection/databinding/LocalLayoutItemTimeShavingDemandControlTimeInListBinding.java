/*
 * Binds one schedule entry shown in a list. inflate builds the tree from
 * R.layout.local_layout_item_time_shaving_demand_control_time_in_list and hands its root to bind,
 * which finds each child by id. Six of the children are included sub-layouts: for each one, bind
 * passes the found view to that sub-layout binding's own bind and stores the resulting binding
 * object instead of the view. Lookups run in field order and stop at the first missing id with a
 * NullPointerException naming it. getRoot returns the LinearLayout root.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutItemTimeShavingDemandControlTimeInListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivEndJump;

  @NonNull
  public final ImageView ivStartJump;

  /**
   * Holds a nested binding rather than a view, and its own getRoot gives the included view.
   * layoutCurrent, layoutPower and layoutSoc share this binding type, but each wraps a different
   * subtree found under its own id.
   */
  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutCurrent;

  /**
   * layoutDate and layoutRepeat both use LocalLayoutOneSelectHomeBinding, and each is bound to the
   * view found under its own id, so they refer to separate views.
   */
  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutDate;

  @NonNull
  public final LocalLayoutItemSingleSelectListHomeBinding layoutMode;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPower;

  @NonNull
  public final LocalLayoutOneSelectHomeBinding layoutRepeat;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutSoc;

  @NonNull
  public final AppCompatTextView tvDateTip;

  /**
   * tvStartTime and tvEndTime are plain TextView while the tip and title labels are
   * AppCompatTextView; each declared type must fit the class the layout places under that id.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvRepeatTip;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * view2 is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after all fifteen children and nested bindings have
   * been resolved.
   */
  private LocalLayoutItemTimeShavingDemandControlTimeInListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivEndJump,
      @NonNull ImageView ivStartJump, @NonNull LocalLayoutItemOneEditHomeBinding layoutCurrent,
      @NonNull LocalLayoutOneSelectHomeBinding layoutDate,
      @NonNull LocalLayoutItemSingleSelectListHomeBinding layoutMode,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPower,
      @NonNull LocalLayoutOneSelectHomeBinding layoutRepeat,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutSoc, @NonNull AppCompatTextView tvDateTip,
      @NonNull TextView tvEndTime, @NonNull AppCompatTextView tvRepeatTip,
      @NonNull TextView tvStartTime, @NonNull AppCompatTextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEndJump = ivEndJump;
    this.ivStartJump = ivStartJump;
    this.layoutCurrent = layoutCurrent;
    this.layoutDate = layoutDate;
    this.layoutMode = layoutMode;
    this.layoutPower = layoutPower;
    this.layoutRepeat = layoutRepeat;
    this.layoutSoc = layoutSoc;
    this.tvDateTip = tvDateTip;
    this.tvEndTime = tvEndTime;
    this.tvRepeatTip = tvRepeatTip;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LocalLayoutItemTimeShavingDemandControlTimeInListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemTimeShavingDemandControlTimeInListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attachment is the separate addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_layout_item_time_shaving_demand_control_time_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemTimeShavingDemandControlTimeInListBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_jump;
      ImageView ivEndJump = ViewBindings.findChildViewById(rootView, id);
      if (ivEndJump == null) {
        break missingId;
      }

      id = R.id.iv_start_jump;
      ImageView ivStartJump = ViewBindings.findChildViewById(rootView, id);
      if (ivStartJump == null) {
        break missingId;
      }

      id = R.id.layout_current;
      // Found as a plain View because the field type is a binding, not a view subclass; the nested
      // bind below wraps it.
      View layoutCurrent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrent == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup and before later ids are checked; if it
      // throws, that exception leaves bind, and ids such as layout_date are never looked up.
      LocalLayoutItemOneEditHomeBinding binding_layoutCurrent = LocalLayoutItemOneEditHomeBinding.bind(layoutCurrent);

      id = R.id.layout_date;
      View layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutDate = LocalLayoutOneSelectHomeBinding.bind(layoutDate);

      id = R.id.layout_mode;
      View layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }
      // layout_mode is bound with LocalLayoutItemSingleSelectListHomeBinding, the only sub-layout
      // of that type in this row.
      LocalLayoutItemSingleSelectListHomeBinding binding_layoutMode = LocalLayoutItemSingleSelectListHomeBinding.bind(layoutMode);

      id = R.id.layout_power;
      View layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPower);

      id = R.id.layout_repeat;
      View layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }
      LocalLayoutOneSelectHomeBinding binding_layoutRepeat = LocalLayoutOneSelectHomeBinding.bind(layoutRepeat);

      id = R.id.layout_soc;
      View layoutSoc = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoc == null) {
        break missingId;
      }
      LocalLayoutItemOneEditHomeBinding binding_layoutSoc = LocalLayoutItemOneEditHomeBinding.bind(layoutSoc);

      id = R.id.tv_date_tip;
      AppCompatTextView tvDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTip == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_tip;
      AppCompatTextView tvRepeatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTip == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the six nested bindings are passed
      // in place of their raw views.
      return new LocalLayoutItemTimeShavingDemandControlTimeInListBinding((LinearLayout) rootView,
          ivDelete, ivEndJump, ivStartJump, binding_layoutCurrent, binding_layoutDate,
          binding_layoutMode, binding_layoutPower, binding_layoutRepeat, binding_layoutSoc,
          tvDateTip, tvEndTime, tvRepeatTip, tvStartTime, tvTitle, view2);
    }
    // id holds the first missing child. For example, it is R.id.tv_date_tip when every sub-layout
    // was found but that label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
