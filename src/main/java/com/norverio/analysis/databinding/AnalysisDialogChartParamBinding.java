/*
 * Binds the analysis_dialog_chart_param layout: a LinearLayout root with a list, a title, an
 * empty-state text and cancel and confirm texts. inflate inflates detached, attaches by hand when
 * asked and returns bind's result. bind resolves the five children in field order and throws a
 * NullPointerException carrying the resource name of the first one missing.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;

public final class AnalysisDialogChartParamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * List of the dialog's entries.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Empty-state text, exposed as a separate field from the list.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private AnalysisDialogChartParamBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisDialogChartParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisDialogChartParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned root the layout's own LinearLayout; attaching only
    // happens when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.analysis_dialog_chart_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisDialogChartParamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null leaves the block with id naming that view,
    // e.g. com.norverio.analysis:id/tv_confirm.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found, so the root is cast to LinearLayout and all five views are handed
      // over.
      return new AnalysisDialogChartParamBinding((LinearLayout) rootView, rvContent, tvCancel, tvConfirm, tvEmpty, tvTitle);
    }
    // getResourceName turns the failing id into its full name; an id unknown to the resources
    // would throw from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
