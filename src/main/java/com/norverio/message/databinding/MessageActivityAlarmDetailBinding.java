/*
 * Binds the alarm detail screen's layout to typed fields. `inflate` builds the view tree from
 * `message_activity_alarm_detail` and hands its root to `bind`, which looks up nine required child
 * views by id and stops with an exception at the first one that is absent. The title bar is
 * reached through its own `CommonTitleBarBinding`, so callers go through `layoutTitle` to get at
 * its views. Once built, the object just holds these references, and `getRoot` returns the
 * `LinearLayout` that callers place on screen.
 */
package com.norverio.message.databinding;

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

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.message.R;

public final class MessageActivityAlarmDetailBinding implements ViewBinding {
  /**
   * The inflated root. It must be a `LinearLayout`, because `bind` casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEventRecord;

  @NonNull
  public final LinearLayout layoutSolution;

  @NonNull
  public final LinearLayout layoutSolutionRecord;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Wraps the included title bar in a binding instead of holding a plain view. `bind` builds it
   * from the view found under `layout_title`.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvIgnoreAlarm;

  @NonNull
  public final AppCompatTextView tvSolution;

  /**
   * Private, so every instance comes from `bind`, which has checked each argument for null first.
   */
  private MessageActivityAlarmDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEventRecord, @NonNull LinearLayout layoutSolution,
      @NonNull LinearLayout layoutSolutionRecord, @NonNull LinearStateLayout layoutStatus,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull RecyclerView rvContent,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvIgnoreAlarm,
      @NonNull AppCompatTextView tvSolution) {
    this.rootView = rootView;
    this.layoutEventRecord = layoutEventRecord;
    this.layoutSolution = layoutSolution;
    this.layoutSolutionRecord = layoutSolutionRecord;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.tvClose = tvClose;
    this.tvIgnoreAlarm = tvIgnoreAlarm;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without a parent's layout parameters and
    // left unattached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches separately below, so the layout's own root, not the
    // parent, is what reaches `bind`. `parent` must be non-null when `attachToParent` is true, or
    // `addView` throws `NullPointerException`.
    View root = inflater.inflate(R.layout.message_activity_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityAlarmDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets `id` before its lookup. When a view is absent, the break leaves `id` naming
    // that view, and since the checks run in this order, the first absent one is the one reported.
    missingId: {
      id = R.id.layout_event_record;
      // The result type is taken from the variable. A view of another class under this id
      // therefore fails here with `ClassCastException` rather than returning null.
      LinearLayout layoutEventRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventRecord == null) {
        break missingId;
      }

      id = R.id.layout_solution;
      LinearLayout layoutSolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutSolution == null) {
        break missingId;
      }

      id = R.id.layout_solution_record;
      LinearLayout layoutSolutionRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutSolutionRecord == null) {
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
      // Reached only once the include's root was found; its inner views are then resolved by
      // `CommonTitleBarBinding`'s own `bind`.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_ignore_alarm;
      AppCompatTextView tvIgnoreAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnoreAlarm == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // This cast throws `ClassCastException` if `rootView` is not a `LinearLayout`, even when
      // every child view was found.
      return new MessageActivityAlarmDetailBinding((LinearLayout) rootView, layoutEventRecord,
          layoutSolution, layoutSolutionRecord, layoutStatus, binding_layoutTitle, rvContent,
          tvClose, tvIgnoreAlarm, tvSolution);
    }
    // Example: if every view up to `rv_content` exists but `tv_close` does not, `id` holds
    // `R.id.tv_close` and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
