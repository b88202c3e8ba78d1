/*
 * Binds the storage_activity_upgrade layout, with thirteen child references besides the root.
 * These cover a title bar, refresh and state containers, an image, several text views, a
 * constraint Group, a LinearLayout and a ShadowLayout. Both inflate overloads funnel into bind,
 * which walks the thirteen ids in a fixed order, stopping at the first absent one and throwing
 * with its resource name. Only when all are found does it call the private constructor with every
 * reference. The fields are public and final, so callers read and change the views directly but
 * cannot replace them.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.common.widget.shadow.ShadowLayout;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Firmware upgrade: versions, notes and the start button.
 */
public final class StorageActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Bound like any other child by its id; this class calls none of its methods.
   */
  @NonNull
  public final FrameStateLayout layoutStatus;

  @NonNull
  public final AppCompatImageView ivUpgradeTitle;

  @NonNull
  public final AppCompatTextView tvDeviceSn;

  @NonNull
  public final AppCompatTextView tvOldVersion;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references in the layout, so several views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupNewVersion;

  @NonNull
  public final AppCompatTextView tvNewVersion;

  /**
   * Exposed alongside tvLatestVersion; each needs its own id in the layout or bind throws.
   */
  @NonNull
  public final LinearLayout layoutLatestVersion;

  @NonNull
  public final AppCompatTextView tvLatestVersion;

  @NonNull
  public final AppCompatTextView tvUpgradeContent;

  @NonNull
  public final ShadowLayout layoutUpgrade;

  @NonNull
  public final AppCompatTextView tvStartUpgrade;

  private StorageActivityUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull FrameStateLayout layoutStatus,
      @NonNull AppCompatImageView ivUpgradeTitle,
      @NonNull AppCompatTextView tvDeviceSn,
      @NonNull AppCompatTextView tvOldVersion,
      @NonNull Group groupNewVersion,
      @NonNull AppCompatTextView tvNewVersion,
      @NonNull LinearLayout layoutLatestVersion,
      @NonNull AppCompatTextView tvLatestVersion,
      @NonNull AppCompatTextView tvUpgradeContent,
      @NonNull ShadowLayout layoutUpgrade,
      @NonNull AppCompatTextView tvStartUpgrade) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutStatus = layoutStatus;
    this.ivUpgradeTitle = ivUpgradeTitle;
    this.tvDeviceSn = tvDeviceSn;
    this.tvOldVersion = tvOldVersion;
    this.groupNewVersion = groupNewVersion;
    this.tvNewVersion = tvNewVersion;
    this.layoutLatestVersion = layoutLatestVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpgradeContent = tvUpgradeContent;
    this.layoutUpgrade = layoutUpgrade;
    this.tvStartUpgrade = tvStartUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add getRoot()
    // somewhere, for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent, which is the
    // view bind must receive. Attaching is then done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.storage_activity_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a break leaves the block, id still holds
    // the failed one. For example, if layout_status is absent, the title bar and refresh layout
    // have already been found and the message names layout_status.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_status;
      FrameStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_title;
      AppCompatImageView ivUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      AppCompatTextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_old_version;
      AppCompatTextView tvOldVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOldVersion == null) {
        break missingId;
      }

      id = R.id.group_new_version;
      // A Group is a View child of the ConstraintLayout, so findChildViewById locates it by id the
      // same way as the visible widgets.
      Group groupNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (groupNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      AppCompatTextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.layout_latest_version;
      LinearLayout layoutLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      AppCompatTextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      AppCompatTextView tvUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.layout_upgrade;
      ShadowLayout layoutUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_start_upgrade;
      AppCompatTextView tvStartUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUpgrade == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share the AppCompatTextView
      // type, so a swapped pair would still compile.
      return new StorageActivityUpgradeBinding((ConstraintLayout) rootView, binding_layoutTitle, smartRefreshLayout, layoutStatus, ivUpgradeTitle, tvDeviceSn, tvOldVersion, groupNewVersion, tvNewVersion, layoutLatestVersion, tvLatestVersion, tvUpgradeContent, layoutUpgrade, tvStartUpgrade);
    }
    // The String missingId and the block label of the same name do not clash, because Java keeps
    // labels and local variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
