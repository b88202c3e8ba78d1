/*
 * Gives typed access to the views of the payment result layout. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up every required child by ID,
 * wraps the title bar include in its own binding and creates the instance through the private
 * constructor. If any child is absent, bind throws instead of returning, so any instance that
 * exists has every field set.
 */
package com.norverio.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norverio.module.R;

public final class ModuleActivityPaymentResultBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bnt1;

  @NonNull
  public final Button bnt2;

  @NonNull
  public final ImageView ivPayResult;

  /**
   * Holds a ViewTitleBarBinding rather than the bare included view, so the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final ViewTitleBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final TextView tvPayCount;

  @NonNull
  public final TextView tvPayType;

  private ModuleActivityPaymentResultBinding(@NonNull LinearLayout rootView, @NonNull Button bnt1,
      @NonNull Button bnt2, @NonNull ImageView ivPayResult, @NonNull ViewTitleBarBinding layoutTitle,
      @NonNull LinearLayout llPayInfo, @NonNull TextView tvPayCount, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.bnt1 = bnt1;
    this.bnt2 = bnt2;
    this.ivPayResult = ivPayResult;
    this.layoutTitle = layoutTitle;
    this.llPayInfo = llPayInfo;
    this.tvPayCount = tvPayCount;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleActivityPaymentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can give the root layout parameters for it, and
    // attaching is done by addView below. With attachToParent true, parent must be non-null,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.module_activity_payment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleActivityPaymentResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order listed, and the first null breaks out of this block with id still
    // holding that view's ID. Reaching the return means all seven were found. Example: if both
    // bnt_2 and tv_pay_type are absent, the break happens at bnt_2 and only that name appears in
    // the message.
    missingId: {
      id = R.id.bnt_1;
      Button bnt1 = ViewBindings.findChildViewById(rootView, id);
      if (bnt1 == null) {
        break missingId;
      }

      id = R.id.bnt_2;
      Button bnt2 = ViewBindings.findChildViewById(rootView, id);
      if (bnt2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_layoutTitle = ViewTitleBarBinding.bind(layoutTitle);

      id = R.id.ll_pay_info;
      LinearLayout llPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_count;
      TextView tvPayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      return new ModuleActivityPaymentResultBinding((LinearLayout) rootView, bnt1, bnt2, ivPayResult,
          binding_layoutTitle, llPayInfo, tvPayCount, tvPayType);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
