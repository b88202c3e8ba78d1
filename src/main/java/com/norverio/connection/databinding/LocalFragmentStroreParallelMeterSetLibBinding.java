/*
 * Binds the local_fragment_strore_parallel_meter_set_lib layout, which holds a save button,
 * several LinearLayout rows, text fields, a list inside a refresh container, and four included
 * layouts. Callers create it with either inflate overload, which inflates the tree and passes the
 * root to bind, or call bind on a view they already have. bind resolves fifteen ids in
 * alphabetical field order. Three includes go into their own nested bindings: two use
 * LayoutItemOneSelectBinding, for manufacturer and wiring mode, and one uses
 * ViewTitleBarLibBinding. The constructor runs only when every view is present. Any missing view
 * throws a NullPointerException naming the first id not found.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_strore_parallel_meter_set_lib.
 */
public final class LocalFragmentStroreParallelMeterSetLibBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is a different reference from llRoot, which
   * is looked up among the root's descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Button under R.id.bnt_save; like every field here it is non-null once bind returns.
   */
  @NonNull
  public final Button bntSave;

  /**
   * Found directly as a LinearLayout, not wrapped in a nested binding, so its children are not
   * reachable through this class.
   */
  @NonNull
  public final LinearLayout layoutImage;

  /**
   * Made by LayoutItemOneSelectBinding.bind from the view under layout_manufacturer.
   * layoutWiringMode uses the same binding type on a different include, so each holds its own
   * separate child views.
   */
  @NonNull
  public final LayoutItemOneSelectBinding layoutManufacturer;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LayoutItemOneSelectBinding layoutWiringMode;

  /**
   * Container row for the parallel id, distinct from tvParallelId and tvParallelIdName, which are
   * the text views looked up on their own.
   */
  @NonNull
  public final LinearLayout llParallelId;

  @NonNull
  public final LinearLayout llParallelTotalNumber;

  /**
   * Looked up by R.id.ll_root beneath the root. findChildViewById skips the view it is given, so
   * this is a descendant and not rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvParallelId;

  @NonNull
  public final AppCompatTextView tvParallelIdName;

  @NonNull
  public final AppCompatTextView tvParallelModeStatus;

  @NonNull
  public final AppCompatTextView tvParallelTotalNumber;

  /**
   * Sixteen parameters matching the field order; only bind calls this, and it passes only non-null
   * values.
   */
  private LocalFragmentStroreParallelMeterSetLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSave, @NonNull LinearLayout layoutImage,
      @NonNull LayoutItemOneSelectBinding layoutManufacturer,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LayoutItemOneSelectBinding layoutWiringMode, @NonNull LinearLayout llParallelId,
      @NonNull LinearLayout llParallelTotalNumber, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvDes, @NonNull AppCompatTextView tvParallelId,
      @NonNull AppCompatTextView tvParallelIdName, @NonNull AppCompatTextView tvParallelModeStatus,
      @NonNull AppCompatTextView tvParallelTotalNumber) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.layoutImage = layoutImage;
    this.layoutManufacturer = layoutManufacturer;
    this.layoutTitle = layoutTitle;
    this.layoutWiringMode = layoutWiringMode;
    this.llParallelId = llParallelId;
    this.llParallelTotalNumber = llParallelTotalNumber;
    this.llRoot = llRoot;
    this.rvContent = rvContent;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDes = tvDes;
    this.tvParallelId = tvParallelId;
    this.tvParallelIdName = tvParallelIdName;
    this.tvParallelModeStatus = tvParallelModeStatus;
    this.tvParallelTotalNumber = tvParallelTotalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentStroreParallelMeterSetLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentStroreParallelMeterSetLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only, because attach is false; the addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.local_fragment_strore_parallel_meter_set_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentStroreParallelMeterSetLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these fifteen checks decides which id the error names. For example, if both
    // layout_title and tv_des are missing, bnt_save, layout_image and layout_manufacturer are
    // found first, and the break leaves id at R.id.layout_title.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.layout_image;
      LinearLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // The include is found as a plain View and must exist before it can be wrapped; a null here
      // breaks out before the nested bind runs.
      id = R.id.layout_manufacturer;
      View layoutManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (layoutManufacturer == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutManufacturer = LayoutItemOneSelectBinding.bind(layoutManufacturer);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.layout_wiring_mode;
      View layoutWiringMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWiringMode == null) {
        break missingId;
      }
      LayoutItemOneSelectBinding binding_layoutWiringMode = LayoutItemOneSelectBinding.bind(layoutWiringMode);

      id = R.id.ll_parallel_id;
      LinearLayout llParallelId = ViewBindings.findChildViewById(rootView, id);
      if (llParallelId == null) {
        break missingId;
      }

      id = R.id.ll_parallel_total_number;
      LinearLayout llParallelTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (llParallelTotalNumber == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_parallel_id;
      AppCompatTextView tvParallelId = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelId == null) {
        break missingId;
      }

      id = R.id.tv_parallel_id_name;
      AppCompatTextView tvParallelIdName = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelIdName == null) {
        break missingId;
      }

      id = R.id.tv_parallel_mode_status;
      AppCompatTextView tvParallelModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelModeStatus == null) {
        break missingId;
      }

      id = R.id.tv_parallel_total_number;
      AppCompatTextView tvParallelTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParallelTotalNumber == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups pass. The cast throws ClassCastException if the
      // layout's top-level view is not a LinearLayout.
      return new LocalFragmentStroreParallelMeterSetLibBinding((LinearLayout) rootView, bntSave,
          layoutImage, binding_layoutManufacturer, binding_layoutTitle, binding_layoutWiringMode,
          llParallelId, llParallelTotalNumber, llRoot, rvContent, swipeRefreshLayout, tvDes,
          tvParallelId, tvParallelIdName, tvParallelModeStatus, tvParallelTotalNumber);
    }
    // id still holds the first failing lookup; getResourceName turns it into package:id/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
