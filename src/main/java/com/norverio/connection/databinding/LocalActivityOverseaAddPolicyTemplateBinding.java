/*
 * Binds the local_activity_oversea_add_policy_template layout: a name field, a guideline and four
 * included sections. inflate builds the view tree and forwards it to bind, which looks up each ID
 * in turn, converts every include into its nested binding at once, and passes the results to the
 * private constructor. Four of the six public fields are nested binding objects, so the views
 * inside those includes are reached one level deeper, through fields such as layoutTimeBase's own.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Instances exist only after every listed view was found, so no field needs a null check.
 */
public final class LocalActivityOverseaAddPolicyTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPolicyName;

  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LocalLayoutOverseaPriorityPolicyBinding layoutPriorityPolicy;

  @NonNull
  public final LocalLayoutOverseaTimeBasedPolicyBinding layoutTimeBase;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  /**
   * Required like every other field, so removing this guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline localGuideline2;

  /**
   * Private; callers get instances only from bind or the inflate overloads.
   */
  private LocalActivityOverseaAddPolicyTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPolicyName, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull LocalLayoutOverseaPriorityPolicyBinding layoutPriorityPolicy,
      @NonNull LocalLayoutOverseaTimeBasedPolicyBinding layoutTimeBase,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull Guideline localGuideline2) {
    this.rootView = rootView;
    this.etPolicyName = etPolicyName;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutPriorityPolicy = layoutPriorityPolicy;
    this.layoutTimeBase = layoutTimeBase;
    this.layoutTitle = layoutTitle;
    this.localGuideline2 = localGuideline2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root LinearLayout, the view an activity would pass to setContentView.
    return rootView;
  }

  @NonNull
  public static LocalActivityOverseaAddPolicyTemplateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not filled in from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityOverseaAddPolicyTemplateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below, so bind receives
    // the same root in both cases.
    View root = inflater.inflate(R.layout.local_activity_oversea_add_policy_template, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityOverseaAddPolicyTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Example: if
    // layout_priority_policy is absent, et_policy_name and layout_bottom_bnt have already been
    // found, the bottom include already bound, and the message reports layout_priority_policy.
    missingId: {
      id = R.id.et_policy_name;
      AppCompatEditText etPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyName == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // Binding each include right after finding it means a view missing inside the include throws
      // from the nested bind before later IDs here are checked.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_priority_policy;
      View layoutPriorityPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriorityPolicy == null) {
        break missingId;
      }
      LocalLayoutOverseaPriorityPolicyBinding binding_layoutPriorityPolicy = LocalLayoutOverseaPriorityPolicyBinding.bind(layoutPriorityPolicy);

      id = R.id.layout_time_base;
      View layoutTimeBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBase == null) {
        break missingId;
      }
      LocalLayoutOverseaTimeBasedPolicyBinding binding_layoutTimeBase = LocalLayoutOverseaTimeBasedPolicyBinding.bind(layoutTimeBase);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.localGuideline2;
      Guideline localGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (localGuideline2 == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new LocalActivityOverseaAddPolicyTemplateBinding((LinearLayout) rootView, etPolicyName,
          binding_layoutBottomBnt, binding_layoutPriorityPolicy, binding_layoutTimeBase,
          binding_layoutTitle, localGuideline2);
    }
    // The resource name turns the numeric ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
