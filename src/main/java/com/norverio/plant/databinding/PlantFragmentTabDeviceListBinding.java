/*
 * Gives typed access to the plant_fragment_tab_device_list layout: a LinearLayout root and eight
 * required child views, including a SmartRefreshLayout and a RecyclerView. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id and constructs the
 * binding only when all eight are found. A null lookup makes bind throw instead of returning a
 * partial object, so every field of a returned instance is non-null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of plant_fragment_tab_device_list.
 */
public final class PlantFragmentTabDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final AppCompatImageView ivMessageRedPoint;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  private PlantFragmentTabDeviceListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivMessageRedPoint, @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivMore, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMessage = ivMessage;
    this.ivMessageRedPoint = ivMessageRedPoint;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.smartRefreshLayout = smartRefreshLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantFragmentTabDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantFragmentTabDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns this layout's own root rather than
    // parent; parent is still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.plant_fragment_tab_device_list, parent, false);
    // Passing true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantFragmentTabDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below while id still holds
    // the id just searched, so the message names the first missing view; when all are found, the
    // return inside the block skips the throw.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Example: if iv_back is found and tv_title is absent, bind stops here and reports tv_title,
      // and the six later ids are never checked.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_message_red_point;
      AppCompatImageView ivMessageRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      // The root is cast only after all eight lookups succeed; a root that is not a LinearLayout
      // then fails with ClassCastException.
      return new PlantFragmentTabDeviceListBinding((LinearLayout) rootView, ivBack, tvTitle, ivMessage, ivMessageRedPoint, ivEdit, ivMore, smartRefreshLayout, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
