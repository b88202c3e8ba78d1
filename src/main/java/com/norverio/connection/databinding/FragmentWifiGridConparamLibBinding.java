/*
 * Binds the fragment_wifi_grid_conparam_lib layout: a LinearLayout root with two buttons, two
 * icons, three TextViews, a swipe layout and an included title bar. inflate builds the tree and
 * hands the root to bind. bind looks up the children by ID in a fixed order and wraps only the
 * title include in its own binding. layoutParent is the root itself, so it needs no lookup. The
 * first missing ID makes bind throw a NullPointerException that names it.
 */
package com.norverio.connection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.connection.R;

public final class FragmentWifiGridConparamLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bntAutoTime;

  @NonNull
  public final Button bntComplete;

  @NonNull
  public final ImageView ivDownIcon;

  @NonNull
  public final ImageView ivDownIcon2;

  /**
   * This is the same LinearLayout as rootView. bind obtains it by casting the root, because
   * lookups search only beneath the root.
   */
  @NonNull
  public final LinearLayout layoutParent;

  /**
   * A binding for the included title bar. Its children are reached through this object's fields.
   */
  @NonNull
  public final ViewTitleBarLibBinding layoutTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvStandardCode;

  @NonNull
  public final TextView tvTime;

  private FragmentWifiGridConparamLibBinding(@NonNull LinearLayout rootView,
      @NonNull Button bntAutoTime, @NonNull Button bntComplete, @NonNull ImageView ivDownIcon,
      @NonNull ImageView ivDownIcon2, @NonNull LinearLayout layoutParent,
      @NonNull ViewTitleBarLibBinding layoutTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvCountry, @NonNull TextView tvStandardCode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bntAutoTime = bntAutoTime;
    this.bntComplete = bntComplete;
    this.ivDownIcon = ivDownIcon;
    this.ivDownIcon2 = ivDownIcon2;
    this.layoutParent = layoutParent;
    this.layoutTitle = layoutTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvCountry = tvCountry;
    this.tvStandardCode = tvStandardCode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiGridConparamLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiGridConparamLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. With attachToParent set to true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_wifi_grid_conparam_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiGridConparamLibBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id names
    // that view.
    missingId: {
      id = R.id.bnt_auto_time;
      Button bntAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (bntAutoTime == null) {
        break missingId;
      }

      id = R.id.bnt_complete;
      Button bntComplete = ViewBindings.findChildViewById(rootView, id);
      if (bntComplete == null) {
        break missingId;
      }

      id = R.id.iv_down_icon;
      ImageView ivDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_down_icon2;
      ImageView ivDownIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDownIcon2 == null) {
        break missingId;
      }

      // Here id is not updated, so a later failure still reports its own ID. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title include is found as a plain View and then wrapped by its own binding.
      ViewTitleBarLibBinding binding_layoutTitle = ViewTitleBarLibBinding.bind(layoutTitle);

      // The swipe layout is a descendant of the root here, so it is searched for by ID.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_standard_code;
      TextView tvStandardCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStandardCode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Two Button, two ImageView and three TextView arguments share types, so their order must
      // match the constructor's parameters or views end up in the wrong fields.
      return new FragmentWifiGridConparamLibBinding((LinearLayout) rootView, bntAutoTime,
          bntComplete, ivDownIcon, ivDownIcon2, layoutParent, binding_layoutTitle,
          swipeRefreshLayout, tvCountry, tvStandardCode, tvTime);
    }
    // Reached only by a break. Turns the recorded numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
