/*
 * Binds the storage_item_smart_scene_detail layout so that eight child views, from a
 * ConstraintLayout and a LinearLayout to four text views, are reachable as final fields of one
 * object. The inflate overloads create the layout, optionally add it to a parent, and delegate to
 * bind. bind walks the ids in a fixed order, stops at the first one missing and throws with its
 * name. Otherwise it passes all the found views to the private constructor. Because the fields are
 * final, binding a different root needs a new call to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.storage.R;

public final class StorageItemSmartSceneDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivSwitch;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final AppCompatTextView tvSet;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded; that is what backs the
   * non-null annotations on the fields.
   */
  private StorageItemSmartSceneDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetting, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivSwitch, @NonNull LinearLayout llSet,
      @NonNull AppCompatTextView tvSet, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.clSetting = clSetting;
    this.ivNext = ivNext;
    this.ivSwitch = ivSwitch;
    this.llSet = llSet;
    this.tvSet = tvSet;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached.
   */
  @NonNull
  public static StorageItemSmartSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageItemSmartSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; attaching, when asked, is done
    // explicitly, so the view returned is always the item root and not the parent.
    View root = inflater.inflate(R.layout.storage_item_smart_scene_detail, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageItemSmartSceneDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported when several are absent: if ll_set and
    // tv_value are both missing, the walk breaks at ll_set and never reaches tv_value.
    missingId: {
      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tv_set;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root is cast without a check; a root of another type fails with ClassCastException
      // only after all eight child lookups have passed.
      return new StorageItemSmartSceneDetailBinding((ConstraintLayout) rootView, clSetting, ivNext,
          ivSwitch, llSet, tvSet, tvTips, tvTitle, tvValue);
    }
    // id is always assigned at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
