/*
 * Gives typed, non-null access to the twenty-one views of the storage_dialog_wifi_check layout and
 * to its LinearLayout root. Callers get an instance from either inflate overload, which inflates
 * the layout and passes the new root to bind, or by calling bind on a root they already have. bind
 * looks up every view by id in a fixed order and builds the object only when all of them are
 * present, so no public field is ever null. A missing view stops the lookups and raises a
 * NullPointerException naming that id.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

/**
 * Every field is final and set only in the private constructor, which only bind calls after all
 * lookups have succeeded.
 */
public final class StorageDialogWifiCheckBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it with that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCheckResult1;

  @NonNull
  public final LinearLayout llCheckResult2;

  @NonNull
  public final TextView tvBaseStationTip;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvConnectResult1;

  @NonNull
  public final TextView tvConnectResult2;

  @NonNull
  public final TextView tvConnectStatus1;

  @NonNull
  public final TextView tvConnectStatus2;

  @NonNull
  public final AppCompatTextView tvException;

  @NonNull
  public final TextView tvModuleTip;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvUnconnect1;

  @NonNull
  public final TextView tvUnconnect2;

  @NonNull
  public final View vBtnDivider;

  @NonNull
  public final View vDivider;

  /**
   * Does no checking of its own, which is why it stays private and is reached only through bind.
   */
  private StorageDialogWifiCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck1,
      @NonNull ImageView ivCheck2, @NonNull LinearLayout layoutBottom, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llCheckResult1, @NonNull LinearLayout llCheckResult2,
      @NonNull TextView tvBaseStationTip, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvConnectResult1,
      @NonNull TextView tvConnectResult2, @NonNull TextView tvConnectStatus1,
      @NonNull TextView tvConnectStatus2, @NonNull AppCompatTextView tvException,
      @NonNull TextView tvModuleTip, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvUnconnect1, @NonNull TextView tvUnconnect2, @NonNull View vBtnDivider,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.layoutBottom = layoutBottom;
    this.line1 = line1;
    this.line2 = line2;
    this.llCheckResult1 = llCheckResult1;
    this.llCheckResult2 = llCheckResult2;
    this.tvBaseStationTip = tvBaseStationTip;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConnectResult1 = tvConnectResult1;
    this.tvConnectResult2 = tvConnectResult2;
    this.tvConnectStatus1 = tvConnectStatus1;
    this.tvConnectStatus2 = tvConnectStatus2;
    this.tvException = tvException;
    this.tvModuleTip = tvModuleTip;
    this.tvStatus = tvStatus;
    this.tvUnconnect1 = tvUnconnect1;
    this.tvUnconnect2 = tvUnconnect2;
    this.vBtnDivider = vBtnDivider;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is left detached and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static StorageDialogWifiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static StorageDialogWifiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent, if given, only supplies layout params for the
    // root. Attaching happens separately so that root stays the layout's own root rather than
    // parent, which inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.storage_dialog_wifi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the root may already have been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root; any other type fails with ClassCastException
   * at the final cast even when every id is found.
   */
  @NonNull
  public static StorageDialogWifiCheckBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a failed lookup it still names the missing view for
    // the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.iv_check1;
      // findChildViewById returns null when no view below rootView has this id; every lookup that
      // follows uses the same find-then-check pattern.
      ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck1 == null) {
        break missingId;
      }

      id = R.id.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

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

      id = R.id.tv_base_station_tip;
      TextView tvBaseStationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseStationTip == null) {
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

      id = R.id.tv_exception;
      AppCompatTextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_module_tip;
      TextView tvModuleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unconnect1;
      TextView tvUnconnect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconnect1 == null) {
        break missingId;
      }

      id = R.id.tv_unconnect2;
      TextView tvUnconnect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnconnect2 == null) {
        break missingId;
      }

      id = R.id.v_btn_divider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; swapping two of the same type,
      // such as ivCheck1 and ivCheck2, would still compile but fill the wrong fields.
      return new StorageDialogWifiCheckBinding((LinearLayout) rootView, ivCheck1, ivCheck2,
          layoutBottom, line1, line2, llCheckResult1, llCheckResult2, tvBaseStationTip, tvCancel,
          tvConfirm, tvConnectResult1, tvConnectResult2, tvConnectStatus1, tvConnectStatus2,
          tvException, tvModuleTip, tvStatus, tvUnconnect1, tvUnconnect2, vBtnDivider, vDivider);
    }
    // Reached only through a break. getResourceName turns the id into a name of the form
    // package:id/entry, for example ending in id/tv_cancel if tv_cancel is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so when several views are missing only the first of them in that
    // order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
