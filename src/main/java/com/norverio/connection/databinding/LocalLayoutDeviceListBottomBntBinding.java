/*
 * Holds typed references to an inner LinearLayout and two TextViews from
 * local_layout_device_list_bottom_bnt, under an outer LinearLayout root. inflate builds the tree,
 * and bind looks up layout_bottom_view, tv_next_step and tv_previous_step in that order. It calls
 * the constructor only when all three are found; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_layout_device_list_bottom_bnt.
 */
public final class LocalLayoutDeviceListBottomBntBinding implements ViewBinding {
  /**
   * getRoot returns this outer view; it is separate from layoutBottomView, although both are
   * LinearLayouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomView;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreviousStep;

  private LocalLayoutDeviceListBottomBntBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomView, @NonNull TextView tvNextStep,
      @NonNull TextView tvPreviousStep) {
    this.rootView = rootView;
    this.layoutBottomView = layoutBottomView;
    this.tvNextStep = tvNextStep;
    this.tvPreviousStep = tvPreviousStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalLayoutDeviceListBottomBntBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalLayoutDeviceListBottomBntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards keeps a single attachment path;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.local_layout_device_list_bottom_bnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalLayoutDeviceListBottomBntBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_bottom_view;
      LinearLayout layoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomView == null) {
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

      return new LocalLayoutDeviceListBottomBntBinding((LinearLayout) rootView, layoutBottomView,
          tvNextStep, tvPreviousStep);
    }
    // Example: if only tv_previous_step is absent, id is R.id.tv_previous_step here and the
    // message ends in id/tv_previous_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
