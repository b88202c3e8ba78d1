/*
 * Binds plant_fragment_inverter_list and gives typed access to ten child views. They are a back
 * icon, title and count text views, three edit icons, a RecyclerView for device types, a
 * LinearStateLayout, a SmartRefreshLayout and a second RecyclerView for the main content. inflate
 * builds the tree, bind looks up each child by ID in declaration order and returns an instance
 * only when all ten exist, and the constructor only stores them. The found views are assigned to
 * the field types, so the layout must use those classes at those IDs, or the assignment throws
 * ClassCastException.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_fragment_inverter_list.
 */
public final class PlantFragmentInverterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * iv_edit, iv_edit2 and iv_edit3 are three independent image views with separate fields; callers
   * handle each one by name.
   */
  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivEdit2;

  @NonNull
  public final AppCompatImageView ivEdit3;

  /**
   * rvDeviceType and rvContent are distinct RecyclerView instances with their own IDs, and each
   * needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvDeviceType;

  /**
   * Widget from the multistatelayout library. This class only stores it and sets no state on it.
   */
  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Refresh container from the SmartRefreshLayout library. No refresh or load listener is set
   * here; the owner of the binding attaches those.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private PlantFragmentInverterListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvNum, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivEdit2, @NonNull AppCompatImageView ivEdit3, @NonNull RecyclerView rvDeviceType, @NonNull LinearStateLayout layoutStatus, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvNum = tvNum;
    this.ivEdit = ivEdit;
    this.ivEdit2 = ivEdit2;
    this.ivEdit3 = ivEdit3;
    this.rvDeviceType = rvDeviceType;
    this.layoutStatus = layoutStatus;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentInverterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentInverterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching happens afterwards by hand so that bind
    // receives the inflated root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.plant_fragment_inverter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentInverterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit2;
      AppCompatImageView ivEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_edit3;
      AppCompatImageView ivEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit3 == null) {
        break missingId;
      }

      id = R.id.rv_device_type;
      RecyclerView rvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceType == null) {
        break missingId;
      }

      id = R.id.layout_status;
      // The generic lookup returns the found view as LinearStateLayout. A view of another class at
      // this ID would fail at this assignment, not at the null check.
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new PlantFragmentInverterListBinding((LinearLayout) rootView, ivBack, tvTitle, tvNum, ivEdit, ivEdit2, ivEdit3, rvDeviceType, layoutStatus, smartRefreshLayout, rvContent);
    }
    // For example, if iv_edit2 is missing, the first four lookups succeed and the fifth sets id to
    // R.id.iv_edit2 and breaks. The message names iv_edit2, and the remaining five IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
