/*
 * Holds typed references to the views of the storage_activity_smart_socket_upgrade layout, so
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * pass its root to bind. bind resolves each required id in a fixed order and calls the private
 * constructor only after every one is found, so every public field is non-null once an instance
 * exists. The title area is an included layout, so it is exposed as a nested
 * CommonTitleBarTransparentEdit2Binding rather than as a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StorageActivitySmartSocketUpgradeBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpgradeBg;

  @NonNull
  public final ConstraintLayout la;

  @NonNull
  public final LinearLayout layoutNewVersion;

  @NonNull
  public final FrameStateLayout layoutStatus;

  /**
   * Wraps the included title bar; its views are reached through this nested binding's own fields,
   * not through ids on this layout.
   */
  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final LinearLayout layoutUpgradeContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView storageAppcompattextview2;

  /**
   * Declared as a plain TextView, unlike the neighbouring AppCompatTextView fields, so only
   * TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvLatestVersionTip;

  @NonNull
  public final AppCompatTextView tvNewVersion;

  @NonNull
  public final AppCompatTextView tvOldVersion;

  @NonNull
  public final AppCompatTextView tvStartUpgrade;

  @NonNull
  public final AppCompatTextView tvUpgradeContent;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument has
   * already been checked for null.
   */
  private StorageActivitySmartSocketUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpgradeBg, @NonNull ConstraintLayout la,
      @NonNull LinearLayout layoutNewVersion, @NonNull FrameStateLayout layoutStatus,
      @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle,
      @NonNull LinearLayout layoutUpgradeContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView storageAppcompattextview2, @NonNull TextView tvDeviceSn,
      @NonNull AppCompatTextView tvLatestVersionTip, @NonNull AppCompatTextView tvNewVersion,
      @NonNull AppCompatTextView tvOldVersion, @NonNull AppCompatTextView tvStartUpgrade,
      @NonNull AppCompatTextView tvUpgradeContent) {
    this.rootView = rootView;
    this.ivUpgradeBg = ivUpgradeBg;
    this.la = la;
    this.layoutNewVersion = layoutNewVersion;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.layoutUpgradeContent = layoutUpgradeContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.storageAppcompattextview2 = storageAppcompattextview2;
    this.tvDeviceSn = tvDeviceSn;
    this.tvLatestVersionTip = tvLatestVersionTip;
    this.tvNewVersion = tvNewVersion;
    this.tvOldVersion = tvOldVersion;
    this.tvStartUpgrade = tvStartUpgrade;
    this.tvUpgradeContent = tvUpgradeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartSocketUpgradeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must then place getRoot into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartSocketUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout parameters can be
    // resolved against it. Attachment is always left to the addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.storage_activity_smart_socket_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartSocketUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, and a null result breaks out of this block
    // with id still naming the view that was not found. Because lookups run in a fixed order, only
    // the first absent view is reported: if both tv_new_version and tv_old_version were absent,
    // only tv_new_version would appear.
    missingId: {
      id = R.id.iv_upgrade_bg;
      // findChildViewById returns an unchecked generic result, so a view with this id but of
      // another class fails here with ClassCastException rather than with the missing-view error.
      ImageView ivUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeBg == null) {
        break missingId;
      }

      id = R.id.la;
      ConstraintLayout la = ViewBindings.findChildViewById(rootView, id);
      if (la == null) {
        break missingId;
      }

      id = R.id.layout_new_version;
      LinearLayout layoutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewVersion == null) {
        break missingId;
      }

      id = R.id.layout_status;
      FrameStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, so any exception it
      // raises surfaces before the remaining ids are checked.
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.layout_upgrade_content;
      LinearLayout layoutUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradeContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.storageAppcompattextview2;
      AppCompatTextView storageAppcompattextview2 = ViewBindings.findChildViewById(rootView, id);
      if (storageAppcompattextview2 == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_latest_version_tip;
      AppCompatTextView tvLatestVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersionTip == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      AppCompatTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      AppCompatTextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.tv_start_upgrade;
      AppCompatTextView tvStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      AppCompatTextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new StorageActivitySmartSocketUpgradeBinding((LinearLayout) rootView, ivUpgradeBg,
          la, layoutNewVersion, layoutStatus, binding_layoutTitle, layoutUpgradeContent,
          smartRefreshLayout, storageAppcompattextview2, tvDeviceSn, tvLatestVersionTip,
          tvNewVersion, tvOldVersion, tvStartUpgrade, tvUpgradeContent);
    }
    // Turns the id left by the failed step into its resource name, so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
