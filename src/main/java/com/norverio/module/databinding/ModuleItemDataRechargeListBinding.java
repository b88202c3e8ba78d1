/*
 * Binds the module_item_data_recharge_list layout, a ConstraintLayout root holding two
 * RecyclerViews and four AppCompatTextViews, to final fields. Callers inflate through either
 * inflate method or hand an existing view to bind. Every path funnels into bind, which resolves
 * all six children in declaration order and throws on the first one it cannot find. The instance
 * only stores references, so the views' state lives in the hierarchy and is shared with anyone
 * else holding the same root.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleItemDataRechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChoosePackage;

  @NonNull
  public final RecyclerView rvDataCard;

  @NonNull
  public final AppCompatTextView tvCardChoose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalTitle;

  private ModuleItemDataRechargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChoosePackage, @NonNull RecyclerView rvDataCard,
      @NonNull AppCompatTextView tvCardChoose, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTotal, @NonNull AppCompatTextView tvTotalTitle) {
    this.rootView = rootView;
    this.rvChoosePackage = rvChoosePackage;
    this.rvDataCard = rvDataCard;
    this.tvCardChoose = tvCardChoose;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemDataRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemDataRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attach lets the parent generate LayoutParams while the add
    // stays under the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.module_item_data_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemDataRechargeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block acts as a single exit for every failed lookup; only the return inside it
    // skips the exception below.
    missingId: {
      id = R.id.rv_choose_package;
      RecyclerView rvChoosePackage = ViewBindings.findChildViewById(rootView, id);
      if (rvChoosePackage == null) {
        break missingId;
      }

      id = R.id.rv_data_card;
      RecyclerView rvDataCard = ViewBindings.findChildViewById(rootView, id);
      if (rvDataCard == null) {
        break missingId;
      }

      id = R.id.tv_card_choose;
      AppCompatTextView tvCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCardChoose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      AppCompatTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; the cast fails with ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ModuleItemDataRechargeListBinding((ConstraintLayout) rootView, rvChoosePackage,
          rvDataCard, tvCardChoose, tvTitle, tvTotal, tvTotalTitle);
    }
    // For example, a layout without tv_total leaves id at R.id.tv_total, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
