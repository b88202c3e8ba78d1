/*
 * Binds local_layout_ems_action, a LinearLayout root holding the image view ivQues and the text
 * view tvName. inflate builds the tree and hands it to bind. bind looks up iv_ques and then
 * tv_name, and builds the binding only when both exist; otherwise it throws, naming the first id
 * not found.
 */
package com.norverio.connection.databinding;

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

import com.norverio.connection.R;

/**
 * View binding for local_layout_ems_action.
 */
public final class LocalLayoutEmsActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivQues;

  @NonNull
  public final AppCompatTextView tvName;

  private LocalLayoutEmsActionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivQues, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivQues = ivQues;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutEmsActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutEmsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, even when a parent is given; the parent only
    // supplies layout params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.local_layout_ems_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutEmsActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_ques;
      AppCompatImageView ivQues = ViewBindings.findChildViewById(rootView, id);
      if (ivQues == null) {
        break missingId;
      }

      // This lookup runs only after iv_ques is found, so a tree missing both views reports
      // iv_ques.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LocalLayoutEmsActionBinding((LinearLayout) rootView, ivQues, tvName);
    }
    // getResourceName turns the failing int id into its full name, in the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
