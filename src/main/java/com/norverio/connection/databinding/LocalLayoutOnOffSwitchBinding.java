/*
 * Binds an on/off row made of an image, a Switch and a text view inside a LinearLayout root.
 * inflate builds the layout from resources and passes its root to bind, and bind can also be
 * called on an existing view. Unlike the other lookups, layoutBg is not searched for by id: it is
 * the root itself, so layoutBg and getRoot return the same object.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class LocalLayoutOnOffSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout layoutBg;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final AppCompatTextView tvTip;

  private LocalLayoutOnOffSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayout layoutBg, @NonNull Switch swOnOff,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.layoutBg = layoutBg;
    this.swOnOff = swOnOff;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutOnOffSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_layout_on_off_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutOnOffSwitchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // layoutBg is taken from the root by cast, not by lookup, so it never triggers the
      // missing-view exception; a root that is not a LinearLayout throws ClassCastException here,
      // before sw_on_off and tv_tip are checked.
      LinearLayout layoutBg = (LinearLayout) rootView;

      id = R.id.sw_on_off;
      Switch swOnOff = ViewBindings.findChildViewById(rootView, id);
      if (swOnOff == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new LocalLayoutOnOffSwitchBinding((LinearLayout) rootView, ivTip, layoutBg, swOnOff,
          tvTip);
    }
    // Only iv_tip, sw_on_off or tv_tip can be named here, since layoutBg has no id lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
