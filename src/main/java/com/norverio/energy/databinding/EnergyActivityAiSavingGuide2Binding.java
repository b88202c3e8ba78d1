/*
 * Binds the views of the energy_activity_ai_saving_guide_2 layout into typed fields. inflate
 * builds the view tree and hands it to bind, which looks up each required child by ID, wraps the
 * included step 3, step 4 and title layouts in their own binding classes, and builds the binding
 * only when every lookup succeeds. If a view is not found, bind throws NullPointerException naming
 * the first missing ID.
 */
package com.norverio.energy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.energy.R;

public final class EnergyActivityAiSavingGuide2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clStepView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Included layouts are exposed as nested bindings, so their children are reached through these
   * objects rather than through raw views.
   */
  @NonNull
  public final EnergyLayoutGuideStep3Binding layoutStep3;

  @NonNull
  public final EnergyLayoutGuideStep4Binding layoutStep4;

  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatTextView tvCourse;

  @NonNull
  public final AppCompatTextView tvNext;

  private EnergyActivityAiSavingGuide2Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clStepView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull LinearStateLayout layoutStatus, @NonNull EnergyLayoutGuideStep3Binding layoutStep3,
      @NonNull EnergyLayoutGuideStep4Binding layoutStep4,
      @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llBottom,
      @NonNull AppCompatTextView tvCourse, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.clStepView = clStepView;
    this.fragmentContainerView = fragmentContainerView;
    this.layoutStatus = layoutStatus;
    this.layoutStep3 = layoutStep3;
    this.layoutStep4 = layoutStep4;
    this.layoutTitle = layoutTitle;
    this.llBottom = llBottom;
    this.tvCourse = tvCourse;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnergyActivityAiSavingGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyActivityAiSavingGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself, then
    // attaches it by addView; with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.energy_activity_ai_saving_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyActivityAiSavingGuide2Binding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so that, after a break, the error names the view that
    // was not found.
    int id;
    // Each lookup that returns null breaks out of this labelled block to the error path below;
    // reaching its end means every view was found.
    missingId: {
      id = R.id.cl_step_view;
      ConstraintLayout clStepView = ViewBindings.findChildViewById(rootView, id);
      if (clStepView == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearStateLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_step_3;
      // Included layouts are found as plain View and then passed to their own binding's bind
      // method.
      View layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }
      EnergyLayoutGuideStep3Binding binding_layoutStep3 =
          EnergyLayoutGuideStep3Binding.bind(layoutStep3);

      id = R.id.layout_step_4;
      View layoutStep4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep4 == null) {
        break missingId;
      }
      EnergyLayoutGuideStep4Binding binding_layoutStep4 =
          EnergyLayoutGuideStep4Binding.bind(layoutStep4);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_course;
      AppCompatTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new EnergyActivityAiSavingGuide2Binding((LinearLayout) rootView, clStepView,
          fragmentContainerView, layoutStatus, binding_layoutStep3, binding_layoutStep4,
          binding_layoutTitle, llBottom, tvCourse, tvNext);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, ending in
    // id/tv_next for the last lookup, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
