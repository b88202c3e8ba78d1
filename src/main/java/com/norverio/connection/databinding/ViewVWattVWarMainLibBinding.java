/*
 * Turns the view_v_watt_v_war_main_lib layout into an object with typed references to its two
 * buttons, its TextView and its root LinearLayout. Inflation goes through bind, which finds each
 * child by id, fails with the name of the first one missing, and only then builds the instance, so
 * every field is non-null.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class ViewVWattVWarMainLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntSave;

  @NonNull
  public final Button bntSeeDetail;

  @NonNull
  public final TextView tvMajorDnspS;

  /**
   * This is the same object as rootView and getRoot, filled by casting rather than by looking up
   * an id.
   */
  @NonNull
  public final LinearLayout viewVWattVWarMain;

  private ViewVWattVWarMainLibBinding(@NonNull LinearLayout rootView, @NonNull Button bntSave,
      @NonNull Button bntSeeDetail, @NonNull TextView tvMajorDnspS,
      @NonNull LinearLayout viewVWattVWarMain) {
    this.rootView = rootView;
    this.bntSave = bntSave;
    this.bntSeeDetail = bntSeeDetail;
    this.tvMajorDnspS = tvMajorDnspS;
    this.viewVWattVWarMain = viewVWattVWarMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVWattVWarMainLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVWattVWarMainLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, and the addView below handles
    // attaching to the parent.
    View root = inflater.inflate(R.layout.view_v_watt_v_war_main_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVWattVWarMainLibBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bnt_save, bnt_see_detail, tv_major_dnsp_s. If bnt_see_detail is
    // missing, id keeps that value and the message names it, even if tv_major_dnsp_s is also
    // missing.
    missingId: {
      id = R.id.bnt_save;
      Button bntSave = ViewBindings.findChildViewById(rootView, id);
      if (bntSave == null) {
        break missingId;
      }

      id = R.id.bnt_see_detail;
      Button bntSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (bntSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_major_dnsp_s;
      TextView tvMajorDnspS = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorDnspS == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout viewVWattVWarMain = (LinearLayout) rootView;

      return new ViewVWattVWarMainLibBinding((LinearLayout) rootView, bntSave, bntSeeDetail,
          tvMajorDnspS, viewVWattVWarMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
