/*
 * Binds the views of the customer list layout: a status layout, an included transparent title bar
 * with an edit field, a recycler list, a refresh layout and one text view. inflate creates the
 * layout and delegates to bind, or a caller passes an existing root to bind. bind finds the five
 * children by id in order and returns a binding only when all are present. Otherwise it throws
 * naming the first missing id.
 */
package com.norverio.main.databinding;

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
import com.norverio.common.databinding.CommonTitleBarTransparentEdit2Binding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityMyCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Unlike the other screens' title bars, this include uses the
   * CommonTitleBarTransparentEdit2Binding type, built in bind from the view under layout_title.
   */
  @NonNull
  public final CommonTitleBarTransparentEdit2Binding layoutTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final AppCompatTextView tvCreateAccount;

  private MainActivityMyCustomerBinding(@NonNull LinearLayout rootView, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarTransparentEdit2Binding layoutTitle, @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvCreateAccount) {
    this.rootView = rootView;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvCreateAccount = tvCreateAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityMyCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is left to the check below,
    // which calls addView and so needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_my_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityMyCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this labeled block leaves id naming the
    // first view that was not found.
    missingId: {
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
      // The include is looked up as a plain View and then wrapped by its own binding's bind.
      CommonTitleBarTransparentEdit2Binding binding_layoutTitle = CommonTitleBarTransparentEdit2Binding.bind(layoutTitle);

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_account;
      AppCompatTextView tvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even when all five children exist.
      return new MainActivityMyCustomerBinding((LinearLayout) rootView, layoutStatus, binding_layoutTitle, rvContent, smartRefreshLayout, tvCreateAccount);
    }
    // getResourceName gives the full resource name of the missing id; for example, with rv_content
    // absent, the lookups for smart_refresh_layout and tv_create_account never run and rv_content
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
