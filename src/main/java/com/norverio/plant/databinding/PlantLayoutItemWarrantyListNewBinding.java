/*
 * Holds typed references to the views of the plant_layout_item_warranty_list_new layout: a
 * LinearLayout root, a LinearLayout sub-section, two RecyclerViews and two text views. The inflate
 * overloads build the tree and call bind, which looks up the five children in a fixed order and
 * creates the instance only when each is found. All fields are final and share the one tree
 * returned by getRoot.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantLayoutItemWarrantyListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final LinearLayout llSubWarranty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSubContent;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; instances come only from bind, after every required view has been confirmed non-null.
   */
  private PlantLayoutItemWarrantyListNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBg, @NonNull LinearLayout llSubWarranty,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvSubContent,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.llSubWarranty = llSubWarranty;
    this.rvContent = rvContent;
    this.rvSubContent = rvSubContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantLayoutItemWarrantyListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantLayoutItemWarrantyListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in all cases and attaches manually afterwards; attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.plant_layout_item_warranty_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantLayoutItemWarrantyListNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The background is the root itself, so a non-LinearLayout root fails this cast with
      // ClassCastException before any lookup.
      LinearLayout layoutBg = (LinearLayout) rootView;

      // Checked in the order ll_sub_warranty, rv_content, rv_sub_content, tv_sub_title, tv_title,
      // and only the first missing one is reported.
      id = R.id.ll_sub_warranty;
      LinearLayout llSubWarranty = ViewBindings.findChildViewById(rootView, id);
      if (llSubWarranty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_sub_content;
      RecyclerView rvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlantLayoutItemWarrantyListNewBinding((LinearLayout) rootView, layoutBg,
          llSubWarranty, rvContent, rvSubContent, tvSubTitle, tvTitle);
    }
    // id still holds the failed id. Example: if rv_sub_content is missing, the exception message
    // names that resource, even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
