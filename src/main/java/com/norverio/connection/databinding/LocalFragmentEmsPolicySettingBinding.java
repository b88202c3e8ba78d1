/*
 * Binds the policy setting screen: a title bar, a bottom button bar, a current policy container
 * with its text, a time policy container with its text and RecyclerView, and a SwipeRefreshLayout.
 * Both inflate overloads call bind. bind walks the eight required ids in a fixed order, building
 * the two nested bindings as it meets them. The result is either a binding with every field set or
 * a NullPointerException carrying the first missing id's name.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * View binding for local_fragment_ems_policy_setting.
 */
public final class LocalFragmentEmsPolicySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bottom button bar as a nested binding; its own child views are reached through this field.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LinearLayout layoutCurPolicy;

  /**
   * The time policy container is a separate field from rvTimePolicy, which is looked up on its own
   * by rv_time_policy.
   */
  @NonNull
  public final LinearLayout layoutTimePolicy;

  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTimePolicy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCurPolicy;

  @NonNull
  public final AppCompatTextView tvTimePolicy;

  private LocalFragmentEmsPolicySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull LinearLayout layoutCurPolicy,
      @NonNull LinearLayout layoutTimePolicy, @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull RecyclerView rvTimePolicy, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull AppCompatTextView tvCurPolicy, @NonNull AppCompatTextView tvTimePolicy) {
    this.rootView = rootView;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutCurPolicy = layoutCurPolicy;
    this.layoutTimePolicy = layoutTimePolicy;
    this.layoutTitle = layoutTitle;
    this.rvTimePolicy = rvTimePolicy;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCurPolicy = tvCurPolicy;
    this.tvTimePolicy = tvTimePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalFragmentEmsPolicySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalFragmentEmsPolicySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root requires attachToRoot false. Attaching happens afterwards only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.local_fragment_ems_policy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalFragmentEmsPolicySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order follows the field order. If tv_time_policy, the last id, is missing, every
    // other lookup and both nested bindings finish before the break, and the message names
    // tv_time_policy.
    missingId: {
      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before any later id is
      // checked.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_cur_policy;
      // The generic lookup returns the type of the variable it is assigned to. A view of another
      // class under this id throws ClassCastException at this assignment.
      LinearLayout layoutCurPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurPolicy == null) {
        break missingId;
      }

      id = R.id.layout_time_policy;
      LinearLayout layoutTimePolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimePolicy == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.rv_time_policy;
      RecyclerView rvTimePolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvTimePolicy == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cur_policy;
      AppCompatTextView tvCurPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPolicy == null) {
        break missingId;
      }

      id = R.id.tv_time_policy;
      AppCompatTextView tvTimePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePolicy == null) {
        break missingId;
      }

      // The two text views share a type, as do the two containers, so their argument positions
      // must match the constructor by hand; a swap would still compile.
      return new LocalFragmentEmsPolicySettingBinding((LinearLayout) rootView,
          binding_layoutBottomBnt, layoutCurPolicy, layoutTimePolicy, binding_layoutTitle,
          rvTimePolicy, swipeRefreshLayout, tvCurPolicy, tvTimePolicy);
    }
    // id holds the first id whose lookup failed; getResourceName supplies the name that appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
