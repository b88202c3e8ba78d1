/*
 * Binds the views of the layout plant_activity_pv_meteorological_instrument_detail to typed, final
 * fields, so callers do not repeat id lookups. A caller either calls inflate, which builds the
 * view tree and passes it to bind, or calls bind directly on a tree that already exists. bind
 * resolves ten required ids in a fixed order and throws at the first one it cannot find, so any
 * instance it returns holds every view. The included title bar is exposed as its own nested
 * binding instead of a bare view.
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

public final class PlantActivityPvMeteorologicalInstrumentDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is a LinearLayout because bind casts the given root to that type.
   * It stays private and is handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutBasicInfo;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Holds the nested binding built over the included title bar, not the included view itself, so
   * the title bar's children are reached through this object.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final AppCompatImageView plantAppcompatimageview;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, so the only way to get an instance is through bind, and only after every view has
   * been found non-null.
   */
  private PlantActivityPvMeteorologicalInstrumentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull ConstraintLayout layoutBasicInfo,
      @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull AppCompatImageView plantAppcompatimageview, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.plantAppcompatimageview = plantAppcompatimageview;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantActivityPvMeteorologicalInstrumentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes get no container to apply to and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlantActivityPvMeteorologicalInstrumentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent. A
    // non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.plant_activity_pv_meteorological_instrument_detail, parent, false);
    // Attaching is done by hand after inflating. Passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and whose descendants carry all ten ids.
   * ViewBindings.findChildViewById searches below rootView and does not match rootView itself.
   */
  @NonNull
  public static PlantActivityPvMeteorologicalInstrumentDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_status;
      // The declared type of the local variable fixes the cast applied to the generic lookup
      // result. If a view of another class has this id, the assignment throws ClassCastException.
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_basic_info;
      ConstraintLayout layoutBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicInfo == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // This runs only after the included root has been found; CommonTitleBarBinding.bind then
      // binds the views inside it.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.plantAppcompatimageview;
      AppCompatImageView plantAppcompatimageview = ViewBindings.findChildViewById(rootView, id);
      if (plantAppcompatimageview == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root fails here with
      // ClassCastException, even when every id was found.
      return new PlantActivityPvMeteorologicalInstrumentDetailBinding((LinearLayout) rootView,
          ivStatus, layoutBasicInfo, layoutStatus, binding_layoutTitle, plantAppcompatimageview,
          rvContent, smartRefreshLayout, tvAddress, tvName, tvStatus);
    }
    // Turns the failing id into its full resource name, such as package:id/tv_status when only
    // tv_status is absent. If both tv_name and tv_status are missing, only tv_name is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
