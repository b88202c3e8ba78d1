/*
 * Binds the analysis_dialog_energy_filter layout: a LinearLayout root with two lists, begin and
 * end hour texts, and cancel and confirm texts. Both inflate methods end in bind, which looks up
 * the six children in field order. bind throws a NullPointerException naming the first child that
 * is absent, so at most one missing view is reported per failure.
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

public final class AnalysisDialogEnergyFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First list of the layout, looked up by rv_content.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Second list, looked up separately by rv_time_step, so the layout must contain both.
   */
  @NonNull
  public final RecyclerView rvTimeStep;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Text for the begin hour.
   */
  @NonNull
  public final TextView tvHourBegin;

  /**
   * Text for the end hour.
   */
  @NonNull
  public final TextView tvHourEnd;

  private AnalysisDialogEnergyFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent, @NonNull RecyclerView rvTimeStep, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHourBegin, @NonNull TextView tvHourEnd) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.rvTimeStep = rvTimeStep;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHourBegin = tvHourBegin;
    this.tvHourEnd = tvHourEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisDialogEnergyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisDialogEnergyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so its own LinearLayout root is returned; addView
    // runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.analysis_dialog_energy_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisDialogEnergyFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends at the first child not found, leaving id set to it for the message
    // built after the block.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_time_step;
      RecyclerView rvTimeStep = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeStep == null) {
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

      id = R.id.tv_hour_begin;
      TextView tvHourBegin = ViewBindings.findChildViewById(rootView, id);
      if (tvHourBegin == null) {
        break missingId;
      }

      id = R.id.tv_hour_end;
      TextView tvHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvHourEnd == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast to LinearLayout.
      return new AnalysisDialogEnergyFilterBinding((LinearLayout) rootView, rvContent, rvTimeStep, tvCancel, tvConfirm, tvHourBegin, tvHourEnd);
    }
    // The message joins the fixed text with the full resource name, e.g.
    // com.norverio.analysis:id/tv_hour_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
