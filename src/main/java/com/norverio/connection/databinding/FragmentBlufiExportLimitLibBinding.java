/*
 * Holds typed references to the required views of the export-limit fragment layout, so callers
 * never look them up by ID themselves. A caller gets an instance in one of two ways. inflate
 * builds R.layout.fragment_blufi_export_limit_lib and hands its root to bind, or bind is called on
 * a view that is already inflated. bind checks the required IDs in a fixed order and throws at the
 * first one it cannot find. So any returned instance was built from views that were all found. The
 * private constructor sets every field once, and the fields are final, so the references never
 * change after binding.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Implements ViewBinding so that generic fragment code can reach the inflated tree through getRoot
 * without knowing this class.
 */
public final class FragmentBlufiExportLimitLibBinding implements ViewBinding {
  /**
   * The outermost view of the layout and the value getRoot returns; bind stores the same object in
   * llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final EditText etCurrentNumber;

  @NonNull
  public final EditText etPowerNumber;

  @NonNull
  public final LinearLayout layoutTimeOfUseExportLimit;

  /**
   * Wraps the included title bar: bind passes the raw layout_title view to
   * ViewTitleBarLibBinding.bind and keeps only the result.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final LinearLayout llCurrentContent;

  @NonNull
  public final LinearLayout llPowerContent;

  /**
   * No ID lookup backs this field; bind reuses the cast root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDataOverage;

  @NonNull
  public final TextView tvPowerOverage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Private so that instances come only from bind, which has already found every view passed here;
   * the constructor just stores them.
   */
  private FragmentBlufiExportLimitLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntSave, @NonNull EditText etCurrentNumber, @NonNull EditText etPowerNumber,
      @NonNull LinearLayout layoutTimeOfUseExportLimit, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull LinearLayout llCurrentContent, @NonNull LinearLayout llPowerContent,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llType,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDataOverage,
      @NonNull TextView tvPowerOverage, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.etCurrentNumber = etCurrentNumber;
    this.etPowerNumber = etPowerNumber;
    this.layoutTimeOfUseExportLimit = layoutTimeOfUseExportLimit;
    this.layoutTitle = layoutTitle;
    this.llCurrentContent = llCurrentContent;
    this.llPowerContent = llPowerContent;
    this.llRoot = llRoot;
    this.llType = llType;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDataOverage = tvDataOverage;
    this.tvPowerOverage = tvPowerOverage;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params derived from a
   * container; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentBlufiExportLimitLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Asks LayoutInflater not to attach, but still passes parent so that the root's layout params
   * are built for that parent type. When attachToParent is true it adds the root by hand. A true
   * flag therefore needs a non-null parent, because parent.addView is called directly.
   */
  @NonNull
  public static FragmentBlufiExportLimitLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blufi_export_limit_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID and returns a binding only if all are present;
   * rootView must be a LinearLayout, because it is cast for rootView and llRoot.
   */
  @NonNull
  public static FragmentBlufiExportLimitLibBinding bind(@NonNull View rootView) {
    // Holds the ID currently being checked; after a break it still names the missing view, and the
    // error message is built from it.
    int id;
    // Labeled block: any break skips the return and lands on the throw, so the first absent view
    // ends the lookup and later IDs are never checked.
    missingId: {
      id = R.id.bnt_save;
      // A null result means no view with this ID exists below rootView.
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.et_current_number;
      EditText etCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentNumber == null) {
        break missingId;
      }

      id = R.id.et_power_number;
      EditText etPowerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPowerNumber == null) {
        break missingId;
      }

      id = R.id.layout_time_of_use_export_limit;
      LinearLayout layoutTimeOfUseExportLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeOfUseExportLimit == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is an included layout; it gets its own binding on the
      // next step.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.ll_current_content;
      LinearLayout llCurrentContent = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentContent == null) {
        break missingId;
      }

      id = R.id.ll_power_content;
      LinearLayout llPowerContent = ViewBindings.findChildViewById(rootView, id);
      if (llPowerContent == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of another type fails with
      // ClassCastException before ll_type is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_data_overage;
      TextView tvDataOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDataOverage == null) {
        break missingId;
      }

      id = R.id.tv_power_overage;
      TextView tvPowerOverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerOverage == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the same rootView fills both the rootView
      // and the llRoot slots.
      return new FragmentBlufiExportLimitLibBinding((LinearLayout) rootView, bntSave,
          etCurrentNumber, etPowerNumber, layoutTimeOfUseExportLimit, binding_layoutTitle,
          llCurrentContent, llPowerContent, llRoot, llType, swipeRefreshLayout, tvDataOverage,
          tvPowerOverage, tvStatus, tvType);
    }
    // Example: if et_power_number is absent, bnt_save and et_current_number were already found, id
    // still holds R.id.et_power_number, and getResourceName turns it into a full name ending in
    // id/et_power_number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name, so a layout that drops or
    // renames a required ID fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
