/*
 * Gives typed access to the views of plant_activity_upload_extend_warranty: a LinearLayout root
 * with an included title bar and twenty-five other required views. These include two edit fields,
 * two RecyclerViews, a group of form views and a group of submit views. inflate builds the tree
 * and forwards it to bind, which looks up every id in a fixed order, wraps the title bar in
 * CommonTitleBarBinding, and passes all references to the private constructor. The first missing
 * id aborts bind with a NullPointerException that names it, so no instance ever has an empty
 * field.
 */
package com.norverio.plant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.plant.R;

/**
 * Holds the views of plant_activity_upload_extend_warranty.
 */
public final class PlantActivityUploadExtendWarrantyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so another root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included title bar rather than a View; its own views are reached through
   * it.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llDataView;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final ConstraintLayout clSn;

  @NonNull
  public final AppCompatTextView tvSn;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatTextView tvSnTips;

  @NonNull
  public final ConstraintLayout clSn2;

  /**
   * One of the two editable fields, with etUrl. The binding only holds them and reads or writes no
   * text.
   */
  @NonNull
  public final AppCompatEditText etSn2;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final AppCompatTextView tvScreenshotTitle;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final LinearLayout llBtn2;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvBackHome;

  @NonNull
  public final LinearLayout llSubmitView;

  @NonNull
  public final ConstraintLayout clSubmitOk;

  @NonNull
  public final ConstraintLayout clSubmitRemind;

  @NonNull
  public final AppCompatTextView tvSubmitTips;

  @NonNull
  public final AppCompatTextView tvBackHome2;

  /**
   * Private and reached only from bind. The twenty-seven arguments are stored as given, so their
   * order must match the order bind passes them in.
   */
  private PlantActivityUploadExtendWarrantyBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llDataView, @NonNull AppCompatTextView tvTitle1, @NonNull ConstraintLayout clSn, @NonNull AppCompatTextView tvSn, @NonNull AppCompatImageView ivDown, @NonNull AppCompatTextView tvSnTips, @NonNull ConstraintLayout clSn2, @NonNull AppCompatEditText etSn2, @NonNull AppCompatImageView ivScan, @NonNull AppCompatTextView tvTitle2, @NonNull RecyclerView rvSelect, @NonNull AppCompatTextView tvTitle3, @NonNull AppCompatEditText etUrl, @NonNull AppCompatTextView tvTitle4, @NonNull AppCompatTextView tvScreenshotTitle, @NonNull RecyclerView rvPhoto, @NonNull LinearLayout llBtn2, @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvBackHome, @NonNull LinearLayout llSubmitView, @NonNull ConstraintLayout clSubmitOk, @NonNull ConstraintLayout clSubmitRemind, @NonNull AppCompatTextView tvSubmitTips, @NonNull AppCompatTextView tvBackHome2) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llDataView = llDataView;
    this.tvTitle1 = tvTitle1;
    this.clSn = clSn;
    this.tvSn = tvSn;
    this.ivDown = ivDown;
    this.tvSnTips = tvSnTips;
    this.clSn2 = clSn2;
    this.etSn2 = etSn2;
    this.ivScan = ivScan;
    this.tvTitle2 = tvTitle2;
    this.rvSelect = rvSelect;
    this.tvTitle3 = tvTitle3;
    this.etUrl = etUrl;
    this.tvTitle4 = tvTitle4;
    this.tvScreenshotTitle = tvScreenshotTitle;
    this.rvPhoto = rvPhoto;
    this.llBtn2 = llBtn2;
    this.tvSave = tvSave;
    this.tvContinue = tvContinue;
    this.tvBackHome = tvBackHome;
    this.llSubmitView = llSubmitView;
    this.clSubmitOk = clSubmitOk;
    this.clSubmitRemind = clSubmitRemind;
    this.tvSubmitTips = tvSubmitTips;
    this.tvBackHome2 = tvBackHome2;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static PlantActivityUploadExtendWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityUploadExtendWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand when attachToParent is true. A
    // null parent in that case throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.plant_activity_upload_extend_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantActivityUploadExtendWarrantyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed search it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built as soon as the title bar view is found, before any of the other twenty-five lookups
      // run.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_data_view;
      LinearLayout llDataView = ViewBindings.findChildViewById(rootView, id);
      if (llDataView == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.cl_sn;
      ConstraintLayout clSn = ViewBindings.findChildViewById(rootView, id);
      if (clSn == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      AppCompatTextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_sn_tips;
      AppCompatTextView tvSnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSnTips == null) {
        break missingId;
      }

      id = R.id.cl_sn2;
      ConstraintLayout clSn2 = ViewBindings.findChildViewById(rootView, id);
      if (clSn2 == null) {
        break missingId;
      }

      // The result is assigned as AppCompatEditText, so a view with this id that is not an
      // AppCompatEditText fails with ClassCastException instead of producing null.
      id = R.id.et_sn2;
      AppCompatEditText etSn2 = ViewBindings.findChildViewById(rootView, id);
      if (etSn2 == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.et_url;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      AppCompatTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_title;
      AppCompatTextView tvScreenshotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTitle == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.ll_btn2;
      LinearLayout llBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (llBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      AppCompatTextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      // The submit group is looked up after the form views and buttons. Both groups are required,
      // so the layout must contain all of them at once, whatever is shown at runtime.
      id = R.id.ll_submit_view;
      LinearLayout llSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (llSubmitView == null) {
        break missingId;
      }

      id = R.id.cl_submit_ok;
      ConstraintLayout clSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitOk == null) {
        break missingId;
      }

      id = R.id.cl_submit_remind;
      ConstraintLayout clSubmitRemind = ViewBindings.findChildViewById(rootView, id);
      if (clSubmitRemind == null) {
        break missingId;
      }

      id = R.id.tv_submit_tips;
      AppCompatTextView tvSubmitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTips == null) {
        break missingId;
      }

      id = R.id.tv_back_home2;
      AppCompatTextView tvBackHome2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome2 == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded; the argument order here mirrors the
      // constructor's parameters.
      return new PlantActivityUploadExtendWarrantyBinding((LinearLayout) rootView, binding_layoutTitle, llDataView, tvTitle1, clSn, tvSn, ivDown, tvSnTips, clSn2, etSn2, ivScan, tvTitle2, rvSelect, tvTitle3, etUrl, tvTitle4, tvScreenshotTitle, rvPhoto, llBtn2, tvSave, tvContinue, tvBackHome, llSubmitView, clSubmitOk, clSubmitRemind, tvSubmitTips, tvBackHome2);
    }
    // Example: if only tv_back_home2 is missing, all earlier lookups pass, the last one fails with
    // id set to R.id.tv_back_home2, and the message ends with a name of the form
    // package:id/tv_back_home2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps callers from ever holding a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
