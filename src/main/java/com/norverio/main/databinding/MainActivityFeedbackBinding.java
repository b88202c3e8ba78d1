/*
 * Holds typed references to the views of the main_activity_feedback layout, whose root is a
 * LinearLayout. The inflate methods always inflate unattached, add the root to the parent only
 * when asked, and then pass it to bind. bind looks up each required view by id in a fixed order
 * and wraps the title bar in its own CommonTitleBarBinding. If any view is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;

/**
 * All fields are final and set once by the constructor, so a binding always points at one inflated
 * tree; each inflate or bind call gives a new object.
 */
public final class MainActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etProblem;

  @NonNull
  public final LinearStateLayout layoutStatus;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final AppCompatTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPhotoNum;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private MainActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etProblem, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llSuccess, @NonNull RecyclerView rvPhoto, @NonNull RecyclerView rvSelect, @NonNull AppCompatTextView tvNum, @NonNull AppCompatTextView tvPhotoNum, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etProblem = etProblem;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llSuccess = llSuccess;
    this.rvPhoto = rvPhoto;
    this.rvSelect = rvSelect;
    this.tvNum = tvNum;
    this.tvPhotoNum = tvPhotoNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from the parent without
    // attaching; attaching happens next, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.main_activity_feedback, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so after a break it names the missing one for the
    // message below.
    int id;
    missingId: {
      id = R.id.et_email;
      // findChildViewById searches below the root, so these views may be nested anywhere in the
      // layout.
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_problem;
      AppCompatEditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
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
      // The title bar is kept as its own binding instead of as a plain View, so callers reach its
      // inner views directly.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_num;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      AppCompatTextView tvPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root view type throws
      // ClassCastException here.
      return new MainActivityFeedbackBinding((LinearLayout) rootView, etEmail, etProblem, layoutStatus, binding_layoutTitle, llSuccess, rvPhoto, rvSelect, tvNum, tvPhotoNum, tvSubmit);
    }
    // getResourceName gives the qualified name of the id, in a form like
    // com.norverio.main:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
