/*
 * Binds the local_layout_item_ems_connect_new_device layout, rooted at a ShadowLayout, to one
 * image view and three text views. inflate builds the tree and forwards the root to bind. bind
 * finds each child by id in a fixed order and constructs the binding only once every lookup has
 * succeeded. layoutAddAll refers to the root view itself, so it is the same object getRoot()
 * returns.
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

public final class LocalLayoutItemEmsConnectNewDeviceBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final ShadowLayout layoutAddAll;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvPort;

  @NonNull
  public final AppCompatTextView tvSn;

  private LocalLayoutItemEmsConnectNewDeviceBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivAction, @NonNull ShadowLayout layoutAddAll,
      @NonNull AppCompatTextView tvModel, @NonNull AppCompatTextView tvPort,
      @NonNull AppCompatTextView tvSn) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.layoutAddAll = layoutAddAll;
    this.tvModel = tvModel;
    this.tvPort = tvPort;
    this.tvSn = tvSn;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; the view is added to the parent by
    // the following step and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.local_layout_item_ems_connect_new_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsConnectNewDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on break, it holds the id of the first child not
    // found; with iv_action and tv_model present but tv_port absent, tv_sn is never searched and
    // tv_port is the one reported.
    missingId: {
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, so it throws ClassCastException
      // instead of breaking out when the root is not a ShadowLayout.
      ShadowLayout layoutAddAll = (ShadowLayout) rootView;

      id = R.id.tv_model;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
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

      return new LocalLayoutItemEmsConnectNewDeviceBinding((ShadowLayout) rootView, ivAction,
          layoutAddAll, tvModel, tvPort, tvSn);
    }
    // For example "com.norverio.connection:id/tv_sn" when tv_sn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
