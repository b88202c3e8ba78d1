/*
 * View binding for the charging record list layout. inflate builds the layout without attaching
 * it, adds it to the parent only on request, and passes the root to bind. bind looks up each
 * required child by id and hands them to the private constructor, wrapping the title bar child in
 * its own CommonTitleBarBinding. The first id not found stops the lookup and raises a
 * NullPointerException naming it.
 */
package com.norverio.piles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.piles.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PilesActivityChargingRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clAll;

  @NonNull
  public final ImageView ivSelected;

  /**
   * A nested binding for the title bar rather than a view.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private PilesActivityChargingRecordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clAll, @NonNull ImageView ivSelected, @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvRecord, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivSelected = ivSelected;
    this.layoutTitle = layoutTitle;
    this.rvRecord = rvRecord;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PilesActivityChargingRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PilesActivityChargingRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand below, so the
    // method always returns the layout's own root. With attachToParent true the parent must not be
    // null, as addView is called on it.
    View root = inflater.inflate(R.layout.piles_activity_charging_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PilesActivityChargingRecordListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cl_all;
      LinearLayout clAll = ViewBindings.findChildViewById(rootView, id);
      if (clAll == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException.
      return new PilesActivityChargingRecordListBinding((LinearLayout) rootView, clAll, ivSelected, binding_layoutTitle, rvRecord, smartRefreshLayout, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
