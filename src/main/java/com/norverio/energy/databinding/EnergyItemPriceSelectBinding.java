/*
 * Binds the energy_item_price_select layout, whose root is a LinearLayout, exposing its edit
 * field, image view, nested layouts and five text views as public final fields. inflate builds the
 * tree and passes it to bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only when all of them are present. The root is exposed twice, through
 * getRoot and as layoutBg, and both refer to the same object.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.energy.R;

public final class EnergyItemPriceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final LinearLayout llPercentData;

  @NonNull
  public final AppCompatTextView tvContentName;

  @NonNull
  public final AppCompatTextView tvContentUnit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private EnergyItemPriceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatImageView ivNext,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout layoutSelect,
      @NonNull LinearLayout llPercentData, @NonNull AppCompatTextView tvContentName,
      @NonNull AppCompatTextView tvContentUnit, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivNext = ivNext;
    this.layoutBg = layoutBg;
    this.layoutSelect = layoutSelect;
    this.llPercentData = llPercentData;
    this.tvContentName = tvContentName;
    this.tvContentUnit = tvContentUnit;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyItemPriceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the root tag produce no layout params;
    // a container that adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyItemPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself below; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.energy_item_price_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyItemPriceSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id that was
    // not found. For example, with et_content and iv_next present but layout_select absent, the
    // message names layout_select.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // layoutBg is not looked up by id. It is the root itself cast to LinearLayout, so it cannot
      // be missing and needs no null check; any other root type throws ClassCastException.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.ll_percent_data;
      LinearLayout llPercentData = ViewBindings.findChildViewById(rootView, id);
      if (llPercentData == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      AppCompatTextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_content_unit;
      AppCompatTextView tvContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new EnergyItemPriceSelectBinding((LinearLayout) rootView, etContent, ivNext, layoutBg,
          layoutSelect, llPercentData, tvContentName, tvContentUnit, tvName, tvTips, tvValue);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
