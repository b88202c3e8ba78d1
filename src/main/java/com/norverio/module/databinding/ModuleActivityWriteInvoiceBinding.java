/*
 * Gives typed access to the fourteen looked-up children of the write-invoice layout, plus its
 * RelativeLayout root. Inflating builds the tree and hands the root to bind, which finds each
 * child by ID in a fixed order, wraps the title bar include in a ViewTitleBarBinding and passes
 * everything to the private constructor. bind throws on the first absent view, so a returned
 * instance never holds a null field. The instance keeps no other state, and all its fields are
 * final.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityWriteInvoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to RelativeLayout only after every lookup
   * succeeds, so a wrong root type surfaces as ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInvoiceLocation;

  /**
   * A binding for the included title bar, not the bare view, so the bar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEditAdress;

  @NonNull
  public final LinearLayout llIsNo;

  @NonNull
  public final LinearLayout llYesOrNo;

  @NonNull
  public final TableRow rowInvoiceHead;

  /**
   * Typed as ToggleButton, so callers can read or set its checked state directly without a cast.
   */
  @NonNull
  public final ToggleButton switchInvoice;

  @NonNull
  public final TextView tvInvoiceAdress;

  @NonNull
  public final TextView tvInvoiceHead;

  @NonNull
  public final TextView tvInvoiceMoney;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private ModuleActivityWriteInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInvoiceLocation, @NonNull ViewTitleBarBinding layoutTitle,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEditAdress,
      @NonNull LinearLayout llIsNo, @NonNull LinearLayout llYesOrNo,
      @NonNull TableRow rowInvoiceHead, @NonNull ToggleButton switchInvoice,
      @NonNull TextView tvInvoiceAdress, @NonNull TextView tvInvoiceHead,
      @NonNull TextView tvInvoiceMoney, @NonNull TextView tvInvoiceName,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.imgInvoiceLocation = imgInvoiceLocation;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llEditAdress = llEditAdress;
    this.llIsNo = llIsNo;
    this.llYesOrNo = llYesOrNo;
    this.rowInvoiceHead = rowInvoiceHead;
    this.switchInvoice = switchInvoice;
    this.tvInvoiceAdress = tvInvoiceAdress;
    this.tvInvoiceHead = tvInvoiceHead;
    this.tvInvoiceMoney = tvInvoiceMoney;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceType = tvInvoiceType;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityWriteInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityWriteInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for it, and attaching
    // happens separately through addView. When attachToParent is true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_write_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityWriteInvoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that failed, and the
    // check order is the order written here. Example: with ll_is_no and tv_sure both absent, the
    // block exits at ll_is_no, and later lookups, including tv_sure, never run.
    missingId: {
      id = R.id.img_invoice_location;
      ImageView imgInvoiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceLocation == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wrapped only after the include's null check, so ViewTitleBarBinding.bind is never handed
      // null from here.
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_edit_adress;
      LinearLayout llEditAdress = ViewBindings.findChildViewById(rootView, id);
      if (llEditAdress == null) {
        break missingId;
      }

      id = R.id.ll_is_no;
      LinearLayout llIsNo = ViewBindings.findChildViewById(rootView, id);
      if (llIsNo == null) {
        break missingId;
      }

      id = R.id.ll_yes_or_no;
      LinearLayout llYesOrNo = ViewBindings.findChildViewById(rootView, id);
      if (llYesOrNo == null) {
        break missingId;
      }

      id = R.id.row_invoice_head;
      TableRow rowInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (rowInvoiceHead == null) {
        break missingId;
      }

      id = R.id.switch_invoice;
      ToggleButton switchInvoice = ViewBindings.findChildViewById(rootView, id);
      if (switchInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_adress;
      TextView tvInvoiceAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceAdress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_head;
      TextView tvInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceHead == null) {
        break missingId;
      }

      id = R.id.tv_invoice_money;
      TextView tvInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ModuleActivityWriteInvoiceBinding((RelativeLayout) rootView, imgInvoiceLocation,
          binding_layoutTitle, llContent, llEditAdress, llIsNo, llYesOrNo, rowInvoiceHead,
          switchInvoice, tvInvoiceAdress, tvInvoiceHead, tvInvoiceMoney, tvInvoiceName,
          tvInvoiceType, tvSure);
    }
    // Reached only by a break. getResourceName converts the int ID to its package:type/entry name
    // so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
