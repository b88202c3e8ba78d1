/*
 * Binds the views of the invoice order list layout: a select image, a status layout, an included
 * title bar, a LinearLayout group, a recycler list, a refresh layout and five text views. inflate
 * creates the layout and passes its root to bind, or a caller binds an existing root. bind
 * resolves the eleven children by id in a fixed order and builds the object only when all are
 * found. Otherwise it throws naming the first missing id.
 */
package com.norverio.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lindroy.multistatelayout.widget.LinearStateLayout;
import com.norverio.common.databinding.CommonTitleBarBinding;
import com.norverio.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainActivityOrderInvoiceListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before it is stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearStateLayout layoutStatus;

  /**
   * Nested binding for the included title bar; its inner views are reached through this field.
   */
  @NonNull
  public final CommonTitleBarBinding layoutTitle;

  /**
   * A LinearLayout child distinct from the root, bound from ll_all.
   */
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The five AppCompatTextView fields from here on are each bound from their own tv_ id and are
   * all required.
   */
  @NonNull
  public final AppCompatTextView tvAll;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final AppCompatTextView tvNot;

  @NonNull
  public final AppCompatTextView tvOrderNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Receives the root and eleven children in the order bind finds them; private, so instances come
   * only from bind.
   */
  private MainActivityOrderInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSelect, @NonNull LinearStateLayout layoutStatus, @NonNull CommonTitleBarBinding layoutTitle, @NonNull LinearLayout llAll, @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppCompatTextView tvAll, @NonNull AppCompatTextView tvDone, @NonNull AppCompatTextView tvNot, @NonNull AppCompatTextView tvOrderNum, @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
    this.llAll = llAll;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAll = tvAll;
    this.tvDone = tvDone;
    this.tvNot = tvNot;
    this.tvOrderNum = tvOrderNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityOrderInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityOrderInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the check below attaches it and calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.main_activity_order_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityOrderInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id at the
    // first view not found and skips the rest.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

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
      // The title bar is looked up as a plain View, then wrapped by its own binding's bind.
      CommonTitleBarBinding binding_layoutTitle = CommonTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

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

      // The three text views tv_all, tv_done and tv_not are checked in that order, so if tv_done
      // and tv_not are both absent, the error names tv_done.
      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_done;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_not;
      AppCompatTextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      AppCompatTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Built only when all eleven lookups succeed; the cast throws if the root is not a
      // LinearLayout.
      return new MainActivityOrderInvoiceListBinding((LinearLayout) rootView, ivSelect, layoutStatus, binding_layoutTitle, llAll, rvContent, smartRefreshLayout, tvAll, tvDone, tvNot, tvOrderNum, tvPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
