/*
 * Binds the local_activity_select_policy layout: two icons, a range row with its text, a
 * RecyclerView inside a SwipeRefreshLayout, a text view, and two includes, the title bar and
 * layout_bottom_bnt. Either inflate overload builds the tree and hands it to bind, which searches
 * for nine IDs in a fixed order, binds each include right after finding it, and passes all the
 * results to the private constructor. Two of the nine public fields are nested bindings, so their
 * child views sit one level deeper. Any absent view makes bind throw before an instance exists.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

/**
 * Because bind throws on any missing view, every field of an instance is non-null.
 */
public final class LocalActivitySelectPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * Nested binding built from the layout_bottom_bnt include; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LocalLayoutBottomBntBinding layoutBottomBnt;

  @NonNull
  public final LinearLayout layoutRange;

  /**
   * Nested binding built from the layout_title include.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final AppCompatTextView localAppcompattextview4;

  @NonNull
  public final RecyclerView rvPolicy;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView tvRange;

  /**
   * Private; bind is the only caller, and it calls it only after finding each argument.
   */
  private LocalActivitySelectPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivTip,
      @NonNull LocalLayoutBottomBntBinding layoutBottomBnt, @NonNull LinearLayout layoutRange,
      @NonNull ViewTitleBarLibBinding layoutTitle,
      @NonNull AppCompatTextView localAppcompattextview4, @NonNull RecyclerView rvPolicy,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView tvRange) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivTip = ivTip;
    this.layoutBottomBnt = layoutBottomBnt;
    this.layoutRange = layoutRange;
    this.layoutTitle = layoutTitle;
    this.localAppcompattextview4 = localAppcompattextview4;
    this.rvPolicy = rvPolicy;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout of this layout.
    return rootView;
  }

  @NonNull
  public static LocalActivitySelectPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalActivitySelectPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done separately below so bind always gets the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.local_activity_select_policy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalActivitySelectPolicyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a failed lookup, which breaks out of this block, leaves
    // id naming the absent view. Example: if rv_policy is missing, the six lookups before it
    // succeed, both includes are already bound, and the exception reports rv_policy.
    missingId: {
      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bnt;
      View layoutBottomBnt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBnt == null) {
        break missingId;
      }
      // A view missing inside this include throws from LocalLayoutBottomBntBinding.bind, before
      // layout_range and later IDs are checked.
      LocalLayoutBottomBntBinding binding_layoutBottomBnt = LocalLayoutBottomBntBinding.bind(layoutBottomBnt);

      id = R.id.layout_range;
      LinearLayout layoutRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutRange == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Same pattern for the title bar: find the include as a plain View, then bind it.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      id = R.id.localAppcompattextview4;
      AppCompatTextView localAppcompattextview4 = ViewBindings.findChildViewById(rootView, id);
      if (localAppcompattextview4 == null) {
        break missingId;
      }

      id = R.id.rv_policy;
      RecyclerView rvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rvPolicy == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Found by ID like the rest; a view of another class under this ID fails with
      // ClassCastException at this assignment.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_range;
      AppCompatTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new LocalActivitySelectPolicyBinding((LinearLayout) rootView, ivDown, ivTip,
          binding_layoutBottomBnt, layoutRange, binding_layoutTitle, localAppcompattextview4,
          rvPolicy, swipeRefreshLayout, tvRange);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
