/*
 * Binds the main_item_personal_info_content_action layout to typed fields: a Guideline, an image
 * view named plantAppcompatimageview9, three text views, and layoutBg, which is the
 * ConstraintLayout root itself. Both inflate overloads inflate without attaching, add the root to
 * a parent if asked, and call bind, which also accepts a root inflated elsewhere. bind resolves
 * five children by id, stopping at the first missing one, and its exception message names that id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.main.R;

public final class MainItemPersonalInfoContentActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass, so it is found by the same child lookup as the other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final AppCompatImageView plantAppcompatimageview9;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExtraInfo;

  @NonNull
  public final AppCompatTextView tvTip;

  private MainItemPersonalInfoContentActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layoutBg,
      @NonNull AppCompatImageView plantAppcompatimageview9, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvExtraInfo, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutBg = layoutBg;
    this.plantAppcompatimageview9 = plantAppcompatimageview9;
    this.tvContent = tvContent;
    this.tvExtraInfo = tvExtraInfo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemPersonalInfoContentActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemPersonalInfoContentActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, inflate succeeds but the addView call below
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.main_item_personal_info_content_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemPersonalInfoContentActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The guideline is checked first; if it is missing, the remaining views are not searched and
      // the error names guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // layoutBg is the root cast rather than a lookup, so it and getRoot() return the same
      // ConstraintLayout.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.plantAppcompatimageview9;
      AppCompatImageView plantAppcompatimageview9 = ViewBindings.findChildViewById(rootView, id);
      if (plantAppcompatimageview9 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      AppCompatTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new MainItemPersonalInfoContentActionBinding((ConstraintLayout) rootView, guideline,
          layoutBg, plantAppcompatimageview9, tvContent, tvExtraInfo, tvTip);
    }
    // Only reached after a break; getResourceName expands the numeric id into its resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
