/*
 * Gives typed access to the local_dialog_wifi_check views: fifteen children under a
 * ConstraintLayout root, most of them in pairs suffixed 1 and 2 (a check image, a result
 * LinearLayout, result, status and unconnect text views), plus a cancel image and four single text
 * views. inflate builds the tree from the layout and hands it to bind. bind looks up all fifteen
 * in a fixed order and throws a NullPointerException naming the first id not found, so a binding
 * exists only when every field refers to a view. The two suffixed sets have matching types and can
 * be driven by the same code with a different suffix.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_dialog_wifi_check.
 */
public final class LocalDialogWifiCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView while the paired ivCheck1 and ivCheck2 are plain ImageViews; bind casts
   * each lookup to its declared type.
   */
  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * First member of a pair; ivCheck2 has the same type, and so do llCheckResult1/2,
   * tvConnectResult1/2, tvConnectStatus1/2 and tvUnconnect1/2.
   */
  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final LinearLayout llCheckResult1;

  @NonNull
  public final LinearLayout llCheckResult2;

  @NonNull
  public final TextView tvBaseStationTip;

  /**
   * Declared as AppCompatTextView, unlike the paired TextView fields, so the view with id
   * tv_check_error must be an AppCompatTextView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvCheckError;

  @NonNull
  public final AppCompatTextView tvCheckIng;

  @NonNull
  public final TextView tvConnectResult1;

  @NonNull
  public final TextView tvConnectResult2;

  @NonNull
  public final TextView tvConnectStatus1;

  @NonNull
  public final TextView tvConnectStatus2;

  @NonNull
  public final AppCompatTextView tvModuleTip;

  @NonNull
  public final TextView tvUnconnect1;

  @NonNull
  public final TextView tvUnconnect2;

  /**
   * Private, so an instance can only be built by bind after all fifteen lookups have returned
   * views; the arguments follow the declaration order of the fields.
   */
  private LocalDialogWifiCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull ImageView ivCheck1,
      @NonNull ImageView ivCheck2, @NonNull LinearLayout llCheckResult1,
      @NonNull LinearLayout llCheckResult2, @NonNull TextView tvBaseStationTip,
      @NonNull AppCompatTextView tvCheckError, @NonNull AppCompatTextView tvCheckIng,
      @NonNull TextView tvConnectResult1, @NonNull TextView tvConnectResult2,
      @NonNull TextView tvConnectStatus1, @NonNull TextView tvConnectStatus2,
      @NonNull AppCompatTextView tvModuleTip, @NonNull TextView tvUnconnect1,
      @NonNull TextView tvUnconnect2) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.llCheckResult1 = llCheckResult1;
    this.llCheckResult2 = llCheckResult2;
    this.tvBaseStationTip = tvBaseStationTip;
    this.tvCheckError = tvCheckError;
    this.tvCheckIng = tvCheckIng;
    this.tvConnectResult1 = tvConnectResult1;
    this.tvConnectResult2 = tvConnectResult2;
    this.tvConnectStatus1 = tvConnectStatus1;
    this.tvConnectStatus2 = tvConnectStatus2;
    this.tvModuleTip = tvModuleTip;
    this.tvUnconnect1 = tvUnconnect1;
    this.tvUnconnect2 = tvUnconnect2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogWifiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers place getRoot() into their dialog
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogWifiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the root is attached by addView below
    // and only when attachToParent is true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.local_dialog_wifi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogWifiCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order of the fields, and each sets id before it searches; if
    // tv_check_error and tv_unconnect2 were both absent, the message would name tv_check_error
    // because it is checked earlier.
    missingId: {
      id = R.id.iv_cancel;
      // findChildViewById returns null when no descendant of rootView has the id, and the
      // assignment casts any match, so a view of the wrong class throws ClassCastException instead
      // of taking the null path.
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_check1;
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      // Typed as LinearLayout, so these result rows must be LinearLayouts in the layout; any other
      // container class with this id fails the cast.
      id = R.id.ll_check_result1;
      LinearLayout llCheckResult1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckResult1 == null) {
        break missingId;
      }

      id = R.id.ll_check_result2;
      LinearLayout llCheckResult2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheckResult2 == null) {
        break missingId;
      }

      // A single view with no numbered twin, unlike the pairs around it; its absence still aborts
      // the whole bind.
      id = R.id.tv_base_station_tip;
      TextView tvBaseStationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseStationTip == null) {
        break missingId;
      }

      id = R.id.tv_check_error;
      AppCompatTextView tvCheckError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckError == null) {
        break missingId;
      }

      id = R.id.tv_check_ing;
      AppCompatTextView tvCheckIng = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIng == null) {
        break missingId;
      }

      id = R.id.tv_connect_result1;
      TextView tvConnectResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_result2;
      TextView tvConnectResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectResult2 == null) {
        break missingId;
      }

      id = R.id.tv_connect_status1;
      TextView tvConnectStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_connect_status2;
      TextView tvConnectStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus2 == null) {
        break missingId;
      }

      id = R.id.tv_module_tip;
      AppCompatTextView tvModuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTip == null) {
        break missingId;
      }

      id = R.id.tv_unconnect1;
      TextView tvUnconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconnect1 == null) {
        break missingId;
      }

      // The last of the fifteen lookups; reaching the return below means every id was found with a
      // matching type.
      id = R.id.tv_unconnect2;
      TextView tvUnconnect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconnect2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise; the
      // fifteen views are passed in field order.
      return new LocalDialogWifiCheckBinding((ConstraintLayout) rootView, ivCancel, ivCheck1,
          ivCheck2, llCheckResult1, llCheckResult2, tvBaseStationTip, tvCheckError, tvCheckIng,
          tvConnectResult1, tvConnectResult2, tvConnectStatus1, tvConnectStatus2, tvModuleTip,
          tvUnconnect1, tvUnconnect2);
    }
    // Reached only by a break, when id holds the failed lookup; getResourceName gives a name
    // ending in id/ and the entry, such as id/tv_module_tip, and concat appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
