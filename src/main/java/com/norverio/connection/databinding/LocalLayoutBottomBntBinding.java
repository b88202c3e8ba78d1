/*
 * Holds typed references to a ConstraintLayout Group and two TextViews from
 * local_layout_bottom_bnt, under a LinearLayout root. inflate builds the tree, and bind looks up
 * group_previous, tv_next_step and tv_previous_step in that order. It creates the binding only if
 * all three are present; otherwise it throws a NullPointerException for the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_bottom_bnt.
 */
public final class LocalLayoutBottomBntBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Group draws nothing itself; setting its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupPrevious;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  private LocalLayoutBottomBntBinding(@NonNull LinearLayout rootView, @NonNull Group groupPrevious,
      @NonNull TextView tvNextStep, @NonNull TextView tvPreviousStep) {
    this.rootView = rootView;
    this.groupPrevious = groupPrevious;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutBottomBntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutBottomBntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so it happens only when requested; a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.local_layout_bottom_bnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutBottomBntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id whose lookup returned null, such as R.id.tv_next_step when
    // only the group was found.
    missingId: {
      id = R.id.group_previous;
      Group groupPrevious = ViewBindings.findChildViewById(rootView, id);
      if (groupPrevious == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_previous_step;
      TextView tvPreviousStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousStep == null) {
        break missingId;
      }

      return new LocalLayoutBottomBntBinding((LinearLayout) rootView, groupPrevious, tvNextStep,
          tvPreviousStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of that id, such as one ending in id/tv_previous_step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
