/*
 * Holds typed references to the views of the local_layout_item_ems_battery_heat_time layout, which
 * has a LinearLayout at its root. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks up each
 * required child by id and passes them all to the private constructor. If any child is absent,
 * bind stops at that child and throws a NullPointerException naming its resource id, so a returned
 * binding has every field set. The fields are final and are not reassigned after construction.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LocalLayoutItemEmsBatteryHeatTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivEndJump;

  @NonNull
  public final ImageView ivStartJump;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBottom;

  /**
   * Private so that instances come only from bind, and only after every lookup has succeeded.
   */
  private LocalLayoutItemEmsBatteryHeatTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull ImageView ivEndJump,
      @NonNull ImageView ivStartJump, @NonNull RecyclerView rvWeek, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull AppCompatTextView tvTitle, @NonNull View view2,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEndJump = ivEndJump;
    this.ivStartJump = ivStartJump;
    this.rvWeek = rvWeek;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent, when given, supply layout params for the root while
    // deferring attachment; the addView step then attaches it only when asked. Passing true with a
    // null parent fails at addView, so callers that attach must supply a parent.
    View root = inflater.inflate(R.layout.local_layout_item_ems_battery_heat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutItemEmsBatteryHeatTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each step stores its id before
    // searching, so after a break id still names the view that was not found. Lookups run in the
    // listed order and only the first missing view is reported; e.g. if iv_delete exists but
    // iv_end_jump does not, the break happens with id equal to R.id.iv_end_jump and the later
    // views are never searched.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_end_jump;
      ImageView ivEndJump = ViewBindings.findChildViewById(rootView, id);
      if (ivEndJump == null) {
        break missingId;
      }

      id = R.id.iv_start_jump;
      ImageView ivStartJump = ViewBindings.findChildViewById(rootView, id);
      if (ivStartJump == null) {
        break missingId;
      }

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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when all
      // children were found.
      return new LocalLayoutItemEmsBatteryHeatTimeBinding((LinearLayout) rootView, ivDelete,
          ivEndJump, ivStartJump, rvWeek, tvEndTime, tvStartTime, tvTitle, view2, viewBottom);
    }
    // Turns the raw int into a name such as "com.norverio.connection:id/iv_delete" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
