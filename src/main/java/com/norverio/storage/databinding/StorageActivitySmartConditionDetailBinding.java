/*
 * Binds the storage_activity_smart_condition_detail layout, whose root must be a LinearLayout, to
 * seven typed fields. Both inflate overloads end in bind. bind looks up each view in a fixed order
 * and turns the included title bar into a CommonTitleBarBinding. It builds the instance through
 * the private constructor only when all seven are present; otherwise it throws an exception naming
 * the first missing id.
 */
package com.norverio.storage.databinding;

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

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * Every field points into the single tree rooted at rootView; the class adds no state or behaviour
 * beyond these references.
 */
public final class StorageActivitySmartConditionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopData;

  @NonNull
  public final AppCompatImageView ivSwitch;

  /**
   * This holds the title bar's binding, not its view; the bar's root view comes from
   * layoutTitle.getRoot().
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTitle1;

  private StorageActivitySmartConditionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopData, @NonNull AppCompatImageView ivSwitch,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvTitle1) {
    this.rootView = rootView;
    this.clTopData = clTopData;
    this.ivSwitch = ivSwitch;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvContent = tvContent;
    this.tvSave = tvSave;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivitySmartConditionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the root is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivitySmartConditionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_activity_smart_condition_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivitySmartConditionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id gets reported. For example, if both iv_switch and tv_save
    // are absent, the break after iv_switch fires first and the message names iv_switch.
    missingId: {
      id = R.id.cl_top_data;
      ConstraintLayout clTopData = ViewBindings.findChildViewById(rootView, id);
      if (clTopData == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      // The generic lookup result is cast to the declared type on assignment, so a view with this
      // id of another class fails here with ClassCastException.
      AppCompatImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from CommonTitleBarBinding.bind propagates from here, before rv_content and
      // the later ids are looked up.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout; any other type fails with
      // ClassCastException even when all seven children are found.
      return new StorageActivitySmartConditionDetailBinding((LinearLayout) rootView, clTopData,
          ivSwitch, binding_layoutTitle, rvContent, tvContent, tvSave, tvTitle1);
    }
    // getResourceName yields a name such as package:id/tv_save, which is appended to the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
