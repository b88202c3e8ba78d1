/*
 * Maps the plant_item_partner_list_auth layout to typed fields: a nested ConstraintLayout, an icon
 * image and four text views. The root is also exposed, both through getRoot() and as layoutBg.
 * Callers either use an inflate overload or call bind on a view inflated elsewhere. bind checks
 * each required child in order and throws on the first one that is missing.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.plant.R;

public final class PlantItemPartnerListAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvDeveloper;

  /**
   * Private: bind is the only caller, and it runs only after every view has been verified.
   */
  private PlantItemPartnerListAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetail, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout layoutBg, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvDeveloper) {
    this.rootView = rootView;
    this.clDetail = clDetail;
    this.ivIcon = ivIcon;
    this.layoutBg = layoutBg;
    this.tvAdd = tvAdd;
    this.tvDes = tvDes;
    this.tvDetail = tvDetail;
    this.tvDeveloper = tvDeveloper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemPartnerListAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, so the view is returned without being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantItemPartnerListAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the addView below does the
    // attaching, so the view is never added twice.
    View root = inflater.inflate(R.layout.plant_item_partner_list_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemPartnerListAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks cl_detail, iv_icon, tv_add, tv_des, tv_detail and tv_developer in that order; a null
    // from any of them breaks out with id naming that view.
    missingId: {
      id = R.id.cl_detail;
      ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      AppCompatTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      return new PlantItemPartnerListAuthBinding((ConstraintLayout) rootView, clDetail, ivIcon,
          layoutBg, tvAdd, tvDes, tvDetail, tvDeveloper);
    }
    // id is the last lookup assigned, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
