/*
 * Maps the local_activity_bluetooth_upgrade layout onto typed fields: two ConstraintLayouts, an
 * image view, a title-bar include, a RecyclerView and a SmartRefreshLayout from the scwang refresh
 * library, all under a LinearLayout root. Inflating and binding meet in bind, which resolves each
 * child in sequence and constructs the object only once all are present. When a lookup fails, bind
 * throws a NullPointerException carrying that view's resource name instead of returning a partly
 * filled binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LocalActivityBluetoothUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivImg;

  /**
   * Holds the nested title-bar binding, not the included view.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private LocalActivityBluetoothUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivImg, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.clData = clData;
    this.clTop = clTop;
    this.ivImg = ivImg;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityBluetoothUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityBluetoothUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot stays false, the inflated view itself is returned, and attaching, if
    // requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.local_activity_bluetooth_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityBluetoothUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block is the failure path: control skips the constructor call and
    // reaches the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Converts the found include into its binding immediately, ahead of the rv_content and
      // smart_refresh_layout lookups.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type makes this cast throw
      // ClassCastException.
      return new LocalActivityBluetoothUpgradeBinding((LinearLayout) rootView, clData, clTop, ivImg,
          binding_layoutTitle, rvContent, smartRefreshLayout);
    }
    // Example: if smart_refresh_layout is absent, the last break leaves id at
    // R.id.smart_refresh_layout, and the message ends with a name of the form
    // package:id/smart_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
