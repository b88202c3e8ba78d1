/*
 * Wraps the local_layout_item_ems_connect_added_device layout, whose root is a ShadowLayout, in
 * typed view references. Both inflate methods create the view tree and delegate to bind, which
 * resolves two image views and four text views by id and hands them to the private constructor.
 * The layoutBg field is not looked up as a child: it is the root itself, so layoutBg and getRoot()
 * return the same object. A missing child makes bind throw a NullPointerException naming that
 * child's id instead of returning a partly filled binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.norverio.connection.widget.shadow.ShadowLayout;

public final class LocalLayoutItemEmsConnectAddedDeviceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final AppCompatImageView ivAction2;

  @NonNull
  public final ShadowLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPort;

  @NonNull
  public final AppCompatTextView tvSn;

  private LocalLayoutItemEmsConnectAddedDeviceBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull AppCompatImageView ivAction2,
      @NonNull ShadowLayout layoutBg, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPort,
      @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAction2 = ivAction2;
    this.layoutBg = layoutBg;
    this.tvModel = tvModel;
    this.tvName = tvName;
    this.tvPort = tvPort;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment is done separately so
    // it happens only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_item_ems_connect_added_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectAddedDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the first view that
    // was not found; the order iv_action, iv_action_2, tv_model, tv_name, tv_port, tv_sn decides
    // which one is reported when several are absent.
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_action_2;
      AppCompatImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAction2 == null) {
        break missingId;
      }

      // A cast of the root, not a search; it throws ClassCastException if the root is not a
      // ShadowLayout, and it has no null check because it is the argument itself.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_port;
      AppCompatTextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      return new LocalLayoutItemEmsConnectAddedDeviceBinding((ShadowLayout) rootView, ivAction,
          ivAction2, layoutBg, tvModel, tvName, tvPort, tvSn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
