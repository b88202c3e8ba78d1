/*
 * Holds typed references to the views of the battery info item layout, whose root is a
 * ShadowLayout. Both inflate overloads build the layout and pass its root to bind. Bind finds the
 * five required children by ID in a fixed order, throws naming the first one that is absent, and
 * otherwise passes them to the private constructor. The root is stored both as the private
 * rootView returned by getRoot and as layoutBg.
 */
package com.norverio.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.battery.R;
import com.norverio.common.widget.shadow.ShadowLayout;

public final class BatteryItemBatteryInfoBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Holds the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final ShadowLayout layoutBg;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final AppCompatTextView tvValue;

  private BatteryItemBatteryInfoBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivGo, @NonNull AppCompatImageView ivTip,
      @NonNull ShadowLayout layoutBg, @NonNull LinearLayout llTitle,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvUnit,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivTip = ivTip;
    this.layoutBg = layoutBg;
    this.llTitle = llTitle;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryItemBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root, and the parent is
    // added to by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.battery_item_battery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryItemBatteryInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block with its ID in "id".
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names the
      // first one in this sequence.
      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so it is cast instead of looked up. A root that
      // is not a ShadowLayout throws ClassCastException before ll_title is checked.
      ShadowLayout layoutBg = (ShadowLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new BatteryItemBatteryInfoBinding((ShadowLayout) rootView, ivGo, ivTip, layoutBg,
          llTitle, tvName, tvUnit, tvValue);
    }
    // Reached only through a break, with id holding the failed lookup's ID. For example, a missing
    // tv_unit yields a message ending in ":id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
