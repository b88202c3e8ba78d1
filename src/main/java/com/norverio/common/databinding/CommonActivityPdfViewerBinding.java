/*
 * Binds the PDF viewer layout: inflate creates the layout and hands it to bind, which finds each
 * required child by id and fails at the first one missing. The title bar is wrapped in its own
 * CommonTitleBarBinding. getRoot returns the root, cast to LinearLayout.
 */
package com.norverio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.common.R;

/**
 * Holds the views of common_activity_pdf_viewer: the title bar, the loading state and the list of
 * rendered pages.
 */
public final class CommonActivityPdfViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final CommonTitleBarBinding viewTitle;

  private CommonActivityPdfViewerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPages,
      @NonNull AppCompatTextView tvEmpty, @NonNull CommonTitleBarBinding viewTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvPages = rvPages;
    this.tvEmpty = tvEmpty;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply the layout params while addView below does the
    // attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPdfViewerBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing view is reported by its resource name.
    int id;
    // The labelled block sends every failed lookup to the one error path after it. Leaving it
    // without a return means a view was missing.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_pages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }
      // view_title is found as a plain View, then handed to CommonTitleBarBinding.bind.
      CommonTitleBarBinding binding_viewTitle = CommonTitleBarBinding.bind(viewTitle);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonActivityPdfViewerBinding((LinearLayout) rootView, progressBar, rvPages,
          tvEmpty, binding_viewTitle);
    }
    // If tv_empty is missing, for example, id still holds R.id.tv_empty, so the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
