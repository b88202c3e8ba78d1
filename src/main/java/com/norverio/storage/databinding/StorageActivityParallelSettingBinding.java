/*
 * Binds the parallel setting layout: a refresh container, the parallel switch row, an address
 * container, the communication address row and an image view. Two of the rows are includes of
 * shared item layouts with their own bindings, so their inner views are reached through those.
 * bind checks title, refresh layout, switch row, address container, address row and image view in
 * that order, and throws a NullPointerException naming the first absent id.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Parallel mode switch and the communication address.
 */
public final class StorageActivityParallelSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Binding of the shared switch item include; its own views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final StorageLayoutItemSwitchBinding layoutParallelSwitch;

  /**
   * Held as a bare LinearLayout; the communication address row is a separate field with its own
   * binding.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final StorageLayoutItemTitleContentBinding layoutCommunicationAddress;

  /**
   * Image view; any click handling on it is set by callers.
   */
  @NonNull
  public final AppCompatImageView ivMasterSlaveSave;

  private StorageActivityParallelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StorageLayoutItemSwitchBinding layoutParallelSwitch,
      @NonNull LinearLayout layoutAddress,
      @NonNull StorageLayoutItemTitleContentBinding layoutCommunicationAddress,
      @NonNull AppCompatImageView ivMasterSlaveSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutParallelSwitch = layoutParallelSwitch;
    this.layoutAddress = layoutAddress;
    this.layoutCommunicationAddress = layoutCommunicationAddress;
    this.ivMasterSlaveSave = ivMasterSlaveSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityParallelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityParallelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.storage_activity_parallel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityParallelSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.smart_refresh_layout;
      // Refresh container from the scwang library, found by id like the plain views.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_parallel_switch;
      View layoutParallelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutParallelSwitch == null) {
        break missingId;
      }
      // The include's binding is built from its own view as soon as it is found, before the next
      // id is checked.
      StorageLayoutItemSwitchBinding binding_layoutParallelSwitch = StorageLayoutItemSwitchBinding.bind(layoutParallelSwitch);

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_communication_address;
      View layoutCommunicationAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunicationAddress == null) {
        break missingId;
      }
      // Second include, built the same way from the address row's view.
      StorageLayoutItemTitleContentBinding binding_layoutCommunicationAddress = StorageLayoutItemTitleContentBinding.bind(layoutCommunicationAddress);

      id = R.id.iv_master_slave_save;
      AppCompatImageView ivMasterSlaveSave = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterSlaveSave == null) {
        break missingId;
      }

      // All six lookups passed; the root must be a ConstraintLayout for the cast.
      return new StorageActivityParallelSettingBinding((ConstraintLayout) rootView, binding_layoutTitle, smartRefreshLayout, binding_layoutParallelSwitch, layoutAddress, binding_layoutCommunicationAddress, ivMasterSlaveSave);
    }
    // This line is reached only when the block is left early, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
