/*
 * Binds the storage_activity_time_setting layout: its title bar, a SmartRefreshLayout, an inner
 * ConstraintLayout and the time text view. Inflation always passes through bind, which resolves
 * the children in declaration order and throws a NullPointerException naming the first id not
 * found. A layout edit that drops or renames one of these ids therefore fails when the binding is
 * built, not when the field is first used.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The device clock, tapped to set it.
 */
public final class StorageActivityTimeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvTime;

  private StorageActivityTimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.layoutBg = layoutBg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_activity_time_setting, parent, false);
    // Attaches only after inflating with attachToRoot false. If inflate attached, it would return
    // the parent, and bind would then search the parent instead of this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityTimeSettingBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_bg;
      // The generic lookup is cast to ConstraintLayout by this assignment, so a view of another
      // type under layout_bg throws ClassCastException here.
      ConstraintLayout layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new StorageActivityTimeSettingBinding((ConstraintLayout) rootView, binding_layoutTitle, smartRefreshLayout, layoutBg, tvTime);
    }
    // Reached only by a break. getResourceName turns the stored int id into its full resource name
    // for the message; for example, an absent tv_time yields a name ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
