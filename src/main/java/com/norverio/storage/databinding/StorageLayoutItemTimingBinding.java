/*
 * Binds the storage_layout_item_timing layout, the largest of these holders. inflate builds the
 * tree, and bind walks eleven id lookups in a fixed order, from iv_delete through tv_tip. Those
 * lookups collect two image views, two LinearLayout containers, a RecyclerView, a Switch and five
 * text views. The root ConstraintLayout is taken without a lookup and stored both as the private
 * root and as the public layoutAdd. The first lookup that returns null ends bind with a
 * NullPointerException naming that id; the holder is built only when all succeed.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageLayoutItemTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivDown;

  /**
   * Not a child found by id but the root itself, so layoutAdd and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutExecute;

  @NonNull
  public final LinearLayout layoutTimeSelect;

  @NonNull
  public final RecyclerView rvRepeat;

  @NonNull
  public final Switch switchEnable;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRepeatTip;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeSelectTip;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Takes the root and every bound view in the order bind resolves them, with layoutAdd in the
   * slot after ivDown. Reordering parameters here requires the same change at the call in bind.
   */
  private StorageLayoutItemTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivDown,
      @NonNull ConstraintLayout layoutAdd, @NonNull LinearLayout layoutExecute,
      @NonNull LinearLayout layoutTimeSelect, @NonNull RecyclerView rvRepeat,
      @NonNull Switch switchEnable, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvRepeatTip, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTimeSelectTip, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivDown = ivDown;
    this.layoutAdd = layoutAdd;
    this.layoutExecute = layoutExecute;
    this.layoutTimeSelect = layoutTimeSelect;
    this.rvRepeat = rvRepeat;
    this.switchEnable = switchEnable;
    this.tvName = tvName;
    this.tvRepeatTip = tvRepeatTip;
    this.tvTime = tvTime;
    this.tvTimeSelectTip = tvTimeSelectTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageLayoutItemTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageLayoutItemTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters but never attaches. With
    // attachToParent true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.storage_layout_item_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageLayoutItemTimingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      // layoutAdd is the root cast to ConstraintLayout. A root of another type throws
      // ClassCastException here, after iv_delete and iv_down were already found.
      ConstraintLayout layoutAdd = (ConstraintLayout) rootView;

      id = R.id.layout_execute;
      LinearLayout layoutExecute = ViewBindings.findChildViewById(rootView, id);
      if (layoutExecute == null) {
        break missingId;
      }

      id = R.id.layout_time_select;
      LinearLayout layoutTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSelect == null) {
        break missingId;
      }

      id = R.id.rv_repeat;
      // The RecyclerView is only located here; bind gives it no adapter or layout manager.
      RecyclerView rvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rvRepeat == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      Switch switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat_tip;
      AppCompatTextView tvRepeatTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select_tip;
      AppCompatTextView tvTimeSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // All eleven lookups have passed at this point. The root is cast again for the root field,
      // giving the same object as layoutAdd.
      return new StorageLayoutItemTimingBinding((ConstraintLayout) rootView, ivDelete, ivDown,
          layoutAdd, layoutExecute, layoutTimeSelect, rvRepeat, switchEnable, tvName, tvRepeatTip,
          tvTime, tvTimeSelectTip, tvTip);
    }
    // Say tv_name and tv_time are both absent: the earlier tv_name lookup breaks first, so id is
    // R.id.tv_name and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
