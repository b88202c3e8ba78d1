/*
 * Gives typed access to the views of the plant_activity_developer_list layout, whose root is a
 * LinearLayout. Both inflate overloads create the tree and pass its root to bind, which resolves
 * each required id, wraps the included title bar in a CommonTitleBarBinding and builds the object
 * through the private constructor. The object stores only these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlantActivityDeveloperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdded;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clPartner;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivPartnerQuery;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds the included title bar's own binding rather than its root view, so the title bar's views
   * are used through that type.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPartner;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvAdded;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvPartner;

  /**
   * Called only from bind once all fourteen lookups have succeeded; it assigns the references and
   * does nothing else.
   */
  private PlantActivityDeveloperListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdded, @NonNull ConstraintLayout clEmpty,
      @NonNull ConstraintLayout clPartner, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivPartnerQuery, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvPartner, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvAdded,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvPartner) {
    this.rootView = rootView;
    this.clAdded = clAdded;
    this.clEmpty = clEmpty;
    this.clPartner = clPartner;
    this.ivEmpty = ivEmpty;
    this.ivPartnerQuery = ivPartnerQuery;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.rvPartner = rvPartner;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAdd = tvAdd;
    this.tvAdded = tvAdded;
    this.tvContent = tvContent;
    this.tvPartner = tvPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityDeveloperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no LayoutParams from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityDeveloperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive LayoutParams from it, while
    // the returned View stays the layout's own root.
    View root = inflater.inflate(R.layout.plant_activity_developer_list, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has every required id under a LinearLayout root; each call builds a
   * fresh binding.
   */
  @NonNull
  public static PlantActivityDeveloperListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its id kept for the error below.
    int id;
    // Ids are tried in alphabetical order, so with cl_added present and cl_empty absent the error
    // names cl_empty and nothing after it is checked.
    missingId: {
      id = R.id.cl_added;
      ConstraintLayout clAdded = ViewBindings.findChildViewById(rootView, id);
      if (clAdded == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_partner;
      ConstraintLayout clPartner = ViewBindings.findChildViewById(rootView, id);
      if (clPartner == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_partner_query;
      AppCompatImageView ivPartnerQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerQuery == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Only presence is checked for the title bar; the typed wrapper is made on the next step by
      // CommonTitleBarBinding.bind, and any exception from it stops the remaining lookups.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_partner;
      RecyclerView rvPartner = ViewBindings.findChildViewById(rootView, id);
      if (rvPartner == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_added;
      AppCompatTextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_partner;
      AppCompatTextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      // Casting the root last means a tree with every id but a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view error.
      return new PlantActivityDeveloperListBinding((LinearLayout) rootView, clAdded, clEmpty,
          clPartner, ivEmpty, ivPartnerQuery, layoutStatus, binding_layoutTitle, rvContent,
          rvPartner, smartRefreshLayout, tvAdd, tvAdded, tvContent, tvPartner);
    }
    // id still holds the failing lookup, and getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
