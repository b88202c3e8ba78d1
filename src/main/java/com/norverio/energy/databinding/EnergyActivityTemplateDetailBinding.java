/*
 * Binds the energy_activity_template_detail layout, the largest set in this group: a LinearLayout
 * root, a LinearStateLayout, the included title bar as a nested binding, two RecyclerViews, a
 * SmartRefreshLayout and two AppCompatTextViews. Both inflate paths funnel into bind. bind runs
 * seven ordered lookups and calls the private constructor only when every one succeeds; the first
 * miss ends the search and is reported by resource name.
 */
package com.norverio.energy.databinding;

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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EnergyActivityTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * rvInfo and rvPrice share a type, so they are told apart only by their IDs, rv_info and
   * rv_price.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvPriceType;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Argument order must match the call in bind, and the two RecyclerViews and the two text views
   * are easy to swap because they share types.
   */
  private EnergyActivityTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull RecyclerView rvInfo,
      @NonNull RecyclerView rvPrice,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull AppCompatTextView tvPriceType,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvInfo = rvInfo;
    this.rvPrice = rvPrice;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvPriceType = tvPriceType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so the inflater returns the layout root itself; parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.energy_activity_template_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails at addView, so attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityTemplateDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each null lookup into a jump to the error path, with id preserved
    // from the step that failed.
    missingId: {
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
      // The included title bar is wrapped in its own binding right after its view is found, so
      // layoutTitle exposes that binding.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      // Each RecyclerView has its own lookup; if rv_info is missing, rv_price is never checked.
      id = R.id.rv_price;
      RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      AppCompatTextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null. The cast requires the root to be a
      // LinearLayout.
      return new EnergyActivityTemplateDetailBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, rvInfo, rvPrice, smartRefreshLayout, tvPriceType, tvSave);
    }
    // For example, if only tv_save is absent, six lookups succeed and the message ends in
    // id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
