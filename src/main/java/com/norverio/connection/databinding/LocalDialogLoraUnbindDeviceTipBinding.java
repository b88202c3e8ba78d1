/*
 * Gives typed access to the eleven child views of the local_dialog_lora_unbind_device_tip layout,
 * so callers need no id lookups of their own. A caller either inflates the layout through one of
 * the two inflate methods or passes an already-inflated root to bind. Both paths end in bind,
 * which looks up every child and either builds the holder or throws. The root ConstraintLayout is
 * private state exposed through getRoot, and each public field is fixed at construction, so a
 * binding never changes which views it points at.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalDialogLoraUnbindDeviceTipBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTip;

  @NonNull
  public final AppCompatEditText etMeterSn;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvInverterSn;

  @NonNull
  public final AppCompatTextView tvInverterSnTip;

  @NonNull
  public final AppCompatTextView tvMeterSnTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDividerLine;

  @NonNull
  public final View vMiddleLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LocalDialogLoraUnbindDeviceTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTip, @NonNull AppCompatEditText etMeterSn,
      @NonNull ConstraintLayout layoutContent, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvInverterSn,
      @NonNull AppCompatTextView tvInverterSnTip, @NonNull AppCompatTextView tvMeterSnTip,
      @NonNull AppCompatTextView tvTitle, @NonNull View vDividerLine, @NonNull View vMiddleLine) {
    this.rootView = rootView;
    this.barrierTip = barrierTip;
    this.etMeterSn = etMeterSn;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInverterSn = tvInverterSn;
    this.tvInverterSnTip = tvInverterSnTip;
    this.tvMeterSnTip = tvMeterSnTip;
    this.tvTitle = tvTitle;
    this.vDividerLine = vDividerLine;
    this.vMiddleLine = vMiddleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalDialogLoraUnbindDeviceTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalDialogLoraUnbindDeviceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root, and
    // any attaching is done by hand below, so bind always receives the inflated root rather than
    // parent. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.local_dialog_lora_unbind_device_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalDialogLoraUnbindDeviceTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this block.
    // So after the block, id holds the first missing id in lookup order. For example, if
    // tv_confirm is absent, the four earlier lookups succeed, id is R.id.tv_confirm at the break,
    // and no later view is searched.
    missingId: {
      id = R.id.barrier_tip;
      Barrier barrierTip = ViewBindings.findChildViewById(rootView, id);
      if (barrierTip == null) {
        break missingId;
      }

      id = R.id.et_meter_sn;
      AppCompatEditText etMeterSn = ViewBindings.findChildViewById(rootView, id);
      if (etMeterSn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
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

      id = R.id.tv_inverter_sn;
      AppCompatTextView tvInverterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSn == null) {
        break missingId;
      }

      id = R.id.tv_inverter_sn_tip;
      AppCompatTextView tvInverterSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInverterSnTip == null) {
        break missingId;
      }

      id = R.id.tv_meter_sn_tip;
      AppCompatTextView tvMeterSnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMeterSnTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider_line;
      View vDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new LocalDialogLoraUnbindDeviceTipBinding((ConstraintLayout) rootView, barrierTip,
          etMeterSn, layoutContent, tvCancel, tvConfirm, tvInverterSn, tvInverterSnTip, tvMeterSnTip,
          tvTitle, vDividerLine, vMiddleLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view readably instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
