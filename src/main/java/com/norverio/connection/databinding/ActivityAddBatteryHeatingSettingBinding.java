/*
 * View binding for the activity_add_battery_heating_setting layout: it holds typed references to a
 * LinearLayout root, its child views and a nested title-bar binding. inflate inflates the layout
 * without attaching it, adds the root to the parent if asked, then hands it to bind. bind looks up
 * each required child by id in a fixed order and throws on the first one that is missing. Callers
 * use getRoot as the content view and the public fields to reach the children.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ActivityAddBatteryHeatingSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEndTime;

  @NonNull
  public final ConstraintLayout clMode;

  @NonNull
  public final ConstraintLayout clStartTime;

  @NonNull
  public final AppCompatImageView ivControlType;

  /**
   * A nested binding built from the included title view rather than the view itself, giving typed
   * access to the title bar's own children.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final AppCompatTextView tvCenter;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvModeTip;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvWeekTip;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddBatteryHeatingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEndTime, @NonNull ConstraintLayout clMode,
      @NonNull ConstraintLayout clStartTime, @NonNull AppCompatImageView ivControlType,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull RecyclerView rvWeek,
      @NonNull AppCompatTextView tvCenter, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvMode, @NonNull AppCompatTextView tvModeTip,
      @NonNull AppCompatTextView tvStartTime, @NonNull AppCompatTextView tvWeekTip) {
    this.rootView = rootView;
    this.clEndTime = clEndTime;
    this.clMode = clMode;
    this.clStartTime = clStartTime;
    this.ivControlType = ivControlType;
    this.layoutTitle = layoutTitle;
    this.rvWeek = rvWeek;
    this.tvCenter = tvCenter;
    this.tvEndTime = tvEndTime;
    this.tvMode = tvMode;
    this.tvModeTip = tvModeTip;
    this.tvStartTime = tvStartTime;
    this.tvWeekTip = tvWeekTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBatteryHeatingSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBatteryHeatingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so the view passed to bind is the
    // layout's own root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_add_battery_heating_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBatteryHeatingSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id,
    // skipping the constructor and reaching the error path below.
    missingId: {
      id = R.id.cl_end_time;
      // Searches only the root's descendants, not the root itself, and returns null rather than
      // throwing when the id is absent.
      ConstraintLayout clEndTime = ViewBindings.findChildViewById(rootView, id);
      if (clEndTime == null) {
        break missingId;
      }

      id = R.id.cl_mode;
      ConstraintLayout clMode = ViewBindings.findChildViewById(rootView, id);
      if (clMode == null) {
        break missingId;
      }

      id = R.id.cl_start_time;
      ConstraintLayout clStartTime = ViewBindings.findChildViewById(rootView, id);
      if (clStartTime == null) {
        break missingId;
      }

      id = R.id.iv_control_type;
      AppCompatImageView ivControlType = ViewBindings.findChildViewById(rootView, id);
      if (ivControlType == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the included view checks its own required children too; a missing one throws from
      // inside that bind.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_center;
      AppCompatTextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      AppCompatTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_tip;
      AppCompatTextView tvModeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModeTip == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      AppCompatTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_week_tip;
      AppCompatTextView tvWeekTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded.
      return new ActivityAddBatteryHeatingSettingBinding((LinearLayout) rootView, clEndTime, clMode,
          clStartTime, ivControlType, binding_layoutTitle, rvWeek, tvCenter, tvEndTime, tvMode,
          tvModeTip, tvStartTime, tvWeekTip);
    }
    // Turns the numeric id into its resource name, in the form "package:id/entry", so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
