/*
 * Inflates or binds the main_activity_plant_authorization layout and exposes its LinearLayout root
 * plus eight children as public fields: an edit text, two image views, a LinearStateLayout, an
 * included title bar, a LinearLayout, a RecyclerView and a text view. inflate creates the tree and
 * calls bind. bind looks up each required child in alphabetical id order, wraps the included title
 * bar in its own binding and returns one holder. If any child is absent it throws instead of
 * returning a partial holder.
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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

public final class MainActivityPlantAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPlant;

  @NonNull
  public final AppCompatImageView ivAllSelect;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds a binding for the included title bar rather than a raw view, so that bar's children are
   * reached through layoutTitle's own fields.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvConfirm;

  private MainActivityPlantAuthorizationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etPlant, @NonNull AppCompatImageView ivAllSelect, @NonNull AppCompatImageView ivSearch, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llAll, @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.etPlant = etPlant;
    this.ivAllSelect = ivAllSelect;
    this.ivSearch = ivSearch;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llAll = llAll;
    this.rvInfo = rvInfo;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPlantAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout params declared on the root in XML are not applied until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPlantAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached; attaching happens below only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_activity_plant_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPlantAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on any break the id of the first missing view,
    // in the order used here, remains for the error message.
    missingId: {
      id = R.id.et_plant;
      AppCompatEditText etPlant = ViewBindings.findChildViewById(rootView, id);
      if (etPlant == null) {
        break missingId;
      }

      id = R.id.iv_all_select;
      AppCompatImageView ivAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binding the included title bar runs that layout's own checks; any exception from
      // CommonTitleBarBinding.bind is not caught and leaves this method.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if bind is given a view of
      // another type.
      return new MainActivityPlantAuthorizationBinding((LinearLayout) rootView, etPlant, ivAllSelect, ivSearch, layoutStatus, binding_layoutTitle, llAll, rvInfo, tvConfirm);
    }
    // Example: with only tv_confirm absent, the seven earlier checks pass, id holds
    // R.id.tv_confirm and the message ends with a resource name of the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
