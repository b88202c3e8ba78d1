/*
 * Binds the card flow transfer screen's layout, main_activity_card_flow_trans, to typed view
 * references. The inflate overloads build the view tree and pass its root to bind, which looks up
 * thirteen required children in a fixed order and hands them to the private constructor. If any
 * lookup returns null, binding stops at once with a NullPointerException that names that view's
 * resource, so every public field of a returned binding is non-null. The title bar is found as a
 * plain View and then wrapped in its own CommonTitleBarBinding.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the references never change after construction.
 */
public final class MainActivityCardFlowTransBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, kept private and exposed through getRoot as the
   * LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNewSn;

  @NonNull
  public final AppCompatEditText etOldSn;

  @NonNull
  public final AppCompatImageView ivScan1;

  @NonNull
  public final AppCompatImageView ivScan2;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNewData;

  @NonNull
  public final LinearLayout llOldData;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final RecyclerView rvOld;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Stores views that bind has already found and checked, and does no lookups or null checks of
   * its own.
   */
  private MainActivityCardFlowTransBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNewSn, @NonNull AppCompatEditText etOldSn,
      @NonNull AppCompatImageView ivScan1, @NonNull AppCompatImageView ivScan2,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llData,
      @NonNull LinearLayout llNewData, @NonNull LinearLayout llOldData,
      @NonNull RecyclerView rvNew, @NonNull RecyclerView rvOld,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDay,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etNewSn = etNewSn;
    this.etOldSn = etOldSn;
    this.ivScan1 = ivScan1;
    this.ivScan2 = ivScan2;
    this.layoutTitle = layoutTitle;
    this.llData = llData;
    this.llNewData = llNewData;
    this.llOldData = llOldData;
    this.rvNew = rvNew;
    this.rvOld = rvOld;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams generated from
   * a parent.
   */
  @NonNull
  public static MainActivityCardFlowTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityCardFlowTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only supplies LayoutParams for the
    // root; adding the root to the parent is done separately below.
    View root = inflater.inflate(R.layout.main_activity_card_flow_trans, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, but that root must be a LinearLayout, or the cast at
   * the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static MainActivityCardFlowTransBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that failed. For
    // example, if et_new_sn is found but et_old_sn is not, the block exits at the second check and
    // the message names et_old_sn. When several views are missing, only the first one in this
    // order is reported.
    missingId: {
      id = R.id.et_new_sn;
      AppCompatEditText etNewSn = ViewBindings.findChildViewById(rootView, id);
      if (etNewSn == null) {
        break missingId;
      }

      id = R.id.et_old_sn;
      AppCompatEditText etOldSn = ViewBindings.findChildViewById(rootView, id);
      if (etOldSn == null) {
        break missingId;
      }

      id = R.id.iv_scan1;
      AppCompatImageView ivScan1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan1 == null) {
        break missingId;
      }

      id = R.id.iv_scan2;
      AppCompatImageView ivScan2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScan2 == null) {
        break missingId;
      }

      // The title bar is wrapped only after the null check, so CommonTitleBarBinding.bind never
      // receives null, and any exception thrown inside that call propagates directly instead of
      // passing through missingId.
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_new_data;
      LinearLayout llNewData = ViewBindings.findChildViewById(rootView, id);
      if (llNewData == null) {
        break missingId;
      }

      id = R.id.ll_old_data;
      LinearLayout llOldData = ViewBindings.findChildViewById(rootView, id);
      if (llOldData == null) {
        break missingId;
      }

      id = R.id.rv_new;
      RecyclerView rvNew = ViewBindings.findChildViewById(rootView, id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.rv_old;
      RecyclerView rvOld = ViewBindings.findChildViewById(rootView, id);
      if (rvOld == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new MainActivityCardFlowTransBinding((LinearLayout) rootView, etNewSn, etOldSn,
          ivScan1, ivScan2, binding_layoutTitle, llData, llNewData, llOldData, rvNew, rvOld,
          tvConfirm, tvDay, tvSearch);
    }
    // getResourceName turns the integer id into a readable package:type/entry name, such as one
    // ending in id/et_old_sn, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
