/*
 * Binds main_view_home_b_item_new, whose root LinearLayout holds an icon, a layoutBg container, a
 * HorizontalColorBar and four status groups: alarm, normal, not-monitor and offline. Each status
 * group has an image view, a number text view and a tip text view. Rate and total have only the
 * number and tip pair, and tvPlant stands alone. inflate creates the tree and passes its root to
 * bind. bind resolves all twenty children by ID and returns an instance only when every one is
 * found; otherwise it throws, naming the first missing ID.
 */
package com.norverio.main.databinding;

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

import com.norverio.common.widget.HorizontalColorBar;
import com.norverio.main.R;

public final class MainViewHomeBItemNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed root, not by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * There is one status image per group. Each pairs with the Num and Tip text views of the same
   * group name.
   */
  @NonNull
  public final AppCompatImageView ivAlarmStatus;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivNormalStatus;

  @NonNull
  public final AppCompatImageView ivNotMonitorStatus;

  @NonNull
  public final AppCompatImageView ivOfflineStatus;

  @NonNull
  public final ConstraintLayout layoutBg;

  /**
   * A custom widget from the common module. Only a view of this class or a subclass can be bound
   * under status_bar.
   */
  @NonNull
  public final HorizontalColorBar statusBar;

  @NonNull
  public final AppCompatTextView tvAlarmNum;

  @NonNull
  public final AppCompatTextView tvAlarmNumTip;

  @NonNull
  public final AppCompatTextView tvNormalNum;

  @NonNull
  public final AppCompatTextView tvNormalNumTip;

  @NonNull
  public final AppCompatTextView tvNotMonitorNum;

  /**
   * Named without Num, unlike the other tip fields. It binds R.id.tv_not_monitor_tip.
   */
  @NonNull
  public final AppCompatTextView tvNotMonitorTip;

  @NonNull
  public final AppCompatTextView tvOfflineNum;

  @NonNull
  public final AppCompatTextView tvOfflineNumTip;

  @NonNull
  public final AppCompatTextView tvPlant;

  /**
   * Follows the number-and-tip pattern of the status groups but has no image view of its own.
   */
  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvRateTip;

  @NonNull
  public final AppCompatTextView tvTotalNum;

  @NonNull
  public final AppCompatTextView tvTotalNumTip;

  /**
   * Most children share the image or text view types, so arguments in the wrong order still
   * compile but bind the wrong views. The order matches the sequence in which bind resolves the
   * IDs.
   */
  private MainViewHomeBItemNewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAlarmStatus, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivNormalStatus, @NonNull AppCompatImageView ivNotMonitorStatus, @NonNull AppCompatImageView ivOfflineStatus, @NonNull ConstraintLayout layoutBg, @NonNull HorizontalColorBar statusBar, @NonNull AppCompatTextView tvAlarmNum, @NonNull AppCompatTextView tvAlarmNumTip, @NonNull AppCompatTextView tvNormalNum, @NonNull AppCompatTextView tvNormalNumTip, @NonNull AppCompatTextView tvNotMonitorNum, @NonNull AppCompatTextView tvNotMonitorTip, @NonNull AppCompatTextView tvOfflineNum, @NonNull AppCompatTextView tvOfflineNumTip, @NonNull AppCompatTextView tvPlant, @NonNull AppCompatTextView tvRate, @NonNull AppCompatTextView tvRateTip, @NonNull AppCompatTextView tvTotalNum, @NonNull AppCompatTextView tvTotalNumTip) {
    this.rootView = rootView;
    this.ivAlarmStatus = ivAlarmStatus;
    this.ivIcon = ivIcon;
    this.ivNormalStatus = ivNormalStatus;
    this.ivNotMonitorStatus = ivNotMonitorStatus;
    this.ivOfflineStatus = ivOfflineStatus;
    this.layoutBg = layoutBg;
    this.statusBar = statusBar;
    this.tvAlarmNum = tvAlarmNum;
    this.tvAlarmNumTip = tvAlarmNumTip;
    this.tvNormalNum = tvNormalNum;
    this.tvNormalNumTip = tvNormalNumTip;
    this.tvNotMonitorNum = tvNotMonitorNum;
    this.tvNotMonitorTip = tvNotMonitorTip;
    this.tvOfflineNum = tvOfflineNum;
    this.tvOfflineNumTip = tvOfflineNumTip;
    this.tvPlant = tvPlant;
    this.tvRate = tvRate;
    this.tvRateTip = tvRateTip;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalNumTip = tvTotalNumTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewHomeBItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewHomeBItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.main_view_home_b_item_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewHomeBItemNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which ID was missing.
    int id;
    // The first null view breaks out of the block, and IDs later in the list are not checked. For
    // example, a layout missing both iv_icon and tv_rate reports only iv_icon.
    missingId: {
      id = R.id.iv_alarm_status;
      AppCompatImageView ivAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_normal_status;
      AppCompatImageView ivNormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalStatus == null) {
        break missingId;
      }

      id = R.id.iv_not_monitor_status;
      AppCompatImageView ivNotMonitorStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNotMonitorStatus == null) {
        break missingId;
      }

      id = R.id.iv_offline_status;
      AppCompatImageView ivOfflineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineStatus == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // The generic lookup result is assigned to a HorizontalColorBar variable. A view of another
      // class under status_bar throws ClassCastException here, not a missing-view error.
      HorizontalColorBar statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_alarm_num;
      AppCompatTextView tvAlarmNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNum == null) {
        break missingId;
      }

      id = R.id.tv_alarm_num_tip;
      AppCompatTextView tvAlarmNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmNumTip == null) {
        break missingId;
      }

      id = R.id.tv_normal_num;
      AppCompatTextView tvNormalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNum == null) {
        break missingId;
      }

      id = R.id.tv_normal_num_tip;
      AppCompatTextView tvNormalNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalNumTip == null) {
        break missingId;
      }

      id = R.id.tv_not_monitor_num;
      AppCompatTextView tvNotMonitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMonitorNum == null) {
        break missingId;
      }

      id = R.id.tv_not_monitor_tip;
      AppCompatTextView tvNotMonitorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMonitorTip == null) {
        break missingId;
      }

      id = R.id.tv_offline_num;
      AppCompatTextView tvOfflineNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineNum == null) {
        break missingId;
      }

      id = R.id.tv_offline_num_tip;
      AppCompatTextView tvOfflineNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineNumTip == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      AppCompatTextView tvPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvPlant == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_tip;
      AppCompatTextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      AppCompatTextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_total_num_tip;
      AppCompatTextView tvTotalNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumTip == null) {
        break missingId;
      }

      // Reached only once all twenty lookups returned views. Casting the root throws
      // ClassCastException if it is not a LinearLayout.
      return new MainViewHomeBItemNewBinding((LinearLayout) rootView, ivAlarmStatus, ivIcon, ivNormalStatus, ivNotMonitorStatus, ivOfflineStatus, layoutBg, statusBar, tvAlarmNum, tvAlarmNumTip, tvNormalNum, tvNormalNumTip, tvNotMonitorNum, tvNotMonitorTip, tvOfflineNum, tvOfflineNumTip, tvPlant, tvRate, tvRateTip, tvTotalNum, tvTotalNumTip);
    }
    // getResourceName gives the package-qualified name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
