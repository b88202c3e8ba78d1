/*
 * Holds typed references to five views of the local_layout_bms_group_info layout under a
 * LinearLayout root: an ImageView, a LinearLayout, a RelativeLayout, a RecyclerView and a
 * TextView. inflate builds the tree and passes it to bind, which searches for iv_jump,
 * ll_bms_content, rl_bms_title, rv_bat_info and tv_battery_name in that order. The instance is
 * created only when all five exist; otherwise a NullPointerException names the first one missing.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_bms_group_info.
 */
public final class LocalLayoutBmsGroupInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is distinct from llBmsContent, although both are LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump;

  @NonNull
  public final LinearLayout llBmsContent;

  @NonNull
  public final RelativeLayout rlBmsTitle;

  @NonNull
  public final RecyclerView rvBatInfo;

  @NonNull
  public final TextView tvBatteryName;

  private LocalLayoutBmsGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump,
      @NonNull LinearLayout llBmsContent, @NonNull RelativeLayout rlBmsTitle,
      @NonNull RecyclerView rvBatInfo, @NonNull TextView tvBatteryName) {
    this.rootView = rootView;
    this.ivJump = ivJump;
    this.llBmsContent = llBmsContent;
    this.rlBmsTitle = rlBmsTitle;
    this.rvBatInfo = rvBatInfo;
    this.tvBatteryName = tvBatteryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutBmsGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutBmsGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false and applied by hand below, so a parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.local_layout_bms_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutBmsGroupInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rl_bms_title is missing, the first two lookups succeed, id holds
    // R.id.rl_bms_title at the break, and rv_bat_info and tv_battery_name are never searched.
    missingId: {
      id = R.id.iv_jump;
      ImageView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.ll_bms_content;
      LinearLayout llBmsContent = ViewBindings.findChildViewById(rootView, id);
      if (llBmsContent == null) {
        break missingId;
      }

      id = R.id.rl_bms_title;
      RelativeLayout rlBmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBmsTitle == null) {
        break missingId;
      }

      id = R.id.rv_bat_info;
      RecyclerView rvBatInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBatInfo == null) {
        break missingId;
      }

      id = R.id.tv_battery_name;
      TextView tvBatteryName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryName == null) {
        break missingId;
      }

      return new LocalLayoutBmsGroupInfoBinding((LinearLayout) rootView, ivJump, llBmsContent,
          rlBmsTitle, rvBatInfo, tvBatteryName);
    }
    // getResourceName gives the id in package:type/entry form, and the message carries that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
