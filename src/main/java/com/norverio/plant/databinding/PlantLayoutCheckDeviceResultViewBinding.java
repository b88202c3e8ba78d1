/*
 * Binds the check-device-result layout, whose root is a LinearLayout. Both inflate methods build
 * the view tree from R.layout.plant_layout_check_device_result_view and pass it to bind. bind
 * resolves nine child views by id and stores them in public final fields through the private
 * constructor. bind can also be called on a tree inflated elsewhere, and it is the only caller of
 * the constructor. So an instance exists only when every child was found.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

/**
 * 检测结果
 */
public final class PlantLayoutCheckDeviceResultViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot, whose covariant
   * return type lets callers use it as a LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a view found by bind under the root. None can be null in a built
   * instance, because bind leaves through the error path before the constructor if any lookup
   * fails.
   */
  @NonNull
  public final AppCompatImageView ivCheckSuccess;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final LinearLayout llCheckSuccess;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvCheckTips;

  @NonNull
  public final AppCompatTextView tvErrorNum;

  @NonNull
  public final AppCompatTextView tvHandle;

  @NonNull
  public final AppCompatTextView tvInstallTitle;

  /**
   * The constructor only stores references. All checking happens in bind, which calls it only
   * after every lookup has succeeded.
   */
  private PlantLayoutCheckDeviceResultViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheckSuccess, @NonNull AppCompatImageView ivHandle,
      @NonNull LinearLayout llCheckSuccess, @NonNull LinearLayout llError,
      @NonNull RecyclerView rvContent, @NonNull AppCompatTextView tvCheckTips,
      @NonNull AppCompatTextView tvErrorNum, @NonNull AppCompatTextView tvHandle,
      @NonNull AppCompatTextView tvInstallTitle) {
    this.rootView = rootView;
    this.ivCheckSuccess = ivCheckSuccess;
    this.ivHandle = ivHandle;
    this.llCheckSuccess = llCheckSuccess;
    this.llError = llError;
    this.rvContent = rvContent;
    this.tvCheckTips = tvCheckTips;
    this.tvErrorNum = tvErrorNum;
    this.tvHandle = tvHandle;
    this.tvInstallTitle = tvInstallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutCheckDeviceResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes from the XML are not turned into
    // LayoutParams, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutCheckDeviceResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type. Attaching is done separately below, so inflate returns the root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.plant_layout_check_device_result_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutCheckDeviceResultViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found. Lookups run in field order, so if both iv_handle
    // and tv_handle are missing, iv_handle is the one reported.
    missingId: {
      id = R.id.iv_check_success;
      AppCompatImageView ivCheckSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckSuccess == null) {
        break missingId;
      }

      id = R.id.iv_handle;
      AppCompatImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ll_check_success;
      LinearLayout llCheckSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llCheckSuccess == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_check_tips;
      AppCompatTextView tvCheckTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTips == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      AppCompatTextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      AppCompatTextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_install_title;
      AppCompatTextView tvInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind has a root that is not a
      // LinearLayout.
      return new PlantLayoutCheckDeviceResultViewBinding((LinearLayout) rootView, ivCheckSuccess,
          ivHandle, llCheckSuccess, llError, rvContent, tvCheckTips, tvErrorNum, tvHandle,
          tvInstallTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
