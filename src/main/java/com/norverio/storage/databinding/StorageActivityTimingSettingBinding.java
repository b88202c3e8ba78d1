/*
 * Holds typed references to the views of storage_activity_timing_setting, including a tab strip, a
 * refreshable list and a save button. inflate creates the layout and passes its root to bind. bind
 * resolves eight required ids in a fixed order and calls the private constructor only after all of
 * them are found, so no field is ever null on a constructed instance. The title is an included
 * layout exposed as a nested CommonTitleBarTransparentEdit2Binding, and the root must be a
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.storage.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StorageActivityTimingSettingBinding implements ViewBinding {
  /**
   * Returned from getRoot with its concrete type, so callers can use LinearLayout methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTip;

  private StorageActivityTimingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGo, @NonNull ConstraintLayout layoutAdd,
      @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.layoutAdd = layoutAdd;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the root's layout parameters be built for it, while attaching is
    // done separately below; the addView call requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.storage_activity_timing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityTimingSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id holding the failing view's id. Because ids
    // are checked in order, a layout missing both tabLayout and tv_tip produces a message naming
    // tabLayout.
    missingId: {
      id = R.id.iv_go;
      // The generic result is unchecked, so a view with this id but of a different class fails
      // here with ClassCastException instead of the missing-view message.
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.layout_add;
      ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after the included root is found, so a failure inside the nested binding
      // surfaces before rv_content and the later ids are checked.
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new StorageActivityTimingSettingBinding((LinearLayout) rootView, ivGo, layoutAdd,
          binding_layoutTitle, rvContent, smartRefreshLayout, tabLayout, tvSave, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
