/*
 * Binds the analysis_layout_ratio_bar layout: two ratio progress bars, two percentage labels and
 * three tip labels. In this document it is bound as a nested layout by
 * AnalysisItemSelfConsumptionBinding, which calls bind on each included root. The inflate
 * overloads serve standalone use. bind fails with a NullPointerException naming the first missing
 * ID, so a returned instance has all seven children set.
 */
package com.norverio.analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norverio.analysis.R;
import com.norverio.analysis.widget.RatioProgressBar;

public final class AnalysisLayoutRatioBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bar1 and bar2 have the same type, so their separate IDs are the only thing keeping them apart.
   */
  @NonNull
  public final RatioProgressBar bar1;

  @NonNull
  public final RatioProgressBar bar2;

  @NonNull
  public final TextView tvBarPercent1;

  @NonNull
  public final TextView tvBarPercent2;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  private AnalysisLayoutRatioBarBinding(@NonNull LinearLayout rootView, @NonNull RatioProgressBar bar1, @NonNull RatioProgressBar bar2, @NonNull TextView tvBarPercent1, @NonNull TextView tvBarPercent2, @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.tvBarPercent1 = tvBarPercent1;
    this.tvBarPercent2 = tvBarPercent2;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisLayoutRatioBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisLayoutRatioBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When used as an include, this path is skipped: the outer binding calls bind directly on a
    // root it has already found.
    View root = inflater.inflate(R.layout.analysis_layout_ratio_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisLayoutRatioBarBinding bind(@NonNull View rootView) {
    // Carries the ID being checked, so the code after the labelled block can name the one that was
    // absent.
    int id;
    missingId: {
      // When bound as an include, these lookups search only under that include's root. Two copies
      // in one screen therefore resolve to their own bar1, bar2 and labels.
      id = R.id.bar1;
      RatioProgressBar bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      RatioProgressBar bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.tv_bar_percent1;
      TextView tvBarPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBarPercent1 == null) {
        break missingId;
      }

      id = R.id.tv_bar_percent2;
      TextView tvBarPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBarPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Two RatioProgressBar and five TextView arguments must stay in constructor order, because a
      // swap between same-typed ones would still compile.
      return new AnalysisLayoutRatioBarBinding((LinearLayout) rootView, bar1, bar2, tvBarPercent1, tvBarPercent2, tvTip1, tvTip2, tvTip3);
    }
    // Gives the readable resource name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
