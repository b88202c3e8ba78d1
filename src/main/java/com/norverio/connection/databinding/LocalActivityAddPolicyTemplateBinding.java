/*
 * Gives typed access to the local_activity_add_policy_template view tree: a LinearLayout root, an
 * edit text and four included layouts. Each include is exposed through its own binding class.
 * inflate builds the tree and calls bind. bind checks et_policy_name, then each include in turn;
 * every found include is wrapped by its binding class before the next lookup. The first missing id
 * stops the process with a NullPointerException that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_activity_add_policy_template.
 */
public final class LocalActivityAddPolicyTemplateBinding implements ViewBinding {
  /**
   * Private; getRoot is the accessor the ViewBinding interface defines.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etPolicyName;

  /**
   * The four include fields hold binding objects rather than Views, so callers reach an include's
   * children through that object's fields.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LocalLayoutPriorityPolicyBinding layoutPriorityPolicy;

  @NonNull
  public final LocalLayoutTimeBasedPolicyBinding layoutTimeBase;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  private LocalActivityAddPolicyTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etPolicyName, @NonNull LocalLayoutBottomBntBinding layoutBottomBnt,
      @NonNull LocalLayoutPriorityPolicyBinding layoutPriorityPolicy,
      @NonNull LocalLayoutTimeBasedPolicyBinding layoutTimeBase,
      @NonNull ViewTitleBarLibBinding layoutTitle) {
    this.rootView = rootView;
    this.etPolicyName = etPolicyName;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutPriorityPolicy = layoutPriorityPolicy;
    this.layoutTimeBase = layoutTimeBase;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalActivityAddPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivityAddPolicyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns this layout's root, not the parent.
    // Attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.local_activity_add_policy_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivityAddPolicyTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id holding the id that failed, and the exception below reports it. Because
    // lookups follow this order, a layout missing both layout_priority_policy and layout_title
    // reports only layout_priority_policy.
    missingId: {
      id = R.id.et_policy_name;
      AppCompatEditText etPolicyName = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyName == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      // Includes are found as plain Views and then handed to their own binding class, which knows
      // their inner ids.
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so anything it throws propagates before
      // later views are checked and bypasses the missing-id message.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_priority_policy;
      View layoutPriorityPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriorityPolicy == null) {
        break missingId;
      }
      LocalLayoutPriorityPolicyBinding binding_layoutPriorityPolicy = LocalLayoutPriorityPolicyBinding.bind(layoutPriorityPolicy);

      id = R.id.layout_time_base;
      View layoutTimeBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBase == null) {
        break missingId;
      }
      LocalLayoutTimeBasedPolicyBinding binding_layoutTimeBase = LocalLayoutTimeBasedPolicyBinding.bind(layoutTimeBase);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LocalActivityAddPolicyTemplateBinding((LinearLayout) rootView, etPolicyName,
          binding_layoutBottomBnt, binding_layoutPriorityPolicy, binding_layoutTimeBase,
          binding_layoutTitle);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
