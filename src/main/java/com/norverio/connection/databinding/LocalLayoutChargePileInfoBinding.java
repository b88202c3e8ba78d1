/*
 * Holds typed references to a RecyclerView, an AppCompatTextView and a plain divider View from
 * local_layout_charge_pile_info, under a LinearLayout root. Inflation feeds bind, which finds
 * rv_info, tv_charge_pile_name and v_divider in that order. It builds the binding only when all
 * three exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

/**
 * View binding for local_layout_charge_pile_info.
 */
public final class LocalLayoutChargePileInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvChargePileName;

  /**
   * Typed as a plain View, so any widget under v_divider in the XML satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private LocalLayoutChargePileInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvChargePileName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvChargePileName = tvChargePileName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutChargePileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutChargePileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.local_layout_charge_pile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutChargePileInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: a layout that lacks v_divider passes the first two checks, reaches the break with
    // id set to R.id.v_divider, and the throw below reports that name.
    missingId: {
      id = R.id.rv_info;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tv_charge_pile_name;
      AppCompatTextView tvChargePileName = ViewBindings.findChildViewById(rootView, id);
      if (tvChargePileName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LocalLayoutChargePileInfoBinding((LinearLayout) rootView, rvInfo, tvChargePileName,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
