/*
 * Binds the alarm detail layout. After inflation, bind looks up the title, the status container,
 * the content list, the solution row and its text, in that order, and returns a binding only when
 * all five are found. The first missing id stops the lookups and is reported by name in a
 * NullPointerException. The title include gets its own binding; the other views are held as found.
 */
package com.norverio.storage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lindroy.multistatelayout.widget.FrameStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.storage.R;

/**
 * One alarm: its details and the solution.
 */
public final class StorageActivityAlarmMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final FrameStateLayout layoutStatus;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final LinearLayout layoutSolution;

  @NonNull
  public final AppCompatTextView tvSolution;

  private StorageActivityAlarmMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleBarBinding layoutTitle,
      @NonNull FrameStateLayout layoutStatus,
      @NonNull RecyclerView rvContent,
      @NonNull LinearLayout layoutSolution,
      @NonNull AppCompatTextView tvSolution) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutStatus = layoutStatus;
    this.rvContent = rvContent;
    this.layoutSolution = layoutSolution;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageActivityAlarmMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageActivityAlarmMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storage_activity_alarm_message_detail, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageActivityAlarmMessageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binds the include's inner views from layoutTitle's own view rather than from this root.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.layout_status;
      // Status container from the multistatelayout library; it is stored as found, with no state
      // set here.
      FrameStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.layout_solution;
      LinearLayout layoutSolution = ViewBindings.findChildViewById(rootView, id);
      if (layoutSolution == null) {
        break missingId;
      }

      id = R.id.tv_solution;
      AppCompatTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // All five were found; the root is cast to ConstraintLayout, which throws ClassCastException
      // if the layout root is another type.
      return new StorageActivityAlarmMessageDetailBinding((ConstraintLayout) rootView, binding_layoutTitle, layoutStatus, rvContent, layoutSolution, tvSolution);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
