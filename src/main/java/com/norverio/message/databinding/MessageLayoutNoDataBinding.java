/*
 * Wraps the inflated empty-state layout, a LinearLayout root holding an icon and a tip text, in
 * typed fields. Both inflate overloads go through bind, which looks up each child by id and builds
 * the binding only when every one is found.
 */
package com.norverio.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.message.R;

/**
 * Binding for message_layout_no_data.
 */
public final class MessageLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTip;

  private MessageLayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root takes its layout params from parent without being added to
    // it. The add is then done by hand, so attachToParent true with a null parent throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.message_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block records which lookup failed. On each miss, break leaves id holding that
    // view's id, so the exception after the block names it. Ids are checked in order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MessageLayoutNoDataBinding((LinearLayout) rootView, ivIcon, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
