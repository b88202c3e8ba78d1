/*
 * Binds local_layout_item_charge_pile_power, a LinearLayout root holding a delete image, a
 * RecyclerView rvWeek, start and end time texts, a title and two included sub-layouts. bind finds
 * each child by id in a fixed order. For the two included views, bind passes the found view to the
 * nested binding class's own bind, so the result holds layoutMode and layoutPower as binding
 * objects rather than plain views. inflate simply inflates the layout and delegates to bind.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_item_charge_pile_power.
 */
public final class LocalLayoutItemChargePilePowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * This field holds a binding object, built by passing the view with id layout_mode to
   * LocalLayoutItemSingleSelectListHomeBinding.bind, not the view itself.
   */
  @NonNull
  public final LocalLayoutItemSingleSelectListHomeBinding layoutMode;

  @NonNull
  public final LocalLayoutItemOneEditHomeBinding layoutPower;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LocalLayoutItemChargePilePowerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete,
      @NonNull LocalLayoutItemSingleSelectListHomeBinding layoutMode,
      @NonNull LocalLayoutItemOneEditHomeBinding layoutPower, @NonNull RecyclerView rvWeek,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutMode = layoutMode;
    this.layoutPower = layoutPower;
    this.rvWeek = rvWeek;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemChargePilePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemChargePilePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent afterwards,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.local_layout_item_charge_pile_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemChargePilePowerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_mode;
      // This view is looked up as a plain View because only its id is checked here; its typing is
      // left to the nested binding built below.
      View layoutMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutMode == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces before
      // rv_week and the time fields are checked.
      LocalLayoutItemSingleSelectListHomeBinding binding_layoutMode = LocalLayoutItemSingleSelectListHomeBinding.bind(layoutMode);

      id = R.id.layout_power;
      View layoutPower = ViewBindings.findChildViewById(rootView, id);
      if (layoutPower == null) {
        break missingId;
      }
      // layout_power follows the same pattern: it is found as a View first, then wrapped by its
      // own binding class.
      LocalLayoutItemOneEditHomeBinding binding_layoutPower = LocalLayoutItemOneEditHomeBinding.bind(layoutPower);

      id = R.id.rv_week;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings, not the raw views found for layout_mode
      // and layout_power.
      return new LocalLayoutItemChargePilePowerBinding((LinearLayout) rootView, ivDelete,
          binding_layoutMode, binding_layoutPower, rvWeek, tvEndTime, tvStartTime, tvTitle);
    }
    // id still holds the last lookup tried; for example, it is R.id.rv_week if both included
    // layouts were found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
